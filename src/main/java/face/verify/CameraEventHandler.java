/*
 * Adds error codes and per-frame delivery to the CameraListener type.
 */
package face.verify;

public interface CameraEventHandler extends CameraListener {
    void onError(String code);

    void onFrame(PreviewFrame frame);
}
