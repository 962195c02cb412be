/*
 * Copies the download item from a ChunkInfo and takes its configured frame count, keeping 3 when
 * the config gives zero or less.
 */
package face.verify;

public final class FrameSettings {
    public DownloadItem item;
    public int frameCount = 3;

    public FrameSettings(ChunkInfo chunkInfo) {
        item = chunkInfo.item;
        // Needs chunkInfo and its config to be non-null. A configured 5 gives frameCount 5, while
        // 0 or -1 leaves 3.
        if (chunkInfo.config.frameCount > 0) {
            frameCount = chunkInfo.config.frameCount;
        }
    }
}
