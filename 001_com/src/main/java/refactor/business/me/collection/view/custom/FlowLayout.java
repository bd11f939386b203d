/*
 * Arranges child views left to right and wraps them onto a new row when the next child, with its
 * side margins, would pass the width inside the padding. onMeasure measures each child and sums
 * row heights and the widest row to size the group unless a dimension is EXACTLY. onLayout then
 * applies the same wrapping rule to the measured sizes, fills lines and lineHeights, and places
 * each child, so it relies on onMeasure having run first. Children must carry MarginLayoutParams,
 * which generateLayoutParams supplies for inflated children.
 */
package refactor.business.me.collection.view.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public class FlowLayout extends ViewGroup {
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Rows of children built by onLayout, one list per row in child order, cleared and refilled on
   * each layout call.
   */
  private List<List<View>> lines = new ArrayList<>();
  /**
   * Height of the row at the same index in lines: its tallest child plus that child's top and
   * bottom margins.
   */
  private List<Integer> lineHeights = new ArrayList<>();

  public FlowLayout(Context context) {
    this(context, null);
  }

  public FlowLayout(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  public LayoutParams generateLayoutParams(AttributeSet attrs) {
    // Each method first offers the call to PatchProxy.proxy, and when that reports isSupported its
    // result replaces the whole body.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{attrs}, this, changeQuickRedirect, false, 40439, new Class[]{AttributeSet.class}, LayoutParams.class);
    if (result.isSupported) {
      return (LayoutParams) result.result;
    }
    // MarginLayoutParams keeps inflated children's margins, and both onMeasure and onLayout cast
    // to this type to read them.
    return new MarginLayoutParams(getContext(), attrs);
  }

  @Override
  public void onLayout(boolean changed, int l, int t, int r, int b) {
    if (PatchProxy.proxy(new Object[]{new Byte(changed ? (byte) 1 : (byte) 0), new Integer(l), new Integer(t), new Integer(r), new Integer(b)}, this, changeQuickRedirect, false, 40438, new Class[]{boolean.class, int.class, int.class, int.class, int.class}, Void.TYPE).isSupported) {
      return;
    }
    // Clearing first keeps rows from an earlier layout call from being placed again.
    lines.clear();
    lineHeights.clear();
    int width = getWidth();

    int lineWidth = 0;
    int lineHeight = 0;
    List<View> lineViews = new ArrayList<>();
    int cCount = getChildCount();
    for (int i = 0; i < cCount; i++) {
      View child = getChildAt(i);
      MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
      int childWidth = child.getMeasuredWidth();
      int childHeight = child.getMeasuredHeight();
      // Wraps when the row so far plus this child and its side margins would pass the inner width;
      // e.g. inner width 300, row 250, child 40 with margins 10 each gives 310, so the child
      // starts a new row.
      if (lineWidth + childWidth + lp.leftMargin + lp.rightMargin > width - getPaddingLeft() -
              getPaddingRight()) {
        // 换行
        lineHeights.add(lineHeight);
        System.out.println("lineVIews:"+lineViews.size());
        lines.add(lineViews);
        lineWidth = 0;

        // The new row's height starts from the wrapping child's height with margins, and the max
        // below then leaves it unchanged.
        lineHeight = childHeight + lp.bottomMargin + lp.topMargin;
        lineViews = new ArrayList<>();
      }
      lineWidth += childWidth + lp.leftMargin + lp.rightMargin;
      lineHeight = Math.max(lineHeight, childHeight + lp.bottomMargin + lp.topMargin);
      lineViews.add(child);
    }
    // 处理最后一行
    lineHeights.add(lineHeight);
    lines.add(lineViews);

    int left = getPaddingLeft();
    int top = getPaddingTop();

    int lineNum = lines.size();
    for (int i = 0; i < lineNum; i++) {
      //每一行
      lineViews = lines.get(i);
      lineHeight = lineHeights.get(i);

      for (int j = 0; j < lineViews.size(); j++) {
        View child = lineViews.get(j);
        // GONE children keep their place in the row list but are not laid out and do not move the
        // x position.
        if (child.getVisibility() == View.GONE) {
          continue;
        }
        MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();

        // The child's box starts after its left and top margins and adds only the measured size,
        // so margins stay outside the box.
        int lc = left + lp.leftMargin;
        int tc = top + lp.topMargin;
        int rc = lc + child.getMeasuredWidth();
        int bc = tc + child.getMeasuredHeight();

        child.layout(lc, tc, rc, bc);

        left += child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
      }
      // next
      left = getPaddingLeft();
      // Rows stack by their recorded heights, and x goes back to the left padding for the next
      // row.
      top += lineHeight;
    }
  }

  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    if (PatchProxy.proxy(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, changeQuickRedirect, false, 40437, new Class[]{int.class, int.class}, Void.TYPE).isSupported) {
      return;
    }
    int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
    int usedWidth = 0;
    int usedHeight = 0;
    int lineWidth = 0;
    int lineHeight = 0;

    int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
    int modeHeight = MeasureSpec.getMode(heightMeasureSpec);
    int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);

    int cCount = getChildCount();
    for (int i = 0; i < cCount; i++) {
      View child = getChildAt(i);
      // measureChild gives each child the parent specs less padding; margins are not taken from
      // the spec but added to the sizes below.
      measureChild(child, widthMeasureSpec, heightMeasureSpec);
      MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();

      int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
      int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;


      if (lineWidth + childWidth > sizeWidth - getPaddingLeft() - getPaddingRight()) {
        //换行
        usedWidth = Math.max(lineWidth, usedWidth);
        usedHeight += lineHeight;

        lineWidth = childWidth;
        lineHeight = childHeight;
      } else {
        //不换行
        lineWidth += childWidth;
        lineHeight = Math.max(lineHeight, childHeight);
      }

      // The last row is never closed by a wrap, so its width and height are folded in here; with
      // zero children this never runs and both totals stay 0.
      if (i == cCount - 1) {
        usedWidth = Math.max(lineWidth, usedWidth);
        usedHeight += lineHeight;
      }
    }

    // EXACTLY takes the given size, and any other mode uses content plus padding; e.g. rows 120
    // and 80 wide with heights 40 and 30 and padding 8 on each side give 136 by 86.
    setMeasuredDimension(
            modeWidth == MeasureSpec.EXACTLY ? sizeWidth : usedWidth + getPaddingRight() +
                    getPaddingLeft()
            , modeHeight == MeasureSpec.EXACTLY ? sizeHeight : usedHeight + getPaddingBottom() +
                    getPaddingTop());
  }
}
