/*
 * ButterKnife-generated binding that attaches debounced click listeners on six views in the
 * activity's layout to its handler methods, and detaches them in unbind(). Each listener calls
 * straight into the activity, and the view references are kept only so that unbind() can clear
 * them.
 */
package com.melsalix.qudaoge.composition.loginRegist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsalix.qudaoge.R;

public class LoginRegistActivity_ViewBinding implements Unbinder {
  private LoginRegistActivity target;

  private View viewRegist;

  private View viewPhoneLogin;

  private View viewWechatLogin;

  private View viewYhzc;

  private View viewYszc;

  private View viewBlack;

  @UiThread
  public LoginRegistActivity_ViewBinding(LoginRegistActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginRegistActivity_ViewBinding(final LoginRegistActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the ID is absent from the layout; the quoted text names the bound method in that
    // error message.
    view = Utils.findRequiredView(source, R.id.login_regist_regist, "method 'regist'");
    viewRegist = view;
    // The debouncing listener ignores clicks that arrive before the main thread re-enables it
    // after the first one, which keeps a double tap from starting two navigations or two WeChat
    // logins.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.regist();
      }
    });
    view = Utils.findRequiredView(source, R.id.login_regist_phoneLogin, "method 'phoneLogin'");
    viewPhoneLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.phoneLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.login_regist_wechatLogin, "method 'wechatlogin'");
    viewWechatLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.wechatlogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.yhzc, "method 'yhzc'");
    viewYhzc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.yhzc();
      }
    });
    view = Utils.findRequiredView(source, R.id.yszc, "method 'yszc'");
    viewYszc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.yszc();
      }
    });
    view = Utils.findRequiredView(source, R.id.slis_backgroud, "method 'black'");
    viewBlack = view;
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
    LoginRegistActivity target = this.target;
    // A second unbind() fails here instead of touching views that were already nulled; the target
    // is cleared first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing each listener and dropping the view reference lets the activity and its views be
    // collected after unbinding.
    viewRegist.setOnClickListener(null);
    viewRegist = null;
    viewPhoneLogin.setOnClickListener(null);
    viewPhoneLogin = null;
    viewWechatLogin.setOnClickListener(null);
    viewWechatLogin = null;
    viewYhzc.setOnClickListener(null);
    viewYhzc = null;
    viewYszc.setOnClickListener(null);
    viewYszc = null;
    viewBlack.setOnClickListener(null);
    viewBlack = null;
  }
}
