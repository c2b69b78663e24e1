/*
 * Connects OrderListFragment's view fields and click handlers to an inflated layout. The
 * constructor looks up each id in the source view, stores the view on the fragment, and attaches
 * click listeners to the state button and the time text. unbind undoes all of this, so the
 * fragment only holds these views between binding and unbind.
 */
package com.melsalix.qudaoge.composition.main.personal.order.orderlist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsalix.qudaoge.R;

public class OrderListFragment_ViewBinding implements Unbinder {
  private OrderListFragment target;

  /**
   * Kept so that unbind can remove the click listener from the state view.
   */
  private View view2131296879;

  /**
   * Kept so that unbind can remove the click listener from the time view.
   */
  private View view2131296880;

  @UiThread
  public OrderListFragment_ViewBinding(final OrderListFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException, naming the field, if the id is missing from the
    // layout or the view has another type.
    target.order_last_sr = Utils.findRequiredViewAsType(source, R.id.order_last_sr, "field 'order_last_sr'", TextView.class);
    target.order_now_sr = Utils.findRequiredViewAsType(source, R.id.order_now_sr, "field 'order_now_sr'", TextView.class);
    target.order_now_yg_sr = Utils.findRequiredViewAsType(source, R.id.order_now_yg_sr, "field 'order_now_yg_sr'", TextView.class);
    target.order_lastd_yg_sr = Utils.findRequiredViewAsType(source, R.id.order_lastd_yg_sr, "field 'order_lastd_yg_sr'", TextView.class);
    target.order_lastd_js_sr = Utils.findRequiredViewAsType(source, R.id.order_lastd_js_sr, "field 'order_lastd_js_sr'", TextView.class);
    target.order_lj_js_sr = Utils.findRequiredViewAsType(source, R.id.order_lj_js_sr, "field 'order_lj_js_sr'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.user_orderlist_recyclerview, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.orderState, "field 'orderState' and method 'onOrderState'");
    target.orderState = Utils.castView(view, R.id.orderState, "field 'orderState'", Button.class);
    view2131296879 = view;
    // The debouncing listener ignores a click that follows another before the main thread moves
    // on, so a quick double tap calls onOrderState once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOrderState();
      }
    });
    view = Utils.findRequiredView(source, R.id.orderTime, "field 'orderTime' and method 'onOrderTime'");
    target.orderTime = Utils.castView(view, R.id.orderTime, "field 'orderTime'", TextView.class);
    view2131296880 = view;
    // The time view gets the same debounced handling, so a double tap opens the date dialog once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOrderTime();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderListFragment target = this.target;
    // A second unbind fails here, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.order_last_sr = null;
    target.order_now_sr = null;
    target.order_now_yg_sr = null;
    target.order_lastd_yg_sr = null;
    target.order_lastd_js_sr = null;
    target.order_lj_js_sr = null;
    target.recyclerView = null;
    target.orderState = null;
    target.orderTime = null;

    // Listeners are removed so that the views no longer call into the fragment after unbind.
    view2131296879.setOnClickListener(null);
    view2131296879 = null;
    view2131296880.setOnClickListener(null);
    view2131296880 = null;
  }
}
