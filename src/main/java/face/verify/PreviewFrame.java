/*
 * Immutable holder of the five values as given; the ByteBuffer is kept by reference, not copied,
 * so its contents can still change if the producer reuses the buffer.
 */
package face.verify;

import java.nio.ByteBuffer;

/**
 * One preview frame with the frame size and the chosen preview size.
 */
public final class PreviewFrame {
    public final ByteBuffer data;
    public final int width;
    public final int height;
    public final int previewWidth;
    public final int previewHeight;

    public PreviewFrame(ByteBuffer data, int width, int height, int previewWidth, int previewHeight) {
        this.data = data;
        this.width = width;
        this.height = height;
        this.previewWidth = previewWidth;
        this.previewHeight = previewHeight;
    }
}
