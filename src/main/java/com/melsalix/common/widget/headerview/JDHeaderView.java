/*
 * Adds a header TextView to a pull-to-refresh frame and moves it with the content in the position
 * callback. The header sits just above the content's top edge and shows one of three texts.
 * Refreshing takes priority; otherwise the text depends on whether the offset has reached the
 * refresh height. Each offset is passed on to an optional listener.
 */
package com.melsalix.common.widget.headerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.melsalix.common.widget.pulltorefresh.PtrFrameLayout;

/**
 * A {@link PtrFrameLayout} with a header line above its content that tells how far the pull has come,
 * and a listener told each distance.
 */
public class JDHeaderView extends PtrFrameLayout {

    private final TextView mHeader;
    private RefreshDistanceListener mListener;

    public JDHeaderView(Context context) {
        this(context, null);
    }

    public JDHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mHeader = new TextView(context);
        mHeader.setGravity(Gravity.CENTER);
        // Index 0 keeps the header under any content added later, which the parent treats as its
        // last child; the header is as tall as the refresh height.
        addView(mHeader, 0, new LayoutParams(LayoutParams.MATCH_PARENT, getRefreshHeight(), Gravity.TOP));
        // Places the header and sets its first text; the listener is still null here.
        onPositionChange(0);
    }

    public void setOnRefreshDistanceListener(RefreshDistanceListener listener) {
        mListener = listener;
    }

    @Override
    protected void onPositionChange(int offset) {
        // At offset 0 the header is shifted up by its full height and hidden; at the refresh
        // height it rests at the top. With 120px, an offset of 60 shows half of it.
        mHeader.setTranslationY(offset - getRefreshHeight());
        // The refreshing text wins over the distance texts; otherwise the text switches once the
        // offset reaches the refresh height.
        mHeader.setText(isRefreshing() ? "正在刷新..." : offset >= getRefreshHeight() ? "松开刷新" : "下拉刷新");
        if (mListener != null) {
            mListener.onPositionChange(offset);
        }
    }

    public interface RefreshDistanceListener {
        void onPositionChange(int currentPosY);
    }
}
