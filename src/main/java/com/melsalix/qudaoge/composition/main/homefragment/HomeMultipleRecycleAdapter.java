/*
 * Drives the home page's multi-type list. Each HomeIndex.ItemInfoListBean row is dispatched on its
 * itemType string to a binder that fills a banner, icon strip, special grid, brand strip, middle
 * banner or nested goods list, and each nested list gets its own child adapter. Banner and icon
 * taps go through openView, which passes the entry's type and clickUrl to StringUtil.openActivity;
 * brand and goods taps are routed by the child adapters. convert also tracks the highest position
 * bound so far, and icon and brand rows rebind only at that point until resetMaxHasLoadPosition
 * clears it.
 */
package com.melsalix.qudaoge.composition.main.homefragment;

import android.content.Context;
import android.net.Uri;
import android.os.CountDownTimer;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.launcher.ARouter;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.melsalix.common.base.baseadapter.BaseMultiItemQuickAdapter;
import com.melsalix.common.base.baseadapter.BaseQuickAdapter;
import com.melsalix.common.base.baseadapter.BaseViewHolder;
import com.melsalix.common.util.ScreenUtil;
import com.melsalix.common.widget.autoscrollviewpager.BGABanner;
import com.melsalix.common.widget.percentlayout.PercentRelativeLayout;
import com.melsalix.qudaoge.MyApplication;
import com.melsalix.qudaoge.R;
import com.melsalix.qudaoge.entities.HomeIndex;
import com.melsalix.qudaoge.entities.UserBean;
import com.melsalix.qudaoge.util.StringUtil.StringUtil;

import java.util.List;

import javax.inject.Inject;

import xiaofei.library.datastorage.DataStorageFactory;
import xiaofei.library.datastorage.IDataStorage;
import xiaofei.library.datastorage.util.Condition;

public class HomeMultipleRecycleAdapter extends BaseMultiItemQuickAdapter<HomeIndex.ItemInfoListBean, BaseViewHolder> implements
        BaseQuickAdapter.SpanSizeLookup,
        BaseQuickAdapter.OnItemChildClickListener,BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Filled by HomeMultipleRecycleAdapter_MembersInjector from a presenter provider.
     */
    @Inject
    HomePresenter mPresenter;
    private PositionChangedListener listener;
    private CountDownTimer timer;
    private int page = 2;
    /**
     * Highest position passed to convert since the last reset; it decides whether icon and brand
     * rows get bound.
     */
    private int maxHasLoadPosition;

    public void setListener(PositionChangedListener listener) {
        this.listener = listener;
    }

    IDataStorage dataBaseStorage;

    public HomeMultipleRecycleAdapter() {
        // The adapter serves as its own span lookup, so a grid layout manager asks each row for
        // its width. Each addItemType pairs a numeric view type with the layout used to inflate
        // rows of that type.
        setSpanSizeLookup(this);
        addItemType(65281, R.layout.homerecycle_item_top_banner);
        addItemType(65282, R.layout.homerecycle_item_icon_lists);
        addItemType(65284, R.layout.homerecycle_item_special_lists);
        addItemType(65283, R.layout.homerecycle_item_brand_lists);   //品牌推荐 直接显示列表
        addItemType(4085, R.layout.homerecycle_item_middle_banner);  //中间 banner
        addItemType(4086, R.layout.homerecycle_item_goods_lists);
    }

    UserBean userbase = new UserBean();
    public void getUseinfo ()
    {
        // Opens storage 0 through the application context and keeps only users whose isLogin is
        // "1". The first match becomes userbase; if nothing matches, userbase keeps its current
        // value.
        dataBaseStorage = DataStorageFactory.getInstance(MyApplication.getContext(),0);
        List<UserBean> userBeanList = dataBaseStorage.load(UserBean.class, new Condition<UserBean>() {
            @Override
            public boolean satisfy(UserBean o) {
                return o.isLogin.equals("1");
            }
        });
        if(userBeanList.size()>0)
        {
            userbase = userBeanList.get(0);
        }

    }

    public void resetMaxHasLoadPosition()
    {
        // After a reset, the next bind at any position becomes the new maximum, so icon and brand
        // rows bind again.
        maxHasLoadPosition = 0;
    }

    public int getMaxHasLoadPosition()
    {
        return maxHasLoadPosition;
    }
    @Override
    protected void convert(BaseViewHolder helper, final HomeIndex.ItemInfoListBean item, int position) {
        System.out.print(item);
        // Every bound position is reported to the listener before binding, whatever the row type.
        if (listener != null)
            listener.currentPosition(position);

               // This update runs before the type checks, so afterwards maxHasLoadPosition is at
               // least position. The "<=" tests below therefore pass only when position equals the
               // largest position seen. Example: after binding rows 0 to 5, coming back to row 2
               // leaves the maximum at 5, so an icon row at 2 is not bound again while a banner
               // row there is.
               if (maxHasLoadPosition < position) {
                   maxHasLoadPosition = position;
               }


            Log.i("itemType", "itemType: " + item.itemType);
            // Each check calls equals on the constant, so a null itemType matches no branch and
            // the row is left as inflated.
            if ("topBanner".equals(item.itemType)) {
                bindTopBannerData(helper,item,position);
            } else if ("iconList".equals(item.itemType)&&maxHasLoadPosition <=  position) {
                bindIconListData(helper,item,position);
            } else if ("special".equals(item.itemType)) {
                bindSpecialListData(helper,item,position);
            } else if ("brand".equals(item.itemType) &&maxHasLoadPosition <=  position) {
                bindBrandListData(helper,item,position);
            } else if ("type_middleBanner".equals(item.itemType)) {
                bindTypeMiddleBannerData(helper,item,position);
            } else if ("goods_list".equals(item.itemType)) {
                bindGoodsList(helper,item,position);
            }
    }

    private void bindTopBannerData(BaseViewHolder helper, final HomeIndex.ItemInfoListBean item,int position) {
        BGABanner banner = helper.getView(R.id.banner);
        banner.setDelegate(new BGABanner.Delegate<View, HomeIndex.ItemInfoListBean.ItemContentListBean>() {
            @Override
            public void onBannerItemClick(BGABanner banner, View itemView, HomeIndex.ItemInfoListBean.ItemContentListBean model, int position) {
                // The banner's page position indexes item.itemContentList, the same list given to
                // setData below, so pages and entries line up one to one.
                openView(item.itemContentList.get(position));           //跳转轮播图
            }
        });
        banner.setAdapter(new BGABanner.Adapter<View, HomeIndex.ItemInfoListBean.ItemContentListBean>() {
            @Override
            public void fillBannerItem(BGABanner banner, View itemView, HomeIndex.ItemInfoListBean.ItemContentListBean model, int position) {
                SimpleDraweeView simpleDraweeView = (SimpleDraweeView) itemView.findViewById(R.id.sdv_item_fresco_content);
                simpleDraweeView.setImageURI(Uri.parse(model.imageUrl));
            }
        });
        // One page is inflated from the content layout for each entry of itemContentList.
        banner.setData(R.layout.homerecycle_top_banner_content,item.itemContentList,null);

    }

    /**
     * 绑定图标列表的数据到Item上
     * @param helper
     * @param item
     * @param position
     */
    private void bindIconListData(BaseViewHolder helper, final HomeIndex.ItemInfoListBean item, int position) {
        // Null or empty content lists skip binding. Otherwise a new horizontal layout manager and
        // IconContentAdapter are created on every bind.
        if(item.itemContentList!=null&&item.itemContentList.size()>0){
            RecyclerView recyclerView = helper.getView(R.id.icon_content_view);
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL,false));
            IconContentAdapter adapter = new IconContentAdapter(R.layout.homerecycle_icon_content,item.itemContentList);
            recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The child adapter's position indexes the same itemContentList that the child
                    // was built from.
                    openView(item.itemContentList.get(position));           //跳转 带icon的选项
                }
            });
        }
    }

    /**
     * 绑定小专题的数据到Item上
     * @param helper
     * @param item
     * @param position
     */
    private void bindSpecialListData(BaseViewHolder helper, final HomeIndex.ItemInfoListBean item, int position) {
        if(item.itemContentList!=null&&item.itemContentList.size()>0){
            RecyclerView recyclerView = helper.getView(R.id.special_content_view);
            // Entries are laid out in a two-column vertical grid.
            recyclerView.setLayoutManager(new GridLayoutManager(mContext,2, OrientationHelper.VERTICAL,false));
            // A recycled view keeps its decorations, so the 3 dp spacing is added only once;
            // without this check every rebind would stack another gap.
            if (recyclerView.getItemDecorationCount() == 0) {
                recyclerView.addItemDecoration(new SpaceItemDecoration(ScreenUtil.dip2px(mContext,3)));
            }
            SpecialContentAdapter adapter = new SpecialContentAdapter(R.layout.homerecycle_special_content,item.itemContentList);
            recyclerView.setAdapter(adapter);
        }
    }

    /**
     * 绑定品牌专题ITEM的数据到Item上
     * @param helper
     * @param item
     * @param position
     */
    private void bindBrandListData(BaseViewHolder helper, final HomeIndex.ItemInfoListBean item, int position) {
        if(item.itemContentList!=null&&item.itemContentList.size()>0){
            RecyclerView recyclerView = helper.getView(R.id.brand_content_view);
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL,false));
            // Registers this adapter as its own child-click handler; onItemChildClick below takes
            // no action and returns false.
            setOnItemChildClickListener(this);
            BrandContentAdapter adapter = new BrandContentAdapter(R.layout.homerecycle_brand_content,item.itemContentList);
            recyclerView.setAdapter(adapter);
            PercentRelativeLayout brandMore = helper.getView(R.id.home_brand_list_more);
            // The "more" view opens the full brand list route, whichever brand entries are shown.
            brandMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ARouter.getInstance().build("/com/BandFragment")  //打开品牌列表
                    .navigation();
                }
            });

        }
    }

    /**
     * 绑定中等广告的数据到Item上
     * @param helper
     * @param item
     * @param position
     */
    private void bindTypeMiddleBannerData(BaseViewHolder helper, final HomeIndex.ItemInfoListBean item, int position) {
        BGABanner middleBanner = helper.getView(R.id.middle_banner);
        middleBanner.setDelegate(new BGABanner.Delegate<View, HomeIndex.ItemInfoListBean.ItemContentListBean>() {
            @Override
            public void onBannerItemClick(BGABanner banner, View itemView, HomeIndex.ItemInfoListBean.ItemContentListBean model, int position) {
                // Same mapping as the top banner: the page position indexes item.itemContentList.
                openView(item.itemContentList.get(position));           //跳转中等广告位
            }
        });
        middleBanner.setAdapter(new BGABanner.Adapter<View, HomeIndex.ItemInfoListBean.ItemContentListBean>() {
            @Override
            public void fillBannerItem(BGABanner banner, View itemView, HomeIndex.ItemInfoListBean.ItemContentListBean model, int position) {
                SimpleDraweeView simpleDraweeView = (SimpleDraweeView) itemView.findViewById(R.id.type_item_middle_banner_content);
                // Builds a controller instead of calling setImageURI so that animated images start
                // playing on their own once loaded.
                DraweeController mDraweeController = Fresco.newDraweeControllerBuilder()
                        .setUri(Uri.parse(model.imageUrl))
                        .setAutoPlayAnimations(true)
                        .build();
               simpleDraweeView.setController(mDraweeController);
            }
        });
        middleBanner.setData(R.layout.homerecycle_middle_banner_content,item.itemContentList,null);
    }

    /**
     * 绑定商品列表
     * @param helper
     * @param item
     * @param position
     */
    private void bindGoodsList(BaseViewHolder helper, final HomeIndex.ItemInfoListBean item, int position) {
        // Goods rows read itemContentGoodsListBean, not itemContentList; each entry becomes one
        // GoodListAdapter row in a vertical list.
        if(item.itemContentGoodsListBean!=null&&item.itemContentGoodsListBean.size()>0){
            RecyclerView recyclerView = helper.getView(R.id.goods_content_view);
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            GoodListAdapter adapter = new GoodListAdapter(R.layout.homelist_goodlist_cyclerview,item.itemContentGoodsListBean);
            // The title header is added only when the row's module field is exactly "goods_list",
            // separately from the itemType dispatch.
            if(item.module.equals("goods_list"))
            {
                adapter.addHeaderView(getHeaderView(recyclerView));
            }

            recyclerView.setAdapter(adapter);
        }
    }


    public void openView(HomeIndex.ItemInfoListBean.ItemContentListBean params)
    {
        // Passes the entry's type and clickUrl unchanged, with this adapter's context.
        StringUtil.openActivity(mContext,params.type,params.clickUrl);
    }

    private View getHeaderView(RecyclerView recyclerView) {
        LayoutInflater localinflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating against the RecyclerView's parent with attachToRoot false gives the header
        // layout params from that parent without adding it there; the goods adapter adds it as its
        // header.
        View view = localinflater.inflate(R.layout.homerecycle_item_goods_list_title,
                (ViewGroup) recyclerView.getParent(), false);
        return view;
    }
    @Override
    public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
        // Each row sets its own column span, looked up by position in mData.
        return mData.get(position).getSpanSize();
    }

    @Override
    public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        return false;
    }

    @Override
    public void onLoadMoreRequested() {
        if (listener != null) {
        }
    }
}
