/*
 * Finds each view that CaseActivity marks with BindView under the given root, casts it to the
 * declared type, and connects the submit, back and account views to the activity methods of the
 * same names. Constructing it does the binding; unbind undoes it once, clearing the activity's
 * view fields and detaching the three listeners. The one-argument constructor binds against the
 * window's decor view.
 */
package com.melsalix.qudaoge.composition.main.personal.personalcase;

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

public class CaseActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, which makes a second unbind fail.
   */
  private CaseActivity target;

  /**
   * Listener views are kept only so unbind can detach their click listeners.
   */
  private View submintView;

  private View backView;

  private View accountView;

  @UiThread
  public CaseActivity_ViewBinding(CaseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CaseActivity_ViewBinding(final CaseActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.title = Utils.findRequiredViewAsType(source, R.id.slist_goodslist_title_title, "field 'title'", TextView.class);
    target.zhifubaoname = Utils.findRequiredViewAsType(source, R.id.case_account, "field 'zhifubaoname'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.case_phone, "field 'phone'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.case_money, "field 'money'", EditText.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.case_code, "field 'code'", EditText.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.case_password, "field 'password'", EditText.class);
    target.codebutton = Utils.findRequiredViewAsType(source, R.id.case_vaildate_codebutton, "field 'codebutton'", Button.class);
    // The submit button is both a field and a click target, so it is looked up once, cast for the
    // field and reused for the listener.
    View view = Utils.findRequiredView(source, R.id.case_activity_submint, "field 'submint' and method 'submint'");
    target.submint = Utils.castView(view, R.id.case_activity_submint, "field 'submint'", Button.class);
    submintView = view;
    // The debouncing listener suppresses rapid repeat clicks before calling the activity method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submint();
      }
    });
    target.available = Utils.findRequiredViewAsType(source, R.id.case_available_result, "field 'available'", TextView.class);
    // The back and account views are only click targets with no field, so the local variable is
    // reused for them.
    view = Utils.findRequiredView(source, R.id.slist_goodslist_title_back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.case_ali_account, "method 'account'");
    accountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.account();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CaseActivity target = this.target;
    // Calling unbind a second time throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any CaseActivity code that touches these views gets a NullPointerException.
    target.title = null;
    target.zhifubaoname = null;
    target.phone = null;
    target.money = null;
    target.code = null;
    target.password = null;
    target.codebutton = null;
    target.submint = null;
    target.available = null;

    // Removing the listeners stops the views from calling into the activity after unbinding.
    submintView.setOnClickListener(null);
    submintView = null;
    backView.setOnClickListener(null);
    backView = null;
    accountView.setOnClickListener(null);
    accountView = null;
  }
}
