/*
 * Waits on the Mine tab until the all-orders counter shows 9, then keeps the today and month
 * counters as shown there. It opens order statistics and waits for its daily list to reach seven
 * rows. It then checks that the three counters match Mine's, that their three labels are shown,
 * and that one row shows today's date as yyyy-MM-dd.
 */
package com.draritor.escortservice.module.statistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import launcher.AppDriver;

/** J-STAT-1: the order counters on Mine and 订单统计 with its daily list (the last 7 days). */
@RunWith(RobolectricTestRunner.class)
public class OrderStatisticsTest {
    @Test
    public void showsCountsAndTheDailyList() {
        AppDriver app = new AppDriver().loginHome("13800000001").click("rb_mine");
        // Counters fill after the Mine request answers, so the test waits on the text instead of
        // reading it at once.
        app.until(() -> app.text("tv_order_all").equals("9"));   // the orders taken, less those not started
        // Today and month depend on where the current clock falls, so they are captured here and
        // only compared for equality later.
        String today = app.text("tv_order_today"), month = app.text("tv_order_month");
        app.click("tv_order_statistics");
        RecyclerView list = app.view("rv_order");
        // The adapter fills after a request, so the row count is awaited rather than read right
        // after the click.
        app.until(() -> list.getAdapter().getItemCount() == 7);
        assertEquals("9", app.text("tv_order_all"));
        assertEquals(today, app.text("tv_order_today"));
        assertEquals(month, app.text("tv_order_month"));
        assertTrue(app.has("\"今日订单\"") && app.has("\"本月订单\"") && app.has("\"全部订单\""));
        String date = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        // inRow waits and scrolls until a row shows the date, then returns that row's tv_time, so
        // a missing row fails before the equality check.
        assertEquals(date, app.<android.widget.TextView>inRow(date, "tv_time").getText().toString());
    }
}
