/*
 * Opens the certified escort's change form from the mine tab. The first test adds a hospital and a
 * life photo, edits the introduction and checks the saved fields on the server. The second
 * switches the service region and checks that reopening the form preselects the saved city among
 * its province's cities.
 */
package com.draritor.escortservice.module.personInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.widget.GridView;

import com.draritor.escortservice.R;
import com.github.gzuliyujiang.wheelview.widget.WheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import launcher.AppDriver;

/** J-PROF-5: a certified escort changes the familiar hospitals and adds a life photo. */
@RunWith(RobolectricTestRunner.class)
public class ChangeInfoTest {
    @Test
    public void changedHospitalsAndPhotosAreSaved() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        AppDriver app = new AppDriver().gallery("life.png").loginHome("13800000001").click("rb_mine").click("tv_authentication");
        // The form is filled from the server, and waiting for the city makes sure the hospital
        // picker belongs to the saved city.
        app.until(() -> app.text("tv_city").equals("北京市"));
        // the city's hospitals load in the background: reopen the picker until it lists them
        app.until(() -> {
            if (app.click("tv_select").has("\"中日友好医院\"")) return true;
            app.click("tv_cancel");
            return false;
        });
        app.click("\"中日友好医院\"").click("tv_confirm");

        GridView life = app.view("gv_photo");   // the seeded life photo, then the add button
        // The add button is the grid's last child, after the existing photos.
        life.getChildAt(life.getChildCount() - 1).findViewById(R.id.iv_upload).performClick();
        // One existing photo, plus the new one, plus the add cell gives a count of 3.
        app.settle(500).pickPhotos(1).until(() -> life.getCount() == 3);
        assertTrue(app.has("\"个人简介\""));
        app.type("et_personal", "擅长老年患者陪诊").click("tv_submit").until(() -> !(app.activity() instanceof ChangeInfoActivity));

        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals("h103", app.server.user("13800000001", "workHos"));
        // The saved life pictures are comma separated: the existing one and the new upload.
        assertEquals(2, app.server.user("13800000001", "lifePic").split(",").length);
        assertEquals("擅长老年患者陪诊", app.server.user("13800000001", "introduction"));
    }

    @Test
    public void aChangedServiceCityIsOfferedWhenTheFormOpensAgain() {
        AppDriver app = new AppDriver().loginHome("13800000001").click("rb_mine").click("tv_authentication");
        app.until(() -> app.click("tv_province").has("wheelview"));   // once the regions have loaded
        app.<WheelView>view("wheelview").setValue(2);   // 广东省, and its first city 广州市
        app.click("tv_confirm").click("tv_city").click("tv_confirm");
        app.until(() -> {
            if (app.click("tv_select").has("\"中山大学附属第一医院\"")) return true;
            app.click("tv_cancel");
            return false;
        });
        // Submitting closes the form and returns to the mine tab, where tv_authentication opens
        // the form again.
        app.click("\"中山大学附属第一医院\"").click("tv_confirm").click("tv_submit").until(() -> !(app.activity() instanceof ChangeInfoActivity));

        app.click("tv_authentication").until(() -> app.text("tv_city").equals("广州市"));
        // Opening and cancelling the province picker only waits for the regions to load, and the
        // saved province stays selected.
        app.until(() -> app.click("tv_province").has("wheelview")).click("tv_cancel");
        assertEquals("广州市", app.click("tv_city").<WheelView>view("wheelview").getCurrentItem());   // the saved province's cities
    }
}
