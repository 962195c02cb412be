/*
 * Fills ChangePasswordActivity's toolbar, step text and PIN entry from the root view, and clears
 * them on unbind. The PIN entry is cast to InputPwdNumberView, so a layout holding another view
 * type under input_pwd_view fails when the binding is created.
 */
package com.draritor.escortservice.module.set;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draritor.escortservice.R;
import com.draritor.escortservice.view.InputPwdNumberView;

/**
 * Binds the toolbar, the step text and the PIN entry of ChangePasswordActivity.
 */
public class ChangePasswordActivity_ViewBinding implements Unbinder {
  private ChangePasswordActivity target;

  @UiThread
  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvPasswordTips = Utils.findRequiredViewAsType(source, R.id.tv_password_tips, "field 'tvPasswordTips'", TextView.class);
    target.inputPwdView = Utils.findRequiredViewAsType(source, R.id.input_pwd_view, "field 'inputPwdView'", InputPwdNumberView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of nulling the fields twice.
    this.target = null;

    target.toolbar = null;
    target.tvPasswordTips = null;
    target.inputPwdView = null;
  }
}
