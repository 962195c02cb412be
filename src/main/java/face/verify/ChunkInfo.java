/*
 * Plain mutable holder; only config is created up front, so item, param and storePath stay null
 * until the download code sets them.
 */
package face.verify;

/**
 * One file of a download task, with the task settings and the folder it is stored in.
 */
public final class ChunkInfo {
    public DownloadItem item;
    public ConfigParam param;
    public String storePath;
    public Config config = new Config();

    public static final class Config {
        /** 0 keeps FrameSettings' default. */
        public int frameCount;
    }
}
