/*
 * Shows sub-category tiles, each with the entry's photo and name, at a quarter of the screen
 * width. Tapping a tile routes to "/com/CListNextFragment" with that entry's id, and its name as
 * title, which opens the same kind of screen for the chosen entry.
 */
package com.melsalix.qudaoge.composition.main.classificationfragment.ClassNextList;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melsalix.common.base.baseadapter.BaseQuickAdapter;
import com.melsalix.common.base.baseadapter.BaseViewHolder;
import com.melsalix.common.util.ScreenUtil;
import com.melsalix.common.widget.imageview.ExpandImageView;
import com.melsalix.qudaoge.R;
import com.melsalix.qudaoge.entities.ClassificationBean;

public class CListNextSpikeContentAdapter extends BaseQuickAdapter<ClassificationBean.ItemContentListBean,BaseViewHolder> {


    @Override
    protected void convert(BaseViewHolder helper, ClassificationBean.ItemContentListBean item, int position) {
        ((ExpandImageView)helper.getView(R.id.spike_ware_img)).setImageURI(item.photo);
        // The photo string goes to setImageURI as is, and the entry's name goes into the view with
        // id spike_ware_now_price.
        helper.setText(R.id.spike_ware_now_price,item.name);
        // The listener is replaced on every bind and reads the tapped entry from the adapter by
        // position.
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ClassificationBean.ItemContentListBean item =
                        (ClassificationBean.ItemContentListBean) adapter.getItem(position);
                ARouter.getInstance()
                        .build("/com/CListNextFragment")
                        .withString("id",item.id)
                        .withString("title",item.name)
                        .navigation();
            }
        });
    }

    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        // Inflated without a parent, so layoutResId and parent go unused and the params set below
        // decide the size. Width is a quarter of the screen width cut to an int, for example 270
        // px on a 1080 px screen, and height wraps the content.
        View view =View.inflate(mContext, R.layout.clist_spike_content,null);
        //设置宽度，高度为自适应
        LinearLayout.LayoutParams ms= new LinearLayout.LayoutParams((int)(0.25* ScreenUtil.getScreenWidth(mContext)),
                ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(ms);
        return view;
    }
}
