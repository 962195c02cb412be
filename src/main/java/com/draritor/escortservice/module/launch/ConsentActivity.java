/*
 * Shows a privacy dialog as soon as the screen is built, then waits for the begin button, which
 * opens WelcomeActivity and closes this screen. SplashActivity routes here whenever the stored
 * first-launch value is empty.
 */
package com.draritor.escortservice.module.launch;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.draritor.escortservice.R;
import com.draritor.escortservice.base.BaseActivity;

import dialog.PrivacyDialog;

@SuppressLint("NonConstantResourceId")
public class ConsentActivity extends BaseActivity {


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_begin)
    TextView tvBegin;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_consent;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // Both cancel paths are turned off, so neither a tap outside the dialog nor the back key
        // dismisses it.
        Dialog dialog = new PrivacyDialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
    }

    @OnClick({R.id.tv_begin})
    public void onBindClick(View view) {
        switch (view.getId()) {
            case R.id.tv_begin:
                // finish() removes this screen, so pressing back in WelcomeActivity does not
                // return here.
                startActivity(new Intent(ConsentActivity.this, WelcomeActivity.class));
                finish();
                break;
        }
    }


}
