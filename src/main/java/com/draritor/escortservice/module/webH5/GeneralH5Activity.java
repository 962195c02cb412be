/*
 * Shows a web page whose url and title arrive as intent extras, inside an Android WebView under a
 * title bar. initView reads the extras, configures the WebView, gives page scripts a JsBridge
 * under the name "android", and only then loads the page. A window layout listener keeps hiding
 * the first view that shows a fixed label. An EventBus ImageSaveEvent starts a storage permission
 * request, and PermissionCallbackImpl carries the image url forward until the save can run.
 */
package com.draritor.escortservice.module.webH5;

import android.Manifest;
import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.draritor.escortservice.R;
import com.draritor.escortservice.base.BaseActivity;
import com.draritor.escortservice.view.TitleBar;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;

import app.util.ImageSaveEvent;
import app.util.JsBridge;
import app.util.LogUtils;
import app.util.PermissionRequester;

@SuppressLint("NonConstantResourceId")
public class GeneralH5Activity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.wb_x5)
    WebView wbX5;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    private String url;
    private TitleBar titleBar;
    private String title;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_general_h5;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // A missing url extra becomes an empty string, so loadUrl below never receives null.
        url = getIntent().getStringExtra("url") == null ? "" : getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
        titleBar = new TitleBar(this, toolbar);
        titleBar.initTitle(true, title == null ? "" : title, "");

        // JavaScript must be on for page scripts to reach the JsBridge registered below; DOM
        // storage and database let those scripts keep data between pages.
        wbX5.getSettings().setJavaScriptEnabled(true);
        wbX5.getSettings().setUseWideViewPort(true);
        wbX5.getSettings().setLoadsImagesAutomatically(true);
        wbX5.getSettings().setLightTouchEnabled(true);
        wbX5.getSettings().setSupportZoom(false);
        wbX5.getSettings().setDomStorageEnabled(true);
        wbX5.getSettings().setDatabaseEnabled(true);
        wbX5.getSettings().setBlockNetworkImage(false);
        // Page scripts reach the bridge as window.android; the bridge is given both this activity
        // and the WebView it serves.
        wbX5.addJavascriptInterface(new JsBridge(this, wbX5), "android");
        wbX5.setWebViewClient(new H5WebViewClient());
        // The listener ignores the bounds it receives and rescans the whole window on every layout
        // pass, so the label is hidden even when it shows up after the page has loaded.
        getWindow().getDecorView().addOnLayoutChangeListener((v, left, top, right,
                                                              bottom, oldLeft, oldTop, oldRight, oldBottom) -> hideQqBrowserBanner(v, left, top,
                right, bottom, oldLeft, oldTop, oldRight, oldBottom));
        // The bridge and client are installed before loading, so the first page already sees them.
        wbX5.loadUrl(url);
        LogUtils.logError("链接：", url);
    }

    // 布局变化时隐藏界面上出现的“QQ浏览器”文字视图
    private void hideQqBrowserBanner(View v, int left, int top,
                                     int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // findViewsWithText collects every view whose text contains the label; only the first
        // match is hidden, and an empty result leaves the layout unchanged.
        ArrayList<View> outView = new ArrayList<>();
        getWindow().getDecorView().findViewsWithText(outView, "QQ浏览器", View.FIND_VIEWS_WITH_TEXT);
        if (outView.size() > 0) {
            outView.get(0).setVisibility(View.GONE);
        }
    }


    /**
     * Keeps navigation inside this WebView: loading the clicked url itself and returning true
     * stops the system from handing the link to another app.
     */
    private class H5WebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
        }

        @Override
        public void onPageFinished(WebView view, String url) {
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }
    }



    /**
     * 下载图片
     *
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ImageSaveEvent imageSaveEvent) {
        String urlImg = imageSaveEvent.url;
        PermissionRequester mPermissionRequester = new PermissionRequester(this);
        // A new PermissionRequester is built for each event; the rationale prompt is anchored to
        // llRoot, and the image url waits in PermissionCallbackImpl until the permission is
        // granted.
        mPermissionRequester.requestPermission(this, llRoot, new PermissionCallbackImpl(this, urlImg), "存储权限使用说明：", "用于存储图片",
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE});

    }

}
