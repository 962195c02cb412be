/*
 * Shows the wallet screen. loadWalletInfo fetches the wallet summary and stores it in walletInfo.
 * It writes the four money figures into the text views and replaces the rows of the record list
 * held in balances. The click handler routes the account and withdraw buttons by walletInfo's
 * isBank flag, and both pass through checkPayPasswordSet, which blocks them with a dialog while no
 * payment password is set. walletInfo stays null until the first successful load, so each path
 * that reads it checks for null. A WalletRefreshEvent on the bus reloads everything, which is how
 * the withdraw and card-binding screens push changes back here.
 */
package com.draritor.escortservice.module.wallet;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.draritor.escortservice.R;
import com.draritor.escortservice.base.BaseActivity;
import com.draritor.escortservice.bean.BalanceBean;
import com.draritor.escortservice.bean.WalletInfoBean;
import com.draritor.escortservice.module.binding.BindingBankActivity;
import com.draritor.escortservice.module.binding.BingingAccountActivity;
import com.draritor.escortservice.module.set.ChangePasswordActivity;
import com.draritor.escortservice.view.TitleBar;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import api.ApiCalls;

import callback.ResultCallback;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.GsonUtils;
import util.WalletRefreshEvent;
import app.util.ToastUtils;

import dialog.CommonDialog;

/**
 * 我的钱包
 */
@SuppressLint("NonConstantResourceId")
public class WalletActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.tv_deposit_money)
    TextView tvDepositMoney;
    @BindView(R.id.cl_balance)
    ConstraintLayout clBalance;
    @BindView(R.id.tv_monthly_income)
    TextView tvMonthlyIncome;
    @BindView(R.id.tv_total_income)
    TextView tvTotalIncome;
    @BindView(R.id.tv_withdraw)
    TextView tvWithdraw;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.rv_record)
    RecyclerView rvRecord;

    private TitleBar titleBar;
    /**
     * Null until the first successful loadWalletInfo reply and replaced on every reload. It is
     * read by the click paths and by checkPayPasswordSet.
     */
    private WalletInfoBean walletInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wallet;
    }

    @Override
    protected void initData() {
        // Fetches once when the screen sets up its data; later refreshes come only through
        // onEventMainThread.
        loadWalletInfo();
    }

    @Override
    protected void initView() {
        titleBar = new TitleBar(this, toolbar);
        titleBar.initTitle(true, "我的钱包", "我的账户");
        rvRecord.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is built on the balances list itself, so loadWalletInfo refreshes rows by
        // changing that list in place and notifying, never by setting a new adapter.
        balanceAdapter = new BalanceAdapter(this, balances);
        rvRecord.setAdapter(balanceAdapter);
    }

    /**
     * Shared with balanceAdapter; it must stay the same instance for the in-place clear and addAll
     * to show up.
     */
    private ArrayList<BalanceBean> balances = new ArrayList<>();
    private BalanceAdapter balanceAdapter;

    @OnClick({R.id.tv_withdraw, R.id.tv_all, R.id.tv_right})
    public void onBindClick(View view) {
        switch (view.getId()) {
            case R.id.tv_right: //我的账户
                // The null check comes before checkPayPasswordSet here because that method returns
                // true when walletInfo is null, and the branch below would then read isBank from
                // null.
                if (walletInfo == null) {
                    ToastUtils.showToast(this, "未获取到银行卡信息，请稍后");
                    return;
                }
                if (checkPayPasswordSet()) {
                    // isBank "0" opens the account binding screen; any other value opens the bank
                    // screen with isBank "1".
                    if (walletInfo.getIsBank().equals("0")) {
                        startActivity(new Intent(this, BingingAccountActivity.class));
                    } else {
                        Intent intent = new Intent(this, BindingBankActivity.class);
                        intent.putExtra("isBank", "1");
                        startActivity(intent);
                    }
                }
                break;

            case R.id.tv_withdraw: //提现
                // Here the password check runs first; with walletInfo null it passes, and the
                // toast below is shown instead.
                if (checkPayPasswordSet()) {
                    if (walletInfo == null) {
                        ToastUtils.showToast(this, "未获取到银行卡信息，请稍后");
                        return;
                    }
                    // With isBank "0" a dialog offers binding instead of opening the withdraw
                    // screen; its button dismisses the dialog and opens BingingAccountActivity.
                    if (walletInfo.getIsBank().equals("0")) {
                        CommonDialog confirmDialog = new CommonDialog(this);
                        confirmDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        confirmDialog.show();
                        String content = "您还未绑定银行卡，请先绑定银行卡";
                        confirmDialog.setTitleText("提示");
                        confirmDialog.setMessage(content);
                        confirmDialog.setRightButton("去绑定",
                                view1 -> goBindAccount(confirmDialog, view1));
                    } else {
                        Intent intent = new Intent(this, WithdrawActivity.class);
                        // WithdrawActivity stores this as its bankFlag, which decides whether
                        // submitting is allowed.
                        intent.putExtra("isBank", walletInfo.getIsBank());
                        startActivity(intent);
                    }
                }
                break;

            case R.id.tv_all: //余额记录
                startActivity(new Intent(this, BalanceRecordActivity.class));
                break;
        }
    }

    /**
     * WithdrawActivity posts this after a successful withdrawal, and BindingBankActivity after a
     * card is bound or unbound, so the balances and isBank here are reloaded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(WalletRefreshEvent event) {
        loadWalletInfo();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 获取钱包信息
     */
    public void loadWalletInfo() {
        // On failure nothing changes: the views keep their last values and walletInfo keeps its
        // last object, or stays null.
        ApiCalls.getWalletInfo(this,
                new ResultCallback() {
                    @Override
                    public void onSuccess(JSONObject json) {
                        try {
                            walletInfo = GsonUtils.fromJson(json.getString("data"), WalletInfoBean.class);
                            // Each amount is shown as the raw string from the reply after a yen
                            // sign, e.g. ktx "12.50" becomes "¥12.50"; no number formatting
                            // happens here.
                            tvBalance.setText("¥" + walletInfo.getKtx());
                            tvDepositMoney.setText("¥" + walletInfo.getDjs());
                            tvMonthlyIncome.setText("本月收入：¥" + walletInfo.getBysr());
                            tvTotalIncome.setText("累计收入：¥" + walletInfo.getZsr());
                            // Clearing keeps each reload from appending duplicate rows; it waits
                            // for the list to be read, so a reply without it keeps the rows shown.
                            List<BalanceBean> list = GsonUtils.fromJsonList(json.getJSONObject("data").getString("list"), BalanceBean.class);
                            balances.clear();
                            balances.addAll(list);
                            balanceAdapter.notifyDataSetChanged();
                        } catch (JSONException e) {
                            // A missing data key fails before walletInfo is set, so nothing
                            // changes; a missing list fails only after walletInfo and the four
                            // text views have been updated.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(int state, String msg) {
                    }
                });
    }

    /**
     * Returns false and shows a dialog only when walletInfo is loaded and attPaypassword is "0";
     * the dialog's button dismisses it and opens ChangePasswordActivity. In every other case,
     * including walletInfo still null, it returns true, so callers must handle null themselves.
     */
    public boolean checkPayPasswordSet() {
        if (walletInfo != null && walletInfo.getAttPaypassword().equals("0")) {
            CommonDialog confirmDialog = new CommonDialog(this);
            confirmDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            confirmDialog.show();
            confirmDialog.setTitleText("设置交易密码");
            confirmDialog.setMessage("为了您的现金安全，请设置交易密码");
            confirmDialog.setRightButton("确定", view -> goChangePassword(confirmDialog, view));
            return false;
        }
        return true;
    }

    private void goChangePassword(CommonDialog confirmDialog, View view) {
        confirmDialog.dismiss();
        startActivity(new Intent(this, ChangePasswordActivity.class));
    }

    /**
     * Closes the dialog first, then opens account binding; this screen stays open underneath,
     * unlike WithdrawActivity's goBindBank, which finishes its screen.
     */
    private void goBindAccount(CommonDialog confirmDialog, View view) {
        confirmDialog.dismiss();
        startActivity(new Intent(this, BingingAccountActivity.class));
    }
}
