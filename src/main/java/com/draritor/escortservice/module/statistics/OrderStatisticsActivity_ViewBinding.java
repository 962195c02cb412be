/*
 * Assigns OrderStatisticsActivity's bound fields from views found under the given root and wires
 * the calendar text to onBindClick. Every lookup is required, so the layout must already hold each
 * id with the expected view type. unbind undoes both the field assignments and the click listener,
 * and may run only once.
 */
package com.draritor.escortservice.module.statistics;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draritor.escortservice.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrderStatisticsActivity_ViewBinding implements Unbinder {
    private OrderStatisticsActivity target;

    /**
     * This view is kept only so unbind can remove its click listener.
     */
    private View tvRightView;

    @UiThread
    public OrderStatisticsActivity_ViewBinding(final OrderStatisticsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws an exception naming the field if the id is missing or the
        // view has another type.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvOrderToday = Utils.findRequiredViewAsType(source, R.id.tv_order_today, "field 'tvOrderToday'", TextView.class);
        target.tvOrderMonth = Utils.findRequiredViewAsType(source, R.id.tv_order_month, "field 'tvOrderMonth'", TextView.class);
        target.tvOrderAll = Utils.findRequiredViewAsType(source, R.id.tv_order_all, "field 'tvOrderAll'", TextView.class);
        target.llStatistics = Utils.findRequiredViewAsType(source, R.id.ll_statistics, "field 'llStatistics'", LinearLayout.class);
        target.rvOrder = Utils.findRequiredViewAsType(source, R.id.rv_order, "field 'rvOrder'", RecyclerView.class);
        // tv_right is looked up untyped first because the same view fills a field and also
        // receives the listener.
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onBindClick'");
        target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
        tvRightView = view;
        // Butter Knife's debouncing listener filters rapid repeated clicks before forwarding to
        // onBindClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onBindClick(clickedView);
            }
        });
        target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderStatisticsActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // This is cleared first so the binding no longer holds the activity.
        this.target = null;

        target.toolbar = null;
        target.tvOrderToday = null;
        target.tvOrderMonth = null;
        target.tvOrderAll = null;
        target.llStatistics = null;
        target.rvOrder = null;
        target.tvRight = null;
        target.smartRefresh = null;

        // Detaching the listener drops the anonymous class's hold on the activity.
        tvRightView.setOnClickListener(null);
        tvRightView = null;
    }
}
