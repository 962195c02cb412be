/*
 * Grabs open orders from the new-orders tab. A successful grab sets the order's status to B3 and
 * its att to the signed-in worker's id. A grab that the server has already given to another worker
 * ends in the dialog checked below, and the order keeps that worker.
 */
package com.draritor.escortservice.module.main.home;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import launcher.AppDriver;

/** J-ORD-4: grab an open order; when another worker was first, the app says so. */
@RunWith(RobolectricTestRunner.class)
public class GrabOrderTest {
    @Test
    public void grabbedOrderIsMine() {
        AppDriver app = new AppDriver().loginHome("13800000001");
        app.clickInRow("BZY20240001", "tv_receive");
        assertEquals("是否接受订单", app.text("dialog_txt"));
        app.click("\"确定\"").until(() -> app.has("\"接单提醒\"")).click("\"确定\"");

        assertEquals("B3", app.server.order("O2001", "status"));
        assertEquals("A1001", app.server.order("O2001", "att"));
        app.inRow("BZY20240001", "tv_arrive");   // among the orders waiting to start
    }

    @Test
    public void secondGrabOfTheSameOrderIsTooSlow() {
        AppDriver app = new AppDriver().loginHome("13800000001");
        // The row must show its grab button before the server's state changes under it, so the
        // app's list still offers an order that is already taken.
        app.inRow("BZY20240002", "tv_receive");
        app.server.grabbedBy("13800000002", "O2002");   // another worker's grab gets there first

        app.clickInRow("BZY20240002", "tv_receive").click("\"确定\"").until(() -> app.has("\"手慢了，继续加油\""));
        assertEquals("手慢了，继续加油", app.text("dialog_txt"));
        // The other worker's id stays, so the late grab changed nothing on the server.
        assertEquals("A1002", app.server.order("O2002", "att"));
    }
}
