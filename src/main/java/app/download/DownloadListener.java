/*
 * Lifecycle callbacks for a download: start, progress updates, then finish.
 */
package app.download;

public interface DownloadListener {
    void onStart();

    void onProgress(int progress);

    void onFinish();
}
