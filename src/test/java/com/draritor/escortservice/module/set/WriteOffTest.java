/*
 * Logs in and then starts WriteOffActivity by intent. It taps tv_write and then the dialog's
 * right_button, and waits for the login screen. It then checks the success toast, that PrefsStore
 * no longer reports a login, and that the server dropped the account.
 */
package com.draritor.escortservice.module.set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import com.draritor.escortservice.module.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.util.PrefsStore;
import launcher.AppDriver;

@RunWith(RobolectricTestRunner.class)
public class WriteOffTest {
    @Test
    public void confirmingDeletesTheAccountAndShowsTheLoginScreen() {
        AppDriver app = new AppDriver().loginHome("13800000004");
        // nothing in the app opens this screen: started directly
        app.start(new Intent(app.activity(), WriteOffActivity.class));
        // until returns once LoginActivity is on top, or after its 40 s limit; in that second case
        // the assertions below fail instead.
        app.click("tv_write").click("right_button").until(() -> app.activity() instanceof LoginActivity);
        assertEquals("注销成功", ShadowToast.getTextOfLatestToast());
        assertFalse(PrefsStore.getInstance().isLogin());
        assertFalse(app.server.hasAccount("13800000004"));
    }
}
