/*
 * Renders each course bean as an item_study row: title, lesson count with total duration, a price
 * or free label, learner count, and a row of tag chips built from the course's teaching units. An
 * optional hideStats flag hides the price and learner views after they have been filled.
 * formatDuration turns a second count into the minutes:seconds text used on the time line.
 */
package com.draritor.escortservice.module.main.study;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.draritor.escortservice.R;
import com.draritor.escortservice.bean.LabelBean;
import com.draritor.escortservice.bean.StudyBean;
import com.draritor.escortservice.view.cyflowlayoutlibrary.FlowAdapter;
import com.draritor.escortservice.view.cyflowlayoutlibrary.FlowLayoutScrollView;

import java.util.ArrayList;

public class StudyAdapter extends BaseQuickAdapter<StudyBean, BaseViewHolder> {
    private Context context;
    /**
     * Stays false with the two-argument constructor; only the three-argument constructor sets it.
     */
    private boolean hideStats = false;
    public StudyAdapter(Context context,ArrayList<StudyBean> data) {
        super(R.layout.item_study, data);
        this.context=context ;
    }
    public StudyAdapter(Context context, ArrayList<StudyBean> data, boolean hideStats) {
        super(R.layout.item_study, data);
        this.context = context;
        this.hideStats = hideStats;
    }

    @Override
    protected void convert(BaseViewHolder helper, StudyBean item) {

        helper.setText(R.id.tv_title,item.getCourseTitle()) ;
        helper.setText(R.id.tv_time,"共"+item.getTotalLessons() +"节，时长"+formatDuration(item.getTotalDuration())) ;
        // equals is called on getIsFree(), so a null value throws NullPointerException here. "2"
        // shows the free label with an empty price; any other value shows the currency sign and
        // getPrice().
        if (item.getIsFree().equals("2")) {
            helper.setText(R.id.tv_free, "免费") ;
            helper.setText(R.id.tv_money,"") ;
        }else {
            helper.setText(R.id.tv_free,"￥");
            helper.setText(R.id.tv_money, item.getPrice()) ;
        }
        helper.setText(R.id.tv_num, item.getOnlineLearners() + "人正在学习");
        // hideStats is fixed for the whole adapter, so rows recycled within it never need these
        // views made visible again; the texts above are still set either way.
        if (hideStats) {
            helper.setGone(R.id.tv_free, true);
            helper.setGone(R.id.tv_money, true);
            helper.setGone(R.id.tv_num, true);
        }

        // A new label list and FlowAdapter are built on every bind, so a recycled row's chips are
        // replaced rather than added to.
        ArrayList<LabelBean> list =new ArrayList<>() ;
        LabelBean labelBean ;
        for (String unit :item.getTeachingUnits()){
            labelBean =new LabelBean() ;
            labelBean.setLabelName(unit);
            list.add(labelBean) ;
        }

        FlowAdapter labelAdapter = new FlowAdapter<LabelBean>(list) {
            @Override
            public void bindView(ViewHolder holder, int position, LabelBean bean) {
                // 给item view赋值
                holder.setText(R.id.tv_name,bean.getLabelName());
            }

            @Override
            public int getLayoutRes(int position, LabelBean bean) {
                return R.layout.item_layout_flow;
            }

            @Override
            public void onItemClick(int position, LabelBean bean) {

            }
        };
        FlowLayoutScrollView view =  helper.getView(R.id.flsv);
        view.setAdapter(labelAdapter);
    }
    /**
     * Example: 3725 seconds gives 62 minutes and 5 seconds, shown as "62:05"; minutes are not
     * split into hours, and %02d pads 5 to "05".
     */
    public String formatDuration(int seconds) {
        int minutes = seconds / 60;
        int remainingSeconds = seconds % 60;
        return String.format("%d:%02d", minutes, remainingSeconds);
    }
}
