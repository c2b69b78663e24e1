/*
 * Picks each row's layout from its item's type: getDefItemViewType reports the item's type, and
 * onCreateDefViewHolder inflates the layout registered for that type.
 */
package com.melsalix.common.base.baseadapter;

import android.util.SparseIntArray;
import android.view.ViewGroup;

import com.melsalix.common.base.baseadapter.entity.MultiItemEntity;

import java.util.List;

/**
 * A BaseQuickAdapter whose row layout is chosen by each item's type, registered with addItemType.
 */
public abstract class BaseMultiItemQuickAdapter<T extends MultiItemEntity, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {
    private final SparseIntArray layouts = new SparseIntArray();

    public BaseMultiItemQuickAdapter() {
        this(null);
    }

    public BaseMultiItemQuickAdapter(List<T> data) {
        // Layout id 0 is passed because the per-type table takes the place of the single layout.
        super(0, data);
    }

    /**
     * Every type an item can report must be registered before rows are created; SparseIntArray
     * yields 0 for an unknown type.
     */
    protected void addItemType(int type, int layoutResId) {
        layouts.put(type, layoutResId);
    }

    @Override
    protected int getDefItemViewType(int position) {
        return mData.get(position).getItemType();
    }

    @Override
    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createBaseViewHolder(getItemView(layouts.get(viewType), parent));
    }
}
