/*
 * Binds OrderMessageDetActivity's five view fields and sends clicks on three of them to
 * onBindClick through debouncing listeners. Each clickable view is also kept in a field of its
 * own, so unbind can detach its listener. unbind nulls every field on the target and here, and
 * throws if called a second time.
 */
package com.draritor.escortservice.module.main.orderMessage;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draritor.escortservice.R;

public class OrderMessageDetActivity_ViewBinding implements Unbinder {
  private OrderMessageDetActivity target;

  /**
   * Held so unbind can clear this view's click listener; the target's tvSelect field is nulled on
   * its own.
   */
  private View viewSelect;

  private View viewSendOrder;

  private View viewWait;

  @UiThread
  public OrderMessageDetActivity_ViewBinding(final OrderMessageDetActivity target, View source) {
    this.target = target;

    // Reused for each clickable id: found, cast into the target's field, stored here, then given
    // its listener.
    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_select, "field 'tvSelect' and method 'onBindClick'");
    target.tvSelect = Utils.castView(view, R.id.tv_select, "field 'tvSelect'", TextView.class);
    viewSelect = view;
    // A DebouncingOnClickListener ignores clicks that arrive right after an accepted one, so a
    // quick double tap on tv_select starts the order detail only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBindClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send_order, "field 'tvSendOrder' and method 'onBindClick'");
    target.tvSendOrder = Utils.castView(view, R.id.tv_send_order, "field 'tvSendOrder'", TextView.class);
    viewSendOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBindClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wait, "field 'tvWait' and method 'onBindClick'");
    target.tvWait = Utils.castView(view, R.id.tv_wait, "field 'tvWait'", TextView.class);
    viewWait = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBindClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderMessageDetActivity target = this.target;
    // target being null means unbind already ran; a second call throws rather than passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvEmpty = null;
    target.tvSelect = null;
    target.tvSendOrder = null;
    target.tvWait = null;

    // Each listener holds target, so clearing it stops the views from keeping the activity
    // referenced after unbind.
    viewSelect.setOnClickListener(null);
    viewSelect = null;
    viewSendOrder.setOnClickListener(null);
    viewSendOrder = null;
    viewWait.setOnClickListener(null);
    viewWait = null;
  }
}
