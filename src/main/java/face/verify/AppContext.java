/*
 * Static fields with no locking, shared across the process; registry exists from class load, while
 * context and settings stay null until set.
 */
package face.verify;

import android.content.Context;

/**
 * Process-wide state of the downloader: the application context, the optional settings and the
 * registry of running tasks.
 */
public final class AppContext {
    public static Context context;
    public static Object settings;
    public static TaskRegistry registry = new TaskRegistry();
}
