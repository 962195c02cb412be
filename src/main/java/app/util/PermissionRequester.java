/*
 * Asks for Android runtime permissions through XXPermissions and reports the outcome to a
 * two-method PermissionCallback. requestPermission first checks whether every permission is
 * already granted and, if so, calls onGranted at once. Otherwise it shows a tip popup and starts
 * the request, whose answer arrives later in an anonymous OnPermissionCallback. That callback
 * reads the callback and context fields rather than values captured from the call, so those fields
 * are the state shared between a request and its answer.
 */
package app.util;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.draritor.escortservice.view.PermissionTipPopup;

import java.util.List;

public class PermissionRequester {
    private Context context;
    private Handler handler;
    private String [] permissions;
    private PermissionCallback callback;

    public PermissionRequester(Context context) {
        // The no-argument Handler constructor binds this handler to the Looper of the constructing
        // thread, which must have one.
        handler = new Handler() {
            @Override
            public void dispatchMessage(Message msg) {
                super.dispatchMessage(msg);
                switch (msg.what) {
                    case 10:
                        throw null;
                }
            }
        };
        this.context = context;
    }

    /**
     * The context argument is used only for the grant check and the popup, while the request
     * itself runs on the context given to the constructor. A second call made before the first
     * answer arrives replaces both fields, so the first answer reaches the newer callback.
     */
    public void requestPermission(Context context, View view, PermissionCallback callback, String tipTitle, String tipMessage, String[] permissions) {
        this.callback = callback;
        this.permissions = permissions;

        //判断权限是否已经授予
        if (XXPermissions.isGranted(context, permissions)) {
            //要做的事情
            callback.onGranted();
        }else{
            PermissionTipPopup.show(context, view,tipTitle,tipMessage);
            XXPermissions.with(this.context)
                    .permission(this.permissions)
                    .request(new OnPermissionCallback() {

                        @Override
                        public void onGranted(List<String> permissions, boolean all) {
                            // A partial grant, where all is false, is reported to the caller as
                            // onDenied.
                            if (all) {
                                //要做的事情
                                PermissionRequester.this.callback.onGranted();
                            } else {
                                ToastUtils.showToast(PermissionRequester.this.context,"");
                                PermissionRequester.this.callback.onDenied();
                            }
                        }


                        @Override
                        public void onDenied(List<String> permissions, boolean never) {
                            if (never) {
                                XXPermissions.startPermissionActivity(PermissionRequester.this.context, permissions);
                                //如果用户被永久拒绝授权的话，需要跳到应用详情的权限授信页面
                                PermissionRequester.this.callback.onDenied();
                                ToastUtils.showToast(PermissionRequester.this.context,"被永久拒绝授权,请手动开启");

                            } else {
                                PermissionRequester.this.callback.onDenied();
                                ToastUtils.showToast(PermissionRequester.this.context,"");
                            }

                        }

                    });
        }
    }

    public interface PermissionCallback {
        void onGranted();
        void onDenied();
    }
}
