/*
 * The withdraw helper logs in, opens the wallet, waits for the balance and the withdraw info,
 * enters an amount, submits, types the PIN on the keypad and confirms. The tests check three
 * things for such a withdrawal: a successful one with its fee and its effect on the balance and
 * the records, a refusal over the balance, and that nothing is filled or submitted when the
 * withdraw info failed to load. A last test opens WithdrawActivity with isBank "0" and follows the
 * bind link to the bank form.
 */
package com.draritor.escortservice.module.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.draritor.escortservice.R;
import com.draritor.escortservice.module.binding.BindingBankActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import launcher.AppDriver;

/** J-WAL-6: withdraw to the bound card with the pay password. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawTest {
    /**
     * Both waits come before typing, because the amount field and the submit need the wallet and
     * withdraw info already loaded.
     */
    private static AppDriver withdraw(String amount) {
        AppDriver app = new AppDriver().loginHome("13800000001").click("rb_mine").click("tv_wallet");
        app.until(() -> app.text("tv_balance").startsWith("¥")).click("tv_withdraw");
        app.until(() -> String.valueOf(app.<android.widget.EditText>view("et_brokerage").getHint()).startsWith("账户余额"));
        // tv_submit brings up the PIN keypad; the six keys are tapped by their labels, then
        // tv_confirm sends the request.
        return app.type("et_brokerage", amount).click("tv_submit").keypad("123456").click("tv_confirm");
    }

    @Test
    public void withdrawsAndTheBalanceAndRecordsChange() {
        AppDriver app = withdraw("100");
        app.until(() -> app.activity() instanceof WithdrawSucceedActivity);
        assertEquals("提现金额：100.00元", app.text("tv_money"));
        // The fee is 1% of the amount: 1% of 100.00 is 1.00, and 100.00 − 1.00 = 99.00 is the
        // amount actually paid out.
        assertEquals("手续费(1%)：1.00元", app.text("tv_service_charge"));
        assertEquals("实际提现金额：99.00元", app.text("tv_practical_money"));
        // Back returns to the wallet, which reloads. 520.00 − 100.00 = 420.00, so the whole
        // amount, not the 99.00 paid out, leaves the balance.
        app.back().until(() -> app.text("tv_balance").equals("¥420.00"));
        assertEquals("¥420.00", app.text("tv_balance"));
        // Child 0 is the first row laid out, which the assertions expect to be the newest record.
        android.view.View newest = app.<androidx.recyclerview.widget.RecyclerView>view("rv_record").getChildAt(0);
        assertEquals("提现", ((android.widget.TextView) newest.findViewById(R.id.tv_content)).getText().toString());
        assertEquals("-100.00元", ((android.widget.TextView) newest.findViewById(R.id.tv_money)).getText().toString());
        // The server's stored balance is checked as well, so the figure on screen is not the only
        // proof.
        assertEquals("420.00", app.server.user("13800000001", "_balance"));
    }

    @Test
    public void anAmountOverTheBalanceIsRefused() {
        // 600 exceeds the balance of 520.00, so the request is refused.
        AppDriver app = withdraw("600");
        app.until(() -> "可提现余额不足".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("可提现余额不足", ShadowToast.getTextOfLatestToast());
        assertTrue(app.activity() instanceof WithdrawActivity);
        assertTrue(app.has("\"提现到银行卡\"") && app.has("\"佣金：\""));
        // The balance is unchanged on the server after the refusal.
        assertEquals("520.00", app.server.user("13800000001", "_balance"));
    }

    @Test
    public void withoutTheWithdrawInfoNothingIsFilledOrSubmitted() {
        AppDriver app = new AppDriver().loginHome("13800000001").click("rb_mine").click("tv_wallet");
        app.until(() -> app.text("tv_balance").startsWith("¥"));
        app.server.stop();   // the withdraw info can't be loaded
        app.click("tv_withdraw").click("tv_all_brokerage");
        // With no withdraw info, the all-amount tap has nothing to fill in.
        assertEquals("", app.text("et_brokerage"));
        app.type("et_brokerage", "100").click("tv_submit");
        assertEquals("未获取到提现信息，请稍后", ShadowToast.getTextOfLatestToast());
        assertTrue(app.activity() instanceof WithdrawActivity);
        // Without the withdraw info, the submit shows a toast and no keypad opens.
        assertFalse(app.has("numbers_gridView"));   // no PIN popup
    }

    @Test
    public void withoutACardTheBindLinkOpensTheBankForm() {
        // This account's screen is opened directly, with the extra WalletActivity would pass.
        AppDriver app = new AppDriver().loginHome("13800000002");
        // as WalletActivity starts it with the wallet's isBank
        app.start(new Intent(RuntimeEnvironment.getApplication(), WithdrawActivity.class).putExtra("isBank", "0"));
        // Submitting with isBank "0" shows a prompt whose 去绑定 text is tapped by its label.
        app.click("tv_submit").click("\"去绑定\"");
        assertTrue(app.activity() instanceof BindingBankActivity);
        assertTrue(app.view("cl_add_bank").isShown());
    }
}
