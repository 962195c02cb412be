/*
 * Wires WalletActivity's annotated fields and its click handler to the views of an inflated
 * layout. The constructor looks up each id in source and stores the view in the matching field of
 * target. For the three clickable ids it also attaches a listener that forwards to onBindClick.
 * unbind undoes all of this and may be called only once.
 */
package com.draritor.escortservice.module.wallet;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draritor.escortservice.R;

public class WalletActivity_ViewBinding implements Unbinder {
  private WalletActivity target;

  /**
   * The three clickable views are kept here so unbind can remove their listeners after target's
   * own fields are cleared.
   */
  private View tvRightView;

  private View tvWithdrawView;

  private View tvAllView;

  @UiThread
  public WalletActivity_ViewBinding(final WalletActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source; the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onBindClick'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    // DebouncingOnClickListener filters clicks arriving in quick succession before forwarding to
    // onBindClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindClick(v);
      }
    });
    // Views without click handling are found and cast in one call; a view of the wrong type fails
    // here, with the field name in the message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.tvDepositMoney = Utils.findRequiredViewAsType(source, R.id.tv_deposit_money, "field 'tvDepositMoney'", TextView.class);
    target.clBalance = Utils.findRequiredViewAsType(source, R.id.cl_balance, "field 'clBalance'", ConstraintLayout.class);
    target.tvMonthlyIncome = Utils.findRequiredViewAsType(source, R.id.tv_monthly_income, "field 'tvMonthlyIncome'", TextView.class);
    target.tvTotalIncome = Utils.findRequiredViewAsType(source, R.id.tv_total_income, "field 'tvTotalIncome'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_withdraw, "field 'tvWithdraw' and method 'onBindClick'");
    target.tvWithdraw = Utils.castView(view, R.id.tv_withdraw, "field 'tvWithdraw'", TextView.class);
    tvWithdrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onBindClick'");
    target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
    tvAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindClick(v);
      }
    });
    target.rvRecord = Utils.findRequiredViewAsType(source, R.id.rv_record, "field 'rvRecord'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletActivity target = this.target;
    // A second unbind finds target null and throws, so the owner must call it exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so this binding no longer holds the activity.
    this.target = null;

    target.tvRight = null;
    target.toolbar = null;
    target.tvBalance = null;
    target.tvDepositMoney = null;
    target.clBalance = null;
    target.tvMonthlyIncome = null;
    target.tvTotalIncome = null;
    target.tvWithdraw = null;
    target.tvAll = null;
    target.rvRecord = null;

    // Removing the listeners drops the views' hold on the anonymous listeners, each of which
    // captured target.
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    tvWithdrawView.setOnClickListener(null);
    tvWithdrawView = null;
    tvAllView.setOnClickListener(null);
    tvAllView = null;
  }
}
