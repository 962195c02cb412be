/*
 * Shows the currently bound phone number, passed in as the "phone" extra. When the change button
 * is tapped, it hands that number to ChangeBindTwoActivity and closes itself. The number is
 * checked only for length before moving on.
 */
package com.draritor.escortservice.module.login;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.draritor.escortservice.R;
import com.draritor.escortservice.base.BaseActivity;
import com.draritor.escortservice.view.TitleBar;

import app.util.ToastUtils;

@SuppressLint("NonConstantResourceId")
public class ChangeBindActivity extends BaseActivity {

    private String phone = "";
    private TitleBar titleBar;


    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_change)
    TextView tvChange;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_bind;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        titleBar = new TitleBar(this, toolbar);
        titleBar.initTitle(true, "绑定手机", "");
        phone = getIntent().getStringExtra("phone");
        tvPhone.setText(phone);
    }

    @OnClick({R.id.tv_change})
    public void onBindClick(View view) {
        switch (view.getId()) {
            case R.id.tv_change:
                // An 11-character value passes; anything else shows a toast and stays on this
                // screen.
                if (phone.length() != 11) {
                    ToastUtils.showToast(ChangeBindActivity.this, "手机号不正确");
                    return;
                }
                startActivity(new Intent(this, ChangeBindTwoActivity.class)
                        .putExtra("phone", phone)
                );
                // finish() keeps this screen off the back stack once the next step opens.
                finish();
                break;
        }
    }


}
