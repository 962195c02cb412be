/*
 * Ties ExaminationActivity's toolbar, start button and record list to the views with those ids
 * inside a source view, and clears the same three fields in unbind. Every lookup is required and
 * typed, so a missing id or a view of another class fails while binding. A second unbind throws
 * because target is already null by then.
 */
package com.draritor.escortservice.module.examination;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draritor.escortservice.R;

public class ExaminationActivity_ViewBinding implements Unbinder {
  private ExaminationActivity target;

  @UiThread
  public ExaminationActivity_ViewBinding(ExaminationActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tvStart'", TextView.class);
    target.rvExamination = Utils.findRequiredViewAsType(source, R.id.rv_examination, "field 'rvExamination'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExaminationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvStart = null;
    target.rvExamination = null;
  }
}
