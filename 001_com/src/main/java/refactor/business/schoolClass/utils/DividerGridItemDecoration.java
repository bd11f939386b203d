/*
 * Draws grid dividers between RecyclerView items and reserves room for them. The divider is the
 * theme's list divider drawable, forced to white. For each item position, getItemOffsets uses
 * spanCountOf, isLastRow and isLastColumn to choose right and bottom gaps of the divider's
 * intrinsic size. onDraw paints a horizontal strip under every attached child and a vertical strip
 * to its right, into those gaps. The row and column tests handle GridLayoutManager and both
 * orientations of StaggeredGridLayoutManager; any other layout manager gets both gaps.
 */
package refactor.business.schoolClass.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class DividerGridItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * When set, this static hook lets PatchProxy.proxy answer a call first, and a supported result
     * is returned in place of the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The single attribute looked up from the context's theme; index 0 of the styled attributes
     * refers to it.
     */
    private static final int[] ATTRS = new int[]{
            android.R.attr.listDivider
    };

    private Drawable divider;

    public DividerGridItemDecoration(Context context) {
        final TypedArray styledAttributes = context.obtainStyledAttributes(ATTRS);
        divider = styledAttributes.getDrawable(0);
        // PorterDuff ADD sums the filter colour into each channel. With full white every channel
        // saturates, so the divider draws white whatever its themed colour.
        divider.setColorFilter(0xFFFFFFFF, PorterDuff.Mode.ADD);
        // The TypedArray goes back to the pool here, so it is read only before this line.
        styledAttributes.recycle();
    }

    private int spanCountOf(RecyclerView parent) {
        if (changeQuickRedirect != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{parent}, this, changeQuickRedirect, false, 44357, new Class[]{RecyclerView.class}, Integer.TYPE);
            if (proxyResult.isSupported) {
                return (int) proxyResult.result;
            }
        }
        // Stays -1 for layout managers that are neither kind of grid, and the row and column tests
        // then never match.
        int spanCount = -1;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            spanCount = ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
        }
        return spanCount;
    }

    public void drawHorizontalDividers(Canvas c, RecyclerView parent) {
        if (changeQuickRedirect != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{c, parent}, this, changeQuickRedirect, false, 44358, new Class[]{Canvas.class, RecyclerView.class}, Void.TYPE);
            if (proxyResult.isSupported) {
                return;
            }
        }
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            // Positions come from the child's edges plus its margins, so the strip lines up with
            // the laid-out item rather than with its content.
            final RecyclerView.LayoutParams parms = (RecyclerView.LayoutParams)
                    child.getLayoutParams();
            final int left = child.getLeft() - parms.leftMargin;
            // Extending the strip right by the divider's width lets it also cover the square where
            // it meets the same child's vertical divider.
            final int right = child.getRight() + parms.rightMargin + divider.getIntrinsicWidth();
            // The strip sits in the bottom gap reserved by getItemOffsets and is one intrinsic
            // height tall.
            final int top = child.getBottom() + parms.bottomMargin;
            final int bottom = top + divider.getIntrinsicHeight();
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }

    public void drawVerticalDividers(Canvas c, RecyclerView parent) {
        if (changeQuickRedirect != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{c, parent}, this, changeQuickRedirect, false, 44359, new Class[]{Canvas.class, RecyclerView.class}, Void.TYPE);
            if (proxyResult.isSupported) {
                return;
            }
        }
        // Only attached children are drawn; items scrolled off screen need no dividers.
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)
                    child.getLayoutParams();
            final int top = child.getTop() - params.topMargin;
            final int bottom = child.getBottom() + params.bottomMargin;
            // The strip starts at the child's right margin edge, fills the right gap and spans the
            // child's full height including margins.
            final int left = child.getRight() + params.rightMargin;
            final int right = left + divider.getIntrinsicWidth();
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }

    private boolean isLastRow(RecyclerView parent, int pos, int spanCount, int childCount) {
        if (changeQuickRedirect != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{parent, pos, spanCount, childCount}, this, changeQuickRedirect, false, 44361, new Class[]{RecyclerView.class, int.class, int.class, int.class}, Boolean.TYPE);
            if (proxyResult.isSupported) {
                return (boolean) proxyResult.result;
            }
        }
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();

        if (layoutManager instanceof GridLayoutManager) {
            // Moves childCount back to the first position of the trailing row; positions at or past
            // it are in that row. E.g. 10 items in 3 spans: 10 - 1 = 9, so only position 9 counts.
            childCount = childCount - ((childCount - 1) % spanCount + 1);
            if (pos >= childCount)
                return true;
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            int orientation = ((StaggeredGridLayoutManager) layoutManager).getOrientation();
            if (orientation == StaggeredGridLayoutManager.VERTICAL) {
                // In a vertical staggered grid, 10 items in 3 spans give 10 - 1 = 9, so position 9
                // is treated as the last row.
                childCount = childCount - childCount % spanCount;
                if (pos >= childCount)
                    return true;
            } else {
                // In a horizontal staggered grid, rows run across the spans, so the last span
                // index ends a row: with 3 spans, positions 2, 5 and 8 match.
                if ((pos + 1) % spanCount == 0)
                    return true;
            }
        }
        return false;
    }

    private boolean isLastColumn(RecyclerView parent, int pos, int spanCount, int childCount) {
        if (changeQuickRedirect != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{parent, pos, spanCount, childCount}, this, changeQuickRedirect, false, 44360, new Class[]{RecyclerView.class, int.class, int.class, int.class}, Boolean.TYPE);
            if (proxyResult.isSupported) {
                return (boolean) proxyResult.result;
            }
        }
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();

        if (layoutManager instanceof GridLayoutManager) {
            // With 3 spans, positions 2, 5 and 8 close a row and are in the last column.
            return (pos + 1) % spanCount == 0;
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            int orientation = ((StaggeredGridLayoutManager) layoutManager).getOrientation();
            if (orientation == StaggeredGridLayoutManager.VERTICAL) {
                return (pos + 1) % spanCount == 0;
            } else {
                // Here columns run along the scroll axis, so the trailing column starts at the
                // count minus the remainder: 7 items in 3 spans give 6, so only position 6
                // matches.
                childCount = childCount - childCount % spanCount;
                return pos >= childCount;
            }
        }
        return false;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (changeQuickRedirect != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{c, parent, state}, this, changeQuickRedirect, false, 44356, new Class[]{Canvas.class, RecyclerView.class, RecyclerView.State.class}, Void.TYPE);
            if (proxyResult.isSupported) {
                return;
            }
        }
        // Both passes draw for every visible child, whatever offsets getItemOffsets chose.
        drawHorizontalDividers(c, parent);
        drawVerticalDividers(c, parent);
    }

    @Override
    public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
        if (changeQuickRedirect != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{outRect, itemPosition, parent}, this, changeQuickRedirect, false, 44362, new Class[]{Rect.class, int.class, RecyclerView.class}, Void.TYPE);
            if (proxyResult.isSupported) {
                return;
            }
        }
        int spanCount = spanCountOf(parent);
        // childCount here is the adapter's total item count, not the number of attached children
        // used by the draw methods.
        int childCount = parent.getAdapter().getItemCount();
        // The last-row test wins over the last-column test, so an item that is both keeps a right
        // gap and loses only the bottom one. For example, with 3 spans and 10 items, position 9
        // gets only a right gap, position 5 only a bottom gap, and position 4 both.
        if (isLastRow(parent, itemPosition, spanCount, childCount))// 如果是最后一行，则不需要绘制底部
        {
            outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
        } else if (isLastColumn(parent, itemPosition, spanCount, childCount))// 如果是最后一列，则不需要绘制右边
        {
            outRect.set(0, 0, 0, divider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, divider.getIntrinsicWidth(), divider.getIntrinsicHeight());
        }

    }
}
