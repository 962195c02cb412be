/*
 * Exercises the home tab's new-orders list and its SmartRefreshLayout. The first page holds 20
 * rows, a load-more appends 2 rows from the second page, and a refresh returns to the first 20.
 * The second test stops the stub server during a load-more and restarts it on the same port. This
 * shows the failed request was ended, so a new load-more can start and fetch the second page.
 */
package com.draritor.escortservice.module.main.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import launcher.AppDriver;
import stub.server.EscortServer;

/** J-ORD-1: new orders page by page (refresh, load more), and the orders waiting to start. */
@RunWith(RobolectricTestRunner.class)
public class OrderListsTest {
    @Test
    public void newOrdersLoadPageByPageAndWaitingOrdersShowTheirActions() {
        AppDriver app = new AppDriver().loginHome("13800000001");
        RecyclerView newOrders = app.view("rv_home_page");   // the first tab, "新订单"
        SmartRefreshLayout layout = app.view("smartRefresh");
        app.inRow("BZY20240003", "tv_confirm");   // assigned to me: accept or abandon
        app.inRow("BZY20240001", "tv_receive");   // open: grab
        // The first page fills the adapter with 20 rows; the 22 below means exactly 2 rows were
        // appended, not that the list was reloaded.
        assertEquals(20, newOrders.getAdapter().getItemCount());

        layout.autoLoadMore();   // pulled up at the end of the list
        app.until(() -> newOrders.getAdapter().getItemCount() == 22);
        assertEquals(22, newOrders.getAdapter().getItemCount());
        app.inRow("BZY20240033", "tv_receive");   // the last of the second page

        layout.autoRefresh();   // pulled down at the top
        // Dropping back to 20 shows that a refresh replaces the list with the first page instead
        // of adding to it.
        app.until(() -> newOrders.getAdapter().getItemCount() == 20);
        assertEquals(20, newOrders.getAdapter().getItemCount());

        app.click("\"待开始订单\"");
        assertEquals(1, app.<androidx.viewpager.widget.ViewPager>view("home_pager").getCurrentItem());
        assertEquals("取消订单", app.<android.widget.TextView>inRow("BZY20240005", "tv_cancel").getText().toString());
        assertEquals("已到达", app.<android.widget.TextView>inRow("BZY20240006", "tv_arrive").getText().toString());
    }

    @Test
    public void aFailedLoadMoreEndsAndTheNextAsksForTheSamePage() {
        AppDriver app = new AppDriver().loginHome("13800000001");
        RecyclerView newOrders = app.view("rv_home_page");
        SmartRefreshLayout layout = app.view("smartRefresh");
        // The first row must be shown before the server goes away, so the first page was loaded
        // while the server was up.
        app.inRow("BZY20240001", null);
        app.server.stop();
        layout.autoLoadMore();
        // The settle lets the load-more run into its failure before the server comes back.
        app.settle(1000);
        // The same port is reused so the app's base URL still reaches the restarted server.
        EscortServer again = EscortServer.start(java.net.URI.create(app.server.baseUrl()).getPort());   // back, sessions kept
        assertTrue(layout.autoLoadMore());   // the failed one ended
        // A count of 22 matches the single load-more of the first test, so the retry fetched the
        // second page rather than a later one.
        app.until(() -> newOrders.getAdapter().getItemCount() == 22);
        assertEquals(22, newOrders.getAdapter().getItemCount());
        // The test stops the restarted server itself, since the test is what started it.
        again.stop();
    }
}
