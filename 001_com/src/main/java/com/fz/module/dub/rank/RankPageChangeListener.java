/*
 * Reacts to tab changes on the ranking screen: each newly selected page is looked up in the same
 * category list that built the tabs, reported as a browse event, and the period picker is closed.
 */
package com.fz.module.dub.rank;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class RankPageChangeListener implements ViewPager.OnPageChangeListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    final RankShowActivity activity;
    /**
     * Raw list indexed by page position; it must be in the pager's fragment order, so position i
     * maps to category i.
     */
    final List categories;

    RankPageChangeListener(RankShowActivity activity1, List categories1) {
        activity = activity1;
        categories = categories1;

    }

    public void onPageSelected(int i) {
        if (PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 5583, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The cast is needed because the list is raw.
        RankCategory category = (RankCategory) categories.get(i);
        //埋点 - 作品排行-分类排行 作品排行首页浏览量
        activity.trackBrowseRank(category.getTitle());
        // Switching pages hides the period picker.
        activity.binding.cvTime.setVisibility(View.GONE);
    }

    /**
     * Scroll progress and scroll state are not used.
     */
    public void onPageScrolled(int i, float v, int i1) {

    }

    public void onPageScrollStateChanged(int i) {

    }
}
