/*
 * Drives the sign-in screen end to end under Robolectric through AppDriver and its stub server.
 * The first test walks from the agreement and guide pages to the home screen and signs in with the
 * SMS code the server issued. The other two start LoginActivity directly and check what is refused
 * or reported as failed. Every test keeps the order phone, then captcha, then code, because the
 * code is read back from the server only after tv_code and the captcha have asked for one. Results
 * are read from PrefsStore and from the latest toast.
 */
package com.draritor.escortservice.module.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.draritor.escortservice.module.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.util.PrefsStore;
import launcher.AppDriver;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    @Test
    public void smsCodeThroughTheCaptchaSignsInAndReturnsHome() {
        AppDriver app = new AppDriver().launch();
        app.click("tv_agreement").click("tv_begin").swipe("in_viewpager").swipe("in_viewpager").click("tv_gohome");
        // The home screen is kept so that the wait after tv_login ends only when that same
        // activity is shown again, not on any screen that happens to come up.
        Object home = app.activity();
        app.click("\"去登录\"").type("et_phone", "13800000001").click("tv_code").solveCaptcha(0);
        app.type("et_code", app.server.smsCode("13800000001")).click("tv_login").until(() -> app.activity() == home);
        assertTrue(home instanceof MainActivity);
        assertTrue(PrefsStore.getInstance().isLogin());
        assertEquals("张敏", PrefsStore.getInstance().getUserInfo().getRealName());
    }

    @Test
    public void aWrongCodeOrAPhoneNotElevenDigitsIsRefused() {
        AppDriver app = new AppDriver().start(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        app.type("et_phone", "13800000001").click("tv_code").solveCaptcha(0);
        String code = app.server.smsCode("13800000001");
        // Picks a code that is sure to differ from the issued one: if the server issued 000000,
        // then 111111 is typed instead, so the wrong-code path is always taken.
        app.type("et_code", code.equals("000000") ? "111111" : "000000").click("tv_login")
                .until(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());

        // Typing the same valid code with a ten-digit phone isolates the phone-length check; no
        // wait follows, so the toast is expected straight from the click.
        app.type("et_phone", "1380000000").type("et_code", code).click("tv_login");
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        assertTrue(app.activity() instanceof LoginActivity);
        assertFalse(PrefsStore.getInstance().isLogin());
    }

    @Test
    public void aLoginReplyTheAppCannotReadOrADroppedConnectionIsReportedAsFailed() {
        AppDriver app = new AppDriver().start(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        app.type("et_phone", "13800000001").click("tv_code").solveCaptcha(0);
        app.type("et_code", app.server.smsCode("13800000001"));
        // The login endpoint now answers with a body that is not the reply the app reads, here an
        // HTML gateway page.
        app.server.garble("bzy/api/login/AttLogin", "<html>502 Bad Gateway</html>");
        app.click("tv_login").until(() -> ShadowToast.showedToast("请求失败"));
        assertTrue(ShadowToast.showedToast("请求失败"));
        // The reset makes the second wait see only a toast from the second failure, not the one
        // left over from the first.
        ShadowToast.reset();
        app.server.garble("bzy/api/login/AttLogin", "");   // the connection drops unanswered
        app.click("tv_login").until(() -> ShadowToast.showedToast("请求失败"));
        assertTrue(ShadowToast.showedToast("请求失败"));
        assertTrue(app.activity() instanceof LoginActivity);
    }
}
