/*
 * A GridView that measures itself to the full height of its content and drives item highlighting
 * through its own GestureDetector. Each constructor installs a detector that wraps a
 * GridViewGesture. onTouchEvent passes every event to both the stock GridView handling and that
 * detector. The listener marks the child under a show-press as pressed and selected, and clears
 * those flags when one scroll step moves more than 5 px or when a tap ends.
 */
package com.fz.module.home.common.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;

public class NoScrollGridView extends GridView {
    public NoScrollGridView(Context context, AttributeSet attrs) {

        super(context, attrs);
        setGestureDetector(new GestureDetector(context, new GridViewGesture()));
    }

    public NoScrollGridView(Context context) {
        super(context);

        setGestureDetector(new GestureDetector(context, new GridViewGesture()));
    }

    /**
     * This constructor installs the same gesture detector as the other constructors.
     */
    public NoScrollGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setGestureDetector(new GestureDetector(context, new GridViewGesture()));
    }

    /**
     * Every constructor sets this, and onTouchEvent dereferences it, so setGestureDetector must
     * not be given null.
     */
    private GestureDetector gestureDetector;

    public void setGestureDetector(GestureDetector gestureDetector) {
        this.gestureDetector = gestureDetector;
    }
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        // The result comes from the detector, not from GridView. Since onDown always returns true,
        // ACTION_DOWN reports true and the view keeps receiving the rest of the gesture.
        return gestureDetector.onTouchEvent(event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        return super.dispatchTouchEvent(event);
    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // measure with the largest possible height so every row is shown
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        // Integer.MAX_VALUE >> 2 is the largest size a MeasureSpec can hold, because its top two
        // bits store the mode. With AT_MOST the grid takes whatever height its rows need.
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

    public class GridViewGesture extends GestureDetector.SimpleOnGestureListener {
        private View pressedView;
        private boolean pressing = false;

        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
            // dx and dy are the distance since the previous scroll callback, not since the down
            // event, so the 5 px test applies per step. A 3 px step keeps the highlight; a 6 px
            // step clears it and returns false.
            if (e2.getAction() == MotionEvent.ACTION_MOVE && (Math.abs(dx) > 5 || Math.abs(dy) > 5)) {
                pressing = false;
                if (pressedView != null) {
                    pressedView.setPressed(false);
                    pressedView.setSelected(false);
                }
                return false;
            }
            return true;
        }

        @Override
        public void onLongPress(MotionEvent e) {
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            return false;
        }

        @Override
        public void onShowPress(MotionEvent e) {
            pressing = true;
            int x = (int) e.getX();
            int y = (int) e.getY();
            // pointToPosition returns INVALID_POSITION (-1) when no item is under the point.
            // getChildAt(-1) then gives null, and the null check skips the highlight.
            int position = pointToPosition(x, y);
            pressedView = getChildAt(position);
            if (pressedView != null) {
                pressedView.setPressed(true);
                pressedView.setSelected(true);
            }
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            if (pressedView != null) {
                pressedView.setPressed(false);
                pressedView.setSelected(false);
            }
            return true;
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            if (pressedView != null) {
                pressedView.setPressed(false);
                pressedView.setSelected(false);
            }
            if (pressing) {
                View view = pressedView;
            }
            return true;
        }
    }
}
