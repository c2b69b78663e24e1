/*
 * Binds SearchScrollviewFragment's tab layout, view pager and search button to views in the given
 * root, and undoes that once in unbind.
 */
package com.melsalix.qudaoge.composition.main.searchfragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.melsalix.qudaoge.R;

public class SearchScrollviewFragment_ViewBinding implements Unbinder {
  private SearchScrollviewFragment target;

  private View pushSearchView;

  @UiThread
  public SearchScrollviewFragment_ViewBinding(final SearchScrollviewFragment target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.search_scrollview_tab_layout, "field 'mTabLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.search_scrollview_viewpage, "field 'mViewPager'", ViewPager.class);
    View view;
    // findRequiredView throws if the layout has no search_src_push view.
    view = Utils.findRequiredView(source, R.id.search_src_push, "method 'pushSearch'");
    pushSearchView = view;
    // ButterKnife's debouncing listener ignores further clicks until it re-enables itself, so a
    // quick double tap calls pushSearch once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pushSearch();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchScrollviewFragment target = this.target;
    // unbind may run only once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;

    // Removing the listener stops the button from keeping this binding and the fragment reachable.
    pushSearchView.setOnClickListener(null);
    pushSearchView = null;
  }
}
