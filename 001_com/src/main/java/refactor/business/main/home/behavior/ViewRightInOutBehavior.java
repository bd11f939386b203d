/*
 * Slides a View out to the right when vertical nested scrolling inside a CoordinatorLayout
 * consumes positive distance. onStartNestedScroll accepts vertical scrolls. onNestedScroll starts
 * the hide unless one is already running, which isAnimating tracks through the animation's
 * listener. Negative distance is ignored, and no method here moves the view back.
 */
package refactor.business.main.home.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorListener;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * ************************************************
 * 上下滑动
 * 向上隐藏view 向右隐藏view
 * ***********************************************
 */

public class ViewRightInOutBehavior extends CoordinatorLayout.Behavior<View> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final Interpolator interpolator = new FastOutSlowInInterpolator();
    /**
     * True between the hide animation's start and its end or cancel.
     */
    private boolean isAnimating = false;

    public ViewRightInOutBehavior() {
    }

    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout coordinatorLayout,
                                       @NonNull View child,
                                       @NonNull View directTargetChild,
                                       @NonNull View target,
                                       int nestedScrollAxes, int type) {

        Object[] objArr = {coordinatorLayout, child, directTargetChild, target, new Integer(nestedScrollAxes), new Integer(type)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        Class cls = Integer.TYPE;
        PatchProxyResult proxy = PatchProxy.proxy(objArr, this, redirect, false, 36634, new Class[]{CoordinatorLayout.class, View.class, View.class, View.class, cls, cls}, Boolean.TYPE);
        // 2 is ViewCompat.SCROLL_AXIS_VERTICAL, so vertical scrolls are accepted and other axes
        // defer to the base class.
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : nestedScrollAxes == 2 || super.onStartNestedScroll(coordinatorLayout, child, directTargetChild, target, nestedScrollAxes, type);
    }

    @Override
    public void onNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type, @NonNull int[] consumed) {
        Object[] objArr = {coordinatorLayout, child, target, new Integer(dxConsumed), new Integer(dyConsumed), new Integer(dxUnconsumed), new Integer(dyUnconsumed), new Integer(type), consumed};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        Class cls = Integer.TYPE;
        if (!PatchProxy.proxy(objArr, this, redirect, false, 36635, new Class[]{CoordinatorLayout.class, View.class, View.class, cls, cls, cls, cls, cls, int[].class}, Void.TYPE).isSupported) {
            // Only dyConsumed is read; the other distances and the consumed array go to super
            // unchanged.
            super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type, consumed);
            // There is no else branch, so scrolling the other way leaves the view where it is.
            if (dyConsumed > 0 && !this.isAnimating) {
                animateHide(child);
            }
        }
    }

    private void animateHide(View view) {
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 36636, new Class[]{View.class}, Void.TYPE).isSupported) {
            // The horizontal offset adds the view's bottom margin to its width. For example, a
            // width of 48 px and a 16 px bottom margin give translationX 64.
            ViewCompat.animate(view).translationX((float) (view.getWidth() + getBottomMargin(view))).setInterpolator(interpolator).withLayer().setListener(new ViewPropertyAnimatorListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public void onAnimationStart(View view) {
                    // Marks the hide as running, so repeated scroll events do not restart it.
                    if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 36639, new Class[]{View.class}, Void.TYPE).isSupported) {
                        ViewRightInOutBehavior.this.isAnimating = true;
                    }
                }

                public void onAnimationEnd(View view) {
                    // End and cancel both clear the flag, so a later positive scroll can start a
                    // new hide.
                    if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 36641, new Class[]{View.class}, Void.TYPE).isSupported) {
                        ViewRightInOutBehavior.this.isAnimating = false;
                    }
                }

                public void onAnimationCancel(View view) {
                    if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 36640, new Class[]{View.class}, Void.TYPE).isSupported) {
                        ViewRightInOutBehavior.this.isAnimating = false;
                    }
                }
            }).start();
        }
    }

    /**
     * The Context and AttributeSet constructor lets the behavior be declared from layout
     * attributes.
     */
    public ViewRightInOutBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * It reads the bottom margin even though animateHide adds it to a horizontal offset, and gives
     * 0 when the params carry no margins.
     */
    private int getBottomMargin(@NonNull View v) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 36638, new Class[]{View.class}, Integer.TYPE);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        ViewGroup.LayoutParams params = v.getLayoutParams();
        if (!(params instanceof ViewGroup.MarginLayoutParams)) {
            return 0;
        }
        return ((ViewGroup.MarginLayoutParams) params).bottomMargin;
    }
}
