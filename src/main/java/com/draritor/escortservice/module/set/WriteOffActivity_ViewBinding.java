/*
 * Connects WriteOffActivity to its layout. The toolbar and the two text entries are looked up and
 * stored on the activity, and both entries send clicks to onBindClick through debouncing
 * listeners. unbind may run only once; it nulls those fields and detaches the listeners.
 */
package com.draritor.escortservice.module.set;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draritor.escortservice.R;

public class WriteOffActivity_ViewBinding implements Unbinder {
  private WriteOffActivity target;

  private View viewWrite;

  private View viewBack;

  @UiThread
  public WriteOffActivity_ViewBinding(final WriteOffActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Throws if tv_write is missing from the layout or is not a TextView, so the layout and these
    // fields must stay in step.
    view = Utils.findRequiredView(source, R.id.tv_write, "field 'tvWrite' and method 'onBindClick'");
    target.tvWrite = Utils.castView(view, R.id.tv_write, "field 'tvWrite'", TextView.class);
    viewWrite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onBindClick'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    viewBack = view;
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
    WriteOffActivity target = this.target;
    // A repeated unbind throws here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvWrite = null;
    target.tvBack = null;

    // viewWrite and viewBack hold the same views as the activity fields and are kept so their
    // listeners can still be cleared after those fields are nulled.
    viewWrite.setOnClickListener(null);
    viewWrite = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
