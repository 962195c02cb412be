/*
 * Renders each evaluation into item_evaluate: the reviewer's avatar as a circle image, the name,
 * the creation time formatted by DateUtils, the text and a star rating. The rating view is shown
 * only when the item has a score. The score is stored as a string and parsed to a double, so for
 * example "4.5" gives 4.5 stars.
 */
package com.draritor.escortservice.module.evaluate;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.draritor.escortservice.R;
import com.draritor.escortservice.bean.EvaluateBean;
import com.draritor.escortservice.view.RatingView;

import java.util.ArrayList;

import app.util.DateUtils;
import app.util.ImageLoaderUtils;

public class EvaluateAdapter extends BaseQuickAdapter<EvaluateBean, BaseViewHolder> {
    private Context context;
    public EvaluateAdapter(Context context,ArrayList<EvaluateBean> evaluates) {
        super(R.layout.item_evaluate,evaluates);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, EvaluateBean item) {
        ImageLoaderUtils.loadCircleImage(context, item.getUserHeadUrl(), helper.getView(R.id.iv_head));
        helper.setText(R.id.tv_name, item.getUsername());
        helper.setText(R.id.tv_time, DateUtils.formatDateTimeDots(item.getCreateTime()));
        helper.setText(R.id.tv_content, item.getContent());
        // Both branches set visibility because holders are reused and would otherwise keep the
        // previous item's rating view state.
        if (item.getScore() != null) {
            helper.setGone(R.id.ratingview, false);
            RatingView ratingView = helper.getView(R.id.ratingview);
            // A score that is not numeric text makes parseDouble throw NumberFormatException while
            // the row is being bound.
            ratingView.setStarScore(Double.parseDouble(item.getScore()));
        } else {
            helper.setGone(R.id.ratingview, true);
        }
    }
}
