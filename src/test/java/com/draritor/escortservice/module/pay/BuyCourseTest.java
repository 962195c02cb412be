/*
 * Buys an unbought course through the pay screen with WeChat chosen. The test waits for the server
 * to record a course order and confirms it is still unpaid. It then marks the order paid and
 * delivers a successful pay reply through MMessageActV2 to the app's entry activity. The success
 * screen leads home, where the course has moved from the other list to the bought list.
 */
package com.draritor.escortservice.module.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.draritor.escortservice.module.main.MainActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import launcher.AppDriver;

/**
 * J-STUDY-3: buying a course with WeChat Pay. WeChat can't be had here: the order stays unpaid
 * until the test marks it paid (the provider's notice to the server) and sends WeChat's pay reply
 * to WXPayEntryActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class BuyCourseTest {
    @Test
    public void aCoursePaidWithWeChatShowsAsBought() {
        AppDriver app = new AppDriver().loginHome("13800000001").click("rb_study").clickInRow("老年患者陪护要点", null);
        app.click("tv_buy").click("tv_confirm");
        assertEquals("¥99.00", app.text("tv_pay_money"));
        app.click("rl_wx").click("tv_pay").until(() -> app.server.lastCourseOrderNo() != null);
        assertTrue(app.activity() instanceof PayOrderActivity);   // waiting for WeChat
        // Before the server is told the order is paid, the bought set holds only the course
        // already owned.
        assertEquals("[\"C1\"]", app.server.user("13800000001", "_bought"));   // unpaid

        app.server.markPaid(app.server.lastCourseOrderNo());
        PayResp resp = new PayResp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        // The reply's prepay id is "wx" followed by the order number the server just recorded.
        resp.prepayId = "wx" + app.server.lastCourseOrderNo();
        MMessageActV2.Args reply = new MMessageActV2.Args();
        reply.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        // The reply is addressed to the package's wxapi.WXPayEntryActivity, so that activity
        // receives it.
        reply.targetClassName = reply.targetPkgName + ".wxapi.WXPayEntryActivity";
        reply.content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID";
        reply.bundle = new Bundle();
        resp.toBundle(reply.bundle);
        reply.bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.send(RuntimeEnvironment.getApplication(), reply);
        app.until(() -> app.activity() instanceof PaySucceedActivity);
        assertTrue(app.activity() instanceof PaySucceedActivity);

        app.click("tv_go_home");   // 返回首页
        assertTrue(app.activity() instanceof MainActivity);
        RecyclerView mine = app.view("rv_my_course");
        // The bought list reloads in the background after returning home, and should then hold two
        // courses, leaving one in the other list.
        app.until(() -> mine.getAdapter().getItemCount() == 2);
        assertEquals(2, mine.getAdapter().getItemCount());
        assertEquals(1, app.<RecyclerView>view("rv_all_course").getAdapter().getItemCount());
    }
}
