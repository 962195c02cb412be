/*
 * Shared counter that Downloader advances under a lock on this class to issue task ids.
 */
package face.verify;

public final class RequestIds {
    public static int nextId = 0;
}
