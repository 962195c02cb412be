/*
 * Points ArrivalNoticeActivity's four view fields at the views with matching ids under source, and
 * sets them back to null on unbind. The constructor must run before the activity reads those
 * fields, and unbind may run only once.
 */
package com.draritor.escortservice.module.main.orderMessage;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draritor.escortservice.R;

public class ArrivalNoticeActivity_ViewBinding implements Unbinder {
  private ArrivalNoticeActivity target;

  @UiThread
  public ArrivalNoticeActivity_ViewBinding(ArrivalNoticeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the layout or the view has another
    // class, so a layout change fails here rather than as a later null.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvOid = Utils.findRequiredViewAsType(source, R.id.tv_oid, "field 'tvOid'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArrivalNoticeActivity target = this.target;
    // target is null only after an earlier unbind, so it doubles as the already-unbound flag.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvState = null;
    target.tvType = null;
    target.tvOid = null;
  }
}
