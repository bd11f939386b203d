/*
 * ViewPager subclass that lets a vertical swipe turn the pages of the horizontal pager beneath it.
 * Each touch has its axes rescaled and swapped before the base pager sees it, so dragging up reads
 * as dragging left and moves to the next page. The transformer then cancels each page's horizontal
 * offset and shifts it vertically by the same fraction, so pages appear stacked top to bottom.
 */
package com.fz.module.secondstudy.common.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager that pages up and down: pages are laid out vertically by the transformer and the
 * touch coordinates are swapped, so a vertical swipe drives the horizontal pager. Sliding can be
 * switched off.
 */
public class VerticalViewPager extends ViewPager {

    /**
     * When false, both touch hooks return false, so the pager neither intercepts nor handles
     * drags.
     */
    private boolean canSlide = true;

    public VerticalViewPager(Context context) {
        this(context, null);
    }

    public VerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The transformer is set here so every page is offset from the first layout.
        setPageTransformer(true, new VerticalPageTransformer());
        // The pager's edge effects would be horizontal, which has no meaning for a vertical swipe.
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    public void setCanSlide(boolean canSlide) {
        this.canSlide = canSlide;
    }

    /**
     * Changes the event in place and also returns it. For a 1080x1920 view, (0, 1920) becomes
     * (1080, 0), and a second call restores (0, 1920).
     */
    private MotionEvent swapXY(MotionEvent ev) {
        float width = getWidth();
        float height = getHeight();
        ev.setLocation((ev.getY() / height) * width, (ev.getX() / width) * height);
        return ev;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!canSlide) {
            return false;
        }
        boolean intercepted = super.onInterceptTouchEvent(swapXY(ev));
        // Swaps the coordinates back, so children that still get this event see its real position.
        swapXY(ev);
        return intercepted;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!canSlide) {
            return false;
        }
        return super.onTouchEvent(swapXY(ev));
    }

    private static class VerticalPageTransformer implements PageTransformer {
        @Override
        public void transformPage(@NonNull View page, float position) {
            // Pages more than one position away are hidden.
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
