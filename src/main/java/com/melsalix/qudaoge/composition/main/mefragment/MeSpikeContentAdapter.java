package com.melsalix.qudaoge.composition.main.mefragment;

import android.view.View;
import android.view.ViewGroup;

import com.melsalix.common.base.baseadapter.BaseQuickAdapter;
import com.melsalix.common.base.baseadapter.BaseViewHolder;
import com.melsalix.common.widget.imageview.ExpandImageView;
import com.melsalix.qudaoge.R;
import com.melsalix.qudaoge.entities.MeBean;

import java.util.List;

/**
 * Cells of the "me" grid: one icon with its title per entry.
 */
public class MeSpikeContentAdapter extends BaseQuickAdapter<MeBean.ItemInfoListBean.ItemContentListBean, BaseViewHolder> {
    public MeSpikeContentAdapter(int layoutResId, List<MeBean.ItemInfoListBean.ItemContentListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MeBean.ItemInfoListBean.ItemContentListBean item, int position) {
        ((ExpandImageView) helper.getView(R.id.icon_content_img)).setImageURI(item.imageUrl);
        helper.setText(R.id.icon_content_title, item.itemTitle);
    }

    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        // layoutResId names the row that holds the grid; each cell inflates the icon cell.
        return View.inflate(mContext, R.layout.homerecycle_icon_content, null);
    }
}
