/*
 * Runs a PIN flow of up to three steps through one InputPwdNumberView. The step field decides how
 * each completed entry is handled, and showStep moves between steps, clearing the entry each time.
 * Results from the network arrive through ResultCallback. A result either advances the step,
 * closes the screen, or returns to a step with the server's message shown.
 */
package com.draritor.escortservice.module.set;

import android.annotation.SuppressLint;
import android.util.ArrayMap;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.draritor.escortservice.R;
import com.draritor.escortservice.base.BaseActivity;
import com.draritor.escortservice.view.InputPwdNumberView;
import com.draritor.escortservice.view.TitleBar;

import org.json.JSONObject;

import api.ApiCalls;

import app.util.RsaEncryptor;
import app.util.ToastUtils;

import callback.ResultCallback;

import net.rentarex.RequestParams;

/**
 * Sets the 6-digit payment password, or changes it when started with the extra "isChage"="1".
 * A change first checks the current password (checkAttPass); then the new one is entered twice
 * and saved (setAttPass) together with the checked one as oldAttPaypassword. Passwords travel
 * RSA-encrypted, as on the bank card screens.
 */
@SuppressLint("NonConstantResourceId")
public class ChangePasswordActivity extends BaseActivity {

    /**
     * Step codes stored in step. Setting a password starts at STEP_NEW and skips STEP_OLD.
     */
    private static final int STEP_OLD = 0;
    private static final int STEP_NEW = 1;
    private static final int STEP_REPEAT = 2;

    private TitleBar titleBar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_password_tips)
    TextView tvPasswordTips;
    @BindView(R.id.input_pwd_view)
    InputPwdNumberView inputPwdView;

    private int step;
    /**
     * newPassword holds the first entry until the repeat is compared with it. oldPassword stays
     * empty unless the current password passed checkAttPass, and that is how savePassword tells a
     * change from a first setting.
     */
    private String newPassword = "";
    private String oldPassword = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_password;
    }

    @Override
    protected void initView() {
        // Only the exact string "1" under the extra "isChage" selects the change flow. A missing
        // extra or any other value sets a new password.
        boolean isChange = "1".equals(getIntent().getStringExtra("isChage"));
        titleBar = new TitleBar(this, toolbar);
        titleBar.initTitle(true, isChange ? "修改交易密码" : "设置交易密码", "");
        // Every completed entry goes to onPasswordEntered, and its meaning depends on step at that
        // moment.
        inputPwdView.setOnInputNumberCallback(this::onPasswordEntered);
        showStep(isChange ? STEP_OLD : STEP_NEW);
    }

    @Override
    protected void initData() {

    }

    /**
     * "忘记密码" is offered only while the current password is asked for.
     */
    private void showStep(int step) {
        this.step = step;
        inputPwdView.clearPassword();
        inputPwdView.setForgetVisible(step == STEP_OLD);
        switch (step) {
            case STEP_OLD:
                tvPasswordTips.setText("请输入当前交易密码");
                break;
            case STEP_NEW:
                tvPasswordTips.setText("请设置6位数字交易密码");
                break;
            case STEP_REPEAT:
                tvPasswordTips.setText("请再次输入交易密码");
                break;
        }
    }

    private void onPasswordEntered(String password) {
        // Clears any earlier error before the new entry is handled.
        inputPwdView.showFaultMessage("", false);
        switch (step) {
            case STEP_OLD:
                checkPassword(password);
                break;
            case STEP_NEW:
                newPassword = password;
                showStep(STEP_REPEAT);
                break;
            case STEP_REPEAT:
                // A mismatch returns to STEP_NEW, not to the repeat step, so both entries must be
                // made again. newPassword is overwritten by the next entry.
                if (password.equals(newPassword)) {
                    savePassword(password);
                } else {
                    showStep(STEP_NEW);
                    inputPwdView.showFaultMessage("两次输入的密码不一致，请重新设置", true);
                }
                break;
        }
    }

    private void checkPassword(String password) {
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("attPaypassword", RsaEncryptor.encrypt(password));
        ApiCalls.checkAttPass(this, new RequestParams(map).getRequestBody(), new ResultCallback() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                // Kept in plain form so that savePassword can encrypt it again as
                // oldAttPaypassword.
                oldPassword = password;
                showStep(STEP_NEW);
            }

            @Override
            public void onFailure(int code, String message) {
                // On a failed check the step stays at STEP_OLD with a cleared entry and the
                // server's message.
                inputPwdView.clearPassword();
                inputPwdView.showFaultMessage(message, true);
            }
        });
    }

    private void savePassword(String password) {
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("attPaypassword", RsaEncryptor.encrypt(password));
        // Sent only after a successful check. In the set flow oldPassword is empty, so the field
        // is left out of the request.
        if (!oldPassword.isEmpty()) map.put("oldAttPaypassword", RsaEncryptor.encrypt(oldPassword));
        ApiCalls.setAttPass(this, new RequestParams(map).getRequestBody(), new ResultCallback() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                ToastUtils.showToast(ChangePasswordActivity.this, "设置成功");
                finish();
            }

            @Override
            public void onFailure(int code, String message) {
                // A failed save returns to STEP_NEW and keeps oldPassword, so the user picks a new
                // password again without re-entering the current one.
                showStep(STEP_NEW);
                inputPwdView.showFaultMessage(message, true);
            }
        });
    }
}
