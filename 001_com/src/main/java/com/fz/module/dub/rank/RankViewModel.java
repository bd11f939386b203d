/*
 * Loads the data for a ranking screen and exposes it as LiveData. fetchRankCategory requests the
 * categories and time periods together, builds their display lists, selects the first period and
 * creates one RankShowData per listable category in mRankDataMap, keyed by nature_id.
 * refreshRankShowList and fetchMoreRankShowList then page each category's shows 20 at a time for
 * the current period, so they do nothing until fetchRankCategory has filled the map and set the
 * period. fetchHelpUrl and trackClick stand apart from this flow.
 */
package com.fz.module.dub.rank;

import androidx.lifecycle.MutableLiveData;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.fz.lib.utils.FZUtils;
import com.fz.module.dub.DubGlobalData;
import com.fz.module.dub.common.BaseViewModel;
import com.fz.module.dub.common.bean.LoadingState;
import com.fz.module.dub.common.schedulers.BaseSchedulerProvider;
import com.fz.module.dub.data.Response;
import com.fz.module.dub.data.ResponseObserver;
import com.fz.module.dub.data.entity.RankCategoryEntity;
import com.fz.module.dub.data.entity.RankShowEntity;
import com.fz.module.dub.data.entity.RankTimeEntity;
import com.fz.module.dub.data.source.DubRepository;
import com.fz.module.dub.works.data.BasicHtmlEntity;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.TrackService;
import com.meituan.robust.ChangeQuickRedirect;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RankViewModel extends BaseViewModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final MutableLiveData<String> mTime = new MutableLiveData<>();
    private final MutableLiveData<List<RankCategory>> mRankCategoryList = new MutableLiveData<>();
    /**
     * Per-category paging state, keyed by nature_id. Only fetchRankCategory adds entries, so the
     * fetch methods ignore any id it never stored.
     */
    private final Map<String, RankShowData> mRankDataMap = new HashMap<>();
    private final MutableLiveData<LoadingState> mLoadingState = new MutableLiveData<>();
    private final MutableLiveData<List<RankTime>> mRankTimeList = new MutableLiveData<>();
    private final MutableLiveData<RankTime> mCurrentRankTime = new MutableLiveData<>();
    private final MutableLiveData<String> mHelpUrl = new MutableLiveData<>();
    /**
     * These two lists are written inside the zip combiner on the io scheduler and read later in
     * handleResponse on the main scheduler.
     */
    private List<RankCategoryEntity> mRankCategoryEntities;
    private List<RankTimeEntity> mRankTimeEntities;
    @Autowired(name = "/serviceTrack/track")
    TrackService mTrackService;
    private String mFrom;

    public RankViewModel(DubRepository dubRepository, BaseSchedulerProvider schedulerProvider) {
        super(dubRepository, schedulerProvider);
        // Fills the @Autowired mTrackService, which trackClick calls without a null check.
        Router.getInstance().inject(this);
    }

    void fetchRankCategory() {
        mLoadingState.setValue(LoadingState.LOADING);
        // zip emits only after both requests succeed; if either fails, onError sets the overall
        // state to ERROR. The combiner stores the real data in the fields and returns a
        // placeholder Response, so handleResponse reads the fields rather than its argument.
        Single.zip(mDubRepository.getRankCategories(),
                mDubRepository.getRankTimes(),
                (Response<List<RankCategoryEntity>> rankCategoryResponse, Response<List<RankTimeEntity>> rankTimeResponse) -> {
                    mRankCategoryEntities = rankCategoryResponse.data;
                    mRankTimeEntities = rankTimeResponse.data;
                    return new Response<>(1);

                })
                .subscribeOn(mSchedulerProvider.ioScheduler())
                .observeOn(mSchedulerProvider.mainScheduler())
                .subscribe(new ResponseObserver<Response>() {
                    @Override
                    public void handleResponse(Response response) {
                        List<RankTime> rankTimeList = new ArrayList<>();
                        String year = "";
                        for (RankTimeEntity entity : mRankTimeEntities) {
                            RankTime rankTime = RankTime.fromEntity(entity);
                            // The first entry of each year is flagged
                            if (!year.equals(entity.year)) {
                                rankTime.setHasYear(true);
                                year = entity.year;
                            }
                            rankTimeList.add(rankTime);
                        }
                        List<RankCategory> rankCategoryList = new ArrayList<>();
                        for (RankCategoryEntity entity : mRankCategoryEntities) {
                            // Only categories without an href get a rank list
                            if (FZUtils.isNullOrEmpty(entity.href)) {
                                rankCategoryList.add(RankCategory.fromEntity(entity));
                                // A repeat call replaces any existing RankShowData for the same
                                // id, so that category's loaded list and state are dropped.
                                mRankDataMap.put(entity.nature_id, new RankShowData());
                            }
                        }
                        // The first period becomes the selected one, and its title becomes the
                        // displayed time.
                        RankTime rankTime = rankTimeList.get(0);
                        rankTime.setSelected(true);
                        mTime.setValue(rankTime.getDisplayTitle());
                        mRankTimeList.setValue(rankTimeList);
                        mRankCategoryList.setValue(rankCategoryList);
                        mCurrentRankTime.setValue(rankTime);
                        // Set last, so observers see SHOW_CONTENT only after every list and the
                        // selected period are published.
                        mLoadingState.setValue(LoadingState.SHOW_CONTENT);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        mLoadingState.setValue(LoadingState.ERROR);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }
                });
    }

    MutableLiveData<String> getHelpUrl() {
        return mHelpUrl;
    }

    MutableLiveData<List<RankCategory>> getRankCategoryList() {
        return mRankCategoryList;
    }

    public MutableLiveData<String> getTime() {
        return mTime;
    }

    public MutableLiveData<List<RankTime>> getRankTimeList() {
        return mRankTimeList;
    }

    /**
     * Only updates the selection and title. Show lists are not reloaded here, so callers must
     * refresh each category to get data for the new period.
     */
    void setSelectedRankTime(RankTime rankTime) {
        mCurrentRankTime.setValue(rankTime);
        mTime.setValue(rankTime.getDisplayTitle());
    }

    MutableLiveData<RankTime> getCurrentRankTime() {
        return mCurrentRankTime;
    }

    RankShowData getRankShowData(String natureId) {
        return mRankDataMap.get(natureId);
    }

    void refreshRankShowList(String natureId) {
        if (FZUtils.isNullOrEmpty(natureId)) {
            return;
        }
        RankShowData rankList = mRankDataMap.get(natureId);
        // A load already in progress for this category causes the call to be ignored, so
        // overlapping requests are not started.
        if (rankList != null && rankList.getLoadingState().getValue() != LoadingState.LOADING) {
            // Page holds an offset, not a page number. Resetting it to 0 makes the response
            // replace the list.
            rankList.setPage(0);
            fetchRankShowList(natureId);
        }
    }

    void fetchMoreRankShowList(String natureId) {
        if (FZUtils.isNullOrEmpty(natureId)) {
            return;
        }
        RankShowData rankList = mRankDataMap.get(natureId);
        if (rankList != null && rankList.getLoadingState().getValue() != LoadingState.LOADING) {
            // Advances the offset by the page size of 20, so successive calls request offsets 0,
            // 20, 40 and so on.
            rankList.setPage(rankList.getPage() + 20);
            fetchRankShowList(natureId);
        }
    }

    private void fetchRankShowList(String natureId) {
        if (FZUtils.isNullOrEmpty(natureId)) {
            return;
        }
        RankShowData rankShowData = getRankShowData(natureId);
        if (rankShowData == null) {
            return;
        }
        // The callers make the same checks, but this one still covers the case where the state
        // changed between their check and this call.
        if (rankShowData.getLoadingState().getValue() == LoadingState.LOADING) {
            return;
        }
        // Without a selected period there is nothing to query. This is the state before
        // fetchRankCategory succeeds.
        RankTime rankTime = mCurrentRankTime.getValue();
        if (rankTime == null) {
            return;
        }
        // Set before the request is sent, so refresh and load-more calls made while it runs are
        // rejected.
        rankShowData.getLoadingState().setValue(LoadingState.LOADING);
        mDubRepository.getRankShows(rankShowData.getPage(), 20, rankTime.getYear(), rankTime.getWeek(), natureId)
                .subscribeOn(mSchedulerProvider.ioScheduler())
                .observeOn(mSchedulerProvider.mainScheduler())
                .subscribe(new ResponseObserver<Response<List<RankShowEntity>>>() {
                    @Override
                    public void handleResponse(Response<List<RankShowEntity>> rankShowListResponse) {
                        List<RankShow> newRankShowList = new ArrayList<>();
                        for (RankShowEntity entity : rankShowListResponse.data) {
                            // Every received show is reported to tracking as it arrives, before it
                            // is added to the list.
                            trackClick("曝光", entity.uid, entity.id, entity.course_id, entity.title);
                            newRankShowList.add(RankShow.fromEntity(entity));
                        }
                        // The list already held by the LiveData is changed in place. It is cleared
                        // when isFirstPage reports the first page, and appended to otherwise.
                        List<RankShow> rankShowList = rankShowData.getShowList().getValue();
                        if (rankShowList == null) {
                            rankShowList = new ArrayList<>();
                        } else if (rankShowData.isFirstPage()) {
                            rankShowList.clear();
                        }
                        rankShowList.addAll(newRankShowList);
                        rankShowData.getShowList().setValue(rankShowList);
                        // EMPTY means nothing is held at all. NO_MORE means this page added
                        // nothing to a non-empty list. For example, offset 20 returning no items
                        // while 20 are held gives NO_MORE, and any new items give HAVE_MORE.
                        if (rankShowList.isEmpty()) {
                            rankShowData.getLoadingState().setValue(LoadingState.EMPTY);
                        } else {
                            rankShowData.getLoadingState().setValue(newRankShowList.isEmpty() ? LoadingState.NO_MORE : LoadingState.HAVE_MORE);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        // Only this category's state changes, so other categories and the
                        // screen-wide state are unaffected.
                        rankShowData.getLoadingState().setValue(LoadingState.ERROR);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Each subscription is added to the shared composite inherited from
                        // BaseViewModel, the same as the other requests here.
                        mCompositeDisposable.add(d);
                    }
                });
    }

    void fetchHelpUrl() {
        // Help links are cached globally. A cached entity is used directly, and otherwise the
        // request result is both published and stored for later calls.
        BasicHtmlEntity htmlEntity = DubGlobalData.getInstance().getHtmlEntity();
        if (htmlEntity == null) {
            mDubRepository.getBasicHtml()
                    .subscribeOn(mSchedulerProvider.ioScheduler())
                    .observeOn(mSchedulerProvider.mainScheduler())
                    .subscribe(new ResponseObserver<Response<BasicHtmlEntity>>() {
                        @Override
                        public void handleResponse(Response<BasicHtmlEntity> response) {
                            // On failure this observer keeps the ResponseObserver default, so
                            // mHelpUrl is simply not set.
                            mHelpUrl.setValue(response.data.getRankHelpUrl());
                            DubGlobalData.getInstance().setHtmlEntity(response.data);
                        }

                        @Override
                        public void onSubscribe(Disposable d) {
                            mCompositeDisposable.add(d);
                        }
                    });
        } else {
            mHelpUrl.setValue(htmlEntity.getRankHelpUrl());
        }
    }

    MutableLiveData<LoadingState> getLoadingState() {
        return mLoadingState;
    }

    public void setFrom(String from) {
        mFrom = from;
    }

    public String getFrom() {
        return mFrom;
    }

    /**
     * Passes the five values under fixed tracking keys and always under the same event name,
     * whatever the act argument says.
     */
    public void trackClick(String act, String stag, String reserve, String column1, String column2) {
        Map<String, Object> args = new HashMap<>();
        args.put("nterbehavior" , act);
        args.put("qpy_user_id" , stag);
        args.put("show_id" , reserve);
        args.put("course_id" , column1);
        args.put("course_title" , column2);
        mTrackService.track("home_page_show_ranklist_click" , args);
    }
}
