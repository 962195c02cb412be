/*
 * Fills each item_statistics row from one OrderStatisticsBean, using the values of getDate,
 * getOrderNum, getBadAppraise and getIncome. It renders the list passed to the constructor, which
 * the activity refills and then notifies.
 */
package com.draritor.escortservice.module.statistics;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.draritor.escortservice.R;
import com.draritor.escortservice.bean.OrderStatisticsBean;

import java.util.ArrayList;

public class StatisticsAdapter extends BaseQuickAdapter<OrderStatisticsBean, BaseViewHolder> {

    private Context context;


    public StatisticsAdapter(Context context, ArrayList<OrderStatisticsBean> data) {
        super(R.layout.item_statistics, data);
        this.context = context;

    }

    @Override
    protected void convert(BaseViewHolder helper, OrderStatisticsBean item) {
        helper.setText(R.id.tv_time, item.getDate());
        helper.setText(R.id.tv_order_num, item.getOrderNum());
        helper.setText(R.id.tv_negative_num, item.getBadAppraise());
        helper.setText(R.id.tv_money, item.getIncome());
    }
}
