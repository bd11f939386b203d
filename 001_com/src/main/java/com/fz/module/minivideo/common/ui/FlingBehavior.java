/*
 * Changes how an AppBarLayout inside a CoordinatorLayout reacts to nested flings from its
 * scrolling sibling. onNestedPreScroll goes through handleNestedPreScroll, which lets the base
 * behavior move the bar and then records in scrollDown whether the last pre-scroll had a positive
 * dy. onNestedFling goes through handleFling, which uses that flag to set the sign of the fling
 * velocity and, for a RecyclerView target, the consumed flag before calling the base
 * onNestedFling. The flag only means something once a pre-scroll has arrived; before that it is
 * false.
 */
package com.fz.module.minivideo.common.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class FlingBehavior extends AppBarLayout.Behavior {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Written only by handleNestedPreScroll: true after a pre-scroll with positive dy, false after
     * zero or negative dy and before any pre-scroll.
     */
    private boolean scrollDown;

    public FlingBehavior() {
    }

    /**
     * This Context and AttributeSet constructor is the one used when the behavior is named in a
     * layout XML; the empty one serves creation in code.
     */
    public FlingBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean handleFling(CoordinatorLayout coordinatorLayout, AppBarLayout appBarLayout, View target, float velocityX, float velocityY, boolean consumed) {
        boolean z;
        Object[] objArr = {coordinatorLayout, appBarLayout, target, new Float(velocityX), new Float(velocityY), new Byte(consumed ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        Class[] clsArr = new Class[6];
        clsArr[0] = CoordinatorLayout.class;
        clsArr[1] = AppBarLayout.class;
        clsArr[2] = View.class;
        clsArr[3] = Float.TYPE;
        clsArr[4] = Float.TYPE;
        clsArr[5] = Boolean.TYPE;
        PatchProxyResult result = PatchProxy.proxy(objArr, this, changeQuickRedirect2, false, 12774, clsArr, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // Forces the sign of velocityY to follow the last drag: positive when scrollDown is true,
        // negative otherwise, and zero stays zero. Example: 3000 after a pre-scroll with dy -12
        // becomes -3000, and -3000 after dy 8 becomes 3000.
        if ((velocityY > 0.0f && !this.scrollDown) || (velocityY < 0.0f && this.scrollDown)) {
            velocityY = -velocityY;
        }
        // Only a RecyclerView target with negative velocity after the sign change gets a
        // recomputed consumed flag; every other case passes the caller's value through.
        if (!(target instanceof RecyclerView) || velocityY >= 0.0f) {
            z = consumed;
        } else {
            View firstChild = ((RecyclerView) target).getChildAt(0);
            // consumed becomes true whenever the first child's top is not 0, e.g. a top of -40,
            // and false when it is exactly 0; with no child views the caller's flag is kept.
            z = firstChild != null ? firstChild.getTop() != 0 : consumed;
        }
        // Calls the superclass method directly, because calling this class's onNestedFling here
        // would lead back into handleFling.
        return super.onNestedFling(coordinatorLayout, appBarLayout, target, velocityX, velocityY, z);
    }

    @Override
    public boolean onNestedFling(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, float velocityX, float velocityY, boolean consumed) {
        Object[] objArr = {coordinatorLayout, child, target, new Float(velocityX), new Float(velocityY), new Byte(consumed ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        Class[] clsArr = new Class[6];
        clsArr[0] = CoordinatorLayout.class;
        clsArr[1] = View.class;
        clsArr[2] = View.class;
        clsArr[3] = Float.TYPE;
        clsArr[4] = Float.TYPE;
        clsArr[5] = Boolean.TYPE;
        PatchProxyResult result = PatchProxy.proxy(objArr, this, changeQuickRedirect2, false, 12776, clsArr, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        return handleFling(coordinatorLayout, child, target, velocityX, velocityY, consumed);
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dx, int dy, int[] consumed) {
        Object[] objArr = {coordinatorLayout, child, target, new Integer(dx), new Integer(dy), consumed};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        Class[] clsArr = new Class[6];
        clsArr[0] = CoordinatorLayout.class;
        clsArr[1] = View.class;
        clsArr[2] = View.class;
        clsArr[3] = Integer.TYPE;
        clsArr[4] = Integer.TYPE;
        clsArr[5] = int[].class;
        if (PatchProxy.proxy(objArr, this, changeQuickRedirect2, false, 12777, clsArr, Void.TYPE).isSupported) {
            return;
        }
        handleNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed);
    }

    public void handleNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout appBarLayout, View target, int dx, int dy, int[] consumed) {
        Object[] objArr = {coordinatorLayout, appBarLayout, target, new Integer(dx), new Integer(dy), consumed};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        Class[] clsArr = new Class[6];
        clsArr[0] = CoordinatorLayout.class;
        clsArr[1] = AppBarLayout.class;
        clsArr[2] = View.class;
        clsArr[3] = Integer.TYPE;
        clsArr[4] = Integer.TYPE;
        clsArr[5] = int[].class;
        if (PatchProxy.proxy(objArr, this, changeQuickRedirect2, false, 12775, clsArr, Void.TYPE).isSupported) {
            return;
        }
        // The base behavior moves the bar with the original dy first; scrollDown is updated
        // afterwards and is read by the next fling.
        super.onNestedPreScroll(coordinatorLayout, appBarLayout, target, dx, dy, consumed);
        this.scrollDown = dy > 0;
    }
}
