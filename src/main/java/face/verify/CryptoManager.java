/*
 * Builds an RSA-wrapped session key at construction time. The PEM public key is parsed, a session
 * key is taken from the native a() method, and that key is encrypted with the public key. The key,
 * the raw session key and its encrypted form all sit in public fields.
 */
package face.verify;

import java.security.interfaces.RSAPublicKey;

import java2jni_do_not_delete_this.java2jni_do_not_delete_this_library_zkfv_1tj;

public final class CryptoManager {
    public RSAPublicKey publicKey;
    public byte[] encryptedSessionKey;
    public byte[] sessionKey;
    public boolean enable = true;

    static {
        // loads the native library that backs the native methods below
        java2jni_do_not_delete_this_library_zkfv_1tj.loadLibrary();
    }

    public CryptoManager(String key, boolean enabled) {
        try {
            publicKey = RsaUtil.parsePublicKey(key);
            sessionKey = a();
            encryptedSessionKey = RsaUtil.encryptWithPublicKey(publicKey, sessionKey);
            this.enable = enabled;
        } catch (Exception e) {
            // Any failure, whether from key parsing, the native call or the cipher, surfaces as
            // this one exception, without the original attached as its cause.
            throw new IllegalArgumentException("fail to init crypto manager");
        }
    }

    public final native byte[] a();
    public final native byte[] a(byte[] content);
}
