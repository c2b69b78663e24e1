/*
 * Binds a multi-type list of crowd rows, each a CrowdBean.ItemInfoListBean, and picks one of three
 * binders from the row's itemType string: a two-image sex picker, a horizontal keyword list, or a
 * four-column interest grid. Each tap is appended to that row's history in selectionHistory and
 * passed to one of the two listeners set from outside. Every later bind rebuilds the row's views
 * and replays that history, so the selection survives view recycling. The adapter is also its own
 * span-size lookup, so each bean decides how wide its row is.
 */
package com.melsalix.qudaoge.composition.main.personal.crowd;

import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.melsalix.common.base.baseadapter.BaseMultiItemQuickAdapter;
import com.melsalix.common.base.baseadapter.BaseQuickAdapter;
import com.melsalix.common.base.baseadapter.BaseViewHolder;
import com.melsalix.common.widget.imageview.ExpandImageView;
import com.melsalix.qudaoge.R;
import com.melsalix.qudaoge.entities.CrowdBean;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * 适配器
 * */
public class CrowdRecycleAdapter extends BaseMultiItemQuickAdapter<CrowdBean.ItemInfoListBean,BaseViewHolder> implements BaseQuickAdapter.SpanSizeLookup,BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Receives the row's module and the tapped entry id from the sex picker and from the
     * horizontal keyword lists.
     */
    private CrowdKeywordPositionListener keywordlistener;
    /**
     * Receives taps from the interest grid; while it is null, interest taps are neither recorded
     * nor shown as selected.
     */
    private CrowdInterestKeywordPositionListener keywordInterestlistener;
    /**
     * 监听器
     * */
    public void setListener(CrowdKeywordPositionListener listener) {
        this.keywordlistener = listener;
    }
    /**
     * 兴趣标签监听器
     * */
    public void setInterestListener(CrowdInterestKeywordPositionListener listener) {
        this.keywordInterestlistener = listener;
    }


    private CountDownTimer timer;
    private int maxHasLoadPosition;

    /**
     * Tapped inner positions per row, in order, replayed on each bind.
     */
    private final Map<CrowdBean.ItemInfoListBean, List<Integer>> selectionHistory = new IdentityHashMap<>();

    /**
     * Returns the live history list for a row, creating and storing an empty one on first use so
     * callers can append to it directly. The map compares keys by identity, so a different bean
     * object with the same content, as after reloading data, starts with an empty history.
     */
    private List<Integer> selectionsOf(CrowdBean.ItemInfoListBean item) {
        List<Integer> list = selectionHistory.get(item);
        if (list == null) {
            list = new ArrayList<>();
            selectionHistory.put(item, list);
        }
        return list;
    }

    public void resetMaxHasLoadPosition() {
        maxHasLoadPosition = 0;
    }

    /**
     * 定义 Rv 样式
     * */
    public CrowdRecycleAdapter() {
        // Registering this adapter as the span lookup is what makes getSpanSize below take effect.
        setSpanSizeLookup(this);
        // Five numeric item types are mapped to layouts, and three of them share the keyword-list
        // layout. convert dispatches on the itemType string, not on these numbers.
        addItemType(65376, R.layout.personal_crowd_content_sex);
        addItemType(65378, R.layout.personal_crowd_recycle_content);
        addItemType(65377, R.layout.personal_crowd_recycle_content);
        addItemType(65379, R.layout.personal_crowd_recycle_content);
        addItemType(65380, R.layout.personal_crowd_interest_recycle_content);
    }

    @Override
    protected void convert(BaseViewHolder helper, final CrowdBean.ItemInfoListBean item, final int position) {

        // Only sex, marriage, age and occupation are matched. Any other itemType, including null,
        // falls through to the interest grid.
        if ("sex".equals(item.itemType)) {
            crowdSex(helper, item, position);
        }else if ("marriage".equals(item.itemType)) {
            goodsRecommendlistData(helper, item, position);
        }else if ("age".equals(item.itemType)) {
            goodsRecommendlistData(helper, item, position);
        }else if ("occupation".equals(item.itemType)) {
            goodsRecommendlistData(helper, item, position);
        }else {
            crowdinterest(helper, item, position);
        }


    }


    /**
     * 性别人群选择
     * */
    private void crowdSex(BaseViewHolder helper, final CrowdBean.ItemInfoListBean item, final int position) {
        // A row with no entries binds nothing here, so its views keep whatever state and listeners
        // they already had.
        if (item.crowdinfo != null && item.crowdinfo.size() > 0) {
            final ExpandImageView lc = (ExpandImageView) helper.getView(R.id.crowd_sex_l_c);
            final ExpandImageView nc = (ExpandImageView) helper.getView(R.id.crowd_sex_n_c);
            // Entry 0 decides the state: isposition "1" selects the left image, and any other
            // value selects the right one. A side tapped earlier wins over it.
            List<Integer> taps = selectionsOf(item);
            // Example: taps [1, 0] end in 0, so the left image is selected whatever isposition
            // says. With no taps, isposition "1" on entry 0 selects the left image.
            if (taps.isEmpty() ? item.crowdinfo.get(0).isposition.equals("1") : taps.get(taps.size() - 1) == 0) {
                lc.setSelected(true);
                nc.setSelected(false);
            }else {
                lc.setSelected(false);
                nc.setSelected(true);
            }
            lc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    lc.setSelected(true);
                    nc.setSelected(false);
                    // The side is recorded before the listener is notified, so the next bind
                    // reproduces this choice. The right image records 1 and reports entry 1's id.
                    selectionsOf(item).add(0);
                    keywordlistener.getPositionListener(item.module, item.crowdinfo.get(0).id);
                }
            });
            nc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    lc.setSelected(false);
                    nc.setSelected(true);
                    selectionsOf(item).add(1);
                    keywordlistener.getPositionListener(item.module, item.crowdinfo.get(1).id);
                }
            });
        }

    }





    /**
     * 关键词人群选择（横向列表）
     * */
    private void goodsRecommendlistData(BaseViewHolder helper, final CrowdBean.ItemInfoListBean item, final int position) {
        if (item.crowdinfo != null && item.crowdinfo.size() > 0) {
            RecyclerView recyclerView = (RecyclerView) helper.getView(R.id.crowd_keyword_recyclerview);
            // A new layout manager and keyword adapter are built on every bind; earlier taps are
            // replayed so the selection carries over.
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL, false);
            recyclerView.setLayoutManager(layoutManager);
            // The keyword adapter is built on the row's own crowdinfo list, the same list the
            // listener reads ids from.
            final CrowdKeywordAdapter crowdKeywordAdapter = new CrowdKeywordAdapter(item.crowdinfo);
            recyclerView.setAdapter(crowdKeywordAdapter);
            // Taps are replayed in the order they happened, which is the same setSelection
            // sequence the taps made, so the final state matches. Example: taps [2, 0] call
            // setSelection(2) and then setSelection(0).
            for (int p : selectionsOf(item)) {
                crowdKeywordAdapter.setSelection(p);
            }
            crowdKeywordAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int pos) {
                    CrowdBean.ItemInfoListBean.CrowdCommon itempositon = (CrowdBean.ItemInfoListBean.CrowdCommon) adapter.getItem(pos);
                    // Without a listener the tap is dropped completely: nothing is reported,
                    // recorded or selected.
                    if (keywordlistener != null) {
                        keywordlistener.getPositionListener(item.module, itempositon.id);
                        selectionsOf(item).add(pos);
                        crowdKeywordAdapter.setSelection(pos);
                    }

                }
            });

        }

    }

    /**
     * 兴趣标签
     * */
    private void crowdinterest(BaseViewHolder helper, final CrowdBean.ItemInfoListBean item, final int position) {
        if (item.crowdinfo != null && item.crowdinfo.size() > 0) {
            RecyclerView recyclerView = (RecyclerView) helper.getView(R.id.crowd_interest_keyword_recyclerview);
            // Four columns, vertical, built again on every bind like the keyword list.
            GridLayoutManager manager = new GridLayoutManager(mContext, 4, GridLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(manager);
            final CrowdInterestKeywordAdapter adapterInterest = new CrowdInterestKeywordAdapter(item.crowdinfo);
            recyclerView.setAdapter(adapterInterest);
            // The server defaults are selected first, as a bind before any tap would seed them,
            // so the replayed taps toggle them as they did.
            for (int i = 0; i < item.crowdinfo.size(); i++) {
                // Example: entries with isposition "1", "0", "1" call setSelection(0) and then
                // setSelection(2) before any taps are replayed.
                if (item.crowdinfo.get(i).isposition.equals("1")) {
                    adapterInterest.setSelection(i);
                }
            }
            for (int p : selectionsOf(item)) {
                adapterInterest.setSelection(p);
            }
            adapterInterest.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int pos) {
                    CrowdBean.ItemInfoListBean.CrowdCommon itempositon = (CrowdBean.ItemInfoListBean.CrowdCommon) adapter.getItem(pos);
                        // As with the keyword list, a missing listener means the tap is not
                        // reported, recorded or selected.
                        if (keywordInterestlistener != null) {
                            keywordInterestlistener.getInterestPositionListener(itempositon.id, itempositon.id);
                            selectionsOf(item).add(pos);
                            adapterInterest.setSelection(pos);
                        }
                }
            });
        }
    }





    @Override
    public boolean onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        // Returns false, so child clicks are reported as not handled.
        return false;
    }

    @Override
    public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
        // The bean at this position sets the row's span width. The position must lie within mData,
        // or get throws IndexOutOfBoundsException.
        return mData.get(position).getSpanSize();
    }











}
