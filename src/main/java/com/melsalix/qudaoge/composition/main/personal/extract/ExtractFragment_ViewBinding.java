/*
 * Connects ExtractFragment's back button to its back method and removes that connection on unbind.
 */
package com.melsalix.qudaoge.composition.main.personal.extract;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsalix.qudaoge.R;

public class ExtractFragment_ViewBinding implements Unbinder {
  private ExtractFragment target;

  private View view2131297319;

  @UiThread
  public ExtractFragment_ViewBinding(ExtractFragment target) {
    // This form searches the activity's whole decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExtractFragment_ViewBinding(final ExtractFragment target, View source) {
    this.target = target;

    View view;
    // Throws if user_extract_title_back is not found; the description string names the bound
    // method in that error.
    view = Utils.findRequiredView(source, R.id.user_extract_title_back, "method 'back'");
    view2131297319 = view;
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws. The first drops the target and the click listener, so the view no
    // longer holds the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131297319.setOnClickListener(null);
    view2131297319 = null;
  }
}
