// Stand-in for the mPaaS transport logger (com.alipay.mobile.common.transport.utils, kept under the
// obfuscated name the code uses), part of the face verification SDK, not reachable here: writes to
// the Android log.
package com.alipay.mobile.common.transport.utils;

import android.util.Log;

public class v_2 {
    public static void m(String tag, Throwable t) {
        Log.w(tag, t);
    }

    public static void e(String tag, String message, Throwable t) {
        Log.e(tag, message, t);
    }
}
