/*
 * Wraps a Runnable so that it runs at Android background thread priority. The priority stays set
 * on the executing thread after run returns.
 */
package face.verify;

import android.os.Process;

public final class PriorityRunnable implements Runnable {
	public final Runnable runnable;

	public PriorityRunnable(Runnable runnable) {
		this.runnable = runnable;
	}

	@Override
	public final void run() {
		Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
		this.runnable.run();
	}
}
