/*
 * Starts the native notice page directly with a notice id extra, then checks that the title and
 * content fetched for that id fill its text views.
 */
package com.draritor.escortservice.module.main.orderMessage.notice;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import launcher.AppDriver;

/** J-MSG-3b: the native notice page, started with the notice's id (nothing in the app starts it). */
@RunWith(RobolectricTestRunner.class)
public class NoticeDetailTest {
    @Test
    public void showsTheNotice() {
        AppDriver app = new AppDriver().start(new Intent(RuntimeEnvironment.getApplication(), NoticeDetActivity.class).putExtra("noticeId", "N2"));
        // The notice loads in the background, so checking before the title is non-empty would read
        // blank text.
        app.until(() -> !app.text("tv_title").isEmpty());

        assertEquals("春节期间接单安排", app.text("tv_title"));
        assertEquals("春节期间订单服务费上浮 20%。", app.text("tv_content"));
    }
}
