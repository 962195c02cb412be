package com.draritor.escortservice.module.wallet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import launcher.AppDriver;

@RunWith(RobolectricTestRunner.class)
public class ScratchWalletTest {
    @Test
    public void run() {
        AppDriver app = new AppDriver().login("13800000001");
        app.click("rb_mine");
        app.tree(app.top(), "");
        app.click("tv_wallet");
        System.out.println("ACT " + app.activity());
        app.tree(app.top(), "");
    }
}
