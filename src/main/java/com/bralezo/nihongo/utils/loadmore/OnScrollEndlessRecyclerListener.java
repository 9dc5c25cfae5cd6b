package com.bralezo.nihongo.utils.loadmore;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Calls onLoadMore when a downward scroll brings one of the last items into view, once per list
 * size, so a page is asked for only after the previous one has arrived.
 */
public abstract class OnScrollEndlessRecyclerListener extends RecyclerView.OnScrollListener {
    private static final int VISIBLE_THRESHOLD = 2;
    private final LinearLayoutManager layoutManager;
    private int loadRequestedAtCount = -1;

    public OnScrollEndlessRecyclerListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (dy <= 0) return;
        int count = layoutManager.getItemCount();
        if (count != loadRequestedAtCount
                && layoutManager.findLastVisibleItemPosition() >= count - 1 - VISIBLE_THRESHOLD) {
            loadRequestedAtCount = count;
            onLoadMore();
        }
    }

    public abstract void onLoadMore();
}
