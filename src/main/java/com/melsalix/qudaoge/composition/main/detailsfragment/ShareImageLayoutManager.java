/*
 * Places every adapter item at a fixed position, with no scrolling. Item 0 fills a tall block on
 * the left, and the remaining items are square tiles stacked three per column to its right. All
 * sizes derive from a grid of cells that are a quarter of the RecyclerView's width and a third of
 * its height.
 */
package com.melsalix.qudaoge.composition.main.detailsfragment;

import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

//首项占左侧大块，其余项按每列三个的小方块排在右侧
public class ShareImageLayoutManager extends RecyclerView.LayoutManager {
    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT,RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Each pass starts from scratch: all attached views go to the scrap, and every item is
        // fetched and placed again.
        detachAndScrapAttachedViews(recycler);
        Log.d("height355",String.valueOf(getHeight()));
        for (int i = 0; i < getItemCount(); i++) {
            int offsetx=0;
            int offsety=0;
            View view = recycler.getViewForPosition(i);
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            int childwidth = getWidth() / 4;
            int childheight = getHeight() / 3;
            int itemLine = (i - 1) / 3;
            Log.d("line",String.valueOf(itemLine));
            // Worked example with width 800 and height 600, so cells are 200 by 200: item 0 is 380
            // by 600 at (0,0). Item 1 is a 185 px square at (400,5), items 2 and 3 sit below it at
            // y 205 and 405, and item 4 starts the next column at (600,5).
            if (i == 0) {
                childwidth = childwidth * 2-20;
                childheight = childheight * 3;
                layoutParams.width = childwidth;
                layoutParams.height = childheight;
                view.setLayoutParams(layoutParams);
            } else {
                if ((i - 1) % 3 == 1) {
                    offsetx=childwidth * 2+childwidth*itemLine;
                    // Vertical offsets step by the cell width, not the cell height, so tiles are
                    // spaced as squares.
                    offsety = childwidth+5;
                    childheight = childwidth-15;
                    childwidth = childheight;
                    layoutParams.width = childwidth;
                    layoutParams.height = childheight;
                    view.setLayoutParams(layoutParams);
                } else if ((i - 1) % 3 == 2) {
                    offsetx=childwidth * 2+childwidth*itemLine;
                    offsety = childwidth * 2+5;
                    childheight = childwidth-15;
                    childwidth = childheight;
                    layoutParams.width = childwidth;
                    layoutParams.height = childheight;
                    view.setLayoutParams(layoutParams);
                } else if ((i - 1) % 3 == 0) {
                    offsetx=childwidth * 2+childwidth*itemLine;
                    offsety += 5;
                    childheight = childwidth-15;
                    childwidth = childheight;
                    layoutParams.width = childwidth;
                    layoutParams.height = childheight;
                    view.setLayoutParams(layoutParams);
                }
            }
            addView(view);
            // Measuring after the params are set lets the child size itself to the computed square
            // before it is placed.
            measureChildWithMargins(view,0,0);//显示测量view
            layoutDecorated(view,offsetx,offsety,offsetx+childwidth,offsety+childheight);
            offsety+=childheight;
        }
    }
}
