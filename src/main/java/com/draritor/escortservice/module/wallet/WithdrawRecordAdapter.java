/*
 * Renders one withdrawal record per item_record row: the description, a dotted date-time from
 * DateUtils, a signed amount, and a coloured state label chosen from the status code.
 */
package com.draritor.escortservice.module.wallet;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.draritor.escortservice.R;
import com.draritor.escortservice.bean.RecordBean;

import java.util.ArrayList;

import app.util.DateUtils;

public class WithdrawRecordAdapter extends BaseQuickAdapter<RecordBean, BaseViewHolder> {

    /**
     * Used only to resolve colour resources for the state label.
     */
    private Context context;

    public WithdrawRecordAdapter(Context context, ArrayList<RecordBean> recordArrayList) {
        // The list passed in becomes the adapter's data, so changes the activity makes to it show
        // after the adapter is notified.
        super(R.layout.item_record, recordArrayList);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, RecordBean item) {
        helper.setText(R.id.tv_type, item.getBillDescribe());
        helper.setText(R.id.tv_time, DateUtils.formatDateTimeDots(item.getCreateTime()));
        // A change type of "1" prefixes "+" and any other value "-": type "1" with amount 50.00
        // shows +50.00, and type "2" shows -50.00. A null change type throws.
        helper.setText(R.id.tv_money, (item.getChangeType().equals("1") ? "+" : "-") + item.getChangeMoney());

        // A null status throws in the switch. Values other than 0, 4 and 5 show no state label,
        // clearing one a recycled holder had.
        switch (item.getStatus()){
            case "0":
                helper.setBackgroundResource(R.id.tv_state, R.drawable.round_blue_8);
                helper.setTextColor(R.id.tv_state , ContextCompat.getColor(context, R.color.white));
                helper.setText(R.id.tv_state , "已到账");
                break;
            case "4":
                helper.setBackgroundResource(R.id.tv_state, R.drawable.round_pool_blue_8);
                helper.setTextColor(R.id.tv_state , ContextCompat.getColor(context, R.color.blue));
                helper.setText(R.id.tv_state , "审核中");
                break;
            case "5":
                helper.setBackgroundResource(R.id.tv_state, R.drawable.round_red_8);
                helper.setTextColor(R.id.tv_state , ContextCompat.getColor(context, R.color.white));
                helper.setText(R.id.tv_state , "审核未通过");
                break;
            default:
                helper.setBackgroundResource(R.id.tv_state, 0);
                helper.setText(R.id.tv_state , "");
                break;
        }
    }
}
