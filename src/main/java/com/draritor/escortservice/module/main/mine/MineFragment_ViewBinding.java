/*
 * Binds MineFragment's views for ButterKnife. The constructor looks up each required view by id
 * inside the inflated source layout, stores 21 of them in the fragment's fields, and wires every
 * clickable one to the fragment's single onBindClick handler through a debounced listener. Each
 * clickable view is also kept in this object's own fields so that unbind can later detach its
 * listener. The constructor must run before the fragment reads any bound field. unbind nulls every
 * field the constructor set and may be called only once; a second call throws.
 */
package com.draritor.escortservice.module.main.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draritor.escortservice.R;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value here is what marks the binding as
   * already cleared.
   */
  private MineFragment target;

  /**
   * These 18 fields hold each view that gets a click listener, so unbind can call
   * setOnClickListener(null) on it. The fragment's fields would not be enough, because four of
   * these views (certificate, invite, message and authentication) are never stored on the
   * fragment.
   */
  private View viewTvName;

  private View viewIvCompile;

  private View viewTvReceiveState;

  private View viewClTime;

  private View viewTvOrderStatistics;

  private View viewTvOrderToday;

  private View viewTvOrderMonth;

  private View viewTvOrderAll;

  private View viewTvWallet;

  private View viewTvEvaluate;

  private View viewTvSet;

  private View viewTvRule;

  private View viewTvFeedback;

  private View viewTvService;

  private View viewTvCertificate;

  private View viewTvInvite;

  private View viewTvMessage;

  private View viewTvAuthentication;

  /**
   * Must run on the main thread. findRequiredView throws an exception naming the quoted field or
   * method when the id is absent from source, and castView throws when the view is not the
   * expected class. A layout change that drops or retypes any of these ids therefore fails here,
   * at binding time, rather than later through a null or wrongly typed field.
   */
  @UiThread
  public MineFragment_ViewBinding(MineFragment target, View source) {
    this.target = target;

    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    // Reused for every view that needs both a field and a listener, or only a listener.
    View view;
    // The view is looked up once and used for both the field and the listener, so the description
    // names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'onBindClick'");
    target.tvName = Utils.castView(view, R.id.tv_name, "field 'tvName'", TextView.class);
    viewTvName = view;
    // Every listener calls the same target.onBindClick, so the fragment has to tell clicks apart
    // by the view passed in. The debouncing base class filters repeat clicks that arrive before
    // the main thread has handled the previous one, so a fast double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Calls through the captured constructor parameter, not this.target. Nulling this.target
        // in unbind therefore does not stop these listeners; only removing them from the views
        // does.
        target.onBindClick(v);
      }
    });
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_compile, "field 'ivCompile' and method 'onBindClick'");
    target.ivCompile = Utils.castView(view, R.id.iv_compile, "field 'ivCompile'", ImageView.class);
    viewIvCompile = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindClick(v);
      }
    });
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_receive_state, "field 'tvReceiveState' and method 'onBindClick'");
    target.tvReceiveState = Utils.castView(view, R.id.tv_receive_state, "field 'tvReceiveState'", TextView.class);
    viewTvReceiveState = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindClick(v);
      }
    });
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cl_time, "field 'clTime' and method 'onBindClick'");
    target.clTime = Utils.castView(view, R.id.cl_time, "field 'clTime'", ConstraintLayout.class);
    viewClTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_statistics, "field 'tvOrderStatistics' and method 'onBindClick'");
    target.tvOrderStatistics = Utils.castView(view, R.id.tv_order_statistics, "field 'tvOrderStatistics'", TextView.class);
    viewTvOrderStatistics = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_today, "field 'tvOrderToday' and method 'onBindClick'");
    target.tvOrderToday = Utils.castView(view, R.id.tv_order_today, "field 'tvOrderToday'", TextView.class);
    viewTvOrderToday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_month, "field 'tvOrderMonth' and method 'onBindClick'");
    target.tvOrderMonth = Utils.castView(view, R.id.tv_order_month, "field 'tvOrderMonth'", TextView.class);
    viewTvOrderMonth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_all, "field 'tvOrderAll' and method 'onBindClick'");
    target.tvOrderAll = Utils.castView(view, R.id.tv_order_all, "field 'tvOrderAll'", TextView.class);
    viewTvOrderAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindClick(v);
      }
    });
    target.clOrderNum = Utils.findRequiredViewAsType(source, R.id.cl_order_num, "field 'clOrderNum'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_wallet, "field 'tvWallet' and method 'onBindClick'");
    target.tvWallet = Utils.castView(view, R.id.tv_wallet, "field 'tvWallet'", TextView.class);
    viewTvWallet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_evaluate, "field 'tvEvaluate' and method 'onBindClick'");
    target.tvEvaluate = Utils.castView(view, R.id.tv_evaluate, "field 'tvEvaluate'", TextView.class);
    viewTvEvaluate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_set, "field 'tvSet' and method 'onBindClick'");
    target.tvSet = Utils.castView(view, R.id.tv_set, "field 'tvSet'", TextView.class);
    viewTvSet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rule, "field 'tvRule' and method 'onBindClick'");
    target.tvRule = Utils.castView(view, R.id.tv_rule, "field 'tvRule'", TextView.class);
    viewTvRule = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_feedback, "field 'tvFeedback' and method 'onBindClick'");
    target.tvFeedback = Utils.castView(view, R.id.tv_feedback, "field 'tvFeedback'", TextView.class);
    viewTvFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_service, "field 'tvService' and method 'onBindClick'");
    target.tvService = Utils.castView(view, R.id.tv_service, "field 'tvService'", TextView.class);
    viewTvService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindClick(v);
      }
    });
    // toolbar and clRoot are bound as fields only, like ivHead, tvScore, tvState, tvTime and
    // clOrderNum, and get no listener.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.clRoot = Utils.findRequiredViewAsType(source, R.id.cl_root, "field 'clRoot'", ConstraintLayout.class);
    // From here on the views are bound for clicks only. The fragment has no field for them, so the
    // description names just the method.
    view = Utils.findRequiredView(source, R.id.tv_certificate, "method 'onBindClick'");
    viewTvCertificate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_invite, "method 'onBindClick'");
    viewTvInvite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_message, "method 'onBindClick'");
    viewTvMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_authentication, "method 'onBindClick'");
    viewTvAuthentication = view;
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
    // Clearing this.target before anything else means a repeated unbind call hits the null check
    // and throws instead of touching the fragment again.
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every fragment field the constructor set, so the fragment does not keep the old view
    // hierarchy alive after its view is destroyed. Any fragment code that reads these fields after
    // unbind gets null.
    target.ivHead = null;
    target.tvName = null;
    target.tvScore = null;
    target.ivCompile = null;
    target.tvState = null;
    target.tvReceiveState = null;
    target.tvTime = null;
    target.clTime = null;
    target.tvOrderStatistics = null;
    target.tvOrderToday = null;
    target.tvOrderMonth = null;
    target.tvOrderAll = null;
    target.clOrderNum = null;
    target.tvWallet = null;
    target.tvEvaluate = null;
    target.tvSet = null;
    target.tvRule = null;
    target.tvFeedback = null;
    target.tvService = null;
    target.toolbar = null;
    target.clRoot = null;

    // Removing the listeners releases the anonymous listeners, which hold the fragment. Each of
    // these fields is non-null at this point: the constructor either set all of them or threw, and
    // a repeated unbind stops at the check above.
    viewTvName.setOnClickListener(null);
    viewTvName = null;
    viewIvCompile.setOnClickListener(null);
    viewIvCompile = null;
    viewTvReceiveState.setOnClickListener(null);
    viewTvReceiveState = null;
    viewClTime.setOnClickListener(null);
    viewClTime = null;
    viewTvOrderStatistics.setOnClickListener(null);
    viewTvOrderStatistics = null;
    viewTvOrderToday.setOnClickListener(null);
    viewTvOrderToday = null;
    viewTvOrderMonth.setOnClickListener(null);
    viewTvOrderMonth = null;
    viewTvOrderAll.setOnClickListener(null);
    viewTvOrderAll = null;
    viewTvWallet.setOnClickListener(null);
    viewTvWallet = null;
    viewTvEvaluate.setOnClickListener(null);
    viewTvEvaluate = null;
    viewTvSet.setOnClickListener(null);
    viewTvSet = null;
    viewTvRule.setOnClickListener(null);
    viewTvRule = null;
    viewTvFeedback.setOnClickListener(null);
    viewTvFeedback = null;
    viewTvService.setOnClickListener(null);
    viewTvService = null;
    viewTvCertificate.setOnClickListener(null);
    viewTvCertificate = null;
    viewTvInvite.setOnClickListener(null);
    viewTvInvite = null;
    viewTvMessage.setOnClickListener(null);
    viewTvMessage = null;
    viewTvAuthentication.setOnClickListener(null);
    viewTvAuthentication = null;
  }
}
