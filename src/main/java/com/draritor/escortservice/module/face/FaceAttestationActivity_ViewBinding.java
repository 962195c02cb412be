/*
 * Assigns FaceAttestationActivity's toolbar, tvContent and tvSubmit fields from views found by id
 * in source, and routes taps on tv_submit to onBindClick through a debouncing listener. unbind
 * nulls those fields, detaches the listener, and throws IllegalStateException if the bindings were
 * already cleared.
 */
package com.draritor.escortservice.module.face;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draritor.escortservice.R;

public class FaceAttestationActivity_ViewBinding implements Unbinder {
  private FaceAttestationActivity target;

  /**
   * Kept so unbind can still remove the click listener after target.tvSubmit has been nulled.
   */
  private View submitView;

  @UiThread
  public FaceAttestationActivity_ViewBinding(final FaceAttestationActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // One lookup serves both the field and the click handler, which is why its failure message
    // names both.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onBindClick'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    submitView = view;
    // The debouncing listener drops a second tap that arrives before the first is handled, so one
    // quick double tap does not start two verifications.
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
    // Copying target and then nulling the field makes any later unbind hit the check below.
    FaceAttestationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvContent = null;
    target.tvSubmit = null;

    submitView.setOnClickListener(null);
    submitView = null;
  }
}
