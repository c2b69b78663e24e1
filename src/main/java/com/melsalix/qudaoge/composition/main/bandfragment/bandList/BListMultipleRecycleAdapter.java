/*
 * Binds brand rows for the fragment's grid. A row whose itemType is "brand" gets its logo, name,
 * description and goods count, plus a horizontal RecyclerView of its goods backed by a new
 * BListSpikeContentAdapter. The adapter also supplies grid span sizes from each item, records the
 * highest position bound so far, and reports each bound position to an optional listener. Taps on
 * a good open the goods detail route; taps on the title's right-hand view go up as child clicks to
 * the fragment.
 */
package com.melsalix.qudaoge.composition.main.bandfragment.bandList;

import android.os.CountDownTimer;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melsalix.common.base.baseadapter.BaseMultiItemQuickAdapter;
import com.melsalix.common.base.baseadapter.BaseQuickAdapter;
import com.melsalix.common.base.baseadapter.BaseViewHolder;
import com.melsalix.common.widget.imageview.ExpandImageView;
import com.melsalix.qudaoge.R;
import com.melsalix.qudaoge.composition.main.mefragment.MePositionChangedListener;
import com.melsalix.qudaoge.composition.main.mefragment.MeTitleOnclickListener;
import com.melsalix.qudaoge.entities.BrandListBean;

public class BListMultipleRecycleAdapter extends BaseMultiItemQuickAdapter<BrandListBean.ItemInfoListBean, BaseViewHolder>
    implements BaseQuickAdapter.SpanSizeLookup{

  private CountDownTimer timer;
  private MePositionChangedListener listener;
  private MeTitleOnclickListener listenerOnclice;

  public void setListener(MePositionChangedListener listener) {
    this.listener = listener;
  }
  public void setOnclisckListener(MeTitleOnclickListener meTitleOnclickListener) {
    this.listenerOnclice = meTitleOnclickListener;
  }

  /**
   * Highest position convert has bound; it only grows until resetMaxHasLoadPosition sets it back
   * to 0.
   */
  private int maxHasLoadPosition;

  public void resetMaxHasLoadPosition() {
    this.maxHasLoadPosition = 0;
  }

  public BListMultipleRecycleAdapter() {
    setSpanSizeLookup(this);
    // A single item type is registered, mapping 65344 to the brand row layout.
    addItemType(65344, R.layout.brandrecycle_item_spike_content);
  }

  @Override
  protected void convert(BaseViewHolder helper, BrandListBean.ItemInfoListBean item, int position) {
    // The listener sees every bound position, including rows whose itemType is not "brand".
    if (listener != null) {
      listener.currentPosition(position);
    }
    if (maxHasLoadPosition < position) {
      maxHasLoadPosition = position;
    }
    // The constant goes first, so a null itemType skips binding instead of throwing.
    if ("brand".equals(item.itemType)) {
      bindJDSpikeContentData(helper, item,position);
    }
  }

  private void bindJDSpikeContentData(BaseViewHolder helper, BrandListBean.ItemInfoListBean recommendedWares, int position) {
    ((ExpandImageView) helper.getView(R.id.brandrecycle_item_spike_content_title_logoimg)).setImageURI(recommendedWares.logo);
    helper.setText(R.id.brandrecycle_item_spike_content_title_name,recommendedWares.name);
    helper.setText(R.id.brandrecycle_item_spike_content_title_des,recommendedWares.description);
    // For example, a count of 12 shows "共12件".
    helper.setText(R.id.brandrecycle_item_spike_content_title_count,"共"+recommendedWares.count+"件");
    RecyclerView spike_content_view = helper.getView(R.id.spike_content_view);
    // Clicks on this view go to the fragment's OnItemChildClickListener.
    helper.addOnClickListener(R.id.brandrecycle_item_spike_content_title_right);
    // Rows with a null or empty itemContentList get their title bound but no goods list.
    if (recommendedWares.itemContentList==null || recommendedWares.itemContentList.size() <= 0) {
      // Clears any goods adapter left on a recycled holder, so an empty row does not show another
      // row's goods.
      spike_content_view.setAdapter(null);
      return;
    }
    spike_content_view.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
    // Creates a new layout manager and child adapter on every bind, each over this row's own goods
    // list.
    BListSpikeContentAdapter adapter = new BListSpikeContentAdapter(R.layout.blist_spike_content, recommendedWares.itemContentList);
    adapter.setOnItemClickListener(new OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        BrandListBean.ItemInfoListBean.ItemContentListBean recommendedWare = (BrandListBean.ItemInfoListBean.ItemContentListBean) adapter.getItem(position);
        ARouter.getInstance().build("/com/DetailsFragment").withString("goods_id_code",recommendedWare.goods_id_code).navigation();
      }
    });
    spike_content_view.setAdapter(adapter);
  }

  @Override
  public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
    return mData.get(position).getSpanSize();
  }


}
