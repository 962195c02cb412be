/*
 * Runs under Robolectric against a MockWebServer that plays the backend, swapping ApiCalls.baseUrl
 * in setUp and restoring it in tearDown. Each test queues canned replies and fires an ApiCalls
 * method. It then checks the request the server recorded, and pumps the main looper until the
 * Recorder callback fires.
 */
package api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.util.ArrayMap;


import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.util.PrefsStore;
import callback.HttpManager;
import callback.ResultCallback;
import net.rentarex.RequestParams;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Sends real ApiCalls requests through HttpManager (OkHttp, Retrofit, RxJava, BaseObserver) to a
 * local server and checks what the caller's ResultCallback receives.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiCallsTest {

    private MockWebServer server;
    private String oldBaseUrl;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PrefsStore.init(app);
        PrefsStore.getInstance().saveToken("token-123", "");

        server = new MockWebServer();
        server.start();
        // Kept so that tearDown can restore the static URL for other tests in the same JVM.
        oldBaseUrl = ApiCalls.baseUrl;
        // The mock server's root URL, with the port that start() chose, so ApiCalls paths append
        // to it.
        ApiCalls.baseUrl = server.url("/").toString();
        // The base URL and the token are read when the client is built.
        HttpManager.reset();
    }

    @After
    public void tearDown() throws Exception {
        // Shuts the server down so its port and threads do not outlive the test.
        server.shutdown();
        ApiCalls.baseUrl = oldBaseUrl;
    }

    @Test
    public void callbackGetsSuccessFor20000AndFailureOtherwiseWithTokenHeader() throws Exception {
        // Replies are served in queue order: the first call gets code 20000 and the second gets
        // 50314.
        server.enqueue(new MockResponse().setBody(
                "{\"code\":20000,\"msg\":\"ok\",\"data\":{\"list\":[{\"date\":\"2024-05-01\",\"orderNum\":\"2\"}]}}"));
        server.enqueue(new MockResponse().setBody("{\"code\":50314,\"msg\":\"手慢了\",\"data\":null}"));

        Recorder success = new Recorder();
        ApiCalls.getOrderStatistics(RuntimeEnvironment.getApplication(), statisticsBody(), success);
        // Waits up to 10 seconds and returns null when no request came, which the assert then
        // reports.
        RecordedRequest first = server.takeRequest(10, TimeUnit.SECONDS);
        assertNotNull("no request reached the server", first);
        assertEquals("POST", first.getMethod());
        assertEquals("/bzy/api/attendatt/getOrderEverydayInfo", first.getPath());
        // The token travels as the raw Authorization value, with no scheme prefix.
        assertEquals("token-123", first.getHeader("Authorization"));
        // The JSON body shows that RequestParams serialised the ArrayMap entries.
        JSONObject sent = new JSONObject(first.getBody().readUtf8());
        assertEquals("2024-05-01", sent.getString("startTime"));
        assertEquals("2024-05-31", sent.getString("endTime"));
        // A request reaching the server does not mean the callback ran, so the main looper is
        // pumped first.
        waitFor(success);
        assertNotNull("onSuccess not called", success.result);
        assertNull(success.message);
        assertEquals("2", success.result.getJSONObject("data").getJSONArray("list")
                .getJSONObject(0).getString("orderNum"));

        Recorder failure = new Recorder();
        // A second call with a fresh Recorder, so fields from the first outcome cannot leak in.
        ApiCalls.getOrderStatistics(RuntimeEnvironment.getApplication(), statisticsBody(), failure);
        RecordedRequest second = server.takeRequest(10, TimeUnit.SECONDS);
        assertNotNull("no second request reached the server", second);
        assertEquals("token-123", second.getHeader("Authorization"));
        waitFor(failure);
        assertNull("onSuccess called for a failure code", failure.result);
        // The server's code and msg reach onFailure unchanged.
        assertEquals(50314, failure.code);
        assertEquals("手慢了", failure.message);
    }

    private static okhttp3.RequestBody statisticsBody() {
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("startTime", "2024-05-01");
        params.put("endTime", "2024-05-31");
        return new RequestParams(params).getRequestBody();
    }

    /** Results arrive on the main thread, so its queue is run until the callback fires. */
    private static void waitFor(Recorder recorder) throws InterruptedException {
        // A 10-second deadline, so a missing callback fails the test instead of hanging it.
        long end = System.currentTimeMillis() + 10000;
        while (!recorder.called && System.currentTimeMillis() < end) {
            // Runs the main looper's pending tasks; the sleep leaves the network thread time to
            // post the result.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("callback not called", recorder.called);
    }

    /**
     * Either method sets called, so waitFor stops on both outcomes; the fields of the path not
     * taken keep their defaults, null and 0.
     */
    private static class Recorder implements ResultCallback {
        boolean called;
        JSONObject result;
        int code;
        String message;

        @Override
        public void onSuccess(JSONObject result) {
            called = true;
            this.result = result;
        }

        @Override
        public void onFailure(int code, String message) {
            called = true;
            this.code = code;
            this.message = message;
        }
    }
}
