/*
 * Shared constants; the UTF-8 bytes of the key string are used as the raw AES key.
 */
package config;

public final class Constants {
    /**
     * AES key (24 bytes, AES-192) that MessageCodec encrypts each message's own key with. This is a
     * placeholder: set the key agreed with the receiving side before use.
     */
    public static final String ENCRYPTION_KEY = "PLACEHOLDER-KEY-24-BYTES";
}
