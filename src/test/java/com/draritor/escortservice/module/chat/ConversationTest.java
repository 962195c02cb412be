/*
 * Opens the chat screen directly by intent for two targets, one with a running order and one with
 * a finished order. Only the finished one may show the can't-chat notice. The test then drives the
 * report form twice, first with no reason picked and then with one, and finally reads the report
 * the fake server received.
 */
package com.draritor.escortservice.module.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import launcher.AppDriver;

/** J-MSG-6: the chat page shows whether the order still allows chatting, and reports the user. */
@RunWith(RobolectricTestRunner.class)
public class ConversationTest {
    @Test
    public void anEndedOrderBarsTheChatAndTheUserIsReportedWithAReason() {
        AppDriver app = new AppDriver().loginHome("13800000001");
        app.start(new Intent(app.activity(), MyConversationActivity.class).putExtra("targetId", "U3005"));   // order running
        // Waiting for tv_keep to hide keeps the assert below from passing merely because the
        // notice hasn't been drawn yet.
        app.until(() -> !app.view("tv_keep").isShown());   // the order status is in
        assertFalse(app.view("tv_unable_to_chat").isShown());
        // Going back first means the second target gets a fresh chat screen, not the first
        // target's screen reused.
        app.back().start(new Intent(app.activity(), MyConversationActivity.class).putExtra("targetId", "U3010"));   // order done
        app.until(() -> app.view("tv_unable_to_chat").isShown());
        assertTrue(app.view("tv_unable_to_chat").isShown());

        app.click("tv_right").click("tv_submit");
        // Submitting with no type picked is refused by the form itself, with a toast.
        assertEquals("请选中举报类型", ShadowToast.getTextOfLatestToast());
        app.clickInRow("谩骂攻击", null).type("et_content", "辱骂陪诊师").click("tv_submit")
                .until(() -> "举报成功".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals("举报成功", ShadowToast.getTextOfLatestToast());
        assertEquals("U3010", app.server.lastReport("reportedId"));
        // The picked reason reaches the server as reportType 7, and sysType 1 is sent alongside
        // it.
        assertEquals("7", app.server.lastReport("reportType"));
        assertEquals("1", app.server.lastReport("sysType"));
    }
}
