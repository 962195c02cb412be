// Stand-in for TUIKit (com.tencent.qcloud.tuicore), the UI kit of an IM service: a call's outcome.
package com.tencent.qcloud.tuicore.interfaces;

public interface TUICallback {
    void onSuccess();

    void onError(int errorCode, String errorMessage);
}
