/*
 * Shows a paged commission-withdrawal ranking in a pull-to-refresh RecyclerView, with a share
 * button that opens a reused ShareDialog. rankList is handed to RankingAdapter once in initView
 * and afterwards only changed in place by loadRanking, so notifyDataSetChanged is enough to
 * redraw. The first load and each pull-to-refresh fetch page 1 and replace the list. Load-more
 * appends the next page of pageSize rows until the list reaches the server's total, at which point
 * load-more is turned off.
 */
package com.draritor.escortservice.module.invite;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.draritor.escortservice.R;
import com.draritor.escortservice.base.BaseActivity;
import com.draritor.escortservice.bean.RankBean;
import com.draritor.escortservice.view.TitleBar;
import com.draritor.escortservice.view.dialog.ShareDialog;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import api.ApiCalls;

import app.util.GsonUtils;

import callback.ResultCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 排行榜
 */
@SuppressLint("NonConstantResourceId")
public class RankingActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_rank)
    RecyclerView rvRank;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    private TitleBar titleBar;

    private ShareDialog shareDialog;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_ranking;
    }

    @Override
    protected void initView() {
        titleBar = new TitleBar(this, toolbar);
        titleBar.initTitle(true, "佣金提现排行榜", "");

        smartRefresh.setRefreshHeader(new MaterialHeader(this).setShowBezierWave(false));
        rvRank.setLayoutManager(new LinearLayoutManager(this));
        // rankList and rankingAdapter are declared further down, but field initializers run at
        // construction, so rankList is already an empty list here.
        rankingAdapter = new RankingAdapter(this, rankList);
        rvRank.setAdapter(rankingAdapter);

    }

    /**
     * The dialog is built on the first tap and reused for later ones.
     */
    private void showShareDialog(View view){
        if (shareDialog==null){
            shareDialog = new ShareDialog(this);
        }
        shareDialog.show();
    }

    @Override
    protected void initData() {
        // The method reference fits OnClickListener because showShareDialog takes the clicked
        // View.
        tvShare.setOnClickListener(this::showShareDialog);
        rankingAdapter.notifyDataSetChanged();
        smartRefresh.setEnableLoadMore(true);
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadRanking(false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadRanking(true);
            }
        });
        // The first load goes through the same path as a pull-to-refresh.
        loadRanking(true);
    }

    private RankingAdapter rankingAdapter;
    private ArrayList<RankBean>rankList = new ArrayList<>();
    /**
     * pageNum is the last page requested; pageSize is sent with every request as the page length.
     */
    private int pageNum = 1, pageSize = 20;
    /**
     * refresh=true restarts at page 1 and turns load-more back on. Otherwise the page number
     * advances before the request is sent, and goes back if the request fails.
     */
    public void loadRanking(boolean refresh) {
        // The refresh indicator is closed as soon as any request starts, not when its reply
        // arrives.
        smartRefresh.finishRefresh();
        if (refresh) {
            pageNum = 1;
            smartRefresh.setEnableLoadMore(true);
        } else {
            pageNum = pageNum + 1;
        }
        // Holds the page this request asked for, so onFailure restores from it even if pageNum has
        // changed since.
        int page = pageNum;

        ApiCalls.getCommissionWithdrawnRank(this,pageNum+"", pageSize+"", new ResultCallback() {
            @Override
            public void onSuccess(JSONObject body) {
                try {
                    if (refresh) {
                        // The old rows are cleared only when the refresh reply arrives, so they
                        // stay visible while it loads.
                        rankList.clear();
                    } else {
                        smartRefresh.finishLoadMore();
                    }
                    // Example with total 45 and pageSize 20: page 1 gives 20 rows, page 2 gives
                    // 40, page 3 gives 45, and 45 >= 45 turns load-more off. A total of 0 turns it
                    // off straight away.
                    if (body.getJSONObject("data").getInt("total")>0){
                        List<RankBean> list = GsonUtils.fromJsonList(body.getJSONObject("data").getString("list"), RankBean.class);
                        rankList.addAll(list);
                        if (rankList.size()>= body.getJSONObject("data").getInt("total")){
                            smartRefresh.setEnableLoadMore(false);
                        }
                    }else {
                        smartRefresh.setEnableLoadMore(false);
                    }
                    rankingAdapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int errCode, String errMsg) {
                // The failed page is asked for again by the next load-more. This may be called
                // more than once for one failure, so the page is set back rather than counted down.
                if (!refresh) {
                    pageNum = page - 1;
                    // Only load-more shows a footer that needs closing; a failed refresh changes
                    // nothing, as pageNum is already 1.
                    smartRefresh.finishLoadMore();
                }
            }
        });
    }
}
