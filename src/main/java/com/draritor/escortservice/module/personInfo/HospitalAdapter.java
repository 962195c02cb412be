/*
 * Binds HospitalBean items to item_hospital rows, showing each hospital's name in tv_name and
 * styling that label as selected or unselected from the bean's own flag.
 */
package com.draritor.escortservice.module.personInfo;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.draritor.escortservice.R;
import com.draritor.escortservice.bean.HospitalBean;

import java.util.ArrayList;

public class HospitalAdapter extends BaseQuickAdapter<HospitalBean, BaseViewHolder> {

    private boolean selectable = false;
    /**
     * Used in convert to resolve colour resources for each row.
     */
    private Context context;

    public HospitalAdapter(Context context, ArrayList<HospitalBean> data) {
        super(R.layout.item_hospital, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HospitalBean item) {
        // Both branches set the background and the text colour, so a recycled row never keeps the
        // styling of the item it showed before.
        if (item.isSelect()) {
            helper.setBackgroundResource(R.id.tv_name, R.drawable.round_blue_16);
            helper.setTextColor(R.id.tv_name, ContextCompat.getColor(context, R.color.white));
        } else {
            helper.setBackgroundResource(R.id.tv_name, R.drawable.round_grayness_16);
            helper.setTextColor(R.id.tv_name, ContextCompat.getColor(context, R.color.textgrayish));
        }

        helper.setText(R.id.tv_name, item.getHospitalName());
    }
}
