// Stand-in for handmark Android-PullToRefresh PullToRefreshBase: wraps a scrollable view; dragging down at its top
// (or up at its end) past a threshold calls the listener's pull-down (pull-up) refresh until onRefreshComplete.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    public enum Mode {
        DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH
    }

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    protected final T mRefreshableView;
    private OnRefreshListener2<T> mOnRefreshListener;
    /**
     * The mode is fixed at BOTH here, with no setMode, whereas the library defaults to
     * PULL_FROM_START and lets callers change it.
     */
    private Mode mMode = Mode.BOTH;
    private Mode mCurrentMode = Mode.PULL_FROM_START;
    private boolean mRefreshing;
    private float mDownY;
    private final int mTouchSlop;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // A release past this slop starts a refresh here, while the library waits for the pull to
        // pass the height of its loading header.
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop() * 4;
        mRefreshableView = createRefreshableView(context, attrs);
        addView(mRefreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    protected abstract boolean isReadyForPullStart();

    protected abstract boolean isReadyForPullEnd();

    public final T getRefreshableView() {
        return mRefreshableView;
    }

    public final Mode getCurrentMode() {
        return mCurrentMode;
    }

    public final void setOnRefreshListener(OnRefreshListener2<T> listener) {
        mOnRefreshListener = listener;
    }

    public final boolean isRefreshing() {
        return mRefreshing;
    }

    public final void onRefreshComplete() {
        mRefreshing = false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - mDownY;
                return !mRefreshing && ((dy > mTouchSlop && isReadyForPullStart())
                        || (-dy > mTouchSlop && isReadyForPullEnd()));
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Nothing moves or shows during the drag in this stub, unlike the library, which scrolls
        // out a loading header or footer.
        if (event.getAction() == MotionEvent.ACTION_UP && !mRefreshing && mOnRefreshListener != null) {
            float dy = event.getY() - mDownY;
            if (dy > mTouchSlop && mMode != Mode.PULL_FROM_END && mMode != Mode.DISABLED) {
                mCurrentMode = Mode.PULL_FROM_START;
                mRefreshing = true;
                mOnRefreshListener.onPullDownToRefresh(this);
            } else if (-dy > mTouchSlop && mMode != Mode.PULL_FROM_START && mMode != Mode.DISABLED) {
                mCurrentMode = Mode.PULL_FROM_END;
                mRefreshing = true;
                mOnRefreshListener.onPullUpToRefresh(this);
            }
        }
        return true;
    }
}
