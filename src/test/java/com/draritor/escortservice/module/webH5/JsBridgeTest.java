/*
 * js() takes the object the WebView registered as "android" and calls dispatch with a JSON payload
 * on its own thread. It waits for that thread, then settles so that work dispatch posted to the
 * main looper runs. The test asks for customer service and taps 呼叫, then checks the dial intent
 * that settle recorded among the outside starts, and closes the page. On the rule page it puts the
 * server's TLS socket factory as the HTTPS default so the image download can connect. It then
 * sends one SAVE without data and one with the poster URL, waits for a new toast and counts the
 * files in DCIM/Camera. The old factory is put back in finally.
 */
package com.draritor.escortservice.module.webH5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Environment;

import com.draritor.escortservice.module.main.MainActivity;
import com.draritor.escortservice.module.main.study.StudyDetActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import javax.net.ssl.HttpsURLConnection;

import app.util.JsBridge;
import launcher.AppDriver;

/** N-JS: the H5 pages' bridge (window.android): call customer service, save an image, close the page. */
@RunWith(RobolectricTestRunner.class)
public class JsBridgeTest {
    /** Calls the bridge as the page's JavaScript does: window.android.dispatch(json), on the WebView's own thread. */
    private static void js(AppDriver app, String payload) throws InterruptedException {
        JsBridge bridge = (JsBridge) shadowOf(app.webView()).getJavascriptInterface("android");
        // The call runs off the main thread, as page calls do. join makes sure dispatch has
        // returned before settle runs what it posted.
        Thread page = new Thread(() -> bridge.dispatch(payload));
        page.start();
        page.join();
        app.settle(500);
    }

    @Test
    public void thePageCallsServiceSavesAnImageAndCloses() throws Exception {
        // Both permissions are granted up front, so the dial and the file write get no prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppDriver app = new AppDriver().loginHome("13800000001").click("rb_study").clickInRow("陪诊师职业技能基础", null);
        app.clickInRow("第一课 陪诊服务流程", null);
        assertEquals(VideoH5Activity.class, app.activity().getClass());
        js(app, "{\"type\":\"CONTACT_CUSTOMER_SERVICE\"}");
        app.click("\"呼叫\"");
        // The dial intent leaves the app's package, so settle adds it to started instead of
        // starting it; the last one is the newest.
        assertEquals("tel:010000000000", app.started.get(app.started.size() - 1).getDataString());
        js(app, "{\"type\":\"PAGE_CLOSE\"}");
        // PAGE_CLOSE finishes the H5 screen and settle uncovers the course screen under it.
        assertEquals(StudyDetActivity.class, app.activity().getClass());

        app.back().click("rb_mine").click("tv_rule");
        javax.net.ssl.SSLSocketFactory trusted = HttpsURLConnection.getDefaultSSLSocketFactory();
        HttpsURLConnection.setDefaultSSLSocketFactory(app.server.tls().getSocketFactory());   // the device trusts the server
        // The toast count is taken before the saves, so the wait below only ends on a toast shown
        // after them.
        int toasts = ShadowToast.shownToastCount();
        File camera = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
        // The folder may not exist before the first save, so a missing folder counts as zero
        // files.
        int before = camera.exists() ? camera.listFiles().length : 0;
        try {
            js(app, "{\"type\":\"SAVE\"}");   // no data: nothing to save
            js(app, "{\"type\":\"SAVE\",\"data\":{\"url\":\"" + app.server.httpsBaseUrl() + "files/poster.png\"}}");
            app.until(() -> ShadowToast.shownToastCount() > toasts);   // saved in the background
        } finally {
            // The previous default is restored even if the wait throws, because the default
            // factory is shared by the whole JVM.
            HttpsURLConnection.setDefaultSSLSocketFactory(trusted);
        }
        assertEquals("图片保存成功！", ShadowToast.getTextOfLatestToast());
        assertEquals(before + 1, camera.listFiles().length);
        js(app, "{\"type\":\"PAGE_CLOSE\"}");
        // Closing the rule page leaves the home screen on top.
        assertEquals(MainActivity.class, app.activity().getClass());
    }
}
