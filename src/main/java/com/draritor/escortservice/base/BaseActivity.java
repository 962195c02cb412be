/*
 * Common base for activities. onCreate inflates the subclass layout, binds views, adds the
 * activity to the shared activity store, registers it on EventBus and applies a transparent status
 * bar, then calls initView and then initData. onDestroy reverses the store entry and bus
 * registration, hides the keyboard and cancels HTTP requests for the activity. finishAll,
 * finishActivity and isActivityAlive work on that same store. It also forces the default font
 * scale and shows a toast when request code 1 is denied and no rationale can be shown.
 */
package com.draritor.escortservice.base;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.draritor.escortservice.application.MyApplication;

import app.setup.AppManager;
import app.util.MessageEvent;
import app.util.ToastUtils;

import callback.HttpManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * baseActivity
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Inflated by onCreate before any view binding, so it must name a real layout.
     */
    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    protected void initAppState(){};

    public void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarColor(android.R.color.transparent)
                .transparentStatusBar()
                .statusBarDarkFont(true)
                .init();
    }

    /**
     * 结束所有activity
     */
    public void finishAll() {
        AppManager.getInstance().getStore().finishAll();
    }

    /**
     * 结束指定的activity
     */
    public void finishActivity(Class<? extends Activity> activityClass) {
        AppManager.getInstance().getStore().finishActivity(activityClass);
    }
    /**
     * 隐藏键盘
     */
    public void hideKeyboard() {
        InputMethodManager manager = ((InputMethodManager) this.getSystemService(Activity.INPUT_METHOD_SERVICE));
        if (manager != null) {
            manager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        // A non-default text size setting is undone here: the whole configuration is replaced with
        // defaults, for example a system font scale of 1.3 becomes 1, before the Resources are
        // returned.
        if (res.getConfiguration().fontScale != 1) {//非默认值
            Configuration newConfig = new Configuration();
            newConfig.setToDefaults();

            res.updateConfiguration(newConfig, res.getDisplayMetrics());
            createConfigurationContext(newConfig);
        }
        return res;
    }


    //检查activity是否存活
    public Boolean isActivityAlive(Class<? extends Activity> activityClass) {
        return AppManager.getInstance().getStore().hasActivity(activityClass);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Re-applies the reset in getResources when the system font size changes while the
        // activity is running.
        if (newConfig.fontScale != 1) {//非默认值
            getResources();
        }
        super.onConfigurationChanged(newConfig);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before ButterKnife.bind, which looks up its views in this content.
        setContentView(getLayoutId());
        //检查App状态
        if (MyApplication.initStatus == -1) {
            // The hook is empty here; subclasses override it to restore app state.
            initAppState();
        }
        //ButterKnife
        ButterKnife.bind(this);
        //添加管理
        AppManager.getInstance().getStore().pushActivity(this);
        //注册事件
        EventBus.getDefault().register(this);
        //初始化沉浸式
        initImmersionBar();
        //初始化布局和事件
        initView();
        //初始化数据
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //移除管理
        AppManager.getInstance().getStore().removeActivity(this);
        //解注事件
        EventBus.getDefault().unregister(this);
        //隐藏键盘
        hideKeyboard();
        //取消请求
        HttpManager.getInstance().cancelRequest(this);
    }

    /**
     * Gives the class a subscriber method, which EventBus needs for the register call in onCreate
     * to succeed; subclasses override it to handle MessageEvent posts on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent messageEvent) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 1 and its first permission are checked; an empty result array, as from
        // a cancelled request, is ignored.
        if (requestCode == 1 && grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_DENIED) { // 用户拒绝这个权限请求
                // After a denial, a false rationale means the system will no longer show the
                // prompt, so the user is told the permission is off.
                if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[0])) {
                    ToastUtils.showToast(this,"权限未开");
                }
            }
        }
    }

}
