/*
 * Presents a paged list of dubbing works and the detail of a single work, turning remote responses
 * into WorksFollowEntity rows for the view. loadData zips the follow list with one page of works
 * on the io scheduler and converts each work into the inherited data list under dataLock. Then, on
 * the main scheduler, it copies data into items, which getData hands to the view. Subscriptions
 * made here go into one CompositeDisposable that is also passed to BaseListVideoPresenter, so
 * unsubscribe disposes whatever either of them added. Follow, delete, view-record and
 * recommendation calls are forwarded to that presenter, while notify messages are tracked through
 * the injected TrackService.
 */
package com.fz.module.dub.works.detail;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.lib.base.mvp.ListDataPresenter;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.utils.FZUtils;
import com.fz.module.common.ui.icon.AvatarIcon;
import com.fz.module.dub.DataInjection;
import com.fz.module.dub.common.schedulers.BaseSchedulerProvider;
import com.fz.module.dub.data.Response;
import com.fz.module.dub.data.ResponseObserver;
import com.fz.module.dub.data.entity.ShowDetailEntity;
import com.fz.module.dub.data.source.remote.DubRemoteDataSource;
import com.fz.module.dub.listVideo.BaseListVideoPresenter;
import com.fz.module.dub.notify.NotifyMessageBean;
import com.fz.module.dub.showDetail.bean.VideoData;
import com.fz.module.dub.works.data.WorkNetEntity;
import com.fz.module.dub.works.data.WorksFollowEntity;
import com.fz.module.service.service.TrackService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Each public method first asks PatchProxy whether the call is handled elsewhere and returns early
 * when isSupported is true. Otherwise it runs the body that follows.
 */
public class WorkDetailPresenter extends ListDataPresenter<WorksDetailContract.View, Object> implements WorksDetailContract.Presenter {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Assigned by ARouter's injection in the constructor. trackPushEvent calls it without a null
     * check, so injection must have resolved the route first.
     */
    @Autowired(name = "/serviceTrack/track")
    TrackService mTrackService;

    /**
     * Main-thread copy of data that the view reads through getData. It is replaced wholesale in
     * onSuccess and never shrinks on an empty result while data still holds rows.
     */
    private List<Object> items = new ArrayList<>();
    /**
     * Guards `data` while it is merged on the io thread and copied on the main thread.
     */
    private final Object dataLock = new Object();
    /**
     * Shared with videoPresenter. Once unsubscribe disposes it, RxJava disposes any later-added
     * Disposable immediately, so loads started after that never deliver.
     */
    private CompositeDisposable disposables;
    private DubRemoteDataSource remoteDataSource;
    private BaseSchedulerProvider schedulerProvider;
    private BaseListVideoPresenter videoPresenter;
    /**
     * Compared with "home" in loadData to decide whether notify messages load with the first page.
     * It must be non-null, or equals throws.
     */
    private String type;
    private String source;
    private String userId;

    public WorkDetailPresenter(WorksDetailContract.View view,
                               String type, String source, String userId) {
        super(view);
        // Runs before anything can call trackPushEvent, so mTrackService is set before it is used.
        ARouter.getInstance().inject(this);
        disposables = new CompositeDisposable();
        remoteDataSource = DubRemoteDataSource.getInstance();
        schedulerProvider = DataInjection.provideSchedulerProvider();
        // The helper gets the same view, data source, disposables and schedulers, so its requests
        // render into this view and are cancelled together with this presenter's requests.
        videoPresenter = new BaseListVideoPresenter(view, remoteDataSource, disposables, schedulerProvider);
        this.type = type;
        this.source = source;
        this.userId = userId;
    }

    @Override
    public void unsubscribe() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5976, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Cancels the pending loads of both this presenter and videoPresenter because they share
        // one container.
        disposables.dispose();
    }

    @Override
    public void setFollowState(String showId, String followState, boolean isTag) {
        if (PatchProxy.proxy(new Object[]{showId, followState, new Byte(isTag ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5977, new Class[]{String.class, String.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Forwarded unchanged, so this presenter keeps no follow state of its own.
        videoPresenter.setFollowState(showId, followState, isTag);
    }

    @Override
    public void loadData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5973, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // zip emits only after both requests succeed. An error from either skips the combiner and
        // goes to onError. pageSize and offset come from the inherited list presenter and pick the
        // page.
        Single.zip(remoteDataSource.getFollowWorkList(),
                remoteDataSource.getWorks(type, pageSize, offset, userId),
                ((followListResult, worksListResult) -> {
                    // A patched combiner returns its own count, which then flows to onSuccess in
                    // place of the page size.
                    PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{followListResult, worksListResult}, this, changeQuickRedirect, false, 5983, new Class[]{Response.class, Response.class}, Integer.class);
                    if (patchResult.isSupported) {
                        return (Integer) patchResult.result;
                    }
                    synchronized (dataLock) {
                    // Offset 0 marks the first page, so earlier rows are dropped before the new
                    // page is added. Later pages append.
                    if (offset == 0) {
                        data.clear();
                    }
                    if (type.equals("home") && offset == 0) {
                        // Subscribes separately while still on the io thread. Its result is
                        // observed on the main scheduler and does not affect this page's count.
                        loadNotifyMessages();
                    }
                    // worksListResult.data must be non-null. Each work becomes one row in the
                    // order the server sent it.
                    for (WorkNetEntity item : worksListResult.data) {
                        WorksFollowEntity worksFollowEntity = new WorksFollowEntity();
                        worksFollowEntity.setViews(item.getViews());
                        worksFollowEntity.setFans(item.fans);
                        worksFollowEntity.setMiniId(item.mini_id);
                        worksFollowEntity.setMiniPath(item.mini_path);
                        worksFollowEntity.setPraiseCount(item.getSupports());
                        worksFollowEntity.userShows = item.user_shows;

                        worksFollowEntity.setId(item.getId());
                        // The server sends flags as strings, and only the exact value "1" counts
                        // as true. Null, "0" or anything else gives false.
                        worksFollowEntity.setSuperVip("1".equals(item.getIsSvip()));
                        worksFollowEntity.setGenerallyVip("1".equals(item.getIsVip()));
                        worksFollowEntity.setTitleText(item.getTitle());
                        worksFollowEntity.setUid(item.getUid());
                        worksFollowEntity.setShowId(item.getId());
                        worksFollowEntity.setHead(item.getAvatar());
                        worksFollowEntity.setFrame(item.getAvatarFrame());
                        worksFollowEntity.setZanEd("1".equals(item.getIsSupport()));
                        worksFollowEntity.setName(item.getNickname());
                        worksFollowEntity.setZanNum(item.getSupports());
                        worksFollowEntity.setCommonNum(item.getComments());
                        worksFollowEntity.setApproveType(item.getDvType() + "");
                        worksFollowEntity.setShowUid(item.getUid());
                        worksFollowEntity.setCourseId(item.getCourseId());
                        worksFollowEntity.setShareUrl(item.getShareUrl());
                        worksFollowEntity.setTagState(item.getShowTag());
                        worksFollowEntity.setRole(item.getRole());
                        worksFollowEntity.setShowRole(item.getShowRole());
                        worksFollowEntity.setCooperateUid(item.cooperate_uid);
                        worksFollowEntity.setCooperateName(item.cooperate_nickname);
                        worksFollowEntity.setCooperateId(item.getCooperateId());
                        worksFollowEntity.setCourseTitle(item.getCourseTitle());
                        worksFollowEntity.setShowReportUrl(item.getShowReportUrl());
                        worksFollowEntity.setHotCommentName(item.getHotCommentNickname());
                        worksFollowEntity.setHotComment(item.getHotComment());
                        worksFollowEntity.setCommunityLevel(item.community_level);
                        worksFollowEntity.create_time = item.getCreateTime();
                        worksFollowEntity.info = item.getInfo();

                        // Example: isFollowing "1" with isFollow "0" gives followed, and both "1"
                        // gives follow_each. When isFollowing is not "1", the result stays
                        // follow_me regardless of isFollow.
                        String followState = "1".equals(item.getIsFollowing()) ?
                                "follow_state_followed" :
                                "follow_state_follow_me";
                        if ("1".equals(item.getIsFollow()) && "1".equals(item.getIsFollowing())) {
                            followState = "follow_state_follow_each";
                        }
                        worksFollowEntity.setFollowState(followState);
                        String showType = "1".equals(item.getIsRecommend()) ?
                                "type_show_recommended" :
                                "type_show_recommend";
                        // Example: isRecommend "1" first gives recommended, but recommendExpire or
                        // isBestShow equal to "1" overrides it to gone.
                        if ("1".equals(item.getRecommendExpire()) || "1".equals(item.getIsBestShow())) {
                            showType = "type_show_recommend_gone";
                        }
                        VideoData videoData = new VideoData(item.getPic(), item.getVideoSrt(),
                                item.getShowAudio(), item.getTitle(), false,
                                showType, item.getViews(), item.getDuration(),
                                item.getAvatar(),
                                "1".equals(item.getIsSvip()) ||
                                        "1".equals(item.getIsVip()),
                                item.getNickname(),
                                AvatarIcon.get(item.getDvType(), item.getIsTalent()).getIcon());
                        worksFollowEntity.setVideoData(videoData);

                        data.add(worksFollowEntity);
                        // Called once per converted row with the source passed to the constructor
                        // and the exposure label.
                        showWorkDetail(worksFollowEntity, source, "曝光");
                    }
                    }
                    // Returns the number of works on this page, not the total size of `data`.
                    return worksListResult.data.size();
                }))
                .subscribeOn(schedulerProvider.ioScheduler())
                .observeOn(schedulerProvider.mainScheduler())
                .subscribe(new SingleObserver<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Adding the Disposable here lets unsubscribe cancel the request while it
                        // is still in flight.
                        if (PatchProxy.proxy(new Object[]{d}, this, changeQuickRedirect, false, 5986, new Class[]{Disposable.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(Integer datas) {
                        if (PatchProxy.proxy(new Object[]{datas}, this, changeQuickRedirect, false, 5987, new Class[]{Integer.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // A result of 0 means this page had no works; the empty state shows only
                        // when `data` is also empty.
                        synchronized (dataLock) {
                        // Example: on a later page the server returns 0 works while data holds 20.
                        // items then gets those 20 and paging stops. On a first page with 0 works,
                        // data is empty and the empty state shows with items left as it was.
                        if (datas == 0) {
                            if (data.size() == 0) {
                                view.showEmpty();
                            } else {
                                // The copy is taken under dataLock, so it cannot interleave with
                                // an io-thread merge of the next page.
                                items.clear();
                                items.addAll(data);
                                view.setHasMore(false);
                            }
                        } else {
                            items.clear();
                            items.addAll(data);
                            // A non-empty page keeps paging enabled.
                            view.setHasMore(true);
                        }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 5988, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // Only the message is logged. The view then shows a tap-to-retry error,
                        // and data and items keep their previous contents.
                        FZLogger.error(e.getMessage());
                        view.showError("请点击重试");
                    }
                });
    }

    @Override
    public void showWorkDetail(WorksFollowEntity worksFollowEntity, String source, String nterbehavior) {

    }

    @Override
    public void deleteWork(String showId) {
        if (PatchProxy.proxy(new Object[]{showId}, this, changeQuickRedirect, false, 5979, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Delegated entirely to videoPresenter. Removing the row from items is not done in this
        // class.
        videoPresenter.deleteWork(showId);
    }

    @Override
    public void recordView(String showId) {
        if (PatchProxy.proxy(new Object[]{showId}, this, changeQuickRedirect, false, 5981, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Delegated to videoPresenter with the show id unchanged.
        videoPresenter.recordView(showId);
    }

    @Override
    public void loadRecommendations(String showUid) {
        if (PatchProxy.proxy(new Object[]{showUid}, this, changeQuickRedirect, false, 5980, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Delegated to videoPresenter. loadShowDetail also reaches it with the detail's author
        // uid.
        videoPresenter.loadRecommendations(showUid);
    }

    /**
     * Only loadData calls it, and only for the "home" type on the first page.
     */
    public void loadNotifyMessages() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5975, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        remoteDataSource.getNotifyMessages()
                .subscribeOn(schedulerProvider.ioScheduler())
                .observeOn(schedulerProvider.mainScheduler())
                .subscribe(new ResponseObserver<Response<List<NotifyMessageBean>>>() {
                    @Override
                    public void handleResponse(Response<List<NotifyMessageBean>> response) {
                        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 5993, new Class[]{Response.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // The local name shadows the inherited data list. Only the response list
                        // is touched here.
                        List<NotifyMessageBean> data = response.data;
                        // A null or empty list leaves the view's notify messages untouched.
                        if (FZUtils.isNotEmpty(data)) {
                            // Reverses the response list in place before tracking, so the exposure
                            // events fire in the same order the view receives. Example: [A, B, C]
                            // is tracked and shown as C, B, A.
                            Collections.reverse(data);
                            for (NotifyMessageBean item : data) {
                                trackPushEvent(item.getId(), item.getTitle());
                            }
                            view.showNotifyMessages(data);
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        if (PatchProxy.proxy(new Object[]{d}, this, changeQuickRedirect, false, 5992, new Class[]{Disposable.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // Joins the shared container so unsubscribe also cancels this request.
                        disposables.add(d);
                    }
                });
    }

    @Override
    public void loadShowDetail(String showId) {
        if (PatchProxy.proxy(new Object[]{showId}, this, changeQuickRedirect, false, 5974, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        remoteDataSource.getShowDetail(showId)
                .subscribeOn(schedulerProvider.ioScheduler())
                .observeOn(schedulerProvider.mainScheduler())
                .subscribe(new ResponseObserver<Response<ShowDetailEntity>>() {
                    @Override
                    public void handleResponse(Response<ShowDetailEntity> response) {
                        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 5991, new Class[]{Response.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // response.data must be non-null, because every following field read
                        // dereferences it.
                        ShowDetailEntity showDetail = response.data;

                        WorksFollowEntity data = new WorksFollowEntity();
                        data.setId(showDetail.id);
                        data.setUid(showDetail.uid);
                        data.setHead(showDetail.avatar);
                        data.setFrame(showDetail.avatar_frame);
                        data.setName(showDetail.nickname);
                        // Numeric flags are compared with 1, so 0 or any other value means false.
                        // This differs from the string flags that loadData reads.
                        data.setGenerallyVip(1 == showDetail.is_vip);
                        data.setSuperVip(1 == showDetail.is_svip);
                        data.setApproveType(showDetail.dv_type);
                        // The title text comes from the course title, and the same value is set
                        // again as the course title further down.
                        data.setTitleText(showDetail.course_title);
                        data.setCommonNum(String.valueOf(showDetail.comments));
                        data.setZanNum(String.valueOf(showDetail.supports));

                        data.setZanEd(1 == showDetail.is_support);
                        data.setShowId(showDetail.id);
                        // Counts arrive as numbers and are converted with String.valueOf, for
                        // example 1200 becomes "1200".
                        data.setPlayNum(String.valueOf(showDetail.views));
                        data.setCourseId(showDetail.course_id);
                        data.setShareUrl(showDetail.share_url);
                        data.setShowUid(showDetail.uid);
                        data.setShowRole(showDetail.show_role);
                        data.setRole(showDetail.role);
                        data.setCooperateId(showDetail.cooperate_id);
                        data.setCooperateName(showDetail.cooperate_nickname);
                        data.setCooperateUid(showDetail.cooperate_uid);
                        data.setCourseTitle(showDetail.course_title);

                        VideoData videoData = new VideoData(showDetail.pic, showDetail.course_video_srt,
                                showDetail.audio, showDetail.course_title, false,
                                "type_show_recommend", String.valueOf(showDetail.views),
                                String.valueOf(showDetail.duration),
                                showDetail.avatar,
                                1 == showDetail.is_vip,
                                showDetail.nickname,
                                AvatarIcon.get(Integer.parseInt(showDetail.dv_type), Integer.parseInt(showDetail.is_talent)).getIcon());
                        data.setVideoData(videoData);
                        view.showShowDetail(data);
                        // Runs after the detail is shown, so recommendations for the same author
                        // load once the main item is already visible.
                        videoPresenter.loadRecommendations(showDetail.uid);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        if (PatchProxy.proxy(new Object[]{d}, this, changeQuickRedirect, false, 5990, new Class[]{Disposable.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        disposables.add(d);
                    }
                });
    }

    @Override
    public List<Object> getData() {
        // Returns the items field itself, not a copy. Callers see it change whenever onSuccess
        // rebuilds it.
        return items;
    }

    @Override
    public void followShow(String userId) {
        if (PatchProxy.proxy(new Object[]{userId}, this, changeQuickRedirect, false, 5978, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Delegated to videoPresenter. The parameter shadows the userId field that loadData uses
        // for paging.
        videoPresenter.followShow(userId);
    }

    private void trackPushEvent(String pushId, String name) {
        if (PatchProxy.proxy(new Object[]{pushId, name}, this, changeQuickRedirect, false, 5982, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Builds one exposure event for the square page, carrying the push id and title, and
        // reports it under the in_app_push event name.
        Map<String, Object> map = new HashMap<>();
        map.put("nterbehavior", "曝光");
        map.put("page", "广场");
        map.put("push_id", pushId);
        map.put("name", name);
        mTrackService.track("in_app_push", map);
    }
}
