/*
 * Checks the version shown in the settings and in About, then submits feedback. An empty submit is
 * refused with a toast, while a filled one is stored on the server and closes the screen.
 */
package com.draritor.escortservice.module.set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.draritor.escortservice.module.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import launcher.AppDriver;

/** J-SET-2: the version in the settings and About, and feedback reaching the server. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {
    @Test
    public void showsTheVersionAndSendsFeedback() {
        AppDriver app = new AppDriver().loginHome("13800000001").click("rb_mine").click("tv_set");
        assertEquals("1.0.0", app.text("tv_version"));
        assertTrue(app.has("\"版本号：\""));
        app.click("tv_about");
        assertEquals("版本 V1.0.0", app.text("tv_version"));

        // The two backs leave About and the settings, returning to the screen that holds the
        // feedback entry.
        app.back().back().click("tv_feedback").click("tv_submit");
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        app.type("et_content", "希望增加夜间订单提醒").click("tv_submit")
                .until(() -> !"请输入反馈内容".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivity.class, app.activity().getClass());   // the feedback screen closed
        assertEquals("希望增加夜间订单提醒", app.server.lastFeedback("content"));
    }
}
