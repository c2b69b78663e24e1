/*
 * Binds one goods entry into a list row. It draws a type icon in front of the name and fills in
 * the prices, the sales count, a coupon label and an estimated earnings figure. A click on the row
 * opens the goods details route. Which labels show depends on whether the coupon price is zero and
 * whether the entry carries its own commission rate.
 */
package com.melsalix.qudaoge.composition.main.specialfragment.specialGoodsList;

import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melsalix.common.base.baseadapter.BaseQuickAdapter;
import com.melsalix.common.base.baseadapter.BaseViewHolder;
import com.melsalix.common.widget.imageview.ExpandImageView;
import com.melsalix.qudaoge.R;
import com.melsalix.qudaoge.entities.HomeIndex;
import com.melsalix.qudaoge.util.StringUtil.StringUtil;

public class SpecialGoodListAdapter extends BaseQuickAdapter<HomeIndex.ItemInfoListBean.ItemContentGoodsListBean,BaseViewHolder>{



    public SpecialGoodListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeIndex.ItemInfoListBean.ItemContentGoodsListBean item, int position) {


        SpannableString spannableStringImg = new SpannableString("图 "+item.goods_name);
        // ImageSpan sizes itself from the drawable's bounds, so they must be set; here they are
        // the intrinsic size less two pixels in each dimension.
        Drawable drawable= StringUtil.getTypeImage(item.goods_mold);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth()-2, drawable.getIntrinsicHeight()-2);
        //创建ImageSpan
        ImageSpan span =new ImageSpan(drawable,ImageSpan.ALIGN_BASELINE);
        //用ImageSpan替换开头的占位字符
        spannableStringImg.setSpan(span,0,1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        helper.setText(R.id.blist_details_goodslist_name,spannableStringImg);
        helper.setText(R.id.blist_details_goodslist_alert_pre_price,item.goods_price);
        helper.setText(R.id.blist_details_goodslist_num_number,item.goods_num);
        helper.setText(R.id.blist_details_goodslist_now_pre_price,item.actual_price);
        helper.setText(R.id.blist_details_goodslist_coupon_price,item.coupon_price+"元券");
        ExpandImageView simpleDraweeView= helper.getView(R.id.blist_details_goodslist_goodsimage);
        simpleDraweeView.setImageURI(StringUtil.getImaheUrl(item.goods_img));
        helper.addOnClickListener(R.id.blist_details_goodslist);


        // Only the exact strings "0" and "0.0" count as no coupon. INVISIBLE hides the label but
        // keeps its space in the row, and the price caption switches between the post-coupon and
        // the discount wording.
        if (!item.coupon_price.equals("0")&& !item.coupon_price.equals("0.0")){
            helper.getView(R.id.blist_details_goodslist_coupon_price).setVisibility(View.VISIBLE);

            helper.setText(R.id.blist_details_goodslist_now_pre_title,"券后:￥");
        }else {
            helper.getView(R.id.blist_details_goodslist_coupon_price).setVisibility(View.INVISIBLE);
            helper.setText(R.id.blist_details_goodslist_now_pre_title,"折扣价:￥");

        }


        // With no per-item commission, the range runs from getCommissionN() times 0.15 to
        // getCommissionN() times 0.30, each multiplied by the actual price.
        if (item.commission == null){
            String S = (StringUtil.getCommissionN()*0.15)*Float.parseFloat((item.actual_price))+"";
            String E = (StringUtil.getCommissionN()*0.30)*Float.parseFloat((item.actual_price))+"";


            // Each bound is cut, not rounded, to at most two decimals. For "12.3456" the dot is at
            // 2, and 2+3=5 fits in 7 characters, giving "12.34". For "3.0" the end index 4 exceeds
            // the length 3, so the whole string is kept.
            String commission = S.substring(0, S.indexOf(".") + 3> S.length() ? S.length() : S.indexOf(".") + 3)+"〜"+
                    E.substring(0, E.indexOf(".") + 3> E.length() ? E.length() : E.indexOf(".") + 3);
            helper.setText(R.id.blist_details_goodslist_zhuan,"最高赚返￥"+
                    commission);

        }else {
            // This overwrites the coupon text set above, so entries with a commission never show
            // the "元券" form.
            helper.setText(R.id.blist_details_goodslist_coupon_price,"券:￥"+item.coupon_price);

            // The commission is read as a percentage. With getCommissionN() giving 1, commission
            // "20" and price "50", the value is 1 × 0.2 × 50 = 10, shown as "10.0".
            String commission = StringUtil.getCommissionN()*((Float.parseFloat(item.commission)/100))*Float.parseFloat((item.actual_price))+"";

            helper.setText(R.id.blist_details_goodslist_zhuan,"最高赚返￥"+
                    commission.substring(0, commission.indexOf(".") + 3> commission.length() ? commission.length() : commission.indexOf(".") + 3));
        }

        // The listener is adapter-wide, so each bind replaces it with an equivalent one. It
        // fetches the clicked entry by the position it receives, not the item bound here, and
        // fires for the row view registered above.
        BaseQuickAdapter.OnItemChildClickListener listener = new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                HomeIndex.ItemInfoListBean.ItemContentGoodsListBean item = (HomeIndex.ItemInfoListBean.ItemContentGoodsListBean) adapter.getItem(position);
                ARouter.getInstance().build("/com/DetailsFragment").withString("goods_id_code",item.goods_id_code).navigation();
                return false;
            }
        };

        setOnItemChildClickListener(listener);


    }
}
