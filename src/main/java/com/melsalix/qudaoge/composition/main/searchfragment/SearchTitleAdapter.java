/*
 * Lists title suggestions. BaseQuickAdapter inflates each row from the layout id passed to the
 * constructor, and convert writes each SearchTitleContentBean's title into that row's search_title
 * text view.
 */
package com.melsalix.qudaoge.composition.main.searchfragment;

import com.melsalix.common.base.baseadapter.BaseQuickAdapter;
import com.melsalix.common.base.baseadapter.BaseViewHolder;
import com.melsalix.qudaoge.R;
import com.melsalix.qudaoge.entities.HotSearchBean;

public class SearchTitleAdapter extends BaseQuickAdapter<HotSearchBean.SearchTitleContentBean, BaseViewHolder>{

    public SearchTitleAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, HotSearchBean.SearchTitleContentBean bean, int position) {
        helper.setText(R.id.search_title,bean.title);
    }
}
