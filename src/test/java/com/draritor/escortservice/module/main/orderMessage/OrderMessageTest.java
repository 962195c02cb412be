/*
 * Walks the message centre from the mine tab. An order update row opens the order detail for that
 * order's id, and a payment row on the period tab opens the arrival notice with the order number
 * and income. A service reminder offers viewing the order or leaving it for later. Each step
 * checks both the screen class and the data the screen was started with.
 */
package com.draritor.escortservice.module.main.orderMessage;

import static org.junit.Assert.assertEquals;

import com.draritor.escortservice.module.main.order.detail.OrderdetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import launcher.AppDriver;

/** J-MSG-2: order and bill updates, each opening what it is about. */
@RunWith(RobolectricTestRunner.class)
public class OrderMessageTest {
    @Test
    public void anOrderUpdateOpensTheOrderAndAPaymentOpensItsNotice() {
        AppDriver app = new AppDriver().loginHome("13800000001").click("rb_mine").click("tv_message").click("cl_order");
        app.clickInRow("新的指派订单", null);
        assertEquals(OrderdetailActivity.class, app.activity().getClass());
        assertEquals("O2003", app.activity().getIntent().getStringExtra("orderId"));

        // The two backs leave the order detail and the order list, which returns to the message
        // centre so the period tab can be opened.
        app.back().back().click("cl_period").clickInRow("到账通知", null);
        assertEquals(ArrivalNoticeActivity.class, app.activity().getClass());
        assertEquals("订单编号：BZY20240010", app.text("tv_oid"));
        assertEquals("本次收入¥200.00\n将在0-3天内到账，请注意查收", app.text("tv_state"));

        // 服务提醒 (skip type 3): 查看订单 opens that order, 稍后处理 closes the screen
        app.back().back().click("cl_order").clickInRow("服务提醒", null).click("tv_select");
        assertEquals(OrderdetailActivity.class, app.activity().getClass());
        assertEquals("O2005", app.activity().getIntent().getStringExtra("orderId"));
        app.back().click("tv_wait");
        assertEquals(OrderMessageActivity.class, app.activity().getClass());
    }
}
