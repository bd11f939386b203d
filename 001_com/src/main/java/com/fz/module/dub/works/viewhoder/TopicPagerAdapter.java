/*
 * Adapts a list of TopicViewPagerItem views to a ViewPager, where each page object is the view
 * itself. instantiateItem adds the view at a position to the container and returns that same view,
 * and destroyItem removes it again. isViewFromObject matches by identity, which holds because one
 * object serves as both page key and page view. The list is held by reference, so callers must
 * call notifyDataSetChanged after they change it.
 */
package com.fz.module.dub.works.viewhoder;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class TopicPagerAdapter extends PagerAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    private List<TopicViewPagerItem> items;

    public TopicPagerAdapter(List<TopicViewPagerItem> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5913, new Class[0], Integer.TYPE);
        if (result.isSupported)
            return ((Integer) result.result).intValue();
        return items.size();
    }

    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{container, new Integer(position)}, this, changeQuickRedirect, false, 5914, new Class[]{ViewGroup.class, Integer.TYPE}, Object.class);
        if (result.isSupported)
            return result.result;
        // The item must not already have a parent, or addView throws IllegalStateException, so the
        // pager has to destroy a page before it creates it again.
        container.addView(items.get(position));
        return items.get(position);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        if (PatchProxy.proxy(new Object[]{container, new Integer(position), object}, this, changeQuickRedirect, false, 5915, new Class[]{ViewGroup.class, Integer.TYPE, Object.class}, Void.TYPE).isSupported) {
            return;
        }
        // Removes the view by position rather than by the object passed in. These are the same
        // view, because instantiateItem returned items.get(position).
        container.removeView(items.get(position));
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }
}
