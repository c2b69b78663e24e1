/*
 * Binds a list of MeBean.ItemInfoListBean rows of two kinds, chosen by each item's itemType
 * string. One kind is a grid of spike entries, built as a nested four-column RecyclerView. The
 * other is a single recommended ware with an image, a title and a price. Each bind reports its
 * position to a MePositionChangedListener and raises maxHasLoadPosition. Taps on spike entries or
 * on icon_list_one pass an item title to a MeTitleOnclickListener, and both listeners are called
 * only when set.
 */
package com.melsalix.qudaoge.composition.main.mefragment;

import android.os.CountDownTimer;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import com.melsalix.common.base.baseadapter.BaseMultiItemQuickAdapter;
import com.melsalix.common.base.baseadapter.BaseQuickAdapter;
import com.melsalix.common.base.baseadapter.BaseViewHolder;
import com.melsalix.common.widget.imageview.ExpandImageView;
import com.melsalix.qudaoge.R;
import com.melsalix.qudaoge.entities.MeBean;

/**
 * Adapter
 */
public class MeMultipleRecycleAdapter extends BaseMultiItemQuickAdapter<MeBean.ItemInfoListBean, BaseViewHolder>
        implements BaseQuickAdapter.SpanSizeLookup, BaseQuickAdapter.OnItemChildClickListener {
    private MePositionChangedListener listener;
    private MeTitleOnclickListener listenerOnclice;
    /**
     * Highest position bound since the last resetMaxHasLoadPosition, and it only grows: binding
     * positions 0, 5 and then 3 leaves it at 5.
     */
    private int maxHasLoadPosition;
    private CountDownTimer timer;

    public void setListener(MePositionChangedListener listener) {
        this.listener = listener;
    }

    public void setOnclisckListener(MeTitleOnclickListener listener) {
        this.listenerOnclice = listener;
    }

    public void resetMaxHasLoadPosition() {
        maxHasLoadPosition = 0;
    }

    public MeMultipleRecycleAdapter() {
        super();
        // The adapter answers its own span-size queries through getSpanSize below.
        setSpanSizeLookup(this);
        // Registers two item type codes, each mapped to the layout inflated for rows of that type.
        addItemType(65313, R.layout.homerecycle_item_spike_content);
        addItemType(65312, R.layout.homerecycle_item_type_recommented_ware);
    }

    @Override
    protected void convert(BaseViewHolder helper, MeBean.ItemInfoListBean item, int position) {
        if (listener != null) {
            listener.currentPosition(position);
        }
        if (maxHasLoadPosition < position) {
            maxHasLoadPosition = position;
        }
        // Rows whose itemType matches neither string get no binding here and keep what the
        // recycled view already shows.
        if ("jdSpikeContent".equals(item.itemType)) {
            bindJDSpikeContentData(helper, item, position);
        } else if ("recommended_ware".equals(item.itemType)) {
            bindRecommendedWareData(helper, item, position);
        }
    }

    //绑定 商品更新 数据
    private void bindRecommendedWareData(BaseViewHolder helper, MeBean.ItemInfoListBean item, int position) {
        ExpandImageView imageView = helper.getView(R.id.recommended_img);
        // Only the first entry of itemContentList is shown, so this row needs a non-empty list.
        imageView.setImageURI(item.itemContentList.get(0).imageUrl);
        helper.setText(R.id.recommended_title, item.itemContentList.get(0).itemTitle);
        helper.setText(R.id.recommended_price, item.itemContentList.get(0).itemSubTitle);

    }

    //数据绑定--Spike
    private void bindJDSpikeContentData(final BaseViewHolder helper, final MeBean.ItemInfoListBean item, final int position) {
        Log.i("position", "position: " + position);
        // With a null or empty content list the nested grid is left untouched.
        if (item.itemContentList != null && item.itemContentList.size() > 0) {
            RecyclerView viewContent = helper.getView(R.id.spike_content_view);
            viewContent.setLayoutManager(new GridLayoutManager(mContext, 4));
            // A new nested adapter and layout manager are built on every bind, replacing whatever
            // the recycled view held.
            MeSpikeContentAdapter adapter = new MeSpikeContentAdapter(R.layout.homerecycle_item_spike_content, item.itemContentList);
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Here position is the index within the nested spike grid, not the outer row
                    // position captured by the enclosing method.
                    MeBean.ItemInfoListBean.ItemContentListBean bean = (MeBean.ItemInfoListBean.ItemContentListBean) adapter.getItem(position);
                    if (listenerOnclice != null) {
                        Log.i("itemTitle", "itemTitle: " + bean.itemTitle);
                        listenerOnclice.currentPositionOnclick(bean.itemTitle);
                    }
                }
            });
            viewContent.setAdapter(adapter);
        }

    }

    @Override
    public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
        // The span size comes from the item itself, so the outer GridLayoutManager's span count
        // decides how many rows share a line.
        return mData.get(position).getSpanSize();
    }

    @Override
    public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        MeBean.ItemInfoListBean item = (MeBean.ItemInfoListBean) adapter.getItem(position);

        // Only icon_list_one reacts, forwarding the first content entry's title; other view ids do
        // nothing, and the method returns false in every case.
        switch (view.getId()) {
            case R.id.icon_list_one:
                if (listenerOnclice != null) {
                    listenerOnclice.currentPositionOnclick(item.itemContentList.get(0).itemTitle);
                }
            default:
                break;
        }
        return false;
    }
}
