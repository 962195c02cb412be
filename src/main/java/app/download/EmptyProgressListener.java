/*
 * No-op DownloadListener for callers that must pass one but ignore progress.
 */
package app.download;

public class EmptyProgressListener implements DownloadListener {
    public void onStart() {
    }

    public void onProgress(int progress) {
    }

    public void onFinish() {
    }
}
