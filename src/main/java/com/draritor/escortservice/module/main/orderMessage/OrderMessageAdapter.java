/*
 * Renders each OrderMessageBean as one item_order_message row, with its title, note, creation time
 * formatted by DateUtils and hospital name. OrderMessageActivity keeps the list it passes in and
 * edits it before calling notifyDataSetChanged.
 */
package com.draritor.escortservice.module.main.orderMessage;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.draritor.escortservice.R;
import com.draritor.escortservice.bean.OrderMessageBean;

import java.util.ArrayList;

import app.util.DateUtils;

public class OrderMessageAdapter extends BaseQuickAdapter<OrderMessageBean, BaseViewHolder> {

  private Context context;

  public OrderMessageAdapter(Context context, ArrayList<OrderMessageBean> datas) {
    super(R.layout.item_order_message, datas);
    this.context = context;
  }

  @Override
  protected void convert(BaseViewHolder helper, OrderMessageBean item) {
    helper.setText(R.id.tv_state, item.getMessageTitle());
    helper.setText(R.id.tv_content,item.getMessageNote());
    helper.setText(R.id.tv_time, DateUtils.formatDateTimeDots(item.getCreateTime()));
    helper.setText(R.id.tv_type, item.getHosName());
  }
}
