/*
 * Shows each ItemContentListBean as an icon cell. getItemView inflates homerecycle_icon_content
 * whatever layoutResId it receives and sizes the cell to a fifth of the screen width. convert then
 * fills that cell's image from imageUrl and its title from itemTitle.
 */
package com.melsalix.qudaoge.composition.main.homefragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.melsalix.common.base.baseadapter.BaseQuickAdapter;
import com.melsalix.common.base.baseadapter.BaseViewHolder;
import com.melsalix.common.util.ScreenUtil;
import com.melsalix.common.widget.imageview.ExpandImageView;
import com.melsalix.qudaoge.R;
import com.melsalix.qudaoge.entities.HomeIndex;

import java.util.List;

public class IconContentAdapter extends BaseQuickAdapter<HomeIndex.ItemInfoListBean.ItemContentListBean, BaseViewHolder> {
    public IconContentAdapter(int layoutResId, List<HomeIndex.ItemInfoListBean.ItemContentListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeIndex.ItemInfoListBean.ItemContentListBean item, int position) {
        ((ExpandImageView) helper.getView(R.id.icon_content_img)).setImageURI(item.imageUrl);
        helper.setText(R.id.icon_content_title, item.itemTitle);
    }

    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        View view =View.inflate(mContext,R.layout.homerecycle_icon_content,null);
        // A factor of 0.2 fits five cells across the screen; a screen width of 1080 gives (int)
        // 216.0 = 216, and the height wraps the content.
        LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(((int) (ScreenUtil.getScreenWidth(mContext) * 0.2)), LinearLayout.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(params);
        return view;
    }
}
