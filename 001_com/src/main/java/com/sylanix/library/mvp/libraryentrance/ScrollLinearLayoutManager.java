/*
 * LinearLayoutManager whose smooth scroll uses a custom scroller. That scroller aligns the target
 * item to the top of the list and spends almost no time decelerating.
 */
package com.sylanix.library.mvp.libraryentrance;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class ScrollLinearLayoutManager extends LinearLayoutManager {

    public ScrollLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state,
                                       int position) {
        // Each call starts a new scroller aimed at the given position instead of the default
        // smooth scroll.
        RecyclerView.SmoothScroller scroller = new Scroller(recyclerView.getContext());
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }

    public static class Scroller extends LinearSmoothScroller {

        Scroller(Context context) {
            super(context);
        }

        @Override
        protected int calculateTimeForDeceleration(int dx) {
            // Returning 1 makes the final deceleration phase last a single millisecond, so the
            // scroll stops abruptly on the target.
            return 1;
        }

        @Override
        protected int getVerticalSnapPreference() {
            // 返回脚标位置在View的开始还是结束处
            //LinearSmoothScroller.SNAP_TO_START，将改View显示到上面
            //LinearSmoothScroller.SNAP_TO_END，意味着要将改View显示到下边
            //LinearSmoothScroller.SNAP_TO_ANY，意味着将改View显示在任何位置（只要显示出来即可，哪里不重要）
            return SNAP_TO_START;
        }
    }
}
