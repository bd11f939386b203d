/*
 * Home feed fragment that shows a mixed list of home modules in a swipe-refresh RecyclerView,
 * backed by a presenter that owns the item list and reports back through the View callbacks. The
 * adapter turns each item's class into a view-type number and builds a matching view holder, wired
 * to listener objects that initListeners creates once in onCreate; those listeners send clicks to
 * activities, routers, the dub service and sensor tracking events. An activity-scoped
 * HomeViewModel carries home visibility and floating-UI flags between this fragment, its parent
 * tab fragment and the banner holder. The lifecycle callbacks and setUserVisibleHint keep that
 * visibility current and drive in-app notification windows, which appear one per second and are
 * dropped when the home is hidden. Popup dialogs wait in a FIFO queue and are shown one at a time.
 */
package refactor.business.main.home.view;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import aptintent.lib.AptIntent;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.welvonor.publicutils.CacheUtils;
import com.welvonor.publicutils.ToastUtils;
import com.welvonor.publicutils.thirdparty.alipay.AlipayTool;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.ui.refreshview.PlaceHolderView;
import com.fz.lib.ui.refreshview.xSwipeRefreshLayout.SwipeRefreshRecyclerView;
import com.fz.lib.ui.refreshview.VerticalMoreViewHolder;
import com.fz.lib.ui.refreshview.base.OnItemExposeListener;
import com.fz.lib.ui.refreshview.base.RefreshListener;
import com.fz.lib.utils.FZUtils;
import com.fz.module.common.eventbus.FZEventLoginSuccess;
import com.fz.module.dub.notify.NotifyMessageBean;
import com.fz.module.dub.notify.NotifyMessageWindow;
import com.fz.module.dub.notify.permission.NotifyWindowManager;
import com.fz.module.dub.service.DubService;
import com.fz.module.dub.service.OriginalVideoData;
import com.fz.module.minivideo.MiniVideoRouter;
import com.fz.module.minivideo.list.MiniVideoListItem;
import com.fz.module.minivideo.service.MiniVideoService;
import com.fz.module.secondstudy.SecondStudyRouter;
import com.fz.module.secondstudy.service.ModuleSecondStudyService;
import com.fz.module.service.router.Router;
import com.fz.module.viparea.VipAreaRouter;
import com.fz.module.viparea.service.VipAreaService;
import com.prilavex.peiyin.IShowDubbingApplication;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.me.wallet.RechargeOrder;
import com.prilavex.peiyin.model.Result;
import com.prilavex.peiyin.task.OnLoadFinishListener;
import com.prilavex.peiyin.util.AdJumpHelper;
import com.prilavex.peiyin.util.LocationUtil;
import com.prilavex.peiyin.view.OnButtonClick;
import com.prilavex.peiyin.view.SimpleAlertDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import refactor.AppRouter;
import refactor.FZApplicationGlobalData;
import refactor.business.FZIntentCreator;
import refactor.business.FZPreferenceHelper;
import refactor.business.advert.AdTrack;
import refactor.business.advert.model.FZAdInterface;
import refactor.business.advert.model.FZAdvertBean;
import refactor.business.bagmodule.BagModuleListActivity;
import refactor.business.dub.activity.FZShowDubActivity;
import refactor.business.dub.model.CourseFrom;
import refactor.business.event.FZEventCoursePaySuccess;
import refactor.business.event.FZEventRefreshDubMainEvent;
import refactor.business.homeGuide.FirstHomeGuideSelectActivity;
import refactor.business.loveReport.FZLoveReportManager;
import refactor.business.main.activity.FZCourseAlbumActivity;
import refactor.business.main.activity.FZSeriesListActivity;
import refactor.business.main.contract.FZHomeModuleContract;
import refactor.business.main.courseFilter.activity.FZCourseFilterActivity;
import refactor.business.main.dynamic.activity.FZDynamicActivity;
import refactor.business.main.home.FZTabHomeFragment;
import refactor.business.main.home.HomeViewModel;
import refactor.business.main.home.homepage.event.FZHomeLevelRefreshEvent;
import refactor.business.main.home.homepage.event.FZShowDoubleHintEvent;
import refactor.business.main.home.model.bean.FZHomeActivityWrapper;
import refactor.business.main.home.model.bean.FZHomeMiniVideoWrapper;
import refactor.business.main.home.model.bean.FZHomePressWrapper;
import refactor.business.main.home.model.bean.FZHomeVipWrapper;
import refactor.business.main.home.view.viewholder.ChooseSchoolVH;
import refactor.business.main.home.view.viewholder.FZBagModuleCourseVH;
import refactor.business.main.home.view.viewholder.FZBagModuleSmallTitleVH;
import refactor.business.main.home.view.viewholder.FZBagModuleTitleVH;
import refactor.business.main.home.view.viewholder.FZHomeActivityVH;
import refactor.business.main.home.view.viewholder.FZHomeBannerVH2;
import refactor.business.main.home.view.viewholder.FZHomeCommonAdVH;
import refactor.business.main.home.view.viewholder.FZHomeDivisionVH;
import refactor.business.main.home.view.viewholder.FZHomeMiniVideoVH;
import refactor.business.main.home.view.viewholder.FZHomePressVH;
import refactor.business.main.home.view.viewholder.FZHomeVipVH;
import refactor.business.main.home.view.viewholder.HomeRecentSeeAlbumVH;
import refactor.business.main.model.bean.FZBaseCourseVideo;
import refactor.business.main.model.bean.FZGuessLove;
import refactor.business.main.model.bean.FZHomeBagCourseWrapper;
import refactor.business.main.model.bean.FZHomeBagSmallTitle;
import refactor.business.main.model.bean.FZHomeBagTitle;
import refactor.business.main.model.bean.FZHomeBannerWrapper;
import refactor.business.main.model.bean.FZHomeBookWrapper;
import refactor.business.main.model.bean.FZHomeChannelWrapper;
import refactor.business.main.model.bean.FZHomeCommonAD;
import refactor.business.main.model.bean.FZHomeCourseWrapper;
import refactor.business.main.model.bean.FZHomeDivision;
import refactor.business.main.model.bean.FZHomeGuessLove;
import refactor.business.main.model.bean.FZHomeIshowWrapper;
import refactor.business.main.model.bean.FZHomeModuleTitle;
import refactor.business.main.model.bean.FZHomeMoreRefresh;
import refactor.business.main.model.bean.FZHomeNotifyADWrapper;
import refactor.business.main.model.bean.FZHomeSentenceWrapper;
import refactor.business.main.model.bean.FZHomeWrapper;
import refactor.business.main.model.bean.FZICourseVideo;
import refactor.business.main.model.bean.HomeRecentSeeAlbumWrapper;
import refactor.business.main.model.bean.IntegralNumberEntity;
import refactor.business.main.publishingHome.activity.FZPressListActivity;
import refactor.business.main.recentSee.RecentSeeAlbum;
import refactor.business.main.recentSee.RecentSeeAlbumVH;
import refactor.business.main.view.FZHomeAdDialog;
import refactor.business.main.view.viewholder.FZHomeBookVH2;
import refactor.business.main.view.viewholder.FZHomeChannelVH2;
import refactor.business.main.view.viewholder.FZHomeCourseVH2;
import refactor.business.main.view.viewholder.FZHomeGuessLoveVH;
import refactor.business.main.view.viewholder.FZHomeIshowVH;
import refactor.business.main.view.viewholder.FZHomeModuleTitleVH;
import refactor.business.main.view.viewholder.FZHomeMoreRefreshVH;
import refactor.business.main.view.viewholder.FZHomeSentenceVH;
import refactor.business.me.activity.FZActivitiesActivity;
import refactor.business.specialColumn.activity.FZSpeColDetailActivity;
import refactor.business.specialColumn.activity.FZSpecialColListActivity;
import refactor.business.specialColumn.model.bean.FZSpecialCol;
import refactor.business.specialColumn.view.viewholder.FZSpecialColListItemVH;
import refactor.business.webview.ui.FZWebViewActivity;
import refactor.common.base.FZBaseFragment;
import refactor.common.baseBean.jump.FZOriginJump;
import refactor.common.baseUi.FZErrorViewHolder;
import refactor.common.login.FZLoginManager;
import refactor.common.utils.FZChannelUtils;
import refactor.common.vh.FZNotifyADVH;
import refactor.thirdParty.sensors.FZSensorsConstant;
import refactor.thirdParty.sensors.FZSensorsTrack;
import refactor.thirdParty.sensors.FZThirdData;

public class FZHomeCourseModuleFragment extends FZBaseFragment<FZHomeModuleContract.Presenter> implements FZHomeModuleContract.View, OnLoadFinishListener, AlipayTool.PayResultListner,
        FZSpecialColListItemVH.SpecialColListItemListener, FZHomeAdDialog.onAdClickListener {
    /**
     * Patch hook read by the PatchProxy.proxy guards at the top of this class's methods; when a
     * patch reports a call as supported, the guarded method returns at once, using the patch's
     * result where the method returns a value.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Bound by ButterKnife in onCreateView, so it is null before the view exists; it hosts the
     * RecyclerView, the placeholder view, the load-more holder and the exposure listener.
     */
    @BindView(R.id.recyclerview) SwipeRefreshRecyclerView mSwipeRefreshView;

    /**
     * Built in onCreateView over the list returned by mPresenter.getItems(), so the presenter
     * changes that list and then calls notifyDataChanged to rebind it.
     */
    private CommonRecyclerAdapter<Object> adapter;

    /**
     * Injected by Router.getInstance().inject(this) in onCreate; the course and sentence click
     * handlers call openOriginalVideo on it first and then openDubbing with the course id.
     */
    @Autowired(name = "/serviceDub/dub") DubService mDubService;
    @Autowired(name = "/serviceMiniVideo/minivideo") MiniVideoService mMiniVideoService;

    /**
     * Created by AptIntent.create in onCreate; builds the intents for best-show, personal dub,
     * book manage and course album pages.
     */
    private FZIntentCreator intentCreator;
    /**
     * One pool handed to each FZBagModuleCourseVH the adapter creates for view type 33, so those
     * holders draw from the same recycled views.
     */
    private RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();

    /**
     * Set by the first showList call, so the pool prefill of guess-love and course holders happens
     * once per fragment instance.
     */
    boolean recycledPoolInited;
    /**
     * Makes the first onScrolled call send a single slide event; later scrolls skip the tracking.
     */
    private boolean hasReportedSlide = false;
    /**
     * FIFO queue of popups (praise prompt, ad dialog); showNextDialog takes the head and shows the
     * next one when it is dismissed.
     */
    private Queue<Dialog> dialogQueue = new LinkedList<>();
    /* Note: start: ViewModel */
    private HomeViewModel viewModel;
    /**
     * Last banner holder created by the adapter (view type 1); onPause stops and onResume restarts
     * its auto-play, and a later banner holder replaces it here.
     */
    private FZHomeBannerVH2 bannerViewHolder;
    /* Note: end of ViewModel */
    private int scrollY = 0, scrollDistance;
    /**
     * Filled only when the double hint has not been shown yet, since only then is the scroll
     * listener that reads it attached.
     */
    private int screenHeight = 0;
    /**
     * False until the first onResume, so only later resumes refresh the feed and replay pending
     * notifications.
     */
    private boolean hasResumed = false;

    /* Note: start:通知栏消息 */
    private Disposable notifyDisposable;
    /**
     * Per-second emitter that shows the notification windows; it is also added to disposables so
     * onDestroyView cancels it.
     */
    private Disposable notifyTimerDisposable;
    /**
     * Messages waiting to be shown; onResume replays them when the home is visible again, and they
     * are cleared on completion, on tap, or when the home is hidden during a batch.
     */
    private List<NotifyMessageBean> pendingNotifyMessages = new ArrayList<>();
    /**
     * Window currently shown for a notification message; it is set to null when a tap or a hidden
     * home dismisses it.
     */
    private NotifyMessageWindow notifyMessageWindow;
    /**
     * True while a batch is ticking; showNotifyMessages skips scheduling a new batch while it is
     * set.
     */
    private boolean notifyWindowShowing;
    /* Note: end:通知栏消息 */

    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Root inflated in onCreateView and returned to the framework.
     */
    View rootView;

    //所有ViewHolder的监听
    private FZHomeBannerVH2.OnHomeBannerListener bannerListener;
    private FZHomeCourseVH2.OnHomeCourseListener courseListener;
    private FZHomeMoreRefreshVH.OnHomeMoreRefreshListener moreRefreshListener;
    private FZHomeBookVH2.OnHomeBookListener bookListener;
    private FZHomeSentenceVH.OnHomeSentenceListener sentenceListener;
    /**
     * Built in onCreateView rather than initListeners, because it reads the adapter, which only
     * exists once the view is created.
     */
    private OnItemExposeListener itemExposeListener;
    private RecentSeeAlbumVH.RecentSeeAlbumListener recentSeeAlbumListener;
    private HomeRecentSeeAlbumVH.HomeRecentSeeAlbumListener homeRecentSeeAlbumListener;
    private FZNotifyADVH.NotifyAdListener notifyAdListener;
    /**
     * Given to the banner holder; it returns false, so touches are not consumed and keep reaching
     * the banner's own handling.
     */
    private View.OnTouchListener touchListener;

    /**
     * After login the whole feed reloads and the integral numbers are fetched again, so the
     * channel rows can show the user's figures.
     */
    @Override
    public void onLoginSuccess() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37107, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onLoginSuccess();
        mPresenter.refresh();
        mPresenter.loadIntegralNumbers();
    }

    /**
     * After logout the feed reloads and the stored user count is reset to 0.
     */
    @Override
    public void onLogOutSuccess() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37108, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onLogOutSuccess();
        mPresenter.refresh();
        FZPreferenceHelper.getInstance().setUserCount(0);
    }

    /**
     * Builds the listener objects that the adapter passes into its view holders. It runs in
     * onCreate, before onCreateView creates the adapter, so each holder receives non-null
     * listeners; moving it later would hand nulls to the holders.
     */
    private void initListeners() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37116, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Removing a recently-seen album goes through the presenter, which owns the item list.
        homeRecentSeeAlbumListener = recentSeeAlbum -> {
            if (PatchProxy.proxy(new Object[]{recentSeeAlbum}, this, changeQuickRedirect, false, 37152, new Class[]{HomeRecentSeeAlbumWrapper.class}, Void.TYPE).isSupported) {
                return;
            }
            mPresenter.removeRecentSeeAlbum(recentSeeAlbum);
        };

        // Confirm sends the album id to the presenter and tracks it; cancel and show only record a
        // tracking event, each with its own click_location label.
        recentSeeAlbumListener = new RecentSeeAlbumVH.RecentSeeAlbumListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onOperationConfirm(RecentSeeAlbum recentSeeAlbum) {
                if (PatchProxy.proxy(new Object[]{recentSeeAlbum}, this, changeQuickRedirect, false, 37185, new Class[]{RecentSeeAlbum.class}, Void.TYPE).isSupported) {
                    return;
                }
                FZHomeCourseModuleFragment.this.mPresenter.submitContent(recentSeeAlbum.getId());
                FZHomeCourseModuleFragment.this.trackAlbumLike(recentSeeAlbum, "不喜欢");
            }

            @Override
            public void onOperationCancel(RecentSeeAlbum recentSeeAlbum) {
                if (PatchProxy.proxy(new Object[]{recentSeeAlbum}, this, changeQuickRedirect, false, 37187, new Class[]{RecentSeeAlbum.class}, Void.TYPE).isSupported) {
                    return;
                }
                FZHomeCourseModuleFragment.this.trackAlbumLike(recentSeeAlbum, "取消");
            }

            @Override
            public void onOperationShow(RecentSeeAlbum recentSeeAlbum) {
                if (PatchProxy.proxy(new Object[]{recentSeeAlbum}, this, changeQuickRedirect, false, 37186, new Class[]{RecentSeeAlbum.class}, Void.TYPE).isSupported) {
                    return;
                }
                FZHomeCourseModuleFragment.this.trackAlbumLike(recentSeeAlbum, "关闭");
            }
        };


        // The guard passes no instance and the static flag, since this lambda reads no fragment
        // state; it only records the ad click with its position.
        notifyAdListener = (fzAdInterface, adPosition) -> {
            if (PatchProxy.proxy(new Object[]{fzAdInterface, new Integer(adPosition)}, (Object) null, changeQuickRedirect, true, 37151, new Class[]{FZAdInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            AdTrack.trackAdClick("首页通知栏", fzAdInterface.getTitle(), fzAdInterface.getId(), adPosition);
        };

        // Handles taps in sentence modules; the module's module field decides between the dub flow
        // and the second-study roll.
        sentenceListener = new FZHomeSentenceVH.OnHomeSentenceListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSentenceClick(FZICourseVideo fzICourseVideo, FZHomeWrapper module) {
                if (PatchProxy.proxy(new Object[]{fzICourseVideo, module}, this, changeQuickRedirect, false, 37189, new Class[]{FZICourseVideo.class, FZHomeWrapper.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Click tracking runs only for FZBaseCourseVideo items, with no theme and position
                // 0, so content_sort is recorded as "1".
                if (fzICourseVideo instanceof FZBaseCourseVideo) {
                    FZHomeCourseModuleFragment.this.trackCourseClick((FZBaseCourseVideo) fzICourseVideo, module.title, false, (String) null, 0);
                }

                // A sentence module opens the original video and then the dubbing page for the
                // course id; a second_learn module opens the roll with one-element id and cover
                // lists and request code parameters 0 and 1. Any other module value does nothing
                // here beyond tracking.
                if ("sentence".equals(module.module)) {
                    FZHomeCourseModuleFragment.this.mDubService.openOriginalVideo(new OriginalVideoData("首页", module.module, (String) null, (String) null, (String) null, (String) null));
                    FZHomeCourseModuleFragment.this.mDubService.openDubbing(fzICourseVideo.getId());
                } else if ("second_learn".equals(module.module)) {
                    ArrayList<String> courseIds = new ArrayList<>();
                    courseIds.add(fzICourseVideo.getId());
                    ArrayList<String> covers = new ArrayList<>();
                    covers.add(fzICourseVideo.getCover());
                    SecondStudyRouter.openHomeRollForResult(FZHomeCourseModuleFragment.this.mActivity, courseIds, covers, module.id, 0, 1);
                }

            }
        };

        // Handles "more" and "refresh" taps on module titles and footers; view types 3, 5, 31 and
        // 32 share this listener.
        moreRefreshListener = new FZHomeMoreRefreshVH.OnHomeMoreRefreshListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onMoreClick(FZHomeWrapper module) {
                if (PatchProxy.proxy(new Object[]{module}, this, changeQuickRedirect, false, 37190, new Class[]{FZHomeWrapper.class}, Void.TYPE).isSupported) {
                    return;
                }
                // A null module returns before the switch, because a switch on a String field of a
                // null reference would throw.
                if (module == null) {
                    return;
                }

                String tittle = module.title;
                // Each module type picks its destination page; unknown types fall into default
                // with no navigation but still reach trackViewMoreClick below.
                switch (module.module) {
                    case "best_show":
                        FZHomeCourseModuleFragment.this.startActivity(FZHomeCourseModuleFragment.this.intentCreator.bestShowActivity(FZHomeCourseModuleFragment.this.mActivity, tittle));
                        break;
                    case "daily_recom":
                        // Daily recommendations pass "1" as the filter id instead of module.id,
                        // together with the presenter's current level as a string.
                        Intent intent1 = FZCourseFilterActivity.createIntentWithLevel(FZHomeCourseModuleFragment.this.mActivity, tittle, "1", module.module,
                                String.valueOf(FZHomeCourseModuleFragment.this.mPresenter.getLevel()));
                        intent1.putExtra("from", "首页" + tittle);
                        FZHomeCourseModuleFragment.this.startActivity(intent1);
                        break;
                    case "month_hot_course":
                        Intent intent2 = FZCourseFilterActivity.createIntentWithLevel(FZHomeCourseModuleFragment.this.mActivity, tittle, module.id, module.module,
                                String.valueOf(FZHomeCourseModuleFragment.this.mPresenter.getLevel()));
                        intent2.putExtra("from", "首页" + tittle);
                        FZHomeCourseModuleFragment.this.startActivity(intent2);
                        // The static fromHomeCourse flag is set only for the month_hot_course and
                        // course branches, right after the filter page is started.
                        FZCourseFilterActivity.fromHomeCourse = true;
                        break;
                    case "course":
                        Intent intent3 = FZCourseFilterActivity.createIntentWithLevel(FZHomeCourseModuleFragment.this.mActivity, tittle, module.id, module.module,
                                String.valueOf(FZHomeCourseModuleFragment.this.mPresenter.getLevel()));
                        intent3.putExtra("from", "首页" + tittle);
                        FZHomeCourseModuleFragment.this.startActivity(intent3);
                        FZCourseFilterActivity.fromHomeCourse = true;
                        break;
                    case "show":
                        FZHomeCourseModuleFragment.this.startActivity(FZDynamicActivity.newIntent(FZHomeCourseModuleFragment.this.mActivity, tittle));
                        break;
                    case "album":
                    case "limit_free":
                        // The level is "all" when the title equals this fixed literal, otherwise
                        // the presenter's level as text; for example level 3 gives "3".
                        String level = "文化专区".equals(tittle) ? "all" : FZHomeCourseModuleFragment.this.mPresenter.getLevel() + "";
                        Intent intent5 = FZCourseFilterActivity.createIntentWithLevel(FZHomeCourseModuleFragment.this.mActivity, tittle, module.id, module.module, level);
                        intent5.putExtra("from", "首页 " + tittle);
                        FZHomeCourseModuleFragment.this.startActivity(intent5);
                        break;
                    case "seleted_album":
                        FZPressListActivity.buildJumpFrom(FZHomeCourseModuleFragment.this.mActivity, "首页").start();
                        break;
                    case "weekly_column":
                        FZHomeCourseModuleFragment.this.startActivity(FZSpecialColListActivity.getCategoryIntent(FZHomeCourseModuleFragment.this.mActivity, module.id, tittle));
                        break;
                    case "school_album":
                        FZHomeWrapper.SchoolAlbumEntity schoolAlbum = module.school_album;
                        // The school album entity supplies the school and the study-stage grade,
                        // and the module title becomes the page title.
                        AppRouter.openSchoolAlbum(schoolAlbum.school, schoolAlbum.study_stage_grade, module.title);
                        break;
                    case "activity":
                        FZHomeCourseModuleFragment.this.startActivity(FZActivitiesActivity.newIntent(FZHomeCourseModuleFragment.this.mActivity));
                        break;
                    case "series":
                        FZHomeCourseModuleFragment.this.startActivity(FZSeriesListActivity.newIntent(FZHomeCourseModuleFragment.this.mActivity, module.id, module.title, module.sub_title));
                        break;
                    case "second_learn":
                        // Second-learn pages get no level: null is passed as the last argument.
                        FZHomeCourseModuleFragment.this.startActivity(FZCourseFilterActivity.createIntentWithLevel(FZHomeCourseModuleFragment.this.mActivity, tittle, module.id, "second_learn", null));
                        break;
                    case "sentence":
                        // Sentence modules open the filter page with the "course" type instead of
                        // their own module name.
                        FZHomeCourseModuleFragment.this.startActivity(FZCourseFilterActivity.createIntentWithLevel(FZHomeCourseModuleFragment.this.mActivity, tittle, module.id, "course",
                                String.valueOf(FZHomeCourseModuleFragment.this.mPresenter.getLevel())));
                        break;
                    case "vip":
                        // The vip branch records its own home_page_nterbehavior event;
                        // trackViewMoreClick below records nothing for vip modules unless their
                        // themeModule is bag.
                        VipAreaRouter.navigateToVipAreaHome("首页会员专区更多");
                        Map<String, Object> data = new HashMap<>();
                        data.put("click_location", "进入会员专区");
                        data.put("nterbehavior", "点击");
                        FZSensorsTrack.trackEventMap("home_page_nterbehavior", data);
                        break;
                    case "bag":
                        FZHomeCourseModuleFragment.this.startActivity(BagModuleListActivity.newIntent(FZHomeCourseModuleFragment.this.mActivity, module.id, module.title, FZHomeCourseModuleFragment.this.mPresenter.getLevel()));
                        break;
                    case "blue_course":
                        FZHomeCourseModuleFragment.this.startActivity(FZCourseFilterActivity.createIntentWithLevel(FZHomeCourseModuleFragment.this.mActivity, tittle, module.id, "blue_course",
                                String.valueOf(FZHomeCourseModuleFragment.this.mPresenter.getLevel())));
                        break;
                    case "mini_course":
                        MiniVideoRouter.openAll();
                        break;
                    default:
                        break;
                }
                // Runs after whichever branch the switch took, including default, so each non-null
                // module tap is tracked.
                FZHomeCourseModuleFragment.this.trackViewMoreClick(module);
            }

            @Override
            public void onRefreshClick(FZHomeWrapper module) {
                if (PatchProxy.proxy(new Object[]{module}, this, changeQuickRedirect, false, 37191, new Class[]{FZHomeWrapper.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Only this module's content is reloaded by the presenter, not the whole feed.
                FZHomeCourseModuleFragment.this.mPresenter.refreshModule(module);
                FZHomeCourseModuleFragment.this.trackMoreClick(module);
            }
        };

        // Shared by course, guess-love, vip and bag-course holders. moduleName is a copy of the
        // module parameter so daily_recom can be remapped below while tracking still uses title
        // and position.
        courseListener = (module, title, video, adapterPosition, themeModule) -> {
            String moduleName = module;
            if (PatchProxy.proxy(new Object[]{module, title, video, new Integer(adapterPosition), themeModule}, this, changeQuickRedirect, false, 37150, new Class[]{String.class, String.class, FZICourseVideo.class, Integer.TYPE, String.class}, Void.TYPE).isSupported) {
                return;
            }
            if (video instanceof FZBaseCourseVideo) {
                // The guess flag is true when the module title equals the guess_love string
                // resource.
                trackCourseClick((FZBaseCourseVideo) video, title, getString(R.string.guess_love).equals(title), themeModule, adapterPosition);
            }

            // Daily recommendations are sent by item kind: an album goes to the album branch,
            // anything else to the course branch.
            if ("daily_recom".equals(module)) {
                moduleName = video.isAlbum() ? "album" : "course";
            }
            switch (moduleName) {
                case "course":
                case "month_hot_course":
                    // Order of checks: an ad with an ad interface jumps through AdJumpHelper and
                    // tracks the ad; a second-study course opens the roll; otherwise CourseFrom is
                    // set before the dub flow opens, so the next pages see where the course came
                    // from.
                    if (video.isAD() && video.getFZAdInterface() != null) {
                        AdJumpHelper.jump(FZHomeCourseModuleFragment.this.mActivity, video.getFZAdInterface());
                        AdTrack.trackAdClick(title, video.getTitle(), video.getId(), adapterPosition);
                    } else if (video.isSecondStudy()) {
                        SecondStudyRouter.openHomeRollByIds(video.getId(), video.getCover());
                    } else {
                        CourseFrom.from = "首页";
                        CourseFrom.fromModule = title;
                        FZHomeCourseModuleFragment.this.mDubService.openOriginalVideo(new OriginalVideoData("首页", title, (String) null, (String) null, (String) null, video.getExpId()));
                        FZHomeCourseModuleFragment.this.mDubService.openDubbing(video.getId());
                    }
                    break;
                case "school_album":
                case "album":
                case "limit_free":
                    // School albums, albums and limit-free items open the album page with album_id
                    // and a "from" label built from the module title.
                    FZOriginJump fzOriginJump = FZCourseAlbumActivity.createJump(FZHomeCourseModuleFragment.this.mActivity);
                    fzOriginJump.putString("album_id", video.getId());
                    fzOriginJump.putString("from", "首页" + title);
                    fzOriginJump.start();
                    break;
                case "show":
                    if (video.isSecondStudy()) {
                        SecondStudyRouter.openShow(video.getId());
                    } else
                        FZHomeCourseModuleFragment.this.startActivity(FZHomeCourseModuleFragment.this.intentCreator.personDubActivity(FZHomeCourseModuleFragment.this.mActivity, Integer.parseInt(video.getId())));
                    break;
                case "best_show":
                    if (video.isSecondStudy()) {
                        SecondStudyRouter.openShow(video.getId());
                    } else
                        FZHomeCourseModuleFragment.this.startActivity(FZShowDubActivity.createIntent(Integer.parseInt(video.getId())));
                    break;
                case "blue_course":
                    CourseFrom.from = "首页";
                    CourseFrom.fromModule = title;
                    FZHomeCourseModuleFragment.this.mDubService.openOriginalVideo(new OriginalVideoData("首页", title, (String) null, (String) null, (String) null, video.getExpId()));
                    FZHomeCourseModuleFragment.this.mDubService.openDubbing(video.getId());
                    break;
                case "series":
                    // Series items go to the album page when they are albums, to the second-study
                    // roll when flagged so, and to the dub flow otherwise.
                    if (video.isAlbum()) {
                        Intent intent = FZHomeCourseModuleFragment.this.intentCreator.courseAlbumActivity(FZHomeCourseModuleFragment.this.mActivity, video.getId());
                        intent.putExtra("from", "首页" + title);
                        FZHomeCourseModuleFragment.this.startActivity(intent);
                    } else if (video.isSecondStudy()) {
                        SecondStudyRouter.openHomeRollByIds(video.getId(), video.getCover());
                    } else {
                        CourseFrom.from = "首页";
                        CourseFrom.fromModule = title;
                        FZHomeCourseModuleFragment.this.mDubService.openOriginalVideo(new OriginalVideoData("首页", title, (String) null, (String) null, (String) null, video.getExpId()));
                        FZHomeCourseModuleFragment.this.mDubService.openDubbing(video.getId());
                    }
                    break;
                case "fm":
                    // FM items navigate through the router postcard with the id as the "id" extra.
                    Router.getInstance().buildFmPostcard().withString("id", video.getId()).navigation();
                    break;
                default:
                    break;
            }

            // Runs for every module, including default. The third-party data is stored under
            // "course" unless moduleName is album; daily_recom albums become album and are
            // skipped, while school_album and limit_free items are still stored.
            FZSensorsTrack.setTrackSource(title);
            if (!moduleName.equals("album")) {
                FZThirdData thirdData = new FZThirdData(video.getRequestId(), video.getExpId(), video.getStrategyId(), video.getRetrieveId(), video.getDateFrom());
                FZLoveReportManager.getInstance().putThirdData(thirdData, video.getId(), "course");
            }
        };

        // Banner clicks report a "views" ad event and banner shows report "shows", both through
        // the presenter.
        bannerListener = new FZHomeBannerVH2.OnHomeBannerListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onBannerClick(FZHomeWrapper.Slider slider, View holderView, int position) {
                if (PatchProxy.proxy(new Object[]{slider, holderView, new Integer(position)}, this, changeQuickRedirect, false, 37192, new Class[]{FZHomeWrapper.Slider.class, View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // Sliders of type third_advert are not jumped through AdJumpHelper; every other
                // slider is.
                if (!slider.type.equals("third_advert")) {
                    AdJumpHelper.jump(FZHomeCourseModuleFragment.this.mActivity, slider);
                }

                // Reported for each clicked slider, third_advert ones included.
                FZHomeCourseModuleFragment.this.mPresenter.reportAdShow(slider.id, "views");

                // The landing-page event is sent for advert sliders or the Iflytek son type, and
                // carries the channel, the device maker and a city name looked up from the
                // logged-in user's area code.
                if (slider.getStringType().equals("advert") || "Iflytek".equals(slider.son_type)) {
                    FZSensorsTrack.trackEventWithPairs("AD_landingpage", "Ad_name", slider.title, "Ad_site", "首页banner", "Ad_number",
                            position, "Ad_device", "安卓", "Ad_channel", FZChannelUtils.getChannel(FZHomeCourseModuleFragment.this.mActivity), "Ad_phonebrand", Build.MANUFACTURER, "Ad_city", LocationUtil.getCityNameByCode(FZLoginManager.getInstance().getUser().area));

                }
                // Course and album banners set the track source to "banner", so later course
                // events are attributed to it.
                if (slider.getStringType().equals("course") || slider.getStringType().equals("album")) {
                    FZSensorsTrack.setTrackSource("banner");
                }
            }

            @Override
            public void onBannerShown(String bannerId) {
                if (PatchProxy.proxy(new Object[]{bannerId}, this, changeQuickRedirect, false, 37193, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                FZHomeCourseModuleFragment.this.mPresenter.reportAdShow(bannerId, "shows");
            }
        };

        this.touchListener = new View.OnTouchListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{v, event}, this, changeQuickRedirect, false, 37168, new Class[]{View.class, MotionEvent.class}, Boolean.TYPE);
                if (proxy.isSupported) {
                    return (Boolean) proxy.result;
                }
                int action = event.getAction();

                return false;
            }
        };

        // onMoreClick and onCoverClick open the same book-manage page and differ only in the last
        // boolean, false for more and true for cover.
        bookListener = new FZHomeBookVH2.OnHomeBookListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onMoreClick(FZHomeWrapper module) {
                if (PatchProxy.proxy(new Object[]{module}, this, changeQuickRedirect, false, 37169, new Class[]{FZHomeWrapper.class}, Void.TYPE).isSupported) {
                    return;
                }
                FZHomeCourseModuleFragment.this.startActivity(FZHomeCourseModuleFragment.this.intentCreator.bookManageActivity(FZHomeCourseModuleFragment.this.mActivity, module.title, module.id, module.module, false));
            }

            @Override
            public void onCoverClick(FZHomeWrapper module) {
                if (PatchProxy.proxy(new Object[]{module}, this, changeQuickRedirect, false, 37170, new Class[]{FZHomeWrapper.class}, Void.TYPE).isSupported) {
                    return;
                }
                FZHomeCourseModuleFragment.this.startActivity(FZHomeCourseModuleFragment.this.intentCreator.bookManageActivity(FZHomeCourseModuleFragment.this.mActivity, module.title, module.id, module.module, true));
            }

            @Override
            public void onAlbumClick(String bookId) {
                if (PatchProxy.proxy(new Object[]{bookId}, this, changeQuickRedirect, false, 37171, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                FZHomeCourseModuleFragment.this.startActivity(FZHomeCourseModuleFragment.this.intentCreator.courseAlbumActivity(FZHomeCourseModuleFragment.this.mActivity, bookId));
            }
        };

    }

    /**
     * Guess-love exposure uses album_* keys for albums and course_* keys otherwise, a fixed module
     * name, and no content_sort.
     */
    private void trackGuessLoveExposure(FZICourseVideo video) {
        if (PatchProxy.proxy(new Object[]{video}, this, changeQuickRedirect, false, 37143, new Class[]{FZICourseVideo.class}, Void.TYPE).isSupported) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        if (video.isAlbum()) {
            map.put("album_id", video.getId());
            map.put("album_title", video.getTitle());
        } else {
            map.put("course_id", video.getId());
            map.put("course_title", video.getTitle());
        }
        map.put("exp_id", video.getExpId());
        map.put("module_name", "猜你喜欢");
        map.put("nterbehavior", "曝光");
        FZSensorsTrack.trackEventMap("home_page_course_album", map);
    }

    /**
     * content_sort is 1-based: position 0 is sent as "1" and position 4 as "5". theme_module_name
     * is added only when themeModule is not empty.
     */
    private void trackCourseExposure(FZICourseVideo video, String title, String themeModule, int position) {
        if (PatchProxy.proxy(new Object[]{video, title, themeModule, new Integer(position)}, this, changeQuickRedirect, false, 37141, new Class[]{FZICourseVideo.class, String.class, String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        if (video.isAlbum()) {
            map.put("album_id", video.getId());
            map.put("album_title", video.getTitle());
        } else {
            map.put("course_id", video.getId());
            map.put("course_title", video.getTitle());
        }
        map.put("module_name", title);
        if (!FZUtils.isEmpty(themeModule)) {
            map.put("theme_module_name", themeModule);
        }
        map.put("nterbehavior", "曝光");
        map.put("exp_id", video.getExpId());
        map.put("content_sort", String.valueOf(position + 1));
        FZSensorsTrack.trackEventMap("home_page_course_album", map);
    }

    /**
     * Mini-video items are always sent with course_* keys, since they have no album form.
     */
    private void trackMiniVideoExposure(MiniVideoListItem video, String moduleName) {
        if (PatchProxy.proxy(new Object[]{video, moduleName}, this, changeQuickRedirect, false, 37144, new Class[]{MiniVideoListItem.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("course_id", video.getId());
        map.put("course_title", video.getTitle());
        map.put("module_name", moduleName);
        map.put("exp_id", video.getExpId());
        map.put("nterbehavior", "曝光");
        FZSensorsTrack.trackEventMap("home_page_course_album", map);
    }

    /**
     * Exposure and click events for articles share the home_page_article event name and differ
     * only in the nterbehavior value.
     */
    private void trackArticleExpose(FZSpecialCol item) {
        if (PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 37142, new Class[]{FZSpecialCol.class}, Void.TYPE).isSupported) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("nterbehavior", "曝光");
        map.put("article_id", item.id);
        map.put("article_title", item.title);
        FZSensorsTrack.trackEventMap("home_page_article", map);
    }

    /**
     * Records which recently-seen album control was used; click_location is the label passed by
     * recentSeeAlbumListener.
     */
    private void trackAlbumLike(RecentSeeAlbum album, String clickLocation) {
        if (PatchProxy.proxy(new Object[]{album, clickLocation}, this, changeQuickRedirect, false, 37140, new Class[]{RecentSeeAlbum.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("click_location", clickLocation);
        map.put("album_id", album.getId());
        map.put("album_title", album.getTitle());
        FZSensorsTrack.trackEventMap("home_page_like_click", map);
    }

    private void trackArticleClick(FZSpecialCol item) {
        if (PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 37139, new Class[]{FZSpecialCol.class}, Void.TYPE).isSupported) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("nterbehavior", "点击");
        map.put("article_id", item.id);
        map.put("article_title", item.title);
        FZSensorsTrack.trackEventMap("home_page_article", map);
    }

    /**
     * Sent by the refresh footer, with a fixed click_location label and the module title.
     */
    private void trackMoreClick(FZHomeWrapper wrapper) {
        if (PatchProxy.proxy(new Object[]{wrapper}, this, changeQuickRedirect, false, 37138, new Class[]{FZHomeWrapper.class}, Void.TYPE).isSupported) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("click_location", "换一批看看");
        map.put("module_name", wrapper.title);
        FZSensorsTrack.trackEventMap("home_page_more", map);
    }

    /**
     * Called before navigation by the course and sentence listeners.
     */
    private void trackCourseClick(FZBaseCourseVideo video, String title, boolean isGuess, String themeModule, int position) {
        if (PatchProxy.proxy(new Object[]{video, title, new Byte(isGuess ? (byte) 1 : 0), themeModule, new Integer(position)}, this, changeQuickRedirect, false, 37136, new Class[]{FZBaseCourseVideo.class, String.class, Boolean.TYPE, String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("module_name", title);
        map.put("using_behavior", "点击");
        if (video.isAlbum()) {
            map.put("album_id", video.getId());
            map.put("album_title", video.getTitle());
            map.put("object_type", "专辑");
        } else {
            map.put("video_id", video.getId());
            map.put("video_title", video.getTitle());
            map.put("object_type", "视频");
        }
        if (isGuess) {
            map.put("guess_type", FZSensorsConstant.getRecommendTypeName(video.getDateFrom()));
        }
        map.clear();
        if (video.isAlbum()) {
            map.put("album_id", video.getId());
            map.put("album_title", video.getTitle());
        } else {
            map.put("course_id", video.getId());
            map.put("course_title", video.getTitle());
        }
        map.put("module_name", title);
        if (!FZUtils.isEmpty(themeModule)) {
            map.put("theme_module_name", themeModule);
        }
        map.put("nterbehavior", "点击");
        map.put("exp_id", video.getExpId());
        // The position is recorded only for 0 to 19: adapter position 5 gives "6", while 20 or a
        // negative position sends no content_sort.
        if (position >= 0 && position < 20) {
            map.put("content_sort", String.valueOf(position + 1));
        }
        FZSensorsTrack.trackEventMap("home_page_course_album", map);
    }

    /**
     * Bag-themed wrappers send home_page_theme_module_more with the sub-title as theme name; other
     * wrappers send home_page_more, except vip modules, which send nothing here.
     */
    private void trackViewMoreClick(FZHomeWrapper wrapper) {
        if (PatchProxy.proxy(new Object[]{wrapper}, this, changeQuickRedirect, false, 37137, new Class[]{FZHomeWrapper.class}, Void.TYPE).isSupported) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        if ("bag".equals(wrapper.themeModule)) {
            map.put("theme_module_name", wrapper.sub_title);
            map.put("module_name", wrapper.title);
            map.put("click_location", "查看更多");
            FZSensorsTrack.trackEventMap("home_page_theme_module_more", map);
        } else if (!"vip".equals(wrapper.module)) {
            map.put("click_location", "查看更多");
            map.put("module_name", wrapper.title);
            FZSensorsTrack.trackEventMap("home_page_more", map);
        }
    }

    /**
     * Called from the notification window's click handler with the message id, title and the part
     * of the window that was tapped.
     */
    final void trackNotifyMessageClick(String mesId, String messageTitle, String clickLoaction) {
        if (PatchProxy.proxy(new Object[]{mesId, messageTitle, clickLoaction}, this, changeQuickRedirect, false, 37145, new Class[]{String.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("nterbehavior", "点击");
        map.put("page", "首页");
        map.put("push_id", mesId);
        map.put("name", messageTitle);
        map.put("click_location", clickLoaction);
        FZSensorsTrack.trackEventMap("in_app_push", map);
    }

    /**
     * Takes the head of dialogQueue and shows it; its dismiss listener calls this method again, so
     * queued dialogs appear one after another until the queue is empty, and an empty queue does
     * nothing.
     */
    private void showNextDialog() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37131, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Dialog dialog = dialogQueue.poll();
        if (dialog != null) {
            dialog.show();
            dialog.setOnDismissListener(dialog1 -> {
                if (PatchProxy.proxy(new Object[]{dialog1}, this, changeQuickRedirect, false, 37149, new Class[]{DialogInterface.class}, Void.TYPE).isSupported) {
                    return;
                }
                FZHomeCourseModuleFragment.this.showNextDialog();
            });
        }
    }

    /**
     * A null message or an empty URL opens nothing; otherwise the URL opens in FZWebViewActivity.
     */
    private void openNotifyUrl(NotifyMessageBean item) {
        if (PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 37135, new Class[]{NotifyMessageBean.class}, Void.TYPE).isSupported) {
            return;
        }
        if (item != null && !FZUtils.isEmpty(item.getUrl())) {
            Intent intent = FZWebViewActivity.intentForUrl(this.mActivity, item.getUrl()).getIntent();
            this.mActivity.startActivity(intent);
        }
    }

    /**
     * Shows one window per message: intervalRange emits counters 0 to size-1, the first at once
     * and then one per second, on the main thread. For 3 messages the windows appear at 0s, 1s and
     * 2s, and the third is marked last. messageBeans is the copy made in showNotifyMessages, so
     * clearing it does not touch the caller's list.
     */
    private void scheduleNotifyMessages(List<NotifyMessageBean> messageBeans) {
        if (PatchProxy.proxy(new Object[]{messageBeans}, this, changeQuickRedirect, false, 37134, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        /* Note: start:通知栏消息调用 */
        notifyTimerDisposable = Flowable.intervalRange(0, messageBeans.size(), 0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(counter -> {
                    if (PatchProxy.proxy(new Object[]{messageBeans, counter}, this, changeQuickRedirect, false, 37147, new Class[]{List.class, Long.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // If the home is hidden on any tick, the batch is abandoned: flags and both
                    // lists are cleared and the window is dismissed. The remaining ticks then find
                    // an empty list and show nothing.
                    if (!viewModel.isHomeVisible()) {
                        notifyWindowShowing = false;
                        pendingNotifyMessages.clear();
                        messageBeans.clear();
                        if (notifyMessageWindow != null) {
                            notifyMessageWindow.dismiss();
                            notifyMessageWindow = null;
                        }
                        return;
                    }

                    notifyWindowShowing = true;
                    // counter is a Long; counts is the 1-based number and i the 0-based index, so
                    // counter 2 gives counts 3 and i 2.
                    int counts = Integer.parseInt(String.valueOf(counter + 1));
                    int i = Integer.parseInt(String.valueOf(counter));
                    // The check stops later ticks after a tap or a hidden home has cleared the
                    // list, since get(i) on an empty list would throw.
                    if (FZUtils.isNotEmpty(messageBeans)) {
                        boolean isLast = false;
                        // isLast is true when this tick shows the final message of the list, for
                        // example the third of 3.
                        if (counts == messageBeans.size()) {
                            isLast = true;
                        }
                        // notifyMsg is the message this window shows; the list is cleared once the
                        // batch completes, while the last window is still up.
                        NotifyMessageBean notifyMsg = messageBeans.get(i);
                        notifyMessageWindow = new NotifyMessageWindow(mActivity, new NotifyMessageWindow.ClickListener() {
                            @Override
                            public void onClick() {
                                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37174, new Class[0], Void.TYPE).isSupported) {
                                    return;
                                }
                                trackNotifyMessageClick(notifyMsg.getId(), notifyMsg.getTitle(), "主体");
                                openNotifyUrl(notifyMsg);
                            }

                            @Override
                            public void onTap() {
                                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37175, new Class[0], Void.TYPE).isSupported) {
                                    return;
                                }
                                // Tapping the window ends the whole batch: the remaining ticks
                                // find the list empty and show nothing.
                                notifyWindowShowing = false;
                                pendingNotifyMessages.clear();
                                messageBeans.clear();
                                if (notifyMessageWindow != null) {
                                    notifyMessageWindow.dismiss();
                                    notifyMessageWindow = null;
                                }
                            }
                        });
                        // The window is shown with the last-message flag and the message at index
                        // i.
                        notifyMessageWindow.show(isLast, messageBeans.get(i));
                    }
                })
                .doOnComplete(() -> {
                    if (PatchProxy.proxy(new Object[]{messageBeans}, this, changeQuickRedirect, false, 37146, new Class[]{List.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    notifyWindowShowing = false;
                    pendingNotifyMessages.clear();
                    messageBeans.clear();
                }).subscribe();

        // Added to disposables so onDestroyView's clear() cancels any batch still ticking.
        disposables.add(notifyTimerDisposable);

    }

    /**
     * 判断是否弹出评价窗口
     */
    private void showPraiseDialogIfNeeded() {
        // The praise prompt is only queued here; it appears when showNextDialog later runs from
        // showAdDialog or showNoPopupAd.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37126, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        /* Note: start：评价引导 */
        //提前结束时间切面
        CacheUtils.putLong(mActivity, "file_temp", "using_app_end_time", System.currentTimeMillis());

        // The end time is written just before it is read back, so usingTime is now minus the
        // stored begin time; with no begin time stored it defaults to 0 and usingTime is the
        // current epoch time.
        long endTime = CacheUtils.getLong(mActivity, "file_temp", "using_app_end_time", 0L);
        long beginTime = CacheUtils.getLong(mActivity, "file_temp", "using_app_begin_time", 0L);
        long usingTime = endTime - beginTime;
        int isUpdate = CacheUtils.getInt(mActivity, "file_setting", "key_is_app_update", 0);
        // The threshold 0.5 * 3600 * 1000 is 1,800,000 ms, or 30 minutes; the update flag must
        // also be 1. For example, 2,700,000 ms of use with the flag at 1 queues the prompt.
        if (isUpdate == 1 && usingTime >= 0.5 * 3600 * 1000) {
            SimpleAlertDialog simpleAlertDialog = new SimpleAlertDialog(getActivity(), new OnButtonClick() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onNegativeClick() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37172, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    // The negative handler opens the app's market page; if no activity can handle
                    // the market URI, the exception is caught and a warning toast is shown
                    // instead.
                    Uri uri = Uri.parse("market://details?id=" + IShowDubbingApplication.getInstance().getPackageName());
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    FZHomeCourseModuleFragment.this.umengEvent("praise_determine");
                    try {
                        FZHomeCourseModuleFragment.this.startActivity(intent);
                    } catch (Exception e) {
                        ToastUtils.showRes(FZHomeCourseModuleFragment.this.getActivity(), R.string.praise_warn);
                    }
                }

                @Override
                public void onPositiveClick() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37173, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    FZHomeCourseModuleFragment.this.umengEvent("praise_cancel");
                }
            }, getString(R.string.praise_title));
            simpleAlertDialog.setPositiveText(getString(R.string.praise));
            simpleAlertDialog.setNegativeText(getString(R.string.cancel));
            // Both counters are reset after queuing, so the prompt is queued only once until the
            // update flag is set to 1 again.
            dialogQueue.add(simpleAlertDialog);
            CacheUtils.putInt(mActivity, "file_temp", "key_using_app_time", 0);
            CacheUtils.putInt(mActivity, "file_setting", "key_is_app_update", 0);
        }
        /* Note: end：评价引导 */

    }

    /**
     * The guide opens only when the fragment's user-visible hint is true, the view model exists,
     * isShowHomeGuide is true and the home is visible. The flag is set to false before the launch,
     * so later calls do not open it again.
     */
    private void showHomeGuide() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37133, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        /* Note: start：是否展现首页引导页 */
        if (getUserVisibleHint()) {
            if (viewModel != null && viewModel.isShowHomeGuide.getValue() != null && viewModel.isShowHomeGuide.getValue() && viewModel.isHomeVisible()) {
                viewModel.isShowHomeGuide.setValue(false);
                FirstHomeGuideSelectActivity.createJump(mActivity, "首页").start();
            }
        }
        /* Note: end: 是否展现首页引导页 */
    }

    /**
     * Order matters: listeners must exist before onCreateView builds the adapter, and the view
     * model must be created and handed to the presenter before any presenter callback reads it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 37100, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        intentCreator = AptIntent.create(FZIntentCreator.class);

        initListeners();

        EventBus.getDefault().register(this);
        Router.getInstance().inject(this);

        /* Note: start:ViewModel 相关初始化 */
        viewModel = new ViewModelProvider(getActivity()).get(HomeViewModel.class);
        viewModel.setHomeVisible(getUserVisibleHint());
        mPresenter.setHomeViewModel(viewModel);
        /* Note: end:ViewModel 相关初始化 */
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 37104, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        // The layout is inflated without attaching it to the container; the framework attaches the
        // returned view.
        rootView = inflater.inflate(R.layout.fragment_home_course_module, container, false);
        ButterKnife.bind(this, rootView);
        // onDestroyView unregisters from the event bus, so a recreated view registers again here;
        // the check avoids a duplicate registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mPresenter.loadIntegralNumbers();
        // onItemVisible passes ExposeItem rows to the base fragment's handler; onItemExpose with
        // isTrackExposure true tracks each row kind or marks it visible, and with false marks
        // banner, vip, recent-album and bag rows hidden.
        itemExposeListener = new OnItemExposeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onItemVisible(boolean isTrackExposure, int position) {
                if (PatchProxy.proxy(new Object[]{new Byte(isTrackExposure ? (byte) 1 : 0), new Integer(position)}, this, changeQuickRedirect, false, 37166, new Class[]{Boolean.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                Object homeWrapper = FZHomeCourseModuleFragment.this.adapter.getItem(position);
                if (homeWrapper instanceof OnItemExposeListener.ExposeItem) {
                    onExposeItemVisible((OnItemExposeListener.ExposeItem) homeWrapper, isTrackExposure, position);
                }
            }

            @Override
            public void onItemExpose(boolean isTrackExposure, int position) {
                if (PatchProxy.proxy(new Object[]{new Byte(isTrackExposure ? (byte) 1 : 0), new Integer(position)}, this, changeQuickRedirect, false, 37167, new Class[]{Boolean.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // No exposure is tracked while another tab or page is in front.
                if (!FZHomeCourseModuleFragment.this.viewModel.isHomeVisible()) {
                    return;
                }
                Object homeWrapper = FZHomeCourseModuleFragment.this.adapter.getItem(position);
                if (isTrackExposure) {
                    if (homeWrapper instanceof FZHomeCourseWrapper) {
                        FZHomeCourseWrapper courseWrapper = (FZHomeCourseWrapper) homeWrapper;
                        // The index inside the module is used as the position, so the first course
                        // is sent with content_sort "1".
                        for (int i = 0; i < courseWrapper.courses.size(); ++i) {
                            FZICourseVideo courseVideo = courseWrapper.courses.get(i);
                            if (courseVideo != null) {
                                FZHomeCourseModuleFragment.this.trackCourseExposure(courseVideo, courseWrapper.title, courseWrapper.themeModule, i);
                            }
                        }
                    } else if (homeWrapper instanceof FZSpecialCol) {
                        FZHomeCourseModuleFragment.this.trackArticleExpose((FZSpecialCol) homeWrapper);
                    } else if (homeWrapper instanceof FZHomeGuessLove) {
                        for (FZGuessLove item : ((FZHomeGuessLove) homeWrapper).loves) {
                            FZHomeCourseModuleFragment.this.trackGuessLoveExposure(item);
                        }
                    } else if (homeWrapper instanceof HomeRecentSeeAlbumWrapper) {
                        ((HomeRecentSeeAlbumWrapper) homeWrapper).setUpdateVisible(true);
                        // The row is rebound after its visibility flag is set, so the holder sees
                        // the new state.
                        FZHomeCourseModuleFragment.this.adapter.notifyItemChanged(position);
                    } else if (homeWrapper instanceof FZHomeBagCourseWrapper) {
                        FZHomeCourseModuleFragment.this.adapter.notifyItemChanged(position);
                    } else if (homeWrapper instanceof FZHomeBannerWrapper) {
                        ((FZHomeBannerWrapper) homeWrapper).isVisible = true;
                    } else if (homeWrapper instanceof FZHomeVipWrapper) {
                        FZHomeVipWrapper vipWrapper = (FZHomeVipWrapper) homeWrapper;
                        vipWrapper.isVisible = true;
                        vipWrapper.isUpdateVisible = true;
                        FZHomeCourseModuleFragment.this.adapter.notifyItemChanged(position);
                    } else if (homeWrapper instanceof FZHomeMiniVideoWrapper) {
                        FZHomeMiniVideoWrapper miniVideoWrapper = (FZHomeMiniVideoWrapper) homeWrapper;
                        for (MiniVideoListItem item : miniVideoWrapper.getItems()) {
                            FZHomeCourseModuleFragment.this.trackMiniVideoExposure(item, miniVideoWrapper.getTitle());
                        }
                    }
                } else {
                    // Items that scroll out of view are flagged hidden, so holders that check
                    // these flags can react to it.
                    if (homeWrapper instanceof HomeRecentSeeAlbumWrapper) {
                        for (RecentSeeAlbum album : ((HomeRecentSeeAlbumWrapper) homeWrapper).getRecentSeeAlbums()) {
                            album.setVisible(false);
                        }
                    } else if (homeWrapper instanceof FZHomeBagCourseWrapper) {
                        for (FZICourseVideo video : ((FZHomeBagCourseWrapper) homeWrapper).courses) {
                            video.setVisible(false);
                        }
                    } else if (homeWrapper instanceof FZHomeBannerWrapper) {
                        ((FZHomeBannerWrapper) homeWrapper).isVisible = false;
                    } else if (homeWrapper instanceof FZHomeVipWrapper) {
                        ((FZHomeVipWrapper) homeWrapper).isVisible = false;
                    }
                }
            }
        };

        // The view-type numbers returned by getItemViewType must match the cases in
        // createItemViewHolder; a number with no case gets an FZErrorViewHolder.
        this.adapter = new CommonRecyclerAdapter<Object>(this.mPresenter.getItems()) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public BaseViewHolder<Object> createItemViewHolder(int viewType) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 37177, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                if (proxy.isSupported) {
                    return (BaseViewHolder) proxy.result;
                } else {
                    BaseViewHolder<Object> baseViewHolder;
                    switch (viewType) {
                        case 1:
                            // The banner holder is kept in a field so the lifecycle callbacks can
                            // start and stop its auto-play.
                            FZHomeCourseModuleFragment.this.bannerViewHolder = new FZHomeBannerVH2(FZHomeCourseModuleFragment.this.touchListener, FZHomeCourseModuleFragment.this.bannerListener, FZHomeCourseModuleFragment.this.viewModel);
                            baseViewHolder = FZHomeCourseModuleFragment.this.bannerViewHolder;
                            break;
                        case 2:
                            baseViewHolder = new FZHomeChannelVH2(FZHomeCourseModuleFragment.this.mPresenter.getLevel());
                            break;
                        case 3:
                            baseViewHolder = new FZHomeModuleTitleVH(FZHomeCourseModuleFragment.this.moreRefreshListener);
                            break;
                        case 4:
                            baseViewHolder = new FZHomeCourseVH2(FZHomeCourseModuleFragment.this.courseListener);
                            break;
                        case 5:
                            baseViewHolder = new FZHomeMoreRefreshVH(FZHomeCourseModuleFragment.this.moreRefreshListener);
                            break;
                        case 6:
                            baseViewHolder = new FZHomeBookVH2(FZHomeCourseModuleFragment.this.bookListener);
                            break;
                        case 7:
                            baseViewHolder = new FZHomeIshowVH();
                            break;
                        case 8:
                            baseViewHolder = new FZHomeGuessLoveVH(FZHomeCourseModuleFragment.this.courseListener, FZHomeCourseModuleFragment.this.itemExposeListener);
                            break;
                        case 9:
                            baseViewHolder = new FZSpecialColListItemVH(true, false, FZHomeCourseModuleFragment.this, FZHomeCourseModuleFragment.this.itemExposeListener);
                            break;
                        case 10:
                            baseViewHolder = new FZHomeDivisionVH();
                            break;
                        case 11:
                            baseViewHolder = new FZHomePressVH();
                            break;
                        case 12:
                            baseViewHolder = new FZHomeVipVH(FZHomeCourseModuleFragment.this.courseListener);
                            break;
                        case 13:
                            // The notify-ad holder takes two dp sizes converted to pixels for the
                            // current screen density.
                            FZNotifyADVH notifyVh = new FZNotifyADVH(FZUtils.dp2px(FZHomeCourseModuleFragment.this.mActivity, 16), FZUtils.dp2px(FZHomeCourseModuleFragment.this.mActivity, 10));
                            notifyVh.setAdListener(FZHomeCourseModuleFragment.this.notifyAdListener);
                            baseViewHolder = notifyVh;
                            break;
                        case 20:
                            baseViewHolder = new FZHomeSentenceVH(FZHomeCourseModuleFragment.this.sentenceListener);
                            break;
                        case 22:
                            baseViewHolder = new FZHomeActivityVH();
                            break;
                        case 31:
                            baseViewHolder = new FZBagModuleTitleVH(FZHomeCourseModuleFragment.this.moreRefreshListener);
                            break;
                        case 32:
                            baseViewHolder = new FZBagModuleSmallTitleVH(FZHomeCourseModuleFragment.this.moreRefreshListener);
                            break;
                        case 33:
                            baseViewHolder = new FZBagModuleCourseVH(FZHomeCourseModuleFragment.this.courseListener, FZHomeCourseModuleFragment.this.recycledViewPool);
                            break;
                        case 34:
                            baseViewHolder = new HomeRecentSeeAlbumVH(FZHomeCourseModuleFragment.this.recentSeeAlbumListener, FZHomeCourseModuleFragment.this.homeRecentSeeAlbumListener);
                            break;
                        case 35:
                            baseViewHolder = new FZHomeMiniVideoVH();
                            break;
                        case 36:
                            baseViewHolder = new ChooseSchoolVH();
                            break;
                        case 37:
                            // Tapping the common ad reports a "views" event and tracks the click
                            // with a label formatted from the presenter's ad position; tapping its
                            // close item stores the ad as closed and removes the row through the
                            // presenter.
                            baseViewHolder = new FZHomeCommonAdVH(new FZHomeCommonAdVH.Callback() {
                                public static ChangeQuickRedirect changeQuickRedirect;

                                @Override
                                public void onAdClick(FZAdvertBean advertBean) {
                                    if (!PatchProxy.proxy(new Object[]{advertBean}, this, changeQuickRedirect, false, 37178, new Class[]{FZAdvertBean.class}, Void.TYPE).isSupported) {
                                        FZHomeCourseModuleFragment.this.onAdClick(advertBean);
                                        AdTrack.trackAdClick(String.format("通栏广告%s", new Object[]{FZHomeCourseModuleFragment.this.mPresenter.getCommonAdPosition(advertBean)}), advertBean.title, advertBean.id, -1);
                                    }
                                }

                                @Override
                                public void onAdItemClick(FZHomeCommonAD commonAD, FZAdvertBean advertBean) {
                                    if (!PatchProxy.proxy(new Object[]{commonAD, advertBean}, this, changeQuickRedirect, false, 37179, new Class[]{FZHomeCommonAD.class, FZAdvertBean.class}, Void.TYPE).isSupported) {
                                        FZPreferenceHelper.getInstance().setAdClosed("0", advertBean.id);
                                        FZHomeCourseModuleFragment.this.mPresenter.removeCommonAd(commonAD);
                                    }
                                }
                            });
                            break;
                        // Unknown view types fall back to an error holder, so the adapter still
                        // has a holder to return.
                        default:
                            baseViewHolder = new FZErrorViewHolder();
                            break;
                    }

                    return baseViewHolder;
                }
            }

            // The class of each item decides its view type; items of no listed class fall back to
            // the base adapter's type.
            @Override
            public int getItemViewType(int position) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 37176, new Class[]{Integer.TYPE}, Integer.TYPE);
                if (proxy.isSupported) {
                    return (Integer) proxy.result;
                } else {
                    Object cell = this.getItem(position);
                    if (cell instanceof FZHomeBannerWrapper) {
                        return 1;
                    } else if (cell instanceof FZHomeChannelWrapper) {
                        return 2;
                    } else if (cell instanceof FZHomeCourseWrapper) {
                        return 4;
                    } else if (cell instanceof FZHomeModuleTitle) {
                        return 3;
                    } else if (cell instanceof FZHomeMoreRefresh) {
                        return 5;
                    } else if (cell instanceof FZHomeBookWrapper) {
                        return 6;
                    } else if (cell instanceof FZHomeIshowWrapper) {
                        return 7;
                    } else if (cell instanceof FZHomeGuessLove) {
                        return 8;
                    } else if (cell instanceof FZSpecialCol) {
                        return 9;
                    } else if (cell instanceof FZHomeSentenceWrapper) {
                        return 20;
                    } else if (cell instanceof FZHomeActivityWrapper) {
                        return 22;
                    } else if (cell instanceof FZHomeDivision) {
                        return 10;
                    } else if (cell instanceof FZHomePressWrapper) {
                        return 11;
                    } else if (cell instanceof FZHomeVipWrapper) {
                        return 12;
                    } else if (cell instanceof FZHomeNotifyADWrapper) {
                        return 13;
                    } else if (cell instanceof FZHomeBagTitle) {
                        return 31;
                    } else if (cell instanceof FZHomeBagSmallTitle) {
                        return 32;
                    } else if (cell instanceof FZHomeBagCourseWrapper) {
                        return 33;
                    } else if (cell instanceof HomeRecentSeeAlbumWrapper) {
                        return 34;
                    } else if (cell instanceof FZHomeMiniVideoWrapper) {
                        return 35;
                    } else if (cell instanceof ChooseSchoolVH.ChooseSchool) {
                        return 36;
                    } else {
                        return cell instanceof FZHomeCommonAD ? 37 : super.getItemViewType(position);
                    }
                }
            }
        };

        // The double-hint listener is attached only while the hint is unshown. Once scrollY passes
        // the screen height, each further scroll posts FZShowDoubleHintEvent until the preference
        // reports the hint as shown; for example a 2000px screen posts after more than 2000px of
        // downward scrolling.
        if (!FZPreferenceHelper.getInstance().isDoubleHintShown()) {
            screenHeight = FZUtils.getScreenHeight(mActivity);
            mSwipeRefreshView.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    if (PatchProxy.proxy(new Object[]{recyclerView, new Integer(dx), new Integer(dy)}, this, changeQuickRedirect, false, 37180, new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                        return;
                    }
                    super.onScrolled(recyclerView, dx, dy);
                    FZHomeCourseModuleFragment.this.scrollY += dy;
                    if (FZHomeCourseModuleFragment.this.scrollY > FZHomeCourseModuleFragment.this.screenHeight && !FZPreferenceHelper.getInstance().isDoubleHintShown()) {
                        EventBus.getDefault().post(new FZShowDoubleHintEvent());

                    }
                }
            });
        }
        RecyclerView.ItemAnimator itemAnimator = mSwipeRefreshView.getRecyclerView().getItemAnimator();
        // Change animations are turned off, so the notifyItemChanged calls made during exposure
        // rebind rows without a cross-fade.
        if (itemAnimator != null) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }

        mSwipeRefreshView.setMoreViewHolder(new VerticalMoreViewHolder());
        PlaceHolderView placeHolderView = new PlaceHolderView(mActivity);
        placeHolderView.setEmptyImage(R.drawable.no_course);
        placeHolderView.setEmptyImage(R.drawable.no_course);
        // The click is tracked on both paths; without a patch, the retry reloads the whole feed.
        placeHolderView.setOnRetryListener(v -> {
            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 37154, new Class[]{View.class}, Void.TYPE).isSupported) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }

            mPresenter.refresh();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        mSwipeRefreshView.setPlaceHolderView(placeHolderView);
        mSwipeRefreshView.getXSwipeRefreshLayout().setColorSchemeResources(R.color.color_24ca9f);
        mSwipeRefreshView.setLayoutManager(new LinearLayoutManager(mActivity));
        mSwipeRefreshView.setAdapter(adapter);
        // Pull-to-refresh reloads the feed. Load-more runs only if the preference allows it for
        // the current user id; otherwise showList(false) is called instead of loading.
        mSwipeRefreshView.setRefreshListener(new RefreshListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onRefresh() {
                if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 37181, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                FZHomeCourseModuleFragment.this.mPresenter.refresh();
            }

            @Override
            public void onLoadMore() {
                if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 37182, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                if (FZPreferenceHelper.getInstance().canLoadMore(FZLoginManager.getInstance().getUser().getStringUid())) {
                    FZHomeCourseModuleFragment.this.mPresenter.loadMore();
                } else {
                    FZHomeCourseModuleFragment.this.showList(false);
                }
            }
        });
        mSwipeRefreshView.setItemExposeListener(itemExposeListener);
        // Drives the floating dub button and floating ad from scroll direction and distance
        // through view-model flags, and sets a flag on every scroll that hides the go-dub layout.
        mSwipeRefreshView.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (PatchProxy.proxy(new Object[]{recyclerView, new Integer(newState)}, this, changeQuickRedirect, false, 37183, new Class[]{RecyclerView.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                super.onScrollStateChanged(recyclerView, newState);
                // State 0 is idle: when the first row sits exactly at the top, the floating ad
                // flag is set to true if it is not already, and the distance is reset.
                if (newState == 0) {
                    LinearLayoutManager layout = (LinearLayoutManager) FZHomeCourseModuleFragment.this.mSwipeRefreshView.getRecyclerView().getLayoutManager();
                    if (layout != null) {
                        if (layout.findFirstVisibleItemPosition() == 0) {
                            View topView = layout.findViewByPosition(0);
                            if (topView != null && topView.getTop() == 0) {
                                if (FZHomeCourseModuleFragment.this.viewModel.isShowFloatAd.getValue() == null || !FZHomeCourseModuleFragment.this.viewModel.isShowFloatAd.getValue()) {
                                    FZHomeCourseModuleFragment.this.viewModel.isShowFloatAd.setValue(true);
                                }
                            }
                        }
                    }
                    FZHomeCourseModuleFragment.this.scrollDistance = 0;
                } else if (newState == 1) {
                    int minHideDistance = FZUtils.dp2px(FZHomeCourseModuleFragment.this.mActivity, 30);
                    if (FZHomeCourseModuleFragment.this.scrollDistance > minHideDistance) {
                        FZHomeCourseModuleFragment.this.scrollDistance = 0;
                    }

                    if (FZHomeCourseModuleFragment.this.scrollDistance < -minHideDistance) {
                        FZHomeCourseModuleFragment.this.scrollDistance = 0;
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (PatchProxy.proxy(new Object[]{recyclerView, new Integer(dx), new Integer(dy)}, this, changeQuickRedirect, false, 37184, new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                super.onScrolled(recyclerView, dx, dy);
                // Only the first scroll of this fragment instance sends the slide event.
                if (!FZHomeCourseModuleFragment.this.hasReportedSlide) {
                    FZHomeCourseModuleFragment.this.hasReportedSlide = true;
                    Map<String, Object> map = new HashMap<>();
                    map.put("nterbehavior", "上滑");
                    FZSensorsTrack.trackEventMap("home_page_nterbehavior", map);
                }
                FZHomeCourseModuleFragment.this.viewModel.isHideGoDubLayout.setValue(Boolean.TRUE);

                // Moving more than 30dp down hides the floating dub and ad; moving more than 30dp
                // up shows the floating dub again. At 3x density 30dp is 90px, so dy values 40,
                // 40, 20 reach 100 and hide them, then the distance resets.
                FZHomeCourseModuleFragment.this.scrollDistance += dy;
                int minHideDistance = FZUtils.dp2px(FZHomeCourseModuleFragment.this.mActivity, 30);

                if (FZHomeCourseModuleFragment.this.scrollDistance > minHideDistance) {
                    FZHomeCourseModuleFragment.this.viewModel.isShowFloatDub.setValue(Boolean.FALSE);
                    FZHomeCourseModuleFragment.this.viewModel.isShowFloatAd.setValue(Boolean.FALSE);
                    FZHomeCourseModuleFragment.this.scrollDistance = 0;
                }

                if (FZHomeCourseModuleFragment.this.scrollDistance < -minHideDistance) {
                    FZHomeCourseModuleFragment.this.viewModel.isShowFloatDub.setValue(Boolean.TRUE);
                    FZHomeCourseModuleFragment.this.scrollDistance = 0;
                }
            }
        });

        //跳转至list的顶部
        viewModel.isScrollToTop.observe(getViewLifecycleOwner(), aBoolean -> {
            if (PatchProxy.proxy(new Object[]{aBoolean}, this, changeQuickRedirect, false, 37153, new Class[]{Boolean.class}, Void.TYPE).isSupported) {
                return;
            }
            // The scroll to the top happens only when the fragment is visible and its user-visible
            // hint is set, so a hidden tab ignores the signal.
            if (aBoolean) {
                if (isVisible() && getUserVisibleHint()) {
                    mSwipeRefreshView.getRecyclerView().smoothScrollToPosition(0);
                }
            }
        });

        return rootView;
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37105, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroyView();

        // Event-bus and Rx subscriptions end with the view; onCreateView registers again when the
        // view is recreated.
        EventBus.getDefault().unregister(this);
        disposables.clear();
    }

    /**
     * The level-refresh, dub-refresh and course-payment events each reload the whole feed on the
     * main thread.
     */
    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public void onEventHomeLevelRefresh(FZHomeLevelRefreshEvent event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 37121, new Class[]{FZHomeLevelRefreshEvent.class}, Void.TYPE).isSupported) {
            return;
        }
        mPresenter.refresh();
    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public void onSubscribeRefreshEvent(FZEventRefreshDubMainEvent event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 37119, new Class[]{FZEventRefreshDubMainEvent.class}, Void.TYPE).isSupported) {
            return;
        }
        mPresenter.refresh();
    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public void onSubscribeCoursePayEvent(FZEventCoursePaySuccess event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 37120, new Class[]{FZEventCoursePaySuccess.class}, Void.TYPE).isSupported) {
            return;
        }
        mPresenter.refresh();
    }

    /**
     * A login event asks the presenter for the home guide with true as its argument; onShowGuide
     * is the callback that may then open it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccessEvent(FZEventLoginSuccess event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 37118, new Class[]{FZEventLoginSuccess.class}, Void.TYPE).isSupported) {
            return;
        }
        mPresenter.loadHomeGuide(true);
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37101, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onResume();
        // Later resumes reload the feed and, when the user-visible hint is set, replay
        // notifications that were waiting.
        if (hasResumed) {
            mPresenter.refresh();
            /* Note: start:展现待处理的通知栏消息 */
            if (getUserVisibleHint()) {
                refreshHomeVisibility();
                if (FZUtils.isNotEmpty(pendingNotifyMessages)) {
                    showNotifyMessages(pendingNotifyMessages);
                }
            }
            /* Note: end:展现待处理的通知栏消息 */
        }
        // The first resume only records that it happened, so creation does not load the feed
        // twice.
        if (!hasResumed) {
            hasResumed = true;
        }
        // Home visibility follows the user-visible hint on each resume, including the first.
        viewModel.setHomeVisible(getUserVisibleHint());
        //bannerViewHolder会在不可见的时候停止循环，这里记得该回来哦
        if (bannerViewHolder != null) {
            bannerViewHolder.startAutoPlay();
        }
    }

    /**
     * The flag is set before showHomeGuide runs; if the guide cannot open yet, the flag stays true
     * and a later setUserVisibleHint call opens it.
     */
    @Override
    public void onShowGuide() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37115, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        viewModel.isShowHomeGuide.setValue(true);
        FZLogger.debug(TAG, "isShowGuide--------------------->true");
        showHomeGuide();
    }

    /**
     * Pausing stops the banner, marks the home hidden and dismisses the notification window; the
     * window field is left as it is.
     */
    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37102, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onPause();
        if (bannerViewHolder != null) {
            bannerViewHolder.stopAutoPlay();
        }
        viewModel.setHomeVisible(false);
        /* Note: start: 通知栏消息 */
        if (notifyMessageWindow != null) {
            notifyMessageWindow.dismiss();
        }
        /* Note: end:通知栏消息 */
    }

    /**
     * Can run before onCreate, so viewModel is null-checked. When the fragment becomes visible and
     * the home counts as visible, notification messages are requested; when the home is hidden, a
     * window still showing is dismissed.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (PatchProxy.proxy(new Object[]{new Byte(isVisibleToUser ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 37103, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.setUserVisibleHint(isVisibleToUser);

        if (viewModel != null) {
            viewModel.setHomeVisible(isVisibleToUser);
        }

        if (isVisibleToUser) {
            refreshHomeVisibility();
            if (viewModel != null && viewModel.isHomeVisible()) {
                /* Note: start: 通知栏消息 */
                mPresenter.loadNotifyMessages();
                /* Note: end: 通知栏消息 */
            }
        }

        /* Note: start:是否展现首页引导页 */
        showHomeGuide();

        /* Note: start: 通知栏消息 */
        if (notifyMessageWindow != null && viewModel != null) {
            // The window is dismissed when the home is hidden, whichever way the hint changed.
            if (!viewModel.isHomeVisible()) {
                notifyMessageWindow.dismiss();
            }
        }
        /* Note: end:通知栏消息*/

    }

    /**
     * The praise check runs each time the view is created; it only queues the dialog when the
     * conditions hold.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 37106, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        showPraiseDialogIfNeeded();
    }

    @Override
    public void showError() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37123, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.mSwipeRefreshView.showError();
    }

    @Override
    public void showLoading() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37124, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.mSwipeRefreshView.showLoading();
    }

    @Override
    public void showEmpty() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37125, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.mSwipeRefreshView.showEmpty();
    }

    /**
     * After a full rebind, an idle scroll state is passed to the visibility listener so rows
     * already on screen are checked for exposure without the user scrolling.
     */
    @Override
    public void notifyDataChanged() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37110, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.mSwipeRefreshView.getRecyclerView().getAdapter().notifyDataSetChanged();
        this.mSwipeRefreshView.getRecyclerViewCheckVisibleScrollListener().onScrollStateChanged(this.mSwipeRefreshView.getRecyclerView(), 0);
    }

    /**
     * The channel rows are rebound so they read the new integral values; the scan stops at the
     * first null item, so rows after it are not checked.
     */
    @Override
    public void onIntegralUpdated(List<IntegralNumberEntity> data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 37114, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        if (this.adapter != null) {
            int count = this.adapter.getItemCount();

            for (int i = 0; i < count; ++i) {
                Object item = this.adapter.getItem(i);
                if (item == null) {
                    return;
                }

                if (item instanceof FZHomeChannelWrapper) {
                    this.adapter.notifyItemChanged(i);
                }
            }
        }

    }

    /**
     * Reporting and tracking sit in a try block that ignores exceptions, so a failure there still
     * queues the dialog. showNextDialog then shows it only if it is the head of the queue.
     */
    @Override
    public void showAdDialog(FZAdvertBean item) {
        if (PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 37111, new Class[]{FZAdvertBean.class}, Void.TYPE).isSupported) {
            return;
        }
        FZHomeAdDialog dialog = new FZHomeAdDialog(this.mActivity, item, this);

        try {
            this.mPresenter.reportAdShow("" + item.id, "shows");
            FZSensorsTrack.trackEventWithPairs("popup", "popup_behavior", "曝光", "popup_title", item.getTitle());
        } catch (Exception ignored) {
        }

        this.dialogQueue.add(dialog);
        this.showNextDialog();
    }

    /**
     * The parent must be FZTabHomeFragment for the cast; when the preference says the floating ad
     * is not available, the parent hides it, otherwise it shows the item.
     */
    @Override
    public void showFloatingAd(FZHomeWrapper item, String tittle, int type) {
        if (PatchProxy.proxy(new Object[]{item, tittle, new Integer(type)}, this, changeQuickRedirect, false, 37109, new Class[]{FZHomeWrapper.class, String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        FZLogger.debug(this.TAG, "showFloatAd .. in ..");
        if (this.getParentFragment() != null) {
            FZTabHomeFragment fragment = (FZTabHomeFragment) this.getParentFragment();
            if (!FZPreferenceHelper.getInstance().isHomeFloatAdAvailable()) {
                fragment.hideFloatAd();
            } else {
                fragment.showHomeAd(item);
            }
        }
    }

    /* Note: start: 通知栏消息 */
    @Override
    public void showNotifyMessages(List<NotifyMessageBean> notifyMessageBeans) {
        if (PatchProxy.proxy(new Object[]{notifyMessageBeans}, this, changeQuickRedirect, false, 37132, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // The incoming list is copied and the pending list cleared. An empty list or a hidden home
        // stops here with nothing pending; otherwise the copy is stored as pending and a timer
        // fires after 0s with overlay permission or 1s without it.
        List<NotifyMessageBean> cacheTemp = new ArrayList<>(notifyMessageBeans);
        pendingNotifyMessages.clear();
        if (FZUtils.isNotEmpty(cacheTemp)) {
            if (!viewModel.isHomeVisible()) {
                //当前为非首页，则不展现通知栏消息
                return;
            }
            pendingNotifyMessages.addAll(cacheTemp);
            notifyDisposable = Flowable.timer(NotifyWindowManager.getInstance().hasPermission(mActivity) ? 0 : 1, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnComplete(() -> {
                        if (PatchProxy.proxy(new Object[]{cacheTemp}, this, changeQuickRedirect, false, 37148, new Class[]{List.class}, Void.TYPE).isSupported) {
                            return;
                        }

                        // Without permission the request is made and this batch is not shown; the
                        // messages stay pending, so a later resume replays them.
                        if (!NotifyWindowManager.getInstance().hasPermission(mActivity)) {
                            // 如果没有权限
                            NotifyWindowManager.getInstance().requestPermission(mActivity);
                            return;
                        }

                        // A batch already running is not interrupted; the new messages stay
                        // pending until that batch completes and clears them.
                        if (notifyWindowShowing) {
                            return;
                        }

                        scheduleNotifyMessages(cacheTemp);
                    }).subscribe();
            disposables.add(notifyDisposable);
        }

    }
    /* Note: end:通知栏消息 */

    private void refreshHomeVisibility() {
    }

    @Override
    public void showBottomWindowAd(FZAdvertBean advertBean) {
        if (PatchProxy.proxy(new Object[]{advertBean}, this, changeQuickRedirect, false, 37113, new Class[]{FZAdvertBean.class}, Void.TYPE).isSupported) {
            return;
        }
        // The bottom ad is passed to the parent tab fragment; nothing happens when there is no
        // parent.
        if (this.getParentFragment() != null) {
            FZTabHomeFragment fragment = (FZTabHomeFragment) this.getParentFragment();
            fragment.showBottomAd(advertBean);
        }

    }

    /**
     * The first call caps the pool at 10 holders for type 8 (guess love) and type 4 (course) and
     * fills it with 10 of each, so the first screens can reuse holders instead of creating them.
     * Each call then shows the list and re-runs the visibility check.
     */
    @Override
    public void showList(boolean refreshing) {
        if (PatchProxy.proxy(new Object[]{new Byte(refreshing ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 37122, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (!this.recycledPoolInited) {
            this.recycledPoolInited = true;
            RecyclerView.RecycledViewPool pool = this.mSwipeRefreshView.getRecyclerView().getRecycledViewPool();

            pool.setMaxRecycledViews(8, 10);
            pool.setMaxRecycledViews(4, 10);

            int i;
            for (i = 0; i < 10; ++i) {
                pool.putRecycledView(this.adapter.createViewHolder(this.mSwipeRefreshView.getRecyclerView(), 8));
            }

            for (i = 0; i < 10; ++i) {
                pool.putRecycledView(this.adapter.createViewHolder(this.mSwipeRefreshView.getRecyclerView(), 4));
            }
        }

        this.mSwipeRefreshView.showList(refreshing);
        this.mSwipeRefreshView.getRecyclerViewCheckVisibleScrollListener().onScrollStateChanged(this.mSwipeRefreshView.getRecyclerView(), 0);
    }

    /**
     * The task name decides the handling: a non-null recharge order starts an Alipay payment with
     * this fragment as result listener, and a successful join-activity result shows a toast.
     */
    @Override
    public void onLoadFinished(String from, Object response) {
        if (PatchProxy.proxy(new Object[]{from, response}, this, changeQuickRedirect, false, 37128, new Class[]{String.class, Object.class}, Void.TYPE).isSupported) {
            return;
        }
        if ("GetRechargeOrderTask".equals(from)) {
            RechargeOrder result = (RechargeOrder) response;
            if (result != null) {
                AlipayTool.getInstance().pay(RechargeOrder.getRechargeInfo(result), this.mActivity, this);
            }
        } else if ("JoinActTask".equals(from) && Result.CheckResult((Result) response, this.mActivity)) {
            ToastUtils.showRes(this.mActivity, R.string.joinact_success);
        }

    }

    /**
     * Each payment result, whatever its type, shows the error text in a toast.
     */
    @Override
    public void onResult(int type, String err) {
        if (PatchProxy.proxy(new Object[]{new Integer(type), err}, this, changeQuickRedirect, false, 37129, new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported) {
            return;
        }
        ToastUtils.show(this.mActivity, err);
    }

    /**
     * The ad dialog's click reports a "views" event; any exception from the report is ignored.
     */
    @Override
    public void onAdClick(FZAdvertBean item) {
        if (PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 37130, new Class[]{FZAdvertBean.class}, Void.TYPE).isSupported) {
            return;
        }
        try {
            this.mPresenter.reportAdShow(item.id, "views");
        } catch (Exception ignored) {
        }
    }

    /**
     * With no popup ad to show, the queue starts draining, so a praise prompt queued earlier can
     * appear.
     */
    @Override
    public void showNoPopupAd() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37112, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.showNextDialog();
    }

    /**
     * The click is tracked before the article detail page opens with the article id.
     */
    @Override
    public void onItemClick(FZSpecialCol item) {
        if (PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 37127, new Class[]{FZSpecialCol.class}, Void.TYPE).isSupported) {
            return;
        }
        this.trackArticleClick(item);
        this.mActivity.startActivity(FZSpeColDetailActivity.getSpecialColIntent(this.mActivity, item.id));
    }
}
