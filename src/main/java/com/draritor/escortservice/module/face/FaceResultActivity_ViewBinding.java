/*
 * Assigns FaceResultActivity's toolbar and tvState fields from views found by id in source. unbind
 * nulls both and throws IllegalStateException if the bindings were already cleared. No click
 * handlers are bound, so there is no listener to remove.
 */
package com.draritor.escortservice.module.face;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draritor.escortservice.R;

public class FaceResultActivity_ViewBinding implements Unbinder {
  private FaceResultActivity target;

  @UiThread
  public FaceResultActivity_ViewBinding(FaceResultActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FaceResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before nulling the views makes a second unbind call fail at the check above.
    this.target = null;

    target.toolbar = null;
    target.tvState = null;
  }
}
