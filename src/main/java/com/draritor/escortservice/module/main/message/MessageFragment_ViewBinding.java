/*
 * Binds MessageFragment's toolbar and view pager fields to views looked up in a source view, and
 * nulls them again in unbind. findRequiredViewAsType throws if an id is missing or the view has
 * another type.
 */
package com.draritor.escortservice.module.main.message;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draritor.escortservice.R;

public class MessageFragment_ViewBinding implements Unbinder {
  private MessageFragment target;

  @UiThread
  public MessageFragment_ViewBinding(MessageFragment target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mainViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mainViewPager'", ViewPager2.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageFragment target = this.target;
    // unbind works once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mainViewPager = null;
  }
}
