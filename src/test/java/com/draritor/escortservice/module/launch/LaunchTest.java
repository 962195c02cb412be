/*
 * Checks the first-run path: the consent screen, accepting the privacy dialog, the welcome pager,
 * then the main screen. A second launch goes straight to the main screen, so the consent is kept
 * across AppDriver instances. Refusing the privacy dialog ends the app instead.
 */
package com.draritor.escortservice.module.launch;

import static org.junit.Assert.assertTrue;

import android.view.View;

import com.draritor.escortservice.module.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import launcher.AppDriver;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    @Test
    public void firstLaunchGoesThroughConsentAndWelcomeThenLaterLaunchesGoHome() {
        AppDriver app = new AppDriver().launch();
        assertTrue(app.activity() instanceof ConsentActivity);
        app.click("tv_agreement");              // the privacy dialog
        app.click("tv_begin");
        assertTrue(app.activity() instanceof WelcomeActivity);
        // The go-home button stays hidden until the pager reaches its last page, which takes the
        // two swipes below.
        assertTrue(app.view("tv_gohome").getVisibility() != View.VISIBLE);
        app.swipe("in_viewpager").swipe("in_viewpager").click("tv_gohome");
        assertTrue(app.activity() instanceof MainActivity);

        AppDriver later = new AppDriver().launch();
        assertTrue(later.activity() instanceof MainActivity);
    }

    @Test
    public void refusingThePrivacyDialogClosesTheApp() {
        AppDriver app = new AppDriver().launch();
        app.click("tv_cancel");
        // Either the app has closed entirely or its activity is finishing, since both count as
        // closing it.
        assertTrue(app.closed() || app.activity().isFinishing());
    }
}
