/*
 * Checks an SMS code for a zimId on the calling thread, through the global FaceVerifyRpcService.
 * It reports exactly one outcome to the callback, whether success, an invalid code, or a generic
 * failure.
 */
package face.verify;

import com.alipay.zoloz.android.net.FaceVerifyRpcService;

public final class SmsCodeCheckTask implements Runnable {
	public final String zimId;
	public final String smsCode;
	public final SmsCodeCallback callback;

	public SmsCodeCheckTask(String zimId, String smsCode, SmsCodeCallback callback) {
		this.zimId = zimId;
		this.smsCode = smsCode;
		this.callback = callback;
	}

	@Override
	public final void run() {
		FaceVerifyRpcService rpcService = FaceVerifyRpcService.getRpcService();
		SmsCodeRequest smsCodeRequest = new SmsCodeRequest();
		smsCodeRequest.zimId = this.zimId;
		smsCodeRequest.smsCode = this.smsCode;
		CheckSmsCodeResponse smsCodeResponse = null;
		// Any throwable from the RPC is printed and leaves the response null, which then takes the
		// generic failure branch.
		try {
			smsCodeResponse = rpcService.checkSMSCode(smsCodeRequest);
		} catch (Throwable throwable) {
			throwable.printStackTrace();
		}
		// retCode 5010 is success, and 5012 sends the fixed invalid-code message. Any other code,
		// including the default 0, or a null response goes to the formatted failure below.
		if ((smsCodeResponse != null) && (smsCodeResponse.retCode == 5010)) {
			this.callback.onSuccess(smsCodeResponse);
		} else if ((smsCodeResponse != null) && (smsCodeResponse.retCode == 5012)) {
			this.callback.onFailure("验证码失效");
		} else {
			this.callback.onFailure(ErrorMessages.format("短信验证码校验失败", smsCodeResponse));
		}
	}
}
