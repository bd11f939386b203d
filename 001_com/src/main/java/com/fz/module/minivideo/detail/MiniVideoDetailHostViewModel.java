package com.fz.module.minivideo.detail;

import androidx.lifecycle.MutableLiveData;

import com.fz.lib.dub.DubService;
import com.fz.lib.lib_grade.GradeEngine;
import com.fz.lib.utils.FZUtils;
import com.fz.module.common.data.Response;
import com.fz.module.common.data.ResponseObserver;
import com.fz.module.common.schedulers.BaseSchedulerProvider;
import com.fz.module.minivideo.common.BaseViewModel;
import com.fz.module.minivideo.data.entity.MiniVideoEntity;
import com.fz.module.minivideo.data.source.MiniVideoRepository;
import com.fz.module.minivideo.data.source.local.MiniVideoSp;
import com.fz.module.minivideo.list.MiniVideoListItem;
import com.fz.module.minivideo.service.MiniVideoDetailFrom;
import com.fz.module.minivideo.service.MiniVideoSort;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * State shared by the mini-video detail screen and its pages: the video list (paged by where the
 * screen was opened from), the guide, subtitle mode, paging between videos and back handling.
 */
public class MiniVideoDetailHostViewModel extends BaseViewModel {

    /** Each value holds only the newly loaded items; the screen appends them. */
    public final MutableLiveData<List<MiniVideoListItem>> videoListItemList = new MutableLiveData<>();
    public final MutableLiveData<Boolean> isShowGuide = new MutableLiveData<>(MiniVideoSp.getInstance().isShowDetailGuide());
    public final MutableLiveData<SrtMode> srtMode = new MutableLiveData<>(MiniVideoSp.getInstance().getSrtMode());
    public final MutableLiveData<Integer> commentCount = new MutableLiveData<>(0);
    /** Set to true to move to the next video. */
    public final MutableLiveData<Boolean> isNext = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> isCanSlide = new MutableLiveData<>(true);
    /** Position of a video that was shown / left. */
    public final MutableLiveData<Integer> trackBrowse = new MutableLiveData<>();
    public final MutableLiveData<Integer> trackQuit = new MutableLiveData<>();
    /** Back was pressed while a page holds the back key. */
    public final MutableLiveData<Boolean> backPressed = new MutableLiveData<>();

    private static final int ROWS = 20;

    private DubService dubService;
    private GradeEngine gradeEngine;
    private String pageFrom;
    private String memberId;
    private String categoryId;
    private MiniVideoDetailFrom from = MiniVideoDetailFrom.SINGLE;
    private MiniVideoSort sort = MiniVideoSort.NEW;

    private int count;
    private int start;
    private boolean loading;
    private boolean noMore;

    public MiniVideoDetailHostViewModel(MiniVideoRepository repository, BaseSchedulerProvider schedulerProvider) {
        super(repository, schedulerProvider);
    }

    public DubService getDubService() {
        return dubService;
    }

    public void setDubService(DubService dubService) {
        this.dubService = dubService;
    }

    public GradeEngine getGradeEngine() {
        return gradeEngine;
    }

    public void setGradeEngine(GradeEngine gradeEngine) {
        this.gradeEngine = gradeEngine;
    }

    public String getPageFrom() {
        return pageFrom;
    }

    public void setPageFrom(String pageFrom) {
        this.pageFrom = pageFrom;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setFrom(MiniVideoDetailFrom from) {
        this.from = from;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setSort(MiniVideoSort sort) {
        this.sort = sort;
    }

    /**
     * The items the screen was opened with; the next page is loaded from their count on. With no
     * items the first page is loaded.
     */
    public void setMiniVideoListItems(List<MiniVideoListItem> items) {
        if (FZUtils.isEmpty(items)) {
            start = 0;
            loadMore();
        } else {
            count = items.size();
            start = count;
            videoListItemList.setValue(items);
        }
    }

    /** Loads the next page when the shown video is one of the last two. */
    public void checkLoadMore(int position) {
        if (position >= count - 2) {
            loadMore();
        }
    }

    /** Back closes the screen unless a page has stopped the sliding (e.g. while reading along). */
    public boolean isCanBack() {
        return !Boolean.FALSE.equals(isCanSlide.getValue());
    }

    private Single<Response<List<MiniVideoEntity>>> nextPage() {
        switch (from) {
            case ALL:
                return mRepository.getCategoryVideos(categoryId, sort.getParam(), start, ROWS);
            case MY_LIST:
                return mRepository.getAuthorVideos(sort.getParam(), start, ROWS, memberId);
            case HOME:
                return mRepository.getRecommendVideos(start, ROWS, null);
            case COLLECT:
                return mRepository.getCollectedVideos(start, ROWS);
            default:
                return null;
        }
    }

    private void loadMore() {
        Single<Response<List<MiniVideoEntity>>> page = nextPage();
        if (loading || noMore || page == null) {
            return;
        }
        loading = true;
        page.subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.mainThread())
                .subscribe(new ResponseObserver<Response<List<MiniVideoEntity>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccessResponse(Response<List<MiniVideoEntity>> response) {
                        loading = false;
                        List<MiniVideoListItem> items = new ArrayList<>();
                        if (FZUtils.isNotEmpty(response.data)) {
                            for (MiniVideoEntity entity : response.data) {
                                items.add(MiniVideoListItem.fromEntity(entity, false));
                            }
                            count += items.size();
                            start += ROWS;
                            videoListItemList.setValue(items);
                        } else {
                            noMore = true;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        loading = false;
                    }
                });
    }
}
