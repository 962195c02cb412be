/*
 * Finds the two course lists, the header image and the refresh layout in the fragment's root view
 * and stores them in its fields; unbind nulls them again and throws IllegalStateException if it is
 * called a second time.
 */
package com.draritor.escortservice.module.main.study;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draritor.escortservice.R;
import com.draritor.escortservice.view.ScaleImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class StudyFragment_ViewBinding implements Unbinder {
  /**
   * Set to null once unbind has run, which is what the repeat check tests.
   */
  private StudyFragment target;

  @UiThread
  public StudyFragment_ViewBinding(StudyFragment target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class fails here, before the fragment can use the field.
    target.rvMyCourse = Utils.findRequiredViewAsType(source, R.id.rv_my_course, "field 'rvMyCourse'", RecyclerView.class);
    target.rvAllCourse = Utils.findRequiredViewAsType(source, R.id.rv_all_course, "field 'rvAllCourse'", RecyclerView.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ScaleImageView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudyFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.rvMyCourse = null;
    target.rvAllCourse = null;
    target.ivBg = null;
    target.smartRefresh = null;
  }
}
