/*
 * Binds MainHomeFragment's views from a root view. The constructor looks up five views by id,
 * stores them on the fragment and casts them where the field type needs it. It also wires
 * debounced click listeners that call scanning_layout() and pushSearch(). unbind clears those
 * fields and both listeners, and it may run only once; a second call throws IllegalStateException.
 */
package com.melsalix.qudaoge.composition.main.homefragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsalix.common.widget.percentlayout.PercentLinearLayout;
import com.melsalix.common.widget.percentlayout.PercentRelativeLayout;
import com.melsalix.qudaoge.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class MainHomeFragment_ViewBinding implements Unbinder {
  private MainHomeFragment target;

  private View scanningLayoutView;

  private View homeTitleBarLayoutView;

  @UiThread
  public MainHomeFragment_ViewBinding(final MainHomeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent, and the message names the field and the method
    // so the error points at the binding that broke.
    view = Utils.findRequiredView(source, R.id.scanning_layout, "field 'scanningLayout' and method 'scanning_layout'");
    target.scanningLayout = Utils.castView(view, R.id.scanning_layout, "field 'scanningLayout'", PercentLinearLayout.class);
    // The raw view is kept so unbind can still remove its click listener after the fragment's
    // field is nulled.
    scanningLayoutView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap calls
    // scanning_layout() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.scanning_layout();
      }
    });
    target.advisoryLayout = Utils.findRequiredViewAsType(source, R.id.advisory_layout, "field 'advisoryLayout'", PercentLinearLayout.class);
    view = Utils.findRequiredView(source, R.id.home_title_bar_layout, "field 'homeTitleBarLayout' and method 'pushSearch'");
    target.homeTitleBarLayout = Utils.castView(view, R.id.home_title_bar_layout, "field 'homeTitleBarLayout'", PercentRelativeLayout.class);
    homeTitleBarLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pushSearch();
      }
    });
    target.homeTitleBarBgView = Utils.findRequiredView(source, R.id.home_title_bar_bg_view, "field 'homeTitleBarBgView'");
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainHomeFragment target = this.target;
    // target is cleared before anything else, so a repeated unbind fails here instead of touching
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scanningLayout = null;
    target.advisoryLayout = null;
    target.homeTitleBarLayout = null;
    target.homeTitleBarBgView = null;
    target.refreshLayout = null;

    // The anonymous listeners capture the fragment, so removing them stops the views from calling
    // back into it after unbinding.
    scanningLayoutView.setOnClickListener(null);
    scanningLayoutView = null;
    homeTitleBarLayoutView.setOnClickListener(null);
    homeTitleBarLayoutView = null;
  }
}
