/*
 * Renders each report reason as a title chip in item_report, styled by its selected flag. A
 * selected reason gets a blue rounded background with blue text, and any other reason gets a gray
 * background with gray text.
 */
package com.draritor.escortservice.module.chat;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.draritor.escortservice.R;
import com.draritor.escortservice.bean.ReportBean;

import java.util.ArrayList;

public class ReportAdapter extends BaseQuickAdapter<ReportBean, BaseViewHolder> {
    /**
     * Used only to resolve color resources in convert.
     */
    private Context context;
    public ReportAdapter(Context context,ArrayList<ReportBean> reports) {
        super(R.layout.item_report,reports);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ReportBean item) {
        helper.setText(R.id.tv_title, item.getTitle());
        // Both branches set the background and the text color, because a reused holder would
        // otherwise keep the previous item's style.
        if (item.isSelect()) {
            helper.setBackgroundResource(R.id.tv_title, R.drawable.round_blue_cyan_12);
            helper.setTextColor(R.id.tv_title, ContextCompat.getColor(context, R.color.blue));
        } else {
            helper.setBackgroundResource(R.id.tv_title, R.drawable.round_gray_cyan_12);
            helper.setTextColor(R.id.tv_title, ContextCompat.getColor(context, R.color.textgrayish));
        }
    }
}
