/*
 * Lists the user's received evaluations page by page with pull-to-refresh and load-more, and shows
 * the overall praise rate and star score above the list. initData starts the first refresh load,
 * and each load posts pageNo and pageSize to the appraise-list endpoint. A reply fills the header
 * and then either replaces or extends the evaluates list that the adapter displays. Load-more
 * stays disabled until the first refresh request starts, and is turned off again once the list
 * holds as many items as the server's total.
 */
package com.draritor.escortservice.module.evaluate;

import android.annotation.SuppressLint;
import android.util.ArrayMap;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.draritor.escortservice.R;
import com.draritor.escortservice.base.BaseActivity;
import com.draritor.escortservice.bean.EvaluateBean;
import com.draritor.escortservice.view.RatingView;
import com.draritor.escortservice.view.TitleBar;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import callback.ResultCallback;

import org.json.JSONException;
import org.json.JSONObject;

import net.rentarex.RequestParams;

import app.util.GsonUtils;

import api.ApiCalls;

@SuppressLint("NonConstantResourceId")
public class EvaluateActivity extends BaseActivity {
    private  TitleBar titleBar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.cl_top)
    ConstraintLayout clTop;
    @BindView(R.id.rv_evaluate)
    RecyclerView rvEvaluate;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.ratingview)
    RatingView ratingview;
    @BindView(R.id.tv_feedback_rate)
    TextView tvFeedbackRate;

    private EvaluateAdapter adapter;
    private ArrayList<EvaluateBean> evaluates = new ArrayList<>();
    /**
     * 1-based index of the page requested last; each refresh resets it to 1.
     */
    private int pageNo = 1;
    /**
     * Sent as the page size, but end of list is found by comparing with the server's total, not
     * with this value.
     */
    private int pageSize = 20;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_evaluate;
    }

    @Override
    protected void initData() {
        loadEvaluates(true);
    }

    @Override
    protected void initView() {
        smartRefresh.setRefreshHeader(new MaterialHeader(this).setShowBezierWave(false));
        titleBar = new TitleBar(this,toolbar);
        titleBar.initTitle(true,"我的评价","");
        rvEvaluate.setLayoutManager(new LinearLayoutManager(this));
        adapter = new EvaluateAdapter(this,evaluates);
        rvEvaluate.setAdapter(adapter);
        // Disabled here so no load-more can run before page 1 has been asked for;
        // loadEvaluates(true) turns it back on.
        smartRefresh.setEnableLoadMore(false);
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener()
        {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadEvaluates(false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadEvaluates(true);
            }
        });
    }

    /**
     * With refresh true, the request starts again at page 1 and load-more is re-enabled. With
     * false, pageNo is advanced before the request is sent, and set back if the request fails.
     */
    public void loadEvaluates(boolean refresh) {
        // Stops the refresh spinner as soon as the request is sent, not when the reply arrives.
        smartRefresh.finishRefresh();
        if(refresh){
            pageNo = 1;
            smartRefresh.setEnableLoadMore(true);
        }else{
            pageNo++;
        }
        // Captured for the failure callback, because pageNo can move again before the reply comes
        // back.
        int page = pageNo;
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("pageNo",pageNo+"");
        params.put("pageSize",pageSize+"");
        ApiCalls.getMyAppraiseList(this, new RequestParams(params).getRequestBody(), new ResultCallback() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                try {
                    // praiseRate is a fraction: for example 0.957 times 100 is 95.7, and the int
                    // cast truncates it to 95, which is shown without a percent sign.
                    if(!jsonObject.getJSONObject("data").isNull("praiseRate")){
                        tvFeedbackRate.setText(((int)(jsonObject.getJSONObject("data").getDouble("praiseRate")*100))+"");
                    }
                    if(!jsonObject.getJSONObject("data").isNull("attScore")) {
                        ratingview.setStarScore(jsonObject.getJSONObject("data").getDouble("attScore"));
                    }
                    // Runs even when attScore is null, and then redraws the stars with the score
                    // set before.
                    ratingview.updateStars();
                    // Old items are cleared only once a reply arrives, so a failed refresh leaves
                    // the current list on screen.
                    if(refresh){
                        evaluates.clear();
                    }else {
                        smartRefresh.finishLoadMore();
                    }
                    // Example with a total of 45 and pageSize 20: after pages 1, 2 and 3 the list
                    // holds 20, 40 and 45 items, and at 45 load-more is disabled.
                    if(jsonObject.getJSONObject("data").getJSONObject("attAppraiseVOs").getInt("total")>0) {
                        List<EvaluateBean> newEvaluates = GsonUtils.fromJsonList(jsonObject.getJSONObject("data").getJSONObject("attAppraiseVOs").getString("list"), EvaluateBean.class);
                        evaluates.addAll(newEvaluates);
                        if(evaluates.size()>=jsonObject.getJSONObject("data").getJSONObject("attAppraiseVOs").getInt("total")){
                            smartRefresh.setEnableLoadMore(false);
                        }
                    }else{
                        smartRefresh.setEnableLoadMore(false);
                    }
                    adapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Ends a pending load-more so the footer does not stay spinning after a
                    // malformed reply.
                    smartRefresh.finishLoadMore();
                }
            }

            @Override
            public void onFailure(int code, String info) {
                // A failed page is asked for again by the next load-more. This may be called more
                // than once for one failure, so the page is set back rather than counted down.
                if (!refresh) {
                    pageNo = page - 1;
                    smartRefresh.finishLoadMore();
                }
            }
        });
    }
}
