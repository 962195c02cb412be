/*
 * A single static field, null until assigned, with no locking.
 */
package face.verify;

/**
 * The shared download engine, created once by Downloader.
 */
public final class DownloadEngine {
    public static DownloadEngine instance;
}
