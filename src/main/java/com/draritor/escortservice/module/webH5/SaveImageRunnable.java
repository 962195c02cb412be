/*
 * Saves the image at the callback's url using the callback's activity, reading both fields only
 * when run, which happens on the UI thread.
 */
package com.draritor.escortservice.module.webH5;

import app.download.PictureSaver;

class SaveImageRunnable implements Runnable {
    final PermissionCallbackImpl permissionCallback;

    SaveImageRunnable(PermissionCallbackImpl permissionCallback) {
        this.permissionCallback = permissionCallback;
    }


    @Override
    public void run() {
        PictureSaver.saveImage(permissionCallback.activity, permissionCallback.url);
    }
}
