/*
 * Settings screen. initView sets the push radio buttons from the push service's stopped state,
 * shows the logout entry only when a session exists, and fills in the app version. A single click
 * handler serves all eight bound entries, switching on the view id to open pages, toggle push or
 * ask for logout confirmation. A confirmed logout fires the IM and server logout calls without
 * using their results, then wipes the stored user, token and login flag, rebuilds the HTTP client
 * and calls finishAll.
 */
package com.draritor.escortservice.module.set;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.Window;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.draritor.escortservice.R;
import com.draritor.escortservice.application.MyApplication;
import com.draritor.escortservice.base.BaseActivity;
import com.draritor.escortservice.bean.UserBean;
import com.draritor.escortservice.module.login.LoginActivity;
import com.draritor.escortservice.module.webH5.GeneralH5Activity;
import com.draritor.escortservice.view.TitleBar;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;

import api.ApiCalls;

import callback.BaseObserver;
import callback.HttpManager;
import callback.ResultCallback;

import org.json.JSONObject;

import app.setup.AppManager;

import app.util.PrefsStore;
import app.util.ToastUtils;

import dialog.CommonDialog;

/**
 * 设置
 */
@SuppressLint("NonConstantResourceId")
public class SetActivity extends BaseActivity {


    private TitleBar titleBar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_about)
    TextView tvAbout;
    @BindView(R.id.tv_remove)
    TextView tvRemove;
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;
    @BindView(R.id.tv_privacy)
    TextView tvPrivacy;
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.tv_logout)
    TextView tvLogout;
    @BindView(R.id.rb_open)
    RadioButton rbOpen;
    @BindView(R.id.rb_close)
    RadioButton rbClose;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_set;
    }

    @Override
    protected void initView() {
        titleBar = new TitleBar(this, toolbar);
        titleBar
                .initTitle(true, "设置", "");

        // Exactly one radio button is checked, so the pair mirrors the current push state; if push
        // was stopped earlier, rbClose starts checked.
        if(JPushInterface.isPushStopped(SetActivity.this)){
            rbOpen.setChecked(false);
            rbClose.setChecked(true);
        }else {
            rbOpen.setChecked(true);
            rbClose.setChecked(false);
        }

        // Hides logout for signed-out users, so the confirm dialog below can't be reached without
        // a session.
        if(AppManager.getInstance().isSignedIn()){//登录有效
            tvLogout.setVisibility(View.VISIBLE);;
        }else {
            tvLogout.setVisibility(View.GONE);
        }
        // showVersionName throws when the package lookup fails; the exception is only logged, and
        // tvVersion keeps its layout text.
        try {//版本号
            showVersionName();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    protected void initData() {

    }


    @OnClick({R.id.rb_open, R.id.rb_close, R.id.tv_about, R.id.tv_account,  R.id.tv_remove, R.id.tv_agreement, R.id.tv_privacy, R.id.tv_logout})
    public void onBindClick(View view) {
        switch (view.getId()) {
            case R.id.rb_open://打开
                // Guarded so resumePush is called only when push is stopped; tapping the radio
                // that is already checked changes nothing.
                if(JPushInterface.isPushStopped(SetActivity.this))
                JPushInterface.resumePush(this);
                break;
            case R.id.rb_close://关闭
                if(!JPushInterface.isPushStopped(SetActivity.this))
                JPushInterface.stopPush(this);
                break;
            case R.id.tv_about://关于我们
                startActivity(new Intent(this, AboutUsActivity.class));
            break;
            case R.id.tv_remove://注销账号
                // Shows a toast only; this entry makes no request and opens no screen.
                ToastUtils.showToast(this, "请联系客服注销，处理时长不超过15个工作日");
            break;
            case R.id.tv_agreement://用户协议
                Intent agreementIntent = new Intent(this, GeneralH5Activity.class);
                agreementIntent.putExtra("title", "用户协议");
                // The same title string goes into both the title extra and the URL's title
                // parameter, after ApiCalls.baseUrl and the fixed agreement path.
                agreementIntent.putExtra("url", ApiCalls.baseUrl + "agreement/index?title="+"用户协议"+"&&source=21");
                startActivity(agreementIntent);
            break;
            case R.id.tv_privacy://隐私政策
                Intent privacyIntent = new Intent(this, GeneralH5Activity.class);
                privacyIntent.putExtra("title", "隐私政策");
                privacyIntent.putExtra("url", ApiCalls.baseUrl + "agreement/index?title="+"隐私政策"+"&&source=21");
                startActivity(privacyIntent);
            break;
            case R.id.tv_account://账号安全
                startActivity(new Intent(this, SetAccountActivity.class));
                break;
            case R.id.tv_logout://退出登录
                CommonDialog confirmDialog = new CommonDialog(this);
                // A window feature is only honoured before the dialog's content is installed,
                // hence this call comes ahead of show().
                confirmDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                confirmDialog.show();
                confirmDialog.setTitleText("提示");
                confirmDialog.setMessage("你确定要退出登录吗，退出登录后您将无法使用平台提供的服务");
                // Only the confirm button is wired here; the dialog is dismissed inside logout.
                confirmDialog.setRightButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        logout(confirmDialog,view);
                    }
                });
            break;
        }
    }

    /**
     * Both network logouts are started while the session data is still stored, and neither is
     * awaited. The local session is cleared and the client rebuilt whatever they return.
     */
    private void logout(CommonDialog confirmDialog, View view) {
        confirmDialog.dismiss();
        logoutIm();
        loadConfig();
        startActivity(new Intent(SetActivity.this, LoginActivity.class));
        PrefsStore.getInstance().setUserInfo(new UserBean());
        PrefsStore.getInstance().saveToken("","");
        PrefsStore.getInstance().setLogin(false);
        HttpManager.getInstance().rebuildClient();
        finishAll();
    }






    /**
     * 显示当前版本号
     */
    private void showVersionName() throws Exception {
        // Reads versionName of this app's own package; with flags 0 no extra package data is
        // fetched.
        String packageName = getPackageName();
        PackageManager pm = getPackageManager();
        PackageInfo info = pm.getPackageInfo(packageName, 0);
        String versionName = info.versionName;
        tvVersion.setText(versionName);
    }

    public void loadConfig(){
        // Both callbacks are empty, so a failed server logout is neither shown nor retried.
        ResultCallback resultCallback  = new ResultCallback() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
            }

            @Override
            public void onFailure(int code, String msg) {

            }
        };
        // Uses the application context, which stays valid after finishAll ends this activity while
        // the request may still be in flight.
        ApiCalls.logout(MyApplication.getInstance().getApplicationContext(),
                new BaseObserver(resultCallback,MyApplication.getInstance().getApplicationContext()));
    }
// 退出 IM 登录

    public void logoutIm(){
        // Runs asynchronously, and both result callbacks are empty, so an IM logout error is
        // silently ignored.
        V2TIMManager.getInstance().logout(new V2TIMCallback() {
            @Override
            public void onSuccess() {
            }
            @Override
            public void onError(int code, String desc) {
            }
        });
    }

}
