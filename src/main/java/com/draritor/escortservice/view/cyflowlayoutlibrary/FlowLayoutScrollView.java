/*
 * Wraps a single FlowLayout in a vertical ScrollView so that rows taller than the screen can
 * scroll. The FlowLayout spacing attributes are read from this view's XML and passed to the inner
 * layout, and setAdapter forwards to it.
 */
package com.draritor.escortservice.view.cyflowlayoutlibrary;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.draritor.escortservice.R;

public class FlowLayoutScrollView extends ScrollView {
    private Context context;
    private FlowLayout flowLayout;

    public FlowLayoutScrollView(Context context) {
        this(context,null);
    }

    public FlowLayout getFlowLayout() {
        return flowLayout;
    }

    public void setAdapter(FlowAdapter adapter) {
        flowLayout.setAdapter(adapter);
    }

    public FlowLayoutScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // Turns off the overscroll effect and draws scrollbars as an overlay outside the padding.
        setOverScrollMode(OVER_SCROLL_NEVER);
        setScrollBarStyle(SCROLLBARS_OUTSIDE_OVERLAY);
        // Reads FlowLayout's styleable, so the same spacing attributes work on this wrapper in
        // XML.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.FlowLayout);
        float horizontalSpacing = typedArray.getDimension(R.styleable.FlowLayout_horizontalSpacing, 0.0F);
        float verticalSpacing = typedArray.getDimension(R.styleable.FlowLayout_verticalSpacing, 0.0F);
        typedArray.recycle();
        flowLayout = new FlowLayout(context, horizontalSpacing, verticalSpacing);
        addView(flowLayout);
    }

}
