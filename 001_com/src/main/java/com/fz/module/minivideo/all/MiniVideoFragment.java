/*
 * Shows one tab and one MiniVideoListFragment page per category, in a ViewPager tied to a tab
 * layout. Once the view exists, it gets MiniVideoAllViewModel from the activity's ViewModelStore,
 * observes categoryList with the view's lifecycle, and calls fetchCategory. When the list arrives,
 * the observer builds the pages and titles, installs a FragmentAdapter, and swaps the progress
 * indicator for the tab area. If no categories come back, a single page is shown and the tabs are
 * hidden.
 */
package com.fz.module.minivideo.all;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.fz.lib.base.fragment.ToolbarFragment;
import com.fz.module.minivideo.R;
import com.fz.module.minivideo.common.ViewModelFactory;
import com.fz.module.minivideo.databinding.ModuleMinivideoFragmentMiniVideoBinding;
import com.fz.module.minivideo.list.MiniVideoListFragment;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public class MiniVideoFragment extends ToolbarFragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set in inflateLayout and used by the categoryList observer, so inflateLayout must run before
     * that observer fires.
     */
    private ModuleMinivideoFragmentMiniVideoBinding binding;

    @Override
    public void inflateLayout(LayoutInflater inflater, ViewGroup layout, int layoutResID) {
        if (PatchProxy.proxy(new Object[]{inflater, layout, new Integer(layoutResID)}, this, changeQuickRedirect, false, 12673, new Class[]{LayoutInflater.class, ViewGroup.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // With attachToRoot set to true, the inflated view is added to layout directly.
        binding = ModuleMinivideoFragmentMiniVideoBinding.inflate(inflater, layout, true);
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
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
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_minivideo_fragment_mini_video;
    }

    @Override
    public void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12672, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Sets the toolbar title; titleView comes from ToolbarFragment.
        titleView.setText(R.string.module_minivideo_list_title);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 12674, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // Scoped to the activity's ViewModelStore, so the view model outlives this fragment's
        // view. It is shared with anything else in the same activity that asks for this class.
        MiniVideoAllViewModel viewModel = new ViewModelProvider(requireActivity().getViewModelStore(),
                ViewModelFactory.getInstance())
                .get(MiniVideoAllViewModel.class);
        // The view lifecycle owner ends the observation when the view is destroyed, so a recreated
        // view does not add a second observer. Each emission rebuilds every page and installs a
        // new adapter.
        viewModel.categoryList.observe(getViewLifecycleOwner(), categories -> {
            if (PatchProxy.proxy(new Object[]{categories}, this, changeQuickRedirect, false, 12675, new Class[]{List.class}, Void.TYPE).isSupported) {
                return;
            }
            List<Fragment> fragments = new ArrayList<>();
            List<String> tnames = new ArrayList<>();
            // Titles and fragments are added together, so index i in both lists refers to the same
            // category.
            for (MiniVideoCategory category : categories) {
                tnames.add(category.getTitle());
                // Only the category id differs between pages; the other arguments are the same for
                // every page.
                fragments.add(MiniVideoListFragment.newInstance(false, category.getId(), null, false));
            }
            // no categories: show a single untabbed page for all videos
            if (fragments.size() == 0) {
                fragments.add(MiniVideoListFragment.newInstance(false, "0", null, false));
                tnames.add("全部");
                binding.tabLayout.setVisibility(View.GONE);
            }
            // getChildFragmentManager keeps the page fragments nested inside this fragment.
            FragmentAdapter adapter = new FragmentAdapter(getChildFragmentManager(), fragments, tnames);
            binding.viewPager.setAdapter(adapter);
            // setupWithViewPager builds the tabs from the adapter's page titles.
            binding.tabLayout.setupWithViewPager(binding.viewPager);
            // With the limit equal to the page count, ViewPager keeps every page alive instead of
            // recreating pages as the user swipes. For example, four categories keep all four
            // pages.
            binding.viewPager.setOffscreenPageLimit(fragments.size());
            // The loading indicator is hidden only here, after a category list has arrived.
            binding.progressLoading.setVisibility(View.GONE);
            binding.layoutTabs.setVisibility(View.VISIBLE);
        });
        // Called after observe is set up, and again on each view creation, so the categories are
        // fetched again whenever the view is recreated.
        viewModel.fetchCategory();
    }

    /**
     * Serves pages and titles from two parallel lists held by reference; both lists must have the
     * same length.
     */
    public static class FragmentAdapter extends FragmentPagerAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;
        private final List<Fragment> fragments;
        private final List<String> titles;

        FragmentAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
            super(fm);
            this.fragments = fragments;
            this.titles = titles;
        }

        @Override
        public Fragment getItem(int position) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 12676, new Class[]{Integer.TYPE}, Fragment.class);
            if (result.isSupported) {
                return (Fragment) result.result;
            }
            // Valid positions run from 0 to getCount() - 1.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12677, new Class[0], Integer.TYPE);
            if (result.isSupported) {
                return (Integer) result.result;
            }
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 12678, new Class[]{Integer.TYPE}, CharSequence.class);
            if (result.isSupported) {
                return (CharSequence) result.result;
            }
            // The index matches getItem because titles and fragments were filled together.
            return titles.get(position);
        }
    }
}
