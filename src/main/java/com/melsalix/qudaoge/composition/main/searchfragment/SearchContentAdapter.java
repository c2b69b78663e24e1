/*
 * Binds one goods bean to a list row. It fills in the image, a title prefixed with a goods-type
 * icon, a coupon or discount label, an estimated commission, the struck-through original price,
 * the actual price and goods_num. Commission amounts are cut, not rounded, to at most two decimals
 * by taking the substring up to the dot plus three characters.
 */
package com.melsalix.qudaoge.composition.main.searchfragment;

import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;

import com.melsalix.common.base.baseadapter.BaseQuickAdapter;
import com.melsalix.common.base.baseadapter.BaseViewHolder;
import com.melsalix.common.widget.imageview.ExpandImageView;
import com.melsalix.qudaoge.R;
import com.melsalix.qudaoge.entities.HomeIndex;
import com.melsalix.qudaoge.util.StringUtil.StringUtil;

public class SearchContentAdapter extends BaseQuickAdapter<HomeIndex.ItemInfoListBean.ItemContentGoodsListBean, BaseViewHolder> {
    public SearchContentAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeIndex.ItemInfoListBean.ItemContentGoodsListBean item, int position) {
        ExpandImageView expandImageView = helper.getView(R.id.recommended_img);
        expandImageView.setImageURI(StringUtil.getImaheUrl(item.goods_img));
        // The first character is a placeholder that the ImageSpan below covers over [0,1), so the
        // type icon takes its place before the name.
        SpannableString spannableStringImg = new SpannableString("图 " + item.goods_name);
        Drawable drawable = StringUtil.getTypeImage(item.goods_mold);
        // Shrinks the icon by 2 px in width and height compared with its intrinsic size.
        // getTypeImage must return a non-null Drawable, or this line throws.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth() - 2, drawable.getIntrinsicHeight() - 2);
        ImageSpan span = new ImageSpan(drawable);
        spannableStringImg.setSpan(span, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // The coupon price is compared as text, so only "0" and "0.0" hide the coupon. A value
        // such as "0.00" takes the coupon branch, and a null coupon_price throws.
        if (item.coupon_price.equals("0") || item.coupon_price.equals("0.0")) {
            helper.getView(R.id.clist_recomment_quan).setVisibility(View.INVISIBLE);
            helper.setText(R.id.money_symbol, "折扣价:￥");
        } else {
            helper.getView(R.id.clist_recomment_quan).setVisibility(View.VISIBLE);
            helper.setText(R.id.clist_recomment_quan, "券:￥" + item.coupon_price);
            helper.setText(R.id.money_symbol, "券后:￥");
        }
        // Without a commission value, a range is shown as 0.15 and 0.3 times getCommissionN()
        // times actual_price. Each end is cut to two decimals: "15.000000000000002" has its dot at
        // index 2, and 2+3=5 keeps "15.00". For "15.0", 5 exceeds the length of 4, so the whole
        // string is kept.
        if (item.commission == null) {
            String commissionS = (0.15 * StringUtil.getCommissionN() * Float.parseFloat(item.actual_price)) + "";
            String commissionE = (0.3 * StringUtil.getCommissionN() * Float.parseFloat(item.actual_price)) + "";
            String commission = commissionS.substring(0, (commissionS.indexOf(".") + 3) > commissionS.length() ? commissionS.length() : commissionS.indexOf(".") + 3) + "〜" + commissionE.substring(0, ((commissionE.indexOf(".") + 3) > commissionE.length() ? commissionE.length() : (commissionE.indexOf(".") + 3)));
            helper.setText(R.id.clist_recomment_zhuan, "最高赚返￥" + commission);
        } else {
            // Here commission is treated as a percentage: for example, "20" with actual_price "50"
            // gives 20/100×50 = 10, times getCommissionN(). The substring then keeps at most two
            // digits after the dot.
            String commission = "" + (((Float.parseFloat(item.commission)) / 100f)) * StringUtil.getCommissionN() * Float.parseFloat(item.actual_price);
            helper.setText(R.id.clist_recomment_zhuan, "最高赚返￥" + commission.substring(0, (commission.indexOf(".") + 3) > commission.length() ? commission.length() : (commission.indexOf(".") + 3)));
        }
        helper.setText(R.id.old_money_symbol, "原价:￥" + item.goods_price);
        helper.setText(R.id.recommended_title, spannableStringImg);
        helper.setText(R.id.recommended_price, item.actual_price);
        TextView oldMoney=helper.getView(R.id.old_money_symbol);
        // ORs in the strike-through flag so the paint flags already on the view are kept.
        oldMoney.setPaintFlags(oldMoney.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        helper.setText(R.id.clist_recomment_xiao, item.goods_num);
    }

}
