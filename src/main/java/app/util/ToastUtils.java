/*
 * Shows toasts through the application context held by MyApplication and keeps at most one on
 * screen by cancelling the previous toast held in the static toast field. The queued methods post
 * the text to a static Handler, which cancels, rebuilds and shows the toast on its own thread.
 * showToastDirect does the same work on the caller's thread and then centers the content of the
 * toast's view.
 */
package app.util;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.draritor.escortservice.application.MyApplication;

public class ToastUtils {
    private static Toast toast;
    /**
     * The no-argument constructor runs during class initialization, so this handler binds to the
     * Looper of the thread that first loads this class.
     */
    private static Handler toastHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // A null message throws NullPointerException at equals, and empty text is dropped
            // without showing a toast.
            String message = (String) msg.obj;
            if (!message.equals("")) {
                if (toast != null) {
                    toast.cancel();
                }
                toast = Toast.makeText(MyApplication.getInstance().getApplicationContext(), message, Toast.LENGTH_LONG);
                toast.show();
            }
        }
    };

    /**
     * Walks the view tree depth first, giving each TextView, subclasses included, centered gravity
     * and 20/10 padding and each LinearLayout centered gravity. It visits every ViewGroup's
     * children in index order.
     */
    static void centerContent(View view) {
        if (view instanceof TextView) {
            ((TextView)view).setGravity(Gravity.CENTER);
            view.setPadding(20, 10, 20, 10);
        }else if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            if (view instanceof LinearLayout) {
                ((LinearLayout)view).setGravity(Gravity.CENTER);
            }
            int childCount = viewGroup.getChildCount();

            for(int i = 0; i < childCount; ++i) {
                View child = viewGroup.getChildAt(i);
                centerContent(child);
            }
        }

    }

    private static View createToastView(Context context, Toast toast, String msg) {
        View oldView = toast.getView();
        TextView textView = new TextView(context);
        textView.setText(msg);
        LinearLayout layout = new LinearLayout(context);
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(20, 10, 20, 10);

        // view组合
        layout.addView(textView);
        return oldView;
    }

    /**
     * The context is only checked for null and is not used to show the toast, because the Handler
     * shows it later on its own thread.
     */
    public static void showToast(Context context, String msg) {
        if (context != null) {
            Message message = toastHandler.obtainMessage();
            message.obj = msg;
            toastHandler.sendMessage(message);
        }
    }

    public static void showToastDirect(Context context, String msg, boolean isLengthLong) {
        if (context != null) {
            if (toast != null) {
                toast.cancel();
            }
            toast = Toast.makeText(MyApplication.getInstance().getApplicationContext(), msg, Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            View view = createToastView(MyApplication.getInstance().getApplicationContext(), toast, msg);
            toast.setView(view);
            centerContent(toast.getView());
            toast.show();
        }
    }

    public static void showWarning(Context context, String msg) {
        showToastMessage(context, msg);
    }

    public static void showToastMessage(Context context, String msg) {
        if (context != null) {
            Message message = toastHandler.obtainMessage();
            message.obj = msg;
            toastHandler.sendMessage(message);
        }
    }
}
