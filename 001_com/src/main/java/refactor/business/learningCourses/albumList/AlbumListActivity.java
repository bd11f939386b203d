/*
 * Shows album categories as tabs above a ViewPager of AlbumListFragment pages. onCreate inflates
 * the binding, injects the routed fields and creates AlbumListModel. It then ties the placeholder
 * to the loading state, observes the category list, and asks the model to fetch, in that order.
 * When categories arrive, setupTabs adds one tab per category, and the observer builds one
 * fragment per category in the shared fragments list. AlbumListAdapter serves pages from that list
 * by position, while tab selection and page selection drive each other so the two stay in step.
 */
package refactor.business.learningCourses.albumList;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.fz.lib.base.activity.BaseActivity;
import com.fz.lib.ui.refreshview.PlaceHolderView;
import com.fz.lib.ui.viewHelper.SystemBarHelper;
import com.fz.lib.ui.widget.GradientTextView;
import com.fz.lib.utils.FZUtils;
import com.fz.module.dub.Injection;
import com.fz.module.dub.common.bean.LoadingState;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.TrackService;
import com.google.android.material.tabs.TabLayout;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.databinding.ActivityLearingAblumListBinding;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/AppRouter/learning_courses_album_list")
public class AlbumListActivity extends BaseActivity implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Filled by the ARouter injector from the "titleName" intent extra.
     */
    @Autowired
    String titleName;

    ActivityLearingAblumListBinding binding;

    /**
     * Resolved by the injector through this route path.
     */
    @Autowired(name = "/serviceTrack/track")
    TrackService mTrackService;

    private PlaceHolderView placeHolderView;
    private AlbumListModel viewModel;
    private String selectedCategory;
    /**
     * Backs AlbumListAdapter. Index i holds the page for the category at index i, which matches
     * the tab at index i. The list is only appended to and never cleared.
     */
    private List<AlbumListFragment> fragments = new ArrayList<>();

    private void initLoadingView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34975, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Retry on the placeholder asks for the categories again; the observers attached below
        // handle the new result.
        placeHolderView = Injection.createEmptyViewWithListener(this, v -> {
            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 34981, new Class[]{View.class}, Void.TYPE).isSupported) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            viewModel.fetchRankCategory();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Added as the last child of constraintRoot, so it draws above the screen's other
        // children.
        binding.constraintRoot.addView(placeHolderView.getView());
        viewModel.getLoadingState().observe(this, state -> {
            if (PatchProxy.proxy(new Object[]{state}, this, changeQuickRedirect, false, 34980, new Class[]{LoadingState.class}, Void.TYPE).isSupported) {
                return;
            }
            // States not listed in this switch leave the placeholder unchanged.
            switch (state) {
                case LOADING:
                    placeHolderView.showLoading();
                    break;
                case ERROR:
                    placeHolderView.showError();
                    break;
                case SHOW_CONTENT:
                    placeHolderView.hide();
                    break;
            }
        });
    }

    private void observeRankCategory() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34976, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        viewModel.getRankCategoryList().observe(this, categories -> {
            if (PatchProxy.proxy(new Object[]{categories}, this, changeQuickRedirect, false, 34979, new Class[]{List.class}, Void.TYPE).isSupported) {
                return;
            }
            // A null or empty list is ignored, which leaves the tabs and pager as they were.
            if (!FZUtils.isNotEmpty(categories)) {
                return;
            }
            setupTabs(categories);
            String[] titles = new String[categories.size()];
            for (int i = 0; i < categories.size(); i++) {
                AlbumListCategoryEntity categoryEntity = categories.get(i);
                titles[i] = categoryEntity.getName();
                fragments.add(AlbumListFragment.newInstance(categoryEntity.getId()));
                // Result is not used; no category is preselected.
                categoryEntity.getId().equals(selectedCategory);
            }
            AlbumListAdapter adapter = new AlbumListAdapter(getSupportFragmentManager());
            binding.viewPager.setAdapter(adapter);
            // Setting the limit to the category count keeps every page alive. With 5 categories,
            // no page is destroyed while swiping.
            binding.viewPager.setOffscreenPageLimit(categories.size());
            binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPx) {

                }

                @Override
                public void onPageSelected(int position) {
                    if (PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 34983, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                        return;
                    }
                    // A swipe selects the matching tab. The tab listener then calls setCurrentItem
                    // with the same position, which ViewPager skips as no change, so the two never
                    // loop.
                    binding.tabLayout.getTabAt(position).select();
                    AlbumListCategoryEntity categoryEntity = categories.get(position);
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        });
    }

    private void setupTabs(List<AlbumListCategoryEntity> categories) {
        if (PatchProxy.proxy(new Object[]{categories}, this, changeQuickRedirect, false, 34977, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.shape_103dp_119dp_yellow);
        Drawable[] drawables = {drawable};
        LayerDrawable layerDrawable = new LayerDrawable(drawables);
        binding.tabLayout.setSelectedTabIndicator(layerDrawable);
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onTabSelected(TabLayout.Tab tab) {
                if (PatchProxy.proxy(new Object[]{tab}, this, changeQuickRedirect, false, 34984, new Class[]{TabLayout.Tab.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
                    return;
                }
                // Each tab gets the custom header view the first time it is selected or
                // unselected. Its android.R.id.text1 must be a GradientTextView, or the assignment
                // throws ClassCastException.
                if (tab.getCustomView() == null) {
                    tab.setCustomView(R.layout.item_ablum_list_tab_header);
                }
                GradientTextView text = tab.getCustomView().findViewById(android.R.id.text1);
                // Selected tabs use 16sp bold text with the gradient on; onTabUnselected reverts
                // to 14sp normal text without it.
                text.setTextSize(16);
                text.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                text.setIsTextGradient(true);
                // Choosing a tab moves the pager to the same position, the reverse of
                // onPageSelected.
                binding.viewPager.setCurrentItem(tab.getPosition());
                SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (PatchProxy.proxy(new Object[]{tab}, this, changeQuickRedirect, false, 34985, new Class[]{TabLayout.Tab.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (tab.getCustomView() == null) {
                    tab.setCustomView(R.layout.item_ablum_list_tab_header);
                }
                GradientTextView text = tab.getCustomView().findViewById(android.R.id.text1);
                text.setTextSize(14);
                text.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                // A plain color is set only for unselected tabs; selected tabs rely on the
                // gradient.
                text.setTextColor(Color.parseColor("#333333"));
                text.setIsTextGradient(false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // The listener is registered before the tabs are added. Adding the first tab selects it,
        // so that tab already gets the selected style and a setCurrentItem call.
        for (AlbumListCategoryEntity categoryEntity : categories) {
            binding.tabLayout.addTab(binding.tabLayout.newTab().setText(categoryEntity.getName()));
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // When a patch handles the click, the click is still reported to tracking before
        // returning.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 34978, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Only the image view closes the screen; every click is tracked either way.
        if (v == binding.imageView) {
            finish();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 34974, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        binding = ActivityLearingAblumListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        SystemBarHelper.tintStatusBar(this, Color.WHITE, 0);
        SystemBarHelper.setStatusBarLightMode(this);
        // Fills titleName and mTrackService. It must run before either field is read.
        Router.getInstance().inject(this);
        // ViewModelProvider returns the same AlbumListModel for this activity across configuration
        // changes.
        viewModel = new ViewModelProvider(this).get(AlbumListModel.class);
        binding.setViewModel(viewModel);
        // With a lifecycle owner set, LiveData used in the layout's bindings updates the views and
        // stops when the activity is destroyed.
        binding.setLifecycleOwner(this);
        binding.setClickListener(this);
        initLoadingView();
        observeRankCategory();
        viewModel.fetchRankCategory();
    }

    /**
     * Serves pages directly from the activity's fragments list, so that list must be filled before
     * the adapter is set on the pager. With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the
     * visible page is resumed; the others stop at STARTED.
     */
    public class AlbumListAdapter extends FragmentPagerAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;

        AlbumListAdapter(FragmentManager fm) {
            super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public int getCount() {
            // When a patch handles getCount, its boxed result is returned instead of the list
            // size.
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34987, new Class[0], Integer.TYPE);
            if (result.isSupported) {
                return ((Integer) result.result).intValue();
            }
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 34986, new Class[]{Integer.TYPE}, Fragment.class);
            if (result.isSupported) {
                return (Fragment) result.result;
            }
            return fragments.get(position);
        }
    }
}
