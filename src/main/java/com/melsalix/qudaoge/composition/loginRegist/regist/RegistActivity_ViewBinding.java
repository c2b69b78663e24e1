/*
 * Binds RegistActivity to its layout: the constructor looks up required views by id, stores the
 * text fields and buttons in the activity's fields, and puts a click listener on each of seven
 * views that calls the matching activity method. It keeps its own reference to every clicked view
 * so unbind() can remove those listeners later. Construction needs the activity's layout to be in
 * place already, and unbind() may run only once.
 */
package com.melsalix.qudaoge.composition.loginRegist.regist;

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

/**
 * Looks up the activity's views and attaches its click handlers. unbind() reverses both.
 */
public class RegistActivity_ViewBinding implements Unbinder {
  private RegistActivity target;

  private View codeView;

  private View registView;

  private View wechatloginView;

  private View yhzcView;

  private View yszcView;

  private View invacodeerweimaView;

  private View blackView;

  @UiThread
  public RegistActivity_ViewBinding(RegistActivity target) {
    // Uses the window's decor view as the search root, so the lookups cover the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegistActivity_ViewBinding(final RegistActivity target, View source) {
    this.target = target;

    // Reused for each clickable lookup; its value is copied into a binding field before the next
    // lookup overwrites it.
    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not an EditText, so a
    // layout change fails here at bind time instead of later.
    target.phone = Utils.findRequiredViewAsType(source, R.id.regist_activity_phone, "field 'phone'", EditText.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.regist_activity_code, "field 'code'", EditText.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.regist_activity_password, "field 'password'", EditText.class);
    target.invacode = Utils.findRequiredViewAsType(source, R.id.regist_activity_invacode, "field 'invacode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.regist_activity_codebutton, "field 'codebutton' and method 'code'");
    // castView checks that the found view really is a Button before it is stored in the activity
    // field.
    target.codebutton = Utils.castView(view, R.id.regist_activity_codebutton, "field 'codebutton'", Button.class);
    codeView = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive before the first one has
    // finished dispatching, so quick double taps reach code() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.code();
      }
    });
    view = Utils.findRequiredView(source, R.id.regist_activity_regist, "field 'regist' and method 'regist'");
    target.regist = Utils.castView(view, R.id.regist_activity_regist, "field 'regist'", Button.class);
    registView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.regist();
      }
    });
    view = Utils.findRequiredView(source, R.id.regist_activity_wechatlogin, "field 'wechatlogin' and method 'wechatlogin'");
    target.wechatlogin = Utils.castView(view, R.id.regist_activity_wechatlogin, "field 'wechatlogin'", Button.class);
    wechatloginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.wechatlogin();
      }
    });
    target.available = Utils.findRequiredViewAsType(source, R.id.regist_activity_available_result, "field 'available'", TextView.class);
    // This view and the ysxy, erweima and black views below get a listener but no activity field,
    // so the binding's own field is the only reference kept to them. Note the yhxy id is wired to
    // yhzc().
    view = Utils.findRequiredView(source, R.id.regist_activity_yhxy, "method 'yhzc'");
    yhzcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.yhzc();
      }
    });
    view = Utils.findRequiredView(source, R.id.regist_activity_ysxy, "method 'yszc'");
    yszcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.yszc();
      }
    });
    view = Utils.findRequiredView(source, R.id.regist_activity_erweima, "method 'invacodeerweima'");
    invacodeerweimaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.invacodeerweima();
      }
    });
    view = Utils.findRequiredView(source, R.id.regist_activity_black, "method 'black'");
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
    RegistActivity target = this.target;
    // A second unbind() finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so that a repeated call is caught by the check above.
    this.target = null;

    // Dropping the activity's view references means code that touches these fields after unbind
    // gets a NullPointerException.
    target.phone = null;
    target.code = null;
    target.password = null;
    target.invacode = null;
    target.codebutton = null;
    target.regist = null;
    target.wechatlogin = null;
    target.available = null;

    // Listeners are removed through the saved views because the listener-only views cannot be
    // reached through the activity.
    codeView.setOnClickListener(null);
    codeView = null;
    registView.setOnClickListener(null);
    registView = null;
    wechatloginView.setOnClickListener(null);
    wechatloginView = null;
    yhzcView.setOnClickListener(null);
    yhzcView = null;
    yszcView.setOnClickListener(null);
    yszcView = null;
    invacodeerweimaView.setOnClickListener(null);
    invacodeerweimaView = null;
    blackView.setOnClickListener(null);
    blackView = null;
  }
}
