/*
 * Handles verification results in two steps. It first logs a netVerifyRes event through
 * recordEvent on the activity's j field, then passes a result string to the activity's a method.
 */
package face.verify;

import com.alipay.face.log.RecordLevel;
import com.alipay.face.ui.ToygerActivity;

public final class VerifyResultReporter implements ValidateResultListener {
	public final ToygerActivity activity;

	public VerifyResultReporter(ToygerActivity activity) {
		this.activity = activity;
	}

	public final void onSuccess() {
		this.activity.j.recordEvent(RecordLevel.LOG_INFO, "netVerifyRes", "status",
				"success", "verify", "success");
		// On success, the fixed string "Z5120" is passed with a null second argument.
		this.activity.a("Z5120", null);
	}

	public final void onValidateFail(String retCodeSub,
			String retMessageSub, String srvRes) {
		// status stays "success" while verify is "false". The msg joins all three arguments, e.g.
		// retCodeSub "X" becomes "retCodeSub=X".
		this.activity.j
				.recordEvent(RecordLevel.LOG_INFO, "netVerifyRes", "status",
						"success", "verify", "false", "msg",
						"Face Compare onValidateFail, retCodeSub="
								+ retCodeSub + " retMessageSub="
								+ retMessageSub + " srvRes=" + srvRes);
		// The code passed on is the prefix plus retCodeSub, e.g. "X" becomes "VerifyError|X".
		this.activity.a("VerifyError|" + retCodeSub, null);
	}
}
