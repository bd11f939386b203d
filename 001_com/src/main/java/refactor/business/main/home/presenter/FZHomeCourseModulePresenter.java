/*
 * Builds and maintains the flat row list shown on the home screen. subscribe() triggers refresh(),
 * which fetches the home data through FZMainModel and hands it to HomeSubscriber. HomeSubscriber
 * clears items and calls addModules to turn each server module into title rows, content rows and
 * ad rows, then fills sign-in numbers and tells the view to show the list. After that, loadMore
 * appends paged "guess you like" rows, refreshModule swaps the rows of one module in place, and
 * EventBus handlers patch or rebuild rows. The view reads the same items list through getItems, so
 * every change to it is followed by notifyDataChanged or showList. The presenter registers with
 * EventBus in its constructor and unregisters in unsubscribe.
 */
package refactor.business.main.home.presenter;

import com.fz.lib.ui.refreshview.base.OnItemExposeListener;
import com.fz.module.dub.notify.NotifyMessageBean;
import com.fz.module.minivideo.data.entity.MiniVideoEntity;
import com.fz.module.minivideo.list.MiniVideoListItem;
import com.hjq.toast.ToastUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import refactor.FZApplicationGlobalData;
import refactor.business.FZPreferenceHelper;
import refactor.business.advert.AdTrack;
import refactor.business.advert.model.FZAdvertBean;
import refactor.business.advert.model.FZAdvertModel;
import refactor.business.dub.presenter.TrackHelper;
import refactor.business.event.EventRecommend;
import refactor.business.event.FZEventFiltrate;
import refactor.business.event.FZEventLearning;
import refactor.business.event.FZUpdateSecondStudy;
import refactor.business.homeGuide.HomeGuideNature;
import refactor.business.login.model.FZUser;
import refactor.business.main.contract.FZHomeModuleContract;
import refactor.business.main.home.HomeViewModel;
import refactor.business.main.home.contract.FZHomeContract;
import refactor.business.main.home.model.bean.FZHomeActivityWrapper;
import refactor.business.main.home.model.bean.FZHomeMiniVideoWrapper;
import refactor.business.main.home.model.bean.FZHomePressWrapper;
import refactor.business.main.home.model.bean.FZHomeVipWrapper;
import refactor.business.main.home.view.viewholder.ChooseSchoolVH;
import refactor.business.main.model.FZMainModel;
import refactor.business.main.model.bean.FZGuessLove;
import refactor.business.main.model.bean.FZHomeBagTitle;
import refactor.business.main.model.bean.FZHomeBannerWrapper;
import refactor.business.main.model.bean.FZHomeBookWrapper;
import refactor.business.main.model.bean.FZHomeChannelWrapper;
import refactor.business.main.model.bean.FZHomeCommonAD;
import refactor.business.main.model.bean.FZHomeCourseWrapper;
import refactor.business.main.model.bean.FZHomeData;
import refactor.business.main.model.bean.FZHomeGuessLove;
import refactor.business.main.model.bean.FZHomeIshowWrapper;
import refactor.business.main.model.bean.FZHomeModuleTitle;
import refactor.business.main.model.bean.FZHomeNotifyADWrapper;
import refactor.business.main.model.bean.FZHomeSentenceWrapper;
import refactor.business.main.model.bean.FZHomeWrapper;
import refactor.business.main.model.bean.FZICourseVideo;
import refactor.business.main.model.bean.HomeRecentSeeAlbumWrapper;
import refactor.business.main.model.bean.IntegralNumberEntity;
import refactor.business.main.recentSee.RecentSeeAlbum;
import refactor.business.me.model.FZMeModel;
import refactor.business.me.model.bean.FZPersonSpace;
import refactor.business.specialColumn.model.bean.FZSpecialCol;
import refactor.common.base.FZBasePresenter;
import refactor.common.baseUi.FZCourseTag;
import refactor.common.login.FZLoginManager;
import refactor.common.utils.FZListUtils;
import refactor.common.utils.FZTimeUtils;
import refactor.common.utils.FZUtils;
import refactor.service.db.bean.FZAlbumLastCourse;
import refactor.service.db.dao.FZAlbumLastCourseDao;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;
import refactor.thirdParty.sensors.FZSensorsTrack;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * Every non-trivial method first calls PatchProxy.proxy with the static changeQuickRedirect. When
 * that result reports isSupported, the method returns early, with the redirect's result where it
 * has a return type, and its own body never runs. The same guard appears in every inner class,
 * each with its own static field.
 */
public class FZHomeCourseModulePresenter extends FZBasePresenter implements
        FZHomeModuleContract.Presenter {
    /**
     * Created on first need and reused, so each rebuild inserts the same choose-school row object
     * instead of a new one.
     */
    private ChooseSchoolVH.ChooseSchool chooseSchool;
    public static ChangeQuickRedirect changeQuickRedirect;
    private FZMainModel model;
    private FZHomeModuleContract.View view;
    /**
     * The live adapter data, in display order. addModules, loadMore and refreshModule append,
     * insert and remove in place, and getItems returns this same instance to the view.
     */
    private List<Object> items = new ArrayList<>();
    /**
     * Taken from current_level of the latest home response that had data, and returned unchanged
     * by getLevel.
     */
    private int level;
    /**
     * Collects every guess-you-like entry received since the last refresh. refresh() clears it
     * together with the paging offset.
     */
    private ArrayList<FZGuessLove> guessLoves = new ArrayList<>();
    /**
     * Injected through setHomeViewModel. While it is null, notify messages are not fetched after
     * the home data arrives.
     */
    private HomeViewModel homeViewModel;
    /**
     * Maps a bag module id to the number of bag_list entries seen when its title row was built.
     * refreshModule requests that many entries again and falls back to 3 when the id is missing.
     */
    private HashMap<String, Integer> bagItemCounts = new HashMap<>();

    public FZHomeCourseModulePresenter(FZHomeModuleContract.View view, FZMainModel model) {
        this.view = FZUtils.requireNonNull(view);
        this.model = FZUtils.requireNonNull(model);
        this.view.setPresenter(this);
        EventBus.getDefault().register(this);
    }

    /**
     * 首页数据的回调
     */
    public class HomeSubscriber extends FZNetBaseSubscriber<FZResponse<FZHomeData>> {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Receives the result of refresh(). The constructor is private, so the only instances are
         * the ones created inside this presenter.
         */
        private HomeSubscriber() {
        }

        /**
         * Failure path: after the base handling, the whole screen switches to the error state, and
         * the current items stay as they were.
         */
        @Override
        public void showToast(String msg) {
            if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 37034, new Class[]{String.class}, Void.TYPE).isSupported)
                return;
            super.showToast(msg);
            view.showError();
        }

        /**
         * Success path. A null data object shows the error state. An empty module list shows the
         * empty state and leaves items untouched. Otherwise items is rebuilt from scratch.
         */
        @Override
        public void showMiniToastDialog(FZResponse<FZHomeData> fzHomeDataFZResponse) {
            if (PatchProxy.proxy(new Object[]{fzHomeDataFZResponse}, this, changeQuickRedirect, false, 37033, new Class[]{FZResponse.class}, Void.TYPE).isSupported)
                return;
            super.showMiniToastDialog(fzHomeDataFZResponse);
            FZHomeData data = fzHomeDataFZResponse.data;
            if (data != null) {
                List<FZHomeWrapper> list = data.list;
                level = data.current_level;
                if (list != null && !list.isEmpty()) {
                    // Clearing items and the title flag together makes the next loadMore add a
                    // fresh guess-you-like title after the rebuilt modules. guessLoveOffset was
                    // already reset in refresh().
                    items.clear();
                    guessTitleAdded = false;
                    addModules(list);
                    // Must run after addModules, because it writes the sign numbers into the
                    // channel wrappers that addModules has just put into items.
                    loadIntegralNumbers();
                    view.showList(true);
                } else {
                    view.showEmpty();
                }

                // 首页加载完成后, 加载通知状态
                if (homeViewModel != null && homeViewModel.isHomeVisible()) {
                    loadNotifyMessages();
                }
            } else {
                view.showError();
            }
        }
    }

    /**
     * Fetches notification messages and passes them to the view in reverse of the server order. A
     * null or empty list makes no view call. Errors get only the base handling, so the home list
     * is not affected.
     */
    @Override
    public void loadNotifyMessages() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36975, new Class[0], Void.TYPE).isSupported)
            return;
        subscriptions.add(FZNetBaseSubscription.subscribe(model.fetchNotifyMessages(0, 20, 2), new FZNetBaseSubscriber<FZResponse<List<NotifyMessageBean>>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void showMiniToastDialog(FZResponse<List<NotifyMessageBean>> response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 37025, new Class[]{FZResponse.class}, Void.TYPE).isSupported)
                    return;
                super.showMiniToastDialog(response);
                List<NotifyMessageBean> data = response.data;

                if (com.fz.lib.utils.FZUtils.isNotEmpty(data)) {
                    // The reverse works on the response's own list in place, so both the tracking
                    // loop and the view see the reversed order.
                    Collections.reverse(data);
                    for (NotifyMessageBean msg : data) {
                        // Each message is reported through trackNotifyClick before the list is
                        // shown, one call per message.
                        TrackHelper.trackNotifyClick(msg);
                    }
                    view.showNotifyMessages(data);
                }
            }

            @Override
            public void showToast(String msg) {
                if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 37026, new Class[]{String.class}, Void.TYPE).isSupported)
                    return;
                super.showToast(msg);
            }
        }));
    }

    /**
     * Returns the level stored by the last successful home response, or 0 if none has arrived yet.
     */
    @Override
    public int getLevel() {
        return level;
    }


    /**
     * Starts a full reload. It resets the guess-you-like paging, refreshes the user's show count,
     * and fetches the home data. items is cleared only when that fetch succeeds with a non-empty
     * list, so a failed reload keeps the old rows on screen.
     */
    @Override
    public void refresh() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36979, new Class[0], Void.TYPE).isSupported)
            return;
        guessLoveOffset = 0;
        guessLoves.clear();
        loadUserSpace();
        // The map step runs before HomeSubscriber, so the sub_title values it writes are already
        // present when addModules copies them into RecentSeeAlbum objects.
        subscriptions.add(FZNetBaseSubscription.subscribe(model.fetchHomeData().map(response -> {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{response}, null, changeQuickRedirect, true, 37001, new Class[]{FZResponse.class}, FZResponse.class);
            if (result.isSupported)
                return (FZResponse<FZHomeData>) result.result;
            FZHomeData data = response.data;
            if (data != null) {
                for (FZHomeWrapper wrapper : data.list) {
                    if ("guess_album".equals(wrapper.module) && com.fz.lib.utils.FZUtils.isNotEmpty(wrapper.guess_album)) {
                        FZUser user = FZLoginManager.getInstance().getUser();
                        for (FZHomeWrapper.RecentSeeAlbumEntity en : wrapper.guess_album) {
                            // The local record is looked up by the current user's uid and the
                            // album id. Entries with no record get sub_title set to null, which
                            // replaces whatever the server sent.
                            FZAlbumLastCourse lastCourse = FZAlbumLastCourseDao.getInstance().findByUidAndAlbum(user.getStringUid(), en.id);
                            if (lastCourse != null) {
                                // position is zero-based and shown one-based. For example, a
                                // stored position of 2 produces "看到Part3".
                                en.sub_title = "看到Part" + (lastCourse.position + 1);
                            } else {
                                en.sub_title = null;
                            }
                        }
                    }
                }
            }


            return response;
        }), new HomeSubscriber()));
    }

    /**
     * Entry point when the view attaches. It shows loading, reloads the data, checks the home
     * guide without a user click, and asks for the popup ad only the first time.
     */
    @Override
    public void subscribe() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36976, new Class[0], Void.TYPE).isSupported)
            return;
        super.subscribe();
        view.showLoading();
        refresh();
        loadHomeGuide(false);
        // hasLoaded keeps the popup ad to the first subscribe() of this presenter instance. Later
        // subscribes and every refresh() skip it.
        if (!hasLoaded) {
            hasLoaded = true;
            loadPopupAd();
        }
    }

    /**
     * Chooses at most one popup ad from the list fetched for today's day index, then shows it or
     * tells the view there is none. The choice runs in three steps: a birthday ad, then the first
     * eligible ad, then a per-user daily cap. Every error along the way ends in showNoPopupAd.
     */
    public void loadPopupAd() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36970, new Class[0], Void.TYPE).isSupported)
            return;
        subscriptions.add(FZNetBaseSubscription.subscribe(model.fetchHomeUpAdverts(String.valueOf(FZApplicationGlobalData.getInstance().getDayIndex())), new FZNetBaseSubscriber<FZResponse<List<FZAdvertBean>>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void showMiniToastDialog(final FZResponse<List<FZAdvertBean>> advertResponse) {
                if (PatchProxy.proxy(new Object[]{advertResponse}, this, changeQuickRedirect, false, 37007, new Class[]{FZResponse.class}, Void.TYPE).isSupported)
                    return;
                super.showMiniToastDialog(advertResponse);
                // The chain has no scheduler, so the three steps and the final action run on the
                // thread that called showMiniToastDialog, in one pass.
                Observable.create(new Observable.OnSubscribe() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    public void call(Subscriber<? super FZAdvertBean> subscriber) {
                        if (PatchProxy.proxy(new Object[]{subscriber}, this, changeQuickRedirect, false, 37017, new Class[]{Subscriber.class}, Void.TYPE).isSupported)
                            return;
                        // Emits null when the response list is null or empty, and every later step
                        // checks for null.
                        FZAdvertBean scheduleBean = null;
                        if (advertResponse.data != null && !advertResponse.data.isEmpty()) {
                            boolean isBirthday = FZLoginManager.getInstance().getUser().isBirthday();
                            boolean birthdayRed = FZPreferenceHelper.getInstance().isBirthdayShown();
                            // The birthday ad is considered only when the user's birthday flag is
                            // set and the birthday-shown preference is still false.
                            if (isBirthday && !birthdayRed) {
                                for (FZAdvertBean item : advertResponse.data) {
                                    // Takes the first ad with show_type 3 and stops looking. Later
                                    // birthday ads are ignored.
                                    if (item.show_type == 3) {
                                        //生日祝福
                                        scheduleBean = item;
                                        break;
                                    }
                                }
                            }
                            subscriber.onNext(scheduleBean);
                        } else {
                            subscriber.onNext(null);
                        }
                    }

                    @Override
                    public void call(Object o) {
                        if (PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 37018, new Class[]{Object.class}, Void.TYPE).isSupported)
                            return;
                        call((Subscriber) o);
                    }
                })
                        .map(new Func1() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public Object call(Object scheduleBean) {
                                PatchProxyResult result = PatchProxy.proxy(new Object[]{scheduleBean}, this, changeQuickRedirect, false, 37016, new Class[]{Object.class}, Object.class);
                                if (result.isSupported)
                                    return result.result;
                                return call((FZAdvertBean) scheduleBean);
                            }

                            // Step two keeps a birthday ad chosen in step one. Otherwise it
                            // returns the first ad that survives the filters, so the server list
                            // order decides priority, and it returns null when none survives.
                            public FZAdvertBean call(FZAdvertBean scheduleBean) {
                                PatchProxyResult result = PatchProxy.proxy(new Object[]{scheduleBean}, this, changeQuickRedirect, false, 37015, new Class[]{FZAdvertBean.class}, FZAdvertBean.class);
                                if (result.isSupported)
                                    return (FZAdvertBean) result.result;
                                if (scheduleBean != null) {
                                    return scheduleBean;
                                }

                                boolean preferenceLoadToday = false;
                                for (FZAdvertBean object : advertResponse.data) {
                                    // For trigger ads, once any trigger ad is found already shown
                                    // today, preferenceLoadToday makes every later trigger ad be
                                    // skipped. Non-trigger ads are still checked. For example,
                                    // with [A trigger, shown today] [B trigger, unseen] [C
                                    // non-trigger, show_type 0], C is returned.
                                    if ("1".equals(object.is_trigger)) {
                                        if (preferenceLoadToday) {
                                            continue;
                                        }
                                        int triggerShownCount = FZPreferenceHelper.getInstance().getAdTriggerCount(object.id);
                                        int dayShownCount = FZPreferenceHelper.getInstance().getAdTodayCount(object.id);
                                        // A trigger ad is also skipped once its lifetime count has
                                        // reached trigger_num.
                                        if (dayShownCount > 0) {
                                            //当前广告在当前一天已经显示过
                                            preferenceLoadToday = true;
                                            continue;
                                        } else if (triggerShownCount >= object.trigger_num || dayShownCount >= 1) {
                                            //当前展示次数是否高于总次数
                                            continue;
                                        }
                                    } else {
                                        if (object.show_type != 0) {
                                            // For non-trigger ads, show_type 0 passes for
                                            // everyone, 1 passes only for VIP users and 2 only for
                                            // non-VIP users. Any other value is skipped.
                                            if (!(object.show_type == 1 && FZLoginManager.getInstance().getUser().isVip()) && !(object.show_type == 2 && !FZLoginManager.getInstance().getUser().isVip())) {
                                                continue;
                                            }
                                        }
                                    }
                                    return object;
                                }
                                return null;
                            }
                        })
                        .map(new Func1() {

                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public Object call(Object scheduleBean) {
                                PatchProxyResult result = PatchProxy.proxy(new Object[]{scheduleBean}, this, changeQuickRedirect, false, 37014, new Class[]{Object.class}, Object.class);
                                if (result.isSupported)
                                    return result.result;
                                return call((FZAdvertBean) scheduleBean);
                            }

                            // Step three applies a per-user daily limit that birthday ads bypass.
                            // For example, with a limit of 2 and 2 shows already stored for today,
                            // a normal ad becomes null, while a show_type 3 ad still passes.
                            public FZAdvertBean call(final FZAdvertBean scheduleBean) {
                                PatchProxyResult result = PatchProxy.proxy(new Object[]{scheduleBean}, this, changeQuickRedirect, false, 37013, new Class[]{FZAdvertBean.class}, FZAdvertBean.class);
                                if (result.isSupported)
                                    return (FZAdvertBean) result.result;
                                if (scheduleBean != null) {
                                    String uidAsString = FZLoginManager.getInstance().getUser().getStringUid();
                                    // 是否今天的数据
                                    int showTimes;
                                    // The stored count is trusted only if the stored show time
                                    // falls on the same day as now.
                                    if (com.fz.lib.utils.FZUtils.isSameDay(FZPreferenceHelper.getInstance().getHomeAdShowTime(uidAsString), System.currentTimeMillis())) {
                                        showTimes = FZPreferenceHelper.getInstance().getHomeAdShowNumber(uidAsString);
                                    } else {
                                        // The first check on a new day resets the stored count, so
                                        // yesterday's shows do not count toward today's limit.
                                        FZPreferenceHelper.getInstance().resetHomeAdShowNumber(uidAsString);
                                        showTimes = 0;
                                    }
                                    if (showTimes < FZPreferenceHelper.getInstance().getHomeAdShowCount(uidAsString) || scheduleBean.show_type == 3) {
                                        return scheduleBean;
                                    }
                                }

                                return null;
                            }
                        })
                        .subscribe(new Action1() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public void call(Object scheduleBean) {
                                if (PatchProxy.proxy(new Object[]{scheduleBean}, this, changeQuickRedirect, false, 37010, new Class[]{Object.class}, Void.TYPE).isSupported)
                                    return;
                                call((FZAdvertBean) scheduleBean);
                            }

                            // Final action. A chosen trigger ad has both its lifetime counter and
                            // its today counter raised before the dialog opens. Those counters
                            // feed the checks in step two and in the common_ad case of addModules.
                            public void call(final FZAdvertBean scheduleBean) {
                                if (PatchProxy.proxy(new Object[]{scheduleBean}, this, changeQuickRedirect, false, 37009, new Class[]{FZAdvertBean.class}, Void.TYPE).isSupported)
                                    return;
                                if (scheduleBean != null) {
                                    if ("1".equals(scheduleBean.is_trigger)) {
                                        FZPreferenceHelper.getInstance().increaseAdTriggerCount(scheduleBean.id);
                                        FZPreferenceHelper.getInstance().increaseAdTodayCount(scheduleBean.id);
                                    }

                                    // The impression is tracked after the dialog is requested,
                                    // using the ad's place as the position.
                                    view.showAdDialog(scheduleBean);

                                    AdTrack.trackAdImpression("首页弹窗", scheduleBean.title, scheduleBean.id, scheduleBean.place);
                                } else {
                                    view.showNoPopupAd();
                                }
                            }
                        }, new Action1() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public void call(Object o) {
                                if (PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 37012, new Class[]{Object.class}, Void.TYPE).isSupported)
                                    return;
                                call((Throwable) o);
                            }

                            // Any exception thrown in the chain ends here, and the view is told
                            // there is no popup.
                            public void call(Throwable throwable) {
                                if (PatchProxy.proxy(new Object[]{throwable}, this, changeQuickRedirect, false, 37011, new Class[]{Throwable.class}, Void.TYPE).isSupported)
                                    return;
                                view.showNoPopupAd();
                            }
                        });
            }

            // A failed request does not call the base handling, so no toast appears. The view is
            // only told there is no popup.
            @Override
            public void showToast(String msg) {
                if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 37008, new Class[]{String.class}, Void.TYPE).isSupported)
                    return;
                view.showNoPopupAd();
            }
        }));
    }

    /**
     * True once the guess-you-like title row is in items. addGuessLoveTitle checks it to add the
     * title only once. HomeSubscriber and the EventRecommend handler reset it when the section is
     * dropped.
     */
    boolean guessTitleAdded = false;
    private boolean hasLoaded;
    /**
     * Number of entries requested from fetchGuessLove per loadMore call.
     */
    private int pageSize = 20;
    /**
     * Count of guess-you-like entries received since the last refresh. It is the request offset
     * for the next page and the first objectIndex of that page.
     */
    private int guessLoveOffset = 0;

    /**
     * Appends the next page of guess-you-like entries, paired into FZHomeGuessLove rows of two.
     * objectIndex runs on across pages. For example, with offset 20 and a page of 4, the entries
     * get indexes 20 to 23 in rows [20,21] and [22,23], and the offset becomes 24.
     */
    @Override
    public void loadMore() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36980, new Class[0], Void.TYPE).isSupported)
            return;
        subscriptions.add(FZNetBaseSubscription.subscribe(model.fetchGuessLove(guessLoveOffset, pageSize), new FZNetBaseSubscriber<FZResponse<ArrayList<FZGuessLove>>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void showMiniToastDialog(final FZResponse<ArrayList<FZGuessLove>> fzGuessLovesResponse) {
                if (PatchProxy.proxy(new Object[]{fzGuessLovesResponse}, this, changeQuickRedirect, false, 37031, new Class[]{FZResponse.class}, Void.TYPE).isSupported)
                    return;
                guessLoves.addAll(fzGuessLovesResponse.data);
                if (fzGuessLovesResponse.data != null && fzGuessLovesResponse.data.size() > 0) {
                    addGuessLoveTitle();
                    // headIndex holds the index for the next entry, so it has to be read before
                    // the offset moves forward by the page size.
                    int headIndex = guessLoveOffset;
                    guessLoveOffset += fzGuessLovesResponse.data.size();
                    int position = 0;
                    FZHomeGuessLove homeGuessLove = null;
                    // Looks at the current last row. If it is a guess-you-like row holding fewer
                    // than two entries, the first new entry fills it, takes the next index, and is
                    // removed from the page before pairing.
                    Object lastItem = items.get(items.size() - 1);
                    if (lastItem instanceof FZHomeGuessLove) {
                        FZHomeGuessLove lastGuessLove = (FZHomeGuessLove) lastItem;
                        if (lastGuessLove.loves.size() < 2) {
                            fzGuessLovesResponse.data.get(0).objectIndex = headIndex;
                            headIndex = headIndex + 1;
                            lastGuessLove.loves.add(fzGuessLovesResponse.data.get(0));
                            fzGuessLovesResponse.data.remove(0);
                        }
                    }
                    for (FZGuessLove guessLoveBean : fzGuessLovesResponse.data) {
                        FZCourseTag.applyVideoTag(guessLoveBean);
                        // 设置值
                        guessLoveBean.objectIndex = headIndex;
                        // Even positions start a new row object. An odd position completes that
                        // row and only then appends it to items.
                        if (position % 2 == 0) {
                            homeGuessLove = new FZHomeGuessLove();
                            homeGuessLove.loves.add(guessLoveBean);
                        } else {
                            homeGuessLove.loves.add(guessLoveBean);
                            items.add(homeGuessLove);
                        }
                        position++;
                        headIndex = headIndex + 1;
                    }
                    // Reporting works on a copy of the page, minus any entry used to fill the last
                    // row. It is wrapped in try/catch so a tracking failure cannot stop the view
                    // update below.
                    try {
                        ArrayList<FZGuessLove> temp = new ArrayList<FZGuessLove>(fzGuessLovesResponse.data);
                        FZSensorsTrack.reportGuessLoveRec(temp, "首页猜你喜欢");
                    } catch (Exception exception) {
                        //do nothing
                    }
                    // The flag passed to showList is true after rows were added and false for an
                    // empty or null page.
                    view.showList(true);
                } else {
                    view.showList(false);
                }

            }

            // A failed page request still calls showList(true), so the list does not switch to its
            // no-more state.
            @Override
            public void showToast(String msg) {
                if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 37032, new Class[]{String.class}, Void.TYPE).isSupported)
                    return;
                view.showList(true);
            }
        }));
    }

    /**
     * Adds the section title once, before the first guess-you-like row. The EventRecommend handler
     * finds the section by this exact title text, so the two must change together.
     */
    private void addGuessLoveTitle() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36995, new Class[0], Void.TYPE).isSupported)
            return;
        if (guessTitleAdded) {
            return;
        }
        FZHomeModuleTitle moduleTitle = new FZHomeModuleTitle();
        moduleTitle.title = "猜你喜欢";
        moduleTitle.res = 2131231995;
        moduleTitle.subTitle = "定制推荐，如你内心所想";
        moduleTitle.isShowSubTitle = true;
        items.add(moduleTitle);
        guessTitleAdded = true;
    }


    /**
     * Fetches integral numbers for logged-in users only, and errors are silent. Each channel whose
     * module is "sign" takes the number of the "sign" entity. The view is then given the full
     * entity list, and this method makes no notify call of its own.
     */
    @Override
    public void loadIntegralNumbers() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36973, new Class[0], Void.TYPE).isSupported)
            return;
        if (FZLoginManager.getInstance().isGuest()) {
            return;
        }
        subscriptions.add(FZNetBaseSubscription.subscribe(model.fetchIntegralNumbers(), new FZNetBaseSubscriber<FZResponse<List<IntegralNumberEntity>>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void showToast(String msg) {
            }

            @Override
            public void showMiniToastDialog(FZResponse<List<IntegralNumberEntity>> response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 37022, new Class[]{FZResponse.class}, Void.TYPE).isSupported)
                    return;
                List<IntegralNumberEntity> numberEntities = response.data;

                //把整个items数组扫一遍
                for (Object item : items) {
                    //筛选出FZHomeChannelWrapper类型
                    if (item instanceof FZHomeChannelWrapper) {
                        //遍历FZHomeChannelWrapper类型的所有chennels
                        for (FZHomeWrapper.Channel channel : ((FZHomeChannelWrapper) item).channels) {
                            //筛选出module为sign的位置信息
                            if ("sign".equals(channel.module)) {
                                //把sign的模块的number填充
                                for (IntegralNumberEntity en : numberEntities) {
                                    // Every "sign" entity overwrites the number, so with
                                    // duplicates the last one in the response wins. The value is
                                    // stored as a string.
                                    if (en.getModule().equals("sign"))
                                        channel.number = String.valueOf(en.getNum());
                                }
                            }
                        }
                    }
                }
                //用更新后的数据展示
                view.onIntegralUpdated(numberEntities);
            }
        }));
    }


    /**
     * For logged-in users only, fetches the person space and keeps its shows count in the global
     * data. Failures get only the base handling.
     */
    private void loadUserSpace() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36996, new Class[0], Void.TYPE).isSupported)
            return;
        if (!FZLoginManager.getInstance().isGuest()) {
            subscriptions.add(FZNetBaseSubscription.subscribe(new FZMeModel().getPersonSpace(FZLoginManager.getInstance().getUser().getStringUid()), new FZNetBaseSubscriber<FZResponse<FZPersonSpace>>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void showMiniToastDialog(FZResponse<FZPersonSpace> fzPersonSpaceResponse) {
                    if (PatchProxy.proxy(new Object[]{fzPersonSpaceResponse}, this, changeQuickRedirect, false, 37019, new Class[]{FZResponse.class}, Void.TYPE).isSupported)
                        return;
                    super.showMiniToastDialog(fzPersonSpaceResponse);
                    //记录在内存
                    FZApplicationGlobalData.getInstance().setCount(fzPersonSpaceResponse.data.shows);
                }
            }));
        }

    }

    /**
     * Asks the server whether to show the home guide. The request is made only if the guide has
     * not been marked shown, or when the user forced it with a click. When is_display is 1, the
     * guide is marked shown before the view opens it, so later automatic checks skip the request.
     */
    @Override
    public void loadHomeGuide(boolean isClick) {
        if (PatchProxy.proxy(new Object[]{new Byte(isClick ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 36974, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported)
            return;
        if (!isGuideShown() || isClick) {
            subscriptions.add(FZNetBaseSubscription.subscribe(model.fetchHomeGuide(), new FZNetBaseSubscriber<FZResponse<HomeGuideNature>>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                // Besides the base handling, a failure always shows a fixed retry message.
                @Override
                public void showToast(String msg) {
                    if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 37024, new Class[]{String.class}, Void.TYPE).isSupported)
                        return;
                    super.showToast(msg);
                    ToastUtils.show("请求错误，请重新尝试");
                }

                @Override
                public void showMiniToastDialog(FZResponse<HomeGuideNature> fzHomeGuide) {
                    if (PatchProxy.proxy(new Object[]{fzHomeGuide}, this, changeQuickRedirect, false, 37023, new Class[]{FZResponse.class}, Void.TYPE).isSupported)
                        return;
                    super.showMiniToastDialog(fzHomeGuide);
                    HomeGuideNature homeGuideNature = fzHomeGuide.data;
                    if (homeGuideNature != null) {
                        if (homeGuideNature.getIs_display() == 1) {
                            setGuideShown(true);
                            view.onShowGuide();
                        }
                    }
                }
            }));
        }

    }

    /**
     * Reads the stored flag that setGuideShown writes. It decides whether an automatic
     * loadHomeGuide call goes to the network.
     */
    private boolean isGuideShown() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36999, new Class[0], Boolean.TYPE);
        if (result.isSupported)
            return (Boolean) result.result;
        return FZPreferenceHelper.getInstance().isHomeGuideShown();
    }

    /**
     * Stops the running subscriptions through the base class and then leaves EventBus, so no
     * handler below runs after this point.
     */
    @Override
    public void unsubscribe() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36977, new Class[0], Void.TYPE).isSupported)
            return;
        super.unsubscribe();
        EventBus.getDefault().unregister(this);
    }

    public void setHomeView(FZHomeContract.View view) {
    }

    @Override
    public void onViewDetached() {
    }

    /**
     * Sends an unlike request for the given uid. Both outcomes get only the base handling, and
     * items is not changed here.
     */
    @Override
    public void submitContent(String uid) {
        if (PatchProxy.proxy(new Object[]{uid}, this, changeQuickRedirect, false, 36971, new Class[]{String.class}, Void.TYPE).isSupported)
            return;

        subscriptions.add(FZNetBaseSubscription.subscribe(model.unlikeGuessAlbum(uid), new FZNetBaseSubscriber<FZResponse>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void showMiniToastDialog(FZResponse fzResponse) {
                if (PatchProxy.proxy(new Object[]{fzResponse}, this, changeQuickRedirect, false, 37020, new Class[]{FZResponse.class}, Void.TYPE).isSupported)
                    return;
                super.showMiniToastDialog(fzResponse);
            }

            @Override
            public void showToast(String msg) {
                if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 37021, new Class[]{String.class}, Void.TYPE).isSupported)
                    return;
                super.showToast(msg);
            }
        }));
    }

    /**
     * Runs on the main thread. It finds the first second_learn sentence row that has courses and
     * overwrites that row's first course with the event data. It notifies once and stops, so any
     * later matching rows are left as they were.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FZUpdateSecondStudy event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 36993, new Class[]{FZUpdateSecondStudy.class}, Void.TYPE).isSupported)
            return;

        for (Object item : items) {
            if (item instanceof FZHomeSentenceWrapper) {
                FZHomeWrapper wrapper = ((FZHomeSentenceWrapper) item).homeWrapper;
                if (!"second_learn".equals(wrapper.module)) {
                    continue;
                }
                List<FZHomeWrapper.Course> courses = wrapper.second_learn;
                if (!com.fz.lib.utils.FZUtils.isNotEmpty(courses)) {
                    continue;
                }
                // The change is made on the shared FZHomeWrapper, so the title row that points to
                // the same wrapper sees the new data too.
                FZHomeWrapper.Course course = courses.get(0);
                course.pic = event.pic;
                course.id = event.courseId;
                course.views = String.valueOf(event.views);
                // Title and sub_title both receive the event title.
                course.sub_title = course.title = event.title;
                view.notifyDataChanged();
                break;
            }
        }
    }

    /**
     * A successful filter event reloads everything behind the loading state. Null events and
     * unsuccessful ones are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFiltrateSuccess(FZEventFiltrate event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 36985, new Class[]{FZEventFiltrate.class}, Void.TYPE).isSupported)
            return;
        if (event != null) {
            if (event.isSuccess) {
                view.showLoading();
                refresh();
            }
        }
    }

    /**
     * Writes the preference that isGuideShown reads.
     */
    private void setGuideShown(boolean value) {
        if (PatchProxy.proxy(new Object[]{new Byte(value ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 37000, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported)
            return;
        FZPreferenceHelper.getInstance().setHomeGuideShown(value);
    }

    /**
     * Appends rows for each module in server order and never clears items first, so the caller
     * must clear it. Most cases build their rows and use continue. Course-type modules use break
     * to reach the shared title-and-rows code after the switch. Unknown module names add nothing.
     */
    private void addModules(List<FZHomeWrapper> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 36992, new Class[]{List.class}, Void.TYPE).isSupported)
            return;
        for (FZHomeWrapper fzHomeWrapper : list) {
            // Notify ads are tracked here, before the switch, for every notify_ad module with ads.
            // This is separate from the show report sent in their case below.
            if ("notify_ad".equals(fzHomeWrapper.module)) {
                trackNotifyAd(fzHomeWrapper);
            }
            // 课程类模块在 switch 之后统一处理, 这里只决定奇数个时是否补空位
            boolean alwaysTwo;
            // module must not be null, because a switch on a null String throws
            // NullPointerException.
            switch (fzHomeWrapper.module) {
                case "slider":
                    if (fzHomeWrapper.slider != null && !fzHomeWrapper.slider.isEmpty()) {
                        FZHomeBannerWrapper bannerWrapper = new FZHomeBannerWrapper();
                        bannerWrapper.banner = fzHomeWrapper.slider;
                        items.add(bannerWrapper);
                    }
                    continue;
                case "ishow":
                    if (FZLoginManager.getInstance().isIshowEnabled()) {
                        FZHomeIshowWrapper ishowWrapper = new FZHomeIshowWrapper();
                        ishowWrapper.title = fzHomeWrapper.title;
                        ishowWrapper.icon = fzHomeWrapper.icon;
                        ishowWrapper.cover = fzHomeWrapper.cover;
                        items.add(ishowWrapper);
                    }
                    continue;
                case "ad":
                    // isShow decides from show_type and the user's VIP state. When it is false,
                    // the view gets showFloatingAd(null, null, 0), which takes the place of
                    // showing an ad. Tracking runs only when ad is not null.
                    if (FZAdvertBean.isShow(fzHomeWrapper.ad.show_type, FZLoginManager.getInstance().getUser().isVip())) {
                        view.showFloatingAd(fzHomeWrapper, fzHomeWrapper.getKey(), 0);
                        FZHomeWrapper.Ad ad = fzHomeWrapper.ad;
                        if (ad != null) {
                            trackFloatingAd(ad);
                        }
                    } else {
                        view.showFloatingAd(null, null, 0);
                    }
                    continue;
                case "mini_course":
                    // Adds a title row and then a single row holding every mini video, each
                    // converted with fromEntity(e, false).
                    if (com.fz.lib.utils.FZUtils.isNotEmpty(fzHomeWrapper.mini_course)) {
                        FZHomeModuleTitle moduleTitle = new FZHomeModuleTitle();
                        moduleTitle.title = fzHomeWrapper.title;
                        moduleTitle.icon = fzHomeWrapper.icon;
                        moduleTitle.homeWrapper = fzHomeWrapper;
                        this.items.add(moduleTitle);

                        List<MiniVideoListItem> videoItems = new ArrayList<>();
                        for (MiniVideoEntity e : fzHomeWrapper.mini_course) {
                            videoItems.add(MiniVideoListItem.fromEntity(e, false));
                        }
                        this.items.add(new FZHomeMiniVideoWrapper(videoItems, fzHomeWrapper.title));
                    }
                    continue;
                case "seleted_album":
                    if (com.fz.lib.utils.FZUtils.isNotEmpty(fzHomeWrapper.seleted_album)) {
                        FZHomeModuleTitle moduleTitle = new FZHomeModuleTitle();
                        moduleTitle.title = fzHomeWrapper.title;
                        moduleTitle.icon = fzHomeWrapper.icon;
                        moduleTitle.subTitle = fzHomeWrapper.sub_title;
                        moduleTitle.homeWrapper = fzHomeWrapper;
                        items.add(moduleTitle);
                        items.add(new FZHomePressWrapper(fzHomeWrapper.title, fzHomeWrapper.module, fzHomeWrapper.seleted_album));
                    }
                    continue;
                case "common_ad":
                    // Picks the first trigger ad whose lifetime count is below trigger_num and
                    // that has not been shown today. Non-trigger ads are never picked in this
                    // loop. For example, in [X: 3 of 3 shows] [Y: 1 of 3 shows, none today], Y is
                    // picked.
                    if (!FZListUtils.isEmpty(fzHomeWrapper.common_ad)) {
                        FZAdvertBean sortedAD = null;
                        for (int index = 0; index < fzHomeWrapper.common_ad.size(); index++) {
                            FZAdvertBean scheduleBean = fzHomeWrapper.common_ad.get(index);
                            if ("1".equals(scheduleBean.is_trigger)) {
                                int showTimes = FZPreferenceHelper.getInstance().getAdTriggerCount(scheduleBean.id);
                                int dayShownTimes = FZPreferenceHelper.getInstance().getAdTodayCount(scheduleBean.id);
                                if (showTimes >= scheduleBean.trigger_num || dayShownTimes >= 1) {
                                    continue;
                                }
                                sortedAD = scheduleBean;
                                break;
                            }
                        }
                        // A picked trigger ad becomes the only ad in its row and is counted as
                        // shown right away. This uses the same counters that the popup step-two
                        // filter reads.
                        if (sortedAD != null) {
                            List<FZAdvertBean> list1 = new ArrayList<>();
                            list1.add(sortedAD);
                            items.add(new FZHomeCommonAD(fzHomeWrapper.title, list1));
                            FZPreferenceHelper.getInstance().increaseAdTriggerCount(sortedAD.id);
                            FZPreferenceHelper.getInstance().increaseAdTodayCount(sortedAD.id);

                            // The count runs after the add, so it includes this row. The second
                            // banner-ad row on the page is tracked as "通栏广告2". getCommonAdPosition
                            // uses the same numbering.
                            int tongLanAdCount = 0;
                            for (Object object : items) {
                                if (object instanceof FZHomeCommonAD) {
                                    tongLanAdCount++;
                                }
                            }
                            // adTrack
                            reportAdShow(sortedAD.id, "shows");
                            AdTrack.trackAdImpression(String.format("通栏广告%s", tongLanAdCount), sortedAD.title, sortedAD.id, -1);
                        } else {
                            // When no trigger ad qualifies, the whole list is shown unless the
                            // first ad's id has been closed. That first ad's id and title are used
                            // for reporting.
                            String adId = fzHomeWrapper.common_ad.get(0).id;

                            if (!FZPreferenceHelper.getInstance().isAdClosed("0", adId)) {
                                items.add(new FZHomeCommonAD(fzHomeWrapper.title, fzHomeWrapper.common_ad));

                                int tongLanAdCount = 0;
                                for (Object object : items) {
                                    if (object instanceof FZHomeCommonAD) {
                                        tongLanAdCount++;
                                    }
                                }
                                // adTrack
                                reportAdShow(adId, "shows");
                                AdTrack.trackAdImpression(String.format("通栏广告%s", tongLanAdCount), fzHomeWrapper.common_ad.get(0).title, adId, -1);
                            }
                        }
                    }
                    continue;
                case "notify_ad":
                    // Every notify ad is tagged with its site name. Their ids are joined with a
                    // trailing comma into one show report, for example "a,b,".
                    if (!FZListUtils.isEmpty(fzHomeWrapper.notify_ad)) {
                        FZHomeNotifyADWrapper notifyADWrapper = new FZHomeNotifyADWrapper();
                        notifyADWrapper.datas = new ArrayList<>();
                        StringBuilder sb = new StringBuilder();
                        for (FZAdvertBean object : fzHomeWrapper.notify_ad) {
                            object.mAdSite = "首页通知栏";
                            notifyADWrapper.datas.add(object);
                            sb.append(object.id).append(",");
                        }
                        items.add(notifyADWrapper);
                        reportAdShow(sb.toString(), "shows");
                    }
                    continue;
                case "second_learn":
                case "sentence":
                    // second_learn and sentence share one layout. The sentence title hides its
                    // refresh control. The FZUpdateSecondStudy handler looks for the sentence row
                    // built here.
                    if (com.fz.lib.utils.FZUtils.isNotEmpty(fzHomeWrapper.getCourseData())) {
                        FZHomeModuleTitle moduleTitle = new FZHomeModuleTitle();
                        moduleTitle.title = fzHomeWrapper.title;
                        moduleTitle.icon = fzHomeWrapper.icon;
                        moduleTitle.subTitle = fzHomeWrapper.sub_title;
                        moduleTitle.homeWrapper = fzHomeWrapper;
                        if ("sentence".equals(fzHomeWrapper.module)) {
                            moduleTitle.isHideRefresh = true;
                        }
                        items.add(moduleTitle);
                        FZHomeSentenceWrapper sentenceWrapper = new FZHomeSentenceWrapper();
                        sentenceWrapper.homeWrapper = fzHomeWrapper;
                        sentenceWrapper.isShowSubtitle = true;
                        items.add(sentenceWrapper);
                    }
                    continue;
                case "channel":
                    // These channel wrappers are where loadIntegralNumbers later writes the
                    // sign-in number.
                    if (fzHomeWrapper.channel != null && !fzHomeWrapper.channel.isEmpty()) {
                        FZHomeChannelWrapper channelWrapper = new FZHomeChannelWrapper();
                        channelWrapper.channels = fzHomeWrapper.channel;
                        items.add(channelWrapper);
                    }
                    continue;
                case "vip":
                    // Builds a title row with a fixed more label and no refresh control, then the
                    // VIP row.
                    if (com.fz.lib.utils.FZUtils.isNotEmpty(fzHomeWrapper.vip)) {
                        FZHomeModuleTitle moduleTitle = new FZHomeModuleTitle();
                        moduleTitle.title = fzHomeWrapper.title;
                        moduleTitle.icon = fzHomeWrapper.icon;
                        moduleTitle.subTitle = fzHomeWrapper.sub_title;
                        moduleTitle.isHideRefresh = true;
                        moduleTitle.moreMsg = "进入会员专区";
                        moduleTitle.homeWrapper = fzHomeWrapper;
                        items.add(moduleTitle);
                        items.add(new FZHomeVipWrapper(fzHomeWrapper.title, fzHomeWrapper.module, fzHomeWrapper.vip));
                    }
                    continue;
                case "activity":
                    // Builds a title row and an activity row whenever the activity object is
                    // present.
                    if (fzHomeWrapper.activity != null) {
                        FZHomeModuleTitle moduleTitle = new FZHomeModuleTitle();
                        moduleTitle.title = fzHomeWrapper.title;
                        moduleTitle.icon = fzHomeWrapper.icon;
                        moduleTitle.subTitle = fzHomeWrapper.sub_title;
                        moduleTitle.homeWrapper = fzHomeWrapper;
                        items.add(moduleTitle);
                        items.add(new FZHomeActivityWrapper(fzHomeWrapper.title, fzHomeWrapper.module, fzHomeWrapper.activity));
                    }
                    continue;
                // These modules only fill complete pairs. See addLimitedCourseRows.
                case "album":
                case "course":
                case "limit_free":
                    alwaysTwo = true;
                    break;
                // These modules pad an odd last course with an empty slot.
                case "school_album":
                case "daily_recom":
                case "best_show":
                case "show":
                case "month_hot_course":
                case "series":
                case "blue_course":
                    alwaysTwo = false;
                    break;
                // Always adds a book row, whatever my_album holds, because onSetLearning finds
                // that row to update it.
                case "my_album":
                    FZHomeBookWrapper bookWrapper = new FZHomeBookWrapper();
                    bookWrapper.book = fzHomeWrapper.my_album;
                    bookWrapper.title = fzHomeWrapper.title;
                    bookWrapper.icon = fzHomeWrapper.icon;
                    bookWrapper.homeWrapper = fzHomeWrapper;
                    items.add(bookWrapper);
                    continue;
                // Each bag_list entry keeps its own title in themeModule, takes the bag's title,
                // and yields at most one two-course row because the limit is 2. refreshModule
                // depends on the num recorded here to know how many rows follow the title.
                case "bag": {
                    FZHomeBagTitle homeBagTitle = new FZHomeBagTitle();
                    homeBagTitle.title = fzHomeWrapper.title;
                    homeBagTitle.icon = fzHomeWrapper.icon;
                    homeBagTitle.id = fzHomeWrapper.id;
                    homeBagTitle.homeWrapper = fzHomeWrapper;
                    homeBagTitle.num = fzHomeWrapper.bag_list.size();

                    bagItemCounts.put(homeBagTitle.id, homeBagTitle.num);
                    items.add(homeBagTitle);

                    for (FZHomeWrapper wrapper1 : fzHomeWrapper.bag_list) {
                        wrapper1.themeModule = wrapper1.title;
                        wrapper1.title = fzHomeWrapper.title;
                        addLimitedCourseRows(items, wrapper1, true, 2);
                    }
                    continue;
                }
                // Uses the same trigger-ad choice as common_ad but does not raise any counter.
                // When no trigger ad qualifies, it falls back to the first entry, so a non-empty
                // list always yields a bottom-window call.
                case "bottom_window":
                    if (com.fz.lib.utils.FZUtils.isNotEmpty(fzHomeWrapper.bottom_window)) {
                        FZAdvertBean scheduleBean = null;
                        for (int index = 0; index < fzHomeWrapper.bottom_window.size(); index++) {
                            FZAdvertBean advertBean = fzHomeWrapper.bottom_window.get(index);
                            if ("1".equals(advertBean.is_trigger)) {
                                int showTimes = FZPreferenceHelper.getInstance().getAdTriggerCount(advertBean.id);
                                int dayShownTimes = FZPreferenceHelper.getInstance().getAdTodayCount(advertBean.id);
                                if (showTimes >= advertBean.trigger_num || dayShownTimes >= 1) {
                                    continue;
                                }
                                scheduleBean = advertBean;
                                break;
                            }
                        }
                        if (scheduleBean != null) {
                            view.showBottomWindowAd(scheduleBean);
                        } else {
                            view.showBottomWindowAd(fzHomeWrapper.bottom_window.get(0));
                        }
                    }
                    continue;
                case "weekly_column": {
                    // Each column is added as its own row after the title, with no pairing.
                    List<FZSpecialCol> list2 = fzHomeWrapper.getWeeklyColumData();
                    if (!list2.isEmpty()) {
                        FZHomeModuleTitle moduleTitle = new FZHomeModuleTitle();
                        moduleTitle.title = fzHomeWrapper.title;
                        moduleTitle.icon = fzHomeWrapper.icon;
                        moduleTitle.subTitle = fzHomeWrapper.sub_title;
                        moduleTitle.homeWrapper = fzHomeWrapper;
                        moduleTitle.isHideRefresh = true;

                        items.add(moduleTitle);
                        for (FZSpecialCol col : list2) {
                            items.add(col);
                        }
                    }
                    continue;
                }
                case "guess_album":
                    // Builds a carousel of up to 10 albums. When the module has more than 10, an
                    // 11th "see more" entry is added. For example, 12 albums produce 10 entries
                    // plus the more entry.
                    if (com.fz.lib.utils.FZUtils.isNotEmpty(fzHomeWrapper.guess_album)) {
                        FZHomeModuleTitle moduleTitle = new FZHomeModuleTitle();
                        moduleTitle.title = fzHomeWrapper.title;
                        moduleTitle.icon = fzHomeWrapper.icon;
                        moduleTitle.isShowSubTitle = true;
                        items.add(moduleTitle);

                        List<RecentSeeAlbum> objects = new ArrayList<>();
                        List<Integer> indexList = new ArrayList<>();
                        long currentTime = FZTimeUtils.getServerTimeSeconds();
                        for (FZHomeWrapper.RecentSeeAlbumEntity en : fzHomeWrapper.guess_album) {
                            String pic = en.pic;
                            String albumTitle = en.album_title;
                            String subTitle = en.sub_title;
                            String id = en.id;
                            boolean needBuy = en.isNeedBuy();
                            boolean isVip = en.isVip();
                            String courseNum = en.getCourseNum();
                            boolean isLimitFree = false;
                            // Server time in seconds must fall strictly between the start and end
                            // times. At exactly the start or end second, the album is not limited
                            // free.
                            if (currentTime > en.limited_free_start_time && currentTime < en.limited_free_end_time) {
                                isLimitFree = true;
                            }
                            RecentSeeAlbum recentSeeAlbum = new RecentSeeAlbum(pic, albumTitle, subTitle, id, needBuy, isVip, courseNum, isLimitFree);
                            recentSeeAlbum.setFirst(false);
                            objects.add(recentSeeAlbum);
                            if (indexList.size() < 2) {
                                indexList.add(fzHomeWrapper.guess_album.indexOf(en));
                            }
                            if (objects.size() == 10) {
                                break;
                            }
                        }

                        if (fzHomeWrapper.guess_album.size() > 10) {
                            // 添加查看更多
                            objects.add(new RecentSeeAlbum(true));
                        }
                        items.add(new HomeRecentSeeAlbumWrapper(objects, moduleTitle));
                    }
                    continue;
                default:
                    continue;
            }
            // For school_album, when the choose-school preference is on and school is "0" or
            // study_stage_grade is "-1", the single choose-school row takes the place of the title
            // and course rows.
            if ("school_album".equals(fzHomeWrapper.module) && FZPreferenceHelper.getInstance().isShowChooseSchool(FZLoginManager.getInstance().getUser().getStringUid())
                    && ("0".equals(fzHomeWrapper.school_album.school) || "-1".equals(fzHomeWrapper.school_album.study_stage_grade))) {
                if (chooseSchool == null) {
                    chooseSchool = new ChooseSchoolVH.ChooseSchool();
                }
                items.add(chooseSchool);
                continue;
            }
            // Shared path for course-type modules that have course data: a title row, then paired
            // rows using the alwaysTwo value set in the switch.
            if (!fzHomeWrapper.getCourseData().isEmpty()) {
                FZHomeModuleTitle moduleTitle = new FZHomeModuleTitle();
                moduleTitle.title = fzHomeWrapper.title;
                moduleTitle.icon = fzHomeWrapper.icon;
                moduleTitle.subTitle = fzHomeWrapper.sub_title;
                moduleTitle.homeWrapper = fzHomeWrapper;
                if ("school_album".equals(fzHomeWrapper.module)) {
                    moduleTitle.isHideRefresh = true;
                    // The school title gets its more control only when album_num is above 4. For
                    // example, 5 turns it on and 4 leaves it off.
                    if (fzHomeWrapper.school_album.album_num > 4) {
                        moduleTitle.isHaveMore = true;
                    } else {
                        moduleTitle.isHaveMore = false;
                    }
                }
                items.add(moduleTitle);
                addCourseRows(items, fzHomeWrapper, alwaysTwo);
            }
        }
    }

    /**
     * Returns the presenter's own list itself, so the view always renders the current state.
     */
    @Override
    public List<Object> getItems() {
        return items;
    }

    /**
     * Stores the model that the home-data callback asks for home visibility.
     */
    @Override
    public void setHomeViewModel(HomeViewModel homeViewModel) {
        this.homeViewModel = homeViewModel;
    }

    /**
     * Removes the carousel's title row and then the carousel itself, each by equality, and
     * redraws.
     */
    @Override
    public void removeRecentSeeAlbum(HomeRecentSeeAlbumWrapper wrapper) {
        if (PatchProxy.proxy(new Object[]{wrapper}, this, changeQuickRedirect, false, 36972, new Class[]{HomeRecentSeeAlbumWrapper.class}, Void.TYPE).isSupported)
            return;
        items.remove(wrapper.getModuleTitle());
        items.remove(wrapper);
        view.notifyDataChanged();
    }

    /**
     * Reloads one module and replaces its rows in place. Bag modules re-request their recorded
     * entry count and replace the rows right after their title. Other modules request 4 courses,
     * or 20 for mini_course. Their old rows are found by key, or for mini_course by type, and the
     * new rows go in at the same spot.
     */
    @Override
    public void refreshModule(final FZHomeWrapper homeWrapper) {
        if (PatchProxy.proxy(new Object[]{homeWrapper}, this, changeQuickRedirect, false, 36978, new Class[]{FZHomeWrapper.class}, Void.TYPE).isSupported)
            return;
        if (homeWrapper.module.equals("bag")) {
            int itemCount = 3;
            if (bagItemCounts.get(homeWrapper.id) != null) {
                itemCount = bagItemCounts.get(homeWrapper.id);
            }
            subscriptions.add(FZNetBaseSubscription.subscribe(model.fetchHomeWrapperWithLevel(homeWrapper.id, homeWrapper.module, itemCount), new FZNetBaseSubscriber<FZResponse<FZHomeWrapper>>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                // A failed request only redraws the current rows, with no base handling and no
                // toast.
                @Override
                public void showToast(String msg) {
                    if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 37028, new Class[]{String.class}, Void.TYPE).isSupported)
                        return;
                    view.notifyDataChanged();
                }

                @Override
                public void showMiniToastDialog(FZResponse<FZHomeWrapper> fzHomeWrapperFZResponse) {
                    if (PatchProxy.proxy(new Object[]{fzHomeWrapperFZResponse}, this, changeQuickRedirect, false, 37027, new Class[]{FZResponse.class}, Void.TYPE).isSupported)
                        return;
                    super.showMiniToastDialog(fzHomeWrapperFZResponse);
                    FZHomeWrapper moduleWrapper = fzHomeWrapperFZResponse.data;
                    if (moduleWrapper != null) {

                        int bagModuleIndex = -1;
                        // Used as the number of rows to remove when no matching bag title is
                        // found.
                        int oldItemCount = 3;
                        for (Object item : items) {
                            if (item instanceof FZHomeBagTitle) {
                                FZHomeBagTitle homeBagTitle = (FZHomeBagTitle) item;
                                if (homeBagTitle.id != null && homeBagTitle.id.equals(homeWrapper.id)) {
                                    bagModuleIndex = items.indexOf(item);
                                    oldItemCount = homeBagTitle.num;
                                    break;
                                }
                            }
                        }

                        int insertIndex = bagModuleIndex + 1;
                        int deleteItemCount = oldItemCount;

                        // Every removal is at the same index, because the rows after it shift up.
                        // That way the num rows that follow the title are taken out in order.
                        for (int i = 0; i < deleteItemCount; i++) {
                            items.remove(insertIndex);
                        }

                        List<Object> rowsReplace = new ArrayList<>();
                        for (FZHomeWrapper wrapper : moduleWrapper.bag_list) {
                            wrapper.themeModule = wrapper.title;
                            wrapper.title = homeWrapper.title;
                            // New rows are built with the same title swap and one-row limit as in
                            // addModules, so the refreshed bag looks the same as on first load.
                            addLimitedCourseRows(rowsReplace, wrapper, true, 2);
                        }

                        items.addAll(insertIndex, rowsReplace);
                        view.notifyDataChanged();
                    } else {
                        // A response without data reuses this subscriber's own failure path, which
                        // only redraws.
                        showToast("");
                    }
                }
            }));
        } else {
            int itemCount = 4;

            if ("mini_course".equals(homeWrapper.module)) {
                itemCount = 20;
            }
            subscriptions.add(FZNetBaseSubscription.subscribe(model.fetchHomeWrapperByLevel(homeWrapper.id, homeWrapper.module, itemCount), new FZNetBaseSubscriber<FZResponse<FZHomeWrapper>>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void showToast(String msg) {
                    if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 37030, new Class[]{String.class}, Void.TYPE).isSupported)
                        return;
                    view.notifyDataChanged();
                }

                @Override
                public void showMiniToastDialog(FZResponse<FZHomeWrapper> fzHomeWrapperFZResponse) {
                    if (PatchProxy.proxy(new Object[]{fzHomeWrapperFZResponse}, this, changeQuickRedirect, false, 37029, new Class[]{FZResponse.class}, Void.TYPE).isSupported)
                        return;
                    super.showMiniToastDialog(fzHomeWrapperFZResponse);
                    FZHomeWrapper moduleWrapper = fzHomeWrapperFZResponse.data;
                    if (moduleWrapper != null) {

                        //移除该模块原有的行, 记下第一行的位置

                        int headerPosition = -1;
                        // The iterator's remove keeps the loop valid while rows are deleted. The
                        // first match's index is read before anything is removed, so it is still
                        // the right insert position afterwards.
                        Iterator itemIterator = items.iterator();
                        while (itemIterator.hasNext()) {
                            Object item = itemIterator.next();
                            if (item instanceof FZHomeCourseWrapper
                                    && ((FZHomeCourseWrapper) item).key != null
                                    && ((FZHomeCourseWrapper) item).key.equals(homeWrapper.getKey())) {
                                if (headerPosition < 0)
                                    headerPosition = items.indexOf(item);
                                itemIterator.remove();
                            } else if (item instanceof FZHomeMiniVideoWrapper
                                    && "mini_course".equals(homeWrapper.module)) {
                                // For mini_course, the first mini video row in items is taken as
                                // this module's row. It is removed, and the search stops there.
                                headerPosition = items.indexOf(item);
                                itemIterator.remove();
                                break;
                            }
                        }

                        // When no old row was found, nothing is inserted, but the view is still
                        // notified.
                        if (headerPosition >= 0) {
                            // The fetched wrapper is marked as refreshed before its rows are
                            // built.
                            moduleWrapper.isRefresh = true;
                            if ("mini_course".equals(moduleWrapper.module)) {
                                List<MiniVideoListItem> videoItems = new ArrayList<>();
                                for (MiniVideoEntity e : moduleWrapper.mini_course) {
                                    videoItems.add(MiniVideoListItem.fromEntity(e, false));
                                }
                                items.add(headerPosition, new FZHomeMiniVideoWrapper(videoItems, moduleWrapper.title));
                            } else {
                                List<Object> rowsReplace = new ArrayList<>();
                                // The refreshed rows always use the padding rule, so an odd course
                                // count gets an empty last slot whatever rule the first load used.
                                addCourseRows(rowsReplace, moduleWrapper);
                                items.addAll(headerPosition, rowsReplace);
                            }
                        }
                        view.notifyDataChanged();
                    } else {
                        showToast("");
                    }
                }
            }));
        }
    }

    /**
     * Runs on the main thread and updates the first book row only. An empty event clears its
     * books. An event with an album sets a single book carrying the album's id, picture and
     * learning state. The row is redrawn at once, and then a full refresh follows.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSetLearning(FZEventLearning event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 36988, new Class[]{FZEventLearning.class}, Void.TYPE).isSupported)
            return;
        if (event != null) {
            for (Object item : items) {
                if (!(item instanceof FZHomeBookWrapper)) {
                    continue;
                }
                FZHomeBookWrapper bookWrapper = (FZHomeBookWrapper) item;
                if (event.isEmpty) {
                    bookWrapper.book = null;
                } else {
                    //设置为正在学习
                    if (event.album != null) {
                        FZHomeWrapper.Book book = new FZHomeWrapper.Book();
                        book.id = event.album.id;
                        book.pic = event.album.pic;
                        book.setIsLearning(event.album.isLearning());
                        List<FZHomeWrapper.Book> books = new ArrayList<>();
                        books.add(book);
                        bookWrapper.book = books;
                    }
                }
                break;
            }
            view.notifyDataChanged();
            refresh();

        }
    }

    /**
     * A true recommend flag just redraws. A false one removes the guess-you-like title and every
     * row after it. This works because loadMore always appends that section at the end. For
     * example, [banner, title A, row, 猜你喜欢, pair, pair] keeps only its first three rows.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventRecommend event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 36994, new Class[]{EventRecommend.class}, Void.TYPE).isSupported)
            return;

        if (event.getRecommend()) {
            view.showList(true);
        } else {
            if (guessTitleAdded) {
                Iterator<Object> iterator = items.iterator();
                boolean removeGuess = false;
                while (iterator.hasNext()) {
                    Object object = iterator.next();
                    if (removeGuess) {
                        iterator.remove();
                    } else if (object instanceof FZHomeModuleTitle) {
                        if ("猜你喜欢".equals(((FZHomeModuleTitle) object).title)) {
                            iterator.remove();
                            removeGuess = true;
                        }
                    }
                }
                // Resetting the flag lets a later loadMore add the title again.
                guessTitleAdded = false;
            }
            view.showList(false);
        }
    }

    /**
     * Sends an ad event report with a new FZAdvertModel each time. Failures are ignored without a
     * toast.
     */
    @Override
    public void reportAdShow(String id, String method) {
        if (PatchProxy.proxy(new Object[]{id, method}, this, changeQuickRedirect, false, 36982, new Class[]{String.class, String.class}, Void.TYPE).isSupported)
            return;
        subscriptions.add(FZNetBaseSubscription.subscribe(new FZAdvertModel().reportAdEvent(id, method), new FZNetBaseSubscriber<FZResponse>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void showToast(String msg) {
            }
        }));

    }

    /**
     * Removes the given ad row by equality and shows the list. Any exception is only printed.
     */
    @Override
    public void removeCommonAd(FZHomeCommonAD ad) {
        if (PatchProxy.proxy(new Object[]{ad}, this, changeQuickRedirect, false, 36986, new Class[]{FZHomeCommonAD.class}, Void.TYPE).isSupported)
            return;
        try {
            items.remove(ad);
            view.showList(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the 1-based position of the banner-ad row whose first ad is this exact object,
     * matched by ==, among banner-ad rows only, or 0 if there is none. For example, the first ad
     * of the third such row gives 3, which is the numbering addModules uses in tracking.
     */
    @Override
    public int getCommonAdPosition(FZAdvertBean ad) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{ad}, this, changeQuickRedirect, false, 36987, new Class[]{FZAdvertBean.class}, Integer.TYPE);
        if (result.isSupported)
            return (Integer) result.result;
        int opDataPosition = 0;
        for (int i = 0; i < items.size(); i++) {
            Object object = items.get(i);
            if (object instanceof FZHomeCommonAD) {
                opDataPosition++;
                List<FZAdvertBean> adList = ((FZHomeCommonAD) object).adList;
                if (com.fz.lib.utils.FZUtils.isNotEmpty(adList) && adList.get(0) == ad) {
                    return opDataPosition;
                }
            }
        }
        return 0;

    }


    /**
     * Pads odd counts and sets no row limit.
     */
    private void addCourseRows(List<Object> items, FZHomeWrapper fzHomeWrapper) {
        if (PatchProxy.proxy(new Object[]{items, fzHomeWrapper}, this, changeQuickRedirect, false, 36989, new Class[]{List.class, FZHomeWrapper.class}, Void.TYPE).isSupported)
            return;
        addCourseRows(items, fzHomeWrapper, false);
    }

    /**
     * Splits a module's course data into rows of two. With an odd count, alwaysTwo false adds an
     * empty slot and alwaysTwo true leaves the last course out. A positive countLimit caps the
     * rows at countLimit / 2. For example, 5 courses give 3 rows with the last one [e4, null], or
     * 2 rows when alwaysTwo is true. A limit of 2 or 3 gives at most 1 row.
     */
    private void addLimitedCourseRows(List<Object> items, FZHomeWrapper fzHomeWrapper, boolean alwaysTwo, int countLimit) {
        if (PatchProxy.proxy(new Object[]{items, fzHomeWrapper, new Byte(alwaysTwo ? (byte) 1 : (byte) 0), new Integer(countLimit)}, this, changeQuickRedirect, false, 36990, new Class[]{List.class, FZHomeWrapper.class, Boolean.TYPE, Integer.TYPE}, Void.TYPE).isSupported)
            return;
        List<FZICourseVideo> data = fzHomeWrapper.getCourseData(fzHomeWrapper.title);

        // Tags are applied to every course in the data, including any that end up with no row.
        for (FZICourseVideo c : data) {
            FZCourseTag.applyVideoTag(c);
        }

        boolean evenNumber = true;
        int rowCount = data.size();

        if ((rowCount % 2 != 0) && !alwaysTwo) {
            evenNumber = false;
            rowCount /= 2;
            rowCount++;
        } else {
            rowCount /= 2;
            evenNumber = true;
        }

        if (countLimit > 0) {
            int limitRowCount = countLimit / 2;//向下取整
            if (rowCount > limitRowCount) {
                rowCount = limitRowCount;
            }
        }

        // Row i holds the courses at i*2 and i*2+1. The second slot of the last row is null only
        // in the padded case.
        for (int i = 0; i < rowCount; i++) {
            List<FZICourseVideo> models1 = new ArrayList<>();

            models1.add(data.get(i * 2));
            if (i == rowCount - 1 && !evenNumber) {
                models1.add(null);
            } else {
                models1.add(data.get(i * 2 + 1));
            }

            FZHomeCourseWrapper wrapper = new FZHomeCourseWrapper();
            // The key copied here is what refreshModule matches when it replaces this module's
            // rows.
            wrapper.key = fzHomeWrapper.getKey();
            wrapper.module = fzHomeWrapper.module;
            wrapper.title = fzHomeWrapper.title;
            String subTitle = fzHomeWrapper.sub_title;
            wrapper.themeModule = fzHomeWrapper.themeModule;
            wrapper.courses = models1;
            items.add(wrapper);
        }
    }

    /**
     * Lets the caller choose the odd-count rule and sets no row limit.
     */
    private void addCourseRows(List<Object> items, FZHomeWrapper fzHomeWrapper, boolean alwaysTwo) {
        if (PatchProxy.proxy(new Object[]{items, fzHomeWrapper, new Byte(alwaysTwo ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 36991, new Class[]{List.class, FZHomeWrapper.class, Boolean.TYPE}, Void.TYPE).isSupported)
            return;
        addLimitedCourseRows(items, fzHomeWrapper, alwaysTwo, 0);
    }

    /**
     * Tracks the floating ad impression under a fixed site name, with position -1.
     */
    private void trackFloatingAd(FZHomeWrapper.Ad item) {
        if (PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 36997, new Class[]{FZHomeWrapper.Ad.class}, Void.TYPE).isSupported)
            return;
        AdTrack.trackAdImpression("首页悬浮", item.title, item.id, -1);
    }

    /**
     * Tracks each notify ad's impression with its index in the list. indexOf gives the first
     * occurrence, so equal duplicates share one index.
     */
    private void trackNotifyAd(FZHomeWrapper fzHomeWrapper) {
        if (PatchProxy.proxy(new Object[]{fzHomeWrapper}, this, changeQuickRedirect, false, 36998, new Class[]{FZHomeWrapper.class}, Void.TYPE).isSupported)
            return;
        List<FZAdvertBean> list = fzHomeWrapper.notify_ad;
        if (com.fz.lib.utils.FZUtils.isNotEmpty(list)) {
            for (FZAdvertBean scheduleBean : list) {
                AdTrack.trackAdImpression("首页通知栏", scheduleBean.title, scheduleBean.id, list.indexOf(scheduleBean));
            }
        }
    }

}
