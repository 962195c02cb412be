/*
 * Assigns BalanceRecordActivity's bound fields from views found under the given root. Taps on the
 * calendar text and the three tab labels all go to onBindClick, which tells them apart by view id.
 * Each of those four clickable views is kept in its own field so unbind can detach its listener.
 * Every lookup is required, so the layout must contain each id with the expected view type. unbind
 * nulls every bound field and throws if it is called a second time.
 */
package com.draritor.escortservice.module.wallet;

import android.view.View;
import android.widget.ImageView;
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

public class BalanceRecordActivity_ViewBinding implements Unbinder {
    private BalanceRecordActivity target;

    /**
     * These four views are held only so unbind can remove their listeners.
     */
    private View tvRightView;
    private View tvAllView;
    private View tvExpendView;
    private View tvIncomeView;

    @UiThread
    public BalanceRecordActivity_ViewBinding(final BalanceRecordActivity target, View source) {
        this.target = target;

        View view;
        // Each clickable view is looked up untyped and then cast, so one lookup serves both the
        // field and the listener. castView throws if tv_right is not a TextView.
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onBindClick'");
        target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
        tvRightView = view;
        // The listener keeps a reference to the activity through the final parameter until unbind
        // detaches it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onBindClick(clickedView);
            }
        });
        // Views without a click handler are found and typed in a single step.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onBindClick'");
        target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
        tvAllView = view;
        // This forwards the same debounced click as the calendar text. The clicked view's id is
        // what lets onBindClick pick the tab.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onBindClick(clickedView);
            }
        });
        // This is the indicator image beside the tab, and the activity toggles its visibility when
        // tabs change.
        target.ivAll = Utils.findRequiredViewAsType(source, R.id.iv_all, "field 'ivAll'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_income, "field 'tvIncome' and method 'onBindClick'");
        target.tvIncome = Utils.castView(view, R.id.tv_income, "field 'tvIncome'", TextView.class);
        tvIncomeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onBindClick(clickedView);
            }
        });
        target.ivIncome = Utils.findRequiredViewAsType(source, R.id.iv_income, "field 'ivIncome'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_expend, "field 'tvExpend' and method 'onBindClick'");
        target.tvExpend = Utils.castView(view, R.id.tv_expend, "field 'tvExpend'", TextView.class);
        tvExpendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onBindClick(clickedView);
            }
        });
        target.ivExpend = Utils.findRequiredViewAsType(source, R.id.iv_expend, "field 'ivExpend'", ImageView.class);
        target.rvRecord = Utils.findRequiredViewAsType(source, R.id.rv_record, "field 'rvRecord'", RecyclerView.class);
        target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BalanceRecordActivity target = this.target;
        // Clearing target makes a repeated unbind fail here, before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field the constructor set is nulled so the activity no longer references these
        // views.
        target.tvRight = null;
        target.toolbar = null;
        target.tvAll = null;
        target.ivAll = null;
        target.tvIncome = null;
        target.ivIncome = null;
        target.tvExpend = null;
        target.ivExpend = null;
        target.rvRecord = null;
        target.smartRefresh = null;

        // All four listeners are removed before their views are dropped, which releases each
        // anonymous listener's hold on the activity.
        tvRightView.setOnClickListener(null);
        tvRightView = null;
        tvAllView.setOnClickListener(null);
        tvAllView = null;
        tvIncomeView.setOnClickListener(null);
        tvIncomeView = null;
        tvExpendView.setOnClickListener(null);
        tvExpendView = null;
    }
}
