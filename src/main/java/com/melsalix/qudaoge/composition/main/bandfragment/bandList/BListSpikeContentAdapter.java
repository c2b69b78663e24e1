/*
 * Binds one good in a brand row's horizontal strip: image, name, current price, struck-through
 * original price, and a coupon label when the coupon price is not zero. getItemView inflates each
 * cell itself and sizes it to a third of the screen width.
 */
package com.melsalix.qudaoge.composition.main.bandfragment.bandList;

import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melsalix.common.base.baseadapter.BaseQuickAdapter;
import com.melsalix.common.base.baseadapter.BaseViewHolder;
import com.melsalix.common.util.ScreenUtil;
import com.melsalix.common.widget.imageview.ExpandImageView;
import com.melsalix.qudaoge.R;
import com.melsalix.qudaoge.entities.BrandListBean;
import com.melsalix.qudaoge.util.StringUtil.StringUtil;

import java.util.List;

public class BListSpikeContentAdapter extends BaseQuickAdapter<BrandListBean.ItemInfoListBean.ItemContentListBean,BaseViewHolder> {

  public BListSpikeContentAdapter(int layoutResId, List<BrandListBean.ItemInfoListBean.ItemContentListBean> data) {
    super(layoutResId, data);
  }

  @Override
  protected void convert(BaseViewHolder helper, BrandListBean.ItemInfoListBean.ItemContentListBean item, int position) {
    ExpandImageView simpleDraweeView=(ExpandImageView)helper.getView(R.id.blist_spike_ware_img);
    simpleDraweeView.setImageURI(StringUtil.getImaheUrl(item.goods_img));
    ((ExpandImageView)helper.getView(R.id.blist_spike_ware_img)).setImageURI(StringUtil.getImaheUrl(item.goods_img));
    helper.setText(R.id.blist_spike_ware_now_name, item.goods_name);
    // Prices get a ￥ prefix; for example, actual_price 9.9 shows "￥9.9".
    helper.setText(R.id.blist_spike_ware_now_price, "￥"+item.actual_price);
    helper.setText(R.id.blist_spike_ware_alert_price,"￥"+item.goods_price);
    // A coupon of "0" or "0.0" hides the label but keeps its space (INVISIBLE); for example, "5"
    // shows "5元券".
    if(item.coupon_price.equals("0")||item.coupon_price.equals("0.0")){
      helper.getView(R.id.blist_spike_ware_countprice).setVisibility(View.INVISIBLE);
    }else {
      helper.getView(R.id.blist_spike_ware_countprice).setVisibility(View.VISIBLE);
      helper.setText(R.id.blist_spike_ware_countprice,item.coupon_price+"元券");
    }
  }

  /**
   * Ignores layoutResId and parent and always inflates blist_spike_content, the same layout the
   * row adapter passes in.
   */
  @Override protected View getItemView(int layoutResId, ViewGroup parent) {
    View view=View.inflate(mContext,R.layout.blist_spike_content,null);
    TextView alert_price = (TextView) view.findViewById(R.id.blist_spike_ware_alert_price);
    // The strike-through is set once at inflation, so recycled cells keep it without rebinding.
    alert_price.setPaintFlags(alert_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    // Width is 0.33 of the screen, cast down; for example, 1080 px gives 356 px.
    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) (ScreenUtil.getScreenWidth(mContext)*0.33), ViewGroup.LayoutParams.WRAP_CONTENT);
    view.setLayoutParams(params);
    return  view;
  }
}
