/*
 * Sets a pay password from the wallet for an account that has none, entering it twice. It then
 * changes the password from account security by entering the current one and a new one twice. Each
 * stage ends by checking the toast, the screen returned to and the password stored on the server.
 */
package com.draritor.escortservice.module.set;

import static org.junit.Assert.assertEquals;

import com.draritor.escortservice.module.wallet.WalletActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import launcher.AppDriver;

/** J-SEC-1: the wallet asks for a pay password to be set; 账号与安全 changes it with the current one. */
@RunWith(RobolectricTestRunner.class)
public class PayPasswordTest {
    @Test
    public void setFromTheWalletThenChangeFromAccountSecurity() {
        AppDriver app = new AppDriver().loginHome("13800000003").click("rb_mine").click("tv_wallet");
        // With no pay password set, tv_right asks to set one, and 确定 opens the keypad.
        app.until(() -> app.text("tv_balance").startsWith("¥")).click("tv_right").click("\"确定\"");
        assertEquals("请设置6位数字交易密码", app.text("tv_password_tips"));
        app.keypad("246810").click("tv_confirm");
        assertEquals("请再次输入交易密码", app.text("tv_password_tips"));
        app.keypad("246810").click("tv_confirm").until(() -> app.activity() instanceof WalletActivity);
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        assertEquals("246810", app.server.user("13800000003", "_payPassword"));

        app.back().click("tv_set").click("tv_account");
        // a tap before the screen has loaded the wallet info only reloads it: tap again
        for (int i = 0; i < 20 && !(app.activity() instanceof ChangePasswordActivity); i++) app.click("tv_change_password");
        assertEquals("请输入当前交易密码", app.text("tv_password_tips"));
        // The current password is checked first, and the tip switches to asking for a new one only
        // when it matched.
        app.keypad("246810").click("tv_confirm").until(() -> app.text("tv_password_tips").equals("请设置6位数字交易密码"));
        app.keypad("135790").click("tv_confirm").keypad("135790").click("tv_confirm");
        app.until(() -> app.activity() instanceof SetAccountActivity);
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        assertEquals("135790", app.server.user("13800000003", "_payPassword"));
    }
}
