/*
 * Binds one order row of the list. The goods name gets a leading image chosen from the order's
 * tgqd value. The state icon, its background colour and the visibility of the settlement time all
 * follow order_state. Each row also shows the sums of the comma-separated countYg and countSj
 * figures, together with the creation and settlement times.
 */
package com.melsalix.qudaoge.composition.main.personal.order.orderlist;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;

import com.melsalix.common.base.baseadapter.BaseQuickAdapter;
import com.melsalix.common.base.baseadapter.BaseViewHolder;
import com.melsalix.common.widget.imageview.ExpandImageView;
import com.melsalix.qudaoge.R;
import com.melsalix.qudaoge.entities.UserOrderBean;
import com.melsalix.qudaoge.util.StringUtil.StringUtil;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;

public class OrderListContentAdapter extends BaseQuickAdapter<UserOrderBean.OrderListInfo, BaseViewHolder> {
    public OrderListContentAdapter(int layoutResId) {
        super(layoutResId);
    }
    @Override
    protected void convert(BaseViewHolder helper, UserOrderBean.OrderListInfo item,int position) {
        //将图片转化成span样式
        SpannableString spannableStringImg=new SpannableString("图 "+item.goods_name);
        Drawable drawable= StringUtil.getTypeImage(item.tgqd);
        // The bounds are two pixels smaller than the image's own size in each direction, so a
        // 40x40 drawable is drawn at 38x38.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth()-2, drawable.getIntrinsicHeight()-2);
        ImageSpan imageSpan = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
        // The span covers index 0 to 1 only, so just the placeholder becomes the image and the
        // goods name stays text.
        spannableStringImg.setSpan(imageSpan,0,1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // order_state is compared as a string: "3" shows the settlement time, while "2" and any
        // other value hide it. INVISIBLE still keeps the row's layout space.
        if(item.order_state.equals("3")){
            helper.getView(R.id.user_order_js_time).setVisibility(View.VISIBLE);
            ((ExpandImageView) helper.getView(R.id.user_order_state_img)).setImageResource(R.drawable.qdg_dingdan_yjs);
            ((ExpandImageView) helper.getView(R.id.user_order_state_img)).setBackgroundColor(Color.parseColor("#68b677"));
        }else if(item.order_state.equals("2")){
            helper.getView(R.id.user_order_js_time).setVisibility(View.INVISIBLE);
            ((ExpandImageView) helper.getView(R.id.user_order_state_img)).setImageResource(R.drawable.qdg_dingdan_yfk);
            ((ExpandImageView) helper.getView(R.id.user_order_state_img)).setBackgroundColor(Color.parseColor("#fc555f"));
        }else {
            helper.getView(R.id.user_order_js_time).setVisibility(View.INVISIBLE);
            ((ExpandImageView) helper.getView(R.id.user_order_state_img)).setImageResource(R.drawable.qdg_dingdan_ysx);
            ((ExpandImageView) helper.getView(R.id.user_order_state_img)).setBackgroundColor(Color.parseColor("#989898"));
        }
        // Every comma-separated entry must parse as a decimal number; otherwise getSum throws
        // NumberFormatException and this row is not bound.
        List<String> countYgList= Arrays.asList(item.countYg.split(","));;
        List<String> countSjList=  Arrays.asList(item.countSj.split(","));;
        helper.setText(R.id.user_order_name,spannableStringImg);
        helper.setText(R.id.user_order_alert_pre_price,String.valueOf(getSum(countYgList)));
        helper.setText(R.id.user_order_num_number,String.valueOf(getSum(countSjList)));
        helper.setText(R.id.user_order_xd_time,item.xd_time+" 创建");
        helper.setText(R.id.user_order_js_time,item.jssj+" 结算");
    }
    /**
     * Adds the entries as BigDecimal so decimal strings sum exactly, then converts once at the
     * end; for example "1.5" and "2.25" give 3.75, shown as "3.75".
     */
    private static Double getSum(List<String> arr) {
        BigDecimal result = new BigDecimal("0.0");
        for (String num : arr) {
            BigDecimal bd = new BigDecimal(num);
            Float s=Float.parseFloat(num);
            result = result.add(bd);
        }
        return result.doubleValue();
    }
}
