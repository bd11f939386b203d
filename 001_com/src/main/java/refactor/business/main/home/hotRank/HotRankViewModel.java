/*
 * Loads the list of hot-rank periods and the courses for each period, and publishes them through
 * LiveData for the pager and its pages. fetchFirstData builds all periods in one pass, fills the
 * first one or two pages eagerly and leaves the rest as empty HotRankData placeholders.
 * selectPosition marks the chosen period and fetches its page once if it is still empty. fetchData
 * appends the results into that placeholder's course list and announces the position on
 * updatePosition. setType should be called before any fetch, since mType is read each time a
 * request is built. onCleared cancels every request held in mSubscriptions.
 */
package refactor.business.main.home.hotRank;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.fz.lib.utils.FZUtils;

import java.util.ArrayList;
import java.util.List;

import refactor.common.LoadingState;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZNetManager;
import refactor.service.net.FZRequestApi;
import refactor.service.net.FZResponse;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class HotRankViewModel extends ViewModel {
    public final MutableLiveData<String> time = new MutableLiveData<>();
    public final MutableLiveData<List<HotRankTime>> rankTimeList = new MutableLiveData<>();
    public final MutableLiveData<LoadingState> loadingState = new MutableLiveData<>();
    public final MutableLiveData<HotRankTime> currentRankTime = new MutableLiveData<>();
    public final MutableLiveData<List<HotRankData>> hotRankDataList = new MutableLiveData<>();
    /**
     * Carries the index of the page whose lazy fetch just succeeded; page views compare it against
     * their own index.
     */
    public final MutableLiveData<Integer> updatePosition = new MutableLiveData<>();
    private List<HotRankTime> mHotRankTimes = new ArrayList<>();
    /**
     * One flag per period, kept in step with mHotRankTimes, so selectPosition starts at most one
     * fetch per page while a request is in flight.
     */
    private List<Boolean> mIsDataLoading = new ArrayList<>();
    /**
     * Starts at 0, matching the first period that fetchFirstData selects.
     */
    private int mCurrentPosition;

    private FZRequestApi mApi;
    private CompositeSubscription mSubscriptions;
    private String mType;

    public HotRankViewModel() {
        mSubscriptions = new CompositeSubscription();
        mApi = FZNetManager.getInstance().getRequestApi();
    }

    /**
     * With no periods in the response, it emits a response with null data, which the subscriber
     * turns into the EMPTY state without making any course request.
     */
    public void fetchFirstData() {
        loadingState.setValue(LoadingState.LOADING);
        mSubscriptions.add(mApi.topNatureTimeList("hot")
                .flatMap(new Func1<FZResponse<List<HotRankTimeEntity>>, Observable<FZResponse<List<HotRankData>>>>() {
                    @Override
                    public Observable<FZResponse<List<HotRankData>>> call(FZResponse<List<HotRankTimeEntity>> response) {
                        //缓存榜单时间数据
                        if (FZUtils.isEmpty(response.data))
                            return Observable.just(new FZResponse<List<HotRankData>>(1));
                        // One empty HotRankData per period, so pages exist for every index before
                        // their courses arrive; later fetches fill these objects in place.
                        List<HotRankData> temp = new ArrayList<>();
                        String year = "";
                        for (HotRankTimeEntity entity : response.data) {
                            HotRankTime rankTime = HotRankTime.from(entity);
                            // An entry is flagged whenever its year differs from the previous
                            // entry's: years A, A, B flag the first and third periods.
                            if (!year.equals(entity.year)) {
                                rankTime.setFirstOfYear(true);
                                year = entity.year;
                            }
                            mHotRankTimes.add(rankTime);
                            mIsDataLoading.add(false);
                            temp.add(new HotRankData(new ArrayList<>()));
                        }
                        // Two or more periods fetch the first two pages in parallel and combine
                        // them with zip. A single period fetches only page 0.
                        if (mHotRankTimes.size() >= 2) {
                            HotRankTime rankTime1 = mHotRankTimes.get(0);
                            HotRankTime rankTime2 = mHotRankTimes.get(1);
                            return Observable.zip(mApi.hotTopTopListRange(rankTime1.getYear(), rankTime1.getStartTime(),
                                    rankTime1.getEndTime(), mType),
                                    mApi.hotTopTopListRange(rankTime2.getYear(), rankTime2.getStartTime(),
                                            rankTime2.getEndTime(), mType),
                                    new Func2<FZResponse<List<HotRankCourseEntity>>,
                                            FZResponse<List<HotRankCourseEntity>>,
                                            FZResponse<List<HotRankData>>>() {
                                        @Override
                                        public FZResponse<List<HotRankData>> call(
                                                FZResponse<List<HotRankCourseEntity>> response1,
                                                FZResponse<List<HotRankCourseEntity>> response2
                                        ) {
                                            List<HotRankCourse> courses1 = new
                                                    ArrayList<>();
                                            List<HotRankCourse> courses2 = new ArrayList<>();
                                            // A null data list is treated as empty. Each course
                                            // gets its 1-based position from indexOf, so the third
                                            // entity is passed 3.
                                            for (HotRankCourseEntity entity : response1.data != null ? response1.data : new ArrayList<HotRankCourseEntity>()) {
                                                HotRankCourse course = HotRankCourse.fromEntity
                                                        (entity, response1.data.indexOf(entity) +
                                                                1);
                                                courses1.add(course);
                                            }
                                            for (HotRankCourseEntity entity : response2.data != null ? response2.data : new ArrayList<HotRankCourseEntity>()) {
                                                HotRankCourse course = HotRankCourse.fromEntity
                                                        (entity, response2.data.indexOf(entity) +
                                                                1);
                                                courses2.add(course);
                                            }
                                            temp.get(0).getCourses().addAll(courses1);
                                            temp.get(1).getCourses().addAll(courses2);
                                            FZResponse<List<HotRankData>> realResponse = new
                                                    FZResponse<>(1);
                                            realResponse.data = temp;
                                            return realResponse;
                                        }
                                    }
                            );
                        } else {
                            HotRankTime rankTime1 = mHotRankTimes.get(0);
                            return mApi.hotTopTopListRange(rankTime1.getYear(), rankTime1.getStartTime(),
                                    rankTime1.getEndTime(), mType)
                                    .map(new Func1<FZResponse<List<HotRankCourseEntity>>,
                                            FZResponse<List<HotRankData>>>() {
                                        @Override
                                        public FZResponse<List<HotRankData>> call(
                                                FZResponse<List<HotRankCourseEntity>> response) {
                                            List<HotRankCourse> courses = new ArrayList<>();
                                            for (HotRankCourseEntity entity : response.data != null ? response.data : new ArrayList<HotRankCourseEntity>()) {
                                                HotRankCourse course = HotRankCourse.fromEntity
                                                        (entity, response.data.indexOf(entity) +
                                                                1);
                                                courses.add(course);
                                            }
                                            temp.get(0).getCourses().addAll(courses);
                                            FZResponse<List<HotRankData>> realResponse = new
                                                    FZResponse<>(1);
                                            realResponse.data = temp;
                                            return realResponse;
                                        }
                                    });
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FZNetBaseSubscriber<FZResponse<List<HotRankData>>>() {
                    // Receives the error message path: the whole first load shows as ERROR, even
                    // if the period list itself was parsed.
                    @Override
                    public void showToast(String apiMsg) {
                        super.showToast(apiMsg);
                        loadingState.setValue(LoadingState.ERROR);
                    }

                    // Receives the combined response: null or empty data means no periods, so the
                    // screen shows EMPTY instead of content.
                    @Override
                    public void showMiniToastDialog(FZResponse<List<HotRankData>> response) {
                        super.showMiniToastDialog(response);
                        if (FZUtils.isEmpty(response.data)) {
                            loadingState.setValue(LoadingState.EMPTY);
                        } else {
                            // The first period becomes the selected one, and its title is
                            // published before the lists so the header matches the initial page.
                            HotRankTime time = mHotRankTimes.get(0);
                            time.setSelected(true);
                            HotRankViewModel.this.time.setValue(time.getDisplayTitle());
                            rankTimeList.setValue(mHotRankTimes);
                            hotRankDataList.setValue(response.data);
                            loadingState.setValue(LoadingState.SHOW_CONTENT);
                        }
                    }
                }));
    }

    public int getCurrentPosition() {
        return mCurrentPosition;
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Cancels the pending first load and any lazy page fetches, so their callbacks no longer
        // write to this ViewModel's LiveData.
        mSubscriptions.unsubscribe();
    }

    /**
     * position must be a valid index into mHotRankTimes, or the lookups throw. Before the first
     * load has published data, no fetch starts, but selection and title still update.
     */
    public void selectPosition(int position) {
        mCurrentPosition = position;
        if (hotRankDataList.getValue() != null) {
            // Only an empty page that is not already loading triggers a fetch; the flag is set
            // before fetchData so a quick repeat selection does not request twice.
            if (FZUtils.isEmpty(hotRankDataList.getValue().get(position).getCourses()) && !
                    mIsDataLoading.get(position)) {
                mIsDataLoading.set(position, true);
                fetchData(position);
            }
        }

        // Clears every other period's selected flag so that exactly one period is selected.
        for (int i = 0; i < mHotRankTimes.size(); i++) {
            mHotRankTimes.get(i).setSelected(i == position);
        }
        setSelectedRankTime(mHotRankTimes.get(position));
    }

    public void setSelectedRankTime(HotRankTime time) {
        currentRankTime.setValue(time);
        this.time.setValue(time.getDisplayTitle());
    }

    /**
     * Requests one page's courses by that period's year and range, and writes the result into the
     * HotRankData already published for that index.
     */
    private void fetchData(final int position) {
        HotRankTime rankTime = mHotRankTimes.get(position);
        mSubscriptions.add(FZNetBaseSubscription.subscribe(mApi.hotTopTopListRange(rankTime.getYear(), rankTime.getStartTime(),
                rankTime.getEndTime(), mType), new FZNetBaseSubscriber<FZResponse<List<HotRankCourseEntity>>>() {
            @Override
            public void showMiniToastDialog(FZResponse<List<HotRankCourseEntity>> response) {
                super.showMiniToastDialog(response);
                // Results are appended into the existing course list rather than replacing it, so
                // the page view bound to that HotRankData sees them on its next read.
                if (FZUtils.isNotEmpty(response.data)) {
                    List<HotRankCourse> courses = new ArrayList<>();
                    for (HotRankCourseEntity entity : response.data) {
                        HotRankCourse course = HotRankCourse.fromEntity(entity, response.data.indexOf
                                (entity) + 1);
                        courses.add(course);
                    }
                    hotRankDataList.getValue().get(position).getCourses().addAll(courses);
                }
                // Fires even when the response had no courses, so a waiting page can switch from
                // loading to empty. The loading flag stays set on this path, so an empty page is
                // not fetched again.
                updatePosition.setValue(position);
            }

            // On failure the flag is cleared so the next selectPosition for this page retries; no
            // updatePosition is sent, so the page keeps showing loading.
            @Override
            public void showToast(String apiMsg) {
                super.showToast(apiMsg);
                mIsDataLoading.set(position, false);
            }
        }));
    }

    /**
     * Stored as given and passed to each course request, including requests already built in
     * fetchFirstData.
     */
    public void setType(String type) {
        mType = type;
    }
}
