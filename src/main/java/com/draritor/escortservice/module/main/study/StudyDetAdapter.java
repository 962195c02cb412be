/*
 * Shows a list of VideoBean items, one row each, with a title, a minutes:seconds length, a cover
 * image and a play label whose colour and arrow depend on the item's isBuy and isFree values. For
 * rows in the blue style it also shows the watched share as a percentage, which calculatePercent
 * computes with BigDecimal from watched and total duration and formatDecimal trims.
 */
package com.draritor.escortservice.module.main.study;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.draritor.escortservice.R;
import com.draritor.escortservice.bean.VideoBean;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;

import app.util.ImageLoaderUtils;

public class StudyDetAdapter extends BaseQuickAdapter<VideoBean, BaseViewHolder> {


    /**
     * Used in convert for colours, arrow drawables and image loading.
     */
    private Context context;

    public StudyDetAdapter(Context context, ArrayList<VideoBean> data) {
        super(R.layout.item_study_det, data);
        this.context = context;
    }

    private String formatDecimal(BigDecimal decimal) {
        // 先去除末尾的零，再避免输出科学计数法
        return decimal.stripTrailingZeros().toPlainString();
    }

    /**
     * Divides dividend by divisor to one decimal place, rounding half up. Only the exact string "0" for divisor
     * returns "0" early. The caller passes dividend already multiplied by 100, e.g. 4500 and 120 give
     * "37.5", and 4800 and 120 give "40".
     */
    public String calculatePercent(String dividend, String divisor) {
        if (divisor.equals("0")) {
            return "0";
        }
        BigDecimal dividendDecimal = new BigDecimal(dividend);
        BigDecimal divisorDecimal = new BigDecimal(divisor);
        BigDecimal percent = dividendDecimal.divide(divisorDecimal, 1, RoundingMode.HALF_UP);
        return formatDecimal(percent);
    }

    @Override
    protected void convert(BaseViewHolder holder, VideoBean item) {
        holder.setText(R.id.tv_name, item.getVideoTitle());
        holder.setText(R.id.tv_time, "时长" + formatDuration(item.getTotalDuration()));
        ImageLoaderUtils.loadImageWithError(context, item.getVideoImage(), holder.getView(R.id.iv_img));
        // Rows with isBuy "1" or isFree "2" get the blue style and the watched line; every other
        // row gets the orange style and hides that line.
        if (item.getIsBuy().equals("1") || item.getIsFree().equals("2")) {
            holder.setTextColor(R.id.tv_play, ContextCompat.getColor(context, R.color.blue));
            holder.setVisible(R.id.tv_play_time, true);
            // Watched 45 of 120 seconds passes "4500" and "120" and shows "已观看37.5%"; a total of 0
            // shows "已观看0%".
            holder.setText(R.id.tv_play_time, "已观看" + calculatePercent(item.getWatchedDuration() * 100 + "", item.getTotalDuration() + "") + "%");
            Drawable right = ContextCompat.getDrawable(context, R.mipmap.ic_right_l);
            TextView tvPlay = holder.getView(R.id.tv_play);
            tvPlay.setCompoundDrawablesWithIntrinsicBounds(null, null, right, null);

        } else {
            holder.setVisible(R.id.tv_play_time, false);
            holder.setTextColor(R.id.tv_play, ContextCompat.getColor(context, R.color.orange));
            Drawable right = ContextCompat.getDrawable(context, R.mipmap.ic_right_o);
            TextView tvPlay = holder.getView(R.id.tv_play);
            tvPlay.setCompoundDrawablesWithIntrinsicBounds(null, null, right, null);
        }
    }

    /**
     * Splits whole seconds with integer division, so 125 gives "2:05"; seconds always print as two
     * digits.
     */
    public String formatDuration(int totalSeconds) {
        int minutes = totalSeconds / 60; // 计算分钟数
        int seconds = totalSeconds % 60; // 计算秒数

        // 使用String.format格式化输出
        return String.format("%d:%02d", minutes, seconds);
    }
}
