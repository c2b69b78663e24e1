/*
 * Shows recommended goods in a list, one card per item. Each card gets its image, a title led by a
 * store-type icon, the current price, a struck-through original price and the sales count. Tapping
 * a card opens the details route for that item's goods code. Every card is inflated from one fixed
 * layout at half the screen width.
 */
package com.melsalix.qudaoge.composition.main.detailsfragment;

import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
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

public class GoodDetailsContentAdapter extends BaseQuickAdapter<HomeIndex.ItemInfoListBean.ItemContentGoodsListBean, BaseViewHolder> {
    public GoodDetailsContentAdapter(int layoutResId, List<HomeIndex.ItemInfoListBean.ItemContentGoodsListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeIndex.ItemInfoListBean.ItemContentGoodsListBean item, int position) {
        // recommended_img
        ((ExpandImageView)helper.getView(R.id.recommended_img)).setImageURI(StringUtil.getImaheUrl(item.goods_img));
        // The leading "图" character is only a placeholder that the ImageSpan over range 0 to 1
        // replaces with the store icon.
        SpannableString spannableStringImg = new SpannableString("图 " + item.goods_name);
        Drawable drawable = StringUtil.getTypeImage(item.goods_mold);
        // Draws the icon 2 px smaller than its intrinsic size in each dimension.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth()-2, drawable.getIntrinsicHeight()-2);
        ImageSpan imageSpan = new ImageSpan(drawable);
        spannableStringImg.setSpan(imageSpan, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        helper.setText(R.id.recommended_title,spannableStringImg);
        helper.setText(R.id.recommended_price,item.actual_price);
        helper.setText(R.id.old_money_symbol,"原价:￥"+item.goods_price);
        TextView tv = helper.getView(R.id.old_money_symbol);
        // OR keeps the existing paint flags while adding the strike-through.
        tv.setPaintFlags(tv.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        helper.setText(R.id.clist_recomment_xiao,item.goods_num);
        // The listener is replaced on every bind but looks up the item by the clicked position, so
        // each card still routes to its own goods code.
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                HomeIndex.ItemInfoListBean.ItemContentGoodsListBean item = (HomeIndex.ItemInfoListBean.ItemContentGoodsListBean) adapter.getItem(position);
                ARouter.getInstance().build("/com/DetailsFragment").withString("goods_id_code",item.goods_id_code).navigation();
            }
        });
    }

    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        // Ignores layoutResId and parent; with 1080 px screen width, each card is 540 px wide and
        // wraps its height.
        View view = View.inflate(mContext, R.layout.goods_detials_recycle_item_type_recommented_ware,null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) (ScreenUtil.getScreenWidth(mContext) * 0.5), ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(params);
        return view;
    }
}
