/*
 * Logs out from the settings with the confirm button. It checks that the server no longer accepts
 * the old token, that the login screen is in front, and that the stored login flag and access
 * token are cleared.
 */
package com.draritor.escortservice.module.set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.draritor.escortservice.module.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.util.PrefsStore;
import launcher.AppDriver;

@RunWith(RobolectricTestRunner.class)
public class LogoutTest {
    @Test
    public void loggingOutFromSettingsEndsTheSessionAndShowsTheLoginScreen() {
        AppDriver app = new AppDriver().loginHome("13800000001");
        // The token is kept before logout so the server can be asked about it afterwards.
        String token = PrefsStore.getInstance().getAccessToken();
        app.click("rb_mine").click("tv_set").click("tv_logout").click("right_button")
                .until(() -> !app.server.signedIn(token));
        assertTrue(app.activity() instanceof LoginActivity);
        assertFalse(PrefsStore.getInstance().isLogin());
        assertEquals("", PrefsStore.getInstance().getAccessToken());
        assertFalse(app.server.signedIn(token));   // later calls with the old session are refused
    }
}
