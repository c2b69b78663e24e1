/*
 * Binds category entries into tiles that show each entry's photo and name. A tapped entry opens
 * the "/com/CListNextFragment" route, passing its id and name as the "id" and "title" extras that
 * the target screen's injector reads.
 */
package com.melsalix.qudaoge.composition.main.classificationfragment.ClassList;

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

public class CListSpikeContentAdapter extends BaseQuickAdapter<ClassificationBean.ItemContentListBean, BaseViewHolder> {
    @Override
    protected void convert(BaseViewHolder helper, final ClassificationBean.ItemContentListBean item, int position) {
        ExpandImageView iv=helper.getView(R.id.spike_ware_img);
        iv.setImageURI(item.photo);
        helper.setText(R.id.spike_ware_now_price,item.name);
        // The listener is set on the whole adapter on every bind. The clicked item is looked up
        // from the adapter by position rather than taken from the bound item.
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ClassificationBean.ItemContentListBean item = (ClassificationBean.ItemContentListBean) adapter.getItem(position);
                ARouter.getInstance().build("/com/CListNextFragment").withString("id", item.id).withString("title",item.name).navigation();
            }
        });
    }

    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        // The layoutResId argument is not used: every tile inflates clist_spike_content and is a
        // quarter of the screen width, for example 270 pixels on a 1080-pixel-wide screen.
        View v = View.inflate(mContext, R.layout.clist_spike_content, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) (ScreenUtil.getScreenWidth(mContext)*0.25), LinearLayout.LayoutParams.WRAP_CONTENT);
        v.setLayoutParams(params);
        return v;
    }
}
