/*
 * Hosts the square screen: a header of three tabs above a ViewPager whose three pages are a dub
 * works page, a circle page and a class page, all child fragments. Pages are built lazily, once
 * the view exists and the fragment is visible, and rebuilt from scratch on an EventRecommend
 * event. The selected tab lives in an activity-scoped SquareViewModel. Page swipes write it, and
 * its observer moves the pager and restyles the header, so tab clicks and swipes meet in one path.
 * Visibility changes and pause also time how long the screen was viewed and report that, along
 * with tab clicks, to analytics.
 */
package refactor.business.circle.main;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.fz.lib.base.fragment.BaseFragment;
import com.fz.lib.ui.widget.GradientTextView;
import com.fz.module.common.eventbus.FZEventLoginSuccess;
import com.fz.module.common.eventbus.FZEventlogOut;
import com.fz.module.dub.service.DubService;
import com.fz.module.dub.works.WorksMainFragment;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.TrackService;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.databinding.FragmentSquareBinding;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import refactor.business.circle.main.bean.SquareTab;
import refactor.business.circle.main.ui.FZTabCircleFragment;
import refactor.business.event.EventRecommend;
import refactor.business.schoolClass.view.fragment.FZClassFragment;
import refactor.common.login.FZLoginManager;
import refactor.common.utils.FZSystemBarHelper;
import refactor.thirdParty.sensors.FZSensorsTrack;

public class SquareFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Every method first asks PatchProxy.proxy with this redirect, and when the result isSupported
     * the method's own body is skipped or the proxy result is returned instead.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Set in onViewCreated and cleared in onDestroyView; together with dataLoaded and the visible
     * hint it gates the page build in loadIfVisible.
     */
    protected boolean viewCreated;
    /**
     * True once setupPages has run for the current view; onDestroyView clears it so a recreated
     * view builds fresh pages, and onEvent skips rebuilding while it is false.
     */
    protected boolean dataLoaded;

    /**
     * Page order defines pager positions: 0 works, 1 circle, 2 class; the adapter, refresh,
     * onEvent and setUserVisibleHint all index into this list.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Last selected pager position, updated in onPageSelected; it starts at 0, so the first
     * selection of page 0 logs no tab click.
     */
    private int currentPosition = 0;
    private SquareViewModel viewModel;
    private FragmentSquareBinding binding;
    private ViewPager viewPager;
    private WorksMainFragment worksFragment;
    private FZTabCircleFragment tabCircleFragment;
    private FZClassFragment classFragment;
    /**
     * Written by the class page through its host view and read only in onPageSelected, which shows
     * the header title text just on position 2 when this is true.
     */
    private boolean classVisible;

    /**
     * Filled by the generated syringe when onCreate calls Router inject; setupPages needs it to
     * obtain the works page.
     */
    @Autowired(name = "/serviceDub/dub")
    DubService mDubService;

    private void loadContent() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28125, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The flag is set before building, and loadIfVisible checks it so that pages are built at
        // most once per view.
        dataLoaded = true;
        setupPages();
    }

    /**
     * Called from both onViewCreated and setUserVisibleHint(true), so whichever of view creation
     * and becoming visible happens last triggers the build; e.g. a true hint before the view
     * exists does nothing until onViewCreated runs.
     */
    private void loadIfVisible() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28126, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (getUserVisibleHint() && !dataLoaded && this.viewCreated) {
            loadContent();
        }
    }

    /**
     * 广场页面浏览时长埋点
     * 在 onResume/onPause 和 setUserVisibleHint 中触发
     */
    private long browseStartTime = 0;

    /**
     * Reports one browse session as the whole seconds elapsed since browseStartTime, tagged with
     * the tab currently shown. It returns at once when no session is open (start 0), and it resets
     * the start before reporting, so the paired calls from setUserVisibleHint(false) and onPause
     * send at most one event per session. Example: a start of 100000 ms and a current time of
     * 112750 ms give 12750 / 1000 = 12, sent as "12".
     */
    private void trackPageBrowse() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28122, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        try {
            if (browseStartTime <= 0) return;
            long stayTime = (System.currentTimeMillis() - browseStartTime) / 1000;
            browseStartTime = 0;
            // If the system clock moved backwards the difference can be negative; it is then
            // reported as 1 second.
            if (stayTime < 0) stayTime = 1;
            // The default label covers position 0 and any position other than 1 and 2.
            String pageTab = "作品";
            if (viewPager != null) {
                if (viewPager.getCurrentItem() == 1) pageTab = "群组";
                else if (viewPager.getCurrentItem() == 2) pageTab = "班级";
            }
            // The service is looked up on each report. A null service or a failure in trackEvent
            // throws, and the catch below swallows it, so analytics cannot break pausing or
            // hiding.
            TrackService trackService =
                    (TrackService) Router.getInstance().navigateByPath("/serviceTrack/track");
            Map<String, Object> map = new HashMap<>();
            map.put("event_type", "点击");
            map.put("page", "广场页");
            map.put("page_tab", pageTab);
            map.put("elements_type", "顶tab");
            map.put("elements_content", pageTab);
            map.put("stay_time", stayTime + "");
            trackService.trackEvent("app_page_browse", map);
        } catch (Exception ignored) {
        }
    }

    public void refresh() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28129, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Indexes fragments directly, so pages must already be built; the circle page scrolls to
        // top, the works page reloads, and the class page is left as it is.
        Fragment fragment = fragments.get(currentPosition);
        if (fragment instanceof FZTabCircleFragment) {
            ((FZTabCircleFragment) fragment).scrollToTop();
        } else if (fragment instanceof WorksMainFragment) {
            ((WorksMainFragment) fragment).refreshData();
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 28134, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // Without a pager there are no pages yet, so the click is only recorded. trackViewOnClick
        // runs on every exit, so each click is logged once.
        if (this.viewPager == null) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // Each header view maps to one tab: thirdTab to SHOW, secondTab to GROUP, firstTab to
        // CLASS; updateTab uses the same pairing for styling.
        if (view == this.binding.thirdTab) {
            this.viewPager.setCurrentItem(SquareTab.SHOW.ordinal());
        } else if (view == this.binding.secondTab) {
            this.viewPager.setCurrentItem(SquareTab.GROUP.ordinal());
        } else if (view == this.binding.firstTab) {
            this.viewPager.setCurrentItem(SquareTab.CLASS.ordinal());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public void onCreate(Bundle savedInstanceState) {
        if (!PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 28118, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            super.onCreate(savedInstanceState);
            // Runs the autowiring that fills mDubService; this must happen before setupPages,
            // which calls that service first.
            Router.getInstance().inject(this);
        }
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 28119, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        this.binding = FragmentSquareBinding.inflate(inflater, container, false);
        // Scoped to the activity, not this fragment, so the selected tab survives view recreation
        // and is shared with anything in the same activity that uses SquareViewModel.
        this.viewModel = new ViewModelProvider(this.getActivity()).get(SquareViewModel.class);
        this.binding.setLifecycleOwner(this);
        this.binding.setViewModel(this.viewModel);
        this.binding.setClickListener(this);
        // The divider serves as a spacer equal to the status bar height, applied only from API 19
        // on; on lower versions it keeps its layout values.
        if (Build.VERSION.SDK_INT >= 19) {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) this.binding.divider.getLayoutParams();
            layoutParams.height = FZSystemBarHelper.getStatusBarHeight((Context) this.mActivity);
            this.binding.divider.setLayoutParams(layoutParams);
            this.binding.divider.setVisibility(View.VISIBLE);
        }
        return this.binding.getRoot();
    }

    public void onDestroyView() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28124, new Class[0], Void.TYPE).isSupported) {
            super.onDestroyView();
            // Clearing both flags means the next onViewCreated plus a visible hint builds a new
            // set of pages into the new view; unregistering balances the register call in
            // onViewCreated.
            this.viewCreated = false;
            this.dataLoaded = false;
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public void onEvent(EventRecommend refresh) {
        if (!PatchProxy.proxy(new Object[]{refresh}, this, changeQuickRedirect, false, 28137, new Class[]{EventRecommend.class}, Void.TYPE).isSupported) {
            // All three pages are removed and the pager is replaced, because a pager adapter keeps
            // its old fragments cached in the manager.
            // Nothing to rebuild until pages were built for the current view.
            if (!this.dataLoaded) {
                return;
            }
            // While dataLoaded is true, fragments holds exactly the three pages added by
            // setupPages. The old pager is detached before setupPages adds a new one with the same
            // id.
            FragmentTransaction transaction = this.getChildFragmentManager().beginTransaction();
            transaction.remove(this.fragments.get(0));
            transaction.remove(this.fragments.get(1));
            transaction.remove(this.fragments.get(2));
            transaction.commit();
            this.binding.rootLayout.removeView(this.viewPager);
            this.setupPages();
        }
    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public void onLoginSuccessEvent(FZEventLoginSuccess event) {
        if (!PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 28135, new Class[]{FZEventLoginSuccess.class}, Void.TYPE).isSupported) {
            // worksFragment stays null until pages are built, so a login event that arrives
            // earlier is ignored.
            if (this.worksFragment != null) {
                this.worksFragment.loadFollowData();
            }
        }
    }
    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public void onLoginSuccessEvent(FZEventlogOut event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 28136, new Class[]{FZEventlogOut.class}, Void.TYPE).isSupported) {
            return;
        }
        // On logout the works page refetches its data; like the login handler, this does nothing
        // before pages exist.
        if (this.worksFragment != null) {
            this.worksFragment.tryFetchData();
        }
    }

    @Override
    public void onPause() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28123, new Class[0], Void.TYPE).isSupported) {
            super.onPause();
            // Ends the browse session started in onResume or setUserVisibleHint and reports it.
            trackPageBrowse();
        }
    }

    public void onResume() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28133, new Class[0], Void.TYPE).isSupported) {
            super.onResume();
            // 广场页浏览时长：onResume 记录开始
            if (browseStartTime <= 0 && getUserVisibleHint()) {
                browseStartTime = System.currentTimeMillis();
            }
            ViewGroup.MarginLayoutParams layoutParams;
            // For users with isOpenGroupWhite the first header layout is collapsed to width 1;
            // otherwise its width is set back to wrap content (-2). Each branch returns early when
            // the width already matches, and nothing follows the branches.
            if(FZLoginManager.getInstance().getUser().isOpenGroupWhite()){
                if(binding.firstLayout.getWidth() == 1){
                    return;
                }
                layoutParams = (ConstraintLayout.LayoutParams) binding.firstLayout.getLayoutParams();
                layoutParams.width = 1;
                this.binding.firstLayout.setLayoutParams(layoutParams);
                // Moves off the class page when its tab is hidden.
                if (this.viewPager != null && this.viewPager.getCurrentItem() == SquareTab.CLASS.ordinal()) {
                    // Position 0 is the works page.
                    this.viewPager.setCurrentItem(0);
                }
            }else{
                if(binding.firstLayout.getWidth() == ViewGroup.LayoutParams.WRAP_CONTENT){
                    return;
                }
                layoutParams = (ConstraintLayout.LayoutParams) binding.firstLayout.getLayoutParams();
                layoutParams.width = -2;
                this.binding.firstLayout.setLayoutParams(layoutParams);
            }
        }
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (!PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 28120, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
            super.onViewCreated(view, savedInstanceState);
            this.viewCreated = true;
            // Registering here and unregistering in onDestroyView ties event delivery to the
            // view's life, so the handlers can use binding.
            EventBus.getDefault().register(this);
            loadIfVisible();
        }
    }

    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (!PatchProxy.proxy(new Object[]{new Byte(isVisibleToUser ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 28121, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            super.setUserVisibleHint(isVisibleToUser);

            if (isVisibleToUser) {
                loadIfVisible();
            }

            // Forwards the hint to the child at the current tab's ordinal, so hiding the square
            // also hides its active page; skipped before pages exist or before any tab was set.
            if (this.fragments.size() > 0 && viewModel.getCurrentTab().getValue() != null) {
                this.fragments.get(viewModel.getCurrentTab().getValue().ordinal()).setUserVisibleHint(isVisibleToUser);
            }

            // 广场页浏览时长：可见时记录开始，不可见时上报
            if (isVisibleToUser) {
                // An open session keeps its start instead of restarting when visibility is
                // reported again, e.g. after onResume already started it.
                if (browseStartTime <= 0) {
                    browseStartTime = System.currentTimeMillis();
                }
            } else {
                trackPageBrowse();
            }
        }
    }

    private void initViewPager() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28128, new Class[0], Void.TYPE).isSupported) {
            // A fresh pager is created on every setupPages call. It gets a fixed id because
            // FragmentPagerAdapter needs a container id to tag its fragments and fails without
            // one.
            this.viewPager = new ViewPager(this.mActivity);
            this.viewPager.setId(R.id.main_view_pager);
            // Width -1 is MATCH_PARENT and height 0 means match constraints, so the pager spans
            // from below first_layout to the parent bottom.
            ConstraintLayout.LayoutParams rootParams = new ConstraintLayout.LayoutParams(-1, 0);
            rootParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
            rootParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
            rootParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
            rootParams.topToBottom = R.id.first_layout;
            this.binding.rootLayout.addView(this.viewPager, rootParams);
        }
    }

    /**
     * Builds the three pages in pager order, wires the class page to this header, then attaches a
     * new pager and adapter. Fragments must be filled before setAdapter, because the adapter reads
     * the list for its count and items. The tab observer is registered last, and if the view model
     * holds no tab yet SHOW is set, which moves the pager and styles the header.
     */
    private void setupPages() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28127, new Class[0], Void.TYPE).isSupported) {
            // Cleared so that a rebuild from onEvent starts from an empty list instead of
            // appending three more pages.
            this.fragments.clear();
            this.worksFragment = (WorksMainFragment) this.mDubService.getDubFragment("广场", 0);
            this.fragments.add(this.worksFragment);
            this.tabCircleFragment = new FZTabCircleFragment();
            this.classFragment = new FZClassFragment();
            // Lets the class page control the header's title text: its click listener, its text,
            // and whether it may be shown.
            this.classFragment.setClassHostView(new CircleClassContract.ClassHostView() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void setClassVisible(boolean visible) {
                    if (!PatchProxy.proxy(new Object[]{new Byte(visible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 28143, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
                        classVisible = visible;
                    }
                }

                @Override
                public void setActionListener(View.OnClickListener listener) {
                    if (!PatchProxy.proxy(new Object[]{listener}, this, changeQuickRedirect, false, 28144, new Class[]{View.OnClickListener.class}, Void.TYPE).isSupported) {
                        binding.titleText.setOnClickListener(listener);
                    }
                }

                @Override
                public void setActionText(String text) {
                    if (!PatchProxy.proxy(new Object[]{text}, this, changeQuickRedirect, false, 28145, new Class[]{String.class}, Void.TYPE).isSupported) {
                        binding.titleText.setText(text);
                    }
                }
            });
            this.fragments.add(this.tabCircleFragment);
            this.fragments.add(this.classFragment);
            this.initViewPager();
            // Behavior 0 is the adapter mode that drives child pages through setUserVisibleHint,
            // which matches the hint forwarding in setUserVisibleHint.
            SquareFragment.SquareAdapter adapter = new SquareFragment.SquareAdapter(this.getChildFragmentManager(), 0);
            this.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixel) {
                }

                public void onPageSelected(int position) {
                    if (!PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 28146, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                        // Writing the tab makes the observer call setCurrentItem on the page
                        // already shown; the pager ignores that, so no second selection follows.
                        viewModel.getCurrentTab().setValue(SquareTab.values()[position]);
                        // A click is logged only on a real change; e.g. going from position 0 to 2
                        // logs the title of SquareTab.values()[2], while reselecting 0 logs
                        // nothing.
                        if (position != currentPosition) {
                            trackTabClick(SquareTab.values()[position].title);
                        }
                        currentPosition = position;
                        updateTab(viewModel.getCurrentTab().getValue());
                        // The title text appears only on position 2, the class page, and only
                        // while classVisible holds.
                        binding.titleText.setVisibility(position == 2 && classVisible ? View.VISIBLE : View.GONE);
                    }
                }

                public void onPageScrollStateChanged(int state) {
                }
            });
            // A limit equal to the page count (3) keeps every page alive off-screen, so switching
            // tabs never destroys a page.
            this.viewPager.setOffscreenPageLimit(this.fragments.size());
            this.viewPager.setAdapter(adapter);
            // Bound to the view's lifecycle. On start it receives any tab already held by the
            // activity-scoped model and restores that page.
            this.viewModel.getCurrentTab().observe(this.getViewLifecycleOwner(), tab -> {
                if (!PatchProxy.proxy(new Object[]{tab}, this, changeQuickRedirect, false, 28139, new Class[]{SquareTab.class}, Void.TYPE).isSupported) {
                    viewPager.setCurrentItem(tab.ordinal());
                    updateTab(tab);
                }
            });
            // The default applies only when nothing is stored, so a tab chosen before the view was
            // recreated is kept.
            if (this.viewModel.getCurrentTab().getValue() == null) {
                this.viewModel.getCurrentTab().setValue(SquareTab.SHOW);
            }
        }
    }

    /**
     * 广场子tab点击埋点（广场页）
     */
    private void trackTabClick(String tabName) {
        if (!PatchProxy.proxy(new Object[]{tabName}, this, changeQuickRedirect, false, 28138, new Class[]{String.class}, Void.TYPE).isSupported) {
            // Sends the same fields as a browse event except stay_time, through FZSensorsTrack
            // instead of the routed TrackService.
            Map<String, Object> map = new HashMap<>();
            map.put("event_type", "点击");
            map.put("page", "广场页");
            map.put("page_tab", tabName);
            map.put("elements_type", "顶tab");
            map.put("elements_content", tabName);
            FZSensorsTrack.trackEventMap("app_page_click", map);
        }
    }

    /**
     * Marks one header tab and its view as selected and the other two as unselected; a null or any
     * other target leaves all styling as it is.
     */
    private void updateTab(SquareTab target) {
        if (!PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 28130, new Class[]{SquareTab.class}, Void.TYPE).isSupported) {
            GradientTextView selectTab = null;
            GradientTextView unselectTab1 = null;
            GradientTextView unselectTab2 = null;
            View selectView = null;
            View unselectView1 = null;
            View unselectView2 = null;

            // The pairing matches onClick: SHOW uses the third tab, GROUP the second, CLASS the
            // first.
            if (target == SquareTab.SHOW) {
                selectTab = this.binding.thirdTab;
                unselectTab1 = this.binding.firstTab;
                unselectTab2 = this.binding.secondTab;
                selectView = this.binding.thirdView;
                unselectView1 = this.binding.firstView;
                unselectView2 = this.binding.secondView;
            } else if (target == SquareTab.GROUP) {
                selectTab = this.binding.secondTab;
                unselectTab1 = this.binding.firstTab;
                unselectTab2 = this.binding.thirdTab;
                selectView = this.binding.secondView;
                unselectView1 = this.binding.thirdView;
                unselectView2 = this.binding.firstView;
            } else if (target == SquareTab.CLASS) {
                selectTab = this.binding.firstTab;
                unselectTab1 = this.binding.thirdTab;
                unselectTab2 = this.binding.secondTab;
                selectView = this.binding.firstView;
                unselectView1 = this.binding.thirdView;
                unselectView2 = this.binding.secondView;
            }

            // 其他tab不改变样式
            if (selectTab != null) {
                styleSelectedTab(selectTab);
                styleUnselectedTab(unselectTab1);
                styleUnselectedTab(unselectTab2);
                unselectView1.setVisibility(View.GONE);
                unselectView2.setVisibility(View.GONE);
                // Only the selected tab's view stays visible.
                selectView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * The selected style is bold, size 21, with gradient text; styleUnselectedTab reverses all
     * three with normal weight, size 16 and no gradient.
     */
    private void styleSelectedTab(GradientTextView tab) {
        if (!PatchProxy.proxy(new Object[]{tab}, this, changeQuickRedirect, false, 28131, new Class[]{GradientTextView.class}, Void.TYPE).isSupported) {
            tab.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tab.setTextSize(21.0F);
            tab.setIsTextGradient(true);
        }
    }

    private void styleUnselectedTab(GradientTextView tab) {
        if (!PatchProxy.proxy(new Object[]{tab}, this, changeQuickRedirect, false, 28132, new Class[]{GradientTextView.class}, Void.TYPE).isSupported) {
            tab.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tab.setTextSize(16.0F);
            tab.setIsTextGradient(false);
        }
    }

    /**
     * Serves the outer fragments list. getCount and getItem read it live, so the list must be
     * filled before setAdapter.
     */
    public class SquareAdapter extends FragmentPagerAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;

        public SquareAdapter(FragmentManager fm, int behavior) {
            super(fm, behavior);
        }

        public int getCount() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28148, new Class[0], Integer.TYPE);
            return proxy.isSupported?((Integer)proxy.result).intValue():SquareFragment.this.fragments.size();
        }

        public Fragment getItem(int position) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 28147, new Class[]{Integer.TYPE}, Fragment.class);
            return proxy.isSupported?(Fragment)proxy.result:(Fragment) SquareFragment.this.fragments.get(position);
        }
    }
}
