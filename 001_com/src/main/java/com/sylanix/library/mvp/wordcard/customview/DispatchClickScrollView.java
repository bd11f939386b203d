/*
 * A NestedScrollView that, on each finger-down and finger-up, asks its ancestors not to intercept
 * the touch stream before handing the event to normal dispatch, and that claims it can always
 * scroll vertically.
 */
package com.sylanix.library.mvp.wordcard.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.widget.NestedScrollView;

public class DispatchClickScrollView extends NestedScrollView {
    public DispatchClickScrollView(Context context) {
        this(context, null);
    }

    public DispatchClickScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                super.requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_UP:
                super.requestDisallowInterceptTouchEvent(true);
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean canScrollVertically(int direction) {
        // Returns true for both directions even at either edge, so any code that asks before
        // scrolling always sees room to scroll.
        return true;
    }
}
