package face.verify;

import com.alipay.zoloz.toyger.algorithm.TGFrame;

import java2jni_do_not_delete_this.java2jni_do_not_delete_this_library_zkfv_1tj;

public final class ToygerNative {
    public static final NativeHelper instance;

    /**
     * Both natives resolve only after the static block has loaded the library.
     */
    public static native byte[] a(TGFrame frame, int p1, float a1, String message);

    public static native byte[] a(byte a0);

    static {
        // The native library has to be loaded before the helper is created
        java2jni_do_not_delete_this_library_zkfv_1tj.loadLibrary();
        instance = new NativeHelper();
    }
}
