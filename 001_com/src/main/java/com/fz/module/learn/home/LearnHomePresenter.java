/*
 * Presenter for the learning home screen. loadHome chains three LearnRepository requests on the io
 * scheduler: teacher-auth status, then the age list, then the home module list. Back on the ui
 * scheduler, it turns each server module into a view-holder model in homeItems, which the view
 * reads through getHomeItems. The same call starts a suspended-advert request and a pop-up advert
 * request; the pop-up is gated by a per-user show time in LearnSharedPreferences, so it appears at
 * most once a day. Side requests fill in comment counts for today's courses and report ad views
 * and shows. Most subscriptions go into one CompositeDisposable, which unsubscribe disposes.
 */
package com.fz.module.learn.home;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.lib.utils.FZUtils;
import com.fz.module.learn.common.LearnException;
import com.fz.module.learn.common.schedulers.BaseSchedulerProvider;
import com.fz.module.learn.data.Response;
import com.fz.module.learn.data.ResponseObserver;
import com.fz.module.learn.data.bean.AdvertEntity;
import com.fz.module.learn.data.bean.CommentCountEntity;
import com.fz.module.learn.data.source.LearnRepository;
import com.fz.module.learn.data.source.local.LearnSharedPreferences;
import com.fz.module.learn.home.bean.LearnAge;
import com.fz.module.learn.home.bean.LearnHomeData;
import com.fz.module.learn.home.bean.ModuleBanner;
import com.fz.module.learn.home.bean.ModuleForeignTeacher;
import com.fz.module.learn.home.bean.ModuleInterestCourse;
import com.fz.module.learn.home.bean.ModuleLightLesson;
import com.fz.module.learn.home.bean.ModuleMainCourse;
import com.fz.module.learn.home.bean.ModulePurchased;
import com.fz.module.learn.home.bean.ModuleTextbook;
import com.fz.module.learn.home.bean.ModuleTodayCourseBanner;
import com.fz.module.learn.home.bean.Purchased;
import com.fz.module.learn.home.bean.TeacherAuthStatus;
import com.fz.module.learn.home.viewholder.courseVideo.FmExplainCourseVH;
import com.fz.module.learn.home.viewholder.courseVideo.LightLessonVH;
import com.fz.module.learn.home.viewholder.courseVideo.MainCourseVH;
import com.fz.module.learn.home.viewholder.module.LearnModuleCourseRemindVH;
import com.fz.module.learn.home.viewholder.module.LearnModuleEmptyVH;
import com.fz.module.learn.home.viewholder.module.LearnModuleExplainVH;
import com.fz.module.learn.home.viewholder.module.LearnModuleFirstImageVH;
import com.fz.module.learn.home.viewholder.module.LearnModuleForeignerCourseVH;
import com.fz.module.learn.home.viewholder.module.LearnModuleHomePressVH;
import com.fz.module.learn.home.viewholder.module.LearnModuleInterestCourseVH;
import com.fz.module.learn.home.viewholder.module.LearnModuleLearnPlanVH;
import com.fz.module.learn.home.viewholder.module.LearnModuleLightLessonVH;
import com.fz.module.learn.home.viewholder.module.LearnModuleLimitCourseVH;
import com.fz.module.learn.home.viewholder.module.LearnModuleMainCourseSingleVH;
import com.fz.module.learn.home.viewholder.module.LearnModuleMainCourseVH;
import com.fz.module.learn.home.viewholder.module.LearnModuleNotifyADVH;
import com.fz.module.learn.home.viewholder.module.LearnModulePurchasedVH;
import com.fz.module.learn.home.viewholder.module.LearnModuleRecommondVH;
import com.fz.module.learn.home.viewholder.module.LearnModuleSchoolVH;
import com.fz.module.learn.home.viewholder.module.LearnModuleTextbookVH;
import com.fz.module.learn.uitls.Utils;
import com.fz.module.service.service.JsonServiceImpl;
import com.fz.module.service.service.TrackService;
import com.fz.module.service.service.UserService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import io.reactivex.SingleSource;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class LearnHomePresenter implements LearnHomeContract.Presenter {
    /**
     * Robust hot-patch hook shared by every method here. Each method first calls PatchProxy.proxy;
     * when a loaded patch reports the call as supported, the patched code has handled it and the
     * original body is skipped. Methods that return a value hand back the patch's result instead.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Filled by ARouter.getInstance().inject(this) in the constructor through the generated
     * injector, using the route path given in the annotation; null until then.
     */
    @Autowired(name = "/serviceTrack/track")
    TrackService mTrackService;
    @Autowired(name = "/serviceUser/user")
    UserService mUserService;
    @Autowired(name = "/serviceJson/json")
    JsonServiceImpl mJsonService;

    private BaseSchedulerProvider schedulerProvider;
    private CompositeDisposable disposables;
    /**
     * Set from the age-list response in the second step of loadHome, so it is null until that step
     * has run once. It is also passed into the slider banner built by buildHomeItems.
     */
    private List<LearnAge> learnAges;
    /**
     * The same list instance is returned by getHomeItems and is cleared and refilled in place on
     * each successful load. Any adapter holding it therefore sees the new content after showHome
     * is called.
     */
    private List<Object> homeItems;
    private LearnRepository repository;
    private LearnHomeContract.View view;
    /**
     * Keeps the list from the last today_course module that passed its check; it is not reset when
     * a later load lacks that module.
     */
    private List<ModuleTodayCourseBanner> todayCourseBanners;
    /**
     * Keeps the slider list from the last load that had one; getModuleBanners returns it, and it
     * stays null until a slider module arrives.
     */
    private List<ModuleBanner> moduleBanners;
    /**
     * Written only when the auth-status response has status 1, so it keeps the previous value (or
     * null) after a failed status request; school_area items read it.
     */
    private TeacherAuthStatus teacherAuthStatus;
    /**
     * Recomputed from the stored show time at the start of each loadPopAd call, so the stored time
     * is what actually gates repeat pop-ups.
     */
    private boolean popShown;

    /**
     * The services are injected here before the disposable set and the item list are created, so
     * every later call finds all fields ready.
     */
    LearnHomePresenter(BaseSchedulerProvider schedulerProvider,
                               LearnRepository repository,
                               LearnHomeContract.View view) {
        this.schedulerProvider = schedulerProvider;
        this.repository = repository;
        this.view = view;
        ARouter.getInstance().inject(this);

        disposables = new CompositeDisposable();
        homeItems = new ArrayList<>();
    }

    @Override
    public void refreshLearnTips() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6802, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        repository.urgeTeacher()
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(new ResponseObserver<Response>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        if (PatchProxy.proxy(new Object[]{disposable}, this, changeQuickRedirect, false, 6829, new Class[]{Disposable.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        disposables.add(disposable);
                    }

                    @Override
                    public void onResponse(Response response) {
                        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 6830, new Class[]{Response.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        view.showUrgeSuccess();
                    }
                });
    }

    /**
     * load home data
     */
    @Override
    public void loadHome() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6800, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        view.showLoading();
        repository.getTeacherAuthStatus()
                .onErrorReturn(new Function<Throwable, Response<TeacherAuthStatus>>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public Response
                    <TeacherAuthStatus> apply(Throwable throwable) throws Exception {
                        PatchProxyResult result = PatchProxy.proxy(new Object[]{throwable}, this, changeQuickRedirect, false, 6827, new Class[]{Throwable.class}, Response.class);
                        if (result.isSupported) {
                            return (Response) result.result;
                        }
                        Response<TeacherAuthStatus> authStatusResponse = new Response<>(0);
                        mTrackService.trackException(new LearnException(throwable.getMessage()));
                        return authStatusResponse;
                    }
                }).flatMap(new Function<Response<TeacherAuthStatus>, SingleSource<Response<List<LearnAge>>>>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public SingleSource<Response<List<LearnAge>>> apply(Response<TeacherAuthStatus> teacherAuthStatusResponse) throws Exception {
                        PatchProxyResult result = PatchProxy.proxy(new Object[]{teacherAuthStatusResponse}, this, changeQuickRedirect, false, 6825, new Class[]{Response.class}, SingleSource.class);
                        if (result.isSupported) {
                            return (SingleSource) result.result;
                        }
                        // Status 1 is taken as success; any other status, including the 0 produced
                        // above, is reported to the track service, and the old teacherAuthStatus
                        // is kept.
                        if (teacherAuthStatusResponse.status == 1) {
                            teacherAuthStatus = teacherAuthStatusResponse.data;
                        } else {
                            mTrackService.trackException(new LearnException(teacherAuthStatusResponse.msg));
                        }
                        return repository.getAgeList();
                    }
                }).flatMap(new Function<Response<List<LearnAge>>,
                        SingleSource<Response<List<LearnHomeData>>>>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public SingleSource
                            <Response<List<LearnHomeData>>> apply(Response<List<LearnAge>> listResponse) throws Exception {
                        PatchProxyResult result = PatchProxy.proxy(new Object[]{listResponse}, this, changeQuickRedirect, false, 6823, new Class[]{Response.class}, SingleSource.class);
                        if (result.isSupported) {
                            return (SingleSource) result.result;
                        }
                        // The age response's data is stored as is, even if null; the home-data
                        // request runs next for the current user id.
                        learnAges = listResponse.data;
                        return repository.getLearnHomeData(mUserService.getUid());
                    }
                }).subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(new ResponseObserver<Response<List<LearnHomeData>>>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        if (PatchProxy.proxy(new Object[]{disposable}, this, changeQuickRedirect, false, 6814, new Class[]{Disposable.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        disposables.add(disposable);
                    }

                    @Override
                    public void onResponse(Response<List<LearnHomeData>> response) {
                        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 6815, new Class[]{Response.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        List<LearnHomeData> data = response.data;
                        // A null module list means the empty state; a non-null list, even an empty
                        // one, goes on to be built and shown.
                        if (data == null) {
                            view.showHomeEmpty();
                        } else {
                            // Only a status-1 response is serialised to JSON and saved for the
                            // user id. Non-null data that comes with another status is still shown
                            // but is not written to the cache.
                            if (response.status == 1) {
                                String data2json = mJsonService.object2Json(data);
                                repository.saveHomeData(mUserService.getUid(), data2json);
                            }
                            buildHomeItems(data);
                            // The blank trailing item is appended after buildHomeItems, so it is
                            // always the last entry of the list the view draws.
                            homeItems.add(new LearnModuleEmptyVH.LearnModuleEmpty());
                            view.showHome();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        if (PatchProxy.proxy(new Object[]{throwable}, this, changeQuickRedirect, false, 6816, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        super.onError(throwable);
                        view.showHomeError();
                    }
                });

        // load ad info
        loadSuspendAd();
        loadPopAd();
    }

    @Override
    public List<LearnAge> getLearnAges() {
        // Null until the first loadHome chain has reached its age-list step.
        return learnAges;
    }

    /**
     * ads resource view count
     */
    @Override
    public void recordViewCount(String adID) {
        if (PatchProxy.proxy(new Object[]{adID}, this, changeQuickRedirect, false, 6804, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        reportEvent(adID, "views");
    }

    /**
     * ads resource show count
     */
    public void recordShowCount(String adID) {
        if (PatchProxy.proxy(new Object[]{adID}, this, changeQuickRedirect, false, 6803, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        reportEvent(adID, "shows");
    }

    /**
     * save learnAge and pass it back to the view
     */
    @Override
    public void saveLearnAge(String age, List<LearnAge> ages) {
        if (PatchProxy.proxy(new Object[]{age, ages}, this, changeQuickRedirect, false, 6805, new Class[]{String.class, List.class}, Void.TYPE).isSupported) {
            return;
        }
        repository.saveAge(age).subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.ui()).subscribe(new ResponseObserver<Response>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSubscribe(Disposable disposable) {
                if (PatchProxy.proxy(new Object[]{disposable}, this, changeQuickRedirect, false, 6831, new Class[]{Disposable.class}, Void.TYPE).isSupported) {
                    return;
                }
                disposables.add(disposable);
            }

            @Override
            public void onResponse(Response response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 6832, new Class[]{Response.class}, Void.TYPE).isSupported) {
                    return;
                }
                view.showLearnAges(age, ages);
            }

            @Override
            public void onError(Throwable throwable) {
                if (PatchProxy.proxy(new Object[]{throwable}, this, changeQuickRedirect, false, 6833, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.onError(throwable);
            }
        });
    }

    @Override
    public List<Object> getHomeItems() {
        // Returns the live list, not a copy, so callers see each rebuild.
        return homeItems;
    }

    /**
     * after updating learnAge, reload home data
     */
    @Override
    public void updateLearnAgeAndReload(String age, List<LearnAge> ages) {
        if (PatchProxy.proxy(new Object[]{age, ages}, this, changeQuickRedirect, false, 6806, new Class[]{String.class, List.class}, Void.TYPE).isSupported) {
            return;
        }
        repository.saveAge(age)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(new ResponseObserver<Response>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        if (PatchProxy.proxy(new Object[]{disposable}, this, changeQuickRedirect, false, 6834, new Class[]{Disposable.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        disposables.add(disposable);
                    }

                    @Override
                    public void onResponse(Response response) {
                        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 6835, new Class[]{Response.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        loadHome();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        if (PatchProxy.proxy(new Object[]{throwable}, this, changeQuickRedirect, false, 6836, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        super.onError(throwable);
                    }
                });
    }

    /**
     * rebuild home items data
     */
    private void buildHomeItems(List<LearnHomeData> datas) {
        if (PatchProxy.proxy(new Object[]{datas}, this, changeQuickRedirect, false, 6808, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        homeItems.clear();
        homeItems.add(new Purchased());
        LearnModuleCourseRemindVH.LearnModuleCourseBanner courseBanner = null;
        LearnModuleFirstImageVH.LearnModuleBanner firstBanner = null;
        LearnModuleNotifyADVH.LearnModuleNotifyAd notifyAd = null;
        LearnModulePurchasedVH.LearnModulePurchased learnModulePurchased = null;
        LearnModuleTextbookVH.LearnModuleTextbook textbook = null;
        LearnModuleMainCourseVH.LearnModuleMainCourse learnModuleMainCourse = null;
        LearnModuleMainCourseSingleVH.LearnModuleMainCourseSingle learnModuleMainCourseSingle = null;
        LearnModuleLightLessonVH.LearnModuleLightLesson learnModuleLightLesson = null;
        LearnModuleForeignerCourseVH.LearnModuleForeignerCourse learnModuleForeignerCourse = null;
        LearnModuleInterestCourseVH.LearnModuleInterestCourse learnModuleInterestCourse = null;
        LearnModuleExplainVH.LearnModuleExplain learnModuleExplain = null;
        LearnModuleLearnPlanVH.LearnModuleLearnPlan learnModuleLearnPlan = null;
        LearnModuleSchoolVH.LearnModuleSchool learnModuleSchool = null;
        LearnModuleRecommondVH.LearnModuleRecommond learnModuleRecommond = null;
        LearnModuleLimitCourseVH.LearnModuleFreeCourse learnModuleFreeCourse = null;
        LearnModuleHomePressVH.LearnPress learnPress = null;
        for (LearnHomeData learnHomeData : datas) {
            // getModule() must not return null, since a switch on a null String throws
            // NullPointerException.
            switch (learnHomeData.getModule()) {

                // seletedAlbum
                case "seleted_album":
                    List<LearnModuleHomePressVH.Press> seletedAlbum = learnHomeData.getSeletedAlbum();
                    // A null album list skips the module; an empty one is still added.
                    if (seletedAlbum != null) {
                        learnPress = new LearnModuleHomePressVH.LearnPress(
                                learnHomeData.getTitle(), "",
                                learnHomeData.getModule(),
                                learnHomeData.getIcon(),
                                true, seletedAlbum, learnHomeData.getShowType());
                        homeItems.add(learnPress);
                    }
                    break;
                // freeCourse
                case "limit_free":
                    List<LearnModuleLimitCourseVH.FreeCourse> freeCourses = learnHomeData.getFreeCourse();
                    if (freeCourses != null) {
                        learnModuleFreeCourse = new LearnModuleLimitCourseVH.LearnModuleFreeCourse(
                                learnHomeData.getTitle(), "",
                                learnHomeData.getModule(),
                                learnHomeData.getIcon(),
                                false, freeCourses);
                        homeItems.add(learnModuleFreeCourse);
                    }
                    break;

                // today_course
                case "today_course":
                    // The block runs when FZUtils.isEmpty returns true for the list, and it then
                    // iterates and reads that list's entries.
                    if (FZUtils.isEmpty(learnHomeData.getTodayCourseList())) {
                        StringBuffer stringBuffer = new StringBuffer();
                        todayCourseBanners = learnHomeData.getTodayCourseList();
                        courseBanner = new LearnModuleCourseRemindVH.LearnModuleCourseBanner(
                                learnHomeData.getTodayCourseList(), learnHomeData.getTitle());
                        homeItems.add(courseBanner);
                        for (ModuleTodayCourseBanner courseBanner1 : todayCourseBanners) {
                            stringBuffer.append(courseBanner1.course_id).append(",");
                        }
                        // Drops the trailing comma, so course ids 12 and 34 give "12,34," and then
                        // "12,34", the form sent to getCommentCounts.
                        stringBuffer.replace(stringBuffer.length() - 1, stringBuffer.length(), "");
                        // Comment counts are requested only when there is at least one course; the
                        // response is matched back to these banners by course_id.
                        if (todayCourseBanners.size() > 0)
                            loadCommentCounts(stringBuffer.toString());
                    }
                    break;

                // slider
                case "slider":
                    if (FZUtils.isEmpty(learnHomeData.getSlider())) {
                        moduleBanners = learnHomeData.getSlider();
                        firstBanner = new LearnModuleFirstImageVH.LearnModuleBanner(
                                learnHomeData.getSlider(), learnAges);
                        homeItems.add(firstBanner);
                    }
                    break;

                // notify_ad
                case "notify_ad":
                    if (FZUtils.isEmpty(learnHomeData.getNotifyAd())) {
                        StringBuilder adIds = new StringBuilder();
                        for (LearnModuleNotifyADVH.LearnModuleNotifyAd.NotifyAd notifyAd1 : learnHomeData.getNotifyAd()) {
                            adIds.append(notifyAd1.getId()).append(",");
                            // indexOf returns the first matching position, so a repeated advert
                            // entry is reported with the index of its first occurrence.
                            Utils.trackAdImpression("学习通知栏", notifyAd1.getTitle(), notifyAd1.getId(), learnHomeData.getNotifyAd().indexOf(notifyAd1));
                        }
                        // The joined ids keep their trailing comma, for example ids 5 and 7 are
                        // sent as "5,7,".
                        recordShowCount(adIds.toString());
                        notifyAd = new LearnModuleNotifyADVH.LearnModuleNotifyAd(
                                learnHomeData.getNotifyAd());
                        homeItems.add(notifyAd);
                    }
                    break;

                // buy_course
                case "buy_course":
                    // Logged-out users never get the purchased-courses item; logged-in users get
                    // it only when the purchase count is above zero.
                    if (!mUserService.isLogin()) {
                        break;
                    }
                    ModulePurchased modulePurchased = learnHomeData.getBuyCourse();
                    if (modulePurchased != null && modulePurchased.getNum() > 0) {
                        learnModulePurchased = new LearnModulePurchasedVH.LearnModulePurchased(
                                learnHomeData.getCover(), modulePurchased.getNum());
                        homeItems.add(learnModulePurchased);
                    }
                    break;

                // course_center
                case "course_center":
                    if (FZUtils.isEmpty(learnHomeData.getCourseCenter())) {
                        String albumUrl = null;
                        String clickUrl = null;
                        for (ModuleTextbook moduleTextbook : learnHomeData.getCourseCenter()) {
                            // The last entry with each module name wins; a name that never appears
                            // leaves its cover URL null.
                            if ("my_album".equals(moduleTextbook.getModule())) {
                                albumUrl = moduleTextbook.getCover();
                            } else if ("click_book".equals(moduleTextbook.getModule())) {
                                clickUrl = moduleTextbook.getCover();
                            }
                        }
                        textbook = new LearnModuleTextbookVH.LearnModuleTextbook(
                                albumUrl, clickUrl);
                        homeItems.add(textbook);
                    }
                    break;

                // main_course_new
                case "main_course_new":
                    // The branch is chosen by FZUtils.isNullOrEmpty on the module cover: a true
                    // result builds the multi-course list, and any other result builds the single
                    // cover item.
                    if (FZUtils.isNullOrEmpty(learnHomeData.getCover())) {
                        List<MainCourseVH.MainCourse> mainCourseList = new ArrayList<>();
                        if (learnHomeData.getMainCourseNew() != null) {
                            for (ModuleMainCourse mainCourse : learnHomeData.getMainCourseNew()) {
                                String tag = "";
                                // A paid course gets the pay tag even if it is also free to
                                // listen; a course that is neither gets an empty tag.
                                if (mainCourse.isPay()) {
                                    tag = (view.getPayTag());
                                } else if (mainCourse.isFreeListen()) {
                                    tag = (view.getFreeListenTag());
                                }
                                MainCourseVH.MainCourse course = new MainCourseVH.MainCourse(
                                        mainCourse.getId(), mainCourse.getTitle(),
                                        mainCourse.getDescription(), mainCourse.getPic(),
                                        tag, mainCourse.getViews(),
                                        mainCourse.getPrice(), mainCourse.getVipPrice(),
                                        mainCourse.isPay(), mainCourse.is_collage, mainCourse.collage_url,
                                        learnHomeData.getTitle(), mainCourse.collage_price, mainCourse.collage_id);
                                mainCourseList.add(course);
                            }
                        }
                        learnModuleMainCourse = new LearnModuleMainCourseVH.LearnModuleMainCourse(
                                learnHomeData.getTitle(), "",
                                learnHomeData.getModule(),
                                learnHomeData.getIcon(),
                                true, mainCourseList, learnHomeData.getCateId());

                        homeItems.add(learnModuleMainCourse);
                    } else {
                        learnModuleMainCourseSingle = new LearnModuleMainCourseSingleVH.LearnModuleMainCourseSingle(
                                learnHomeData.getTitle(), "",
                                learnHomeData.getModule(),
                                learnHomeData.getIcon(), learnHomeData.getCover(), false,
                                learnHomeData.getCateId());
                        homeItems.add(learnModuleMainCourseSingle);
                    }
                    break;

                // light_course
                case "light_course":
                    // Unlike most cases, this module is added even when the lesson list is null,
                    // in which case it carries an empty list.
                    List<LightLessonVH.LightLesson> lightLessonList = new ArrayList<>();
                    if (learnHomeData.getLightLesson() != null) {
                        for (ModuleLightLesson lightLesson : learnHomeData.getLightLesson()) {
                            String tag = "";
                            if (lightLesson.isPay()) {
                                tag = (view.getPayTag());
                            } else if (lightLesson.isFreeListen()) {
                                tag = (view.getFreeListenTag());
                            }
                            LightLessonVH.LightLesson light = new LightLessonVH.LightLesson(
                                    lightLesson.getId(), lightLesson.getTitle(),
                                    lightLesson.getDescription(), lightLesson.getPic(),
                                    tag, lightLesson.getViews(),
                                    lightLesson.isPay(), lightLesson.getIntroducePic(),
                                    lightLesson.experience_open, lightLesson.getIsFree(),
                                    lightLesson.is_experience, lightLesson.getPrice(), lightLesson.getVipPrice(),lightLesson.type);
                            lightLessonList.add(light);
                        }
                    }
                    learnModuleLightLesson = new LearnModuleLightLessonVH.LearnModuleLightLesson(
                            learnHomeData.getTitle(), "",
                            learnHomeData.getModule(), learnHomeData.getIcon(),
                            true, lightLessonList, learnHomeData.getCateId());
                    homeItems.add(learnModuleLightLesson);
                    break;

                // foreign_teacher
                case "foreign_teacher":
                    if (FZUtils.isEmpty(learnHomeData.getForeignTeacher())) {
                        String teacherListUrl = null;
                        String lessonItemsUrl = null;
                        for (ModuleForeignTeacher moduleForeignTeacher : learnHomeData.getForeignTeacher()) {
                            // Only the two listed sub-module names set a URL; a later entry with
                            // the same name overwrites an earlier one.
                            switch (moduleForeignTeacher.getModule()) {
                                case "teacher_list":
                                    teacherListUrl = moduleForeignTeacher.getCover();
                                    break;
                                case "funchat_lesson_items":
                                    lessonItemsUrl = moduleForeignTeacher.getCover();
                                    break;
                            }
                        }
                        learnModuleForeignerCourse = new LearnModuleForeignerCourseVH.LearnModuleForeignerCourse(
                                learnHomeData.getTitle(), learnHomeData.getDescription(),
                                learnHomeData.getModule(),
                                learnHomeData.getIcon(), false,
                                teacherListUrl, lessonItemsUrl);
                        homeItems.add(learnModuleForeignerCourse);
                    }
                    break;

                // interest_course
                case "interest_course":
                    if (FZUtils.isEmpty(learnHomeData.getInterestCourse())) {
                        String classifyUrl = null;
                        String playUrl = null;
                        for (ModuleInterestCourse interestCourse : learnHomeData.getInterestCourse()) {
                            // Same rule as foreign_teacher: other sub-module names are ignored,
                            // and a missing one leaves its URL null.
                            switch (interestCourse.getModule()) {
                                case "classify_book":
                                    classifyUrl = interestCourse.getCover();
                                    break;
                                case "play_course":
                                    playUrl = interestCourse.getCover();
                                    break;
                            }
                        }
                        learnModuleInterestCourse = new LearnModuleInterestCourseVH.LearnModuleInterestCourse(
                                learnHomeData.getTitle(),
                                learnHomeData.getDescription(),
                                learnHomeData.getModule(),
                                learnHomeData.getIcon(), false,
                                classifyUrl, playUrl);
                        homeItems.add(learnModuleInterestCourse);
                    }
                    break;

                // strate_album
                case "strate_album":
                    if (FZUtils.isEmpty(learnHomeData.getStrateAlbum())) {
                        // Sets the tag on the server objects themselves, and those same objects
                        // are passed into the explain item below. Entries that are not free to
                        // listen keep whatever tag they already had.
                        for (FmExplainCourseVH.FmExplain explain : learnHomeData.getStrateAlbum()) {
                            if (explain.isFreeListen()) {
                                explain.setTag(view.getFreeListenTag());
                            }
                        }
                        learnModuleExplain = new LearnModuleExplainVH.LearnModuleExplain(
                                learnHomeData.getTitle(), learnHomeData.getDescription(),
                                learnHomeData.getModule(), learnHomeData.getIcon(),
                                true, learnHomeData.getStrateAlbum());
                        homeItems.add(learnModuleExplain);
                    }
                    break;

                // study_plan
                case "study_plan":
                    // getStudyPlan() must be non-null here, because its methods are called without
                    // a check; joined and all-finished are passed on as 1 or 0.
                    LearnModuleLearnPlanVH.LearnModuleLearnPlan studyPlan = learnHomeData.getStudyPlan();
                    learnModuleLearnPlan = new LearnModuleLearnPlanVH.LearnModuleLearnPlan(
                            learnHomeData.getTitle(), learnHomeData.getDescription(),
                            learnHomeData.getModule(), learnHomeData.getIcon(),
                            false, studyPlan.isJoined() ? 1 : 0,
                            studyPlan.isAllFinished() ? 1 : 0,
                            studyPlan.getTopNotice(),
                            studyPlan.getTodayNotice(),
                            studyPlan.getTodayPlans(),
                            studyPlan.getDailyPlans(),
                            studyPlan.getRecommend());
                    homeItems.add(learnModuleLearnPlan);
                    break;

                // school_area
                case "school_area":
                    LearnModuleSchoolVH.LearnModuleSchool.SchoolArea schoolArea = learnHomeData.getSchoolArea();
                    if (schoolArea != null) {
                        // Attaches the auth status kept from the first step of loadHome, which may
                        // be null if no status-1 response has arrived yet.
                        schoolArea.setTeacherAuthStatus(teacherAuthStatus);
                        learnModuleSchool = new LearnModuleSchoolVH.LearnModuleSchool(
                                learnHomeData.getTitle(), "",
                                learnHomeData.getModule(),
                                learnHomeData.getIcon(),
                                true, schoolArea);
                        homeItems.add(learnModuleSchool);
                    }
                    break;

                // expanding_recommend
                case "expanding_recommend":
                    LearnModuleRecommondVH.SingleRecommond singleRecommond = learnHomeData.getRecommond();
                    if (singleRecommond != null) {
                        learnModuleRecommond = new LearnModuleRecommondVH.LearnModuleRecommond(
                                learnHomeData.getTitle(), "",
                                learnHomeData.getModule(),
                                learnHomeData.getIcon(),
                                false, singleRecommond);
                        homeItems.add(learnModuleRecommond);
                    }
                    break;

            }
        }
    }

    private void reportEvent(String adID, String event) {
        if (PatchProxy.proxy(new Object[]{adID, event}, this, changeQuickRedirect, false, 6807, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The subscription is not added to disposables, so unsubscribe does not cancel a pending
        // report. Both the result and the errors are left to ResponseObserver.
        repository.recordAdvertView(adID, event)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(new ResponseObserver<Response>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onResponse(Response response) {

                    }
                });
    }

    private void loadCommentCounts(String courseIds) {
        if (PatchProxy.proxy(new Object[]{courseIds}, this, changeQuickRedirect, false, 6811, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // courseIds is the comma-joined id string built in the today_course case.
        repository.getCommentCounts(courseIds)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(new ResponseObserver<Response<Map<String, CommentCountEntity>>>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        if (PatchProxy.proxy(new Object[]{disposable}, this, changeQuickRedirect, false, 6820, new Class[]{Disposable.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        disposables.add(disposable);
                    }

                    @Override
                    public void onResponse(Response<Map<String, CommentCountEntity>> response) {
                        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 6821, new Class[]{Response.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // Writes each returned count onto the matching today-course entry by
                        // course_id, then asks the view to refresh. The refresh runs once per
                        // returned key. A null map is ignored.
                        Map<String, CommentCountEntity> data = response.data;
                        if (data == null) return;
                        for (String key : data.keySet()) {
                            // Scans the current homeItems, so the counts are written onto the
                            // banner models the view holds at the moment the response arrives.
                            for (Object object : homeItems) {
                                if (object instanceof LearnModuleCourseRemindVH.LearnModuleCourseBanner) {
                                    LearnModuleCourseRemindVH.LearnModuleCourseBanner
                                            courseBanner = (LearnModuleCourseRemindVH.LearnModuleCourseBanner) object;
                                    for (ModuleTodayCourseBanner courseBanner1 : courseBanner.getModuleBanner()) {
                                        if (key.equals(courseBanner1.course_id)) {
                                            CommentCountEntity entity = data.get(key);
                                            if (entity == null) continue;
                                            courseBanner1.newMessage = entity.getCount();
                                        }
                                    }
                                }
                            }
                            view.refreshCommentCounts();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        if (PatchProxy.proxy(new Object[]{throwable}, this, changeQuickRedirect, false, 6822, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        super.onError(throwable);
                    }
                });
    }

    /**
     * suspend ads
     */
    private void loadSuspendAd() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6810, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // On an error, or when FZUtils.isEmpty does not return true for the list, the view shows
        // the advert-failed state instead of the first suspended advert.
        repository.getAdverts("study_index_suspend")
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(new ResponseObserver<Response<List<AdvertEntity>>>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        if (PatchProxy.proxy(new Object[]{disposable}, this, changeQuickRedirect, false, 6817, new Class[]{Disposable.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        disposables.add(disposable);
                    }

                    @Override
                    public void onResponse(Response<List<AdvertEntity>> response) {
                        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 6818, new Class[]{Response.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // The first advert in the list is the one shown; any further entries are
                        // ignored.
                        if (FZUtils.isEmpty(response.data)) {
                            view.showSuspendAd(response.data.get(0));
                        } else {
                            view.showAdFailed();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        if (PatchProxy.proxy(new Object[]{throwable}, this, changeQuickRedirect, false, 6819, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        super.onError(throwable);
                        view.showAdFailed();
                    }
                });
    }

    public void loadPopAd() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6809, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // True when the stored show time for this user falls on the same day as now; then no
        // request is made at all.
        popShown = FZUtils.isSameDay(LearnSharedPreferences.getInstance().getAdvertShowTime(mUserService.getUid()), System.currentTimeMillis());
        if (!popShown) {
            // Set before the request returns, and nothing later in this method reads it; only the
            // stored time written on a shown pop-up affects the next call.
            popShown = true;
            repository.getAdverts("study_index_pop")
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .subscribe(new ResponseObserver<Response<List<AdvertEntity>>>() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onSubscribe(Disposable disposable) {
                            if (PatchProxy.proxy(new Object[]{disposable}, this, changeQuickRedirect, false, 6837, new Class[]{Disposable.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            disposables.add(disposable);
                        }

                        @Override
                        public void onResponse(Response<List<AdvertEntity>> response) {
                            if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 6838, new Class[]{Response.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            // Only when an advert is actually shown is the show time stored, so an
                            // empty result or a failed request leaves the next call free to try
                            // again the same day.
                            if (FZUtils.isEmpty(response.data)) {
                                view.showPopAd(response.data.get(0));
                                LearnSharedPreferences.getInstance().setAdvertShowTime(mUserService.getUid(), System.currentTimeMillis());
                            }
                        }
                    });
        }
    }

    @Override
    public void unsubscribe() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6801, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // After dispose, RxJava's CompositeDisposable disposes anything added later at once, so
        // requests started after unsubscribe are cancelled as soon as they subscribe.
        disposables.dispose();
    }

    @Override
    public List<ModuleBanner> getModuleBanners() {
        // Null until a load has returned a slider module; afterwards it holds the latest slider
        // list.
        return moduleBanners;
    }
}
