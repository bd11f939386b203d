/*
 * Does the same diffing as the ListView version for a RecyclerView: when scrolling becomes idle it
 * reads the visible range from the layout manager, reports positions that left the range as hidden
 * and new ones as shown, then stores the range for the next check.
 */
package com.fz.lib.ui.refreshview.base;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * When scrolling stops, finds the items that came into view or left it since the last check and
 * tells the expose listener.
 */
public class RecyclerViewCheckVisibleScrollListener extends RecyclerView.OnScrollListener {
    private final OnItemExposeListener listener;
    private int first = -1;
    private int last = -1;

    public RecyclerViewCheckVisibleScrollListener(OnItemExposeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            checkVisible(recyclerView);
        }
    }

    public void checkVisible(RecyclerView recyclerView) {
        if (listener == null || recyclerView == null) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        int newFirst;
        int newLast;
        // Also matches GridLayoutManager, which extends LinearLayoutManager.
        if (layoutManager instanceof LinearLayoutManager) {
            newFirst = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
            newLast = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            // Each span reports its own first and last visible item; the range is the lowest
            // non-negative first and the highest last, e.g. firsts {4, 3} and lasts {9, 10} give
            // 3..10.
            int[] firsts = ((StaggeredGridLayoutManager) layoutManager).findFirstVisibleItemPositions(null);
            int[] lasts = ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(null);
            newFirst = Integer.MAX_VALUE;
            newLast = -1;
            for (int position : firsts) {
                if (position >= 0) newFirst = Math.min(newFirst, position);
            }
            for (int position : lasts) {
                newLast = Math.max(newLast, position);
            }
        } else {
            // Other layout managers are not tracked.
            return;
        }
        // An empty list yields -1 (no position), so the check is skipped and the old range kept.
        if (newFirst < 0 || newLast < 0) {
            return;
        }
        // Hidden positions are reported before shown ones; on the first check first is -1 and only
        // shown positions are reported.
        for (int position = first; first >= 0 && position <= last; position++) {
            if (position < newFirst || position > newLast) {
                listener.onItemViewVisible(false, position);
            }
        }
        for (int position = newFirst; position <= newLast; position++) {
            if (first < 0 || position < first || position > last) {
                listener.onItemViewVisible(true, position);
            }
        }
        first = newFirst;
        last = newLast;
    }
}
