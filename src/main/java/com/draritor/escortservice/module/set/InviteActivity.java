/*
 * Shows the invite-reward page: how many friends were invited, how many rounds were completed, the
 * total reward, a progress image and a paged ranking list. The summary reloads on every onResume,
 * but only when AppManager reports a signed-in user. The ranking loads once from initView and then
 * through pull-to-refresh and load-more on the SmartRefreshLayout. loadRanking keeps rankList,
 * pageNum and the load-more switch in step. The rule, share and withdraw buttons open a rule
 * dialog, a reused share dialog and RedEnvelopeActivity.
 */
package com.draritor.escortservice.module.set;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.draritor.escortservice.R;
import com.draritor.escortservice.base.BaseActivity;
import com.draritor.escortservice.bean.RankBean;
import com.draritor.escortservice.module.invite.RankingAdapter;
import com.draritor.escortservice.module.invite.RedEnvelopeActivity;
import com.draritor.escortservice.view.TitleBar;
import com.draritor.escortservice.view.dialog.ShareDialog;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import api.ApiCalls;

import callback.ResultCallback;

import org.json.JSONException;
import org.json.JSONObject;

import app.setup.AppManager;

import app.util.GsonUtils;

import dialog.RuleDialog;

/**
 * 邀请有礼
 */
@SuppressLint("NonConstantResourceId")
public class InviteActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.iv_jl)
    ImageView ivJl;
    @BindView(R.id.iv2)
    ImageView iv2;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv_rule)
    TextView tvRule;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.tv_withdraw)
    TextView tvWithdraw;
    @BindView(R.id.rv_rank)
    RecyclerView rvRank;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    private TitleBar titleBar;
    private ShareDialog shareDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invite;
    }

    @Override
    protected void initView() {
        titleBar = new TitleBar(this, toolbar);
        titleBar.initTitle(true, "邀请有礼", "");
        smartRefresh.setRefreshHeader(new MaterialHeader(this).setShowBezierWave(false));
        rvRank.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is handed rankList itself, and loadRanking only changes that same list in
        // place with clear and addAll before calling notifyDataSetChanged.
        rankingAdapter = new RankingAdapter(this, rankList);
        rvRank.setAdapter(rankingAdapter);
        smartRefresh.setEnableLoadMore(true);
        // A refresh starts again from page 1, while load-more asks for the page after pageNum.
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadRanking(true);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadRanking(false);
            }
        });
        // The first page is requested as soon as the views are set up; initData does nothing here.
        loadRanking(true);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume makes the numbers current again after the user returns from
        // another screen, such as RedEnvelopeActivity.
        loadInviteInfo();
    }

    private RankingAdapter rankingAdapter;

    /**
     * Holds every row received since the last successful refresh, across all pages.
     */
    private ArrayList<RankBean> rankList = new ArrayList<>();
    /**
     * The last page number requested, with 20 rows asked for per page.
     */
    private int pageNum = 1;
    private int pageSize = 20;

    /**
     * 1000 --> "1000"
     * <p>
     * 500.50 --> "500.5"
     * <p>
     * 500.00 --> "500"
     *
     * @param value BigDecimal
     * @return 去掉末尾零后的字符串
     */
    private String formatAmount(BigDecimal value) {
        // stripTrailingZeros alone turns 1000 into 1E+3, so toPlainString is needed to print it as
        // "1000"; 12.50 becomes "12.5".
        return value.stripTrailingZeros().toPlainString();
    }

    //加载排行榜
    public void loadRanking(boolean isRefresh) {
        // The refresh indicator stops as soon as the request is sent, not when the response
        // arrives.
        smartRefresh.finishRefresh();
        if (isRefresh) {
            pageNum = 1;
            // Load-more may have been switched off after the last page of an earlier load, so a
            // refresh turns it back on.
            smartRefresh.setEnableLoadMore(true);
        } else {
            // pageNum is advanced before the request is made, and set back if it fails.
            pageNum++;
        }
        // Records the page this request asked for, so onFailure can restore from it rather than
        // from whatever pageNum holds by then.
        int page = pageNum;
        ApiCalls.getCommissionWithdrawnRank(this, pageNum + "", pageSize + "", new ResultCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                try {
                    if (isRefresh) {
                        // The old rows are cleared only when a refresh succeeds, so a failed
                        // refresh leaves the current list on screen.
                        rankList.clear();
                    } else {
                        smartRefresh.finishLoadMore();
                    }
                    // Load-more is turned off when total is 0 or once the rows held reach total.
                    // For example, with total 45 and 20 rows per page, the list grows 20, 40, 45
                    // and load-more stops after page 3.
                    if (response.getJSONObject("data").getInt("total") > 0) {
                        List<RankBean> list = GsonUtils.fromJsonList(response.getJSONObject("data").getString("list"), RankBean.class);
                        rankList.addAll(list);
                        if (rankList.size() >= response.getJSONObject("data").getInt("total")) {
                            smartRefresh.setEnableLoadMore(false);
                        }
                    } else {
                        smartRefresh.setEnableLoadMore(false);
                    }
                    rankingAdapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                // The failed page is asked for again by the next load-more. This may be called
                // more than once for one failure, so the page is set back rather than counted down.
                if (!isRefresh) {
                    // For example, if pageNum is 3, load-more raises it to 4; if that request
                    // fails, pageNum returns to 3 and the next load-more asks for page 4 again. A
                    // failed refresh leaves pageNum at 1.
                    pageNum = page - 1;
                    smartRefresh.finishLoadMore();
                }
            }
        });
    }

    @OnClick({R.id.tv_rule, R.id.tv_share, R.id.tv_withdraw})
    public void onBindClick(View v) {
        switch (v.getId()) {
            case R.id.tv_rule:
                // A new rule dialog is built on each tap. It ignores outside touches and the back
                // button, so it can be closed only from within the dialog.
                Dialog ruleDialog = new RuleDialog(this);
                ruleDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                ruleDialog.setCanceledOnTouchOutside(false);
                ruleDialog.setCancelable(false);
                ruleDialog.show();
                break;
            case R.id.tv_share:
                // The share dialog is created on the first tap and then reused.
                if (shareDialog == null) {
                    shareDialog = new ShareDialog(this);
                }
                shareDialog.show();
                break;
            case R.id.tv_withdraw:
                startActivity(new Intent(this, RedEnvelopeActivity.class));
                break;
        }
    }

    //返回邀请任务
    public void loadInviteInfo() {
        // When no user is signed in, nothing is requested and the summary views keep what the
        // layout shows.
        if (!AppManager.getInstance().isSignedIn()) {
            return;
        }
        ApiCalls.getInviteInfo(this, new ResultCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                try {
                    String text = "已邀请" + response.getJSONObject("data").getString("invitationNumber") + "位好友";
                    // optInt gives 0 for a missing roundNumber, so the prefix is skipped. With
                    // roundNumber 2 and invitationNumber 3 the text reads "已完成2轮,已邀请3位好友".
                    if (response.getJSONObject("data").optInt("roundNumber") > 0) {
                        text = "已完成" + response.getJSONObject("data").optInt("roundNumber") + "轮," + text;
                    }
                    tvNum.setText(text);
                    // earnedAmount arrives as a string and goes through BigDecimal, so "12.50" is
                    // shown as "12.5".
                    tvMoney.setText("累计奖励：" + formatAmount(new BigDecimal(response.getJSONObject("data").getString("earnedAmount"))) + "元");
                    // Steps 0 to 6 each pick one image; any other value leaves the image as it
                    // was.
                    switch (response.getJSONObject("data").getInt("currentStep")) {
                        case 0:
                            ivJl.setBackgroundResource(R.mipmap.ic_jl0);
                            break;
                        case 1:
                            ivJl.setBackgroundResource(R.mipmap.ic_jl1);
                            break;
                        case 2:
                            ivJl.setBackgroundResource(R.mipmap.ic_jl2);
                            break;
                        case 3:
                            ivJl.setBackgroundResource(R.mipmap.ic_jl3);
                            break;
                        case 4:
                            ivJl.setBackgroundResource(R.mipmap.ic_jl4);
                            break;
                        case 5:
                            ivJl.setBackgroundResource(R.mipmap.ic_jl5);
                            break;
                        case 6:
                            ivJl.setBackgroundResource(R.mipmap.ic_jl6);
                            break;
                    }
                } catch (JSONException e) {
                    // A missing data, invitationNumber, earnedAmount or currentStep ends the
                    // update at that point, so views set before it keep their new values.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {

            }
        });
    }
}
