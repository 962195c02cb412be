/*
 * Account-closing screen. Tapping tv_write opens a confirm dialog whose confirm button sends the
 * write-off request and dismisses the dialog at once, and tv_back simply finishes the activity.
 * The request reports back through a ResultCallback. On success the stored user, token and login
 * flag are cleared, the HTTP client is rebuilt, the login screen is opened and finishAll is
 * called; on failure the server message is shown and the screen stays.
 */
package com.draritor.escortservice.module.set;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.draritor.escortservice.R;
import com.draritor.escortservice.base.BaseActivity;
import com.draritor.escortservice.bean.UserBean;
import com.draritor.escortservice.module.login.LoginActivity;
import com.draritor.escortservice.view.TitleBar;

import api.ApiCalls;

import callback.HttpManager;
import callback.ResultCallback;

import org.json.JSONObject;

import app.util.PrefsStore;
import app.util.ToastUtils;

import dialog.CommonDialog;

/**
 * 注销账号
 */
@SuppressLint("NonConstantResourceId")
public class WriteOffActivity extends BaseActivity {


    private TitleBar titleBar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_write)
    TextView tvWrite;
    @BindView(R.id.tv_back)
    TextView tvBack;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_write_off;
    }

    @Override
    protected void initView() {
        titleBar = new TitleBar(this, toolbar);
        titleBar
                .initTitle(true, "注销账号", "");

    }


    @Override
    protected void initData() {

    }

    @OnClick({R.id.tv_write, R.id.tv_back})
    public void onBindClick(View view) {
        switch (view.getId()) {
            case R.id.tv_write:
                CommonDialog confirmDialog = new CommonDialog(this);
                confirmDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                confirmDialog.show();
                confirmDialog.setTitleText("提示");
                confirmDialog.setMessage("请再次确认，你已了解注销风险， 并要继续");
                // Only this confirm button leads to requestWriteOff; no cancel handler is set
                // here.
                confirmDialog.setRightButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        confirmWriteOff(confirmDialog,view);
                    }
                });
                break;
            case R.id.tv_back:
                finish();
                break;
        }
    }

    private void confirmWriteOff(CommonDialog confirmDialog, View view) {
        // The request runs asynchronously, so the dialog closes before any result arrives; the
        // callback's toast reports the outcome.
        requestWriteOff();
        confirmDialog.dismiss();
    }

    //注销账号
    public void requestWriteOff(){
        ResultCallback resultCallback  = new ResultCallback() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                // Session data is wiped only after the server confirms, so a failed write-off
                // leaves the user signed in.
                ToastUtils.showToast(WriteOffActivity.this, "注销成功");
                startActivity(new Intent(WriteOffActivity.this, LoginActivity.class));
                PrefsStore.getInstance().setUserInfo(new UserBean());
                PrefsStore.getInstance().saveToken("","");
                PrefsStore.getInstance().setLogin(false);
                HttpManager.getInstance().rebuildClient();
                finishAll();
            }
            @Override
            public void onFailure(int code, String msg) {
                ToastUtils.showToast(WriteOffActivity.this, msg);
            }
        };
        // Unlike the logout call in SetActivity, the callback is passed directly and this activity
        // serves as the context.
        ApiCalls.writeOffAccount(this, resultCallback);
    }
}
