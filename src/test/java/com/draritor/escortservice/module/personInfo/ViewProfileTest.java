/*
 * Opens the profile from the mine tab's edit button. It checks the name, phone and certification
 * status loaded from the server, plus the labels and the visible change entry.
 */
package com.draritor.escortservice.module.personInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import launcher.AppDriver;

/** J-PROF-1: the mine tab's edit button opens the profile, loaded from the server. */
@RunWith(RobolectricTestRunner.class)
public class ViewProfileTest {
    @Test
    public void profileShowsTheCertifiedAccount() {
        AppDriver app = new AppDriver().loginHome("13800000001").click("rb_mine").click("iv_compile");
        // The profile loads in the background, so the test waits for the name before checking the
        // rest.
        app.until(() -> app.text("tv_name").equals("张敏"));
        assertTrue(app.activity() instanceof PersonActivity);
        assertEquals("13800000001", app.text("tv_phone"));
        // trim allows for spaces around the status text.
        assertEquals("已认证", app.text("tv_attestation").trim());
        assertTrue(app.has("\"姓名：\"") && app.has("\"手机号\"") && app.has("\"认证状态\""));
        assertTrue(app.view("rl_change").isShown());   // only a certified account may change its data
    }
}
