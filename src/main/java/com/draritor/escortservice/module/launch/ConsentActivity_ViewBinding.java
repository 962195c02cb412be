/*
 * Connects ConsentActivity's toolbar and begin-button fields to views in the inflated layout and
 * forwards begin-button clicks to its onBindClick handler; unbind reverses all of it.
 */
package com.draritor.escortservice.module.launch;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draritor.escortservice.R;

public class ConsentActivity_ViewBinding implements Unbinder {
  private ConsentActivity target;

  private View tvBeginView;

  @UiThread
  public ConsentActivity_ViewBinding(final ConsentActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The begin view is looked up once and serves both as the tvBegin field and, kept in
    // tvBeginView, as the source whose click listener unbind must later remove.
    view = Utils.findRequiredView(source, R.id.tv_begin, "field 'tvBegin' and method 'onBindClick'");
    target.tvBegin = Utils.castView(view, R.id.tv_begin, "field 'tvBegin'", TextView.class);
    tvBeginView = view;
    // The debouncing listener drops rapid repeat taps before they reach onBindClick.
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
    ConsentActivity target = this.target;
    // A second unbind call finds target already null and throws, so bindings can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvBegin = null;

    tvBeginView.setOnClickListener(null);
    tvBeginView = null;
  }
}
