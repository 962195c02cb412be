/*
 * Opens the login screen, enters a phone number, asks for a code and drags the slider 40 px short
 * of the hole. The test then checks the failure text, that a new puzzle is enabled, and that the
 * server holds no SMS code. An exact drag then makes the server issue a code and turns tv_code
 * into a countdown. Another tap during the countdown opens no captcha, so the top window has no
 * sb_captcha.
 */
package com.draritor.escortservice.view.captcha;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.draritor.escortservice.R;
import com.draritor.escortservice.module.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import launcher.AppDriver;

@RunWith(RobolectricTestRunner.class)
public class CaptchaTest {
    @Test
    public void aWrongPositionGetsANewPuzzleAndTheRightOneSendsTheCodeAndStartsTheCountdown() {
        AppDriver app = new AppDriver().start(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        app.type("et_phone", "13800000002").click("tv_code").solveCaptcha(-40);
        assertEquals("验证失败，请重试", app.text("tv_captcha_state"));
        assertTrue(app.view("sb_captcha").isEnabled());   // a new puzzle to try
        // No code on the server proves that the failed drag sent nothing.
        assertNull(app.server.smsCode("13800000002"));

        app.solveCaptcha(0);
        assertNotNull(app.server.smsCode("13800000002"));
        // The actual text is the assertion's message, so a failure shows what tv_code displayed.
        assertTrue(app.text("tv_code"), app.text("tv_code").matches("\\d+秒后可获取"));
        app.click("tv_code");   // no new code while the countdown runs
        assertNull(app.top().findViewById(R.id.sb_captcha));
    }
}
