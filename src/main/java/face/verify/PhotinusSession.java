/*
 * Plain mutable holder with no locking, so the code that shares it must agree on which threads
 * read and write it; photinus is created with the session, and every other field starts null, 0 or
 * false.
 */
package face.verify;

import android.hardware.Camera;
import android.os.Handler;

import com.alipay.face.photinus.PhotinusCapture;

/**
 * State of one photinus (light-flash) capture, shared with PhotinusCallbackAdapter.
 */
public final class PhotinusSession {
    public Handler handler;
    public PhotinusCapture photinus = new PhotinusCapture();
    public CameraCallback cameraInterface;
    public Camera.PictureCallback photoCallback;
    public long startTime;
    public String videoFilePath;
    public String metaFilePath;
    public boolean photinusRunning;
    public int state;
}
