/*
 * Encrypts captcha answers with a per-puzzle key and returns printable text, or passes the text
 * through when no key came with the puzzle.
 */
package tools;

import android.text.TextUtils;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Signs what the slider captcha sends back to the server. CaptchaDialog signs the point JSON
 * ({"x":..,"y":5.0}) for checkcaptcha, and "token---pointJson" as the verification token, each
 * with the secretKey that came with that puzzle from getcaptcha.
 * <p>
 * The scheme: AES in ECB mode with PKCS5 padding, the key being the secretKey's UTF-8 bytes
 * (16, 24 or 32 characters), the plain text UTF-8; the cipher text goes out as Base64 without
 * line breaks. The server holds the same key, so it decrypts the text and checks the point. A
 * puzzle sent without a secretKey carries no encryption, so the text then goes out as it is.
 */
public class SignatureUtils {

    public static String sign(String plain, String secretKey) {
        // With a null or empty key, plain comes back unchanged, so the server receives the raw
        // JSON.
        if (TextUtils.isEmpty(secretKey)) {
            return plain;
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            // A 16-byte key selects AES-128, a 24-byte key AES-192 and a 32-byte key AES-256.
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(secretKey.getBytes(StandardCharsets.UTF_8), "AES"));
            // PKCS5 padding rounds up to a whole 16-byte block. A 15-byte text becomes 16 bytes,
            // which Base64 turns into 24 characters; 16 bytes become 32 bytes and 44 characters.
            byte[] encrypted = cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(encrypted, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            // A key of another length than 16, 24 or 32 bytes cannot sign anything.
            throw new IllegalArgumentException("captcha secretKey unusable", e);
        }
    }
}
