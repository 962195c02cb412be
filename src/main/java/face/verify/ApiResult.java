package face.verify;

import java.io.Serializable;

/**
 * Reply to ocr; no field is read.
 */
public final class ApiResult implements Serializable {
}
