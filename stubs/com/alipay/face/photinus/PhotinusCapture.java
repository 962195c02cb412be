// Stand-in for the face SDK's photinus engine (com.alipay.face.photinus), part of a face
// verification SDK not reachable here: taking the photo is handed on to Android's Camera.
package com.alipay.face.photinus;

import android.hardware.Camera;

public class PhotinusCapture {
    public void takePhoto(Camera camera, Camera.PictureCallback callback) {
        camera.takePicture(null, null, callback);
    }
}
