/*
 * Binds options as a single-select list in which currentItem holds the one selected position. The
 * first row with isposition "1" sets it during binding, and setSelection moves it and redraws.
 * Each row shows as selected only when its position matches.
 */
package com.melsalix.qudaoge.composition.main.personal.crowd;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melsalix.common.base.baseadapter.BaseQuickAdapter;
import com.melsalix.common.base.baseadapter.BaseViewHolder;
import com.melsalix.common.util.ScreenUtil;
import com.melsalix.qudaoge.R;
import com.melsalix.qudaoge.entities.CrowdBean;

import java.util.List;

public class CrowdKeywordAdapter extends BaseQuickAdapter<CrowdBean.ItemInfoListBean.CrowdCommon, BaseViewHolder> {

    private int currentItem = -1;

    public CrowdKeywordAdapter(List<CrowdBean.ItemInfoListBean.CrowdCommon> data) {
        super(data);
    }

    public void setCurrentItem(int currentItem) {
        this.currentItem = currentItem;
    }

    public void setSelection(int position) {
        currentItem = position;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, CrowdBean.ItemInfoListBean.CrowdCommon bean, int position) {
        // Only the first preselected row bound takes effect. Once currentItem is set, later rows
        // with isposition "1" are not shown as selected.
        if (currentItem == -1 && bean.isposition.equals("1")) {
            setCurrentItem(position);
        }
        TextView text = helper.getView(R.id.keyword_content_name);
        text.setText(bean.name);
        if (currentItem == position) {
            helper.getView(R.id.keyword_content_name).setSelected(true);
        } else {
            helper.getView(R.id.keyword_content_name).setSelected(false);
        }

    }

    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        View view = View.inflate(mContext, R.layout.crowd_keyword_content, null);
        // Each item takes a quarter of the screen width, for example 270 px on a 1080 px wide
        // screen, so four fit in a row; layoutResId is not used.
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams((int) (0.25 * ScreenUtil.getScreenWidth(mContext)), ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(param);
        return view;
    }
}
