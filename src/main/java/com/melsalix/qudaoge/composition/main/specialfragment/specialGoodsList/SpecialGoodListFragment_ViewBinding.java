/*
 * Binds the list screen's views and click handlers to its layout. The constructor looks up the
 * recycler view, the title text and the refresh layout by id, failing if any is missing or of the
 * wrong type. It routes the back and share views to detials_title_back and detials_title_share.
 * unbind reverses all of it and may run only once.
 */
package com.melsalix.qudaoge.composition.main.specialfragment.specialGoodsList;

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

public class SpecialGoodListFragment_ViewBinding implements Unbinder {
  private SpecialGoodListFragment target;

  private View view2131297114;

  private View view2131297115;

  @UiThread
  public SpecialGoodListFragment_ViewBinding(SpecialGoodListFragment target) {
    // Uses the window's decor view as the lookup root, so the screen's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpecialGoodListFragment_ViewBinding(final SpecialGoodListFragment target, View source) {
    this.target = target;

    View view;
    target.slistgoodslistrecyclerview = Utils.findRequiredViewAsType(source, R.id.slist_goodslist_recyclerview, "field 'slistgoodslistrecyclerview'", RecyclerView.class);
    target.slistgoodslistTitleTtitle = Utils.findRequiredViewAsType(source, R.id.slist_goodslist_title_title, "field 'slistgoodslistTitleTtitle'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.slist_goodslist_title_back, "method 'detials_title_back'");
    view2131297114 = view;
    // DebouncingOnClickListener ignores a click that arrives right after another, so a double tap
    // does not call finish or open sharing twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.detials_title_back();
      }
    });
    view = Utils.findRequiredView(source, R.id.slist_goodslist_title_share, "method 'detials_title_share'");
    view2131297115 = view;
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
    SpecialGoodListFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slistgoodslistrecyclerview = null;
    target.slistgoodslistTitleTtitle = null;
    target.refreshLayout = null;

    // The two saved views lose their listeners, so they no longer refer to the target screen.
    view2131297114.setOnClickListener(null);
    view2131297114 = null;
    view2131297115.setOnClickListener(null);
    view2131297115 = null;
  }
}
