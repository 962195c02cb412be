/*
 * Opens a platform notice from the message centre and checks that it lands in the general H5
 * activity on that notice's page.
 */
package com.draritor.escortservice.module.main.orderMessage.notice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.draritor.escortservice.module.webH5.GeneralH5Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import launcher.AppDriver;

/** J-MSG-3: platform notices, each opening its H5 page. */
@RunWith(RobolectricTestRunner.class)
public class NoticeTest {
    @Test
    public void aNoticeOpensItsPage() {
        AppDriver app = new AppDriver().loginHome("13800000001").click("rb_mine").click("tv_message").click("cl_platform");
        app.clickInRow("平台服务规范更新", null);

        assertEquals(GeneralH5Activity.class, app.activity().getClass());
        // The loaded URL is the test server's base URL plus the notice path and id, and the page
        // body must hold the text served for that id.
        assertEquals(app.server.baseUrl() + "h5/notice/index?noticeId=N1", shadowOf(app.webView()).getLastLoadedUrl());
        assertTrue(app.webPage().contains("自下月起，陪诊服务需全程佩戴工牌。"));
    }
}
