/*
 * Connects SetActivity to its layout. The constructor looks up ten views, stores them in the
 * activity's fields, and attaches a click listener to eight of them that forwards every click to
 * onBindClick; the toolbar and the version text get no listener. Each clickable view is also kept
 * in a field here so unbind can detach its listener later. unbind may run only once: it nulls the
 * target, the activity's fields and the listeners.
 */
package com.draritor.escortservice.module.set;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draritor.escortservice.R;

public class SetActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; the null check in unbind relies on this.
   */
  private SetActivity target;

  /**
   * Each view field below mirrors one clickable activity field and is kept only so its listener
   * can be removed in unbind.
   */
  private View viewAbout;

  private View viewRemove;

  private View viewAgreement;

  private View viewPrivacy;

  private View viewAccount;

  private View viewLogout;

  private View viewOpen;

  private View viewClose;

  @UiThread
  public SetActivity_ViewBinding(final SetActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not a Toolbar; the quoted
    // string names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.tv_about, "field 'tvAbout' and method 'onBindClick'");
    target.tvAbout = Utils.castView(view, R.id.tv_about, "field 'tvAbout'", TextView.class);
    viewAbout = view;
    // The debouncing listener suppresses a click that arrives before a previous click has been
    // processed, so a quick double tap on an entry opens only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_remove, "field 'tvRemove' and method 'onBindClick'");
    target.tvRemove = Utils.castView(view, R.id.tv_remove, "field 'tvRemove'", TextView.class);
    viewRemove = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agreement, "field 'tvAgreement' and method 'onBindClick'");
    target.tvAgreement = Utils.castView(view, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    viewAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy, "field 'tvPrivacy' and method 'onBindClick'");
    target.tvPrivacy = Utils.castView(view, R.id.tv_privacy, "field 'tvPrivacy'", TextView.class);
    viewPrivacy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_account, "field 'tvAccount' and method 'onBindClick'");
    target.tvAccount = Utils.castView(view, R.id.tv_account, "field 'tvAccount'", TextView.class);
    viewAccount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindClick(v);
      }
    });
    // tvVersion is looked up without a listener, matching its absence from the activity's click
    // list; showVersionName writes its text.
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_logout, "field 'tvLogout' and method 'onBindClick'");
    target.tvLogout = Utils.castView(view, R.id.tv_logout, "field 'tvLogout'", TextView.class);
    viewLogout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindClick(v);
      }
    });
    // The radio buttons use the same click path as the text entries, so toggling push goes through
    // onBindClick and not through a checked-change listener.
    view = Utils.findRequiredView(source, R.id.rb_open, "field 'rbOpen' and method 'onBindClick'");
    target.rbOpen = Utils.castView(view, R.id.rb_open, "field 'rbOpen'", RadioButton.class);
    viewOpen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_close, "field 'rbClose' and method 'onBindClick'");
    target.rbClose = Utils.castView(view, R.id.rb_close, "field 'rbClose'", RadioButton.class);
    viewClose = view;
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
    SetActivity target = this.target;
    // A second unbind fails here instead of reaching the nulled view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields means it holds no views after unbinding, and any later use of
    // them sees null.
    target.toolbar = null;
    target.tvAbout = null;
    target.tvRemove = null;
    target.tvAgreement = null;
    target.tvPrivacy = null;
    target.tvAccount = null;
    target.tvVersion = null;
    target.tvLogout = null;
    target.rbOpen = null;
    target.rbClose = null;

    // Listeners are removed before the views are dropped, so a click after unbind no longer
    // reaches the activity through this object.
    viewAbout.setOnClickListener(null);
    viewAbout = null;
    viewRemove.setOnClickListener(null);
    viewRemove = null;
    viewAgreement.setOnClickListener(null);
    viewAgreement = null;
    viewPrivacy.setOnClickListener(null);
    viewPrivacy = null;
    viewAccount.setOnClickListener(null);
    viewAccount = null;
    viewLogout.setOnClickListener(null);
    viewLogout = null;
    viewOpen.setOnClickListener(null);
    viewOpen = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
