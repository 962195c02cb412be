/*
 * Fetches a URL's whole body into memory on a fresh thread per call, then hands it to the caller's
 * Handler. The message is therefore processed on whatever thread that Handler's looper runs. get
 * and download share fetch and send, and differ only in how the bytes are packed into the bundle.
 */
package http;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Plain HTTP GETs on a background thread. The result reaches the handler as a message whose what
 * is the caller's tag and whose data bundle holds it under "result": for get the body as text with
 * one character per byte (ISO-8859-1; LoginActivity re-decodes the WeChat nickname from it), the
 * body bytes for download. A request that fails (no connection, status other than 200) is only
 * logged and sends no message.
 */
public class HttpRequester {
    private static final String TAG = "HttpRequester";

    public static void get(Handler handler, String url, int what) {
        // Each call starts its own thread; nothing limits how many run at once, and nothing
        // cancels one.
        new Thread(() -> {
            byte[] body = fetch(url);
            if (body != null) {
                Bundle data = new Bundle();
                data.putString("result", new String(body, StandardCharsets.ISO_8859_1));
                send(handler, what, data);
            }
        }).start();
    }

    public static void download(Handler handler, String url, int what) {
        new Thread(() -> {
            byte[] body = fetch(url);
            if (body != null) {
                Bundle data = new Bundle();
                data.putByteArray("result", body);
                send(handler, what, data);
            }
        }).start();
    }

    private static void send(Handler handler, int what, Bundle data) {
        // obtainMessage ties the message to this handler, so sendMessage queues it on that
        // handler's looper.
        Message message = handler.obtainMessage(what);
        message.setData(data);
        handler.sendMessage(message);
    }

    private static byte[] fetch(String url) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            // Both waits are 15 seconds; a timeout surfaces as an IOException and ends in the
            // catch below.
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            // Any other status, 204 included, returns null, so the caller gets no message.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                Log.w(TAG, url + " answered " + connection.getResponseCode());
                return null;
            }
            InputStream input = connection.getInputStream();
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int length;
            // read returns -1 at the end of the stream; each pass copies only the bytes actually
            // read.
            while ((length = input.read(buffer)) != -1) {
                output.write(buffer, 0, length);
            }
            input.close();
            return output.toByteArray();
        } catch (IOException e) {
            Log.w(TAG, url + " failed", e);
            return null;
        } finally {
            // Runs on every path, releasing the connection after success, a bad status or an
            // exception.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
