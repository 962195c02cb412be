package face.verify;

import java.io.Serializable;

/**
 * Request body for ocr; no field is set.
 */
public final class CertifyRequest implements Serializable {
}
