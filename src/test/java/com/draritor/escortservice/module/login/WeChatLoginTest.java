/*
 * Feeds WeChat's steps to the app in the order it waits on them: first the SendAuth reply to
 * WXEntryActivity, then the token answer on WXEntryActivity's tokenHandler, and last the user-info
 * answer on LoginActivity's wxHandler. A bound openId lands on MainActivity. A new openId lands on
 * BindPhoneActivity, where a phone and an SMS code finish the registration. The WeChat nickname
 * and head picture then end up in the stored user info.
 */
package com.draritor.escortservice.module.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.draritor.escortservice.module.main.MainActivity;
import com.draritor.escortservice.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.util.PrefsStore;
import launcher.AppDriver;

/**
 * WeChat login from WeChat's reply on: the WeChat app and api.weixin.qq.com can't be had here, so
 * the test sends the reply WeChat sends (a granted SendAuth.Resp to WXEntryActivity) and hands the
 * app's HttpRequester handlers the answers api.weixin.qq.com gives.
 */
@RunWith(RobolectricTestRunner.class)
public class WeChatLoginTest {
    @Test
    public void aBoundWeChatUserSignsIn() throws Exception {
        AppDriver app = new AppDriver().start(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        weChatGrants(app, "oWx-A1004", "赵磊");
        assertTrue(app.activity() instanceof MainActivity);
        assertTrue(PrefsStore.getInstance().isLogin());
        assertEquals("13800000004", PrefsStore.getInstance().getUserInfo().getAttPhone());
    }

    @Test
    public void aNewWeChatUserRegistersWithPhoneAndCode() throws Exception {
        AppDriver app = new AppDriver().start(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        weChatGrants(app, "oWx-new", "Tom谨");   // its UTF-8 bytes, one character each, also read as GB2312
        assertTrue(app.activity() instanceof BindPhoneActivity);
        app.type("et_phone", "13900000007").click("tv_code").solveCaptcha(0);
        app.type("et_code", app.server.smsCode("13900000007")).click("tv_confirm")
                .until(() -> app.activity() instanceof MainActivity);
        assertTrue(PrefsStore.getInstance().isLogin());
        assertEquals("Tom谨", PrefsStore.getInstance().getUserInfo().getAttName());
        assertEquals(app.server.baseUrl() + "files/wx-head.png", PrefsStore.getInstance().getUserInfo().getHeadPic());
    }

    /** The person taps the WeChat button and grants the login in WeChat. */
    private static void weChatGrants(AppDriver app, String openId, String nickname) throws Exception {
        app.click("tv_wx_login");
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        // The code is built from the openId so that each simulated user's grant is distinct.
        resp.code = "code-" + openId;
        resp.state = "notebook";
        MMessageActV2.Args reply = new MMessageActV2.Args();
        reply.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        reply.content = "weixin://sendresp?appid=YOUR_WX_APP_ID";
        reply.bundle = new Bundle();
        resp.toBundle(reply.bundle);
        reply.bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        // The reply goes through the SDK's own channel rather than by starting WXEntryActivity
        // directly, so it reaches the app the way WeChat's reply does.
        MMessageActV2.send(RuntimeEnvironment.getApplication(), reply);
        // This lets WXEntryActivity handle the reply before the token answer is posted to its
        // handler.
        app.settle(300);
        weChatApiAnswers(WXEntryActivity.class, "tokenHandler", 1,
                "{\"access_token\":\"AT-" + openId + "\",\"expires_in\":7200,\"openid\":\"" + openId + "\",\"scope\":\"snsapi_userinfo\"}");
        app.settle(300);
        weChatApiAnswers(LoginActivity.class, "wxHandler", 4, "{\"openid\":\"" + openId + "\",\"nickname\":\"" + nickname
                + "\",\"sex\":0,\"headimgurl\":\"" + app.server.baseUrl() + "files/wx-head.png\"}");
        // The wait ends on any activity other than LoginActivity, so both outcomes, MainActivity
        // and BindPhoneActivity, end it; the callers assert which one it was.
        app.until(() -> !(app.activity() instanceof LoginActivity));
    }

    /** What HttpRequester hands the app's handler for api.weixin.qq.com's answer (the body, a character per byte). */
    private static void weChatApiAnswers(Class<?> owner, String handler, int tag, String json) throws Exception {
        // The handler is read as a static field by name, so the owner class must declare it
        // static; field.get(null) throws on an instance field.
        Field field = owner.getDeclaredField(handler);
        field.setAccessible(true);
        // obtainMessage(tag) sets the message's what to tag and its target to this handler, and
        // sendToTarget then posts to that target.
        Message message = ((Handler) field.get(null)).obtainMessage(tag);
        Bundle data = new Bundle();
        // The JSON's UTF-8 bytes become one char per byte through ISO-8859-1, the shape the class
        // comment gives for the body. For example, the single character 谨 turns into three chars.
        data.putString("result", new String(json.getBytes(StandardCharsets.UTF_8), StandardCharsets.ISO_8859_1));
        message.setData(data);
        // The message runs later on the handler's looper, which is why the caller settles or waits
        // afterwards.
        message.sendToTarget();
    }
}
