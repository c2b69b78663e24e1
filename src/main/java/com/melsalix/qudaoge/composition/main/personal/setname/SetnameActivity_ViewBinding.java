/*
 * Connects SetnameActivity's title, name field and submit button to views found under a source
 * view. It attaches debounced click handlers that call submint() and back(). The single-argument
 * constructor searches the window's decor view. A missing or wrongly typed view throws at bind
 * time. Both clicked views are kept in fields so unbind can detach their listeners. unbind runs
 * only once and throws on a repeat.
 */
package com.melsalix.qudaoge.composition.main.personal.setname;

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

public class SetnameActivity_ViewBinding implements Unbinder {
  private SetnameActivity target;

  private View view2131297072;

  private View view2131297114;

  @UiThread
  public SetnameActivity_ViewBinding(SetnameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetnameActivity_ViewBinding(final SetnameActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.slist_goodslist_title_title, "field 'title'", TextView.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.setname_name, "field 'username'", EditText.class);
    View view;
    // The submit view is looked up once and serves as both the field and the click target;
    // castView checks that it is a Button.
    view = Utils.findRequiredView(source, R.id.setname_activity_submint, "field 'submint' and method 'submint'");
    target.submint = Utils.castView(view, R.id.setname_activity_submint, "field 'submint'", Button.class);
    view2131297072 = view;
    // Clicks arriving before an earlier click has been handled are dropped, which limits duplicate
    // updateUsername calls.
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
  }

  @Override
  @CallSuper
  public void unbind() {
    SetnameActivity target = this.target;
    // Clearing target first makes a repeated unbind fail immediately.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.username = null;
    target.submint = null;

    // Listeners are removed so the views no longer hold a reference back to the activity.
    view2131297072.setOnClickListener(null);
    view2131297072 = null;
    view2131297114.setOnClickListener(null);
    view2131297114 = null;
  }
}
