/*
 * Opens a bought course, checks its overall progress and one lesson's watched share, then opens
 * that lesson in the video H5 activity. The player URL must equal what ApiCalls.getVideoUrl builds
 * from the course id, video id and session token. A script is run on a finished page only when
 * that page is the player URL.
 */
package com.draritor.escortservice.module.main.study;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.draritor.escortservice.module.webH5.VideoH5Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import api.ApiCalls;
import app.setup.AppManager;
import launcher.AppDriver;

/** J-STUDY-2: a bought course shows its lessons and progress; a lesson opens in the course's H5 player. */
@RunWith(RobolectricTestRunner.class)
public class ViewCourseTest {
    @Test
    public void aLessonOpensThePlayerWithTheCourseAndToken() {
        AppDriver app = new AppDriver().loginHome("13800000001").click("rb_study").clickInRow("陪诊师职业技能基础", null);
        // The detail loads in the background, so the test waits for the progress text before
        // checking it.
        app.until(() -> app.text("tv_schedule").equals("28%"));
        assertEquals("28%", app.text("tv_schedule"));   // 420 of 1500 s watched
        assertEquals("已有3人通过", app.text("tv_num"));
        assertEquals("已观看25%", app.<TextView>inRow("第二课 沟通礼仪", "tv_play_time").getText().toString());   // 120 of 480 s
        app.clickInRow("第二课 沟通礼仪", null);
        assertTrue(app.activity() instanceof VideoH5Activity);
        String url = app.activity().getIntent().getStringExtra("url");
        assertEquals(ApiCalls.getVideoUrl("C1", "V2", AppManager.getInstance().getToken()), url);
        assertTrue(url.startsWith(app.server.baseUrl() + "course/video?&courseId=C1&videoId=V2&token=A1001."));

        android.webkit.WebView page = app.webView();
        // A finished load of some other page must run no script at all.
        shadowOf(page).getWebViewClient().onPageFinished(page, "https://example.com/news");   // a page a link led to
        assertNull(shadowOf(page).getLastEvaluatedJavascript());   // gets no token
        shadowOf(page).getWebViewClient().onPageFinished(page, url);
        assertTrue(shadowOf(page).getLastEvaluatedJavascript().startsWith("localStorage.setItem("));   // the player's page gets it
    }
}
