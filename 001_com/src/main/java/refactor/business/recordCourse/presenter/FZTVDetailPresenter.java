/*
 * Drives the TV course detail screen. It fetches the course, refuses to show it when it is offline
 * and unbought or has no episodes, and copies its flags into the comment params. It then adjusts
 * every episode's buy and audition state and picks the starting episode. That episode is chosen
 * from the id given to the constructor, otherwise from saved play history, otherwise the first
 * one. Its comments are then loaded. tv and currentVideo stay null until the first successful
 * load, so getTV, getCurrentVideo and markAllBought depend on loadDetail having succeeded.
 * setCurrentVideo later redirects the comments to another episode.
 */
package refactor.business.recordCourse.presenter;

import com.fz.lib.utils.FZUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import refactor.business.recordCourse.contract.FZTVDetailContract;
import refactor.business.recordCourse.model.FZTVModel;
import refactor.business.recordCourse.model.bean.FZTV;
import refactor.business.recordCourse.model.bean.FZTVVideo;
import refactor.business.recordCourse.model.bean.FZVideoHistory;
import refactor.common.baseUi.comment.model.bean.FZCommentBase;
import refactor.common.baseUi.comment.presenter.FZBaseCommentPresenter;
import refactor.common.utils.FZResourceUtils;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.ResponseCallback;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;
import refactor.thirdParty.sensors.FZSensorsTrack;

public class FZTVDetailPresenter extends FZBaseCommentPresenter<FZTVDetailContract.IView, FZTVModel, FZCommentBase<FZCommentBase>> implements FZTVDetailContract.IPresenter {
    FZTV tv;
    String tvId;
    int videoId; // 视频的id
    FZTVVideo currentVideo;

    /**
     * The comment object id starts as the requested episode id and is replaced once the course
     * loads and an episode is chosen.
     */
    public FZTVDetailPresenter(FZTVDetailContract.IView view, String tvId, int videoId, String home_name, int home_position) {
        super(view, new FZTVModel(), home_name, home_position);
        new ArrayList<>();
        this.tvId = tvId;
        this.videoId = videoId;
        params.addOtherParamas("tv_course_id", tvId);
        params.objectId = videoId + "";
    }

    @Override
    public String getPageName() {
        return "tv";
    }

    @Override
    public FZTV getTV() {
        return tv;
    }

    /**
     * The fragment subscribes once its view is created: the course is loaded then.
     */
    @Override
    public void subscribe() {
        loadDetail();
    }

    /**
     * The list's 'No net' was tapped (FZBaseRecyclerFragment.reload): the course is loaded again.
     */
    @Override
    public void loadData() {
        loadDetail();
    }

    @Override
    public void loadDetail() {
        view.showLoading();
        subscriptions.add(FZNetBaseSubscription.subscribe(model.fetchTV(tvId), new ResponseCallback<FZResponse<FZTV>>() {
            @Override
            public void onSuccess(FZResponse<FZTV> data) {
                tv = data.data;
                // An offline course is still shown to someone who bought it. A course with a null
                // or empty episode list is never shown, and in both of those cases no comments are
                // loaded.
                if ((tv.isOffline() && !tv.isBuy()) || FZUtils.isEmpty(tv.videos)) {
                    view.showEmptyMessage(FZResourceUtils.getString(2131820917));
                    return;
                }
                params.addOtherParamas("tv_eps", tv.eps + "");
                params.subscribe_id = tv.subscribe_id;
                params.subscribable = tv.subscribable;
                params.collect_id = tv.collect_id;
                params.isForbiddenComment = tv.isForbiddenComment();

                // index gives each episode its list position, which is saved in play history and
                // used to restore it.
                int index = 0;
                for (FZTVVideo video : tv.videos) {
                    video.is_buy = tv.isBuy();
                    video.albumId = tvId;
                    // 课程不需要购买时, 所有视频都可试听
                    if(!tv.isNeedBuy() && !video.isFree()) {
                        // When the whole course is free, every episode is marked as an audition,
                        // so isFree() becomes true for all of them.
                        video.is_audition = 1;
                    }
                    // An episode needs buying only when the course is paid and that episode is not
                    // a free audition.
                    video.setIsNeedBuy(tv.isNeedBuy() && !video.isFree());
                    video.position = index++;
                }
                // A positive requested id wins over history. findCurrentVideoIndex falls back to
                // 0, so an unknown id opens the first episode.
                if (videoId > 0) {
                    currentVideo = tv.videos.get(findCurrentVideoIndex());
                } else {
                    FZVideoHistory videoHistory = FZVideoHistory.queryByAlbumId(tvId);
                    // A saved position at or beyond the current list size is discarded. For
                    // example, position 5 with 4 episodes starts at index 0 and does not restore a
                    // duration.
                    if (videoHistory == null || videoHistory.position >= tv.videos.size()) {
                        currentVideo = tv.videos.get(0);
                    } else {
                        currentVideo = tv.videos.get(videoHistory.position);
                        currentVideo.currentDuration = videoHistory.currentDuration;
                    }
                }
                view.onDataLoaded();
                // Comments switch from the course-level id set in the constructor to the chosen
                // episode's own id before the first page loads.
                params.objectId = currentVideo.id;
                params. totalComments = currentVideo.comments;
                loadInitial();
            }

            @Override
            public void onFail(String message) {
                view.showError();
            }
        }));
    }

    /**
     * This scans episodes in order and returns the index of the first whose parsed id equals
     * videoId. It returns 0 when there is no match, and it also returns 0 if any id fails to
     * parse, even one after a valid match.
     */
    int findCurrentVideoIndex() {
        try {
            int index = 0;
            for (FZTVVideo video : tv.videos) {
                if (Integer.parseInt(video.id) == videoId) {
                    return index;
                }
                index++;
            }
        } catch (Exception e) {
        }
        return 0;
    }

    /**
     * 购买了视频后, 直接标志所有视频被购买
     */
    @Override
    public void markAllBought() {
        // Setting is_buy to 1 makes isBuy() true, and that value is copied to every episode so the
        // whole course reads as bought at once.
        tv.is_buy = 1;
        for (FZTVVideo video : tv.videos) {
            video.is_buy = tv.isBuy();
        }
    }

    @Override
    public void onCollectSuccess() {
        super.onCollectSuccess();
        Map<String, Object> param = new HashMap<>();
        param.put("collection_type", "TV");
        param.put("collection_id", tvId);
        FZSensorsTrack.trackEventMap("collection", param);
    }

    @Override
    public void applyCoupon(String number) {
        FZNetBaseSubscriber<FZResponse> subscription = new ResponseCallback<FZResponse>() {
            @Override
            public void onFail(String message) {
                // 失败时不做处理
            }
        };
        subscriptions.add(FZNetBaseSubscription.subscribe(model.fetchRecordVideo(tvId, number), subscription));
    }


    @Override
    public void addPlayRecord(String videoId) {
        // The result is sent to a plain subscriber and is not inspected here.
        subscriptions.add(FZNetBaseSubscription.subscribe(model.addPlayRecord(tvId, videoId), new FZNetBaseSubscriber<FZResponse>()));
    }

    @Override
    public FZTVVideo getCurrentVideo() {
        return currentVideo;
    }


    @Override
    public void setCurrentVideo(FZTVVideo video) {
        this.currentVideo = video;
        // Earlier subscriptions are released before the comment params are repointed to the new
        // episode and its first comment page is requested again.
        unsubscribe();
        params.objectId = currentVideo.id;
        params. totalComments = currentVideo.comments;
        loadInitial();
    }
}
