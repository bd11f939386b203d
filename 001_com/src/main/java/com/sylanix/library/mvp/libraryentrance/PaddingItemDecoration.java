/*
 * Item decoration that pads only the first and last items of a LinearLayoutManager list, giving
 * the whole list outer margins without gaps between items. The values come from setPadding and are
 * zero until it is called.
 */
package com.sylanix.library.mvp.libraryentrance;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class PaddingItemDecoration extends RecyclerView.ItemDecoration {
    private int left, top, right, bottom;

    public void setPadding(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if(layoutManager instanceof LinearLayoutManager) {
            // getViewAdapterPosition can be -1 for a view being removed, which matches neither
            // end.
            int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewAdapterPosition();
            boolean isFirst = position == 0;
            boolean isLast = position == parent.getAdapter().getItemCount() - 1;
            // Middle items are left unchanged. On a vertical list, edge items get left and right,
            // the first also gets top and the last also gets bottom. A one-item list gets all
            // four, and horizontal lists swap the axes.
            if(isFirst || isLast) {
                boolean isVertical = ((LinearLayoutManager) layoutManager).getOrientation() == LinearLayoutManager.VERTICAL;
                if(isVertical) {
                    outRect.set(left, isFirst ? top : 0, right, isLast ? bottom : 0);
                } else {
                    outRect.set(isFirst ? left : 0, top, isLast ? right : 0, bottom);
                }
            }
        }
    }
}
