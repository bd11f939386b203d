/*
 * Makes the layout itself, not its children, handle every touch, because onInterceptTouchEvent
 * always returns true and so sends each gesture to this view's onTouchEvent. dispatchTouchEvent
 * and onTouchEvent each first call PatchProxy.proxy and return its result when it reports
 * isSupported; otherwise they fall back to RelativeLayout's own handling.
 */
package com.prilavex.peiyin.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class HandleTouchRelativeLayout extends RelativeLayout {
    /**
     * Static, so shared by all instances; each PatchProxy.proxy call in this class receives it
     * when deciding whether a replacement runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public HandleTouchRelativeLayout(Context context) {
        super(context);
    }

    public HandleTouchRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HandleTouchRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{ev}, this, changeQuickRedirect, false, 26938, new Class[]{MotionEvent.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        } else {
            return super.dispatchTouchEvent(ev);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Intercept every touch event so the children never receive it
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every event is intercepted, so the whole gesture arrives here; the value returned for
        // ACTION_DOWN decides whether the rest of that gesture reaches this layout.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 26939, new Class[]{MotionEvent.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        } else {
            return super.onTouchEvent(event);
        }
    }
}
