/*
 * Shows a pull-to-refresh, paged list of withdrawal records fetched through
 * ApiCalls.getRecordList. initView connects the RecyclerView to an adapter that shares the records
 * list and installs the refresh and load-more handlers, and initData then triggers the first load.
 * loadRecords tracks the page in pageNo, replaces the list on refresh and appends to it on
 * load-more. It switches load-more off once the list holds as many entries as the server's
 * reported total.
 */
package com.draritor.escortservice.module.wallet;

import android.annotation.SuppressLint;
import android.util.ArrayMap;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.draritor.escortservice.R;
import com.draritor.escortservice.base.BaseActivity;
import com.draritor.escortservice.bean.RecordBean;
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

import api.ApiCalls;

import net.rentarex.RequestParams;

import app.util.GsonUtils;

@SuppressLint("NonConstantResourceId")
public class WithdrawRecordActivity extends BaseActivity {
    private TitleBar titleBar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.rv_record)
    RecyclerView rvRecord;
    private WithdrawRecordAdapter adapter;
    /**
     * Handed to the adapter by reference, so it is only changed in place and followed by
     * notifyDataSetChanged; reassigning it would leave the adapter showing the old list.
     */
    private ArrayList<RecordBean> records = new ArrayList<>();
    /**
     * 1-based page counter; a refresh resets it to 1 and each load-more increments it before the
     * request is sent.
     */
    private int pageNo = 1;
    private int pageSize = 20;

    @Override
    protected void initData() {
        loadRecords(true);
    }

    @Override
    protected void initView() {
        smartRefresh.setRefreshHeader(new MaterialHeader(this).setShowBezierWave(false));
        titleBar = new TitleBar(this, toolbar);
        titleBar.initTitle(true, "提现明细", "");

        rvRecord.setLayoutManager(new LinearLayoutManager(this));
        adapter = new WithdrawRecordAdapter(this, records);
        rvRecord.setAdapter(adapter);

        // Load-more starts off, is enabled by each refresh in loadRecords, and is switched off
        // again when the data runs out.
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

    public void loadRecords(boolean refresh){
        // The refresh header is closed straight away, before the request returns, rather than when
        // the data arrives.
        smartRefresh.finishRefresh();
        if (refresh) {
            pageNo = 1;
            smartRefresh.setEnableLoadMore(true);
        } else {
            pageNo++;
        }
        // Copy of the page this request asks for, captured so onFailure can roll back from it even
        // if pageNo has changed since.
        int page = pageNo;

        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("pageNo", pageNo + "");
        map.put("pageSize", pageSize + "");
        map.put("changeType", "2");
        ApiCalls.getRecordList(this, new RequestParams(map).getRequestBody(), new ResultCallback() {
            @Override
            public void onSuccess(JSONObject result) {
                try {
                    // The old list is cleared only once new data has arrived, so a failed refresh
                    // leaves the previous records on screen.
                    if (refresh) {
                        records.clear();
                    } else {
                        smartRefresh.finishLoadMore();
                    }
                    if (result.getJSONObject("data").getInt("total") > 0) {
                        List<RecordBean> list = GsonUtils.fromJsonList(result.getJSONObject("data").getString("list"), RecordBean.class);
                        records.addAll(list);
                        // With pageSize 20 and a total of 45, the list holds 20, then 40, then 45
                        // after the third page, and 45 >= 45 turns load-more off.
                        if (records.size() >= result.getJSONObject("data").getInt("total")) {
                            smartRefresh.setEnableLoadMore(false);
                        }
                    } else {
                        smartRefresh.setEnableLoadMore(false);
                    }
                    adapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // A failed load-more closes its footer and steps back to the page before the one it
            // asked for, so the next load-more asks for that page again. It is set from the page
            // this request asked for, as a failure may be reported more than once.
            @Override
            public void onFailure(int code, String msg) {
                if (!refresh) {
                    smartRefresh.finishLoadMore();
                    pageNo = page - 1;
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdraw_record;
    }
}
