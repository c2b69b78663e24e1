/*
 * Connects BindingPhoneActivity to its layout: the constructor looks up each required view by ID,
 * stores it in the activity's fields and attaches debouncing click listeners that call submint()
 * and back(). unbind() clears those fields and removes the listeners. The one-argument constructor
 * searches from the window's decor view.
 */
package com.melsalix.qudaoge.composition.loginRegist.bindingphone;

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

public class BindingPhoneActivity_ViewBinding implements Unbinder {
  private BindingPhoneActivity target;

  private View submintView;

  private View backView;

  @UiThread
  public BindingPhoneActivity_ViewBinding(BindingPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindingPhoneActivity_ViewBinding(final BindingPhoneActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception naming the field when the ID is missing or the view has
    // another type.
    target.title = Utils.findRequiredViewAsType(source, R.id.slist_goodslist_title_title, "field 'title'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone_name, "field 'phone'", EditText.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.phone_vaildate_code, "field 'code'", EditText.class);
    target.codebutton = Utils.findRequiredViewAsType(source, R.id.phone_vaildate_codebutton, "field 'codebutton'", Button.class);
    // The submit view is also kept in submintView, so unbind can remove its listener after the
    // field has been cleared.
    view = Utils.findRequiredView(source, R.id.phone_activity_submint, "field 'submint' and method 'submint'");
    target.submint = Utils.castView(view, R.id.phone_activity_submint, "field 'submint'", Button.class);
    submintView = view;
    // Butter Knife's debouncing listener filters out duplicate clicks before it calls submint().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submint();
      }
    });
    target.available = Utils.findRequiredViewAsType(source, R.id.phone_available_result, "field 'available'", TextView.class);
    // The back view has no field in the activity; it is found only to attach the listener that
    // calls back().
    view = Utils.findRequiredView(source, R.id.slist_goodslist_title_back, "method 'back'");
    backView = view;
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
    BindingPhoneActivity target = this.target;
    // A second unbind() throws here instead of running on fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.phone = null;
    target.code = null;
    target.codebutton = null;
    target.submint = null;
    target.available = null;

    // The listeners are removed as well, because they hold a reference to the activity through
    // target.
    submintView.setOnClickListener(null);
    submintView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
