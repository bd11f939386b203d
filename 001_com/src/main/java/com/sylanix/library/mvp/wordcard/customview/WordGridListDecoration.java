/*
 * Gives each cell of a vertical GridLayoutManager offsets so that outer edges and column gaps all
 * equal spacing; only the first row gets top spacing, and other layouts get none.
 */
package com.sylanix.library.mvp.wordcard.customview;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class WordGridListDecoration extends RecyclerView.ItemDecoration {

    private int spacing;

    public WordGridListDecoration(int spacing){
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager == null || !(layoutManager instanceof GridLayoutManager)) {
            return;
        }
        GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
        if (gridLayoutManager.getOrientation() == GridLayoutManager.VERTICAL) {
            int childPosition = parent.getChildAdapterPosition(view);
            int spanCount = gridLayoutManager.getSpanCount();
            // Assumes each item takes one span. With spacing 30 and 3 columns, columns get
            // left/right of 30/10, 20/20 and 10/30, so every gap is 30.
            int column = childPosition % spanCount;
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;
            if (childPosition < spanCount) {
                outRect.top = spacing;
            }
            outRect.bottom = spacing;
        }
    }
}
