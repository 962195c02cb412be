/*
 * Shows an order summary (today, this month, all time) and a list of order statistics rows. Both
 * come from ApiCalls requests and are written into views bound by Butter Knife. initView builds
 * the title bar, the list and pull-to-refresh, and initData starts the summary request and the
 * first list request. The list request sends the shared startTime and endTime fields, which the
 * date-range dialog sets and pull-to-refresh reuses, so a refresh keeps the last chosen range. The
 * list is not paged: load-more stays off and each successful response replaces the whole list.
 */
package com.draritor.escortservice.module.statistics;

import android.annotation.SuppressLint;
import android.util.ArrayMap;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.draritor.escortservice.R;
import com.draritor.escortservice.base.BaseActivity;
import com.draritor.escortservice.bean.OrderStatisticsBean;
import com.draritor.escortservice.view.TitleBar;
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
public class OrderStatisticsActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    private TitleBar titleBar;
    @BindView(R.id.tv_order_today)
    TextView tvOrderToday;
    @BindView(R.id.tv_order_month)
    TextView tvOrderMonth;
    @BindView(R.id.tv_order_all)
    TextView tvOrderAll;
    @BindView(R.id.ll_statistics)
    LinearLayout llStatistics;
    @BindView(R.id.rv_order)
    RecyclerView rvOrder;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    private StatisticsAdapter adapter;
    /**
     * This is the backing list handed to the adapter in initView. loadOrders clears and refills
     * this same object, so the field must not be reassigned.
     */
    private ArrayList<OrderStatisticsBean> orders = new ArrayList<>();
    private DateRangeDialog dateDialog;
    /**
     * An empty string means no range is chosen, and loadOrders sends it as an empty value rather
     * than leaving the key out.
     */
    private String startTime = "";
    private String endTime = "";

    private void onDateRangeSelected(String startDate, String endDate) {
        Log.e("startTime", startDate);
        Log.e("endTime", endDate);
        // startDate must be non-null. An empty start clears both bounds whatever the end date is:
        // ("", "x") sends startTime "" and endTime "". Either branch reloads the list.
        if (!startDate.equals("")) {
            startTime = startDate;
            endTime = endDate;
            loadOrders(true);
        } else {
            startTime = "";
            endTime = "";
            loadOrders(true);
        }
    }

    @Override
    protected void initData() {
        loadStatistics();
        loadOrders(true);
    }

    @Override
    protected void initView() {
        titleBar = new TitleBar(this, toolbar);
        titleBar.initTitle(true, "订单统计", "日历");
        rvOrder.setLayoutManager(new LinearLayoutManager(this));
        adapter = new StatisticsAdapter(this, orders);
        rvOrder.setAdapter(adapter);
        // Load-more is switched off here and nothing in this class turns it back on, so the empty
        // onLoadMore is not reached through the footer.
        smartRefresh.setEnableLoadMore(false);
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadOrders(true);

            }
        });
    }

    public void loadOrders(boolean isRefresh) {
        // The refresh header closes as soon as the request is sent, not when it returns. isRefresh
        // is never read, so every call reloads the full range.
        smartRefresh.finishRefresh();
        ArrayMap<String, String> params = new ArrayMap();
        // Both keys are always sent, as empty strings when no range is chosen.
        params.put("endTime", endTime + "");
        params.put("startTime", startTime + "");
        RequestParams requestParams = new RequestParams(params);
        ApiCalls.getOrderStatistics(OrderStatisticsActivity.this, requestParams.getRequestBody(), new ResultCallback() {
            @Override
            public void onSuccess(JSONObject result) {
                try {
                    // The list is cleared before parsing, so a response replaces the list rather
                    // than adding to it. A missing "data" or "list" key raises a JSONException,
                    // which is only printed.
                    orders.clear();
                    List<OrderStatisticsBean> data = GsonUtils.fromJsonList(result.getJSONObject("data").getString("list"), OrderStatisticsBean.class);
                    orders.addAll(data);
                    adapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // A failure is ignored, and the list keeps whatever rows it last showed.
            @Override
            public void onFailure(int code, String msg) {

            }
        });
    }

    public void loadStatistics() {
        ApiCalls.getOrderSummary(OrderStatisticsActivity.this, new ResultCallback() {
            @Override
            public void onSuccess(JSONObject result) {
                try {
                    // getString also returns numeric JSON values as text. A missing key throws at
                    // its own line, so the labels before it may already be updated.
                    tvOrderToday.setText(result.getJSONObject("data").getString("todayOrderNum"));
                    tvOrderMonth.setText(result.getJSONObject("data").getString("monthOrderNum"));
                    tvOrderAll.setText(result.getJSONObject("data").getString("allOrderNum"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // On failure the three labels keep their current text.
            @Override
            public void onFailure(int code, String msg) {

            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_statistics;
    }

    @OnClick(R.id.tv_right)
    public void onBindClick(View view) {
        switch (view.getId()) {
            // Each tap builds a new dialog, and its callback passes the chosen range to
            // onDateRangeSelected.
            case R.id.tv_right:
                dateDialog = new DateRangeDialog(this, (startDate, endDate) -> {
                    onDateRangeSelected(startDate, endDate);
                });
                dateDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dateDialog.show();
                break;
        }

    }
}
