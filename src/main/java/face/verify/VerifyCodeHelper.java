/*
 * Opens an SMS verification screen and passes its result to a listener. startVerify accepts only
 * code 3003. It stores the listener in the static callbacks map under the task's hash code, then
 * runs the task, which sends that hash as the :verify extra. dispatchResult reads the extra back,
 * calls the matching listener once and removes it. Without a prior startVerify, the result is only
 * logged.
 */
package face.verify;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.alipay.face.ui.SMSVerifyActivity;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public final class VerifyCodeHelper {
    /**
     * Keys are task hash codes, and each entry lasts until its result is delivered or the launch
     * throws.
     */
    public static final HashMap<Integer, ResultListener> callbacks = new HashMap<>();

    public interface ResultListener {
        void onResult(String result, int status, String extra);
    }

    public static void dispatchResult(Intent intent, int result) {
        int taskId = intent.getIntExtra(":verify", 0);
        intent.getStringExtra(":code");
        // Activity.RESULT_OK is reported as "Z5120"; any other code gives "VerifyError|".
        String resultStatus = result == Activity.RESULT_OK ? "Z5120" : "VerifyError|";
        ResultListener listener = callbacks.get(taskId);
        if (listener != null) {
            listener.onResult(resultStatus, result, "");
            // Removal makes delivery one-shot, so a second result with the same id is logged as
            // invalid.
            callbacks.remove(taskId);
            return;
        }
        Log.e("Code", "Invalid verify result!");
    }

    public static boolean startVerify(Context ctx, String code, String phone, String zimId, ResultListener listener) {
        int codeType = -1;
        try {
            // A non-numeric code leaves -1, so "abc" and a literal "-1" both return false.
            codeType = Integer.parseInt(code);
        } catch (NumberFormatException e) {
            Log.w("Code", "code=" + code);
        }
        if (codeType == -1) {
            return false;
        }
        SmsVerifyTask task = null;
        switch (codeType) {
            case 3003:
                task = new SmsVerifyTask(ctx, code, phone, zimId);
                break;
        }
        if (task == null) {
            return false;
        }
        try {
            // The task's hash code identifies the listener when the result comes back
            callbacks.put(task.hashCode(), listener);
            task.run();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            // Drops the listener so that a failed launch leaves no entry behind.
            callbacks.remove(task.hashCode());
            return false;
        }
    }

    public static final class SmsVerifyTask implements Runnable {
        public String code;
        public WeakReference<Context> contextRef;
        public String phone;
        public String zimId;

        public SmsVerifyTask(Context context, String code, String phone, String zimId) {
            // Held weakly so the task does not keep the context alive, and run does nothing once
            // it is gone.
            this.contextRef = new WeakReference<>(context);
            this.code = code;
            this.phone = phone;
            this.zimId = zimId;
        }

        @Override
        public final void run() {
            Context context = this.contextRef.get();
            if (context != null) {
                Intent intent = new Intent(context, SMSVerifyActivity.class);
                intent.putExtra(":code", this.code);
                intent.putExtra(":phone", this.phone);
                intent.putExtra(":zimid", this.zimId);
                // This is the same hash code startVerify used as the map key, which ties this
                // launch to its listener.
                intent.putExtra(":verify", hashCode());
                context.startActivity(intent);
            }
        }
    }
}
