/*
 * Ties CertificateActivity's four view fields to the views with matching ids inside a source view,
 * and clears them again in unbind. Each lookup is required and typed, so a layout lacking an id,
 * or holding a view of another class there, fails during binding rather than later in the
 * activity.
 */
package com.draritor.escortservice.module.examination;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draritor.escortservice.R;

public class CertificateActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. A null value marks the bindings as cleared.
   */
  private CertificateActivity target;

  @UiThread
  public CertificateActivity_ViewBinding(CertificateActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    target.tvInquire = Utils.findRequiredViewAsType(source, R.id.tv_inquire, "field 'tvInquire'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CertificateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the fields makes a second unbind throw rather than run twice.
    this.target = null;

    target.toolbar = null;
    target.tvNumber = null;
    target.ivPic = null;
    target.tvInquire = null;
  }
}
