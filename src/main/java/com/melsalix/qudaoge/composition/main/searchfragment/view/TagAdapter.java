package com.melsalix.qudaoge.composition.main.searchfragment.view;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Tags for a TagGroup: one TextView per item, showing the item's text. A tap on a tag calls the
 * OnTagItemClick with the tag and its position.
 */
public class TagAdapter<T> extends BaseAdapter {
    private Context mContext;
    private List<T> mDataList = new ArrayList<>();
    private OnTagItemClick onTagItemClick;

    public TagAdapter(Context context) {
        mContext = context;
    }

    public interface OnTagItemClick {
        void onItemClick(View view, int position);
    }

    public void setOnTagItemClick(OnTagItemClick onTagItemClick) {
        this.onTagItemClick = onTagItemClick;
    }

    public List<T> getmDataList() {
        return mDataList;
    }

    /**
     * Replaces the tags with a copy of list, so the caller may keep changing its own list.
     */
    public void onlyAddAll(List<T> list) {
        mDataList = new ArrayList<>(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public T getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        TextView tag = new TextView(mContext);
        int pad = (int) (6 * mContext.getResources().getDisplayMetrics().density);
        tag.setPadding(2 * pad, pad, 2 * pad, pad);
        tag.setBackgroundColor(Color.parseColor("#F2F2F2"));
        tag.setTextColor(Color.parseColor("#333333"));
        tag.setSingleLine(true);
        tag.setText(String.valueOf(mDataList.get(position)));
        tag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onTagItemClick != null) {
                    onTagItemClick.onItemClick(v, position);
                }
            }
        });
        return tag;
    }
}
