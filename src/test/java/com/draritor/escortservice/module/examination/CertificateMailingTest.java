/*
 * Fills in the certificate mailing details on a passed exam's result page. The details are a photo
 * from the fake gallery, the recipient's name and phone, an address, and a region from the picker,
 * all submitted via tv_right. Reopening the same record must then show the saved values, which
 * proves the page reloads them from the server record.
 */
package com.draritor.escortservice.module.examination;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import launcher.AppDriver;

/** J-EXAM-3: a passed exam's result page takes the certificate's mailing details: photo, recipient, region, address. */
@RunWith(RobolectricTestRunner.class)
public class CertificateMailingTest {
    @Test
    public void mailingDetailsAreSubmittedAndShowOnTheRecord() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        // The gallery image is set before login so it is ready when the photo picker opens later
        // in the flow.
        AppDriver app = new AppDriver().gallery("photo.png").loginHome("13800000002").click("rb_study")
                .clickInRow("陪诊师职业技能基础", null).click("tv_examination").clickInRow("已出结果", null);
        assertEquals("92分", app.text("tv_mark2"));
        assertTrue(app.has("\"上传照片\""));
        // The top window becomes the activity's own decor view once the picker and any upload
        // dialog have closed, so that marks the upload as done.
        app.click("iv_img").pickPhotos(1).until(() -> app.top() == app.activity().getWindow().getDecorView());   // uploaded
        app.type("et_name", "李强").type("et_phone", "13800000002").type("et_address", "漕河泾开发区1号");
        // Confirming the region picker without moving it takes its first entries. Province, city
        // and district are joined into the single string asserted next.
        app.click("tv_province").click("\"确定\"");
        assertEquals("北京市北京市东城区", app.text("tv_province"));
        app.click("tv_right").until(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        // After the success toast the result page has closed back to the exam list.
        assertTrue(app.activity() instanceof ExaminationActivity);

        app.clickInRow("已出结果", null);   // the record now holds the details
        assertEquals("李强", app.text("et_name"));
        assertTrue(app.has("\"收件人姓名：\"") && app.has("\"所在地区：\""));
        assertEquals("北京市北京市东城区", app.text("tv_province"));
    }
}
