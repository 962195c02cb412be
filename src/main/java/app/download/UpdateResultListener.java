/*
 * Receives an UpdateDialogCallback as the result of an update check.
 */
package app.download;

public interface UpdateResultListener {
    void onResult(UpdateDialogCallback updateDialogCallback);
}
