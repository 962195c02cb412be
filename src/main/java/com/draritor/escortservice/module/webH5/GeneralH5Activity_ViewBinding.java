/*
 * Looks up GeneralH5Activity's toolbar, WebView and root layout by id in a source view, casts each
 * to its field type and assigns it; unbind clears the fields again. Bind only after the layout is
 * inflated, and unbind only once: a second call finds target null and throws
 * IllegalStateException.
 */
package com.draritor.escortservice.module.webH5;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draritor.escortservice.R;

public class GeneralH5Activity_ViewBinding implements Unbinder {
  private GeneralH5Activity target;

  @UiThread
  public GeneralH5Activity_ViewBinding(GeneralH5Activity target, View source) {
    this.target = target;

    // The quoted field name is passed so that a missing or wrongly typed view can be reported
    // against the field it was meant for.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.wbX5 = Utils.findRequiredViewAsType(source, R.id.wb_x5, "field 'wbX5'", WebView.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GeneralH5Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.wbX5 = null;
    target.llRoot = null;
  }
}
