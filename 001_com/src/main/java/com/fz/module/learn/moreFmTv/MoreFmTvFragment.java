/*
 * Shows a tab strip and a pager of categories, with a placeholder for the loading, empty and error
 * states, and leaves the page fragment for each category to subclasses through createFragment. A
 * presenter calls the show methods. showCategories rebuilds the parallel category and fragment
 * lists that the inner adapter reads by position. initView binds the views, adds a placeholder
 * built from the presenter, and connects the adapter to the pager and the pager to the tabs, so
 * the presenter must already be set when initView runs.
 */
package com.fz.module.learn.moreFmTv;

import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.fz.lib.base.fragment.MvpFragment;
import com.fz.lib.ui.refreshview.IPlaceHolderView;
import com.fz.module.learn.Injection;
import com.fz.module.learn.R;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public abstract class MoreFmTvFragment extends MvpFragment<MoreFmTvContract.Presenter> implements MoreFmTvContract.View {
    Unbinder unbinder;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.layout_root)
    LinearLayout mLayoutRoot;
    private IPlaceHolderView placeHolderView;
    /**
     * fragments and categories are kept index for index: page i shows fragments.get(i) under the
     * name of categories.get(i).
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<FmTvCategory> categories = new ArrayList<>();

    private FmTvAdapter adapter;

    /**
     * Must return a page fragment for the given category id. It is called once per category on
     * every showCategories.
     */
    public abstract Fragment createFragment(String categoryId);

    @Override
    public String getRecommendTitle() {
        // The presenter uses this as the name of the recommend tab it puts at index 0.
        return getString(R.string.module_learn_recommend);
    }

    @Override
    public void showCategories(List<FmTvCategory> categories) {
        placeHolderView.hide();
        mTabLayout.setVisibility(android.view.View.VISIBLE);
        mViewPager.setVisibility(android.view.View.VISIBLE);
        this.categories.clear();
        this.fragments.clear();
        this.categories.addAll(categories);
        // A limit equal to the category count keeps every visited page created. For example, 5
        // categories give a limit of 5.
        mViewPager.setOffscreenPageLimit(this.categories.size());
        for (int i = 0; i < this.categories.size(); i++) {
            fragments.add(createFragment(this.categories.get(i).getId()));
        }
        // Must follow both list rebuilds, because the adapter reads its count, items and titles
        // from them.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showError() {
        placeHolderView.showError();
        mTabLayout.setVisibility(android.view.View.GONE);
        mViewPager.setVisibility(android.view.View.GONE);
    }

    @Override
    public void showEmpty() {
        placeHolderView.showEmpty();
        mTabLayout.setVisibility(android.view.View.GONE);
        mViewPager.setVisibility(android.view.View.GONE);
    }

    @Override
    public void showLoading() {
        placeHolderView.showLoading();
        mTabLayout.setVisibility(android.view.View.GONE);
        mViewPager.setVisibility(android.view.View.GONE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_learn_fragment_more_fm_tv;
    }

    @Override
    public void initView() {
        initBaseView();
        unbinder = ButterKnife.bind(this, rootView);
        placeHolderView = Injection.createPlaceHolderView(context, presenter);
        // The placeholder is appended as the last child of the root layout, and the state methods
        // toggle it against the tab strip and pager.
        mLayoutRoot.addView(placeHolderView.getView());
        adapter = new FmTvAdapter(getChildFragmentManager());
        mViewPager.setAdapter(adapter);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The tabs take their count and titles from the adapter's getCount and getPageTitle.
        mTabLayout.setupWithViewPager(mViewPager);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is set in initView, which must have run before the view is destroyed. This
        // nulls the bound view fields.
        unbinder.unbind();
    }

    /**
     * Serves pages straight from the outer lists. FragmentPagerAdapter calls getItem only for a
     * position whose fragment it has not yet placed in the child fragment manager.
     */
    public class FmTvAdapter extends FragmentPagerAdapter {

        FmTvAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return categories.get(position).getName();
        }
    }
}
