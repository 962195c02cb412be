/*
 * Decodes bitmaps at full size with no sampling options, either from a resource id or from Base64
 * text.
 */
package tools;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

/**
 * Bitmaps for the slider captcha: the placeholder from resources and the puzzle images the
 * server sends as Base64 text.
 */
public class ImageUtils {

    public static Bitmap loadResourceBitmap(Context context, int resId) {
        return BitmapFactory.decodeResource(context.getResources(), resId);
    }

    /**
     * Returns null when the bytes are no image the platform can decode.
     */
    public static Bitmap decodeBase64Bitmap(String base64) {
        // DEFAULT accepts line breaks in the text; malformed Base64 throws
        // IllegalArgumentException before any bitmap decoding.
        byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }
}
