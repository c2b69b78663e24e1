/*
 * ButterKnife binding for DetailsFragment. The constructor looks up the title bar, icons and title
 * texts from the window's view tree and wires four click listeners to the activity's handler
 * methods. unbind reverses all of it. The target is non-null only between the constructor and
 * unbind, and the four held views let unbind remove the listeners it added.
 */
package com.melsalix.qudaoge.composition.main.detailsfragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsalix.common.widget.imageview.ExpandImageView;
import com.melsalix.qudaoge.R;

public class DetailsFragment_ViewBinding implements Unbinder {
  private DetailsFragment target;

  private View view2131296403;

  private View view2131296404;

  private View view2131296402;

  private View view2131296401;

  @UiThread
  public DetailsFragment_ViewBinding(DetailsFragment target) {
    // Uses the window's decor view as the root for every lookup, so these ids must exist in the
    // content set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DetailsFragment_ViewBinding(final DetailsFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, with the given description, if an id is missing, so binding fails
    // at once and not at a later use.
    target.goodsDetailsTitleBarView = Utils.findRequiredView(source, R.id.goods_details_title_bar_view, "field 'goodsDetailsTitleBarView'");
    view = Utils.findRequiredView(source, R.id.blist_detials_title_back, "field 'backImage' and method 'detials_title_back'");
    target.backImage = Utils.castView(view, R.id.blist_detials_title_back, "field 'backImage'", ExpandImageView.class);
    view2131296403 = view;
    // DebouncingOnClickListener ignores clicks that come too soon after the last one, so a double
    // tap calls the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.detials_title_back();
      }
    });
    target.detialsTitle = Utils.findRequiredViewAsType(source, R.id.blist_detials_title_title, "field 'detialsTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.blist_detials_title_other, "field 'otherImage' and method 'detials_title_other'");
    target.otherImage = Utils.castView(view, R.id.blist_detials_title_other, "field 'otherImage'", ExpandImageView.class);
    view2131296404 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.detials_title_other();
      }
    });
    view = Utils.findRequiredView(source, R.id.blist_detials_bottom_title, "field 'bottom_title' and method 'buyButtom'");
    target.bottom_title = Utils.castView(view, R.id.blist_detials_bottom_title, "field 'bottom_title'", TextView.class);
    view2131296402 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buyButtom();
      }
    });
    // The share button has a click handler but no field, so this view is kept only so that unbind
    // can remove its listener.
    view = Utils.findRequiredView(source, R.id.blist_detials_bottom_share_title, "method 'bottom_share_title'");
    view2131296401 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bottom_share_title();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailsFragment target = this.target;
    // A second call to unbind throws, because target was set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's view fields so that it no longer points at views after unbinding.
    target.goodsDetailsTitleBarView = null;
    target.backImage = null;
    target.detialsTitle = null;
    target.otherImage = null;
    target.bottom_title = null;

    // Removing each listener ends the listener's reference to the activity through the captured
    // target.
    view2131296403.setOnClickListener(null);
    view2131296403 = null;
    view2131296404.setOnClickListener(null);
    view2131296404 = null;
    view2131296402.setOnClickListener(null);
    view2131296402 = null;
    view2131296401.setOnClickListener(null);
    view2131296401 = null;
  }
}
