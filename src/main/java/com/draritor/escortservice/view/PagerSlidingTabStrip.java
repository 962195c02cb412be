/*
 * Builds one TextView tab per adapter page inside a horizontal LinearLayout, the scroll view's
 * only child, and keeps the tabs in step with the ViewPager through a page-change listener. Scroll
 * callbacks store a page index and a fraction and request a redraw, and onDraw places the bar
 * between two tabs from those two values. Selecting a page recolours the tabs and scrolls the
 * strip so the chosen tab is centred. Tabs exist only after setViewPager, which must be given a
 * pager that already has an adapter.
 */
package com.draritor.escortservice.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.draritor.escortservice.R;

/**
 * A row of tabs, one per page title of a ViewPager's adapter. The current tab's text is blue and
 * a blue bar of the indicator width slides under it as the pages scroll; tapping a tab opens its
 * page. The tabs share the width equally and scroll when they do not fit.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {

    /**
     * The tabs are its children in adapter order, so a child index equals a page index.
     */
    private LinearLayout tabsContainer;
    private ViewPager pager;
    private Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Starts at 0, so the bar spans the whole tab until setIndicatorWidth is called.
     */
    private int indicatorWidth;
    private int indicatorHeight;
    /**
     * currentPosition and currentOffset hold the page index and scroll fraction (0 up to below 1)
     * from the last onPageScrolled, and onDraw reads both.
     */
    private int currentPosition;
    private float currentOffset;

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Lets the weighted tabs stretch to the strip's width when their natural total is
        // narrower; when they are wider they keep their widths and the strip scrolls.
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        // A ViewGroup skips onDraw by default, and without this call the bar would never be drawn.
        setWillNotDraw(false);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // 3dp converted to pixels, e.g. 9 px at density 3.0.
        indicatorHeight = Math.round(3 * getResources().getDisplayMetrics().density);
        indicatorPaint.setColor(ContextCompat.getColor(context, R.color.blue));
    }

    /**
     * Width of the bar under the current tab, in pixels; 0 makes it as wide as the tab.
     */
    public void setIndicatorWidth(int indicatorWidth) {
        this.indicatorWidth = indicatorWidth;
        invalidate();
    }

    /**
     * The pager must already have its adapter.
     */
    public void setViewPager(ViewPager pager) {
        this.pager = pager;
        // Seeds the position so the bar sits under the right tab before any scroll callback
        // arrives.
        currentPosition = pager.getCurrentItem();
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // position is the page on the left of the visible pair, and positionOffset is how
                // far the next page has come in; the next draw places the bar between them.
                currentPosition = position;
                currentOffset = positionOffset;
                invalidate();
            }

            @Override
            public void onPageSelected(int position) {
                updateTabStyles(position);
                View tab = tabsContainer.getChildAt(position);
                if (tab != null) {
                    // Centres the tab in the strip; e.g. a 200 px tab at left 900 in a 1080 px
                    // strip scrolls to 900 - 440 = 460. The scroll view clamps values past either
                    // end.
                    smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
                }
            }
        });
        notifyDataSetChanged();
    }

    private void notifyDataSetChanged() {
        // Removes earlier tabs so a rebuild does not add a second set.
        tabsContainer.removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        // getAdapter() returns null when no adapter is set, and this line would then throw; that
        // is why setViewPager needs a pager with an adapter.
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine();
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            int padding = Math.round(12 * getResources().getDisplayMetrics().density);
            tab.setPadding(padding, 0, padding, 0);
            // position is a final copy made on each pass of the loop, so each tab's click opens
            // its own page.
            tab.setOnClickListener(v -> pager.setCurrentItem(position));
            // Width 0 with weight 1 splits the container's width equally among the tabs.
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        // Colours the tabs for the page shown now, because no onPageSelected arrives for the page
        // that is already current.
        updateTabStyles(pager.getCurrentItem());
    }

    private void updateTabStyles(int selected) {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            tab.setTextColor(ContextCompat.getColor(getContext(), i == selected ? R.color.blue : R.color.textblack));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no tabs, or with a stored position past the last tab, nothing is drawn.
        View current = tabsContainer.getChildAt(currentPosition);
        if (current == null) {
            return;
        }
        float left = current.getLeft();
        float right = current.getRight();
        // While a page scrolls, the bar moves between the current tab and the next one.
        View next = tabsContainer.getChildAt(currentPosition + 1);
        if (next != null && currentOffset > 0) {
            // Linear interpolation: if the current tab spans 0..200, the next spans 200..450 and
            // the offset is 0.5, the bar spans 100..325.
            left += (next.getLeft() - left) * currentOffset;
            right += (next.getRight() - right) * currentOffset;
        }
        float center = (left + right) / 2;
        // A set width is capped at the interpolated span; e.g. indicatorWidth 60 over a 225 px
        // span gives half = 30. With 0 the bar covers the whole span.
        float half = indicatorWidth > 0 ? Math.min(indicatorWidth, right - left) / 2f : (right - left) / 2;
        int height = getHeight();
        // The bar sits on the view's bottom edge and is indicatorHeight pixels tall.
        canvas.drawRect(center - half, height - indicatorHeight, center + half, height, indicatorPaint);
    }
}
