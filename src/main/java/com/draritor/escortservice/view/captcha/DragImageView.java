/*
 * Inflates a layout that holds the background image, the piece image, a 0..1000 slider and a
 * result line, and links them. Slider progress maps linearly onto the distance the piece can
 * travel in background-bitmap pixels; that distance is then scaled to view pixels and applied as a
 * translation. Releasing the slider disables it and reports the offset once. setImageBitmaps and
 * showFailure put the progress back to 0, but the slider stays disabled until the caller calls
 * setSliderEnabled(true).
 */
package com.draritor.escortservice.view.captcha;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.draritor.escortservice.R;
import com.draritor.escortservice.view.ScaleImageView;

/**
 * Slider puzzle: the background picture with the puzzle piece on top and a slider below it.
 * Dragging the slider moves the piece across the picture; letting go reports the piece's left
 * edge in pixels of the original background bitmap to the drag listener. showSuccess and
 * showFailure show the result for a moment; a failure puts the slider back to the start.
 */
public class DragImageView extends LinearLayout {

    private ScaleImageView backgroundView;
    private ImageView blockView;
    private SeekBar seekBar;
    private TextView stateView;
    /**
     * The original bitmaps are kept for their pixel sizes; offsets are worked out in these units,
     * not in view pixels.
     */
    private Bitmap background;
    private Bitmap block;
    private DragListenner dragListenner;

    public interface DragListenner {
        void onDrag(double x);
    }

    public DragImageView(Context context) {
        this(context, null);
    }

    public DragImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.view_drag_image, this, true);
        backgroundView = findViewById(R.id.iv_captcha_bg);
        blockView = findViewById(R.id.iv_captcha_block);
        seekBar = findViewById(R.id.sb_captcha);
        stateView = findViewById(R.id.tv_captcha_state);
        // Fine steps so the piece moves smoothly across a wide picture.
        seekBar.setMax(1000);
        // Places the piece again whenever the background view's size changes, because the
        // on-screen scale depends on that width.
        backgroundView.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> placeBlock());
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                // Also runs for setProgress calls from code, so resetting to 0 moves the piece
                // back.
                placeBlock();
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
                // Hides an earlier result as soon as a new drag starts.
                stateView.setVisibility(GONE);
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                // One answer per puzzle: the slider stays still until a new puzzle is set.
                setSliderEnabled(false);
                if (dragListenner != null) {
                    // The offset is read at release, in bitmap pixels; e.g. progress 500 with a
                    // 300 px background and a 60 px piece gives 120.0.
                    dragListenner.onDrag(blockOffset());
                }
            }
        });
    }

    /**
     * Shows a new puzzle with the slider back at the start. The piece bitmap is as tall as the
     * background and is drawn from its left edge.
     */
    public void setImageBitmaps(Bitmap background, Bitmap block) {
        this.background = background;
        this.block = block;
        backgroundView.setImageBitmap(background);
        blockView.setImageBitmap(block);
        // With a null background the previous ratio stays, and placeBlock does nothing.
        if (background != null) {
            backgroundView.setRatio(background.getWidth(), background.getHeight());
        }
        // placeBlock is also called directly because, when the progress is already 0,
        // setProgress(0) fires no change callback.
        seekBar.setProgress(0);
        placeBlock();
    }

    public void setDragListenner(DragListenner dragListenner) {
        this.dragListenner = dragListenner;
    }

    /**
     * true lets the user drag the slider; false holds it still (no puzzle yet, or an answer is
     * being checked).
     */
    public void setSliderEnabled(boolean movable) {
        seekBar.setEnabled(movable);
    }

    public void showSuccess() {
        showState("验证成功", R.color.green);
    }

    public void showFailure() {
        showState("验证失败，请重试", R.color.red);
        // Moves the piece back to the start.
        seekBar.setProgress(0);
    }

    /**
     * The result line stays for 1.5 s, as long as the dialog stays open after a success.
     */
    private void showState(String text, int color) {
        stateView.setText(text);
        stateView.setTextColor(ContextCompat.getColor(getContext(), color));
        stateView.setVisibility(VISIBLE);
        // Cancels a pending hide, so a second result is shown for its full 1.5 s.
        stateView.removeCallbacks(hideState);
        stateView.postDelayed(hideState, 1500L);
    }

    /**
     * stateView is read only when the runnable runs, which is after the constructor has assigned
     * it.
     */
    private final Runnable hideState = () -> stateView.setVisibility(GONE);

    /**
     * The piece's left edge in background-bitmap pixels for the current slider position.
     */
    private double blockOffset() {
        if (background == null || block == null) {
            return 0;
        }
        // Progress 0 puts the piece's left edge at 0 and progress 1000 puts it at the background
        // width minus the piece width, so the piece never goes past the right edge.
        return (double) seekBar.getProgress() / seekBar.getMax() * (background.getWidth() - block.getWidth());
    }

    private void placeBlock() {
        // Waits until both bitmaps are set and the background view has been laid out; the layout
        // listener calls this again once the view has a width.
        if (background == null || block == null || backgroundView.getWidth() == 0) {
            return;
        }
        // View pixels per bitmap pixel; e.g. a 900 px wide view over a 300 px bitmap gives 3.0.
        float scale = (float) backgroundView.getWidth() / background.getWidth();
        ViewGroup.LayoutParams params = blockView.getLayoutParams();
        int width = Math.round(block.getWidth() * scale);
        int height = Math.round(block.getHeight() * scale);
        // The layout params are changed only when the size differs, which avoids a layout pass on
        // every slider step.
        if (params.width != width || params.height != height) {
            params.width = width;
            params.height = height;
            blockView.setLayoutParams(params);
        }
        // translationX moves the piece without a new layout; e.g. an offset of 120 at scale 3.0
        // shifts it 360 px.
        blockView.setTranslationX((float) (blockOffset() * scale));
    }
}
