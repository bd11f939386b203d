/*
 * A draggable image view that moves with the finger and reports a tap. A press records raw screen
 * coordinates, and each move shifts the view by the finger's delta through layout(), clamped
 * inside the rectangle held in the limit fields. A release with no net movement is passed to the
 * listener stored by setOnClickListener. The rectangle defaults to the screen size read in the
 * two-argument constructor. setLimitAuto can replace it with a ViewGroup's left, top, right and
 * bottom. Because onTouchEvent always returns true, the view consumes every gesture that reaches
 * it.
 */
package refactor.common.baseUi.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

public class FZTouchView extends androidx.appcompat.widget.AppCompatImageView {
    /**
     * Raw position of the previous event, so each move applies only the increment since that event
     * rather than since the press.
     */
    int lastX = 0;
    int lastY = 0;
    /**
     * Press position and, with downTime, the press moment; ACTION_UP compares against these to
     * decide whether the gesture was a tap.
     */
    int downX = 0;
    int downY = 0;
    int screenWidth;
    int screenHeight;
    /**
     * Bounds compared against getLeft/getTop/getRight/getBottom, so they are in the parent's
     * coordinates, the same space that layout() takes.
     */
    int limitLeft;
    int limitTop;
    int limitRight;
    int limitBottom;
    long downTime;

    private View.OnClickListener clickListener;

    public FZTouchView(Context context) {
        this(context, null);
    }


    public FZTouchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * This constructor (which the one-argument one calls) reads the screen size and sets the default
     * limits, so the three-argument one leaves every limit at 0 until setLimitAuto is called.
     */
    public FZTouchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        DisplayMetrics outMetrics = context.getResources().getDisplayMetrics();
        screenWidth = outMetrics.widthPixels;
        screenHeight = outMetrics.heightPixels;
        resetLimit();
    }

    /**
     * 重置限制
     */
    private void resetLimit(){
        setLimitAuto(null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                downTime = System.currentTimeMillis();
                lastX = (int) event.getRawX();
                lastY = (int) event.getRawY();
                downX = (int) event.getRawX();
                downY = (int) event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Example: last raw X 100, current 130, so dx is 30, and a view spanning left 10
                // to right 110 is laid out at 40 to 140 unless a limit clamps it.
                int dx = (int) event.getRawX() - lastX;
                int dy = (int) event.getRawY() - lastY;
                int l = getLeft() + dx;
                int b = getBottom() + dy;
                int r = getRight() + dx;
                int t = getTop() + dy;
                // 下面判断移动是否超出限制区域
                if (l < limitLeft) {
                    l = limitLeft;
                    r = l + getWidth();
                }
                if (t < limitTop) {
                    t = limitTop;
                    b = t + getHeight();
                }
                if (r > limitRight) {
                    r = limitRight;
                    l = r - getWidth();
                }
                if (b > limitBottom) {
                    b = limitBottom;
                    t = b - getHeight();
                }
                layout(l, t, r, b);
                // Updated only after the layout, so the next move measures from this event and
                // deltas never accumulate twice.
                lastX = (int) event.getRawX();
                lastY = (int) event.getRawY();
                break;
            case MotionEvent.ACTION_UP:
                // Both the X and Y offsets must be zero. The press must also last under 500 ms.
                if ((int) event.getRawX() - downX == 0 && (int) event.getRawY() - downY == 0 && System.currentTimeMillis() - downTime < 500) {//单击判断
                    if (clickListener != null) {
                        clickListener.onClick(this);
                    }
                }
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * A null argument restores the full-screen rectangle (0, 0, screenWidth, screenHeight).
     * Otherwise the bounds are taken from the ViewGroup's own getLeft/getTop/getRight/getBottom,
     * which are in that group's parent's coordinates.
     */
    public void setLimitAuto(ViewGroup view){
        if(view == null){
            limitLeft = 0;
            limitTop = 0;
            limitRight = screenWidth;
            limitBottom = screenHeight;
        }else {
            limitLeft = view.getLeft();
            limitTop = view.getTop();
            limitRight = view.getRight();
            limitBottom = view.getBottom();
        }
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        this.clickListener = l;
    }
}
