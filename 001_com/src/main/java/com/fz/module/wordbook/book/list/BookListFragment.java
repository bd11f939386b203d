/*
 * Builds the word book list screen: tabs over a ViewPager with one BookListItemFragment per
 * category, plus a placeholder view for loading and error states. initView binds the layout, adds
 * the placeholder and installs a tab listener that restyles selected and unselected tabs.
 * onViewCreated takes the activity-scoped BookListViewModel, observes its loading state and
 * category list, and then calls fetchCategory. When categories arrive it builds the pages and
 * adapter, links tabs to the pager, jumps to the default category and tracks a page browse. Both
 * observers use binding and placeHolderView, which initView creates.
 */
package com.fz.module.wordbook.book.list;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.ViewModelProvider;

import com.fz.lib.base.fragment.ToolbarFragment;
import com.fz.lib.ui.refreshview.LoadingState;
import com.fz.lib.ui.refreshview.PlaceHolderView;
import com.fz.lib.ui.widget.GradientTextView;
import com.fz.module.wordbook.R;
import com.fz.module.wordbook.common.ViewModelFactory;
import com.fz.module.wordbook.databinding.ModuleWordbookFragmentBookListBinding;
import com.fz.module.wordbook.utils.TrackHelper;
import com.google.android.material.tabs.TabLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class BookListFragment extends ToolbarFragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created in initView; the observers in onViewCreated dereference it.
     */
    private ModuleWordbookFragmentBookListBinding binding;
    /**
     * Shown over the content while loading or on error, hidden once content is ready.
     */
    private PlaceHolderView placeHolderView;

    @Override
    public int getLayoutId() {
        return R.layout.module_wordbook_fragment_book_list;
    }

    @Override
    public void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17014, new Class[0], void.class).isSupported) {
            return;
        }
        titleView.setText("背单词");
        // Binds to the layoutRoot view found inside rootView, not to rootView itself.
        binding = ModuleWordbookFragmentBookListBinding.bind(rootView.findViewById(R.id.layoutRoot));
        placeHolderView = new PlaceHolderView(context);
        // The placeholder is added as a child of the binding root, alongside the content group.
        binding.getRootView().addView(placeHolderView.getView());
        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.module_wordbook_indicator_home_tab);
        TabLayerDrawable tabIndicator = new TabLayerDrawable(new Drawable[]{drawable});
        binding.tabLayout.setSelectedTabIndicator(tabIndicator);
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onTabSelected(TabLayout.Tab tab) {
                // Even when a patch handles the call, the selection is still reported to analytics
                // before returning.
                if (PatchProxy.proxy(new Object[]{tab}, this, changeQuickRedirect, false, 17018,
                        new Class[]{TabLayout.Tab.class}, void.class).isSupported) {
                    SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
                    return;
                }
                // A tab without a custom view gets the tab text layout here, so the
                // GradientTextView with id text1 below exists.
                if (tab.getCustomView() == null) {
                    tab.setCustomView(R.layout.module_wordbook_view_book_list_tab_text);
                }
                GradientTextView tv = tab.getCustomView().findViewById(android.R.id.text1);
                // Selected look: size 16, bold, gradient text on.
                tv.setTextSize(16);
                tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tv.setIsTextGradient(true);
                SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (PatchProxy.proxy(new Object[]{tab}, this, changeQuickRedirect, false, 17019,
                        new Class[]{TabLayout.Tab.class}, void.class).isSupported) {
                    return;
                }
                // Same lazy custom-view setup as onTabSelected, since a tab may be unselected
                // before it was ever selected.
                if (tab.getCustomView() == null) {
                    tab.setCustomView(R.layout.module_wordbook_view_book_list_tab_text);
                }
                GradientTextView tv = tab.getCustomView().findViewById(android.R.id.text1);
                // Unselected look: size 14, normal weight, #333333 and gradient off, the reverse
                // of onTabSelected.
                tv.setTextSize(14);
                tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tv.setTextColor(Color.parseColor("#333333"));
                tv.setIsTextGradient(false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 17015,
                new Class[]{View.class, Bundle.class}, void.class).isSupported) {
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // Same store and factory as BookListActivity.onCreate, so this is the view model that
        // already holds isChange and the default category id.
        ViewModelProvider viewModelProvider = new ViewModelProvider(requireActivity().getViewModelStore(), ViewModelFactory.getInstance());
        BookListViewModel viewModel = viewModelProvider.get(BookListViewModel.class);
        viewModel.loadingState.observe(getViewLifecycleOwner(), loadingState -> {
            if (PatchProxy.proxy(new Object[]{loadingState}, this, changeQuickRedirect, false, 17017,
                    new Class[]{LoadingState.class}, void.class).isSupported) {
                return;
            }
            // States other than these three leave the views as they are.
            switch (loadingState) {
                case LOADING:
                    placeHolderView.showLoading();
                    break;
                case SHOW_CONTENT:
                    placeHolderView.hide();
                    // The content group is made visible only here; later LOADING or ERROR states
                    // show the placeholder without hiding it.
                    binding.groupContent.setVisibility(View.VISIBLE);
                    break;
                case ERROR:
                    placeHolderView.showError();
                    break;
            }
        });
        viewModel.category.observe(getViewLifecycleOwner(), categories -> {
            if (PatchProxy.proxy(new Object[]{viewModel, categories}, this, changeQuickRedirect, false, 17016,
                    new Class[]{BookListViewModel.class, List.class}, void.class).isSupported) {
                return;
            }
            List<Fragment> fragments = new ArrayList<>();
            // Stays 0 when no category name matches, so the first page is shown.
            int defIndex = 0;
            for (BookListCategory category : categories) {
                // The name, not the id, is compared with the default category id; if several
                // categories match, the last one wins. Example: names ["A", "B"] with default "B"
                // give defIndex 1.
                if (category.getName().equals(viewModel.getDefaultCategoryId())) {
                    defIndex = categories.indexOf(category);
                }
                // Each page is created from the category name; fragments and categories stay
                // index-aligned, which BookAdapter relies on.
                fragments.add(BookListItemFragment.newInstance(category.getName()));
            }
            BookAdapter adapter = new BookAdapter(getChildFragmentManager(), fragments, categories);
            // Limit equals the category count, so every page stays attached once created; with the
            // adapter's behavior only the visible page is resumed.
            binding.vpBook.setOffscreenPageLimit(categories.size());
            binding.vpBook.setAdapter(adapter);
            binding.vpBook.addOnPageChangeListener(new BookListFragment$2(this, categories));
            // Tabs are created from the adapter's page titles, so this must follow setAdapter; the
            // titles are category ids.
            binding.tabLayout.setupWithViewPager(binding.vpBook);
            // Moves to the default page; the tracking call after it reports categories.get(0)
            // whatever defIndex is, so the list must hold at least one category.
            binding.vpBook.setCurrentItem(defIndex);
            // 点击进入，传"第一个分类的页面点击"
            TrackHelper.getInstance().trackPageBrowse("词书选择", categories.get(0).getId(), null, null);
        });
        // Starts loading; its state and categories reach the two observers registered above.
        viewModel.fetchCategory();

    }

    /**
     * Pager adapter over prebuilt fragments: the count comes from fragments and the titles from
     * categories, so both lists must have the same length and order.
     */
    public static class BookAdapter extends FragmentPagerAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;

        private final List<Fragment> fragments;
        private final List<BookListCategory> categories;


        public BookAdapter(FragmentManager fm, List<Fragment> fragments, List<BookListCategory> categories) {
            // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the current page reaches RESUMED;
            // the others stop at STARTED.
            super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.fragments = fragments;
            this.categories = categories;
        }

        @Override
        public int getCount() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17022,
                    new Class[0], int.class);
            if (result.isSupported) {
                return (Integer) result.result;
            }
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect,
                    false, 17021, new Class[]{int.class}, Fragment.class);
            if (result.isSupported) {
                return (Fragment) result.result;
            }
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect,
                    false, 17023, new Class[]{int.class}, CharSequence.class);
            if (result.isSupported) {
                return (CharSequence) result.result;
            }
            // The tab title is the category id, not its name.
            return categories.get(position).getId();
        }

    }
}
