/*
 * Butter Knife view binder for ChangeBindTwoActivity. The constructor finds the toolbar, the phone
 * label, the code input and the two action labels in source and assigns them to the activity.
 * Clicks on tv_code and tv_confirm go to onBindClick through debouncing listeners. unbind clears
 * those fields and listeners and refuses a second call.
 */
package com.draritor.escortservice.module.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draritor.escortservice.R;

public class ChangeBindTwoActivity_ViewBinding implements Unbinder {
  private ChangeBindTwoActivity target;

  private View tvCodeView;

  private View tvConfirmView;

  @UiThread
  public ChangeBindTwoActivity_ViewBinding(ChangeBindTwoActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    // The description names both the field and the click method, so the error thrown for a missing
    // tv_code view points at both.
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onBindClick'");
    target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
    tvCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onBindClick'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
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
    ChangeBindTwoActivity target = this.target;
    // target doubles as the bound flag. It is nulled before the fields are cleared, so a repeated
    // unbind throws instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvPhone = null;
    target.etCode = null;
    target.tvCode = null;
    target.tvConfirm = null;

    tvCodeView.setOnClickListener(null);
    tvCodeView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
