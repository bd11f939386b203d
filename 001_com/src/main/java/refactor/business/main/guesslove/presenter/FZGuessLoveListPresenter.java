/*
 * Drives a "guess you like" video list whose items come from the caller, not from a first fetch,
 * and keeps per-item play state on those same objects. showItem is the hub: it marks one item as
 * showing, records currentIndex and reports analytics. It then takes the course detail from
 * courseDetailCache or loads it, along with the album's courses. saveVideoSeek, setVideoDefinition
 * and scrollToCurrent act on whatever index showItem last set. loadData appends further pages
 * through the base list presenter, starting from the offset passed to the constructor.
 */
package refactor.business.main.guesslove.presenter;

import android.text.TextUtils;

import com.welvonor.publicutils.FZDeviceIDUtil;
import com.fz.lib.media.video.FZVideoDefinition;
import com.prilavex.peiyin.IShowDubbingApplication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import refactor.business.dub.model.bean.FZCourseDetail;
import refactor.business.main.guesslove.contract.FZGuessLoveListContract;
import refactor.business.main.guesslove.model.FZGuessLoveListModel;
import refactor.business.main.model.FZMainModel;
import refactor.business.main.model.bean.FZCourse;
import refactor.business.main.model.bean.FZCourseAlbum;
import refactor.business.main.model.bean.FZGuessLove;
import refactor.common.base.FZListDataPresenter;
import refactor.common.baseUi.FZToast;
import refactor.common.login.FZLoginManager;
import refactor.common.utils.FZListUtils;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;
import refactor.thirdParty.copyrightVideo.FZCopyrightVideoRequest;
import refactor.thirdParty.sensors.FZSensorsTrack;

import rx.Observable;
import rx.functions.Func2;

/**
 * 猜你喜欢 presenter
 */
public class FZGuessLoveListPresenter extends FZListDataPresenter<FZGuessLoveListContract.View,
        FZGuessLoveListContract.Model, FZGuessLove> implements FZGuessLoveListContract.Presenter {

    /**
     * 目标id
     */
    private String targetId;
    /**
     * 当前play的位置
     */
    private int currentIndex;

    /**
     * 课程详情缓存
     */
    private Map<String, FZCourseDetail> courseDetailCache = new HashMap<>();

    /**
     * The caller's list is assigned directly, so the caller and presenter share one list object.
     * start is the paging offset later sent to fetchGuessLoveList, with a fixed page size of 20.
     * Exposure is reported here for the initial items because subscribe does not fetch them.
     */
    public FZGuessLoveListPresenter(FZGuessLoveListContract.View view, FZGuessLoveListModel model,
                                    ArrayList<FZGuessLove> dataList, String targetId, int start) {
        super(view, model);
        this.dataList = dataList;
        this.targetId = targetId;
        this.start = start;
        pageSize = 20;
        loading = false;
        // 主动上报一次
        FZSensorsTrack.reportGuessLoveExposure(dataList);
        
    }

    @Override
    public void subscribe() {
        // Shows the list at once without loading anything, since the first items were supplied
        // through the constructor.
        view.showList(true);
    }

    @Override
    public int getStart() {
        return start;
    }

    @Override
    public int getTargetPosition() {
        // Returns the first item whose id equals targetId. If none matches it falls back to 0, so
        // the list starts at its first item.
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i).id.equals(targetId)) {
                return i;
            }
        }
        return 0;
    }

    @Override
    public ArrayList<FZGuessLove> getGuessLoveList() {
        // The cast holds while dataList is still the ArrayList assigned in the constructor.
        // resetData refills that object in place rather than replacing it.
        return (ArrayList<FZGuessLove>) dataList;
    }

    /**
     * 更新收藏状态
     */
    private void updateCollectStatus(String course_id, boolean isCollect) {
        // Only the first item with a matching id is updated. The flag is stored as 1 or 0 on the
        // item's already loaded courseDetail.
        for (int i = 0; i < dataList.size(); i++) {
            if (course_id.equals(dataList.get(i).id)) {
                FZGuessLove guessLove = dataList.get(i);
                guessLove.courseDetail.is_collect = isCollect ? 1 : 0;
                dataList.set(i, guessLove);
                break;
            }
        }
    }

    /**
     * 加载album下课程
     */
    private void loadAlbumCourses(final String album_id, final int index) {
        // A new FZMainModel is built for this call instead of using the presenter's model. It
        // requests only the first 20 courses of the album (offset 0).
        FZMainModel mainModel = new FZMainModel();

        subscriptions.add(FZNetBaseSubscription.subscribe(mainModel.fetchAlbumCourses(album_id, 0, 20),
                new FZNetBaseSubscriber<FZResponse<List<FZCourse>>>() {

                    @Override
                    public void showToast(String errMsg) {
                        super.onFail(errMsg);
                    }

                    @Override
                    public void showMiniToastDialog(FZResponse<List<FZCourse>> response) {
                        super.onSuccess(response);
                        // The index captured when the request was made is used as is, so the
                        // courses go to whichever item occupies that position when the response
                        // arrives.
                        FZGuessLove guessLove = dataList.get(index);
                        guessLove.albumCourseList = response.data;
                        dataList.set(index, guessLove);
                    }
                }
        ));

    }

    /**
     * 获取缓存的course 详情
     */
    public FZCourseDetail getCourseDetail(String course_id) {
        // Returns null for ids not yet loaded; showItem uses that null to decide whether to go to
        // the network.
        if (courseDetailCache.containsKey(course_id)) {
            return courseDetailCache.get(course_id);
        }
        return null;
    }
    
    /**
     * 加载课程详情
     */
    public void loadCourseDetail(final String id) {
        Observable<FZResponse<FZCourseDetail>> courseDetailObservable;
        // Guests get the detail alone. Signed-in users also fetch the collection state, which is
        // merged into the detail before the shared success handling below.
        if (FZLoginManager.getInstance().isGuest()) {
            courseDetailObservable = model.fetchCourseDetail(id);
            subscriptions.add(FZNetBaseSubscription.subscribe(courseDetailObservable, new FZNetBaseSubscriber<FZResponse<FZCourseDetail>>() {
                        @Override
                        public void showToast(String errMsg) {
                            super.onFail(errMsg);
                        }

                        @Override
                        public void showMiniToastDialog(FZResponse<FZCourseDetail> response) {
                            if (response.data != null) {
                                FZCourseDetail courseDetail = response.data;
                                // applyCopyrightVideo finishes asynchronously and writes the new
                                // video URL into this same object. Because that object is also
                                // cached and attached to the list item, the URL appears in both
                                // once the request succeeds.
                                if (courseDetail.isCpyrightVideo()) {
                                    // 如果要走版权视频，先尝试成功
                                    applyCopyrightVideo(courseDetail);
                                }

                                // Caching before attaching means later showItem calls for this id
                                // reuse this object and skip the network.
                                courseDetailCache.put(id, courseDetail);

                                for (int i = 0; i < dataList.size(); i++) {
                                    FZGuessLove guessLove = dataList.get(i);
                                    if (id.equals(guessLove.getId())) {
                                        guessLove.courseDetail = courseDetail;
                                        dataList.set(i, guessLove);
                                        break;
                                    }
                                }
                            }
                        }
                    }
            ));
            return;
        }

        Observable<FZResponse<FZCourseDetail>> courseobservable = model.fetchCourseDetail(id);
        // The second argument is passed as null.
        Observable<FZResponse<FZCourseAlbum.IsCollected>> courseAlbumObservable = model.fetchIsCollected(id, null);
        // zip emits only after both requests have produced a response. It copies is_collect from
        // the collection-state response onto the detail and passes the detail response on, so the
        // subscriber below sees a single detail, as in the guest path.
        courseDetailObservable = Observable.zip(courseobservable, courseAlbumObservable, new Func2<FZResponse<FZCourseDetail>,
                FZResponse<FZCourseAlbum.IsCollected>, FZResponse<FZCourseDetail>>() {
            @Override
            public FZResponse<FZCourseDetail> call(FZResponse<FZCourseDetail> courseDetailFZResponse, FZResponse<FZCourseAlbum.IsCollected> isCollectedFZResponse) {
                courseDetailFZResponse.data.is_collect = isCollectedFZResponse.data.is_collect;
                return courseDetailFZResponse;
            }
        });
        subscriptions.add(FZNetBaseSubscription.subscribe(courseDetailObservable, new FZNetBaseSubscriber<FZResponse<FZCourseDetail>>() {
                    @Override
                    public void showToast(String errMsg) {
                        super.onFail(errMsg);
                    }

                    @Override
                    public void showMiniToastDialog(FZResponse<FZCourseDetail> response) {
                        if (response.data != null) {
                            FZCourseDetail courseDetail = response.data;
                            if (courseDetail.isCpyrightVideo()) {
                                // 如果要走版权视频，先尝试成功
                                applyCopyrightVideo(courseDetail);
                            }
                            courseDetailCache.put(id, courseDetail);

                            for (int i = 0; i < dataList.size(); i++) {
                                FZGuessLove guessLove = dataList.get(i);
                                if (id.equals(guessLove.getId())) {
                                    guessLove.courseDetail = courseDetail;
                                    dataList.set(i, guessLove);
                                    break;
                                }
                            }
                        }
                    }
                }
        ));
    }

    /**
     * 切换当前播放位置，优先使用缓存的课程详情
     */
    @Override
    public void showItem(int show, boolean force) {
        // A value of -1 hides every item and returns early, leaving currentIndex and the course
        // detail untouched.
        if (show == -1) {
            for (int i = 0; i < dataList.size(); i++) {
                dataList.get(i).isShow = false;
            }
            view.notifyDataChanged();
            return;
        } else {
            // currentIndex is set before anything else, so saveVideoSeek and setVideoDefinition
            // target this item even when it was already showing.
            currentIndex = show;
            // This branch runs only when the item was not already showing. It reports the click,
            // shows this item and hides the rest. A previously showing item that has not finished
            // gets its progress (maxSeek, videoSeek) reported before its videoSeek is reset to 0.
            if (!dataList.get(show).isShow) {
                FZSensorsTrack.reportLoveClick(dataList.get(show));
                for (int i = 0; i < dataList.size(); i++) {
                    if (show == i) {
                        dataList.get(i).isShow = true;
                    } else {
                        FZGuessLove guessLove = dataList.get(i);
                        if (guessLove.isShow && !guessLove.isVideoCompleted) {
                            FZSensorsTrack.reportPlayProgress(guessLove, guessLove.maxSeek, guessLove.videoSeek);
                        }
                        dataList.get(i).isShow = false;
                        dataList.get(i).videoSeek = 0;
                    }
                }
                view.notifyDataChanged();
                // The refresh just happened, so force is cleared to avoid a second one. As a
                // result, force only causes a refresh when the item was already showing:
                // showItem(3, true) on a showing item 3 refreshes once here and once below would
                // not happen.
                force = false;
            }
        }
        if(force){
            view.notifyDataChanged();
        }
        // The detail lookup below runs for both newly shown and already showing items.
        String course_id = dataList.get(show).getId();
        if (getCourseDetail(course_id) != null) {
            // 缓存数据有使用缓存
            for (int i = 0; i < dataList.size(); i++) {
                FZGuessLove guessLove = dataList.get(i);
                if (course_id.equals(guessLove.getId())) {
                    guessLove.courseDetail = getCourseDetail(course_id);
                    dataList.set(i, guessLove);
                    break;
                }
            }
        } else {
            // 缓存获取不到从网络获取
            loadCourseDetail(dataList.get(show).getId());

            FZGuessLove guessLove = dataList.get(show);
            if (FZListUtils.isEmpty(guessLove.albumCourseList) && !TextUtils.isEmpty(guessLove.album_id) && !"0".equals(guessLove.album_id)) {
                loadAlbumCourses(guessLove.album_id, show);
            }

        }
    }

    @Override
    public void loadData() {
        // Fetches pageSize items from start and hands them to the base class's onLoadSuccess.
        // Exposure is then reported for the newly loaded page only.
        subscriptions.add(FZNetBaseSubscription.subscribe(model.fetchGuessLoveList(start, pageSize), new FZNetBaseSubscriber<FZResponse<ArrayList<FZGuessLove>>>() {
            @Override
            public void showToast(String errMsg) {
                onLoadFail(errMsg);
            }

            @Override
            public void showMiniToastDialog(FZResponse<ArrayList<FZGuessLove>> response) {
                onLoadSuccess(response.data);
                FZSensorsTrack.reportGuessLoveExposure(response.data);
            }
        }));
    }

    @Override
    public void collectCourse(final String course_id, String class_id) {
        // This subscription is added to subscriptions, so unsubscribe cancels it. On
        // success it shows a toast and marks the course collected in the list.
        subscriptions.add(FZNetBaseSubscription.subscribe(model.collectCourse(course_id, class_id), new FZNetBaseSubscriber<FZResponse>() {
            @Override
            public void showToast(String errMsg) {
                super.onFail(errMsg);
            }

            @Override
            public void showMiniToastDialog(FZResponse response) {
                super.onSuccess(response);
                FZToast.show(view.getContext(), 2131820872);
                // updateCollectStatus writes into the item's courseDetail, so this relies on the
                // course detail having been loaded for that course.
                updateCollectStatus(course_id, true);
            }
        }));
    }

    @Override
    public void markViewed(int position) {
        // position must be a valid index into dataList. The flag is set on the item object itself.
        FZGuessLove guessLove = dataList.get(position);
        guessLove.hasView = true;
        dataList.set(position, guessLove);
    }

    @Override
    public int getCurrentIndex() {
        return currentIndex;
    }

    @Override
    public void showItem(int show) {
        // Equivalent to showItem without forcing a refresh, so an already showing item triggers no
        // view update.
        showItem(show, false);
    }

    @Override
    public void unsubscribe() {
        super.unsubscribe();
    }

    @Override
    public void setPause(int position, boolean isPause) {
        // Records the pause state on the item at position, independently of currentIndex.
        FZGuessLove guessLove = dataList.get(position);
        guessLove.isPause = isPause;
        dataList.set(position, guessLove);
    }

    /**
     * 记录当前
     */
    @Override
    public void saveVideoSeek(int videoSeek, int maxSeek) {
        // Uses currentIndex, which stays 0 until showItem is first called with a value other than
        // -1, so the seek is stored on whichever item was last shown.
        FZGuessLove guessLove = dataList.get(currentIndex);
        guessLove.videoSeek = videoSeek;
        guessLove.maxSeek = maxSeek;
        dataList.set(currentIndex, guessLove);
    }

    public void scrollToCurrent() {
        // Scrolls to the last index given to showItem, ignoring -1 calls, which do not change
        // currentIndex.
        view.scrollToPosition(currentIndex);
    }

    @Override
    public void setVideoDefinition(FZVideoDefinition appointVideoDefinition) {
        // Stores the chosen definition on the item at currentIndex, the same one that
        // saveVideoSeek targets.
        FZGuessLove guessLove = dataList.get(currentIndex);
        guessLove.mAppointVideoDefinition = appointVideoDefinition;
        dataList.set(currentIndex, guessLove);
    }

    private void applyCopyrightVideo(final FZCourseDetail courseDetail) {
        final int copyright = courseDetail.copyright;
        if (copyright == 5) {
            FZCopyrightVideoRequest.requestMediaUrl(courseDetail.id + "", FZDeviceIDUtil.getInstance().getDeviceId(IShowDubbingApplication.getInstance()),
                    new FZCopyrightVideoRequest.FZCopyrightVideoRequestListener() {
                        @Override
                        public void onSuccess(String video) {
                            // An empty result leaves the current video URL in place. Only
                            // onSuccess is handled, so any other outcome also leaves it unchanged.
                            if (!TextUtils.isEmpty(video)) {
                                courseDetail.video = video;
                            }
                        }
                    });
        } else if (copyright == 6) {
            FZCopyrightVideoRequest.requestCourseUrl(FZLoginManager.getInstance().getUser().uid + "", courseDetail.bookOriginalId + "",
                    FZDeviceIDUtil.getInstance().getDeviceId(IShowDubbingApplication.getInstance()),
                    new FZCopyrightVideoRequest.FZCopyrightVideoRequestListener() {
                        @Override
                        public void onSuccess(String video) {
                            if (!TextUtils.isEmpty(video)) {
                                courseDetail.video = video;
                            }
                        }
                    });
        }
    }

    @Override
    public void resetData(ArrayList<FZGuessLove> dataList) {
        // Clearing and refilling in place keeps the same list object, so the reference returned by
        // getGuessLoveList and the caller's list both see the new items. currentIndex and the
        // detail cache are kept as they are.
        this.dataList.clear();
        this.dataList.addAll(dataList);
    }
}
