/*
 * Renders each OptionBean as one item_qusetion row in a list of answer options and shows its
 * selection twice: the iv_xz mark is visible only when isSelect is true, and the cl_root
 * background switches from white to blue_bg.
 */
package com.draritor.escortservice.module.examination;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.draritor.escortservice.R;
import com.draritor.escortservice.bean.OptionBean;

import java.util.ArrayList;

public class QuestionAdapter extends BaseQuickAdapter<OptionBean, BaseViewHolder> {

    public QuestionAdapter(Context context, ArrayList<OptionBean> list) {
        super(R.layout.item_qusetion, list);
        this.context = context;
    }

    private Context context;

    @Override
    protected void convert(BaseViewHolder helper, OptionBean item) {
        helper.setText(R.id.tv_content, item.getContent());
        helper.setGone(R.id.iv_xz, !item.isSelect());
        helper.setBackgroundResource(R.id.cl_root, item.isSelect() ? R.color.blue_bg : R.color.white);
    }
}
