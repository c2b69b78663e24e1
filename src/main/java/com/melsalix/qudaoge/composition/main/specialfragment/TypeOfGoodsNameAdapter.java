package com.melsalix.qudaoge.composition.main.specialfragment;

import android.widget.TextView;

import com.melsalix.common.base.baseadapter.BaseQuickAdapter;
import com.melsalix.common.base.baseadapter.BaseViewHolder;
import com.melsalix.qudaoge.entities.BrandBean;

/**
 * The names of the goods types (the tabs' BrandBean entries), one text cell each.
 */
public class TypeOfGoodsNameAdapter extends BaseQuickAdapter<BrandBean, BaseViewHolder> {
    @Override
    protected void convert(BaseViewHolder helper, BrandBean item, int position) {
        ((TextView) helper.itemView).setText(item.name);
    }
}
