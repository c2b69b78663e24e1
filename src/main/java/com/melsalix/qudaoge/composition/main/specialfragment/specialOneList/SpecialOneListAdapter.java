/*
 * Binds each special-list entry to a row. Only the first row shows the background image. Every row
 * shows name, description and a photo loaded by Glide with a placeholder. Tapping a row routes to
 * the special goods list with that entry's id. The click listener is set from inside convert, so
 * it is set again each time a row is bound.
 */
package com.melsalix.qudaoge.composition.main.specialfragment.specialOneList;

import android.view.View;
import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.melsalix.common.base.baseadapter.BaseQuickAdapter;
import com.melsalix.common.base.baseadapter.BaseViewHolder;
import com.melsalix.common.widget.imageview.ExpandImageView;
import com.melsalix.qudaoge.R;
import com.melsalix.qudaoge.entities.SpecialListBean;

public class SpecialOneListAdapter extends BaseQuickAdapter<SpecialListBean.ContentBean,BaseViewHolder> {

    private static  int index = 0;

    public SpecialOneListAdapter(int layoutResId) {
        super(layoutResId);
    }


    @Override
    protected void convert(BaseViewHolder helper, SpecialListBean.ContentBean item,int pos) {
        // Position 0 gets VISIBLE and all others INVISIBLE, not GONE, so each row keeps its
        // height. The else branch also resets recycled holders that showed the background earlier.
        if(pos == 0){
            ExpandImageView  backgroud = (ExpandImageView) helper.getView(R.id.slis_backgroud);
            backgroud.setVisibility(View.VISIBLE);
        }else {
            ExpandImageView  backgroud = (ExpandImageView) helper.getView(R.id.slis_backgroud);
            backgroud.setVisibility(View.INVISIBLE);
        }
        helper.setText(R.id.slist_name,item.name);
        helper.setText(R.id.slist_des,item.description);
        ImageView simpleDraweeView = (ImageView) helper.getView(R.id.slist_img);
        Glide.with(mContext).load(item.photo).placeholder(R.drawable.bk_defalt).into(simpleDraweeView);
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is looked up by the clicked position at click time, so it comes from
                // the adapter's current data.
                SpecialListBean.ContentBean bean = (SpecialListBean.ContentBean) adapter.getItem(position);
                ARouter.getInstance().build("/com/SpecialGoodList").withString("id",bean.id).navigation();
            }
        });
    }



}
