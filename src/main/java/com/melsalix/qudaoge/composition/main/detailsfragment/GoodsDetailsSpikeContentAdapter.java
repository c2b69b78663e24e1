/*
 * Binds goods entries to fixed-width cards that show image, name, current price, struck-through
 * original price and coupon value, and opens a details route for the tapped entry.
 * BaseQuickAdapter creates each card through getItemView and fills it through convert. The click
 * listener is registered from convert, so it is only in place once at least one item has been
 * bound.
 */
package com.melsalix.qudaoge.composition.main.detailsfragment;

import android.graphics.Paint;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melsalix.common.base.baseadapter.BaseQuickAdapter;
import com.melsalix.common.base.baseadapter.BaseViewHolder;
import com.melsalix.common.util.ScreenUtil;
import com.melsalix.common.widget.imageview.ExpandImageView;
import com.melsalix.qudaoge.R;
import com.melsalix.qudaoge.entities.HomeIndex;
import com.melsalix.qudaoge.util.StringUtil.StringUtil;

import java.util.List;

public class GoodsDetailsSpikeContentAdapter extends BaseQuickAdapter<HomeIndex.ItemInfoListBean.ItemContentGoodsListBean, BaseViewHolder> {
    @Override
    protected void convert(BaseViewHolder helper, HomeIndex.ItemInfoListBean.ItemContentGoodsListBean item, int position) {

        ((ExpandImageView) helper.getView(R.id.blist_spike_ware_img)).setImageURI(StringUtil.getImaheUrl(item.goods_img));
        helper.setText(R.id.blist_spike_ware_now_name, item.goods_name);
        // Prices are shown as stored, with the yuan sign in front; no formatting or rounding is
        // applied here.
        helper.setText(R.id.blist_spike_ware_now_price, "￥" + item.actual_price);
        helper.setText(R.id.blist_spike_ware_alert_price, "￥" + item.goods_price);
        helper.setText(R.id.blist_spike_ware_countprice, item.coupon_price + "元券");

        // Registered on every bind, each time replacing the adapter's listener; the handler looks
        // the item up by the tapped position rather than using the bound item, so one listener
        // serves every row.
        this.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                HomeIndex.ItemInfoListBean.ItemContentGoodsListBean listBean = (HomeIndex.ItemInfoListBean.ItemContentGoodsListBean) adapter.getItem(position);
                // The entry's goods_id_code is the only argument passed to the details route.
                ARouter.getInstance().build("/com/DetailsFragment").withString("goods_id_code", listBean.goods_id_code).navigation();
            }
        });
    }
    public GoodsDetailsSpikeContentAdapter(@LayoutRes int layoutResId, @Nullable List<HomeIndex.ItemInfoListBean.ItemContentGoodsListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {

        View view = View.inflate(mContext, R.layout.blist_spike_content, null);
        TextView bastrrice = view.findViewById(R.id.blist_spike_ware_alert_price);
        // The strike-through flag is ORed onto the existing paint flags so the other flags are
        // kept.
        bastrrice.setPaintFlags(bastrrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // Each card is a third of the screen width, truncated to int: on a 1080 px wide screen,
        // 1080 * 0.33 = 356.4 becomes 356 px.
        int width = (int) (ScreenUtil.getScreenWidth(mContext)*0.33);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(layoutParams);
        return view;
    }



}
