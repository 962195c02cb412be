/*
 * Loads the account's certificate and checks its number. It also checks that the query link fires
 * an ACTION_VIEW intent for the browser, read from the driver's list of started intents.
 */
package com.draritor.escortservice.module.examination;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import launcher.AppDriver;

/** J-EXAM-4: 我的证书 shows the certificate's number; the query link opens in the browser. */
@RunWith(RobolectricTestRunner.class)
public class CertificateTest {
    @Test
    public void showsMyCertificateNumber() {
        AppDriver app = new AppDriver().loginHome("13800000001").click("rb_mine").click("tv_certificate");
        // The number is polled for because it arrives by request after the screen opens.
        app.until(() -> app.text("tv_number").equals("BZY-CERT-000001"));
        assertEquals("BZY-CERT-000001", app.text("tv_number"));
        assertTrue(app.has("\"证书编号：\""));
        app.click("tv_inquire");
        // The last started intent is the one the tv_inquire tap has just fired.
        Intent browser = app.started.get(app.started.size() - 1);
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://www.certificate-query.example/jnjd.html", browser.getDataString());
    }
}
