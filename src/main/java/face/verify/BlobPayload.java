package face.verify;

/**
 * The "blob" part of MetaBlobHolder; no field is read.
 */
public final class BlobPayload {
}
