/*
 * A horizontal LinearLayout that builds equal-width tabs from the added items when initialise is
 * called. Each tab is a vertical icon over a title. Configuration goes through chained setters and
 * only takes effect at the next initialise. mItems and mTabs share indexes. select repaints every
 * tab from its item and the chosen position, then reports the change to the listener as selected,
 * unselected or reselected. Only taps and selectTab report; the first selection made by initialise
 * does not.
 */
package com.melsalix.common.widget.bottomnavigation;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of tabs, each showing its active or inactive icon above its title. Every change of the
 * selected tab is told to the {@link OnTabSelectedListener}.
 */
public class BottomNavigationBar extends LinearLayout {

    /**
     * Colour of every inactive title, and also of the active title when its item has no active
     * colour resource.
     */
    private static final int INACTIVE_COLOR = Color.GRAY;

    /**
     * Filled by addItem; mTabs gets the view for each item at the same index during initialise.
     */
    private final List<BottomNavigationItem> mItems = new ArrayList<>();
    private final List<View> mTabs = new ArrayList<>();
    private int mMode;
    private int mBackgroundStyle;
    private int mFirstSelectedPosition = 0;
    /**
     * -1 means no tab is selected, so the first reported selection has no previous tab to
     * unselect.
     */
    private int mSelectedPosition = -1;
    private OnTabSelectedListener mTabSelectedListener;

    public BottomNavigationBar(Context context) {
        this(context, null);
    }

    public BottomNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public BottomNavigationBar setMode(int mode) {
        mMode = mode;
        return this;
    }

    public BottomNavigationBar setBackgroundStyle(int backgroundStyle) {
        mBackgroundStyle = backgroundStyle;
        return this;
    }

    /**
     * Items added after initialise get no tab until initialise runs again.
     */
    public BottomNavigationBar addItem(BottomNavigationItem item) {
        mItems.add(item);
        return this;
    }

    public BottomNavigationBar setFirstSelectedPosition(int firstSelectedPosition) {
        mFirstSelectedPosition = firstSelectedPosition;
        return this;
    }

    public void setTabSelectedListener(OnTabSelectedListener listener) {
        mTabSelectedListener = listener;
    }

    /** Builds a tab view for each added item and selects the first position without telling the listener. */
    public void initialise() {
        // Clearing first lets initialise run again without doubling the tabs.
        removeAllViews();
        mTabs.clear();
        // 4dp of top and bottom padding, converted to pixels for this screen.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
        for (int i = 0; i < mItems.size(); i++) {
            LinearLayout tab = new LinearLayout(getContext());
            tab.setOrientation(VERTICAL);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(0, padding, 0, padding);
            ImageView icon = new ImageView(getContext());
            TextView title = new TextView(getContext());
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            title.setText(mItems.get(i).mTitle);
            tab.addView(icon);
            tab.addView(title);
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectTab(position);
                }
            });
            // Zero width with weight 1 splits the bar's width equally among the tabs.
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            mTabs.add(tab);
        }
        // Reset so a rebuilt bar starts with no selection, even if it had one before.
        mSelectedPosition = -1;
        // An out-of-range first position leaves no tab selected and mSelectedPosition at -1.
        if (mFirstSelectedPosition >= 0 && mFirstSelectedPosition < mItems.size()) {
            select(mFirstSelectedPosition, false);
        }
    }

    public void selectTab(int position) {
        select(position, true);
    }

    /**
     * Any position is stored, even one outside the tabs; then no tab is drawn active, yet the next
     * tap compares against that stored value.
     */
    private void select(int position, boolean callListener) {
        int old = mSelectedPosition;
        mSelectedPosition = position;
        for (int i = 0; i < mTabs.size(); i++) {
            // Relies on each tab holding its icon at child 0 and its title at child 1, as built in
            // initialise.
            BottomNavigationItem item = mItems.get(i);
            LinearLayout tab = (LinearLayout) mTabs.get(i);
            boolean active = i == position;
            // Sets the tab's selected state as well, so selector drawables on it follow the
            // choice.
            tab.setSelected(active);
            ((ImageView) tab.getChildAt(0)).setImageResource(active ? item.mActiveIconResource : item.mInactiveIconResource);
            ((TextView) tab.getChildAt(1)).setTextColor(active && item.mActiveColorResource != 0
                    ? ContextCompat.getColor(getContext(), item.mActiveColorResource) : INACTIVE_COLOR);
        }
        // The tabs are repainted before this check, so a silent select still updates the looks.
        if (!callListener || mTabSelectedListener == null) {
            return;
        }
        // A tap on the current tab reports reselection only; for example, tapping the initial tab
        // right after initialise gives onTabReselected.
        if (old == position) {
            mTabSelectedListener.onTabReselected(position);
        } else {
            // Going from tab 1 to tab 2 reports onTabUnselected(1) and then onTabSelected(2); with
            // no earlier selection only onTabSelected is called.
            if (old >= 0) {
                mTabSelectedListener.onTabUnselected(old);
            }
            mTabSelectedListener.onTabSelected(position);
        }
    }

    public interface OnTabSelectedListener {
        void onTabSelected(int position);

        void onTabUnselected(int position);

        void onTabReselected(int position);
    }
}
