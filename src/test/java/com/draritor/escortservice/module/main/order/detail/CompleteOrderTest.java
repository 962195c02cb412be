/*
 * Opens an order's detail from the my-orders tab and checks its fields and layout. It then
 * completes the order through a confirm dialog, after which the state label must read as completed
 * and the server's status must be C1. A second test shows that an order without shipping info is
 * refused with a toast and keeps status B3.
 */
package com.draritor.escortservice.module.main.order.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import launcher.AppDriver;

/** J-ORD-8: order detail, and completing the order. */
@RunWith(RobolectricTestRunner.class)
public class CompleteOrderTest {
    @Test
    public void detailShowsTheOrderAndCompletesIt() {
        AppDriver app = new AppDriver().loginHome("13800000001").click("rb_order");
        app.clickInRow("BZY20240007", null).until(() -> "BZY20240007".equals(app.text("tv_order_oid")));
        assertEquals("中日友好医院", app.text("tv_appointment_hospital"));
        assertEquals("半程陪诊", app.text("tv_order_type"));
        assertEquals("进行中", app.text("tv_state"));
        assertTrue(app.has("\"服务类型：\"") && app.has("\"订单编号：\""));
        // The views' bounds are compared: the insurance card's bottom must lie above the order
        // card's top, so any overlap fails the check.
        assertTrue(app.view("rl_insurance").getBottom() < app.view("cl_order").getTop());   // the insurance card above, not under, 订单信息

        app.click("tv_completed");
        assertEquals("确定已完成订单", app.text("dialog_txt"));
        // The state label only changes after the server has answered, which is why there is a
        // wait.
        app.click("\"确定\"").until(() -> "已完成".equals(app.text("tv_state")));
        assertEquals("C1", app.server.order("O2007", "status"));
    }

    @Test
    public void reportDeliveryIsNotCompletedBeforeItsShippingInfo() {
        AppDriver app = new AppDriver().loginHome("13800000001").click("rb_order");
        app.clickInRow("BZY20240006", null).until(() -> "BZY20240006".equals(app.text("tv_order_oid")));
        app.click("tv_completed");
        // No dialog appears here: the toast comes straight from tv_completed, and the server's
        // status stays B3.
        assertEquals("请先填写寄件信息", ShadowToast.getTextOfLatestToast());
        assertEquals("B3", app.server.order("O2006", "status"));
    }
}
