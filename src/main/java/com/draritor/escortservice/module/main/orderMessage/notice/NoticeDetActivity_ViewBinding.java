/*
 * Butter Knife binding for NoticeDetActivity: the constructor finds the toolbar and the title,
 * content and time text views in the source view and stores them in the activity's fields. unbind
 * nulls all four fields and drops the activity reference. A missing or wrongly typed view makes
 * the constructor fail rather than leave a field null.
 */
package com.draritor.escortservice.module.main.orderMessage.notice;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draritor.escortservice.R;

public class NoticeDetActivity_ViewBinding implements Unbinder {
  private NoticeDetActivity target;

  @UiThread
  public NoticeDetActivity_ViewBinding(NoticeDetActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeDetActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.tvTime = null;
  }
}
