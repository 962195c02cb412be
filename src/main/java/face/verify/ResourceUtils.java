/*
 * Loads a drawable by resource id through Context.getDrawable, with no caching or fallback of its
 * own.
 */
package face.verify;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

public final class ResourceUtils {
    public static final Object lock = new Object();
    public static TypedValue typedValue;

    public static Drawable loadDrawable(Context ctx, int resId) {
        return ctx.getDrawable(resId);
    }
}
