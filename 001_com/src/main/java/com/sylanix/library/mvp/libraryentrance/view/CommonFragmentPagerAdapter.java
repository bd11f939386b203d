/*
 * Abstract pager adapter base that passes FragmentPagerAdapter a null FragmentManager.
 */
package com.sylanix.library.mvp.libraryentrance.view;

import androidx.fragment.app.FragmentPagerAdapter;

public abstract class CommonFragmentPagerAdapter extends FragmentPagerAdapter {
    protected CommonFragmentPagerAdapter() {
        super(null);
    }
}
