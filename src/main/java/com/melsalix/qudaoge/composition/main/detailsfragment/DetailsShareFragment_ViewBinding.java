/*
 * Connects the share screen's views and click handlers to the activity. The constructor looks up
 * each required view in the window's decor view, assigns it to the matching field and attaches
 * debounced listeners to the four clickable views. unbind later clears those fields and listeners
 * and can run only once.
 */
package com.melsalix.qudaoge.composition.main.detailsfragment;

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
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class DetailsShareFragment_ViewBinding implements Unbinder {
  private DetailsShareFragment target;

  /**
   * These fields hold the clickable views so unbind can detach their listeners.
   */
  private View view2131297114;

  private View view2131296513;

  private View view2131297081;

  private View view2131296750;

  @UiThread
  public DetailsShareFragment_ViewBinding(DetailsShareFragment target) {
    // Without an explicit root, lookups start from the window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DetailsShareFragment_ViewBinding(final DetailsShareFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has another type, naming the field in the
    // message.
    target.title = Utils.findRequiredViewAsType(source, R.id.slist_goodslist_title_title, "field 'title'", TextView.class);
    target.share_title = Utils.findRequiredViewAsType(source, R.id.details_share_title, "field 'share_title'", TextView.class);
    target.share_name = Utils.findRequiredViewAsType(source, R.id.details_share_goods_name, "field 'share_name'", EditText.class);
    target.copy_text = Utils.findRequiredViewAsType(source, R.id.copy_text, "field 'copy_text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.copy_tkl, "field 'copy_tkl' and method 'copy_tkl'");
    target.copy_tkl = Utils.castView(view, R.id.copy_tkl, "field 'copy_tkl'", Button.class);
    view2131296513 = view;
    // Debounced listeners ignore a rapid second tap, so copy or share fires once per burst of
    // taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.copy_tkl();
      }
    });
    target.selected_image = Utils.findRequiredViewAsType(source, R.id.selected_image, "field 'selected_image'", ExpandImageView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    // The back view is only wired to a method and is not stored in any field of the activity.
    view = Utils.findRequiredView(source, R.id.slist_goodslist_title_back, "method 'back'");
    view2131297114 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.share_image, "method 'share_image'");
    view2131297081 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share_image();
      }
    });
    view = Utils.findRequiredView(source, R.id.isselected_content, "method 'isselected'");
    view2131296750 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isselected();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailsShareFragment target = this.target;
    // A second unbind throws, because target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.share_title = null;
    target.share_name = null;
    target.copy_text = null;
    target.copy_tkl = null;
    target.selected_image = null;
    target.refreshLayout = null;

    // Removing the listeners drops their references to the activity after unbinding.
    view2131296513.setOnClickListener(null);
    view2131296513 = null;
    view2131297114.setOnClickListener(null);
    view2131297114 = null;
    view2131297081.setOnClickListener(null);
    view2131297081 = null;
    view2131296750.setOnClickListener(null);
    view2131296750 = null;
  }
}
