/*
 * Connects TeamFragment's bound fields and its back-click handler to views in the activity window.
 * The constructor looks up the pager, the tab layout and the back view, and fails if any of them
 * is absent. unbind releases these references and the listener, and it may be called only once.
 */
package com.melsalix.qudaoge.composition.main.personal.team;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.melsalix.qudaoge.R;

public class TeamFragment_ViewBinding implements Unbinder {
  private TeamFragment target;

  /**
   * Kept so that unbind can detach the click listener.
   */
  private View userTeamTitleBackView;

  @UiThread
  public TeamFragment_ViewBinding(TeamFragment target) {
    // Searches the activity's whole decor view, so views anywhere in its content layout are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeamFragment_ViewBinding(final TeamFragment target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has another type, and names the field in the
    // message.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.team_view_pager, "field 'mViewPager'", ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.team_tab_layout, "field 'mTabLayout'", SlidingTabLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.user_team_title_back, "method 'detials_title_back'");
    userTeamTitleBackView = view;
    // The debouncing listener ignores further clicks until the main thread has handled the first
    // one, so a quick double tap finishes only once.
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
    TeamFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mTabLayout = null;

    // Removes the listener so the view no longer holds a reference to the activity.
    userTeamTitleBackView.setOnClickListener(null);
    userTeamTitleBackView = null;
  }
}
