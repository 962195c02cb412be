/*
 * Finds the six views that EvaluateActivity declares with BindView and assigns them to its fields.
 * Each lookup is required, so a missing id or a view of another class fails in the constructor
 * with a message naming the field. No click listeners are bound here. unbind nulls the same fields
 * and throws if called a second time.
 */
package com.draritor.escortservice.module.evaluate;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draritor.escortservice.R;
import com.draritor.escortservice.view.RatingView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class EvaluateActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind checks it to tell whether the bindings were already cleared.
   */
  private EvaluateActivity target;

  @UiThread
  public EvaluateActivity_ViewBinding(EvaluateActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvFeedbackRate = Utils.findRequiredViewAsType(source, R.id.tv_feedback_rate, "field 'tvFeedbackRate'", TextView.class);
    target.ratingview = Utils.findRequiredViewAsType(source, R.id.ratingview, "field 'ratingview'", RatingView.class);
    target.clTop = Utils.findRequiredViewAsType(source, R.id.cl_top, "field 'clTop'", ConstraintLayout.class);
    target.rvEvaluate = Utils.findRequiredViewAsType(source, R.id.rv_evaluate, "field 'rvEvaluate'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so a repeated call fails at the check above.
    this.target = null;

    target.toolbar = null;
    target.tvFeedbackRate = null;
    target.ratingview = null;
    target.clTop = null;
    target.rvEvaluate = null;
    target.smartRefresh = null;
  }
}
