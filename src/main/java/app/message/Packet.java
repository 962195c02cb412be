/*
 * Holds one Letter's packed bytes and a compression flag, both set once in the constructor.
 * getData returns the stored array itself, not a copy.
 */
package app.message;

/**
 * The packed bytes of one Letter, and whether its body is compressed.
 */
public final class Packet {
    private final boolean compressed;
    private final byte[] data;

    public Packet(boolean compressed, byte[] data) {
        this.compressed = compressed;
        this.data = data;
    }

    public byte[] getData() {
        return data;
    }

    public boolean isCompressed() {
        return compressed;
    }
}
