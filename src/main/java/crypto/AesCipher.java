/*
 * Static AES helpers that turn text into ciphertext bytes and back, using the UTF-8 bytes of the
 * key string as the raw key. Both wrap checked crypto exceptions, such as a wrong key length or
 * bad padding, in IllegalArgumentException.
 */
package crypto;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public final class AesCipher {
    /**
     * AES/ECB/PKCS5Padding of the UTF-8 text; key is 16, 24 or 32 characters.
     */
    public static byte[] encrypt(String data, String key) {
        try {
            // A new Cipher is made on every call, since Cipher instances are not thread-safe.
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
            // PKCS5 padding always adds 1 to 16 bytes, so 5 bytes of text give 16 bytes out and 16
            // bytes give 32.
            return cipher.doFinal(data.getBytes(StandardCharsets.UTF_8));
        } catch (GeneralSecurityException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /**
     * The reverse of encrypt: the UTF-8 text of data, decrypted with AES/ECB/PKCS5Padding.
     */
    public static String decrypt(byte[] data, String key) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
            // Input whose length is not a multiple of 16, or whose padding does not check out,
            // throws here; a wrong key usually shows up as bad padding.
            return new String(cipher.doFinal(data), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
