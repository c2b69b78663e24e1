// Stand-in for rawn_hwang SmartLoadingLayout's DefaultLoadingLayout: puts the content view in a frame with a
// loading spinner and an empty notice and shows one of the three.
package me.rawn_hwang.library.widgit;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class DefaultLoadingLayout extends SmartLoadingLayout {

    private final View contentView;
    private final View loadingView;
    private final View emptyView;

    DefaultLoadingLayout(Context context, View contentView) {
        this.contentView = contentView;
        FrameLayout.LayoutParams center = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        loadingView = new ProgressBar(context);
        TextView empty = new TextView(context);
        empty.setText("暂无数据");
        emptyView = empty;
        ViewGroup parent = (ViewGroup) contentView.getParent();
        FrameLayout frame = new FrameLayout(context);
        if (parent != null) {
            int index = parent.indexOfChild(contentView);
            ViewGroup.LayoutParams lp = contentView.getLayoutParams();
            parent.removeView(contentView);
            parent.addView(frame, index, lp);
        }
        frame.addView(contentView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        frame.addView(loadingView, center);
        frame.addView(emptyView, new FrameLayout.LayoutParams(center));
        show(contentView);
    }

    private void show(View view) {
        contentView.setVisibility(view == contentView ? View.VISIBLE : View.GONE);
        loadingView.setVisibility(view == loadingView ? View.VISIBLE : View.GONE);
        emptyView.setVisibility(view == emptyView ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onLoading() {
        show(loadingView);
    }

    @Override
    public void onDone() {
        show(contentView);
    }

    @Override
    public void onEmpty() {
        show(emptyView);
    }
}
