/*
 * ButterKnife binding for LoginActivity. The constructor looks up each required view under the
 * given root, assigns the activity's view fields, and attaches debouncing click listeners that
 * call the activity's handlers. Every view that got a listener is kept in a field so unbind can
 * detach it. unbind nulls the activity's view fields and removes the listeners, and it may only be
 * called once.
 */
package com.melsalix.qudaoge.composition.loginRegist.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsalix.common.widget.imageview.ExpandImageView;
import com.melsalix.qudaoge.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also makes this field the guard against unbinding twice.
   */
  private LoginActivity target;

  /**
   * Each of these fields keeps one view that received a click listener, so unbind can remove it
   * again.
   */
  private View view2131296818;

  private View view2131296817;

  private View view2131296816;

  private View view2131296820;

  private View view2131296821;

  private View view2131297368;

  private View view2131297369;

  private View view2131297015;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Binds against the window's decor view, so every id must be found somewhere in the activity's
    // whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type. The
    // description string names the field in that error.
    target.phone = Utils.findRequiredViewAsType(source, R.id.login_activity_phone, "field 'phone'", EditText.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.login_activity_code, "field 'code'", EditText.class);
    target.codebutton = Utils.findRequiredViewAsType(source, R.id.login_activity_codebutton, "field 'codebutton'", Button.class);
    // A view that is both a field and a click target is found once, cast with castView and then
    // given a listener. The description names both uses so any error is clear.
    view = Utils.findRequiredView(source, R.id.login_activity_login_way, "field 'loginWay' and method 'loginWay'");
    target.loginWay = Utils.castView(view, R.id.login_activity_login_way, "field 'loginWay'", TextView.class);
    view2131296818 = view;
    // The debouncing listener drops rapid repeated clicks, so a double tap here runs loginWay only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.loginWay();
      }
    });
    view = Utils.findRequiredView(source, R.id.login_activity_login_forget, "field 'forget' and method 'forgetPassword'");
    target.forget = Utils.castView(view, R.id.login_activity_login_forget, "field 'forget'", TextView.class);
    view2131296817 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.forgetPassword();
      }
    });
    view = Utils.findRequiredView(source, R.id.login_activity_login, "field 'login' and method 'login'");
    target.login = Utils.castView(view, R.id.login_activity_login, "field 'login'", Button.class);
    view2131296816 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.login();
      }
    });
    view = Utils.findRequiredView(source, R.id.login_activity_wechatlogin, "field 'wechatlogin' and method 'wechat'");
    target.wechatlogin = Utils.castView(view, R.id.login_activity_wechatlogin, "field 'wechatlogin'", Button.class);
    view2131296820 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.wechat();
      }
    });
    target.available = Utils.findRequiredViewAsType(source, R.id.login_activity_available_result, "field 'available'", TextView.class);
    view = Utils.findRequiredView(source, R.id.login_look_password, "field 'lookpassword' and method 'lookPassword'");
    target.lookpassword = Utils.castView(view, R.id.login_look_password, "field 'lookpassword'", ExpandImageView.class);
    view2131296821 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.lookPassword();
      }
    });
    // yhzc, yszc and returnblack are bound only for clicks and have no field on the activity, so
    // unbind just removes their listeners.
    view = Utils.findRequiredView(source, R.id.yhzc, "method 'yhzc'");
    view2131297368 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.yhzc();
      }
    });
    view = Utils.findRequiredView(source, R.id.yszc, "method 'yszc'");
    view2131297369 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.yszc();
      }
    });
    view = Utils.findRequiredView(source, R.id.returnblack, "method 'black'");
    view2131297015 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.black();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // The first call nulls target, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to the bound views.
    target.phone = null;
    target.code = null;
    target.codebutton = null;
    target.loginWay = null;
    target.forget = null;
    target.login = null;
    target.wechatlogin = null;
    target.available = null;
    target.lookpassword = null;

    // The anonymous listeners reach the activity through target, so removing them cuts the link
    // from each view back to the activity.
    view2131296818.setOnClickListener(null);
    view2131296818 = null;
    view2131296817.setOnClickListener(null);
    view2131296817 = null;
    view2131296816.setOnClickListener(null);
    view2131296816 = null;
    view2131296820.setOnClickListener(null);
    view2131296820 = null;
    view2131296821.setOnClickListener(null);
    view2131296821 = null;
    view2131297368.setOnClickListener(null);
    view2131297368 = null;
    view2131297369.setOnClickListener(null);
    view2131297369 = null;
    view2131297015.setOnClickListener(null);
    view2131297015 = null;
  }
}
