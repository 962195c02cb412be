/*
 * Bundles a DownloadConfig with a Cancellable callback. count and enabled start at 0 and false.
 */
package face.verify;

public final class TaskConfig {
	public int count;
	public boolean enabled;
	public DownloadConfig config;
	public Cancellable callback;

	public TaskConfig(String url, DownloadConfig config, Cancellable callback) {
		this.config = config;
		this.callback = callback;
	}
}
