/*
 * Used as a BaseQuickAdapter whose convert fills each recycled cell from one ItemContentListBean.
 * It replaces the cell's click listener on every bind, so a reused view always opens the link of
 * the item now bound to it.
 */
package com.melsalix.qudaoge.composition.main.homefragment;

import android.view.View;

import com.melsalix.common.base.baseadapter.BaseQuickAdapter;
import com.melsalix.common.base.baseadapter.BaseViewHolder;
import com.melsalix.common.widget.imageview.ExpandImageView;
import com.melsalix.qudaoge.R;
import com.melsalix.qudaoge.entities.HomeIndex;
import com.melsalix.qudaoge.util.StringUtil.StringUtil;

import java.util.List;

/**
 * Shows one topic per cell, its picture and title; a tap opens the topic's link.
 */
public class SpecialContentAdapter extends BaseQuickAdapter<HomeIndex.ItemInfoListBean.ItemContentListBean, BaseViewHolder> {
    public SpecialContentAdapter(int layoutResId, List<HomeIndex.ItemInfoListBean.ItemContentListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final HomeIndex.ItemInfoListBean.ItemContentListBean item, int position) {
        ((ExpandImageView) helper.getView(R.id.special_content_img)).setImageURI(item.imageUrl);
        helper.setText(R.id.special_content_title, item.itemTitle);
        // item is final so the listener can capture it; both its type and its clickUrl are passed
        // on.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StringUtil.openActivity(mContext, item.type, item.clickUrl);
            }
        });
    }
}
