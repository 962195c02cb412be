/*
 * Decides the first real screen. It resets the shared init status and sets up the network host,
 * then opens MainActivity when a first-launch value has been stored and ConsentActivity otherwise.
 * It finishes itself so that back never lands here.
 */
package com.draritor.escortservice.module.launch;

import android.annotation.SuppressLint;
import android.content.Intent;

import com.draritor.escortservice.R;
import com.draritor.escortservice.application.MyApplication;
import com.draritor.escortservice.base.BaseActivity;
import com.draritor.escortservice.module.main.MainActivity;

import api.ApiCalls;

import callback.HttpManager;

import app.util.PrefsStore;

@SuppressLint("NonConstantResourceId")
public class SplashActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        MyApplication.initStatus=0;
        // The host setup runs before the next screen is started, on either branch.
        if (MyApplication.getInstance().isAcraInitialized()) {
            ApiCalls.switchHostType();
            HttpManager.reset();
        } else {
            PrefsStore.getInstance().setHostType("1");
        }
            // WelcomeActivity stores a non-empty value here, so only launches before that screen
            // has been reached go through ConsentActivity.
            if (!PrefsStore.getInstance().getFirst(this).isEmpty()) {
                startActivity(new Intent(SplashActivity.this, MainActivity.class));
            } else {
                startActivity(new Intent(SplashActivity.this, ConsentActivity.class));
            }
        finish();
    }


}
