/*
 * Supplies version info for an update dialog and handles its confirmation.
 */
package app.download;

import update.VersionInfo;

public interface UpdateDialogCallback {
    VersionInfo getUpdateInfo();

    void onConfirm();
}
