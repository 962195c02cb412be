/*
 * Performs one blocking HTTP request and hands the response body, or an UpdateError, to an
 * UpdateCallback. Whether it sends GET or POST is fixed at construction by whether a body was
 * given.
 */
package app.download;

import com.draritor.escortservice.utils.updateUtlis.UpdateError;

import callback.StreamUtils;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpRequesterImpl implements HttpRequester {
    /**
     * Null selects GET. Otherwise these bytes are written as a form-encoded POST body.
     */
    final byte[] postData;

    public HttpRequesterImpl() {
        this.postData = null;
    }

    public HttpRequesterImpl(byte[] postData) {
        this.postData = postData;
    }

    @Override
    public void request(UpdateCallback updateCallback, String url) {
        HttpURLConnection httpURLConnection = null;
        try {
            httpURLConnection = (HttpURLConnection) new URL(url).openConnection();
            httpURLConnection.setRequestProperty("Accept", "application/json");
            if (postData == null) {
                httpURLConnection.setRequestMethod("GET");
                httpURLConnection.connect();
            } else {
                httpURLConnection.setRequestMethod("POST");
                httpURLConnection.setDoOutput(true);
                httpURLConnection.setInstanceFollowRedirects(false);
                httpURLConnection.setUseCaches(false);
                httpURLConnection.setRequestProperty("Content-Type",
                        "application/x-www-form-urlencoded");
                httpURLConnection
                        .setRequestProperty("Content-Length", Integer.toString(postData.length));
                httpURLConnection.getOutputStream()
                        .write(postData);
            }
            // Only status 200 counts as success. Any other status reports error 2005 with the code
            // as text. This includes a redirect on POST, which is not followed, so a 302 gives
            // "302".
            if (httpURLConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                updateCallback.onSuccess(StreamUtils.readStream(httpURLConnection.getInputStream()));
            } else {
                updateCallback.onError(
                        new UpdateError(2005, httpURLConnection.getResponseCode() + ""));
            }
        } catch (IOException e) {
            e.printStackTrace();
            // Connection and stream failures report error 2004, which carries no status code.
            updateCallback.onError(new UpdateError(2004));
        } finally {
            // Runs on every path, so the connection is released after success, an error status or
            // an exception.
            if (httpURLConnection != null) {
                httpURLConnection.disconnect();
            }
        }
    }
}
