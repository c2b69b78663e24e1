/*
 * Binds SplashFragment's advertising image, skip layout and countdown text, and sends taps on the
 * image and on the skip layout to the fragment's onClick with the tapped view. The two clickable
 * views are also kept as plain View fields, so unbind can detach their listeners after clearing
 * the fragment's fields.
 */
package com.melsalix.qudaoge.composition.main.splashfragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melsalix.qudaoge.R;

/**
 * Looks up the splash screen's views and attaches its click handlers. unbind() reverses both.
 */
public class SplashFragment_ViewBinding implements Unbinder {
  private SplashFragment target;

  private View ivAdvertisingView;

  private View layoutSkipView;

  @UiThread
  public SplashFragment_ViewBinding(SplashFragment target) {
    // With no root view given, binding starts from the window's decor view, so all three ids are
    // looked up across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashFragment_ViewBinding(final SplashFragment target, View source) {
    this.target = target;

    View view;
    // The view is fetched untyped first, so the same reference can be cast into the field and also
    // receive the listener.
    view = Utils.findRequiredView(source, R.id.iv_advertising, "field 'ivAdvertising' and method 'onClick'");
    target.ivAdvertising = Utils.castView(view, R.id.iv_advertising, "field 'ivAdvertising'", SimpleDraweeView.class);
    ivAdvertisingView = view;
    // DebouncingOnClickListener drops a repeat tap that arrives before the previous one is
    // handled; both views call the same onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_skip, "field 'layoutSkip' and method 'onClick'");
    target.layoutSkip = Utils.castView(view, R.id.layout_skip, "field 'layoutSkip'", LinearLayout.class);
    layoutSkipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSecond = Utils.findRequiredViewAsType(source, R.id.tv_second, "field 'tvSecond'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashFragment target = this.target;
    // Nulling target before anything else makes a second call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAdvertising = null;
    target.layoutSkip = null;
    target.tvSecond = null;

    // Removing the listeners releases the anonymous objects that hold the final target, so the
    // views no longer keep the fragment reachable.
    ivAdvertisingView.setOnClickListener(null);
    ivAdvertisingView = null;
    layoutSkipView.setOnClickListener(null);
    layoutSkipView = null;
  }
}
