/*
 * Lists order or bill messages in a paged, pull-to-refresh list and opens a matching screen when
 * one is tapped. The messageType extra picks the title and is sent as the filter with every page
 * request. loadData fills messageList in place, and the adapter reads that same list, so each
 * change is followed by notifyDataSetChanged. Load more is switched on at each refresh and
 * switched off once the list holds the server's total. onItemClick routes on messageType and
 * skipType to one of four screens.
 */
package com.draritor.escortservice.module.main.orderMessage;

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
import com.draritor.escortservice.module.main.order.detail.OrderdetailActivity;
import com.draritor.escortservice.module.wallet.WithdrawSucceedActivity;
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

import net.rentarex.RequestParams;

import app.util.GsonUtils;

@SuppressLint("NonConstantResourceId")
public class OrderMessageActivity extends BaseActivity {
  @BindView(R.id.toolbar)
  Toolbar toolbar;
  @BindView(R.id.rv_message)
  RecyclerView rvMessage;
  @BindView(R.id.smartRefresh)
  SmartRefreshLayout smartRefresh;


  private TitleBar toolbarHelper;
  private OrderMessageAdapter adapter;
  /**
   * This same object is given to the adapter, so it is only cleared and appended to; assigning a
   * new list would leave the adapter showing old rows.
   */
  private ArrayList<OrderMessageBean> messageList = new ArrayList<>();
  /**
   * One-based number of the last page requested; loadData raises it for load more and resets it to
   * 1 on refresh.
   */
  private int pageNo = 1;
  /**
   * Rows per page; with a total of 45, pages 1, 2 and 3 are needed before the list reaches 45 rows
   * and load more is turned off.
   */
  private int pageSize = 20;
  private String messageType = "";

  @Override
  protected int getLayoutId() {
    return R.layout.activity_order_message;
  }

  @Override
  protected void initView() {
    toolbarHelper = new TitleBar(this, toolbar);
    messageType = getIntent().getStringExtra("messageType");
    // Only "1" gets the order-messages title; every other value gets the bill-messages title.
    if(messageType.equals("1")){
      toolbarHelper.initTitle(true, "订单动态", "");
    }else{
      toolbarHelper.initTitle(true, "账单动态", "");
    }
    smartRefresh.setRefreshHeader(new MaterialHeader(this).setShowBezierWave(false));
    rvMessage.setLayoutManager(new LinearLayoutManager(OrderMessageActivity.this));
    adapter = new OrderMessageAdapter(this, messageList);
    rvMessage.setAdapter(adapter);
    // Paging stays off until loadData(true) enables it, so no load more can run before the first
    // page is requested.
    smartRefresh.setEnableLoadMore(false);
    smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
      @Override
      public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        loadData(false);
      }

      @Override
      public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        loadData(true);
      }
    });
    adapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
  }

  @Override
  protected void initData() {
// The first load goes through the refresh path, so it starts at page 1 and enables load more.
loadData(true);
  }
  /**
   * A refresh starts again at page 1 and re-enables load more. Load more asks for the next page;
   * pageNo is raised before the request is sent, and lowered again if that request fails.
   */
  public void loadData(boolean isRefresh) {
    // The success callback ends only load more, never refresh, so a running refresh animation is
    // stopped here, up front.
    smartRefresh.finishRefresh();
    if (isRefresh) {
      pageNo = 1;
      smartRefresh.setEnableLoadMore(true);
    } else {
      pageNo++;
    }
    // Remembers which page this request asked for, so onFailure can tell whether pageNo has moved
    // on since.
    final int page = pageNo;
    ArrayMap<String, String> map = new ArrayMap<>();
    map.put("messageType", messageType);
    map.put("pageNo", pageNo + "");
    map.put("pageSize", pageSize + "");
    ApiCalls.getOrderMessageList(OrderMessageActivity.this, new RequestParams(map).getRequestBody(), new ResultCallback() {
      @Override
      public void onSuccess(JSONObject jsonObject) {
        try {
          if (isRefresh) {
            // Clearing here, not before the request, keeps the old rows on screen until the new
            // first page arrives.
            messageList.clear();
          } else {
            smartRefresh.finishLoadMore();
          }
          // total counts rows over all pages; zero shows the empty layout and stops paging.
          if (jsonObject.getJSONObject("data").getInt("total") > 0) {
            List<OrderMessageBean> list = GsonUtils.fromJsonList(jsonObject.getJSONObject("data").getString("list"), OrderMessageBean.class);
            messageList.addAll(list);
            // After page 2 of 20 rows with a total of 40, the list holds 40 rows, so there is
            // nothing left to fetch.
            if (messageList.size() >= jsonObject.getJSONObject("data").getInt("total")) {
              smartRefresh.setEnableLoadMore(false);
            }
          } else {
            adapter.setEmptyView(R.layout.message_empty_layout);
            smartRefresh.setEnableLoadMore(false);
          }
          adapter.notifyDataSetChanged();
        } catch (JSONException e) {
          // A response without the expected fields ends with an empty list and the empty layout,
          // not partial rows.
          e.printStackTrace();
          messageList.clear();
          adapter.setEmptyView(R.layout.message_empty_layout);
          adapter.notifyDataSetChanged();
        }
      }

      @Override
      public void onFailure(int code, String response) {
        // One failure may be reported twice, so the page is stepped back only once.
        if (!isRefresh) {
          // Example: load more raised pageNo from 2 to 3; the first report sets it back to 2, and
          // a second finds pageNo 2 unequal to page 3 and leaves it.
          if (pageNo == page) pageNo--;
          smartRefresh.finishLoadMore();
        }
      }
    });
  }

  /**
   * 列表项点击事件
   */
  private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    //1-订单动态，其他-账单动态
    if(messageList.get(position).getMessageType().equals("1")){
      //订单动态
      if(messageList.get(position).getSkipType().equals("3")||messageList.get(position).getSkipType().equals("4")){
        // Order messages with skip type "3" or "4" go to OrderMessageDetActivity with the skip
        // type and order id; any other skip type opens the order detail directly.
        Intent intent = new Intent(this, OrderMessageDetActivity.class);
        intent.putExtra("type", messageList.get(position).getSkipType());
        intent.putExtra("orderId", messageList.get(position).getOrderId());
        startActivity(intent);
      }else {
        Intent intent = new Intent(this, OrderdetailActivity.class);
        intent.putExtra("orderId", messageList.get(position).getOrderId());
        startActivity(intent);
      }
    }else{
      //账单动态
      if(messageList.get(position).getSkipType().equals("5")){
        //到账通知
        Intent intent = new Intent(this, ArrivalNoticeActivity.class);
        // ArrivalNoticeActivity reads these four extras by the same keys; type is always "5" on
        // this path.
        intent.putExtra("orderSn", messageList.get(position).getOrderCode());
        intent.putExtra("billPrice", messageList.get(position).getBillPrice());
        intent.putExtra("serverName", messageList.get(position).getServiceTypeName());
        intent.putExtra("type", messageList.get(position).getSkipType());
        startActivity(intent);
      }else if (messageList.get(position).getSkipType().equals("7")){
        //提现成功
        if(messageList.get(position).getCashOutDTO()!=null) {
          // Withdrawal messages open the result screen only when a cashOutDTO came with the
          // message; other bill skip types do nothing on tap.
          Intent intent = new Intent(OrderMessageActivity.this, WithdrawSucceedActivity.class);
          intent.putExtra("type", "2");
          intent.putExtra("outMoney", messageList.get(position).getCashOutDTO().getOutMoney());
          intent.putExtra("outKind", messageList.get(position).getCashOutDTO().getOutKind());
          intent.putExtra("outNo", messageList.get(position).getCashOutDTO().getOutNo());
          intent.putExtra("serviceCharge", messageList.get(position).getCashOutDTO().getServiceCharge());
          intent.putExtra("commission", messageList.get(position).getCashOutDTO().getCommission());
          intent.putExtra("realOutMoney", messageList.get(position).getCashOutDTO().getRealOutMoney());
          startActivity(intent);
        }
      }
    }

  }
}
