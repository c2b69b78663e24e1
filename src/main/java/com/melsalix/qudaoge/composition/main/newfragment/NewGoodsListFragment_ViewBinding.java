/*
 * Binds the views of a NewGoodsListFragment's layout to its fields and wires the back button's
 * click to the fragment's detials_title_back method. unbind reverses this and may run only once: a
 * second call throws IllegalStateException because the target reference has already been cleared.
 */
package com.melsalix.qudaoge.composition.main.newfragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsalix.qudaoge.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class NewGoodsListFragment_ViewBinding implements Unbinder {
  private NewGoodsListFragment target;

  /**
   * Kept so that unbind can remove the click listener from the back button.
   */
  private View view2131296403;

  @UiThread
  public NewGoodsListFragment_ViewBinding(NewGoodsListFragment target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewGoodsListFragment_ViewBinding(final NewGoodsListFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, and the quoted field
    // name goes into the message.
    target.blistDetialsRecyclerview = Utils.findRequiredViewAsType(source, R.id.blist_details_recyclerview, "field 'blistDetialsRecyclerview'", RecyclerView.class);
    target.blistDetialsTitleTtitle = Utils.findRequiredViewAsType(source, R.id.blist_detials_title_title, "field 'blistDetialsTitleTtitle'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.blist_detials_title_back, "method 'detials_title_back'");
    view2131296403 = view;
    // DebouncingOnClickListener collapses rapid repeated taps, so a fast double tap does not call
    // the back handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.detials_title_back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewGoodsListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.blistDetialsRecyclerview = null;
    target.blistDetialsTitleTtitle = null;
    target.refreshLayout = null;

    view2131296403.setOnClickListener(null);
    view2131296403 = null;
  }
}
