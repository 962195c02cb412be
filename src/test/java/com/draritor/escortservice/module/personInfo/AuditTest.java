/*
 * Logs in with an account whose certification is under review and opens the audit screen from the
 * home button. It checks that the submitted identity, city, gender and hospital are shown, with
 * the gender choices disabled.
 */
package com.draritor.escortservice.module.personInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import launcher.AppDriver;

/** J-PROF-4: while the certification is reviewed, the home button shows the submitted data read-only. */
@RunWith(RobolectricTestRunner.class)
public class AuditTest {
    @Test
    public void submittedDataShowsReadOnly() {
        AppDriver app = new AppDriver().loginHome("13800000003");
        // The home button's text is set only once the status has loaded, so the test waits for it
        // to start with 认证中 before tapping.
        app.until(() -> app.text("tv_stop").startsWith("认证中")).click("tv_stop");
        app.until(() -> app.text("tv_name").equals("王芳"));
        assertTrue(app.activity() instanceof AuditActivity);
        assertEquals("44010619920815345X", app.text("tv_ID_card"));
        assertEquals("广州市", app.text("tv_city"));
        assertTrue(app.has("\"个人简介\""));
        assertTrue(app.<RadioButton>view("rb_woman").isChecked());
        assertFalse(app.view("rb_man").isEnabled());
        assertEquals(1, app.<RecyclerView>view("rv_hospital").getAdapter().getItemCount());   // 中山大学附属第一医院
    }
}
