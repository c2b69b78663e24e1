/*
 * Binds OrderFragment's views and click handlers from a root view, and undoes this in unbind. The
 * one-argument constructor uses the window's decor view as that root. Each required lookup throws
 * if the id is absent or has the wrong type, and names the field or method in its message. The two
 * clickable views are kept in fields so unbind can detach their listeners.
 */
package com.melsalix.qudaoge.composition.main.personal.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.melsalix.qudaoge.R;

public class OrderFragment_ViewBinding implements Unbinder {
    private OrderFragment target;

    private View view2131296882;
    private View view2131297114;

    @UiThread
    public OrderFragment_ViewBinding(OrderFragment target) {
        // The window must already have its content set, otherwise the required lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderFragment_ViewBinding(final OrderFragment target, View source) {
        this.target = target;

        View view;
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.order_viewpage, "field 'mViewPager'", ViewPager.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.slist_goodslist_title_title, "field 'title'", TextView.class);
        target.blance = Utils.findRequiredViewAsType(source, R.id.order_blance, "field 'blance'", TextView.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.order_tab_layout, "field 'mTabLayout'", SlidingTabLayout.class);
        view = Utils.findRequiredView(source, R.id.order_blance_submint, "method 'submint'");
        view2131296882 = view;
        // A debouncing listener drops rapid repeated clicks, so a quick double tap does not
        // navigate twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.submint();
            }
        });
        view = Utils.findRequiredView(source, R.id.slist_goodslist_title_back, "method 'detials_title_back'");
        view2131297114 = view;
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
        OrderFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so any later call fails on the check above.
        this.target = null;

        target.mViewPager = null;
        target.title = null;
        target.blance = null;
        target.mTabLayout = null;

        view2131296882.setOnClickListener(null);
        view2131296882 = null;
        view2131297114.setOnClickListener(null);
        view2131297114 = null;
    }
}
