// Stand-in for the face verification SDK (com.alipay.mobile.android.verify.sdk): gets the result
// map of a verification ("resultStatus" and the like).
package com.alipay.mobile.android.verify.sdk.interfaces;

import java.util.Map;

public interface ICallback {
    void onResponse(Map<String, String> result);
}
