/*
 * Connects HomeFragment's view fields to views found by id in the inflated layout and routes taps
 * on the head image, name, stop button and set-time text to onBindClick. The constructor fills
 * each field and attaches listeners, and unbind clears the fields and detaches the listeners in
 * reverse.
 */
package com.draritor.escortservice.module.main.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draritor.escortservice.R;
import com.draritor.escortservice.view.PagerSlidingTabStrip;
import com.draritor.escortservice.view.ScaleImageView;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private HomeFragment target;

  /**
   * The four clickable views are kept so unbind can detach their listeners.
   */
  private View viewIvHead;

  private View viewTvName;

  private View viewTvStop;

  private View viewTvSetTime;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, using this description, if the layout lacks the id.
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onBindClick'");
    target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", ImageView.class);
    viewIvHead = view;
    // ButterKnife's debouncing listener forwards the tap to onBindClick, where the view id picks
    // the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'onBindClick'");
    target.tvName = Utils.castView(view, R.id.tv_name, "field 'tvName'", TextView.class);
    viewTvName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    // Views without click handling are found and cast in one step.
    target.ivState = Utils.findRequiredViewAsType(source, R.id.iv_state, "field 'ivState'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_stop, "field 'tvStop' and method 'onBindClick'");
    target.tvStop = Utils.castView(view, R.id.tv_stop, "field 'tvStop'", TextView.class);
    viewTvStop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_set_time, "field 'tvSetTime' and method 'onBindClick'");
    target.tvSetTime = Utils.castView(view, R.id.tv_set_time, "field 'tvSetTime'", TextView.class);
    viewTvSetTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    target.llTime = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'llTime'", LinearLayout.class);
    target.homeTab = Utils.findRequiredViewAsType(source, R.id.home_tab, "field 'homeTab'", PagerSlidingTabStrip.class);
    target.homePager = Utils.findRequiredViewAsType(source, R.id.home_pager, "field 'homePager'", ViewPager.class);
    target.clTop = Utils.findRequiredViewAsType(source, R.id.cl_top, "field 'clTop'", ConstraintLayout.class);
    target.ivNotification = Utils.findRequiredViewAsType(source, R.id.iv_notification, "field 'ivNotification'", ScaleImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets refreshUserState detect the unbound state through its tvName null
    // check.
    target.ivHead = null;
    target.tvName = null;
    target.ivState = null;
    target.tvStop = null;
    target.llTop = null;
    target.tvHint = null;
    target.tvSetTime = null;
    target.llTime = null;
    target.homeTab = null;
    target.homePager = null;
    target.clTop = null;
    target.ivNotification = null;

    // Listeners are removed so the views no longer call back into the fragment.
    viewIvHead.setOnClickListener(null);
    viewIvHead = null;
    viewTvName.setOnClickListener(null);
    viewTvName = null;
    viewTvStop.setOnClickListener(null);
    viewTvStop = null;
    viewTvSetTime.setOnClickListener(null);
    viewTvSetTime = null;
  }
}
