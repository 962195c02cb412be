/*
 * Shows the url passed in the intent inside an X5 WebView from com.tencent.smtt.sdk and supports
 * full-screen video. initView configures the view, adds a marker to the user agent, gives page
 * scripts a JsBridge as "android", and installs two clients. The web client writes a token into
 * localStorage after each page from the start page's origin finishes loading.
 * FullscreenChromeClient moves a full-screen player onto the window decor and switches
 * orientation. An EventBus ServiceCallEvent opens a phone call prompt, and onDestroy clears the
 * view's cache.
 */
package com.draritor.escortservice.module.webH5;

import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.draritor.escortservice.R;
import com.draritor.escortservice.base.BaseActivity;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.setup.AppManager;
import app.util.JsBridge;
import app.util.LogUtils;
import app.util.PhoneCallHelper;
import app.util.ServiceCallEvent;

public class VideoH5Activity extends BaseActivity {

    @BindView(R.id.wb_x5)
    WebView wbX5;
    @BindView(R.id.cl_root)
    ConstraintLayout clRoot;
    private String url;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_h5;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // A missing url extra becomes an empty string, so loadUrl and Uri.parse in onPageFinished
        // never receive null.
        url = getIntent().getStringExtra("url") == null ? "" : getIntent().getStringExtra("url");
        wbX5.getSettings().setJavaScriptEnabled(true);
        wbX5.getSettings().setLoadsImagesAutomatically(true);
        wbX5.getSettings().setLightTouchEnabled(true);
        wbX5.getSettings().setSupportZoom(false);
        wbX5.getSettings().setAppCacheEnabled(true);
        wbX5.getSettings().setDomStorageEnabled(true);
        wbX5.getSettings().setDatabaseEnabled(true);
        wbX5.getSettings().setBlockNetworkImage(false);
        String userAgent = wbX5.getSettings().getUserAgentString();
        // The default user agent is kept and a suffix is appended, so pages can detect this app;
        // for example "Mozilla/5.0 ..." becomes "Mozilla/5.0 ...;androidApp".
        wbX5.getSettings().setUserAgentString(userAgent + ";androidApp");
        // Unlike the general page, this bridge is given only the activity.
        wbX5.addJavascriptInterface(new JsBridge(this), "android");
        wbX5.setWebViewClient(new VideoWebViewClient());
        // Without a chrome client the player's full-screen requests would never reach
        // FullscreenChromeClient.
        wbX5.setWebChromeClient(new FullscreenChromeClient());
        wbX5.loadUrl(url);
        LogUtils.logError("链接：", url);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passing true clears the cached files on disk as well as those in memory.
        wbX5.clearCache(true);
    }


    /**
     * 注入localStorage
     */
    public void injectLocalStorage(WebView webView) {
        // Builds the script by string concatenation; with a token of abc it runs
        // localStorage.setItem('bzy_token','abc');.
        String key = "bzy_token";
        String value = AppManager.getInstance().getToken();
        String js = "localStorage.setItem('" + key + "','" + value + "');";
        // The null callback means the script's result is ignored.
        webView.evaluateJavascript(js, null);
        // status_height is always stored as the string "30".
        webView.evaluateJavascript("localStorage.setItem('" + "status_height" + "','" + "30" + "');", null);
    }

    /**
     * Returning true after loading the url keeps every link inside this WebView, so onPageFinished
     * checks each page that follows.
     */
    private class VideoWebViewClient extends WebViewClient {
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
            // The token goes only to the player's own site (scheme, host and port of the start
            // page), not to pages its links lead to.
            Uri page = Uri.parse(url), start = Uri.parse(VideoH5Activity.this.url);
            if (page.getAuthority() != null && page.getAuthority().equals(start.getAuthority()) && TextUtils.equals(page.getScheme(), start.getScheme())) {
                injectLocalStorage(wbX5);
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }
    }


    /**
     * 联系客服
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ServiceCallEvent serviceCallEvent) {
        // The same number string is passed twice, and the call prompt is anchored to clRoot.
        PhoneCallHelper.callPhone(this, clRoot, "联系客服", "010000000000", "010000000000");
    }

    /**
     * customView and customViewCallback are non-null only while a full-screen view is attached to
     * the window decor.
     */
    public class FullscreenChromeClient extends WebChromeClient {
        private View customView;
        private IX5WebChromeClient.CustomViewCallback customViewCallback;

        @Override
        public void onHideCustomView() {
            // Returns early when nothing is shown, so a repeated hide neither removes views nor
            // notifies twice.
            if (customView == null) return;
            FrameLayout decorView = (FrameLayout) getWindow().getDecorView();
            decorView.removeView(customView);
            customView = null;
            if (customViewCallback != null) {
                // Tells the web engine the player has left full screen; clearing the callback
                // afterwards ensures it fires only once.
                customViewCallback.onCustomViewHidden();
                customViewCallback = null;
            }
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); // 返回竖屏
        }

        @Override
        public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
            // A show request that arrives while a view is already displayed closes the current one
            // and returns, leaving the new view unattached.
            if (customView != null) {
                onHideCustomView();
                return;
            }
            customView = view;
            customViewCallback = callback;
            FrameLayout decorView = (FrameLayout) getWindow().getDecorView();
            // The decor view is a FrameLayout, so adding the player there at MATCH_PARENT covers
            // the whole window, including the web page's own layout.
            decorView.addView(customView, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT));
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE); // 横屏
        }
    }


}
