/*
 * Lets a user confirm a phone number with a text-message code before moving on to the password
 * change screen. The code button opens the captcha dialog only when the shared CountdownTimer
 * reads 30 seconds, which this screen treats as the idle state. The button's label follows that
 * same timer through a listener set in refreshCodeButton and cleared in onDestroy. Confirming
 * sends the phone number and code to ApiCalls.checkMessageCode. On success it opens
 * ChangePasswordActivity and closes this screen; on failure it shows the server's message.
 */
package com.draritor.escortservice.module.set;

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

import org.json.JSONObject;

import api.ApiCalls;

import callback.ResultCallback;

import net.rentarex.RequestParams;

import app.util.CountdownTimer;
import app.util.ToastUtils;

/**
 * 忘记密码
 */
@SuppressLint("NonConstantResourceId")
public class ForgetPasswordActivity extends BaseActivity{
/**
 * These view fields are filled by ForgetPasswordActivity_ViewBinding and set back to null by its
 * unbind, so they are usable only between those two calls.
 */
@BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.et_code)
    EditText etCode;
    private TitleBar titleBar;
    /**
     * Built once in initView and reused for every code request, so each tap shows the same dialog
     * instance again.
     */
    private CaptchaDialog captchaDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget_password;
    }

    @Override
    protected void initView() {
        titleBar = new TitleBar(this,toolbar);
        titleBar.initTitle(true,"","");

        captchaDialog = new CaptchaDialog(this);
        // Every token the dialog reports is passed to onCaptchaResult.
        captchaDialog.setCallback((token) -> onCaptchaResult(token));

        // The timer is a process-wide instance, so a countdown started on an earlier visit may
        // still be running; this call makes the button match it straight away.
        refreshCodeButton();
    }

    @Override
    protected void initData() {

    }

    /////////////////////////////////////////////////////点击事件/////////////////////////////////////////////////////////////////////////////////////

    @OnClick({R.id.tv_confirm,R.id.tv_code})
    public void onBindClick(View v) {
        // Both inputs are read and trimmed on either click, so spaces typed around the number do
        // not count toward the 11 characters checked below.
        String phone = etPhone.getText().toString().trim();
        String code = etCode.getText().toString().trim();
        switch (v.getId()) {
            case R.id.tv_code:
                // A tap during a countdown, when the value is anything other than 30, does nothing
                // at all and shows no toast.
                if(CountdownTimer.getInstance().getRemainingSeconds()==30){
                    // Length is the only test here: an 11-character entry opens the dialog, while
                    // 10 or 12 characters show the toast.
                    if(phone.length()==11){
                        captchaDialog.bindCountdown(tvCode,phone);
                        captchaDialog.show();
                    }else{
                        ToastUtils.showToast(this,"请输入正确的手机号码");
                    }
                }
                break;
            case R.id.tv_confirm:
                // This uses the same 11-character rule as the code button. Any non-empty code is
                // then sent as is, and only the server decides whether it matches.
                if (phone.length() != 11) {
                    ToastUtils.showToast(this, "请输入正确的手机号码");
                    return;
                }
                if (code.length() == 0) {
                    ToastUtils.showToast(this, "请输入验证号码");
                    return;
                }
                resetPassword(phone, code);
                break;
        }
    }

    ///////////////////////////////////////////////////////网络请求///////////////////////////////////////////////////////////////////////////////////

    //重置密码
    public void resetPassword(String phoneNumb, String messageCode) {
        ArrayMap<String, String> param = new ArrayMap<>();
        param.put("phoneNumb",phoneNumb);
        param.put("messageCode",messageCode);
        ApiCalls.checkMessageCode(this, new RequestParams(param).getRequestBody(), new ResultCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                // ChangePasswordActivity is started with no extras. Finishing here means the back
                // button from that screen skips this one.
                startActivity(new Intent(ForgetPasswordActivity.this,ChangePasswordActivity.class));
                finish();
            }
            @Override
            public void onFailure(int code, String msg) {
                ToastUtils.showToast(ForgetPasswordActivity.this, msg);
            }
        });
    }


    //////////////////////////////////////////////////////监听///////////////////////////////////////////////////////////////////////////////////

    //监听 验证码
    private static void onCaptchaResult(String token) {


    }

    //////////////////////////////////////////////////////刷新页面///////////////////////////////////////////////////////////////////////////////////

    public void refreshCodeButton() {
        // 30 means no countdown is running, so the request label is shown in blue; any other value
        // shows the seconds left in grey.
        if (CountdownTimer.getInstance().getRemainingSeconds() == 30) {
            tvCode.setText("获取验证码");
            tvCode.setTextColor(ContextCompat.getColor(this, R.color.blue));
        } else {
            tvCode.setText(CountdownTimer.getInstance().getRemainingSeconds() + "秒后可获取");
            tvCode.setTextColor(ContextCompat.getColor(this, R.color.textgrayish));
        }

        // The lambda holds this activity, which is why onDestroy must pass null back to the shared
        // timer.
        CountdownTimer.getInstance().setListener(count -> {
            updateCountdownText(count);
        });
    }

    /**
     * On ticks above zero only the text changes and the colour stays as it was. At 0 the label and
     * the blue colour of the idle state return, so a new request can be made.
     */
    private void updateCountdownText(int count) {
        tvCode.setText(count + "秒后可获取");
        if (count == 0) {
            tvCode.setText("获取验证码");
            tvCode.setTextColor(ContextCompat.getColor(this, R.color.blue));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The shared timer lets go of this screen's listener.
        CountdownTimer.getInstance().setListener(null);
    }
}
