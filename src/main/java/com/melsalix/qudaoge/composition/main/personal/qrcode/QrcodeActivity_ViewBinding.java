/*
 * Connects QrcodeActivity's annotated fields and its back handler to views found under a source
 * view, and removes both again in unbind. The single-argument constructor uses the activity
 * window's decor view as the root. Utils.findRequiredViewAsType throws if an id is missing or the
 * view has the wrong type, so a layout change fails at bind time. The back view is kept in a field
 * so unbind can detach its listener. unbind can run only once.
 */
package com.melsalix.qudaoge.composition.main.personal.qrcode;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsalix.common.widget.imageview.ExpandImageView;
import com.melsalix.common.widget.percentlayout.PercentLinearLayout;
import com.melsalix.qudaoge.R;

public class QrcodeActivity_ViewBinding implements Unbinder {
  private QrcodeActivity target;

  /**
   * Held only so that unbind can clear the back button's listener.
   */
  private View view2131297114;

  @UiThread
  public QrcodeActivity_ViewBinding(QrcodeActivity target) {
    // Searches the whole window, which works because QrcodeActivity calls setContentView before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QrcodeActivity_ViewBinding(final QrcodeActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.slist_goodslist_title_title, "field 'title'", TextView.class);
    target.qrcodeImage = Utils.findRequiredViewAsType(source, R.id.qrcode_image, "field 'qrcodeImage'", ExpandImageView.class);
    target.header_image = Utils.findRequiredViewAsType(source, R.id.header_image, "field 'header_image'", ExpandImageView.class);
    target.qrcode_username = Utils.findRequiredViewAsType(source, R.id.qrcode_username, "field 'qrcode_username'", TextView.class);
    target.qrcode_countent = Utils.findRequiredViewAsType(source, R.id.qrcode_countent, "field 'qrcode_countent'", PercentLinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.slist_goodslist_title_back, "method 'back'");
    view2131297114 = view;
    // The debouncing listener drops a second click that arrives before the first has been
    // processed, so back() is not run twice from a double tap.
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
    QrcodeActivity target = this.target;
    // A second unbind call fails here, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released along with the activity.
    target.title = null;
    target.qrcodeImage = null;
    target.header_image = null;
    target.qrcode_username = null;
    target.qrcode_countent = null;

    view2131297114.setOnClickListener(null);
    view2131297114 = null;
  }
}
