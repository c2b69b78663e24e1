/*
 * Binds SpecialOneListFragment's RecyclerView and RefreshLayout from the root view passed in, and
 * sets both fields back to null on unbind.
 */
package com.melsalix.qudaoge.composition.main.specialfragment.specialOneList;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsalix.qudaoge.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Looks up SpecialOneListFragment's views from the given root view; unbind() clears them and may run only once.
 */
public class SpecialOneListFragment_ViewBinding implements Unbinder {
  private SpecialOneListFragment target;

  @UiThread
  public SpecialOneListFragment_ViewBinding(SpecialOneListFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent or the view has a different type, so a layout missing
    // either view fails here at bind time rather than later in the fragment.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecialOneListFragment target = this.target;
    // Taking target and nulling it before the fields are cleared turns a second unbind into this
    // exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
