/*
 * Pull-to-refresh task for a grid. The background step only sleeps two seconds; then, on the UI
 * thread, a fixed text item is added to the shared list, the adapter is notified and the refresh
 * indicator is closed. The list passed in must be the one the adapter displays, because the task
 * edits it directly and only notifies the adapter.
 */
package com.melsalix.qudaoge.util;

import android.os.AsyncTask;
import android.widget.ArrayAdapter;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;

import java.util.LinkedList;

public class GetDataTask extends AsyncTask<Void, Void, Void> {
    private PullToRefreshGridView mPullRefreshGridView;
    private ArrayAdapter<String> mAdapter;
    private LinkedList<String> mListItems;

    public GetDataTask(PullToRefreshGridView pullRefreshGridView, ArrayAdapter<String> adapter, LinkedList<String> mStrings) {
        mPullRefreshGridView = pullRefreshGridView;
        mAdapter = adapter;
        mListItems = mStrings;
    }

    @Override
    protected Void doInBackground(Void... params) {
        //耗时操作放在后台
        try {
            // An interrupt ends the wait early and is ignored, so onPostExecute still runs.
            Thread.sleep(2000);
        } catch (InterruptedException e) {

        }
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        PullToRefreshBase.Mode mode = mPullRefreshGridView.getCurrentMode();
        // PULL_FROM_START puts the item at the top; any other mode, such as pulling from the end,
        // appends it.
        if (mode == PullToRefreshBase.Mode.PULL_FROM_START) {
            mListItems.addFirst("这是刷新出来的数据");
        } else {
            mListItems.addLast("这是刷新出来的数据");
        }
        mAdapter.notifyDataSetChanged();
        //刷新完成后必须调用此方法
        mPullRefreshGridView.onRefreshComplete();
    }
}
