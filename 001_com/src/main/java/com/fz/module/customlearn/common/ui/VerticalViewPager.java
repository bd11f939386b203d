package com.fz.module.customlearn.common.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager that pages up and down: pages are laid out vertically by the transformer and the
 * touch coordinates are swapped, so a vertical swipe drives the horizontal pager. A listener is
 * asked whether a drag in a direction may page.
 */
public class VerticalViewPager extends ViewPager {

    public enum DragDirection {
        UP, DOWN
    }

    public interface DragDirectionListener {
        /**
         * @return false to keep the pager from paging in this direction
         */
        boolean onDrag(DragDirection drag);
    }

    private DragDirectionListener dragDirectionListener;
    private float downY;

    public VerticalViewPager(Context context) {
        this(context, null);
    }

    public VerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setPageTransformer(true, new VerticalPageTransformer());
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    public void setDragDirectionListener(DragDirectionListener dragDirectionListener) {
        this.dragDirectionListener = dragDirectionListener;
    }

    public void moveToItem(int item, boolean smoothScroll) {
        setCurrentItem(item, smoothScroll);
    }

    private MotionEvent swapXY(MotionEvent ev) {
        float width = getWidth();
        float height = getHeight();
        ev.setLocation((ev.getY() / height) * width, (ev.getX() / width) * height);
        return ev;
    }

    /**
     * Remembers where a gesture starts and asks the listener once the finger moves.
     */
    private boolean isDragAllowed(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            return true;
        }
        if (ev.getAction() == MotionEvent.ACTION_MOVE && dragDirectionListener != null && ev.getY() != downY) {
            return dragDirectionListener.onDrag(ev.getY() < downY ? DragDirection.UP : DragDirection.DOWN);
        }
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!isDragAllowed(ev)) {
            return false;
        }
        boolean intercepted = super.onInterceptTouchEvent(swapXY(ev));
        swapXY(ev);
        return intercepted;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isDragAllowed(ev)) {
            return false;
        }
        return super.onTouchEvent(swapXY(ev));
    }

    private static class VerticalPageTransformer implements PageTransformer {
        @Override
        public void transformPage(@NonNull View page, float position) {
            if (position < -1 || position > 1) {
                page.setAlpha(0);
            } else {
                page.setAlpha(1);
                page.setTranslationX(page.getWidth() * -position);
                page.setTranslationY(page.getHeight() * position);
            }
        }
    }
}
