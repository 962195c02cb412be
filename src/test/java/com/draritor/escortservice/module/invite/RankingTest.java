/*
 * Opens the commission withdrawal ranking from the red-packet page's winners line. The first test
 * checks the order of the rows and the money format. The second stops the server before opening
 * the ranking, so its load fails, then checks that load-more can be triggered again because the
 * failed load closed its footer.
 */
package com.draritor.escortservice.module.invite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import launcher.AppDriver;

/** J-INV-3: the commission withdrawal ranking, opened from the red packet's winners line. */
@RunWith(RobolectricTestRunner.class)
public class RankingTest {
    @Test
    public void ranksByWithdrawnCommission() {
        AppDriver app = new AppDriver().loginHome("13800000001").click("rb_mine").click("tv_invite").click("tv_withdraw");
        app.until(() -> app.has("tv_content")).click("tv_content");

        assertEquals(RankingActivity.class, app.activity().getClass());
        assertEquals("", app.<TextView>inRow("李强", "tv_rank").getText().toString());   // first: the medal
        assertEquals("50.00元", app.<TextView>inRow("李强", "tv_money").getText().toString());
        // Amounts show two decimals and 元, and the larger withdrawal is ranked above the smaller.
        assertEquals("24.00元", app.<TextView>inRow("张敏", "tv_money").getText().toString());
    }

    @Test
    public void aFailedLoadMoreEnds() {
        AppDriver app = new AppDriver().loginHome("13800000001").click("rb_mine").click("tv_invite").click("tv_withdraw");
        // settle(500) lets the red-packet page's own requests finish before the server stops, so
        // only the ranking load fails.
        app.until(() -> app.has("tv_content")).settle(500);
        app.server.stop();   // the ranking can't be loaded
        app.click("tv_content");
        assertEquals(RankingActivity.class, app.activity().getClass());
        SmartRefreshLayout layout = app.view("smartRefresh");
        // The extra settle gives the failed first load time to end before load-more is pulled.
        app.settle(1000);
        assertTrue(layout.autoLoadMore());   // pulled up at the end of the list: fails
        assertTrue(app.loadsMoreAgain(layout));   // its footer was closed
    }
}
