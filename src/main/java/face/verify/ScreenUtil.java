/*
 * Reads the display width in pixels from the context's resources.
 */
package face.verify;

import android.content.Context;

public final class ScreenUtil {
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
