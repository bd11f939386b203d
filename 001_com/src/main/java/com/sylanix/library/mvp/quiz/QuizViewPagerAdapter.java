/*
 * Feeds a ViewPager from a growing list of ready-made page views, where each page's key object is
 * the view itself, attached to the container when instantiated and detached when destroyed.
 */
package com.sylanix.library.mvp.quiz;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 课件页数适配器
 * <p>
 */

public class QuizViewPagerAdapter extends PagerAdapter {

    private List<View> views;

    public QuizViewPagerAdapter() {
        this.views = new ArrayList<>();
    }

    /**
     * Appends to any pages already held rather than replacing them; a null list adds nothing but
     * still triggers a refresh.
     */
    public void addViews(List<View> views) {
        if (views != null)
            this.views.addAll(views);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return views == null ? 0 : views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity comparison works because instantiateItem returns the page view itself as its
        // key.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = views.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(views.get(position));
    }
}
