/*
 * Horizontal scroll view that reports its scroll x and turns two-finger pinches into stepped scale
 * changes. Multi-pointer events go only to a ScaleGestureDetector, so the content does not scroll
 * during a pinch. Single-pointer events are ignored until a reset posted 100 ms after a pinch
 * clears the multiTouch flag, which keeps leftover fingers from scrolling.
 */
package com.fz.ugc.edit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.HorizontalScrollView;

public class SliderHorizontalScrollView extends HorizontalScrollView {

    /**
     * True from a multi-pointer event until a delayed reset clears it.
     */
    private boolean multiTouch;
    private OnScrollListener scrollListener;
    private OnNextScaleListener scaleListener;
    /**
     * Scale factor at the last reported step, reset to 1 when each pinch begins.
     */
    private float lastScaleFactor;
    private ScaleGestureDetector scaleDetector;

    public SliderHorizontalScrollView(Context context) {
        super(context);
        initScaleDetector(context);
    }

    public SliderHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initScaleDetector(context);
    }

    public SliderHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initScaleDetector(context);
    }

    public SliderHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initScaleDetector(context);
    }

    private void initScaleDetector(Context context) {
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.OnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                if (scaleListener != null) {
                    // onScale always returns false, so the detector keeps accumulating and the
                    // factor stays relative to the gesture start. Only steps of at least 0.095 are
                    // reported: from 1, a factor of 1.05 is ignored, while 1.12 reports +0.12 and
                    // becomes the new base.
                    float scaleGap = detector.getScaleFactor() - lastScaleFactor;
                    if (Math.abs(scaleGap) < .095F) {
                        return false;
                    }
                    lastScaleFactor = detector.getScaleFactor();
                    scaleListener.onScaleChanged(scaleGap);
                }
                return false;
            }

            @Override
            public boolean onScaleBegin(ScaleGestureDetector detector) {
                // Returning true accepts the pinch so onScale calls follow.
                lastScaleFactor = 1;
                return true;
            }

            @Override
            public void onScaleEnd(ScaleGestureDetector detector) {
            }
        });
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null) {
            // getScrollX() equals the new l passed to this method.
            scrollListener.onScrolled(getScrollX());
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        int pointerCount = e.getPointerCount();
        if (pointerCount > 1) {
            multiTouch = true;
            // super is not called, so the content does not scroll during a pinch.
            return scaleDetector.onTouchEvent(e);
        } else {
            // Every single-pointer event posts its own reset. The first one clears the flag 100 ms
            // later, and events before then are dropped.
            this.postDelayed(new Runnable() {
                @Override
                public void run() {
                    multiTouch = false;
                }
            }, 100);
            if (multiTouch) {
                return false;
            }
        }
        return super.onTouchEvent(e);
    }

    public void setOnScaleListener(OnNextScaleListener listener) {
        this.scaleListener = listener;
    }

    public void setOnScrollListener(OnScrollListener listener) {
        this.scrollListener = listener;
    }

    public interface OnScrollListener {
        void onScrolled(int x);
    }

    public interface OnNextScaleListener {
        void onScaleChanged(float scale);
    }
}
