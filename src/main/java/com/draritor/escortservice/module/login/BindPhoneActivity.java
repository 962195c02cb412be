/*
 * Completes a third-party sign-in by binding a phone number. The identity fields arrive as intent
 * extras; the user requests an SMS code through a captcha dialog, then submits the phone number
 * and code. bindPhone sends everything to the server, stores the returned access and chat tokens,
 * rebuilds the HTTP client and then calls fetchUserAndLogin. That method stores the user profile,
 * marks the app as logged in and moves to MainActivity. The code button's label follows a
 * CountdownTimer singleton shared with other screens: this screen registers its listener in
 * refreshCodeButton and removes it in onDestroy.
 */
package com.draritor.escortservice.module.login;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.util.ArrayMap;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.draritor.escortservice.R;
import com.draritor.escortservice.base.BaseActivity;
import com.draritor.escortservice.bean.UserBean;
import com.draritor.escortservice.module.main.MainActivity;
import com.draritor.escortservice.view.TitleBar;
import com.draritor.escortservice.view.captcha.CaptchaDialog;

import org.greenrobot.eventbus.EventBus;

import api.ApiCalls;

import callback.HttpManager;
import callback.ResultCallback;

import net.rentarex.RequestParams;

import org.json.JSONException;
import org.json.JSONObject;

import app.setup.AppManager;

import app.util.CountdownTimer;
import app.util.GsonUtils;
import app.util.OrderChangedEvent;
import app.util.PrefsStore;
import app.util.ToastUtils;

@SuppressLint("NonConstantResourceId")
public class BindPhoneActivity extends BaseActivity {

    /**
     * Filled from the intent in initView. getStringExtra yields null for a missing extra, and that
     * null is then put into the bind request.
     */
    private String openId = "";
    private String headImgUrl = "";
    private String nickname = "";
    private CaptchaDialog captchaDialog;

    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    private TitleBar titleBar;
    @BindView(R.id.tv_code)
    TextView tvCode;

    @BindView(R.id.tv_login)
    TextView tvLogin;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_phone;
    }

    /**
     * Called on each timer tick. For 12 it shows "12秒后可获取"; at 0 it restores the request label and
     * the blue colour. The grey colour set by refreshCodeButton stays as it is while counting.
     */
    private void updateCountdown(int remainingSeconds) {
        tvCode.setText(remainingSeconds+"秒后可获取");
        if (remainingSeconds == 0) {
            tvCode.setText("获取验证码");
            tvCode.setTextColor(ContextCompat.getColor(this, R.color.blue));
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        titleBar = new TitleBar(this, toolbar);
        titleBar.initTitle(true, "", "");
        openId = getIntent().getStringExtra("openId");
        headImgUrl = getIntent().getStringExtra("headimgurl");
        nickname = getIntent().getStringExtra("nickname");

        captchaDialog = new CaptchaDialog(this);
        captchaDialog.setCallback(BindPhoneActivity::onCaptchaResult);
        // Runs after the dialog exists, so the button shows a countdown that may already be
        // running from another screen.
        refreshCodeButton();
    }


    /**
     * 获取用户信息并进入首页
     */
    public void fetchUserAndLogin() {
        ApiCalls.getUserInfo(this, new ResultCallback() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                UserBean userBean;
                try {
                    // The user object sits under the response's "data" key. A missing key throws
                    // JSONException, which is only printed, leaving the user on this screen
                    // without a login.
                    userBean = GsonUtils.fromJson(jsonObject.getString("data"), UserBean.class);
                    PrefsStore.getInstance().setUserInfo(userBean);
                    PrefsStore.getInstance().setLogin(true);

                    // If MainActivity is already running, an OrderChangedEvent is passed to
                    // EventBus and the screens above it are finished. Otherwise a fresh
                    // MainActivity starts and finishAll() runs.
                    if (isActivityAlive(MainActivity.class)) {
                        EventBus.getDefault().post(new OrderChangedEvent());
                        AppManager.getInstance().getStore().finishAllExcept(MainActivity.class);
                    } else {
                        startActivity(new Intent(BindPhoneActivity.this, MainActivity.class));
                        finishAll();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(final int statusCode, final String content) {

            }
        });
    }


    /**
     * 刷新验证码文本
     */
    public void refreshCodeButton() {

        // A remaining count of exactly 30 is treated as idle, meaning no code request is pending
        // and a new one may be made. Any other value, such as 17, is shown as a countdown in grey.
        if (CountdownTimer.getInstance().getRemainingSeconds() == 30) {
            tvCode.setText("获取验证码");
            tvCode.setTextColor(ContextCompat.getColor(this, R.color.blue));
        } else {
            tvCode.setText(CountdownTimer.getInstance().getRemainingSeconds() + "秒后可获取");
            tvCode.setTextColor(ContextCompat.getColor(this, R.color.textgrayish));
        }
        // Points the shared timer's ticks at this screen's button through updateCountdown.
        CountdownTimer.getInstance().setListener(new CountdownTimer.TickListener() {
            @Override
            public void onTick(int remainingSeconds) {
                updateCountdown(remainingSeconds);
            }
        });
    }

    @OnClick({R.id.tv_code, R.id.tv_confirm})
    public void onBindClick(View view) {
        // Both fields are trimmed first, so surrounding spaces do not count toward the
        // 11-character length check.
        String mPhoneNumStr = etPhone.getText().toString().trim();
        String mCode = etCode.getText().toString().trim();
        switch (view.getId()) {
            case R.id.tv_code:
                // Taps during a countdown (any value other than 30) do nothing, so a second code
                // cannot be requested early.
                if (CountdownTimer.getInstance().getRemainingSeconds() == 30) {
                    // Only the length is checked, so any 11 characters pass, letters included.
                    if (mPhoneNumStr.length() == 11) {
                        captchaDialog.bindCountdown(tvCode,mPhoneNumStr);
                        captchaDialog.show();
                    } else {
                        ToastUtils.showToast(BindPhoneActivity.this, "请输入正确的手机号码");

                    }
                }
                break;
            case R.id.tv_confirm:
                // Submission needs an 11-character phone number and a non-empty code. Either
                // failure shows a toast and stops before any request is sent.
                if (mPhoneNumStr.length() != 11) {
                    ToastUtils.showToast(BindPhoneActivity.this, "请输入正确的手机号码");
                    return;
                }

                if (mCode.length() == 0) {
                    ToastUtils.showToast(BindPhoneActivity.this, "请输入验证号码");
                    return;
                }


                bindPhone(mPhoneNumStr, mCode);
                break;
        }
    }

    private static void onCaptchaResult(String token) {

    }

    public void bindPhone(String phoneNum, String messageCode) {
        ArrayMap<String, String> mParams = new ArrayMap<>();
        mParams.put("messageCode", messageCode);
        // sysType is sent as "1" here, whereas ChangeBindThreeActivity sends "2".
        mParams.put("sysType", "1");
        mParams.put("headPic", headImgUrl);
        mParams.put("nickname", nickname);
        mParams.put("openid", openId);
        mParams.put("phoneNum", phoneNum);
        mParams.put("registrationId", AppManager.getInstance().getRegistrationId());
        RequestParams params = new RequestParams(mParams);

        ApiCalls.bindPhoneNumber(this, params.getRequestBody(), new ResultCallback() {

            @Override
            public void onSuccess(JSONObject jsonObject) {
                try {
                    // Both tokens are read from the "data" object. If either is missing, a
                    // JSONException is printed and neither the client rebuild nor the user fetch
                    // happens.
                    PrefsStore.getInstance().saveToken(jsonObject.getJSONObject("data").getString("accessToken"),
                            jsonObject.getJSONObject("data").getString("rongCloudToken"));
                    // The client is rebuilt after the tokens are saved and before
                    // fetchUserAndLogin makes its request, so that request goes out on the rebuilt
                    // client.
                    HttpManager.getInstance().rebuildClient();
                    fetchUserAndLogin();
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(final int statusCode, final String content) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The shared timer lets go of this screen's listener.
        CountdownTimer.getInstance().setListener(null);
    }
}
