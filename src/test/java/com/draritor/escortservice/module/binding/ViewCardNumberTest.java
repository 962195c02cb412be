/*
 * Entering the right pay PIN on the bound-card page reveals the full card number and the holder's
 * name, which are otherwise shown masked.
 */
package com.draritor.escortservice.module.binding;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import launcher.AppDriver;

/** J-WAL-4: 查看完整卡号 with the pay password. */
@RunWith(RobolectricTestRunner.class)
public class ViewCardNumberTest {
    @Test
    public void thePinShowsTheFullNumber() {
        AppDriver app = new AppDriver().loginHome("13800000001").click("rb_mine").click("tv_wallet");
        app.until(() -> app.text("tv_balance").startsWith("¥")).click("tv_right").until(() -> app.has("tv_check"));
        // The masked form keeps the first and last four of the 16-digit number that is asserted in
        // full below.
        assertEquals("6225 **** **** 5678", app.text("tv_bind_no"));
        app.click("tv_check").keypad("123456").click("tv_confirm").until(() -> app.has("tv_bank_card_no"));
        assertEquals("6225880112345678", app.text("tv_bank_card_no"));
        assertEquals("张敏", app.text("tv_bank_real_name"));
    }
}
