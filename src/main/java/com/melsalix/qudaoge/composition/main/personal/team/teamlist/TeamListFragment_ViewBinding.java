/*
 * Binds TeamListFragment's recycler view from a root view and sets the field back to null on
 * unbind.
 */
package com.melsalix.qudaoge.composition.main.personal.team.teamlist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsalix.qudaoge.R;

/**
 * Looks up TeamListFragment's views from the given root view; unbind() clears them and may run only once.
 */
public class TeamListFragment_ViewBinding implements Unbinder {
  private TeamListFragment target;

  @UiThread
  public TeamListFragment_ViewBinding(TeamListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not a RecyclerView, so a
    // layout without this view fails at bind time.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.user_teamlist_recyclerview, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamListFragment target = this.target;
    // Reading target and then nulling it turns a repeated call into this exception, and it also
    // drops the binding's own reference to the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
