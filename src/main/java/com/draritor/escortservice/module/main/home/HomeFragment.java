/*
 * Drives the home screen's top panel and its two order tabs. initView builds two tab titles and
 * one HomePageFragment per title, then hands them to a HomePagerAdapter wired to the tab strip;
 * initData records the screen width that every slide calculation needs and requests the
 * notification popup. refreshUserState reads the current user from AppManager and sets the name,
 * badge and tv_stop button from the authentication status; for status "2" it also puts the button
 * at its slid-out or home position according to the work state. Taps on tv_stop flip workState,
 * play the slide or restore animation and report the new state to MainActivity. The fields
 * workState, slideDistance, isDefaultLayout and isClickable carry state between these paths.
 */
package com.draritor.escortservice.module.main.home;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.draritor.escortservice.R;
import com.draritor.escortservice.application.MyApplication;
import com.draritor.escortservice.base.BaseFragment;
import com.draritor.escortservice.bean.NotificationBean;
import com.draritor.escortservice.bean.TitleBean;
import com.draritor.escortservice.bean.UserBean;
import com.draritor.escortservice.module.login.LoginActivity;
import com.draritor.escortservice.module.main.MainActivity;
import com.draritor.escortservice.module.personInfo.AuditActivity;
import com.draritor.escortservice.module.personInfo.AuthenticationActivity;
import com.draritor.escortservice.module.personInfo.ServiceTimeActivity;
import com.draritor.escortservice.module.webH5.GeneralH5Activity;
import com.draritor.escortservice.view.PagerSlidingTabStrip;
import com.draritor.escortservice.view.ScaleImageView;

import java.util.ArrayList;
import java.util.HashMap;

import api.ApiCalls;

import callback.ResultCallback;

import org.json.JSONException;
import org.json.JSONObject;

import app.setup.AppManager;

import app.util.ImageLoaderUtils;
import app.util.GsonUtils;
import app.util.PrefsStore;
import app.util.ToastUtils;

import dialog.AuthFailDialog;
import dialog.NotificationDialog;

/**
 * 首页
 */
@SuppressLint("NonConstantResourceId")
public class HomeFragment extends BaseFragment {
    @BindView(R.id.iv_head)
    ImageView ivHead;

    @BindView(R.id.tv_name)
    TextView tvName;

    @BindView(R.id.iv_state)
    ImageView ivState;

    @BindView(R.id.tv_stop)
    TextView tvStop;

    @BindView(R.id.ll_top)
    LinearLayout llTop;

    @BindView(R.id.tv_hint)
    TextView tvHint;

    @BindView(R.id.tv_set_time)
    TextView tvSetTime;

    @BindView(R.id.ll_time)
    LinearLayout llTime;

    @BindView(R.id.home_tab)
    PagerSlidingTabStrip homeTab;

    @BindView(R.id.home_pager)
    ViewPager homePager;

    @BindView(R.id.cl_top)
    ConstraintLayout clTop;

    // 消息入口
    @BindView(R.id.iv_notification)
    ScaleImageView ivNotification;

    /**
     * Host activity, cast in initView; it receives each work status change made by a tv_stop tap.
     */
    private MainActivity mainActivity;

    /**
     * Maps each tab title to its page; lookups such as selectPendingTab pass the same TitleBean
     * instances stored in titleBeans.
     */
    private HashMap<TitleBean, HomePageFragment> pageFragments = new HashMap<>();

    /**
     * Tab order set in initView: index 0 is the new-orders tab, index 1 the pending-start tab.
     */
    private ArrayList<TitleBean> titleBeans = new ArrayList<>();

    private HomePagerAdapter pagerAdapter;

    private UserBean userBean;

    /**
     * Work state copied from UserBean.getIsWork in refreshUserState and stays empty until then; in
     * the tv_stop toggle, "1" slides the button out and sends "0", and any other value restores it
     * and sends "1".
     */
    private String workState = "";

    /**
     * True while the button sits at its home position with the panel at its narrow width;
     * playSlideAnimation clears it, while playRestoreAnimation and the non-approved statuses set
     * it, and the layout listener in refreshUserState only jumps the button out when it is true,
     * so the widening is never applied twice.
     */
    private boolean isDefaultLayout = true;


    /**
     * 停止接单按钮高度变化
     */
    private void updateStopButtonHeight(int startHeight, ValueAnimator animation) {
        // The fraction (0 to 1) comes from the horizontal animator, so height shrinks from
        // startHeight to x70 in step with the move; with startHeight 140 px, x70 70 px and
        // fraction 0.5 the height is 140 + 0.5 × (70 − 140) = 105.
        float fraction = animation.getAnimatedFraction();
        int height = (int) (startHeight + fraction * (getResources().getDimensionPixelSize(R.dimen.x70) - startHeight));
        // Swaps the background while the height passes through the narrow band strictly between
        // x87 and x90, partway through the shrink.
        if (height < getResources().getDimensionPixelSize(R.dimen.x90) && height > getResources().getDimensionPixelSize(R.dimen.x87)) {
            tvStop.setBackgroundResource(R.drawable.round_blue_20);
        }
        // Reached once the truncated height equals x70, at or just before the final frame; clicks
        // stay disabled and the label unchanged until then.
        if (height == getResources().getDimensionPixelSize(R.dimen.x70)) {
            tvStop.setBackgroundResource(R.drawable.round_blue_12);
            isClickable = true;
            tvStop.setText("停止接单");
        }
        // Changes the existing LayoutParams in place, so requestLayout is needed for the new
        // height to be applied.
        tvStop.getLayoutParams().height = height;
        tvStop.requestLayout();
    }


    /**
     * 上部分布局宽度变化
     */
    private void updatePanelWidth(ValueAnimator animation) {
        // The value runs from the panel's width at the start of the slide to that width plus
        // slideDistance.
        int currentWidth = (int) animation.getAnimatedValue();
        llTop.getLayoutParams().width = currentWidth;
        llTop.requestLayout();
        float fraction = animation.getAnimatedFraction();
        // The fully rounded background is applied only on the last frame, replacing the
        // half-rounded one set when the tap started.
        if (fraction == 1f) {
            llTop.setBackgroundResource(R.drawable.round_white_16);
        }
    }

    /**
     * 恢复到停止接单、开始接单状态的动画
     */
    private void playRestoreAnimation() {
        //按钮的原始高度
        int targetHeight = getResources().getDimensionPixelSize(R.dimen.x140);

        // 创建动画
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(tvStop, "translationX", slideDistance, 0f);
        // Same 600 ms as the panel animator below, so the button and the panel move together.
        animatorX.setDuration(600);
        animatorX.addUpdateListener(animation -> {
            float fraction = animation.getAnimatedFraction();
            // Reverse of the slide: height grows from x70 back to x140 as the fraction rises; with
            // x70 = 70 and x140 = 140, fraction 0.25 gives 70 + 0.25 × 70 = 87.
            int height = (int) (getResources().getDimensionPixelSize(R.dimen.x70) + fraction * (targetHeight - getResources().getDimensionPixelSize(R.dimen.x70)));
            // Only the final frame re-enables the clicks that onBindClick disabled and sets the
            // start label.
            if (height == targetHeight) {
                tvStop.setBackgroundResource(R.drawable.design_blue);
                isClickable = true;
                tvStop.setText("开始接单");
            }
            tvStop.getLayoutParams().height = height;
            tvStop.requestLayout();
        });
        // 动画集合
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animatorX);
        animatorSet.start();

        // Read at the start; the panel shrinks by the slideDistance stored by the last slide or
        // layout pass, undoing that widening.
        int originalWidth = llTop.getWidth();  // 获取原始宽度
        int targetWidth = originalWidth - (int) slideDistance;  // 目标宽度
        ValueAnimator panelAnimator = ValueAnimator.ofInt(originalWidth, targetWidth);
        panelAnimator.setDuration(600);
        panelAnimator.addUpdateListener(animation -> {
            int currentWidth = (int) animation.getAnimatedValue();
            llTop.getLayoutParams().width = currentWidth;
            llTop.requestLayout();
        });
        panelAnimator.start();
        // Set as soon as the animation starts, not when it ends.
        isDefaultLayout = true;
    }

    /**
     * 停止接单、开始接单滑动
     */
    private void playSlideAnimation() {
        //按钮的原始宽度和高度
        int targetWidth = getResources().getDimensionPixelSize(R.dimen.x140);
        // x140 is the starting height that updateStopButtonHeight shrinks from.
        int targetHeight = getResources().getDimensionPixelSize(R.dimen.x140);

        // 创建动画
        float oldX = tvStop.getX();
        // Distance that puts the button's right edge x60 from the screen's right edge; with screen
        // 1080, x 700, width 140 and x60 = 60 it is 1080 − 700 − 140 − 60 = 180.
        slideDistance = screenWidth - oldX - tvStop.getWidth() - getResources().getDimensionPixelSize(R.dimen.x60);
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(tvStop, "translationX", 0f, slideDistance);
        animatorX.setDuration(600);
        // Runs from targetWidth to the same value, holding the width at x140 for the whole 600 ms.
        ObjectAnimator animatorW = ObjectAnimator.ofInt(tvStop, "width", targetWidth, targetWidth);
        animatorW.setDuration(600);
        // The height follows the horizontal animator's progress rather than running on its own
        // timer.
        animatorX.addUpdateListener(animation -> updateStopButtonHeight(targetHeight, animation));
        // 动画集合
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animatorX, animatorW);
        animatorSet.start();

        int originalWidth = llTop.getWidth();  // 获取原始宽度
        // The panel widens by the distance the button moves, so it stretches out to the button's
        // new position.
        int targetPanelWidth = originalWidth + (int) slideDistance;  // 目标宽度
        ValueAnimator panelAnimator = ValueAnimator.ofInt(originalWidth, targetPanelWidth);
        panelAnimator.setDuration(600);
        panelAnimator.addUpdateListener(animation -> updatePanelWidth(animation));
        panelAnimator.start();
        // Set at the start, so a layout pass during the animation sees the slid state.
        isDefaultLayout = false;
    }

    /**
     * Filled in initData; it is zero before that.
     */
    private int screenWidth = 0;

    /**
     * Last computed slide distance, reused by playRestoreAnimation to move the button back and
     * shrink the panel by the same amount.
     */
    private float slideDistance = 0f;

    /**
     * Cleared when a tap starts a work-state change and set again by the last frame of either
     * animation, so taps during an animation are ignored.
     */
    private boolean isClickable = true;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initView() {
        // The cast requires the host activity to be a MainActivity.
        mainActivity = (MainActivity) getActivity();
        SpannableString spannableString = new SpannableString(getString(R.string.cancelNum));
        // Colors characters 4–5 blue and 13–28 yellow in the cancelNum resource; the text must be
        // long enough for these indices in every locale, or setSpan throws.
        int startIndex = 4;
        int endIndex = 6;
        spannableString.setSpan(new ForegroundColorSpan(getActivity().getResources().getColor(R.color.blue)), startIndex, endIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        int startIndex1 = 13;
        int endIndex1 = 29;
        spannableString.setSpan(new ForegroundColorSpan(getActivity().getResources().getColor(R.color.yello)), startIndex1, endIndex1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvHint.setText(spannableString);
        TitleBean titleBean = new TitleBean();
        titleBean.setTitle("新订单");
        titleBean.setStart(false);
        titleBeans.add(titleBean);
        TitleBean titleBean1 = new TitleBean();
        titleBean1.setTitle("待开始订单");
        titleBean1.setStart(true);
        titleBeans.add(titleBean1);
        // One page per title, with the title's isStart flag passed as the page's standby flag.
        for (int i = 0; i < titleBeans.size(); i++) {
            HomePageFragment fragment = new HomePageFragment();
            fragment.setStandby(titleBeans.get(i).isStart());
            fragment.setHomeFragment(this);
            pageFragments.put(titleBeans.get(i), fragment);
        }
        pagerAdapter = new HomePagerAdapter(getActivity().getSupportFragmentManager(), titleBeans, pageFragments);
        homeTab.setIndicatorWidth(100);
        homePager.setAdapter(pagerAdapter);
        homeTab.setViewPager(homePager);
        // A limit of 2 keeps both pages alive when switching tabs.
        homePager.setOffscreenPageLimit(2);
    }

    @Override
    protected void initData() {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // Must run before any animation or layout pass computes slideDistance, which subtracts
        // from this width.
        screenWidth = dm.widthPixels;
        loadNotification();
    }

    @OnClick({R.id.tv_name, R.id.tv_stop, R.id.iv_head, R.id.tv_set_time})
    public void onBindClick(View view) {
        switch (view.getId()) {
            case R.id.iv_head:
                if (MyApplication.getInstance().isAcraInitialized()) {
                    ClipboardManager manager = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData data = ClipData.newPlainText("accessToken", PrefsStore.getInstance().getAccessToken());
                    manager.setPrimaryClip(data);
                    ToastUtils.showToast(getActivity(), "已复制到粘贴板");
                }
                break;
            case R.id.tv_name:
                if (!AppManager.getInstance().isSignedIn()) {
                    getActivity().startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
            case R.id.tv_stop:
                // Status "0" or "3" opens authentication, with isChange true only for "3"; "1"
                // opens the audit screen; any other status toggles work.
                if (userBean.getAuthenStatus().equals("0") ||
                        userBean.getAuthenStatus().equals("3")) {
                    Intent intent = new Intent(getActivity(), AuthenticationActivity.class);
                    boolean isChange = false;
                    if (userBean.getAuthenStatus().equals("3")) {
                        isChange = true;
                    }
                    intent.putExtra("isChange", isChange);
                    getActivity().startActivity(intent);
                } else if (userBean.getAuthenStatus().equals("1")) {
                    getActivity().startActivity(new Intent(getActivity(), AuditActivity.class));
                } else {
                    // Drops taps until the running animation's final frame sets isClickable again.
                    if (!isClickable) {
                        return;
                    }
                    isClickable = false;
                    tvStop.setBackgroundResource(R.drawable.round_blue_30);
                    llTop.setBackgroundResource(R.drawable.round_white_16_half_right);
                    // The local state is flipped before MainActivity is told, so the next tap goes
                    // the other way even before the server replies.
                    if (workState.equals("1")) {
                        workState = "0";
                        playSlideAnimation();
                        mainActivity.changeWorkStatus("0");
                    } else {
                        workState = "1";
                        playRestoreAnimation();
                        mainActivity.changeWorkStatus("1");
                    }
                }
                break;
            case R.id.tv_set_time:
                // Only status "2" may open the service time screen; other statuses get a toast.
                if (userBean != null) {
                    if (userBean.getAuthenStatus().equals("2")) {
                        getActivity().startActivity(new Intent(getActivity(), ServiceTimeActivity.class));
                    } else {
                        ToastUtils.showToast(getActivity(), "账号未认证，无法设置服务时间");
                    }
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 刷新用户信息，是否显示停止接单相关
     */
    public void refreshUserState() {
        // Bound views are null before binding and after unbind, and the method then returns
        // without changes.
        if (null == tvName) {
            return;
        }
        userBean = AppManager.getInstance().getUser();
        if (AppManager.getInstance().isSignedIn() && userBean != null) {
            ImageLoaderUtils.loadHeadImage(getActivity(), userBean.getHeadPic(), ivHead);
            tvName.setTextColor(ContextCompat.getColor(getActivity(), R.color.textblack));
            llTime.setVisibility(View.GONE);
            // Keeps workState in step with the stored user so the next tap's direction matches
            // what is shown.
            workState = userBean.getIsWork();
            switch (userBean.getAuthenStatus()) {
                case "0":
                    tvName.setText(userBean.getAttName());
                    ivState.setBackgroundResource(R.mipmap.ic_wrz);
                    ivState.setVisibility(View.VISIBLE);
                    tvStop.setVisibility(View.VISIBLE);
                    tvStop.setText("前往认证");
                    isDefaultLayout = true;
                    break;
                case "1":
                    tvName.setText(userBean.getAttName());
                    ivState.setBackgroundResource(R.mipmap.ic_rzz);
                    ivState.setVisibility(View.VISIBLE);
                    tvStop.setVisibility(View.VISIBLE);
                    tvStop.setText("认证中...");
                    isDefaultLayout = true;
                    break;
                case "3":
                    tvName.setText(userBean.getAttName());
                    ivState.setBackgroundResource(R.mipmap.ic_rzsb);
                    ivState.setVisibility(View.VISIBLE);
                    tvStop.setVisibility(View.VISIBLE);
                    tvStop.setText("前往认证");
                    isDefaultLayout = true;
                    // Shows the fail dialog once: the stored status is set to "1" right after, so
                    // later refreshes skip it until the stored value is "0" again.
                    if (PrefsStore.getInstance().getAuthStatus().equals("0")) {
                        String tips = "";
                        // The tip is a fixed blurred-photo message when exmblock is "1"; otherwise
                        // it is the text from getExmsupply.
                        if (userBean.getExmblock().equals("1")) {
                            tips = "上传的证件照模糊";
                        } else {
                            tips = userBean.getExmsupply();
                        }
                        Dialog dialog = new AuthFailDialog(getActivity(), false, tips);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.show();
                        PrefsStore.getInstance().setAuthStatus("1");
                    }
                    break;
                case "2":
                    tvName.setText(userBean.getRealName());
                    ivState.setBackgroundResource(R.mipmap.ic_tg);
                    ivState.setVisibility(View.VISIBLE);
                    // "-1" hides the button; "0" labels it as stop, and any other value labels it
                    // as start.
                    if (!userBean.getIsWork().equals("-1")) {
                        tvStop.setText(userBean.getIsWork().equals("0") ? "停止接单" : "开始接单");
                        // When the button is already visible, only the label changes; no layout
                        // listener is added and its position stays as it is.
                        if (tvStop.getVisibility() == View.VISIBLE) {
                            break;
                        }
                        tvStop.setVisibility(View.VISIBLE);
                        // Waits for layout so getX and getWidth return measured values, and
                        // removes itself on its first call.
                        tvStop.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                tvStop.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                // Only state "0" needs the slid-out position; when isDefaultLayout
                                // is true, the end state of playSlideAnimation is applied at once
                                // (zero duration, height x70, panel widened) without playing it.
                                if (workState.equals("0")) {
                                    int w = llTop.getWidth();
                                    float oldX = tvStop.getX();
                                    slideDistance = screenWidth - oldX - tvStop.getWidth() - getResources().getDimensionPixelSize(R.dimen.x60);
                                    if (isDefaultLayout) {
                                        isDefaultLayout = false;
                                        //创建动画
                                        ObjectAnimator animatorX = ObjectAnimator.ofFloat(tvStop, "translationX", 0f, slideDistance);
                                        animatorX.setDuration(0);
                                        tvStop.setBackgroundResource(R.drawable.round_blue_12);
                                        tvStop.setText("停止接单");
                                        tvStop.getLayoutParams().height = getResources().getDimensionPixelSize(R.dimen.x70);
                                        tvStop.requestLayout();
                                        //动画集合
                                        AnimatorSet animatorSet = new AnimatorSet();
                                        animatorSet.playTogether(animatorX);
                                        animatorSet.start();

                                        // w was measured in this same layout pass, so the panel
                                        // widens by exactly the distance the button moved.
                                        llTop.getLayoutParams().width = w + (int) slideDistance;
                                        llTop.requestLayout();
                                        llTop.setBackgroundResource(R.drawable.round_white_16);
                                    }
                                }
                            }
                        });
                    } else {
                        tvStop.setVisibility(View.GONE);
                    }
                    break;
            }
        } else {
            tvName.setText("去登录");
            tvName.setTextColor(ContextCompat.getColor(getActivity(), R.color.blue));
            ivState.setVisibility(View.GONE);
            tvStop.setVisibility(View.GONE);
            ImageLoaderUtils.loadHeadImage(getActivity(), "", ivHead);
        }
    }

    /**
     * 选中待开始订单
     */
    public void selectPendingTab() {
        // Index 1 is the pending-start tab from initView; that page is then told to load its
        // orders.
        homePager.setCurrentItem(1);
        HomePageFragment pendingFragment = pageFragments.get(titleBeans.get(1));
        pendingFragment.loadOrders(true, true);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * 获取消息弹窗
     */
    public void loadNotification() {
        ApiCalls.loadNotification(getActivity(), new ResultCallback() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                try {
                    // getString throws JSONException when "data" is missing; it is caught below
                    // and the icon stays hidden.
                    NotificationBean notificationBean = GsonUtils.fromJson(jsonObject.getString("data"), NotificationBean.class);
                    // The icon appears only when showIcon is "1"; the dialog also needs sendStatus
                    // "0" and cannot be dismissed by tapping outside or pressing back.
                    if (notificationBean.getShowIcon().equals("1")) {
                        ivNotification.setVisibility(View.VISIBLE);
                        if (notificationBean.getSendStatus().equals("0")) {
                            Dialog dialog = new NotificationDialog(getActivity(), notificationBean);
                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            dialog.setCanceledOnTouchOutside(false);
                            dialog.setCancelable(false);
                            dialog.show();
                        }
                        // Fixes the icon's aspect ratio at 260:130 before the image loads.
                        ivNotification.setRatio(260, 130);
                        ImageLoaderUtils.loadImageWithError(getActivity(), notificationBean.getIconUrl(), ivNotification);
                        ivNotification.setOnClickListener(v -> openNotification(notificationBean, v));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // On failure nothing changes, so the icon keeps its current visibility.
            @Override
            public void onFailure(int code, String message) {

            }
        });
    }

    /**
     * Opens the H5 screen with the notification's title and page URL as extras.
     */
    private void openNotification(NotificationBean notificationBean, View view) {
        Intent intent = new Intent(getActivity(), GeneralH5Activity.class);
        intent.putExtra("title", notificationBean.getTitle());
        intent.putExtra("url", notificationBean.getH5Url());
        getActivity().startActivity(intent);
    }
}
