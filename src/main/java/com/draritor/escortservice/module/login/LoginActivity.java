/*
 * Login screen that signs a user in either with a phone number plus an SMS code or through WeChat.
 * The phone path validates input, posts it via loginByCode and stores the user, account and token
 * in PrefsStore. For WeChat, a SendAuth request goes out; separately, a LabelValue event with an
 * access token and openid starts a userinfo fetch that WxHandler parses before calling wxLogin.
 * wxLogin either sends an incomplete account to BindPhoneActivity or saves the token and loads the
 * profile. Successful paths end by handing over to MainActivity, and tapping the logo opens an
 * environment switch.
 */
package com.draritor.escortservice.module.login;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BaseBundle;
import android.os.Handler;
import android.os.Message;
import android.util.ArrayMap;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.draritor.escortservice.R;
import com.draritor.escortservice.application.MyApplication;
import com.draritor.escortservice.base.BaseActivity;
import com.draritor.escortservice.bean.UserBean;
import com.draritor.escortservice.module.main.MainActivity;
import com.draritor.escortservice.view.TitleBar;
import com.draritor.escortservice.view.captcha.CaptchaDialog;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.interfaces.TUICallback;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.UnsupportedEncodingException;

import callback.HttpManager;
import callback.ResultCallback;

import org.json.JSONException;
import org.json.JSONObject;

import app.setup.AppManager;

import api.ApiCalls;

import net.rentarex.RequestParams;

import app.util.CountdownTimer;
import app.util.GsonUtils;
import app.util.LabelValue;
import app.util.OrderChangedEvent;
import app.util.PrefsStore;
import app.util.ToastUtils;

import http.HttpRequester;

import dialog.CommonDialog;
import dialog.EnvPasswordDialog;

@SuppressLint("NonConstantResourceId")
public class LoginActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.et_code)
    EditText etCode;
    private TitleBar titleBar;
    private IWXAPI wxApi;
    /**
     * This field is static yet replaced by each initView; onEventMainThread and WxHandler both
     * send through whichever instance was assigned last.
     */
    private static WxHandler wxHandler;
    /**
     * openId, headImgUrl and nickName carry the WeChat profile from onEventMainThread and
     * WxHandler into loginWithWxCode, whose BindPhoneActivity branch passes them on as extras.
     */
    private String openId="";
    private String headImgUrl="";
    private String nickName="";

    private CaptchaDialog captchaDialog;
    private EnvPasswordDialog envDialog;
    private BroadcastReceiver wxRefreshReceiver;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    private void confirmExit(CommonDialog dialog, View v) {
        dialog.dismiss();
        finishAll();
    }

    /**
     * The chosen environment is stored before the dialog appears, so it persists even though the
     * dialog cannot be dismissed by Back or an outside tap. Its single button closes every
     * activity through finishAll.
     */
    private void showEnvChangedDialog(String envName) {
        PrefsStore.getInstance().setHostType(envName);
        CommonDialog dialog = new CommonDialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
        dialog.setTitleText("提示");
        dialog.setMessage("环境已切换，重启app后生效,是否退出app");
        dialog.setRightButton("确定", v -> confirmExit(dialog, v));
    }

    // 检测字符串可无损编解码的字符集，找不到时返回空串
    private static String detectCharset(String original) {
        // Order matters because the first charset that round-trips wins. For example, "abc"
        // round-trips in every entry, so it yields "ISO-8859-1". So does HttpRequester's text of
        // one character per byte, even where those bytes would also round-trip in GB2312.
        String[] charsets = {"ISO-8859-1", "GB2312", "UTF-8", "GBK", "Big5", "UTF-16LE", "Shift_JIS", "EUC-JP"};
        // Text containing a Chinese character fails the first entry, because ISO-8859-1 encodes it
        // as '?', and is then tried in GB2312. So "你" stops at the second entry.
        for (String charset : charsets) {
            try {
                String decoded = new String(original.getBytes(charset), charset);
                if (original.equals(decoded)) {
                    return charset;
                }
            } catch (Exception e) {
                // 忽略错误，继续尝试下一个字符集
            }
        }
        // Every valid string round-trips in UTF-8, so an empty result needs text that not even
        // UTF-8 can carry, such as an unpaired surrogate.
        return "";
    }

    /**
     * Signs the user into the Tencent IM SDK with the server-issued usersig. Both callbacks are
     * empty, and the caller continues right after this call whatever the outcome.
     */
    public void loginImSdk(String userId,String usersig) {
        // 腾讯IM SDKAppID
        TUILogin.login(MyApplication.getInstance().getApplicationContext(), 0, userId, usersig, new TUICallback() {
            @Override
            public void onError(int errorCode, String errorMessage) {

            }
            @Override
            public void onSuccess() {

            }
        });
    }

    @Override
    protected void initView() {
        titleBar=new TitleBar(this,toolbar);
        titleBar.initTitle(false,"","");

        captchaDialog = new CaptchaDialog(this);
        captchaDialog.setCallback(LoginActivity::onCaptchaResult);
        registerWxApi();
        wxHandler=new WxHandler();
        initCountdown();
    }

    private static void onCaptchaResult(String captchaVerifyParam) {
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.iv_logo, R.id.tv_login, R.id.tv_code, R.id.tv_wx_login})
    public void onBindClick(View view) {
        // Both fields are read on every tap, including the logo and WeChat buttons, which ignore
        // them.
        String phone=etPhone.getText().toString().trim();
        String code=etCode.getText().toString().trim();
        switch (view.getId()) {
            case R.id.iv_logo:
                // The environment dialog only opens when MyApplication reports ACRA as
                // initialized; otherwise the tap does nothing.
                if (!MyApplication.getInstance().isAcraInitialized()) {
                    return;
                }
                // showEnvChangedDialog is handed to the dialog as its callback, receiving an
                // environment name.
                envDialog = new EnvPasswordDialog(this, this::showEnvChangedDialog);
                envDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                envDialog.show();
                break;
            case R.id.tv_code:
                // As in ChangeBindTwoActivity, taps while the remaining seconds are not 30 are
                // ignored silently.
                if (CountdownTimer.getInstance().getRemainingSeconds() == 30) {
                    if (phone.length() == 11) {
                        captchaDialog.bindCountdown(tvCode, phone);
                        captchaDialog.show();
                    } else {
                        ToastUtils.showToast(
                                LoginActivity.this,
                                "请输入正确的手机号码"
                        );
                    }
                }
                break;
            case R.id.tv_login:
                // Only the length is checked: "13800138000" passes and "1380013800" gets the
                // toast. An empty code is refused before any request.
                if(phone.length() != 11){
                    ToastUtils.showToast(this, "请输入正确的手机号码");
                    return;
                }
                if(code.length() == 0){
                    ToastUtils.showToast(this, "请输入验证号码");
                    return;
                }
                loginWithCode(phone,code);
                break;
            case R.id.tv_wx_login:
                // Sends a SendAuth request with the snsapi_userinfo scope. Nothing here waits for
                // the reply, and the rest of the WeChat flow shown begins in onEventMainThread.
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "notebook";
                wxApi.sendReq(req);
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LabelValue event) {
        // The event's label goes into the URL as access_token and its value as openid. The request
        // is given wxHandler and tag 4, the only what value that handleMessage acts on.
        openId=event.value;
        HttpRequester.get(wxHandler,String.format("https://api.weixin.qq.com/sns/userinfo?access_token=%s&openid=%s",event.label,event.value),4);
    }

    /**
     * bindingCode is sent empty, and the same registration id fills both uroraJushid and
     * loginDevice.
     */
    public void loginWithCode(String phone, String code){
        ArrayMap<String,String> params = new ArrayMap<>();
        params.put("bindingCode", "");
        params.put("userCaptcha", code);
        params.put("loginPhone", phone);
        params.put("loginSource", "21");
        params.put("uroraJushid", AppManager.getInstance().getRegistrationId());
        params.put("loginDevice", AppManager.getInstance().getRegistrationId());
        ApiCalls.loginByCode(LoginActivity.this, new RequestParams(params).getRequestBody(), new ResultCallback() {
            @Override
            public void onSuccess(JSONObject entity) {
                try {
                    // bzyAttendAtt holds the user as a JSON string inside data, hence getString
                    // before Gson parsing. A missing usersig becomes an empty string. A missing
                    // token throws after the user and account are already saved, which skips
                    // setLogin and the hand-off to MainActivity.
                    UserBean user=GsonUtils.fromJson(entity.getJSONObject("data").getString("bzyAttendAtt"),UserBean.class);
                    String userSig=entity.getJSONObject("data").optString("usersig");
                    PrefsStore.getInstance().setUserInfo(user);
                    PrefsStore.getInstance().saveAccount(phone,"");
                    PrefsStore.getInstance().saveToken(entity.getJSONObject("data").getString("token"),userSig);
                    PrefsStore.getInstance().setLogin(true);
                    // The client is rebuilt only after saveToken, so the new token is already
                    // stored when the rebuild happens.
                    HttpManager.getInstance().rebuildClient();
                    AppManager.getInstance().loadProvinces();
                    loginImSdk(user.getId(),userSig);
                    // If MainActivity is still running, it gets an OrderChangedEvent and every
                    // screen above it is finished. Otherwise a new MainActivity is started and all
                    // other activities are finished.
                    if (isActivityAlive(MainActivity.class)) {
                        EventBus.getDefault().post(new OrderChangedEvent());
                        AppManager.getInstance().getStore().finishAllExcept(MainActivity.class);
                    }else{
                        Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                        startActivity(intent);
                        finishAll();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int code, String error) {
                ToastUtils.showToast(LoginActivity.this, error);
            }
        });
    }

    public void registerWxApi(){
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
        wxApi.registerApp("YOUR_WX_APP_ID");
        // The receiver re-registers the app with WeChat whenever the refresh broadcast arrives. It
        // is kept in wxRefreshReceiver so that onDestroy can unregister it.
        registerReceiver(wxRefreshReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                wxApi.registerApp("YOUR_WX_APP_ID");
            }
        }, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unregisterReceiver throws IllegalArgumentException if registerWxApi never ran, so the
        // two calls must stay paired.
        unregisterReceiver(wxRefreshReceiver);
    }

    public void loginWithWxCode(String wxCode) {
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("wxcode", wxCode);
        params.put("sysType", "2");
        params.put("registrationId", AppManager.getInstance().getRegistrationId());
        ApiCalls.wxLogin(LoginActivity.this, new RequestParams(params).getRequestBody(), new ResultCallback() {
            @Override
            public void onSuccess(JSONObject entity) {
                try {
                    // An isPerfect of "0" opens BindPhoneActivity with the WeChat profile and
                    // leaves this screen open. Any other value saves accessToken and
                    // rongCloudToken from tokenInfoVO, rebuilds the client and continues in
                    // loadUserInfoAndEnter. A failed request produces no message.
                    if (entity.getJSONObject("data").getString("isPerfect").equals("0")) {
                        Intent intent = new Intent(LoginActivity.this, BindPhoneActivity.class);
                        intent.putExtra("openId", openId);
                        intent.putExtra("headimgurl", headImgUrl);
                        intent.putExtra("nickname", nickName);
                        startActivity(intent);
                    } else {
                        PrefsStore.getInstance().saveToken(entity.getJSONObject("data").getJSONObject("tokenInfoVO").getString("accessToken"), entity.getJSONObject("data").getJSONObject("tokenInfoVO").getString("rongCloudToken"));
                        HttpManager.getInstance().rebuildClient();
                        loadUserInfoAndEnter();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onFailure(int code, String error) {
            }
        });
    }

    /**
     * Parses data as a string holding the user JSON, stores it and marks the session as logged in.
     * It then makes the same MainActivity hand-off as loginWithCode. A failed request leaves the
     * user on this screen silently.
     */
    public void loadUserInfoAndEnter() {
        ApiCalls.loadUserInfo(LoginActivity.this, new ResultCallback() {
            @Override
            public void onSuccess(JSONObject entity) {
                try {
                    UserBean user=GsonUtils.fromJson(entity.getString("data"), UserBean.class);
                    PrefsStore.getInstance().setUserInfo(user);
                    PrefsStore.getInstance().setLogin(true);
                    if (isActivityAlive(MainActivity.class)) {
                        EventBus.getDefault().post(new OrderChangedEvent());
                        AppManager.getInstance().getStore().finishAllExcept(MainActivity.class);
                    }else{
                        Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                        startActivity(intent);
                        finishAll();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int code, String error) {

            }
        });
    }

    /**
     * Handles messages on the Looper of the thread that created it. It acts only on what 4, whose
     * data bundle carries the response text under "result".
     */
    private class WxHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {

            int tag = msg.what;
            BaseBundle data = msg.getData();
            if(tag==4){
                try {
                    // 解析原始数据
                    JSONObject obj = new JSONObject(data.getString("result"));

                    headImgUrl=obj.getString("headimgurl");
                    // Starts the avatar download with tag 5, a tag that handleMessage does not act
                    // on.
                    HttpRequester.download(wxHandler,headImgUrl,5);

                    // 从obj中获取nickname字段的值进行转码
                    String originalNickname = obj.getString("nickname");
                    // 获取正确的字符集进行转码
                    String correctCharset = detectCharset(originalNickname);
                    // The bytes recovered in the detected charset are reread as UTF-8. A nickname
                    // whose bytes C3 A9 arrived as the two characters "Ã©" round-trips in
                    // ISO-8859-1, yields those two bytes and decodes to "é".
                    nickName = new String(originalNickname.getBytes(correctCharset), "utf-8");

                    // Posting defers loginWithWxCode until this message has been handled, after
                    // headImgUrl and nickName are set for the BindPhoneActivity extras.
                    wxHandler.post(() -> {
                        loginWithWxCode(openId);
                    });

                } catch (JSONException e) {
                    // A JSON or charset failure is only logged and the post above is skipped, so
                    // the WeChat login stops here.
                    Log.e("wx",e.getMessage());
                } catch (UnsupportedEncodingException e) {
                    Log.e("wx",e.getMessage());
                }
            }
        }
    }

    /**
     * Uses the same label logic as ChangeBindTwoActivity: 7 seconds left shows "7秒后可获取" in gray,
     * and 30 shows the prompt in blue. Each screen registers its own updateCountdown on the shared
     * timer.
     */
    public void initCountdown() {
        if (CountdownTimer.getInstance().getRemainingSeconds() == 30) {
            tvCode.setText("获取验证码");
            tvCode.setTextColor(ContextCompat.getColor(this, R.color.blue));
        }else{
            tvCode.setText(CountdownTimer.getInstance().getRemainingSeconds() + "秒后可获取");
            tvCode.setTextColor(ContextCompat.getColor(this, R.color.textgrayish));
        }
        CountdownTimer.getInstance().setListener(seconds -> updateCountdown(seconds));
    }

    private void updateCountdown(int seconds) {
        tvCode.setText(seconds + "秒后可获取");
        // At 0 the tick text is overwritten by the prompt, and the label turns blue again.
        if (seconds == 0) {
            tvCode.setText("获取验证码");
            tvCode.setTextColor(ContextCompat.getColor(this, R.color.blue));
        }
    }


}
