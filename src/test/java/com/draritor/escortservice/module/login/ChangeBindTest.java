/*
 * Changes the bound phone in two SMS-verified steps: first a code sent to the current number, then
 * a code sent to the new number. Each code is requested after a slider captcha. Afterwards the
 * server holds an account under the new number and none under the old one.
 */
package com.draritor.escortservice.module.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.util.CountdownTimer;
import launcher.AppDriver;

@RunWith(RobolectricTestRunner.class)
public class ChangeBindTest {
    @Test
    public void theOldPhonesCodeThenTheNewPhonesCodeChangeTheBoundPhone() {
        AppDriver app = new AppDriver().loginHome("13800000002");
        app.click("rb_mine").click("iv_compile").click("tv_phone");
        assertEquals("13800000002", app.text("tv_phone"));
        assertTrue(app.has("\"当前绑定手机号：\""));
        app.click("tv_change");
        // one SMS code per 30 s: the person waits out the login's countdown, and later step 2's
        app.until(() -> CountdownTimer.getInstance().getRemainingSeconds() == 30).click("tv_code").solveCaptcha(0);
        // The code is read back from the fake server's record of sent SMS rather than from a
        // message.
        app.type("et_code", app.server.smsCode("13800000002")).click("tv_confirm");
        assertTrue(app.activity() instanceof ChangeBindThreeActivity);

        app.until(() -> CountdownTimer.getInstance().getRemainingSeconds() == 30);
        // On the third screen the code button shows its idle label again, so step 2 can request a
        // fresh code.
        assertEquals("获取验证码", app.text("tv_code"));
        app.type("et_phone", "13900000002").click("tv_code").solveCaptcha(0);
        app.type("et_code", app.server.smsCode("13900000002")).click("tv_confirm");
        // The toast is read right after confirming, so the rebind completes without a further
        // wait.
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        assertTrue(app.server.hasAccount("13900000002"));
        assertFalse(app.server.hasAccount("13800000002"));
    }
}
