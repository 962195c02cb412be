/*
 * Binds SendInfoActivity's views from a source view into the activity's fields, and routes clicks
 * on tv_confirm to onBindClick. Call the constructor once, after the layout exists, and unbind
 * once when the views are released. A second unbind throws, because the target reference is
 * cleared on the first call.
 */
package com.draritor.escortservice.module.advance;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draritor.escortservice.R;
import com.draritor.escortservice.view.MyGridView;

public class SendInfoActivity_ViewBinding implements Unbinder {
  private SendInfoActivity target;

  /**
   * Kept separately so unbind can still detach the click listener after the activity's tvConfirm
   * field has been nulled.
   */
  private View confirmView;

  @UiThread
  public SendInfoActivity_ViewBinding(final SendInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception naming the field if the id is absent from the
    // layout or has a different type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etSendOid = Utils.findRequiredViewAsType(source, R.id.et_send_oid, "field 'etSendOid'", EditText.class);
    target.etSendName = Utils.findRequiredViewAsType(source, R.id.et_send_name, "field 'etSendName'", EditText.class);
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tvPay'", TextView.class);
    target.gvPhoto = Utils.findRequiredViewAsType(source, R.id.gv_photo, "field 'gvPhoto'", MyGridView.class);
    target.llUpload = Utils.findRequiredViewAsType(source, R.id.ll_upload, "field 'llUpload'", LinearLayout.class);
    // Looked up first as a plain View because the same view serves both as the tvConfirm field and
    // as the click source.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onBindClick'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    confirmView = view;
    // The debouncing listener drops repeat clicks that arrive before the main thread runs again,
    // so a double tap calls onBindClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindClick(v);
      }
    });
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied locally and then cleared, so that a second unbind call hits the guard
    // and throws.
    SendInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.etSendOid = null;
    target.etSendName = null;
    target.tvPay = null;
    target.gvPhoto = null;
    target.llUpload = null;
    target.tvConfirm = null;
    target.rlRoot = null;

    // Detaching the listener drops the anonymous class, which holds a reference to the activity.
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
