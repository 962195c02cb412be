/*
 * Connects PersonActivity's fields to the views in its layout and sends clicks on the head image,
 * phone, verification and change-info views to onBindClick. The constructor looks up each required
 * view under the root and keeps the four clickable ones, so unbind can later detach their
 * listeners. unbind clears the activity's fields and can succeed only once.
 */
package com.draritor.escortservice.module.personInfo;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draritor.escortservice.R;

public class PersonActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while the bindings are live; unbind sets it to null and uses that to refuse a second
   * call.
   */
  private PersonActivity target;

  /**
   * Held alongside target.ivHead because unbind clears the activity's field before it removes this
   * listener.
   */
  private View headView;

  private View phoneView;

  private View attestationView;

  private View changeInfoView;

  /**
   * Each lookup throws when its id is missing or its view is not of the expected type, so the
   * layout must contain all eight ids.
   */
  @UiThread
  public PersonActivity_ViewBinding(final PersonActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onBindClick'");
    target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", ImageView.class);
    headView = view;
    // A tap that arrives while the previous one is still being dispatched is dropped, so a quick
    // double tap on the head image calls onBindClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindClick(v);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tvPhone' and method 'onBindClick'");
    target.tvPhone = Utils.castView(view, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    phoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_attestation, "field 'tvAttestation' and method 'onBindClick'");
    target.tvAttestation = Utils.castView(view, R.id.tv_attestation, "field 'tvAttestation'", TextView.class);
    attestationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change_info, "field 'tvChangeInfo' and method 'onBindClick'");
    target.tvChangeInfo = Utils.castView(view, R.id.tv_change_info, "field 'tvChangeInfo'", TextView.class);
    changeInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindClick(v);
      }
    });
    target.rlChange = Utils.findRequiredViewAsType(source, R.id.rl_change, "field 'rlChange'", RelativeLayout.class);
    // llRoot has no click of its own; it is bound because the head click passes it to the
    // permission prompt.
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.ivHead = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvAttestation = null;
    target.tvChangeInfo = null;
    target.rlChange = null;
    target.llRoot = null;

    // Detaching the listeners lets the views drop the anonymous classes, which capture the
    // activity.
    headView.setOnClickListener(null);
    headView = null;
    phoneView.setOnClickListener(null);
    phoneView = null;
    attestationView.setOnClickListener(null);
    attestationView = null;
    changeInfoView.setOnClickListener(null);
    changeInfoView = null;
  }
}
