/*
 * Second step of changing the bound phone. The screen shows the number passed in as the "phone"
 * extra and lets the user request an SMS code through CaptchaDialog. Once a code is entered, it
 * checks the number and code with the server, then opens ChangeBindThreeActivity with the same
 * number. The code label mirrors the shared CountdownTimer singleton, so a countdown started on
 * another screen keeps showing here.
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
import com.draritor.escortservice.view.TitleBar;
import com.draritor.escortservice.view.captcha.CaptchaDialog;

import api.ApiCalls;

import callback.ResultCallback;

import net.rentarex.RequestParams;

import app.util.CountdownTimer;
import app.util.ToastUtils;

import org.json.JSONObject;

@SuppressLint("NonConstantResourceId")
public class ChangeBindTwoActivity extends BaseActivity {


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    private TitleBar titleBar;
    private String phone="";

    private CaptchaDialog captchaDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_bind_two;
    }

    @Override
    protected void initView() {

        titleBar=new TitleBar(this,toolbar);
        titleBar.initTitle(true, "绑定手机", "");

        // Callers must supply the "phone" extra, because the length checks in onBindClick
        // dereference this value; a missing extra leaves it null.
        phone=getIntent().getStringExtra("phone");
        tvPhone.setText("当前手机号:  "+phone);

        captchaDialog = new CaptchaDialog(this);
        captchaDialog.setCallback(new CaptchaDialog.TokenCallback() {
            @Override
            public void onTokenReady(String captchaVerifyParam) {

            }
        });
        initCountdown();
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.tv_code, R.id.tv_confirm})
    public void onBindClick(View view) {
        switch (view.getId()) {
            case R.id.tv_code:
                // The code treats a remaining value of 30 as idle, so a tap during a running
                // countdown is ignored with no message. The number check is by length only: a
                // 10-digit number gets the toast.
                if (CountdownTimer.getInstance().getRemainingSeconds() == 30) {
                    if (phone.length() == 11) {
                        captchaDialog.bindCountdown(tvCode, phone);
                        captchaDialog.show();
                    } else {
                        ToastUtils.showToast(
                                ChangeBindTwoActivity.this,
                                "请输入正确的手机号码"
                        );
                    }
                }
                break;
            case R.id.tv_confirm:
                // The number checked here comes from the intent rather than user input, so between
                // taps only the entered code can change the outcome.
                String code=etCode.getText().toString().trim();
                if(phone.length()!=11){
                    ToastUtils.showToast(this, "请输入正确的手机号码");
                    return;
                }
                if(code.length()==0){
                    ToastUtils.showToast(this, "请输入验证号码");
                    return;
                }
                verifyPhoneAndCode(phone,code);
                break;
        }
    }

    /**
     * Posts phoneNumb and messageCode. On success the same number moves on to
     * ChangeBindThreeActivity, and finish removes this step from the back stack. On failure the
     * server's error text is toasted and the user can try again.
     */
    public void verifyPhoneAndCode(String phone, String code){
        ArrayMap<String,String> params = new ArrayMap<>();
        params.put("phoneNumb", phone);
        params.put("messageCode",code);
        ApiCalls.checkPhoneCode(ChangeBindTwoActivity.this, new RequestParams(params).getRequestBody(), new ResultCallback() {
            @Override
            public void onSuccess(JSONObject entity) {
                Intent intent=new Intent(ChangeBindTwoActivity.this,ChangeBindThreeActivity.class);
                intent.putExtra("phone",phone);
                startActivity(intent);
                finish();
            }

            @Override
            public void onFailure(int code, String error) {
                ToastUtils.showToast(ChangeBindTwoActivity.this, error);
            }
        });
    }

    /**
     * Draws the label from the timer's current remaining seconds: for example, 18 gives "18秒后可获取"
     * in gray and 30 gives the prompt in blue. It then registers updateCountdown so that later
     * ticks keep the label current.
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
        // At 0 the countdown text just set is replaced: seconds 1 shows "1秒后可获取", but 0 shows
        // "获取验证码" in blue.
        if (seconds == 0) {
            tvCode.setText("获取验证码");
            tvCode.setTextColor(ContextCompat.getColor(this, R.color.blue));
        }
    }
}
