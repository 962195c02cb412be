/*
 * Mutable description of one file; equals and hashCode use the same three fields, so they always
 * agree.
 */
package face.verify;

import java.util.Objects;

/**
 * One file to fetch: token (its md5), url, bizNo (its file name). timeoutMillis 0 uses the
 * default read timeout. Two items for the same file are equal.
 */
public final class DownloadItem {
    public String token;
    public String url;
    public String bizNo;
    public long timeoutMillis;

    /**
     * timeoutMillis is left out, so items that differ only in timeout are equal; null fields match
     * each other through Objects.equals.
     */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof DownloadItem)) {
            return false;
        }
        DownloadItem other = (DownloadItem) o;
        return Objects.equals(url, other.url) && Objects.equals(token, other.token)
                && Objects.equals(bizNo, other.bizNo);
    }

    @Override
    public int hashCode() {
        return Objects.hash(url, token, bizNo);
    }
}
