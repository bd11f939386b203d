/*
 * Resizes the text edit container of a DrawText horizontally as the finger drags. A start drag
 * moves the left edge and keeps the right edge fixed; an end drag moves only the right edge.
 * drawText, editFragment, the drag flags and the listener are package fields set from outside.
 * Width never drops below drawText.index, and the right edge never passes
 * editFragment.mTimeLineWidth.
 */
package com.fz.ugc.edit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.AbsoluteLayout;

import com.fz.ugc.edit.text.DrawText;

public class TimeSelect extends AbsoluteLayout {
    
    
    FZSmallVideoEditFragment editFragment;
    DrawText drawText;
    
    float lastX;
    boolean draggingStart;
    boolean draggingEnd;

    public TimeSelect(Context context) {
        super(context);
    }

    public TimeSelect(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TimeSelect(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public TimeSelect(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    TimeSelect.OnTimeSlide timeSlideListener;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no DrawText attached, the view declines the gesture and gets no further events of
        // it.
        if (drawText == null) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                float y = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float currentX;
                float currentY;
                if (draggingStart) {
                    LayoutParams lp = (LayoutParams) drawText.editContainer.getLayoutParams();
                    currentX = event.getX();
                    currentY = event.getY();
                    // Rounds the delta by adding 0.5 before the int cast, which truncates toward
                    // zero: 2.6 gives 3, and -2.3 gives -1.
                    int curr = (int) ((currentX - lastX) + .5f);
                    // Moving x by curr while shrinking width by curr keeps the right edge fixed: x
                    // 40 and width 200 with curr 10 become 50 and 190, so the right edge stays at
                    // 240.
                    int x = lp.x + curr;

                    int width = drawText.editContainer.getMeasuredWidth();

                    // A move past the left edge or below the minimum width is skipped. lastX still
                    // advances, so that delta is dropped rather than deferred.
                    if (x >= 0 && width - curr >= drawText.index) {
                        lp.x = x;
                        lp.width = width;
                        lp.width = width - curr;
                        drawText.editContainer.setLayoutParams(lp);
                        if (timeSlideListener != null) {
                            timeSlideListener.onStartSlide();
                        }
                    }
                    lastX = currentX;
                } else if (draggingEnd) {
                    LayoutParams lp = (LayoutParams) drawText.editContainer.getLayoutParams();
                    currentX = event.getX();
                    currentY = event.getY();
                    int curr = (int) ((currentX - lastX) + .5f);
                    // The new width is the current measured width plus the rounded delta.
                    int width = drawText.editContainer.getMeasuredWidth() + curr;
                    // With mTimeLineWidth 1000 and lp.x 700, a new width of 310 would end at 1010
                    // and is rejected.
                    if (width >= drawText.index && lp.x + width <= editFragment.mTimeLineWidth) {
                        lp.width = width;
                        drawText.editContainer.setLayoutParams(lp);
                        if (timeSlideListener != null) {
                            timeSlideListener.onEndSlide();
                        }
                    }
                    lastX = currentX;
                }
                break;
            case MotionEvent.ACTION_UP:
                draggingStart = false;
                draggingEnd = false;
                break;
        }
        // Every event asks the parent not to intercept, so a scrolling parent never takes over.
        getParent().requestDisallowInterceptTouchEvent(true);
        return true;
    }

    public interface OnTimeSlide {
        void onStartSlide();

        void onEndSlide();
    }

}
