/*
 * Spaces the cells of a grid or staggered-grid RecyclerView and paints a divider in the gaps.
 * getItemOffsets reserves room to the right of and below each item, using the divider's intrinsic
 * width and height. It leaves out the bottom gap for the last row and the right gap for the last
 * column. onDraw then paints the divider into those gaps for every attached child. Both steps read
 * the same divider, which starts as the theme's list divider and can be swapped by setDrawable or
 * setDividerSize.
 */
package refactor.common.baseUi.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import refactor.common.utils.FZScreenUtils;

public class FZGridDecoration extends RecyclerView.ItemDecoration {
    /**
     * Theme attribute read in the constructor to get the platform's default list divider drawable.
     */
    private static final int[] attrs = new int[]{android.R.attr.listDivider};
    private Drawable divider;
    private Context context;

    public FZGridDecoration(Context context) {
        this.context = context;
        final TypedArray a = context.obtainStyledAttributes(attrs);

        divider = a.getDrawable(0);
        a.recycle();
    }

    private boolean isLastRow(RecyclerView parent, int pos, int spanCount, int childCount) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            // Finds where the last row starts; positions at or past it are in the last row, whether
            // it is partly or fully filled. With 10 items and 3 spans the limit is 9, so only
            // position 9 counts.
            childCount = childCount - ((childCount - 1) % spanCount + 1);
            if (pos >= childCount)
                return true;//如果是最后一行，则不需要绘制底部
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            int orientation = ((StaggeredGridLayoutManager) layoutManager).getOrientation();
            if (orientation == StaggeredGridLayoutManager.VERTICAL) {
                // Vertical staggered grids count only whole rows: with 10 items and 3 spans the
                // limit is 9 and position 9 is in the last row, while with 9 items the limit is
                // also 9 and no position qualifies.
                childCount = childCount - childCount % spanCount;

                if (pos >= childCount)
                    return true;//如果是最后一行，则不需要绘制底部
            } else
                if ((pos + 1) % spanCount == 0)
                    return true;
        }
        return false;
    }

    /**
     * Replaces the divider with a fully transparent shape sized dp by dp, so items get even gaps
     * in both directions but nothing visible is painted in them.
     */
    public void setDividerSize(int dp) {
        ShapeDrawable shapeDrawable = new ShapeDrawable();
        shapeDrawable.setIntrinsicHeight(FZScreenUtils.dp2px(context, dp));
        shapeDrawable.setIntrinsicWidth(FZScreenUtils.dp2px(context, dp));
        shapeDrawable.setAlpha(0);
        divider = shapeDrawable;
    }

    /**
     * Paints a strip under each child as tall as the divider, widened to the right by the divider
     * width so it also fills the corner where it meets the strip from drawVertical.
     */
    public void drawHorizontal(Canvas c, RecyclerView parent) {
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);

            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            final int left = child.getLeft() - params.leftMargin;
            final int right = child.getRight() + params.rightMargin + divider.getIntrinsicWidth();
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + divider.getIntrinsicHeight();
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }

    /**
     * Paints a strip to the right of each child, as wide as the divider and spanning the child's
     * height including margins.
     */
    public void drawVertical(Canvas c, RecyclerView parent) {
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);

            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int top = child.getTop() - params.topMargin;
            final int bottom = child.getBottom() + params.bottomMargin;

            final int left = child.getRight() + params.rightMargin;
            final int right = left + divider.getIntrinsicWidth();

            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
        int spanCount = getSpanCount(parent);
        int childCount = parent.getAdapter().getItemCount();
        // The last-row test runs first, so an item that is both in the last row and in the last
        // column still gets a right offset.
        if (isLastRow(parent, itemPosition, spanCount, childCount))//如果是最后一行，则不需要绘制底部
        {
            outRect.set(0, 0, divider.getIntrinsicWidth(), 0);

        } else if (isRightEdge(parent, itemPosition, spanCount, childCount))//如果是最后一列，则不需要绘制右边
        {
            outRect.set(0, 0, 0, divider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, divider.getIntrinsicWidth(), divider.getIntrinsicHeight());
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        drawHorizontal(c, parent);
        drawVertical(c, parent);
    }

    public void setDrawable(Drawable drawable) {
        this.divider = drawable;
    }

    /**
     * Returns -1 for any other layout manager; isLastRow and isRightEdge then return false, so
     * every item gets both offsets.
     */
    private int getSpanCount(RecyclerView parent) {
        // 列数
        int spanCount = -1;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {

            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            spanCount = ((StaggeredGridLayoutManager) layoutManager)
                    .getSpanCount();
        }
        return spanCount;
    }

    private boolean isRightEdge(RecyclerView parent, int pos, int spanCount, int childCount) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            if ((pos + 1) % spanCount == 0)//如果是最后一列，则不需要绘制右边
            {
                return true;
            }
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            int orientation = ((StaggeredGridLayoutManager) layoutManager).getOrientation();
            if (orientation == StaggeredGridLayoutManager.VERTICAL) {
                if ((pos + 1) % spanCount == 0)//如果是最后一列，则不需要绘制右边
                {
                    return true;
                }
            } else {
                // In a horizontal staggered grid the spans are rows, so the last column is found
                // the same way isLastRow finds the last row of a vertical one.
                childCount = childCount - childCount % spanCount;
                if (pos >= childCount)//如果是最后一列，则不需要绘制右边
                    return true;
            }
        }
        return false;
    }

}
