/*
 * Connects PhoneVaildateActivity's annotated fields and click handlers to views in its layout, and
 * undoes that in unbind(). The constructor looks up each view by id, assigns the fields and
 * attaches click listeners that call submint() and back(). Those two clickable views are kept so
 * that unbind() can detach their listeners.
 */
package com.melsalix.qudaoge.composition.main.personal.phonevaildate;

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

public class PhoneVaildateActivity_ViewBinding implements Unbinder {
  private PhoneVaildateActivity target;

  private View view2131296942;

  private View view2131297114;

  @UiThread
  public PhoneVaildateActivity_ViewBinding(PhoneVaildateActivity target) {
    // Without an explicit root, lookups start from the activity window's decor view, so
    // setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhoneVaildateActivity_ViewBinding(final PhoneVaildateActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception naming the field or method if the id is missing
    // or has the wrong type, so the layout must contain every bound view.
    target.title = Utils.findRequiredViewAsType(source, R.id.slist_goodslist_title_title, "field 'title'", TextView.class);
    target.oldphoe = Utils.findRequiredViewAsType(source, R.id.phone_old_phone, "field 'oldphoe'", TextView.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.phone_vaildate_code, "field 'code'", EditText.class);
    target.codebutton = Utils.findRequiredViewAsType(source, R.id.phone_vaildate_codebutton, "field 'codebutton'", Button.class);
    view = Utils.findRequiredView(source, R.id.phone_activity_submint, "field 'submint' and method 'submint'");
    target.submint = Utils.castView(view, R.id.phone_activity_submint, "field 'submint'", Button.class);
    view2131296942 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submint();
      }
    });
    target.available = Utils.findRequiredViewAsType(source, R.id.phone_vaildate_available_result, "field 'available'", TextView.class);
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
    PhoneVaildateActivity target = this.target;
    // A second unbind() call throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.oldphoe = null;
    target.code = null;
    target.codebutton = null;
    target.submint = null;
    target.available = null;

    // Removing the listeners stops these views from holding the activity after its fields are
    // cleared.
    view2131296942.setOnClickListener(null);
    view2131296942 = null;
    view2131297114.setOnClickListener(null);
    view2131297114 = null;
  }
}
