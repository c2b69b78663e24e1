/*
 * Binds brand cards for a horizontal brand strip on the home page. Each card shows an image, a
 * title and a subtitle. Tapping a card routes to a brand detail page, passing the entry's clickUrl
 * as its id. Item views are inflated at a quarter of the screen width so that several cards share
 * one row. A static helper loads a URL into an ImageView with Glide and redraws the bitmap with
 * rounded corners.
 */
package com.melsalix.qudaoge.composition.main.homefragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.melsalix.common.base.baseadapter.BaseQuickAdapter;
import com.melsalix.common.base.baseadapter.BaseViewHolder;
import com.melsalix.common.util.ScreenUtil;
import com.melsalix.common.widget.imageview.ExpandImageView;
import com.melsalix.qudaoge.R;
import com.melsalix.qudaoge.entities.HomeIndex;
import com.melsalix.qudaoge.util.StringUtil.StringUtil;

import java.util.List;

public class BrandContentAdapter extends BaseQuickAdapter<HomeIndex.ItemInfoListBean.ItemContentListBean,BaseViewHolder> {

    /**
     * Takes the row layout id and the brand entries; the list goes straight to the base adapter,
     * which hands out items by position.
     */
    public BrandContentAdapter(int layoutResId, List<HomeIndex.ItemInfoListBean.ItemContentListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeIndex.ItemInfoListBean.ItemContentListBean item,int position) {
        ((ExpandImageView)helper.getView(R.id.brand_content_img)).setImageURI(StringUtil.getImaheUrl(item.imageUrl));
        // The subtitle text goes into the view whose id names a price.
        helper.setText(R.id.brand_content_title,item.itemTitle);
        helper.setText(R.id.brand_content_price,item.itemSubTitle);
        // Each bind installs a new listener on this adapter, replacing the one before it. The
        // listener looks up the tapped entry by position through the adapter instead of using the
        // captured item, so it routes for whichever card was tapped.
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                HomeIndex.ItemInfoListBean.ItemContentListBean item  = (HomeIndex.ItemInfoListBean.ItemContentListBean) adapter.getItem(position);
                // The route carries the entry's clickUrl as "id" and a fixed goods_class of "0".
                ARouter.getInstance().build("/com/BrandListDetailsFragment")  //打开详情
                        .withString("id",item.clickUrl)
                        .withString("goods_class","0").navigation();
            }
        });
    }

    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
         // The layoutResId argument is ignored; this layout is inflated directly with no parent,
         // and the layout params set below define its size.
         View view = View.inflate(mContext, R.layout.homerecycle_brand_content,null);
        // Width is 25% of the screen width cast to int, so a 1080 px wide screen gives 270 px
        // cards; height wraps the content.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) (ScreenUtil.getScreenWidth(mContext)*0.25),ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(params);
        return view;
    }



    /**
     * 加载圆角图片
     * @param context
     * @param cornerRadius 圆角大小
     * @param url 图片路径
     * @param imageView 加载图片的ImageView
     */
    public static void loadRoundImage(final Context context, final int cornerRadius, String url, final ImageView imageView) {
        // Loads the URL as a Bitmap and caches it on disk with DiskCacheStrategy.ALL, so later
        // loads of the same URL can skip the network.
        Glide.with(context).load(url)
                .asBitmap()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(new BitmapImageViewTarget(imageView) {

                    @Override
                    protected void setResource(Bitmap resource) {
                        // The base class first shows the plain bitmap. The lines below then
                        // replace it with a rounded drawable built from the same bitmap, using
                        // cornerRadius in pixels.
                        super.setResource(resource);
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                        circularBitmapDrawable.setCornerRadius(cornerRadius);
                        imageView.setImageDrawable(circularBitmapDrawable);
                    }
                });
    }
}
