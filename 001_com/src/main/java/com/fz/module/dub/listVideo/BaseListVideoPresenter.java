/*
 * Drives a dubbed-show video page: each public method sends one request through
 * DubRemoteDataSource, subscribes on the io scheduler, observes on the main scheduler and reports
 * the outcome to BaseListVideoView. loadShowDetail maps the detail response into a
 * WorksFollowEntity with its VideoData and, once the view has shown it, chains loadRecommendations
 * for the show owner's uid. Most subscriptions are added to the CompositeDisposable supplied by
 * the caller, so whoever owns that container controls their cancellation. setFollowState and
 * deleteWork report failure as well as success, and followShow signals success only.
 */
package com.fz.module.dub.listVideo;

import com.fz.module.common.ui.icon.AvatarIcon;
import com.fz.module.dub.common.schedulers.BaseSchedulerProvider;
import com.fz.module.dub.data.Response;
import com.fz.module.dub.data.ResponseObserver;
import com.fz.module.dub.data.entity.MoreShowEntity;
import com.fz.module.dub.data.entity.ShowDetailEntity;
import com.fz.module.dub.data.entity.ShowRecommendEntity;
import com.fz.module.dub.data.source.remote.DubRemoteDataSource;
import com.fz.module.dub.showDetail.bean.VideoData;
import com.fz.module.dub.works.data.WorksFollowEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class BaseListVideoPresenter implements BaseListVideoContract.BaseListVideoPresenter {
    /**
     * PatchProxy checks this hook at the start of each method and callback; when it reports the
     * call as supported, the original body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private BaseListVideoContract.BaseListVideoView view;
    private DubRemoteDataSource dataSource;
    private BaseSchedulerProvider schedulerProvider;
    /**
     * This container is shared with the caller; disposing it cancels every in-flight request added
     * below.
     */
    private CompositeDisposable disposables;

    /**
     * Only stores its collaborators; no request is sent until one of the contract methods is
     * called.
     */
    public BaseListVideoPresenter(BaseListVideoContract.BaseListVideoView view,
                                  DubRemoteDataSource dataSource,
                                  CompositeDisposable disposables,
                                  BaseSchedulerProvider schedulerProvider) {
        this.view = view;
        this.dataSource = dataSource;
        this.disposables = disposables;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public void loadShowDetail(String showID) {
        if (PatchProxy.proxy(new Object[]{showID}, this, changeQuickRedirect, false, 4876, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The network call runs on the io scheduler, and the handlers below run on the main
        // scheduler, so they can touch the view directly.
        dataSource.getShowDetail(showID)
                .subscribeOn(schedulerProvider.ioScheduler())
                .observeOn(schedulerProvider.mainScheduler())
                .subscribe(new ResponseObserver<Response<ShowDetailEntity>>() {
                    @Override
                    public void handleResponse(Response<ShowDetailEntity> response) {
                        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 4882, new Class[]{Response.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // The mapping below reads fields from response.data directly, so it
                        // expects the detail payload to be present.
                        ShowDetailEntity entity = response.data;
                        WorksFollowEntity followEntity = new WorksFollowEntity();
                        followEntity.setId(entity.id);
                        followEntity.setUid(entity.uid);
                        followEntity.setHead(entity.avatar);
                        followEntity.setFrame(entity.avatar_frame);
                        followEntity.setName(entity.nickname);
                        // The server sends flags as ints in which only 1 means true; 0, 2 or any
                        // other value becomes false.
                        followEntity.setGenerallyVip(1 == entity.is_vip);
                        followEntity.setSuperVip(1 == entity.is_svip);
                        followEntity.setApproveType(entity.dv_type);
                        followEntity.setTitleText(entity.course_title);
                        // Counts are stored as strings, so a comments value of 15 becomes "15".
                        followEntity.setCommonNum(String.valueOf(entity.comments));
                        followEntity.setZanNum(String.valueOf(entity.supports));
                        followEntity.setZanEd(1 == entity.is_support);
                        // The id, uid and course title are each written to two setters, so code
                        // reading either field name sees the same value.
                        followEntity.setShowId(entity.id);
                        followEntity.setPlayNum(String.valueOf(entity.views));
                        followEntity.setCourseId(entity.course_id);
                        followEntity.setShareUrl(entity.share_url);
                        followEntity.setShowUid(entity.uid);
                        followEntity.setShowRole(entity.show_role);
                        followEntity.setRole(entity.role);
                        followEntity.setCooperateId(entity.cooperate_id);
                        followEntity.setCooperateName(entity.cooperate_nickname);
                        followEntity.setCooperateUid(entity.cooperate_uid);
                        followEntity.setCourseTitle(entity.course_title);
                        // dv_type and is_talent arrive as strings and are parsed to ints to choose
                        // the avatar badge icon; a non-numeric value makes Integer.parseInt throw
                        // inside this handler.
                        VideoData videoData = new VideoData(entity.pic, entity.course_video_srt, entity.audio, entity.course_title,
                                false, "type_show_recommend", String.valueOf(entity.views),
                                String.valueOf(entity.duration), entity.avatar, 1 == entity.is_vip, entity.nickname,
                                AvatarIcon.get(Integer.parseInt(entity.dv_type), Integer.parseInt(entity.is_talent)).getIcon());
                        followEntity.setVideoData(videoData);
                        // The detail is shown before recommendations are requested, and the
                        // recommendations use the show owner's uid rather than the show id.
                        view.showShowDetail(followEntity);
                        loadRecommendations(entity.uid);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        if (PatchProxy.proxy(new Object[]{d}, this, changeQuickRedirect, false, 4881, new Class[]{Disposable.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // Registering the subscription lets the shared container cancel it, for
                        // example when the page is closed.
                        disposables.add(d);
                    }
                });
    }

    @Override
    public void deleteWork(String showID) {
        if (PatchProxy.proxy(new Object[]{showID}, this, changeQuickRedirect, false, 4880, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The server's msg is shown as-is on success; on error, the throwable's message is shown
        // after the base observer has run its own handling.
        dataSource.removeFollow(showID)
                .subscribeOn(schedulerProvider.ioScheduler())
                .observeOn(schedulerProvider.mainScheduler())
                .subscribe(new ResponseObserver<Response>() {
                    @Override
                    public void handleResponse(Response response) {
                        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 4891, new Class[]{Response.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        view.showMessage(response.msg);
                    }

                    @Override
                    public void onError(Throwable th) {
                        if (PatchProxy.proxy(new Object[]{th}, this, changeQuickRedirect, false, 4892, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        super.onError(th);
                        view.showMessage(th.getMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        if (PatchProxy.proxy(new Object[]{d}, this, changeQuickRedirect, false, 4890, new Class[]{Disposable.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        disposables.add(d);
                    }
                });
    }

    @Override
    public void recordView(String pic) {
        if (PatchProxy.proxy(new Object[]{pic}, this, changeQuickRedirect, false, 4875, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The request is sent and its response is discarded; neither callback does anything, and
        // no result reaches the view.
        dataSource.cancelFollow(pic)
                .subscribeOn(schedulerProvider.ioScheduler())
                .observeOn(schedulerProvider.mainScheduler())
                .subscribe(new ResponseObserver<Response>() {
                    @Override
                    public void handleResponse(Response response) {
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                });
    }

    @Override
    public void loadRecommendations(String showUid) {
        if (PatchProxy.proxy(new Object[]{showUid}, this, changeQuickRedirect, false, 4878, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        dataSource.getShowRecommends(showUid)
                .subscribeOn(schedulerProvider.ioScheduler())
                .observeOn(schedulerProvider.mainScheduler())
                .subscribe(new ResponseObserver<Response<List<ShowRecommendEntity>>>() {
                    @Override
                    public void handleResponse(Response<List<ShowRecommendEntity>> response) {
                        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 4887, new Class[]{Response.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // At most eight recommendations are converted: with 12 entries, the first
                        // 8 are shown and the loop stops; with 5, all 5 are shown after the loop;
                        // with 0, an empty list is shown.
                        List<ShowRecommendEntity> entities = response.data;
                        List<MoreShowEntity> showEntities = new ArrayList<>();
                        int index = 0;
                        Iterator<ShowRecommendEntity> iterator = entities.iterator();
                        while (iterator.hasNext()) {
                            // The index is incremented before the check below, so the return
                            // happens right after the eighth entity has been added.
                            index++;
                            ShowRecommendEntity entity = iterator.next();
                            MoreShowEntity showEntity = new MoreShowEntity();
                            showEntity.title = entity.getCourseTitle();
                            showEntity.pic = entity.getPic();
                            showEntity.course_id = entity.getCourseId();
                            showEntity.uid = entity.getUid();
                            showEntity.id = entity.getId();
                            showEntities.add(showEntity);
                            if (index == 8) {
                                view.showRecommendations(showEntities);
                                return;
                            }
                        }
                        // Reached only when the list holds fewer than eight entries, including
                        // when it is empty.
                        view.showRecommendations(showEntities);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        if (PatchProxy.proxy(new Object[]{d}, this, changeQuickRedirect, false, 4886, new Class[]{Disposable.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        disposables.add(d);
                    }
                });
    }

    @Override
    public void followShow(String showID) {
        if (PatchProxy.proxy(new Object[]{showID}, this, changeQuickRedirect, false, 4879, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only the success of getRawData matters here; the response body is not read before
        // onActionSuccess is called.
        dataSource.getRawData(showID)
                .subscribeOn(schedulerProvider.ioScheduler())
                .observeOn(schedulerProvider.mainScheduler())
                .subscribe(new ResponseObserver<Response>() {
                    @Override
                    public void handleResponse(Response response) {
                        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 4889, new Class[]{Response.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        view.onActionSuccess();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        if (PatchProxy.proxy(new Object[]{d}, this, changeQuickRedirect, false, 4888, new Class[]{Disposable.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        disposables.add(d);
                    }
                });
    }

    @Override
    public void setFollowState(String showId, String uid, boolean follow) {
        if (PatchProxy.proxy(new Object[]{showId, uid, new Byte(follow ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 4877, new Class[]{String.class, String.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The flag is sent as a string: true becomes "1" and false becomes "0".
        String p = follow ? "1" : "0";
        dataSource.getCollectState(showId, uid, p)
                .subscribeOn(schedulerProvider.ioScheduler())
                .observeOn(schedulerProvider.mainScheduler())
                .subscribe(new ResponseObserver<Response>() {
                    @Override
                    public void handleResponse(Response response) {
                        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 4884, new Class[]{Response.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // The captured follow value chooses between the follow and unfollow
                        // success callbacks, so one observer class serves both directions.
                        if (follow) {
                            view.onFollowSuccess();
                        } else {
                            view.onUnfollowSuccess();
                        }
                    }

                    @Override
                    public void onError(Throwable th) {
                        if (PatchProxy.proxy(new Object[]{th}, this, changeQuickRedirect, false, 4885, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // The base error handling runs first, then the matching follow or unfollow
                        // error callback tells the view that the change failed.
                        super.onError(th);
                        if (follow) {
                            view.onFollowError();
                        } else {
                            view.onUnfollowError();
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        if (PatchProxy.proxy(new Object[]{d}, this, changeQuickRedirect, false, 4883, new Class[]{Disposable.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        disposables.add(d);
                    }
                });
    }
}
