/*
 * Wires ServiceTimeActivity's views when constructed with the activity's root view, and undoes the
 * wiring in unbind. Each required view is looked up by id and cast to the type of its activity
 * field. The description strings name the field or method involved, for the failure message when a
 * view is missing or has the wrong type. The four clickable views are also kept in private fields,
 * so unbind can remove their listeners after the activity's fields are nulled.
 */
package com.draritor.escortservice.module.personInfo;

import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draritor.escortservice.R;
import com.github.gzuliyujiang.wheelview.widget.WheelView;

/**
 * Binds ServiceTimeActivity's toolbar, four time wheels and three work-type radio buttons. Taps on
 * tv_right (保存) and on the radio buttons go to onBindClick.
 */
public class ServiceTimeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind uses null here to detect a second call.
   */
  private ServiceTimeActivity target;

  private View viewRight;

  private View viewOne;

  private View viewTwo;

  private View viewThree;

  /**
   * Must run on the UI thread, before the activity reads any bound field.
   */
  @UiThread
  public ServiceTimeActivity_ViewBinding(final ServiceTimeActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.wheel1 = Utils.findRequiredViewAsType(source, R.id.wheel1, "field 'wheel1'", WheelView.class);
    target.wheel2 = Utils.findRequiredViewAsType(source, R.id.wheel2, "field 'wheel2'", WheelView.class);
    target.wheel3 = Utils.findRequiredViewAsType(source, R.id.wheel3, "field 'wheel3'", WheelView.class);
    target.wheel4 = Utils.findRequiredViewAsType(source, R.id.wheel4, "field 'wheel4'", WheelView.class);
    // tv_right has no field on the activity; the view is kept so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'onBindClick'");
    viewRight = view;
    // The debouncing listener ignores a second tap arriving right after the first, so a quick
    // double tap on save runs onBindClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindClick(v);
      }
    });
    // Each radio button is both stored on the activity and routed to onBindClick. The handler
    // receives the clicked view, so one method serves all four views.
    view = Utils.findRequiredView(source, R.id.rb_one, "field 'rbOne' and method 'onBindClick'");
    target.rbOne = Utils.castView(view, R.id.rb_one, "field 'rbOne'", RadioButton.class);
    viewOne = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_two, "field 'rbTwo' and method 'onBindClick'");
    target.rbTwo = Utils.castView(view, R.id.rb_two, "field 'rbTwo'", RadioButton.class);
    viewTwo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_three, "field 'rbThree' and method 'onBindClick'");
    target.rbThree = Utils.castView(view, R.id.rb_three, "field 'rbThree'", RadioButton.class);
    viewThree = view;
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
    ServiceTimeActivity target = this.target;
    // A second unbind throws instead of repeating the cleanup on nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity holds no views after unbinding.
    target.toolbar = null;
    target.wheel1 = null;
    target.wheel2 = null;
    target.wheel3 = null;
    target.wheel4 = null;
    target.rbOne = null;
    target.rbTwo = null;
    target.rbThree = null;

    // Each anonymous listener captures the activity. Removing the listeners breaks the link from
    // the views back to it.
    viewRight.setOnClickListener(null);
    viewRight = null;
    viewOne.setOnClickListener(null);
    viewOne = null;
    viewTwo.setOnClickListener(null);
    viewTwo = null;
    viewThree.setOnClickListener(null);
    viewThree = null;
  }
}
