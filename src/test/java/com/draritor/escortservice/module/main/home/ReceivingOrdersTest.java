/*
 * Signs in a certified worker and checks the name on the home tab and the status and score on the
 * mine tab. It then toggles receiving with tv_stop on the home header. Each tap flips both the
 * label and the user's isWork on the stub server between "0" and "1".
 */
package com.draritor.escortservice.module.main.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import launcher.AppDriver;

/** J-HOME-0, J-HOME-1: the home and mine tabs show the user's status; the home header starts and stops receiving orders. */
@RunWith(RobolectricTestRunner.class)
public class ReceivingOrdersTest {
    @Test
    public void homeHeaderStopsAndStartsReceivingOrders() {
        AppDriver app = new AppDriver().loginHome("13800000001");
        assertEquals("张敏", app.text("tv_name"));
        // The label is waited for because it follows the user info that is fetched after sign-in.
        app.until(() -> "停止接单".equals(app.text("tv_stop")));   // certified and receiving (isWork "0")
        app.click("rb_mine");
        assertEquals("认证通过", app.text("tv_state"));
        assertTrue(app.view("tv_score").isShown());
        assertEquals("综合评价：3.7", app.text("tv_score"));

        app.click("rb_home").click("tv_stop").until(() -> "开始接单".equals(app.text("tv_stop")));
        // Waiting on the label alone would not prove that the server saw the change, so isWork is
        // waited for as well.
        app.until(() -> "1".equals(app.server.user("13800000001", "isWork")));
        assertEquals("1", app.server.user("13800000001", "isWork"));

        app.click("tv_stop").until(() -> "停止接单".equals(app.text("tv_stop")));
        // The second tap must reverse the first on both sides, bringing the label and isWork back
        // to the starting state.
        app.until(() -> "0".equals(app.server.user("13800000001", "isWork")));
        assertEquals("0", app.server.user("13800000001", "isWork"));
    }
}
