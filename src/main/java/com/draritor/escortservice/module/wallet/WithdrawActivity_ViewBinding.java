/*
 * Connects a WithdrawActivity to its layout: the constructor looks up each view by id in source
 * and stores most of them in the activity's fields. Clicks on nine of the views go to the
 * activity's single onBindClick handler, which receives the clicked View. The same nine views are
 * also kept in this object's own fields so that unbind can detach their listeners later. Unbind
 * clears everything once, and the object cannot be bound again afterwards.
 */
package com.draritor.escortservice.module.wallet;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draritor.escortservice.R;
import com.draritor.escortservice.view.PriceEditText;

public class WithdrawActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; unbind checks this to reject a second call.
   */
  private WithdrawActivity target;

  /**
   * Each View field here holds a clicked view only so unbind can remove its listener; the activity
   * never sees these fields.
   */
  private View clBottomView;

  private View clTopView;

  private View ivSelectView;

  private View tvServiceHintView;

  private View tvServiceChargeView;

  private View tvRightView;

  private View tvSubmitView;

  private View tvAllBrokerageView;

  private View tvAllAdvanceView;

  @UiThread
  public WithdrawActivity_ViewBinding(final WithdrawActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException with the quoted description if the id is
    // absent from source or the view is of another type, so a layout that drops or retypes a view
    // fails here at bind time rather than later with a null field.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etBrokerage = Utils.findRequiredViewAsType(source, R.id.et_brokerage, "field 'etBrokerage'", PriceEditText.class);
    // Views with both a field and a click handler are fetched untyped first, so the same reference
    // can be cast into the field, kept for unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.tv_all_brokerage, "field 'tvAllBrokerage' and method 'onBindClick'");
    target.tvAllBrokerage = Utils.castView(view, R.id.tv_all_brokerage, "field 'tvAllBrokerage'", TextView.class);
    tvAllBrokerageView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap usually reaches
    // onBindClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_top, "field 'clTop' and method 'onBindClick'");
    target.clTop = Utils.castView(view, R.id.cl_top, "field 'clTop'", ConstraintLayout.class);
    clTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindClick(v);
      }
    });
    target.etAdvance = Utils.findRequiredViewAsType(source, R.id.et_advance, "field 'etAdvance'", PriceEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_all_advance, "field 'tvAllAdvance' and method 'onBindClick'");
    target.tvAllAdvance = Utils.castView(view, R.id.tv_all_advance, "field 'tvAllAdvance'", TextView.class);
    tvAllAdvanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_bottom, "field 'clBottom' and method 'onBindClick'");
    target.clBottom = Utils.castView(view, R.id.cl_bottom, "field 'clBottom'", ConstraintLayout.class);
    clBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindClick(v);
      }
    });
    target.clRoot = Utils.findRequiredViewAsType(source, R.id.cl_root, "field 'clRoot'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_select, "field 'ivSelect' and method 'onBindClick'");
    target.ivSelect = Utils.castView(view, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    ivSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindClick(v);
      }
    });
    target.rlBank = Utils.findRequiredViewAsType(source, R.id.rl_bank, "field 'rlBank'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onBindClick'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_service_charge, "field 'tvServiceCharge' and method 'onBindClick'");
    target.tvServiceCharge = Utils.castView(view, R.id.tv_service_charge, "field 'tvServiceCharge'", TextView.class);
    tvServiceChargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindClick(v);
      }
    });
    // tv_right and tv_service_hint are required only for their click handler; the activity gets no
    // field for them, so the only reference is kept here.
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'onBindClick'");
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_service_hint, "method 'onBindClick'");
    tvServiceHintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawActivity target = this.target;
    // A second unbind throws instead of silently repeating the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the view tree, so activity code that
    // touches these fields after unbind gets a NullPointerException.
    target.toolbar = null;
    target.etBrokerage = null;
    target.tvAllBrokerage = null;
    target.clTop = null;
    target.etAdvance = null;
    target.tvAllAdvance = null;
    target.clBottom = null;
    target.clRoot = null;
    target.ivSelect = null;
    target.rlBank = null;
    target.tvSubmit = null;
    target.tvServiceCharge = null;

    // Each anonymous listener holds the activity through the captured target, so removing them
    // stops a view that outlives the binding from keeping the activity reachable.
    tvAllBrokerageView.setOnClickListener(null);
    tvAllBrokerageView = null;
    clTopView.setOnClickListener(null);
    clTopView = null;
    tvAllAdvanceView.setOnClickListener(null);
    tvAllAdvanceView = null;
    clBottomView.setOnClickListener(null);
    clBottomView = null;
    ivSelectView.setOnClickListener(null);
    ivSelectView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    tvServiceChargeView.setOnClickListener(null);
    tvServiceChargeView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    tvServiceHintView.setOnClickListener(null);
    tvServiceHintView = null;
  }
}
