/*
 * Lets the ImageView measure as usual, then replaces the height with one worked out from the
 * measured width and the stored ratio.
 */
package com.draritor.escortservice.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView whose height follows its measured width in the ratio given to setRatio. Without a
 * ratio it measures like a plain ImageView.
 */
public class ScaleImageView extends AppCompatImageView {

    /**
     * The ratio applies only when both values are positive; 0 in either leaves normal measuring.
     */
    private int ratioWidth;
    private int ratioHeight;

    public ScaleImageView(Context context) {
        super(context);
    }

    public ScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * For example setRatio(260, 130) makes the view half as tall as it is wide.
     */
    public void setRatio(int width, int height) {
        ratioWidth = width;
        ratioHeight = height;
        // Asks for a new measure so the ratio takes effect.
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (ratioWidth > 0 && ratioHeight > 0) {
            int width = getMeasuredWidth();
            // Integer division rounds down: a width of 1080 with 260:130 gives 540, and a width of
            // 1000 with 3:2 gives 666. The height measure spec is not applied to this height.
            setMeasuredDimension(width, width * ratioHeight / ratioWidth);
        }
    }
}
