/*
 * Keeps the down point and a swiping flag across the events of one gesture and turns them into
 * listener calls in a fixed order: one onSwipeStart, then onTouchMove for each later move, then
 * onTouchRelease on up or cancel. A down always resets the state, so each gesture starts fresh.
 * With no listener set, nothing is tracked and events pass straight to the FrameLayout.
 */
package com.fz.module.lightlesson.exercise.flashCard.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Root layout of a card: reports when a drag passes the touch slop (the swipe starts), further
 * moves and the release, without consuming the touch itself.
 */
public class SwipeTouchLayout extends FrameLayout {
    private SwipeTouchListener swipeTouchListener;
    private float downX;
    private float downY;
    /**
     * True from the move that crossed the slop until the next up, cancel or down; it keeps
     * onSwipeStart to a single call per gesture.
     */
    private boolean swiping;

    public SwipeTouchLayout(Context context) {
        super(context);
    }

    public SwipeTouchLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwipeTouchLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setSwipeTouchListener(SwipeTouchListener swipeTouchListener) {
        this.swipeTouchListener = swipeTouchListener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (swipeTouchListener != null) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = ev.getX();
                    downY = ev.getY();
                    swiping = false;
                    break;
                case MotionEvent.ACTION_MOVE:
                    // The slop is in pixels for this display; with a slop of 8, a move of 8 px on
                    // either x or y from the down point starts the swipe.
                    int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                    // The move that crosses the slop reports only onSwipeStart and not
                    // onTouchMove; only the moves after it reach the else branch.
                    if (!swiping && (Math.abs(ev.getX() - downX) >= slop || Math.abs(ev.getY() - downY) >= slop)) {
                        swiping = true;
                        swipeTouchListener.onSwipeStart(this, ev);
                    } else if (swiping) {
                        swipeTouchListener.onTouchMove(ev);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // A tap or short drag that never crossed the slop ends with no release
                    // callback.
                    if (swiping) {
                        swipeTouchListener.onTouchRelease(ev);
                    }
                    swiping = false;
                    break;
                default:
                    break;
            }
        }
        // The listener has already seen the event by this point; children and the normal dispatch
        // still decide who handles it.
        return super.dispatchTouchEvent(ev);
    }

    public interface SwipeTouchListener {
        void onSwipeStart(android.view.View v, MotionEvent event);

        void onTouchMove(MotionEvent event);

        void onTouchRelease(MotionEvent event);
    }
}
