/*
 * Checks both phone buttons on an order's detail screen. The patient call shows a masked number in
 * a confirm dialog, and after 呼叫 it dials the virtual number the server holds for the order. The
 * service line dials a fixed number. CALL_PHONE is granted beforehand, and the started intents are
 * read from the end of app.started.
 */
package com.draritor.escortservice.module.main.order.detail;

import static org.junit.Assert.assertEquals;

import android.Manifest;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import launcher.AppDriver;

/** J-ORD-11: call the patient (through the order's virtual number) or customer service. */
@RunWith(RobolectricTestRunner.class)
public class CallTest {
    @Test
    public void dialerGetsThePatientsVirtualNumberAndTheServiceLine() {
        AppDriver app = new AppDriver().loginHome("13800000001").click("rb_order");
        // The permission is granted up front so the call buttons have what ACTION_CALL needs.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        app.clickInRow("BZY20240005", null).until(() -> "BZY20240005".equals(app.text("tv_order_oid")));

        app.click("tv_order_phone");
        assertEquals("是否立即拨打139****5555\n为保护个人隐私，号码为虚拟", app.text("dialog_txt"));
        app.click("\"呼叫\"");
        // Taking the last entry ignores any intents started earlier in the test.
        Intent call = app.started.get(app.started.size() - 1);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The number dialled must be the server's virtual number, not the masked one shown in the
        // dialog.
        assertEquals("tel:" + app.server.virtualPhone("O2005"), call.getDataString());

        app.click("tv_information").click("\"呼叫\"");
        assertEquals("tel:000000000000", app.started.get(app.started.size() - 1).getDataString());
    }
}
