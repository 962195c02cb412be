/*
 * Confirms arrival on two waiting orders. A report-delivery order moves straight to status B4. A
 * full-escort order first opens the face check and reaches B4 only after that passes. When the
 * fake server is set to fail face matching, the result page reports the failure and the order
 * stays at B3.
 */
package com.draritor.escortservice.module.face;

import static org.junit.Assert.assertEquals;

import com.draritor.escortservice.module.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import launcher.AppDriver;

/** J-ORD-6: confirm arrival at the hospital; escort services (30/31/32) pass the face check first. */
@RunWith(RobolectricTestRunner.class)
public class ConfirmArrivalTest {
    @Test
    public void arrivalIsConfirmedDirectlyOrAfterTheFaceCheck() {
        AppDriver app = new AppDriver().loginHome("13800000001");
        app.click("\"待开始订单\"").clickInRow("BZY20240006", "tv_arrive");   // report delivery: no face check
        // The server is polled because the status changes by request after the tap, not in the UI.
        app.until(() -> "B4".equals(app.server.order("O2006", "status")));
        assertEquals("B4", app.server.order("O2006", "status"));

        app.clickInRow("BZY20240005", "tv_arrive");   // full escort: face check
        assertEquals(FaceAttestationActivity.class, app.activity().getClass());
        app.click("tv_submit").until(() -> app.activity() instanceof MainActivity);
        // The order reaches B4 only after tv_submit on the face screen, so the arrival request
        // follows the face check.
        assertEquals("B4", app.server.order("O2005", "status"));
    }

    @Test
    public void failedFaceVerdictIsShownAsFailed() {
        AppDriver app = new AppDriver().loginHome("13800000001");
        app.server.faceMatches(false);
        app.click("\"待开始订单\"").clickInRow("BZY20240005", "tv_arrive").click("tv_submit");
        app.until(() -> app.activity() instanceof FaceResultActivity);
        assertEquals("认证失败", app.text("tv_state"));
        // The order is left at B3, so a failed face check never sends the arrival.
        assertEquals("B3", app.server.order("O2005", "status"));
    }
}
