/*
 * Wires a CListNextFragment to its layout. The constructor finds each view by id under a root
 * view, stores it in the fragment's fields, and attaches click listeners that call the fragment's
 * handler methods; unbind() undoes all of this. Nine tappable views get both a field and a
 * handler. The back control gets only a handler, and six views (two triangle images, three
 * RecyclerViews and a title TextView) get only a field. Each clickable view is also kept in a
 * field of this class, so unbind() can detach its listener. unbind() may run once; a second call
 * throws.
 */
package com.melsalix.qudaoge.composition.main.classificationfragment.ClassNextList;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsalix.common.widget.percentlayout.PercentRelativeLayout;
import com.melsalix.qudaoge.R;

public class CListNextFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound. unbind() sets it to null, and that is how a second unbind() is
     * detected.
     */
    private CListNextFragment target;

    /**
     * Each of these fields holds one clickable view found in the constructor, so unbind() can
     * remove its listener without looking it up again.
     */
    private View view2131296483;
    private View view2131296488;
    private View view2131296489;
    private View view2131296485;
    private View view2131296486;
    private View view2131296480;
    private View view2131296482;
    private View view2131296481;
    private View view2131296478;
    private View view2131296403;

    /**
     * Searches from the decor view of the target's window, so every id must exist somewhere in
     * that window's view tree.
     */
    @UiThread
    public CListNextFragment_ViewBinding(CListNextFragment target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Binding runs in a fixed order. A required lookup whose id is absent throws with the quoted
     * description, so binding stops part way and the fields bound before it stay set on the
     * fragment.
     */
    @UiThread
    public CListNextFragment_ViewBinding(final CListNextFragment target, View source) {
        this.target = target;


        View view;
        // The description names both the field and the handler, so a failed lookup reports
        // everything that depended on this view.
        view = Utils.findRequiredView(source, R.id.clist_title_type_all, "field 'clistTitleTypeAll' and method 'onViewClicked'");
        // castView checks the found view against the declared type, here TextView, and fails with
        // the field description if the layout holds a different widget.
        target.clistTitleTypeAll = Utils.castView(view, R.id.clist_title_type_all, "field 'clistTitleTypeAll'", TextView.class);
        view2131296483 = view;
        // DebouncingOnClickListener filters out rapid repeat taps before doClick runs. The clicked
        // View argument is ignored and each handler is called with no arguments.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.clist_title_type_tb, "field 'clistTitleTypeTb' and method 'onTbClicked'");
        target.clistTitleTypeTb = Utils.castView(view, R.id.clist_title_type_tb, "field 'clistTitleTypeTb'", TextView.class);
        view2131296488 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTbClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.clist_title_type_tm, "field 'clistTitleTypeTm' and method 'onTmClicked'");
        target.clistTitleTypeTm = Utils.castView(view, R.id.clist_title_type_tm, "field 'clistTitleTypeTm'", TextView.class);
        view2131296489 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTmClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.clist_title_type_jd, "field 'clistTitleTypeJd' and method 'onJdClicked'");
        target.clistTitleTypeJd = Utils.castView(view, R.id.clist_title_type_jd, "field 'clistTitleTypeJd'", TextView.class);
        view2131296485 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onJdClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.clist_title_type_pdd, "field 'clistTitleTypePdd' and method 'onPddClicked'");
        target.clistTitleTypePdd = Utils.castView(view, R.id.clist_title_type_pdd, "field 'clistTitleTypePdd'", TextView.class);
        view2131296486 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPddClicked();
            }
        });
        // The four clistTitlePx controls (Tj, Zx, Yh, Jg) follow the same pattern as the five
        // clistTitleType controls above, each routing to its own handler.
        view = Utils.findRequiredView(source, R.id.clist_title_paix_tj, "field 'clistTitlePxTj' and method 'onTjClicked'");
        target.clistTitlePxTj = Utils.castView(view, R.id.clist_title_paix_tj, "field 'clistTitlePxTj'", TextView.class);
        view2131296480 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTjClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.clist_title_paix_zx, "field 'clistTitlePxZx' and method 'onZxClicked'");
        target.clistTitlePxZx = Utils.castView(view, R.id.clist_title_paix_zx, "field 'clistTitlePxZx'", TextView.class);
        view2131296482 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onZxClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.clist_title_paix_yh, "field 'clistTitlePxYh' and method 'onYhClicked'");
        target.clistTitlePxYh = Utils.castView(view, R.id.clist_title_paix_yh, "field 'clistTitlePxYh'", TextView.class);
        view2131296481 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onYhClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.clist_title_paix_jg, "field 'clistTitlePxJg' and method 'onJgClicked'");
        // clistTitlePxJg is bound as a PercentRelativeLayout rather than a TextView, so its click
        // area is that whole layout.
        target.clistTitlePxJg = Utils.castView(view, R.id.clist_title_paix_jg, "field 'clistTitlePxJg'", PercentRelativeLayout.class);
        view2131296478 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onJgClicked();
            }
        });
        // These calls combine lookup and cast and attach no listener, which is why this class
        // stores no view for them.
        target.clistTitlePxJgImgU = Utils.findRequiredViewAsType(source, R.id.iv_up_triangle, "field 'clistTitlePxJgImgU'", ImageView.class);
        target.clistTitlePxJgImgD = Utils.findRequiredViewAsType(source, R.id.iv_down_triangle, "field 'clistTitlePxJgImgD'", ImageView.class);
        target.recyclerViewTitle = Utils.findRequiredViewAsType(source, R.id.recyclerView_title, "field 'recyclerViewTitle'", RecyclerView.class);
        // The field recyclerView is bound to the id id_bottomview, not to an id named after the
        // field.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.id_bottomview, "field 'recyclerView'", RecyclerView.class);
        target.recyclerViewKeywored = Utils.findRequiredViewAsType(source, R.id.keywored, "field 'recyclerViewKeywored'", RecyclerView.class);
        target.blistDetialsTitleTtitle = Utils.findRequiredViewAsType(source, R.id.blist_detials_title_title, "field 'blistDetialsTitleTtitle'", TextView.class);
        // The back control has no field on the fragment. It is found only to attach the listener
        // that calls detials_title_back().
        view = Utils.findRequiredView(source, R.id.blist_detials_title_back, "method 'detials_title_back'");
        view2131296403 = view;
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
        CListNextFragment target = this.target;
        // A null target marks a binding that was already cleared, so a repeated call throws
        // instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before anything else, so the check above sees null on any later
        // call.
        this.target = null;

        // Drops the fragment's references to the bound views. Fragment code that reads these
        // fields after unbind() gets null.
        target.clistTitleTypeAll = null;
        target.clistTitleTypeTb = null;
        target.clistTitleTypeTm = null;
        target.clistTitleTypeJd = null;
        target.clistTitleTypePdd = null;
        target.clistTitlePxTj = null;
        target.clistTitlePxZx = null;
        target.clistTitlePxYh = null;
        target.clistTitlePxJg = null;
        target.clistTitlePxJgImgU = null;
        target.clistTitlePxJgImgD = null;
        target.recyclerViewTitle = null;
        target.recyclerView = null;
        target.recyclerViewKeywored = null;
        target.blistDetialsTitleTtitle = null;

        // Each anonymous listener captures target, so removing the listeners breaks the link from
        // each view back to the fragment. The stored view is then nulled too.
        view2131296483.setOnClickListener(null);
        view2131296483 = null;
        view2131296488.setOnClickListener(null);
        view2131296488 = null;
        view2131296489.setOnClickListener(null);
        view2131296489 = null;
        view2131296485.setOnClickListener(null);
        view2131296485 = null;
        view2131296486.setOnClickListener(null);
        view2131296486 = null;
        view2131296480.setOnClickListener(null);
        view2131296480 = null;
        view2131296482.setOnClickListener(null);
        view2131296482 = null;
        view2131296481.setOnClickListener(null);
        view2131296481 = null;
        view2131296478.setOnClickListener(null);
        view2131296478 = null;
        view2131296403.setOnClickListener(null);
        view2131296403 = null;
    }
}
