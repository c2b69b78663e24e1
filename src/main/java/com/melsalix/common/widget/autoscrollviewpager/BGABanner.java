/*
 * A FrameLayout holding a ViewPager, with a tip TextView laid over its bottom edge. setData
 * inflates one view per model, lets the Adapter fill each view once, and hands the pager a
 * PagerAdapter that reuses those same views. A posted Runnable advances the page on a fixed
 * interval. It runs only while the banner is attached: attaching starts it and detaching removes
 * it. Each page change, whether from a swipe or the timer, refreshes the tip through the page
 * listener. Set the Adapter before setData, because filling happens only inside it; the Delegate
 * is read at click time, so it can be set at any point.
 */
package com.melsalix.common.widget.autoscrollviewpager;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A banner: one page per model, inflated from the given layout and filled by the {@link Adapter}. While
 * shown it turns to the next page every few seconds; a tap on a page is told to the {@link Delegate}.
 * A tip, where given, shows at the bottom for the current page.
 */
@SuppressWarnings("unchecked")
public class BGABanner extends FrameLayout {

    /**
     * Delay in milliseconds between automatic page turns.
     */
    private static final long TURN_INTERVAL = 3000;

    private final ViewPager mViewPager;
    private final TextView mTipView;
    /**
     * Holds exactly one inflated view per model, at the same index, so the pager never inflates
     * again.
     */
    private final List<View> mViews = new ArrayList<>();
    /**
     * Never null: setData swaps a null list for an empty one, so click handlers and the loop can
     * index it freely.
     */
    private List<?> mModels = new ArrayList<>();
    private List<String> mTips;
    private Delegate mDelegate;
    private Adapter mAdapter;

    private final Runnable mTurnTask = new Runnable() {
        @Override
        public void run() {
            // With one page or none there is nowhere to turn, but the task still reposts itself,
            // so the loop keeps running until removed.
            if (mViews.size() > 1) {
                // Wraps from the last page back to the first; with 3 views on page 2, (2 + 1) % 3
                // = 0.
                mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % mViews.size());
            }
            postDelayed(this, TURN_INTERVAL);
        }
    };

    public BGABanner(Context context) {
        this(context, null);
    }

    public BGABanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mTipView = new TextView(context);
        mTipView.setVisibility(GONE);
        addView(mTipView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        // Keeps the tip in step with every page change, including those made by the turn task.
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showTip(position);
            }
        });
    }

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    public void setAdapter(Adapter adapter) {
        mAdapter = adapter;
    }

    public void setData(int layoutResId, List<?> models, List<String> tips) {
        // The list is kept, not copied, so a later change to the caller's list changes what clicks
        // report.
        mModels = models == null ? new ArrayList<>() : models;
        mTips = tips;
        // Old views are dropped before rebuilding, so calling setData again replaces all pages
        // rather than adding to them.
        mViews.clear();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int i = 0; i < mModels.size(); i++) {
            // Inflating against the pager without attaching it gives the page layout params suited
            // to the pager; the pager adds the view itself in instantiateItem.
            final View view = inflater.inflate(layoutResId, mViewPager, false);
            // A final copy of the index is captured so each page's click handler reports its own
            // position.
            final int position = i;
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mDelegate != null) {
                        // Reads the model from the current list at click time; the Delegate is
                        // called through a raw type, so its V and M must match the layout's root
                        // view and the models' type.
                        mDelegate.onBannerItemClick(BGABanner.this, view, mModels.get(position), position);
                    }
                }
            });
            // Pages are filled only if an Adapter was set before this call; without one they stay
            // as inflated.
            if (mAdapter != null) {
                mAdapter.fillBannerItem(this, view, mModels.get(i), i);
            }
            mViews.add(view);
        }
        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mViews.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Pages are returned as their own keys, so the identity test is enough.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // The same view object goes back in each time its page is instantiated, so the
                // state the Adapter set survives paging.
                container.addView(mViews.get(position));
                return mViews.get(position);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // A fresh adapter starts on page 0, and no page-selected callback is guaranteed for it, so
        // the tip is set directly.
        showTip(0);
        // Restarting gives the new pages a full interval before the first turn.
        restartTurning();
    }

    private void showTip(int position) {
        // A tip shows only where the list has an entry for the position; with 5 models and 3 tips,
        // pages 3 and 4 show none.
        boolean show = mTips != null && position < mTips.size();
        mTipView.setVisibility(show ? VISIBLE : GONE);
        if (show) {
            mTipView.setText(mTips.get(position));
        }
    }

    private void restartTurning() {
        // Removing first keeps exactly one turn task queued, however often this runs.
        removeCallbacks(mTurnTask);
        // While detached, nothing is posted; onAttachedToWindow starts the loop later.
        if (isAttachedToWindow()) {
            postDelayed(mTurnTask, TURN_INTERVAL);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        restartTurning();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the self-reposting loop, which would otherwise keep the view in the message queue
        // after it leaves the window.
        removeCallbacks(mTurnTask);
        super.onDetachedFromWindow();
    }

    public interface Delegate<V extends View, M> {
        void onBannerItemClick(BGABanner banner, V itemView, M model, int position);
    }

    public interface Adapter<V extends View, M> {
        void fillBannerItem(BGABanner banner, V itemView, M model, int position);
    }
}
