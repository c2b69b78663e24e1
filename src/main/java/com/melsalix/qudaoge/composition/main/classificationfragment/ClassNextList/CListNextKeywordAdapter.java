/*
 * Keeps one selected index for a row of keyword chips, and convert marks only that index as
 * selected. A tap passes the chip's name to a NextKeywortPositionChangedListener, toggles the
 * index and redraws all chips. Rows always use the clist_keyword_content layout.
 */
package com.melsalix.qudaoge.composition.main.classificationfragment.ClassNextList;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melsalix.common.base.baseadapter.BaseQuickAdapter;
import com.melsalix.common.base.baseadapter.BaseViewHolder;
import com.melsalix.qudaoge.R;
import com.melsalix.qudaoge.entities.ClassificationBean;

/**
 * Keyword chips. A tap reports the chip's name to the listener and marks that position as current,
 * or clears it when it already was.
 */
public class CListNextKeywordAdapter extends BaseQuickAdapter<ClassificationBean.ItemContentKeywordBean,BaseViewHolder> {
    /**
     * With no listener set, taps do nothing at all, including the selection change.
     */
    private NextKeywortPositionChangedListener listener;

    public void setListener(NextKeywortPositionChangedListener listener) {
        this.listener = listener;
    }

    /**
     * -1 means no chip is selected, since no position can equal it.
     */
    private int currentItem =-1;

    public void setCurrentItem(int currentItem) {
        this.currentItem = currentItem;
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassificationBean.ItemContentKeywordBean item, int position) {
        TextView name = (TextView) helper.getView(R.id.keyword_content_name);
        name.setText(item.name);

        // The current chip is forced on. Every other chip is cleared.
        if(currentItem==position){
            helper.getView(R.id.keyword_content_name).setSelected(true);
        }else{
            helper.getView(R.id.keyword_content_name).setSelected(false);
        }
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ClassificationBean.ItemContentKeywordBean item =
                        (ClassificationBean.ItemContentKeywordBean) adapter.getItem(position);
                if(listener != null){
                    listener.keywortPosition(item.name);
                    // The name is reported before the toggle, so the listener gets it on both
                    // select and deselect. With chip 2 current, tapping 2 sets -1 and tapping 4
                    // sets 4.
                    setCurrentItem(currentItem == position ? -1 : position);
                    // A full redraw is needed to clear the previously selected chip, because only
                    // convert sets each chip's selected state.
                    adapter.notifyDataSetChanged();
                }

            }
        });
    }

    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        // Inflated with no parent, so the layoutResId and parent arguments go unused.
        View view =View.inflate(mContext, R.layout.clist_keyword_content,null);
        return view;
    }
}
