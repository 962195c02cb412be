/*
 * Writes the full stack trace as one debug entry under a fixed tag.
 */
package util;

import android.util.Log;

/**
 * Debug log of exceptions that the caller handles by carrying on.
 */
public class Logger {
    private static final String TAG = "Logger";

    public static void d(Exception e) {
        Log.d(TAG, Log.getStackTraceString(e));
    }
}
