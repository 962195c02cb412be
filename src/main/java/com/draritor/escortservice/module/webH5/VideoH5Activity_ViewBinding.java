/*
 * Looks up VideoH5Activity's X5 WebView and root ConstraintLayout by id in a source view and
 * assigns them to its fields; unbind clears them again. unbind may run only once, because it nulls
 * target and a second call throws IllegalStateException.
 */
package com.draritor.escortservice.module.webH5;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draritor.escortservice.R;
import com.tencent.smtt.sdk.WebView;

public class VideoH5Activity_ViewBinding implements Unbinder {
  private VideoH5Activity target;

  @UiThread
  public VideoH5Activity_ViewBinding(VideoH5Activity target, View source) {
    this.target = target;

    target.wbX5 = Utils.findRequiredViewAsType(source, R.id.wb_x5, "field 'wbX5'", WebView.class);
    target.clRoot = Utils.findRequiredViewAsType(source, R.id.cl_root, "field 'clRoot'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoH5Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wbX5 = null;
    target.clRoot = null;
  }
}
