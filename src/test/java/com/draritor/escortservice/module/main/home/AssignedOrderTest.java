/*
 * Works on an order that is assigned to the signed-in worker on the new-orders tab. Accepting
 * takes two confirmations, sets the server's status to B3 and moves the row to the pager's second
 * page. Abandoning sets the status back to B1 and removes the row from the new-orders adapter.
 * State is checked both on the stub server and in the app's views.
 */
package com.draritor.escortservice.module.main.home;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.draritor.escortservice.bean.OrderBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import launcher.AppDriver;

/** J-ORD-2, J-ORD-3: accept or abandon an order assigned to me. */
@RunWith(RobolectricTestRunner.class)
public class AssignedOrderTest {
    @Test
    public void acceptedOrderMovesToTheOrdersWaitingToStart() {
        AppDriver app = new AppDriver().loginHome("13800000001");
        app.clickInRow("BZY20240003", "tv_confirm");
        assertEquals("是否接单", app.text("dialog_txt"));
        // The first 确定 answers the confirm dialog; the second closes the reminder that the accept
        // brought up.
        app.click("\"确定\"").until(() -> app.has("\"接单提醒\"")).click("\"确定\"");

        assertEquals("B3", app.server.order("O2003", "status"));
        // The pager switches to page 1, which is the list that now holds the accepted order.
        assertEquals(1, app.<ViewPager>view("home_pager").getCurrentItem());
        app.inRow("BZY20240003", "tv_arrive");   // now a row of "待开始订单"
        assertEquals("科室：消化内科", app.<TextView>inRow("BZY20240003", "tv_order_office").getText().toString());
        assertEquals("收件人：周先生", app.<TextView>inRow("BZY20240003", "tv_order_receiver").getText().toString());
    }

    @Test
    public void abandonedOrderLeavesMyNewOrders() {
        AppDriver app = new AppDriver().loginHome("13800000001");
        app.clickInRow("BZY20240004", "tv_cancel");
        assertEquals("是否放弃订单", app.text("dialog_txt"));
        // The test waits on the server rather than on the view, because the list only refreshes
        // after the server has answered.
        app.click("\"确定\"").until(() -> "B1".equals(app.server.order("O2004", "status")));

        assertEquals("B1", app.server.order("O2004", "status"));   // open to other workers again
        RecyclerView newOrders = app.view("rv_home_page");
        // The adapter's data is matched by order id, not by code, and the wait covers the list
        // reloading after the abandon.
        app.until(() -> ((ReceiveAdapter) newOrders.getAdapter()).getData().stream().map(OrderBean::getId).noneMatch("O2004"::equals));
        assertEquals(0, ((ReceiveAdapter) newOrders.getAdapter()).getData().stream().map(OrderBean::getId).filter("O2004"::equals).count());
    }
}
