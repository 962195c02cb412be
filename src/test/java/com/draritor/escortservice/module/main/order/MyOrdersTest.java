/*
 * Checks the my-orders screen, a ViewPager of OrderFragment pages with one page per status tab,
 * each holding a RecyclerView with an OrderAdapter. The list and codes helpers read whichever page
 * is shown through the pager's FragmentPagerAdapter, so after each swipe they read the next tab.
 * The first test walks all four tabs, whose counts are 9, 5, 2 and 2. The others check that the
 * tab still loads after the activity is recreated, and that a pull-to-refresh while signed out
 * comes to an end.
 */
package com.draritor.escortservice.module.main.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.draritor.escortservice.R;
import com.draritor.escortservice.bean.OrderBean;
import com.draritor.escortservice.module.main.MainActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import launcher.AppDriver;

/** J-ORD-7: my orders by status tab (all, in progress, done, cancelled). */
@RunWith(RobolectricTestRunner.class)
public class MyOrdersTest {
    @Test
    public void eachTabListsItsOrders() {
        AppDriver app = new AppDriver().loginHome("13800000001").click("rb_order");
        // codes returns an empty list until the fragment's adapter is set, so the wait can begin
        // before the list exists.
        app.until(() -> codes(app).size() == 9);
        assertEquals(9, codes(app).size());   // all, newest first
        assertEquals("BZY20240005", codes(app).get(0));
        assertFalse(app.inRow("BZY20240005", "tv_order_payment").isShown());   // no advance bill
        OrderAdapter adapter = (OrderAdapter) list(app).getAdapter();
        // One holder is bound first to the refunded order and then to row 0, the way RecyclerView
        // reuses rows. Any visibility set for the refunded row must therefore be undone for the
        // in-progress one.
        BaseViewHolder holder = adapter.createViewHolder(list(app), adapter.getItemViewType(0));
        adapter.bindViewHolder(holder, codes(app).indexOf("BZY20240013"));   // a row that showed the refunded order...
        adapter.bindViewHolder(holder, 0);   // ...reused for the one in progress
        assertEquals(View.VISIBLE, holder.getView(R.id.tv_order_time).getVisibility());

        // Each swipe moves the pager on by one tab, and waiting for the new count tells the test
        // that the next page's data has arrived.
        app.swipe("order_pager").until(() -> codes(app).size() == 5);
        assertEquals(Arrays.asList("BZY20240005", "BZY20240006", "BZY20240007", "BZY20240008", "BZY20240009"), codes(app));
        assertEquals("等待用户确认收货", app.<TextView>inRow("BZY20240008", "tv_order_hint").getText().toString());

        app.swipe("order_pager").until(() -> codes(app).size() == 2);
        assertEquals(Arrays.asList("BZY20240010", "BZY20240011"), codes(app));
        assertEquals("已完成", app.<TextView>inRow("BZY20240011", "tv_order_hint").getText().toString());

        // The test waits on a code rather than a count, because this tab also has two rows, the
        // same count the previous tab ended on.
        app.swipe("order_pager").until(() -> codes(app).contains("BZY20240013"));
        assertEquals(Arrays.asList("BZY20240012", "BZY20240013"), codes(app));
        assertEquals("已退款", app.<TextView>inRow("BZY20240013", "tv_order_hint").getText().toString());
    }

    @Test
    public void theTabOpensAfterTheScreenIsRecreatedWithOnlyHomeAdded() {
        // The activity is recreated before the tab is opened, so only the home page existed at
        // that point; the order tab must still be created afterwards.
        AppDriver app = new AppDriver().loginHome("13800000001").recreate().click("rb_order");   // as after a rotation
        app.until(() -> codes(app).size() == 9);
        assertEquals(9, codes(app).size());
    }

    @Test
    public void aPullWhileSignedOutEndsItsRefresh() {
        AppDriver app = new AppDriver().start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).click("rb_order");
        app.until(() -> app.has("rv_order"));
        // Here the refresh layout is taken as the list's parent view rather than looked up by id.
        SmartRefreshLayout layout = (SmartRefreshLayout) list(app).getParent();
        layout.autoRefresh();
        app.settle(300);
        // A true return from the second autoRefresh is taken as the sign that the first refresh
        // had finished.
        assertTrue(layout.autoRefresh());   // a second pull starts: the first one ended
    }

    /** The list of the tab shown. */
    private static RecyclerView list(AppDriver app) {
        ViewPager pager = app.view("order_pager");
        // The page is taken from the adapter at the current index, and its view must already
        // exist, since getView returns null before the view is created.
        OrderFragment page = (OrderFragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
        return page.getView().findViewById(R.id.rv_order);
    }

    /** The order codes listed on the tab shown. */
    private static List<String> codes(AppDriver app) {
        RecyclerView list = list(app);
        // An empty list is returned instead of null while the adapter is unset, so callers can
        // call size and contains before anything has loaded.
        if (list.getAdapter() == null) return Arrays.asList();
        return ((OrderAdapter) list.getAdapter()).getData().stream().map(OrderBean::getOrderCode).collect(Collectors.toList());
    }
}
