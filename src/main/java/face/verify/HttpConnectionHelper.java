/*
 * Opens an HttpURLConnection with connect and read timeouts derived from FrameSettings and follows
 * redirects. It can also render the response status and headers as text for logging.
 */
package face.verify;

import android.util.Log;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;

public final class HttpConnectionHelper implements ResultMarker {
	public HttpURLConnection connection;

	public HttpConnectionHelper() {
	}

	public final void openConnection(URL url, FrameSettings settings)
			throws IOException {
		// plain http URLs are rebuilt from their string form unless frameCount is 1
		HttpURLConnection connection = this.connection = (HttpURLConnection) (url.getProtocol().equals("http")
				&& settings.frameCount != 1 ? new URL(url.toString()) : url).openConnection();
		// For non-http URLs, settings has not been dereferenced yet, so a null settings fails here
		// with a NullPointerException.
		settings.getClass();
		// The connect timeout is fixed at 10 seconds, whatever the settings say.
		connection.setConnectTimeout(10000);
		// Read timeout: a timeoutMillis of 0 gives 150000. Otherwise it is a tenth of
		// timeoutMillis but never under 15000. For example, 300000 gives 30000, and 60000 gives
		// 6000, raised to 15000.
		int readTimeout = 15000;
		long timeoutMillis = settings.item.timeoutMillis;
		if (0L != timeoutMillis)
			readTimeout = Math.max((int) (timeoutMillis / 10L), readTimeout);
		else {
			readTimeout = 150000;
		}
		connection.setReadTimeout(readTimeout);
		this.connection.setInstanceFollowRedirects(true);
	}

	/**
	 * Returns the status code, the message, and one "key:values" line per header. It returns the
	 * fixed empty-response text when nothing is open, and "" if reading the response throws.
	 */
	public final String describeResponse() {
		if (connection == null)
			return "HttpResponse is empty!";
		try {
			StringBuilder errorContent = new StringBuilder()
					.append(connection.getResponseCode()).append("\n")
					.append(connection.getResponseMessage()).append("\n");
			Map<String, List<String>> map = connection.getHeaderFields();
			for (Object key : map.keySet())
				errorContent.append(key).append(":").append(map.get(key))
						.append("\n");
			return errorContent.toString();
		} catch (Throwable e) {
			Log.e(Logger.tag("hucCon"), "getErrorMsg", e);
		}
		return "";
	}
}
