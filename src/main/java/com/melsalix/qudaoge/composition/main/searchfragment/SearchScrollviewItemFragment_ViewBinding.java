/*
 * Binds SearchScrollviewItemFragment's search_item_image to the view with that id in the given
 * root, and clears the field once in unbind.
 */
package com.melsalix.qudaoge.composition.main.searchfragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsalix.qudaoge.R;

public class SearchScrollviewItemFragment_ViewBinding implements Unbinder {
  private SearchScrollviewItemFragment target;

  @UiThread
  public SearchScrollviewItemFragment_ViewBinding(SearchScrollviewItemFragment target,
      View source) {
    this.target = target;

    // Throws if the id is missing from the layout or the view there is not an ImageView.
    target.search_item_image = Utils.findRequiredViewAsType(source, R.id.search_item_image, "field 'search_item_image'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchScrollviewItemFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.search_item_image = null;
  }
}
