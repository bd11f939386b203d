/*
 * Pager adapter backed by two parallel lists, fragments and their titles, filled through
 * addFragment and emptied through clearFragments. The page count comes from the fragment list
 * alone. The page at index i uses fragments[i] with titles[i].
 */
package com.fz.lib.base.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 简单的Fragment适配器
 */
public class BaseFragmentAdapter extends FragmentPagerAdapter {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Index i here pairs with index i in titles; both lists are only changed together.
     */
    private List<Fragment> fragments = new ArrayList<>();

    private List<String> titles = new ArrayList<>();

    public BaseFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    public void addFragment(Fragment fragment, String title) {
        if (PatchProxy.proxy(new Object[]{fragment, title}, this, changeQuickRedirect, false, 19,
                new Class[]{Fragment.class, String.class}, void.class).isSupported) {
            return;
        }
        if (fragments == null) {
            fragments = new ArrayList<>();
        }
        fragments.add(fragment);
        // Adding the title in the same call keeps both lists the same length, so getPageTitle
        // finds the title of each page.
        titles.add(title);
    }

    public void clearFragments() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20, new Class[0], void.class).isSupported) {
            return;
        }
        if (fragments != null) {
            fragments.clear();
        }
        titles.clear();
    }

    @Override
    public Fragment getItem(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect,
                false, 22, new Class[]{int.class}, Fragment.class);
        if (result.isSupported) {
            return (Fragment) result.result;
        }
        // A position outside the list throws IndexOutOfBoundsException from the list.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23, new Class[0],
                int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Counts fragments only, so two added fragments give 2 pages whatever the titles hold.
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect,
                false, 24, new Class[]{int.class}, CharSequence.class);
        if (result.isSupported) {
            return (CharSequence) result.result;
        }
        // Positions without a stored title fall back to the PagerAdapter default, which is null.
        if (position < titles.size()) {
            return titles.get(position);
        }
        return super.getPageTitle(position);
    }
}
