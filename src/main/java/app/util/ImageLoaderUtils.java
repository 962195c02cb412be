/*
 * Loads images into ImageViews through Glide with full disk caching. Images are either
 * fit-centered as they are or cropped to a circle. Every entry point first checks for a non-null
 * context and the main thread, and otherwise does nothing. The circular variants pass each decoded
 * bitmap to CircleTransformation. It cuts a centered square, paints that square's inscribed circle
 * onto a pooled or new ARGB_8888 bitmap, and strokes a ring over it when a border paint exists.
 */
package app.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.util.Util;
import com.draritor.escortservice.R;

import java.security.MessageDigest;

/**
 * 图片加载
 */
public class ImageLoaderUtils {

    /**
     * 加载图片
     */
    public static void loadImageWithError(Context context, String url, ImageView imageView) {
        // Returns without loading when context is null or the call is off the main thread. The
        // ImageView keeps whatever it showed before.
        if (context == null || !Util.isOnMainThread()) {
            return;
        }

        // A null url is passed to Glide as an empty string rather than null. The placeholder and
        // error image are both the transparent color, so the view shows nothing while loading or
        // after a failure.
        Glide.with(context)
                .load(url == null ? "" : url)
                .fitCenter()
                .diskCacheStrategy(DiskCacheStrategy.ALL)  //缓存全部数据
                .placeholder(R.color.transparent)
                .error(R.color.transparent)
                .into(imageView);
    }

    /**
     * Unlike loadImageWithError, the url goes to Glide exactly as given, null included, and no
     * error image is set.
     */
    public static void loadHeadImage(Context context, String url, ImageView imageView) {
        // While loading, shows ic_head, then crops the image to a circle with a zero border width.
        if (context == null || !Util.isOnMainThread()) {
            return;
        }
        Glide.with(context)
                .load(url)
                .fitCenter()
                .placeholder(R.mipmap.ic_head)
                .transform(new CircleTransformation(context, 0, ContextCompat.getColor(context, R.color.transparent)))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }

    /**
     * Same chain as loadHeadImage except that the placeholder is transparent; path is handed to
     * Glide unchanged.
     */
    public static void loadCircleImage(Context context, String path, ImageView imageView) {
        if (context == null || !Util.isOnMainThread()) {
            return;
        }
        Glide.with(context)
                .load(path)
                .fitCenter()
                .placeholder(R.color.transparent)
                .transform(new CircleTransformation(context, 0, ContextCompat.getColor(context, R.color.transparent)))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }

    /**
     * A Glide transformation that returns a circular bitmap. Its side is set by the source's
     * shorter edge and the border width, never by outWidth or outHeight.
     */
    public static class CircleTransformation extends BitmapTransformation {

        /**
         * Set only by the constructor and shared by every cropCircle call on this instance.
         */
        private Paint mBorderPaint;
        /**
         * Border width in pixels. It also shrinks the square crop by half its value.
         */
        private float mBorderWidth;

        /**
         * dpBorderWidth is converted with the system density, for example 2 dp at density 3.0
         * gives 6 px. Without a context or off the main thread, the paint stays null and no border
         * is drawn.
         */
        public CircleTransformation(Context context, int dpBorderWidth, int borderColor) {
            super();
            if (context == null || !Util.isOnMainThread()) {
                return;
            }
            // Density comes from the system resources, not from the passed context, which is only
            // checked for null.
            float density = Resources.getSystem().getDisplayMetrics().density;
            mBorderWidth = dpBorderWidth * density;
            mBorderPaint = new Paint();
            mBorderPaint.setDither(true);
            mBorderPaint.setAntiAlias(true);
            mBorderPaint.setColor(borderColor);
            mBorderPaint.setStyle(Paint.Style.STROKE);
            mBorderPaint.setStrokeWidth(mBorderWidth);
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            return cropCircle(pool, toTransform);
        }

        private Bitmap cropCircle(BitmapPool pool, Bitmap source) {
            // A null source yields null instead of a bitmap.
            if (source == null) return null;

            // The square side is the shorter edge minus half the border width. For example,
            // 400x300 with a 6 px border gives 297, with x = 51 and y = 1 centering the crop.
            int size = (int) (Math.min(source.getWidth(), source.getHeight()) - (mBorderWidth / 2));
            int x = (source.getWidth() - size) / 2;
            int y = (source.getHeight() - size) / 2;

            // squared is a copy of the centered square. The circle is painted from it, not from
            // source.
            Bitmap squared = Bitmap.createBitmap(source, x, y, size, size);

            // Reuses a pooled bitmap of this size when one is available.
            Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
            // When the pool has no bitmap of this size, a new one is created. ARGB_8888 keeps an
            // alpha channel, so pixels outside the circle are not painted over.
            if (result == null) {
                result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            }

            Canvas canvas = new Canvas(result);
            Paint paint = new Paint();
            // CLAMP shaders fill the circle from the squared copy. Only the inscribed circle of
            // radius size/2 is painted.
            paint.setShader(new BitmapShader(squared, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
            paint.setAntiAlias(true);
            // r serves as both the center coordinate and the radius, so the circle touches all
            // four edges of the size by size bitmap.
            float r = size / 2f;
            canvas.drawCircle(r, r, r, paint);

            if (mBorderPaint != null) {
                // A stroke is centered on its path, so the radius is pulled in by half the width
                // to keep the border inside the bitmap.
                float borderRadius = r - mBorderWidth / 2;
                canvas.drawCircle(r, r, borderRadius, mBorderPaint);
            }
            return result;
        }

        /**
         * Writes nothing, so the cache key does not vary with border width or color.
         */
        @Override
        public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        }
    }
}
