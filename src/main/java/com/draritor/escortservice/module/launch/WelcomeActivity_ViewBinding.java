/*
 * Assigns WelcomeActivity's pager and go-home fields from the inflated layout and clears them on
 * unbind. No click handlers are attached here, because the activity sets its own listener on the
 * go-home button.
 */
package com.draritor.escortservice.module.launch;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draritor.escortservice.R;

public class WelcomeActivity_ViewBinding implements Unbinder {
  private WelcomeActivity target;

  @UiThread
  public WelcomeActivity_ViewBinding(WelcomeActivity target, View source) {
    this.target = target;

    target.inViewpager = Utils.findRequiredViewAsType(source, R.id.in_viewpager, "field 'inViewpager'", ViewPager.class);
    target.tvGohome = Utils.findRequiredViewAsType(source, R.id.tv_gohome, "field 'tvGohome'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WelcomeActivity target = this.target;
    // Throws on a second unbind, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inViewpager = null;
    target.tvGohome = null;
  }
}
