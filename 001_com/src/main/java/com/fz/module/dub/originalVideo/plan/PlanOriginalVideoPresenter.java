/*
 * Loads course detail for the plan preview as a single Rx chain. The chain fetches the course,
 * rejects any status other than 1, caches the detail and, for album courses, also fetches the
 * album binding. On the main thread it then builds the video detail with an empty item list, marks
 * it completed and shows content. Every failure ends in view.showErrorMessage, which the plan
 * fragment answers by closing its activity. loadExtras does nothing.
 */
package com.fz.module.dub.originalVideo.plan;

import com.fz.lib.utils.FZUtils;
import com.fz.module.dub.common.schedulers.BaseSchedulerProvider;
import com.fz.module.dub.data.Response;
import com.fz.module.dub.data.ResponseObserver;
import com.fz.module.dub.data.entity.AlbumBindCourseEntity;
import com.fz.module.dub.data.entity.CourseDetailEntity;
import com.fz.module.dub.data.entity.OpenVipAdEntity;
import com.fz.module.dub.data.source.DubRepository;
import com.fz.module.dub.originalVideo.base.BaseOriginalVideoContract;
import com.fz.module.dub.originalVideo.base.BaseOriginalVideoPresenter;
import com.fz.module.dub.originalVideo.base.OriginalVideoDetail;
import com.fz.module.service.service.CompatService;
import com.fz.module.service.service.TrackService;
import com.fz.module.service.service.UserService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class PlanOriginalVideoPresenter extends BaseOriginalVideoPresenter {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * courseId receives the activity's videoId.
     */
    public PlanOriginalVideoPresenter(BaseOriginalVideoContract.View view, DubRepository repository, BaseSchedulerProvider schedulerProvider, UserService userService, TrackService mTrackService, CompatService mCompatService, String courseId, String albumId) {
        super(view, repository, schedulerProvider, userService, mTrackService, courseId, albumId);
    }

    /**
     * No extras are loaded for the plan preview.
     */
    @Override
    public void loadExtras() {
    }

    @Override
    public void loadCourseDetail() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5264, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The seed value is ignored by the first flatMap. It exists only so the repository call
        // runs inside the chain, on the io scheduler set below.
        Single.just(new OpenVipAdEntity())
                .<Response<CourseDetailEntity>>flatMap(openVipAdEntity -> {
                    PatchProxyResult result = PatchProxy.proxy(new Object[]{openVipAdEntity}, this, changeQuickRedirect, false, 5266, new Class[]{OpenVipAdEntity.class}, SingleSource.class);
                    if (result.isSupported) {
                        return (SingleSource<Response<CourseDetailEntity>>) result.result;
                    }
                    return repository.getCourseDetail(courseId, albumId);
                })
                .<Response<CourseDetailEntity>>flatMap(response -> {
                    PatchProxyResult result = PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 5265, new Class[]{Response.class}, SingleSource.class);
                    if (result.isSupported) {
                        return (SingleSource) result.result;
                    }
                    // Only status 1 passes. Any other status becomes an error carrying
                    // response.msg, and onError forwards that message to the view.
                    if (response.status != 1) {
                        return Single.error(new Throwable(response.msg));
                    }
                    courseDetail = response.data;
                    // is_jk is compared as the string "1". For any other value, jkDelegate is left
                    // as it was.
                    if ("1".equals(courseDetail.is_jk)) {
                        jkDelegate = new PlanOriginalVideoJkDelegate(PlanOriginalVideoPresenter.this);
                    }
                    // Cached under the course id, alongside detailCache, which is filled later
                    // with the same key.
                    courseCache.put(courseId, courseDetail);
                    if (courseDetail.isAlbum()) {
                        // A null, empty or "0" albumId is replaced by the course's album_id. For
                        // example, "0" with album_id "42" gives "42", while "17" stays "17".
                        albumId = FZUtils.isNullOrEmpty(albumId) || "0".equals(albumId) ?
                                courseDetail.album_id : albumId;
                        // a failed album lookup still lets the course detail through
                        return repository.getAlbumBindCourse(albumId)
                                .onErrorReturnItem(new Response<>(1))
                                .map(albumBindCourseResponse -> {
                                    // The album binding is stored as a side effect, and the
                                    // original course response is passed on, so downstream always
                                    // sees the course detail.
                                    albumBindCourse = albumBindCourseResponse.data;
                                    return response;
                                });
                    } else {
                        // A non-album course clears any album state left over from an earlier
                        // load.
                        albumId = "";
                        albumBindCourse = null;
                        courseList = null;
                        return Single.just(response);
                    }
                })
                .subscribeOn(schedulerProvider.ioScheduler())
                .observeOn(schedulerProvider.mainScheduler())
                .subscribe(new ResponseObserver<Response<CourseDetailEntity>>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onSubscribe(Disposable d) {
                        if (PatchProxy.proxy(new Object[]{d}, this, changeQuickRedirect, false, 5268, new Class[]{Disposable.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // Kept in the presenter's disposables, so the subscription can be cleared
                        // with the others.
                        disposables.add(d);
                    }

                    @Override
                    public void handleResponse(Response<CourseDetailEntity> response) {
                        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 5270, new Class[]{Response.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // An empty list, so the detail carries no extra items.
                        ArrayList<Object> temp = new ArrayList<>();
                        // Reads the courseDetail field set inside the chain, not the response
                        // argument.
                        videoInfo = buildVideoInfo(courseDetail);
                        videoDetail = OriginalVideoDetail.create(courseDetail, videoInfo,
                                courseDetail.isTimeLimitFree(dubDependence.getServerTime()));
                        detailCache.put(courseId, videoDetail);
                        videoDetail.setCompleted(true);
                        videoDetail.setItems(temp);
                        view.showContent();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 5269, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // After the base handling, the message goes to the view. For a rejected
                        // status, this message is the response's msg.
                        super.onError(e);
                        view.showErrorMessage(e.getMessage());
                    }
                });
    }
}
