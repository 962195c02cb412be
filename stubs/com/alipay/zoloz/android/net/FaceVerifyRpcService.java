// Stand-in for the face SDK's RPC service base (com.alipay.zoloz.android.net.FaceVerifyRpcService),
// part of a face verification SDK not reachable here. The service made last is the one
// getRpcService() hands out.
package com.alipay.zoloz.android.net;

import android.content.Context;

import face.verify.ApiResult;
import face.verify.CertifyRequest;
import face.verify.CheckSmsCodeResponse;
import face.verify.FaceVerifyInitRequest;
import face.verify.FaceVerifyInitResponse;
import face.verify.OcrRequest;
import face.verify.OcrResponse;
import face.verify.SmsCodeRequest;
import face.verify.ZimResponse;
import face.verify.ZimValidateRequest;

public abstract class FaceVerifyRpcService {
    private static FaceVerifyRpcService current;

    protected Context context;

    protected FaceVerifyRpcService() {
        current = this;
    }

    public static FaceVerifyRpcService getRpcService() {
        return current;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public abstract CheckSmsCodeResponse checkSMSCode(SmsCodeRequest request);

    public abstract CheckSmsCodeResponse sendSMSCode(SmsCodeRequest request);

    public abstract FaceVerifyInitResponse faceVerifyInit(FaceVerifyInitRequest request);

    public abstract ZimResponse faceVerifyValidate(ZimValidateRequest request);

    public abstract ApiResult ocr(CertifyRequest request);

    public abstract OcrResponse ocrIdentify(OcrRequest request);
}
