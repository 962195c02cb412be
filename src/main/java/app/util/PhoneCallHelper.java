/*
 * Places a phone call in three steps: it rejects an empty or null number with a toast, requests
 * the CALL_PHONE permission through PermissionRequester with an explanation title and text, and on
 * grant shows a confirmation dialog whose right button dials. The dialog shows phone_show while
 * the call uses phone_number, so the displayed text and the dialed number can differ. On denial
 * only a toast is shown.
 */
package app.util;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.view.Window;

import androidx.core.content.ContextCompat;

import dialog.CommonDialog;

public class PhoneCallHelper {
    public static void callPhone(Context context, View rootView, String dialog_title, String phone_show, String phone_number) {
        if (null == phone_number || phone_number.equals("")) {
            ToastUtils.showToast(context, "电话号码为空");
            return;
        }
        // 申请权限
        PermissionRequester permissionRequester = new PermissionRequester(context);
        permissionRequester.requestPermission(context, rootView, new PermissionRequester.PermissionCallback() {
                    @Override
                    public void onGranted() {
                        CommonDialog dialog = new CommonDialog(context);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.show();
                        dialog.setTitleText(dialog_title);
                        dialog.showHighlightedMessage("是否立即拨打" + phone_show + "\n为保护个人隐私，号码为虚拟");
                        dialog.setRightButton("呼叫", (v) -> {
                            dial(phone_number, context, dialog, v);
                        });
                    }

                    @Override
                    public void onDenied() {
                        ToastUtils.showToast(context, "您当前已关闭电话权限，请前往设置打开");
                    }

                }, "拨号权限使用说明：", "用于拨打电话", new String[]
                        {
                                Manifest.permission.CALL_PHONE
                        }
        );
    }

    private static void dial(String phone_number, Context context, CommonDialog dialog, View v) {
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone_number));
        // Permission is checked again at the moment of dialing because ACTION_CALL needs
        // CALL_PHONE when startActivity runs, and the user could revoke it while the dialog is
        // open; in that case the method returns and the dialog stays open.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        context.startActivity(intent);
        dialog.dismiss();
    }

}
