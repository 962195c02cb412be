/*
 * Connects a ResultActivity to its layout. The constructor finds each required view, casts it into
 * the activity's fields, and gives iv_img, tv_province and tv_right a debouncing click listener
 * that hands the clicked view to target.onBindClick. Those three views are kept here so unbind can
 * remove their listeners. unbind may run only once and leaves the activity's view fields null.
 */
package com.draritor.escortservice.module.examination;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draritor.escortservice.R;

public class ResultActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value means the bindings were already released, and a second unbind
   * throws.
   */
  private ResultActivity target;

  private View ivImgView;

  private View tvProvinceView;

  /**
   * tv_right is bound only for its click and has no field on the activity, so this is the only
   * reference through which unbind can detach its listener.
   */
  private View submitView;

  @UiThread
  public ResultActivity_ViewBinding(final ResultActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails at bind time, with the given description, if the layout lacks the id or
    // the view has another type.
    target.llFail = Utils.findRequiredViewAsType(source, R.id.ll_fail, "field 'llFail'", LinearLayout.class);
    target.clRoot = Utils.findRequiredViewAsType(source, R.id.cl_root, "field 'clRoot'", ConstraintLayout.class);
    target.nsSucceed = Utils.findRequiredViewAsType(source, R.id.ns_succeed, "field 'nsSucceed'", NestedScrollView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvMark1 = Utils.findRequiredViewAsType(source, R.id.tv_mark1, "field 'tvMark1'", TextView.class);
    target.tvMark2 = Utils.findRequiredViewAsType(source, R.id.tv_mark2, "field 'tvMark2'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_img, "field 'ivImg' and method 'onBindClick'");
    target.ivImg = Utils.castView(view, R.id.iv_img, "field 'ivImg'", ImageView.class);
    ivImgView = view;
    // The listener closes over the final target parameter, so it keeps forwarding clicks to the
    // activity until unbind detaches it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_province, "field 'tvProvince' and method 'onBindClick'");
    target.tvProvince = Utils.castView(view, R.id.tv_province, "field 'tvProvince'", TextView.class);
    tvProvinceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    // Only the click is bound for tv_right, and onBindClick maps it to submit.
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'onBindClick'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llFail = null;
    target.clRoot = null;
    target.nsSucceed = null;
    target.toolbar = null;
    target.tvMark1 = null;
    target.tvMark2 = null;
    target.tvContent = null;
    target.ivImg = null;
    target.etName = null;
    target.etPhone = null;
    target.tvProvince = null;
    target.etAddress = null;

    // Detaching each listener means the view no longer references the activity through the
    // anonymous listener.
    ivImgView.setOnClickListener(null);
    ivImgView = null;
    tvProvinceView.setOnClickListener(null);
    tvProvinceView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
