/*
 * Receives a payment reply from WeChat through handleIntent, turns it into one boolean event on
 * EventBus and closes itself in every case.
 */
package com.draritor.escortservice.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

import app.util.StatusFlags;

/**
 * WeChat opens this screen with the result of a payment. It posts a StatusFlags whose enabled is
 * true only for a completed payment; PayOrderActivity then shows the success page, or closes for
 * a failed or cancelled one.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * Placeholder, like the app id in PayOrderActivity.
     */
    private static final String APP_ID = "YOUR_WECHAT_APP_ID";

    private IWXAPI wxApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Passes the launching Intent to onReq or onResp on this object.
        wxApi = WXAPIFactory.createWXAPI(this, APP_ID, false);
        wxApi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent current when the screen is reused for a new reply.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // A reply of any other type posts nothing and only closes the screen.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            StatusFlags flags = new StatusFlags();
            // ERR_OK gives true; a cancel (ERR_USER_CANCEL) or any other code gives false.
            flags.enabled = resp.errCode == BaseResp.ErrCode.ERR_OK;
            EventBus.getDefault().post(flags);
        }
        finish();
    }
}
