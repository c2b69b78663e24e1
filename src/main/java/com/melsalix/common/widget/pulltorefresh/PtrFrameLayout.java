/*
 * Tracks a vertical drag in onInterceptTouchEvent and onTouchEvent. A drag starts only when the
 * finger has moved down past the touch slop and the content cannot scroll up. Every move goes
 * through moveTo, which shifts the content by translation and then calls the onPositionChange hook
 * for subclasses. On release the frame either holds at the refresh height and calls the handler,
 * or jumps back to 0. mRefreshing blocks new drags until refreshComplete.
 */
package com.melsalix.common.widget.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Pull to refresh: when its content (the last child) is scrolled to the top, a downward drag moves the
 * content down by half the finger's way. Let go past the refresh height, the content stays there and the
 * {@link PtrHandler} begins its refresh; {@link #refreshComplete()} moves it back.
 */
public class PtrFrameLayout extends FrameLayout {

    private PtrHandler mPtrHandler;
    /**
     * 60dp in pixels, e.g. 120px at density 2; because the content moves half the finger's way,
     * that takes 240px of finger travel.
     */
    private final int mRefreshHeight;
    /**
     * The platform's scaled slop, so small finger jitters do not count as a pull.
     */
    private final int mTouchSlop;
    private float mDownY;
    private boolean mDragging;
    private boolean mRefreshing;
    /**
     * Current translation of the content in pixels; the release logic compares it with the refresh
     * height.
     */
    private int mOffset;

    public PtrFrameLayout(Context context) {
        this(context, null);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRefreshHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60, getResources().getDisplayMetrics());
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setPtrHandler(PtrHandler ptrHandler) {
        mPtrHandler = ptrHandler;
    }

    /**
     * Jumps back to 0 without animation and lets new pulls start again.
     */
    public void refreshComplete() {
        mRefreshing = false;
        moveTo(0);
    }

    protected boolean isRefreshing() {
        return mRefreshing;
    }

    protected int getRefreshHeight() {
        return mRefreshHeight;
    }

    /** Called whenever the content moves; offset is its distance from the top in pixels. */
    protected void onPositionChange(int offset) {
    }

    private View getContent() {
        // The last child is the content; subclasses add their decorations before it.
        return getChildCount() == 0 ? null : getChildAt(getChildCount() - 1);
    }

    private boolean startsDrag(MotionEvent ev) {
        View content = getContent();
        // canScrollVertically(-1) is true while the content can still scroll up, so a pull begins
        // only at its top. The distance is measured from the touch-down point.
        return !mRefreshing && content != null && ev.getY() - mDownY > mTouchSlop && !content.canScrollVertically(-1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // Each new gesture records its start and clears the drag flag left by the last one.
            mDownY = ev.getY();
            mDragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && startsDrag(ev)) {
            mDragging = true;
        }
        // Once a drag starts, intercepting takes the rest of the gesture from the child and sends
        // it to onTouchEvent.
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                // Claiming the down event keeps later events coming here when no child consumed
                // them.
                return true;
            case MotionEvent.ACTION_MOVE:
                // Covers gestures that reached this view directly, without the intercept step
                // having seen them start a drag.
                if (!mDragging && startsDrag(ev)) {
                    mDragging = true;
                }
                if (mDragging) {
                    // Half the distance from the touch-down point, never negative: 150px down
                    // gives 75px, and moving back above the start gives 0.
                    moveTo((int) Math.max(0, (ev.getY() - mDownY) / 2));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    // Without a handler a pull never refreshes and always springs back.
                    if (mOffset >= mRefreshHeight && mPtrHandler != null) {
                        mRefreshing = true;
                        // Snaps to exactly the refresh height before telling the handler, so the
                        // header area shows while the refresh runs.
                        moveTo(mRefreshHeight);
                        mPtrHandler.onRefreshBegin(this);
                    } else {
                        moveTo(0);
                    }
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    private void moveTo(int offset) {
        mOffset = offset;
        View content = getContent();
        if (content != null) {
            // Translation moves only the drawing, so the content's layout bounds stay put.
            content.setTranslationY(offset);
        }
        // Runs even without content, so subclasses always see the offset.
        onPositionChange(offset);
    }
}
