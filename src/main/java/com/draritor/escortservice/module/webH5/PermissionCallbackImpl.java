/*
 * Carries the activity and image url through a permission request. When access is granted it
 * queues a SaveImageRunnable on the UI thread; a denial does nothing.
 */
package com.draritor.escortservice.module.webH5;

import app.util.PermissionRequester;

class PermissionCallbackImpl implements PermissionRequester.PermissionCallback {

    final GeneralH5Activity activity;
    final String url;


    PermissionCallbackImpl(GeneralH5Activity activity, String url) {
        this.activity = activity;
        this.url = url;
    }


    @Override
    public void onDenied() {
    }

    @Override
    public void onGranted() {
        activity.runOnUiThread(new SaveImageRunnable(this));
    }
}
