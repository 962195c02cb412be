/*
 * Binds a bank card from the wallet's account page, then checks the success toast, the masked card
 * shown on the bound-card screen, and the full number stored by the server. Going back to the
 * wallet and tapping the account entry again must then open BindingBankActivity rather than the
 * empty form.
 */
package com.draritor.escortservice.module.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import com.draritor.escortservice.module.wallet.WalletActivity;

import launcher.AppDriver;

/** J-WAL-3: 我的账户 → 绑定账户 → the bank card form. */
@RunWith(RobolectricTestRunner.class)
public class BindBankCardTest {
    @Test
    public void bindsACardAndShowsItMasked() {
        AppDriver app = new AppDriver().loginHome("13800000002").click("rb_mine").click("tv_wallet");
        // The balance line starting with ¥ marks the wallet data as loaded, so the account entry
        // is tapped only after the wallet knows the current binding.
        app.until(() -> app.text("tv_balance").startsWith("¥")).click("tv_right").click("tv_bind_account");
        app.type("et_name", "李强").type("et_bank_name", "工商银行").type("et_bank_no", "6222021234567890123")
                .type("et_sub_branch", "上海漕河泾支行").click("tv_submit").until(() -> app.has("tv_bind_no"));
        assertEquals("银行卡绑定成功", ShadowToast.getTextOfLatestToast());
        assertEquals("工商银行", app.text("tv_bind_bank"));
        // The masking keeps the first four and last four of the 19 digits typed above (6222…0123),
        // with three fixed groups of asterisks in between.
        assertEquals("6222 **** **** 0123", app.text("tv_bind_no"));
        assertTrue(app.has("\"银行名称：\"") && app.has("\"银行卡号：\""));
        // The server keeps the unmasked number, so the masking happens only on display.
        assertTrue(app.server.user("13800000002", "_bank").contains("6222021234567890123"));
        // back in the wallet, 我的账户 now opens the bound card's screen
        app.back();
        assertTrue(app.activity() instanceof WalletActivity);
        app.click("tv_right").until(() -> app.has("tv_bind_no"));
        assertEquals(BindingBankActivity.class, app.activity().getClass());
    }
}
