/*
 * Binds each special list entry to a row: name, a count label, description and image, with a
 * background image shown only on the first row. Clicking a row opens the special goods list route
 * with that row's id.
 */
package com.melsalix.qudaoge.composition.main.specialfragment.specialList;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melsalix.common.base.baseadapter.BaseQuickAdapter;
import com.melsalix.common.base.baseadapter.BaseViewHolder;
import com.melsalix.common.widget.imageview.ExpandImageView;
import com.melsalix.qudaoge.R;
import com.melsalix.qudaoge.entities.SpecialListBean;

public class SpecialListAdapter extends BaseQuickAdapter<SpecialListBean.ContentBean, BaseViewHolder> {

    private static int index = 0;

    private PositionChangedListener listener;

    public void setListener(PositionChangedListener listener) {
        this.listener = listener;
    }

    public SpecialListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, final SpecialListBean.ContentBean item, int position) {
        // Rows are recycled, so the background has to be set both ways. Position 0 shows it, and
        // every other row hides it with INVISIBLE, which keeps its space in the layout.
        if(position == 0){
            ((ExpandImageView)helper.getView(R.id.slis_backgroud)).setVisibility(View.VISIBLE);
        }else {
            ((ExpandImageView)helper.getView(R.id.slis_backgroud)).setVisibility(View.INVISIBLE);
        }
        helper.setText(R.id.slist_name,item.name);
        // The count is wrapped in fixed text, so a count of 12 shows the number 12 between the two
        // characters.
        helper.setText(R.id.slist_count,"共"+item.count+"件");
        helper.setText(R.id.slist_des,item.description);
        ExpandImageView simpleDraweeView = helper.getView(R.id.slist_img);
        simpleDraweeView.setImageURI(item.photo);

        // The listener belongs to the adapter, not to this row, and looks the item up by the
        // clicked position, so it reads the item at click time rather than the one bound here.
        this.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SpecialListBean.ContentBean item = (SpecialListBean.ContentBean) adapter.getItem(position);
                // The id extra is read by whichever screen is registered under this route path.
                ARouter.getInstance().build("/com/SpecialGoodList")
                        .withString("id",item.id)
                        .navigation();
            }
        });
    }
}
