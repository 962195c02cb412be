/*
 * Shows one paged list of orders with pull-to-refresh and load-more, fetched only when the user is
 * signed in and has authentication status "2". setupList connects the adapter to the shared orders
 * list and the refresh listener, then starts the first load. Later reloads come from onResume,
 * pull-to-refresh and order-changed events. loadOrders keeps pageNo in step with the appended
 * pages and turns load-more off once the list holds the reported total. The parent supplies
 * homeFragment and standby; standby is passed to the list call and tags received orders as type 2.
 */
package com.draritor.escortservice.module.main.home;

import android.annotation.SuppressLint;
import android.util.ArrayMap;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.draritor.escortservice.R;
import com.draritor.escortservice.base.BaseFragment;
import com.draritor.escortservice.bean.OrderBean;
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

import api.ApiCalls;
import callback.BaseObserver;
import app.util.GsonUtils;
import app.util.OrderChangedEvent;
import app.util.PhoneCallHelper;

/**
 * 首页
 */
@SuppressLint("NonConstantResourceId")
public class HomePageFragment extends BaseFragment {


    @BindView(R.id.rv_home_page)
    RecyclerView rvHomePage;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.cl_root)
    ConstraintLayout clRoot;
    /**
     * The adapter uses this list as its data, so it is changed in place and followed by
     * notifyDataSetChanged, never replaced.
     */
    private ArrayList<OrderBean> orders = new ArrayList<>();
    private ReceiveAdapter adapter;
    private HomeFragment homeFragment;
    private boolean standby = false;
    private boolean loading = false;
    private String keyword = "";
    private String statusFilter = "";
    /**
     * pageNo counts from 1 and names the page of the last request; each page asks for pageSize
     * rows.
     */
    private int pageNo = 1;
    private int pageSize = 20;

    /**
     * With refresh the list restarts at page 1 and is replaced; otherwise the next page is
     * appended. show is passed through to the observer.
     */
    public void loadOrders(final boolean refresh, boolean show) {
        // Ends the pull-to-refresh animation at once, on the early-return paths too, so the
        // spinner does not wait for the network.
        smartRefresh.finishRefresh();
        // With no signed-in user, or an authentication status other than "2", the list is emptied
        // and nothing is requested.
        if (!AppManager.getInstance().isSignedIn()) {
            orders.clear();
            adapter.notifyDataSetChanged();

            return;
        }
        if (!AppManager.getInstance().getUser().getAuthenStatus().equals("2")) {
            orders.clear();
            adapter.notifyDataSetChanged();

            return;
        }
        if (refresh) {
            pageNo = 1;
            // An earlier load may have turned load-more off on reaching the total, so a refresh
            // turns it back on.
            smartRefresh.setEnableLoadMore(true);
        } else {
            // The page number advances before the request is sent; a failed load-more steps it
            // back, so the next one asks for the same page again.
            pageNo++;
        }
        // Captured so the failure handler can tell whether pageNo has moved since this request was
        // sent.
        final int page = pageNo;
        ArrayMap<String, String> params = new ArrayMap();

        params.put("pageNo", "" + pageNo);
        params.put("pageSize", "" + pageSize);
        params.put("type", "2");

        RequestParams requestParams = new RequestParams(params);

        // The standby flag goes to the call and also decides below whether items are
        // tagged as type 2.
        ApiCalls.getNewOrStandbyOrderList(getActivity(), standby, requestParams.getRequestBody(), new BaseObserver(new ResultCallback() {
            @Override
            public void onSuccess(JSONObject responseObj) {
                try {
                    if (refresh) {
                        // The old rows are cleared only when the new page arrives, so they stay
                        // visible while the request runs.
                        orders.clear();
                    } else {
                        smartRefresh.finishLoadMore();
                    }
                    if (responseObj.getJSONObject("data").getInt("total") > 0) {

                        List<OrderBean> pageOrders = GsonUtils.fromJsonList(responseObj.getJSONObject("data").getString("list"), OrderBean.class);

                        if (standby) {
                            for (int i = 0; i < pageOrders.size(); i++) {
                                pageOrders.get(i).setOrderType(2);
                            }
                        }
                        orders.addAll(pageOrders);

                        // Example: with total 45 and pageSize 20 the list holds 20, then 40, then
                        // 45 rows; the third page reaches 45 and load-more is turned off.
                        if (orders.size() >= responseObj.getJSONObject("data").getInt("total")) {
                            smartRefresh.setEnableLoadMore(false);
                        }
                    } else {
                        smartRefresh.setEnableLoadMore(false);
                    }
                    adapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A reply that cannot be read stops further paging; pageNo keeps its advanced
                    // value.
                    smartRefresh.setEnableLoadMore(false);
                }
            }

            // A failed refresh changes nothing: the old rows stay and pageNo is already 1.
            @Override
            public void onFailure(int errorCode, String message) {
                // One failure may be reported twice, so the page is stepped back only once.
                if (!refresh) {
                    if (pageNo == page) pageNo--;
                    smartRefresh.finishLoadMore();
                }
            }
        }, getActivity(), show));
    }

    public void setupList() {

        smartRefresh.setRefreshHeader(new MaterialHeader(getActivity()).setShowBezierWave(false));
        rvHomePage.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Must exist before the first loadOrders call, which calls notifyDataSetChanged on it.
        adapter = new ReceiveAdapter(getActivity(), orders, new ReceiveAdapter.OrderActionListener() {
            @Override
            public void callPatient(String mobile, String name) {
                PhoneCallHelper.callPhone(getActivity(), clRoot, "提示", mobile, name);

            }

            @Override
            public void refreshList() {
                // Does nothing until setHomeFragment has been called.
                if (homeFragment != null) {
                    homeFragment.selectPendingTab();
                }
            }
        });
        rvHomePage.setAdapter(adapter);

        smartRefresh.setEnableLoadMore(true);
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more passes show false and pull-to-refresh passes show true.
                loadOrders(false, false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadOrders(true, true);
            }
        });
        loadOrders(true, true);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_page;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        setupList();
    }

    public void setHomeFragment(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    public void setStandby(boolean standby) {
        this.standby = standby;
    }


    /**
     * 订单状态发生变化
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(OrderChangedEvent event) {
        // Any order change reloads from page 1, dropping pages added by load-more.
        loadOrders(true, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads page 1 with show false each time the fragment resumes.
        loadOrders(true, false);
    }
}
