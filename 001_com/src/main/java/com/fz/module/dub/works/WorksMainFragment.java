/*
 * Hosts a top tab strip and a pager of tab pages for the screen tracked as 广场页, and keeps each
 * page's active state, the selected tab and the analytics in step with what the user sees. The
 * presenter hands over a tab list through showTabs. That method prepends a follow tab, builds one
 * page per entry, wires a page-change listener and picks the starting page. A tab tap moves the
 * pager through the TabLayout listener. A swipe selects the matching tab and activates the new
 * page, and the previous page is deactivated once scrolling settles. Visibility changes and
 * onPause/onResume activate or pause the pages and time the stay that trackPageBrowse reports.
 */
package com.fz.module.dub.works;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.fz.lib.base.adapter.BaseFragmentAdapter;
import com.fz.lib.base.mvp.LazyFetchFragment;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.ui.widget.GradientTextView;
import com.fz.lib.utils.FZUtils;
import com.fz.module.dub.DataInjection;
import com.fz.module.dub.DubDependence;
import com.fz.module.dub.R;
import com.fz.module.dub.busines.topic.TopicActivity;
import com.fz.module.dub.custom.SuperCustomNestedScrollView;
import com.fz.module.dub.custom.decoration.DividerDecoration;
import com.fz.module.dub.data.source.local.DubSp;
import com.fz.module.dub.data.source.remote.DubRemoteDataSource;
import com.fz.module.dub.follow.HomeFollowFragment;
import com.fz.module.dub.follow.HomeFollowPresenter;
import com.fz.module.dub.works.data.TabListEntity;
import com.fz.module.dub.works.data.WorkTopEntity;
import com.fz.module.dub.works.detail.WorkDetailFragment;
import com.fz.module.dub.works.detail.WorkDetailPresenter;
import com.fz.module.dub.works.viewhoder.WorksRankMainItemViewHolder;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.TrackService;
import com.google.android.material.tabs.TabLayout;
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

import videoplayer.util.PlayerUtils;

/**
 * Description：作品首页
 */

public class WorksMainFragment extends LazyFetchFragment<WorksMainContract.Presenter> implements WorksMainContract.View, ViewPager.OnPageChangeListener, View.OnClickListener {
    /**
     * Robust patch hook checked at the top of each method. When a patch reports the call as
     * supported, the method returns early, or returns the patched result if it has one.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context context;
    private TabLayout tabLayout;
    private WorksMainViewPager viewPager;
    private BaseFragmentAdapter fragmentAdapter;
    /**
     * Page the pager currently shows. It is set to page 0 on each rebuild and updated in
     * onPageSelected; it is null until the first non-empty showTabs.
     */
    private WorksMainInterface currentFragment;
    /**
     * Page shown before the last selection. Once the pager goes idle it is deactivated, unless it
     * is the same page as currentFragment.
     */
    private WorksMainInterface previousFragment;
    /**
     * Parallel to tabs by index: entry i is the page for tabs.get(i). Pages are appended here and
     * the list is cleared whenever a non-empty showTabs call rebuilds the pages.
     */
    private List<WorksMainInterface> fragments = new ArrayList<>();
    /**
     * Same order and size as fragments, including the prepended follow entry at index 0, so
     * tabs.get(currentIndex) names the current page.
     */
    private List<TabListEntity> tabs = new ArrayList<>();
    /**
     * Kept so that a later showTabs can remove it before adding a new one; otherwise listeners
     * would pile up on each rebuild.
     */
    private ViewPager.OnPageChangeListener pageChangeListener;
    private ImageView helpImageView;
    private ConstraintLayout tipLayout;
    private RecyclerView rankRecyclerView;
    private LinearLayout topLinearLayout;
    private CommonRecyclerAdapter rankAdapter;
    private WorksMainViewModel viewModel;
    private HomeFollowFragment followFragment;
    private SuperCustomNestedScrollView nestedScrollView;
    /**
     * Height of the top linear layout, measured once after the first layout pass.
     */
    private int topLayoutHeight;
    /**
     * Passed only to the "new_show" page's presenter, then reset to "0" at the end of each
     * showTabs.
     */
    private String sourceId = "0";
    /**
     * Tab type the pager jumps to after a rebuild. It is reset to "home" once showTabs has used
     * it.
     */
    private String targetTabType = "home";
    private View rootLayout;
    private TextView topicTitleView;
    /**
     * Set by showStatus and handed to the help screen when the help icon is tapped.
     */
    private String categoryType = "";
    /**
     * Index of the current page within fragments and tabs. It is reset to 0 on rebuild and updated
     * on each page selection.
     */
    private int currentIndex = 0;
    /**
     * Start of the current visit in epoch milliseconds; 0 means no visit is being timed.
     */
    private long resumeTime;

    /**
     * Injected at the start of onCreateView, so it is null before the view is created.
     */
    @Autowired(name = "/dependenceDub/Dub")
    DubDependence mDubDependence;

    @Autowired(name = "/serviceTrack/track")
    TrackService mTrackService;

    /**
     * 根据type取得对应tab
     *
     * @param type tab的type
     * @return tabIndex
     */
    private int findTabIndex(String type) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{type}, this, changeQuickRedirect, false, 5846, new Class[]{String.class}, Integer.TYPE);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }

        // A null or empty type maps to the first tab rather than to "not found".
        if (FZUtils.isNullOrEmpty(type)) {
            return 0;
        }

        // Linear scan returning the first match. For example, with tabs [follow_show, best_show,
        // new_show], type "best_show" gives 1.
        for (int i = 0; i < tabs.size(); i++) {
            if (type.equals(tabs.get(i).getType())) {
                return i;
            }
        }

        // Caller treats -1 as "leave the pager where it is".
        return -1;
    }

    private void trackTabClick(String pageModule) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{pageModule}, this, changeQuickRedirect, false, 5850, new Class[]{String.class}, Void.TYPE);
        if (proxyResult.isSupported) {
            return;
        }

        // Sends the tab name as click_location in a separate event from the app_page_click events.
        Map<String, Object> param = new HashMap<>();
        param.put("click_location", pageModule);
        mTrackService.trackEvent("home_page_showtab_click", param);
    }

    private void selectFragment(int currentItem) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{currentItem}, this, changeQuickRedirect, false, 5844, new Class[]{Integer.TYPE}, Void.TYPE);
        if (proxyResult.isSupported) {
            return;
        }

        // Marks every page inactive first, so that only the page chosen below ends up active.
        fetchData();
        // currentItem must be a valid index into fragments; both callers check that the list is
        // non-empty first.
        final WorksMainInterface currentFragment = fragments.get(currentItem);
        currentFragment.setActive(true);
        currentFragment.onActivated();
    }

    @Override
    public int getLayoutId() {
        // Returning 0 means no layout id is used; the view is inflated directly in onCreateView.
        return 0;
    }

    private void setupTabLayout(List<TabListEntity> tabList) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{tabList}, this, changeQuickRedirect, false, 5834, new Class[]{List.class}, Void.TYPE);
        if (proxyResult.isSupported) {
            return;
        }

        // The indicator bar is removed, and selection is shown only by the text styling in the
        // listener below.
        tabLayout.setSelectedTabIndicator(null);

        // Clearing first stops repeated showTabs calls from attaching one more listener each time.
        tabLayout.clearOnTabSelectedListeners();
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @SensorsDataInstrumented
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{tab}, this, changeQuickRedirect, false, 5869, new Class[]{TabLayout.Tab.class}, Void.TYPE);
                if (proxyResult.isSupported) {
                    SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
                    return;
                }

                // The custom text view is inflated on first use, so tabs created with plain
                // setText still get the gradient text layout.
                if (tab.getCustomView() == null) {
                    tab.setCustomView(R.layout.module_dub_view_home_tab_text);
                }
                GradientTextView textView = tab.getCustomView().findViewById(android.R.id.text1);
                textView.setTextSize(18);
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

                textView.setIsTextGradient(true);
                // A tab tap drives the pager, and the pager's own listener then does the page
                // activation and tracking.
                viewPager.setCurrentItem(tab.getPosition());
                SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
            }

            // Restores the unselected look: 16 size, normal weight, fixed dark colour and no
            // gradient.
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{tab}, this, changeQuickRedirect, false, 5870, new Class[]{TabLayout.Tab.class}, Void.TYPE);
                if (proxyResult.isSupported) {
                    return;
                }

                if (tab.getCustomView() == null) {
                    tab.setCustomView(R.layout.module_dub_view_home_tab_text);
                }

                GradientTextView textView = tab.getCustomView().findViewById(android.R.id.text1);

                textView.setTextSize(16);
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                textView.setTextColor(Color.parseColor("#333333"));
                textView.setIsTextGradient(false);
            }

            // Reselection does nothing, so calling select() on the tab that is already selected,
            // as onPageSelected does, starts no further pager move.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        for (TabListEntity tabListEntity : tabList) {

            // TabLayout selects the first tab added to an empty strip, which fires onTabSelected
            // above and moves the pager to position 0.
            tabLayout.addTab(tabLayout.newTab().setText(tabListEntity.getName()));

        }
    }


    private CommonRecyclerAdapter createRankAdapter() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5830, new Class[0], CommonRecyclerAdapter.class);
        if (proxyResult.isSupported) {
            return (CommonRecyclerAdapter) proxyResult.result;
        }

        // Each rank item gets a view holder whose only callback is click tracking.
        return new CommonRecyclerAdapter() {
            @Override
            public BaseViewHolder createItemViewHolder(int position) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 5865, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                if (proxyResult.isSupported) {
                    return (BaseViewHolder) proxyResult.result;
                }

                return new WorksRankMainItemViewHolder(new WorksRankMainItemViewHolder.Callback() {
                    @Override
                    public void onItemClick(WorkTopEntity.FirstListEntity entity) {
                        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 5866, new Class[]{WorkTopEntity.FirstListEntity.class}, Void.TYPE);
                        if (proxyResult.isSupported) {
                            return;
                        }

                        // Type "popular" is reported as 人气排行榜; every other type, including null,
                        // is reported as 作品排行榜.
                        String rankType = "popular".equals(entity.type) ? "人气排行榜" : "作品排行榜";
                        trackElementClick("图片", rankType, "排行榜");
                    }
                });
            }
        };

    }

    @Override
    public void showTopInfo(WorkTopEntity entity) {

    }

    @Override
    public void showStatus(String categoryType) {

        // Stored only; it is used later when the help icon opens the help screen.
        this.categoryType = categoryType;
    }

    @Override
    public void showTabs(List<TabListEntity> tabList) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{tabList}, this, changeQuickRedirect, false, 5832, new Class[]{List.class}, Void.TYPE);
        if (proxyResult.isSupported) {
            return;
        }

        // Created once and reused, and cleared before each rebuild, so the pager always sees the
        // same adapter instance.
        if (fragmentAdapter == null) {

            fragmentAdapter = new BaseFragmentAdapter(getChildFragmentManager());
        }

        // An empty or null list keeps the existing pages and tabs and skips the listener wiring.
        // The code after this block still runs.
        if (FZUtils.isNotEmpty(tabList)) {

            fragmentAdapter.clearFragments();
            fragments.clear();
            tabs.clear();
            tabLayout.removeAllTabs();
            TabListEntity entity = new TabListEntity();
            entity.setType("follow_show");
            entity.setName("关注");
            // Mutates the caller's list, so the follow tab is index 0 in both tabs and tabList,
            // and every later index is shifted by one.
            tabList.add(0, entity);
            tabs.addAll(tabList);

            for (TabListEntity tabListEntity : tabList) {

                // Page kind is chosen by tab type: "new_show" and any unknown type get a
                // WorkDetailFragment, and "follow_show" gets the follow page.
                if ("new_show".equals(tabListEntity.getType())) {


                    // 最新作品
                    WorkDetailFragment new_show = new WorkDetailFragment(tabListEntity);

                    // Only this page type receives sourceId; the others below are given "0".
                    new WorkDetailPresenter(new_show, tabListEntity.getType(), tabListEntity.getName(), sourceId);
                    fragments.add(new_show);
                    fragmentAdapter.addFragment(new_show, tabListEntity.getName());

                } else if ("follow_show".equals(tabListEntity.getType())) {

                    // Kept in a field so that loadFollowData and tryFetchData can reach the follow
                    // page directly.
                    followFragment = new HomeFollowFragment();
                    new HomeFollowPresenter(followFragment, DubRemoteDataSource.getInstance(), DataInjection.provideSchedulerProvider(), "");
                    fragments.add(followFragment);
                    fragmentAdapter.addFragment(followFragment, tabListEntity.getName());

                } else {
                    WorkDetailFragment workDetailFragment = new WorkDetailFragment(tabListEntity);
                    new WorkDetailPresenter(workDetailFragment, tabListEntity.getType(), tabListEntity.getName(), "0");
                    fragments.add(workDetailFragment);
                    fragmentAdapter.addFragment(workDetailFragment, tabListEntity.getName());
                }
            }

            // After a rebuild the pager starts on the follow page, until the target and best_show
            // jumps below move it.
            currentFragment = fragments.get(0);
            currentIndex = 0;

            viewPager.setAdapter(fragmentAdapter);

            // The limit equals the page count, so every page stays alive while swiping. For
            // example, 5 tabs give a limit of 5, which covers every other page on either side.
            viewPager.setOffscreenPageLimit((tabList.size()));
            if (pageChangeListener != null) {
                viewPager.removeOnPageChangeListener(pageChangeListener);
            }
            pageChangeListener = new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageScrollStateChanged(int state) {
                    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{state}, this, changeQuickRedirect, false, 5868, new Class[]{Integer.TYPE}, Void.TYPE);
                    if (proxyResult.isSupported) {
                        return;
                    }

                    // Deactivation waits until the swipe settles, so the old page keeps running
                    // during the scroll animation.
                    if (state == ViewPager.SCROLL_STATE_IDLE) {
                        if (previousFragment != null && previousFragment != currentFragment) {
                            previousFragment.onDeactivated();
                        }
                    }
                }

                @Override
                public void onPageSelected(int position) {
                    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 5867, new Class[]{Integer.TYPE}, Void.TYPE);
                    if (proxyResult.isSupported) {
                        return;
                    }

                    // Guards against positions beyond the page list, for example from an adapter
                    // that still has more pages than this list.
                    if (position >= fragments.size()) {
                        return;
                    }

                    // previousFragment is only recorded here; onPageScrollStateChanged deactivates
                    // it once scrolling settles.
                    previousFragment = currentFragment;
                    currentFragment = fragments.get(position);
                    currentFragment.onActivated();

                    currentIndex = position;

                    // tabList is the list captured when this listener was built, so positions are
                    // checked against that rebuild's entries.
                    if (position >= tabList.size()) {
                        return;
                    }

                    // Keeps the strip in step with swipes; the tab listener restyles the text and
                    // calls setCurrentItem with the same position.
                    tabLayout.getTabAt(position).select();

                    trackTabClick(tabList.get(position).getName());
                    //添加神策统计
                    trackElementClick("顶tab",
                            tabList.get(position).getName(),
                            tabList.get(position).getName());

                    // Any failure in resolving the track service or sending this third event is
                    // swallowed, so a swipe never crashes on analytics.
                    try {
                        TrackService track = (TrackService) Router.getInstance().navigateByPath("/serviceTrack/track");
                        Map<String, Object> map = new HashMap<>();
                        map.put("event_type", "点击");
                        map.put("page", "广场页");
                        map.put("page_tab", tabList.get(position).getName());
                        map.put("elements_type", "顶tab");
                        map.put("elements_content", tabList.get(position).getName());
                        track.trackEvent("app_page_click", map);
                    } catch (Exception e) {
                    }
                }
            };
            viewPager.addOnPageChangeListener(pageChangeListener);
        }

        // The tab strip is filled before the pager is moved, so onPageSelected finds the tab it
        // selects. With an empty tabList no tabs are added.
        setupTabLayout(tabList);

        // targetTabType defaults to "home", the signed-in user's 推荐 tab, so the pager is moved
        // only when a tab of the requested type exists. An empty type gives index 0.
        int getTabIndex = findTabIndex(targetTabType);

        FZLogger.log("getTabIndex", getTabIndex + "  ----   " + targetTabType + " fff ");
        if (getTabIndex != -1) {
            viewPager.setCurrentItem(getTabIndex);
        }

        // Both values are reset after use, so a later showTabs falls back to the "home" target and
        // the "0" source id.
        targetTabType = "home";
        sourceId = "0";

        // Reads currentFragment; if tabList was empty and no pages were ever built, it is still
        // null here and no offset is set.
        showTipIfNeeded();
        setCurrentFragmentTopOffset();
        int currentItem = 0;
        // After the follow tab is prepended, best_show can only be found at index 1 or later. For
        // [follow_show, best_show, new_show] the pager moves to 1, overriding the target jump
        // above.
        for (int i = 0; i < tabList.size(); i++) {
            if ("best_show".equals(tabList.get(i).getType())) {
                currentItem = i;
                break;
            }
        }
        if (currentItem != 0) {
            // A non-zero index means tabList was non-empty, and that branch has already set the
            // adapter, so getAdapter() is not null here.
            if (currentItem < viewPager.getAdapter().getCount()) {
                viewPager.setCurrentItem(currentItem);
            }
        }
    }

    private void trackPageBrowse() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5826, new Class[0], Void.TYPE);
        if (proxyResult.isSupported) {
            return;
        }

        try {
            // A second report for the same visit sends nothing, for example onPause after a hidden
            // visibility hint has already reported.
            if (resumeTime <= 0) {
                return;
            }

            // Stay time is whole seconds. For example, resumed at 10000 ms and paused at 12500 ms
            // gives 2500 / 1000 = 2.
            long time = System.currentTimeMillis() - resumeTime;
            // Cleared so that the next visit starts a fresh timer in onResume or in the visible
            // hint.
            resumeTime = 0;

            time = time / 1000;

            // A negative span, such as one caused by the system clock moving backwards, is
            // reported as 1 second.
            if (time < 0) {
                time = 1;
            }

            // Tab names come from a fixed index mapping, not from the tabs list: 1, 2 and 3 have
            // their own names, and any other index, including 0, is reported as 关注.
            String tabStr = "关注";

            if (viewPager != null) {

                if (viewPager.getCurrentItem() == 1) {
                    tabStr = "高手秀场";
                } else if (viewPager.getCurrentItem() == 2) {
                    tabStr = "小编推荐";
                } else if (viewPager.getCurrentItem() == 3) {
                    tabStr = "最新作品";
                }
            }

            //埋点统计
            TrackService track = (TrackService) Router.getInstance().navigateByPath("/serviceTrack/track");
            Map<String, Object> map = new HashMap<>();
            map.put("event_type", "点击");
            map.put("page", "广场页");
            map.put("page_tab", tabStr);
            map.put("elements_type", "顶tab");
            map.put("elements_content", tabStr);
            map.put("stay_time", time + "");
            track.trackEvent("app_page_browse", map);
        } catch (Exception e) {

        }


    }

    private void setCurrentFragmentTopOffset() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5833, new Class[0], Void.TYPE);
        if (proxyResult.isSupported) {
            return;
        }
        if (currentFragment != null) {
            // Passes the same 44 that adjustViewPagerHeight subtracts, as dp, from the pager
            // height.
            currentFragment.setTopOffset(44);
        }
    }

    private void showTipIfNeeded() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5848, new Class[0], Void.TYPE);
        if (proxyResult.isSupported) {
            return;
        }

        int playerType = PlayerUtils.getPlayerType(mActivity);
        // The stored flag is cleared before the tip is shown, so the tip appears at most once
        // while the flag stays false; it also needs player type 3.
        if (DubSp.getInstance().isShowDoubleClickTip() && playerType == 3) {
            DubSp.getInstance().setShowDoubleClickTip(false);
            tipLayout.setVisibility(View.VISIBLE);
            tipLayout.setOnClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View v) {
                    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5871, new Class[]{View.class}, Void.TYPE);
                    if (proxyResult.isSupported) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }

                    // A tap hides the tip; scrolling the nested scroll view also hides it.
                    tipLayout.setVisibility(View.GONE);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    public void refreshData() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5835, new Class[0], Void.TYPE);
        if (proxyResult.isSupported) {
            return;
        }

        // Does nothing until showTabs has built at least one page.
        if (currentFragment != null) {
            currentFragment.refreshData();
        }
    }

    @Override
    public void initView() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 5825, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        //开启Arouter注入，初始化跟踪服务
        ARouter.getInstance().inject(this);

        // Inflated here instead of through getLayoutId, which returns 0.
        ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.module_dub_fragment_works_main, container, false);

        context = getContext();

        tabLayout = rootView.findViewById(R.id.magic_indicator);

        // The ranking section is hidden whenever the view is created, even though its list and
        // adapter are still set up below.
        rootView.findViewById(R.id.ranking_layout).setVisibility(View.GONE);

        viewPager = rootView.findViewById(R.id.view_pager);
        helpImageView = rootView.findViewById(R.id.help_image_view);
        tipLayout = rootView.findViewById(R.id.tip_layout);
        ConvenientBanner adTopBanner = rootView.findViewById(R.id.ad_top);
        CardView adLayout = rootView.findViewById(R.id.ad_layout);
        rankRecyclerView = rootView.findViewById(R.id.ranking_recycle);
        nestedScrollView = rootView.findViewById(R.id.nested_scroll_view);
        nestedScrollView.setScrollCallback(new SuperCustomNestedScrollView.OnScrollCallback() {
            @Override
            public void onScroll() {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5860, new Class[0], Void.TYPE);
                if (proxyResult.isSupported) {
                    return;
                }

                // Any scroll of the outer view hides the double-click tip.
                tipLayout.setVisibility(View.GONE);
            }
        });
        topLinearLayout = rootView.findViewById(R.id.top_linear_layout);
        ViewPager topicViewPager = rootView.findViewById(R.id.topic_view_pager);
        topicTitleView = rootView.findViewById(R.id.title_topic);
        rootLayout = rootView.findViewById(R.id.root_layout);
        rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5861, new Class[0], Void.TYPE);
                if (proxyResult.isSupported) {
                    return;
                }

                // The listener removes itself, so the measurement and the pager resize run only
                // after the first layout pass.
                rootLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                topLayoutHeight = topLinearLayout.getHeight();
                adjustViewPagerHeight();
            }
        });

        // This fragment is added as a page-change listener in addition to the one built in
        // showTabs.
        viewPager.addOnPageChangeListener(this);

        helpImageView.setOnClickListener(this);
        topicTitleView.setOnClickListener(this);

        initRankRecycler();

        // Scoped to the activity, so the same view model instance is returned to other fragments
        // of that activity.
        viewModel = new ViewModelProvider(getActivity()).get(WorksMainViewModel.class);
        // Marked visible on creation; setUserVisibleHint updates this afterwards.
        viewModel.setVisible(true);
        return rootView;
    }

    private void adjustViewPagerHeight() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5829, new Class[0], Void.TYPE);
        if (proxyResult.isSupported) {
            return;
        }

        ViewGroup.LayoutParams layoutParams = viewPager.getLayoutParams();
        // Pager height is the root height minus 44dp. For example, a 2000 px root at density 3
        // gives 2000 - 132 = 1868 px.
        layoutParams.height = rootLayout.getHeight() - FZUtils.dpToPx(context, 44);
        viewPager.setLayoutParams(layoutParams);
    }

    private void initRankRecycler() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5828, new Class[0], Void.TYPE);
        if (proxyResult.isSupported) {
            return;
        }

        // Horizontal list with a 12dp spacing decoration between items.
        rankRecyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        RecyclerView.ItemDecoration itemDecoration = new DividerDecoration(FZUtils.dpToPx(context, 12), 0);
        rankRecyclerView.addItemDecoration(itemDecoration);
        rankAdapter = createRankAdapter();
        rankRecyclerView.setAdapter(rankAdapter);
    }

    public void loadFollowData() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5854, new Class[0], Void.TYPE);
        if (proxyResult.isSupported) {
            return;
        }

        // Does nothing until showTabs has created the follow page.
        if (followFragment != null) {
            followFragment.loadFollowData();
        }
    }

    public void tryFetchData() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5855, new Class[0], Void.TYPE);
        if (proxyResult.isSupported) {
            return;
        }

        if (followFragment != null) {
            followFragment.tryFetchData();
        }
    }

    public void fetchData() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5840, new Class[0], Void.TYPE);
        if (proxyResult.isSupported) {
            return;
        }

        // Despite the name, no data is requested here: every page is marked inactive, ahead of
        // either activating one page or pausing them all.
        for (WorksMainInterface tabFragment : fragments) {
            tabFragment.setActive(false);
        }
    }

    public void activateCurrentFragment() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5843, new Class[0], Void.TYPE);
        if (proxyResult.isSupported) {
            return;
        }

        // With no pages built yet there is nothing to activate, and selectFragment would fail on
        // an empty list.
        if (fragments.size() == 0) {
            return;
        }

        // Re-activates whatever page the pager last reported, without moving the pager.
        selectFragment(currentIndex);
    }

    public boolean selectFirstFragment() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5842, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }

        if (fragments.size() == 0) {
            return false;
        }

        // Returns true only when the pager is already on the first page, then re-activates it;
        // otherwise nothing changes and it returns false.
        if (currentIndex == 0) {
            selectFragment(0);
            return true;
        }

        return false;
    }

    public boolean selectLastFragment() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5841, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }

        if (fragments.size() == 0) {
            return false;
        }

        // Same rule at the other end. For example, with 4 pages and currentIndex 3, page 3 is
        // re-activated and true is returned.
        if (currentIndex == fragments.size() - 1) {
            selectFragment(fragments.size() - 1);
            return true;
        }

        return false;
    }

    public void pauseAllFragments() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5839, new Class[0], Void.TYPE);
        if (proxyResult.isSupported) {
            return;
        }

        // Every page is told to deactivate, whether or not it was active.
        for (WorksMainInterface tabFragment : fragments) {
            tabFragment.onDeactivated();
        }
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5849, new Class[]{View.class}, Void.TYPE);
        if (proxyResult.isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }

        if (v == helpImageView) {
            // Opens help with the categoryType last set by showStatus; mDubDependence must already
            // be injected.
            mDubDependence.showHelp(mActivity, categoryType);
            showExplanation("说明");

            // currentIndex indexes tabs because tabs and fragments are rebuilt together; the
            // emptiness check covers the time before the first rebuild.
            if (FZUtils.isNotEmpty(tabs)) {
                TabListEntity tabListEntity = tabs.get(currentIndex);
                trackElementClick("icon", "秀场规则", tabListEntity.getName());
            }
        } else if (v == topicTitleView) {

            // Starts the topic screen from the context captured in onCreateView.
            context.startActivity(new Intent(getContext(), TopicActivity.class));

            trackElementClick("文本", "更多", "话题");
        }

        // The click is reported to the Sensors Data helper on every path, including the patched
        // early return above.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void showExplanation(String rule) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onDestroy() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5847, new Class[0], Void.TYPE);
        if (proxyResult.isSupported) {
            return;
        }

        super.onDestroy();
    }

    @Override
    public void onPause() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5836, new Class[0], Void.TYPE);
        if (proxyResult.isSupported) {
            return;
        }

        // Pages are paused before the stay time is reported, and the report clears resumeTime.
        super.onPause();
        pauseAllFragments();
        trackPageBrowse();
    }

    @Override
    public void onResume() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5837, new Class[0], Void.TYPE);
        if (proxyResult.isSupported) {
            return;
        }

        super.onResume();

        // The timer starts only if it is not already running, so a start time set by the visible
        // hint is kept.
        if (resumeTime <= 0) {
            resumeTime = System.currentTimeMillis();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 5831, new Class[]{View.class, Bundle.class}, Void.TYPE);
        if (proxyResult.isSupported) {
            return;
        }

        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Byte(isVisibleToUser ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5838, new Class[]{Boolean.TYPE}, Void.TYPE);
        if (proxyResult.isSupported) {
            return;
        }

        super.setUserVisibleHint(isVisibleToUser);

        // The view model is null if the hint arrives before onCreateView, so the hint is then not
        // forwarded to it.
        if (viewModel != null) {
            viewModel.setVisible(isVisibleToUser);
            // LiveData.setValue must run on the main thread, so this hint must be delivered there.
            viewModel.hostVisibleChange.setValue(isVisibleToUser);
        }
        if (isVisibleToUser) {
            // On becoming visible, the last current page is re-activated and a stay timer is
            // started if none is running.
            activateCurrentFragment();

            if (resumeTime <= 0) {
                resumeTime = System.currentTimeMillis();
            }
        } else {
            // On hiding, every page is marked inactive and deactivated, then the stay time is
            // reported.
            fetchData();
            pauseAllFragments();
            trackPageBrowse();
        }
    }

    /**
     * 埋点
     *
     * @param elementType    元素类型
     * @param elementContent 元素内容
     * @param pageModule     页面模块
     */
    private void trackElementClick(String elementType, String elementContent, String pageModule) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{elementType, elementContent, pageModule}, this, changeQuickRedirect, false, 5852, new Class[]{String.class, String.class, String.class}, Void.TYPE);
        if (proxyResult.isSupported) {
            return;
        }

        // Relational content is null here, so that key is left out of the event.
        mTrackService.trackEvent("app_page_click", buildTrackParams(elementType, elementContent, pageModule, null));
    }

    private Map<String, Object> buildTrackParams(String elementType, String elementContent, String pageModule, String elementRelationalContent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{elementType, elementContent, pageModule, elementRelationalContent}, this, changeQuickRedirect, false, 5853, new Class[]{String.class, String.class, String.class, String.class}, Map.class);
        if (proxyResult.isSupported) {
            return (Map) proxyResult.result;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("event_type", "点击");
        map.put("page", "广场页");
        map.put("page_tab", "作品");
        map.put("page_module", pageModule);
        map.put("elements_type", elementType);
        map.put("elements_content", elementContent);
        // The optional key is added only for non-empty content; page_tab is always the fixed value
        // "作品".
        if (!FZUtils.isNullOrEmpty(elementRelationalContent)) {
            map.put("elements_relational_content", elementRelationalContent);
        }
        return map;
    }

    /**
     * 广场各tab页面实现的接口
     */
    public interface WorksMainInterface {
        /**
         * Called when the page becomes the selected pager page or is re-activated through
         * selectFragment.
         */
        void onActivated();

        /**
         * Called when the pager settles on another page, and for every page when the host pauses
         * or is hidden.
         */
        void onDeactivated();

        /**
         * Set false for all pages by fetchData, then true for the single page chosen by
         * selectFragment.
         */
        void setActive(boolean isActive);

        /**
         * Called by refreshData on the current page only.
         */
        void refreshData();

        /**
         * Receives 44 for the current page after each showTabs.
         */
        void setTopOffset(int actualTop);
    }
}
