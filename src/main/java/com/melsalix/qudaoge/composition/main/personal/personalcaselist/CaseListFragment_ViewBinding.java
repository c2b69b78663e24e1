/*
 * Connects CaseListFragment's bound fields and back-button click to views in its layout, and
 * unbind clears them again. The one-argument constructor searches the window's decor view, so it
 * must run after setContentView. Each lookup throws if the id is missing or the view has the wrong
 * type.
 */
package com.melsalix.qudaoge.composition.main.personal.personalcaselist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsalix.qudaoge.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class CaseListFragment_ViewBinding implements Unbinder {
  private CaseListFragment target;

  private View detialsTitleBackView;

  @UiThread
  public CaseListFragment_ViewBinding(CaseListFragment target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CaseListFragment_ViewBinding(final CaseListFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.case_list_recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.blistDetialsTitleTtitle = Utils.findRequiredViewAsType(source, R.id.blist_detials_title_title, "field 'blistDetialsTitleTtitle'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    // The back view reference is kept so unbind can remove its listener. The debouncing listener
    // ignores rapid repeated taps.
    view = Utils.findRequiredView(source, R.id.blist_detials_title_back, "method 'detials_title_back'");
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
    CaseListFragment target = this.target;
    // unbind may run only once: the first call nulls target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.blistDetialsTitleTtitle = null;
    target.refreshLayout = null;

    detialsTitleBackView.setOnClickListener(null);
    detialsTitleBackView = null;
  }
}
