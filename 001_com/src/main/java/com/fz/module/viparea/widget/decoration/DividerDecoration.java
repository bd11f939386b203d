/*
 * Adds fixed-size gaps after the items of a RecyclerView, horizontally or vertically depending on
 * the orientation given to the constructor, and can paint a Drawable into them. getItemOffsets
 * reserves dividerSize after each item and, when the header is on, headerSize before adapter
 * position 0. onDraw paints divider using the index among attached children rather than the
 * adapter position. Positions in skipPositions get no offset, and nothing is drawn while divider
 * is null.
 */
package com.fz.module.viparea.widget.decoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class DividerDecoration extends RecyclerView.ItemDecoration {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Drawable divider;
    private final int dividerSize;
    private int headerSize;
    private boolean headerEnabled = false;
    private final int orientation;
    /**
     * 分割线起始offset
     */
    private int leftOffset = 0;
    private int[] skipPositions;
    public DividerDecoration(int size, int direction) {
        dividerSize = size;
        // headerSize starts equal to dividerSize until setHeader changes it.
        headerSize = size;
        orientation = direction;

    }

    public void setHeader(boolean enabled, int size) {
        headerEnabled = enabled;
        headerSize = size;
    }

    public void setHeaderEnabled(boolean enabled) {
        headerEnabled = enabled;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (PatchProxy.proxy(new Object[]{outRect, view, parent, state}, this, changeQuickRedirect, false, 16951, new Class[]{Rect.class, View.class, RecyclerView.class, RecyclerView.State.class}, Void.TYPE).isSupported) {
            return;
        }
        int position = parent.getChildAdapterPosition(view);
        // Returning early leaves outRect as it was passed in, so an excluded position gets no gap;
        // RecyclerView.NO_POSITION (-1) is compared like any other value.
        if (skipPositions != null && isExcludedPosition(position)) {
            return;
        }
        if (orientation == LinearLayoutManager.HORIZONTAL) {
            // Example: dividerSize 2, header on, headerSize 10: position 0 gets left 10 and right
            // 2, and each later item gets only right 2.
            outRect.set(headerEnabled && position == 0 ? headerSize : 0, 0, dividerSize, 0);
        } else {
            outRect.set(0, headerEnabled && position == 0 ? headerSize : 0, 0, dividerSize);
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        if (PatchProxy.proxy(new Object[]{canvas, parent, state}, this, changeQuickRedirect, false, 16950, new Class[]{Canvas.class, RecyclerView.class, RecyclerView.State.class}, Void.TYPE).isSupported) {
            return;
        }
        if(divider == null){
            return;
        }
        if (orientation == LinearLayoutManager.HORIZONTAL) {
            final int top = parent.getPaddingTop();
            final int bottom = parent.getHeight() - parent.getPaddingBottom();

            final int childCount = parent.getChildCount();
            // The loop stops before the last attached child, so only childCount - 1 dividers are
            // drawn; the vertical branch below covers every child.
            for (int i = 0; i < childCount - 1; i++) {
                // i is the child index, not the adapter position, and the first match ends the
                // loop, so no later child is drawn in this pass.
                if (skipPositions != null && isExcludedPosition(i)) {
                    break;
                }
                final View child = parent.getChildAt(i);
                final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)
                        child.getLayoutParams();
                // The divider starts at the child's right edge plus its right margin and is
                // dividerSize wide; top and bottom follow the parent's padding.
                final int left = child.getRight() + params.rightMargin;
                final int right = left + dividerSize;
                divider.setBounds(left, top, right, bottom);
                divider.draw(canvas);
                if (headerEnabled && i == 0) {
                    divider.setBounds(0, top, headerSize, bottom);
                    divider.draw(canvas);
                }
            }
        } else {
            // leftOffset indents only the left edge of vertical dividers.
            final int left = parent.getPaddingLeft() + leftOffset;
            final int right = parent.getWidth() - parent.getPaddingRight();
            final int childCount = parent.getChildCount();
            for (int i = 0; i < childCount; i++) {
                if (skipPositions != null && isExcludedPosition(i)) {
                    break;
                }
                final View child = parent.getChildAt(i);
                final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)
                        child.getLayoutParams();
                final int top = child.getBottom() + params.bottomMargin;
                final int bottom = top + dividerSize;
                divider.setBounds(left, top, right, bottom);
                divider.draw(canvas);
                if (headerEnabled && i == 0) {
                    // The header strip starts at y 0 of the RecyclerView, not at its top padding.
                    divider.setBounds(left, 0, right, headerSize);
                    divider.draw(canvas);
                }
            }
        }
    }

    /**
     * Linear scan of skipPositions; both callers check it is non-null first.
     */
    private boolean isExcludedPosition(int position) {
        for (int index : skipPositions) {
            if (position == index) {
                return true;
            }
        }
        return false;
    }

}
