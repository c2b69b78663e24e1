// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh.layout): a container of one content view
// that can be pulled down past its header to refresh. A pull released beyond the header, or
// autoRefresh(), sets the state to Refreshing and calls the listener; finishRefresh() ends it.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    /**
     * Without setRefreshHeader no header exists in this stub, whereas the library supplies a
     * default header when none is set.
     */
    private RefreshHeader header;
    private OnRefreshListener listener;
    private RefreshState state = RefreshState.None;
    /**
     * The flag is only stored: this stub has no footer or pull-up loading, unlike the library,
     * which loads more when the content is pulled up at its end.
     */
    private boolean enableLoadMore = true;
    private final int touchSlop;
    private final int minTrigger;
    private float downY;
    private boolean dragging;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        minTrigger = (int) (48 * getResources().getDisplayMetrics().density);
    }

    private View headerView() {
        return header == null ? null : header.getView();
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) != headerView()) {
                return getChildAt(i);
            }
        }
        return null;
    }

    @Override
    public RefreshLayout setRefreshHeader(RefreshHeader newHeader) {
        if (headerView() != null) {
            removeView(headerView());
        }
        header = newHeader;
        addView(newHeader.getView(), 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        newHeader.onStateChanged(state);
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshState getState() {
        return state;
    }

    @Override
    public boolean autoRefresh() {
        if (state != RefreshState.None) {
            return false;
        }
        startRefresh();
        return true;
    }

    @Override
    public RefreshLayout finishRefresh() {
        // The content returns to rest at once here, while the library first moves to a
        // RefreshFinish state and lets the header show its finish before closing.
        if (state == RefreshState.Refreshing) {
            setState(RefreshState.None);
            animateOffset(0);
        }
        return this;
    }

    private void setState(RefreshState newState) {
        state = newState;
        if (header != null) {
            header.onStateChanged(newState);
        }
    }

    private int triggerDistance() {
        View h = headerView();
        return Math.max(h == null ? 0 : h.getMeasuredHeight(), minTrigger);
    }

    private void startRefresh() {
        setState(RefreshState.Refreshing);
        animateOffset(headerView() == null ? 0 : headerView().getMeasuredHeight());
        if (listener != null) {
            listener.onRefresh(this);
        }
    }

    private void setOffset(float offset) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setTranslationY(offset);
        }
    }

    private void animateOffset(float offset) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).animate().translationY(offset).setDuration(200).start();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                View content = content();
                if (state == RefreshState.None && ev.getY() - downY > touchSlop
                        && (content == null || !content.canScrollVertically(-1))) {
                    dragging = true;
                }
                break;
            default:
                dragging = false;
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && state == RefreshState.None && ev.getY() - downY > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    float offset = Math.max(0, ev.getY() - downY - touchSlop) / 2;
                    setOffset(offset);
                    setState(offset >= triggerDistance() ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    if (state == RefreshState.ReleaseToRefresh) {
                        startRefresh();
                    } else {
                        setState(RefreshState.None);
                        animateOffset(0);
                    }
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int padH = getPaddingLeft() + getPaddingRight();
        int padV = getPaddingTop() + getPaddingBottom();
        View content = content();
        int width = 0;
        int height = 0;
        if (content != null) {
            measureChild(content, widthMeasureSpec, heightMeasureSpec);
            width = content.getMeasuredWidth() + padH;
            height = content.getMeasuredHeight() + padV;
        }
        width = resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthMeasureSpec);
        height = resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightMeasureSpec);
        setMeasuredDimension(width, height);
        View h = headerView();
        if (h != null) {
            h.measure(MeasureSpec.makeMeasureSpec(Math.max(0, width - padH), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        View content = content();
        if (content != null) {
            content.layout(left, top, left + content.getMeasuredWidth(), top + content.getMeasuredHeight());
        }
        View h = headerView();
        if (h != null) {
            h.layout(left, top - h.getMeasuredHeight(), left + h.getMeasuredWidth(), top);
        }
    }
}
