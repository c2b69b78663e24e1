/*
 * Connects the search fragment's fields and click handlers to views found by id. The constructor
 * looks up each required view, casts it and stores it in the target. Each clicked view is also
 * kept in a private field and given a debounced listener that calls the matching target method.
 * unbind() reverses this once: it clears the target's fields and removes every listener.
 */
package com.melsalix.qudaoge.composition.main.searchfragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsalix.common.widget.percentlayout.PercentLinearLayout;
import com.melsalix.common.widget.percentlayout.PercentRelativeLayout;
import com.melsalix.qudaoge.R;
import com.melsalix.qudaoge.composition.main.searchfragment.view.TagGroup;

public class SearchFragment_ViewBinding implements Unbinder {
  private SearchFragment target;

  /**
   * These fields hold only the views that got click listeners, so unbind() can detach those
   * listeners later; views bound without a click handler are not kept here.
   */
  private View clearnHistoryView;
  private View clearnTextView;
  private View clistTitleTypeAllView;
  private View clistTitleTypeTbView;
  private View clistTitleTypeTmView;
  private View clistTitleTypeJdView;
  private View clistTitleTypePddView;
  private View clistTitleTypeSnView;
  private View clistTitleTypeVphView;
  private View clistTitlePxTjView;
  private View clistTitlePxZxView;
  private View clistTitlePxYhView;
  private View clistTitlePxJgView;
  private View blackView;

  /**
   * The single-argument form uses the target's window decor view as the root, so every bound id
   * must exist in that window's view hierarchy.
   */
  @UiThread
  public SearchFragment_ViewBinding(SearchFragment target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchFragment_ViewBinding(final SearchFragment target, View source) {
    this.target = target;

    // The variable is reused for each clickable view in turn; after assignment, every reference is
    // copied into its own field before the next lookup.
    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field if the id is missing or
    // the view has the wrong type. Binding therefore fails at once rather than leaving a null
    // field.
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.search_fragment_hot, "field 'tvTag'", TagGroup.class);
    target.historyTag = Utils.findRequiredViewAsType(source, R.id.search_fragment_history, "field 'historyTag'", TagGroup.class);
    // The description names both the field and the method, so a missing view reports both bindings
    // in its error message.
    view = Utils.findRequiredView(source, R.id.search_fragment_clearn_history, "field 'clearnHistory' and method 'clearnHistory'");
    target.clearnHistory = Utils.castView(view, R.id.search_fragment_clearn_history, "field 'clearnHistory'", ImageView.class);
    clearnHistoryView = view;
    // DebouncingOnClickListener instances share one enabled flag, which is reset by a post to the
    // main thread. After one bound click, any other bound click that arrives before that post runs
    // is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearnHistory();
      }
    });
    view = Utils.findRequiredView(source, R.id.search_fragment_clearn_text, "field 'clearnText' and method 'clearnText'");
    target.clearnText = Utils.castView(view, R.id.search_fragment_clearn_text, "field 'clearnText'", ImageView.class);
    clearnTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearnText();
      }
    });
    // These views are bound as fields only, with no listener, so unbind() just nulls them.
    target.searchedit = Utils.findRequiredViewAsType(source, R.id.search_fragment_content_edit, "field 'searchedit'", EditText.class);
    target.rvKey = Utils.findRequiredViewAsType(source, R.id.search_fragment_keyword, "field 'rvKey'", RecyclerView.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.search_fragment_content, "field 'rvContent'", RecyclerView.class);
    target.searchview = Utils.findRequiredViewAsType(source, R.id.search_fragment_searchview, "field 'searchview'", PercentLinearLayout.class);
    target.contentview = Utils.findRequiredViewAsType(source, R.id.search_fragment_content_view, "field 'contentview'", PercentLinearLayout.class);
    // The seven type views from here to Vph all follow the same pattern: lookup, cast to TextView,
    // store in a field for unbind(), and a listener that calls the handler named in the
    // description.
    view = Utils.findRequiredView(source, R.id.clist_title_type_all, "field 'clistTitleTypeAll' and method 'onAllClicked'");
    target.clistTitleTypeAll = Utils.castView(view, R.id.clist_title_type_all, "field 'clistTitleTypeAll'", TextView.class);
    clistTitleTypeAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.clist_title_type_tb, "field 'clistTitleTypeTb' and method 'onTbClicked'");
    target.clistTitleTypeTb = Utils.castView(view, R.id.clist_title_type_tb, "field 'clistTitleTypeTb'", TextView.class);
    clistTitleTypeTbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTbClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.clist_title_type_tm, "field 'clistTitleTypeTm' and method 'onTmClicked'");
    target.clistTitleTypeTm = Utils.castView(view, R.id.clist_title_type_tm, "field 'clistTitleTypeTm'", TextView.class);
    clistTitleTypeTmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTmClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.clist_title_type_jd, "field 'clistTitleTypeJd' and method 'onJdClicked'");
    target.clistTitleTypeJd = Utils.castView(view, R.id.clist_title_type_jd, "field 'clistTitleTypeJd'", TextView.class);
    clistTitleTypeJdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onJdClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.clist_title_type_pdd, "field 'clistTitleTypePdd' and method 'onPddClicked'");
    target.clistTitleTypePdd = Utils.castView(view, R.id.clist_title_type_pdd, "field 'clistTitleTypePdd'", TextView.class);
    clistTitleTypePddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPddClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.clist_title_type_sn, "field 'clistTitleTypeSn' and method 'onSnClicked'");
    target.clistTitleTypeSn = Utils.castView(view, R.id.clist_title_type_sn, "field 'clistTitleTypeSn'", TextView.class);
    clistTitleTypeSnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSnClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.clist_title_type_vph, "field 'clistTitleTypeVph' and method 'onVphClicked'");
    target.clistTitleTypeVph = Utils.castView(view, R.id.clist_title_type_vph, "field 'clistTitleTypeVph'", TextView.class);
    clistTitleTypeVphView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVphClicked();
      }
    });
    // The four sort views follow the same pattern, but the price sort is a PercentRelativeLayout,
    // not a TextView.
    view = Utils.findRequiredView(source, R.id.clist_title_paix_tj, "field 'clistTitlePxTj' and method 'onTjClicked'");
    target.clistTitlePxTj = Utils.castView(view, R.id.clist_title_paix_tj, "field 'clistTitlePxTj'", TextView.class);
    clistTitlePxTjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTjClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.clist_title_paix_zx, "field 'clistTitlePxZx' and method 'onZxClicked'");
    target.clistTitlePxZx = Utils.castView(view, R.id.clist_title_paix_zx, "field 'clistTitlePxZx'", TextView.class);
    clistTitlePxZxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onZxClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.clist_title_paix_yh, "field 'clistTitlePxYh' and method 'onYhClicked'");
    target.clistTitlePxYh = Utils.castView(view, R.id.clist_title_paix_yh, "field 'clistTitlePxYh'", TextView.class);
    clistTitlePxYhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onYhClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.clist_title_paix_jg, "field 'clistTitlePxJg' and method 'onJgClicked'");
    // The cast type must match the field's declared layout type, or castView throws
    // IllegalStateException.
    target.clistTitlePxJg = Utils.castView(view, R.id.clist_title_paix_jg, "field 'clistTitlePxJg'", PercentRelativeLayout.class);
    clistTitlePxJgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onJgClicked();
      }
    });
    // The up and down triangle images are found as separate fields with no listener; clicks on the
    // price sort go to the layout's onJgClicked.
    target.clistTitlePxJgImgU = Utils.findRequiredViewAsType(source, R.id.iv_up_triangle, "field 'clistTitlePxJgImgU'", ImageView.class);
    target.clistTitlePxJgImgD = Utils.findRequiredViewAsType(source, R.id.iv_down_triangle, "field 'clistTitlePxJgImgD'", ImageView.class);
    // This view has a method binding only, so the target gets no field, and blackView is the only
    // reference that unbind() uses.
    view = Utils.findRequiredView(source, R.id.search_black, "method 'black'");
    blackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.black();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchFragment target = this.target;
    // A second call finds target already null and throws rather than touching fields that were
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so the binding no longer refers to the fragment even
    // while the field cleanup runs.
    this.target = null;

    // Every field set in the constructor is nulled here, so the fragment keeps no references to
    // these views after unbind.
    target.tvTag = null;
    target.historyTag = null;
    target.clearnHistory = null;
    target.clearnText = null;
    target.searchedit = null;
    target.rvKey = null;
    target.rvContent = null;
    target.searchview = null;
    target.contentview = null;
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

    // Removing each listener matters because the anonymous listeners capture the final target.
    // Without this, the views would keep the fragment reachable.
    clearnHistoryView.setOnClickListener(null);
    clearnHistoryView = null;
    clearnTextView.setOnClickListener(null);
    clearnTextView = null;
    clistTitleTypeAllView.setOnClickListener(null);
    clistTitleTypeAllView = null;
    clistTitleTypeTbView.setOnClickListener(null);
    clistTitleTypeTbView = null;
    clistTitleTypeTmView.setOnClickListener(null);
    clistTitleTypeTmView = null;
    clistTitleTypeJdView.setOnClickListener(null);
    clistTitleTypeJdView = null;
    clistTitleTypePddView.setOnClickListener(null);
    clistTitleTypePddView = null;
    clistTitleTypeSnView.setOnClickListener(null);
    clistTitleTypeSnView = null;
    clistTitleTypeVphView.setOnClickListener(null);
    clistTitleTypeVphView = null;
    clistTitlePxTjView.setOnClickListener(null);
    clistTitlePxTjView = null;
    clistTitlePxZxView.setOnClickListener(null);
    clistTitlePxZxView = null;
    clistTitlePxYhView.setOnClickListener(null);
    clistTitlePxYhView = null;
    clistTitlePxJgView.setOnClickListener(null);
    clistTitlePxJgView = null;
    blackView.setOnClickListener(null);
    blackView = null;
  }
}
