// Stand-in for the face verification SDK (com.alipay.mobile.android.verify.sdk): runs a verification.
package com.alipay.mobile.android.verify.sdk.interfaces;

import java.util.Map;

public interface IService {
    /** params carry "bizCode" and the server's "certifyId"; the result goes to callback. */
    void startService(Map<String, ?> params, boolean showLoading, ICallback callback);
}
