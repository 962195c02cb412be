/*
 * WeChat delivers its reply as an Intent, and handleIntent passes it to onReq or onResp; both of
 * these finish the screen at once. For a granted login the code is placed in the access_token URL
 * and the GET is started with the static handler. The handler parses the JSON reply on the main
 * thread and posts the event after this screen has closed.
 */
package com.draritor.escortservice.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import app.util.LabelValue;
import http.HttpRequester;

/**
 * WeChat opens this screen with its reply to the app's requests. For a granted login
 * (SendAuth) the code is exchanged for an access token and openid, which are posted as a
 * LabelValue (label = access_token, value = openid) for LoginActivity. Other replies (sharing,
 * a refused login) just close it.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * Placeholders, like the app id in LoginActivity; the real values are set per build.
     */
    private static final String APP_ID = "YOUR_WX_APP_ID";
    private static final String APP_SECRET = "YOUR_WX_APP_SECRET";
    /**
     * The what value that marks the token reply; the handler ignores messages with any other
     * value.
     */
    private static final int TAG_TOKEN = 1;

    /**
     * Outlives this screen, which closes at once: the token reply arrives here on the main thread.
     */
    private static final Handler tokenHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what != TAG_TOKEN) {
                return;
            }
            try {
                // Reads the body from the "result" key of the message's Bundle; a body without
                // access_token or openid throws JSONException, and then nothing is posted.
                JSONObject obj = new JSONObject(msg.getData().getString("result"));
                LabelValue event = new LabelValue();
                event.label = obj.getString("access_token");
                event.value = obj.getString("openid");
                EventBus.getDefault().post(event);
            } catch (JSONException e) {
                Log.e("wx", e.getMessage());
            }
        }
    };

    private IWXAPI wxApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wxApi = WXAPIFactory.createWXAPI(this, APP_ID, false);
        // Passes the launching Intent to onReq or onResp on this object.
        wxApi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // When WeChat starts the screen again while it still exists, the new Intent replaces the
        // old one, so getIntent stays current before the Intent is handled.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only a SendAuth reply with ERR_OK carries a code; a cancelled or refused login and every
        // other reply type go straight to finish.
        if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            String code = ((SendAuth.Resp) resp).code;
            // The reply goes to tokenHandler, which does not need this activity, so the screen can
            // close at once.
            HttpRequester.get(tokenHandler, String.format(
                    "https://api.weixin.qq.com/sns/oauth2/access_token?appid=%s&secret=%s&code=%s&grant_type=authorization_code",
                    APP_ID, APP_SECRET, code), TAG_TOKEN);
        }
        // Runs for every reply, so this screen never stays open.
        finish();
    }
}
