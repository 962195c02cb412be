// Stand-in for the face verification SDK (com.alipay.mobile.android.verify.sdk), an identity
// service not reachable here. The stand-in has no face scan: it answers each startService, on the
// main thread, with resultStatus "9000" (a finished scan), so the app goes on to ask its own server
// for the outcome of the certifyId; the server's answer decides.
package com.alipay.mobile.android.verify.sdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alipay.mobile.android.verify.sdk.interfaces.IService;

import java.util.HashMap;
import java.util.Map;

public class ServiceFactory {
    /** The stand-in has nothing to set up. */
    public static void init(Context context) {
    }

    public static Builder create(Activity activity) {
        return new Builder();
    }

    public static class Builder {
        public IService build() {
            return (params, showLoading, callback) -> new Handler(Looper.getMainLooper()).post(() -> {
                Map<String, String> result = new HashMap<>();
                result.put("resultStatus", "9000");
                callback.onResponse(result);
            });
        }
    }
}
