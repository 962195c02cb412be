/*
 * Checks SignatureUtils.sign against a decryption written directly with javax.crypto: a signed
 * string, decrypted with the same key, must equal the input exactly. A Gson-serialized Point is
 * also read back for its x and y, and an empty key leaves the text as it is.
 */
package tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.draritor.escortservice.bean.Point;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * What CaptchaDialog signs must come back out on the server side with the puzzle's secretKey.
 */
@RunWith(RobolectricTestRunner.class)
public class SignatureUtilsTest {
    /**
     * 16 ASCII characters make a 16-byte key, which AES accepts as AES-128.
     */
    private static final String SECRET_KEY = "k3Cs7sP6nKc3Sw4D";

    /** The server's side: Base64, then AES/ECB/PKCS5 with the same key. */
    private static String serverDecrypt(String signed, String key) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        // The key's UTF-8 bytes are used directly, so there must be 16, 24 or 32 of them or init
        // throws.
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
        return new String(cipher.doFinal(Base64.getDecoder().decode(signed)), StandardCharsets.UTF_8);
    }

    @Test
    public void signedPointDecryptsToThePointWithTheSecretKey() throws Exception {
        Point point = new Point();
        point.setY(5.0d);
        point.setX(137.25d);
        String pointJson = new Gson().toJson(point);

        String signed = SignatureUtils.sign(pointJson, SECRET_KEY);

        // Shows that sign changed the text, so the round trip below is not just passing plain text
        // through.
        assertNotEquals(pointJson, signed);
        String plain = serverDecrypt(signed, SECRET_KEY);
        assertEquals(pointJson, plain);
        JsonObject read = new Gson().fromJson(plain, JsonObject.class);
        assertEquals(137.25d, read.get("x").getAsDouble(), 0d);
        assertEquals(5.0d, read.get("y").getAsDouble(), 0d);
    }

    @Test
    public void verificationTokenRoundTrips() throws Exception {
        // A token of the form id---json, with quotes and braces, must also survive unchanged.
        String token = "71dd26999e314f9abb0c635336976635---{\"x\":12.0,\"y\":5.0}";
        assertEquals(token, serverDecrypt(SignatureUtils.sign(token, SECRET_KEY), SECRET_KEY));
    }

    @Test
    public void withoutSecretKeyTheTextGoesOutAsItIs() {
        assertEquals("{\"x\":1.0,\"y\":5.0}", SignatureUtils.sign("{\"x\":1.0,\"y\":5.0}", ""));
    }
}
