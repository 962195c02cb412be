/*
 * Logs all arguments as one debug line tagged Downloader; for example, log("a", 1) writes [a, 1].
 */
package face.verify;

import android.util.Log;

import java.util.Arrays;

public final class DownloadLog {
    public static void log(Object... args) {
        Log.d("Downloader", Arrays.toString(args));
    }
}
