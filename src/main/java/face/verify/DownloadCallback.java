/*
 * Receives start, success and error notifications for one download.
 */
package face.verify;

public interface DownloadCallback {
    void onStart();

    void onSuccess(final ModelMarker downloadTask);

    void onError(final ModelMarker downloadTask, final int errorCode, final String message);
}
