/*
 * Shows a paged list of notices from the message-list request, with pull-to-refresh and load-more
 * handled by a SmartRefreshLayout. initView builds the list, adapter and listeners, and initData
 * then starts the first refresh through loadNotices, which relies on that setup. Every page goes
 * through loadNotices, which fills the shared noticeList that NoticeAdapter renders. pageNo is the
 * only paging state, and refresh, load-more and the failure handler all change it. Tapping a row
 * opens GeneralH5Activity on a web page built from that row's id.
 */
package com.draritor.escortservice.module.main.orderMessage.notice;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.util.ArrayMap;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.draritor.escortservice.R;
import com.draritor.escortservice.base.BaseActivity;
import com.draritor.escortservice.bean.OrderMessageBean;
import com.draritor.escortservice.module.webH5.GeneralH5Activity;
import com.draritor.escortservice.view.TitleBar;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import api.ApiCalls;

import callback.ResultCallback;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.GsonUtils;

import net.rentarex.RequestParams;

@SuppressLint("NonConstantResourceId")
public class NoticeActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_notice)
    RecyclerView rvNotice ;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh ;
    private TitleBar titleBar;
    private NoticeAdapter noticeAdapter;
    /**
     * This is the same list object handed to NoticeAdapter, so it is cleared and appended in place
     * and never replaced; assigning a new list would leave the adapter showing the old one.
     */
    private ArrayList<OrderMessageBean> noticeList =new ArrayList<>() ;
    private int pageNo=1 ;
    /**
     * Sent with each request, but the end of the list is found by comparing against the server's
     * total, not by spotting a short page.
     */
    private int pageSize=20 ;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_notice;
    }

    @Override
    protected void initData() {
        loadNotices(true);
    }

    @Override
    protected void initView() {
        titleBar = new TitleBar(NoticeActivity.this,toolbar);
        titleBar.initTitle(true,"平台公告","");
        smartRefresh.setRefreshHeader( new MaterialHeader(this).setShowBezierWave(false));
        rvNotice.setLayoutManager(new LinearLayoutManager(this));
        noticeAdapter=new NoticeAdapter(this,noticeList) ;
        rvNotice.setAdapter(noticeAdapter);
        // Load-more starts off and is switched on by the refresh branch of loadNotices, so paging
        // cannot begin before page one has been requested.
        smartRefresh.setEnableLoadMore(false);
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadNotices(true);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadNotices(false);
            }
        });
        noticeAdapter.setOnItemClickListener((adapter, view, position) -> openNoticeDetail(adapter,view,position));
    }

    private void openNoticeDetail(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(NoticeActivity.this, GeneralH5Activity.class);
        intent.putExtra("title", "平台公告");
        // The detail address is the download base URL plus a notice path, with the row's id as the
        // query value; position indexes noticeList directly, which matches because this adapter
        // has no header rows.
        intent.putExtra("url", ApiCalls.downloadUrl + "notice/index?noticeId=" + noticeList.get(position).getId());
        startActivity(intent);
    }

    public void loadNotices(boolean isRefresh) {
        // The refresh spinner is stopped at the start of every call, before any response, so it
        // never waits on the network.
        smartRefresh.finishRefresh();
        // pageNo changes before the request is sent, and a failed load-more changes it back. A
        // refresh also turns load-more back on, because an earlier empty or complete result may
        // have switched it off.
        if (isRefresh) {
            pageNo = 1;
            smartRefresh.setEnableLoadMore(true);
        } else {
            pageNo++;
        }
        // Holds the page number this request asked for, so the failure handler can tell whether
        // pageNo has moved on since.
        final int page = pageNo;

        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("messageType", "9");// 9-公告
        map.put("pageNo", pageNo + "");
        map.put("pageSize", pageSize + "");
        ApiCalls.getMessageList(NoticeActivity.this, new RequestParams(map).getRequestBody(), new ResultCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                try {
                    if (isRefresh) {
                        // On refresh the old rows are dropped only when the response arrives, so
                        // the previous list stays visible while the request runs.
                        noticeList.clear();
                    } else {
                        smartRefresh.finishLoadMore();
                    }
                    // Example with total 45 and pageSize 20: after pages 1 and 2 the list holds
                    // 40, which is less than 45, so load-more stays on; page 3 brings it to 45,
                    // and 45 >= 45 switches load-more off.
                    if (response.getJSONObject("data").getInt("total") > 0) {
                        List<OrderMessageBean> list = GsonUtils.fromJsonList(response.getJSONObject("data").getString("list"), OrderMessageBean.class);
                        noticeList.addAll(list);
                        if (noticeList.size() >= response.getJSONObject("data").getInt("total")) {
                            smartRefresh.setEnableLoadMore(false);
                        }
                    } else {
                        // A total of zero switches load-more off; on refresh the list is already
                        // cleared, so the screen shows no rows.
                        smartRefresh.setEnableLoadMore(false);
                    }
                    noticeAdapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Any JSON error empties the whole list, on load-more as well as refresh, and
                    // leaves the load-more switch as it was.
                    noticeList.clear();
                    noticeAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // One failure may be reported twice, so the page is stepped back only once.
                if (!isRefresh) {
                    // Example: load-more asks for page 3, so pageNo and page are both 3; the first
                    // failure report sets pageNo to 2, and a second report sees 2 != 3 and leaves
                    // it alone.
                    if (pageNo == page) pageNo--;
                    // A failed refresh needs nothing here, because finishRefresh already ran at
                    // the start of loadNotices and pageNo stays 1.
                    smartRefresh.finishLoadMore();
                }
            }
        });
    }
}
