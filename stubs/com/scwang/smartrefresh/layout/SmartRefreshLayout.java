// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh): hosts its content view (the list),
// and starts a refresh when the content is pulled down at its top, a load-more when it is pulled up
// at its bottom (or on autoRefresh / autoLoadMore). The header / footer shows until finishRefresh /
// finishLoadMore.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Shows and hides header and footer at once, with no drag offset or animation, unlike the library,
 * which moves them with the finger.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private static DefaultRefreshHeaderCreator headerCreator;
    private static DefaultRefreshFooterCreator footerCreator;

    private View header;
    private View footer;
    private int[] primaryColors;
    private boolean enableLoadMore = true;
    private boolean refreshing;
    private boolean loading;
    private boolean pulled;
    private float downY;
    private final float pullDistance;
    private OnRefreshLoadMoreListener listener;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        pullDistance = 64 * getResources().getDisplayMetrics().density;
        if (headerCreator != null) {
            setRefreshHeader(headerCreator.createRefreshHeader(context, this));
        }
        if (footerCreator != null) {
            footer = place(footer, footerCreator.createRefreshFooter(context, this).getView(), Gravity.BOTTOM);
        }
    }

    public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator creator) {
        headerCreator = creator;
    }

    public static void setDefaultRefreshFooterCreator(DefaultRefreshFooterCreator creator) {
        footerCreator = creator;
    }

    public SmartRefreshLayout setRefreshHeader(RefreshHeader refreshHeader) {
        header = place(header, refreshHeader.getView(), Gravity.TOP);
        applyColors();
        return this;
    }

    @Override
    public SmartRefreshLayout setPrimaryColorsId(int... colorIds) {
        primaryColors = new int[colorIds.length];
        for (int i = 0; i < colorIds.length; i++) {
            primaryColors[i] = ContextCompat.getColor(getContext(), colorIds[i]);
        }
        // The footer keeps its colours here, whereas the library hands them to the footer as well.
        applyColors();
        return this;
    }

    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    public SmartRefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener l) {
        listener = l;
        return this;
    }

    public boolean autoRefresh() {
        if (refreshing || loading) {
            return false;
        }
        refreshing = true;
        show(header);
        if (listener != null) {
            listener.onRefresh(this);
        }
        return true;
    }

    public boolean autoLoadMore() {
        if (refreshing || loading || !enableLoadMore) {
            return false;
        }
        loading = true;
        show(footer);
        if (listener != null) {
            listener.onLoadMore(this);
        }
        return true;
    }

    public SmartRefreshLayout finishRefresh() {
        refreshing = false;
        if (header != null) {
            // Hides the header at once; the library slides it away after a short delay.
            header.setVisibility(GONE);
        }
        return this;
    }

    public SmartRefreshLayout finishLoadMore() {
        loading = false;
        if (footer != null) {
            footer.setVisibility(GONE);
        }
        return this;
    }

    /** Watches the drag without taking it from the content, which stays scrollable. */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            pulled = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !pulled) {
            float dy = ev.getY() - downY;
            View content = content();
            // A pull past 64dp starts the refresh or load-more while the finger is still down,
            // where the library waits for the release.
            if (dy > pullDistance && (content == null || !content.canScrollVertically(-1))) {
                pulled = autoRefresh();
            } else if (dy < -pullDistance && (content == null || !content.canScrollVertically(1))) {
                pulled = autoLoadMore();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != header && child != footer) {
                return child;
            }
        }
        return null;
    }

    private View place(View old, View view, int gravity) {
        if (old != null) {
            removeView(old);
        }
        view.setVisibility(GONE);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, gravity));
        return view;
    }

    private void show(View view) {
        if (view != null) {
            view.setVisibility(VISIBLE);
            view.bringToFront();
        }
    }

    private void applyColors() {
        if (header == null || primaryColors == null || primaryColors.length == 0) {
            return;
        }
        header.setBackgroundColor(primaryColors[0]);
        if (primaryColors.length > 1 && header instanceof TextView) {
            ((TextView) header).setTextColor(primaryColors[1]);
        }
    }
}
