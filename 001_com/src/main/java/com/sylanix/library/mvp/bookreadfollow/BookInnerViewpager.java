/*
 * A ViewPager that also reports pinch gestures and per-move swipe offsets, and can be switched off
 * as a whole. dispatchTouchEvent counts pointers after the normal dispatch. When two are down, it
 * sends the change in finger distance to the scale listener once per gesture. Interception and
 * touch handling step aside for two-finger moves and can refuse swipes in either direction by bit
 * flags. A saved page transformer is dropped for non-smooth page jumps and put back the next time
 * scrolling goes idle.
 */
package com.sylanix.library.mvp.bookreadfollow;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import com.sylanix.lib_common.utils.Logger2;

public class BookInnerViewpager extends ViewPager {

    public interface OnGestureScaleListener {
        void onScale(double scale);
    }

    public static interface OnTouchScrollListener {
        public void onScroll(int position, float scrollX, float scrollY);
    }

    /**
     * Pointers currently down, as counted in dispatchTouchEvent; a count of 2 switches move
     * handling to pinch mode.
     */
    private int pointerCount = 0;
    private double startSpan = 0;
    private double currentSpan = 0;
    /**
     * Set after the first onScale of a gesture and cleared on ACTION_DOWN, so each gesture reports
     * at most one scale.
     */
    private boolean scaleTriggered;
    private float downX;
    private float downScrollX;
    private OnGestureScaleListener scaleListener;
    private OnTouchScrollListener touchScrollListener;//viewpager滚动触摸

    private boolean enabled = true;
    /**
     * Last non-null transformer given to setPageTransformer; kept while hasTransformer is false so
     * it can be applied again.
     */
    public BookInnerViewpager.PageTransformer transformer;
    /**
     * Bit flags checked on one-finger moves: 0x10 refuses a swipe with the finger moving left, 1
     * refuses one moving right.
     */
    private int scrollDirections;
    public boolean hasTransformer = false;

    public BookInnerViewpager(Context context) {
        this(context, null);
    }

    public BookInnerViewpager(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPageListener();
    }

    private void initPageListener() {
        this.addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                // Once scrolling stops, a transformer cleared by a non-smooth setCurrentItem is
                // applied again; hasTransformer keeps it from being set when it is already on.
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    if (transformer != null) {
                        if(!hasTransformer) {
                            // re-apply the saved transformer once scrolling has stopped
                            setPageTransformer(false, transformer);
                        }

                    }
                }
            }
        });
    }

    /**
     * Straight-line distance between the first two pointers, e.g. (0,0) and (30,40) give 50; any
     * pointer count other than two gives 0.
     */
    private double calcPointerDistance(MotionEvent event) {
        if (event.getPointerCount() == 2) {
            float x = event.getX(0) - event.getX(1);
            float y = event.getY(0) - event.getY(1);
            return Math.sqrt(x * x + y * y);
        }
        return 0;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (!enabled) return false;

        // The pager handles the event first and the counters change afterwards, so a new pointer
        // count takes effect in interception and onTouchEvent from the next event on.
        boolean consumed = super.dispatchTouchEvent(ev);
        switch (ev.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_POINTER_DOWN:
                startSpan = calcPointerDistance(ev);
                pointerCount++;
                break;
            case MotionEvent.ACTION_DOWN:
                scaleTriggered = false;
                pointerCount = 1;
                downX = ev.getX();
                downScrollX = getScrollX();
                break;
            case MotionEvent.ACTION_MOVE:
                if (pointerCount == 2) {
                    // Two-finger moves are reported as consumed whatever the pager returned.
                    consumed = true;
                    Logger2.logWarn("dispatch , two");
                    currentSpan = calcPointerDistance(ev);
                    // The raw pixel change in span, not a ratio: a start span of 50 growing to 80
                    // calls onScale(30), and pinching in gives a negative value; a zero change
                    // waits for a later move.
                    double diff = currentSpan - startSpan;
                    if (scaleListener != null && !scaleTriggered) {
                        if (diff != 0) {
                            Logger2.logWarn("dispatch , two call");
                            scaleListener.onScale(diff);
                            scaleTriggered = true;
                        }
                    }
                }
                break;

            case MotionEvent.ACTION_POINTER_UP:
                pointerCount--;
                break;
        }
        return consumed;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        if (!enabled) return false;

        if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            // Two-finger moves skip the direction checks and get the normal ViewPager decision.
            if (pointerCount == 2) return super.onInterceptTouchEvent(ev);

            Logger2.logDebug(scrollDirections + "ScrollVP");
            if (scrollDirections > 0) {
                float diff = ev.getX() - downX;
                // Returning false keeps a refused swipe from being intercepted, leaving the move
                // to the children.
                if (diff < 0) {
                    Logger2.logDebug("ScrollVP onTouchEvent right");
                    if ((scrollDirections & 0x10) > 0) return false;
                } else {
                    Logger2.logDebug("ScrollVP onTouchEvent left");
                    if ((scrollDirections & 1) > 0) return false;
                }
            }
        }


        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        Logger2.logDebug(ev.getAction() + "two");
        if (!enabled) return false;

        if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            // Returning false during a pinch keeps the pager from scrolling with two fingers.
            if (pointerCount == 2) return false;
            if (touchScrollListener != null) {
                // Reports finger travel and pager scroll travel since ACTION_DOWN, both in pixels.
                touchScrollListener.onScroll(getCurrentItem(), ev.getX() - downX, getScrollX() - downScrollX);
            }

            Logger2.logDebug(scrollDirections + "ScrollVP");
            if (scrollDirections > 0) {
                float diff = ev.getX() - downX;
                if (diff < 0) {
                    Logger2.logDebug("ScrollVP onTouchEvent right");
                    // Returning true consumes the refused move without passing it to ViewPager, so
                    // the page does not follow the finger.
                    if ((scrollDirections & 0x10) > 0) return true;
                } else {
                    Logger2.logDebug("ScrollVP onTouchEvent left");
                    if ((scrollDirections & 1) > 0) return true;
                }
            }
        }

        return super.onTouchEvent(ev);
    }

    public void setOnTouchScrollListener(OnTouchScrollListener listener) {
        this.touchScrollListener = listener;
    }
    public void setGestureScaleListener(OnGestureScaleListener listener) {
        this.scaleListener = listener;
    }

    /**
     * When off, all three touch methods return false, so neither the pager nor its children get
     * touches.
     */
    public void setEnable(boolean enable) {
        this.enabled = enable;
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {

        // A jump without smooth scroll runs without the transformer, which stays saved until
        // scrolling next goes idle.
        if(!smoothScroll) {
            setPageTransformer(false, null);
        }

        super.setCurrentItem(item, smoothScroll);
    }

    @Override
    public void setPageTransformer(boolean reverseDrawingOrder, BookInnerViewpager.PageTransformer transformer) {
        // A null transformer clears hasTransformer but leaves the saved one in place.
        if(transformer != null) {
            this.transformer = transformer;
            hasTransformer = true;
        }
        else {
            hasTransformer = false;
        }

        super.setPageTransformer(reverseDrawingOrder, transformer);
    }
}
