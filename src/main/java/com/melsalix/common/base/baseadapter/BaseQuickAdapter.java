/*
 * Maps adapter positions to three kinds of row: one header row holding every header view, one
 * empty row standing in for all items while the list is empty and an empty view is set, and the
 * item rows, bound through convert. getItemViewType, onBindViewHolder, the click listeners and the
 * grid span lookup all subtract the header count to turn an adapter position into an item index.
 * mLoading and mLoadMoreEnd, shared by the scroll listener and the load-more calls, gate each
 * request.
 */
package com.melsalix.common.base.baseadapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a list of items, one layout per row, with header views on top, an
 * empty view shown while the list is empty, item and child click listeners, and load-more: when
 * the list is scrolled to its end, the RequestLoadMoreListener is asked for more, once, until
 * loadMoreComplete() (more may follow) or loadMoreEnd() (nothing more until new data is set).
 * Positions given to convert, getItem and the listeners count items only, not headers.
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    /**
     * View types kept apart from the 0 that getDefItemViewType returns by default; an item type
     * equal to either would be treated as that special row.
     */
    private static final int HEADER_VIEW = 0x7f000111;
    private static final int EMPTY_VIEW = 0x7f000555;

    protected Context mContext;
    /**
     * Kept as the caller's list, not a copy, so addData and remove change that list too.
     */
    protected List<T> mData;
    protected int mLayoutResId;

    private LinearLayout mHeaderLayout;
    private FrameLayout mEmptyLayout;
    private OnItemClickListener mOnItemClickListener;
    private OnItemChildClickListener mOnItemChildClickListener;
    private SpanSizeLookup mSpanSizeLookup;
    private RequestLoadMoreListener mRequestLoadMoreListener;
    /**
     * mLoading blocks further requests until loadMoreComplete or loadMoreEnd; mLoadMoreEnd blocks
     * them until setNewData.
     */
    private boolean mLoadMoreEnable;
    private boolean mLoading;
    private boolean mLoadMoreEnd;
    /**
     * Views this adapter has put its scroll listener on, so each one gets it only once.
     */
    private final List<RecyclerView> mScrollWatched = new ArrayList<>();
    private final RecyclerView.OnScrollListener mLoadMoreScroll = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView rv, int dx, int dy) {
            // Skips views now showing another adapter, a missing or disabled listener, a request
            // in flight, a finished list, an empty list and any list that can still scroll down.
            if (rv.getAdapter() != BaseQuickAdapter.this || mRequestLoadMoreListener == null || !mLoadMoreEnable
                    || mLoading || mLoadMoreEnd || mData.isEmpty() || rv.canScrollVertically(1)) {
                return;
            }
            // Set before the post so scroll events arriving in between don't ask again.
            mLoading = true;
            // Posted so the listener runs after this scroll callback has returned rather than
            // inside it.
            rv.post(new Runnable() {
                @Override
                public void run() {
                    mRequestLoadMoreListener.onLoadMoreRequested();
                }
            });
        }
    };

    public BaseQuickAdapter() {
        this(0, null);
    }

    public BaseQuickAdapter(int layoutResId) {
        this(layoutResId, null);
    }

    public BaseQuickAdapter(List<T> data) {
        this(0, data);
    }

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        mLayoutResId = layoutResId;
        mData = data == null ? new ArrayList<T>() : data;
    }

    protected abstract void convert(K helper, T item, int position);

    public List<T> getData() {
        return mData;
    }

    public T getItem(int position) {
        return position >= 0 && position < mData.size() ? mData.get(position) : null;
    }

    /** Replaces the items; load-more starts over, switched on again where a listener is set. */
    public void setNewData(List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        mLoading = false;
        mLoadMoreEnd = false;
        mLoadMoreEnable = mLoadMoreEnable || mRequestLoadMoreListener != null;
        notifyDataSetChanged();
    }

    public void addData(List<T> data) {
        // addAll throws on a null list; setNewData is the call that accepts null.
        mData.addAll(data);
        notifyDataSetChanged();
    }

    public void addData(int position, List<T> data) {
        mData.addAll(position, data);
        notifyDataSetChanged();
    }

    public void remove(int position) {
        // position is an item index, without headers.
        mData.remove(position);
        notifyDataSetChanged();
    }

    public void addHeaderView(View header) {
        // All header views share one vertical layout, which counts as a single adapter row.
        if (mHeaderLayout == null) {
            mHeaderLayout = new LinearLayout(header.getContext());
            mHeaderLayout.setOrientation(LinearLayout.VERTICAL);
            mHeaderLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        mHeaderLayout.addView(header);
        notifyDataSetChanged();
    }

    public int getHeaderLayoutCount() {
        // 0 or 1: the header layout is one row however many headers it holds, and none until a
        // header is added.
        return mHeaderLayout == null || mHeaderLayout.getChildCount() == 0 ? 0 : 1;
    }

    /** The view shown in place of the items while there are none. */
    public void setEmptyView(View emptyView) {
        if (mEmptyLayout == null) {
            mEmptyLayout = new FrameLayout(emptyView.getContext());
            ViewGroup.LayoutParams lp = emptyView.getLayoutParams();
            mEmptyLayout.setLayoutParams(new RecyclerView.LayoutParams(
                    lp != null ? lp.width : ViewGroup.LayoutParams.MATCH_PARENT,
                    lp != null ? lp.height : ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // The previous empty view is replaced, and the new one leaves any earlier parent, as a
        // view can have only one.
        mEmptyLayout.removeAllViews();
        if (emptyView.getParent() != null) {
            ((ViewGroup) emptyView.getParent()).removeView(emptyView);
        }
        mEmptyLayout.addView(emptyView);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        mOnItemChildClickListener = listener;
    }

    OnItemChildClickListener getOnItemChildClickListener() {
        return mOnItemChildClickListener;
    }

    public void setSpanSizeLookup(SpanSizeLookup spanSizeLookup) {
        mSpanSizeLookup = spanSizeLookup;
    }

    public void setEnableLoadMore(boolean enable) {
        mLoadMoreEnable = enable;
    }

    public void setOnLoadMoreListener(RequestLoadMoreListener listener) {
        mRequestLoadMoreListener = listener;
        // Setting a listener also switches load-more on.
        mLoadMoreEnable = true;
    }

    public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView recyclerView) {
        setOnLoadMoreListener(listener);
        watchScroll(recyclerView);
    }

    /** The requested page has come (its items may be added after this call). */
    public void loadMoreComplete() {
        mLoading = false;
        // Clears the in-flight flag so the next scroll to the end asks again.
        notifyDataSetChanged();
    }

    /** There is nothing more to load. */
    public void loadMoreEnd() {
        mLoading = false;
        mLoadMoreEnd = true;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (mData.isEmpty() && mEmptyLayout != null) {
            // With one header and no items the count is 2: header at 0, empty row at 1; without an
            // empty view, an empty list shows only the header.
            return getHeaderLayoutCount() + 1;
        }
        return getHeaderLayoutCount() + mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        int headers = getHeaderLayoutCount();
        if (position < headers) {
            return HEADER_VIEW;
        }
        // Every non-header position of an empty list with an empty view is the empty row.
        if (mData.isEmpty() && mEmptyLayout != null) {
            return EMPTY_VIEW;
        }
        return getDefItemViewType(position - headers);
    }

    protected int getDefItemViewType(int position) {
        return 0;
    }

    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        // Set before inflating, since getItemView inflates from mContext.
        mContext = parent.getContext();
        if (viewType == HEADER_VIEW) {
            // The header and empty layouts are single views reused by whatever holder is made, so
            // they are first taken out of any previous parent.
            return createBaseViewHolder(detach(mHeaderLayout));
        }
        if (viewType == EMPTY_VIEW) {
            return createBaseViewHolder(detach(mEmptyLayout));
        }
        final K holder = onCreateDefViewHolder(parent, viewType);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at click time; it is NO_POSITION while the row is being removed, and then
                // no call is made.
                int position = holder.getAdapterPosition();
                if (mOnItemClickListener != null && position != RecyclerView.NO_POSITION) {
                    mOnItemClickListener.onItemClick(BaseQuickAdapter.this, v, position - getHeaderLayoutCount());
                }
            }
        });
        return holder;
    }

    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createBaseViewHolder(getItemView(mLayoutResId, parent));
    }

    protected View getItemView(int layoutResId, ViewGroup parent) {
        return LayoutInflater.from(mContext).inflate(layoutResId, parent, false);
    }

    @SuppressWarnings("unchecked")
    protected K createBaseViewHolder(View view) {
        BaseViewHolder holder = new BaseViewHolder(view);
        holder.adapter = this;
        return (K) holder;
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        int type = holder.getItemViewType();
        // Header and empty rows have nothing to bind.
        if (type == HEADER_VIEW || type == EMPTY_VIEW) {
            return;
        }
        // With one header, adapter position 3 binds item 2.
        int pos = position - getHeaderLayoutCount();
        convert(holder, mData.get(pos), pos);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mContext = recyclerView.getContext();
        // Load-more watches every view the adapter is attached to; watchScroll skips views already
        // watched.
        watchScroll(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) manager;
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int type = getItemViewType(position);
                    // Header and empty rows take the whole grid width; items get one span unless a
                    // SpanSizeLookup is set, which receives the item index.
                    if (type == HEADER_VIEW || type == EMPTY_VIEW) {
                        return grid.getSpanCount();
                    }
                    return mSpanSizeLookup != null
                            ? mSpanSizeLookup.getSpanSize(grid, position - getHeaderLayoutCount()) : 1;
                }
            });
        }
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Dropped from the list as well as unhooked, so a later attach adds the listener again.
        mScrollWatched.remove(recyclerView);
        recyclerView.removeOnScrollListener(mLoadMoreScroll);
    }

    private View detach(View view) {
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        return view;
    }

    private void watchScroll(RecyclerView recyclerView) {
        if (mScrollWatched.contains(recyclerView)) {
            return;
        }
        mScrollWatched.add(recyclerView);
        recyclerView.addOnScrollListener(mLoadMoreScroll);
    }

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    public interface SpanSizeLookup {
        int getSpanSize(GridLayoutManager gridLayoutManager, int position);
    }
}
