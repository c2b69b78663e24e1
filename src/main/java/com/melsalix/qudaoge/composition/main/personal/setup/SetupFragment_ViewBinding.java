/*
 * Connects the layout to SetupFragment. The constructor finds three display views and eight
 * clickable views in the source tree, stores the display views in the fragment's fields, and
 * routes each click to a fragment method. unbind reverses all of this and may run only once per
 * binding.
 */
package com.melsalix.qudaoge.composition.main.personal.setup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsalix.common.widget.imageview.ExpandImageView;
import com.melsalix.qudaoge.R;

public class SetupFragment_ViewBinding implements Unbinder {
  private SetupFragment target;

  /**
   * Each clickable view is kept in its own field only so that unbind can later remove its listener
   * and drop the reference.
   */
  private View view2131297114;

  private View view2131296929;

  private View view2131297070;

  private View view2131297077;

  private View view2131297079;

  private View view2131297075;

  private View view2131297074;

  private View view2131297076;

  @UiThread
  public SetupFragment_ViewBinding(SetupFragment target) {
    // The one-argument form binds against the activity's whole window decor view, so every id
    // below must be present in the layout given to setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetupFragment_ViewBinding(final SetupFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not of the given class;
    // the quoted text names the field in that error.
    target.title = Utils.findRequiredViewAsType(source, R.id.slist_goodslist_title_title, "field 'title'", TextView.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.setupfragment_username, "field 'username'", TextView.class);
    target.headerimg = Utils.findRequiredViewAsType(source, R.id.setfragment_headerimg, "field 'headerimg'", ExpandImageView.class);
    view = Utils.findRequiredView(source, R.id.slist_goodslist_title_back, "method 'back'");
    view2131297114 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has moved on from the
    // first one, so a quick double tap runs the action only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.personal_set_headerimg, "method 'setImg'");
    view2131296929 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setImg();
      }
    });
    // Logout and the five navigation rows below are bound the same way; each failure message names
    // the method the view targets.
    view = Utils.findRequiredView(source, R.id.set_loginout, "method 'loginout'");
    view2131297070 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginout();
      }
    });
    view = Utils.findRequiredView(source, R.id.setupfragment_name, "method 'setname'");
    view2131297077 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setname();
      }
    });
    view = Utils.findRequiredView(source, R.id.setupfragment_zhifubao, "method 'setzhifubao'");
    view2131297079 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setzhifubao();
      }
    });
    view = Utils.findRequiredView(source, R.id.setupfragement_phone, "method 'phone'");
    view2131297075 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.phone();
      }
    });
    view = Utils.findRequiredView(source, R.id.setupfragement_password, "method 'password'");
    view2131297074 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.password();
      }
    });
    view = Utils.findRequiredView(source, R.id.setupfragment_crowd, "method 'crowd'");
    view2131297076 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.crowd();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SetupFragment target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be collected; after this point the fragment must not touch
    // title, username or headerimg.
    target.title = null;
    target.username = null;
    target.headerimg = null;

    // Removing each listener stops stale clicks from reaching a finished fragment, and the views
    // then drop out of this object.
    view2131297114.setOnClickListener(null);
    view2131297114 = null;
    view2131296929.setOnClickListener(null);
    view2131296929 = null;
    view2131297070.setOnClickListener(null);
    view2131297070 = null;
    view2131297077.setOnClickListener(null);
    view2131297077 = null;
    view2131297079.setOnClickListener(null);
    view2131297079 = null;
    view2131297075.setOnClickListener(null);
    view2131297075 = null;
    view2131297074.setOnClickListener(null);
    view2131297074 = null;
    view2131297076.setOnClickListener(null);
    view2131297076 = null;
  }
}
