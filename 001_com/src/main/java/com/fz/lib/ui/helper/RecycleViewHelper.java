/*
 * A grid item decoration that reads each item's column as its adapter position modulo spanCount.
 * The first and last columns get edgeMargin on their outer side, and neighbouring columns each
 * take half of gap.
 */
package com.fz.lib.ui.helper;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * RecyclerView helpers.
 */
public class RecycleViewHelper {

    public static class RecyclerItemDecorationMargin extends RecyclerView.ItemDecoration {
        public static ChangeQuickRedirect changeQuickRedirect;
        private int edgeMargin;
        private int gap;
        private int spanCount;

        /**
         * The arguments are the edge margin, the gap between columns and the column count, in that
         * order.
         */
        public RecyclerItemDecorationMargin(int i, int i2, int i3) {
            this.edgeMargin = i;
            this.gap = i2;
            this.spanCount = i3;
        }

        @Override
        public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
            // If the patch hook reports the call as supported, this body is skipped.
            if (PatchProxy.proxy(new Object[]{rect, view, recyclerView, state}, this, changeQuickRedirect, false, 1457, new Class[]{Rect.class, View.class, RecyclerView.class, RecyclerView.State.class}, Void.TYPE).isSupported) {
                return;
            }
            // A view with no adapter position gives -1, which falls to the inner-column branch
            // when spanCount is above 1.
            int childAdapterPosition = recyclerView.getChildAdapterPosition(view);
            if (recyclerView.getChildCount() <= 0) {
                return;
            }
            // With spanCount 1 this branch always matches, and the single column gets edgeMargin on
            // both sides. A spanCount of 0 throws on the modulo.
            if (childAdapterPosition % this.spanCount == 0) {
                rect.left = this.edgeMargin;
                rect.right = this.spanCount == 1 ? this.edgeMargin : this.gap / 2;
            } else if (childAdapterPosition % this.spanCount == this.spanCount - 1) {
                // With spanCount 3, gap 10 and edgeMargin 16, position 5 gives left 5 and right
                // 16. An odd gap of 11 leaves 5+5, one pixel short.
                rect.left = this.gap / 2;
                rect.right = this.edgeMargin;
            } else {
                rect.left = this.gap / 2;
                rect.right = this.gap / 2;
            }
        }
    }
}
