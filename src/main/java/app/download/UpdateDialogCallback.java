package app.download;

/**
 * Supplies the update info for the dialog and handles its confirm action.
 */
public interface UpdateDialogCallback {
    UpdateInfo getUpdateInfo();

    void onConfirm();
}
