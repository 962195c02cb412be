/*
 * Bridges listener events from the photinus component into the PhotinusSession it holds. Display
 * colors are posted to the session handler as message 912. The enough-frames event posts 913 and
 * also takes a photo through the session camera. When the output files arrive, it logs the elapsed
 * time, stores the video and meta paths, clears the running flag, posts 902 and sets the session
 * state to 6. Encoder and photo errors are only logged.
 */
package face.verify;

import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import com.alipay.face.log.RecordLevel;
import com.alipay.face.log.RecordService;
import com.alipay.face.photinus.PhotinusCallbackListener;

/**
 * I just do some glue work for photinus sdk.
 */
public final class PhotinusCallbackAdapter implements PhotinusCallbackListener {
    public final PhotinusSession owner;

    public PhotinusCallbackAdapter(PhotinusSession owner) {
        this.owner = owner;
    }

    @Override
    public final void onDisplayRGB(int color) {
        // forward the color to display to the session's handler
        Message message = Message.obtain();
        // Message.obtain reuses a pooled message; the handler dispatches on 912 and reads the
        // color from arg1.
        message.what = 912;
        message.arg1 = color;
        owner.handler.sendMessage(message);
    }

    @Override
    public final void onEncoderErrorReport(String reason) {
        RecordService.getInstance().recordEvent(RecordLevel.LOG_ERROR, "photinusEncoderError", "reason", reason);
    }

    @Override
    public final void onHasEnoughFrames() {
        owner.handler.sendEmptyMessage(913);
        // Assumes the session camera is a CameraController; any other implementation throws
        // ClassCastException here.
        owner.photinus.takePhoto(((CameraController) owner.cameraInterface).camera, owner.photoCallback);
    }

    @Override
    public final void onFilesReady(Uri video, Uri meta) {
        RecordService.getInstance()
                .recordEvent(RecordLevel.LOG_INFO, "photinusFileReady", "elapsedTime",
                Long.toString(System.currentTimeMillis() - owner.startTime));
        // A null Uri keeps the previously stored path rather than clearing it.
        if (video != null) {
            owner.videoFilePath = video.getPath();
        }
        if (meta != null) {
            owner.metaFilePath = meta.getPath();
        }
        owner.photinusRunning = false;
        Handler handler = owner.handler;
        if (handler != null) {
            handler.sendEmptyMessage(902);
        }
        owner.state = 6;
    }

    @Override
    public final void onLockCameraParameterRequest() {
        CameraCallback cameraInterface = owner.cameraInterface;
        // When the session has no camera, the lock request is silently ignored.
        if (cameraInterface != null) {
            ((CameraController) cameraInterface).lockExposure();
        }
    }

    @Override
    public final void onTakePhotoErrorReport(String reason) {
        RecordService.getInstance().recordEvent(RecordLevel.LOG_ERROR, "photinusTakePicture", "reason", reason);
    }
}
