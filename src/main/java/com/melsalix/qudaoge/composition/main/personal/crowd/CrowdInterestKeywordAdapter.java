/*
 * Binds interest keywords as a multi-select list. list holds the selected positions; it is seeded
 * from each item's isposition flag on the first render and toggled by setSelection. Each row is
 * marked selected when its position is in the list.
 */
package com.melsalix.qudaoge.composition.main.personal.crowd;

import android.view.View;
import android.view.ViewGroup;

import com.melsalix.common.base.baseadapter.BaseQuickAdapter;
import com.melsalix.common.base.baseadapter.BaseViewHolder;
import com.melsalix.qudaoge.R;
import com.melsalix.qudaoge.entities.CrowdBean;

import java.util.ArrayList;
import java.util.List;

public class CrowdInterestKeywordAdapter extends BaseQuickAdapter<CrowdBean.ItemInfoListBean.CrowdCommon, BaseViewHolder> {

     /**
      * Stays -1 until the first setSelection. While it is -1, convert adds preselected items to
      * list; after that, the server flags are ignored.
      */
     private int currentItem = -1;
     List<Integer> list = new ArrayList<>();
     public CrowdInterestKeywordAdapter(List<CrowdBean.ItemInfoListBean.CrowdCommon> data) {
          super(data);
     }

     public void setCurrentItem(int currentItem) {
          this.currentItem = currentItem;
     }

     public void setSelection(int position) {
          currentItem = 1;
          if (list.contains(position)){//包含的话，移除
               // Looks up the index first, because remove with an int argument removes by index
               // rather than by value. For example, with list [5, 2], removing position 2 must
               // drop the element 2, not the item at index 2.
               list.remove(list.indexOf(position));
          }else {//不包含的话，添加
               list.add(position);
          }
          notifyDataSetChanged();
     }

     @Override
     protected void convert(BaseViewHolder helper, CrowdBean.ItemInfoListBean.CrowdCommon bean, int position) {
          // The contains check stops a row that is bound again from adding its position twice.
          if (currentItem == -1 && bean.isposition.equals("1") && !list.contains(position)) {
               list.add(position);
          }
          helper.setText(R.id.keyword_content_name, bean.name);
          if(list.contains(position)){
               helper.getView(R.id.keyword_content_name).setSelected(true);
          }else{
               helper.getView(R.id.keyword_content_name).setSelected(false);
          }
     }

     @Override
     protected View getItemView(int layoutResId, ViewGroup parent) {
          View view = View.inflate(mContext, R.layout.crowd_keyword_content, null);
          return view;
     }
}
