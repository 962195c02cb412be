package face.verify;

/**
 * The camera held by a PhotinusSession; CameraController is the implementation.
 */
public interface CameraCallback {
}
