/*
 * Binds BindingBankActivity's thirteen view fields from the source layout. It attaches debounced
 * click listeners on tv_submit, tv_unbundle and tv_check, and each one calls onBindClick. unbind
 * nulls those fields, detaches all three listeners and clears the target, so a second call throws.
 * The constructor must run after the layout is inflated, because every lookup is required.
 */
package com.draritor.escortservice.module.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draritor.escortservice.R;

public class BindingBankActivity_ViewBinding implements Unbinder {
  private BindingBankActivity target;

  /**
   * The three clickable views are kept here, apart from the activity fields, so unbind can detach
   * their listeners after those fields are nulled.
   */
  private View submitView;

  private View unbundleView;

  private View checkView;

  @UiThread
  public BindingBankActivity_ViewBinding(final BindingBankActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etBankName = Utils.findRequiredViewAsType(source, R.id.et_bank_name, "field 'etBankName'", EditText.class);
    target.etBankNo = Utils.findRequiredViewAsType(source, R.id.et_bank_no, "field 'etBankNo'", EditText.class);
    target.etSubBranch = Utils.findRequiredViewAsType(source, R.id.et_sub_branch, "field 'etSubBranch'", EditText.class);
    target.clInfo = Utils.findRequiredViewAsType(source, R.id.cl_info, "field 'clInfo'", ConstraintLayout.class);
    // Looked up as a plain View first because tv_submit is both a field and a click source.
    // castView then checks it is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onBindClick'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    submitView = view;
    // The debounced listener ignores a repeat tap before the main thread runs again, so one quick
    // double tap on submit sends one binding request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindClick(v);
      }
    });
    target.clAddBank = Utils.findRequiredViewAsType(source, R.id.cl_add_bank, "field 'clAddBank'", ConstraintLayout.class);
    target.tvBindBank = Utils.findRequiredViewAsType(source, R.id.tv_bind_bank, "field 'tvBindBank'", TextView.class);
    target.tvBindNo = Utils.findRequiredViewAsType(source, R.id.tv_bind_no, "field 'tvBindNo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_unbundle, "field 'tvUnbundle' and method 'onBindClick'");
    target.tvUnbundle = Utils.castView(view, R.id.tv_unbundle, "field 'tvUnbundle'", TextView.class);
    unbundleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindClick(v);
      }
    });
    target.clBankInfo = Utils.findRequiredViewAsType(source, R.id.cl_bank_info, "field 'clBankInfo'", ConstraintLayout.class);
    target.clRoot = Utils.findRequiredViewAsType(source, R.id.cl_root, "field 'clRoot'", ConstraintLayout.class);
    // tv_check has no activity field. It is bound only for clicks, so checkView is the only
    // reference to it kept here.
    view = Utils.findRequiredView(source, R.id.tv_check, "method 'onBindClick'");
    checkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BindingBankActivity target = this.target;
    // The target is copied and then cleared, so a repeated unbind reaches this guard and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.etName = null;
    target.etBankName = null;
    target.etBankNo = null;
    target.etSubBranch = null;
    target.clInfo = null;
    target.tvSubmit = null;
    target.clAddBank = null;
    target.tvBindBank = null;
    target.tvBindNo = null;
    target.tvUnbundle = null;
    target.clBankInfo = null;
    target.clRoot = null;

    // Detaching each listener drops the anonymous class that holds the activity.
    submitView.setOnClickListener(null);
    submitView = null;
    unbundleView.setOnClickListener(null);
    unbundleView = null;
    checkView.setOnClickListener(null);
    checkView = null;
  }
}
