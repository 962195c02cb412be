/*
 * Opens the chat from an order's message button and checks the IM activity's intent: chatType must
 * be 1, chatId the customer's id and chatName the customer's name.
 */
package com.draritor.escortservice.module.main.order;

import static org.junit.Assert.assertEquals;

import com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIC2CChatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import launcher.AppDriver;

/** J-ORD-12: chat with the order's customer in the IM kit. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {
    @Test
    public void messageButtonOpensTheChatWithTheCustomer() {
        AppDriver app = new AppDriver().loginHome("13800000001").click("rb_order");
        app.clickInRow("BZY20240005", "tv_order_message");

        assertEquals(TUIC2CChatActivity.class, app.activity().getClass());
        // The default of 0 makes a missing chatType fail the check rather than pass it.
        assertEquals(1, app.activity().getIntent().getIntExtra("chatType", 0));
        assertEquals("U3005", app.activity().getIntent().getStringExtra("chatId"));
        assertEquals("郑小姐", app.activity().getIntent().getStringExtra("chatName"));
    }
}
