/*
 * Binds each notice bean to an item_notice row, showing its title, its note text and its creation
 * time formatted with DateUtils.
 */
package com.draritor.escortservice.module.main.orderMessage.notice;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.draritor.escortservice.R;
import com.draritor.escortservice.bean.OrderMessageBean;

import java.util.ArrayList;

import app.util.DateUtils;

public class NoticeAdapter extends BaseQuickAdapter<OrderMessageBean, BaseViewHolder> {
    private boolean showFooter=false ;
    private Context context;
    public NoticeAdapter(Context context,ArrayList<OrderMessageBean> data) {
        super(R.layout.item_notice, data);
        this.context=context ;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderMessageBean item) {

        helper.setText(R.id.tv_title,item.getMessageTitle()) ;
        // Joining with the empty string makes a null note show as the text "null" rather than
        // passing null to setText.
        helper.setText(R.id.tv_content,""+item.getMessageNote()) ;
        helper.setText(R.id.tv_time, DateUtils.formatDateTimeDots(item.getCreateTime()));
    }
}
