/*
 * Logs in, opens the wallet and waits until the balance shows a ¥ amount. It then checks the
 * balance, the pending and total income figures, the pending label, and that the 红包转入 record shows
 * +24.00元 in its amount field.
 */
package com.draritor.escortservice.module.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import launcher.AppDriver;

/** J-WAL-1: Mine → 我的钱包 shows the balance, the pending and total income and the latest records. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {
    @Test
    public void showsBalanceIncomeAndRecentRecords() {
        AppDriver app = new AppDriver().loginHome("13800000001").click("rb_mine").click("tv_wallet");
        // The ¥ prefix marks the wallet request as answered; the exact figures are only checked
        // after it.
        app.until(() -> app.text("tv_balance").startsWith("¥"));
        assertEquals("¥520.00", app.text("tv_balance"));
        assertEquals("¥580.00", app.text("tv_deposit_money"));   // the orders in service, not yet paid out
        assertTrue(app.has("\"待结算：\""));
        assertEquals("累计收入：¥524.00", app.text("tv_total_income"));
        assertEquals("+24.00元", app.<android.widget.TextView>inRow("红包转入", "tv_money").getText().toString());
    }
}
