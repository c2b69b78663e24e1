/*
 * Binds a CListFragment's views and click handlers from an inflated layout, and can undo that
 * binding once. The constructor looks up each required view under source and casts it into the
 * matching fragment field. For eleven of the views it also keeps the view in a private field and
 * installs a debouncing click listener that calls one fragment method. unbind() nulls all sixteen
 * fragment fields and then detaches each stored listener, so the views stop referring to the
 * fragment; a second call throws.
 */
package com.melsalix.qudaoge.composition.main.classificationfragment.ClassList;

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

/**
 * Holds the fragment plus the clickable views it wires, so that unbind can reach both after
 * construction.
 */
public class CListFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; unbind treats null as proof that the bindings
   * were already cleared.
   */
  private CListFragment target;

  /**
   * Each View field below keeps one clickable view exactly as found, so that unbind can remove its
   * listener; field names are used as they stand.
   */
  private View view2131296483;

  private View view2131296488;

  private View view2131296489;

  private View view2131296485;

  private View view2131296486;

  private View view2131296487;

  private View view2131296490;

  private View view2131296480;

  private View view2131296482;

  private View view2131296481;

  private View view2131296478;

  /**
   * Must run on the UI thread, and source must contain every id listed. The "required" lookups
   * fail with an exception naming the described field instead of leaving it null, and castView
   * likewise fails if the view has a different type.
   */
  @UiThread
  public CListFragment_ViewBinding(final CListFragment target, View source) {
    this.target = target;

    // A single local is reused for every lookup, so each result is copied into its own field
    // before the next lookup overwrites it.
    View view;
    view = Utils.findRequiredView(source, R.id.clist_title_type_all, "field 'clistTitleTypeAll' and method 'onViewClicked'");
    target.clistTitleTypeAll = Utils.castView(view, R.id.clist_title_type_all, "field 'clistTitleTypeAll'", TextView.class);
    view2131296483 = view;
    // The debouncing listener drops clicks that follow too closely on an accepted click. The
    // clicked view p0 is not forwarded, because each fragment handler takes no arguments.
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
    view = Utils.findRequiredView(source, R.id.clist_title_type_sn, "field 'clistTitleTypeSn' and method 'onSnClicked'");
    target.clistTitleTypeSn = Utils.castView(view, R.id.clist_title_type_sn, "field 'clistTitleTypeSn'", TextView.class);
    view2131296487 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSnClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.clist_title_type_vph, "field 'clistTitleTypeVph' and method 'onVphClicked'");
    target.clistTitleTypeVph = Utils.castView(view, R.id.clist_title_type_vph, "field 'clistTitleTypeVph'", TextView.class);
    view2131296490 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVphClicked();
      }
    });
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
    // Unlike the other ten clickable views, this one is cast to PercentRelativeLayout rather than
    // TextView; the two triangle images bound just below are looked up separately from source, not
    // from inside this layout.
    target.clistTitlePxJg = Utils.castView(view, R.id.clist_title_paix_jg, "field 'clistTitlePxJg'", PercentRelativeLayout.class);
    view2131296478 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onJgClicked();
      }
    });
    // Views without click handlers are found and cast in one step, and they get no private field
    // because unbind only needs to null them on the target.
    target.clistTitlePxJgImgU = Utils.findRequiredViewAsType(source, R.id.iv_up_triangle, "field 'clistTitlePxJgImgU'", ImageView.class);
    target.clistTitlePxJgImgD = Utils.findRequiredViewAsType(source, R.id.iv_down_triangle, "field 'clistTitlePxJgImgD'", ImageView.class);
    target.recyclerViewTitle = Utils.findRequiredViewAsType(source, R.id.recyclerView_title, "field 'recyclerViewTitle'", RecyclerView.class);
    // The field recyclerView is bound to the id id_bottomview, not to an id matching its name.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.id_bottomview, "field 'recyclerView'", RecyclerView.class);
    target.recyclerViewKeywored = Utils.findRequiredViewAsType(source, R.id.keywored, "field 'recyclerViewKeywored'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The fragment is copied to a local before this.target is cleared, so its fields can still be
    // nulled below while a repeat call sees null and throws.
    CListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these lets the fragment drop its view references after unbind; any later use of
    // them in the fragment would hit null.
    target.clistTitleTypeAll = null;
    target.clistTitleTypeTb = null;
    target.clistTitleTypeTm = null;
    target.clistTitleTypeJd = null;
    target.clistTitleTypePdd = null;
    target.clistTitleTypeSn = null;
    target.clistTitleTypeVph = null;
    target.clistTitlePxTj = null;
    target.clistTitlePxZx = null;
    target.clistTitlePxYh = null;
    target.clistTitlePxJg = null;
    target.clistTitlePxJgImgU = null;
    target.clistTitlePxJgImgD = null;
    target.recyclerViewTitle = null;
    target.recyclerView = null;
    target.recyclerViewKeywored = null;

    // Each anonymous listener captures target, so removing it from its view keeps the view tree
    // from holding the fragment; the stored field is nulled after that.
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
    view2131296487.setOnClickListener(null);
    view2131296487 = null;
    view2131296490.setOnClickListener(null);
    view2131296490 = null;
    view2131296480.setOnClickListener(null);
    view2131296480 = null;
    view2131296482.setOnClickListener(null);
    view2131296482 = null;
    view2131296481.setOnClickListener(null);
    view2131296481 = null;
    view2131296478.setOnClickListener(null);
    view2131296478 = null;
  }
}
