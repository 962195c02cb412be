/*
 * Opens the rules page from the mine tab and the privacy policy from settings, without signing in.
 * Each must land on the in-app H5 screen with its title, the expected URL and a page that mentions
 * the title. The two URLs are built on different bases, ApiCalls.downloadUrl and ApiCalls.baseUrl,
 * so each one is pinned exactly.
 */
package com.draritor.escortservice.module.main.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.draritor.escortservice.module.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import api.ApiCalls;
import launcher.AppDriver;

/** J-MSG-5: the rules and the agreements open in the in-app H5 screen. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {
    @Test
    public void rulesAndAgreementsOpenTheirPages() {
        AppDriver app = new AppDriver().start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        app.click("rb_mine").click("tv_rule");
        assertTrue(app.has("\"规则与协议\""));
        // The doubled && is part of the expected URL, so the loaded URL must contain it exactly as
        // written.
        assertEquals(ApiCalls.downloadUrl + "agreement/index?title=规则与协议&&source=21", shadowOf(app.webView()).getLastLoadedUrl());
        assertTrue(app.webPage().contains("规则与协议"));

        // After going back to the mine tab, the privacy page is reached through tv_set rather than
        // from the mine tab directly.
        app.back().click("tv_set").click("tv_privacy");
        assertTrue(app.has("\"隐私政策\""));
        assertEquals(ApiCalls.baseUrl + "agreement/index?title=隐私政策&&source=21", shadowOf(app.webView()).getLastLoadedUrl());
        assertTrue(app.webPage().contains("隐私政策"));
    }
}
