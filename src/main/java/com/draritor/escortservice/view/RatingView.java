/*
 * Keeps a score clamped to 0..5 and draws five stars side by side, each a ten-point path sized
 * from the view height. Each star is painted first in the empty colour and then in the fill colour
 * through a clip that covers the filled fraction of its width.
 */
package com.draritor.escortservice.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Five stars filled to the score out of 5; a fraction fills part of a star, e.g. 3.5 fills three
 * and a half stars. The stars fit the view's height.
 */
public class RatingView extends View {

    private static final int STAR_COUNT = 5;

    /**
     * Within 0..5 after setStarScore; the default 0 fills no star.
     */
    private double starScore;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Path starPath = new Path();

    public RatingView(Context context) {
        super(context);
    }

    public RatingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStarScore(double starScore) {
        // Clamping: -1 becomes 0 and 7.2 becomes 5.
        this.starScore = Math.max(0, Math.min(STAR_COUNT, starScore));
        updateStars();
    }

    /**
     * Redraws the stars for the current score.
     */
    public void updateStars() {
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Without a fixed height the stars are 16dp; the width holds five stars with gaps.
        int defaultSize = Math.round(16 * getResources().getDisplayMetrics().density);
        int height = resolveSize(defaultSize, heightMeasureSpec);
        // Five star widths plus four gaps of a quarter height each; e.g. a 48 px height gives 240
        // + 12 * 4 = 288 px.
        int width = resolveSize(height * STAR_COUNT + height / 4 * (STAR_COUNT - 1), widthMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Only the laid-out height sets the star size and spacing; the width is not read.
        float size = getHeight();
        float gap = size / 4;
        for (int i = 0; i < STAR_COUNT; i++) {
            float left = i * (size + gap);
            buildStar(left, size);
            paint.setColor(0xFFDDDDDD);
            canvas.drawPath(starPath, paint);
            // The filled fraction of star i: with a score of 3.5, stars 0 to 2 get 1, star 3 gets
            // 0.5 and star 4 gets 0.
            double fill = Math.max(0, Math.min(1, starScore - i));
            if (fill > 0) {
                canvas.save();
                // The clip keeps the fill colour to the left part of the star's square, and
                // save/restore removes the clip before the next star is drawn.
                canvas.clipRect(left, 0, left + (float) (size * fill), size);
                paint.setColor(0xFFFFB400);
                canvas.drawPath(starPath, paint);
                canvas.restore();
            }
        }
    }

    private void buildStar(float left, float size) {
        starPath.reset();
        float cx = left + size / 2;
        float cy = size / 2;
        float outer = size / 2;
        // The inner radius is 0.4 of the outer radius, which sets how deep the notches between the
        // tips are.
        float inner = outer * 0.4f;
        for (int p = 0; p < 10; p++) {
            // Ten points 36 degrees apart, starting straight up; even points lie on the outer
            // radius and odd points on the inner, which gives five tips.
            double angle = Math.PI / 5 * p - Math.PI / 2;
            float r = p % 2 == 0 ? outer : inner;
            float x = cx + (float) (r * Math.cos(angle));
            float y = cy + (float) (r * Math.sin(angle));
            if (p == 0) {
                starPath.moveTo(x, y);
            } else {
                starPath.lineTo(x, y);
            }
        }
        starPath.close();
    }
}
