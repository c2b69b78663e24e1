package com.melsalix.common.base.baseadapter.entity;

/**
 * An item of a BaseMultiItemQuickAdapter: its view type picks the row layout.
 */
public interface MultiItemEntity {
    int getItemType();
}
