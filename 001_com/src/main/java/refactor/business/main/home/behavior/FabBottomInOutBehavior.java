/*
 * Slides a FloatingActionButton out of view and back as vertical nested scrolling happens inside a
 * CoordinatorLayout. onStartNestedScroll hands off to startsVerticalScroll, which accepts vertical
 * scrolls. onNestedScroll hands off to handleNestedScroll, which hides the button on positive
 * consumed vertical distance and shows it on negative distance. Hiding moves the button down by
 * its height plus its bottom margin, and showing returns it to zero translation. The isAnimating
 * flag keeps a hide from being restarted while one is running.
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

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * ************************************************
 * 上下滑动
 * 向上隐藏fab 向下显示fab
 * ***********************************************
 */

public class FabBottomInOutBehavior extends FloatingActionButton.Behavior {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * A single interpolator shared by every instance and by both the hide and the show animation.
     */
    private static final Interpolator interpolator = new FastOutSlowInInterpolator();
    /**
     * True while a hide animation runs; the hide listener sets and clears it, and animateShow also
     * clears it.
     */
    private boolean isAnimating = false;

    /**
     * No-argument constructor for attaching the behavior in code.
     */
    public FabBottomInOutBehavior() {
    }

    public boolean startsVerticalScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull FloatingActionButton floatingActionButton, @NonNull View directTargetChild, @NonNull View target, int nestedScrollAxes, int type) {
        Object[] objArr = {coordinatorLayout, floatingActionButton, directTargetChild, target, new Integer(nestedScrollAxes), new Integer(type)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        Class cls = Integer.TYPE;
        // The proxy receives the arguments boxed, with int parameters described as Integer.TYPE.
        PatchProxyResult proxy = PatchProxy.proxy(objArr, this, redirect, false, 36616, new Class[]{CoordinatorLayout.class, FloatingActionButton.class, View.class, View.class, cls, cls}, Boolean.TYPE);
        // 2 is ViewCompat.SCROLL_AXIS_VERTICAL, so vertical scrolls are always accepted; other
        // axes fall back to the base class decision.
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : nestedScrollAxes == 2 || super.onStartNestedScroll(coordinatorLayout, floatingActionButton, directTargetChild, target, nestedScrollAxes, type);
    }

    /**
     * Only dyConsumed drives the animation; the horizontal and unconsumed values are forwarded to
     * super and not read here.
     */
    public void handleNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull FloatingActionButton child, @NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        Object[] objArr = {coordinatorLayout, child, target, new Integer(dxConsumed), new Integer(dyConsumed), new Integer(dxUnconsumed), new Integer(dyUnconsumed), new Integer(type)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        Class cls = Integer.TYPE;
        if (!PatchProxy.proxy(objArr, this, redirect, false, 36617, new Class[]{CoordinatorLayout.class, FloatingActionButton.class, View.class, cls, cls, cls, cls, cls}, Void.TYPE).isSupported) {
            super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);
            // The guard stops each scroll event from restarting a hide that is already sliding
            // out. For example, three events with dyConsumed 10 start one hide.
            if (dyConsumed > 0 && !this.isAnimating) {
                animateHide(child);
            } else if (dyConsumed < 0) {
                animateShow(child);
            }
        }
    }


    /**
     * Entry point called by CoordinatorLayout; the decision itself lives in startsVerticalScroll.
     */
    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout coordinatorLayout,
                                       @NonNull FloatingActionButton child,
                                       @NonNull View directTargetChild,
                                       @NonNull View target,
                                       int nestedScrollAxes, int type) {
        Object[] objArr = {coordinatorLayout, child, directTargetChild, target, new Integer(nestedScrollAxes), new Integer(type)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        Class cls = Integer.TYPE;
        PatchProxyResult proxy = PatchProxy.proxy(objArr, this, redirect, false, 36622, new Class[]{CoordinatorLayout.class, View.class, View.class, View.class, cls, cls}, Boolean.TYPE);
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : startsVerticalScroll(coordinatorLayout, child, directTargetChild, target, nestedScrollAxes, type);
    }

    /**
     * Entry point for scroll distances; all handling lives in handleNestedScroll.
     */
    @Override
    public void onNestedScroll(@NonNull CoordinatorLayout coordinatorLayout,
                               @NonNull FloatingActionButton child,
                               @NonNull View target,
                               int dxConsumed, int dyConsumed,
                               int dxUnconsumed, int dyUnconsumed,
                               int type) {
        Object[] objArr = {coordinatorLayout, child, target, new Integer(dxConsumed), new Integer(dyConsumed), new Integer(dxUnconsumed), new Integer(dyUnconsumed), new Integer(type)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        Class cls = Integer.TYPE;
        if (PatchProxy.proxy(objArr, this, redirect, false, 36621, new Class[]{CoordinatorLayout.class, View.class, View.class, cls, cls, cls, cls, cls}, Void.TYPE).isSupported) {
            return;
        }
        handleNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);
    }

    private void animateHide(FloatingActionButton fab) {
        if (!PatchProxy.proxy(new Object[]{fab}, this, changeQuickRedirect, false, 36618, new Class[]{FloatingActionButton.class}, Void.TYPE).isSupported) {
            // The target is the height plus the bottom margin, so the button clears the bottom
            // edge. For example, a height of 56 px and a margin of 16 px give translationY 72.
            // withLayer draws the button on a hardware layer while it moves.
            ViewCompat.animate(fab).translationY((float) (fab.getHeight() + getBottomMargin(fab))).setInterpolator(interpolator).withLayer().setListener(new ViewPropertyAnimatorListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public void onAnimationStart(View view) {
                    // Marks the hide as running, so handleNestedScroll skips further hides.
                    if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 36623, new Class[]{View.class}, Void.TYPE).isSupported) {
                        FabBottomInOutBehavior.this.isAnimating = true;
                    }
                }

                public void onAnimationEnd(View view) {
                    // Both end and cancel clear the flag, so an interrupted hide does not block
                    // later hides.
                    if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 36625, new Class[]{View.class}, Void.TYPE).isSupported) {
                        FabBottomInOutBehavior.this.isAnimating = false;
                    }
                }

                public void onAnimationCancel(View view) {
                    if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 36624, new Class[]{View.class}, Void.TYPE).isSupported) {
                        FabBottomInOutBehavior.this.isAnimating = false;
                    }
                }
            }).start();
        }
    }


    /**
     * The Context and AttributeSet constructor lets the behavior be named in a layout's behavior
     * attribute.
     */
    public FabBottomInOutBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void animateShow(FloatingActionButton fab) {
        if (!PatchProxy.proxy(new Object[]{fab}, this, changeQuickRedirect, false, 36619, new Class[]{FloatingActionButton.class}, Void.TYPE).isSupported) {
            // The flag is cleared here because the listener is replaced with null below. The
            // hide's own end or cancel callback may therefore not be the one that resets it.
            this.isAnimating = false;
            ViewCompat.animate(fab).translationY(0.0f).setInterpolator(interpolator).withLayer().setListener((ViewPropertyAnimatorListener) null).start();
        }
    }

    private int getBottomMargin(@NonNull View v) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 36620, new Class[]{View.class}, Integer.TYPE);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        ViewGroup.LayoutParams params = v.getLayoutParams();
        // Without margin params it returns 0, so the hide distance becomes the height alone.
        if (!(params instanceof ViewGroup.MarginLayoutParams)) {
            return 0;
        }
        return ((ViewGroup.MarginLayoutParams) params).bottomMargin;
    }
}
