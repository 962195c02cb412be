/*
 * Both tests go from the wallet to the withdraw screen. The first opens that screen's right-hand
 * link to the withdrawal list, waits for its two rows, and checks that each review-state row shows
 * its own negative amount. The second waits for the withdraw info, stops the server, opens the
 * list and checks that a failed load-more leaves the layout able to pull again.
 */
package com.draritor.escortservice.module.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import launcher.AppDriver;

/** J-WAL-7: 提现明细 lists the withdrawals with their review state. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawRecordTest {
    @Test
    public void listsWithdrawalsWithTheirState() {
        AppDriver app = new AppDriver().loginHome("13800000001").click("rb_mine").click("tv_wallet");
        // tv_withdraw is tapped only once the balance is there; tv_right on the withdraw screen
        // then opens the list.
        app.until(() -> app.text("tv_balance").startsWith("¥")).click("tv_withdraw").click("tv_right");
        RecyclerView list = app.view("rv_record");
        app.until(() -> list.getAdapter().getItemCount() == 2);
        // inRow finds the row by its state text, so each amount is tied to its own state whatever
        // the row order.
        assertEquals("-50.00", app.<android.widget.TextView>inRow("审核未通过", "tv_money").getText().toString());
        assertEquals("-100.00", app.<android.widget.TextView>inRow("已到账", "tv_money").getText().toString());
    }

    @Test
    public void aFailedLoadMoreCanBePulledAgain() {
        AppDriver app = new AppDriver().loginHome("13800000001").click("rb_mine").click("tv_wallet");
        app.until(() -> app.text("tv_balance").startsWith("¥")).click("tv_withdraw");
        // A hint starting with 账户余额 shows the withdraw info has loaded; stopping the server any
        // earlier would make that request fail as well.
        app.until(() -> String.valueOf(app.<android.widget.EditText>view("et_brokerage").getHint()).startsWith("账户余额"));
        app.server.stop();   // the records can't be loaded
        app.click("tv_right").until(() -> "网络连接超时".equals(ShadowToast.getTextOfLatestToast()));
        SmartRefreshLayout layout = app.view("smartRefresh");
        assertTrue(layout.autoLoadMore());   // pulled up at the end of the list: fails
        assertTrue(app.loadsMoreAgain(layout));   // its footer was closed
    }
}
