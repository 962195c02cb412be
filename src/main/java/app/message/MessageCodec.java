/*
 * Turns a Letter into a Packet and back, writing each chunk as a five-digit decimal length
 * followed by its bytes. Encoding writes the envelope first. When encrypted, it next writes this
 * codec's random key, encrypted under a shared constant, and then the body. The body is optionally
 * compressed, then encrypted with that key and the caller's iv. Decoding reads the chunks in the
 * same order and undoes encryption before decompression. Both ends must agree on the encrypted
 * flag, since it decides whether the key chunk is present.
 */
package app.message;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.util.Locale;

import config.Constants;
import crypto.AesCipher;
import crypto.BodyCipher;
import crypto.Compressor;
import util.Logger;
import util.RandomUtil;

/**
 * 打包和解包。
 */
public final class MessageCodec {

    /**
     * encode encrypts bodies with this key and sends it, encrypted, along; decode uses the key
     * sent with the packet.
     */
    public String               key;                                     // 加密的Key。

    public boolean              encrypted       = false;

    public MessageCodec(boolean encrypted) {
        this.encrypted = encrypted;
        // Each codec instance gets its own 24-character random key. Decoding does not depend on
        // it, because the sender's key travels inside the packet.
        this.key = RandomUtil.randomString(24);
    }

    public static int parseLength(String input) {
        return Integer.parseInt(input);
    }

    public static String formatLength(int input) {
        // Zero-pads to five digits, so 42 becomes "00042". The header stays five bytes only for
        // lengths up to 99999, which the five-byte reads in decode rely on.
        return String.format(Locale.US, "%05d", input);
    }

    public static byte[] encryptKey(String key, String iv) {
        // 首先对Key进行加密
        return AesCipher.encrypt(key, iv);
    }

    public static String decryptKey(byte[] key, String iv) {
        // The reverse of encryptKey.
        return AesCipher.decrypt(key, iv);
    }

    public static byte[] decryptBody(String key, byte[] body, String iv) {
        return BodyCipher.decrypt(key, body, iv);
    }

    public static byte[] packChunks(byte[]... chunks) {
        // With no chunks there is nothing to frame, so it returns null.
        if (chunks == null || chunks.length == 0) {
            return null;
        }
        ByteArrayOutputStream bytes = null;
        DataOutputStream stream = null;
        try {
            bytes = new ByteArrayOutputStream();
            stream = new DataOutputStream(bytes);
            // 将每个数据块组合在一起, 形成最终需要传输的数据.
            for (byte[] v : chunks) {
                // For example, chunks "ab" and "xyz" produce "00002ab00003xyz".
                stream.write(formatLength(v.length).getBytes());
                stream.write(v);
            }
            stream.flush();
            return bytes.toByteArray();
        } catch (Exception exp) {
            Logger.d(exp);
        } finally {
            if (bytes != null) try {
                bytes.close();
            } catch (Exception exp) {
            }
            if (stream != null) try {
                stream.close();
            } catch (Exception exp) {
            }
        }
        // Reached only when writing threw, so callers must handle a null result.
        return null;
    }

    public static byte[] encryptBody(String key, byte[] body, String iv) {
        // 对Body加密
        return BodyCipher.encrypt(key, body, iv);
    }

    /**
     * 解析打包好的数据.
     */
    public Letter decode(Packet packet, String iv) {
        String envelop = null;
        String contents = null;

        ByteArrayInputStream stream = null;
        try {
            stream = new ByteArrayInputStream(packet.getData());

            // 读取信封.
            byte[] lenBytes = new byte[5];
            stream.read(lenBytes);
            // Non-digit header bytes make parseLength throw. The catch below then ends decoding
            // with whatever has been read so far.
            int dataLen = parseLength(new String(lenBytes));
            byte[] data = new byte[dataLen];
            stream.read(data);
            envelop = new String(data);

            // 读取加密的Key, the body was encrypted with it.
            String bodyKey = this.key;
            // The key chunk exists only in encrypted packets. Otherwise bodyKey is never used.
            if (this.encrypted) {
                lenBytes = new byte[5];
                stream.read(lenBytes);
                data = new byte[parseLength(new String(lenBytes))];
                stream.read(data);
                // Recovers the sender's random key with the shared constant. This reverses the
                // encryptKey call in encode.
                bodyKey = decryptKey(data, Constants.ENCRYPTION_KEY);
            }

            // 读取消息的内容.
            lenBytes = new byte[5];
            stream.read(lenBytes);
            dataLen = parseLength(new String(lenBytes));
            // A zero length means an empty body, and contents stays null.
            if (dataLen > 0) {
                data = new byte[dataLen];
                stream.read(data);

                // Decryption must come before decompression, which is the reverse of encode's
                // compress-then-encrypt order.
                if (this.encrypted) {
                    data = decryptBody(bodyKey, data, iv);
                }

                if (packet.isCompressed()) {
                    data = Compressor.decompress(data);
                }
                contents = new String(data);
            }
        } catch (Exception exp) {
            // 解析发生异常, 则丢弃命令包.
            Logger.d(exp);
        } finally {
            if (stream != null) try {
                stream.close();
            } catch (Exception exp) {
            }
        }

        // Returns null only when parsing failed before the envelope was read. If the envelope was
        // read but the body failed, the Letter has a null body.
        if (envelop == null && contents == null) {
            return null;
        }

        // 包装发送的内容.
        return new Letter(envelop, contents);
    }

    public Packet encode(Letter newLetter, boolean compress, String iv) {
        if (newLetter == null) {
            return null;
        }

        byte[] envelopBytes = newLetter.getEnvelope().getBytes();
        // Both envelope and body must be non-null, since getBytes is called on each.
        byte[] bodyBytes = newLetter.getBody().getBytes();
        if (compress) {
            try {
                bodyBytes = Compressor.compress(bodyBytes);
            } catch (Exception e) {
                // If compression fails, the original bytes are sent and the flag is cleared, so
                // the Packet does not claim compression.
                compress = false;
            }
        }

        byte[] messageData = null;
        if (this.encrypted) {
            // The chunk order of envelope, encrypted key and encrypted body must match the reads
            // in decode.
            messageData = packChunks(envelopBytes, encryptKey(key, Constants.ENCRYPTION_KEY), encryptBody(this.key, bodyBytes, iv));
        } else {
            messageData = packChunks(envelopBytes, bodyBytes);
        }

        // messageData is null if packChunks failed.
        return new Packet(compress, messageData);
    }

}
