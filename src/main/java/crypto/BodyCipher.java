/*
 * Encrypts or decrypts a whole body in one doFinal call with AES in CBC mode and PKCS5 padding;
 * both directions go through run. A new Cipher is made for every call, so callers need no locking,
 * and any crypto failure reaches the caller as IllegalArgumentException.
 */
package crypto;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES/CBC/PKCS5Padding of message bodies; key is 16, 24 or 32 characters, iv 16.
 */
public final class BodyCipher {
    public static byte[] encrypt(String key, byte[] body, String iv) {
        return run(Cipher.ENCRYPT_MODE, key, body, iv);
    }

    public static byte[] decrypt(String key, byte[] body, String iv) {
        return run(Cipher.DECRYPT_MODE, key, body, iv);
    }

    private static byte[] run(int mode, String key, byte[] body, String iv) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            // Lengths count UTF-8 bytes, not characters, so the key must encode to 16, 24 or 32
            // bytes and the iv to 16; any other length fails in init.
            cipher.init(mode, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"),
                    new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8)));
            return cipher.doFinal(body);
        } catch (GeneralSecurityException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
