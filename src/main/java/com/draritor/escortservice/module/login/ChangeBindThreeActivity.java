/*
 * Lets a user bind a new phone number. It shows the current number from the "phone" extra,
 * requests an SMS code for the entered number through a captcha dialog, and submits the number and
 * code with bindNewPhone. On success it shows a toast and finishes; on failure it shows the
 * server's message as a toast and stays. The code button follows the CountdownTimer singleton also
 * used by BindPhoneActivity, so a countdown started on one screen carries on here. The listener is
 * set in refreshCodeButton and cleared in onDestroy.
 */
package com.draritor.escortservice.module.login;

import android.annotation.SuppressLint;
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
import com.draritor.escortservice.view.captcha.CaptchaDialog;
import com.draritor.escortservice.view.TitleBar;

import org.json.JSONObject;

import net.rentarex.RequestParams;

import app.util.CountdownTimer;
import app.util.ToastUtils;

import api.ApiCalls;

import callback.ResultCallback;

@SuppressLint("NonConstantResourceId")
public class ChangeBindThreeActivity extends BaseActivity {


    private String phone = "";
    private TitleBar titleBar;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    private CaptchaDialog captchaDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_bind_three;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {

        titleBar = new TitleBar(this, toolbar);
        titleBar.initTitle(true, "绑定手机", "");


        phone = getIntent().getStringExtra("phone");
        // Displays the number that arrived as an extra; the number to bind is read from etPhone
        // instead.
        tvPhone.setText("当前手机号：" + phone);
        captchaDialog = new CaptchaDialog(this);
        captchaDialog.setCallback(ChangeBindThreeActivity::onCaptchaResult);
        refreshCodeButton();
    }

    public void bindNewPhone(String phoneNum, String messageCode) {
        ArrayMap mParams = new ArrayMap<>();
        mParams.put("messageCode", messageCode + "");
        mParams.put("phoneNumb", phoneNum + "");
        // sysType "2" differs from the "1" sent by BindPhoneActivity, and the phone number goes
        // under the key "phoneNumb".
        mParams.put("sysType", "2");

        RequestParams params = new RequestParams(mParams);

        ApiCalls.changeBindPhone(this, params.getRequestBody(), new ResultCallback() {

            @Override
            public void onSuccess(JSONObject response) {
                ToastUtils.showToast(ChangeBindThreeActivity.this, "绑定成功");
                // On success the screen closes, and the user returns to whichever screen opened
                // it.
                finish();
            }

            @Override
            public void onFailure(final int statusCode, final String content) {
                // The failure content is shown unchanged as the toast text, and the screen stays
                // open for another try.
                ToastUtils.showToast(ChangeBindThreeActivity.this, content);
            }

        });

    }

    /**
     * For a tick of 5 the label reads "5秒后可获取". At 0 it switches back to the request label in
     * blue; earlier ticks keep the grey set in refreshCodeButton.
     */
    private void updateCountdown(int remainingSeconds) {
        tvCode.setText(remainingSeconds+"秒后可获取");
        if (remainingSeconds == 0) {
            tvCode.setText("获取验证码");
            tvCode.setTextColor(ContextCompat.getColor(this, R.color.blue));
        }
    }

    public void refreshCodeButton() {
        // Exactly 30 remaining means idle and ready for a new request. Any other value, for
        // example 21, is shown as a countdown in grey until ticks bring it to 0.
        if (CountdownTimer.getInstance().getRemainingSeconds() == 30) {
            tvCode.setText("获取验证码");
            tvCode.setTextColor(ContextCompat.getColor(ChangeBindThreeActivity.this, R.color.blue));
        } else {
            tvCode.setText(CountdownTimer.getInstance().getRemainingSeconds() + "秒后可获取");
            tvCode.setTextColor(ContextCompat.getColor(ChangeBindThreeActivity.this, R.color.textgrayish));
        }
        // From here on, the shared timer's ticks redraw this screen's button through
        // updateCountdown.
        CountdownTimer.getInstance().setListener(new CountdownTimer.TickListener() {
            @Override
            public void onTick(int remainingSeconds) {
                updateCountdown(remainingSeconds);
            }
        });
    }

    private static void onCaptchaResult(String token) {
    }

    @OnClick({R.id.tv_code, R.id.tv_confirm})
    public void onBindClick(View view) {
        // Inputs are trimmed, so leading or trailing spaces do not break the 11-character check.
        String mPhoneNumStr = etPhone.getText().toString().trim();
        String mCode = etCode.getText().toString().trim();
        switch (view.getId()) {
            case R.id.tv_code:
                // A tap during a countdown is ignored, so no second code is requested early.
                if (CountdownTimer.getInstance().getRemainingSeconds() == 30) {
                    if (mPhoneNumStr.length() == 11) {
                        captchaDialog.bindCountdown(tvCode,mPhoneNumStr);
                        captchaDialog.show();
                    } else {
                        ToastUtils.showToast(ChangeBindThreeActivity.this, "请输入正确的手机号码");

                    }
                }
                break;
            case R.id.tv_confirm:
                // Both checks happen before any request: a phone number that is not 11 characters,
                // or an empty code, only shows a toast.
                if (mPhoneNumStr.length() != 11) {
                    ToastUtils.showToast(ChangeBindThreeActivity.this, "请输入正确的手机号码");
                    return;
                }

                if (mCode.length() == 0) {
                    ToastUtils.showToast(ChangeBindThreeActivity.this, "请输入验证号码");
                    return;
                }


                bindNewPhone(mPhoneNumStr, mCode);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The shared timer lets go of this screen's listener.
        CountdownTimer.getInstance().setListener(null);
    }
}
