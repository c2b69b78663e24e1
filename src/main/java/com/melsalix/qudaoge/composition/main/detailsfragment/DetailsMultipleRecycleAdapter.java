/*
 * Binds the sections of a goods details page in one RecyclerView: convert routes each item by its
 * string itemType to a binder for the image banner, the goods information block, a horizontal list
 * of similar goods or a two-column grid of recommended goods. Row layouts come from the numeric
 * types registered in the constructor, so an item's numeric type and its itemType string must
 * agree. goodsinfoData reads the user that resetMaxHasLoadPosition loads from local storage;
 * before any reset that user is a freshly constructed bean. The banner and info binders copy their
 * data into both the goods field, which sharing sends, and DetailsFragment.sharegoodsinfo.
 */
package com.melsalix.qudaoge.composition.main.detailsfragment;

import android.net.Uri;
import android.os.CountDownTimer;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.melsalix.common.base.baseadapter.BaseMultiItemQuickAdapter;
import com.melsalix.common.base.baseadapter.BaseQuickAdapter;
import com.melsalix.common.base.baseadapter.BaseViewHolder;
import com.melsalix.common.widget.autoscrollviewpager.BGABanner;
import com.melsalix.common.widget.imageview.ExpandImageView;
import com.melsalix.common.widget.percentlayout.PercentLinearLayout;
import com.melsalix.qudaoge.CommonParameter;
import com.melsalix.qudaoge.R;
import com.melsalix.qudaoge.composition.main.webviewcommon.CWebViewActivity;
import com.melsalix.qudaoge.composition.main.webviewoauth.OauthWebViewActivity;
import com.melsalix.qudaoge.entities.DetailsBean;
import com.melsalix.qudaoge.entities.HomeIndex;
import com.melsalix.qudaoge.entities.UserBean;
import com.melsalix.qudaoge.util.StringUtil.StringUtil;

import java.util.List;

import xiaofei.library.datastorage.DataStorageFactory;
import xiaofei.library.datastorage.IDataStorage;
import xiaofei.library.datastorage.util.Condition;

/**
 * 多条目布局
 */

public class DetailsMultipleRecycleAdapter extends BaseMultiItemQuickAdapter<DetailsBean.ItemInfoListBean, BaseViewHolder> implements
        BaseQuickAdapter.SpanSizeLookup, BaseQuickAdapter.OnItemChildClickListener{

    /**
     * Set in resetMaxHasLoadPosition from DataStorageFactory; null until that method first runs.
     */
    IDataStorage dataStorage;                                                    //本地数据

    /**
     * Logged-in user as last loaded by resetMaxHasLoadPosition; goodsinfoData branches on its id
     * and role_id, and oauthetb sends its id as the OAuth state value.
     */
    UserBean user = new UserBean();

    private CountDownTimer timer;//倒计时类
    // 已经加载到的最大位置
    private int maxHasLoadPosition = 0;

    /**
     * Accumulates small_images from the banner row and goodsinfo from the info row; shareActivity
     * passes this object as is, so a share started before both rows have bound carries only what
     * has been copied so far.
     */
    private DetailsBean.goodsInfo goods = new DetailsBean.goodsInfo();

    {
        // Runs for every instance before the constructor body and makes the adapter its own span
        // lookup, so getSpanSize lets each item choose its grid width.
        setSpanSizeLookup(this);
    }

    /**
     * Registers four numeric view types with their layouts; these codes only pick the inflated
     * layout, while convert chooses what to bind from the string itemType.
     */
    public DetailsMultipleRecycleAdapter() {
        // section head layout
        addItemType(65360, R.layout.goods_details_info_top_banner);
        addItemType(65361, R.layout.goods_details_item_goodsinfo);
        addItemType(65362, R.layout.goods_details_recycle_goodslist_content);
        addItemType(65363, R.layout.goods_details_recycle_recommend_content);
    }

    /**
     * Restarts the bound-position mark at zero and reloads user from every stored UserBean whose
     * isLogin is "1", keeping the first match, so a refreshed list rebuilds its nested lists and
     * shows the current login state.
     */
    public void resetMaxHasLoadPosition() {
        maxHasLoadPosition = 0;
        dataStorage = DataStorageFactory.getInstance(mContext, 0);
        List<UserBean> list = dataStorage.load(UserBean.class, new Condition<UserBean>() {
            @Override
            public boolean satisfy(UserBean o) {
                return o.isLogin.equals("1");
            }
        });
        // With no logged-in record the user goes back to a fresh bean, so a logout is reflected
        // here.
        if (list.size() > 0) {
            user = list.get(0);
        } else {
            user = new UserBean();
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, DetailsBean.ItemInfoListBean item, int position) {
        // Tracks the highest position bound so far; because the mark is updated before the checks
        // below, a row's first binding always passes them.
        if (maxHasLoadPosition < position) {
            maxHasLoadPosition = position;
        }
        if ("images".equals(item.itemType)) {
            goodsimagesData(helper, item, position);
        } else if ("goodsinfo".equals(item.itemType)) {
            goodsinfoData(helper, item, position);
        } else if ("goodslist".equals(item.itemType)) {
            // Nested lists are rebuilt only when this row is at or past the highest position
            // bound. Example: after rows 0 to 3 bind the mark is 3; scrolling back rebinds row 2,
            // 2 >= 3 is false, so the holder's nested list is left as it was instead of getting a
            // new adapter.
            if (maxHasLoadPosition <= position)
                goodslistData(helper, item, position);
        } else if ("goodsRecommendlist".equals(item.itemType)) {
            // Same high-water check as the similar-goods row; the banner and info rows have no
            // such check and rebind every time.
            if (maxHasLoadPosition <= position)
                goodsRecommendlistData(helper, item, position);
        }
    }

    /**
     * 头部轮播商品大图
     *
     * @param helper
     * @param item
     * @param position
     */
    private void goodsimagesData(BaseViewHolder helper, DetailsBean.ItemInfoListBean item, int position) {
        // The same image list goes into goods here and into DetailsFragment.sharegoodsinfo at the
        // end, so both share objects see what the banner shows.
        goods.small_images = item.small_images;
        BGABanner banner = helper.getView(R.id.goods_details_goodsinfo_banner);
        banner.setDelegate(new BGABanner.Delegate<View, DetailsBean.ItemInfoListBean.Small_images>() {
            @Override
            public void onBannerItemClick(BGABanner banner, View itemView, DetailsBean.ItemInfoListBean.Small_images model, int position) {
            }
        });

        // Each banner page passes model.imageurl through StringUtil.getImaheUrl and sets the
        // parsed Uri on its SimpleDraweeView.
        banner.setAdapter(new BGABanner.Adapter<View, DetailsBean.ItemInfoListBean.Small_images>() {
            @Override
            public void fillBannerItem(BGABanner banner, View itemView, DetailsBean.ItemInfoListBean.Small_images model, int position) {
                SimpleDraweeView simpleDraweeView = (SimpleDraweeView) itemView.findViewById(R.id.goods_details_goodsinfo_banner_content);
                simpleDraweeView.setImageURI(Uri.parse(StringUtil.getImaheUrl(model.imageurl)));
            }
        });
        banner.setData(R.layout.goods_detials_middle_banner_content, item.small_images, null);
        DetailsFragment.sharegoodsinfo.small_images=item.small_images;
    }

    /**
     * 头部商品基本信息
     *
     * @param helper
     * @param item
     * @param position
     */
    private void goodsinfoData(BaseViewHolder helper, DetailsBean.ItemInfoListBean item, int position) {
        goods.goodsinfo = item.goodsinfo;
        DetailsFragment.sharegoodsinfo.goodsinfo = item.goodsinfo;
        PercentLinearLayout brandMore = helper.getView(R.id.detial_spread);
        String zhuan;
        String zhuanN;
        // Without a commission rate the earnings show as a range from 0.15 to 0.3 of
        // getCommission() times the actual price, and that range serves both texts; with a rate,
        // commission is read as a percent, so "20" on price "50" gives 0.2 × 50 = 10, scaled by
        // getCommission() for zhuan and by getCommissionN() for zhuanN.
        if (item.goodsinfo.commission == null) {
            String zhuanS = "" + 0.15 * StringUtil.getCommission() * Float.parseFloat(item.goodsinfo.actual_price);
            String zhuanE = "" + 0.3 * StringUtil.getCommission() * Float.parseFloat(item.goodsinfo.actual_price);
            // Each figure is cut, not rounded, to at most two decimals: "12.3456" is kept up to
            // the index of "." plus 3 and becomes "12.34", while "12.3" is shorter than that
            // limit, so the whole string is kept.
            zhuan = zhuanS.substring(0, zhuanS.indexOf(".") + 3 > zhuanS.length() ? zhuanS.length() : zhuanS.indexOf(".") + 3)
                    + "〜" + zhuanE.substring(0, zhuanE.indexOf(".") + 3 > zhuanE.length() ? zhuanE.length() : zhuanE.indexOf(".") + 3);
            zhuanN = zhuan;
        } else {

            String zhuanS = "" + Float.parseFloat(item.goodsinfo.commission) / 100.0f * StringUtil.getCommission() * Float.parseFloat(item.goodsinfo.actual_price);
            zhuan = zhuanS.substring(0, zhuanS.indexOf(".") + 3 > zhuanS.length() ? zhuanS.length() : zhuanS.indexOf(".") + 3);

            String zhuanSN = "" + Float.parseFloat(item.goodsinfo.commission) / 100.0f * StringUtil.getCommissionN() * Float.parseFloat(item.goodsinfo.actual_price);
            zhuanN = zhuanSN.substring(0, zhuanSN.indexOf(".") + 3 > zhuanSN.length() ? zhuanSN.length() : zhuanSN.indexOf(".") + 3);
        }
        // A non-null user.id counts as logged in; role "17", role "18" and every other role each
        // get their own title and click action, while a logged-out user is sent to login. zhuanN
        // feeds only this title; the plain zhuan appears in the earnings line further down.
        if (user.id != null) {
            if (user.role_id.equals("17")) {
                helper.setText(R.id.spread_title, "成为推广大使最高赚返" + zhuanN);
                brandMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        oauthetb();
                    }
                });
            } else if (user.role_id.equals("18")) {
                helper.setText(R.id.spread_title, "成为总代最高赚返" + zhuanN);
                brandMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CWebViewActivity.loadUrl(mContext, CommonParameter.sjurl, "角色升级");
                    }
                });
            } else {
                helper.setText(R.id.spread_title, "赚返" + zhuanN);
                // Only this branch writes spread_state, so in the other branches the view keeps
                // whatever text it already had, including text left on a recycled holder.
                helper.setText(R.id.spread_state, "推广赚钱");
                brandMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        shareActivity();
                    }
                });
            }
        }else {
            helper.setText(R.id.spread_title, "成为推广大使最高赚返" + zhuanN);
            brandMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loginActivity();
                }
            });
        }
        ExpandImageView expandImageView=helper.getView(R.id.goods_details_goodsinfo_logo_img);
        // goods_mold values "2" to "6" each select a badge; null or any other value falls back to
        // the last icon.
        if (item.goodsinfo.goods_mold!=null&&item.goodsinfo.goods_mold.equals("2")){
            expandImageView.setBackgroundResource(R.drawable.qdg_cp_icon_tm);
        }else if (item.goodsinfo.goods_mold!=null&&item.goodsinfo.goods_mold.equals("3")){
            expandImageView.setBackgroundResource(R.drawable.qdg_cp_icon_jd);
        }else if (item.goodsinfo.goods_mold!=null&&item.goodsinfo.goods_mold.equals("4")){
            expandImageView.setBackgroundResource(R.drawable.qdg_pdd_icon);
        }else if (item.goodsinfo.goods_mold!=null&&item.goodsinfo.goods_mold.equals("5")){
            expandImageView.setBackgroundResource(R.drawable.qdg_cp_icon_sn);
        }else if (item.goodsinfo.goods_mold!=null&&item.goodsinfo.goods_mold.equals("6")){
            expandImageView.setBackgroundResource(R.drawable.qdg_cp_icon_vph);
        }else {
            expandImageView.setBackgroundResource(R.drawable.qdg_cp_icon_tb);
        }
        // Only the exact strings "0" and "0.0" count as no coupon; the coupon view then becomes
        // INVISIBLE rather than GONE, so its space stays in the layout, and the price label
        // switches.
        if (item.goodsinfo.coupon_price.equals("0")||item.goodsinfo.coupon_price.equals("0.0")){
            helper.getView(R.id.goods_details_goodsinfo_coupon_price).setVisibility(View.INVISIBLE);
            helper.setText(R.id.goods_details_goodsinfo_new_price_title,"折扣价:￥");
        }else {
            helper.getView(R.id.goods_details_goodsinfo_coupon_price).setVisibility(View.VISIBLE);
            helper.setText(R.id.goods_details_goodsinfo_new_price_title,"券后:￥");
            helper.setText(R.id.goods_details_goodsinfo_coupon_price, "优惠券:￥" +item.goodsinfo.coupon_price);
        }
        helper.setText(R.id.goods_details_goodsinfo_xiao, "销量" + item.goodsinfo.goods_num);
        helper.setText(R.id.goods_details_goodsinfo_name, item.goodsinfo.goods_name);
        helper.setText(R.id.goods_details_goodsinfo_old_price, item.goodsinfo.goods_price);
        helper.setText(R.id.goods_details_goodsinfo_new_price, item.goodsinfo.actual_price);
        helper.setText(R.id.goods_details_goodsinfo_zhuan, "赚取￥" + zhuan);
        // A missing description falls back to the goods name.
        helper.setText(R.id.goods_details_goodsinfo_des, item.goodsinfo.goods_info==null?item.goodsinfo.goods_name:item.goodsinfo.goods_info);

    }

    /**
     * Navigates through ARouter to the share destination, passing the accumulated goods object
     * under the key "goods".
     */
    private void shareActivity(){
        ARouter.getInstance().build("/com/DetailsShareFragment")
                .withObject("goods", goods)
                .navigation();
    }

    /**
     * Sets DetailsFragment.isrefresh before leaving, then opens an OAuth authorization page in
     * OauthWebViewActivity whose redirect points at the callback path under CommonParameter.host
     * and whose state carries user.id.
     */
    private void oauthetb(){
        DetailsFragment.isrefresh = true;
        OauthWebViewActivity.loadUrl(mContext, "https://oauth.taobao.com/authorize?response_type=code&client_id=YOUR_CLIENT_ID&redirect_uri=" + CommonParameter.host + "/member/Memberspread/setCallback&view=wap&state=" + user.id, "渠道备案");
    }
    private void spreadActivity(){
        ARouter.getInstance().build("/com/InvatationFragment").navigation();
    }

    /**
     * Like oauthetb, raises DetailsFragment.isrefresh before opening the login route, here with
     * type "2".
     */
    private void loginActivity(){
        DetailsFragment.isrefresh = true;
        ARouter.getInstance().build("/com/LoginRegistActivity").withString("type", "2").navigation();
    }

    /**
     * 相似推荐
     *
     * @param helper
     * @param item
     * @param position
     */
    private void goodslistData(BaseViewHolder helper, DetailsBean.ItemInfoListBean item, int position) {
        // Builds a new horizontal layout manager and adapter on each call; with a null or empty
        // itemContentList only the title is set and the RecyclerView is left as it was.
        helper.setText(R.id.goods_details_spike_content_title, "相似推荐");
        if (item.itemContentList != null && item.itemContentList.size() > 0) {
            RecyclerView recyclerView = (RecyclerView) helper.getView(R.id.goods_details_spike_content_view);
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            GoodsDetailsSpikeContentAdapter adapter = new GoodsDetailsSpikeContentAdapter(R.layout.goods_details_recycle_goodslist_content, item.itemContentList);
            recyclerView.setAdapter(adapter);
        }
    }

    /**
     * 推荐商品
     *
     * @param helper
     * @param item
     * @param position
     */
    private void goodsRecommendlistData(BaseViewHolder helper, DetailsBean.ItemInfoListBean item, int position) {
        // Same pattern as goodslistData but with a two-column grid, and it writes the same title
        // view id as the similar-goods row.
        helper.setText(R.id.goods_details_spike_content_title, "推荐商品");
        if (item.itemContentList != null && item.itemContentList.size() > 0) {
            RecyclerView recyclerView = (RecyclerView) helper.getView(R.id.goods_details_recommend_spike_content_view);
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
            GoodDetailsContentAdapter adapter = new GoodDetailsContentAdapter(R.layout.goods_detials_recycle_item_type_recommented_ware, item.itemContentList);
            recyclerView.setAdapter(adapter);
        }
    }


    /**
     * The width comes entirely from the item at this adapter position in mData, through its own
     * getSpanSize.
     */
    @Override
    public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
        return mData.get(position).getSpanSize();
    }

    /**
     * 条目子控件点击事件
     *
     * @param adapter
     * @param view
     * @param position
     * @return true:表示消费掉了整个touch事件，false：未消费整个touch事件，继续向上传递
     */
    @Override
    public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        HomeIndex.ItemInfoListBean item = (HomeIndex.ItemInfoListBean) adapter.getItem(position);
        switch (view.getId()) {
            case R.id.item_brand_content_image:
                break;
        }
        return false;
    }
}
