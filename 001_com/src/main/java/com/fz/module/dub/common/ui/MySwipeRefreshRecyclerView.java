/*
 * Subclass of SwipeRefreshRecyclerView that adds no behaviour. Its three constructors pass their
 * arguments straight to the matching superclass constructors.
 */
package com.fz.module.dub.common.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.fz.lib.ui.refreshview.xSwipeRefreshLayout.SwipeRefreshRecyclerView;

public class MySwipeRefreshRecyclerView extends SwipeRefreshRecyclerView {
    public MySwipeRefreshRecyclerView(Context context) {
        super(context);
    }

    public MySwipeRefreshRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MySwipeRefreshRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


}
