/*
 * ViewPager whose swiping can be switched on or off. Both touch handlers pass events to
 * ViewPager's own handling only while scrollEnabled is true, and otherwise block the swipe.
 * setCanScroll sets that flag at any time, and each handler reads it again for every event.
 */
package com.fz.module.syncpractice.common.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * <p>
 * 禁止滑动 ViewPager
 */

public class NoScrollViewPager extends ViewPager {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Starts false, so a new pager ignores swipes until setCanScroll(true) is called. Page changes
     * made in code through ViewPager's own methods are unaffected, since only touch handling is
     * overridden.
     */
    private boolean scrollEnabled;

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // A result from the patch proxy, when supported, replaces the check below.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{ev}, this, changeQuickRedirect, false, 14506, new Class[]{MotionEvent.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        // When swiping is off, returning false leaves every touch to the children, and the
        // pager does not move.
        if (scrollEnabled) {
            return super.onInterceptTouchEvent(ev);
        } else {
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{ev}, this, changeQuickRedirect, false, 14505, new Class[]{MotionEvent.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        // When swiping is off, returning true marks the event as consumed without passing it to
        // ViewPager, so no drag or fling can start.
        if (scrollEnabled) {
            return super.onTouchEvent(ev);
        } else {
            return true;
        }
    }

    public void setCanScroll(boolean canScroll) {
        this.scrollEnabled = canScroll;
    }
}
