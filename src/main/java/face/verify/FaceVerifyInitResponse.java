package face.verify;

import java.io.Serializable;

/**
 * Reply to faceVerifyInit; no field is read.
 */
public final class FaceVerifyInitResponse implements Serializable {
}
