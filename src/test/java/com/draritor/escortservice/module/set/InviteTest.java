/*
 * Opens the invitation screen from the mine tab and checks the invited count, total reward and
 * ranking rows, then opens and closes the rules and the share sheet. A second test stops the
 * server so the ranking load fails. It then checks that a later load-more still runs once the
 * failed one has ended its footer.
 */
package com.draritor.escortservice.module.set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import launcher.AppDriver;

/** J-INV-1: invitation progress, the ranking, the rules and sharing the invitation. */
@RunWith(RobolectricTestRunner.class)
public class InviteTest {
    @Test
    public void showsProgressRankingRulesAndShares() {
        AppDriver app = new AppDriver().loginHome("13800000001").click("rb_mine").click("tv_invite");
        // The screen loads in the background, and the invited count appears once its data is in.
        app.until(() -> app.text("tv_num").equals("已邀请3位好友"));
        assertEquals("累计奖励：36.5元", app.text("tv_money"));
        assertEquals("50.00元", app.<TextView>inRow("李强", "tv_money").getText().toString());
        assertEquals("24.00元", app.<TextView>inRow("张敏", "tv_money").getText().toString());

        app.click("tv_rule").click("tv_rule_confirm");
        assertFalse(app.has("tv_rule_confirm"));
        app.click("tv_share");
        assertTrue(app.has("tv_share_friend"));
        app.click("tv_share_friend").until(() -> !app.has("tv_share_friend"));   // closes once the share info is in
        assertFalse(app.has("tv_share_friend"));
    }

    @Test
    public void aFailedLoadMoreOfTheRankingEnds() {
        AppDriver app = new AppDriver().loginHome("13800000001").click("rb_mine");
        // With the server stopped, the first ranking request times out and shows the timeout
        // toast.
        app.server.stop();   // the ranking can't be loaded
        app.click("tv_invite").until(() -> "网络连接超时".equals(ShadowToast.getTextOfLatestToast()));
        SmartRefreshLayout layout = app.view("smartRefresh");
        assertTrue(layout.autoLoadMore());   // pulled up at the end of the list: fails
        assertTrue(app.loadsMoreAgain(layout));   // its footer was closed
    }
}
