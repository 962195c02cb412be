/*
 * Drives the certification form against the test server. openForm grants the camera and media
 * permissions, logs in and waits for the form. chooseHospital walks the province, city and
 * hospital pickers, polling because the regions and hospitals load in the background. The tests
 * cover a full submit with four uploads, the required-field marks and first-missing toast, a
 * server that sends the worker to study, and reopening a failed review with the saved city
 * preselected.
 */
package com.draritor.escortservice.module.personInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.GridView;
import android.widget.TextView;

import com.draritor.escortservice.R;
import com.github.gzuliyujiang.wheelview.widget.WheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import launcher.AppDriver;

/** J-PROF-3: a new escort submits the certification data, passes the face check and waits for review. */
@RunWith(RobolectricTestRunner.class)
public class CertificationTest {
    @Test
    public void submittedDataGoesToReviewAfterTheFaceCheck() {
        AppDriver app = openForm("13800000004");
        app.click("iv_head").pickPhotos(1);
        app.click("iv_sfz_z").click("\"拍照\"").click("iv_sfz_f").click("\"拍照\"");   // the ID card camera
        app.type("et_name", "赵磊").type("et_ID_card", "110101199003072316").type("et_phone", "13800000004")
                .click("rb_man").click("rb_yes");
        chooseHospital(app, 0, "北京协和医院");   // 北京市
        GridView reports = app.view("gv_report");
        reports.getChildAt(0).findViewById(R.id.iv_upload).performClick();   // add a checkup report
        // After the pick the grid grows from the add cell alone to the report plus the add cell,
        // so a count of 2 means the report arrived.
        app.settle(500).pickPhotos(1).until(() -> reports.getCount() == 2);

        app.click("tv_submit").until(() -> !(app.activity() instanceof AuthenticationActivity));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals("1", app.server.user("13800000004", "authenStatus"));   // under review
        assertEquals("h101", app.server.user("13800000004", "workHos"));
        assertEquals(4, app.server.uploads());   // head, both sides of the ID card, the report
        assertTrue(app.server.user("13800000004", "cardBackPic").startsWith(app.server.baseUrl()));
    }

    @Test
    public void requiredFieldsAreMarkedAndTheFirstMissingOneNamed() {
        AppDriver app = openForm("13800000004");
        Spanned head = (Spanned) app.<TextView>view("tv1").getText();   // "*头像"
        // The head label's leading asterisk must carry a red ForegroundColorSpan, and the first
        // span covering character 0 is the one read.
        assertEquals(app.activity().getColor(R.color.red), head.getSpans(0, 1, ForegroundColorSpan.class)[0].getForegroundColor());
        app.click("tv_submit");
        assertEquals("请上传头像", ShadowToast.getTextOfLatestToast());
        assertTrue(app.has("\"个人简介\""));
        assertEquals("0", app.server.user("13800000004", "authenStatus"));
    }

    @Test
    public void withoutAPassedExamTheServerSendsTheWorkerToStudy() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        AppDriver app = new AppDriver().login("13800000005");
        boolean[] closed = new boolean[2];   // the home notice, and once the reason the last review failed
        app.until(() -> {
            // Either dialog may appear at any point while the home screen loads, so each is
            // clicked when found, and polling ends only after both have closed.
            if (app.has("tv_auth_fail_confirm")) closed[0] = app.click("tv_auth_fail_confirm") != null;
            if (app.has("\"关闭\"")) closed[1] = app.click("\"关闭\"") != null;
            return closed[0] && closed[1];
        });
        app.click("tv_stop").until(() -> app.text("et_name").equals("陈静"));   // a failed review is changed, not retyped
        chooseHospital(app, 2, "中山大学附属第一医院");   // 广东省 广州市
        // Here the server refuses the certification, and the app offers 去学习 instead of closing the
        // form.
        app.click("tv_submit").until(() -> app.has("\"去学习\""));
        app.click("\"去学习\"");
        // The last started intent carries the exam login address, and the server records status 3
        // for this account.
        assertEquals("https://exam.example/course/#/examCertification/login", app.started.get(app.started.size() - 1).getDataString());
        assertEquals("3", app.server.user("13800000005", "authenStatus"));
    }

    @Test
    public void aFailedReviewIsChangedAmongTheSavedProvincesCities() {
        AppDriver app = new AppDriver();
        // The failed review is set on the server before login, so the home screen shows the
        // failure on its first load.
        app.server.audit("13800000003", false, "请补充体检报告");   // 广东省 广州市
        app.login("13800000003");
        boolean[] closed = new boolean[2];   // the home notice, and the reason the review failed
        app.until(() -> {
            if (app.has("tv_auth_fail_confirm")) closed[0] = app.click("tv_auth_fail_confirm") != null;
            if (app.has("\"关闭\"")) closed[1] = app.click("\"关闭\"") != null;
            return closed[0] && closed[1];
        });
        app.click("tv_stop").until(() -> app.text("et_name").equals("王芳"));
        // Opening and cancelling the province picker only waits for the regions to load and leaves
        // the saved province unchanged.
        app.until(() -> app.click("tv_province").has("wheelview")).click("tv_cancel");   // once the regions have loaded
        // The city wheel must open on the saved city, not on the first city of the first province.
        assertEquals("广州市", app.click("tv_city").<WheelView>view("wheelview").getCurrentItem());
    }

    /** Logs in and opens the form from the home screen's "前往认证". */
    private static AppDriver openForm(String phone) {
        // Granting camera and media permissions up front lets the picture pickers open without a
        // permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        AppDriver app = new AppDriver().gallery("me.png").loginHome(phone);
        app.until(() -> app.text("tv_stop").equals("前往认证")).click("tv_stop");
        return app.until(() -> app.activity() instanceof AuthenticationActivity);
    }

    /** Picks the province (its first city) from the server's service regions, then one of the city's hospitals. */
    private static void chooseHospital(AppDriver app, int province, String hospital) {
        app.until(() -> app.click("tv_province").has("wheelview"));   // once the regions have loaded
        // setValue takes the province's index in the server's region list.
        app.<WheelView>view("wheelview").setValue(province);
        // The province is confirmed, then the city wheel is confirmed unchanged, which picks that
        // province's first city.
        app.click("tv_confirm").click("tv_city").click("tv_confirm");
        app.until(() -> {   // the city's hospitals load in the background: reopen the picker until it lists them
            if (app.click("tv_select").has("\"" + hospital + "\"")) return true;
            app.click("tv_cancel");
            return false;
        });
        app.click("\"" + hospital + "\"").click("tv_confirm");
    }
}
