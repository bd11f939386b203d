/*
 * ViewPager adapter over a list of fragments with an optional list of titles, kept in parallel. A
 * fragment's position is both its index in the list and its page.
 */
package refactor.common.base;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ViewPager的适配器
 */

public class FZBaseFragmentAdapter extends FragmentPagerAdapter {
    /**
     * getCount and getItem read this list directly. When the list constructor gets null, getCount
     * fails until addFragment makes a new list.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();

    public FZBaseFragmentAdapter(FragmentManager fm) {
        super(fm);
    }
    public FZBaseFragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        // The caller's list itself is kept, so later changes to it show in the adapter.
        this.fragments = fragments;
    }

    public void addFragment(Fragment fragment) {
        if (fragments==null) {
            fragments = new ArrayList<Fragment>();
        }
        fragments.add(fragment);
    }

    /**
     * Titles only grow here, so titles match fragments by position only when every fragment before
     * this one also had a title.
     */
    public void addFragmentWithTitle(Fragment fragment,String title) {
        if (fragments==null) {
            fragments = new ArrayList<Fragment>();
        }
        fragments.add(fragment);
        titles.add(title);
    }

    public void clearFragments() {
        if (fragments != null) {
            // Only the fragment list is emptied; the titles keep their entries.
            fragments.clear();
        }
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Positions with no title fall back to the superclass answer.
        if (position<titles.size()) {
            return titles.get(position);
        }else {
            return super.getPageTitle(position);
        }
    }

    @Override
    public Fragment getItem(int i) {
        return fragments.get(i);
    }
}
