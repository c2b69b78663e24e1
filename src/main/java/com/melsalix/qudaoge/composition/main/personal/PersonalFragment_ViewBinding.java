/*
 * Binds a PersonalFragment's fields and click handlers to views found under a root view, and
 * undoes that binding later. The constructor looks up each required view by id, casts it to the
 * field's type, and stores it on the fragment. For each clickable view it installs a
 * DebouncingOnClickListener that calls a method on the fragment, and keeps that view in a field of
 * this class. unbind clears the fragment's view fields and removes every listener, and it can
 * succeed only once for each binding.
 */
package com.melsalix.qudaoge.composition.main.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsalix.common.widget.imageview.ExpandImageView;
import com.melsalix.common.widget.percentlayout.PercentLinearLayout;
import com.melsalix.qudaoge.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class PersonalFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private PersonalFragment target;

  /**
   * Each view field of this class holds one view that was given a click listener, so unbind can
   * remove that listener again. Views bound only to a method, such as the team and settings rows,
   * are referenced nowhere else.
   */
  private View view2131296913;

  private View view2131296916;

  private View view2131296917;

  private View view2131296937;

  private View view2131296938;

  private View view2131296939;

  private View view2131296912;

  private View view2131296930;

  private View view2131296920;

  private View view2131296922;

  private View view2131296923;

  private View view2131296921;

  private View view2131296924;

  private View view2131296925;

  /**
   * Must run on the UI thread, and source must contain every id below. Utils.findRequiredView
   * throws if an id is absent, and the quoted description names the field or method in that error.
   */
  @UiThread
  public PersonalFragment_ViewBinding(final PersonalFragment target, View source) {
    this.target = target;

    // Reused as a temporary for each view that is both stored and given a listener, before it is
    // saved in its own field.
    View view;
    target.headerImg = Utils.findRequiredViewAsType(source, R.id.personal_header_img, "field 'headerImg'", ExpandImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.personal_name, "field 'userName'", TextView.class);
    target.userRole = Utils.findRequiredViewAsType(source, R.id.personal_header_role, "field 'userRole'", TextView.class);
    // The view is found first and cast second, because the same view object is both assigned to
    // userBalance and given the onClick listener.
    view = Utils.findRequiredView(source, R.id.personal_header_balance, "field 'userBalance' and method 'onClick'");
    target.userBalance = Utils.castView(view, R.id.personal_header_balance, "field 'userBalance'", TextView.class);
    view2131296913 = view;
    // The debouncing listener filters rapid repeated clicks, so a quick double tap does not run
    // the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so the fragment's onClick can tell its sources apart. The
        // money title view below is routed to this same method.
        target.onClick(p0);
      }
    });
    target.userYg = Utils.findRequiredViewAsType(source, R.id.personal_yg_month, "field 'userYg'", TextView.class);
    target.userSy = Utils.findRequiredViewAsType(source, R.id.personal_sy_today, "field 'userSy'", TextView.class);
    target.userTd = Utils.findRequiredViewAsType(source, R.id.personal_td_count, "field 'userTd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.personal_info_activity, "field 'activityImg' and method 'activity'");
    target.activityImg = Utils.castView(view, R.id.personal_info_activity, "field 'activityImg'", ExpandImageView.class);
    view2131296916 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.activity();
      }
    });
    view = Utils.findRequiredView(source, R.id.personal_info_activity_sj, "field 'personal_info_activity_sj' and method 'sj'");
    target.personal_info_activity_sj = Utils.castView(view, R.id.personal_info_activity_sj, "field 'personal_info_activity_sj'", PercentLinearLayout.class);
    view2131296917 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sj();
      }
    });
    // refreshLayout is only stored; no listener is attached to it here.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    // From here on, views bind only to a handler method. They are kept only in this class's fields
    // and never assigned to the fragment.
    view = Utils.findRequiredView(source, R.id.personal_team_sy_content, "method 'team_dd'");
    view2131296937 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.team_dd();
      }
    });
    view = Utils.findRequiredView(source, R.id.personal_team_td_content, "method 'team_td'");
    view2131296938 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.team_td();
      }
    });
    view = Utils.findRequiredView(source, R.id.personal_team_yq_content, "method 'team_yq'");
    view2131296939 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.team_yq();
      }
    });
    view = Utils.findRequiredView(source, R.id.personal_extract, "method 'extract'");
    view2131296912 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.extract();
      }
    });
    view = Utils.findRequiredView(source, R.id.personal_shezhi, "method 'shezhi'");
    view2131296930 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shezhi();
      }
    });
    // A second source for target.onClick, besides the balance view above.
    view = Utils.findRequiredView(source, R.id.personal_info_money_value_title, "method 'onClick'");
    view2131296920 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.personal_info_other_gl, "method 'other_gl'");
    view2131296922 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.other_gl();
      }
    });
    view = Utils.findRequiredView(source, R.id.personal_info_other_kf, "method 'other_kf'");
    view2131296923 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.other_kf();
      }
    });
    view = Utils.findRequiredView(source, R.id.personal_info_other_about, "method 'other_about'");
    view2131296921 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.other_about();
      }
    });
    view = Utils.findRequiredView(source, R.id.personal_info_other_yhxy, "method 'other_yhxy'");
    view2131296924 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.other_yhxy();
      }
    });
    view = Utils.findRequiredView(source, R.id.personal_info_other_ysxy, "method 'other_ysxy'");
    view2131296925 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.other_ysxy();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so even a partial unbind cannot be repeated.
    this.target = null;

    target.headerImg = null;
    target.userName = null;
    target.userRole = null;
    target.userBalance = null;
    target.userYg = null;
    target.userSy = null;
    target.userTd = null;
    target.activityImg = null;
    target.personal_info_activity_sj = null;
    target.refreshLayout = null;

    // Each anonymous listener captured the final target, so removing the listeners drops every
    // remaining reference from the views back to the fragment.
    view2131296913.setOnClickListener(null);
    view2131296913 = null;
    view2131296916.setOnClickListener(null);
    view2131296916 = null;
    view2131296917.setOnClickListener(null);
    view2131296917 = null;
    view2131296937.setOnClickListener(null);
    view2131296937 = null;
    view2131296938.setOnClickListener(null);
    view2131296938 = null;
    view2131296939.setOnClickListener(null);
    view2131296939 = null;
    view2131296912.setOnClickListener(null);
    view2131296912 = null;
    view2131296930.setOnClickListener(null);
    view2131296930 = null;
    view2131296920.setOnClickListener(null);
    view2131296920 = null;
    view2131296922.setOnClickListener(null);
    view2131296922 = null;
    view2131296923.setOnClickListener(null);
    view2131296923 = null;
    view2131296921.setOnClickListener(null);
    view2131296921 = null;
    view2131296924.setOnClickListener(null);
    view2131296924 = null;
    view2131296925.setOnClickListener(null);
    view2131296925 = null;
  }
}
