/*
 * Turns each JPush operation result into a single log line. The line names the operation with its
 * alias or tags, and gives the sequence number.
 */
package push;

import android.content.Context;
import android.util.Log;

import cn.jpush.android.api.JPushMessage;

/**
 * Receives the results of JPush alias and tag operations (MyJPushMessageReceiver hands them on)
 * and logs each one: error code 0 is success, any other code names the failure.
 */
public class PushCallbackHandler {
    private static final String TAG = "JPush";
    private static PushCallbackHandler instance;

    private PushCallbackHandler() {
    }

    /**
     * Synchronized, so threads calling at the same time all get the one lazily created instance.
     */
    public static synchronized PushCallbackHandler getInstance() {
        if (instance == null) {
            instance = new PushCallbackHandler();
        }
        return instance;
    }

    public void handleAliasResult(Context context, JPushMessage message) {
        log("alias " + message.getAlias(), message);
    }

    public void handleTagResult(Context context, JPushMessage message) {
        log("tags " + message.getTags(), message);
    }

    public void handleCheckTagResult(Context context, JPushMessage message) {
        log("check tags " + message.getTags(), message);
    }

    /**
     * Success is logged at info level; failure is logged at warning level together with the error
     * code.
     */
    private void log(String operation, JPushMessage message) {
        if (message.getErrorCode() == 0) {
            Log.i(TAG, operation + " done, sequence " + message.getSequence());
        } else {
            Log.w(TAG, operation + " failed, sequence " + message.getSequence()
                    + ", error code " + message.getErrorCode());
        }
    }
}
