/*
 * Runnable that, when run, passes the ToygerActivity it was built with to the static
 * ToygerActivity.a method.
 */
package face.verify;

import com.alipay.face.ui.ToygerActivity;

public final class ActivityFinishTask implements Runnable {
	public final ToygerActivity activity;

	public ActivityFinishTask(ToygerActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		ToygerActivity.a(this.activity);
	}
}
