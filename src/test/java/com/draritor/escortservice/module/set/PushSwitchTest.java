/*
 * Walks from the home screen to settings, checks that the open choice starts checked, then
 * switches push off and asks JPushInterface whether push is stopped. It then goes back and opens
 * settings again, so that the screen is built anew, checks that the close choice was kept, and
 * switches push back on. The first visit must set push off, because the second visit expects the
 * close choice to be checked.
 */
package com.draritor.escortservice.module.set;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.RadioButton;

import com.draritor.escortservice.module.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.jpush.android.api.JPushInterface;
import launcher.AppDriver;

/** J-SET-1: push notifications are switched off and on, and the setting shows what the push service keeps. */
@RunWith(RobolectricTestRunner.class)
public class PushSwitchTest {
    @Test
    public void pushIsStoppedAndResumed() {
        AppDriver app = new AppDriver().start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // The settings entry sits on the Mine tab, so the tab is tapped first.
        app.click("rb_mine").click("tv_set");
        assertTrue(app.<RadioButton>view("rb_open").isChecked());
        app.click("rb_close");
        assertTrue(JPushInterface.isPushStopped(app.activity()));

        // Going back and reopening builds a new settings screen, so the checked button comes from
        // stored state rather than from the tap just made.
        app.back().click("tv_set");
        assertTrue(app.<RadioButton>view("rb_close").isChecked());
        app.click("rb_open");
        assertFalse(JPushInterface.isPushStopped(app.activity()));
    }
}
