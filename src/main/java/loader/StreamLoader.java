/*
 * Gives a caller an open HTTP response stream instead of reading it, leaving reading and closing
 * to whoever consumes it.
 */
package loader;

import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Opens a GET to a URL and hands back the body as a stream, which the reader closes.
 */
public class StreamLoader {
    private static final String TAG = "StreamLoader";

    /**
     * Returns null when the server cannot be reached or answers with a status other than 200, so
     * the reader fails on its first read and the caller's catch ends the work.
     */
    public static InputStream open(String url) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            // Connect and read timeouts are 15 seconds each; a read timeout shows up later, in the
            // reader.
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                Log.w(TAG, url + " answered " + connection.getResponseCode());
                // The connection is released here because no stream is handed out on this path.
                connection.disconnect();
                return null;
            }
            return connection.getInputStream();
        } catch (IOException e) {
            Log.w(TAG, url + " failed", e);
            return null;
        }
    }
}
