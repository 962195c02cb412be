/*
 * Encrypts text with RSA using PKCS#1 v1.5 padding under a Base64-encoded X.509 public key held in
 * a public static field, and returns the ciphertext as one line of Base64. The key is decoded
 * again on every call, so a change to the field takes effect on the next encryption.
 */
package app.util;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class RsaEncryptor {

    //1024bit  Base64公钥 (the server's; reassignable, like ApiCalls' addresses)
    public static String publicKey = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCQ5k28GkOqliwiZUrYRaS3b7LlWQdaYC1Q+RYOZj92FzZdWaNY8NaoLE3/YYO43gRZ2WnLeLNKVCPgdoRXx26go0DnwMgDlB/DVe1MCunBDmffD9Mesx65YE4cymA/j6mTujHgUqeZ61IML2TWOosZMm7bbqmEn/bhVguA4bsZxwIDAQAB";


    //将明文加密并用Base64编码输出字符串,使用utf-8处理中文
    public static String encrypt(String plaintext) {
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            PublicKey publicKey = parsePublicKey(RsaEncryptor.publicKey);
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);
            // For a 1024-bit key PKCS#1 padding accepts at most 117 input bytes (128 minus 11),
            // and Chinese characters take three bytes each in UTF-8, so longer text fails in
            // doFinal and surfaces as the RuntimeException below.
            byte[] bytes = plaintext.getBytes("UTF-8");
            byte[] encrypted = cipher.doFinal(bytes);
            // Base64.DEFAULT inserts line breaks, which are stripped to give a single-line value.
            return Base64.encodeToString(encrypted, Base64.DEFAULT).replace("\n", "");
        } catch (Exception e) {
            throw new RuntimeException("加密字符串[" + plaintext + "]时遇到异常", e);
        }
    }

    /*
     * 将base64编码后的公钥字符串转成PublicKey实例
     */
    public static PublicKey parsePublicKey(String publicKey) throws NoSuchAlgorithmException, InvalidKeySpecException {
        byte[] publicKeyBytes = Base64.decode(publicKey, Base64.DEFAULT);
        X509EncodedKeySpec X509publicKey = new X509EncodedKeySpec(publicKeyBytes);
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        return keyFactory.generatePublic(X509publicKey);
    }


}
