/*
 * Fills the seven view fields of WithdrawSucceedActivity by id from source and nulls them again on
 * unbind. It throws IllegalStateException at once if any id is missing or bound to a view of
 * another type. There are no click handlers, so unbind has no listeners to remove.
 */
package com.draritor.escortservice.module.wallet;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draritor.escortservice.R;

public class WithdrawSucceedActivity_ViewBinding implements Unbinder {
  private WithdrawSucceedActivity target;

  @UiThread
  public WithdrawSucceedActivity_ViewBinding(WithdrawSucceedActivity target, View source) {
    this.target = target;

    // Each lookup searches source, so the views must already exist in that tree when this
    // constructor runs.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvWay = Utils.findRequiredViewAsType(source, R.id.tv_way, "field 'tvWay'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvNo = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tvNo'", TextView.class);
    target.tvServiceCharge = Utils.findRequiredViewAsType(source, R.id.tv_service_charge, "field 'tvServiceCharge'", TextView.class);
    target.tvPracticalMoney = Utils.findRequiredViewAsType(source, R.id.tv_practical_money, "field 'tvPracticalMoney'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawSucceedActivity target = this.target;
    // Only the first unbind proceeds; later calls throw because target has already been set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvWay = null;
    target.tvMoney = null;
    target.tvNo = null;
    target.tvServiceCharge = null;
    target.tvPracticalMoney = null;
    target.tvContent = null;
  }
}
