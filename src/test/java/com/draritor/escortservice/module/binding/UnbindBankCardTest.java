/*
 * Unbinds the first account's card with the pay-password keypad. A shared helper drives the flow
 * as far as the result screen's tv_state text. One test expects success, which means an emptied
 * _bank field, the add-card form, and a prompt to bind a card before withdrawing. The other test
 * expects a wrong PIN to leave the stored card in place.
 */
package com.draritor.escortservice.module.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.draritor.escortservice.module.wallet.WalletActivity;

import launcher.AppDriver;

/** J-WAL-5: 解除绑定 with the pay password. */
@RunWith(RobolectricTestRunner.class)
public class UnbindBankCardTest {
    /**
     * The helper returns as soon as tv_state exists, so both callers read the verdict from the
     * same result screen whatever PIN they pass. The success test shows that 123456 is the
     * account's correct PIN.
     */
    private static AppDriver unbind(String pin) {
        AppDriver app = new AppDriver().loginHome("13800000001").click("rb_mine").click("tv_wallet");
        app.until(() -> app.text("tv_balance").startsWith("¥")).click("tv_right").until(() -> app.has("tv_unbundle"));
        app.click("tv_unbundle").click("\"确定\"").keypad(pin).click("tv_confirm");
        return app.until(() -> app.has("tv_state"));
    }

    @Test
    public void unbindsAndShowsTheForm() {
        AppDriver app = unbind("123456");
        assertEquals("解绑成功", app.text("tv_state"));
        app.click("rl_ds");
        assertTrue(app.view("cl_add_bank").isShown());
        // The empty _bank field means the server dropped the card itself, not just the screen's
        // copy of it.
        assertEquals("", app.server.user("13800000001", "_bank"));
        // back in the wallet, 提现 now asks to bind a card first
        app.back();
        assertTrue(app.activity() instanceof WalletActivity);
        app.click("tv_withdraw");
        assertTrue(app.has("\"您还未绑定银行卡，请先绑定银行卡\""));
    }

    @Test
    public void aWrongPinIsRefused() {
        AppDriver app = unbind("111111");
        assertEquals("交易密码错误", app.text("tv_state"));
        // The same card number is still stored after the refused PIN, so a failed check clears
        // nothing on the server.
        assertTrue(app.server.user("13800000001", "_bank").contains("6225880112345678"));
    }
}
