/*
 * Hosts the app's five-tab main screen: each tab button swaps one of five fragments in a single
 * container, adding a fragment the first time it is shown and afterwards only hiding and showing
 * it. A fresh start also runs a background version check, and the fields it parses are later fed
 * to the update library's parser to drive an in-app download with a progress dialog. On each
 * resume the screen refreshes the user profile, clears the launcher badge and attaches user data
 * to crash reports. When logged in it signs into the IM SDK, and chat report events are forwarded
 * to a report request.
 */
package com.draritor.escortservice.module.main;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.ArrayMap;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.draritor.escortservice.R;
import com.draritor.escortservice.application.MyApplication;
import com.draritor.escortservice.base.BaseActivity;
import com.draritor.escortservice.bean.UserBean;
import com.draritor.escortservice.module.main.home.HomeFragment;
import com.draritor.escortservice.module.main.message.MessageFragment;
import com.draritor.escortservice.module.main.mine.MineFragment;
import com.draritor.escortservice.module.main.order.MyOrderFragment;
import com.draritor.escortservice.module.main.study.StudyFragment;
import com.tencent.imsdk.v2.V2TIMConversationListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.interfaces.TUICallback;
import com.tencent.qcloud.tuicore.interfaces.TUILoginConfig;
import com.tencent.qcloud.tuikit.tuichat.TUIChatService;
import com.tencent.qcloud.tuikit.tuichat.interfaces.MyChatEventListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.InputStream;
import java.util.HashMap;
import java.util.List;

import api.ApiCalls;

import callback.ResultCallback;

import loader.StreamLoader;
import loader.XmlListParser;

import org.acra.ACRA;
import org.json.JSONException;
import org.json.JSONObject;

import util.SwitchToOrderEvent;
import app.util.OrderChangedEvent;
import app.util.GsonUtils;
import app.util.PrefsStore;
import app.util.ToastUtils;

import app.download.UpdateCallback;
import app.download.HttpRequester;
import app.download.ResultParser;
import app.download.DownloadListener;
import update.VersionInfo;
import update.UpdateChecker;

import net.rentarex.RequestParams;

import app.setup.AppManager;

/**
 * Root screen that stays alive behind other screens, since pressing back only moves the task to
 * the background.
 */
@SuppressLint({"NonConstantResourceId", "SetTextI18n"})
public class MainActivity extends BaseActivity {
    @BindView(R.id.fragment_container)
    FrameLayout fragmentContainer;
    @BindView(R.id.radio_gr)
    RadioGroup radioGr;
    @BindView(R.id.rb_home)
    RadioButton rbHome;
    @BindView(R.id.rb_order)
    RadioButton rbOrder;
    @BindView(R.id.rb_message)
    RadioButton rbMessage;
    @BindView(R.id.rb_study)
    RadioButton rbStudy;
    @BindView(R.id.rb_mine)
    RadioButton rbMine;
    // Fragment now visible in the container; switchFragment hides it before showing the next one.
    // It is null right after recreation until the first switch.
    private Fragment currentFragment;

    private HomeFragment homeFragment;
    private MyOrderFragment orderFragment;
    private MessageFragment messageFragment;
    private StudyFragment studyFragment;
    private MineFragment mineFragment;

    private FragmentManager fragmentManager;

    // Each tag is attached when its fragment is added and used again to find the restored instance
    // after recreation, so each tag must stay unique and unchanged.
    private final String homeTag = "homeFrag";
    private final String orderTag = "orderFrag";
    private final String messageTag = "messageFrag";
    private final String studyTag = "studyFrag";
    private final String mineTag = "mineFrag";

    // Update metadata written by the checkUpdate worker thread and read later by the parser inside
    // startUpdateDownload; the empty defaults remain until a check succeeds.
    private String updateUrl = "", apkSize = "", md5 = "", updateDescription = "",
            versionName = "", updateCheckUrl = ApiCalls.baseUrl, forceUpdate;
    private int versionCode = 0;
    private ProgressDialog downloadDialog;

    {
        // forceUpdate starts as "0", which the update parser reads as not forced.
        forceUpdate = "0";
    }

    // Signs into the IM SDK with the stored user id and token secret. The call is skipped unless
    // the SDK reports itself logged out, so a repeat call while logged in or logging in does
    // nothing. After a successful login it requests the total unread count and registers a
    // conversation listener.
    private void loginImSdk() {
        // only log in when the IM SDK is logged out
        if (V2TIMManager.getInstance().getLoginStatus() != V2TIMManager.V2TIM_STATUS_LOGOUT) {
            return;
        }
        TUILoginConfig loginConfig = new TUILoginConfig();
        TUILogin.login(MyApplication.getInstance().getApplicationContext(),
                1600006815,
                PrefsStore.getInstance().getUserInfo().getId(),
                PrefsStore.getInstance().getTokenSecret(),
                loginConfig, new TUICallback() {
                    @Override
                    public void onSuccess() {
                        V2TIMManager.getConversationManager().getTotalUnreadMessageCount(new V2TIMValueCallback<Long>() {
                            @Override
                            public void onSuccess(Long aLong) {
                                long unReadCount = aLong;
                            }

                            @Override
                            public void onError(int code, String desc) {
                            }
                        });
                        // A new listener is added on each successful login.
                        V2TIMManager.getConversationManager().addConversationListener(new V2TIMConversationListener() {
                            @Override
                            public void onTotalUnreadMessageCountChanged(long totalUnreadCount) {
                            }
                        });
                    }

                    @Override
                    public void onError(int code, String desc) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                            }
                        });
                    }
                });
    }

    // On a fresh start all five fragments are created but only home is added; the others are added
    // on their first switch. This branch also resets the auth status and starts the update check,
    // so neither happens again after recreation.
    private void initFragments(Bundle savedInstanceState) {
        fragmentManager = getSupportFragmentManager();
        if (savedInstanceState == null) {
            homeFragment = new HomeFragment();
            orderFragment = new MyOrderFragment();
            messageFragment = new MessageFragment();
            mineFragment = new MineFragment();
            studyFragment = new StudyFragment();
            currentFragment = homeFragment;
            fragmentManager.beginTransaction()
                    .add(R.id.fragment_container, homeFragment, homeTag)
                    .commitAllowingStateLoss();
            PrefsStore.getInstance().setAuthStatus("0");
            UpdateChecker.setDebug(false);
            // The update library is configured here, before checkUpdate can reach
            // startUpdateDownload, which relies on it.
            UpdateChecker.init(updateCheckUrl, "");
            checkUpdate();
        } else {
            Log.e("ccc", "savedInstanceState is not null");
            // After recreation the FragmentManager has already restored the added fragments, so
            // they are looked up by tag rather than created again. A tab never opened before was
            // never added, so it is created here as on a fresh start.
            homeFragment = (HomeFragment) fragmentManager.findFragmentByTag(homeTag);
            orderFragment = (MyOrderFragment) fragmentManager.findFragmentByTag(orderTag);
            if (orderFragment == null) orderFragment = new MyOrderFragment();
            messageFragment = (MessageFragment) fragmentManager.findFragmentByTag(messageTag);
            if (messageFragment == null) messageFragment = new MessageFragment();
            studyFragment = (StudyFragment) fragmentManager.findFragmentByTag(studyTag);
            if (studyFragment == null) studyFragment = new StudyFragment();
            mineFragment = (MineFragment) fragmentManager.findFragmentByTag(mineTag);
            if (mineFragment == null) mineFragment = new MineFragment();
            // currentFragment is still null here, so switchFragment takes home as the current one
            // and hides and re-shows it in one transaction; home ends up visible and recorded as
            // current.
            switchFragment(homeFragment, homeTag);
        }
    }

    // Sends the new work status. On success an OrderChangedEvent is posted so subscribers can
    // reload orders; failures are ignored.
    public void changeWorkStatus(String isWork) {
        ApiCalls.changeWorkStatus(this, isWork, new ResultCallback() {
            @Override
            public void onSuccess(JSONObject obj) {
                EventBus.getDefault().post(new OrderChangedEvent());
            }

            @Override
            public void onFailure(int errorCode, String msg) {

            }
        });
    }

    // Fetches and parses the version XML on a worker thread and keeps only the first "info" entry.
    // Any failure, such as an absent key, a non-numeric versionCode or an empty list, lands in the
    // empty catch, and no prompt follows.
    public void checkUpdate() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                InputStream inputStream = StreamLoader.open(ApiCalls.versionUrl);
                try {
                    List<HashMap<String, String>> versionInfo = XmlListParser.parse(inputStream, "info");
                    updateUrl = versionInfo.get(0).get("updateUrl");
                    // Uri.decode turns percent escapes such as %20 back into characters; a URL
                    // without escapes passes through unchanged.
                    updateUrl = Uri.decode(updateUrl);
                    apkSize = versionInfo.get(0).get("size");
                    md5 = versionInfo.get(0).get("md5").trim();
                    updateDescription = versionInfo.get(0).get("description");
                    versionName = versionInfo.get(0).get("versionName");
                    forceUpdate = versionInfo.get(0).get("forceupdate");
                    // For example, "12" becomes 12. A missing or non-numeric value throws, and the
                    // prompt is skipped.
                    versionCode = Integer.parseInt(versionInfo.get(0).get("versionCode"));
                    // Runs on this worker thread after every field above is set, because the
                    // update parser reads those fields.
                    promptIfNewVersion();
                } catch (Exception ignored) {

                }

            }
        }).start();


    }

    /**
     * 刷新个人信息
     */
    public void refreshUserInfo() {
        //获取个人信息
        ApiCalls.getUserInfo(this, new ResultCallback() {
            @Override
            public void onSuccess(JSONObject obj) {
                // The profile under "data" replaces the stored user, and then both fragments
                // redraw from it. A response without "data" throws JSONException, and nothing is
                // stored.
                try {
                    UserBean userBean = GsonUtils.fromJson(obj.getString("data")
                            , UserBean.class);
                    PrefsStore.getInstance().setUserInfo(userBean);
                    mineFragment.refreshUserInfo();
                    homeFragment.refreshUserState();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
            }
        });
    }

    // Compares the remote versionCode with the installed one and starts the download only when the
    // remote one is strictly greater. For example, installed 11 with remote 12 downloads, while 12
    // with 12 does nothing. The default versionCode of 0 never triggers a download.
    public void promptIfNewVersion() throws Exception {
        PackageManager manager = getPackageManager();
        PackageInfo info = manager.getPackageInfo(getPackageName(), 0);
        if (versionCode > info.versionCode) {
            startUpdateDownload(true, 998);
        }
    }


    // Files a report with the stored user as reporter. It is reached from the chat report listener
    // registered in initData, and only success gives feedback.
    public void reportContent(String content, String reportedId, String type) {
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("content", content);
        params.put("reportId", PrefsStore.getInstance().getUserInfo().getId());
        params.put("reportType", type);
        params.put("reportedId", reportedId);
        RequestParams requestParams = new RequestParams(params);
        ApiCalls.submitReport(this, requestParams.getRequestBody(), new ResultCallback() {
            @Override
            public void onSuccess(JSONObject obj) {
                ToastUtils.showToast(MainActivity.this, "举报成功");
            }

            @Override
            public void onFailure(int errorCode, String msg) {

            }
        });
    }

    //切换fragment
    public void switchFragment(Fragment targetFragment, String targetTag) {
        // Selecting the tab that is already visible does nothing.
        if (targetFragment == currentFragment) {
            return;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // After recreation nothing is recorded as current, so home, which is always added first,
        // is assumed to be on screen.
        if (currentFragment == null) {
            currentFragment = homeFragment;
        }
        // On first display the fragment is added with its tag so recreation can find it; later
        // displays only toggle visibility, which keeps each fragment's state.
        // commitAllowingStateLoss lets this run even after state is saved, but the change is lost
        // if the activity is then recreated.
        if (!targetFragment.isAdded()) {
            transaction.hide(currentFragment)
                    .add(R.id.fragment_container, targetFragment, targetTag)
                    .commitAllowingStateLoss();
        } else {
            transaction.hide(currentFragment)
                    .show(targetFragment)
                    .commitAllowingStateLoss();
        }
        currentFragment = targetFragment;
    }

    // Runs the update library with a stub requester that reports success with an empty body at
    // once, so no second request is made. The parser ignores that body and builds the VersionInfo
    // from the fields checkUpdate filled. The download listener owns the progress dialog from
    // start to finish.
    public void startUpdateDownload(boolean autoInstall, int requestCode) {
        UpdateChecker.create(this)
                .setRequester(new HttpRequester() {
                    @Override
                    public void request(UpdateCallback updateCallbacks, String url) {
                        updateCallbacks.onSuccess("");
                    }
                })
                .setUrl(updateCheckUrl)
                .setActivity(this)
                .setWifiOnly(false)
                .setAutoInstall(autoInstall)
                .setRequestCode(requestCode)
                .setParser(new ResultParser() {
                    @Override
                    public VersionInfo parse(String s) throws Exception {
                        VersionInfo info = new VersionInfo();
                        // hasUpdate is fixed to true and the update cannot be ignored, because
                        // promptIfNewVersion has already compared versions; forceUpdate is true
                        // only for the exact string "1".
                        info.hasUpdate = true;
                        info.ignorable = false;
                        info.forceUpdate = forceUpdate.equals("1");
                        info.description = updateDescription;
                        info.versionCode = versionCode;
                        info.versionName = versionName;
                        info.downloadUrl = updateUrl;
                        // apkSize must be a decimal integer string; parseInt throws otherwise,
                        // including for the empty default.
                        info.apkSize = Integer.parseInt(apkSize);
                        info.md5 = md5;
                        return info;
                    }
                })
                .setDownloadListener(new DownloadListener() {
                    @Override
                    public void onFinish() {
                        if (downloadDialog != null) {
                            downloadDialog.dismiss();
                            // Set to null so progress callbacks after the finish are ignored and
                            // the next start builds a new dialog.
                            downloadDialog = null;
                        }
                    }

                    @Override
                    public void onProgress(int progress) {
                        if (downloadDialog != null) {
                            downloadDialog.setProgress(progress);
                        }
                    }

                    @Override
                    public void onStart() {
                        ProgressDialog dialog = new ProgressDialog(MainActivity.this);
                        dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                        dialog.setMessage("下载中...");
                        dialog.setIndeterminate(false);
                        // Not cancelable, so the user cannot dismiss the dialog while the download
                        // runs.
                        dialog.setCancelable(false);
                        dialog.show();
                        downloadDialog = dialog;
                    }
                }).check();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }


    @Override
    protected void initData() {
        // The IM login runs only when AppManager reports a login. The report listener is
        // registered on every call and hands chat reports to reportContent.
        if (AppManager.getInstance().isLoggedIn()) {
            loginImSdk();
        }
        TUIChatService.getInstance().addMyChatEventListenerList(new MyChatEventListener() {
            @Override
            public void onReport(String content, String reportedId, String type) {
                reportContent(content, reportedId, type);
            }
        });
    }

    @Override
    protected void initView() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result with request code 0x01 repeats the version comparison; other codes and
        // results are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 0x01:
                    try {
                        promptIfNewVersion();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    }

    /**
     * 不销毁界面
     */
    @Override
    public void onBackPressed() {
        // Back sends the whole task to the background instead of finishing, so the fragments and
        // their state survive.
        moveTaskToBack(true);
    }


    @OnClick({R.id.rb_home, R.id.rb_order, R.id.rb_message, R.id.rb_study, R.id.rb_mine})
    public void onBindClick(View view) {
        // Checked states are set by hand. Any tab other than message unchecks the message button,
        // and message unchecks the other four, so message never stays checked alongside another
        // tab.
        switch (view.getId()) {
            case R.id.rb_home:
                rbMessage.setChecked(false);
                switchFragment(homeFragment, homeTag);
                break;
            case R.id.rb_order:
                rbMessage.setChecked(false);
                switchFragment(orderFragment, orderTag);
                break;
            case R.id.rb_message:
                rbHome.setChecked(false);
                rbOrder.setChecked(false);
                rbMine.setChecked(false);
                rbStudy.setChecked(false);
                switchFragment(messageFragment, messageTag);
                break;
            case R.id.rb_mine:
                rbMessage.setChecked(false);
                switchFragment(mineFragment, mineTag);
                break;
            case R.id.rb_study:
                rbMessage.setChecked(false);
                switchFragment(studyFragment, studyTag);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initFragments needs the Bundle to choose between creating the fragments and recovering
        // the restored ones.
        initFragments(savedInstanceState);
    }

    // Delivered on the main thread because it touches views; it checks the order button first and
    // then shows the order tab.
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SwitchToOrderEvent event) {
        rbOrder.setChecked(true);
        switchFragment(orderFragment, orderTag);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Signed-in users get a fresh profile from the server, which then refreshes both
        // fragments; otherwise both fragments redraw from stored data.
        if (AppManager.getInstance().isSignedIn()) {
            refreshUserInfo();
        } else {
            if (mineFragment != null) {
                mineFragment.refreshUserInfo();
                homeFragment.refreshUserState();
            }
        }
        // Passing zero clears the launcher badge count through JPush each time the screen returns.
        JPushInterface.setBadgeNumber(MainActivity.this, 0);
        // Whenever the application reports ACRA as not initialized, crash reports get the token,
        // plus id, display name and account when signed in.
        if (!MyApplication.getInstance().isAcraInitialized()) {
            ACRA.getErrorReporter().putCustomData("token", AppManager.getInstance().getToken());
            if (AppManager.getInstance().isSignedIn()) {
                ACRA.getErrorReporter().putCustomData("id", PrefsStore.getInstance().getUserInfo().getId());
                ACRA.getErrorReporter().putCustomData("name", PrefsStore.getInstance().getUserInfo().getAttName());
                ACRA.getErrorReporter().putCustomData("account", PrefsStore.getInstance().getAccount());
            }
        }
    }
}
