/*
 * Assigns RedEnvelopeActivity's toolbar, tvMoney, tvWithdraw and vpEvaluate fields from views
 * found by id in source. Taps on tv_withdraw go through a debouncing listener to onBindClick.
 * unbind nulls those fields, detaches that listener, and throws IllegalStateException when the
 * bindings were already cleared.
 */
package com.draritor.escortservice.module.invite;

import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draritor.escortservice.R;

public class RedEnvelopeActivity_ViewBinding implements Unbinder {
  private RedEnvelopeActivity target;

  /**
   * Kept so unbind can detach the click listener after target.tvWithdraw has been nulled.
   */
  private View withdrawView;

  @UiThread
  public RedEnvelopeActivity_ViewBinding(final RedEnvelopeActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    // One lookup serves both the field and the click handler, which is why its failure message
    // names both.
    view = Utils.findRequiredView(source, R.id.tv_withdraw, "field 'tvWithdraw' and method 'onBindClick'");
    target.tvWithdraw = Utils.castView(view, R.id.tv_withdraw, "field 'tvWithdraw'", TextView.class);
    withdrawView = view;
    // The debouncing listener drops a second tap arriving before the first is handled, so a quick
    // double tap opens at most one confirmation dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindClick(v);
      }
    });
    // Each lookup is independent, so binding vpEvaluate after the button does not matter.
    target.vpEvaluate = Utils.findRequiredViewAsType(source, R.id.vp_evaluate, "field 'vpEvaluate'", ViewFlipper.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RedEnvelopeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // With target cleared, a second unbind call fails at the check above rather than running
    // twice.
    this.target = null;

    target.toolbar = null;
    target.tvMoney = null;
    target.tvWithdraw = null;
    target.vpEvaluate = null;

    // The listener holds a reference to the activity, and removing it here lets that reference go
    // along with the fields.
    withdrawView.setOnClickListener(null);
    withdrawView = null;
  }
}
