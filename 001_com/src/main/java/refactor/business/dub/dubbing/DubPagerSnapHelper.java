/*
 * Makes a RecyclerView page so that one item lines up at the start edge after a drag or fling.
 * findSnapView picks the child whose center is closest to the center of the vertical space.
 * calculateDistanceToFinalSnap then returns, per axis, how far that child's decorated start lies
 * from the edge. On a fling, findTargetSnapPosition picks the nearest child at or past the edge in
 * the fling direction, or steps one position from the other candidate. Helpers are cached and
 * rebuilt when the layout manager changes.
 */
package refactor.business.dub.dubbing;

import android.graphics.PointF;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * {@link SnapHelper} for paged scrolling; the snap target is resolved along the vertical axis.
 */
public class DubPagerSnapHelper extends SnapHelper {
    public static ChangeQuickRedirect changeQuickRedirect;
    // Orientation helpers are lazily created per LayoutManager.
    private OrientationHelper verticalHelper;
    private OrientationHelper horizontalHelper;


    /**
     * Returns the decorated start offset, so snapping scrolls by exactly that amount; a child
     * starting at 120 needs a scroll of 120 to reach 0.
     */
    private int getSnapDistance(RecyclerView.LayoutManager layoutManager, View targetView, OrientationHelper helper) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{layoutManager, targetView, helper}, this, changeQuickRedirect, false, 31081, new Class[]{RecyclerView.LayoutManager.class, View.class, OrientationHelper.class}, Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return helper.getDecoratedStart(targetView);
    }

    @Override
    public int[] calculateDistanceToFinalSnap(
            @NonNull RecyclerView.LayoutManager layoutManager, @NonNull View targetView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{layoutManager, targetView}, this, changeQuickRedirect, false, 31078, new Class[]{RecyclerView.LayoutManager.class, View.class}, int[].class);
        if (result.isSupported) {
            return (int[]) result.result;
        }
        // Index 0 is the x scroll and index 1 is the y scroll; an axis the layout manager cannot
        // scroll stays 0.
        int[] out = new int[2];
        if (layoutManager.canScrollHorizontally()) {
            out[0] = getSnapDistance(layoutManager, targetView, getHorizontalHelper(layoutManager));
        } else {
            out[0] = 0;
        }

        if (layoutManager.canScrollVertically()) {
            out[1] = getSnapDistance(layoutManager, targetView, getVerticalHelper(layoutManager));
        } else {
            out[1] = 0;
        }
        return out;
    }

    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{layoutManager}, this, changeQuickRedirect, false, 31079, new Class[]{RecyclerView.LayoutManager.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        // With no attached children there is nothing to snap to, so null tells SnapHelper to skip
        // snapping.
        int childCount = layoutManager.getChildCount();
        if (childCount == 0) {
            return null;
        }

        View closestChild = null;
        OrientationHelper helper = getVerticalHelper(layoutManager);
        // The center used here is the middle of the helper's space and is compared with each
        // child's center.
        final int center = helper.getStartAfterPadding() + helper.getTotalSpace() / 2;
        // Starting at MAX_VALUE means the first child is always taken; the strict comparison keeps
        // the earlier child on a tie.
        int absClosest = Integer.MAX_VALUE;

        for (int i = 0; i < childCount; i++) {
            final View child = layoutManager.getChildAt(i);
            // The child center is its decorated start plus half its decorated size.
            int childCenter =
                    helper.getDecoratedStart(child) + helper.getDecoratedMeasurement(child) / 2;
            // For example, with a space from 0 to 1000 the center is 500, and a child starting at
            // 300 with height 400 has center 500, so its distance is 0.
            int absDistance = Math.abs(childCenter - center);

            /** if child center is closer than previous closest, set it as closest  **/
            if (absDistance < absClosest) {
                absClosest = absDistance;
                closestChild = child;
            }
        }
        return closestChild;
    }

    private OrientationHelper getHorizontalHelper(
            @NonNull RecyclerView.LayoutManager layoutManager) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{layoutManager}, this, changeQuickRedirect, false, 31083, new Class[]{RecyclerView.LayoutManager.class}, OrientationHelper.class);
        if (result.isSupported) {
            return (OrientationHelper) result.result;
        }
        // A helper is bound to one layout manager, so it is rebuilt when a different manager is
        // passed in.
        if (horizontalHelper == null || horizontalHelper.getLayoutManager() != layoutManager) {
            horizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager);
        }
        return horizontalHelper;
    }

    private OrientationHelper getVerticalHelper(@NonNull RecyclerView.LayoutManager layoutManager) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{layoutManager}, this, changeQuickRedirect, false, 31082, new Class[]{RecyclerView.LayoutManager.class}, OrientationHelper.class);
        if (result.isSupported) {
            return (OrientationHelper) result.result;
        }
        if (verticalHelper == null || verticalHelper.getLayoutManager() != layoutManager) {
            verticalHelper = OrientationHelper.createVerticalHelper(layoutManager);
        }
        return verticalHelper;
    }


    @Override
    public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{layoutManager, new Integer(velocityX), new Integer(velocityY)}, this, changeQuickRedirect, false, 31080, new Class[]{RecyclerView.LayoutManager.class, Integer.TYPE, Integer.TYPE}, Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }

        final int itemCount = layoutManager.getItemCount();
        // An empty adapter has no target, so NO_POSITION is returned.
        if (itemCount == 0) {
            return RecyclerView.NO_POSITION;
        }

        OrientationHelper orientationHelper = getVerticalHelper(layoutManager);

        int distanceToStart;

        View distanceToStartView = null;
        View distanceToEndView = null;

        // The start candidate is the child with the largest start that is zero or less, and the
        // end candidate is the child with the smallest start that is zero or more; a child
        // starting exactly at 0 can be both. With children at -300, 200 and 700, these are the
        // children at -300 and 200.
        int distanceToStartMin = Integer.MIN_VALUE;
        int distanceToEndMin = Integer.MAX_VALUE;

        int childCount = layoutManager.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = layoutManager.getChildAt(i);
            // RecyclerView can return null views if it happens to have views scrapped
            // during a scroll.
            if (child == null) {
                continue;
            }
            distanceToStart = getSnapDistance(layoutManager, child, orientationHelper);
            if (distanceToStart <= 0 && distanceToStart > distanceToStartMin) {
                distanceToStartMin = distanceToStart;
                distanceToStartView = child;
            }
            if (distanceToStart >= 0 && distanceToStart < distanceToEndMin) {
                distanceToEndMin = distanceToStart;
                distanceToEndView = child;
            }
        }

        // Resolve the layout direction
        final boolean scrollingForward = isForwardFling(layoutManager, velocityX, velocityY);
        // A forward fling goes to the first child at or after the edge, and a backward fling goes
        // to the child at or before it.
        if (scrollingForward && distanceToEndView != null) {
            return layoutManager.getPosition(distanceToEndView);
        } else if (!scrollingForward && distanceToStartView != null) {
            return layoutManager.getPosition(distanceToStartView);
        }

        // if scrolling forward use view closest to end and vice versa
        final View visibleView = scrollingForward ? distanceToStartView : distanceToEndView;
        if (visibleView == null) {
            return RecyclerView.NO_POSITION;
        }

        int position = layoutManager.getPosition(visibleView);
        // Without reverse layout, forward gives +1 and backward gives -1; reverse layout swaps
        // these.
        int direction = isReverseLayout(layoutManager)
                == scrollingForward ? -1 : 1;

        int targetPos = position + direction;
        // Stepping past either end of the adapter gives no target.
        if (targetPos >= itemCount || targetPos < 0) {
            return RecyclerView.NO_POSITION;
        }
        return targetPos;
    }

    private boolean isForwardFling(@NonNull RecyclerView.LayoutManager layoutManager,
                                   int velocityX, int velocityY) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{layoutManager, new Integer(velocityX), new Integer(velocityY)}, this, changeQuickRedirect, false, 31085, new Class[]{RecyclerView.LayoutManager.class, Integer.TYPE, Integer.TYPE}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // A layout manager that can scroll horizontally is judged only by velocityX; zero velocity
        // counts as backward.
        if (layoutManager.canScrollHorizontally()) {
            return velocityX > 0;
        } else {
            return velocityY > 0;
        }
    }

    private boolean isReverseLayout(@NonNull RecyclerView.LayoutManager layoutManager) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{layoutManager}, this, changeQuickRedirect, false, 31084, new Class[]{RecyclerView.LayoutManager.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        final int itemCount = layoutManager.getItemCount();
        // The layout counts as reversed when the scroll vector toward the last item has a negative
        // component; a manager without ScrollVectorProvider, or one that returns a null vector,
        // counts as not reversed.
        if (layoutManager instanceof RecyclerView.SmoothScroller.ScrollVectorProvider) {
            PointF vectorForEnd = ((RecyclerView.SmoothScroller.ScrollVectorProvider) layoutManager)
                    .computeScrollVectorForPosition(itemCount - 1);
            if (vectorForEnd != null) {
                return vectorForEnd.x < 0 || vectorForEnd.y < 0;
            }
        }
        return false;
    }
}
