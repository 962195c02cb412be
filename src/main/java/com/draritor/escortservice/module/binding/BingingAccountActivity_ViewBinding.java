/*
 * Binds BingingAccountActivity's toolbar and its tv_bind_account button from the source layout.
 * The button's clicks go through a debouncing listener to onBindClick. unbind nulls both fields,
 * detaches the listener and clears the target, so a second call throws.
 */
package com.draritor.escortservice.module.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draritor.escortservice.R;

public class BingingAccountActivity_ViewBinding implements Unbinder {
  private BingingAccountActivity target;

  /**
   * Kept so unbind can detach the click listener independently of the activity's field.
   */
  private View bindAccountView;

  @UiThread
  public BingingAccountActivity_ViewBinding(final BingingAccountActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The button is fetched as a plain View because it is both the tvBindAccount field and the
    // click source.
    view = Utils.findRequiredView(source, R.id.tv_bind_account, "field 'tvBindAccount' and method 'onBindClick'");
    target.tvBindAccount = Utils.castView(view, R.id.tv_bind_account, "field 'tvBindAccount'", TextView.class);
    bindAccountView = view;
    // Debouncing keeps a quick double tap from starting BindingBankActivity twice.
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
    BingingAccountActivity target = this.target;
    // The target was cleared on the first call, so this guard makes a repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvBindAccount = null;

    // Removing the listener drops its reference to the activity.
    bindAccountView.setOnClickListener(null);
    bindAccountView = null;
  }
}
