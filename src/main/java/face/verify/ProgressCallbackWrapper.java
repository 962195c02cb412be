/*
 * Connects DownloadWorker to a DownloadTask: onStart goes straight to the task's callback, while
 * onFinish goes through the task's finish.
 */
package face.verify;

/**
 * Passes the worker's start and outcome on to the task handed to the caller.
 */
public final class ProgressCallbackWrapper {
    public final DownloadConfig config;
    public final Downloader.DownloadTask task;

    public ProgressCallbackWrapper(DownloadConfig config, Downloader.DownloadTask task) {
        this.config = config;
        this.task = task;
    }

    public void onStart() {
        task.callback.onStart();
    }

    public void onFinish(boolean success) {
        task.finish(success);
    }
}
