package com.prilavex.peiyin.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The horizontal list that can also be scrolled to a position by code.
 */
public class HorizontalListViewNew extends HorizontialListView {

    public HorizontalListViewNew(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Scrolls smoothly to x; the next layout stops it at the end of the list.
    public synchronized void scrollTo(int x) {
        scroller.startScroll(scrollX, 0, x - scrollX, 0);
        requestLayout();
    }
}
