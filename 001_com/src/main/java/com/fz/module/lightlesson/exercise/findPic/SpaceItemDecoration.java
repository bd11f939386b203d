/*
 * Adds equal gaps around and between the cells of a two-column grid, with a vertical gap above
 * every row after the first.
 */
package com.fz.module.lightlesson.exercise.findPic;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private int space;

    public SpaceItemDecoration(int space) {
        this.space = space;
    }

    /**
     * 网格布局
     * 第几列 column=position%spanCount
     * 大于一行的，设置行间距
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    int spanCount = 2;

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (PatchProxy.proxy(new Object[]{outRect, view, parent, state}, this, changeQuickRedirect, false, 8737, new Class[]{Rect.class, View.class, RecyclerView.class, RecyclerView.State.class}, Void.TYPE).isSupported) {
            return;
        }
        int position = parent.getChildAdapterPosition(view);
        // Each cell gets a total inset of w, so both cells lose the same width; for space 30, w is
        // 30*3/2 = 45, column 0 gets left 30 and right 15, column 1 gets left 15 and right 30,
        // giving 30 at both outer edges and 15+15 between.
        int w = space * (spanCount + 1) / spanCount;
        //列
        int column = position % spanCount;
        //左右间距
        outRect.left = space * (column + 1) - column * w;
        outRect.right = w * (column + 1) - space * (column + 1);
        if (position >= spanCount) {
            outRect.top = space;
        }
    }
}
