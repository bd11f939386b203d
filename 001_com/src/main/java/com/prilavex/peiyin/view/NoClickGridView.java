/*
 * Shows a grid whose touch handling is switched off: dispatchTouchEvent returns false for every
 * event, so neither the grid nor its item views react to taps or scrolling, and each event goes
 * back up to the parent views.
 */
package com.prilavex.peiyin.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.GridView;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * GridView that ignores all touch input.
 */
public class NoClickGridView extends GridView {
    public static ChangeQuickRedirect changeQuickRedirect;

    public NoClickGridView(Context context) {
        super(context);
    }

    public NoClickGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoClickGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // never dispatch or consume touch events
        return false;
    }
}
