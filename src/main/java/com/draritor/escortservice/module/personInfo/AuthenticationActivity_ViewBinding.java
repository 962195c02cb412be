/*
 * Binds the views of an AuthenticationActivity layout to that activity's fields and sends clicks
 * on twelve of those views to its onBindClick method, then undoes both on request. The constructor
 * looks up each view by id under the source view and assigns it to the matching target field. For
 * each clickable view it also keeps a private reference, so the listener can be removed later.
 * unbind is valid once per binding: it drops the target reference first, then nulls the activity's
 * fields and detaches each listener the constructor installed.
 */
package com.draritor.escortservice.module.personInfo;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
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

/**
 * Holds the state needed to reverse one binding: the activity it wrote into and the clickable
 * views whose listeners it attached.
 */
public class AuthenticationActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind call; unbind checks for null to detect a
   * second call.
   */
  private AuthenticationActivity target;

  /**
   * Each view field here keeps the clicked view itself, not the activity's field, so unbind can
   * detach the listener even after the activity's fields are nulled.
   */
  private View viewIvHead;

  private View viewIvSfzZ;

  private View viewIvSfzF;

  private View viewRbMan;

  private View viewRbWoman;

  private View viewTvProvince;

  private View viewTvCity;

  private View viewTvOrganization;

  private View viewRbYes;

  private View viewRbNo;

  private View viewTvSubmit;

  private View viewTvSelect;

  /**
   * Must run on the UI thread. Every lookup is required, so a layout missing any of these ids, or
   * holding one with an incompatible type, fails here with an exception naming the field or method
   * in the description string.
   */
  @UiThread
  public AuthenticationActivity_ViewBinding(final AuthenticationActivity target, View source) {
    this.target = target;

    // Reused for each clickable view so one found view serves the field cast, the saved reference
    // and the listener.
    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ivRz = Utils.findRequiredViewAsType(source, R.id.iv_rz, "field 'ivRz'", ImageView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    // A clickable view is looked up once as a plain View and then cast, because the same instance
    // must also be stored for listener removal; the description covers both the field and the
    // method for error messages.
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onBindClick'");
    target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", ImageView.class);
    viewIvHead = view;
    // The debouncing listener suppresses repeated clicks that arrive before it re-enables itself,
    // so a fast double tap reaches onBindClick once. All twelve listeners call the same method, so
    // onBindClick has to branch on the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindClick(v);
      }
    });
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    // Same find, cast, store and listen sequence as the view above; each clickable view below
    // repeats it.
    view = Utils.findRequiredView(source, R.id.iv_sfz_z, "field 'ivSfzZ' and method 'onBindClick'");
    target.ivSfzZ = Utils.castView(view, R.id.iv_sfz_z, "field 'ivSfzZ'", ImageView.class);
    viewIvSfzZ = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sfz_f, "field 'ivSfzF' and method 'onBindClick'");
    target.ivSfzF = Utils.castView(view, R.id.iv_sfz_f, "field 'ivSfzF'", ImageView.class);
    viewIvSfzF = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindClick(v);
      }
    });
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'tv4'", TextView.class);
    target.tv5 = Utils.findRequiredViewAsType(source, R.id.tv5, "field 'tv5'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.tv6 = Utils.findRequiredViewAsType(source, R.id.tv6, "field 'tv6'", TextView.class);
    // The radio buttons in a group are also wired to onBindClick, so a selection change made by
    // tapping reaches the activity as a click on the chosen button.
    view = Utils.findRequiredView(source, R.id.rb_man, "field 'rbMan' and method 'onBindClick'");
    target.rbMan = Utils.castView(view, R.id.rb_man, "field 'rbMan'", RadioButton.class);
    viewRbMan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_woman, "field 'rbWoman' and method 'onBindClick'");
    target.rbWoman = Utils.castView(view, R.id.rb_woman, "field 'rbWoman'", RadioButton.class);
    viewRbWoman = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindClick(v);
      }
    });
    target.tv7 = Utils.findRequiredViewAsType(source, R.id.tv7, "field 'tv7'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.tv8 = Utils.findRequiredViewAsType(source, R.id.tv8, "field 'tv8'", TextView.class);
    target.etIDCard = Utils.findRequiredViewAsType(source, R.id.et_ID_card, "field 'etIDCard'", EditText.class);
    target.tv9 = Utils.findRequiredViewAsType(source, R.id.tv9, "field 'tv9'", TextView.class);
    // Views such as this one are text labels that open a selection when tapped; their click goes
    // to the same handler as the submit and photo views.
    view = Utils.findRequiredView(source, R.id.tv_province, "field 'tvProvince' and method 'onBindClick'");
    target.tvProvince = Utils.castView(view, R.id.tv_province, "field 'tvProvince'", TextView.class);
    viewTvProvince = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'tvCity' and method 'onBindClick'");
    target.tvCity = Utils.castView(view, R.id.tv_city, "field 'tvCity'", TextView.class);
    viewTvCity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_organization, "field 'tvOrganization' and method 'onBindClick'");
    target.tvOrganization = Utils.castView(view, R.id.tv_organization, "field 'tvOrganization'", TextView.class);
    viewTvOrganization = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindClick(v);
      }
    });
    target.tv10 = Utils.findRequiredViewAsType(source, R.id.tv10, "field 'tv10'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rb_yes, "field 'rbYes' and method 'onBindClick'");
    target.rbYes = Utils.castView(view, R.id.rb_yes, "field 'rbYes'", RadioButton.class);
    viewRbYes = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_no, "field 'rbNo' and method 'onBindClick'");
    target.rbNo = Utils.castView(view, R.id.rb_no, "field 'rbNo'", RadioButton.class);
    viewRbNo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindClick(v);
      }
    });
    target.tv14 = Utils.findRequiredViewAsType(source, R.id.tv14, "field 'tv14'", TextView.class);
    // Looked up only as fields with no listener attached; any click handling for items in this
    // list or the grids below happens in the activity or adapters, not in this binding.
    target.rvHospital = Utils.findRequiredViewAsType(source, R.id.rv_hospital, "field 'rvHospital'", RecyclerView.class);
    target.tv15 = Utils.findRequiredViewAsType(source, R.id.tv15, "field 'tv15'", TextView.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.tv16 = Utils.findRequiredViewAsType(source, R.id.tv16, "field 'tv16'", TextView.class);
    target.gvReport = Utils.findRequiredViewAsType(source, R.id.gv_report, "field 'gvReport'", MyGridView.class);
    target.gvCertificate = Utils.findRequiredViewAsType(source, R.id.gv_certificate, "field 'gvCertificate'", MyGridView.class);
    target.tv12 = Utils.findRequiredViewAsType(source, R.id.tv12, "field 'tv12'", TextView.class);
    target.gvPhoto = Utils.findRequiredViewAsType(source, R.id.gv_photo, "field 'gvPhoto'", MyGridView.class);
    target.etPersonal = Utils.findRequiredViewAsType(source, R.id.et_personal, "field 'etPersonal'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onBindClick'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    viewTvSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindClick(v);
      }
    });
    target.clRoot = Utils.findRequiredViewAsType(source, R.id.cl_root, "field 'clRoot'", ConstraintLayout.class);
    // Only a listener is attached here: the activity has no field for this view, so unbind has no
    // field to null for it and only clears its listener.
    view = Utils.findRequiredView(source, R.id.tv_select, "method 'onBindClick'");
    viewTvSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindClick(v);
      }
    });
  }

  /**
   * Subclasses overriding this must call the super implementation, or the fields and listeners
   * below stay attached.
   */
  @Override
  @CallSuper
  public void unbind() {
    AuthenticationActivity target = this.target;
    // A second call finds the target already null and throws instead of clearing views that no
    // longer belong to a live binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the views are released, so even if a later step throws, another unbind call
    // is rejected rather than repeating partial work.
    this.target = null;

    // Nulling the activity's fields lets the views and their hierarchy be collected while the
    // activity object itself may still be referenced; any activity code that reads these fields
    // after unbind will see null.
    target.toolbar = null;
    target.ivRz = null;
    target.tv1 = null;
    target.ivHead = null;
    target.tv2 = null;
    target.ivSfzZ = null;
    target.ivSfzF = null;
    target.tv3 = null;
    target.tv4 = null;
    target.tv5 = null;
    target.etName = null;
    target.tv6 = null;
    target.rbMan = null;
    target.rbWoman = null;
    target.tv7 = null;
    target.etPhone = null;
    target.tv8 = null;
    target.etIDCard = null;
    target.tv9 = null;
    target.tvProvince = null;
    target.tvCity = null;
    target.tvOrganization = null;
    target.tv10 = null;
    target.rbYes = null;
    target.rbNo = null;
    target.tv14 = null;
    target.rvHospital = null;
    target.tv15 = null;
    target.etAddress = null;
    target.tv16 = null;
    target.gvReport = null;
    target.gvCertificate = null;
    target.tv12 = null;
    target.gvPhoto = null;
    target.etPersonal = null;
    target.tvSubmit = null;
    target.clRoot = null;

    // Listeners are removed through the saved references, since the activity's fields were nulled
    // just above; each anonymous listener holds the target, so leaving it attached would keep the
    // activity reachable from the view.
    viewIvHead.setOnClickListener(null);
    viewIvHead = null;
    viewIvSfzZ.setOnClickListener(null);
    viewIvSfzZ = null;
    viewIvSfzF.setOnClickListener(null);
    viewIvSfzF = null;
    viewRbMan.setOnClickListener(null);
    viewRbMan = null;
    viewRbWoman.setOnClickListener(null);
    viewRbWoman = null;
    viewTvProvince.setOnClickListener(null);
    viewTvProvince = null;
    viewTvCity.setOnClickListener(null);
    viewTvCity = null;
    viewTvOrganization.setOnClickListener(null);
    viewTvOrganization = null;
    viewRbYes.setOnClickListener(null);
    viewRbYes = null;
    viewRbNo.setOnClickListener(null);
    viewRbNo = null;
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
    // This view has no activity field, so its saved reference is the only way to reach it here.
    viewTvSelect.setOnClickListener(null);
    viewTvSelect = null;
  }
}
