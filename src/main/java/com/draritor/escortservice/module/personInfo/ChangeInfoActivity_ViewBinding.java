/*
 * Wires the views of ChangeInfoActivity's layout into the activity's fields and routes clicks on
 * five of them to its single onBindClick handler. The constructor looks up every view under the
 * given root and casts it to the field's type. For clickable views it also installs a debouncing
 * listener and keeps the view in a private field. unbind reverses this: it clears the activity's
 * fields, detaches the five listeners and drops the kept views, and it can succeed only once per
 * binding.
 */
package com.draritor.escortservice.module.personInfo;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draritor.escortservice.R;
import com.draritor.escortservice.view.MyGridView;

public class ChangeInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared at the start of unbind, so a non-null value means the
   * bindings are still live.
   */
  private ChangeInfoActivity target;

  /**
   * Kept only so unbind can remove this view's listener; the activity's own field for the same
   * view is cleared separately.
   */
  private View provinceView;

  private View cityView;

  private View organizationView;

  private View submitView;

  /**
   * tv_select is bound for its click alone, so this private field is the only reference the
   * binding holds to it.
   */
  private View selectView;

  /**
   * Must run on the UI thread with source as the inflated layout root. Each required lookup throws
   * if its id is absent or its view has a different type, and the quoted text names the field in
   * that message.
   */
  @UiThread
  public ChangeInfoActivity_ViewBinding(final ChangeInfoActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv9 = Utils.findRequiredViewAsType(source, R.id.tv9, "field 'tv9'", TextView.class);
    // One lookup serves both the field and the click binding, so the same View object is cast into
    // tvProvince and kept in provinceView for unbind.
    view = Utils.findRequiredView(source, R.id.tv_province, "field 'tvProvince' and method 'onBindClick'");
    target.tvProvince = Utils.castView(view, R.id.tv_province, "field 'tvProvince'", TextView.class);
    provinceView = view;
    // The debouncing listener drops a repeated click that arrives before the previous one has
    // finished dispatching. All five listeners call the same onBindClick, which must tell the
    // views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'tvCity' and method 'onBindClick'");
    target.tvCity = Utils.castView(view, R.id.tv_city, "field 'tvCity'", TextView.class);
    cityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_organization, "field 'tvOrganization' and method 'onBindClick'");
    target.tvOrganization = Utils.castView(view, R.id.tv_organization, "field 'tvOrganization'", TextView.class);
    organizationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindClick(v);
      }
    });
    target.llAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    target.tv14 = Utils.findRequiredViewAsType(source, R.id.tv14, "field 'tv14'", TextView.class);
    target.rvHospital = Utils.findRequiredViewAsType(source, R.id.rv_hospital, "field 'rvHospital'", RecyclerView.class);
    target.tv15 = Utils.findRequiredViewAsType(source, R.id.tv15, "field 'tv15'", TextView.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.tv16 = Utils.findRequiredViewAsType(source, R.id.tv16, "field 'tv16'", TextView.class);
    target.gvReport = Utils.findRequiredViewAsType(source, R.id.gv_report, "field 'gvReport'", MyGridView.class);
    target.tv12 = Utils.findRequiredViewAsType(source, R.id.tv12, "field 'tv12'", TextView.class);
    target.gvPhoto = Utils.findRequiredViewAsType(source, R.id.gv_photo, "field 'gvPhoto'", MyGridView.class);
    target.gvCertificate = Utils.findRequiredViewAsType(source, R.id.gv_certificate, "field 'gvCertificate'", MyGridView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onBindClick'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindClick(v);
      }
    });
    target.etPersonal = Utils.findRequiredViewAsType(source, R.id.et_personal, "field 'etPersonal'", EditText.class);
    target.clRoot = Utils.findRequiredViewAsType(source, R.id.cl_root, "field 'clRoot'", ConstraintLayout.class);
    // There is no castView step here because no activity field receives this view.
    view = Utils.findRequiredView(source, R.id.tv_select, "method 'onBindClick'");
    selectView = view;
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
    ChangeInfoActivity target = this.target;
    // A second unbind call fails here instead of touching views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding counts as released even if a later step throws.
    this.target = null;

    target.toolbar = null;
    target.tv9 = null;
    target.tvProvince = null;
    target.tvCity = null;
    target.tvOrganization = null;
    target.llAddress = null;
    target.tv14 = null;
    target.rvHospital = null;
    target.tv15 = null;
    target.etAddress = null;
    target.tv16 = null;
    target.gvReport = null;
    target.tv12 = null;
    target.gvPhoto = null;
    target.gvCertificate = null;
    target.tvSubmit = null;
    target.etPersonal = null;
    target.clRoot = null;

    // Removing the listeners lets the views drop the anonymous classes, which capture the activity
    // through target.
    provinceView.setOnClickListener(null);
    provinceView = null;
    cityView.setOnClickListener(null);
    cityView = null;
    organizationView.setOnClickListener(null);
    organizationView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    selectView.setOnClickListener(null);
    selectView = null;
  }
}
