/*
 * Presenter for a scrolling list of original videos that appends recommended courses to the
 * inherited videoInfos list. The first setVideoInfo call requests one page from the repository on
 * the IO scheduler and handles the reply on the main scheduler. Later pages are requested by
 * onScrolled when the user reaches the third-from-last item. Each reply appends to both
 * recommendCourses and videoInfos, advances pageIndex by the number of courses received and asks
 * the view to refresh. setVideoInfo then points the view at the chosen video and removes the
 * current detail's course from the repository.
 */
package com.fz.module.dub.originalVideo.recommend;

import com.fz.lib.utils.FZUtils;
import com.fz.module.dub.common.schedulers.BaseSchedulerProvider;
import com.fz.module.dub.data.Response;
import com.fz.module.dub.data.ResponseObserver;
import com.fz.module.dub.data.entity.CourseEntity;
import com.fz.module.dub.data.source.DubRepository;
import com.fz.module.dub.originalVideo.base.BaseOriginalVideoContract;
import com.fz.module.dub.originalVideo.base.BaseOriginalVideoPresenter;
import com.fz.module.dub.originalVideo.vh.VideoVH;
import com.fz.module.service.service.CompatService;
import com.fz.module.service.service.TrackService;
import com.fz.module.service.service.UserService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表原文
 */

public class RecommendOriginalVideoPresenter extends BaseOriginalVideoPresenter implements RecommendOriginalVideoContract.Presenter {

		/**
		 * Patch hook checked at the start of every method below; when a patch handles the call,
		 * isSupported is true and the method's own body is skipped.
		 */
		public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set once the first recommendation request answers, with data or with an error; until then
     * each setVideoInfo call issues that request.
     */
    private boolean recommendLoaded;
    /**
     * Courses received so far, in arrival order; every course added here also gets a VideoInfo
     * appended to videoInfos, so this list is non-empty only after videoInfos has grown.
     */
    private List<CourseEntity> recommendCourses = new ArrayList<>();
    /**
     * Start offset and page size sent with every loadCourses call from this presenter.
     */
    private int pageIndex = 0;
    private int pageSize = 10;
    /**
     * The same view passed to the base, cast so notifyVideosChanged can be reached; the
     * constructor throws ClassCastException if the view does not implement
     * RecommendOriginalVideoContract.View.
     */
    private RecommendOriginalVideoContract.View view2;
    private int scrollPosition;

    public RecommendOriginalVideoPresenter(BaseOriginalVideoContract.View view,
                                           DubRepository repository, BaseSchedulerProvider schedulerProvider, UserService userService,
                                           TrackService trackService, CompatService compatService, String videoId) {
        super(view, repository, schedulerProvider, userService, trackService, videoId);
        this.view2 = (RecommendOriginalVideoContract.View) view;
    }

    @Override
    public void reloadDetail() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5299, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.reloadDetail();
    }

    @Override
    public void onScrolled(int position) {
        if (PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 5302, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        scrollPosition = position;
        // The prefetch fires only on the exact third-from-last position: with 11 entries, position
        // 8 starts a load while positions 9 and 10 do not.
        if (position == videoInfos.size() - 3) {
            // There is no onError override here, so failures go to ResponseObserver's default
            // handling and pageIndex stays put, letting the next trigger ask for the same offset
            // again.
            repository.loadCourses("detail_slip", pageIndex, pageSize, userService.getNickName())
                    .subscribeOn(schedulerProvider.ioScheduler())
                    .observeOn(schedulerProvider.mainScheduler())
                    .subscribe(new ResponseObserver<Response<List<CourseEntity>>>() {

												public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onSubscribe(Disposable disposable) {
                            if (PatchProxy.proxy(new Object[]{disposable}, this, changeQuickRedirect, false, 5306, new Class[]{Disposable.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            // The subscription joins the inherited disposables collection.
                            disposables.add(disposable);
                        }

                        @Override
                        public void handleResponse(Response<List<CourseEntity>> response) {
                            if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 5307, new Class[]{Response.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            List<CourseEntity> entities = response.data;
                            // An empty page changes nothing, so pageIndex stays put and the view
                            // is not refreshed.
                            if (!FZUtils.isEmpty(entities)) {
                                recommendCourses.addAll(entities);
                                for (CourseEntity item : entities) {
                                    videoInfos.add(new VideoVH.VideoInfo(item.id, item.pic, item.title));
                                }
                                // pageIndex counts courses, not pages: starting at 0, a reply of
                                // 10 courses moves it to 10 and a later reply of 4 moves it to 14,
                                // which becomes the next request's offset.
                                pageIndex += entities.size();
                                view2.notifyVideosChanged();
                            }
                        }
                    });
        }
    }

    /**
     * Removes from the repository the first recommended course whose id equals courseId; when none
     * matches, the repository is not touched.
     */
    private void playCourseById(String courseId) {
        if (PatchProxy.proxy(new Object[]{courseId}, this, changeQuickRedirect, false, 5301, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        for (CourseEntity item : recommendCourses) {
            if (item.id.equals(courseId)) {
                repository.removeCourse(item);
                break;
            }
        }
    }

    @Override
    public void setVideoInfo(VideoVH.VideoInfo videoInfo) {
        if (PatchProxy.proxy(new Object[]{videoInfo}, this, changeQuickRedirect, false, 5300, new Class[]{VideoVH.VideoInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        // The first-load request uses the same offset as onScrolled, so both paths share one
        // paging sequence.
        if (!recommendLoaded) {
            repository.loadCourses("detail_slip", pageIndex, pageSize, userService.getNickName())
                    .subscribeOn(schedulerProvider.ioScheduler())
                    .observeOn(schedulerProvider.mainScheduler())
                    .subscribe(new ResponseObserver<Response<List<CourseEntity>>>() {

												public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onSubscribe(Disposable disposable) {
                            if (PatchProxy.proxy(new Object[]{disposable}, this, changeQuickRedirect, false, 5303, new Class[]{Disposable.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            disposables.add(disposable);
                        }

                        @Override
                        public void handleResponse(Response<List<CourseEntity>> response) {
                            if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 5304, new Class[]{Response.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            // Set before the empty check, so an empty reply still ends the
                            // first-load phase.
                            recommendLoaded = true;
                            List<CourseEntity> entities = response.data;
                            if (!FZUtils.isEmpty(entities)) {
                                recommendCourses.addAll(entities);
                                // This loop walks only the new entities, so courses already held
                                // are not added to videoInfos again.
                                for (CourseEntity item : entities) {
                                    videoInfos.add(new VideoVH.VideoInfo(item.id, item.pic, item.title));
                                }
                                pageIndex += entities.size();
                                view2.notifyVideosChanged();
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                            if (PatchProxy.proxy(new Object[]{t}, this, changeQuickRedirect, false, 5305, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            super.onError(t);
                            // An error also ends the first-load phase, so setVideoInfo does not
                            // retry; further pages can still come from onScrolled.
                            recommendLoaded = true;
                        }
                    });
        }

        // The request above answers through the main scheduler, so unless that scheduler runs it
        // at once, the call that starts it still sees this list as it was before.
        if (FZUtils.isNotEmpty(recommendCourses)) {
            int matchIndex = -1;
            if (FZUtils.isNotEmpty(videoInfos)) {
                // Finds the entry with the same course id and replaces it with the incoming
                // VideoInfo at the same position.
                for (VideoVH.VideoInfo item : videoInfos) {
                    if (videoInfo.getCourseId().equals(item.getCourseId())) {
                        matchIndex = videoInfos.indexOf(item);
                        videoInfos.set(matchIndex, videoInfo);
                        break;
                    }
                }
            }

            // 如果在已有列表中找到该视频，显示该视频
            if (matchIndex >= 0) {
                view.showVideoAt(matchIndex);
            } else {
                // No entry matched, so the incoming video overwrites the first slot and is shown
                // there; videoInfos has already gained entries whenever recommendCourses is
                // non-empty.
                videoInfos.set(0, videoInfo);
                view.showVideoAt(0);
            }
        } else {
            // With no recommendations yet, display is left to the base presenter's setVideoInfo.
            super.setVideoInfo(videoInfo);
        }

        // Runs after either branch and uses the course id of the inherited videoDetail, not the
        // videoInfo argument.
        playCourseById(videoDetail.getCourseId());
    }

}
