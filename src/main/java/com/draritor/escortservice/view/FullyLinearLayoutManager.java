/*
 * A linear layout manager that sizes its RecyclerView to fit every adapter item instead of only
 * the visible ones. On each measure pass it takes every position from the recycler, measures it
 * and returns it to the pool. Along the orientation it adds up the item sizes, including margins.
 * Across the orientation it uses the first item's size. A shared two-slot array carries each
 * item's size from the helper back to the loop.
 */
package com.draritor.escortservice.view;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class FullyLinearLayoutManager extends LinearLayoutManager{
    protected FullyLinearLayoutManager() {
        super(null);
    }

    /**
     * @description 计算宽高
     */
    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        // Example, vertical with item heights 100, 120 and 80 and no margins: the sizes sum to a
        // height of 300, and the width comes from item 0; an EXACTLY height spec of 500 then
        // replaces the 300.
        int width,height;
        final int widthMode=View.MeasureSpec.getMode(widthSpec);
        final int heightMode=View.MeasureSpec.getMode(heightSpec);
        final int widthSize=View.MeasureSpec.getSize(widthSpec);
        final int heightSize=View.MeasureSpec.getSize(heightSpec);
        width=0;
        height=0;
        /**
         *  根据itemCount获取所有Item数量，并便利所有item，进行测量，累计宽高
         */
        for(int i=0;i<getItemCount();i++){
            //测量子容器的宽高，并获取宽高信息
            measureChild(recycler, i,View.MeasureSpec.makeMeasureSpec(i,View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED),childSizes);





            // In the horizontal branch, widths are summed and the first item gives the height; the
            // vertical branch mirrors this.
            if(getOrientation()== RecyclerView.HORIZONTAL){
                width=width+childSizes[0];
                //如果是大于1个的情况下，仅获取一个子View的高度
                if(i==0){
                    height=childSizes[1];
                }
            }else{
                //高度累加
                height=height+childSizes[1];
                //仅当第一次，取宽度
                if(i==0){
                    width=childSizes[0];
                }
            }
        }
        //根据子view宽高累加值和widthMode，heightMode最终测量宽高
        switch (widthMode){
            case View.MeasureSpec.EXACTLY:
                width=widthSize;
            case View.MeasureSpec.AT_MOST:
            case View.MeasureSpec.UNSPECIFIED:
        }
        switch (heightMode){
            case View.MeasureSpec.EXACTLY:
                height=heightSize;
            case View.MeasureSpec.AT_MOST:
            case View.MeasureSpec.UNSPECIFIED:
        }
        // With no items, both sizes stay 0 unless a mode is EXACTLY.
        setMeasuredDimension(width,height);
    }
    /**
     * Scratch array overwritten for every item: slot 0 holds width plus horizontal margins, slot 1
     * holds height plus vertical margins.
     */
    private int[] childSizes =new int[2];
    private void measureChild(RecyclerView.Recycler recycler, int position, int widthSpec, int heightSpec, int[] childSizes) {
        // Any exception is printed and swallowed, leaving the array holding the previous values.
        try {
            View child=recycler.getViewForPosition(position);
            if(child!=null){
                RecyclerView.LayoutParams lp=(RecyclerView.LayoutParams)child.getLayoutParams();
                // getChildMeasureSpec combines the given spec, this manager's padding and the
                // child's requested layout size into the child's spec.
                final int childWidthSpec=ViewGroup.getChildMeasureSpec(widthSpec,getPaddingLeft()+getPaddingRight(),lp.width);
                final int childHeightSpec=ViewGroup.getChildMeasureSpec(heightSpec,getPaddingTop()+getPaddingBottom(),lp.height);
                child.measure(childWidthSpec,childHeightSpec);
                childSizes[0]=child.getMeasuredWidth()+lp.leftMargin+lp.rightMargin;
                childSizes[1]=child.getMeasuredHeight()+lp.bottomMargin+lp.topMargin;
                // Returning the view to the recycler lets the real layout pass reuse it instead of
                // creating another.
                recycler.recycleView(child);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
