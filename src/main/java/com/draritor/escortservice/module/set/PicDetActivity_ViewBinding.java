/*
 * Looks up four views of PicDetActivity (the right image button, the toolbar, the PhotoView and
 * the progress image) into its fields, with no click wiring. unbind sets them back to null and
 * throws if it runs twice.
 */
package com.draritor.escortservice.module.set;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draritor.escortservice.R;

import uk.co.senab.photoview.PhotoView;

public class PicDetActivity_ViewBinding implements Unbinder {
  private PicDetActivity target;

  /**
   * Each lookup fails with a message naming the field when the id is missing or the view has
   * another type.
   */
  @UiThread
  public PicDetActivity_ViewBinding(PicDetActivity target, View source) {
    this.target = target;

    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageButton.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.pvImg = Utils.findRequiredViewAsType(source, R.id.pv_img, "field 'pvImg'", PhotoView.class);
    target.ivProgress = Utils.findRequiredViewAsType(source, R.id.iv_progress, "field 'ivProgress'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PicDetActivity target = this.target;
    // target is null after the first unbind, so a repeat call throws instead of clearing anything
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivRight = null;
    target.toolbar = null;
    target.pvImg = null;
    target.ivProgress = null;
  }
}
