/*
 * Remembers which positions of an AbsListView were on screen at the last idle check and, each time
 * scrolling stops, reports the difference to the expose listener; checkVisible can also be called
 * directly, e.g. after new data is shown.
 */
package com.fz.lib.ui.refreshview.base;

import android.widget.AbsListView;

/**
 * ListView / GridView twin of RecyclerViewCheckVisibleScrollListener: when scrolling stops, tells
 * the expose listener which items came into view or left it since the last check.
 */
public class ListViewCheckVisibleScrollListener implements AbsListView.OnScrollListener {
    private final OnItemExposeListener listener;
    private int first = -1;
    private int last = -1;

    public ListViewCheckVisibleScrollListener(OnItemExposeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState == SCROLL_STATE_IDLE) {
            checkVisible(view);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    public void checkVisible(AbsListView view) {
        // With no children there is no range to compare, so the stored range is kept for the next
        // check.
        if (listener == null || view == null || view.getChildCount() == 0) {
            return;
        }
        int newFirst = view.getFirstVisiblePosition();
        int newLast = view.getLastVisiblePosition();
        if (newFirst < 0 || newLast < 0) {
            return;
        }
        // Example: stored 0..5, now 3..8 gives hidden 0, 1, 2 then shown 6, 7, 8; on the first
        // check first is -1, so this loop is skipped and every visible position is reported as
        // shown.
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
