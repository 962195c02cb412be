/*
 * Fetches a URL and hands the outcome to an UpdateCallback.
 */
package app.download;

public interface HttpRequester {
    void request(UpdateCallback updateCallback, String url);
}
