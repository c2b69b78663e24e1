/*
 * Connects SpreadActivity's fields to views found in a layout and routes clicks on four views to
 * its handler methods. The constructor looks up each view by id, fails if a required view is
 * missing or of the wrong type, and keeps the clicked views. unbind clears the activity's fields
 * and removes those click listeners, and it may run only once.
 */
package com.melsalix.qudaoge.composition.main.personal.spread;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsalix.qudaoge.R;

public class SpreadActivity_ViewBinding implements Unbinder {
  private SpreadActivity target;

  /**
   * These four fields keep the views that received click listeners, so unbind can detach them.
   */
  private View view2131297146;

  private View view2131297145;

  private View view2131297114;

  private View view2131296931;

  @UiThread
  public SpreadActivity_ViewBinding(SpreadActivity target) {
    // With only an activity given, views are searched from its window's decor view, so the layout
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpreadActivity_ViewBinding(final SpreadActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.slist_goodslist_title_title, "field 'title'", TextView.class);
    // The address view is both a field and a click target, so it is found once and then cast to
    // TextView.
    view = Utils.findRequiredView(source, R.id.spread_address, "field 'address' and method 'spread_address'");
    target.address = Utils.castView(view, R.id.spread_address, "field 'address'", TextView.class);
    view2131297146 = view;
    // Uses a debouncing listener, so a rapid repeat tap is dropped instead of running the handler
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.spread_address();
      }
    });
    target.phone = Utils.findRequiredViewAsType(source, R.id.spread_phone, "field 'phone'", TextView.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.spread_name, "field 'username'", EditText.class);
    view = Utils.findRequiredView(source, R.id.spread_activity_submint, "field 'submint' and method 'submint'");
    target.submint = Utils.castView(view, R.id.spread_activity_submint, "field 'submint'", Button.class);
    view2131297145 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submint();
      }
    });
    view = Utils.findRequiredView(source, R.id.slist_goodslist_title_back, "method 'back'");
    view2131297114 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.personal_spread_more, "method 'more'");
    view2131296931 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.more();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SpreadActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.address = null;
    target.phone = null;
    target.username = null;
    target.submint = null;

    // Removing the listeners means the views no longer reach the activity after unbinding.
    view2131297146.setOnClickListener(null);
    view2131297146 = null;
    view2131297145.setOnClickListener(null);
    view2131297145 = null;
    view2131297114.setOnClickListener(null);
    view2131297114 = null;
    view2131296931.setOnClickListener(null);
    view2131296931 = null;
  }
}
