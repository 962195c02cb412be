package face.verify;

/**
 * Shared helper of ToygerNative, made once after the native library is loaded.
 */
public final class NativeHelper {
}
