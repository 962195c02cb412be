/*
 * Binds each RankBean to an item_rank row. The first three positions show one of three rank images
 * as the rank view's background with empty text. Later positions show their 1-based position as
 * text on a transparent background. Every row also shows the head image, nickname, withdrawn
 * amount followed by "元", and the formatted withdrawal time.
 */
package com.draritor.escortservice.module.invite;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.draritor.escortservice.R;
import com.draritor.escortservice.bean.RankBean;

import java.util.ArrayList;

import app.util.DateUtils;
import app.util.ImageLoaderUtils;

/**
 * 排行榜适配器
 */
public class RankingAdapter extends BaseQuickAdapter<RankBean, BaseViewHolder> {

    /**
     * Used only to load head images.
     */
    private Context context;

    public RankingAdapter(Context context, ArrayList<RankBean> list) {
        // The list passed in becomes the adapter's data, which is why RankingActivity can change
        // rankList in place and just notify.
        super(R.layout.item_rank, list);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, RankBean item) {
        // getItemPosition is 0-based, so the first item is rank 1; the fifth item, at index 4,
        // falls to the default branch and shows "5".
        switch (getItemPosition(item) + 1) {
            case 1:
                helper.setBackgroundResource(R.id.tv_rank, R.mipmap.ic_rank1);
                // The text is emptied so the image is not covered by a number left from a recycled
                // row.
                helper.setText(R.id.tv_rank, "");
                break;
            case 2:
                helper.setBackgroundResource(R.id.tv_rank, R.mipmap.ic_rank2);
                helper.setText(R.id.tv_rank, "");
                break;
            case 3:
                helper.setBackgroundResource(R.id.tv_rank, R.mipmap.ic_rank3);
                helper.setText(R.id.tv_rank, "");
                break;
            default:
                // Rows are recycled, so this branch must reset both the background and the text
                // set by cases 1–3; otherwise a reused top-three row would keep its image.
                helper.setBackgroundResource(R.id.tv_rank, R.color.transparent);
                helper.setText(R.id.tv_rank, "" + (getItemPosition(item) + 1));
                break;
        }

        ImageLoaderUtils.loadHeadImage(context,item.getHeadPic(),helper.getView(R.id.iv_head));
        helper.setText(R.id.tv_name,item.getNickname());
        helper.setText(R.id.tv_money,item.getTotalWithdrawnAmount()+"元");
        helper.setText(R.id.tv_time, DateUtils.formatDateTimeNewline(item.getWithdrawalTime()));
    }
}
