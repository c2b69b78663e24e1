/*
 * Wires BandFragment's views and click handler to its layout and undoes that on unbind. The
 * one-argument constructor looks views up from the window's decor view. The two-argument
 * constructor finds the tab layout, pager and back button, failing if any is missing, and routes
 * back-button clicks through a debouncing listener to detials_title_back. unbind clears the fields
 * and listener once.
 */
package com.melsalix.qudaoge.composition.main.bandfragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.melsalix.qudaoge.R;

public class BandFragment_ViewBinding implements Unbinder {
  private BandFragment target;

  private View detialsTitleBackView;

  @UiThread
  public BandFragment_ViewBinding(BandFragment target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BandFragment_ViewBinding(final BandFragment target, View source) {
    this.target = target;

    View view;
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager1, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.blist_title_back, "method 'detials_title_back'");
    detialsTitleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.detials_title_back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BandFragment target = this.target;
    // A second unbind finds target already null and throws here instead of clearing twice.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;

    detialsTitleBackView.setOnClickListener(null);
    detialsTitleBackView = null;
  }
}
