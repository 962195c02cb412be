/*
 * Sending and checking an SMS code share one request type and one response type, while ocr returns
 * an ApiResult.
 */
package face.verify;

/**
 * RPC operations for the SMS code and ocr, made by RpcServiceFactory.
 */
public interface SmsRpcService {
    CheckSmsCodeResponse checkSmsCode(SmsCodeRequest request);

    CheckSmsCodeResponse sendSmsCode(SmsCodeRequest request);

    ApiResult ocr(CertifyRequest request);
}
