/*
 * Presents one course album to an FZCourseAlbumContract.View and handles the user's actions on it.
 * subscribe resets paging, reads the saved last-viewed position and starts loadAlbumDetail, an
 * RxJava 1 chain that fetches, in order, the bind-course info, the album, its collection status
 * and the first page of courses. AlbumListSubscriber then fills the shared videos list, and
 * loadMore pages on through loadAlbumCourses. Depending on the album's purchase and collage
 * fields, the page may instead wait for loadGroupBooking, which uses RxJava 2, or close and open a
 * URL. RxJava 1 work is kept in the inherited subscriptions and RxJava 2 work in disposables, and
 * unsubscribe releases both.
 */
package refactor.business.main.presenter;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.fz.module.common.eventbus.TabPlanFragmentRefreshEvent;
import com.fz.module.learn.service.ModuleLearnService;
import com.fz.module.lightlesson.DataInjection;
import com.fz.module.lightlesson.common.schedulers.BaseSchedulerProvider;
import com.fz.module.lightlesson.data.Response;
import com.fz.module.lightlesson.data.ResponseObserver;
import com.fz.module.lightlesson.data.entity.GroupBookingDetailEntity;
import com.fz.module.lightlesson.data.entity.GroupBookingEntity;
import com.fz.module.lightlesson.data.source.LightLessonRepository;
import com.fz.module.service.router.Router;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import io.reactivex.SingleSource;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

import refactor.FZApplicationGlobalData;
import refactor.business.advert.VipAdHelper;
import refactor.business.advert.model.FZAdvertBean;
import refactor.business.event.FZEventAddBook;
import refactor.business.main.album.AddSignAlbum;
import refactor.business.main.contract.FZCourseAlbumContract;
import refactor.business.main.model.FZMainModel;
import refactor.business.main.model.bean.AlbumBindCourse;
import refactor.business.main.model.bean.AlbumDetailAd;
import refactor.business.main.model.bean.FZBaseCourseVideo;
import refactor.business.main.model.bean.FZCourse;
import refactor.business.main.model.bean.FZCourseAlbum;
import refactor.business.main.model.bean.FZICourseVideo;
import refactor.business.main.model.bean.LessonUnitListEntity;
import refactor.common.base.FZBasePresenter;
import refactor.common.baseUi.FZCourseTag;
import refactor.common.login.FZLoginManager;
import refactor.common.utils.FZUtils;
import refactor.service.db.bean.FZAlbumLastCourse;
import refactor.service.db.dao.FZAlbumLastCourseDao;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZNetManager;
import refactor.service.net.FZRequestApi;
import refactor.service.net.FZResponse;
import refactor.thirdParty.sensors.FZSensorsTrack;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.functions.Func3;

public class FZCourseAlbumPresenter extends FZBasePresenter implements FZCourseAlbumContract.Presenter {
    public static ChangeQuickRedirect changeQuickRedirect;

    private FZCourseAlbumContract.View view;
    private FZMainModel model;
    /**
     * Nothing in the constructor assigns this field directly, but the constructor ends with
     * Router.getInstance().inject(this). addBook and syncAndReload call methods on it, so it must
     * be set before their responses arrive.
     */
    @Autowired(name = "/serviceLearn/learn")
    ModuleLearnService mModuleLearnService;
    private String url;
    /**
     * Album loaded by loadAlbumDetail; it is null until that chain's second step. getAlbumTitle,
     * addToPlan, signAlbum and syncAndReload expect it to be set, while toggleCollect and
     * AlbumListSubscriber.showToast skip their work when it is null.
     */
    private FZCourseAlbum album;
    /**
     * Whole lesson-unit response stored by loadLessonUnits; only getErrorUrl reads it.
     */
    private LessonUnitListEntity lessonUnitList;
    /**
     * Data from the bind-course response in the first step of loadAlbumDetail. When that request
     * fails, an empty FZResponse takes its place, so this then holds whatever data an empty
     * response carries.
     */
    private AlbumBindCourse bindCourse;

    /**
     * Every course shown so far, in list order. Pages are appended, and the list is cleared only
     * when a page for offset 0 arrives. The indexes here are the positions that markLastView and
     * lastViewPosition use.
     */
    protected List<FZICourseVideo> videos = new ArrayList<>();
    /**
     * loadLessonUnits replaces this reference instead of refilling the list, so a list obtained
     * from getLessonUnits before a reload keeps the old units.
     */
    protected List<LessonUnitListEntity.ListEntity> lessonUnits = new ArrayList<>();
    /**
     * Derived from the value passed to setType; both stay false until it is called.
     */
    private boolean isTypeOne, isTypeTwo;
    /**
     * Course list of the latest page response, held so that loadGroupBooking can add it to videos
     * once the group-booking data arrives.
     */
    private List<FZCourse> cachedCourses = new ArrayList<>();
    private String albumId;
    /**
     * pageOffset 0 means the first page. The first page requests pageSize courses and every later
     * page requests 20, so pageSize matters only for the first request and the first loadMore
     * step.
     */
    private int pageOffset;
    private int pageSize;
    /**
     * Book id of the loaded album. It is "" until an album arrives and "0" when the album has no
     * book; lesson units are requested only for other values.
     */
    private String bookId = "";
    /**
     * Set once any non-empty page has been appended and never cleared; refreshSelection passes it
     * to setLoadMoreEnabled.
     */
    private boolean hasLoaded;
    private int type;
    /**
     * Detail from the first request in loadGroupBooking, held until the second request returns so
     * that both can go to view.showGroupBooking together.
     */
    private GroupBookingDetailEntity groupBookingDetail;
    /**
     * Uid of the user logged in at construction, used to look up the saved last position.
     * markLastView reads the uid again when it saves instead of using this value.
     */
    private String userId;
    /**
     * Index in videos of the course last viewed; -1 means none, which isValidPosition rejects.
     */
    private int lastViewPosition = -1;
    /**
     * Repository, disposables and scheduler provider serve only the RxJava 2 path in
     * loadGroupBooking; disposables is disposed in unsubscribe.
     */
    private LightLessonRepository repository;
    private CompositeDisposable disposables;
    private BaseSchedulerProvider schedulerProvider;
    /**
     * Passed unchanged to fetchAlbumShareState and fetchAlbumByShare.
     */
    private boolean extraFlag;
    /**
     * When true, the view gets onSignAlbumChanged after a page is shown for an unbought album
     * without a collage URL, both directly and through loadGroupBooking. The bought-album path
     * never calls it.
     */
    private boolean needsRefreshAfterLoad;

    /**
     * view and model must be non-null. The view is handed this presenter before albumId and the
     * other fields are set. The logged-in user is read at once, so a user object must exist at
     * construction.
     */
    public FZCourseAlbumPresenter(FZCourseAlbumContract.View view, FZMainModel model
            , String albumId, boolean extraFlag, int type, String str1, String str2, boolean needsRefreshAfterLoad) {
        FZUtils.requireNonNull(view);
        this.view = view;
        FZUtils.requireNonNull(model);
        this.model = model;
        this.view.setPresenter(this);
        this.albumId = albumId;
        this.extraFlag = extraFlag;
        userId = FZLoginManager.getInstance().getUser().getStringUid();
        repository = DataInjection.provideRepository();
        disposables = new CompositeDisposable();
        schedulerProvider = DataInjection.provideSchedulerProvider();
        this.needsRefreshAfterLoad = needsRefreshAfterLoad;
        // Runs last, after every other field is set; mModuleLearnService is null until this
        // injection fills it.
        Router.getInstance().inject(this);
    }

    /**
     * URL-encodes with UTF-8 for the album-detail ad request, so "a b&c" becomes "a+b%26c". The
     * catch is there because the exception is checked; it would send the raw text instead.
     */
    private String encodeUrl(String url) {
        // When PatchProxy reports a patch for this method, the patched result is returned and the
        // body is skipped. The same guard opens many methods and callbacks below.
        if (PatchProxy.isSupport(new Object[]{url}, this, changeQuickRedirect, false, 38114, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{url}, this, changeQuickRedirect, false, 38114, new Class[]{String.class}, String.class);
        }

        String tag;
        try {
            tag = URLEncoder.encode(url, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            tag = url;
            e.printStackTrace();
        }
        return tag;
    }

    @Override
    public String getErrorUrl() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 38124, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 38124, new Class[0], String.class);
        }
        // lessonUnitList stays null until a lesson-unit response arrives, so this needs
        // loadLessonUnits to have succeeded first.
        return lessonUnitList.getErrorUrl();
    }


    public void setType(int type) {
        // 1000 and 1001 set isTypeOne and 2000 sets isTypeTwo; any other value clears both.
        // subscribe and AlbumListSubscriber read these flags, so set the type before the first
        // subscribe for it to take effect on the first load.
        this.isTypeOne = (type == 1000) || (type == 1001);
        this.isTypeTwo = type == 2000;
        this.type = type;
    }

    @Override
    public List<LessonUnitListEntity.ListEntity> getLessonUnits() {
        // Returns the live field, not a copy.
        return lessonUnits;
    }

    @Override
    public int getType() {
        return type;
    }

    @Override
    public void addBook() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 38108, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 38108, new Class[0], Void.TYPE);
            return;
        }

        view.showProgress();

        // Sends the album id and extraFlag. On a response the album is posted in FZEventAddBook,
        // the server message is shown, the view is told the book was added and the learn home data
        // is refreshed. The message-only path just hides progress.
        Subscription subscription = FZNetBaseSubscription.subscribe(model.
                fetchAlbumShareState(albumId, extraFlag),
                new FZNetBaseSubscriber<FZResponse>() {
                    @Override
                    public void showMiniToastDialog(FZResponse fzResponse) {
                        if (PatchProxy.isSupport(new Object[]{fzResponse}, this, changeQuickRedirect, false, 38155, new Class[]{FZResponse.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{fzResponse}, this, changeQuickRedirect, false, 38155, new Class[]{FZResponse.class}, Void.TYPE);
                            return;
                        }

                        super.showMiniToastDialog(fzResponse);
                        // Posts whatever album is held at that moment, which is null if the detail
                        // chain has not yet stored one.
                        EventBus.getDefault().post(new FZEventAddBook(album));
                        view.showToast(fzResponse.msg);
                        view.hideProgress();
                        view.onAddTextbookSuccess();
                        mModuleLearnService.refreshLearnHomeData();
                    }

                    @Override
                    public void showToast(String msg) {
                        if (PatchProxy.isSupport(new Object[]{msg}, this, changeQuickRedirect, false, 38156, new Class[]{String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{msg}, this, changeQuickRedirect, false, 38156, new Class[]{String.class}, Void.TYPE);
                            return;
                        }

                        super.showToast(msg);
                        view.hideProgress();
                    }
                });
        subscriptions.add(subscription);
    }

    @Override
    public void syncAndReload() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 38122, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 38122, new Class[0], Void.TYPE);
            return;
        }

        view.showProgress();
        // The related-album result is delayed by 500 ms before it is delivered. On a response, the
        // whole page reloads through subscribe, which resets paging, so the next first page
        // replaces videos.
        Subscription subscription = FZNetBaseSubscription.subscribe(model.fetchAlbumRelated(albumId)
                        .delay(500L, TimeUnit.MILLISECONDS),
                new FZNetBaseSubscriber<FZResponse>() {
                    @Override
                    public void showMiniToastDialog(FZResponse fzResponse) {
                        if (PatchProxy.isSupport(new Object[]{fzResponse}, this, changeQuickRedirect, false, 38145, new Class[]{FZResponse.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{fzResponse}, this, changeQuickRedirect, false, 38145, new Class[]{FZResponse.class}, Void.TYPE);
                            return;
                        }

                        super.showMiniToastDialog(fzResponse);
                        FZCourseAlbumPresenter.this.subscribe();
                        view.onAddTextbookSuccess();
                        view.hideProgress();

                        // The learn home is refreshed only for textbook albums; getAlbum() must
                        // already be non-null here.
                        if (getAlbum().isTextbook()) {
                            mModuleLearnService.refreshLearnHomeData();
                        }
                    }

                    @Override
                    public void showToast(String msg) {
                        if (PatchProxy.isSupport(new Object[]{msg}, this, changeQuickRedirect, false, 38146, new Class[]{String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{msg}, this, changeQuickRedirect, false, 38146, new Class[]{String.class}, Void.TYPE);
                            return;
                        }

                        super.showToast(msg);
                        view.hideProgress();
                    }
                });
        subscriptions.add(subscription);
    }

    @Override
    public void subscribe() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 38100, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 38100, new Class[0], Void.TYPE);
            return;
        }
        super.subscribe();
        // The loading state shows only when nothing is listed yet, so a reload after an action
        // keeps the current list on screen until the new first page replaces it.
        if (com.fz.lib.utils.FZUtils.isEmpty(videos)) {
            view.showLoading();
        }
        //重置pageOffset和pageSize
        pageOffset = 0;
        pageSize = 20;

        //读取用户最后一次学习的位置，首页数量需包含该位置
        FZAlbumLastCourse lastCourse = FZAlbumLastCourseDao.getInstance().findByUidAndAlbum(userId, albumId);
        if (lastCourse != null) {
            lastViewPosition = lastCourse.position;
            // Positions below 20 already fit in the default first page, so pageSize stays at 20.
            if (lastViewPosition >= pageSize) {
                // Both branches give an even size at least four past the position, so the saved
                // course lands in the first page: position 24 gives 28, and position 25 gives 30.
                pageSize = (lastViewPosition % 2 == 0) ? lastViewPosition + 4 : lastViewPosition + 5;
            }
        }
        loadAlbumDetail();
        // These view marks depend only on the type and are set whatever the album load later
        // returns.
        if (isTypeOne) {
            view.markTextbookAdded();
        } else if (isTypeTwo) {
            view.markNextEnabled();
        }

        // loadVipAds sends requests only when one of its cached adverts is missing.
        loadVipAds();
    }

    @Override
    public void useFreeCount() {
        view.showProgress();
        // On a response the page reloads through subscribe, so the album and its courses are
        // fetched again; the message-only path just hides progress.
        subscriptions.add(FZNetBaseSubscription.subscribe(model.useAlbumFreeGive(albumId), new FZNetBaseSubscriber<FZResponse>() {
            @Override
            public void showMiniToastDialog(FZResponse fzResponse) {
                super.showMiniToastDialog(fzResponse);
                view.hideProgress();
                FZCourseAlbumPresenter.this.subscribe();
            }

            @Override
            public void showToast(String msg) {
                super.showToast(msg);
                view.hideProgress();
            }
        }));
    }

    @Override
    public void submitFeedback(String content, int objectType) {
        // The default subscriber handles the result; the view is not told about success or
        // failure.
        subscriptions.add(FZNetBaseSubscription.subscribe(model.submitCourseFeedback(albumId, content, objectType),
                new FZNetBaseSubscriber<FZResponse>()));
    }

    @Override
    public void addToPlan(final String planId) {
        if (PatchProxy.isSupport(new Object[]{planId}, this, changeQuickRedirect, false, 38106, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{planId}, this, changeQuickRedirect, false, 38106, new Class[]{String.class}, Void.TYPE);
            return;
        }
        // 添加进计划只传计划ID
        view.showProgress();
        // On a response a TabPlanFragmentRefreshEvent is posted, and album.is_planed is set to "1"
        // locally before the view is told. album must already be loaded. The message-only path
        // just hides progress.
        FZNetBaseSubscriber<FZResponse> subCall = new FZNetBaseSubscriber<FZResponse>() {
            @Override
            public void showMiniToastDialog(FZResponse fzResponse) {
                if (PatchProxy.isSupport(new Object[]{fzResponse}, this, changeQuickRedirect, false, 38153, new Class[]{FZResponse.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{fzResponse}, this, changeQuickRedirect, false, 38153, new Class[]{FZResponse.class}, Void.TYPE);
                    return;
                }

                super.showMiniToastDialog(fzResponse);
                EventBus.getDefault().post(new TabPlanFragmentRefreshEvent());
                view.hideProgress();
                album.is_planed = "1";
                view.showToast("计划添加成功!");
                view.onSignAlbumChanged();
            }

            @Override
            public void showToast(String msg) {
                if (PatchProxy.isSupport(new Object[]{msg}, this, changeQuickRedirect, false, 38154, new Class[]{String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{msg}, this, changeQuickRedirect, false, 38154, new Class[]{String.class}, Void.TYPE);
                    return;
                }

                super.showToast(msg);
                view.hideProgress();
            }
        };
        // fetchAlbumRecommend carries the add-to-plan request here, with the plan id as its only
        // argument.
        subscriptions.add(FZNetBaseSubscription.subscribe(model.fetchAlbumRecommend(planId), subCall));
    }

    /**
     * Runs four requests in sequence, each step storing its result in a field before starting the
     * next: bind-course info, the album, its collection status, then the first page of courses.
     * The chain emits only the final course page, which goes to a new AlbumListSubscriber.
     */
    private void loadAlbumDetail() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 38116, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 38116, new Class[0], Void.TYPE);
            return;
        }

        Observable<FZResponse<List<FZCourse>>> courseObserver = model.fetchAlbumBindCourse(albumId)
                .onErrorReturn(throwable -> {
                    if (PatchProxy.isSupport(new Object[]{throwable}, null, changeQuickRedirect, true, 38131, new Class[]{Throwable.class}, FZResponse.class)) {
                        return (FZResponse<AlbumBindCourse>) PatchProxy.accessDispatch(new Object[]{throwable}, null, changeQuickRedirect, true, 38131, new Class[]{Throwable.class}, FZResponse.class);
                    }
                    return new FZResponse<AlbumBindCourse>();
                })
                .<FZResponse<FZCourseAlbum>>flatMap(response -> {
                    if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, 38130, new Class[]{FZResponse.class}, Observable.class)) {
                        return (Observable<FZResponse<FZCourseAlbum>>) PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, 38130, new Class[]{FZResponse.class}, Observable.class);
                    }
                    bindCourse = response.data;
                    return model.fetchAlbumByShare(albumId, extraFlag);
                })
                .<FZResponse<FZCourseAlbum.IsCollected>>flatMap(response -> {
                    if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, 38128, new Class[]{FZResponse.class}, Observable.class)) {
                        return (Observable<FZResponse<FZCourseAlbum.IsCollected>>) PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, 38128, new Class[]{FZResponse.class}, Observable.class);
                    }
                    // album and bookId are replaced on every load, before the collection status is
                    // known. A new album object starts with whatever collected flag the server
                    // response carried.
                    album = response.data;
                    bookId = album.book_id;
                    // Lesson units load on their own subscription alongside this chain; a bookId
                    // of "0" means no book.
                    if (!"0".equals(bookId)) {
                        loadLessonUnits(bookId);
                    }

                    // Two analytics events go out for every album load: the short browse event and
                    // the fuller material-selection event below.
                    trackAlbumBrowse(album.id, album.album_title, album.isFree());

                    Map<String, Object> map = new HashMap<>();
                    map.put("material_ID", album.id);
                    map.put("material_name", album.album_title);
                    map.put("material_price", String.valueOf(album.album_price));
                    map.put("material_vip_price", String.valueOf(album.album_vip_price));
                    map.put("is_free", album.isFree());
                    map.put("course_count", String.valueOf(album.course_num));
                    FZSensorsTrack.trackEventMap("dubbing_material_list_page=teaching_material_selection_page", map);

                    // Guests do not query collection status. The substitute emits one null and
                    // completes, so the next step skips setIsCollected. Logged-in users send the
                    // album id as both arguments.
                    return FZLoginManager.getInstance().isGuest() ? Observable.create((Observable.OnSubscribe<FZResponse<FZCourseAlbum.IsCollected>>) subscriber -> {
                        if (PatchProxy.isSupport(new Object[]{subscriber}, null, changeQuickRedirect, true, 38129, new Class[]{Subscriber.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{subscriber}, null, changeQuickRedirect, true, 38129, new Class[]{Subscriber.class}, Void.TYPE);
                            return;
                        }
                        subscriber.onNext(null);
                        subscriber.onCompleted();
                    }) : model.fetchCollectionStatus(albumId, albumId);

                })
                .<FZResponse<List<FZCourse>>>flatMap(response -> {
                    if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, 38127, new Class[]{FZResponse.class}, Observable.class)) {
                        return (Observable<FZResponse<List<FZCourse>>>) PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, 38127, new Class[]{FZResponse.class}, Observable.class);
                    }
                    if (response != null && response.data != null) {
                        album.setIsCollected(response.data.isCollected());
                    }

                    // An album that is not displayable ends the chain with an error carrying an
                    // empty message, so no course page is requested. Otherwise the first page
                    // starts at offset 0 with pageSize items, such as 30 when the saved position
                    // is 25.
                    return album.isDisplay() ? model.fetchAlbumCourses(albumId, 0, pageSize)
                            : Observable.error(new Throwable(""));
                })
                .<FZResponse<List<FZCourse>>>map(response -> {
                    if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, 38126, new Class[]{FZResponse.class}, FZResponse.class)) {
                        return (FZResponse<List<FZCourse>>) PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, 38126, new Class[]{FZResponse.class}, FZResponse.class);
                    }

                    //更改最后一次学习的位置
                    if (isValidPosition(lastViewPosition)) {
                        // Flags the course whose index in this first page equals the saved
                        // position; for example, position 3 flags the fourth course. If the
                        // position lies past this page, no course is flagged. Pages from
                        // loadAlbumCourses do not pass through this step.
                        List<FZCourse> list = response.data;
                        if (FZUtils.isNotEmpty(list)) {
                            for (FZCourse course : list) {
                                course.isLastView = list.indexOf(course) == lastViewPosition;
                            }
                        }
                    }

                    return response;
                });

        // The first page goes to the same kind of handler as later pages; its pageOffset of 0
        // makes the handler clear videos first.
        Subscription subscription = FZNetBaseSubscription.subscribe(courseObserver
                , new AlbumListSubscriber());

        subscriptions.add(subscription);
    }

    @Override
    public void refreshSelection() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 38110, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 38110, new Class[0], Void.TYPE);
            return;
        }

        // Only type-2000 lists can be selected. This re-marks the selection from the global store
        // and enables load more only if some page has loaded before.
        if (isTypeTwo) {
            markSelectableVideos();
            view.setLoadMoreEnabled(hasLoaded);
        }
    }

    public void markSelectableVideos() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 38112, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 38112, new Class[0], Void.TYPE);
            return;
        }

        // Every listed video becomes selectable, and each is selected exactly when
        // FZApplicationGlobalData already holds it, so a selection made elsewhere shows up here.
        for (FZICourseVideo video : videos) {
            video.setIsCanSelect(true);
            video.setIsSelected(FZApplicationGlobalData.getInstance().containsVideo(video));
        }
    }

    @Override
    public void toggleCollect() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 38109, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 38109, new Class[0], Void.TYPE);
            return;
        }

        // Does nothing before the album has loaded.
        if (album != null) {

            // The local flag chooses between removing and adding, and both calls pass the album id
            // twice. The flag flips only after the server responds. On the message-only path the
            // view gets onActionFailed and the flag stays as it was.
            if (album.isCollected()) {
                subscriptions.add(FZNetBaseSubscription.subscribe(model.removeCourseFromAlbum
                        (albumId, albumId), new FZNetBaseSubscriber<FZResponse>() {
                    @Override
                    public void showMiniToastDialog(FZResponse fzResponse) {
                        if (PatchProxy.isSupport(new Object[]{fzResponse}, this, changeQuickRedirect, false, 38157, new Class[]{FZResponse.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{fzResponse}, this, changeQuickRedirect, false, 38157, new Class[]{FZResponse.class}, Void.TYPE);
                            return;
                        }

                        super.showMiniToastDialog(fzResponse);
                        album.setIsCollected(false);
                        view.onUncollected();
                    }

                    @Override
                    public void showToast(String msg) {
                        if (PatchProxy.isSupport(new Object[]{msg}, this, changeQuickRedirect, false, 38158, new Class[]{String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{msg}, this, changeQuickRedirect, false, 38158, new Class[]{String.class}, Void.TYPE);
                            return;
                        }

                        super.showToast(msg);
                        view.onActionFailed();
                    }
                }));
            } else {
                subscriptions.add(FZNetBaseSubscription.subscribe(model.addCourseToAlbum(albumId, albumId),
                        new FZNetBaseSubscriber<FZResponse>() {
                            @Override
                            public void showMiniToastDialog(FZResponse fzResponse) {
                                if (PatchProxy.isSupport(new Object[]{fzResponse}, this, changeQuickRedirect, false, 38159, new Class[]{FZResponse.class}, Void.TYPE)) {
                                    PatchProxy.accessDispatchVoid(new Object[]{fzResponse}, this, changeQuickRedirect, false, 38159, new Class[]{FZResponse.class}, Void.TYPE);
                                    return;
                                }

                                super.showMiniToastDialog(fzResponse);
                                album.setIsCollected(true);
                                view.onCollected();

                                //神策统计
                                Map<String, Object> map = new HashMap<>();
                                // Only collecting is tracked; removal sends no analytics event.
                                map.put("collection_type", "专辑");
                                map.put("collection_id", album.id);
                                FZSensorsTrack.trackEventMap("collection", map);
                            }

                            @Override
                            public void showToast(String msg) {
                                if (PatchProxy.isSupport(new Object[]{msg}, this, changeQuickRedirect, false, 38160, new Class[]{String.class}, Void.TYPE)) {
                                    PatchProxy.accessDispatchVoid(new Object[]{msg}, this, changeQuickRedirect, false, 38160, new Class[]{String.class}, Void.TYPE);
                                    return;
                                }

                                super.showToast(msg);
                                view.onActionFailed();
                            }
                        }));
            }
        }
    }

    @Override
    public void signAlbum(final String albumId) {
        if (PatchProxy.isSupport(new Object[]{albumId}, this, changeQuickRedirect, false, 38105, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{albumId}, this, changeQuickRedirect, false, 38105, new Class[]{String.class}, Void.TYPE);
            return;
        }
        view.showProgress();
        // The albumId parameter shadows the field, so the request and sign_album_id both use the
        // argument rather than this presenter's album id.
        Subscription subscription = FZNetBaseSubscription.subscribe(model.fetchEntryInfo(albumId), new FZNetBaseSubscriber<FZResponse>() {
            @Override
            public void showMiniToastDialog(FZResponse fzResponse) {
                if (PatchProxy.isSupport(new Object[]{fzResponse}, this, changeQuickRedirect, false, 38151, new Class[]{FZResponse.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{fzResponse}, this, changeQuickRedirect, false, 38151, new Class[]{FZResponse.class}, Void.TYPE);
                    return;
                }

                super.showMiniToastDialog(fzResponse);
                // album must already be loaded. The response status then goes both to the view and
                // to an AddSignAlbum event.
                getAlbum().sign_album_id = albumId;
                view.hideProgress();
                view.onSettingResult(fzResponse.status);
                EventBus.getDefault().post(new AddSignAlbum(fzResponse.status));
            }

            @Override
            public void showToast(String msg) {
                if (PatchProxy.isSupport(new Object[]{msg}, this, changeQuickRedirect, false, 38152, new Class[]{String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{msg}, this, changeQuickRedirect, false, 38152, new Class[]{String.class}, Void.TYPE);
                    return;
                }

                super.showToast(msg);
                view.hideProgress();
            }
        });
        subscriptions.add(subscription);
    }

    @Override
    public void loadMore() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 38107, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 38107, new Class[0], Void.TYPE);
            return;
        }

        // The first call jumps to pageSize because the first page may hold more than 20 courses;
        // later calls step by 20. With pageSize 30, the offsets are 30, 50, then 70.
        pageOffset = (pageOffset == 0) ? pageSize : pageOffset + 20;
        loadAlbumCourses();
    }


    @Override
    public void markLastView(int position) {
        if (PatchProxy.isSupport(new Object[]{position}, this, changeQuickRedirect, false, 38111, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{position}, this, changeQuickRedirect, false, 38111, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }

        // Positions outside the current list are ignored, and nothing is saved for them.
        if (position < 0 || position >= getVideos().size()) {
            return;
        }

        // The saved row holds the album, the current uid, the course id and its index; subscribe
        // reads it back to size the next first page.
        FZAlbumLastCourse lastCourse = new FZAlbumLastCourse(albumId,
                FZLoginManager.getInstance().getUser().getStringUid(), getVideos().get(position).getId(), position);
        FZAlbumLastCourseDao.getInstance().saveLastCourse(lastCourse);

        //更新最后一次学习的位置
        if (isValidPosition(lastViewPosition)) {
            // The previous index is range-checked because a position restored from the database
            // may lie past the list's end. The casts hold for every entry this class adds, since
            // all of them come from FZCourse lists.
            if (lastViewPosition >= 0 && lastViewPosition < getVideos().size()) {
                ((FZCourse) getVideos().get(lastViewPosition)).isLastView = false;
            }
        }
        ((FZCourse) getVideos().get(position)).isLastView = true;
        // Later calls clear this flag, so only one course carries isLastView at a time.
        lastViewPosition = position;
    }

    private boolean isValidPosition(int position) {
        // Rejects only negatives, which covers the -1 "none" value; callers check the upper bound
        // themselves where they need it.
        return position >= 0;
    }

    @Override
    public AlbumBindCourse getBindCourse() {
        return bindCourse;
    }

    @Override
    public void refreshLessonUnits() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 38101, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 38101, new Class[0], Void.TYPE);
            return;
        }

        // Skips both "" (no album loaded yet) and "0" (album without a book).
        if (!"0".equals(bookId) && !"".equals(bookId)) {
            loadLessonUnits(bookId);
        }
    }

    @Override
    public void loadAdvertByType(String type, int size) {
        if (PatchProxy.isSupport(new Object[]{type, new Integer(size)}, this, changeQuickRedirect, false, 38102, new Class[]{String.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{type, new Integer(size)}, this, changeQuickRedirect, false, 38102, new Class[]{String.class, Integer.TYPE}, Void.TYPE);
            return;
        }

        Subscription subscription = FZNetBaseSubscription.subscribe(model.fetchAdvertByType(albumId, type, size), new FZNetBaseSubscriber<FZResponse>() {
            @Override
            public void showMiniToastDialog(FZResponse fzResponse) {
                if (PatchProxy.isSupport(new Object[]{fzResponse}, this, changeQuickRedirect, false, 38136, new Class[]{FZResponse.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{fzResponse}, this, changeQuickRedirect, false, 38136, new Class[]{FZResponse.class}, Void.TYPE);
                    return;
                }

                super.showMiniToastDialog(fzResponse);

            }

            @Override
            public void showToast(String msg) {
                if (PatchProxy.isSupport(new Object[]{msg}, this, changeQuickRedirect, false, 38137, new Class[]{String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{msg}, this, changeQuickRedirect, false, 38137, new Class[]{String.class}, Void.TYPE);
                    return;
                }

                super.showToast(msg);
            }
        });

        subscriptions.add(subscription);
    }

    @Override
    public String getUrl() {
        return url;
    }

    public void setUrl(String en_text_book) {
        this.url = en_text_book;
    }

    @Override
    public FZCourseAlbum getAlbum() {
        return album;
    }

    @Override
    public String getAlbumTitle() {
        // Requires album to be loaded.
        return album.album_title;
    }

    private void loadLessonUnits(final String bookId) {
        if (PatchProxy.isSupport(new Object[]{bookId}, this, changeQuickRedirect, false, 38104, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{bookId}, this, changeQuickRedirect, false, 38104, new Class[]{String.class}, Void.TYPE);
            return;
        }

        // Each call sends a new request. A response replaces both lessonUnitList and lessonUnits
        // wholesale, then the view gets onLessonUnitsLoaded; the message-only path leaves the old
        // units in place.
        Subscription subscription = FZNetBaseSubscription.subscribe(model.fetchLessonUnits(bookId), new FZNetBaseSubscriber<FZResponse<LessonUnitListEntity>>() {

            @Override
            public void showMiniToastDialog(FZResponse<LessonUnitListEntity> fzResponse) {
                if (PatchProxy.isSupport(new Object[]{fzResponse}, this, changeQuickRedirect, false, 38149, new Class[]{FZResponse.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{fzResponse}, this, changeQuickRedirect, false, 38149, new Class[]{FZResponse.class}, Void.TYPE);
                    return;
                }

                super.showMiniToastDialog(fzResponse);
                LessonUnitListEntity entity = fzResponse.data;
                lessonUnitList = entity;
                lessonUnits = entity.getList();
                view.onLessonUnitsLoaded();
            }

            @Override
            public void showToast(String msg) {
                if (PatchProxy.isSupport(new Object[]{msg}, this, changeQuickRedirect, false, 38150, new Class[]{String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{msg}, this, changeQuickRedirect, false, 38150, new Class[]{String.class}, Void.TYPE);
                    return;
                }

                super.showToast(msg);
            }
        });

        subscriptions.add(subscription);
    }

    @Override
    public List<FZICourseVideo> getVideos() {
        return videos;
    }

    @Override
    public String getAlbumId() {
        return albumId;
    }

    private void loadCourseRecommend() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 38113, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 38113, new Class[0], Void.TYPE);
            return;
        }

        // Guests never request the banner. The album's tag is URL-encoded and sent, and the banner
        // shows only when the recommendation has a non-empty cover. Pages shown by
        // AlbumListSubscriber and loadGroupBooking call this every time, so each load-more repeats
        // the request.
        if (!FZLoginManager.getInstance().isGuest()) {
            Subscription subscription = FZNetBaseSubscription.subscribe(model.fetchAlbumDetailAd(encodeUrl(album.tag))
                    , new FZNetBaseSubscriber<FZResponse<AlbumDetailAd>>() {
                        @Override
                        public void showMiniToastDialog(FZResponse<AlbumDetailAd> fzResponse) {
                            if (PatchProxy.isSupport(new Object[]{fzResponse}, this, changeQuickRedirect, false, 38161, new Class[]{FZResponse.class}, Void.TYPE)) {
                                PatchProxy.accessDispatchVoid(new Object[]{fzResponse}, this, changeQuickRedirect, false, 38161, new Class[]{FZResponse.class}, Void.TYPE);
                                return;
                            }

                            super.showMiniToastDialog(fzResponse);
                            AlbumDetailAd ad = fzResponse.data;
                            if (ad != null && ad.course_recommend != null && !com.fz.lib.utils.FZUtils.isNullOrEmpty(ad.course_recommend.getCover())) {
                                view.showBanner(ad.course_recommend);
                            }
                        }

                        @Override
                        public void showToast(String msg) {
                            if (PatchProxy.isSupport(new Object[]{msg}, this, changeQuickRedirect, false, 38162, new Class[]{String.class}, Void.TYPE)) {
                                PatchProxy.accessDispatchVoid(new Object[]{msg}, this, changeQuickRedirect, false, 38162, new Class[]{String.class}, Void.TYPE);
                                return;
                            }

                            super.showToast(msg);
                        }
                    });
            subscriptions.add(subscription);
        }
    }

    private void loadVipAds() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 38118, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 38118, new Class[0], Void.TYPE);
            return;
        }

        // Sends requests only when any of the three cached slots is empty, and then fetches all
        // three, refilling slots that were already set.
        if (VipAdHelper.getInstance().getAdvert(7) == null
                || VipAdHelper.getInstance().getAdvert(12) == null
                || VipAdHelper.getInstance().getAdvert(15) == null) {
            FZRequestApi api = FZNetManager.getInstance().getRequestApi();
            // zip combines the three lists only once all of them arrive. If any request fails,
            // handleVipAds does not run, and no slot is filled in this round.
            Observable observable = Observable.zip(api.advertListsFrom("vip_marketing", 7)
                    , api.advertListsFrom("vip_marketing", 12)
                    , api.advertListsFrom("vip_marketing", 15), new Func3() {
                        @Override
                        public Object call(Object o, Object o2, Object o3) {
                            if (PatchProxy.isSupport(new Object[]{o, o2, o3}, this, changeQuickRedirect, false, 38144, new Class[]{Object.class, Object.class, Object.class}, Object.class)) {
                                return PatchProxy.accessDispatch(new Object[]{o, o2, o3}, this, changeQuickRedirect, false, 38144, new Class[]{Object.class, Object.class, Object.class}, Object.class);
                            }
                            return handleVipAds((FZResponse<List<FZAdvertBean>>) o, (FZResponse<List<FZAdvertBean>>) o2, (FZResponse<List<FZAdvertBean>>) o3);
                        }

                        public FZResponse handleVipAds(FZResponse<List<FZAdvertBean>> response1,
                                                FZResponse<List<FZAdvertBean>> response2,
                                                FZResponse<List<FZAdvertBean>> response3) {
                            if (PatchProxy.isSupport(new Object[]{response1, response2, response3}, this, changeQuickRedirect, false, 38143, new Class[]{FZResponse.class, FZResponse.class, FZResponse.class}, FZResponse.class)) {
                                return (FZResponse) PatchProxy.accessDispatch(new Object[]{response1, response2, response3}, this, changeQuickRedirect, false, 38143, new Class[]{FZResponse.class, FZResponse.class, FZResponse.class}, FZResponse.class);
                            }

                            // Only the first advert of each list is kept; an empty list leaves its
                            // slot untouched.
                            if (com.fz.lib.utils.FZUtils.isNotEmpty(response1.data)) {
                                VipAdHelper.getInstance().putAdvert(7, response1.data.get(0));
                            }
                            if (com.fz.lib.utils.FZUtils.isNotEmpty(response2.data)) {
                                VipAdHelper.getInstance().putAdvert(12, response2.data.get(0));
                            }
                            if (com.fz.lib.utils.FZUtils.isNotEmpty(response3.data)) {
                                VipAdHelper.getInstance().putAdvert(15, response3.data.get(0));
                            }
                            FZResponse fzResponse = new FZResponse();
                            fzResponse.status = 1;
                            return fzResponse;
                        }
                    });

            // The message path is overridden to do nothing, so failures show nothing to the user.
            subscriptions.add(FZNetBaseSubscription.subscribe(observable,
                    new FZNetBaseSubscriber<FZResponse>() {
                        @Override
                        public void showToast(String msg) {
                        }
                    }));
        }
    }

    private void loadAlbumCourses() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 38115, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 38115, new Class[0], Void.TYPE);
            return;
        }

        // Always requests 20 courses at pageOffset. The result goes to a new AlbumListSubscriber
        // while pageOffset is non-zero, so courses are appended rather than replacing the list.
        Subscription subscription = FZNetBaseSubscription.subscribe(model.fetchAlbumCourses(albumId, pageOffset, 20), new AlbumListSubscriber());
        subscriptions.add(subscription);
    }

    /**
     * Handles the first page and every load-more page. It reads pageOffset when the page is
     * delivered to tell them apart, and branches on the album's purchase and collage fields. The
     * constructor is private, so only this presenter's code creates it.
     */
    public class AlbumListSubscriber extends FZNetBaseSubscriber<FZResponse<List<FZCourse>>> {

        private AlbumListSubscriber() {
        }

        @Override
        public void showMiniToastDialog(FZResponse<List<FZCourse>> response) {
            if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, 38163, new Class[]{FZResponse.class}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{response}, this, changeQuickRedirect, false, 38163, new Class[]{FZResponse.class}, Void.TYPE);
                return;
            }

            super.showMiniToastDialog(response);
            // album must be set here; loadAlbumDetail stores it before requesting courses. The
            // adapter choice depends on is_jk being "1".
            view.switchAlbumAdapter("1".equals(album.is_jk));

            // Only a first-page delivery clears the list, so a reload replaces it while load-more
            // appends.
            if (pageOffset == 0) {
                videos.clear();
            }

            List<FZCourse> courseList = response.data;
            // There are four cases. Bought albums show the page at once. Collage albums close and
            // open collage_url without listing anything. Albums whose collage_id is not "0" wait
            // for loadGroupBooking. All others show the page like bought ones, plus
            // onSignAlbumChanged when needsRefreshAfterLoad is set.
            if (album.albumIsBuy()) {
                cachedCourses = response.data;
                view.bindAlbum(album, pageOffset);

                // An empty page shows the empty state on a first load, or marks the end of the
                // list when earlier pages exist.
                if (courseList == null || courseList.isEmpty()) {
                    if (videos.isEmpty()) {
                        view.showEmpty();
                    } else {
                        view.setLoadMoreEnabled(false);
                    }
                } else {
                    for (FZBaseCourseVideo videoCache : courseList) {
                        // Each course gets its tag from FZCourseTag, then free courses are
                        // retagged with the page title.
                        FZCourseTag.applyVideoTag(videoCache);
                        if (videoCache.isFree()) {
                            videoCache.setTag(view.getPageTitle());
                        }
                    }

                    // The same course objects go into videos, so later changes to them, such as
                    // the limited-free times set below, show in the list.
                    videos.addAll(courseList);
                    if (isTypeTwo) {
                        markSelectableVideos();
                    }
                    hasLoaded = true;
                    view.setLoadMoreEnabled(true);
                }

                // Scrolls only on the first page and only with a saved position, which subscribe
                // sized the first page to include.
                if (pageOffset == 0 && isValidPosition(lastViewPosition)) {
                    view.scrollToItem(lastViewPosition);
                }
                // Repeated for every page shown through this branch.
                loadCourseRecommend();
            } else if (album.getIsColloage()) {
                // 此处添加跳转拼团详情页面
                view.finishAndOpenUrl(album.collage_url);
            } else if (!"0".equals(album.collage_id)) {
                // The page is held in cachedCourses and listed by loadGroupBooking once
                // group-booking data arrives; nothing is added to videos yet.
                cachedCourses = response.data;
                loadGroupBooking(album.collage_id);

            } else {
                cachedCourses = response.data;
                // Same listing steps as the bought branch; only the onSignAlbumChanged call at the
                // end differs.
                view.bindAlbum(album, pageOffset);

                if (courseList == null || courseList.isEmpty()) {
                    if (videos.isEmpty()) {
                        view.showEmpty();
                    } else {
                        view.setLoadMoreEnabled(false);
                    }
                } else {
                    for (FZBaseCourseVideo videoCache : courseList) {
                        FZCourseTag.applyVideoTag(videoCache);
                        if (videoCache.isFree()) {
                            videoCache.setTag(view.getPageTitle());
                        }
                    }

                    videos.addAll(courseList);
                    if (isTypeTwo) {
                        markSelectableVideos();
                    }
                    hasLoaded = true;
                    view.setLoadMoreEnabled(true);
                }

                if (pageOffset == 0 && isValidPosition(lastViewPosition)) {
                    view.scrollToItem(lastViewPosition);
                }
                loadCourseRecommend();
                if (needsRefreshAfterLoad) {
                    view.onSignAlbumChanged();
                }
            }

            // Copies the album's limited-free window onto every course of this page in all four
            // cases. In the listed cases these are the objects already in videos.
            if (courseList != null) {
                for (FZCourse courseVideo : courseList) {
                    courseVideo.limited_free_start_time = album.limited_free_start_time;
                    courseVideo.limited_free_end_time = album.limited_free_end_time;
                }
            }
        }

        @Override
        public void showToast(String msg) {
            if (PatchProxy.isSupport(new Object[]{msg}, this, changeQuickRedirect, false, 38164, new Class[]{String.class}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{msg}, this, changeQuickRedirect, false, 38164, new Class[]{String.class}, Void.TYPE);
                return;
            }

            // On the message path the error is shown, and any loaded album is rebound, so its
            // details stay on screen even though no course page was listed.
            view.showLoadError(msg);
            if (album != null) {
                view.bindAlbum(album, pageOffset);
            }
        }
    }

    private void loadGroupBooking(String id) {
        if (PatchProxy.isSupport(new Object[]{id}, this, changeQuickRedirect, false, 38117, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{id}, this, changeQuickRedirect, false, 38117, new Class[]{String.class}, Void.TYPE);
            return;
        }

        // Two RxJava 2 requests run in sequence: the detail is stored in groupBookingDetail, then
        // the list is requested for the same id with "10" as its second argument. The work runs on
        // the IO scheduler, and results arrive on the main scheduler.
        repository.getGroupBookingDetail(id)
                .flatMap(new Function<Response<GroupBookingDetailEntity>, SingleSource<Response<List<GroupBookingEntity>>>>() {
                    @Override
                    public SingleSource<Response<List<GroupBookingEntity>>> apply(Response<GroupBookingDetailEntity> response) throws Exception {
                        if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, 38141, new Class[]{Response.class}, SingleSource.class)) {
                            return (SingleSource<Response<List<GroupBookingEntity>>>) PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, 38141, new Class[]{Response.class}, SingleSource.class);
                        }

                        groupBookingDetail = response.data;
                        return repository.getGroupBookingList(id, "10");
                    }
                })
                .subscribeOn(schedulerProvider.getIoScheduler())
                .observeOn(schedulerProvider.getMainScheduler())
                .subscribe(new ResponseObserver<Response<List<GroupBookingEntity>>>() {
                    @Override
                    public void onDataReceived(Response<List<GroupBookingEntity>> response) {
                        if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, 38139, new Class[]{Response.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{response}, this, changeQuickRedirect, false, 38139, new Class[]{Response.class}, Void.TYPE);
                            return;
                        }

                        // After the group-booking block is shown, the cached page is listed
                        // exactly as AlbumListSubscriber lists a page for an unbought album,
                        // including the onSignAlbumChanged call.
                        view.showGroupBooking(response.data, groupBookingDetail, id);
                        // cachedCourses is read only now, so it holds whichever page response most
                        // recently set it.
                        List<FZCourse> courseList = cachedCourses;
                        view.bindAlbum(album, pageOffset);

                        if (courseList == null || courseList.isEmpty()) {
                            if (videos.isEmpty()) {
                                view.showEmpty();
                            } else {
                                view.setLoadMoreEnabled(false);
                            }
                        } else {
                            for (FZBaseCourseVideo videoCache : courseList) {
                                FZCourseTag.applyVideoTag(videoCache);
                                if (videoCache.isFree()) {
                                    videoCache.setTag(view.getPageTitle());
                                }
                            }

                            videos.addAll(courseList);
                            if (isTypeTwo) {
                                markSelectableVideos();
                            }
                            hasLoaded = true;
                            view.setLoadMoreEnabled(true);
                        }

                        if (pageOffset == 0 && isValidPosition(lastViewPosition)) {
                            view.scrollToItem(lastViewPosition);
                        }
                        loadCourseRecommend();
                        if (needsRefreshAfterLoad) {
                            view.onSignAlbumChanged();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (PatchProxy.isSupport(new Object[]{e}, this, changeQuickRedirect, false, 38140, new Class[]{Throwable.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{e}, this, changeQuickRedirect, false, 38140, new Class[]{Throwable.class}, Void.TYPE);
                            return;
                        }

                        super.onError(e);
                        // Only the error message is shown; the cached page is not listed.
                        view.showLoadError(e.getMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        if (PatchProxy.isSupport(new Object[]{d}, this, changeQuickRedirect, false, 38138, new Class[]{Disposable.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{d}, this, changeQuickRedirect, false, 38138, new Class[]{Disposable.class}, Void.TYPE);
                            return;
                        }

                        // Registering the disposable lets unsubscribe cancel this request.
                        disposables.add(d);
                    }
                });
    }

    @Override
    public void unsubscribe() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 38123, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 38123, new Class[0], Void.TYPE);
            return;
        }

        // super.unsubscribe handles the base class's state. disposables covers the RxJava 2
        // request, which the subscriptions set does not hold.
        super.unsubscribe();
        disposables.dispose();
    }

    private void trackAlbumBrowse(String albumId, String albumName, boolean isFree) {
        if (PatchProxy.isSupport(new Object[]{albumId, albumName, new Byte(isFree ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 38125, new Class[]{String.class, String.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{albumId, albumName, new Byte(isFree ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 38125, new Class[]{String.class, String.class, Boolean.TYPE}, Void.TYPE);
            return;
        }

        // Sends the textbook_album_browse event with the album id, title and free flag;
        // loadAlbumDetail calls it once per album load.
        Map<String, Object> map = new HashMap<>();
        map.put("album_id", albumId);
        map.put("album_title", albumName);
        map.put("album_is_free", isFree);
        FZSensorsTrack.trackEventMap("textbook_album_browse", map);
    }
}
