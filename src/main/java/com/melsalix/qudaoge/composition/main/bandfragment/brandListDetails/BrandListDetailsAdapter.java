/*
 * Binds one goods row of a brand list. The name gets a type icon drawn in front of it, and the
 * prices, count and image are filled in. The coupon label and price title switch on whether a
 * coupon exists, and a cashback text is computed from the actual price. The coupon view's
 * visibility is set in both branches, so a recycled row never keeps the previous item's
 * visibility.
 */
package com.melsalix.qudaoge.composition.main.bandfragment.brandListDetails;

import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;
import android.view.View;

import com.melsalix.common.base.baseadapter.BaseQuickAdapter;
import com.melsalix.common.base.baseadapter.BaseViewHolder;
import com.melsalix.common.widget.imageview.ExpandImageView;
import com.melsalix.qudaoge.R;
import com.melsalix.qudaoge.entities.HomeIndex;
import com.melsalix.qudaoge.util.StringUtil.StringUtil;

public class BrandListDetailsAdapter extends  BaseQuickAdapter<HomeIndex.ItemInfoListBean.ItemContentGoodsListBean,
        BaseViewHolder>{
    public BrandListDetailsAdapter(int layoutResId) {
        super(layoutResId);
    }
    @Override
    protected void convert(BaseViewHolder helper, HomeIndex.ItemInfoListBean.ItemContentGoodsListBean bean, int position) {
        // The leading character is only a placeholder that the ImageSpan below covers, so span
        // range 0..1 spans exactly it; the space keeps the icon apart from the name.
        SpannableString spannableStringImg = new SpannableString("图 "+bean.goods_name);
        Drawable drawable= StringUtil.getTypeImage(bean.goods_mold);
        // The span sizes the icon from these bounds, 2 px smaller than the drawable's intrinsic
        // width and height.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth()-2, drawable.getIntrinsicHeight()-2);
        ImageSpan imageSpan = new ImageSpan(drawable, DynamicDrawableSpan.ALIGN_BASELINE);
        spannableStringImg.setSpan(imageSpan, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        helper.setText(R.id.blist_details_goodslist_name, spannableStringImg);
        helper.setText(R.id.blist_details_goodslist_alert_pre_price,bean.goods_price);
        helper.setText(R.id.blist_details_goodslist_num_number,bean.goods_num);
        helper.setText(R.id.blist_details_goodslist_now_pre_price,bean.actual_price);
        ExpandImageView simpleDraweeView=helper.getView(R.id.blist_details_goodslist_goodsimage);
        simpleDraweeView.setImageURI(StringUtil.getImaheUrl(bean.goods_img));


        // Only the exact strings "0" and "0.0" count as no coupon; any other value, such as
        // "0.00", shows the coupon view and the after-coupon price title.
        if (!bean.coupon_price.equals("0")&&!bean.coupon_price.equals("0.0")){
            helper.getView(R.id.blist_details_goodslist_coupon_price).setVisibility(View.VISIBLE);
            helper.setText(R.id.blist_details_goodslist_coupon_price,""+ bean.coupon_price);
            helper.setText(R.id.blist_details_goodslist_now_pre_title,"券后:￥");
        }else {
            // INVISIBLE rather than GONE keeps the space, so the row layout does not shift between
            // items with and without a coupon.
            helper.getView(R.id.blist_details_goodslist_coupon_price).setVisibility(View.INVISIBLE);
            helper.setText(R.id.blist_details_goodslist_now_pre_title,"折扣价:￥");
        }

        // Without a commission rate the text shows a range, from 0.15 to 0.3 of the actual price
        // times the factor from getCommissionN.
        if (bean.commission==null){
            String commissionS= StringUtil.getCommissionN()*0.15*Float.parseFloat(bean.actual_price)+"";
            String commissionE= StringUtil.getCommissionN()*0.3*Float.parseFloat(bean.actual_price)+"";

            // Each number is cut, not rounded, to two decimals: "4.2857" has its dot at 1, so it
            // ends at 4, giving "4.28"; for "4.5" the end 4 passes its length 3, so the whole
            // string is kept.
            String commission=commissionS.substring(0,commissionS.indexOf(".")+3>commissionS.length()?commissionS.length():commissionS.indexOf(".")+3)
                    +"〜"+commissionE.substring(0,commissionE.indexOf(".")+3>commissionE.length()?commissionE.length():commissionE.indexOf(".")+3);

            helper.setText(R.id.blist_details_goodslist_zhuan,"最高赚返￥"+commission);
        }else {

            helper.setText(R.id.blist_details_goodslist_coupon_price,"券:￥"+bean.coupon_price);

            // The commission is read as a percentage: "20" becomes 0.2, times the actual price and
            // the getCommissionN factor, then cut to two decimals the same way as above.
            String commission=StringUtil.getCommissionN()*(Float.parseFloat(bean.commission)/100)*Float.parseFloat(bean.actual_price)+"";
            helper.setText(R.id.blist_details_goodslist_zhuan,"最高赚返￥"+commission.substring(0,commission.indexOf(".")+3>commission.length()?commission.length():commission.indexOf(".")+3));
        }
    }
}
