/*
 * Renders each item_wallet row from a BalanceBean: its description, its formatted creation time,
 * and a signed amount in 元. The amount's colour follows the change type. The stored context is
 * used only to resolve those colours.
 */
package com.draritor.escortservice.module.wallet;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.draritor.escortservice.R;
import com.draritor.escortservice.bean.BalanceBean;

import java.util.ArrayList;

import app.util.DateUtils;

public class BalanceAdapter extends BaseQuickAdapter<BalanceBean, BaseViewHolder> {

    private Context context;

    public BalanceAdapter(Context context, ArrayList<BalanceBean> data) {
        super(R.layout.item_wallet, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, BalanceBean item) {
        helper.setText(R.id.tv_content, item.getBillDescribe());
        helper.setText(R.id.tv_time, DateUtils.formatDateTimeDots(item.getCreateTime()));
        // change type "1" is income, anything else is an expense
        String symbol;
        // getChangeType must not return null, or equals throws.
        if (item.getChangeType().equals("1")){
            symbol = "+";
        } else {
            symbol = "-";
        }
        // For example, type "1" with money "12.50" shows "+12.50元", and type "2" with the same
        // money shows "-12.50元".
        helper.setText(R.id.tv_money, symbol + item.getChangeMoney() + "元");
        // The same test picks the colour, so the sign and the colour agree: blue for "+" and
        // textblack for "-".
        if (item.getChangeType().equals("1")){
            helper.setTextColor(R.id.tv_money, ContextCompat.getColor(context, R.color.blue));
        } else {
            helper.setTextColor(R.id.tv_money, ContextCompat.getColor(context, R.color.textblack));
        }


    }
}
