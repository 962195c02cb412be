/*
 * Binds ChangeBindActivity's toolbar, phone label and change button to the inflated layout and
 * sends change-button clicks to onBindClick through a debouncing listener. unbind undoes all of
 * this.
 */
package com.draritor.escortservice.module.login;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draritor.escortservice.R;

public class ChangeBindActivity_ViewBinding implements Unbinder {
  private ChangeBindActivity target;

  private View tvChangeView;

  @UiThread
  public ChangeBindActivity_ViewBinding(final ChangeBindActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    // The change view is found once and stored both in the tvChange field and in tvChangeView.
    // unbind needs tvChangeView to detach the listener after the activity field has been cleared.
    view = Utils.findRequiredView(source, R.id.tv_change, "field 'tvChange' and method 'onBindClick'");
    target.tvChange = Utils.castView(view, R.id.tv_change, "field 'tvChange'", TextView.class);
    tvChangeView = view;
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
    ChangeBindActivity target = this.target;
    // Calling unbind twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvPhone = null;
    target.tvChange = null;

    tvChangeView.setOnClickListener(null);
    tvChangeView = null;
  }
}
