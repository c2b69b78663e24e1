/*
 * Fills one goods row for each HomeIndex item: the image, a title led by an inline icon chosen by
 * goods_mold, the current price, a struck-through original price, a sales count, a coupon label
 * and an estimated "赚返" amount. The amount is a commission percentage times
 * StringUtil.getCommissionN() times actual_price. When commission is null, it is a 15%–30% range
 * instead. Either way it is cut, not rounded, to two decimals by string slicing. Tapping a row
 * routes through ARouter to "/com/DetailsFragment" with the tapped item's goods_id_code.
 */
package com.melsalix.qudaoge.composition.main.classificationfragment.ClassList;

import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melsalix.common.base.baseadapter.BaseQuickAdapter;
import com.melsalix.common.base.baseadapter.BaseViewHolder;
import com.melsalix.common.widget.imageview.ExpandImageView;
import com.melsalix.qudaoge.R;
import com.melsalix.qudaoge.entities.HomeIndex;
import com.melsalix.qudaoge.util.StringUtil.StringUtil;

public class CListGoodListContentAdapter extends BaseQuickAdapter<HomeIndex.ItemInfoListBean.ItemContentGoodsListBean, BaseViewHolder> {




    public CListGoodListContentAdapter(int layoutResId) {
        super(layoutResId);

    }



    @Override
    protected void convert(BaseViewHolder helper, HomeIndex.ItemInfoListBean.ItemContentGoodsListBean item, int position) {
        ExpandImageView imageView = helper.getView(R.id.recommended_img);
        imageView.setImageURI(StringUtil.getImaheUrl(item.goods_img));
        //拼接图
        SpannableString spannableStringImg = new SpannableString("图 " + item.goods_name);
        Drawable drawable = StringUtil.getTypeImage(item.goods_mold);
        // The icon is drawn 2 px smaller than its intrinsic size in each direction, so a 40×40
        // drawable is shown as 38×38.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth()-2, drawable.getIntrinsicHeight()-2);
        ImageSpan imageSpan = new ImageSpan(drawable);
        // The span covers only index 0, the placeholder "图", so the space and the goods name after
        // it stay ordinary text.
        spannableStringImg.setSpan(imageSpan, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        helper.setText(R.id.recommended_title, spannableStringImg);
        helper.setText(R.id.recommended_price, item.actual_price);
        helper.setText(R.id.old_money_symbol, "原价:￥" + item.goods_price);
        TextView tv = helper.getView(R.id.old_money_symbol);
        // OR-ing the strike-through flag into the existing flags keeps any flags already set on
        // the TextView.
        tv.setPaintFlags(tv.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        helper.setText(R.id.clist_recomment_xiao,item.goods_num);


        // The listener belongs to the adapter, not the row, so every convert call replaces it; it
        // reads the item again from adapter.getItem(position) at click time, so it routes for the
        // row actually tapped.
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                HomeIndex.ItemInfoListBean.ItemContentGoodsListBean item= (HomeIndex.ItemInfoListBean.ItemContentGoodsListBean) adapter.getItem(position);
                ARouter.getInstance()
                        .build("/com/DetailsFragment")
                        .withString("goods_id_code", item.goods_id_code)
                        .navigation();

            }
        });
        // The coupon shows unless coupon_price is exactly "0" or "0.0"; a string such as "0.00"
        // counts as a coupon. INVISIBLE keeps the label's space in the layout.
        if (!item.coupon_price.equals("0") && !item.coupon_price.equals("0.0")) {
            //显示优惠券
            helper.getView(R.id.clist_recomment_quan).setVisibility(View.VISIBLE);
            helper.setText(R.id.clist_recomment_quan,"券:￥" + item.coupon_price);
            helper.setText(R.id.money_symbol, "券后:￥");

        } else {//不显示优惠券
            helper.getView(R.id.clist_recomment_quan).setVisibility(View.INVISIBLE);
            helper.setText(R.id.money_symbol, "折扣价:￥");

        }



        if(item.commission==null){//无佣金比例时显示 15%~30% 的区间
            String commissionS = 0.15*StringUtil.getCommissionN()*Float.parseFloat(item.actual_price)+"";
            String commissionE = 0.30*StringUtil.getCommissionN()*Float.parseFloat(item.actual_price)+"";
            // indexOf(".")+3 keeps two digits after the point, so "3.7500000000000004" becomes
            // "3.75" and "4.499" becomes "4.49". "3.0" is shorter than that cut, so the whole
            // string is kept.
            commissionS = commissionS.substring(0,(commissionS.indexOf(".")+3)>commissionS.length()?commissionS.length():commissionS.indexOf(".")+3);
            commissionE = commissionE.substring(0,(commissionE.indexOf(".")+3)>commissionE.length()?commissionE.length():commissionE.indexOf(".")+3);
            String commission  =commissionS+"〜"+ commissionE;

                helper.setText(R.id.clist_recomment_zhuan,"最高赚返￥"+commission);
        }else {
            // Here the coupon text is set again whatever coupon_price is, but its visibility was
            // already decided above, so a zero coupon stays hidden.
            helper.setText(R.id.clist_recomment_quan,"券:￥" + item.coupon_price);
            //赚=佣金比例*卖价
            String commission = Float.parseFloat(item.commission) / 100 * StringUtil.getCommissionN() * Float.parseFloat(item.actual_price) + "";
            helper.setText(R.id.clist_recomment_zhuan,"最高赚返￥"+commission.substring(0,(commission.indexOf(".")+3)>commission.length()?commission.length():commission.indexOf(".")+3));
        }
    }
}
