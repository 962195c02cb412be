package face.verify;

/**
 * The "meta" part of MetaBlobHolder; no field is read.
 */
public final class MetaInfo {
}
