/*
 * Lists balance changes one page at a time, filtered by a tab (all, income, expense) and an
 * optional date range. Pull-to-refresh and any filter change call loadRecords(true), which
 * restarts at page 1 and replaces the list. The footer calls loadRecords(false), which fetches the
 * next page and appends it. changeType, startTime, endTime and pageNo are read each time a request
 * is built, so a tab switch keeps the date range and a new range keeps the tab. Load-more is
 * re-enabled on each refresh and turned off once the list holds the server's total.
 */
package com.draritor.escortservice.module.wallet;

import android.annotation.SuppressLint;
import android.util.ArrayMap;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.draritor.escortservice.R;
import com.draritor.escortservice.base.BaseActivity;
import com.draritor.escortservice.bean.BalanceBean;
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

import dialog.DateRangeDialog;

import api.ApiCalls;

@SuppressLint("NonConstantResourceId")
public class BalanceRecordActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    private TitleBar titleBar;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.iv_all)
    ImageView ivAll;
    @BindView(R.id.tv_income)
    TextView tvIncome;
    @BindView(R.id.iv_income)
    ImageView ivIncome;
    @BindView(R.id.tv_expend)
    TextView tvExpend;
    @BindView(R.id.iv_expend)
    ImageView ivExpend;
    @BindView(R.id.rv_record)
    RecyclerView rvRecord;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    private BalanceAdapter adapter;
    private ArrayList<BalanceBean> records = new ArrayList<>();
    private DateRangeDialog dateDialog;
    /**
     * The tabs set this to "" for tv_all, "1" for tv_income or "2" for tv_expend, and it is sent
     * on every request.
     */
    private String changeType = "";
    private String startTime = "";
    private String endTime = "";
    /**
     * This is the 1-based page of the latest request. It changes only in loadRecords and in that
     * method's failure handler.
     */
    private int pageNo = 1;
    private int pageSize = 20;

    /**
     * startDate must be non-null. An empty start clears both bounds even if an end date was given,
     * and either branch reloads from page 1.
     */
    private void onDateRangeSelected(String startDate, String endDate) {
        if (!startDate.equals("")) {
            startTime = startDate;
            endTime = endDate;
            loadRecords(true);
        } else {
            startTime = "";
            endTime = "";
            loadRecords(true);
        }
    }

    @Override
    protected void initData() {
        loadRecords(true);
    }

    @Override
    protected void initView() {
        titleBar = new TitleBar(this, toolbar);
        titleBar.initTitle(true, "余额明细", "日历");
        smartRefresh.setRefreshHeader(new MaterialHeader(this).setShowBezierWave(false));
        rvRecord.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BalanceAdapter(this, records);
        rvRecord.setAdapter(adapter);
        // Load-more starts off until initData's first refresh-type load turns it on, so the footer
        // cannot ask for page 2 before page 1 is requested.
        smartRefresh.setEnableLoadMore(false);
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadRecords(false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadRecords(true);
            }
        });
    }

    public void loadRecords(boolean isRefresh) {
        // The header closes right away. The load-more footer is closed later, in the callbacks.
        smartRefresh.finishRefresh();
        if (isRefresh) {
            pageNo = 1;
            // Load-more is re-enabled on each refresh because an earlier load may have turned it
            // off after reaching the total.
            smartRefresh.setEnableLoadMore(true);
        } else {
            // The page number is advanced before sending; a failed load-more sets it back.
            pageNo++;
        }
        // This copy is captured by the callbacks, since pageNo may move again before the response
        // arrives.
        int page = pageNo;
        ArrayMap<String, String> params = new ArrayMap();
        params.put("pageNo", pageNo + "");
        params.put("pageSize", pageSize + "");
        // changeType is always sent, even when empty, while each time bound is added only when it
        // is set.
        params.put("changeType", changeType);
        if (!endTime.equals("")) {
            params.put("createTimeEnd", endTime);
        }
        if (!startTime.equals("")) {
            params.put("createTimeStar", startTime);
        }
        // Only expense requests add status "0", and the other tabs send no status key.
        if (changeType.equals("2")) {
            params.put("status", "0");
        }
        RequestParams requestParams = new RequestParams(params);
        ApiCalls.getBalanceRecords(BalanceRecordActivity.this, requestParams.getRequestBody(), new ResultCallback() {
            @Override
            public void onSuccess(JSONObject result) {
                try {
                    // A refresh clears the list only on success, so a failed refresh leaves the
                    // old rows on screen.
                    if (isRefresh) {
                        records.clear();
                    } else {
                        smartRefresh.finishLoadMore();
                    }
                    // total counts the records on all pages. With pageSize 20 and total 45, pages
                    // 1 to 3 bring the list to 20, 40 and then 45, and after page 3 the check 45
                    // >= 45 turns load-more off.
                    if (result.getJSONObject("data").getInt("total") > 0) {
                        List<BalanceBean> data = GsonUtils.fromJsonList(result.getJSONObject("data").getString("list"), BalanceBean.class);
                        records.addAll(data);
                        if (records.size() >= result.getJSONObject("data").getInt("total")) {
                            smartRefresh.setEnableLoadMore(false);
                        }
                    } else {
                        // A zero total turns load-more off. After a refresh this leaves the list
                        // empty.
                        smartRefresh.setEnableLoadMore(false);
                    }

                    // The adapter is notified even when nothing was added, so a cleared list is
                    // redrawn empty.
                    adapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    // A parse error is only printed, and onFailure does not run for it.
                    e.printStackTrace();
                }
            }

            // A failed load-more closes its footer and steps back to the page before the one it
            // asked for, so the next load-more asks for that page again. It is set from the page
            // this request asked for, as a failure may be reported more than once.
            @Override
            public void onFailure(int code, String msg) {
                // A failed refresh changes nothing here, because pageNo is already 1 and the old
                // rows stay.
                if (!isRefresh) {
                    smartRefresh.finishLoadMore();
                    pageNo = page - 1;
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_balance_record;
    }

    /**
     * One handler serves the calendar text and the three tabs, and the view id tells them apart.
     */
    @OnClick({R.id.tv_right, R.id.tv_all, R.id.tv_income, R.id.tv_expend})
    public void onBindClick(View view) {
        switch (view.getId()) {
            case R.id.tv_right:
                // The dialog is built once and reused, so later taps reopen the same dialog and
                // its callback.
                if (dateDialog == null) {
                    dateDialog = new DateRangeDialog(this, (startDate, endDate) -> {
                        onDateRangeSelected(startDate, endDate);
                    });
                    dateDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                }
                dateDialog.show();
                break;
            case R.id.tv_all:
                // Each tab sets changeType, colours its own label blue and the others textblack,
                // and shows only its own indicator. It then reloads from page 1 with the current
                // date range.
                changeType = "";
                tvAll.setTextColor(ContextCompat.getColor(this, R.color.blue));
                tvIncome.setTextColor(ContextCompat.getColor(this, R.color.textblack));
                tvExpend.setTextColor(ContextCompat.getColor(this, R.color.textblack));
                ivAll.setVisibility(View.VISIBLE);
                ivIncome.setVisibility(View.INVISIBLE);
                ivExpend.setVisibility(View.INVISIBLE);
                loadRecords(true);
                break;
            case R.id.tv_income:
                changeType = "1";
                tvAll.setTextColor(ContextCompat.getColor(this, R.color.textblack));
                tvIncome.setTextColor(ContextCompat.getColor(this, R.color.blue));
                tvExpend.setTextColor(ContextCompat.getColor(this, R.color.textblack));
                ivAll.setVisibility(View.INVISIBLE);
                ivIncome.setVisibility(View.VISIBLE);
                ivExpend.setVisibility(View.INVISIBLE);
                loadRecords(true);
                break;
            case R.id.tv_expend:
                changeType = "2";
                tvAll.setTextColor(ContextCompat.getColor(this, R.color.textblack));
                tvIncome.setTextColor(ContextCompat.getColor(this, R.color.textblack));
                tvExpend.setTextColor(ContextCompat.getColor(this, R.color.blue));
                ivAll.setVisibility(View.INVISIBLE);
                ivIncome.setVisibility(View.INVISIBLE);
                ivExpend.setVisibility(View.VISIBLE);
                loadRecords(true);
                break;
        }

    }
}
