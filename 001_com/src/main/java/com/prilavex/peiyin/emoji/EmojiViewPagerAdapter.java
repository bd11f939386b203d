/*
 * Pages through a fixed list of prebuilt views, one view per page. instantiateItem adds the view
 * at the position to the pager and returns that same view as the page key, destroyItem removes it
 * again, and isViewFromObject matches a page to its key by identity. The list is owned by the
 * caller and indexed directly by position, so its size bounds every position the pager may ask
 * for.
 */
package com.prilavex.peiyin.emoji;

import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class EmojiViewPagerAdapter extends PagerAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    private List<View> views;

    public EmojiViewPagerAdapter(List<View> lists) {
        views = lists;
    }

    @Override
    public int getCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24013, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        return views.size();
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        // Pages are keyed by their own views, so identity comparison is enough.
        return arg0 == (arg1);
    }

    @Override
    public int getItemPosition(Object object) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{object}, this, changeQuickRedirect, false, 24014, new Class[]{Object.class}, Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // PagerAdapter's default, POSITION_UNCHANGED, keeps existing pages in place across
        // notifyDataSetChanged.
        return super.getItemPosition(object);
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        if (PatchProxy.proxy(new Object[]{container, new Integer(position), object}, this, changeQuickRedirect, false, 24015, new Class[]{View.class, Integer.TYPE, Object.class}, Void.TYPE).isSupported) {
            return;
        }
        ((ViewPager) container).removeView(views.get(position));
    }

    @Override
    public Object instantiateItem(View container, int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{container, new Integer(position)}, this, changeQuickRedirect, false, 24016, new Class[]{View.class, Integer.TYPE}, Object.class);
        if (result.isSupported) {
            return result.result;
        }
        ((ViewPager) container).addView(views.get(position));
        // The returned view is the key that destroyItem and isViewFromObject receive later.
        return views.get(position);
    }

}
