/*
 * Turns a PEM-text RSA public key into an RSAPublicKey and encrypts bytes with it. Parsing joins
 * the Base64 body lines, decodes them and reads the result as an X.509 SubjectPublicKeyInfo.
 * Encryption is a single RSA PKCS#1 v1.5 operation.
 */
package face.verify;

import android.util.Base64;

import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public final class RsaUtil {
    public static RSAPublicKey parsePublicKey(String pem)
            throws NoSuchAlgorithmException, InvalidKeySpecException {
        StringBuilder sb = new StringBuilder();
        // skip the PEM header and footer lines
        for (String line : pem.split("\n")) {
            // Any line starting with a dash is dropped. The '\r' separators added between lines
            // are whitespace that the Base64 decoder skips.
            if (line.charAt(0) != '-') {
                sb.append(line);
                sb.append('\r');
            }
        }
        byte[] decoded = Base64.decode(sb.toString(), Base64.DEFAULT);

        KeyFactory kf = KeyFactory.getInstance("RSA");
        return (RSAPublicKey) kf.generatePublic(new X509EncodedKeySpec(decoded));
    }

    public static byte[] encryptWithPublicKey(RSAPublicKey key, byte[] plaintext)
            throws InvalidKeyException, NoSuchAlgorithmException,
            BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        // PKCS#1 padding uses 11 bytes, so a 2048-bit key (256 bytes) accepts at most 245 bytes of
        // plaintext and yields 256 bytes of ciphertext.
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, key);
        return cipher.doFinal(plaintext);
    }
}
