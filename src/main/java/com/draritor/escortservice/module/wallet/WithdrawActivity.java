/*
 * Runs the withdrawal form. It loads limits and balance into withdrawInfo and lets the user pick
 * one of two pots: the top one (withdrawType "1", etBrokerage) or the bottom one ("2", etAdvance).
 * On submit it checks the bank flag passed in as isBank, the entered amount, and the min and max
 * limits; a valid amount opens a PIN pad, and the entered password is encrypted and sent with the
 * amount by submitWithdraw. On success it posts WalletRefreshEvent so the wallet screen reloads,
 * opens the success screen with the reply's figures and finishes. brokerageSelected and
 * withdrawType always change together, and amount carries the checked value from submit into the
 * request.
 */
package com.draritor.escortservice.module.wallet;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.util.ArrayMap;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.draritor.escortservice.R;
import com.draritor.escortservice.base.BaseActivity;
import com.draritor.escortservice.bean.WithdrawBean;
import com.draritor.escortservice.module.binding.BindingBankActivity;
import com.draritor.escortservice.view.PriceEditText;
import com.draritor.escortservice.view.TitleBar;

import keypad.PinPopupWindow;

import callback.ResultCallback;

import org.json.JSONException;
import org.json.JSONObject;

import api.ApiCalls;

import net.rentarex.RequestParams;

import app.util.GsonUtils;
import util.WalletRefreshEvent;
import app.util.RsaEncryptor;
import app.util.ToastUtils;

import dialog.CommonDialog;
import dialog.TextDialog;

import org.greenrobot.eventbus.EventBus;

@SuppressLint("NonConstantResourceId")
public class WithdrawActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_select)
    ImageView ivSelect;
    @BindView(R.id.rl_bank)
    RelativeLayout rlBank;
    @BindView(R.id.et_brokerage)
    PriceEditText etBrokerage;
    @BindView(R.id.et_advance)
    PriceEditText etAdvance;
    @BindView(R.id.tv_all_brokerage)
    TextView tvAllBrokerage;
    @BindView(R.id.cl_top)
    ConstraintLayout clTop;
    @BindView(R.id.tv_all_advance)
    TextView tvAllAdvance;
    @BindView(R.id.cl_bottom)
    ConstraintLayout clBottom;
    @BindView(R.id.tv_service_charge)
    TextView tvServiceCharge;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.cl_root)
    ConstraintLayout clRoot;

    private TitleBar titleBar;
    /**
     * brokerageSelected marks the highlighted pot and withdrawType mirrors it as "1" or "2";
     * withdrawType only decides which field is read at submit and is not sent in the request.
     */
    private boolean brokerageSelected = true;
    private String withdrawType = "1";
    /**
     * Set at each submit from the selected field and read later by submitWithdraw, so the amount
     * sent is the one that passed the limit checks.
     */
    private String amount = "";
    /**
     * Null until loadWithdrawInfo succeeds; submit and the fill-all button both depend on it.
     */
    private WithdrawBean withdrawInfo;
    /**
     * Replaced in initView by the intent's isBank extra; "0" blocks submission with a bind-card
     * dialog.
     */
    private String bankFlag = "0";
    /**
     * Held so withdrawWithPassword and PopupDismissListener can reach the popup shown last.
     */
    private PinPopupWindow resultPopup;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdraw;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        titleBar = new TitleBar(this, toolbar);
        titleBar.initTitle(true, "提现", "提现明细");
        bankFlag = getIntent().getStringExtra("isBank");

        // Requested from initView; the focus listeners set up below don't depend on the reply.
        loadWithdrawInfo();

        // hasFocus isn't checked, so gaining or losing focus both call in; the guard on
        // brokerageSelected turns any call for the already selected pot into a no-op.
        etBrokerage.setOnFocusChangeListener((view, hasFocus) -> onBrokerageFocus(view, hasFocus));

        etAdvance.setOnFocusChangeListener((view, hasFocus) -> onAdvanceFocus(view, hasFocus));
    }

    /**
     * Same styling as the cl_top click: the top card turns white with blue text and the bottom
     * card gray.
     */
    private void onBrokerageFocus(View view, boolean hasFocus) {
        if (!brokerageSelected) {
            brokerageSelected = true;
            withdrawType = "1";
            clTop.setBackgroundResource(R.drawable.round_white_16);
            clBottom.setBackgroundResource(R.drawable.round_grayness_16);
            tvAllBrokerage.setTextColor(ContextCompat.getColor(this, R.color.blue));
            tvAllAdvance.setTextColor(ContextCompat.getColor(this, R.color.textgrayish));
        }
    }

    /**
     * Mirror of onBrokerageFocus: the bottom card turns white with blue text and the top card
     * gray.
     */
    private void onAdvanceFocus(View view, boolean hasFocus) {
        if (brokerageSelected) {
            brokerageSelected = false;
            withdrawType = "2";
            clTop.setBackgroundResource(R.drawable.round_grayness_16);
            clBottom.setBackgroundResource(R.drawable.round_white_16);
            tvAllBrokerage.setTextColor(ContextCompat.getColor(this, R.color.textgrayish));
            tvAllAdvance.setTextColor(ContextCompat.getColor(this, R.color.blue));
        }
    }

    @OnClick({R.id.tv_all_brokerage, R.id.tv_right, R.id.tv_submit,
            R.id.tv_service_hint, R.id.cl_top, R.id.cl_bottom,
            R.id.tv_service_charge, R.id.rl_bank, R.id.tv_all_advance})
    public void onBindClick(View view) {
        switch (view.getId()) {
            // Both the charge text and its hint open the same explanatory dialog.
            case R.id.tv_service_charge:
            case R.id.tv_service_hint:
                Dialog dialog = new TextDialog(this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.show();
                break;
            // Tapping a card selects its pot without moving focus; a second tap on the selected
            // card does nothing.
            case R.id.cl_top:
                if (!brokerageSelected) {
                    brokerageSelected = true;
                    withdrawType = "1";
                    clTop.setBackgroundResource(R.drawable.round_white_16);
                    clBottom.setBackgroundResource(R.drawable.round_grayness_16);
                    tvAllBrokerage.setTextColor(ContextCompat.getColor(this, R.color.blue));
                    tvAllAdvance.setTextColor(ContextCompat.getColor(this, R.color.textgrayish));
                }
                break;
            case R.id.cl_bottom:
                if (brokerageSelected) {
                    brokerageSelected = false;
                    withdrawType = "2";
                    clTop.setBackgroundResource(R.drawable.round_grayness_16);
                    clBottom.setBackgroundResource(R.drawable.round_white_16);
                    tvAllBrokerage.setTextColor(ContextCompat.getColor(this, R.color.textgrayish));
                    tvAllAdvance.setTextColor(ContextCompat.getColor(this, R.color.blue));
                }
                break;

            case R.id.tv_all_brokerage:
                // Needs withdrawInfo loaded, else does nothing. The field is filled only when the
                // reported income is above zero.
                if (withdrawInfo != null && Double.parseDouble(withdrawInfo.getAttIncome()) > 0)
                    etBrokerage.setText(withdrawInfo.getAttIncome());
                break;

            case R.id.tv_submit:
                hideKeyboard();
                // The bank check comes first, so a user with no bound card sees the bind dialog
                // even with an empty amount.
                if (bankFlag.equals("0")) {
                    CommonDialog confirmDialog = new CommonDialog(this);
                    confirmDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    confirmDialog.show();
                    String content = "您未绑定银行卡，无法提现";
                    confirmDialog.setTitleText("提示");
                    confirmDialog.setMessage(content);
                    confirmDialog.setRightButton("去绑定",
                            view1 -> goBindBank(confirmDialog, view1));
                } else {
                    // Reset before reading, so a value from an earlier attempt never carries over.
                    amount = "";
                    if (withdrawType.equals("1"))
                        amount = etBrokerage.getText().toString().trim();
                    else
                        amount = etAdvance.getText().toString().trim();
                    if (amount.equals("")) {
                        ToastUtils.showToast(this, "请输入提现金额");
                        return;
                    }
                    // The bounds come with withdrawInfo; until it has loaded the amount can't be
                    // checked.
                    if (withdrawInfo == null) {
                        ToastUtils.showToast(this, "未获取到提现信息，请稍后");
                        return;
                    }
                    // Limits compare as doubles; e.g. minCash "10" with amount "8" stops here,
                    // while "10" itself passes since only strictly less is rejected.
                    if (Double.parseDouble(amount) < Double.parseDouble(withdrawInfo.getMinCash())) {
                        ToastUtils.showToast(this, "单笔最小额不可少于" + withdrawInfo.getMinCash() + "元");
                        return;
                    }
                    // Likewise at the top: maxCash "5000" rejects "5000.01" and accepts "5000".
                    if (Double.parseDouble(amount) > Double.parseDouble(withdrawInfo.getMaxCash())) {
                        ToastUtils.showToast(this, "单笔最大额不可大于" + withdrawInfo.getMaxCash() + "元");
                        return;
                    }
                    // Only an amount within both limits reaches the PIN pad.
                    showResultPopup();
                }
                break;

            case R.id.tv_right:
                startActivity(new Intent(this, WithdrawRecordActivity.class));
                break;
        }
    }

    /**
     * Finishes this screen after opening the bank screen, since bankFlag was read once in initView
     * and would not change after binding.
     */
    private void goBindBank(CommonDialog confirmDialog, View view) {
        Intent intent = new Intent(this, BindingBankActivity.class);
        intent.putExtra("isBank", "0");
        startActivity(intent);
        confirmDialog.dismiss();
        finish();
    }

    /**
     * The popup is dismissed as soon as submitWithdraw returns, not when the reply arrives; the
     * outcome is then shown by the success screen or a toast.
     */
    private void withdrawWithPassword(String password) {
        submitWithdraw(password);
        resultPopup.dismiss();
    }

    public void submitWithdraw(String password) {
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("outMoney", amount);
        // The password goes out only in the form RsaEncryptor.encrypt returns; the amount is the
        // trimmed text the user typed.
        params.put("payPassword", RsaEncryptor.encrypt(password));
        ApiCalls.applyWithdraw(this, new RequestParams(params).getRequestBody(),
                new ResultCallback() {
                    @Override
                    public void onSuccess(JSONObject json) {
                        try {
                            // Posted before leaving so WalletActivity, subscribed on the main
                            // thread, reloads its balances.
                            EventBus.getDefault().post(new WalletRefreshEvent());
                            Intent intent = new Intent(WithdrawActivity.this, WithdrawSucceedActivity.class);
                            intent.putExtra("type", "1");
                            // optString yields an empty string for a missing key, so the success
                            // screen gets "" rather than an error; only a missing data object
                            // fails, through getJSONObject.
                            intent.putExtra("outMoney", json.getJSONObject("data").optString("outMoney"));
                            intent.putExtra("outKind", json.getJSONObject("data").optString("outKind"));
                            intent.putExtra("outNo", json.getJSONObject("data").optString("outNo"));
                            intent.putExtra("serviceCharge", json.getJSONObject("data").optString("serviceCharge"));
                            intent.putExtra("commission", json.getJSONObject("data").optString("commission"));
                            intent.putExtra("realOutMoney", json.getJSONObject("data").optString("realOutMoney"));
                            startActivity(intent);
                            // Finishing means going back from the success screen skips this form.
                            finish();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(int state, String msg) {
                        // The server's message is shown and the form stays, with amount still set,
                        // for another try.
                        ToastUtils.showToast(WithdrawActivity.this, msg);
                    }
                });
    }

    /**
     * A failed request is ignored and leaves withdrawInfo null, so submit keeps showing the
     * not-loaded toast and fill-all does nothing.
     */
    public void loadWithdrawInfo() {
        ApiCalls.getWithdrawInfo(this,
                new ResultCallback() {
                    @Override
                    public void onSuccess(JSONObject json) {
                        try {
                            withdrawInfo = GsonUtils.fromJson(json.getString("data"), WithdrawBean.class);
                            // serviceCharge is shown as a percent exactly as received, e.g. "0.6"
                            // gives a 0.6% fee line.
                            tvServiceCharge.setText("提现收取 " + withdrawInfo.getServiceCharge() + "% 的手续费");
                            // The hint shows attIncome, the same value the fill-all button copies
                            // into the field.
                            etBrokerage.setHint("账户余额 " + withdrawInfo.getAttIncome() + "元");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(int state, String msg) {
                    }
                });
    }

    public void showResultPopup() {
        // A new popup is created on each valid submit; its callback receives the entered PIN.
        resultPopup = new PinPopupWindow(this,
                password -> withdrawWithPassword(password));
        resultPopup.setSuccessMessage("提现成功");
        resultPopup.setFailMessage("提现失败");
        resultPopup.showAtLocation(clRoot.getRootView(),
                Gravity.BOTTOM, 0, 0);
        // Dims the screen behind the pad; PopupDismissListener sets alpha back to 1.0 when the
        // popup closes.
        resultPopup.setWindowAlpha(0.5f);
        resultPopup.setOnDismissListener(new PopupDismissListener());
    }

    /**
     * Restores full opacity on every dismissal, whether it comes from withdrawWithPassword or any
     * other close.
     */
    class PopupDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            if (resultPopup != null)
                resultPopup.setWindowAlpha(1.0f);
        }
    }
}
