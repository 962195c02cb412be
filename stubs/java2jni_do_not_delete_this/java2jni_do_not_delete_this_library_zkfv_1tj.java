// Stand-in for the face SDK's native library loader
// (java2jni_do_not_delete_this.java2jni_do_not_delete_this_library_zkfv_1tj), not reachable here.
// The native library is not shipped, so it loads nothing; the native methods stay unbound.
package java2jni_do_not_delete_this;

public class java2jni_do_not_delete_this_library_zkfv_1tj {
    public static void loadLibrary() {
    }
}
