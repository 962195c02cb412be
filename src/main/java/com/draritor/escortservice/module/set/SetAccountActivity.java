/*
 * Account-and-security screen whose single action opens ChangePasswordActivity. Wallet info is
 * fetched on every onResume and stored in walletInfo. The tap handler reads its attPaypassword
 * value and opens the screen plainly when it is "0", or with the extra isChage set to "1"
 * otherwise. If no wallet info has arrived yet, a tap starts a fetch instead, and the user must
 * tap again.
 */
package com.draritor.escortservice.module.set;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.draritor.escortservice.R;
import com.draritor.escortservice.base.BaseActivity;
import com.draritor.escortservice.bean.WalletInfoBean;
import com.draritor.escortservice.view.TitleBar;

import api.ApiCalls;

import callback.ResultCallback;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.GsonUtils;

/**
 * 账号与安全
 */
@SuppressLint("NonConstantResourceId")
public class SetAccountActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_change_password)
    TextView tvChangePassword;
    private TitleBar titleBar;
    /**
     * Null until the first successful fetch; a failed fetch leaves the previous value in place.
     */
    private WalletInfoBean walletInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_account;
    }

    @Override
    protected void initView() {
        titleBar = new TitleBar(this, toolbar);
        titleBar.initTitle(true, "账号与安全", "");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching on every resume lets a change made on ChangePasswordActivity show in the flag
        // once the user comes back.
        loadWalletInfo();
    }

    //查询钱包信息
    public void loadWalletInfo() {
        ApiCalls.getWalletInfo(this, new ResultCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                try {
                    // A response without "data" throws JSONException here, which leaves walletInfo
                    // unchanged.
                    walletInfo = GsonUtils.fromJson(response.getString("data"), WalletInfoBean.class);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {

            }
        });
    }

    @OnClick({R.id.tv_change_password, })
    public void onBindClick(View v) {
        switch (v.getId()) {
            case R.id.tv_change_password:
                if (walletInfo != null) {
                    // Only the exact string "0" opens the screen without an extra; any other
                    // value, "1" included, sends isChage="1".
                    if (walletInfo.getAttPaypassword().equals("0")) {
                        //未设置 -》设置页面
                        startActivity(new Intent(this, ChangePasswordActivity.class));
                    } else {
                        //已设置 -》 修改页面
                        Intent intent = new Intent(this, ChangePasswordActivity.class);
                        intent.putExtra("isChage", "1");
                        startActivity(intent);
                    }
                } else {
                    // When nothing has loaded yet, the tap only retries the fetch and does not
                    // navigate.
                    loadWalletInfo();
                }
                break;
        }
    }
}
