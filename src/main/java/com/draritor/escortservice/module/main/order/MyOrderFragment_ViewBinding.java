/*
 * Binds MyOrderFragment's four ButterKnife fields from the inflated layout and clears them on
 * unbind; no click listeners are attached, so there is nothing else to release.
 */
package com.draritor.escortservice.module.main.order;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draritor.escortservice.R;
import com.draritor.escortservice.view.PagerSlidingTabStrip;

public class MyOrderFragment_ViewBinding implements Unbinder {
  private MyOrderFragment target;

  /**
   * Must run on the main thread. Each lookup throws, naming the quoted field, when its id is
   * missing from source or belongs to a different view class.
   */
  @UiThread
  public MyOrderFragment_ViewBinding(MyOrderFragment target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.orderTab = Utils.findRequiredViewAsType(source, R.id.order_tab, "field 'orderTab'", PagerSlidingTabStrip.class);
    target.orderPager = Utils.findRequiredViewAsType(source, R.id.order_pager, "field 'orderPager'", ViewPager.class);
    target.clRoot = Utils.findRequiredViewAsType(source, R.id.cl_root, "field 'clRoot'", ConstraintLayout.class);
  }

  /**
   * Nulls this.target first, so a second call fails the null check. It then clears the fragment's
   * fields so the fragment holds no views once its view is gone.
   */
  @Override
  @CallSuper
  public void unbind() {
    MyOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.orderTab = null;
    target.orderPager = null;
    target.clRoot = null;
  }
}
