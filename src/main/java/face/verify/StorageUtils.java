/*
 * Resolves an absolute folder path for app files. getExternalFilesDir(null) gives the app's root
 * external folder, not a typed subfolder.
 */
package face.verify;

import android.content.Context;

import java.io.File;

public final class StorageUtils {
    /**
     * The app's external files folder, or its internal one when no external storage is mounted.
     */
    public static String getDefaultDir(Context context) {
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        return dir.getAbsolutePath();
    }
}
