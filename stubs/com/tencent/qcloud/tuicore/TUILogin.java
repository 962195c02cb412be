// Stand-in for TUIKit (com.tencent.qcloud.tuicore), the UI kit of an IM service: logs in to the
// stand-in IM SDK and keeps the application context for the kit's screens.
package com.tencent.qcloud.tuicore;

import android.content.Context;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuicore.interfaces.TUICallback;
import com.tencent.qcloud.tuicore.interfaces.TUILoginConfig;

public class TUILogin {
    private static Context appContext;

    public static Context getAppContext() {
        return appContext;
    }

    public static void login(Context context, int sdkAppId, String userId, String userSig, TUICallback callback) {
        login(context, sdkAppId, userId, userSig, new TUILoginConfig(), callback);
    }

    /**
     * sdkAppId and config are unused; the kit initialises the IM SDK with sdkAppId before logging
     * in.
     */
    public static void login(Context context, int sdkAppId, String userId, String userSig,
                             TUILoginConfig config, TUICallback callback) {
        appContext = context.getApplicationContext();
        V2TIMManager.getInstance().login(userId, userSig, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                callback.onSuccess();
            }

            @Override
            public void onError(int code, String desc) {
                callback.onError(code, desc);
            }
        });
    }
}
