/*
 * Presents the home follow feed. Each load zips four remote requests (new-show notice, ads, a page
 * of followed users' works and recommended users) and turns them into rows in a master list. On
 * the main scheduler it copies that list into the list the view reads and tells the view whether
 * more pages exist. Paging runs on offset: refresh resets it to zero and loadMore advances it by
 * pageSize. Offset zero also clears the master list and places the ad and the recommended-users
 * card among the first rows. Video actions go to a shared BaseListVideoPresenter; subscribe
 * registers for deletion events and starts loading, and unsubscribe undoes both.
 */
package com.fz.module.dub.follow;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.utils.FZUtils;
import com.fz.module.common.ui.icon.AvatarIcon;
import com.fz.module.dub.common.event.EventShowDelete;
import com.fz.module.dub.common.schedulers.BaseSchedulerProvider;
import com.fz.module.dub.data.Response;
import com.fz.module.dub.data.ResponseObserver;
import com.fz.module.dub.data.source.local.DubSp;
import com.fz.module.dub.data.source.remote.DubRemoteDataSource;
import com.fz.module.dub.follow.data.FollowAdNetEntity;
import com.fz.module.dub.follow.data.FollowWorkNetEntity;
import com.fz.module.dub.follow.data.HomeFollowAdEntity;
import com.fz.module.dub.follow.data.NoticeNewShowEntity;
import com.fz.module.dub.follow.data.RecommendFollowUserEntity;
import com.fz.module.dub.follow.data.RecommendFollowUserNetEntity;
import com.fz.module.dub.listVideo.BaseListVideoPresenter;
import com.fz.module.dub.showDetail.bean.VideoData;
import com.fz.module.dub.works.data.BasicHtmlEntity;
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
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Almost every method starts with a PatchProxy.proxy guard: when the guard reports isSupported,
 * the method returns at once, handing back the guard's result if it has one, and the body below is
 * skipped.
 */
public class HomeFollowPresenter implements HomeFollowContract.Presenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    private HomeFollowContract.View view;
    private DubRemoteDataSource remoteDataSource;
    private String pageFrom;
    private BaseSchedulerProvider schedulerProvider;

    /**
     * Master row list, written by the zip combiner and by onEvent and read by handleResult, each
     * inside synchronized(entities). Rows are NoticeNewShowEntity, WorksFollowEntity,
     * HomeFollowAdEntity and RecommendFollowUserEntity objects.
     */
    private List<Object> entities = new ArrayList<>();
    /**
     * The list handed to the view by getItems. It is cleared and refilled in place from entities,
     * so the view keeps the same list object across loads.
     */
    private List<Object> displayEntities = new ArrayList<>();

    /**
     * Start of the next works page. Zero means first page, where entities is cleared and the
     * notice, ad and card rows are placed.
     */
    private int offset = 0;
    /**
     * loadMore adds this to offset, so pages start at 0, 20, 40 and so on.
     */
    private int pageSize = 20;
    /**
     * Also passed to videoPresenter, so both presenters share one container that unsubscribe
     * clears.
     */
    private CompositeDisposable compositeDisposable;

    /**
     * Filled by ARouter.inject in the constructor; follow sends its tracking events through it.
     */
    @Autowired(name = "/serviceTrack/track")
    TrackService mTrackService;

    private BaseListVideoPresenter videoPresenter;

    public HomeFollowPresenter(HomeFollowContract.View view,
                               DubRemoteDataSource remoteDataSource,
                               BaseSchedulerProvider schedulerProvider,
                               String pageFrom) {
        // Injection has to run here so mTrackService is set before the first load calls follow.
        ARouter.getInstance().inject(this);
        this.view = view;
        this.remoteDataSource = remoteDataSource;
        this.schedulerProvider = schedulerProvider;
        this.compositeDisposable = new CompositeDisposable();
        // The video presenter shares the same view, data source, disposable container and
        // schedulers as this presenter.
        videoPresenter = new BaseListVideoPresenter(view, this.remoteDataSource, this.compositeDisposable, this.schedulerProvider);
        // Registers this presenter with the view.
        this.view.setPresenter(this);
        this.pageFrom = pageFrom;
    }

    private void loadReportUrl() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4810, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Fetches the shared html config and stores its report URL in DubSp. Only onSubscribe and
        // handleResponse are overridden here, and the subscription goes into compositeDisposable
        // so unsubscribe can cancel it.
        remoteDataSource.getBasicHtml()
                .subscribeOn(schedulerProvider.ioScheduler())
                .observeOn(schedulerProvider.mainScheduler())
                .subscribe(new ResponseObserver<Response<BasicHtmlEntity>>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onSubscribe(Disposable d) {
                        if (PatchProxy.proxy(new Object[]{d}, this, changeQuickRedirect, false, 4823, new Class[]{Disposable.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void handleResponse(Response<BasicHtmlEntity> videoDetailInfoEntityResponse) {
                        if (PatchProxy.proxy(new Object[]{videoDetailInfoEntityResponse}, this, changeQuickRedirect, false, 4824, new Class[]{Response.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        BasicHtmlEntity basicHtmlEntity = videoDetailInfoEntityResponse.data;
                        // The response data is dereferenced directly, so it must be non-null for
                        // the URL to be stored.
                        DubSp.getInstance().setHtmlUrlReportUrl(basicHtmlEntity.getReportUrl());
                    }

                });
    }

    @Override
    public void subscribe() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4802, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        //主要为了ShowDelete
        EventBus.getDefault().register(this);
        // The report URL and the feed load run in parallel; neither waits for the other.
        loadReportUrl();
        loadData();
    }

    @Override
    public void loadMore() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4803, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Moves to the next page, e.g. 0 to 20. entities is kept, and the combiner appends the new
        // works after the existing rows.
        offset = offset + pageSize;
        loadData();
    }

    @Override
    public void refresh() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4804, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Back to the first page; the combiner sees offset 0 and clears entities before refilling
        // it.
        offset = 0;
        loadData();
    }

    @Override
    public void recordView(String showId) {
        if (PatchProxy.proxy(new Object[]{showId}, this, changeQuickRedirect, false, 4809, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Delegates to the shared video presenter.
        videoPresenter.recordView(showId);
    }

    @Override
    public void loadRecommendations(String showId) {
        if (PatchProxy.proxy(new Object[]{showId}, this, changeQuickRedirect, false, 4807, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Delegates to the shared video presenter.
        videoPresenter.loadRecommendations(showId);
    }

    /**
     * Receives EventShowDelete only between subscribe and unsubscribe. It may run on the posting
     * thread, which is why entities is locked.
     */
    @Subscribe
    public void onEvent(EventShowDelete showDelete) {
        if (PatchProxy.proxy(new Object[]{showDelete}, this, changeQuickRedirect, false, 4816, new Class[]{EventShowDelete.class}, Void.TYPE).isSupported) {
            return;
        }
        FZLogger.log("EventShowDelete");
        List<String> deleteItems = showDelete.getDeleteItems();
        // An empty list of ids changes nothing and leaves the view untouched.
        if (FZUtils.isNotEmpty(deleteItems)) {
            synchronized (entities) {
            for (String showId: deleteItems
            ) {
                // Because of the break, at most one WorksFollowEntity with a matching showId is
                // removed per id; ids [a, b] remove at most two rows.
                for (Iterator<Object> iterator = entities.iterator(); iterator.hasNext(); ) {
                    Object userShowsEntity =  iterator.next();
                    if (userShowsEntity instanceof WorksFollowEntity && ((WorksFollowEntity) userShowsEntity).getShowId().equals(showId)){
                        iterator.remove();
                        FZLogger.log("remove"+showId);
                        break;
                    }
                }
            }
            // Rebuilds the view's list from the trimmed master list.
            displayEntities.clear();
            displayEntities.addAll(entities);
            }
            // The view is told more pages exist after any deletion, whatever the paging state was.
            view.setHasMore(true);
        }
    }

    @Override
    public void unsubscribe() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4814, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Unregisters from EventBus and disposes pending requests. clear leaves the container
        // usable, so a later subscribe can add to it again.
        EventBus.getDefault().unregister(this);
        compositeDisposable.clear();
    }

    @Override
    public void refreshRecommendations(String showId) {
        if (PatchProxy.proxy(new Object[]{showId}, this, changeQuickRedirect, false, 4808, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Same call as loadRecommendations.
        videoPresenter.loadRecommendations(showId);
    }

    private void loadData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4805, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The combiner runs only once all four requests have succeeded; if any request fails it
        // does not run and onError shows the error.
        Single.zip(
                remoteDataSource.getNoticeNewShow(),
                remoteDataSource.getFollowAds(),
                remoteDataSource.getFollowWorks(offset, pageSize),
                remoteDataSource.getRecommendFollowUsers(9, 2),
                ((noticeNewShowEntityResponse, followAdNetEntitieResponse, followWorkNetEntityListResponse, recommendFollowUserResponse) -> {
                    PatchProxyResult result = PatchProxy.proxy(new Object[]{noticeNewShowEntityResponse, followAdNetEntitieResponse, followWorkNetEntityListResponse, recommendFollowUserResponse}, this, changeQuickRedirect, false, 4817, new Class[]{Response.class, Response.class, Response.class, Response.class}, List.class);
                    if (result.isSupported) {
                        return (List<Object>) result.result;
                    }
                    synchronized (entities) {
                    // First page: drops the rows from earlier loads.
                    if (offset == 0) {
                        entities.clear();
                    }
                    // The works and ads lists are used without null checks, so a null one throws
                    // inside this combiner and the load ends in onError.
                    List<FollowWorkNetEntity> followWorkNetEntities = followWorkNetEntityListResponse.data;
                    List<FollowAdNetEntity> followAdNetEntities = followAdNetEntitieResponse.data;
                    List<RecommendFollowUserNetEntity> recommendFollowUserEntities = recommendFollowUserResponse.data;
                    List<Object> resultItems = new ArrayList<>();
                    if (offset == 0) {
                        // The notice row is added only on the first page, when a showId is present
                        // and differs from the id returned by DubSp getShowNewShowId. Since
                        // entities was just cleared, it becomes row 0.
                        if (noticeNewShowEntityResponse.data != null && !FZUtils.isNullOrEmpty(noticeNewShowEntityResponse.data.getShowId()) &&
                                !DubSp.getInstance().getShowNewShowId().equals(noticeNewShowEntityResponse.data.getShowId())) {
                            resultItems.add(new Object());
                            entities.add(noticeNewShowEntityResponse.data);
                        }
                    }
                    // Each work becomes one WorksFollowEntity appended after the current rows,
                    // plus one placeholder and one tracking call.
                    for (int i = 0; i < followWorkNetEntities.size(); i++) {
                        FollowWorkNetEntity.FeedsEntity item = followWorkNetEntities.get(i).getFeeds();
                        WorksFollowEntity followEntity = new WorksFollowEntity();
                        followEntity.setPraiseCount(item.getInfo().getSupports());
                        followEntity.setFans(item.getInfo().fans);
                        followEntity.setMiniPath(item.mini_path);
                        followEntity.setMiniId(item.mini_id);
                        followEntity.setViews(item.getInfo().getViews());
                        followEntity.userShows = item.user_shows;
                        followEntity.setId(item.getId());
                        followEntity.setUcId(item.getUcId());
                        followEntity.setUid(item.getUid());
                        followEntity.setHead(item.getAvatar());
                        followEntity.setFrame(item.getAvatarFrame());
                        followEntity.setCommunityLevel(item.communityLevel);
                        followEntity.setName(item.getNickname());
                        followEntity.setGenerallyVip("1".equals(item.getIsVip()));
                        followEntity.setSuperVip("1".equals(item.getIsSvip()));
                        followEntity.setApproveType(item.getDvType());
                        followEntity.setTitleText(item.getInfo().getTitle());
                        followEntity.setCommonNum(item.getInfo().getComments());
                        followEntity.setZanNum(item.getInfo().getSupports());
                        followEntity.setZanEd(1 == item.getInfo().getIsSupport());
                        followEntity.setShowId(item.getInfo().getShowId());
                        followEntity.setTagState(item.getInfo().getShowTag());
                        followEntity.setPlayNum(item.getInfo().getViews());
                        followEntity.setCourseId(String.valueOf(item.getInfo().getCourseId()));
                        followEntity.setShareUrl(item.getInfo().getShareUrl());
                        followEntity.setShowUid(String.valueOf(item.getUid()));
                        followEntity.setShowRole(item.show_role);
                        followEntity.setRole(item.role);
                        followEntity.setCooperateId(item.cooperate_id);
                        followEntity.setCooperateName(item.cooperate_nickname);
                        followEntity.setCooperateUid(item.cooperate_uid);
                        followEntity.setCourseTitle(item.getInfo().getTitle());
                        followEntity.setHotCommentName(item.getInfo().getHotCommentNickname());
                        followEntity.setHotComment(item.getInfo().getHotComment());
                        followEntity.info = item.getInfo().info;
                        String createTimeStr = "";
                        try {
                            // Create time arrives as seconds in a string; "100" becomes 100000 ms
                            // and is then formatted as yyyy-MM-dd HH:mm. A value that fails to
                            // parse is kept as given.
                            long create_time = Long.parseLong(item.getCreateTime()) * 1000;
                            createTimeStr = FZUtils.formatDate(create_time, "yyyy-MM-dd HH:mm");
                        } catch (Exception e) {
                            createTimeStr = item.getCreateTime();
                        }
                        followEntity.create_time = createTimeStr;
                        List<WorksFollowEntity.LastShowPeoplesEntity> lastShowPeoplesEntities = new ArrayList<>();
                        // Recent participants are copied only when there are at least five of
                        // them; with four or fewer the row gets none.
                        if (item.getInfo() != null && item.getInfo().getLastShowPeoples() != null && item.getInfo().getLastShowPeoples().size() >= 5) {
                            for (FollowWorkNetEntity.FeedsEntity.InfoEntity.LastShowPeoplesEntity follow : item.getInfo().getLastShowPeoples()
                            ) {
                                WorksFollowEntity.LastShowPeoplesEntity people = new WorksFollowEntity.LastShowPeoplesEntity();
                                people.setHead2(follow.getAvatar());
                                people.setNickname(follow.getNickname());
                                people.setExtraTag(follow.getUid());
                                people.setUid2(follow.getId());
                                people.setExtraInfo(follow.getUcId());
                                people.setName2(follow.getAvatarFrame());
                                lastShowPeoplesEntities.add(people);
                            }
                        }

                        if (item.getInfo() != null) {
                            followEntity.setShowReportUrl(item.getInfo().getShowReportUrl());
                        }

                        followEntity.getShowPeoplesEntities().addAll(lastShowPeoplesEntities);

                        // Tag choice starts at type_show_recommend, and isRecommend 1 makes it
                        // type_show_recommended. recommendExpire 1 or isBestShow 1 overrides both
                        // to type_show_recommend_gone, so isRecommend 1 with isBestShow 1 ends as
                        // gone.
                        String tag = "type_show_recommend";
                        if (1 == item.getInfo().getIsRecommend()) {
                            tag = "type_show_recommended";
                        }
                        if (1 == item.getInfo().getRecommendExpire() || 1 == item.getInfo().getIsBestShow()) {
                            tag = "type_show_recommend_gone";
                        }
                        // resolveAvatarIcon parses with Integer.parseInt, so a non-numeric dvType
                        // or isTalent throws and fails the whole load through onError.
                        int avatarIcon = resolveAvatarIcon(item);
                        VideoData videoData;
                        // The two branches differ only in the tenth argument, which is true when
                        // the author is VIP or SVIP.
                        if ("1".equals(item.getIsVip()) || "1".equals(item.getIsSvip())) {
                            videoData = new VideoData(item.getInfo().getPic(), item.getInfo().getVideoSrt(), item.getInfo().getShowAudio(), item.getInfo().getTitle(), false,
                                    tag, item.getInfo().getViews(), item.getInfo().getDuration(), item.getAvatar(), true, item.getNickname (), avatarIcon);
                        } else {
                            videoData = new VideoData(item.getInfo().getPic(), item.getInfo().getVideoSrt(), item.getInfo().getShowAudio(), item.getInfo().getTitle(), false,
                                    tag, item.getInfo().getViews(), item.getInfo().getDuration(), item.getAvatar(), false, item.getNickname(), avatarIcon);
                        }
                        followEntity.setVideoData(videoData);
                        entities.add(followEntity);
                        resultItems.add(new Object());
                        // One tracking event with a fixed behavior label is sent for every work as
                        // it is built, on the first page and on later pages alike.
                        follow(followEntity, "曝光");
                    }
                    // The card is built even when it is not inserted. Each user becomes one entry,
                    // and an extra entry flagged more follows the last one, so 3 users give 4
                    // entries; a null or empty list gives none.
                    RecommendFollowUserEntity recommendFollowUserEntity = new RecommendFollowUserEntity();
                    if (recommendFollowUserEntities != null) {
                        for (int i = 0; i < recommendFollowUserEntities.size(); i++) {
                            RecommendFollowUserNetEntity followUserEntity = recommendFollowUserEntities.get(i);
                            RecommendFollowUserEntity.Entity entity = new RecommendFollowUserEntity.Entity();
                            entity.setUid(followUserEntity.getUid());
                            entity.setAvatar(followUserEntity.getAvatar());
                            entity.setAvatarFrame(followUserEntity.getAvatarFrame());
                            entity.setUid(followUserEntity.getUid());
                            entity.setNickname(followUserEntity.getNickname());
                            recommendFollowUserEntity.getEntities().add(entity);
                            if (i == recommendFollowUserEntities.size() - 1) {
                                RecommendFollowUserEntity.Entity entity2 = new RecommendFollowUserEntity.Entity();
                                entity2.setMore(true);
                                recommendFollowUserEntity.getEntities().add(entity2);
                            }

                        }
                    }

                    // Only the first ad is used. With no ads the entity stays empty and is never
                    // inserted.
                    HomeFollowAdEntity adEntity = new HomeFollowAdEntity();
                    if (followAdNetEntities.size() > 0) {
                        FollowAdNetEntity followAdNetEntity = followAdNetEntities.get(0);
                        adEntity.setImageUrl(followAdNetEntity.pic);
                        adEntity.setScheme(followAdNetEntity.getSchemeUrl());
                        adEntity.setHead(followAdNetEntity.logo_pic);
                        adEntity.setAdEntity(followAdNetEntity);
                    }

                    // The ad goes after the first two rows, or after three when row 0 is the
                    // notice, so two works still come first.
                    int adPos = 2;
                    if (entities.size() > 0 && entities.get(0) instanceof NoticeNewShowEntity) {
                        adPos = 3;
                    }

                    // On the first page, the ad and the recommended users card go after the leading items
                    if (entities.size() > 1 && offset == 0) {
                        // Insertion needs offset 0 and more than one row. With ads, 5 works and no
                        // notice: the ad at 2 gives [w0,w1,ad,w2,w3,w4], then the card at 4 gives
                        // [w0,w1,ad,w2,card,w3,w4]. The size checks append instead when the list
                        // is too short.
                        if (followAdNetEntities.size() != 0) {
                            // One placeholder stands for both the ad and the card.
                            resultItems.add(new Object());
                            if (entities.size() < adPos) {
                                entities.add(adEntity);
                            } else {
                                entities.add(adPos, adEntity);
                            }

                            if (entities.size() < 2 + adPos) {
                                entities.add(recommendFollowUserEntity);
                            } else {
                                entities.add(2 + adPos, recommendFollowUserEntity);
                            }
                        } else {
                            // Without ads the card goes at adPos+1; with 5 works and no notice
                            // that gives [w0,w1,w2,card,w3,w4].
                            resultItems.add(new Object());
                            if (entities.size() < 1 + adPos) {
                                entities.add(recommendFollowUserEntity);
                            } else {
                                entities.add(1 + adPos, recommendFollowUserEntity);
                            }
                        }
                    }

                    return resultItems;
                    }
                }))
                .subscribeOn(schedulerProvider.ioScheduler())
                .observeOn(schedulerProvider.mainScheduler())
                .subscribe(new SingleObserver<List<Object>>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onSubscribe(Disposable d) {
                        if (PatchProxy.proxy(new Object[]{d}, this, changeQuickRedirect, false, 4819, new Class[]{Disposable.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // Tracked so unsubscribe disposes a load still in flight.
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(List<Object> objects) {
                        if (PatchProxy.proxy(new Object[]{objects}, this, changeQuickRedirect, false, 4822, new Class[]{Object.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        handleResult(objects);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 4821, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // Reached when a request fails or the combiner throws; the rows shown so
                        // far stay as they are.
                        view.showError();
                        FZLogger.logError(e.getMessage());
                    }

                    public void handleResult(List<Object> objects) {
                        if (PatchProxy.proxy(new Object[]{objects}, this, changeQuickRedirect, false, 4820, new Class[]{List.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // Chooses the view state by comparing how many rows this load added with
                        // what entities now holds.
                        synchronized (entities) {
                        // A first page holding only the notice counts as empty: one placeholder,
                        // and the single row is the notice.
                        if (objects.size() == 1 && entities.size() == 1 && entities.get(0) instanceof NoticeNewShowEntity) {
                            view.showEmpty();
                        } else if (objects.size() == 0) {
                            if (entities.size() == 0) {
                                view.showEmpty();
                            } else {
                                displayEntities.clear();
                                displayEntities.addAll(entities);
                                view.setHasMore(false);
                            }
                        } else {
                            // New rows arrived: publish the copy and allow another loadMore.
                            displayEntities.clear();
                            displayEntities.addAll(entities);
                            view.setHasMore(true);
                        }
                        }
                    }
                });

    }

    @Override
    public void setFollowState(String showId, String uid, boolean isAdd) {
        if (PatchProxy.proxy(new Object[]{showId, uid, new Byte(isAdd ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 4811, new Class[]{String.class, String.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Delegates to the shared video presenter.
        videoPresenter.setFollowState(showId, uid, isAdd);
    }

    @Override
    public void loadShowDetail(String showId) {
        // Delegates to the shared video presenter without the guard used elsewhere.
        videoPresenter.loadShowDetail(showId);
    }

    @Override
    public void deleteWork(String showId) {
        if (PatchProxy.proxy(new Object[]{showId}, this, changeQuickRedirect, false, 4813, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Delegates to the shared video presenter. This presenter's rows change only when an
        // EventShowDelete arrives.
        videoPresenter.deleteWork(showId);
    }

    private int resolveAvatarIcon(FollowWorkNetEntity.FeedsEntity item){
        PatchProxyResult result = PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 4806, new Class[]{FollowWorkNetEntity.FeedsEntity.class}, Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Both fields come as strings and are parsed before being passed to AvatarIcon.get; the
        // int returned is what VideoData receives.
        int dvType = Integer.parseInt(item.getDvType());
        int isTalent = Integer.parseInt(item.getIsTalent());
        AvatarIcon avatarIcon = AvatarIcon.get(dvType, isTalent);
        return avatarIcon.getIcon();
    }

    @Override
    public void followShow(String showId) {
        if (PatchProxy.proxy(new Object[]{showId}, this, changeQuickRedirect, false, 4812, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Delegates to the shared video presenter.
        videoPresenter.followShow(showId);
    }

    @Override
    public List<Object> getItems() {
        // Returns the live display list, not a copy; its contents change whenever a load or
        // deletion completes.
        return displayEntities;
    }

    @Override
    public void follow(WorksFollowEntity followEntity, String behaviorId) {
        if (PatchProxy.proxy(new Object[]{followEntity, behaviorId}, this, changeQuickRedirect, false, 4815, new Class[]{WorksFollowEntity.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null row sends no event.
        if (followEntity == null) return;

        // Event properties: source page, behavior label, author uid, show id and title, all read
        // from the row.
        Map<String, Object> map = new HashMap<>();
        map.put("page_from", pageFrom);
        map.put("nterbehavior", behaviorId);
        map.put("qpy_user_id", followEntity.getUid());
        map.put("show_id", followEntity.getShowId());
        map.put("show_title", followEntity.getTitleText());

        // mTrackService is set only by ARouter.inject in the constructor, so the event relies on
        // that injection having filled it.
        mTrackService.track("home_page_follow_show", map);
    }
}
