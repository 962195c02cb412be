/*
 * Base for fragments, following BaseActivity. onCreateView inflates the subclass layout, binds
 * views, registers with EventBus once and applies the transparent status bar, then runs initView
 * and initData. onDestroy unregisters the fragment and cancels its HTTP requests.
 */
package com.draritor.escortservice.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.draritor.escortservice.application.MyApplication;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import callback.HttpManager;

import app.util.MessageEvent;

/**
 * BaseFragment
 */
public abstract class BaseFragment extends Fragment {

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    public void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarColor(android.R.color.transparent)
                .transparentStatusBar()
                .statusBarDarkFont(true)
                .init();
    }

    protected void initAppState(){};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        //检查App状态
         if (MyApplication.initStatus == -1){
             initAppState();
         }
        //ButterKnife
        ButterKnife.bind(this, view);
        //注册事件
        if (!EventBus.getDefault().isRegistered(this)) {
            // onCreateView can run again for the same fragment when its view is rebuilt, and
            // EventBus rejects a second register of the same subscriber, so registration is
            // checked first.
            EventBus.getDefault().register(this);
        }
        //初始化沉浸式
        initImmersionBar();
        //初始化布局和事件
        initView();
        //初始化数据
        initData();
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onDestroy() {
        // Unregistering here, not when the view is destroyed, keeps the registration for the
        // fragment's whole life and matches the one-time register above.
        super.onDestroy();
        //解注事件
        EventBus.getDefault().unregister(this);
        //取消请求
        HttpManager.getInstance().cancelRequest(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent messageEvent) {

    }

}
