/*
 * Submits the courier name, the tracking number and one parcel photo for the report-delivery order
 * BZY20240006, opened from the orders tab. It then checks that the order detail screen shows the
 * shipping details and that the server's billSend record for O2006 holds the number and an
 * uploaded file path.
 */
package com.draritor.escortservice.module.advance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.widget.GridView;

import com.draritor.escortservice.module.main.order.detail.OrderdetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import launcher.AppDriver;

/** J-ORD-10: submit the shipping info of a report-delivery order. */
@RunWith(RobolectricTestRunner.class)
public class SendInfoTest {
    @Test
    public void shippingInfoShowsOnTheOrder() {
        AppDriver app = new AppDriver().loginHome("13800000001");
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_EXTERNAL_STORAGE);
        app.click("rb_order").clickInRow("BZY20240006", null).until(() -> "BZY20240006".equals(app.text("tv_order_oid")));

        app.click("tv_go_send").type("et_send_name", "顺丰速运").type("et_send_oid", "SF1122334455");
        app.gallery("parcel.png").click("iv_upload").pickPhotos(1);
        // The count reaches two (the photo plus the add tile) only once the pick has landed.
        // Submitting earlier would race the upload that the final /files/up check relies on.
        app.until(() -> app.<GridView>view("gv_photo").getAdapter().getCount() == 2);
        // The wait requires both the return to the detail screen and the new tracking number on
        // it. That way the assertions below read the refreshed order rather than the screen's
        // first render.
        app.click("tv_confirm").until(() -> app.activity() instanceof OrderdetailActivity && "SF1122334455".equals(app.text("tv_send_oid")));

        assertEquals("顺丰速运", app.text("tv_send_express"));
        assertTrue(app.has("\"快递单号：\"") && app.has("\"快递公司：\""));
        String send = app.server.order("O2006", "billSend");
        assertTrue(send, send.contains("\"deliveryNumber\":\"SF1122334455\"") && send.contains("/files/up"));
    }
}
