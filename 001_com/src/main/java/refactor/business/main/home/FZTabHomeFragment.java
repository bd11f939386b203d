/*
 * Builds the home screen's tab strip and pager from a tab list that the presenter delivers through
 * showTabs, creating one child fragment per known tab type and a ViewPager whose adapter reads the
 * shared fragments and tabs lists. Around the pager it manages a floating GIF ad and a bottom
 * float ad that are hidden when pages other than the default one are selected, a search box whose
 * hint rotates through hot words, a history button that follows audio playback state, and a
 * message red point. HomeViewModel, scoped to the host activity, carries flags and a requested
 * category index between this fragment and others. EventBus and audio listeners are registered and
 * removed in paired lifecycle callbacks, and login, logout and refresh events ask the presenter to
 * load data again. Most methods first return early when the Robust patch proxy reports the call as
 * handled.
 */
package refactor.business.main.home;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import aptintent.lib.AptIntent;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.fz.lib.imageloader.ImageLoader;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.trans.download3.DownloadListener;
import com.fz.lib.trans.download3.FZFileDownloader;
import com.fz.lib.trans.download3.FileDownloadTask;
import com.fz.lib.ui.refreshview.PlaceHolderView;
import com.fz.lib.ui.widget.GradientTextView;
import com.fz.lib.utils.FZSystemBarUtils;
import com.fz.lib.utils.FZUtils;
import com.fz.module.common.utils.fileprovider.FileFactory;
import com.fz.module.minivideo.service.MiniVideoService;
import com.fz.module.service.router.Router;
import com.google.android.material.tabs.TabLayout;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.YouMengEvent;
import com.prilavex.peiyin.util.AdJumpHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

import refactor.business.FZAppConstants;
import refactor.business.FZIntentCreator;
import refactor.business.FZPreferenceHelper;
import refactor.business.FZRedPointManager;
import refactor.business.advert.AdTrack;
import refactor.business.advert.model.FZAdvertBean;
import refactor.business.audioPlay.FZAudioPlayManager;
import refactor.business.audioPlay.FZAudioPlaysevice;
import refactor.business.audioPlay.FZIAudio;
import refactor.business.event.EventRecommend;
import refactor.business.homeGuide.HomeGuideEvent;
import refactor.business.main.courseFilter.activity.FZCourseNatureActivity;
import refactor.business.main.history.FZHistoryActivity;
import refactor.business.main.home.homepage.event.FZHomeLevelRefreshEvent;
import refactor.business.main.home.homepage.event.FZShowTabHomeResourceEvent;
import refactor.business.main.home.homepage.filterpage.FZHomeFilterFragment;
import refactor.business.main.home.homepage.filterpage.FZHomeFilterPresenter;
import refactor.business.main.home.homepage.guess.FZHomeGuessFragment;
import refactor.business.main.home.homepage.guess.FZHomeGuessPresenter;
import refactor.business.main.home.hot.HomeHotFragment;
import refactor.business.main.home.model.HomeTabEntity;
import refactor.business.main.home.presenter.FZHomeCourseModulePresenter;
import refactor.business.main.home.view.FZHomeCourseModuleFragment;
import refactor.business.main.home.view.FZHomeVipPlusFragment;
import refactor.business.main.home.view.HomeBottomFloatAdVH;
import refactor.business.main.model.FZMainModel;
import refactor.business.main.model.bean.FZHomeWrapper;
import refactor.business.main.seriesList.SeriesListItemFragment;
import refactor.business.main.seriesList.SeriesListItemPresenter;
import refactor.business.newFm.presenter.FZNewFmMoreListPresenter;
import refactor.business.newFm.view.FZNewFmSingleAudioFragment;
import refactor.business.webview.presenter.FZWebViewPresenter;
import refactor.common.base.FZBaseFragment;
import refactor.common.login.FZLoginManager;
import refactor.common.utils.FZSystemBarHelper;
import refactor.testReady.SelectResultActivity2;
import refactor.thirdParty.image.FZIImageLoader;
import refactor.thirdParty.image.FZImageLoadHelper;
import refactor.thirdParty.sensors.FZSensorsTrack;

/**
 * View side of FZTabHomeContract: the presenter in mPresenter pushes tabs, hot search words,
 * loading and error states into it, while it also handles header clicks and audio playback
 * changes. Each tab's fragment and presenter are created in showTabs and kept only in the
 * fragments list.
 */
public class FZTabHomeFragment extends FZBaseFragment<FZTabHomeContract.IPresenter>
        implements FZTabHomeContract.IView, View.OnClickListener, FZAudioPlaysevice.AudioPlayListener {

    /**
     * Replaced rather than reused: showTabs and onEvent(EventRecommend) remove it from
     * contentLayout and add a new ViewPager with the same id, so a reference kept from before
     * points to a detached pager.
     */
    private ViewPager viewPager;
    private View categoryButton;
    private RelativeLayout contentLayout;
    private TabLayout tabLayout;
    private TextView headerText;
    private LinearLayout selectLayout;
    /**
     * Used only by slideInView to ease the ad views back into place.
     */
    private Interpolator interpolator = new FastOutSlowInInterpolator();
    private ImageView historyButton;
    private ImageView msgCenterButton;
    private PlaceHolderView placeHolderView;
    private LinearLayout searchLayout;
    private ImageView redPointView;
    private CoordinatorLayout coordinatorLayout;
    private ImageView guideView;

    /**
     * Position of the page currently shown; set in showTabs from categoryIndex or the choose == 1
     * tab and updated in onPageSelected. showHomeAd reads fragments at this position, so showTabs
     * must have filled the list first.
     */
    private int selectedIndex = 0;
    /**
     * Page on which the ads may appear: the last entity in the list with choose == 1 or of type
     * home. onPageSelected and showBottomAd compare the current page with it; showTabs does not
     * reset it, so a list with neither kind keeps the previous value.
     */
    private int chooseIndex = 0;

    /**
     * Set when the user closes the bottom float ad; it lasts only for this fragment instance,
     * while the per-ad closed flag is stored in FZPreferenceHelper.
     */
    private boolean bottomAdClosed = false;
    private ImageView closeAdButton;
    private HomeBottomFloatAdVH bottomAdHolder;
    /**
     * Holds the five-second guide timer so onDestroyView can cancel it before it hides guideView.
     */
    private Disposable guideDisposable;

    // state 3 shows the playing icon; 0, 4, 5 and 9 restore the history icon
    @Override
    public void onStateChanged(FZIAudio iAudio, int state, String message) {
        if (PatchProxy.proxy(new Object[]{iAudio, state, message}, this, changeQuickRedirect, false, 36522, new Class[]{FZIAudio.class, Integer.TYPE, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Any state other than the five listed leaves the icon as it is.
        if (state == 3) {
            historyButton.setImageResource(R.drawable.revision_icon_suspending);
        } else if (state == 0
                || state == 9
                || state == 4
                || state == 5) {
            historyButton.setImageResource(R.mipmap.ic_history);
        }
    }

    /**
     * Playback progress is ignored; only state changes alter the history icon.
     */
    @Override
    public void onProgress(FZIAudio iAudio, int duration, int total) {
    }

    /**
     * Floating GIF ad; hideFloatAd animates its x past the right edge, the isShowFloatAd observer
     * animates it back, and slideInView resets its translation.
     */
    private GifImageView adGifView;
    public static ChangeQuickRedirect changeQuickRedirect;
    private TextView searchHintText;
    /**
     * The exact list last passed to showTabs; the tab listeners and the image-tab loop index it by
     * tab position to find tabs that show an image instead of text.
     */
    private List<HomeTabEntity> tabEntities;
    /**
     * Copies of each entity's title, id, choose, type and url in list order; getPageTitle reads
     * the titles from here.
     */
    private ArrayList<HomeTabEntity> tabs = new ArrayList<>();
    /**
     * Tab fragments in the order showTabs built them; the pager adapter, setUserVisibleHint and
     * showHomeAd all read it by position.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * True once showHomeAd has accepted an ad with a picture; while true, further showHomeAd calls
     * return at once, and only the close button handler sets it back to false.
     */
    private boolean adShown;
    /**
     * The hot-word rotation; replaced on each non-empty showSearchWords call and disposed in
     * onDestroy.
     */
    private Disposable textRotateDisposable;
    /**
     * The generated injector sets this from the same path; showTabs needs it only when a
     * mini_course tab arrives, so injection in onCreate has to come before the first tab list.
     */
    @Autowired(name = "/serviceMiniVideo/minivideo")
    MiniVideoService mMiniVideoService;
    /**
     * True while the float ad and its close button sit past the right edge after hideFloatAd; it
     * stops either animation from running twice in a row.
     */
    private boolean adFloatMoved;


    /**
     * Static, so the last tracked tab title is shared by all instances of this fragment and
     * outlives a recreated fragment within the same process.
     */
    private static String lastTabName;
    /**
     * Activity-scoped model whose LiveData fields link this fragment to the tab pages:
     * scroll-to-top requests, float ad flags, scroll idle state and the requested category index.
     */
    private HomeViewModel viewModel;
    /**
     * Index of the next hot word to show; it is kept across showSearchWords calls, so a new list
     * continues from the old position when that position is still in range.
     */
    private int rotateIndex;

    /**
     * Sends one home-page interaction event whose click_location is the given label, paired with a
     * fixed behaviour value.
     */
    private void trackHomeClick(String name) {
        if (PatchProxy.proxy(new Object[]{name}, this, changeQuickRedirect, false, 36532, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("click_location", name);
        map.put("nterbehavior", "点击");
        FZSensorsTrack.trackEventMap("home_page_nterbehavior", map);
    }

    /**
     * Reports a tab view at most once per run of the same title: selecting the same non-empty
     * title twice in a row sends one event. Empty or null titles skip the equality check, so each
     * of them is reported.
     */
    private void trackTabClick(String title) {
        if (PatchProxy.proxy(new Object[]{title}, this, changeQuickRedirect, false, 36533, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (!TextUtils.isEmpty(title) && title.equals(lastTabName)) {
            return;
        }
        lastTabName = title;
        Map<String, Object> map = new HashMap<>();
        map.put("tab_name", title);
        FZSensorsTrack.trackEventMap("home_page_uppertab_click", map);
    }

    /**
     * Places a new pager with the fixed id below rl_home_top (rule 3 is RelativeLayout.BELOW),
     * filling the width and the remaining height (-1 is MATCH_PARENT). showTabs removes any older
     * pager before calling this.
     */
    private void addViewPager() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36525, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        viewPager = new ViewPager(mActivity);
        viewPager.setId(R.id.ivp_tab_home);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-1, -1);
        params.addRule(3, R.id.rl_home_top);
        contentLayout.addView(viewPager, params);
    }

    /**
     * Animates the ad and its close button to x equal to the screen width, just past the right
     * edge, over 300 ms. Later calls do nothing until the isShowFloatAd observer brings them back
     * and clears adFloatMoved.
     */
    public void hideFloatAd() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36524, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (!adFloatMoved) {
            adFloatMoved = true;
            adGifView.animate().x(FZUtils.getScreenWidth(mActivity)).setDuration(300).start();
            closeAdButton.animate().x(FZUtils.getScreenWidth(mActivity)).setDuration(300).start();
        }
    }

    /**
     * Sends a page click event naming the home page and the message center entry as the clicked
     * element.
     */
    private void trackMessageCenterClick() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36534, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Map<String, Object> trackInfo = new HashMap<>();
        trackInfo.put("event_type", "点击");
        trackInfo.put("page", "首页");
        trackInfo.put("elements_content", "消息中心入口");
        FZSensorsTrack.trackEventMap("app_page_click", trackInfo);
    }


    /**
     * placeHolderView is created in initViews; a call before that changes nothing.
     */
    @Override
    public void showLoading() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36519, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (placeHolderView != null) {
            placeHolderView.showLoading();
        }
    }

    /**
     * The pager is hidden only when a placeholder exists to take its place; showTabs makes the new
     * pager visible again after a successful load.
     */
    @Override
    public void showError() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36518, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (placeHolderView != null) {
            placeHolderView.showError();
            if (viewPager != null) {
                viewPager.setVisibility(View.GONE);
            }
        }
    }

    public FZTabHomeFragment() {
    }

    /**
     * The ViewModel must exist before initViews, whose LiveData observers use it; it comes from
     * the host activity's ViewModelProvider, so every fragment that asks that activity for
     * HomeViewModel gets the same instance.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 36502, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        viewModel = new ViewModelProvider(getActivity()).get(HomeViewModel.class);
        View view = inflater.inflate(R.layout.fragment_home_page, container, false);
        initViews(view);
        return view;
    }

    /**
     * On devices without light status bar support the bar is first set to black;
     * setStatusBarLightMode is then called in both cases. EventBus registration here pairs with
     * unregister in onDestroy, and Router.inject runs before any tab list can arrive.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 36501, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        if (!FZSystemBarHelper.isStatusBarLightModeSupported()) {
            FZSystemBarHelper.applyStatusBarColor(mActivity, Color.BLACK, 0);
        }
        FZSystemBarHelper.setStatusBarLightMode(mActivity);
        EventBus.getDefault().register(this);
        Router.getInstance().inject(this);
    }

    /**
     * Refreshes the red point on every return to the screen; the search box becomes INVISIBLE
     * rather than GONE, so the header keeps its layout.
     */
    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36503, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onResume();
        updateRedPoint();
        searchLayout.setVisibility(FZLoginManager.getInstance().getUser().isOpenGroupWhite() ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * The audio listener is added here and removed in onDestroyView, so playback changes reach
     * historyButton only while the view exists.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 36504, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        FZAudioPlayManager.getInstance().addListener(this);
    }

    /**
     * Besides removing the audio listener, cancels a pending guide timer so its callback cannot
     * run against a destroyed view.
     */
    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36505, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroyView();
        FZAudioPlayManager.getInstance().removeListener(this);
        if (guideDisposable != null) {
            guideDisposable.dispose();
        }
    }

    /**
     * Stops the hot-word rotation and unregisters from EventBus, matching the registration in
     * onCreate.
     */
    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36506, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        if (textRotateDisposable != null) {
            textRotateDisposable.dispose();
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * Passes the same hint to every tab fragment, so hiding the home tab marks all its pages
     * invisible, not only the current one.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (PatchProxy.proxy(new Object[]{isVisibleToUser ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 36507, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.setUserVisibleHint(isVisibleToUser);
        if (FZUtils.isNotEmpty(fragments)) {
            for (Fragment fragment : fragments) {
                fragment.setUserVisibleHint(isVisibleToUser);
            }
        }
    }

    /**
     * After login the red point is re-read and the presenter reloads, since tab content may depend
     * on the user.
     */
    @Override
    public void onLoginSuccess() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36508, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onLoginSuccess();
        updateRedPoint();
        mPresenter.loadData();
    }

    /**
     * Like login, reloads and refreshes the red point, and also resets the header text to a fixed
     * label.
     */
    @Override
    public void onLogOutSuccess() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36509, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onLogOutSuccess();
        updateRedPoint();
        mPresenter.loadData();
        setGuideLabel("配音档案");
    }

    /**
     * An empty or null list leaves any running rotation untouched. Otherwise the old rotation is
     * disposed and a new one ticks every 5 s, the first tick coming 5 s after subscribing because
     * Flowable.interval waits one period first. With three words and rotateIndex 0 the hint shows
     * word 0 at 5 s, word 1 at 10 s, word 2 at 15 s, then rotateIndex wraps to 0 and word 0
     * returns at 20 s.
     */
    @Override
    public void showSearchWords(final List<String> hots) {
        if (PatchProxy.proxy(new Object[]{hots}, this, changeQuickRedirect, false, 36517, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        if (FZUtils.isNotEmpty(hots)) {
            if (textRotateDisposable != null) {
                textRotateDisposable.dispose();
            }
            textRotateDisposable = Flowable.interval(5000L, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(tick -> {
                        //用于文字轮播
                        if (PatchProxy.proxy(new Object[]{hots, tick}, this, changeQuickRedirect, false, 36540, new Class[]{List.class, Long.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // If a longer earlier list left rotateIndex out of range, this tick only
                        // resets it to 0 without changing the text, and the next tick shows word
                        // 0.
                        if (rotateIndex >= 0 && rotateIndex < hots.size()) {
                            searchHintText.setText(hots.get(rotateIndex));
                            rotateIndex++;
                            if (rotateIndex >= hots.size()) {
                                rotateIndex = 0;
                            }
                        } else {
                            rotateIndex = 0;
                        }
                    })
                    .subscribe();
        }
    }

    /**
     * Drops every current tab fragment, swaps in a new pager that keeps the old layout params and
     * id, and reloads, so the next tab list starts from an empty pager.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventRecommend recommendEvent) {
        if (PatchProxy.proxy(new Object[]{recommendEvent}, this, changeQuickRedirect, false, 36521, new Class[]{EventRecommend.class}, Void.TYPE).isSupported) {
            return;
        }
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        for (Fragment fragment : fragments) {
            transaction.remove(fragment);
        }
        transaction.commitAllowingStateLoss();
        // The old params carry the BELOW rule from addViewPager, so the replacement sits in the
        // same place.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewPager.getLayoutParams();
        contentLayout.removeView(viewPager);
        viewPager = new ViewPager(mActivity);
        viewPager.setId(R.id.ivp_tab_home);
        contentLayout.addView(viewPager, layoutParams);
        mPresenter.loadData();
    }


    /**
     * Shows the guide image and hides it again after a five-second timer.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventHomeGuide(HomeGuideEvent event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 36513, new Class[]{HomeGuideEvent.class}, Void.TYPE).isSupported) {
            return;
        }
        guideView.setVisibility(View.VISIBLE);
        // The timer emits once on the computation scheduler and is observed on the main thread,
        // where hideGuide runs. onError does nothing, so a failed timer leaves the guide shown.
        Single.timer(5L, TimeUnit.SECONDS).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<Long>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onSubscribe(Disposable d) {
                if (PatchProxy.proxy(new Object[]{d}, this, changeQuickRedirect, false, 36545, new Class[]{Disposable.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Kept so onDestroyView can cancel the timer.
                guideDisposable = d;
            }

            public void hideGuide(Long aLong) {
                if (PatchProxy.proxy(new Object[]{aLong}, this, changeQuickRedirect, false, 36546, new Class[]{Long.class}, Void.TYPE).isSupported) {
                    return;
                }
                guideView.setVisibility(View.GONE);
            }

            public void onError(Throwable e) {
            }

            public void onSuccess(Long aLong) {
                if (PatchProxy.proxy(new Object[]{aLong}, this, changeQuickRedirect, false, 36547, new Class[]{Object.class}, Void.TYPE).isSupported) {
                    return;
                }
                hideGuide(aLong);
            }
        });
    }

    /**
     * A level change reloads the tab list through the presenter, which affects the level passed to
     * category tabs in showTabs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventHomeLevelRefresh(FZHomeLevelRefreshEvent event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 36514, new Class[]{FZHomeLevelRefreshEvent.class}, Void.TYPE).isSupported) {
            return;
        }
        mPresenter.loadData();
    }

    /**
     * Only acts while an ad is shown; slideInView animates translationX back to 0, returning both
     * views to their layout position.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventShowTabHomeResource(FZShowTabHomeResourceEvent event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 36515, new Class[]{FZShowTabHomeResourceEvent.class}, Void.TYPE).isSupported) {
            return;
        }

        if (adShown) {
            slideInView(adGifView);
            slideInView(closeAdButton);
        }
    }

    /**
     * Shows the red point while FZRedPointManager counts more than zero unread items, otherwise
     * removes it; a call before initViews does nothing.
     */
    public void updateRedPoint() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36512, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (redPointView != null) {
            if (FZRedPointManager.getInstance().getTotalCount() > 0) {
                redPointView.setVisibility(View.VISIBLE);
            } else {
                redPointView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Every exit path, the patched one included, ends with trackViewOnClick so the click is
     * recorded exactly once.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 36510, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // The close button is matched by reference before the id switch, and its branch returns on
        // its own after recording the close day and the click.
        if (v == closeAdButton) {
            closeAdButton.setVisibility(View.GONE);
            adGifView.setVisibility(View.GONE);
            adShown = false;
            FZPreferenceHelper.getInstance().saveHomeFloatAdCloseDay();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        switch (v.getId()) {
            case R.id.layout_search:
                // If the hint still shows the default search text, an empty key is passed so the
                // search screen opens without a preset term.
                String searchKey = searchHintText.getText().toString();
                if (getString(R.string.main_home_default_search_key).equals(searchKey)) {
                    searchKey = "";
                }
                startActivity(AptIntent.create(FZIntentCreator.class).searchActivityWithDefaultKey(mActivity, searchKey));
                YouMengEvent.onEvent("home_search");
                FZSensorsTrack.trackClick("搜索");
                trackHomeClick("搜索");
                break;
            case R.id.main_home_select:
                // Guests go through the guest login check instead of opening the level selection
                // screen.
                if (FZLoginManager.getInstance().isGuest()) {
                    FZLoginManager.getInstance().checkGuestLogin();
                } else {
                    SelectResultActivity2.createJump(mActivity, FZPreferenceHelper.getInstance().getEvaluateLevel(), 1, false, "").start();
                }
                break;
            case R.id.main_home_category:
                startActivity(FZCourseNatureActivity.createIntent(mActivity));
                trackHomeClick("视频分类");
                break;
            case R.id.tv_msg_icon://消息
                startActivity(AptIntent.create(FZIntentCreator.class).msgCenterActivity(mActivity, "我的"));
                trackMessageCenterClick();
                break;
            // checkGuestLogin returning true keeps history closed; the click is tracked either
            // way.
            case R.id.tv_history:
                if (!FZLoginManager.getInstance().checkGuestLogin()) {
                    startActivity(FZHistoryActivity.createIntent(mActivity));
                }
                trackHomeClick("我的足迹");
                break;
            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void setGuideLabel(String title) {
        if (PatchProxy.proxy(new Object[]{title}, this, changeQuickRedirect, false, 36520, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        headerText.setText(title);
    }

    /**
     * Sets isScrollToTop on the shared model; the pages observing it do the scrolling.
     */
    public void scrollToTop() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36526, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        viewModel.isScrollToTop.setValue(true);
    }

    /**
     * Goes through onClick, so the ad views, adShown, the saved close day and the click tracking
     * all change as for a real tap.
     */
    public void performCloseAdClick() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36528, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        closeAdButton.performClick();
    }

    /**
     * Does nothing while no bottom ad holder exists, for example after the user closed it.
     */
    public void setBottomAdVisibility(int visibility) {
        if (PatchProxy.proxy(new Object[]{visibility}, this, changeQuickRedirect, false, 36530, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (bottomAdHolder != null) {
            bottomAdHolder.getItemView().setVisibility(visibility);
        }
    }

    /**
     * Runs at most once while adShown is true, and not at all when FZPreferenceHelper reports the
     * float ad as unavailable. With a picture URL it shows the ad, records a show, loads the GIF
     * from a local file or downloads it first, and sets the click handler; without one it hides
     * both views.
     */
    public void showHomeAd(final FZHomeWrapper homeWrapper) {
        if (PatchProxy.proxy(new Object[]{homeWrapper}, this, changeQuickRedirect, false, 36527, new Class[]{FZHomeWrapper.class}, Void.TYPE).isSupported) {
            return;
        }
        if (!FZPreferenceHelper.getInstance().isHomeFloatAdAvailable()) {
            return;
        }
        if (adShown) {
            return;
        }
        if (homeWrapper != null && homeWrapper.ad != null && !TextUtils.isEmpty(homeWrapper.ad.pic)) {
            adShown = true;
            // Both views appear only when the selected page is the course module fragment;
            // fragments must already hold a page at selectedIndex.
            adGifView.setVisibility(fragments.get(selectedIndex) instanceof FZHomeCourseModuleFragment ? View.VISIBLE : View.GONE);
            closeAdButton.setVisibility(fragments.get(selectedIndex) instanceof FZHomeCourseModuleFragment ? View.VISIBLE : View.GONE);
            // The ad id is turned into a string by concatenation before the show is recorded.
            mPresenter.loadAdvert(homeWrapper.ad.id + "", "shows");

            FZUtils.makeDirs(FZAppConstants.ROOT_DIR + "https:/");
            // FileFactory maps the picture URL to a local file path, so a GIF downloaded once is
            // reused on later calls.
            File gifFile = new File(FileFactory.INSTANCE.getFilePath(homeWrapper.ad.pic));
            if (gifFile.exists()) {
                try {
                    // GifDrawable decodes the file directly; if decoding throws, the image loader
                    // loads the picture from its URL into the same view with placeholder colours.
                    Drawable drawable = new GifDrawable(gifFile);
                    adGifView.setImageDrawable(drawable);
                } catch (Exception e) {
                    FZIImageLoader imageLoadHelper = FZImageLoadHelper.create();
                    imageLoadHelper.loadImage(this, adGifView, homeWrapper.ad.pic, R.color.default_placeholder, R.color.default_placeholder);
                }
            } else {
                // When no local copy exists the GIF is downloaded to the path computed above, and
                // only onComplete shows it; a failed or cancelled download leaves the view without
                // an image.
                FileDownloadTask.Builder dTaskBuilder = FZFileDownloader.getInstance().newTaskBuilder();
                dTaskBuilder.setUrl(homeWrapper.ad.pic);
                dTaskBuilder.setSavePath(gifFile.getPath());
                dTaskBuilder.setListener(new DownloadListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onComplete(String str) {
                        if (PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 36550, new Class[]{String.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        Log.d(TAG, "gifFile  下载完成 ");
                        try {
                            Drawable drawable = new GifDrawable(gifFile);
                            adGifView.setImageDrawable(drawable);
                        } catch (Exception e) {
                            FZIImageLoader imageLoadHelper = FZImageLoadHelper.create();
                            imageLoadHelper.loadImage(this, adGifView, homeWrapper.ad.pic, R.color.default_placeholder, R.color.default_placeholder);
                        }
                    }


                    @Override
                    public void onError(String str) {

                    }

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onProgress(float progress, int speed) {

                    }

                    @Override
                    public void onPause() {

                    }

                    @Override
                    public void onTotalSize(long size) {

                    }

                    @Override
                    public void onCancel() {

                    }
                });
                dTaskBuilder.build().start();
            }

            // A tap records a view, sends a pay-entry event for ads whose type string is vipbuy,
            // and opens the ad target through AdJumpHelper before tracking the click.
            adGifView.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 36551, new Class[]{View.class}, Void.TYPE).isSupported) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        return;
                    }
                    if (homeWrapper.ad.getStringType().equals("vipbuy")) {
                        FZSensorsTrack.trackEventWithPairs("vip_open_pay", "vip_pay", "首页悬浮");
                    }
                    mPresenter.loadAdvert(homeWrapper.ad.id + "", "views");
                    umengEvent("start_suspension");
                    AdJumpHelper.jumpByAdInfo(mActivity, homeWrapper.ad);
                    AdTrack.trackAdClick("首页悬浮", homeWrapper.ad.title, homeWrapper.ad.id, -1);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });

        } else {
            // Also reached when the wrapper, its ad or the picture is missing.
            adShown = false;
            adGifView.setVisibility(View.GONE);
            closeAdButton.setVisibility(View.GONE);
        }
    }

    /**
     * Any previous holder's view is removed first, even when the checks below then stop the new ad
     * from showing. A bottom ad closed in this fragment or marked closed in preferences is not
     * shown again; otherwise a show is recorded and a new holder is added at the bottom of
     * coordinatorLayout.
     */
    public void showBottomAd(FZAdvertBean advertBean) {
        if (PatchProxy.proxy(new Object[]{advertBean}, this, changeQuickRedirect, false, 36529, new Class[]{FZAdvertBean.class}, Void.TYPE).isSupported) {
            return;
        }
        if (bottomAdHolder != null) {
            coordinatorLayout.removeView(bottomAdHolder.getItemView());
        }

        if (bottomAdClosed) {
            return;
        }

        // Reads the persistent per-ad closed flag that onAdViewClick writes under the same pair of
        // keys.
        if (FZPreferenceHelper.getInstance().isAdClosed("0", advertBean.id)) {
            return;
        }

        mPresenter.loadAdvert(advertBean.id, "shows");
        AdTrack.trackAdImpression("底部浮窗", advertBean.title, advertBean.id, -1);

        // onAdItemClick only records a view and the click; onAdViewClick is the close path, which
        // persists the closed flag, sets bottomAdClosed and removes the view.
        bottomAdHolder = new HomeBottomFloatAdVH(new HomeBottomFloatAdVH.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onAdItemClick(FZAdvertBean advertBean) {
                if (PatchProxy.proxy(new Object[]{advertBean}, this, changeQuickRedirect, false, 36552, new Class[]{FZAdvertBean.class}, Void.TYPE).isSupported) {
                    return;
                }
                mPresenter.loadAdvert(advertBean.id, "views");
                AdTrack.trackAdClick("底部浮窗", advertBean.title, advertBean.id, -1);
            }

            @Override
            public void onAdViewClick(View view, FZAdvertBean advertBean) {
                if (PatchProxy.proxy(new Object[]{view, advertBean}, this, changeQuickRedirect, false, 36553, new Class[]{View.class, FZAdvertBean.class}, Void.TYPE).isSupported) {
                    return;
                }
                FZPreferenceHelper.getInstance().setAdClosed("0", advertBean.id);
                bottomAdClosed = true;
                coordinatorLayout.removeView(bottomAdHolder.getItemView());
                bottomAdHolder = null;
            }
        });

        // The holder needs the activity context before bindAd fills its view.
        bottomAdHolder.attachContext(mActivity);
        bottomAdHolder.bindAd(advertBean, 0);
        coordinatorLayout.addView(bottomAdHolder.getItemView());

        // The params are read after addView, which gives the child CoordinatorLayout params, so
        // the cast holds; the ad is centred at the bottom with a 12 dp margin.
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) bottomAdHolder.getItemView().getLayoutParams();
        params.gravity = Gravity.CENTER | Gravity.BOTTOM;
        params.bottomMargin = FZUtils.dp2px(mActivity, 12);

        bottomAdHolder.getItemView().setLayoutParams(params);

        // The new ad starts hidden unless the current page is chooseIndex, matching what
        // onPageSelected does on later page changes.
        setBottomAdVisibility(chooseIndex == viewPager.getCurrentItem() ? View.VISIBLE : View.GONE);

        // For ads marked as triggered with the string "1", the show time is recorded through both
        // preference methods with the ad id.
        if ("1".equals(advertBean.is_trigger)) {
            FZPreferenceHelper.getInstance().recordHomeAdTriggerShowTime(advertBean.id);
            FZPreferenceHelper.getInstance().recordHomeTriggerAdShowTime(advertBean.id);
        }
    }

    private void showFloatDub() {
    }

    /**
     * Animates translationX to 0 with the fragment's interpolator; withLayer uses a hardware layer
     * during the animation, and the null listener clears any earlier one on this view's animator.
     */
    private void slideInView(View target) {
        if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 36516, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        ViewCompat.animate(target)
                .translationX(0)
                .setInterpolator(interpolator)
                .withLayer()
                .setListener(null)
                .start();
    }

    /**
     * Looks up the header views, wires the shared click handler, adds the placeholder to the
     * content area, registers the ViewModel observers and sets up tab styling; the tab strip and
     * category button stay hidden until showTabs.
     */
    private void initViews(View rootView) {
        if (PatchProxy.proxy(new Object[]{rootView}, this, changeQuickRedirect, false, 36523, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        rootView.findViewById(R.id.ablt_main);
        tabLayout = (TabLayout) rootView.findViewById(R.id.home_tab);
        selectLayout = (LinearLayout) rootView.findViewById(R.id.main_home_select);
        searchHintText = (TextView) rootView.findViewById(R.id.tv_search);
        headerText = (TextView) rootView.findViewById(R.id.tv_select);
        historyButton = (ImageView) rootView.findViewById(R.id.tv_history);
        msgCenterButton = (ImageView) rootView.findViewById(R.id.tv_msg_icon);
        searchLayout = (LinearLayout) rootView.findViewById(R.id.layout_search);
        coordinatorLayout = (CoordinatorLayout) rootView.findViewById(R.id.cd_root);

        categoryButton = rootView.findViewById(R.id.main_home_category);
        categoryButton.setVisibility(View.GONE);
        redPointView = (ImageView) rootView.findViewById(R.id.ic_notification_red_point);
        contentLayout = (RelativeLayout) rootView.findViewById(R.id.rl_content_mainhome);
        adGifView = rootView.findViewById(R.id.home_gif_ad);
        closeAdButton = rootView.findViewById(R.id.home_close_ad);

        guideView = rootView.findViewById(R.id.iv_home_guide);

        categoryButton.setOnClickListener(this);
        msgCenterButton.setOnClickListener(this);
        historyButton.setOnClickListener(this);
        searchLayout.setOnClickListener(this);
        selectLayout.setOnClickListener(this);
        closeAdButton.setOnClickListener(this);

        // The coordinator's top margin is set to the status bar height, so the header starts below
        // the bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) coordinatorLayout.getLayoutParams();
            layoutParams.topMargin = FZSystemBarUtils.getStatusBarHeight(mActivity);
            coordinatorLayout.setLayoutParams(layoutParams);
        }

        // The placeholder covers the whole content area; its retry click reloads through the
        // presenter.
        PlaceHolderView placeHolderView = new PlaceHolderView(mActivity);
        placeHolderView.setEmptyImage(R.drawable.ic_placeholder_nothing);
        placeHolderView.setErrorImage(R.drawable.ic_placeholder_nothing);
        placeHolderView.setOnRetryListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 36539, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                mPresenter.loadData();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        this.placeHolderView = placeHolderView;
        contentLayout.addView(placeHolderView.getView(), new RelativeLayout.LayoutParams(-1, -1));

        tabLayout.setVisibility(View.GONE);

        // Sets the flag back to false as soon as it becomes true, so it acts as a one-time signal.
        viewModel.isHideGoDubLayout.observe(getViewLifecycleOwner(), hide -> {
            if (PatchProxy.proxy(new Object[]{hide}, this, changeQuickRedirect, false, 36538, new Class[]{Boolean.class}, Void.TYPE).isSupported) {
                return;
            }
            if (hide) {
                viewModel.isHideGoDubLayout.setValue(false);
            }
        });

        // A false value parks the float ad off-screen through hideFloatAd.
        viewModel.isShowFloatDub.observe(getViewLifecycleOwner(), show -> {
            if (PatchProxy.proxy(new Object[]{show}, this, changeQuickRedirect, false, 36537, new Class[]{Boolean.class}, Void.TYPE).isSupported) {
                return;
            }
            if (show) {
                showFloatDub();
            } else {
                hideFloatAd();
            }
        });

        // Brings the ad back only if it was shown and moved away. Example: screen 1080 px, GIF 200
        // px wide, density 3: the GIF goes to 1080 - 200 - 72 = 808 and the close button to 1080 -
        // 200 - 93 = 787, so the button sits slightly left of the GIF's left edge.
        viewModel.isShowFloatAd.observe(getViewLifecycleOwner(), show -> {
            if (PatchProxy.proxy(new Object[]{show}, this, changeQuickRedirect, false, 36536, new Class[]{Boolean.class}, Void.TYPE).isSupported) {
                return;
            }
            if (show) {
                if (adShown && adFloatMoved) {
                    adFloatMoved = false;
                    adGifView.animate().x(FZUtils.getScreenWidth(mActivity) - adGifView.getWidth() - FZUtils.dp2px(mActivity, 24)).setDuration(300).start();
                    closeAdButton.animate().x(FZUtils.getScreenWidth(mActivity) - adGifView.getWidth() - FZUtils.dp2px(mActivity, 31)).setDuration(300).start();
                }
            }
        });

        // Switches pages once a pager with an adapter exists; negative indexes are ignored.
        // showTabs also reads this value to choose its first page.
        viewModel.categoryIndex.observe(getViewLifecycleOwner(), index -> {
            if (PatchProxy.proxy(new Object[]{index}, this, changeQuickRedirect, false, 36535, new Class[]{Integer.class}, Void.TYPE).isSupported) {
                return;
            }
            if (viewPager != null && viewPager.getAdapter() != null && index >= 0) {
                viewPager.setCurrentItem(index);
            }
        });

        // The indicator drawable is wrapped in a TabLayerDrawable before TabLayout uses it.
        Drawable[] drawables = {ContextCompat.getDrawable(mActivity, R.drawable.shape_home_tab_layout_indicator)};
        TabLayerDrawable tabLayerDrawable = new TabLayerDrawable(drawables);
        tabLayout.setSelectedTabIndicator(tabLayerDrawable);
        // Text tabs are styled by state: selected ones 18 sp, bold, with gradient text; unselected
        // ones 16 sp, normal, solid #333333. Tabs whose entity has an image keep the ImageView set
        // in showTabs and skip this styling.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onTabSelected(TabLayout.Tab tab) {
                if(PatchProxy.proxy(new Object[]{tab}, this, changeQuickRedirect, false, 36548, new Class[]{TabLayout.Tab.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
                    return;
                }
                // Uses tabEntities by tab position, so tab positions must match the entity list.
                if(!FZUtils.isEmpty(tabEntities.get(tab.getPosition()).image)) {
                    SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
                    return;
                }

                // A tab gets the custom layout on first use; android.R.id.text1 in it is expected
                // to be a GradientTextView.
                if(tab.getCustomView() == null) {
                    tab.setCustomView(R.layout.layout_home_tab);
                }

                GradientTextView gradientTextView = (GradientTextView) tab.getCustomView().findViewById(android.R.id.text1);
                gradientTextView.setTextSize(18);
                gradientTextView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                gradientTextView.setIsTextGradient(true);
                SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if(PatchProxy.proxy(new Object[]{tab}, this, changeQuickRedirect, false, 36549, new Class[]{TabLayout.Tab.class}, Void.TYPE).isSupported) {
                    return;
                }
                if(!FZUtils.isEmpty(tabEntities.get(tab.getPosition()).image)) {
                    return;
                }

                if(tab.getCustomView() == null) {
                    tab.setCustomView(R.layout.layout_home_tab);
                }

                GradientTextView gradientTextView = (GradientTextView) tab.getCustomView().findViewById(android.R.id.text1);
                gradientTextView.setTextSize(16);
                gradientTextView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                gradientTextView.setTextColor(Color.parseColor("#333333"));
                gradientTextView.setIsTextGradient(false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }


    /**
     * Rebuilds the whole tab UI from the list: clears the old lists, removes old child fragments
     * and the old pager, creates one fragment per supported type, picks the first page, then
     * attaches a new adapter and tab strip.
     */
    @Override
    public void showTabs(final List<HomeTabEntity> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 36511, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        tabs.clear();
        fragments.clear();
        placeHolderView.hide();
        int firstTabId = 0;
        this.tabEntities = list;
        // FragmentPagerAdapter finds an attached fragment by a tag built from the pager id and
        // position, and the new pager reuses the same id, so old children must be gone, with the
        // removal executed at once, or getItem would not be called for those positions.
        if (viewPager != null) {
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            for (int i = 0; i < getChildFragmentManager().getFragments().size(); i++) {
                transaction.remove(getChildFragmentManager().getFragments().get(i));
            }
            transaction.commitAllowingStateLoss();
            getChildFragmentManager().executePendingTransactions();
            contentLayout.removeView(viewPager);
        }
        addViewPager();
        viewPager.setVisibility(View.VISIBLE);
        // The user's stored evaluation level, passed as a string to each category filter.
        final int level = FZPreferenceHelper.getInstance().getEvaluateLevel();

        List<String> titles = new ArrayList<>();

        if (!list.isEmpty()) {
            for (int i = 0; i < list.size(); i++) {
                HomeTabEntity entity = list.get(i);
                // Example: types [cate, home, guess] with choose only on guess: at i = 1
                // chooseIndex becomes 1, at i = 2 chooseIndex and firstTabId become 2, so the
                // later match wins.
                if (entity.choose == 1) {
                    chooseIndex = i;
                    firstTabId = i;
                }

                titles.add(entity.title);
                tabs.add(new HomeTabEntity(entity.title, entity.tyid, entity.choose, entity.type, entity.url));

                String entityType = entity.type;
                switch (entityType) {
                    case "cate":
                    case "hot":
                    case "custom_cate":
                        FZHomeFilterFragment filterFragment = FZHomeFilterFragment.newInstance(list.get(i).getTrackTitle(), list.get(i).title);
                        FZHomeFilterPresenter presenter = new FZHomeFilterPresenter(filterFragment, entity.isShowCategory() ? HomeCategoryVH.HomeCategory.fromNatureEntities(entity.show_subcate_list) : null, "tab_" + entity.title);
                        if (entity.type.equals("home")) {
                            presenter.initFilter("month_hot_course", "", String.valueOf(level), "");
                            presenter.setShowFilter(false);
                        } else {
                            // Category tabs filter courses by their own type id at the user's
                            // level, without a visible filter bar; the subcategory list is passed
                            // only when the entity says to show categories.
                            presenter.initFilter("course", "", String.valueOf(level), "");
                            presenter.setShowFilter(false);
                            presenter.tabTitle = entity.title;
                            presenter.setCategoryId(entity.tyid);
                        }
                        this.fragments.add(filterFragment);
                        break;

                    case "new_hot": {
                        this.fragments.add(new HomeHotFragment());
                        break;
                    }

                    // The home module tab sets chooseIndex even when its choose flag is 0.
                    case "home": { //首页 默认
                        FZHomeCourseModuleFragment moduleFragment = new FZHomeCourseModuleFragment();
                        new FZHomeCourseModulePresenter(moduleFragment, new FZMainModel());
                        this.fragments.add(moduleFragment);
                        chooseIndex = i;
                        break;
                    }

                    case "guess":
                        final FZHomeGuessFragment fragment = new FZHomeGuessFragment();
                        new FZHomeGuessPresenter(fragment, list.get(i).getTrackTitle());
                        this.fragments.add(fragment);
                        break;

                    // The mini video service builds this tab's fragment from a title with a fixed
                    // suffix.
                    case "mini_course": // video
                        fragments.add(mMiniVideoService.newSortedFragment(entity.title + "_tab", true));
                        break;

                    case "url": // webview
                        final HomeWebViewFragment fragment2 = new HomeWebViewFragment();
                        new FZWebViewPresenter(fragment2, list.get(i).url);
                        this.fragments.add(fragment2);
                        break;

                    case "series": {
                        final SeriesListItemFragment seriesListItemFragment = new SeriesListItemFragment();
                        final SeriesListItemPresenter seriesListItemPresenter = new SeriesListItemPresenter(seriesListItemFragment, new FZMainModel(), "0", entity.title, entity.tyid, entity.title);
                        if (entity.isShowCategory()) {
                            seriesListItemPresenter.setCategories(HomeCategoryVH.HomeCategory.fromNatureEntities(entity.show_subcate_list));
                        }
                        this.fragments.add(seriesListItemFragment);
                        break;
                    }

                    case "vip_plus": {
                        final FZHomeVipPlusFragment fragment3 = FZHomeVipPlusFragment.newInstance();
                        this.fragments.add(fragment3);
                        break;
                    }

                    case "fm":
                        // FM tabs that show categories use a course list fragment; others use a
                        // single-audio list with its own presenter.
                        if (entity.isShowCategory()) {
                            HomeFmCourseFragment fmCourseFragment = new HomeFmCourseFragment(entity.title);
                            this.fragments.add(fmCourseFragment);
                        } else {
                            FZNewFmSingleAudioFragment fragment4 = new FZNewFmSingleAudioFragment(entity.title);
                            fragment4.setSubtitle(entity.title);
                            new FZNewFmMoreListPresenter(fragment4, new FZMainModel(), "0", 1);
                            this.fragments.add(fragment4);
                        }
                        break;
                }
            }
        }

        // A stored categoryIndex within the list takes priority over the choose==1 tab.
        if (viewModel.categoryIndex.getValue() != null && viewModel.categoryIndex.getValue() >= 0 && viewModel.categoryIndex.getValue() < list.size()) {
            selectedIndex = viewModel.categoryIndex.getValue();
        } else {
            selectedIndex = firstTabId;
        }

        // Skipped for an empty list, where no tab exists.
        if (!tabEntities.isEmpty()) {
            trackTabClick(tabEntities.get(selectedIndex).title);
        }
        tabLayout.setVisibility(View.VISIBLE);
        categoryButton.setVisibility(View.VISIBLE);
        updateRedPoint();

        // A limit equal to the tab count keeps every page alive once created, so switching tabs
        // does not recreate them.
        viewPager.setOffscreenPageLimit(list.size());
        viewPager.setAdapter(new HomeMainAdapter(getChildFragmentManager()));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onPageScrollStateChanged(int state) {
                if (PatchProxy.proxy(new Object[]{state}, this, changeQuickRedirect, false, 36544, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // Publishes true only when the pager has settled, false while it is dragged or
                // settling.
                viewModel.isHomeTabScrollIdle.setValue(state == ViewPager.SCROLL_STATE_IDLE);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Records the new index, tracks the tab and tells the model its name, then shows the
            // ads only on the chooseIndex page; the float ad also needs adShown.
            @Override
            public void onPageSelected(final int selected) {
                if (PatchProxy.proxy(new Object[]{selected}, this, changeQuickRedirect, false, 36543, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                selectedIndex = selected;
                if (tabEntities != null && tabEntities.get(selected) != null) {
                    trackTabClick(tabEntities.get(selected).title);
                    viewModel.setTabName(tabEntities.get(selected).getTrackTitle());
                }

                if (chooseIndex == selected) {
                    setBottomAdVisibility(View.VISIBLE);

                    if (adShown) {
                        adGifView.setVisibility(View.VISIBLE);
                        closeAdButton.setVisibility(View.VISIBLE);
                    } else {
                        adGifView.setVisibility(View.GONE);
                        closeAdButton.setVisibility(View.GONE);
                    }
                } else {
                    adGifView.setVisibility(View.GONE);
                    closeAdButton.setVisibility(View.GONE);
                    setBottomAdVisibility(View.GONE);
                }
            }
        });
        // setupWithViewPager rebuilds the tabs from the adapter's page titles, so the tab listener
        // and image loop see one tab per page.
        tabLayout.setupWithViewPager(this.viewPager);
        // Selecting after setup makes the strip and the pager start on the same page.
        viewPager.setCurrentItem(selectedIndex);

        // Tabs whose entity has an image get a 30 dp high ImageView loaded from that URL as their
        // custom view, replacing the text.
        for (int index = 0; index < tabLayout.getTabCount(); ++index) {
            if (!FZUtils.isEmpty(tabEntities.get(index).image)) {
                TabLayout.Tab tab = tabLayout.getTabAt(index);
                ImageView tabImageView = new ImageView(mActivity);
                tabImageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, FZUtils.dp2px(mActivity, 30)));
                ImageLoader loader = ImageLoader.getInstance();
                LoaderOptions options = new LoaderOptions();
                options.setUrl(tabEntities.get(index).image);
                options.setScaleType(1);
                loader.loadImage(tabImageView, options);
                if (tab != null) {
                    tab.setCustomView(tabImageView);
                }
            }
        }
    }

    /**
     * Pages come from the fragment's own fragments list and titles from tabs, so both must be
     * filled by showTabs before this adapter is attached.
     */
    public class HomeMainAdapter extends FragmentPagerAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;

        public HomeMainAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Returns an already built fragment; FragmentPagerAdapter calls this only when no attached
         * fragment with the matching tag exists.
         */
        @Override
        public Fragment getItem(int position) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 36554, new Class[]{Integer.TYPE}, Fragment.class);
            if (result.isSupported) {
                return (Fragment) result.result;
            }
            return fragments.get(position);
        }

        /**
         * The page count follows fragments, not tabs.
         */
        @Override
        public int getCount() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36555, new Class[0], Integer.TYPE);
            if (result.isSupported) {
                return (Integer) result.result;
            }
            return fragments.size();
        }

        /**
         * Titles are read by position from tabs, the copies made in showTabs.
         */
        @Override
        public CharSequence getPageTitle(int position) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 36556, new Class[]{Integer.TYPE}, CharSequence.class);
            if (result.isSupported) {
                return (CharSequence) result.result;
            }
            return tabs.get(position).title;
        }
    }
}
