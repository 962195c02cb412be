/*
 * Opens the order chat for BZY20240005 and then finds that conversation in the Messages tab by the
 * customer's name. In the opened chat, the test reports the user: it picks a reason from the
 * dialog, types a description and submits. The stub server must record the reported user's id, the
 * report type and the text.
 */
package com.draritor.escortservice.module.main.message;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIC2CChatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import launcher.AppDriver;

/** J-MSG-1: the Messages tab lists the IM conversations; a chat user is reported to the server. */
@RunWith(RobolectricTestRunner.class)
public class ChatReportTest {
    @Test
    public void aConversationOpensItsChatWhereTheUserIsReported() {
        AppDriver app = new AppDriver().loginHome("13800000001").click("rb_order");
        // Opening and leaving the order's chat is what gives the Messages tab a conversation to
        // click next.
        app.clickInRow("BZY20240005", "tv_order_message").back();   // a chat with the order's customer

        app.click("rb_message").click("\"郑小姐\"");
        assertEquals(TUIC2CChatActivity.class, app.activity().getClass());
        app.click("\"举报\"");
        // Item 2 of the list, counted from 0, is the reason the server is expected to record as
        // type "3".
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);   // 诈骗信息
        // The description field is the platform's android.R.id.edit, passed as a string of its id.
        app.type(String.valueOf(android.R.id.edit), "要求站外转账").click("\"提交\"")
                .until(() -> "举报成功".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals("举报成功", ShadowToast.getTextOfLatestToast());
        assertEquals("U3005", app.server.lastReport("reportedId"));
        assertEquals("3", app.server.lastReport("reportType"));
        assertEquals("要求站外转账", app.server.lastReport("content"));
    }
}
