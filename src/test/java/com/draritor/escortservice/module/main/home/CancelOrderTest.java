/*
 * Cancels an accepted order from the waiting tab through two dialogs: a yes/no dialog, then one
 * showing the remaining cancellations with a reason field. An empty reason is refused with a
 * toast. A typed reason is stored with the order, whose status becomes D1.
 */
package com.draritor.escortservice.module.main.home;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import launcher.AppDriver;

/** J-ORD-5: cancel an accepted order with a reason, after the dialog with the cancellations left. */
@RunWith(RobolectricTestRunner.class)
public class CancelOrderTest {
    @Test
    public void acceptedOrderIsCancelledWithAReason() {
        AppDriver app = new AppDriver().loginHome("13800000001");
        app.click("\"待开始订单\"").clickInRow("BZY20240006", "tv_cancel");
        assertEquals("是否取消订单", app.text("dialog_txt"));
        // The second dialog is recognised by its et_content field, since both dialogs share
        // dialog_txt.
        app.click("\"确定\"").until(() -> app.has("et_content"));
        assertEquals("您本月还有3次取消订单机会\n确定要取消订单？", app.text("dialog_txt"));

        // The refusal is expected straight from the click, with no wait, and the dialog stays open
        // for the typing below.
        app.click("\"确定\"");   // no reason yet
        assertEquals("请输入取消原因", ShadowToast.getTextOfLatestToast());
        app.type("et_content", "患者临时改期").click("\"确定\"").until(() -> "D1".equals(app.server.order("O2006", "status")));

        assertEquals("D1", app.server.order("O2006", "status"));
        assertEquals("患者临时改期", app.server.order("O2006", "cancelReason"));
    }
}
