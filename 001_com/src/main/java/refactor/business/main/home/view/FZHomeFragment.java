/*
 * Hosts the home screen: a top tab bar over a pager of three pages (dubbing courses, works,
 * following), plus a search box, history and filter buttons, and a collapsible learn-report strip.
 * onCreate uses a stored home version to decide whether the works and following pages come from
 * the injected dub service or from local fragments, and initViewPager builds them that way. A
 * swipe or a tab click ends in onPageSelected, which pauses, activates or refreshes the child
 * pages, toggles the search box and sends analytics. When the whole fragment is shown or hidden,
 * setUserVisibleHint repeats that child handling, restores the status bar style and may show a
 * pending teenager dialog. Network work (hot search words and the hint ticker) goes into one
 * subscription set that is cancelled when the view is destroyed.
 */
package refactor.business.main.home.view;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import aptintent.lib.AptIntent;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.lib.utils.FZUtils;
import com.fz.module.dub.follow.HomeFollowFragment;
import com.fz.module.dub.service.DubService;
import com.fz.module.dub.works.WorksMainFragment;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.YouMengEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import refactor.business.FZIntentCreator;
import refactor.business.FZPreferenceHelper;
import refactor.business.event.FZEventSubcribeNews;
import refactor.business.event.FZEventTeenagerShow;
import refactor.business.login.activity.FZRecommendFollowActivity;
import refactor.business.login.activity.TeenagerDialogActivity;
import refactor.business.login.model.FZUser;
import refactor.business.main.activity.BrowseHistoryActivity;
import refactor.business.main.courseFilter.activity.FZCourseFilterActivity;
import refactor.business.main.home.contract.FZHomeContract;
import refactor.business.main.home.presenter.FZHomeCourseModulePresenter;
import refactor.business.main.home.presenter.FZHomeFollowPresenter;
import refactor.business.main.home.presenter.FZHomeShowPresenter;
import refactor.business.main.model.FZMainModel;
import refactor.business.main.model.bean.FZSearch;
import refactor.common.base.FZBaseActivity;
import refactor.common.base.FZBaseFragment;
import refactor.common.baseUi.FZTopTabBar;
import refactor.common.login.FZLoginManager;
import refactor.common.utils.FZScreenUtils;
import refactor.common.utils.FZSystemBarHelper;
import refactor.service.net.FZDefaultSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.thirdParty.sensors.FZSensorsTrack;

import rx.Observable;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Function:主页
 */

public class FZHomeFragment extends FZBaseFragment implements ViewPager.OnPageChangeListener, FZTopTabBar.OnTopTabBarChangeListener, FZHomeContract.View {
    /**
     * Index of the selected page. applyBarColor reads it to decide whether to touch the status
     * bar, and setUserVisibleHint reads it to decide whether to switch the status bar theme.
     */
    private int currentPage = 0;
    /**
     * Page selected before the current one. It is updated at the end of onPageSelected so the
     * works page can choose which of its children to open.
     */
    private int lastPage = 0;
    /**
     * Static, so every instance shares it. When it is empty, the follow page falls back to a
     * default source label, and any page change away from index 2 clears it.
     */
    public static String pageFrom;
    private FZHomeShowPresenter showPresenter;
    /**
     * True only when the last color passed to setBarColor was 0 (Color.TRANSPARENT). onCreateView
     * passes white, so after view creation it is false until another color is set.
     */
    private boolean statusBarDark = true;
    /**
     * Cleared by collapseLearnReport. While it is true, bar color changes leave the status bar
     * untouched.
     */
    private boolean learnReportExpanded = false;
    /**
     * Set by a tab click and reset by the next page selection, so the legacy works page can tell a
     * tab click from a swipe.
     */
    private boolean fromTabClick = false;
    @BindView(R.id.iv_home_arrow) ImageView mImgArrow;
    @BindView(R.id.tv_home_refresh) TextView mTvRefresh;
    @BindView(R.id.tv_home_search) TextView mTvSearch;
    @BindView(R.id.iv_home_filter) ImageView mImgFilter;
    @BindView(R.id.home_search) LinearLayout mBtnSearch;
    @BindView(R.id.layout_home_learn_report_content) View mLayoutLearnReportContent;
    @BindView(R.id.fzhome_action_bar) public RelativeLayout actionBar;
    @BindView(R.id.layout_home_learn_report) View mLayoutLearnReport;
    @BindView(R.id.fzhome_msg_btn)
    RelativeLayout msgBtn;
    @BindView(R.id.fzhome_filter_btn) public RelativeLayout filterBtn;
    @BindView(R.id.fzhome_vp)
    public FZHomeViewPager mViewPager;
    @BindView(R.id.fzhome_top_bar)
    public FZTopTabBar topBar;
    @BindView(R.id.view_hold) public View view_hold;
    /**
     * Created in onViewCreated and cancelled as a whole in onDestroyView, so every subscription
     * added here ends with the view.
     */
    private CompositeSubscription subscriptions;
    private RelativeLayout rootLayout;
    /**
     * Position in the current hint word list. Each rotation tick advances it, and it wraps back to
     * 0.
     */
    private int hintIndex;
    @Autowired(name = "/serviceDub/dub")
    DubService mDubService;
    private WorksMainFragment worksFragment;
    private HomeFollowFragment homeFollowFragment;
    private FZHomeFollowFragment followFragment;
    private ArrayList<Fragment> fragments;
    private boolean teenagerDialogPending = false;
    /**
     * Set in onCreate: it is false only when the stored home version is 1, and it selects which
     * implementation the works and following pages use.
     */
    private boolean useDubModule = true;//重构改版分支

    static {
        new HashMap<>();
    }

    /**
     * Sends one analytics event for a click on a top-bar control, tagged with where the click
     * happened.
     */
    private void trackBehavior(String clickLocation) {
        Map<String, Object> properties = new HashMap<>();
        properties.put("click_location", clickLocation);
        properties.put("nterbehavior", "点击");
        FZSensorsTrack.trackEventMap("home_page_nterbehavior", properties);
    }

    private void trackTabClick(String tabValue){
        Map<String, Object> properties = new HashMap<>();
        properties.put("click_location", tabValue);
        FZSensorsTrack.trackEventMap("home_page_tab_click", properties);
    }

    /**
     * Records whether the color is 0 so setUserVisibleHint can later restore the matching status
     * bar, then paints the bars.
     */
    public void setBarColor(int color) {
        statusBarDark = (color == 0) ? true : false;
        applyBarColor(color);
    }

    /**
     * Rotates the search box hint through the given words every 5 seconds; the first change comes
     * after the first 5-second tick, not at once. With three words the shown indexes run 0, 1, 2,
     * 0 and so on. A null or empty list starts nothing. The ticker is added to subscriptions, so
     * it stops when the view is destroyed.
     */
    private void startHintRotation(final List<String> words) {
        if (!FZUtils.isNotEmpty(words)) return;
        Subscription s = FZNetBaseSubscription.subscribe(Observable.interval(5000,
                TimeUnit.MILLISECONDS), new FZDefaultSubscriber<Long>() {
            @Override
            public void onNext(Long num) {
                super.onNext(num);
                mTvSearch.setText(words.get(hintIndex));
                hintIndex++;
                if (hintIndex >= words.size()) hintIndex = 0;
            }
        });
        subscriptions.add(s);
    }

    /**
     * Paints the action bar and the status-bar holder. The status bar follows only when the learn
     * report is collapsed and page 0 is shown. Where light status-bar mode is unsupported, black
     * overrides whatever color was just set. Light mode is then requested in every case.
     */
    private void applyBarColor(int color) {
        actionBar.setBackgroundColor(color);
        view_hold.setBackgroundColor(color);
        if (!learnReportExpanded && currentPage == 0) {
            FZSystemBarHelper.applyStatusBarColor(mActivity, color, 0);
        }
        if (!FZSystemBarHelper.isStatusBarLightModeSupported()) {
            //不支持浅色状态栏时将状态栏颜色设为黑色
            FZSystemBarHelper.applyStatusBarColor(mActivity, Color.BLACK, 0);
        }
        FZSystemBarHelper.setStatusBarLightMode(mActivity);
    }

    /**
     * Source label handed to the dub service when it creates its pages. It falls back to the
     * follow-tab label when pageFrom is empty.
     */
    private String getPageFrom() {
        return FZUtils.isEmpty(pageFrom) ? "关注tab点击" : pageFrom;
    }

    /**
     * Fetches hot search data once; when a non-null result arrives, it starts rotating that
     * result's default words in the search box. It needs subscriptions to exist, so it must run
     * after onViewCreated creates the set.
     */
    private void loadSearchWords() {
        FZMainModel mainModel = new FZMainModel();

        Subscription subscription = FZNetBaseSubscription.subscribe(mainModel.fetchHotSearch(),
                new FZDefaultSubscriber<FZSearch>() {
                    @Override
                    public void onNext(FZSearch search) {
                        super.onNext(search);
                        if (search == null) return;
                        startHintRotation(search.defaultWords);
                    }
                });
        subscriptions.add(subscription);
    }

    //折叠时间播报
    private void collapseLearnReport() {
        // Cleared first so applyBarColor may update the status bar again while the strip animates
        // closed.
        learnReportExpanded = false;

        // Animates the report's height from its full dimension down to 0 over 600 ms. Each value
        // is written into the layout params, so the strip shrinks frame by frame.
        ValueAnimator animator = ValueAnimator.ofInt(getResources()
                .getDimensionPixelSize(R.dimen.home_learn_report_content_height), 0);
        animator.addUpdateListener(animation -> {
            int height = (Integer) animation.getAnimatedValue();
            ViewGroup.LayoutParams layoutParams = mLayoutLearnReport.getLayoutParams();
            layoutParams.height = height;
            mLayoutLearnReport.setLayoutParams(layoutParams);
        });
        animator.setInterpolator(new DecelerateInterpolator());
        animator.setDuration(600).start();
        //停止箭头跳动
        mImgArrow.clearAnimation();
    }

    /**
     * Login and logout both reload the following feed from the server. In legacy mode
     * homeFollowFragment is null, so nothing happens.
     */
    @Override public void onLoginSuccess() {
        super.onLoginSuccess();
        if (homeFollowFragment != null)
            homeFollowFragment.reloadFromServer();
    }

    @Override public void onLogOutSuccess() {
        super.onLogOutSuccess();
        if (homeFollowFragment != null)
            homeFollowFragment.reloadFromServer();
    }

    /**
     * Builds the pages in a fixed order that matches the tab titles added alongside them: 0
     * dubbing courses, 1 works, 2 following. The dubbing page gets its presenter wired to this
     * view. Pages 1 and 2 come from the dub service when useDubModule is true. Otherwise they are
     * local fragments with their own presenters, and worksFragment and homeFollowFragment stay
     * null.
     */
    private void initViewPager() {
        ArrayList<String> tabList = new ArrayList<>();
        fragments = new java.util.ArrayList<>();

        tabList.add("配音");
        FZHomeCourseModuleFragment homeCourseModuleFragment = new FZHomeCourseModuleFragment();
        new FZHomeCourseModulePresenter(homeCourseModuleFragment, new FZMainModel()).setHomeView(this);
        fragments.add(homeCourseModuleFragment);

        tabList.add("作品");
        if (useDubModule) {//是否使用重构的作品改版界面
            worksFragment = (WorksMainFragment) mDubService.getDubFragment(getPageFrom(), 0);
            fragments.add(worksFragment);
        } else {
            FZHomeShowFragment homeShowFragment = new FZHomeShowFragment();
            showPresenter = new FZHomeShowPresenter(homeShowFragment);
            fragments.add(homeShowFragment);
        }

        tabList.add("关注");
        if (useDubModule) {//是否使用重构的关注动态列表
            homeFollowFragment = (HomeFollowFragment) mDubService.getDubListFragment(getPageFrom());
            fragments.add(homeFollowFragment);
        } else {
            followFragment = new FZHomeFollowFragment();
            new FZHomeFollowPresenter(followFragment);
            fragments.add(followFragment);
        }

        mViewPager.setAdapter(new FZMainPageFragmentAdapter(getChildFragmentManager(), fragments));
        // Reopens the remembered page when the view is rebuilt. The listener is added afterwards,
        // so this initial selection does not run onPageSelected.
        mViewPager.setCurrentItem(currentPage);
        mViewPager.addOnPageChangeListener(this);
        // With three pages, a limit of 2 keeps every page alive, so switching pages never
        // recreates a child.
        mViewPager.setOffscreenPageLimit(2);

        topBar.setOnTopTabBarChangeListener(this);
        topBar.init(tabList, 0, R.color.C4, 2131099735, 2131099730, 17, 20);
        topBar.setLineWidth(FZScreenUtils.dp2px(mActivity, 20));
        topBar.setSelectedNameBold(true);
    }

    public void refreshContent() {
    }

    private void trackHomeBrowse(){
        FZSensorsTrack.trackEvent("home_page_browse");
    }

    /**
     * Uses the same fallback label as getPageFrom when no source was recorded.
     */
    private void trackFollowBrowse(){
        Map<String, Object> properties = new HashMap<>();
        if(FZUtils.isEmpty(pageFrom)){
            properties.put("page_from", "关注tab点击");
        }else {
            properties.put("page_from", pageFrom);
        }
        FZSensorsTrack.trackEventMap("home_page_follow_browse", properties);
    }

    /**
     * Labels works-page browsing; with no recorded source it assumes a tab click.
     */
    private void trackShowBrowse(){
        Map<String, Object> properties = new HashMap<>();
        if(FZUtils.isEmpty(pageFrom)){
            properties.put("page_from", "作品tab点击");
        }else {
            properties.put("page_from", pageFrom);
        }
        FZSensorsTrack.trackEventMap("home_page_show_browse", properties);
    }

    //滚动监听，改变顶部颜色
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Forwards swipe progress so the tab indicator follows the drag.
        topBar.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    @Override
    public void onPageSelected(int position) {
        // Handles every page change, whether from a swipe or from onTabChanged. The source label
        // survives only on the following page. Moving to page 0 or 2 pauses the works children and
        // refetches works data. The following feed is deactivated on pages 0 and 1 and activated
        // on page 2. The search box is visible only on page 0.
        currentPage = position;
        topBar.selectTab(position);
        if (position != 2) pageFrom = null;

        switch (position) {
            case 0:
                mBtnSearch.setVisibility(View.VISIBLE);
                YouMengEvent.onEvent("home_new_dubbing");
                trackTabClick("配音");
                if (useDubModule) {
                    worksFragment.pauseAllFragments();
                    homeFollowFragment.onDeactivated();
                    worksFragment.fetchData();
                }
                break;
            case 1:
                YouMengEvent.onEvent("home_hot_dubbing");
                if (learnReportExpanded) {
                    collapseLearnReport();
                }

                if (useDubModule) {
                    boolean success = true;
                    // Arriving at works from page 0 opens its first child, and arriving from page
                    // 2 opens its last; for example, swiping from 2 to 1 calls selectLastFragment.
                    // The current child is reactivated only when that selection returns false. For
                    // any other previous page, success stays true and nothing is activated.
                    if (lastPage == 0) {
                        success = worksFragment.selectFirstFragment();
                    } else if (lastPage == 2) {
                        success = worksFragment.selectLastFragment();
                    }
                    if (!success) {
                        worksFragment.activateCurrentFragment();
                    }

                    homeFollowFragment.onDeactivated();
                }

                mBtnSearch.setVisibility(View.GONE);
                trackTabClick("作品");
                if (!useDubModule) {
                    // Legacy works page only: tells its presenter whether the user came by tab
                    // click or swipe. The flag is reset right after for the next change.
                    String from = fromTabClick ? "作品tab点击" : "首页左右滑动";
                    showPresenter.setKeyword(from);
                }
                fromTabClick = false;
                trackShowBrowse();
                break;
            case 2:
                YouMengEvent.onEvent("home_my_follow");
                if (learnReportExpanded) {
                    collapseLearnReport();
                }
                mBtnSearch.setVisibility(View.GONE);
                trackTabClick("关注");
                if (useDubModule) {
                    worksFragment.pauseAllFragments();
                    worksFragment.fetchData();
                    homeFollowFragment.onActivated();
                }
                trackFollowBrowse();
                // For a signed-in user, the recommended-follow screen opens at most once per user
                // id. The first-click flag is cleared before launching, so later visits skip it.
                // Guests never reach this check.
                if (!FZLoginManager.getInstance().isGuest()) {
                    String id = FZLoginManager.getInstance().getUser().getStringUid();
                    boolean firstClick = FZPreferenceHelper.getInstance().isFirstClickAttention(id);
                    if (FZPreferenceHelper.getInstance().isRecommend(id) && firstClick) {
                        FZPreferenceHelper.getInstance().clearFirstClickAttention(id);
                        startActivity(FZRecommendFollowActivity.newIntent(getActivity(), 0, 0, false));
                    }
                }
                break;
        }
        // Recorded last so the next selection knows which page the user came from.
        lastPage = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * Marks the change as a tab click before moving the pager. setCurrentItem then leads to
     * onPageSelected, which reads and resets fromTabClick.
     */
    @Override
    public void onTabChanged(int index) {//触发上方tab切换的点击事件
        fromTabClick = true;
        currentPage = index;
        mViewPager.setCurrentItem(index);
    }

    @OnClick({R.id.fzhome_msg_btn, R.id.fzhome_filter_btn, R.id.home_search})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fzhome_msg_btn:
                // Browse history opens only when checkGuestLogin returns false; the click is
                // tracked either way.
                if(!FZLoginManager.getInstance().checkGuestLogin()){
                    startActivity(BrowseHistoryActivity.createIntent(mActivity));
                }
                trackBehavior("我的足迹");
                break;
            case R.id.fzhome_filter_btn:
                FZCourseFilterActivity.createOriginJump(requireContext()).putString("from", "tab_home").start();
                trackBehavior("视频分类");
                break;
            case R.id.home_search:
                String btnText = mTvSearch.getText().toString();
                // When the box still shows the default hint, search opens with an empty key. A
                // rotated hot word is passed through as the default key.
                String text = getString(R.string.home_btn_text_default).equals(btnText) ? "" : btnText;
                startActivity(AptIntent.create(FZIntentCreator.class)
                        .searchActivityWithDefaultKey(mActivity, text));
                YouMengEvent.onEvent("home_search");
                FZSensorsTrack.setTrackSource("搜索");
                trackBehavior("搜索");

                break;
        }
    }

    @Override public void setPresenter(Object presenter) {

    }

    // FZHomeContract.View: nothing in the tree calls these (setHomeView keeps no reference).
    @Override public void showLoading() {
        showProgress();
    }

    @Override public void setProgress(float progress) {
    }

    @Override public void showPosition(int i) {
        mViewPager.setCurrentItem(i);
    }

    @Override public void showMessage(String message) {
        showToast(message);
    }

    /**
     * 横竖屏切换
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Landscape hides the action bar and the status-bar holder and disables swiping; portrait
        // restores both.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            actionBar.setVisibility(View.GONE);
            view_hold.setVisibility(View.GONE);
            mViewPager.setCanScroll(false);
        } else {
            actionBar.setVisibility(View.VISIBLE);
            view_hold.setVisibility(View.VISIBLE);
            mViewPager.setCanScroll(true);
        }
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        // Injection and the useDubModule decision must come before onCreateView, because
        // initViewPager reads both.
        ARouter.getInstance().inject(this);
        useDubModule = (FZPreferenceHelper.getInstance().getHomeVersion() != 1);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootLayout = (RelativeLayout) inflater.inflate(
                R.layout.fragment_home, container, false);
        ButterKnife.bind(this, rootLayout);

        // On API 19 and later, the holder view is sized to the status bar height and shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            RelativeLayout.LayoutParams holdParams = (RelativeLayout.LayoutParams) view_hold.getLayoutParams();
            holdParams.height = FZSystemBarHelper.getStatusBarHeight(mActivity);
            view_hold.setLayoutParams(holdParams);
            view_hold.setVisibility(View.VISIBLE);
        }

        // Pages are built before the bar color is applied. setBarColor with white leaves
        // statusBarDark false.
        initViewPager();
        setBarColor(Color.WHITE);
        return rootLayout;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Created here, and loadSearchWords runs only after it, so the request always has a set to
        // join.
        subscriptions = new CompositeSubscription();
        refreshContent();
        loadSearchWords();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        // Stops the hot-search request and the hint ticker together.
        subscriptions.unsubscribe();
    }

    /*** Subscribed Events ***/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribeEvent(FZEventSubcribeNews news) {
        // Any non-null subscription news triggers a content refresh on the main thread.
        if (news != null) {
            refreshContent();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshContent();
        trackHomeBrowse();
    }

    /**
     * Serves the prebuilt page list by index, so position i is always fragments[i]. The adapter
     * never creates pages itself.
     */
    public class FZMainPageFragmentAdapter extends FragmentPagerAdapter {
        private ArrayList<Fragment> fragments;

        public FZMainPageFragmentAdapter(FragmentManager manager, ArrayList<Fragment> fragments) {
            super(manager);
            this.fragments = fragments;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTeenagerDialogEvent(FZEventTeenagerShow event) {
        // Only records that a teenager dialog is wanted. Checking and showing it wait until this
        // fragment next becomes visible.
        teenagerDialogPending = true;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser) {
            if (worksFragment != null) {
                worksFragment.fetchData();
                worksFragment.pauseAllFragments();
            }
            if (homeFollowFragment != null) {
                homeFollowFragment.setUserVisibleHint(false);
                homeFollowFragment.onDeactivated();
            }
        } else {
            if (mViewPager != null) {
                int currentItem = mViewPager.getCurrentItem();
                if (currentItem == 1) {
                    if (worksFragment != null) {
                        worksFragment.activateCurrentFragment();
                    }
                } else if (currentItem == 2) {
                    if (homeFollowFragment != null) {
                        homeFollowFragment.onActivated();
                    }
                }
            }
        }

        if (isVisibleToUser) {
            if (mActivity == null) return;

            // Restores the status bar chosen by the last setBarColor. If that color was 0, the bar
            // is transparent with light mode cleared; otherwise it is white with light mode, or
            // black where light mode is unsupported.
            if (statusBarDark) {
                FZSystemBarHelper.applyStatusBarColor(mActivity, Color.TRANSPARENT, 0);
                FZSystemBarHelper.clearStatusBarLightMode(mActivity);
            } else {
                FZSystemBarHelper.applyStatusBarColor(mActivity, Color.WHITE, 0);
                if (!FZSystemBarHelper.isStatusBarLightModeSupported()) {
                    FZSystemBarHelper.applyStatusBarColor(mActivity, Color.BLACK, 0);
                }
                FZSystemBarHelper.setStatusBarLightMode(mActivity);
            }
            // Pages 1 and 2 additionally set the host activity's status bar theme to true.
            if (currentPage > 0) {
                if (mActivity != null) ((FZBaseActivity) mActivity).setStatusBarTheme(true);
            }
            refreshContent();

            FZUser user = getUser();
            // This visible call consumes the pending flag even if the dialog is not shown. The
            // dialog appears only for a signed-in user with a study stage from 1 to 4, a non-empty
            // auth_mobile and no earlier display for this uid; a missing stage counts as 0 and
            // fails. The uid is marked before launching, so the dialog shows only once.
            if (teenagerDialogPending) {
                teenagerDialogPending = false;
                int study_stage = user.study_stage != null ? Integer.valueOf(user.study_stage) : 0;
                boolean showTeenagerDialog = FZPreferenceHelper.getInstance().isShowTeenagerDialog(user.getStringUid());
                if (!FZLoginManager.getInstance().isGuest()
                        && study_stage <= 4 && study_stage > 0
                        && !showTeenagerDialog) {
                    if (!FZUtils.isEmpty(user.auth_mobile)) {
                        FZPreferenceHelper.getInstance().setShowTeenagerDialog(user.getStringUid());
                        startActivity(new Intent(mActivity, TeenagerDialogActivity.class));
                    }
                }
            }
        }
    }
}
