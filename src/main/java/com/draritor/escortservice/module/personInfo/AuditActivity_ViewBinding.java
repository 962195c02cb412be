/*
 * Connects AuditActivity's annotated view fields to the views of an inflated layout and later
 * releases them. The constructor looks up each view by its resource id inside source and stores
 * it, cast to the field's declared type, into the activity. unbind sets the same fields back to
 * null and drops the activity reference. The constructor runs first, and unbind may succeed only
 * once afterwards.
 */
package com.draritor.escortservice.module.personInfo;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draritor.escortservice.R;
import com.draritor.escortservice.view.MyGridView;

public class AuditActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private AuditActivity target;

  @UiThread
  public AuditActivity_ViewBinding(AuditActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException quoting the given field description
    // if the id is missing from source or the view is not of the requested class. Every lookup
    // below follows the same rule, so the layout must contain all of these ids with matching view
    // types.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ivRz = Utils.findRequiredViewAsType(source, R.id.iv_rz, "field 'ivRz'", ImageView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.ivSfzZ = Utils.findRequiredViewAsType(source, R.id.iv_sfz_z, "field 'ivSfzZ'", ImageView.class);
    target.ivSfzF = Utils.findRequiredViewAsType(source, R.id.iv_sfz_f, "field 'ivSfzF'", ImageView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'tv4'", TextView.class);
    target.tv5 = Utils.findRequiredViewAsType(source, R.id.tv5, "field 'tv5'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tv6 = Utils.findRequiredViewAsType(source, R.id.tv6, "field 'tv6'", TextView.class);
    target.rbMan = Utils.findRequiredViewAsType(source, R.id.rb_man, "field 'rbMan'", RadioButton.class);
    target.rbWoman = Utils.findRequiredViewAsType(source, R.id.rb_woman, "field 'rbWoman'", RadioButton.class);
    target.tv7 = Utils.findRequiredViewAsType(source, R.id.tv7, "field 'tv7'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tv8 = Utils.findRequiredViewAsType(source, R.id.tv8, "field 'tv8'", TextView.class);
    target.tvIDCard = Utils.findRequiredViewAsType(source, R.id.tv_ID_card, "field 'tvIDCard'", TextView.class);
    target.tv9 = Utils.findRequiredViewAsType(source, R.id.tv9, "field 'tv9'", TextView.class);
    target.tvProvince = Utils.findRequiredViewAsType(source, R.id.tv_province, "field 'tvProvince'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.tvOrganization = Utils.findRequiredViewAsType(source, R.id.tv_organization, "field 'tvOrganization'", TextView.class);
    target.tv10 = Utils.findRequiredViewAsType(source, R.id.tv10, "field 'tv10'", TextView.class);
    target.rbYes = Utils.findRequiredViewAsType(source, R.id.rb_yes, "field 'rbYes'", RadioButton.class);
    target.rbNo = Utils.findRequiredViewAsType(source, R.id.rb_no, "field 'rbNo'", RadioButton.class);
    target.tv14 = Utils.findRequiredViewAsType(source, R.id.tv14, "field 'tv14'", TextView.class);
    // rvHospital must be a RecyclerView and the three grids below must be MyGridView instances, or
    // the lookup fails as described above.
    target.rvHospital = Utils.findRequiredViewAsType(source, R.id.rv_hospital, "field 'rvHospital'", RecyclerView.class);
    target.tv15 = Utils.findRequiredViewAsType(source, R.id.tv15, "field 'tv15'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tv16 = Utils.findRequiredViewAsType(source, R.id.tv16, "field 'tv16'", TextView.class);
    target.gvReport = Utils.findRequiredViewAsType(source, R.id.gv_report, "field 'gvReport'", MyGridView.class);
    target.gvCertificate = Utils.findRequiredViewAsType(source, R.id.gv_certificate, "field 'gvCertificate'", MyGridView.class);
    target.tv12 = Utils.findRequiredViewAsType(source, R.id.tv12, "field 'tv12'", TextView.class);
    target.gvPhoto = Utils.findRequiredViewAsType(source, R.id.gv_photo, "field 'gvPhoto'", MyGridView.class);
    // Once the constructor returns, every bound field in the activity refers to a view from
    // source.
    target.tvPersonal = Utils.findRequiredViewAsType(source, R.id.tv_personal, "field 'tvPersonal'", TextView.class);
  }

  /**
   * CallSuper requires any overriding subclass to call this method so the fields still get
   * cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the activity's fields can still be cleared after this.target is set to
    // null.
    AuditActivity target = this.target;
    // A second call finds target already null and fails loudly instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field drops the activity's references to the layout's views, so they can be
    // reclaimed even while the activity object is still referenced.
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
    target.tvName = null;
    target.tv6 = null;
    target.rbMan = null;
    target.rbWoman = null;
    target.tv7 = null;
    target.tvPhone = null;
    target.tv8 = null;
    target.tvIDCard = null;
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
    target.tvAddress = null;
    target.tv16 = null;
    target.gvReport = null;
    target.gvCertificate = null;
    target.tv12 = null;
    target.gvPhoto = null;
    // From here on every one of these fields is null, so the activity must not use them until a
    // new binding is created.
    target.tvPersonal = null;
  }
}
