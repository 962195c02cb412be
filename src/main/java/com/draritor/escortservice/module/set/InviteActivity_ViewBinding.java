/*
 * Connects InviteActivity to its layout. The constructor looks up twelve views into the activity's
 * fields and sends taps on the rule, share and withdraw views to onBindClick through debouncing
 * listeners. unbind sets those twelve fields back to null, detaches the three listeners, and
 * throws if it is called a second time.
 */
package com.draritor.escortservice.module.set;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draritor.escortservice.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class InviteActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which is how a second unbind is detected.
   */
  private InviteActivity target;

  /**
   * These three views are kept only so that unbind can remove their click listeners.
   */
  private View tvRuleView;

  private View tvShareView;

  private View tvWithdrawView;

  @UiThread
  public InviteActivity_ViewBinding(final InviteActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with a message naming the field when the id is missing from the
    // layout or the view has another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", ImageView.class);
    target.ivJl = Utils.findRequiredViewAsType(source, R.id.iv_jl, "field 'ivJl'", ImageView.class);
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv2, "field 'iv2'", ImageView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    // One lookup serves both the tvRule field and its click wiring, so the error text names both.
    view = Utils.findRequiredView(source, R.id.tv_rule, "field 'tvRule' and method 'onBindClick'");
    target.tvRule = Utils.castView(view, R.id.tv_rule, "field 'tvRule'", TextView.class);
    tvRuleView = view;
    // The debouncing listener filters rapid repeat taps before passing the view on to onBindClick,
    // where its id picks the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    // The share view is bound the same way as the rule view: one lookup gives both the field and
    // the click source.
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onBindClick'");
    target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", TextView.class);
    tvShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    // The withdraw view follows the same pattern, so all three tappable views reach the same
    // onBindClick.
    view = Utils.findRequiredView(source, R.id.tv_withdraw, "field 'tvWithdraw' and method 'onBindClick'");
    target.tvWithdraw = Utils.castView(view, R.id.tv_withdraw, "field 'tvWithdraw'", TextView.class);
    tvWithdrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    target.rvRank = Utils.findRequiredViewAsType(source, R.id.rv_rank, "field 'rvRank'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteActivity target = this.target;
    // The target is read into a local variable before the field is cleared, so the activity's
    // fields can still be nulled after this point.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.iv1 = null;
    target.ivJl = null;
    target.iv2 = null;
    target.tvNum = null;
    target.tvMoney = null;
    target.tv1 = null;
    target.tvRule = null;
    target.tvShare = null;
    target.tvWithdraw = null;
    target.rvRank = null;
    target.smartRefresh = null;

    // Detaching the listeners drops their references to the activity along with the views.
    tvRuleView.setOnClickListener(null);
    tvRuleView = null;
    tvShareView.setOnClickListener(null);
    tvShareView = null;
    tvWithdrawView.setOnClickListener(null);
    tvWithdrawView = null;
  }
}
