/*
 * Looks up the eight views the study detail screen needs in a given root view and stores each in
 * the matching field of the StudyDetActivity, then clears those fields again on unbind. The
 * constructor must run before any of those fields is read, and unbind may run only once per
 * binding.
 */
package com.draritor.escortservice.module.main.study;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draritor.escortservice.R;
import com.draritor.escortservice.view.ScaleImageView;

public class StudyDetActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind so it knows whose fields to clear; null afterwards marks the binding as
   * spent.
   */
  private StudyDetActivity target;

  @UiThread
  public StudyDetActivity_ViewBinding(StudyDetActivity target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is absent from source or the view is not of the given
    // class; the quoted text names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ScaleImageView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvBuy = Utils.findRequiredViewAsType(source, R.id.tv_buy, "field 'tvBuy'", TextView.class);
    target.tvExamination = Utils.findRequiredViewAsType(source, R.id.tv_examination, "field 'tvExamination'", TextView.class);
    target.clTitle = Utils.findRequiredViewAsType(source, R.id.cl_title, "field 'clTitle'", ConstraintLayout.class);
    target.rvVideo = Utils.findRequiredViewAsType(source, R.id.rv_video, "field 'rvVideo'", RecyclerView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudyDetActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.toolbar = null;
    target.ivImg = null;
    target.tvNum = null;
    target.tvBuy = null;
    target.tvExamination = null;
    target.clTitle = null;
    target.rvVideo = null;
    target.ivIcon = null;
  }
}
