/*
 * Shows keyword chips with at most one chip selected, tracked by position in currentItem. A tap
 * passes the keyword name to the listener and then toggles the selection: tapping the selected
 * chip clears it, and tapping another chip selects that one. The whole list is then redrawn. With
 * no listener set, taps change nothing.
 */
package com.melsalix.qudaoge.composition.main.classificationfragment.ClassList;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melsalix.common.base.baseadapter.BaseQuickAdapter;
import com.melsalix.common.base.baseadapter.BaseViewHolder;
import com.melsalix.qudaoge.R;
import com.melsalix.qudaoge.entities.ClassificationBean;

public class CListKeywordAdapter extends BaseQuickAdapter<ClassificationBean.ItemContentKeywordBean, BaseViewHolder> {
    private KeywortPositionChangedListener listener;
    /**
     * -1 matches no adapter position, so no chip is selected.
     */
    private int currentItem  = -1 ;
    public void setListener(KeywortPositionChangedListener listener){
        this.listener=listener;
    }


    public void setCurrentItem(int currentItem){
        this.currentItem=currentItem;
    }
    @Override
    protected void convert(BaseViewHolder helper, ClassificationBean.ItemContentKeywordBean bean, int position) {
        TextView tv = helper.getView(R.id.keyword_content_name);
        tv.setText(bean.name);
        if(currentItem==position){
            helper.getView(R.id.keyword_content_name).setSelected(true);

        }else {
            helper.getView(R.id.keyword_content_name).setSelected(false);
        }
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ClassificationBean.ItemContentKeywordBean  bean = (ClassificationBean.ItemContentKeywordBean) adapter.getItem(position);
                if(listener!=null){
                    listener.keywortPosition(bean.name);
                    // The listener has already received the name. With currentItem 2, tapping
                    // position 2 sets -1 and tapping 5 sets 5; notifyDataSetChanged then runs
                    // convert again to refresh every chip's selected state.
                    setCurrentItem(currentItem == position ? -1 : position);
                    adapter.notifyDataSetChanged();
                }
            }
        });

    }

    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {

        // The layout is always clist_keyword_content, whatever layoutResId is passed. It is
        // inflated with a null parent, so the layout_* attributes on its root are not applied.
        View   mView = View.inflate(mContext, R.layout.clist_keyword_content, null);

        return mView;
    }

}
