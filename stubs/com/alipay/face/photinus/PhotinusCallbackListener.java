// Stand-in for the face SDK's photinus (light-flash liveness) callback interface
// (com.alipay.face.photinus.PhotinusCallbackListener), part of a face verification SDK not
// reachable here.
package com.alipay.face.photinus;

import android.net.Uri;

public interface PhotinusCallbackListener {
    void onDisplayRGB(int color);

    void onEncoderErrorReport(String reason);

    void onHasEnoughFrames();

    void onFilesReady(Uri video, Uri meta);

    void onLockCameraParameterRequest();

    void onTakePhotoErrorReport(String reason);
}
