/*
 * Connects CrowdActivity's views to its field and click handlers. The constructor finds the submit
 * button and the title view in the given root, stores the button in the activity, and routes their
 * clicks to submint and black. unbind undoes all of it once and clears the references.
 */
package com.melsalix.qudaoge.composition.main.personal.crowd;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsalix.qudaoge.R;

public class CrowdActivity_ViewBinding implements Unbinder {

  private CrowdActivity target;

  private View submintView;

  private View blackView;

  @UiThread
  public CrowdActivity_ViewBinding(CrowdActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CrowdActivity_ViewBinding(final CrowdActivity target, View source) {
    this.target = target;

    View view;
    // The description names the field and method bound here, for the error reported if the view is
    // missing.
    view = Utils.findRequiredView(source, R.id.personal_crowd_submint, "field 'submint' and method 'submint'");
    target.submint = Utils.castView(view, R.id.personal_crowd_submint, "field 'submint'", Button.class);
    submintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submint();
      }
    });
    // This view only gets a click handler; no field holds it.
    view = Utils.findRequiredView(source, R.id.slist_goodslist_title_title, "method 'black'");
    blackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.black();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CrowdActivity target = this.target;
    // Calling unbind a second time throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.submint = null;

    // Removing the listeners stops the views from keeping the activity reachable through the click
    // callbacks.
    submintView.setOnClickListener(null);
    submintView = null;
    blackView.setOnClickListener(null);
    blackView = null;
  }
}
