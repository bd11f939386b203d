/*
 * A ViewPager meant to sit inside another touch-handling parent. On press and drag it asks the
 * parent not to intercept touch events, so swipes stay with this pager. It also reports a tap that
 * did not move to an OnSingleTouchListener. onTouchEvent stores the press point and the latest
 * point, and on release compares the two to decide whether to consume the event as a tap or hand
 * it to ViewPager's own handling.
 */
package com.prilavex.peiyin.group.message.panel;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class ChildViewPager extends ViewPager {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set on ACTION_DOWN and compared with movePoint on ACTION_UP. Both points are read only in
     * onTouchEvent.
     */
    PointF downPoint = new PointF();
    OnSingleTouchListener listener;
    PointF movePoint = new PointF();

    public ChildViewPager(Context context) {
        super(context);
    }

    public ChildViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void notifySingleTouch() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24461, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (this.listener != null) {
            this.listener.onSingleTouch();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 24459, new Class[]{MotionEvent.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Action 2 is MotionEvent.ACTION_MOVE. The disallow request keeps the parent from taking
        // the drag while the pager decides whether to intercept it.
        if (event.getAction() == 2) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 24460, new Class[]{MotionEvent.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        this.movePoint.x = event.getX();
        this.movePoint.y = event.getY();
        // Action 0 is MotionEvent.ACTION_DOWN and action 1 is ACTION_UP. The press point is saved
        // here so the later release can be compared with it.
        if (event.getAction() == 0) {
            this.downPoint.x = event.getX();
            this.downPoint.y = event.getY();
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        if (event.getAction() == 2) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        // a release at the exact point of the press counts as a single touch
        if (event.getAction() == 1 && this.downPoint.x == this.movePoint.x && this.downPoint.y == this.movePoint.y) {
            notifySingleTouch();
            // Returning true consumes the release, so ViewPager never sees the ACTION_UP of a tap.
            return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Only one listener is kept. A later call replaces it, and passing null stops tap reporting
     * because notifySingleTouch checks for null.
     */
    public void setOnSingleTouchListener(OnSingleTouchListener l) {
        this.listener = l;
    }

    public interface OnSingleTouchListener {
        void onSingleTouch();
    }
}
