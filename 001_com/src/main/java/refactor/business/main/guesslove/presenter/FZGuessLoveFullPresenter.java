/*
 * Drives a full-screen feed of guess-love course videos: it keeps the list it was given, tracks
 * which index is playing, and fills each item lazily with course details, album courses, collect
 * state, seek, pause and definition. setShowPosition is the hub: it moves the shown flag, reports
 * analytics for the item being left, then attaches a cached course detail or fetches one, and
 * fetches the album's courses when needed. Network results come back through subscriptions added
 * to the base presenter's set and are written into the shared list and a per-course detail cache.
 * setVideoSeek and setAppointVideoDefinition act on whatever index showPosition last held.
 */
package refactor.business.main.guesslove.presenter;

import android.text.TextUtils;

import com.welvonor.publicutils.FZDeviceIDUtil;
import com.fz.lib.media.video.FZVideoDefinition;
import com.prilavex.peiyin.IShowDubbingApplication;
import com.prilavex.peiyin.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import refactor.business.dub.model.bean.FZCourseDetail;
import refactor.business.main.guesslove.contract.FZGuessLoveFullContract;
import refactor.business.main.guesslove.model.FZGuessLoveListModel;
import refactor.business.main.model.FZMainModel;
import refactor.business.main.model.bean.FZCourse;
import refactor.business.main.model.bean.FZCourseAlbum;
import refactor.business.main.model.bean.FZGuessLove;
import refactor.common.base.FZBasePresenter;
import refactor.common.baseUi.FZToast;
import refactor.common.login.FZLoginManager;
import refactor.common.utils.FZListUtils;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;
import refactor.thirdParty.FZLog;
import refactor.thirdParty.copyrightVideo.FZCopyrightVideoRequest;
import refactor.thirdParty.sensors.FZSensorsTrack;

import rx.Observable;

public class FZGuessLoveFullPresenter extends FZBasePresenter implements FZGuessLoveFullContract.Presenter {
    private FZGuessLoveFullContract.View view;
    private FZGuessLoveListModel model;
    /**
     * Held by reference, so every change made here is also seen by the caller that passed the list
     * in and by anything using getGuessLoveList.
     */
    private ArrayList<FZGuessLove> guessLoveList;
    /**
     * Maps a course id to its loaded detail; only loadCourseDetail adds entries, only non-null
     * details are stored, and nothing here removes them, so each course is fetched once unless
     * setShowPosition runs before an earlier fetch has returned.
     */
    private Map<String, FZCourseDetail> courseDetailCache = new HashMap<>();
    FZCourseDetail currentCourseDetail;
    private int page = 0;
    private int pageSize = 20;

    /*正在播放的视频位置*/
    private int showPosition ;

    /**
     * @param view
     * @param guessLoveList
     * @param showPosition: 要播放的视频的位置
     * @param page: courseList下一页的页码
     */
    public FZGuessLoveFullPresenter(FZGuessLoveFullContract.View view, ArrayList<FZGuessLove> guessLoveList
            , int showPosition, int page) {
        this.view = view;
        // Registers this presenter with the view before any other state is set, so the view can
        // reach it from then on.
        this.view.setPresenter(this);
        this.guessLoveList = guessLoveList;
        model = new FZGuessLoveListModel();
        this.showPosition = showPosition;
        this.page = page;
    }

    /**
     * Only the first item whose id matches is updated; it writes into that item's courseDetail,
     * which setShowPosition or loadCourseDetail fill in.
     */
    private void updateCollectState(String courseId, boolean isCollected) {
        for (int i = 0; i < guessLoveList.size(); i ++) {
            if (courseId.equals(guessLoveList.get(i).id)) {
                FZGuessLove guessLove = guessLoveList.get(i);
                guessLove.courseDetail.is_collect = isCollected?1:0;
                guessLoveList.set(i, guessLove);
                break;
            }
        }
    }

    @Override
    public void release() {

    }

    /**
     * Requests the first 20 courses of the album and stores them on the item at the index captured
     * now; within this class the list is only appended to or set in place, so the index still
     * names the same item when the response arrives.
     */
    private void loadAlbumCourses(String albumId, int guessLovePosition) {
        // 0： code从0开始
        final int code = 0;
        final int limit = 20;
        Observable<FZResponse<List<FZCourse>>> observable = new FZMainModel()
                .fetchAlbumCourses(albumId, code, limit);
        subscriptions.add(FZNetBaseSubscription.subscribe(observable,
                new FZNetBaseSubscriber<FZResponse<List<FZCourse>>>() {
                    @Override
                    public void showMiniToastDialog(FZResponse<List<FZCourse>> response) {
                        super.showMiniToastDialog(response);
                        FZGuessLove guessLove = guessLoveList.get(guessLovePosition);
                        guessLove.albumCourseList = response.data;
                        guessLoveList.set(guessLovePosition, guessLove);
                    }
                }));
    }

    /**
     * Returns null when the course has not been loaded yet, which is what setShowPosition checks
     * to decide between reusing the cache and starting a fetch.
     */
    public FZCourseDetail getCourseDetail(String courseId) {
        FZCourseDetail courseDetail = null;
        if (courseDetailCache.containsKey(courseId)) {
            courseDetail = courseDetailCache.get(courseId);
        }
        return courseDetail;
    }

    /**
     * Guests fetch only the detail; logged-in users fetch the detail and their collect status
     * together, so the stored detail already carries is_collect.
     */
    public void loadCourseDetail(final String courseId) {
        Observable<FZResponse<FZCourseDetail>> observable = model.getCourseDetail(courseId);
        if (FZLoginManager.getInstance().isGuest()) {
            subscriptions.addAll(FZNetBaseSubscription.subscribe(observable,
                    new FZNetBaseSubscriber<FZResponse<FZCourseDetail>>() {
                        @Override
                        public void showMiniToastDialog(FZResponse<FZCourseDetail> response) {
                            if (response.data != null) {
                                final FZCourseDetail courseDetail = response.data;
                                if (courseDetail.isCpyrightVideo()) {
                                    resolveCopyrightVideo(courseDetail);
                                }
                                currentCourseDetail = courseDetail;
                                courseDetailCache.put(courseId, courseDetail);
                                for (int i = 0; i < guessLoveList.size(); i++) {
                                    FZGuessLove guessLove = guessLoveList.get(i);
                                    if (courseId.equals(guessLove.getId())) {
                                        guessLove.courseDetail = courseDetail;
                                        guessLoveList.set(i, guessLove);
                                        break;
                                    }
                                }
                            }
                        }
                    }));
        } else {
            // zip emits only after both requests have produced a value, pairing the detail with
            // the collect status so mergeIsCollected can copy one field across.
            Observable<FZResponse<FZCourseDetail>> courseDetailObservable = Observable.zip(observable, model.getCollectedStatus(courseId, null), (e1, e2) -> {
                return mergeIsCollected(e1, e2);
            });
            subscriptions.add(FZNetBaseSubscription.subscribe(courseDetailObservable,
                    new FZNetBaseSubscriber<FZResponse<FZCourseDetail>>() {
                        @Override
                        public void showMiniToastDialog(FZResponse<FZCourseDetail> response) {
                            if (response.data != null) {
                                final FZCourseDetail courseDetail = response.data;
                                if (courseDetail.isCpyrightVideo()) {
                                    resolveCopyrightVideo(courseDetail);
                                }
                                courseDetailCache.put(courseId, courseDetail);
                                for (int i = 0; i < guessLoveList.size(); i++) {
                                    FZGuessLove guessLove = guessLoveList.get(i);
                                    if (courseId.equals(guessLove.getId())) {
                                        guessLove.courseDetail = courseDetail;
                                        guessLoveList.set(i, guessLove);
                                        break;
                                    }
                                }
                            }
                        }
                    }));
        }
    }

    /**
     * Overwrites is_collect on the detail response with the value from the collect-status response
     * and returns the detail response itself.
     */
    private FZResponse<FZCourseDetail> mergeIsCollected(FZResponse<FZCourseDetail> courseDetailFZResponse, FZResponse<FZCourseAlbum.IsCollected> isCollectedFZResponse) {
        courseDetailFZResponse.data.is_collect = isCollectedFZResponse.data.is_collect;
        return courseDetailFZResponse;
    }


    @Override
    public int getShowPosition() {
        // Clamps negative values to 0, so a constructor given -1 still yields index 0 here.
        return Math.max(0, showPosition);
    }

    @Override
    public void setVideoSeek(int videoSeek) {
        // Uses showPosition as stored, so it must be a valid index into the list.
        FZGuessLove guessLove = guessLoveList.get(showPosition);
        guessLove.videoSeek = videoSeek;
        guessLoveList.set(showPosition, guessLove);

        FZLog.logInfo(logTag, "mShowPosition == " + showPosition + ", videoSeek == " + guessLove.videoSeek);
    }

    @Override
    public void loadMoreGuessLove() {
        // page is the start offset of the next page: it begins at the value the constructor was
        // given and advances by pageSize after each loaded page.
        subscriptions.add(FZNetBaseSubscription.subscribe(model.getGuessLoveList(page, pageSize),
                new FZNetBaseSubscriber<FZResponse<ArrayList<FZGuessLove>>>() {
                    @Override
                    public void showMiniToastDialog(FZResponse<ArrayList<FZGuessLove>> response) {
                        // New items are appended at the end, so indexes already captured by
                        // pending requests keep pointing at the same items; the offset advances
                        // only after the page has arrived, e.g. from 20 to 40 with pageSize 20.
                        guessLoveList.addAll(response.data);
                        page += pageSize;
                        view.notifyGuessLoveChanged();
                    }
                }));
    }

    @Override
    public void collectCourse(String courseId, String bookId) {
        // This subscription is added to subscriptions, so it is cleared together with the others.
        subscriptions.add(FZNetBaseSubscription.subscribe(model.addCourseToAlbum(courseId, bookId),
                new FZNetBaseSubscriber<FZResponse>() {
                    @Override
                    public void showMiniToastDialog(FZResponse response) {
                        super.showMiniToastDialog(response);
                        FZToast.show(view.getContext(), R.string.str_mine_collect_course_success);
                        // Marks the course as collected locally after the request succeeds, so the
                        // list reflects it without reloading the detail.
                        updateCollectState(courseId, true);
                    }
                }));
    }

    @Override
    public void setShowPosition(int showPosition) {
        // -1 clears the shown flag on every item and returns without changing showPosition, so no
        // item is playing afterwards.
        if (showPosition == -1) {
            for (int i = 0; i < guessLoveList.size(); i ++) {
                guessLoveList.get(i).isShow = false;
            }
            return;
        }
        this.showPosition = showPosition;

        // If the target is already shown, for example when the same index is set twice, the click
        // report and the reset of other items are skipped.
        if (!guessLoveList.get(showPosition).isShow) {
            FZSensorsTrack.reportLoveClick(guessLoveList.get(showPosition));
            for (int i = 0; i < guessLoveList.size(); i ++) {
                if (showPosition == i) {
                    guessLoveList.get(i).isShow = true;
                } else {
                    FZGuessLove guessLove = guessLoveList.get(i);
                    // Progress is reported only for the item that was playing and had not
                    // finished, using its furthest and current seek, before its seek is reset to
                    // 0; e.g. moving from index 2 to 5 reports item 2 and clears its videoSeek.
                    if (guessLove.isShow && !guessLove.isVideoCompleted) {
                        FZSensorsTrack.reportPlayProgress(guessLove, guessLove.maxSeek, guessLove.videoSeek);
                    }

                    guessLoveList.get(i).isShow = false;
                    guessLoveList.get(i).videoSeek = 0;
                }
            }
        }

        String courseId = guessLoveList.get(showPosition).getId();
        // A cached detail is attached to the first item with this course id; otherwise a fetch is
        // started, and its result is attached when it arrives.
        if (getCourseDetail(courseId) != null) {
            for (int i = 0; i < guessLoveList.size(); i ++) {
                FZGuessLove guessLove = guessLoveList.get(i);
                if (courseId.equals(guessLove.getId())) {
                    guessLove.courseDetail = getCourseDetail(courseId);
                    getCourseDetail(courseId);
                    guessLoveList.set(i, guessLove);
                    break;
                }
            }
        } else {
            loadCourseDetail(guessLoveList.get(showPosition).getId());
        }

        // 是否已经加载了同系列的课
        FZGuessLove guessLove = guessLoveList.get(showPosition);
        // Album courses are fetched only when none are stored yet and album_id is neither empty
        // nor "0".
        if (FZListUtils.isEmpty(guessLove.albumCourseList)
                && !TextUtils.isEmpty(guessLove.album_id)
                && !"0".equals(guessLove.album_id)) {
            loadAlbumCourses(guessLove.album_id, showPosition);
        }
    }

    @Override
    public void markHasView(int position) {
        FZGuessLove guessLove = guessLoveList.get(position);
        guessLove.hasView = true;
        guessLoveList.set(position, guessLove);
    }

    @Override
    public void setPause(int showPosition, boolean isPause) {
        // Takes its own index argument instead of the stored showPosition, so it can mark any item
        // as paused.
        FZGuessLove guessLove = guessLoveList.get(showPosition);
        guessLove.isPause = isPause;
        guessLoveList.set(showPosition, guessLove);
    }

    @Override
    public ArrayList<FZGuessLove> getGuessLoveList() {
        return guessLoveList;
    }

    @Override
    public void setAppointVideoDefinition(FZVideoDefinition definition) {
        // Stores the chosen definition on the item at the current showPosition only.
        FZGuessLove guessLove = guessLoveList.get(showPosition);
        guessLove.mAppointVideoDefinition = definition;
        guessLoveList.set(showPosition, guessLove);
    }

    private void resolveCopyrightVideo(FZCourseDetail courseDetail) {
        int cpType = courseDetail.copyright;
        if (cpType == 5) {
            FZCopyrightVideoRequest.requestMediaUrl(courseDetail.id + "",
                    FZDeviceIDUtil.getInstance().getDeviceId(IShowDubbingApplication.getInstance()),
                    new FZCopyrightVideoRequest.FZCopyrightVideoRequestListener() {
                        @Override
                        public void onSuccess(String url) {
                            // An empty URL from the callback leaves the existing video value
                            // untouched.
                            if (!TextUtils.isEmpty(url)) {
                                courseDetail.video = url;
                            }
                        }
                    });
        } else if (cpType == 6) {
            // This branch reads the logged-in user's uid, and the request uses the book's original
            // id rather than the course id.
            FZCopyrightVideoRequest.requestCourseUrl(FZLoginManager.getInstance().getUser().uid + "",
                    courseDetail.bookOriginalId + "",
                    FZDeviceIDUtil.getInstance().getDeviceId(IShowDubbingApplication.getInstance()),
                    new FZCopyrightVideoRequest.FZCopyrightVideoRequestListener() {
                        @Override
                        public void onSuccess(String url) {
                            if (!TextUtils.isEmpty(url)) {
                                courseDetail.video = url;
                            }
                        }
                    });
        }
    }
}
