/*
 * Shows the worker's profile tab with avatar, name, score, certification state, service time and
 * order counts, plus links to other screens. refreshUserInfo reads the user from AppManager and
 * sets texts and visibility by sign-in and authentication status. onResume fetches the order
 * counts from the server when signed in. onBindClick sends taps to activities, many behind a login
 * check. For a certified user it switches order-taking through the host MainActivity after a
 * confirmation dialog. The user and workStatus fields that refreshUserInfo stores are read later
 * by the click handler.
 */
package com.draritor.escortservice.module.main.mine;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.draritor.escortservice.R;
import com.draritor.escortservice.base.BaseFragment;
import com.draritor.escortservice.bean.UserBean;
import com.draritor.escortservice.module.evaluate.EvaluateActivity;
import com.draritor.escortservice.module.examination.CertificateActivity;
import com.draritor.escortservice.module.login.LoginActivity;
import com.draritor.escortservice.module.main.MainActivity;
import com.draritor.escortservice.module.message.MessageActivity;
import com.draritor.escortservice.module.personInfo.AuditActivity;
import com.draritor.escortservice.module.personInfo.AuthenticationActivity;
import com.draritor.escortservice.module.personInfo.ChangeInfoActivity;
import com.draritor.escortservice.module.personInfo.PersonActivity;
import com.draritor.escortservice.module.personInfo.ServiceTimeActivity;
import com.draritor.escortservice.module.set.FeedbackActivity;
import com.draritor.escortservice.module.set.InviteActivity;
import com.draritor.escortservice.module.set.SetActivity;
import com.draritor.escortservice.module.statistics.OrderStatisticsActivity;
import com.draritor.escortservice.module.wallet.WalletActivity;
import com.draritor.escortservice.module.webH5.GeneralH5Activity;
import com.draritor.escortservice.view.TitleBar;

import api.ApiCalls;

import callback.ResultCallback;

import app.setup.AppManager;

import app.util.ImageLoaderUtils;
import app.util.PhoneCallHelper;
import app.util.ToastUtils;

import dialog.CommonDialog;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("NonConstantResourceId")
public class MineFragment extends BaseFragment {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.iv_compile)
    ImageView ivCompile;
    @BindView(R.id.tv_receive_state)
    TextView tvReceiveState;
    @BindView(R.id.cl_root)
    ConstraintLayout clRoot;
    @BindView(R.id.cl_time)
    ConstraintLayout clTime;
    @BindView(R.id.tv_wallet)
    TextView tvWallet;
    @BindView(R.id.tv_order_today)
    TextView tvOrderToday;
    @BindView(R.id.tv_order_month)
    TextView tvOrderMonth;
    @BindView(R.id.tv_order_all)
    TextView tvOrderAll;
    @BindView(R.id.tv_order_statistics)
    TextView tvOrderStatistics;
    @BindView(R.id.tv_evaluate)
    TextView tvEvaluate;
    @BindView(R.id.tv_rule)
    TextView tvRule;
    @BindView(R.id.tv_feedback)
    TextView tvFeedback;
    @BindView(R.id.tv_service)
    TextView tvService;
    @BindView(R.id.cl_order_num)
    ConstraintLayout clOrderNum;
    @BindView(R.id.tv_set)
    TextView tvSet;

    private TitleBar titleBar;

    /**
     * Host activity, used to change the work status. It is only set in initView.
     */
    private MainActivity mainActivity;

    /**
     * Snapshot of AppManager's user from the last refreshUserInfo call. The click handler branches
     * on its authentication status.
     */
    private UserBean user;
    /**
     * Stays "0" until a signed-in user's isWork value is read. It picks which confirmation dialog
     * tv_receive_state opens.
     */
    private String workStatus = "0";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initView() {
        titleBar = new TitleBar(getActivity(), toolbar);
        titleBar.initTitle(false,"","");

        // The cast requires the host to be MainActivity; any other host throws ClassCastException
        // here.
        mainActivity = (MainActivity) getActivity();

        refreshUserInfo();

    }

    @Override
    protected void initData() {

    }

    /**
     * Dismisses the prompt and asks MainActivity to set status "1". workStatus here only changes
     * on the next refreshUserInfo.
     */
    private void confirmStartWork(CommonDialog dialog,View view) {
        dialog.dismiss();
        mainActivity.changeWorkStatus("1");
    }
    private void confirmStopWork(CommonDialog dialog,View view) {
        dialog.dismiss();
        mainActivity.changeWorkStatus("0");
    }

    /**
     * Fills the three counts from the response's data object, in the order today, month, all. A
     * missing key throws JSONException, which is only printed, so the counts after it keep their
     * old text: if monthOrderNum is absent, today updates but month and all do not. onFailure does
     * nothing, so a failed request leaves all three as they were.
     */
    public void loadOrderStatistics() {
        ApiCalls.getOrderNum(getActivity(), new ResultCallback() {
            @Override
            public void onSuccess(JSONObject resultJson) {
                try {
                    tvOrderToday.setText(resultJson.getJSONObject("data").getString("todayOrderNum"));
                    tvOrderMonth.setText(resultJson.getJSONObject("data").getString("monthOrderNum"));
                    tvOrderAll.setText(resultJson.getJSONObject("data").getString("allOrderNum"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int errorId, String msg) {
            }
        });
    }

    /**
     * Public so other code can redraw the tab after the user changes. It reads the current user
     * again on every call.
     */
    public void refreshUserInfo() {

        user = AppManager.getInstance().getUser();
        // A null tvName means the bound views are not there, and the call then changes nothing on
        // screen.
        if (tvName != null) {
            // Both checks must pass; signed in with no stored user falls to the signed-out branch.
            if (AppManager.getInstance().isSignedIn() && user != null) {
                ImageLoaderUtils.loadCircleImage(getActivity(), user.getHeadPic(), ivHead);
                tvName.setTextColor(ContextCompat.getColor(getActivity(), R.color.textblack));

                workStatus = user.getIsWork();

                // Status "2" shows the real name and the service-time row; any other status shows
                // getAttName and hides that row.
                if (user.getAuthenStatus().equals("2")) {//已认证，认证成功昵称显示真实姓名
                    tvName.setText(user.getRealName());
                    clTime.setVisibility(View.VISIBLE);
                    // Without a work type the row shows a prompt text instead of the type and
                    // time.
                    if (user.getWorkType() != null) {
                        tvTime.setText(user.getWorkTypeStr() + " " + user.getWorkTime());
                    } else {
                        tvTime.setText("请设置服务时间");
                    }
                } else {//未通过认证，显示名
                    tvName.setText(user.getAttName());
                    clTime.setVisibility(View.GONE);
                }
                // A null score hides the score line instead of showing an empty value.
                if (user.getAttScore() != null) {
                    tvScore.setText("综合评价：" + user.getAttScore());
                    tvScore.setVisibility(View.VISIBLE);
                } else {
                    tvScore.setVisibility(View.GONE);
                }
                // Runs after the name block, so for statuses "0", "1" and "3" it hides clTime
                // again. For "2" the row keeps the VISIBLE set above. A status outside "0" to "3"
                // matches no case and leaves these views as they were.
                switch (user.getAuthenStatus()) {
                    case "0":
                        tvState.setText("未认证");
                        tvState.setVisibility(View.GONE);
                        tvReceiveState.setBackgroundResource(R.drawable.round_blue_4);
                        tvReceiveState.setText("前往认证");
                        tvReceiveState.setVisibility(View.VISIBLE);
                        clTime.setVisibility(View.GONE);
                        break;
                    case "1":
                        tvState.setText("认证中");
                        tvState.setVisibility(View.VISIBLE);
                        tvState.setBackgroundResource(R.drawable.round_green_8);
                        clTime.setVisibility(View.GONE);
                        tvReceiveState.setBackgroundResource(R.drawable.round_light_blue_4);
                        tvReceiveState.setVisibility(View.GONE);
                        break;
                    case "2":
                        tvState.setText("认证通过");
                        tvState.setVisibility(View.VISIBLE);
                        tvState.setBackgroundResource(R.drawable.round_light_green_8);
                        tvReceiveState.setBackgroundResource(R.drawable.round_light_blue_4);
                        tvReceiveState.setVisibility(View.GONE);
                        break;
                    case "3":
                        tvState.setText("认证失败");
                        tvState.setVisibility(View.GONE);
                        tvReceiveState.setBackgroundResource(R.drawable.round_blue_4);
                        tvReceiveState.setText("前往认证");
                        tvReceiveState.setVisibility(View.VISIBLE);
                        clTime.setVisibility(View.GONE);
                        break;
                }
            } else {
                tvName.setText("去登录");
                tvName.setTextColor(ContextCompat.getColor(getActivity(), R.color.blue));
                tvScore.setVisibility(View.GONE);
                clTime.setVisibility(View.GONE);
                tvState.setVisibility(View.GONE);
                tvReceiveState.setVisibility(View.GONE);
                ImageLoaderUtils.loadHeadImage(getActivity(), "", ivHead);

                tvOrderToday.setText("0");
                tvOrderMonth.setText("0");
                tvOrderAll.setText("0");
            }
        }

    }

    /**
     * The counts reload on every resume while signed in. When signed out they are not fetched and
     * keep whatever refreshUserInfo last set.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (AppManager.getInstance().isSignedIn()) {
            loadOrderStatistics();
        }
    }

    /**
     * tv_order_today, tv_order_month and tv_order_all are in this list but have no case in the
     * switch, so tapping them does nothing.
     */
    @OnClick({R.id.iv_compile, R.id.cl_time, R.id.tv_name, R.id.tv_order_statistics, R.id.tv_order_today,
            R.id.tv_order_month, R.id.tv_receive_state, R.id.tv_certificate, R.id.tv_order_all, R.id.tv_wallet,
            R.id.tv_invite, R.id.tv_evaluate, R.id.tv_set, R.id.tv_rule, R.id.tv_feedback, R.id.tv_service,
            R.id.tv_message, R.id.tv_authentication})
    public void onBindClick(View view) {
        switch (view.getId()) {
            case R.id.iv_compile:
                // Each such gate opens the screen only when checkLogin returns true.
                if (AppManager.getInstance().checkLogin(getActivity())) {
                    getActivity().startActivity(new Intent(getActivity(), PersonActivity.class));
                }
                break;
            // No login gate; refreshUserInfo only shows cl_time for a signed-in user with status
            // "2".
            case R.id.cl_time:
                getActivity().startActivity(new Intent(getActivity(), ServiceTimeActivity.class));

                break;
            case R.id.tv_message:
                if (AppManager.getInstance().checkLogin(getActivity())) {
                    getActivity().startActivity(new Intent(getActivity(), MessageActivity.class));
                }

                break;
            case R.id.tv_wallet:
                if (AppManager.getInstance().checkLogin(getActivity())) {
                    getActivity().startActivity(new Intent(getActivity(), WalletActivity.class));
                }

                break;
            case R.id.tv_order_statistics:
                if (AppManager.getInstance().checkLogin(getActivity())) {
                    getActivity().startActivity(new Intent(getActivity(), OrderStatisticsActivity.class));
                }

                break;
            case R.id.tv_authentication:
                // Uses isSignedIn rather than checkLogin, so a tap while signed out does nothing.
                if (AppManager.getInstance().isSignedIn()) {
                    if (user.getAuthenStatus().equals("3") || user.getAuthenStatus().equals("0")) {
                        Intent intent = new Intent(getActivity(), AuthenticationActivity.class);
                        // isChange is true only for a failed review ("3"); a user who never
                        // applied ("0") gets false.
                        intent.putExtra("isChange", user.getAuthenStatus().equals("3"));
                        startActivity(intent);
                    } else if (user.getAuthenStatus().equals("2")) {
                        startActivity(new Intent(getActivity(), ChangeInfoActivity.class));
                    } else {
                        ToastUtils.showToast(getActivity(), "您的认证还在审核中...");
                    }
                }

                break;
            case R.id.tv_certificate:
                if (AppManager.getInstance().checkLogin(getActivity())) {
                    getActivity().startActivity(new Intent(getActivity(), CertificateActivity.class));
                }

                break;
            case R.id.tv_evaluate:
                if (AppManager.getInstance().checkLogin(getActivity())) {
                    getActivity().startActivity(new Intent(getActivity(), EvaluateActivity.class));
                }

                break;
            case R.id.tv_invite:
                if (AppManager.getInstance().checkLogin(getActivity())) {
                    getActivity().startActivity(new Intent(getActivity(), InviteActivity.class));
                }
                break;
            case R.id.tv_feedback:
                if (AppManager.getInstance().checkLogin(getActivity())) {
                    getActivity().startActivity(new Intent(getActivity(), FeedbackActivity.class));
                }

                break;
            case R.id.tv_rule:
                Intent rulesIntent = new Intent(getActivity(), GeneralH5Activity.class);
                rulesIntent.putExtra("title", "规则与协议");
                // The rules page is loaded in the H5 screen from ApiCalls.downloadUrl with a fixed
                // path and query appended.
                rulesIntent.putExtra("url", ApiCalls.downloadUrl + "agreement/index?title=规则与协议&&source=21");
                startActivity(rulesIntent);

                break;
            case R.id.tv_service:
                // Hands the call to PhoneCallHelper with clRoot, a label and the number strings
                // written here.
                PhoneCallHelper.callPhone(getActivity(), clRoot, "联系客服", "012345678901", "012345678901");
                break;
            case R.id.tv_set:

                getActivity().startActivity(new Intent(getActivity(), SetActivity.class));

                break;
            // Status "0" or "3" opens authentication, "2" toggles order-taking, and "1" opens the
            // audit screen. Any other status does nothing.
            case R.id.tv_receive_state:
                if (user.getAuthenStatus().equals("0") || user.getAuthenStatus().equals("3")) {
                    Intent intent = new Intent(getActivity(), AuthenticationActivity.class);
                    intent.putExtra("isChange", user.getAuthenStatus().equals("3"));
                    getActivity().startActivity(intent);
                } else if (user.getAuthenStatus().equals("2")) {
                    // workStatus "0" opens the start prompt, which sets status "1". Any other
                    // value opens the stop prompt, which sets "0".
                    if (workStatus.equals("0")) {
                        CommonDialog dialog=new CommonDialog(getActivity());
                        // requestWindowFeature must run before show(), since a window feature
                        // cannot be requested once content is added.
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);// 隐藏标题
                        dialog.show();
                        dialog.setTitleText("提示");
                        dialog.setMessage("您确定即刻开始接单？\n开始后系统将为您推送新的订单。");
                        // The lambda captures this dialog so the confirm handler can dismiss it.
                        dialog.setRightButton("确定", v -> {
                            confirmStartWork(dialog,v);
                        });
                    } else {
                        CommonDialog dialog=new CommonDialog(getActivity());
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);// 隐藏标题
                        dialog.show();
                        dialog.setTitleText("提示");
                        dialog.setMessage("您确定即刻开始停止接单？\n停止后系统将不再为您推送新的订单。");
                        dialog.setRightButton("确定", v -> {
                            confirmStopWork(dialog,v);
                        });
                    }
                } else if (user.getAuthenStatus().equals("1")) {
                    getActivity().startActivity(new Intent(getActivity(), AuditActivity.class));
                }
                break;
            // Only the signed-out state opens login. For a signed-in user, tapping the name does
            // nothing.
            case R.id.tv_name:
                if (!AppManager.getInstance().isSignedIn()) {
                    getActivity().startActivity(new Intent(getActivity(), LoginActivity.class));
                }

                break;
        }
    }

}
