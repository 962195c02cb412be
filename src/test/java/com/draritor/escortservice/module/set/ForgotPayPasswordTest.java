/*
 * Goes from the wallet's PIN keypad through 忘记密码 to an SMS code check and a new pay password
 * entered twice. It ends on the bank binding screen with the password stored on the server.
 */
package com.draritor.escortservice.module.set;

import static org.junit.Assert.assertEquals;

import com.draritor.escortservice.module.binding.BindingBankActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.util.CountdownTimer;
import launcher.AppDriver;

/** J-SEC-2: 忘记密码 on the PIN keypad → SMS code → a new pay password. */
@RunWith(RobolectricTestRunner.class)
public class ForgotPayPasswordTest {
    @Test
    public void theSmsCodeLetsANewPasswordBeSet() {
        AppDriver app = new AppDriver().loginHome("13800000001").click("rb_mine").click("tv_wallet");
        // Waiting for tv_check makes sure the PIN keypad is up before 忘记密码 is tapped.
        app.until(() -> app.text("tv_balance").startsWith("¥")).click("tv_right").until(() -> app.has("tv_check"));
        app.click("tv_check").click("tv_fotgetpwd");
        // another code can be asked for once the login's countdown has run out
        app.until(() -> CountdownTimer.getInstance().getRemainingSeconds() == 30);
        // Asking for a code brings up a captcha first, and solveCaptcha(0) answers it.
        app.type("et_phone", "13800000001").click("tv_code").solveCaptcha(0);
        // The code is read back from the test server for this phone.
        app.type("et_code", app.server.smsCode("13800000001")).click("tv_confirm").until(() -> app.activity() instanceof ChangePasswordActivity);
        assertEquals("请设置6位数字交易密码", app.text("tv_password_tips"));
        app.keypad("112233").click("tv_confirm").keypad("112233").click("tv_confirm");
        app.until(() -> app.activity() instanceof BindingBankActivity);
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        assertEquals("112233", app.server.user("13800000001", "_payPassword"));
    }
}
