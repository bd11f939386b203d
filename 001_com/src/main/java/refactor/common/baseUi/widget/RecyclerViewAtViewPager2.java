/*
 * Shares scroll gestures with its parent. At the start of a touch it forbids the parent from
 * intercepting. On each move it lets the parent take over only when the list cannot scroll further
 * in the dominant drag direction. On up or cancel it lifts the block. Every event still goes
 * through the normal RecyclerView dispatch afterward.
 */
package refactor.common.baseUi.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewAtViewPager2 extends RecyclerView {
    private int lastX;
    private int lastY;

    public RecyclerViewAtViewPager2(Context context) {
        super(context);
    }

    public RecyclerViewAtViewPager2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecyclerViewAtViewPager2(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                lastX = (int) event.getX();
                lastY = (int) event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                int dealtX = (int) event.getX();
                int dealtY = (int) event.getY();
                // lastX and lastY are not updated on move, so direction is judged from the press
                // point. Example: press at (100, 50) and move to (40, 60) is horizontal, and
                // canScrollHorizontally(60) checks whether the content can still move toward its
                // end.
                if (Math.abs(dealtX - lastX) > Math.abs(dealtY - lastY)) {
                    getParent().requestDisallowInterceptTouchEvent(this.canScrollHorizontally(  lastX - dealtX));
                } else {
                    getParent().requestDisallowInterceptTouchEvent(this.canScrollVertically(lastY - dealtY));
                }
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Cleared at the end of every gesture so the parent's interception is back to
                // normal for the next touch.
                getParent().requestDisallowInterceptTouchEvent(false);
                break;

            default:
                break;
        }
        return super.dispatchTouchEvent(event);
    }
}
