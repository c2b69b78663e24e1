/*
 * Connects BrandListDetailsFragment to its layout. The constructor looks up the recycler view,
 * title and refresh layout and hooks the back and share buttons to the target's click methods;
 * unbind reverses all of it. The one-argument constructor searches the window's decor view.
 */
package com.melsalix.qudaoge.composition.main.bandfragment.brandListDetails;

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

public class BrandListDetailsFragment_ViewBinding implements Unbinder {
  private BrandListDetailsFragment target;

  private View detialsTitleBackView;

  private View detialsTitleShareView;

  @UiThread
  public BrandListDetailsFragment_ViewBinding(BrandListDetailsFragment target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BrandListDetailsFragment_ViewBinding(final BrandListDetailsFragment target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or has the wrong type, so a
    // layout change surfaces here rather than as a null later.
    target.blistDetialsRecyclerview = Utils.findRequiredViewAsType(source, R.id.blist_details_recyclerview, "field 'blistDetialsRecyclerview'", RecyclerView.class);
    target.blistDetialsTitleTtitle = Utils.findRequiredViewAsType(source, R.id.blist_detials_title_title, "field 'blistDetialsTitleTtitle'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.blist_detials_title_back, "method 'detials_title_back'");
    detialsTitleBackView = view;
    // DebouncingOnClickListener drops clicks that follow too quickly, so a quick double tap
    // finishes or shares once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.detials_title_back();
      }
    });
    view = Utils.findRequiredView(source, R.id.blist_detials_title_share, "method 'detials_title_share'");
    detialsTitleShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.detials_title_share();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target first makes a second unbind throw instead of running again on views already
    // cleared.
    BrandListDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.blistDetialsRecyclerview = null;
    target.blistDetialsTitleTtitle = null;
    target.refreshLayout = null;

    // Removing the listeners stops the button views from holding references to the fragment.
    detialsTitleBackView.setOnClickListener(null);
    detialsTitleBackView = null;
    detialsTitleShareView.setOnClickListener(null);
    detialsTitleShareView = null;
  }
}
