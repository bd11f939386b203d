/*
 * RecyclerView that decides on each move event whether its parent may intercept the gesture. The
 * decision uses the slope of the drag from the touch-down point: steep, mostly vertical drags are
 * released to the parent, and flatter ones are kept.
 */
package refactor.common.baseUi;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

/**
 * <p/>
 * Description: 主要是拦截recyclerview 的滑动事件
 */

public class FZInterceptRecyclerview extends RecyclerView {

    /**
     * Holds the last |dy/dx| from the down point. It starts at 1, which keeps the gesture, and
     * keeps its previous value on a move that has not left the down point.
     */
    float mScrollRatio = 1f;

    public FZInterceptRecyclerview(Context context) {
        super(context);
    }

    public FZInterceptRecyclerview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FZInterceptRecyclerview(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private float mDownX;
    private float mDownY;
    private float mLastX;
    private float mLastY;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                this.getParent().requestDisallowInterceptTouchEvent(true);
                break;

            case MotionEvent.ACTION_MOVE:
                mLastX = ev.getX();
                mLastY = ev.getY();
                if (mLastX != mDownX || mLastY != mDownY) {
                    // Nudging a zero difference to 1 px avoids a division by zero. For example,
                    // dx=0 and dy=20 give a ratio of 20.
                    if (mLastX == mDownX) mLastX += 1f;
                    if (mDownY == mLastY) mLastY += 1f;
                    mScrollRatio = Math.abs((mLastY - mDownY) / (mLastX - mDownX));
                }
                // Down at (0,0) and a move to (10,30) give a ratio of 3, so the parent may
                // intercept. A move to (30,10) gives 0.33, so the list keeps the gesture. A ratio
                // of exactly 1 stays with the list.
                if (mScrollRatio > 1) {   //移动的斜率大于一时，允许父布局拦截
                    this.getParent().requestDisallowInterceptTouchEvent(false);
                } else {
                    this.getParent().requestDisallowInterceptTouchEvent(true);
                }

                break;
            case MotionEvent.ACTION_UP:
                this.getParent().requestDisallowInterceptTouchEvent(true);
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

}
