/*
 * An AppBarLayout behavior that remembers the direction of the latest nested pre-scroll and uses
 * it to shape the next nested fling. handleNestedPreScroll runs the default pre-scroll and then
 * records whether dy was positive. handleNestedFling reads that flag, so a pre-scroll must come
 * before a fling for the flag to be current; the flag starts as false.
 */
package com.fz.module.home.common.ui;

import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

public final class RankFlingBehavior extends AppBarLayout.Behavior {
    private boolean scrollingDown;

    @Override
    public boolean onNestedFling(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, float velocityX, float velocityY, boolean consumed) {
        return handleNestedFling(coordinatorLayout, child, target, velocityX, velocityY, consumed);
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout appBarLayout, View target, int dx, int dy, int[] consumed) {
        handleNestedPreScroll(coordinatorLayout, appBarLayout, target, dx, dy, consumed);
    }

    public RankFlingBehavior() {
    }

    public RankFlingBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean handleNestedFling(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, float velocityX, float velocityY, boolean consumed) {
        // && binds tighter than ||, so the sign flips whenever it disagrees with the last
        // pre-scroll. For example, with scrollingDown false, a velocityY of 800 becomes -800.
        if (velocityY > 0 && !scrollingDown || velocityY < 0 && scrollingDown) {
            velocityY = velocityY * -1;
        }
        if (target instanceof RecyclerView && velocityY < 0) {
            final RecyclerView recyclerView = (RecyclerView) target;
            final View firstChild = recyclerView.getChildAt(0);
            if (firstChild != null) {
                // For a downward fling, the list is reported as having consumed it whenever its
                // first visible child's top is not 0. With no children, the incoming consumed
                // value is kept.
                consumed = firstChild.getTop() != 0;
            }
        }

        return super.onNestedFling(coordinatorLayout, child, target, velocityX, velocityY, consumed);
    }

    public void handleNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dx, int dy, int[] consumed) {
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed);
        scrollingDown = dy > 0;
    }
}
