/*
 * Shows one status-filtered page list of orders with pull-to-refresh and load-more. The list is
 * built once, when the fragment first becomes visible, through initView or setUserVisibleHint.
 * loadOrders keeps a page counter and fills the orders list that the adapter also reads. A success
 * callback either replaces or appends rows and turns load-more off once all rows are loaded. A
 * failed load-more steps the counter back. An OrderChangedEvent posted on EventBus triggers a full
 * refresh.
 */
package com.draritor.escortservice.module.main.order;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.util.ArrayMap;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.draritor.escortservice.R;
import com.draritor.escortservice.base.BaseFragment;
import com.draritor.escortservice.bean.OrderBean;
import com.draritor.escortservice.module.main.order.detail.OrderdetailActivity;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import callback.ResultCallback;

import org.json.JSONException;
import org.json.JSONObject;

import app.setup.AppManager;

import net.rentarex.RequestParams;

import app.util.OrderChangedEvent;
import app.util.GsonUtils;

import api.ApiCalls;

/**
 * Description: 订单
 */
@SuppressLint("NonConstantResourceId")
public class OrderFragment extends BaseFragment {

    /**
     * Bound by OrderFragment_ViewBinding from the fragment_order layout.
     */
    @BindView(R.id.rv_order)
    RecyclerView rvOrder;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;

    @BindView(R.id.cl_root)
    ConstraintLayout clRoot;


    private OrderAdapter adapter;

    /**
     * Shared with OrderAdapter as its data. It is only cleared and appended to and is never
     * replaced, so the adapter keeps seeing the same list.
     */
    private ArrayList<OrderBean> orders = new ArrayList<>();

    /**
     * desc:  跳转详情页
     */
    private void openDetail(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(getActivity(), OrderdetailActivity.class);
        // The position indexes orders directly; this works because the adapter's data is this same
        // list.
        intent.putExtra("orderId", orders.get(position).getId());
        getActivity().startActivity(intent);
    }

    //订单状态
    private String orderStatus = "";
    //是否加载过
    private boolean loaded = false;
    //当前页
    private int pageNo = 1;
    //每页条目
    private int pageSize = 20;


    /**
     * desc:  加载订单列表
     */
    public void loadOrders(boolean refresh) {
        // The refresh spinner is stopped right away rather than when the response arrives, and
        // also when signed out.
        smartRefresh.finishRefresh();
        // When signed out, the list is emptied and the empty layout is shown without sending any
        // request.
        if (!AppManager.getInstance().isSignedIn()) {
            //未登录
            orders.clear();
            adapter.setEmptyView(R.layout.order_empty_layout);
            smartRefresh.setEnableLoadMore(false);
            adapter.notifyDataSetChanged();
            return;
        }
        // A refresh starts again at page 1 and re-enables load-more. A load-more asks for the next
        // page; a failed one steps back, so the next one asks for the same page again.
        if (refresh) {
            pageNo = 1;
            smartRefresh.setEnableLoadMore(true);
        } else {
            pageNo += 1;
        }
        // Records which page this request asked for, so onFailure can tell whether pageNo still
        // points at it.
        final int page = pageNo;

        ArrayMap<String, String> params = new ArrayMap<>();
        // For example, after a refresh and two successful load-mores this sends "3".
        params.put("pageNo", "" + pageNo);
        params.put("pageSize", "" + pageSize);
        // Uses the filter last passed to setOrderStatus, which defaults to an empty string.
        params.put("orderStatus", "" + orderStatus);

        ApiCalls.getOrderList(getActivity(), new RequestParams(params).getRequestBody(), new ResultCallback() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onSuccess(JSONObject resultData) {
                try {
                    // The old rows are cleared only when the response arrives, so they stay on
                    // screen while a refresh is in flight.
                    if (refresh) {
                        orders.clear();
                    } else {
                        smartRefresh.finishLoadMore();
                    }
                    // For example, with a total of 45 and a page size of 20, the first three pages
                    // bring 20, 40 and 45 rows. At 45 the size reaches the total and load-more is
                    // switched off.
                    if (resultData.getJSONObject("data").getInt("total") > 0) {
                        List<OrderBean> pageOrders = GsonUtils.fromJsonList(resultData.getJSONObject("data").getString("list"), OrderBean.class);
                        orders.addAll(pageOrders);
                        if (orders.size() >= resultData.getJSONObject("data").getInt("total")) {
                            smartRefresh.setEnableLoadMore(false);
                        }
                    } else {
                        // A total of zero shows the empty layout and stops further paging.
                        adapter.setEmptyView(R.layout.order_empty_layout);
                        smartRefresh.setEnableLoadMore(false);
                    }
                    adapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A response missing "data", "total" or "list" is treated as an empty result.
                    orders.clear();
                    adapter.setEmptyView(R.layout.order_empty_layout);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // One failure may be reported twice, so the page is stepped back only once.
                if (!refresh) {
                    // For example, a load-more for page 3 fails and pageNo drops to 2. If the same
                    // failure is reported again, pageNo (2) no longer equals page (3), so it stays
                    // at 2.
                    if (pageNo == page) pageNo -= 1;
                    smartRefresh.finishLoadMore();
                }
            }
        });
    }

    public void setupList() {
        //关闭贝塞尔波浪效果
        smartRefresh.setRefreshHeader(new MaterialHeader(getActivity()).setShowBezierWave(false));
        rvOrder.setLayoutManager(new LinearLayoutManager(getActivity()));
        // clRoot is passed as the adapter's root view.
        adapter = new OrderAdapter(getActivity(), clRoot, orders);
        rvOrder.setAdapter(adapter);
        // Load-more starts disabled. loadOrders(true) turns it back on when signed in.
        smartRefresh.setEnableLoadMore(false);
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadOrders(false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadOrders(true);
            }
        });
        adapter.setOnItemClickListener((adapter, view, position) -> {
            openDetail(adapter, view, position);
        });
        // The first load runs as a refresh, so the counter starts at page 1.
        loadOrders(true);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // If the fragment is already visible when its view is created, the list is built here.
        // Otherwise setUserVisibleHint builds it later.
        if (getUserVisibleHint()) {
            setupList();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order;
    }

    /**
     * desc:  设置订单状态筛选
     */
    public void setOrderStatus(String orderStatus) {
        // The new filter is used only from the next loadOrders call; this setter does not reload
        // by itself.
        this.orderStatus = orderStatus;
    }

    //EventBus事件处理
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(OrderChangedEvent event) {
        // Runs on the main thread, so it can touch the views and the adapter directly. It reloads
        // from page 1.
        loadOrders(true);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // isVisible() is false until the view is attached, so the bound views exist before
        // setupList runs. The loaded flag stops a second setup on this path.
        if (isVisibleToUser && isVisible() && !loaded) {
            //可见
            loaded = true;
            setupList();
        }
        super.setUserVisibleHint(isVisibleToUser);
    }
}
