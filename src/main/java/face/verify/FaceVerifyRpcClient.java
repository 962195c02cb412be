/*
 * Implements FaceVerifyRpcService by forwarding each call to a proxy taken from the
 * RpcServiceFactory built in the constructor. Sending and checking SMS codes and ocr go through
 * SmsRpcService. Verify init, validate and ocrIdentify go through FaceRpcService. A proxy is
 * fetched on every call, and results are returned unchanged.
 */
package face.verify;

import android.content.Context;

import com.alipay.zoloz.android.net.FaceVerifyRpcService;

public final class FaceVerifyRpcClient extends FaceVerifyRpcService {
	public final RpcServiceFactory factory;
	public FaceVerifyRpcClient(Context context, String url, String sign, String pid,
			boolean needSign) {
		// The context is handed to the base service before the factory is created with the same
		// context.
		setContext(context);
		this.factory = new RpcServiceFactory(context, url, sign, pid,
				needSign);
	}

	@Override
	public final CheckSmsCodeResponse checkSMSCode(SmsCodeRequest request) {
		return this.factory.getService(SmsRpcService.class)
				.checkSmsCode(request);
	}

	@Override
	public final FaceVerifyInitResponse faceVerifyInit(FaceVerifyInitRequest request) {
		return this.factory.getService(FaceRpcService.class)
				.faceVerifyInit(request);
	}

	@Override
	public final ZimResponse faceVerifyValidate(ZimValidateRequest request) {
		return this.factory.getService(FaceRpcService.class)
				.faceVerifyValidate(request);
	}

	@Override
	public final ApiResult ocr(CertifyRequest request) {
		return this.factory.getService(SmsRpcService.class)
				.ocr(request);
	}

	@Override
	public final OcrResponse ocrIdentify(OcrRequest request) {
		return this.factory.getService(FaceRpcService.class)
				.ocrIdentify(request);
	}

	@Override
	public final CheckSmsCodeResponse sendSMSCode(SmsCodeRequest request) {
		return this.factory.getService(SmsRpcService.class)
				.sendSmsCode(request);
	}
}
