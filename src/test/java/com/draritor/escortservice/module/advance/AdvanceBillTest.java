/*
 * Files an advance-payment bill on order BZY20240004 through the real screens, run under
 * Robolectric. The test accepts the order, reopens it from the orders tab, and enters a price and
 * a note. It then attaches one gallery photo, fills the courier form and submits. Finally it reads
 * the fake server's record for O2004 to confirm the stored price, the sent flag and the uploaded
 * photo path, and that the courier number reached the billSend record.
 */
package com.draritor.escortservice.module.advance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.view.View;
import android.widget.GridView;

import com.draritor.escortservice.R;
import com.draritor.escortservice.module.main.order.detail.OrderdetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import launcher.AppDriver;

/** J-ORD-9: submit an advance-payment bill with a receipt photo and the courier details. */
@RunWith(RobolectricTestRunner.class)
public class AdvanceBillTest {
    @Test
    public void billWithPhotoAndCourierDetailsIsSubmitted() {
        AppDriver app = new AppDriver().loginHome("13800000001");
        // The permissions are granted before any picker opens, so the photo step never stops at a
        // runtime prompt. The list covers both the newer per-media permissions and the older
        // storage one.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_EXTERNAL_STORAGE);
        // the medicine order assigned to me is accepted, then opened from my orders
        app.clickInRow("BZY20240004", "tv_confirm").click("\"确定\"").until(() -> app.has("\"接单提醒\"")).click("\"确定\"");
        app.click("rb_order").clickInRow("BZY20240004", null).until(() -> "BZY20240004".equals(app.text("tv_order_oid")));

        app.click("tv_payment").type("et_price", "36.5").type("et_content", "代购胰岛素冷藏袋");
        app.gallery("receipt.png").click("iv_upload").pickPhotos(1);
        // Waiting for this count keeps the lines below from reading the grid before the picked
        // photo has been added and uploaded.
        app.until(() -> app.<GridView>view("gv_photo").getAdapter().getCount() == 2);   // the photo, and the add button
        GridView grid = app.view("gv_photo");
        assertEquals(View.GONE, grid.getAdapter().getView(0, null, grid).findViewById(R.id.iv_upload).getVisibility());   // not over the photo
        app.click("iv_open").type("et_express_number", "SF9876543210").type("et_express_name", "顺丰速运")
                .type("et_unit_price", "300").type("et_weight", "1").type("et_express_fee", "12").click("tv_confirm");
        assertEquals("SF9876543210", app.text("tv_send_oid"));
        assertTrue(app.has("\"快递单号：\""));

        app.click("tv_confirm").until(() -> app.activity() instanceof OrderdetailActivity);
        assertEquals("垫付费用提交成功", ShadowToast.getTextOfLatestToast());
        // The price was typed as 36.5 and must come back as 36.50, so two-decimal formatting is
        // part of this check. The stored bill is passed as the assert message, so a failure prints
        // what the server actually kept.
        String bill = app.server.order("O2004", "prepaid");
        assertTrue(bill, bill.contains("\"billPrice\":\"36.50\"") && bill.contains("\"isSend\":\"1\"") && bill.contains("/files/up"));
        assertTrue(app.server.order("O2004", "billSend").contains("\"deliveryNumber\":\"SF9876543210\""));
    }
}
