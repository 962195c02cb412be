/*
 * Binds MessageActivity's toolbar and its three rows from a root view and wires each row's click
 * to the activity's onBindClick. The row views are also kept in this object's own fields, because
 * unbind clears the activity's fields first and still needs them to remove the click listeners.
 * Calling unbind a second time throws IllegalStateException.
 */
package com.draritor.escortservice.module.message;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draritor.escortservice.R;

public class MessageActivity_ViewBinding implements Unbinder {
  private MessageActivity target;

  /**
   * Kept apart from target.clOrder so the listener can still be removed after the activity's field
   * is nulled.
   */
  private View clOrderView;

  private View clPeriodView;

  private View clPlatformView;

  @UiThread
  public MessageActivity_ViewBinding(final MessageActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Found as a plain View first so the same object can both take the listener and be cast into
    // the field.
    view = Utils.findRequiredView(source, R.id.cl_order, "field 'clOrder' and method 'onBindClick'");
    target.clOrder = Utils.castView(view, R.id.cl_order, "field 'clOrder'", ConstraintLayout.class);
    clOrderView = view;
    // DebouncingOnClickListener ignores a click that follows too closely on another and passes the
    // tapped view on to onBindClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_period, "field 'clPeriod' and method 'onBindClick'");
    target.clPeriod = Utils.castView(view, R.id.cl_period, "field 'clPeriod'", ConstraintLayout.class);
    clPeriodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_platform, "field 'clPlatform' and method 'onBindClick'");
    target.clPlatform = Utils.castView(view, R.id.cl_platform, "field 'clPlatform'", ConstraintLayout.class);
    clPlatformView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.toolbar = null;
    target.clOrder = null;
    target.clPeriod = null;
    target.clPlatform = null;

    // Removing the listener drops its reference to the activity, so taps on the view no longer
    // call into it.
    clOrderView.setOnClickListener(null);
    clOrderView = null;
    clPeriodView.setOnClickListener(null);
    clPeriodView = null;
    clPlatformView.setOnClickListener(null);
    clPlatformView = null;
  }
}
