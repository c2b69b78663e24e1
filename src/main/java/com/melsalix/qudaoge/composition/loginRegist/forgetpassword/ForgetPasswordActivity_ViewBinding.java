/*
 * Connects ForgetPasswordActivity's view fields and its two click handlers to views in the layout,
 * and undoes that on unbind(). The constructor looks up each view by id, failing if one is absent
 * or of the wrong type. It installs debouncing listeners that call submint() and back(). unbind()
 * clears the fields and listeners, and a second call throws.
 */
package com.melsalix.qudaoge.composition.loginRegist.forgetpassword;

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

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
  private ForgetPasswordActivity target;

  private View submintView;

  private View backView;

  @UiThread
  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
    // Uses the window's decor view as the lookup root, so the layout must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException if the id is missing from the layout. The quoted
    // description is used in that message.
    target.title = Utils.findRequiredViewAsType(source, R.id.slist_goodslist_title_title, "field 'title'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.forget_password_mobile, "field 'phone'", TextView.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.forget_password_code, "field 'code'", EditText.class);
    target.codebutton = Utils.findRequiredViewAsType(source, R.id.forget_password_vaildate_codebutton, "field 'codebutton'", Button.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.forget_password_activity_password, "field 'password'", EditText.class);
    target.available = Utils.findRequiredViewAsType(source, R.id.forget_password_available_result, "field 'available'", TextView.class);
    // The submit view is found once, then both stored in the field and given a listener.
    // submintView keeps it so unbind() can remove the listener.
    view = Utils.findRequiredView(source, R.id.forget_password_activity_submint, "field 'submint' and method 'submint'");
    target.submint = Utils.castView(view, R.id.forget_password_activity_submint, "field 'submint'", Button.class);
    submintView = view;
    // The debouncing listener lets only one of several near-simultaneous clicks through to
    // target.submint().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submint();
      }
    });
    // The back view has no field on the activity, so backView is the only reference to it.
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
    ForgetPasswordActivity target = this.target;
    // target is set to null right after this check, which is what makes a second unbind() throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.phone = null;
    target.code = null;
    target.codebutton = null;
    target.password = null;
    target.available = null;
    target.submint = null;

    // Listeners are removed so the views no longer call into the activity after unbinding.
    submintView.setOnClickListener(null);
    submintView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
