/*
 * Binds PasswordActivity's view fields and click handlers to views found under a root view, and
 * undoes this in unbind. The one-argument constructor uses the window's decor view as that root.
 * Each lookup fails if the id is missing or the view has the wrong type, and the error names the
 * field. The two clickable views are kept so unbind can clear their listeners.
 */
package com.melsalix.qudaoge.composition.main.personal.password;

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

public class PasswordActivity_ViewBinding implements Unbinder {
  private PasswordActivity target;

  private View view2131296902;

  private View view2131297114;

  @UiThread
  public PasswordActivity_ViewBinding(PasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PasswordActivity_ViewBinding(final PasswordActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.slist_goodslist_title_title, "field 'title'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.password_phone, "field 'phone'", TextView.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.password_code, "field 'code'", EditText.class);
    target.codebutton = Utils.findRequiredViewAsType(source, R.id.password_vaildate_codebutton, "field 'codebutton'", Button.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.password_activity_password, "field 'password'", EditText.class);
    target.available = Utils.findRequiredViewAsType(source, R.id.password_available_result, "field 'available'", TextView.class);
    // The submit view is both assigned to a field and wired to submint(), so it is looked up once
    // and then cast.
    view = Utils.findRequiredView(source, R.id.password_activity_submint, "field 'submint' and method 'submint'");
    target.submint = Utils.castView(view, R.id.password_activity_submint, "field 'submint'", Button.class);
    view2131296902 = view;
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
    PasswordActivity target = this.target;
    // Clearing target first means a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.phone = null;
    target.code = null;
    target.codebutton = null;
    target.password = null;
    target.available = null;
    target.submint = null;

    // Removing the listeners stops these views from keeping a reference to the activity after
    // unbind.
    view2131296902.setOnClickListener(null);
    view2131296902 = null;
    view2131297114.setOnClickListener(null);
    view2131297114 = null;
  }
}
