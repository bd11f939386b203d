/*
 * Adds fixed gaps between RecyclerView items and can paint a drawable into them, along either
 * axis. getItemOffsets reserves dividerSize after each item, plus firstDividerSize before position
 * 0 when showFirstDivider is set, and leaves no gap for positions in skipPositions. onDraw paints
 * the divider into those gaps only when a drawable is set.
 */
package com.fz.module.dub.custom.decoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class DividerDecoration extends RecyclerView.ItemDecoration {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Gap in pixels after each item: the right edge for horizontal, the bottom edge for vertical.
     */
    private final int dividerSize;
    private int insetStart = 0;
    private Drawable divider;
    private final int orientation;
    private boolean showFirstDivider = false;
    /**
     * Gap before the first item; it starts equal to dividerSize.
     */
    private int firstDividerSize;
    /**
     * Positions that get no gap; null turns skipping off.
     */
    private int[] skipPositions;

    public DividerDecoration(int dividerSize, int orientation) {
        this.dividerSize = dividerSize;
        this.firstDividerSize = dividerSize;
        this.orientation = orientation;
    }

    /**
     * Linear scan; callers must check that skipPositions is not null, because iterating a null
     * array throws.
     */
    private boolean shouldSkip(int position) {
        for (int item : skipPositions) {
            if (position == item) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (PatchProxy.proxy(new Object[]{outRect, view, parent, state}, this, changeQuickRedirect, false, 4085, new Class[]{Rect.class, View.class, RecyclerView.class, RecyclerView.State.class}, Void.TYPE).isSupported) {
            return;
        }
        // Can be RecyclerView.NO_POSITION (-1) for a view being removed, which never matches
        // position 0.
        int pos = parent.getChildAdapterPosition(view);
        // 跳过部分不符合的元素
        if (skipPositions != null && shouldSkip(pos)) {
            return;
        }
        // 处理分割线
        if (orientation == DividerItemDecoration.HORIZONTAL) {
            // Example, horizontal with dividerSize 8, firstDividerSize 8 and showFirstDivider
            // true: position 0 gets left 8 and right 8, all other positions left 0 and right 8.
            outRect.set(showFirstDivider && pos == 0 ? firstDividerSize : 0, 0, dividerSize, 0);
        } else {
            outRect.set(0, showFirstDivider && pos == 0 ? firstDividerSize : 0, 0, dividerSize);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (PatchProxy.proxy(new Object[]{c, parent, state}, this, changeQuickRedirect, false, 4084, new Class[]{Canvas.class, RecyclerView.class, RecyclerView.State.class}, Void.TYPE).isSupported) {
            return;
        }
        // Without a drawable, the offsets from getItemOffsets stay as empty space.
        if (divider == null) {
            return;
        }
        if (orientation == DividerItemDecoration.HORIZONTAL) {
            // Horizontal dividers run the full padded height of the RecyclerView.
            int top = parent.getPaddingTop();
            int bottom = parent.getHeight() - parent.getPaddingBottom();
            final int childCount = parent.getChildCount();
            // 跳过最后一个元素
            for (int i = 0; i < childCount - 1; i++) {
                if (skipPositions != null && shouldSkip(i)) {
                    break;
                }
                final View child = parent.getChildAt(i);
                final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                // The divider starts just past the child's right margin and spans dividerSize,
                // filling the offset reserved in getItemOffsets.
                final int left = child.getRight() + params.rightMargin;
                final int right = left + dividerSize;
                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
                // 第一个item需要绘制开始的Divider
                if (showFirstDivider && i == 0) {
                    divider.setBounds(0, top, firstDividerSize, bottom);
                    divider.draw(c);
                }
            }
        } else {
            // insetStart shifts only the left end of vertical dividers; the right end stops at the
            // right padding.
            int left = parent.getPaddingLeft() + insetStart;
            int right = parent.getWidth() - parent.getPaddingRight();
            final int childCount = parent.getChildCount();
            // Unlike the horizontal branch, every visible child, the last one included, gets a
            // divider below it.
            for (int i = 0; i < childCount; i++) {
                if (skipPositions != null && shouldSkip(i)) {
                    break;
                }
                final View child = parent.getChildAt(i);
                final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                final int top = child.getBottom() + params.bottomMargin;
                final int bottom = top + dividerSize;
                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
                if (showFirstDivider && i == 0) {
                    // This top divider is drawn from y 0, not from the top padding.
                    divider.setBounds(left, 0, right, firstDividerSize);
                    divider.draw(c);
                }
            }
        }
    }
}
