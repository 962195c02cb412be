package face.verify;

/**
 * Type of CameraController.callback; listeners implement CameraEventHandler.
 */
public interface CameraListener {
}
