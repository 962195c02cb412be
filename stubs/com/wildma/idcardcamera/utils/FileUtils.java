// Stand-in for IDCardCamera (com.wildma.idcardcamera): the folder the camera screen writes to.
package com.wildma.idcardcamera.utils;

import android.content.Context;

import java.io.File;

public class FileUtils {

    public static File getCacheDir(Context context) {
        File dir = new File(context.getCacheDir(), "idcardcamera");
        dir.mkdirs();
        return dir;
    }

    /** Deletes the images the camera screen wrote. */
    public static void clearCache(Context context) {
        File[] files = getCacheDir(context).listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }
}
