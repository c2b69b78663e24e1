/*
 * Binds one goods row per HomeIndex.ItemInfoListBean.ItemContentGoodsListBean. A row shows a name
 * with a type icon drawn over its first character, prices, the sold count, a coupon, an image and
 * an estimated earning line. The price label and the coupon's visibility depend on whether
 * coupon_price is the string "0". The earning text is either a fixed 15% to 30% range of
 * actual_price or one value taken from the item's commission. Both forms are scaled by
 * StringUtil.getCommissionN().
 */
package com.melsalix.qudaoge.composition.main.newfragment;

import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.View;

import com.melsalix.common.base.baseadapter.BaseQuickAdapter;
import com.melsalix.common.base.baseadapter.BaseViewHolder;
import com.melsalix.common.widget.imageview.ExpandImageView;
import com.melsalix.qudaoge.R;
import com.melsalix.qudaoge.entities.HomeIndex;
import com.melsalix.qudaoge.util.StringUtil.StringUtil;

/**
 * Adapter
 */

public class NewGoodsListAdapter extends BaseQuickAdapter<HomeIndex.ItemInfoListBean.ItemContentGoodsListBean, BaseViewHolder> {
    public NewGoodsListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeIndex.ItemInfoListBean.ItemContentGoodsListBean item, int position) {
        // The leading character is a placeholder covered by the ImageSpan below over index 0 to 1,
        // so the goods_mold icon takes its place inline.
        SpannableString spannableStringImg = new SpannableString("图 " + item.goods_name);
        Drawable drawable = StringUtil.getTypeImage(item.goods_mold);
        // The bounds trim two pixels from the drawable's intrinsic width and height.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth() - 2, drawable.getIntrinsicHeight() - 2);
        ImageSpan span = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
        spannableStringImg.setSpan(span, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        helper.setText(R.id.blist_details_goodslist_name, spannableStringImg);//名称
        helper.setText(R.id.blist_details_goodslist_alert_pre_price, item.goods_price);//在售
        helper.setText(R.id.blist_details_goodslist_num_number, item.goods_num);//已卖
        helper.setText(R.id.blist_details_goodslist_now_pre_price, item.actual_price);//现价
        helper.setText(R.id.blist_details_goodslist_coupon_price, item.coupon_price + "");//优惠券
        ExpandImageView imageView = helper.getView(R.id.blist_details_goodslist_goodsimage);
        imageView.setImageURI(StringUtil.getImaheUrl(item.goods_img));//图片

        // A coupon of "0" makes the coupon view INVISIBLE, so its space is kept, and labels the
        // price as a discount price; any other value shows the coupon and labels the price as
        // after-coupon.
        if (item.coupon_price.equals("0")) {
            helper.getView(R.id.blist_details_goodslist_coupon_price).setVisibility(View.INVISIBLE);
            helper.setText(R.id.blist_details_goodslist_now_pre_title,"折扣价:￥");//折扣
        } else {
            helper.getView(R.id.blist_details_goodslist_coupon_price).setVisibility(View.VISIBLE);
            helper.setText(R.id.blist_details_goodslist_now_pre_title,"券后:￥");//折扣
        }


        if (item.commission == null) {
            String s = "";
            String t = "";
            // Each bound is computed as a double and turned into text, so actual_price must parse
            // as a number or parseFloat throws.
            s = "" + 0.15 * StringUtil.getCommissionN() * Float.parseFloat(item.actual_price);
            // Both strings are then cut after two decimals by truncation, not rounding: in
            // "12.3456" the point is at index 2, so the cut is at 5 and gives "12.34", while "1.5"
            // is shorter than 1 plus 3 and stays whole.
            t = ("" + 0.3 * StringUtil.getCommissionN() * Float.parseFloat(item.actual_price));

            //利润区间：实际价格的15%〜30%，保留两位小数
            s = s.substring(0, s.indexOf(".") + 3 > s.length() ? s.length() : s.indexOf(".") + 3) + "〜" + t.substring(0, t.indexOf(".") + 3 > t.length() ? t.length() : t.indexOf(".") + 3);
            helper.setText(R.id.blist_details_goodslist_zhuan, "最高赚返￥" + s);//利润

        } else {
            // Only in this branch is the coupon text replaced with a prefixed label; when
            // commission is null, the view keeps the bare value set above.
            helper.setText(R.id.blist_details_goodslist_coupon_price, "券:￥" + item.coupon_price);//优惠券

            String s = "";
            // commission is read as a percentage: "20" gives 20 / 100 = 0.2, so the value is 0.2
            // times getCommissionN() times actual_price, cut to two decimals as above.
            s = ("" + Float.parseFloat(item.commission) / 100 * StringUtil.getCommissionN() * Float.parseFloat(item.actual_price));
            helper.setText(R.id.blist_details_goodslist_zhuan, "最高赚返￥" + s.substring(0, s.indexOf(".") + 3 > s.length() ? s.length() : s.indexOf(".") + 3));
        }

    }
}
