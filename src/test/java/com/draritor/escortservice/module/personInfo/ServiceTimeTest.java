/*
 * Sets the daily hours on the service time screen and saves them, then checks the stored work
 * time, the work type and the mine tab's summary. A second test makes the save call return an HTML
 * page and expects an error toast with the old hours kept.
 */
package com.draritor.escortservice.module.personInfo;

import static org.junit.Assert.assertEquals;

import com.github.gzuliyujiang.wheelview.widget.WheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import launcher.AppDriver;

/** J-PROF-6: the daily service hours and the work days are saved and shown on the mine tab. */
@RunWith(RobolectricTestRunner.class)
public class ServiceTimeTest {
    @Test
    public void savedHoursShowOnTheMineTab() {
        AppDriver app = new AppDriver().loginHome("13800000001").click("rb_mine").click("cl_time");
        app.<WheelView>view("wheel1").setValue(9);   // 9:00 to 18:30
        app.<WheelView>view("wheel3").setValue(18);
        app.<WheelView>view("wheel4").setValue(30);
        // rb_three chooses the weekend days, which are stored as work type 30 and shown as 每周六周日.
        app.click("rb_three").click("tv_right").until(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("9:00--18:30", app.server.user("13800000001", "workTime"));
        assertEquals("30", app.server.user("13800000001", "workType"));

        app.back().until(() -> app.text("tv_time").equals("每周六周日 9:00--18:30"));
        assertEquals("每周六周日 9:00--18:30", app.text("tv_time"));
    }

    @Test
    public void aFailedSaveIsReported() {
        AppDriver app = new AppDriver().loginHome("13800000001").click("rb_mine").click("cl_time");
        // The save endpoint now answers with a page that is not the expected response, so the app
        // reports 请求失败.
        app.server.garble("bzy/api/attendatt/setWorkTime", "<html>502 Bad Gateway</html>");
        app.click("tv_right").until(() -> "请求失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("请求失败", ShadowToast.getTextOfLatestToast());
        assertEquals("8:00--17:30", app.server.user("13800000001", "workTime"));
    }
}
