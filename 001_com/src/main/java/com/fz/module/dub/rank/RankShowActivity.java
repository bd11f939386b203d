/*
 * Hosts the categorized ranking screen: it wires a RankViewModel scoped to the activity to a tab
 * strip, a ViewPager holding one RankShowFragment per category, a collapsible list of ranking
 * periods and a loading placeholder. onCreate binds the layout, injects routed fields, registers
 * the observers and only then calls fetchRankCategory. Choosing a period hides the picker and
 * passes the choice to the view model; switching tabs, opening the period picker and tapping the
 * rules icon send tracking events.
 */
package com.fz.module.dub.rank;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.fz.lib.base.activity.BaseActivity;
import com.fz.lib.ui.refreshview.PlaceHolderView;
import com.fz.lib.ui.viewHelper.SystemBarHelper;
import com.fz.lib.utils.FZUtils;
import com.fz.module.dub.DubDependence;
import com.fz.module.dub.Injection;
import com.fz.module.dub.ViewModelFactory;
import com.fz.module.dub.common.bean.LoadingState;
import com.fz.module.dub.databinding.ModuleDubActivityRankShowBinding;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.TrackService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Describe:作品排行-分类排行榜
 */
@Route(path = "/dubRoot/showRank")
public class RankShowActivity extends BaseActivity implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    private PlaceHolderView placeHolderView;
    /**
     * Filled by the ARouter syringe from its route path rather than created here; it opens the
     * rules page.
     */
    @Autowired(name = "/dependenceDub/Dub")
    DubDependence mDubDependence;
    @Autowired(name = "/serviceTrack/track")
    TrackService mTrackService;
    /**
     * Source page taken from the Intent extra "from"; it is forwarded to the view model and
     * reported as page_from.
     */
    @Autowired
    String from;
    /**
     * Nature id of the tab to select first; may be null.
     */
    @Autowired
    String categoryId;
    /**
     * Package-visible so RankPageChangeListener can hide cvTime.
     */
    ModuleDubActivityRankShowBinding binding;
    private CommonRecyclerAdapter<RankTime> timeAdapter;
    private RankViewModel viewModel;
    /**
     * One fragment per category, in tab order; RankAdapter serves pages straight from this list.
     */
    private List<RankShowFragment> fragments = new ArrayList<>();

    private void initPlaceHolder() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5569, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Tapping the placeholder retries by fetching categories again; the click is reported to
        // Sensors on both the patched and unpatched paths.
        placeHolderView = Injection.createEmptyViewWithListener(RankShowActivity.this, v -> {
            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5580, new Class[]{View.class}, Void.TYPE).isSupported) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            } else {
                viewModel.fetchRankCategory();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Added to the root layout so it can cover the content until SHOW_CONTENT arrives.
        binding.layoutRoot.addView(placeHolderView.getView());
        viewModel.getLoadingState().observe(this, state -> {
            if (PatchProxy.proxy(new Object[]{state}, this, changeQuickRedirect, false, 5579, new Class[]{LoadingState.class}, Void.TYPE).isSupported) {
                return;
            }
            // Only these three states change the views; content is revealed by making groupContent
            // visible, and this observer never hides it again.
            switch (state) {
                case LOADING:
                    placeHolderView.showLoading();
                    break;
                case ERROR:
                    placeHolderView.showError();
                    break;
                case SHOW_CONTENT:
                    placeHolderView.hide();
                    binding.groupContent.setVisibility(View.VISIBLE);
                    break;
            }

        });
    }

    /**
     * 初始化Tab选项卡
     */
    private void initRankCategories() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5570, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        viewModel.getRankCategoryList().observe(this, categories -> {
            if (PatchProxy.proxy(new Object[]{categories}, this, changeQuickRedirect, false, 5578, new Class[]{List.class}, Void.TYPE).isSupported) {
                return;
            }
            // Stays 0 when no category matches categoryId, so the first tab is selected.
            int itemPosition = 0;
            // When FZUtils.isNotEmpty rejects the list, the tabs and pager are left as they are.
            if (FZUtils.isNotEmpty(categories)) {
                String[] titles = new String[categories.size()];
                for (int i = 0; i < categories.size(); i++) {
                    RankCategory category = categories.get(i);
                    titles[i] = category.getTitle();
                    // Fragments are added in category order, so page i matches titles[i] and
                    // categories.get(i).
                    fragments.add(RankShowFragment.newInstance(category.getNatureId()));
                    //埋点 - 作品排行-分类排行 作品排行首页浏览量
                    if (category.getNatureId().equals(categoryId)) {
                        trackBrowseRank(category.getTitle());
                        itemPosition = i;
                    }
                }
                RankAdapter pagerAdapter = new RankAdapter(getSupportFragmentManager());
                binding.vpShow.setAdapter(pagerAdapter);
                // Keeps every category page alive: with 4 categories the limit is 4, so no page is
                // destroyed while swiping.
                binding.vpShow.setOffscreenPageLimit(categories.size());
                // Receives the same categories list, so its position-to-category lookup matches
                // the fragments.
                binding.vpShow.addOnPageChangeListener(new RankPageChangeListener(this, categories));
                binding.tabs.setViewPager(binding.vpShow, titles);
                // Called after setViewPager so the strip and pager both start on the routed
                // category.
                binding.tabs.setCurrentTab(itemPosition);
            }
        });
    }

    /**
     * 初始化排行榜时期列表
     */
    private void initRankTimeList() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5571, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A single view type: every row is a RankTimeVH.
        timeAdapter = new CommonRecyclerAdapter<RankTime>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public BaseViewHolder<RankTime> createItemViewHolder(int viewType) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 5584, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                if (result.isSupported) {
                    return (BaseViewHolder) result.result;
                }
                return new RankTimeVH();
            }
        };
        timeAdapter.setOnItemClickListener((view, position) -> {
            if (PatchProxy.proxy(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, 5577, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            // Single selection: each row's flag is reset and only the tapped position stays
            // selected, so tapping row 2 of 4 leaves rows 0, 1 and 3 unselected.
            RankTime time = timeAdapter.getItem(position);
            for (int i = 0; i < timeAdapter.getItemCount(); i++) {
                RankTime t = timeAdapter.getItem(i);
                if (t != null) {
                    t.setSelected(position == i);
                }
            }
            // A full refresh is used because two rows may change, the old selection and the new
            // one.
            timeAdapter.notifyDataSetChanged();
            binding.cvTime.setVisibility(View.GONE);
            // The choice goes to the view model after the picker closes; the period list itself is
            // not reloaded.
            viewModel.setSelectedRankTime(time);
        });
        binding.rvRankTimes.setLayoutManager(new LinearLayoutManager(this));
        binding.rvRankTimes.setAdapter(timeAdapter);
    }

    /**
     * 埋点 - 作品排行-分类排行 作品排行首页浏览量
     *
     * @param columnName 栏目名称
     */
    final void trackBrowseRank(String columnName) {
        if (PatchProxy.proxy(new Object[]{columnName}, this, changeQuickRedirect, false, 5572, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        Map<String, Object> properties = new HashMap<>();
        // page_from comes from the view model, which received the routed from in onCreate.
        properties.put("page_from", viewModel.getFrom());
        properties.put("column_name", columnName);
        mTrackService.track("home_page_show_rank_browse", properties);
    }

    /**
     * 埋点 - 作品排行-分类排行 作品排行首页点击量
     *
     * @param clickLocation 点击位置：规则、选择期数
     */
    private void trackClickRank(String clickLocation) {
        if (PatchProxy.proxy(new Object[]{clickLocation}, this, changeQuickRedirect, false, 5573, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        Map<String, Object> props = new HashMap<>();
        props.put("click_location", clickLocation);
        mTrackService.track("home_page_show_rank_click", props);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5575, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        } else {
            // Views are compared by identity; the binding gives this one listener to the back,
            // period and rules views.
            if (v == binding.imgPrev) {
                finish();
            } else if (v == binding.viewTime) {
                //埋点 - 作品排行-分类排行 点击期数选择
                if (binding.cvTime.getVisibility() != View.VISIBLE) {
                    trackClickRank("选择期数");
                }
                // Toggles between VISIBLE and GONE; any state other than VISIBLE, INVISIBLE
                // included, opens it.
                binding.cvTime.setVisibility(binding.cvTime.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            } else if (v == binding.imgNext) {
                //点击打开排行榜规则
                String helpUrl = viewModel.getHelpUrl().getValue();
                // If the help URL has not loaded yet, the observer opens the page on the first
                // value it receives and then removes this activity's observers from getHelpUrl, so
                // a later value does not open it again.
                if (helpUrl == null) {
                    viewModel.getHelpUrl().observe(this, url -> {
                        if (PatchProxy.proxy(new Object[]{url}, this, changeQuickRedirect, false, 5576, new Class[]{String.class}, Void.TYPE).isSupported) {
                            SensorsDataAutoTrackHelper.trackTabHost(url);
                        } else {
                            mDubDependence.openDetail(this, url);
                            viewModel.getHelpUrl().removeObservers(this);
                            SensorsDataAutoTrackHelper.trackTabHost(url);
                        }
                    });
                } else {
                    mDubDependence.openDetail(this, helpUrl);
                }
                //埋点 - 作品排行-分类排行 点击规则
                trackClickRank("排行榜规则");
            }
        }
        // Reached after every branch, including clicks on none of the three views.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 5568, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // The binding must exist before the init methods below touch its views.
        binding = ModuleDubActivityRankShowBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        SystemBarHelper.tintStatusBar(this, -1, 0.0F);
        SystemBarHelper.setStatusBarDarkMode(this);
        // Fills from, categoryId and the services; it has to run before setFrom reads from.
        Router.getInstance().inject(this);
        viewModel = obtainViewModel(this);
        viewModel.setFrom(from);
        // Loaded ahead of time so that a rules click can open the page at once.
        viewModel.fetchHelpUrl();
        binding.setViewModel(viewModel);
        binding.setLifecycleOwner(this);
        binding.setClickListener(this);
        // The three init calls attach views and observers; the category fetch comes last, so they
        // are all in place when its results arrive.
        initPlaceHolder();
        initRankCategories();
        initRankTimeList();
        viewModel.fetchRankCategory();
    }

    public static RankViewModel obtainViewModel(FragmentActivity activity) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{activity}, null, changeQuickRedirect, true, 5574, new Class[]{FragmentActivity.class}, RankViewModel.class);
        if (result.isSupported) {
            return (RankViewModel) result.result;
        }
        ViewModelFactory factory = ViewModelFactory.getInstance();
        // Scoped to the activity's ViewModelStore, so every caller passing this activity gets the
        // same instance and it survives configuration changes.
        return new ViewModelProvider(activity.getViewModelStore(), factory).get(RankViewModel.class);
    }

    /**
     * Pages come straight from fragments; because of BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only
     * the visible page reaches RESUMED.
     */
    public class RankAdapter extends FragmentPagerAdapter {

        public static ChangeQuickRedirect changeQuickRedirect;

        RankAdapter(FragmentManager fm) {
            super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public int getCount() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5586, new Class[0], Integer.TYPE);
            if (result.isSupported) {
                return (Integer) result.result;
            }
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 5585, new Class[]{Integer.TYPE}, Fragment.class);
            if (result.isSupported) {
                return (Fragment) result.result;
            }
            return fragments.get(position);
        }
    }

}
