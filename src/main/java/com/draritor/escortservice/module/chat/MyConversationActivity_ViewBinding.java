/*
 * Connects MyConversationActivity's annotated fields to views found by id in source, and sends
 * clicks on tv_right to onBindClick. Each lookup is required, so a missing id or a view of the
 * wrong class fails in the constructor with a message naming the field. unbind reverses this: it
 * nulls the same fields and removes the click listener, and it can run only once.
 */
package com.draritor.escortservice.module.chat;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draritor.escortservice.R;

public class MyConversationActivity_ViewBinding implements Unbinder {
  private MyConversationActivity target;

  /**
   * Kept only so unbind can detach the click listener, because the activity holds no field for
   * tv_right.
   */
  private View tvRightView;

  @UiThread
  public MyConversationActivity_ViewBinding(final MyConversationActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageButton.class);
    target.tvUnableToChat = Utils.findRequiredViewAsType(source, R.id.tv_unable_to_chat, "field 'tvUnableToChat'", TextView.class);
    target.tvKeep = Utils.findRequiredViewAsType(source, R.id.tv_keep, "field 'tvKeep'", TextView.class);
    // Looked up as a plain View because only its click is bound.
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'onBindClick'");
    tvRightView = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a fast double tap opens one report dialog rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBindClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyConversationActivity target = this.target;
    // target doubles as the bound flag: it is cleared before the fields, so a second unbind throws
    // here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.container = null;
    target.ivBack = null;
    target.ivRight = null;
    target.tvUnableToChat = null;
    target.tvKeep = null;

    tvRightView.setOnClickListener(null);
    tvRightView = null;
  }
}
