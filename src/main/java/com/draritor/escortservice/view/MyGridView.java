/*
 * A GridView whose height is measured against a near-unlimited AT_MOST limit, so it takes the full
 * height of every row rather than a scrollable window.
 */
package com.draritor.escortservice.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

public class MyGridView extends GridView {
    public MyGridView(Context context) {
        super(context);
    }
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // MeasureSpec keeps its mode in the top two bits, so shifting right by two gives the
        // largest size that still fits.
        int expandSpec=MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >>2, MeasureSpec.AT_MOST);//以最大高度测量，展开全部行
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
    public MyGridView(Context context, AttributeSet set) {
        super(context, set);
    }
}
