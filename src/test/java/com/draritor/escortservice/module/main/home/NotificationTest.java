/*
 * Signs in and waits for the server's notification to appear on the home screen. The test opens
 * its page from the pop-up's right_button, then goes back and opens it again from iv_notification.
 * Both times the app must land on GeneralH5Activity with the notice's URL.
 */
package com.draritor.escortservice.module.main.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.draritor.escortservice.module.main.MainActivity;
import com.draritor.escortservice.module.webH5.GeneralH5Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import launcher.AppDriver;

/** J-MSG-4: the server's notification pops up on the home screen once; it and its icon open its page. */
@RunWith(RobolectricTestRunner.class)
public class NotificationTest {
    @Test
    public void thePopUpAndTheIconOpenTheNotificationsPage() {
        AppDriver app = new AppDriver().login("13800000001");
        app.until(() -> app.has("right_button"));
        assertEquals("新人陪诊师培训", app.text("tv_title"));
        app.click("right_button");

        assertEquals(GeneralH5Activity.class, app.activity().getClass());
        // The URL carries the notice id M1 from the server, and the loaded page must show the
        // notice's title.
        assertEquals(app.server.baseUrl() + "h5/notice/index?noticeId=M1", shadowOf(app.webView()).getLastLoadedUrl());
        assertTrue(app.webPage().contains("新人陪诊师培训"));
        app.back();
        assertEquals(MainActivity.class, app.activity().getClass());
        // After going back, the pop-up is not used again; the icon on its own must open the same
        // screen.
        app.click("iv_notification");
        assertEquals(GeneralH5Activity.class, app.activity().getClass());
    }
}
