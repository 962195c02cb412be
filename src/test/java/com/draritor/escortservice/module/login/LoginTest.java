package com.draritor.escortservice.module.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.draritor.escortservice.module.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.util.PrefsStore;
import launcher.AppDriver;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    @Test
    public void smsCodeThroughTheCaptchaSignsIn() {
        AppDriver app = new AppDriver().login("13800000001");
        assertTrue(app.activity() instanceof MainActivity);
        assertTrue(PrefsStore.getInstance().isLogin());
        assertEquals("张敏", PrefsStore.getInstance().getUserInfo().getRealName());
    }
}
