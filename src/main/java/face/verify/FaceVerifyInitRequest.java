package face.verify;

import java.io.Serializable;

/**
 * Request body for faceVerifyInit; no field is set.
 */
public final class FaceVerifyInitRequest implements Serializable {
}
