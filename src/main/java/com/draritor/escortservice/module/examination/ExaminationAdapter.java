/*
 * Draws each exam record as one item_examination row showing the formatted submission time and the
 * marking state. The rows come from the list passed to the constructor, which the caller keeps and
 * refreshes.
 */
package com.draritor.escortservice.module.examination;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.draritor.escortservice.R;
import com.draritor.escortservice.bean.ExaminationBean;

import java.util.ArrayList;

import app.util.DateUtils;

public class ExaminationAdapter extends BaseQuickAdapter<ExaminationBean, BaseViewHolder> {

    private Context context;

    public ExaminationAdapter(Context context, ArrayList<ExaminationBean> examinations) {
        super(R.layout.item_examination, examinations);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExaminationBean item) {
        helper.setText(R.id.tv_time, DateUtils.formatSlashDate(item.getSubmissionTime()));
        // Only status "0" shows 批卷中 (being marked). Any other value, including an empty string,
        // shows 已出结果 (result out). A null status throws here, because equals is called on it.
        helper.setText(R.id.tv_state, item.getExamineStatus().equals("0") ? "批卷中" : "已出结果");
    }
}
