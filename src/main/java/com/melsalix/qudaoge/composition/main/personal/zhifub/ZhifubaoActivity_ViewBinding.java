/*
 * Connects the activity's view fields and click handlers to its layout, and later undoes the
 * connection. The constructor finds each view by id under the given root and stores the target and
 * the two clickable views. It also sets click listeners that call submint and back. unbind clears
 * the fields and listeners and may run only once.
 */
package com.melsalix.qudaoge.composition.main.personal.zhifub;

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

public class ZhifubaoActivity_ViewBinding implements Unbinder {
  private ZhifubaoActivity target;

  private View view2131297371;

  private View view2131297114;

  @UiThread
  public ZhifubaoActivity_ViewBinding(ZhifubaoActivity target) {
    // With no root given, searches the activity window's decor view, which holds the whole layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZhifubaoActivity_ViewBinding(final ZhifubaoActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has another type, so a layout without one
    // of these views fails at bind time.
    target.title = Utils.findRequiredViewAsType(source, R.id.slist_goodslist_title_title, "field 'title'", TextView.class);
    target.zhifubaoname = Utils.findRequiredViewAsType(source, R.id.zhifubao_name, "field 'zhifubaoname'", EditText.class);
    target.zhifubaoaccount = Utils.findRequiredViewAsType(source, R.id.zhifubao_account, "field 'zhifubaoaccount'", EditText.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.zhifubao_phone, "field 'phone'", TextView.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.zhifubao_code, "field 'code'", EditText.class);
    target.codebutton = Utils.findRequiredViewAsType(source, R.id.zhifubao_vaildate_codebutton, "field 'codebutton'", Button.class);
    view = Utils.findRequiredView(source, R.id.zhifubao_activity_submint, "field 'submint' and method 'submint'");
    target.submint = Utils.castView(view, R.id.zhifubao_activity_submint, "field 'submint'", Button.class);
    view2131297371 = view;
    // The debouncing listener drops clicks that arrive before its posted reset runs, so one quick
    // double tap submits once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submint();
      }
    });
    target.available = Utils.findRequiredViewAsType(source, R.id.zhifubao_available_result, "field 'available'", TextView.class);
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
    ZhifubaoActivity target = this.target;
    // A second unbind throws, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.zhifubaoname = null;
    target.zhifubaoaccount = null;
    target.phone = null;
    target.code = null;
    target.codebutton = null;
    target.submint = null;
    target.available = null;

    // Removing the listeners drops the references to the activity held by the anonymous click
    // handlers.
    view2131297371.setOnClickListener(null);
    view2131297371 = null;
    view2131297114.setOnClickListener(null);
    view2131297114 = null;
  }
}
