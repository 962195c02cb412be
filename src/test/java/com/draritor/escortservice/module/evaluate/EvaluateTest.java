/*
 * Opens 我的评价 and checks the praise rate and the list against the fake server's three evaluations.
 * A second test stops the server so the first load fails. It then checks that the refresh layout
 * still lets load-more run again, rather than staying stuck in its loading state.
 */
package com.draritor.escortservice.module.evaluate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import launcher.AppDriver;

/** J-STAT-2: 我的评价 shows the praise rate and the customers' evaluations. */
@RunWith(RobolectricTestRunner.class)
public class EvaluateTest {
    @Test
    public void showsPraiseRateAndEvaluations() {
        AppDriver app = new AppDriver().loginHome("13800000001").click("rb_mine").click("tv_evaluate");
        RecyclerView list = app.view("rv_evaluate");
        // The adapter count is polled because the list fills in after the request returns, not
        // when the screen opens.
        app.until(() -> list.getAdapter().getItemCount() == 3);
        // 2 of 3 is 66.67 percent, and it is shown as 66, so the rate is truncated rather than
        // rounded.
        assertEquals("66", app.text("tv_feedback_rate"));   // 2 of 3 evaluations with 4 stars or more
        assertTrue(app.has("\"好评率：\""));
        assertEquals("蒋女士", app.<android.widget.TextView>inRow("非常耐心，全程陪同很专业", "tv_name").getText().toString());
    }

    @Test
    public void aFailedLoadMoreEnds() {
        AppDriver app = new AppDriver().loginHome("13800000001").click("rb_mine");
        app.server.stop();   // the evaluations can't be loaded
        // The timeout toast shows that the failed first load has reached its error handler before
        // the layout is inspected.
        app.click("tv_evaluate").until(() -> "网络连接超时".equals(ShadowToast.getTextOfLatestToast()));
        SmartRefreshLayout layout = app.view("smartRefresh");
        assertTrue(layout.autoLoadMore());   // pulled up at the end of the list: fails
        assertTrue(app.loadsMoreAgain(layout));   // its footer was closed
    }
}
