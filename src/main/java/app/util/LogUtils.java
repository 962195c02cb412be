/*
 * Logs at error level, swapping a null message for a fixed placeholder text before it reaches
 * Log.e.
 */
package app.util;

import android.util.Log;

public class LogUtils {

    public static void logError(String tag, String msg) {
        Log.e(tag, nonNullMessage(msg));
    }

    public static String nonNullMessage(String msg) {
        return msg == null ? "error msg is null" : msg;
    }
}
