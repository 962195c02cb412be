/*
 * Butter Knife binder for LoginActivity. It fills the toolbar, the login label, both inputs and
 * the code label from source. Clicks on tv_login, tv_code, tv_wx_login and iv_logo go to
 * onBindClick through debouncing listeners. tv_wx_login and iv_logo are wired for clicks only and
 * get no field. unbind clears the five fields and four listeners and throws if it is called twice.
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

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * The four views are held separately from the typed fields. Two of them, tv_wx_login and
   * iv_logo, have no field on the activity, yet their listeners must still be removed in unbind.
   */
  private View loginView;

  private View codeView;

  private View wxLoginView;

  private View logoView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onBindClick'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    loginView = view;
    // A DebouncingOnClickListener drops a click that arrives before the previous click's re-enable
    // has run on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindClick(v);
      }
    });
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onBindClick'");
    target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
    codeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindClick(v);
      }
    });
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    // The description names only the method because no field is bound to tv_wx_login; a missing
    // view still fails with an exception.
    view = Utils.findRequiredView(source, R.id.tv_wx_login, "method 'onBindClick'");
    wxLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_logo, "method 'onBindClick'");
    logoView = view;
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
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of clearing the views again.
    this.target = null;

    target.toolbar = null;
    target.tvLogin = null;
    target.etPhone = null;
    target.tvCode = null;
    target.etCode = null;

    loginView.setOnClickListener(null);
    loginView = null;
    codeView.setOnClickListener(null);
    codeView = null;
    wxLoginView.setOnClickListener(null);
    wxLoginView = null;
    logoView.setOnClickListener(null);
    logoView = null;
  }
}
