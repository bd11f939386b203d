/*
 * Drives the original-video detail screen. loadCourseDetail first makes sure an open-VIP ad is
 * cached in the repository, then fetches the course detail and, for album courses, the album
 * binding, all off the main thread. On the main thread it builds the video info and the ordered
 * row models that the view renders. loadExtras then starts separate requests that fill those row
 * objects in place, or remove a row when its data comes back empty. Built results are cached per
 * course id so switchCourse can redisplay a visited course, and most subscriptions join one shared
 * CompositeDisposable.
 */
package com.fz.module.dub.originalVideo.base;

import android.text.TextUtils;

import com.fz.lib.logger.FZLogger;
import com.fz.lib.media.video.FZVideoData;
import com.fz.lib.media.video.FZVideoDefinition;
import com.fz.lib.utils.FZUtils;
import com.fz.module.dub.DubConfig;
import com.fz.module.dub.DubDependence;
import com.fz.module.dub.DubGlobalData;
import com.fz.module.dub.common.schedulers.BaseSchedulerProvider;
import com.fz.module.dub.data.Response;
import com.fz.module.dub.data.ResponseObserver;
import com.fz.module.dub.data.entity.AlbumBindCourseEntity;
import com.fz.module.dub.data.entity.CourseDetailAdEntity;
import com.fz.module.dub.data.entity.CourseDetailEntity;
import com.fz.module.dub.data.entity.CourseEntity;
import com.fz.module.dub.data.entity.CourseRankEntity;
import com.fz.module.dub.data.entity.CourseRecommendEntity;
import com.fz.module.dub.data.entity.OpenVipAdEntity;
import com.fz.module.dub.data.source.DubRepository;
import com.fz.module.dub.data.source.local.DubSp;
import com.fz.module.dub.notify.NotifyMessageBean;
import com.fz.module.dub.originalVideo.bean.CateAddBean;
import com.fz.module.dub.originalVideo.bean.CateBean;
import com.fz.module.dub.originalVideo.bean.CheckCollectBean;
import com.fz.module.dub.originalVideo.bean.JKKnowledgePoint;
import com.fz.module.dub.originalVideo.bean.SelectCollectBean;
import com.fz.module.dub.originalVideo.vh.AdVH;
import com.fz.module.dub.originalVideo.vh.AlbumListVH;
import com.fz.module.dub.originalVideo.vh.AvatarRankVH;
import com.fz.module.dub.originalVideo.vh.CooperationRankItemVH;
import com.fz.module.dub.originalVideo.vh.CourseInfoVH;
import com.fz.module.dub.originalVideo.vh.DubExplainVH;
import com.fz.module.dub.originalVideo.vh.GuessYouLikeVH;
import com.fz.module.dub.originalVideo.vh.NormalRankItemVH;
import com.fz.module.dub.originalVideo.vh.VideoVH;
import com.fz.module.dub.service.OriginalVideoData;
import com.fz.module.dub.utils.DubUtils;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.TrackService;
import com.fz.module.service.service.UserService;
import com.hjq.toast.ToastUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Fields are written both inside loadCourseDetail's flatMap chain on the io scheduler
 * (courseDetail, courseCache, albumId, albumBindCourse, jkDelegate) and in observers on the main
 * scheduler. Nearly every tracking method and getter dereferences courseDetail or videoDetail, so
 * they need a finished detail load.
 */
public class BaseOriginalVideoPresenter implements BaseOriginalVideoContract.Presenter {

    /**
     * Each PatchProxy.proxy call passes this field along with the method's arguments and their
     * types. When the returned result reports isSupported, the method returns at once, with the
     * result's value for non-void methods, and its own body does not run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    protected BaseOriginalVideoContract.View view;
    protected DubRepository repository;
    protected BaseSchedulerProvider schedulerProvider;
    /**
     * Collects the subscriptions started by the loaders. switchCourse disposes it and installs a
     * new one, so responses for the previous course are dropped. unsubscribe disposes it without
     * replacing it, and RxJava then disposes any later add at once, which cancels new requests
     * immediately.
     */
    protected CompositeDisposable disposables;
    protected UserService userService;
    /**
     * Key for every request and for both caches. switchCourse overwrites it before anything is
     * loaded.
     */
    protected String courseId;
    /**
     * Can arrive null, empty or "0". loadCourseDetail replaces those values with the course's
     * album_id for album courses, and sets "" for non-album courses.
     */
    protected String albumId;
    protected final DubDependence dubDependence;
    private final TrackService trackService;
    /**
     * Row models the view renders, in display order. getItems hands out this same instance, so it
     * is cleared and refilled in place and never replaced.
     */
    private final List<Object> items = new ArrayList<>();
    /**
     * After setVideoInfo it holds exactly one entry, the current video, at index 0.
     */
    protected List<VideoVH.VideoInfo> videoInfos = new ArrayList<>();
    /**
     * Built detail per course id. It is filled on each successful network load and read by
     * switchCourse; entries are only ever added in this class.
     */
    protected final Map<String, OriginalVideoDetail> detailCache = new HashMap<>();
    /**
     * Written on the io scheduler inside loadCourseDetail, before the detail is built.
     * switchCourse uses the cache only when both caches hold the id.
     */
    protected final Map<String, CourseDetailEntity> courseCache = new HashMap<>();
    protected VideoVH.VideoInfo videoInfo;
    protected CourseDetailEntity courseDetail;
    /**
     * Row objects are kept as fields so that later responses can change the exact instance already
     * in items. They are also removed by identity when their request returns nothing.
     */
    private CourseInfoVH.CourseInfo courseInfo;
    protected List<CourseEntity> courseList;
    private AlbumListVH.AlbumList albumList;
    private GuessYouLikeVH.GuessYouLike guessYouLike;
    private AvatarRankVH.AvatarRank avatarRank;
    protected AlbumBindCourseEntity albumBindCourse;
    /**
     * Assigned only when the loaded course's is_jk is "1". Nothing in this class sets it back to
     * null.
     */
    protected BaseOriginalVideoContract.JKDelegate jkDelegate;
    /**
     * Detail of the current course, shared with detailCache. getCourseTitle, getAlbumName,
     * getAlbumId and isFavorited dereference it without a null check.
     */
    protected OriginalVideoDetail videoDetail;
    /**
     * Accumulates category pages. A response handled while page is 0 clears it first.
     */
    private final List<CateBean> cateList = new ArrayList<>();
    /**
     * Item offset for the next category request. It advances by the number of categories received,
     * not by one, and resetPage puts it back to 0.
     */
    private int page;

    /**
     * Calls view.setPresenter before trackService and dubDependence are assigned, so any callback
     * from setPresenter into tracking would see them null. albumId stays null; loadCourseDetail
     * checks it with isNullOrEmpty before replacing it from the course.
     */
    public BaseOriginalVideoPresenter(BaseOriginalVideoContract.View view,
                                      DubRepository repository,
                                      BaseSchedulerProvider schedulerProvider,
                                      UserService userService,
                                      TrackService trackService,
                                      String paramCourseId) {
        this.view = view;
        this.repository = repository;
        this.schedulerProvider = schedulerProvider;
        this.disposables = new CompositeDisposable();
        this.userService = userService;
        this.courseId = paramCourseId;
        this.view.setPresenter(this);
        this.trackService = trackService;
        // Looked up from the router by path. The cast requires the service registered there to
        // implement DubDependence.
        this.dubDependence = (DubDependence) Router.getInstance().getService("/dependenceDub/Dub");
    }

    /**
     * Same setup as the first constructor, plus a starting albumId that is passed to
     * getCourseDetail.
     */
    public BaseOriginalVideoPresenter(BaseOriginalVideoContract.View view,
                                      DubRepository repository,
                                      BaseSchedulerProvider schedulerProvider,
                                      UserService userService,
                                      TrackService trackService,
                                      String paramCourseId, String albumId) {
        this.view = view;
        this.repository = repository;
        this.schedulerProvider = schedulerProvider;
        this.disposables = new CompositeDisposable();
        this.userService = userService;
        this.courseId = paramCourseId;
        this.view.setPresenter(this);
        this.trackService = trackService;
        this.albumId = albumId;
        this.dubDependence = (DubDependence) Router.getInstance().getService("/dependenceDub/Dub");
    }

    @Override
    public void onStart() {}

    /**
     * Sends the quit-playback event only after a course has loaded; before that the call does
     * nothing. It builds its own map and does not use buildCommonParams.
     */
    @Override
    public void reportPlayProgressRate(float rate, int duration) {
        if (PatchProxy.proxy(new Object[]{rate, duration}, this, changeQuickRedirect, false, 5143, new Class[]{Float.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (this.courseDetail != null) {
            // Source and experiment fields come from the process-wide DubGlobalData singleton, not
            // from the course.
            OriginalVideoData data = DubGlobalData.getInstance().getOriginalVideoData();
            Map<String, Object> map = new HashMap<>();
            map.put("video_id", this.courseDetail.id);
            // Difficulty is floored to an int, for example dif_level 2.7 is sent as 2.
            map.put("video_difficulty", (int) Math.floor(this.courseDetail.dif_level));
            map.put("video_classify", this.courseDetail.category);
            map.put("event_attribute", this.courseDetail.nature);
            map.put("exp_id", data.getExpId());
            map.put("browse_time", duration);
            map.put("video_play_rate", rate);
            map.put("from", data.getFrom());
            map.put("home_page_source", data.getHomePageSource());
            this.trackService.track("browse_video_quit", map);
        }
    }

    /**
     * Returns the detail's extra text. loadCourseStatus sets that text to null on success or to
     * the error message on failure. Throws NullPointerException before the first detail is built.
     */
    @Override
    public String getCourseTitle() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5119, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return this.videoDetail.getExtraText();
    }

    /**
     * The subscription is never added to disposables, so switchCourse and unsubscribe do not
     * cancel it. Success only logs the ad id, and errors fall to ResponseObserver's default
     * handling.
     */
    @Override
    public void reportAd(String reportType, String adId) {
        if (PatchProxy.proxy(new Object[]{reportType, adId}, this, changeQuickRedirect, false, 5120, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        this.repository.reportAd(reportType, adId).subscribeOn(this.schedulerProvider.ioScheduler()).observeOn(this.schedulerProvider.mainScheduler()).subscribe(new ResponseObserver<Response>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void handleResponse(Response response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 5207, new Class[]{Response.class}, Void.TYPE).isSupported) {
                    return;
                }
                FZLogger.d("广告上报成功 " + adId);
            }

            @Override
            public void onSubscribe(Disposable disposable) {
            }
        });
    }

    /**
     * Sends albumId to queryResult and reports success to the view; progress is hidden on both
     * paths. albumId is "" here for a non-album course once a detail has loaded.
     */
    @Override
    public void deleteAlbum() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5121, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.view.showProgress();
        this.repository.queryResult(this.albumId).subscribeOn(this.schedulerProvider.ioScheduler()).observeOn(this.schedulerProvider.mainScheduler()).subscribe(new ResponseObserver<Response>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSubscribe(Disposable disposable) {
                if (PatchProxy.proxy(new Object[]{disposable}, this, changeQuickRedirect, false, 5208, new Class[]{Disposable.class}, Void.TYPE).isSupported) {
                    return;
                }
                BaseOriginalVideoPresenter.this.disposables.add(disposable);
            }

            @Override
            public void handleResponse(Response response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 5209, new Class[]{Response.class}, Void.TYPE).isSupported) {
                    return;
                }
                BaseOriginalVideoPresenter.this.view.hideProgress();
                BaseOriginalVideoPresenter.this.view.onReceiveSuccess();
            }

            @Override
            public void onError(Throwable e) {
                if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 5210, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.onError(e);
                BaseOriginalVideoPresenter.this.view.hideProgress();
            }
        });
    }

    /**
     * An album purchase unlocks everything. Otherwise the course is locked when it is JK and the
     * user is not SVIP, or VIP-only and the user is not VIP, unless it is free-listen. Example:
     * is_jk "1", user is VIP but not SVIP, not free-listen gives true.
     */
    @Override
    public boolean isVipPaywalled() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5123, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        } else if (this.courseDetail.isAlbumBought()) {
            return false;
        } else {
            if (("1".equals(this.courseDetail.is_jk) && !this.userService.isSVip() && (!this.courseDetail.isFreeListen())) || (this.courseDetail.isVipCourse() && !this.userService.isVip() && (!this.courseDetail.isFreeListen()))) {
                return true;
            }
            return false;
        }
    }

    /**
     * Shares the album and JK checks with isVipPaywalled, but the second rule is the SVIP course.
     * Example: isSvipCourse true, user VIP only, not free-listen, passes both ifs and returns
     * true.
     */
    @Override
    public boolean isSvipPaywalled() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5124, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        } else if (this.courseDetail.isAlbumBought()) {
            return false;
        } else {
            if ("1".equals(this.courseDetail.is_jk) && !this.userService.isSVip() && (!this.courseDetail.isFreeListen())) {
                return true;
            }
            if (!this.courseDetail.isSvipCourse() || this.userService.isSVip() || (this.courseDetail.isFreeListen())) {
                return false;
            }
            return true;
        }
    }

    /**
     * Returns the live list that handleCategories fills, not a copy.
     */
    @Override
    public List<CateBean> getCateList() {
        return this.cateList;
    }

    /**
     * Requests one page of 100 categories from the current start offset. handleCategories uses
     * the same 100 to decide whether more pages exist.
     */
    @Override
    public void loadCategories() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5127, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.view.showProgress();
        // page is an item offset, not a page number; see handleCategories for how it advances.
        this.repository.getCateList("1", this.courseId, this.page, 100).subscribeOn(this.schedulerProvider.ioScheduler()).observeOn(this.schedulerProvider.mainScheduler()).subscribe(new ResponseObserver<Response<List<CateBean>>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSubscribe(Disposable disposable) {
                if (PatchProxy.proxy(new Object[]{disposable}, this, changeQuickRedirect, false, 5213, new Class[]{Disposable.class}, Void.TYPE).isSupported) {
                    return;
                }
                BaseOriginalVideoPresenter.this.disposables.add(disposable);
            }

            @Override
            public void handleResponse(Response<List<CateBean>> response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 5214, new Class[]{Response.class}, Void.TYPE).isSupported) {
                    return;
                }
                BaseOriginalVideoPresenter.this.handleCategories(response);
            }

            @Override
            public void onError(Throwable e) {
                if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 5215, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                    return;
                }
                // On error, cateList and page stay unchanged. The exception message is shown as a
                // toast.
                BaseOriginalVideoPresenter.this.view.hideProgress();
                ToastUtils.show(e.getMessage());
                super.onError(e);
            }
        });
    }

    /**
     * Creates a folder. When the server returns status 1, collectVideo files the current course
     * into it using the new folder id. handleCategoryUpdate runs right after collectVideo is
     * started, so the categories reload twice: once here, and again when the collect response
     * arrives.
     */
    @Override
    public void addCategory(String name, int openLimit) {
        if (PatchProxy.proxy(new Object[]{name, new Integer(openLimit)}, this, changeQuickRedirect, false, 5132, new Class[]{String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.view.showProgress();
        this.repository.addCate("1", name, openLimit, "", "", "").subscribeOn(this.schedulerProvider.ioScheduler()).observeOn(this.schedulerProvider.mainScheduler()).subscribe(new ResponseObserver<Response<CateAddBean>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSubscribe(Disposable disposable) {
                if (PatchProxy.proxy(new Object[]{disposable}, this, changeQuickRedirect, false, 5181, new Class[]{Disposable.class}, Void.TYPE).isSupported) {
                    return;
                }
                BaseOriginalVideoPresenter.this.disposables.add(disposable);
            }

            @Override
            public void handleResponse(Response<CateAddBean> response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 5182, new Class[]{Response.class}, Void.TYPE).isSupported) {
                    return;
                }
                // The popup is dismissed whatever the status; a failure message comes from
                // handleCategoryUpdate's toast.
                BaseOriginalVideoPresenter.this.view.dismissCollectPopup();
                if (response.status == 1) {
                    BaseOriginalVideoPresenter.this.collectVideo(response.data.id);
                }
                BaseOriginalVideoPresenter.this.handleCategoryUpdate(response);
            }

            @Override
            public void onError(Throwable e) {
                if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 5183, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                    return;
                }
                BaseOriginalVideoPresenter.this.view.hideProgress();
                ToastUtils.show(e.getMessage());
                super.onError(e);
            }
        });
    }

    /**
     * Must be called before loadCategories when the list should start over; otherwise the next
     * load appends.
     */
    @Override
    public void resetPage() {
        this.page = 0;
    }

    /**
     * Appends one page and advances page by its size. Example: a first response of 100 gives page
     * 100 and hasMore true; a next page of 40 gives page 140 and hasMore false. A status other
     * than 1 shows msg and leaves the list alone. Progress is hidden on both paths.
     */
    private void handleCategories(Response<List<CateBean>> response) {
        boolean hasMore = false;
        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 5128, new Class[]{Response.class}, Void.TYPE).isSupported) {
            return;
        }
        if (response.status == 1) {
            // page 0 means a fresh load, so old categories are dropped before the new ones are
            // added.
            if (this.page == 0) {
                this.cateList.clear();
            }
            this.cateList.addAll(response.data);
            this.page += response.data.size();
            BaseOriginalVideoContract.View view = this.view;
            if (response.data.size() >= 100) {
                hasMore = true;
            }
            view.updateCollectFolder(hasMore);
        } else {
            ToastUtils.show(response.msg);
        }
        this.view.hideProgress();
    }

    /**
     * Common success path for addCategory, collectVideo and cancelCollection. It restarts category
     * paging from 0 and refreshes the collect state. Because it calls the view, it must run on the
     * main thread.
     */
    private void handleCategoryUpdate(Response response) {
        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 5129, new Class[]{Response.class}, Void.TYPE).isSupported) {
            return;
        }
        if (response.status == 1) {
            resetPage();
            loadCategories();
            loadCollectStatus();
        } else {
            ToastUtils.show(response.msg);
        }
        this.view.hideProgress();
    }

    /**
     * Only classic courses send this event. The method dereferences courseDetail, so it needs a
     * loaded course.
     */
    @Override
    public void trackMaterialDubbing() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5140, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (this.courseDetail.isClassic()) {
            Map<String, Object> map = new HashMap<>();
            map.put("material_ID", this.courseDetail.album_id);
            map.put("material_name", this.courseDetail.album_title);
            map.put("video_name", this.courseDetail.title);
            this.trackService.track("material_dubbing", map);
        }
    }

    /**
     * Files the current course, as type "0", into the given folder. Any status goes through
     * handleCategoryUpdate. Only status 1 tracks, using the collect_id returned by the server.
     */
    @Override
    public void collectVideo(String collectionAlbum) {
        if (PatchProxy.proxy(new Object[]{collectionAlbum}, this, changeQuickRedirect, false, 5130, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        this.view.showProgress();
        this.repository.selectCollect(this.courseId, "0", collectionAlbum).subscribeOn(this.schedulerProvider.ioScheduler()).observeOn(this.schedulerProvider.mainScheduler()).subscribe(new ResponseObserver<Response<SelectCollectBean>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSubscribe(Disposable disposable) {
                if (PatchProxy.proxy(new Object[]{disposable}, this, changeQuickRedirect, false, 5216, new Class[]{Disposable.class}, Void.TYPE).isSupported) {
                    return;
                }
                BaseOriginalVideoPresenter.this.disposables.add(disposable);
            }

            @Override
            public void handleResponse(Response<SelectCollectBean> response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 5217, new Class[]{Response.class}, Void.TYPE).isSupported) {
                    return;
                }
                BaseOriginalVideoPresenter.this.handleCategoryUpdate(response);
                if (response.status == 1) {
                    BaseOriginalVideoPresenter.this.trackCollectionAction(collectionAlbum, response.data.collect_id, "收藏");
                }
            }

            @Override
            public void onError(Throwable e) {
                if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 5218, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                    return;
                }
                BaseOriginalVideoPresenter.this.view.hideProgress();
                ToastUtils.show(e.getMessage());
                super.onError(e);
            }
        });
    }

    /**
     * Uses buildCommonParams, so it needs courseDetail. The caller's location label tells
     * collecting and uncollecting apart in one event.
     */
    public void trackCollectionAction(String param_collect_album, String id, String location) {
        if (PatchProxy.proxy(new Object[]{param_collect_album, id, location}, this, changeQuickRedirect, false, 5138, new Class[]{String.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        Map<String, Object> map = buildCommonParams();
        map.put("collection_type", "视频");
        map.put("collection_id", id);
        map.put("collection_album", param_collect_album);
        map.put("click_location", location);
        this.trackService.track("collection", map);
    }

    /**
     * Removes the collection entry by collectionId through repository.deleteComment. On status 1
     * it tracks with the caller's own ids, because this response carries no data that is read.
     */
    @Override
    public void cancelCollection(String collectionAlbum, String collectionId) {
        if (PatchProxy.proxy(new Object[]{collectionAlbum, collectionId}, this, changeQuickRedirect, false, 5131, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        this.view.showProgress();
        this.repository.deleteComment(collectionId).subscribeOn(this.schedulerProvider.ioScheduler()).observeOn(this.schedulerProvider.mainScheduler()).subscribe(new ResponseObserver<Response>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSubscribe(Disposable disposable) {
                if (PatchProxy.proxy(new Object[]{disposable}, this, changeQuickRedirect, false, 5178, new Class[]{Disposable.class}, Void.TYPE).isSupported) {
                    return;
                }
                BaseOriginalVideoPresenter.this.disposables.add(disposable);
            }

            @Override
            public void handleResponse(Response response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 5179, new Class[]{Response.class}, Void.TYPE).isSupported) {
                    return;
                }
                BaseOriginalVideoPresenter.this.handleCategoryUpdate(response);
                if (response.status == 1) {
                    BaseOriginalVideoPresenter.this.trackCollectionAction(collectionAlbum, collectionId, "取消收藏");
                }
            }

            @Override
            public void onError(Throwable e) {
                if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 5180, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                    return;
                }
                BaseOriginalVideoPresenter.this.view.hideProgress();
                ToastUtils.show(e.getMessage());
                super.onError(e);
            }
        });
    }

    /**
     * SVIP is checked first, so a user who is both SVIP and VIP is reported as SVIP. Logged-out
     * users, and logged-in users who are neither, get the non-member label.
     */
    @Override
    public void trackDefinitionClick(String definition_name) {
        String params_user_status;
        if (PatchProxy.proxy(new Object[]{definition_name}, this, changeQuickRedirect, false, 5141, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (this.userService.isLogin()) {
            if (this.userService.isSVip()) {
                params_user_status = "SVIP会员";
            } else if (this.userService.isGeneralVip()) {
                params_user_status = "VIP会员";
            } else {
                params_user_status = "非会员";
            }
        } else {
            params_user_status = "非会员";
        }
        Map<String, Object> map = buildCommonParams();
        map.put("definition_set_source", "视频页");
        map.put("user_status", params_user_status);
        map.put("is_super_definition", true);
        this.trackService.track("definition_set_click", map);
    }

    /**
     * trackDubAvatarClick, trackRankAvatarClick, trackGuessLikeClick and trackBottomClick all send
     * video_click with the common params. They differ only in click_position.
     */
    @Override
    public void trackDubAvatarClick() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5135, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Map<String, Object> map = buildCommonParams();
        map.put("click_position", "完成配音部分头像");
        this.trackService.track("video_click", map);
    }

    @Override
    public void trackRankAvatarClick() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5136, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Map<String, Object> map = buildCommonParams();
        map.put("click_position", "排行榜头像");
        this.trackService.track("video_click", map);
    }

    @Override
    public void trackShare(String shareManner) {
        if (PatchProxy.proxy(new Object[]{shareManner}, this, changeQuickRedirect, false, 5139, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        Map<String, Object> map = buildCommonParams();
        map.put("share_manner", shareManner);
        map.put("share_classify", "原视频");
        // Needs courseDetail, which exists only after a detail load has completed on the main
        // thread.
        map.put("video_language", this.courseDetail.getLanguage());
        this.trackService.track("share", map);
    }

    /**
     * Sends the user's feedback on the current course; on success it only logs.
     */
    @Override
    public void handleCourseAction(String content, int objectType) {
        // Reuses updateStatus with content and objectType, the same call trackPlayProgress makes
        // with a progress value. Errors go to ResponseObserver's default onError, and the
        // subscription is added to disposables, so switchCourse cancels a pending report.
        this.repository.updateStatus(this.courseId, content, objectType).subscribeOn(this.schedulerProvider.ioScheduler()).observeOn(this.schedulerProvider.mainScheduler()).subscribe(new ResponseObserver<Response>() {
            @Override
            public void handleResponse(Response response) {
                FZLogger.d("课程反馈成功 " + content);
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                BaseOriginalVideoPresenter.this.disposables.add(disposable);
            }
        });
    }

    @Override
    public void trackBottomClick(String clickPosition) {
        Map<String, Object> map = buildCommonParams();
        map.put("click_position", clickPosition);
        this.trackService.track("video_click", map);
    }

    /**
     * Sends the current course id as collection_id, unlike trackCollectionAction, which receives
     * ids from the server or the caller.
     */
    @Override
    public void trackCollection() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5137, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Map<String, Object> map = buildCommonParams();
        map.put("collection_type", "视频");
        map.put("collection_id", this.courseDetail.id);
        this.trackService.track("collection", map);
    }

    /**
     * Returns a fresh map on every call, so callers can add event-specific keys. It dereferences
     * courseDetail. is_album is sent as the string form of isalbum because of the concatenation.
     */
    private Map<String, Object> buildCommonParams() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5147, new Class[0], Map.class);
        if (result.isSupported) {
            return (Map) result.result;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("is_album", this.courseDetail.isalbum + "");
        map.put("is_cooperate", this.courseDetail.isCooperation());
        map.put("album_title", this.courseDetail.album_title);
        map.put("video_title", this.courseDetail.title);
        map.put("video_id", this.courseDetail.id);
        map.put("video_difficulty", (int) Math.floor(this.courseDetail.dif_level));
        map.put("video_classify", this.courseDetail.category);
        map.put("event_attribute", this.courseDetail.nature);
        return map;
    }

    /**
     * Exposure event for one in-app message. loadNotifications calls it once per message and does
     * not use the common params.
     */
    private void trackPush(String pushId, String pushName) {
        if (PatchProxy.proxy(new Object[]{pushId, pushName}, this, changeQuickRedirect, false, 5161, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("interbehavior", "曝光");
        map.put("page", "视频详情页");
        map.put("push_id", pushId);
        map.put("name", pushName);
        this.trackService.track("in_app_push", map);
    }

    /**
     * Sends progress through updateStatus. Success and error are both ignored, so a failed report
     * leaves no trace.
     */
    @Override
    public void trackPlayProgress(String id, int playProgress) {
        if (PatchProxy.proxy(new Object[]{id, new Integer(playProgress)}, this, changeQuickRedirect, false, 5126, new Class[]{String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.repository.updateStatus(this.courseId, id, playProgress).subscribeOn(this.schedulerProvider.ioScheduler()).observeOn(this.schedulerProvider.mainScheduler()).subscribe(new ResponseObserver<Response>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSubscribe(Disposable disposable) {
                if (PatchProxy.proxy(new Object[]{disposable}, this, changeQuickRedirect, false, 5212, new Class[]{Disposable.class}, Void.TYPE).isSupported) {
                    return;
                }
                BaseOriginalVideoPresenter.this.disposables.add(disposable);
            }

            @Override
            public void handleResponse(Response response) {
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }

    /**
     * Disposes pending requests first, so late responses for the previous course cannot overwrite
     * the new state. The cache is used only when both caches hold the id. Otherwise it loads from
     * the network without showPlaceHolderLoading, which reloadDetail would show.
     */
    @Override
    public void switchCourse(String id) {
        if (PatchProxy.proxy(new Object[]{id}, this, changeQuickRedirect, false, 5112, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        this.disposables.dispose();
        this.disposables = new CompositeDisposable();
        this.courseId = id;
        OriginalVideoDetail detail = this.detailCache.get(id);
        CourseDetailEntity entity = this.courseCache.get(this.courseId);
        if (detail == null || entity == null) {
            loadCourseDetail();
            return;
        }
        this.courseDetail = entity;
        this.videoDetail = detail;
        // From cache it only restores the stored rows; loadExtras and loadNotifications are not
        // run again.
        setVideoInfo(detail.getVideoInfo());
        applyDetail(detail);
    }

    /**
     * Disposes without creating a new CompositeDisposable. Requests started after this are
     * disposed as soon as they subscribe.
     */
    @Override
    public void unsubscribe() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5111, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.repository.clearCourses();
        this.disposables.dispose();
    }

    @Override
    public void subscribe() {
        reloadDetail();
    }

    /**
     * Shows the placeholder first, then runs the same load that subscribe triggers.
     */
    @Override
    public void reloadDetail() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5110, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.view.showPlaceHolderLoading();
        loadCourseDetail();
    }

    /**
     * A paid course needs buying unless the album is bought or the course is free-listen. Example:
     * isNeedBuy true, album not bought, not free-listen gives true.
     */
    @Override
    public boolean isNeedBuy() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5122, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        } else if (!this.courseDetail.isNeedBuy() || this.courseDetail.isAlbumBought() || this.courseDetail.isFreeListen()) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Null for a non-album course after a load, because loadCourseDetail clears it in that branch.
     */
    @Override
    public AlbumBindCourseEntity getAlbumBindCourse() {
        return this.albumBindCourse;
    }

    /**
     * Returns videoDetail.getCourseId(); it throws NullPointerException before the first detail is
     * built.
     */
    @Override
    public String getAlbumName() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5116, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return this.videoDetail.getCourseId();
    }

    @Override
    public String getAlbumId() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5117, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return this.videoDetail.getAlbumId();
    }

    @Override
    public int getGivePublishNum() {
        return this.courseDetail.give_publish_num;
    }

    /**
     * Reads the completed flag that loadCourseStatus sets: true when removeShow succeeds, false
     * when it fails.
     */
    @Override
    public boolean isFavorited() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5118, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return this.videoDetail.isCompleted();
    }

    /**
     * Ad exposure events do not use buildCommonParams, so they do not dereference courseDetail.
     */
    private void trackGuessLikeAdShow() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5145, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("ad_site", "视频详情页猜你喜欢");
        map.put("interbehavior", "曝光");
        this.trackService.track("courserecommend_ad", map);
    }

    @Override
    public void trackGuessLikeClick() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5134, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Map<String, Object> map = buildCommonParams();
        map.put("click_position", "猜你喜欢");
        this.trackService.track("video_click", map);
    }

    private void trackCourseRecommendAdShow() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5144, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("ad_site", "视频详情页课程推荐");
        map.put("interbehavior", "曝光");
        this.trackService.track("courserecommend_ad", map);
    }

    @Override
    public List<VideoVH.VideoInfo> getVideoInfos() {
        return this.videoInfos;
    }

    @Override
    public List<Object> getItems() {
        return this.items;
    }

    /**
     * buildVideoInfo ORs this into canWatch. Returning true makes the video watchable whatever the
     * VIP or purchase state.
     */
    @Override
    public boolean canPlayFree() {
        return false;
    }

    @Override
    public OriginalVideoDetail getVideoDetail() {
        return this.videoDetail;
    }

    /**
     * Keeps the same list instance, so callers holding getVideoInfos see the change. Must run on
     * the main thread because it moves the view.
     */
    public void setVideoInfo(VideoVH.VideoInfo info) {
        if (PatchProxy.proxy(new Object[]{info}, this, changeQuickRedirect, false, 5156, new Class[]{VideoVH.VideoInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        this.videoInfos.clear();
        this.videoInfos.add(info);
        this.view.showVideoAt(0);
    }

    @Override
    public BaseOriginalVideoContract.JKDelegate getJkDelegate() {
        return this.jkDelegate;
    }

    /**
     * Cached-course counterpart of the success path in loadCourseDetail. It reuses the stored rows
     * and repeats the view updates and both tracking events, but starts none of the extra
     * requests.
     */
    private void applyDetail(OriginalVideoDetail detail) {
        if (PatchProxy.proxy(new Object[]{detail}, this, changeQuickRedirect, false, 5155, new Class[]{OriginalVideoDetail.class}, Void.TYPE).isSupported) {
            return;
        }
        this.items.clear();
        this.items.addAll(detail.getItems());
        this.view.setScrollPosition(this.items.indexOf(this.avatarRank));
        this.view.onVideoDetailLoaded(false);
        this.view.showContent();
        trackBrowseVideo();
        trackDubStart("detail");
    }

    /**
     * Three steps chained on the io scheduler: make sure an open-VIP ad is stored, fetch the
     * course detail, and for album courses fetch the album binding. The ad step comes first
     * because buildVideoInfo reads repository.getOpenVipAd() on the main thread. A status other
     * than 1 becomes an error, and onError shows its message.
     */
    public void loadCourseDetail() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5154, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Single.just evaluates its argument when the chain is built, so this presence check runs
        // on the calling thread, not on the io scheduler.
        Single.just(Boolean.valueOf(this.repository.getOpenVipAd() != null)).<OpenVipAdEntity>flatMap((hasAd) -> {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{hasAd}, this, changeQuickRedirect, false, 5164, new Class[]{Boolean.class}, SingleSource.class);
            if (result.isSupported) {
                return (SingleSource<OpenVipAdEntity>) result.result;
            } else if (hasAd) {
                return Single.just(this.repository.getOpenVipAd());
            } else {
                // Stores only the first ad from the list. An empty list yields a blank entity that
                // is not stored, so getOpenVipAd stays null and the next load asks for the list
                // again.
                return this.repository.getOpenVipAds().flatMap((response) -> {
                    PatchProxyResult result1 = PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 5165, new Class[]{Response.class}, SingleSource.class);
                    if (result1.isSupported) {
                        return (SingleSource<OpenVipAdEntity>) result1.result;
                    } else if (FZUtils.isNotEmpty((List) response.data)) {
                        OpenVipAdEntity entity = (OpenVipAdEntity) ((List) response.data).get(0);
                        this.repository.setOpenVipAd(entity);
                        return Single.just(entity);
                    } else {
                        return Single.just(new OpenVipAdEntity());
                    }
                });
            }
        }).<Response<CourseDetailEntity>>flatMap((adEntity) -> {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{adEntity}, this, changeQuickRedirect, false, 5163, new Class[]{OpenVipAdEntity.class}, SingleSource.class);
            if (result.isSupported) {
                return (SingleSource<Response<CourseDetailEntity>>) result.result;
            } else {
                // The ad value is not read here; this step only orders the detail request after
                // the ad step.
                return this.repository.getCourseDetail(this.courseId, this.albumId);
            }
        }).<Response<CourseDetailEntity>>flatMap((response) -> {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 5162, new Class[]{Response.class}, SingleSource.class);
            if (result.isSupported) {
                return (SingleSource) result.result;
            } else if (response.status != 1) {
                return Single.error(new Throwable(response.msg));
            } else {
                // courseDetail and courseCache are written here on the io scheduler, before the
                // observer builds videoDetail on the main thread.
                this.courseDetail = response.data;
                if ("1".equals(this.courseDetail.is_jk)) {
                    this.jkDelegate = new BaseOriginalVideoPresenter$19(this);
                }
                this.courseCache.put(this.courseId, this.courseDetail);
                if (this.courseDetail.isAlbum()) {
                    // Example: opened with albumId "0" on an album course whose album_id is "A12".
                    // albumId becomes "A12", which is then used for the binding request and later
                    // for getCoursesPage.
                    if (FZUtils.isNullOrEmpty(this.albumId) || "0".equals(this.albumId)) {
                        this.albumId = this.courseDetail.album_id;
                    }
                    // A failed binding request is replaced by new Response<>(1), so the detail
                    // still shows. The map passes on the original detail response, not the binding
                    // one.
                    return this.repository.getAlbumBindCourse(this.albumId).onErrorReturnItem(new Response<>(1)).map((Response<AlbumBindCourseEntity> bindResponse) -> {
                        this.albumBindCourse = bindResponse.data;
                        return response;
                    });
                } else {
                    // A non-album course clears album state, so a previous album's binding and
                    // course list are not reused by buildVideoInfo or callers.
                    this.albumId = "";
                    this.albumBindCourse = null;
                    this.courseList = null;
                    return Single.just(response);
                }
            }
        }).subscribeOn(this.schedulerProvider.ioScheduler()).observeOn(this.schedulerProvider.mainScheduler()).subscribe(new ResponseObserver<Response<CourseDetailEntity>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSubscribe(Disposable disposable) {
                if (PatchProxy.proxy(new Object[]{disposable}, this, changeQuickRedirect, false, 5199, new Class[]{Disposable.class}, Void.TYPE).isSupported) {
                    return;
                }
                BaseOriginalVideoPresenter.this.disposables.add(disposable);
            }

            // Builds rows in display order: course info, optional explain, optional album list,
            // optional ad, optional ranking, optional knowledge points, then guess-you-like. The
            // album, ranking and guess rows start as placeholders that loadExtras fills.
            @Override
            public void handleResponse(Response<CourseDetailEntity> response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 5201, new Class[]{Response.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Showing the explain row turns off the course ad row.
                boolean showAd = true;
                List<Object> items = new ArrayList<>();
                // Must run after the binding step, because buildVideoInfo reads albumBindCourse to
                // set the episode fields.
                BaseOriginalVideoPresenter.this.videoInfo = BaseOriginalVideoPresenter.this.buildVideoInfo(BaseOriginalVideoPresenter.this.courseDetail);
                // Time-limit-free is computed from the dependency's server time now. The cached
                // detail keeps that value for later switchCourse visits.
                BaseOriginalVideoPresenter.this.videoDetail = OriginalVideoDetail.create(BaseOriginalVideoPresenter.this.courseDetail, BaseOriginalVideoPresenter.this.videoInfo, BaseOriginalVideoPresenter.this.courseDetail.isTimeLimitFree(BaseOriginalVideoPresenter.this.dubDependence.getServerTime()));
                BaseOriginalVideoPresenter.this.detailCache.put(BaseOriginalVideoPresenter.this.courseId, BaseOriginalVideoPresenter.this.videoDetail);
                BaseOriginalVideoPresenter.this.setVideoInfo(BaseOriginalVideoPresenter.this.videoInfo);
                BaseOriginalVideoPresenter.this.courseInfo = BaseOriginalVideoPresenter.this.buildCourseInfo(BaseOriginalVideoPresenter.this.courseDetail);
                items.add(BaseOriginalVideoPresenter.this.courseInfo);
                if (BaseOriginalVideoPresenter.this.courseDetail.isExplain() && (BaseOriginalVideoPresenter.this.courseDetail.isShowExplain() || BaseOriginalVideoPresenter.this.courseDetail.isExplainBought())) {
                    items.add(DubExplainVH.DubExplain.fromEntity(BaseOriginalVideoPresenter.this.courseDetail));
                    showAd = false;
                }
                if (BaseOriginalVideoPresenter.this.courseDetail.isAlbum()) {
                    List<AlbumListVH.AlbumCourseInfo> courseInfos = new ArrayList<>();
                    // Starts with course_num blank entries, for example 12 blanks for course_num
                    // 12. loadAlbumCourses replaces them or removes the row.
                    for (int i = 0; i < BaseOriginalVideoPresenter.this.courseDetail.course_num; i++) {
                        courseInfos.add(new AlbumListVH.AlbumCourseInfo());
                    }
                    BaseOriginalVideoPresenter.this.albumList = new AlbumListVH.AlbumList(BaseOriginalVideoPresenter.this.courseDetail.course_num, courseInfos);
                    items.add(BaseOriginalVideoPresenter.this.albumList);
                }
                if (showAd) {
                    List<CourseDetailEntity.CourseAd> adList = new ArrayList<>();
                    boolean vip = BaseOriginalVideoPresenter.this.userService.isVip();
                    if (FZUtils.isNotEmpty(BaseOriginalVideoPresenter.this.courseDetail.course_adver)) {
                        for (CourseDetailEntity.CourseAd ca : BaseOriginalVideoPresenter.this.courseDetail.course_adver) {
                            // VIP users get ads with show_type <= 1, others get show_type 0 or above 1
                            if (vip ? ca.show_type <= 1 : (ca.show_type == 0 || ca.show_type > 1)) {
                                adList.add(ca);
                            }
                        }
                    }
                    // Only the first matching ad becomes a row. Example: a VIP user with show_type
                    // values [2, 1, 0] gets the entry whose show_type is 1.
                    if (FZUtils.isNotEmpty(adList)) {
                        CourseDetailEntity.CourseAd ca2 = adList.get(0);
                        items.add(new AdVH.CourseAd(ca2.id, ca2.pic, ca2.title, ca2.type, ca2.url, ca2.scheme_url, ca2.content, ca2.share_pic, ca2.tyid, ca2.isShare()));
                    }
                }
                // The ranking row exists only for non-JK courses with no knowledge points, and it
                // is added unless the detail hides rankings. loadExtras uses the same condition
                // for loadRankings, so the rankings fill this object even when it is hidden.
                if (!"1".equals(BaseOriginalVideoPresenter.this.courseDetail.is_jk) && TextUtils.isEmpty(BaseOriginalVideoPresenter.this.courseDetail.knowledge_points)) {
                    BaseOriginalVideoPresenter.this.avatarRank = new AvatarRankVH.AvatarRank((List) null, (List) null);
                    if (!BaseOriginalVideoPresenter.this.videoDetail.isRankHidden()) {
                        items.add(BaseOriginalVideoPresenter.this.avatarRank);
                    }
                }
                // JK courses always get the knowledge row, even with empty text. Other courses get
                // it when either knowledge field is non-empty.
                if ("1".equals(BaseOriginalVideoPresenter.this.courseDetail.is_jk)) {
                    items.add(new JKKnowledgePoint(BaseOriginalVideoPresenter.this.courseDetail.knowledge_points, BaseOriginalVideoPresenter.this.courseDetail.knowledge_points_video));
                } else if (!TextUtils.isEmpty(BaseOriginalVideoPresenter.this.courseDetail.knowledge_points) || !TextUtils.isEmpty(BaseOriginalVideoPresenter.this.courseDetail.knowledge_points_video)) {
                    items.add(new JKKnowledgePoint(BaseOriginalVideoPresenter.this.courseDetail.knowledge_points, BaseOriginalVideoPresenter.this.courseDetail.knowledge_points_video));
                }
                List<GuessYouLikeVH.GuessYouLikeCourse> courses = new ArrayList<>();
                // Five placeholder cards are shown until loadGuessYouLike fills or removes the
                // row.
                for (int i2 = 0; i2 < 5; i2++) {
                    courses.add(new GuessYouLikeVH.GuessYouLikeCourse());
                }
                BaseOriginalVideoPresenter.this.guessYouLike = new GuessYouLikeVH.GuessYouLike(courses);
                items.add(BaseOriginalVideoPresenter.this.guessYouLike);
                // The same row objects go into the detail and into items. Later removals therefore
                // call remove on both lists.
                BaseOriginalVideoPresenter.this.videoDetail.setItems(items);
                BaseOriginalVideoPresenter.this.items.clear();
                BaseOriginalVideoPresenter.this.items.addAll(items);
                // The scroll target is the ranking row's index. It is -1 when that row is not in
                // the list, for example for JK courses or hidden rankings.
                BaseOriginalVideoPresenter.this.view.setScrollPosition(BaseOriginalVideoPresenter.this.items.indexOf(BaseOriginalVideoPresenter.this.avatarRank));
                BaseOriginalVideoPresenter.this.view.onVideoDetailLoaded(false);
                BaseOriginalVideoPresenter.this.view.showContent();
                // Extras start only after the rows are in place, because their callbacks change or
                // remove these row objects.
                BaseOriginalVideoPresenter.this.loadExtras();
                BaseOriginalVideoPresenter.this.trackBrowseVideo();
                BaseOriginalVideoPresenter.this.trackDubStart("detail");
                BaseOriginalVideoPresenter.this.loadNotifications();
            }

            @Override
            public void onError(Throwable e) {
                if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 5200, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.onError(e);
                BaseOriginalVideoPresenter.this.view.showErrorMessage(e.getMessage());
            }
        });
    }

    /**
     * JK courses, and courses with knowledge points, drop the guess-you-like placeholder and skip
     * recommendations and rankings. Every course then requests album courses (a no-op for
     * non-albums), course status and collect status.
     */
    public void loadExtras() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5153, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if ("1".equals(this.courseDetail.is_jk) || !TextUtils.isEmpty(this.courseDetail.knowledge_points)) {
            this.videoDetail.getItems().remove(this.guessYouLike);
            this.items.remove(this.guessYouLike);
        } else {
            loadGuessYouLike();
            loadRankings();
        }
        loadAlbumCourses();
        loadCourseStatus();
        loadCollectStatus();
    }

    /**
     * Requests course_num entries from offset 0, so the whole album arrives in one response.
     */
    private void loadAlbumCourses() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5150, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (this.courseDetail.isAlbum()) {
            this.repository.getCoursesPage(this.albumId, 0, this.courseDetail.course_num).subscribeOn(this.schedulerProvider.ioScheduler()).observeOn(this.schedulerProvider.mainScheduler()).subscribe(new ResponseObserver<Response<List<CourseEntity>>>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onSubscribe(Disposable disposable) {
                    if (PatchProxy.proxy(new Object[]{disposable}, this, changeQuickRedirect, false, 5191, new Class[]{Disposable.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    BaseOriginalVideoPresenter.this.disposables.add(disposable);
                }

                @Override
                public void handleResponse(Response<List<CourseEntity>> response) {
                    if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 5192, new Class[]{Response.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    if (FZUtils.isNotEmpty(response.data)) {
                        List<AlbumListVH.AlbumCourseInfo> courseInfos = new ArrayList<>();
                        for (CourseEntity courseEntity : response.data) {
                            // Position is 1-based, so the first course gets 1. indexOf returns the
                            // first equal element's position.
                            int index = response.data.indexOf(courseEntity) + 1;
                            String entityId = courseEntity.id;
                            // Marks the entry that matches the course now shown.
                            boolean isCurrent = entityId.equals(BaseOriginalVideoPresenter.this.courseId);
                            BaseOriginalVideoPresenter presenter = BaseOriginalVideoPresenter.this;
                            // The time-limit-free flag comes from the current course, so every
                            // entry in the album shares it.
                            AlbumListVH.AlbumCourseInfo info = new AlbumListVH.AlbumCourseInfo(entityId, index, courseEntity.title, courseEntity.isVip(), courseEntity.isNeedBuy(), courseEntity.isFreeListen(), isCurrent, courseEntity.album_isbuy == 1, presenter.courseDetail.isTimeLimitFree(presenter.dubDependence.getServerTime()), courseEntity.is_vip == 2);
                            courseInfos.add(info);
                        }
                        BaseOriginalVideoPresenter.this.setCourseList(response.data);
                        BaseOriginalVideoPresenter.this.albumList.setCourseInfos(courseInfos);
                    } else {
                        // An empty album response removes the placeholder row from both lists.
                        BaseOriginalVideoPresenter.this.videoDetail.getItems().remove(BaseOriginalVideoPresenter.this.albumList);
                        BaseOriginalVideoPresenter.this.items.remove(BaseOriginalVideoPresenter.this.albumList);
                    }
                    BaseOriginalVideoPresenter.this.view.onVideoDetailLoaded(false);
                }
            });
        }
    }

    public void setCourseList(List<CourseEntity> courseList) {
        this.courseList = courseList;
    }

    /**
     * Skipped for view-only courses, which leaves the ranking row empty. Fetches the first 20 of
     * two ranking lists. zip waits for both and fails if either fails, and the empty onError then
     * leaves the row as it was.
     */
    public void loadRankings() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5151, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (!this.courseDetail.isOnlyView()) {
            Single.zip(this.repository.getRankCourses(this.courseId, 0, 20), this.repository.getRankCoursesPage(this.courseId, 0, 20), (topResponse, otherResponse) -> {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{topResponse, otherResponse}, this, changeQuickRedirect, false, 5166, new Class[]{Response.class, Response.class}, Boolean.class);
                if (result.isSupported) {
                    return (Boolean) result.result;
                }
                // Cooperation courses use the row type that also carries need_sex and cooperates.
                if (this.courseDetail.isCooperation()) {
                    this.avatarRank.setTopItems(buildCooperationRankItems((List) topResponse.data));
                    this.avatarRank.setOtherItems(buildCooperationRankItems((List) otherResponse.data));
                } else {
                    this.avatarRank.setTopItems(buildNormalRankItems((List) topResponse.data));
                    this.avatarRank.setOtherItems(buildNormalRankItems((List) otherResponse.data));
                }
                // The Boolean only signals completion. The real work is changing avatarRank, which
                // happens before observeOn, so it runs off the main thread.
                return true;
            }).subscribeOn(this.schedulerProvider.ioScheduler()).observeOn(this.schedulerProvider.mainScheduler()).subscribe(new SingleObserver() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onSubscribe(Disposable disposable) {
                    if (PatchProxy.proxy(new Object[]{disposable}, this, changeQuickRedirect, false, 5193, new Class[]{Disposable.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    BaseOriginalVideoPresenter.this.disposables.add(disposable);
                }

                public void handleResult(Boolean success) {
                    if (PatchProxy.proxy(new Object[]{success}, this, changeQuickRedirect, false, 5194, new Class[]{Boolean.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    BaseOriginalVideoPresenter.this.view.onVideoDetailLoaded(false);
                }

                @Override
                public void onSuccess(Object success) {
                    if (PatchProxy.proxy(new Object[]{success}, this, changeQuickRedirect, false, 5195, new Class[]{Object.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    handleResult((Boolean) success);
                }

                @Override
                public void onError(Throwable e) {
                }
            });
        }
    }

    /**
     * Requests 20 recommendations and passes the user's nickname. loadCourseAd is chained after a
     * successful response, so the course ad loads only on this non-knowledge path.
     */
    public void loadGuessYouLike() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5149, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.repository.getRecommendCourses(this.courseId, this.albumId, false, 0, 20, this.userService.getNickName()).subscribeOn(this.schedulerProvider.ioScheduler()).observeOn(this.schedulerProvider.mainScheduler()).subscribe(new ResponseObserver<Response<List<CourseRecommendEntity>>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSubscribe(Disposable disposable) {
                if (PatchProxy.proxy(new Object[]{disposable}, this, changeQuickRedirect, false, 5189, new Class[]{Disposable.class}, Void.TYPE).isSupported) {
                    return;
                }
                BaseOriginalVideoPresenter.this.disposables.add(disposable);
            }

            @Override
            public void handleResponse(Response<List<CourseRecommendEntity>> response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 5190, new Class[]{Response.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (FZUtils.isNotEmpty(response.data)) {
                    List<GuessYouLikeVH.GuessYouLikeCourse> courses = new ArrayList<>();
                    for (CourseRecommendEntity courseEntity : response.data) {
                        courses.add(new GuessYouLikeVH.GuessYouLikeCourse(courseEntity.id, courseEntity.pic, courseEntity.title, (CourseDetailEntity.CourseAd) null, false, courseEntity.views, courseEntity.shows, courseEntity.sub_title, courseEntity.duration, courseEntity.is_classic == 1));
                    }
                    if (FZUtils.isNotEmpty(BaseOriginalVideoPresenter.this.courseDetail.guesslove_adver)) {
                        CourseDetailEntity.CourseAd courseAd = BaseOriginalVideoPresenter.this.courseDetail.guesslove_adver.get(0);
                        // place is 1-based. Example: place 3 with 20 courses inserts at index 2;
                        // place 0, or place 25 with 20 courses, appends at the end.
                        int index = courseAd.place - 1;
                        GuessYouLikeVH.GuessYouLikeCourse guessYouLikeCourse = new GuessYouLikeVH.GuessYouLikeCourse(courseAd.id, courseAd.pic, courseAd.title, courseAd, true, 0, 0, (String) null, 0, false);
                        if (index >= 0 && courses.size() > index) {
                            courses.add(index, guessYouLikeCourse);
                        } else {
                            courses.add(guessYouLikeCourse);
                        }
                        // The impression is tracked whether the ad was inserted or appended.
                        DubUtils.trackAdImpression("视频详情猜你喜欢", courseAd.getTitle(), courseAd.id, courseAd.place);
                    }
                    BaseOriginalVideoPresenter.this.guessYouLike.setCourses(courses);
                } else {
                    // No recommendations: the placeholder row is removed from both lists.
                    BaseOriginalVideoPresenter.this.videoDetail.getItems().remove(BaseOriginalVideoPresenter.this.guessYouLike);
                    BaseOriginalVideoPresenter.this.items.remove(BaseOriginalVideoPresenter.this.guessYouLike);
                }
                BaseOriginalVideoPresenter.this.view.onVideoDetailLoaded(false);
                BaseOriginalVideoPresenter.this.loadCourseAd();
            }
        });
    }

    private List<AvatarRankVH.BaseRankItem> buildCooperationRankItems(List<CourseRankEntity> cooperates) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{cooperates}, this, changeQuickRedirect, false, 5157, new Class[]{List.class}, List.class);
        if (result.isSupported) {
            return (List) result.result;
        }
        List<AvatarRankVH.BaseRankItem> rankItems = new ArrayList<>();
        // Null or empty input gives an empty list, so that rank section is cleared, not kept.
        if (FZUtils.isNotEmpty(cooperates)) {
            for (CourseRankEntity rankEntity : cooperates) {
                CooperationRankItemVH.CooperationRankItem item = new CooperationRankItemVH.CooperationRankItem(rankEntity.avatar, rankEntity.avatar_frame, rankEntity.nickname, rankEntity.id, rankEntity.create_time, rankEntity.supports, rankEntity.need_sex, rankEntity.cooperates, rankEntity.community_level);
                rankItems.add(item);
            }
        }
        return rankItems;
    }

    private List<AvatarRankVH.BaseRankItem> buildNormalRankItems(List<CourseRankEntity> solo) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{solo}, this, changeQuickRedirect, false, 5158, new Class[]{List.class}, List.class);
        if (result.isSupported) {
            return (List) result.result;
        }
        List<AvatarRankVH.BaseRankItem> rankItems = new ArrayList<>();
        if (FZUtils.isNotEmpty(solo)) {
            for (CourseRankEntity rankEntity : solo) {
                NormalRankItemVH.NormalRankItem item = new NormalRankItemVH.NormalRankItem(rankEntity.avatar, rankEntity.avatar_frame, rankEntity.nickname, rankEntity.id, rankEntity.create_time, rankEntity.supports, rankEntity.community_level);
                rankItems.add(item);
            }
        }
        return rankItems;
    }

    /**
     * Runs only when the course has a tag. One response can fill two slots: an ad on the course
     * info row and a card inside guess-you-like.
     */
    private void loadCourseAd() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5148, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (!FZUtils.isNullOrEmpty(this.courseDetail.tag)) {
            this.repository.getCourseDetailAd(this.courseDetail.tag).subscribeOn(this.schedulerProvider.ioScheduler()).observeOn(this.schedulerProvider.mainScheduler()).subscribe(new ResponseObserver<Response<CourseDetailAdEntity>>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onSubscribe(Disposable disposable) {
                    if (PatchProxy.proxy(new Object[]{disposable}, this, changeQuickRedirect, false, 5187, new Class[]{Disposable.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    BaseOriginalVideoPresenter.this.disposables.add(disposable);
                }

                @Override
                public void handleResponse(Response<CourseDetailAdEntity> response) {
                    boolean hasData = false;
                    if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 5188, new Class[]{Response.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    CourseDetailAdEntity entity = response.data;
                    CourseDetailAdEntity.AdEntity adEntity = null;
                    // A missing slot sets courseInfo's ad to null explicitly.
                    if (!(entity == null || entity.course_recommend == null)) {
                        adEntity = entity.course_recommend;
                        BaseOriginalVideoPresenter.this.courseInfo.setAd(new CourseInfoVH.CourseInfoAd(adEntity.tyid(), adEntity.pic, adEntity.title, adEntity.type, adEntity.url, adEntity.scheme_url));
                        BaseOriginalVideoPresenter.this.trackCourseRecommendAdShow();
                        DubUtils.trackAdImpression("视频详情资源位", adEntity.id, adEntity.title, -1);
                        hasData = true;
                    } else {
                        BaseOriginalVideoPresenter.this.courseInfo.setAd((CourseInfoVH.CourseInfoAd) null);
                    }
                    if (!(entity == null || entity.guesslove_course_recommend == null)) {
                        hasData = true;
                        CourseDetailAdEntity.AdEntity guessAdEntity = entity.guesslove_course_recommend;
                        // Example: place 2 with 6 cards inserts at index 1; place 10 with 6 cards
                        // appends.
                        int adPosition = guessAdEntity.place - 1;
                        GuessYouLikeVH.GuessYouLikeCourse courseAd = new GuessYouLikeVH.GuessYouLikeCourse("", guessAdEntity.pic, guessAdEntity.title, guessAdEntity, false, 0, 0, (String) null, 0, false);
                        if (BaseOriginalVideoPresenter.this.guessYouLike.getCourses().size() > adPosition) {
                            BaseOriginalVideoPresenter.this.guessYouLike.getCourses().add(adPosition, courseAd);
                        } else {
                            BaseOriginalVideoPresenter.this.guessYouLike.getCourses().add(courseAd);
                        }
                        BaseOriginalVideoPresenter.this.trackGuessLikeAdShow();
                    }
                    // Refreshes the view only when either slot changed a row.
                    if (hasData) {
                        BaseOriginalVideoPresenter.this.view.onVideoDetailLoaded(false);
                    }
                }
            });
        }
    }

    /**
     * Runs only for logged-in users. The result is stored on videoDetail through setDownloaded and
     * passed to the view's collect state.
     */
    public void loadCollectStatus() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5133, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (this.userService.isLogin()) {
            this.repository.checkCollect(this.courseId, "0").subscribeOn(this.schedulerProvider.ioScheduler()).observeOn(this.schedulerProvider.mainScheduler()).subscribe(new ResponseObserver<Response<CheckCollectBean>>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onSubscribe(Disposable disposable) {
                    if (PatchProxy.proxy(new Object[]{disposable}, this, changeQuickRedirect, false, 5184, new Class[]{Disposable.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    BaseOriginalVideoPresenter.this.disposables.add(disposable);
                }

                @Override
                public void handleResponse(Response<CheckCollectBean> response) {
                    boolean collected;
                    if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 5185, new Class[]{Response.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // Only is_collect 1 counts as collected; any other value is false.
                    // response.data is dereferenced without a check.
                    if (response.data.is_collect == 1) {
                        collected = true;
                    } else {
                        collected = false;
                    }
                    BaseOriginalVideoPresenter.this.videoDetail.setDownloaded(collected);
                    BaseOriginalVideoPresenter.this.view.setCollected(collected);
                }

                @Override
                public void onError(Throwable e) {
                    if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 5186, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    super.onError(e);
                }
            });
        }
    }

    /**
     * Calls removeShow for the course. The outcome sets videoDetail's completed flag and extra
     * text, which isFavorited and getCourseTitle return.
     */
    private void loadCourseStatus() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5152, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.repository.removeShow(this.courseId).subscribeOn(this.schedulerProvider.ioScheduler()).observeOn(this.schedulerProvider.mainScheduler()).subscribe(new ResponseObserver<Response>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSubscribe(Disposable disposable) {
                if (PatchProxy.proxy(new Object[]{disposable}, this, changeQuickRedirect, false, 5196, new Class[]{Disposable.class}, Void.TYPE).isSupported) {
                    return;
                }
                BaseOriginalVideoPresenter.this.disposables.add(disposable);
            }

            @Override
            public void handleResponse(Response response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 5197, new Class[]{Response.class}, Void.TYPE).isSupported) {
                    return;
                }
                BaseOriginalVideoPresenter.this.videoDetail.setCompleted(true);
                BaseOriginalVideoPresenter.this.videoDetail.setExtraText((String) null);
            }

            @Override
            public void onError(Throwable e) {
                if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 5198, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.onError(e);
                // On failure the error message becomes the extra text that getCourseTitle returns.
                BaseOriginalVideoPresenter.this.videoDetail.setCompleted(false);
                BaseOriginalVideoPresenter.this.videoDetail.setExtraText(e.getMessage());
            }
        });
    }

    /**
     * Runs only after a network detail load, not on a cached switchCourse.
     */
    public void loadNotifications() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5115, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.repository.getNotifyMessages().subscribeOn(this.schedulerProvider.ioScheduler()).observeOn(this.schedulerProvider.mainScheduler()).subscribe(new ResponseObserver<Response<List<NotifyMessageBean>>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSubscribe(Disposable disposable) {
                if (PatchProxy.proxy(new Object[]{disposable}, this, changeQuickRedirect, false, 5205, new Class[]{Disposable.class}, Void.TYPE).isSupported) {
                    return;
                }
                BaseOriginalVideoPresenter.this.disposables.add(disposable);
            }

            @Override
            public void handleResponse(Response<List<NotifyMessageBean>> response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 5206, new Class[]{Response.class}, Void.TYPE).isSupported) {
                    return;
                }
                List<NotifyMessageBean> list = response.data;
                if (FZUtils.isNotEmpty(list)) {
                    // Reverses the server list in place, so both tracking and the view see the
                    // reversed order.
                    Collections.reverse(list);
                    for (NotifyMessageBean notify : list) {
                        BaseOriginalVideoPresenter.this.trackPush(notify.getId(), notify.getTitle());
                    }
                    BaseOriginalVideoPresenter.this.view.onNotifyMessagesReceived(list);
                }
            }
        });
    }

    /**
     * Flattens every nature's children and keeps at most the first five as labels, after a
     * show_info label with id "0" and type 1. Example: natures with 3 and 4 children give 7, and
     * labels come from the first 5.
     */
    private CourseInfoVH.CourseInfo buildCourseInfo(CourseDetailEntity entity) {
        List<CourseDetailEntity.Nature> child;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 5159, new Class[]{CourseDetailEntity.class}, CourseInfoVH.CourseInfo.class);
        if (result.isSupported) {
            return (CourseInfoVH.CourseInfo) result.result;
        }
        List<CourseDetailEntity.Nature> natures = new ArrayList<>();
        if (FZUtils.isNotEmpty(entity.nature_list)) {
            for (CourseDetailEntity.Nature nature : entity.nature_list) {
                // Each child list must be non-null, because ArrayList.addAll throws
                // NullPointerException on null.
                natures.addAll(nature.child);
            }
        }
        if (natures.size() <= 5) {
            child = natures;
        } else {
            // subList is a view over natures, which is not changed afterwards.
            child = natures.subList(0, 5);
        }
        List<CourseInfoVH.Label> labels = new ArrayList<>();
        if (!FZUtils.isNullOrEmpty(entity.show_info)) {
            labels.add(new CourseInfoVH.Label(entity.show_info, "0", 1));
        }
        for (CourseDetailEntity.Nature nature2 : child) {
            labels.add(new CourseInfoVH.Label(nature2.nature_title, nature2.id, 0));
        }
        List<CourseInfoVH.Editor> editors = new ArrayList<>();
        // For album courses, the album editor comes first, using a title label supplied by the
        // view.
        if (entity.isAlbum()) {
            editors.add(new CourseInfoVH.AlbumEditor(this.view.getAlbumTitle(), entity.album_title, entity.album_id));
        }
        if (FZUtils.isNotEmpty(entity.editors)) {
            for (CourseDetailEntity.CourseEditor editor : entity.editors) {
                editors.add(new CourseInfoVH.Editor(editor.title, editor.nickname, editor.uid));
            }
        }
        return new CourseInfoVH.CourseInfo(entity.title, entity.description, entity.copy, entity.difficulty, entity.views, entity.isCooperation(), labels, editors, entity.grade, entity.shows, entity.isClassic(), entity.getLanguage());
    }

    /**
     * Decides watchability, the definitions offered and the start URL. The free checks come first.
     * Example: a VIP-only, non-free course for a non-VIP user gives false, but the same course
     * during its time-limited free window gives true.
     */
    public final VideoVH.VideoInfo buildVideoInfo(CourseDetailEntity detail) {
        boolean canWatch;
        List<FZVideoData> videoDataList;
        String videoUrl;
        VideoVH.OpenVipAd openVipAd;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{detail}, this, changeQuickRedirect, false, 5160, new Class[]{CourseDetailEntity.class}, VideoVH.VideoInfo.class);
        if (result.isSupported) {
            return (VideoVH.VideoInfo) result.result;
        }
        String defaultUrl = null;
        boolean vipIndexChoose = true;
        if (detail.isFreeListen() || canPlayFree() || detail.isTimeLimitFree(this.dubDependence.getServerTime()) || ("1".equals(detail.is_jk) && this.userService.isSVip())) {
            canWatch = true;
        } else if (detail.isNeedBuy()) {
            canWatch = detail.isAlbumBought();
        } else if (detail.isVipCourse()) {
            canWatch = this.userService.isVip();
        } else if (detail.isSvipCourse()) {
            canWatch = this.userService.isSVip();
        } else {
            canWatch = true;
        }
        // Several definitions are offered only for isBlue courses. Standard is always first; HD
        // and super are added only when their URLs are non-empty.
        if (detail.isBlue()) {
            videoDataList = new ArrayList<>();
            videoDataList.add(new FZVideoData(detail.video_srt, detail.video_srt_size));
            if (!FZUtils.isNullOrEmpty(detail.video_hd)) {
                videoDataList.add(new FZVideoData(detail.video_hd, detail.video_hd_size, FZVideoDefinition.HEIGHT));
            }
            if (!FZUtils.isNullOrEmpty(detail.video_blue)) {
                videoDataList.add(new FZVideoData(detail.video_blue, detail.video_blue_size, FZVideoDefinition.SUPER));
            }
        } else {
            videoDataList = null;
        }
        // The saved preference picks the start URL, and super falls back to standard for non-SVIP
        // users. When the preference matches none of the three constants, a connected device
        // starts at super for SVIP and HD otherwise; offline leaves it unset.
        if (FZUtils.isNotEmpty(videoDataList)) {
            int definition = DubSp.getInstance().getVideoDefinition();
            if (definition == DubConfig.DEFINITION_HIGH) {
                defaultUrl = detail.video_hd;
            } else if (definition == DubConfig.DEFINITION_STANDARD) {
                defaultUrl = detail.video_srt;
            } else if (definition == DubConfig.DEFINITION_SUPER) {
                if (this.userService.isSVip()) {
                    defaultUrl = detail.video_blue;
                } else {
                    defaultUrl = detail.video_srt;
                }
            } else if (this.view.isNetworkConnected()) {
                if (this.userService.isSVip()) {
                    defaultUrl = detail.video_blue;
                } else {
                    defaultUrl = detail.video_hd;
                }
            }
        }
        // Any unset or empty choice falls back to video_srt, including a preferred HD when
        // video_hd is empty.
        if (FZUtils.isNullOrEmpty(defaultUrl)) {
            videoUrl = detail.video_srt;
        } else {
            videoUrl = defaultUrl;
        }
        // Reads the ad stored by the first step of loadCourseDetail. It is null when the ad list
        // came back empty.
        OpenVipAdEntity entity = this.repository.getOpenVipAd();
        if (entity != null) {
            openVipAd = new VideoVH.OpenVipAd(entity.title, entity.type, entity.url, entity.scheme_url, entity.sub_title);
        } else {
            openVipAd = null;
        }
        // vipIndexChoose stays true only when vip_index_choose equals 2.
        if (detail.vip_index_choose != 2) {
            vipIndexChoose = false;
        }
        VideoVH.VideoInfo info = new VideoVH.VideoInfo(detail.id, videoUrl, detail.pic, detail.title, canWatch, detail.isAlbum(), detail.isNeedBuy(), detail.isVipCourse(), detail.isSvipPublisher(), detail.getMaxFreeCount(), detail.give_publish_num, detail.free_publish_name, videoDataList, vipIndexChoose, openVipAd, detail.free_eval_time, detail.is_vip == 2);
        if (!FZUtils.isNullOrEmpty(detail.course_slider)) {
            info.setAlbumId(detail.course_slider);
        }
        // Episode fields are set only when the binding has an object_id. object_type 1 or 2 sets
        // the same number as the index; other types leave it unset.
        if (!(this.albumBindCourse == null || FZUtils.isNullOrEmpty(this.albumBindCourse.object_id))) {
            info.setEpisodeTitle(this.albumBindCourse.object_id);
            if (this.albumBindCourse.object_type == 1) {
                info.setEpisodeIndex(1);
            } else if (this.albumBindCourse.object_type == 2) {
                info.setEpisodeIndex(2);
            }
        }
        return info;
    }

    /**
     * album_type checks paid first, then VIP, so a course that is both reports the paid label.
     * is_score_free is true only for a positive free_eval_time.
     */
    private void trackBrowseVideo() {
        boolean scoreFree;
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5146, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        OriginalVideoData data = DubGlobalData.getInstance().getOriginalVideoData();
        Map<String, Object> map = buildCommonParams();
        map.put("from", data.getFrom());
        map.put("home_page_source", data.getHomePageSource());
        map.put("course_list_source", data.getCourseListSource());
        map.put("album_page_source", data.getAlbumPageSource());
        map.put("textbook_list_from", data.getTextbookListFrom());
        map.put("exp_id", data.getExpId());
        map.put("is_vip", this.courseDetail.isVipCourse());
        map.put("is_free", !this.courseDetail.isNeedBuy());
        map.put("is_teaching_materials", this.courseDetail.isClassic());
        map.put("is_seconds", false);
        String str = "普通";
        if (this.courseDetail.isNeedBuy()) {
            str = "付费";
        } else if (this.courseDetail.isVipCourse()) {
            str = "VIP";
        }
        map.put("album_type", str);
        map.put("album_classify", this.courseDetail.category_name);
        map.put("album_tag", this.courseDetail.album_tag);
        map.put("series_name", this.courseDetail.series_name);
        map.put("teaching_material_press", this.courseDetail.publish_name);
        map.put("teaching_material_grade", this.courseDetail.dif_volume);
        map.put("isExplain", FZUtils.isNotEmpty(this.courseDetail.explain));
        if (this.courseDetail.free_eval_time > 0) {
            scoreFree = true;
        } else {
            scoreFree = false;
        }
        map.put("is_score_free", scoreFree);
        map.put("browse_only", this.courseDetail.isOnlyView());
        this.trackService.track("browse_video", map);
    }

    /**
     * Passes the current ids to DubDependence. After a load, albumId is "" for non-album courses,
     * and courseDetail must be set.
     */
    @Override
    public void trackDubStart(String source) {
        if (PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 5142, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        this.dubDependence.reportEvent(this.courseId, this.albumId, this.courseDetail.tag, "course", this.courseDetail.create_time, "", source, this.courseDetail.scene_type);
    }
}
