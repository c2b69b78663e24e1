/*
 * Binds PhoneActivity's view fields and click handlers. The constructor looks up each required
 * view by id under the source view, assigns it to the activity, and hooks the submit and back
 * views to the activity's submint and back methods. unbind reverses this by clearing the fields
 * and listeners, and it may be called only once.
 */
package com.melsalix.qudaoge.composition.main.personal.phone;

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

public class PhoneActivity_ViewBinding implements Unbinder {
  private PhoneActivity target;

  private View view2131296942;

  private View view2131297114;

  @UiThread
  public PhoneActivity_ViewBinding(PhoneActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must be set first;
    // PhoneActivity calls setContentView before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhoneActivity_ViewBinding(final PhoneActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.slist_goodslist_title_title, "field 'title'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone_name, "field 'phone'", EditText.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.phone_vaildate_code, "field 'code'", EditText.class);
    target.codebutton = Utils.findRequiredViewAsType(source, R.id.phone_vaildate_codebutton, "field 'codebutton'", Button.class);
    // The submit view serves both as the submint field and as the click source, so its reference
    // is kept for unbind.
    view = Utils.findRequiredView(source, R.id.phone_activity_submint, "field 'submint' and method 'submint'");
    target.submint = Utils.castView(view, R.id.phone_activity_submint, "field 'submint'", Button.class);
    view2131296942 = view;
    // The debouncing listener collapses rapid repeated clicks into one submint call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submint();
      }
    });
    target.available = Utils.findRequiredViewAsType(source, R.id.phone_available_result, "field 'available'", TextView.class);
    // The back view gets no field, only a click handler, which is why the description names just
    // the method.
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
    PhoneActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.phone = null;
    target.code = null;
    target.codebutton = null;
    target.submint = null;
    target.available = null;

    // Removing the listeners stops the views from keeping the activity reachable through the click
    // handlers.
    view2131296942.setOnClickListener(null);
    view2131296942 = null;
    view2131297114.setOnClickListener(null);
    view2131297114 = null;
  }
}
