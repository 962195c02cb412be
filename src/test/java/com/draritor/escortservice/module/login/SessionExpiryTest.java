/*
 * Checks that once the server has expired the stored access token, the next authenticated call
 * sends the user to LoginActivity with a toast. That call is made by opening the mine tab, and
 * afterwards PrefsStore must be signed out with an empty token.
 */
package com.draritor.escortservice.module.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.util.PrefsStore;
import launcher.AppDriver;

@RunWith(RobolectricTestRunner.class)
public class SessionExpiryTest {
    @Test
    public void aCallAnswered31000ClearsTheSessionAndOpensTheLoginScreen() {
        AppDriver app = new AppDriver().loginHome("13800000001");
        // Only the server side is expired; PrefsStore still holds the token, so the app can learn
        // of the expiry only from a reply.
        app.server.expire(PrefsStore.getInstance().getAccessToken());
        app.click("rb_mine").until(() -> app.activity() instanceof LoginActivity);   // the tab loads the order counts
        assertTrue(app.activity() instanceof LoginActivity);
        assertEquals("您的账号登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
        assertFalse(PrefsStore.getInstance().isLogin());
        assertEquals("", PrefsStore.getInstance().getAccessToken());
    }
}
