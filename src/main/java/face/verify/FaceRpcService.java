/*
 * No class implements it; RpcServiceFactory.getService returns a proxy, and each call blocks on
 * one HTTP POST.
 */
package face.verify;

/**
 * RPC operations for face verification, made by RpcServiceFactory.
 */
public interface FaceRpcService {
    FaceVerifyInitResponse faceVerifyInit(FaceVerifyInitRequest request);

    ZimResponse faceVerifyValidate(ZimValidateRequest request);

    OcrResponse ocrIdentify(OcrRequest request);
}
