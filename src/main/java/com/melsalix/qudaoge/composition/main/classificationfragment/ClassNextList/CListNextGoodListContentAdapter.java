/*
 * Binds one goods entry into a list row: image, title prefixed by a type icon, current price,
 * struck-through original price, sales count, coupon label and an earnings text. The earnings
 * amount is actual_price times StringUtil.getCommissionN() times either the entry's commission
 * percentage or, when commission is null, a fixed 0.15 to 0.3 range. The result is cut to two
 * decimals. Tapping a row opens the "/com/DetailsFragment" route with that row's goods_id_code.
 */
package com.melsalix.qudaoge.composition.main.classificationfragment.ClassNextList;

import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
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

public class CListNextGoodListContentAdapter extends BaseQuickAdapter<HomeIndex.ItemInfoListBean.ItemContentGoodsListBean,BaseViewHolder> {


    public CListNextGoodListContentAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeIndex.ItemInfoListBean.ItemContentGoodsListBean item, int position) {
        ((ExpandImageView)helper.getView(R.id.recommended_img)).setImageURI(StringUtil.getImaheUrl(item.goods_img));
        // 图片
        SpannableString spannableStringImg = new SpannableString("图 "+item.goods_name);
        // The title text starts with the character "图" and a space. The span over 0..1 replaces
        // that first character with the drawable for goods_mold, whose bounds are 2 px smaller
        // than its natural size in each direction.
        Drawable drawable= StringUtil.getTypeImage(item.goods_mold);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth()-2, drawable.getIntrinsicHeight()-2);
        ImageSpan imageSpan=new ImageSpan(drawable);
        spannableStringImg.setSpan(imageSpan, 0, 1,Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        helper.setText(R.id.recommended_title, spannableStringImg);

        helper.setText(R.id.recommended_price, item.actual_price);// 活动价

        //设置中划线
        helper.setText(R.id.old_money_symbol, "原价:￥"+item.goods_price);// 原价
        TextView tv = (TextView) helper.getView(R.id.old_money_symbol);
        // The strike-through flag is OR'd in, so the paint flags the view already had are kept.
        tv.setPaintFlags(tv.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);


        helper.setText(R.id.clist_recomment_xiao, item.goods_num);// 销量

        // The listener is set again on every bind and replaces the previous one. It looks the item
        // up by the clicked position rather than using the item bound here.
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
               HomeIndex.ItemInfoListBean.ItemContentGoodsListBean item =
                       (HomeIndex.ItemInfoListBean.ItemContentGoodsListBean) adapter.getItem(position);
                ARouter.getInstance()
                        .build("/com/DetailsFragment")
                        .withString("goods_id_code",item.goods_id_code)
                        .navigation();
            }
        });



        // 判断是否有券
        if(item.coupon_price.equals("0") ||item.coupon_price.equals("0.0")){
            //没有
            helper.getView(R.id.clist_recomment_quan).setVisibility(View.INVISIBLE);
            // 折扣价
            helper.setText(R.id.money_symbol, "折扣价:￥");// 折扣价


        }else{
            // Reached for any coupon_price other than the exact strings "0" and "0.0". The equals
            // calls above need coupon_price to be non-null.
            helper.getView(R.id.clist_recomment_quan).setVisibility(View.VISIBLE);
            helper.setText(R.id.clist_recomment_quan,"券:￥"+item.coupon_price);
            // 券后价
            helper.setText(R.id.money_symbol, "券后:￥");// 券后价
        }


        // 判断是否有佣金比例
        if(item.commission==null){
            //没有比例时按 0.15~0.3 给出区间
            String commissionS =0.15* StringUtil.getCommissionN()*Float.parseFloat(item.actual_price)+"";
            // The upper end uses 0.3 where the lower end uses 0.15, so before truncation the upper
            // end is always twice the lower.
            String commissionE =0.3* StringUtil.getCommissionN()*Float.parseFloat(item.actual_price)+"";
            // Each end is cut, not rounded, by keeping the text up to the dot plus two digits. For
            // example "12.3456" becomes "12.34", while "3.0" is shorter than that limit and stays
            // whole.
            commissionS =commissionS.substring(0,
                    commissionS.indexOf(".")+3>commissionS.length()?
                            commissionS.length():
                            commissionS.indexOf(".")+3);
            commissionE =commissionE.substring(0,
                    commissionE.indexOf(".")+3>commissionE.length()?
                            commissionE.length():
                            commissionE.indexOf(".")+3);
            String commission ="";
            commission =commissionS+"\u301c"+commissionE;
            helper.setText(R.id.clist_recomment_zhuan, "最高赚返￥"+commission);
        }else{
            helper.setText(R.id.clist_recomment_quan,"券:￥"+item.coupon_price);
            // commission is a percentage: "20" gives 0.2 × getCommissionN() × actual_price, then
            // the same two-decimal cut. Float.parseFloat throws NumberFormatException if
            // commission or actual_price is not numeric.
            String commission =Float.parseFloat(item.commission)/100*StringUtil.getCommissionN()*(Float.parseFloat(item.actual_price))+"";
            commission=commission.substring(0,
                    commission.indexOf(".")+3>commission.length()?
                            commission.length():
                            commission.indexOf(".")+3);
            helper.setText(R.id.clist_recomment_zhuan,"最高赚返￥"+commission);
        }
    }
}
