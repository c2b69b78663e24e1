/*
 * Binds one product row per goods entry: a title prefixed with a type icon, prices, stock count,
 * image, an optional coupon label and an estimated earnings line. Earnings use the entry's
 * commission percentage or, when there is none, a fixed 15%–30% range. The rate is scaled by
 * StringUtil.getCommissionN() and the actual price, then cut to two decimals. Tapping a row routes
 * to the goods detail page with goods_id_code.
 */
package com.melsalix.qudaoge.composition.main.homefragment;

import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melsalix.common.base.baseadapter.BaseQuickAdapter;
import com.melsalix.common.base.baseadapter.BaseViewHolder;
import com.melsalix.common.widget.imageview.ExpandImageView;
import com.melsalix.qudaoge.R;
import com.melsalix.qudaoge.entities.HomeIndex;
import com.melsalix.qudaoge.util.StringUtil.StringUtil;

import java.util.List;

public class GoodListAdapter extends BaseQuickAdapter<HomeIndex.ItemInfoListBean.ItemContentGoodsListBean, BaseViewHolder> {
    private LoadMoreChangedListener listener;
    public void setListener(LoadMoreChangedListener listener) {
        this.listener = listener;
    }
    public GoodListAdapter(int layoutResId, List<HomeIndex.ItemInfoListBean.ItemContentGoodsListBean> data){
        super(layoutResId,data);
    }
    @Override
    protected void convert(BaseViewHolder holder, HomeIndex.ItemInfoListBean.ItemContentGoodsListBean bean, int position) {

        // The first character is a placeholder that the ImageSpan below replaces with the drawable
        // for goods_mold. The span covers index 0 to 1 only, so the space and the name stay as
        // text.
        SpannableString spannableStringImg = new SpannableString("图 "+bean.goods_name);
        Drawable drawableEx = StringUtil.getTypeImage(bean.goods_mold);
        // Bounds are the icon's intrinsic size minus 2 px in each dimension, drawn aligned to the
        // text baseline.
        drawableEx.setBounds(0, 0, drawableEx.getIntrinsicWidth()-2, drawableEx.getIntrinsicHeight()-2);
        ImageSpan spanEx = new ImageSpan(drawableEx, ImageSpan.ALIGN_BASELINE);
        spannableStringImg.setSpan(spanEx, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        holder.setText(R.id.blist_details_goodslist_name,spannableStringImg);

        holder.setText(R.id.blist_details_goodslist_alert_pre_price,bean.goods_price);
        holder.setText(R.id.blist_details_goodslist_num_number,bean.goods_num);
        holder.setText(R.id.blist_details_goodslist_now_pre_price,bean.actual_price);
        String url =StringUtil.getImaheUrl( bean.goods_img);
        ExpandImageView simpleDraweeView = holder.getView(R.id.blist_details_goodslist_goodsimage);
        simpleDraweeView.setImageURI(url);

        // A coupon_price of exactly "0" or "0.0" counts as no coupon. The coupon label is hidden
        // with INVISIBLE, which keeps its space in the layout, and the price title switches to the
        // discount wording. Any other string shows the coupon amount and the after-coupon title.
        if(bean.coupon_price.equals("0")||bean.coupon_price.equals("0.0"))
        {
            holder.getView(R.id.blist_details_goodslist_coupon_price).setVisibility(View.INVISIBLE);
            holder.setText(R.id.blist_details_goodslist_now_pre_title,"折扣价:￥");
        }
        else
        {
            holder.getView(R.id.blist_details_goodslist_coupon_price).setVisibility(View.VISIBLE);
            holder.setText(R.id.blist_details_goodslist_coupon_price,"券:￥"+bean.coupon_price);
            holder.setText(R.id.blist_details_goodslist_now_pre_title,"券后:￥");
        }


        if(bean.commission==null)
        {
            // Without a commission rate, earnings are shown as a 15% to 30% range computed in
            // double. For example, getCommissionN() of 2 and actual_price "10" give "3.0" and
            // "6.0".
            String commissionS = ""+0.15*StringUtil.getCommissionN()*Float.parseFloat(bean.actual_price);

            String commissionE = ""+0.3*StringUtil.getCommissionN()*Float.parseFloat(bean.actual_price);
            // Keeps at most two digits after the decimal point by truncating, not rounding.
            // "3.4567" has its point at index 1, so the cut falls at index 4 and gives "3.45";
            // "3.0" is shorter than its cut index and stays whole.
            commissionS = commissionS.substring(0,commissionS.indexOf(".")+3>commissionS.length()?commissionS.length():commissionS.indexOf(".")+3);
            commissionE = commissionE.substring(0,commissionE.indexOf(".")+3>commissionE.length()?commissionE.length():commissionE.indexOf(".")+3);
            String commission = commissionS+"〜"+commissionE;
            holder.setText(R.id.blist_details_goodslist_zhuan,"最高赚返￥"+commission);
        }
        else
        {
            // Here commission is a percent string divided by 100 in float arithmetic. For example,
            // "20" with getCommissionN() of 1 and actual_price "10" gives about 2.0, which is then
            // truncated to two decimals the same way.
            String commission = ""+Float.parseFloat(bean.commission)/100f*StringUtil.getCommissionN()*Float.parseFloat(bean.actual_price);
            holder.setText(R.id.blist_details_goodslist_zhuan,"最高赚返￥"+commission.substring(0,commission.indexOf(".")+3>commission.length()?commission.length():commission.indexOf(".")+3));
        }


        // Registered again on every bind; the entry is read back by position, so the route carries
        // the tapped row's goods_id_code.
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                HomeIndex.ItemInfoListBean.ItemContentGoodsListBean item  = (HomeIndex.ItemInfoListBean.ItemContentGoodsListBean) adapter.getItem(position);
                ARouter.getInstance().build("/com/DetailsFragment")  //打开详情
                        .withString("goods_id_code",item.goods_id_code).navigation();
            }
        });
    }

    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        // Ignores layoutResId and inflates the goods row layout with no parent.
        View view = View.inflate(mContext, R.layout.homelist_goodlist_cyclerview,null);
        return view;
    }

}
