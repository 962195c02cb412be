/*
 * Moves the account's 12.5 red-packet balance into the wallet, then checks that the transfer can't
 * be repeated once the balance is zero.
 */
package com.draritor.escortservice.module.invite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import launcher.AppDriver;

/** J-INV-2: the red-packet money moves to the wallet; an empty red packet is refused. */
@RunWith(RobolectricTestRunner.class)
public class RedEnvelopeTest {
    @Test
    public void theRedPacketMovesToTheWalletOnce() {
        AppDriver app = new AppDriver().loginHome("13800000001").click("rb_mine").click("tv_invite").click("tv_withdraw");
        app.until(() -> app.text("tv_money").equals("12.5"));
        assertTrue(app.has("\"红包余额：\""));
        app.click("tv_withdraw").click("\"确定\"").until(() -> "转入成功，可前往我的钱包提现".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals("转入成功，可前往我的钱包提现", ShadowToast.getTextOfLatestToast());
        // The red-packet balance drops to 0 only after the page reloads it from the server.
        app.until(() -> app.text("tv_money").equals("0"));
        // 532.50 is 520.00 plus the 12.5 moved, so the server added the red packet once and stores
        // it with two decimals.
        assertEquals("532.50", app.server.user("13800000001", "_balance"));
        app.click("tv_withdraw");
        // With a zero balance the refusal comes as a toast straight away, with no confirm dialog,
        // unlike the first tap.
        assertEquals("累计金额为0，无法转入", ShadowToast.getTextOfLatestToast());
    }
}
