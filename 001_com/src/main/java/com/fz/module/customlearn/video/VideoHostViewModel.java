/*
 * Drives a learning-path video screen by fetching route totals and per-video details from
 * CustomLearnRepository and publishing the results and UI events through MutableLiveData fields.
 * fetchData must run after the route id and the ordered list of video ids (mNextList) are set; it
 * starts the route-count request and the first video request together. Each later fetchNextVideo
 * call appends at most one VideoData to mVideoDataList, which the screen reads by adapter position
 * offset by mFirstPosition. Requests run on the io scheduler and deliver on the main thread, where
 * every LiveData update is made with setValue.
 */
package com.fz.module.customlearn.video;

import androidx.lifecycle.MutableLiveData;

import com.fz.lib.dub.DubService;
import com.fz.lib.lib_grade.GradeEngine;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.ui.refreshview.LoadingState;
import com.fz.lib.utils.FZUtils;
import com.fz.module.common.data.Response;
import com.fz.module.common.data.ResponseObserver;
import com.fz.module.common.schedulers.BaseSchedulerProvider;
import com.fz.module.customlearn.common.BaseViewModel;
import com.fz.module.customlearn.data.entity.LearnVideoEntity;
import com.fz.module.customlearn.data.source.CustomLearnRepository;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class VideoHostViewModel extends BaseViewModel {
    /**
     * Each guarded method passes this to PatchProxy.proxy and returns early, or returns
     * proxyResult.result, only when the proxy result reports isSupported.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String TAG = VideoHostViewModel.class.getSimpleName();
    private int mCurrent;
    /**
     * getCurrent subtracts this from mCurrent, so positions below it give negative list indexes.
     */
    private int mFirstPosition = 100;//初始加载的位置
    private DubService mDubService;
    private GradeEngine mGradeEngine;

    /**
     * Set before a next-video request and cleared in both its callbacks, so fetchNextVideo issues
     * at most one such request at a time.
     */
    private boolean mIsFetchingNext;
    private boolean mIsFetchingLast;
    /**
     * Video ids in play order; mIndex and mSize refer to this list.
     */
    private ArrayList<String> mNextList;
    /**
     * Index into mNextList of the newest video requested, or NORMAL_START_VIDEO before fetchData
     * finds a non-empty list.
     */
    private int mIndex;
    /**
     * Length of mNextList captured by fetchData, or NORMAL_START_VIDEO when the list was null or
     * empty.
     */
    private int mSize;
    private String mRouteId;
    public final MutableLiveData<LoadingState> loadingState = new MutableLiveData<>();//加载数据状态
    public final MutableLiveData<Integer> videoCount = new MutableLiveData<>(0);//总视频数量
    public final MutableLiveData<Integer> sentenceCount = new MutableLiveData<>(0);//句子数量
    public final MutableLiveData<Integer> wordCount = new MutableLiveData<>(0);//单词数量
    public final MutableLiveData<Integer> nowCount = new MutableLiveData<>(0);//当前学习视频
    public final MutableLiveData<Integer> targetCount = new MutableLiveData<>(0);//目标数
    public final MutableLiveData<Boolean> isAddFirst = new MutableLiveData<>();//是否添加到第一个
    public final MutableLiveData<Boolean> showLearnComplete = new MutableLiveData<>();//学习完成
    public final MutableLiveData<PlayMode> playMode = new MutableLiveData<>(PlayMode.ALL);//播放模式
    public final MutableLiveData<Boolean> clickFollowUp = new MutableLiveData<>();//点击了跟读互动
    public final MutableLiveData<Boolean> clickPlayMode = new MutableLiveData<>();//点击播放模式
    public final MutableLiveData<Boolean> showBottom = new MutableLiveData<>();//展示底部
    public final MutableLiveData<Boolean> isFetchDataSuc = new MutableLiveData<>();//是否获取到数据
    public final MutableLiveData<Boolean> isReviewComplete = new MutableLiveData<>();//是复习完成了

    private String mPathTitle;//学习路径标题
    private boolean mIsContinue;//是否继续学习
    /**
     * Sentinel for mIndex and mSize; while either holds it, fetchVideoDetail and fetchNextVideo do
     * nothing.
     */
    private static final int NORMAL_START_VIDEO = -1;//未获取数据之前的状态
    private static final int OPTION_START_VIDEO = 0;//第一个视频
    private static final int OPTION_NEXT_VIDEO = 1;
    private static final int OPTION_LAST_VIDEO = 2;
    private static final int OPTION_CONTINUE_VIDEO = 3;//继续学习
    /**
     * Grows by one entry per successful detail request and is indexed by getCurrent().
     */
    private final List<VideoData> mVideoDataList = new ArrayList<>();//全部视频信息
    private boolean mIsNeedReview;
    private int mReviewCount;

    public VideoHostViewModel(CustomLearnRepository repository, BaseSchedulerProvider schedulerProvider) {
        super(repository, schedulerProvider);
    }

    public void setRouteId(String routeId) {
        mRouteId = routeId;
    }

    public void setContinue(boolean aContinue) {
        mIsContinue = aContinue;
    }

    public void setDubService(DubService dubService) {
        mDubService = dubService;
    }

    public void setIsNeedReview(boolean isNeedReview) {
        mIsNeedReview = isNeedReview;
    }

    public void setReviewCount(int reviewCount) {
        mReviewCount = reviewCount;
    }

    public DubService getDubService() {
        return mDubService;
    }

    /**
     * 初次加载数据
     */
    public void fetchData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3904, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Resetting both values first means an empty list leaves the sentinel in place and blocks
        // every later video fetch.
        mIndex = NORMAL_START_VIDEO;
        mSize = NORMAL_START_VIDEO;
        if (!FZUtils.isEmpty(getNextList())) {
            mSize = getNextList().size();
            mIndex = OPTION_START_VIDEO;
        }
        // The two requests are not chained, so either can finish first and set loadingState last.
        fetchRouteNumInfo();
        fetchVideoDetail();
    }

    /**
     * 获取下一个视频数据
     */
    public void fetchNextVideo() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3907, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Ignores calls made before fetchData has set a valid index and size.
        if (mIndex == NORMAL_START_VIDEO || mSize == NORMAL_START_VIDEO) {
            return;
        }

        //当正在请求数据就阻止下次请求
        if (mIsFetchingNext) {
            return;
        }

        // Advances only when the viewer is on the newest requested video; otherwise the entry is
        // already in mVideoDataList.
        if (getCurrent() == mIndex) {
            mIndex++;
            // With mSize 3 and mIndex 2, the increment gives 3, so the path ends: isReviewComplete
            // is posted when review is needed, otherwise showLearnComplete, and no request is
            // sent.
            if (mIndex >= mSize && isNeedReview()) {
                isReviewComplete.setValue(true);//复习
                return;
            }
            if (mIndex >= mSize) {
                showLearnComplete.setValue(true);
                return;
            }
            // The flag and the modal loading state are set before the branch below, yet only the
            // request branch clears them again in its callbacks.
            mIsFetchingNext = true;
            loadingState.setValue(LoadingState.MODAL_LOADING);
            if (mCurrent < mVideoDataList.size() - 1) {
                isAddFirst.setValue(false);
            } else {
                // observeOn(mainThread) is needed because the callbacks call setValue, which
                // LiveData only accepts on the main thread.
                mRepository.getCourseDetail(mRouteId, getNextList().get(mIndex)).subscribeOn(mSchedulerProvider.io()).observeOn(mSchedulerProvider.mainThread()).subscribe(new ResponseObserver<Response<LearnVideoEntity>>() {
                    @Override
                    public void onSuccessResponse(Response<LearnVideoEntity> response) {
                        loadingState.setValue(LoadingState.MODAL_DISMISS);
                        mIsFetchingNext = false;
                        LearnVideoEntity item = response.data;
                        loadNextVideoAction(VideoData.fromEntity(item));
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        loadingState.setValue(LoadingState.MODAL_DISMISS);
                        mIsFetchingNext = false;
                        // Rolls mIndex back so the next call requests the same id again instead of
                        // skipping it.
                        mIndex--;
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }
                });
            }
        } else {
            // The viewer is behind the newest fetched video, so only isAddFirst is posted.
            isAddFirst.setValue(false);
        }
    }


    //加载下一个视频时执行
    private void loadNextVideoAction(VideoData videoData) {
        // Appends to the end, so list order matches the order of successful next-video responses.
        mVideoDataList.add(videoData);
        isAddFirst.setValue(false);
    }

    private void handleLearnVideo(LearnVideoEntity.RouteInfoEntity route) {
        if (PatchProxy.proxy(new Object[]{route}, this, changeQuickRedirect, false, 3908, new Class[]{LearnVideoEntity.RouteInfoEntity.class}, Void.TYPE).isSupported) {
            return;
        }
        // Copies the route's totals into the LiveData counters and keeps the title for
        // getPathTitle.
        videoCount.setValue(route.courseNum);//总视频
        wordCount.setValue(route.wordsNum);//总单词
        sentenceCount.setValue(route.sentenceNum);//总句子
        nowCount.setValue(route.learnNum);//已经学习
        targetCount.setValue(route.knowledge_num);//目标数
        mPathTitle = route.title;
    }

    /**
     * 获取路径数据
     */
    public void fetchRouteNumInfo() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3906, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Only one full-page loading state is shared with fetchVideoDetail, which sets it the same
        // way.
        loadingState.setValue(LoadingState.LOADING);
        mRepository.getRouteInfo(mRouteId).subscribeOn(mSchedulerProvider.io()).observeOn(mSchedulerProvider.mainThread()).subscribe(new ResponseObserver<Response<LearnVideoEntity.RouteInfoEntity>>() {
            @Override
            public void onSuccessResponse(Response<LearnVideoEntity.RouteInfoEntity> response) {
                loadingState.setValue(LoadingState.SHOW_CONTENT);
                LearnVideoEntity.RouteInfoEntity routeInfoEntity = response.data;
                handleLearnVideo(routeInfoEntity);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                loadingState.setValue(LoadingState.ERROR);
                // A route failure reports the whole fetch as failed even if the video detail
                // request succeeds.
                isFetchDataSuc.setValue(false);
            }

            @Override
            public void onSubscribe(Disposable d) {
                mCompositeDisposable.add(d);
            }
        });
    }


    /**
     * 上报学习时间
     */
    public void reportLearnDuration(int duration) {
        if (PatchProxy.proxy(new Object[]{new Integer(duration)}, this, changeQuickRedirect, false, 3909, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        FZLogger.log(FZLogger.tag(TAG), "上报学习时长=" + duration);
        // Unlike the other requests, this subscription's Disposable is not added to
        // mCompositeDisposable; the result is only logged.
        mRepository.reportUserTime(mRouteId, duration).subscribeOn(mSchedulerProvider.io()).observeOn(mSchedulerProvider.mainThread()).subscribe(new ResponseObserver<Response>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccessResponse(Response response) {
                FZLogger.log(FZLogger.tag(TAG), "上报学习时长成功");
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                FZLogger.log(FZLogger.tag(TAG), "上报学习时长失败");
            }
        });
    }

    private void fetchVideoDetail() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3905, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // fetchData leaves mIndex at OPTION_START_VIDEO here, so this request fetches the first id
        // in mNextList.
        if (mIndex == NORMAL_START_VIDEO || mSize == NORMAL_START_VIDEO) {
            return;
        }

        String mNextVideoId = "";
        if (!FZUtils.isEmpty(getNextList())) {
            // mIndex is 0 on this path, so the first id in the list is used.
            mNextVideoId = getNextList().get(mIndex);
        } else {
            showLearnComplete.setValue(true);
        }
        loadingState.setValue(LoadingState.LOADING);
        // Results arrive on the main thread for the setValue calls in the callbacks.
        mRepository.getCourseDetail(mRouteId, mNextVideoId).subscribeOn(mSchedulerProvider.io()).observeOn(mSchedulerProvider.mainThread()).subscribe(new ResponseObserver<Response<LearnVideoEntity>>() {
            @Override
            public void onSubscribe(Disposable d) {
                mCompositeDisposable.add(d);
            }

            @Override
            public void onSuccessResponse(Response<LearnVideoEntity> response) {
                loadingState.setValue(LoadingState.SHOW_CONTENT);
                LearnVideoEntity item = response.data;
                // This is the first entry, which getCurrent() reaches at index 0 when mCurrent
                // equals mFirstPosition.
                mVideoDataList.add(VideoData.fromEntity(item));
                isAddFirst.setValue(false);
                // Posted only after the video is in the list, so observers can read
                // getCurrentVideoData at once.
                isFetchDataSuc.setValue(true);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                loadingState.setValue(LoadingState.ERROR);
                isFetchDataSuc.setValue(false);
            }
        });
    }

    public int getCurrent() {
        // With mFirstPosition 100 and mCurrent 102, this returns 2, the third entry of
        // mVideoDataList.
        return mCurrent - mFirstPosition;
    }

    public VideoData getCurrentVideoData() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3902, new Class[0], VideoData.class);
        if (proxyResult.isSupported) {
            return (VideoData) proxyResult.result;
        }
        // mCurrent must lie from mFirstPosition to mFirstPosition plus list size minus one, or
        // List.get throws IndexOutOfBoundsException.
        return mVideoDataList.get(getCurrent());
    }

    public void setCurrent(int current) {
        this.mCurrent = current;
    }

    public int getFirstPosition() {
        return mFirstPosition;
    }

    /**
     * Shifts the result of every later getCurrent call, including the index check in
     * fetchNextVideo.
     */
    public void setFirstPosition(int firstPosition) {
        this.mFirstPosition = firstPosition;
    }

    public VideoData getNextVideoId() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3903, new Class[0], VideoData.class);
        if (proxyResult.isSupported) {
            return (VideoData) proxyResult.result;
        }
        // Returns the same entry as getCurrentVideoData, the VideoData at getCurrent(), not an id.
        return mVideoDataList.get(getCurrent());
    }

    public GradeEngine getGradeEngine() {
        return mGradeEngine;
    }

    public void setGradeEngine(GradeEngine gradeEngine) {
        this.mGradeEngine = gradeEngine;
    }

    public String getPathTitle() {
        return mPathTitle;
    }

    public ArrayList<String> getNextList() {
        return mNextList;
    }

    public void setNextList(ArrayList<String> NextList) {
        this.mNextList = NextList;
    }

    public boolean isNeedReview() {
        return mIsNeedReview;
    }

    /**
     * Returns the field itself, so callers that change it change the list this model indexes.
     */
    public List<VideoData> getVideoDataList() {
        return mVideoDataList;
    }

    public int getReviewCount() {
        return mReviewCount;
    }

    public String getRouteId() {
        return mRouteId;
    }

    public boolean isContinue() {
        return mIsContinue;
    }

}
