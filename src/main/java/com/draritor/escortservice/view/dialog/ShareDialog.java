/*
 * Bottom-anchored dialog with three options. The two share options ask the server for the share
 * info, build a WeChat webpage message from it and send it through the IWXAPI created in the
 * constructor; cancel only closes the dialog. The dialog closes only after a message has been
 * handed to WeChat, so after a JSON error or a failed request it is still open.
 */
package com.draritor.escortservice.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import com.draritor.escortservice.R;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONException;
import org.json.JSONObject;

import api.ApiCalls;
import callback.ResultCallback;

/**
 * 描述：分享弹窗
 * <p>
 * Bottom sheet that shares the invitation page to a WeChat chat or to WeChat Moments. The page
 * link, title and text come from the server's share info when an option is tapped.
 */
public class ShareDialog extends Dialog {

    /**
     * Kept for the server request, which takes a Context.
     */
    private Context context;
    private IWXAPI wxApi;

    public ShareDialog(Context context) {
        super(context);
        this.context = context;
        // Same app id as the WeChat login and payment screens.
        wxApi = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID", true);
        // Registers the app id with WeChat before any request is sent.
        wxApi.registerApp("YOUR_WX_APP_ID");
    }

    /**
     * scene is SendMessageToWX.Req.WXSceneSession (a chat) or WXSceneTimeline (Moments).
     */
    private void share(int scene) {
        ApiCalls.getShareInfo(context, new ResultCallback() {
            @Override
            public void onSuccess(JSONObject result) {
                try {
                    // A missing "data" object or "url" throws JSONException and nothing is sent; a
                    // missing title or content becomes an empty string through optString.
                    JSONObject data = result.getJSONObject("data");
                    WXWebpageObject webpage = new WXWebpageObject();
                    webpage.webpageUrl = data.getString("url");
                    WXMediaMessage message = new WXMediaMessage(webpage);
                    message.title = data.optString("title");
                    message.description = data.optString("content");
                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    // transaction tags the request so WeChat's reply can be matched to it, and the
                    // timestamp makes the tag differ from one share to the next.
                    req.transaction = "webpage" + System.currentTimeMillis();
                    req.message = message;
                    req.scene = scene;
                    wxApi.sendReq(req);
                    // Closes only after sendReq, so after a parse failure the user can tap again.
                    dismiss();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int code, String message) {
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate and setContentView, since a window feature can no longer be
        // requested once content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_share);
        // The transparent window background lets the layout's own background show; full width and
        // bottom gravity make the dialog sit along the bottom edge.
        getWindow().setBackgroundDrawableResource(R.color.transparent);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);

        findViewById(R.id.tv_share_friend).setOnClickListener(v -> share(SendMessageToWX.Req.WXSceneSession));
        findViewById(R.id.tv_share_moments).setOnClickListener(v -> share(SendMessageToWX.Req.WXSceneTimeline));
        findViewById(R.id.tv_share_cancel).setOnClickListener(v -> dismiss());
    }
}
