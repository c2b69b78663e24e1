/*
 * Works as a flow layout: the adapter's views become children, onMeasure counts the rows they need
 * and onLayout places them on those same rows. Both passes use the same wrap test, so the measured
 * height matches the rows that are laid out. A child moves to a new row only when the row already
 * holds something and the child would cross the right padding. The observer discards and recreates
 * every child on each data change, so no views are reused.
 */
package com.melsalix.qudaoge.composition.main.searchfragment.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays out the views of its TagAdapter left to right, starting a new row where the next one no
 * longer fits. It rebuilds them whenever the adapter's data changes.
 */
public class TagGroup extends ViewGroup {
    private TagAdapter adapter;
    /**
     * Gap in pixels between tags in a row and between rows, 8dp, for example 16 px at density 2.
     */
    private final int spacing;
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            fillTags();
        }
    };

    public TagGroup(Context context) {
        this(context, null);
    }

    public TagGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        spacing = (int) (8 * context.getResources().getDisplayMetrics().density);
    }

    public void setAdapter(TagAdapter adapter) {
        // Detaching from the old adapter stops its changes from rebuilding this group. The new
        // adapter must not be null, because it is registered right away.
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        adapter.registerDataSetObserver(observer);
        fillTags();
    }

    private void fillTags() {
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Passing null as convertView makes the adapter create a fresh view for every
            // position.
            addView(adapter.getView(i, null, this), new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // With no width limit nothing wraps, and the group is as wide as its single row.
        boolean unbounded = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED;
        int available = widthSize - getPaddingLeft() - getPaddingRight();
        int x = 0, rowHeight = 0, height = 0, widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth();
            // x > 0 stops a tag wider than the whole row from opening an empty row: it sits alone
            // on its row and may overflow. Example with available 300 and spacing 16: two tags of
            // width 120 bring x to 272, and then a tag of width 80 gives 352 > 300, so it starts
            // row two.
            if (x > 0 && !unbounded && x + w > available) {
                height += rowHeight + spacing;
                x = 0;
                rowHeight = 0;
            }
            x += w + spacing;
            // x carries a trailing spacing after each tag, so that spacing is subtracted to get
            // the true row width.
            widest = Math.max(widest, x - spacing);
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        height += rowHeight + getPaddingTop() + getPaddingBottom();
        int width = unbounded ? widest + getPaddingLeft() + getPaddingRight() : widthSize;
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // This is the right limit in the group's own coordinates. Because x starts at the left
        // padding, this is the same test as onMeasure's available width.
        int available = r - l - getPaddingRight();
        int x = getPaddingLeft(), y = getPaddingTop(), rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            if (x > getPaddingLeft() && x + w > available) {
                y += rowHeight + spacing;
                x = getPaddingLeft();
                rowHeight = 0;
            }
            child.layout(x, y, x + w, y + child.getMeasuredHeight());
            x += w + spacing;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
    }
}
