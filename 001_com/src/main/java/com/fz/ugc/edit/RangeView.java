/*
 * Draws a trim frame between two horizontal pixel positions, with a white handle and grey grip at
 * each end, and moves either handle as the finger drags it. Each move adds the finger's x delta to
 * the dragged handle, then clamps it to the view edges and the minimum gap, then to the limits.
 * Every clamp and every move is reported through OnRangeListener. setRange places handles without
 * clamping or callbacks. Both limits start at 0, so setLimits is needed before drags can move a
 * handle.
 */
package com.fz.ugc.edit;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;

import com.fz.lib.utils.FZUtils;

public class RangeView extends View {

    /**
     * White 5dp outline drawn around the selected span.
     */
    private Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Fills the handle bars.
     */
    private Paint handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Draws the narrow grey grip line centred in each handle.
     */
    private Paint bottomPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Handle positions as x pixels in this view's coordinates; left should stay at or below right.
     */
    private float leftValue, rightValue;
    /**
     * minRange is the smallest allowed gap between the handles; minLimit and maxLimit bound both
     * handles.
     */
    private float minRange, minLimit, maxLimit;
    private float handleHalfWidth, handleHeight, lineWidth;
    /**
     * Pointer x at the previous event, so moves are applied as deltas rather than absolute
     * positions.
     */
    private float lastX;
    private boolean draggingLeft, draggingRight;
    private OnRangeListener listener;
    private boolean touchEnabled = true;

    public RangeView(Context context) {
        super(context);
        init();
    }

    public RangeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RangeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public RangeView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * Handles are 16dp wide (8dp each side of the value), and grips are 2dp wide and 13dp tall.
     */
    private void init() {
        handleHalfWidth = FZUtils.dp2px(getContext(), 8);
        lineWidth = FZUtils.dp2px(getContext(), 2);
        handleHeight = FZUtils.dp2px(getContext(), 13);
        strokePaint.setStrokeWidth(FZUtils.dp2px(getContext(), 5));
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(Color.WHITE);
        handlePaint.setStyle(Paint.Style.FILL);
        handlePaint.setColor(Color.WHITE);
        bottomPaint.setStyle(Paint.Style.FILL);
        bottomPaint.setColor(Color.parseColor("#FF888888"));
    }

    public void setLimits(float min, float max) {
        minLimit = min;
        maxLimit = max;
    }


    public void setMaxRange(float max) {
    }

    /**
     * No clamping or listener callback happens here, unlike a drag.
     */
    public void setRange(float left, float right) {
        leftValue = left;
        rightValue = right;
        invalidate();
    }

    public float getLeftValue() {
        return leftValue;
    }

    public float getRightValue() {
        return rightValue;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Holds the full view height, so handles span top to bottom.
        final float centerY = getHeight();
        // Centres the grip vertically: height 60 and handleHeight 39 give (60 - 39) / 2 = 10.5,
        // truncated to 10.
        final int lineOffset = (int) ((centerY - handleHeight) * .5f);
        final int halfLine = (int) (lineWidth * .5f);

        // The stroke is centred on the rect edges, so half of it falls outside the selected span.
        canvas.drawRect(leftValue, 0, rightValue, getHeight(), strokePaint);
        canvas.drawRect(leftValue - handleHalfWidth, 0, leftValue + handleHalfWidth, centerY, handlePaint);
        canvas.drawRect(leftValue - halfLine, lineOffset, leftValue + halfLine, lineOffset + handleHeight, bottomPaint);
        canvas.drawRect(rightValue - handleHalfWidth, 0, rightValue + handleHalfWidth, centerY, handlePaint);
        canvas.drawRect(rightValue - halfLine, lineOffset, rightValue + halfLine, lineOffset + handleHeight, bottomPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // When disabled, the view falls back to default View handling and no handle moves.
        if (!touchEnabled) {
            return super.onTouchEvent(e);
        }
        boolean handled = false;
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = e.getX();
                // The hit zone is the handle's full width: leftValue 100 with half width 24
                // accepts 76 to 124. Left is tested first, so touches where the handles overlap go
                // to the left handle.
                if (lastX >= leftValue - handleHalfWidth && lastX <= leftValue + handleHalfWidth) {
                    draggingLeft = true;
                    handled = true;
                } else if (lastX >= rightValue - handleHalfWidth && lastX <= rightValue + handleHalfWidth) {
                    draggingRight = true;
                    handled = true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float currentX = e.getX();
                float deltaX = currentX - lastX;
                if (draggingLeft) {
                    // Limits are applied after the gap, so they win. With rightValue 300, minRange
                    // 50 and maxLimit 200, a drag to 280 is first cut to 250 (onMinRangeReached),
                    // then to 200 (onLimitReached).
                    leftValue += deltaX;
                    if (leftValue < 0) {
                        leftValue = 0;
                    } else if (leftValue > rightValue - minRange) {
                        leftValue = rightValue - minRange;
                        if (listener != null) {
                            listener.onMinRangeReached(minRange);
                        }
                    }
                    if (leftValue < minLimit) {
                        leftValue = minLimit;
                        if (listener != null) {
                            listener.onLimitReached(minLimit);
                        }
                    } else if (leftValue > maxLimit) {
                        leftValue = maxLimit;
                        if (listener != null) {
                            listener.onLimitReached(maxLimit);
                        }
                    }
                    // Called on every move while dragging, even when clamping left the value
                    // unchanged.
                    if (listener != null) {
                        listener.onRangeChanged(leftValue, rightValue);
                    }
                    handled = true;
                } else if (draggingRight) {
                    rightValue += deltaX;
                    // Mirrors the left handle: clamp to view width and minimum gap first, then to
                    // the limits.
                    if (rightValue > getWidth()) {
                        rightValue = getWidth();
                    } else if (rightValue < leftValue + minRange) {
                        rightValue = leftValue + minRange;
                        if (listener != null) {
                            listener.onMinRangeReached(minRange);
                        }
                    }
                    if (rightValue > maxLimit) {
                        rightValue = maxLimit;
                        if (listener != null) {
                            listener.onLimitReached(maxLimit);
                        }
                    } else if (rightValue < minLimit) {
                        rightValue = minLimit;
                        if (listener != null) {
                            listener.onLimitReached(minLimit);
                        }
                    }
                    if (listener != null) {
                        listener.onRangeChanged(leftValue, rightValue);
                    }
                    handled = true;
                }
                // Updated on every move, so deltas never build up across events.
                lastX = currentX;
                break;
            // A cancelled gesture ends the drag just like ACTION_UP.
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // handled stays false here, so up and cancel events return false.
                draggingLeft = draggingRight = false;
                break;
        }
        if (handled) {
            // Keeps a scrolling parent from taking over the drag. It applies only to events this
            // view handled.
            getParent().requestDisallowInterceptTouchEvent(true);
            invalidate();
        }
        // A down outside both handles returns false, so this view receives no later events of that
        // gesture.
        return handled;
    }

    public void setScrollView(HorizontalScrollView scrollView) {
    }

    public void setMinRange(float range){
        this.minRange = range;
    }

    public void setOnRangeListener(OnRangeListener listener) {
        this.listener = listener;
    }

    public void setTouchAble(final boolean state){
        this.touchEnabled = state;
    }

    /**
     * Callbacks run from onTouchEvent on the UI thread. The float passed to the limit and
     * minimum-gap callbacks is the value the handle was clamped to.
     */
    public interface OnRangeListener {
        void onRangeChanged(float left, float right);
        void onLimitReached(float l);
        void onMinRangeReached(float l);
    }
}
