/*
 * Loads one rank list by type and exposes it as LiveData. setType must come before fetchData,
 * which marks loading, requests the list for mType and, on success, maps each entity to a
 * HotRankCourse into courseList. loadingState ends as EMPTY, NO_MORE or ERROR. Requests are held
 * in a CompositeSubscription that onCleared unsubscribes.
 */
package refactor.business.main.home.mustRank;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.fz.lib.utils.FZUtils;

import java.util.ArrayList;
import java.util.List;

import refactor.business.main.home.hotRank.HotRankCourse;
import refactor.business.main.home.hotRank.HotRankCourseEntity;
import refactor.common.LoadingState;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZNetManager;
import refactor.service.net.FZRequestApi;
import refactor.service.net.FZResponse;

import rx.subscriptions.CompositeSubscription;

/**
 * Holds the course list of one must-show rank, loaded by its type.
 */
public class MustRankViewModel extends ViewModel {
    public final MutableLiveData<LoadingState> loadingState = new MutableLiveData<>();
    public final MutableLiveData<List<HotRankCourse>> courseList = new MutableLiveData<>();

    private FZRequestApi mApi;
    private CompositeSubscription mSubscriptions;
    private String mType;

    public MustRankViewModel() {
        mSubscriptions = new CompositeSubscription();
        mApi = FZNetManager.getInstance().getRequestApi();
    }

    public void setType(String type) {
        mType = type;
    }

    public void fetchData() {
        loadingState.setValue(LoadingState.LOADING);
        mSubscriptions.add(FZNetBaseSubscription.subscribe(mApi.hotTopTopListType(mType), new FZNetBaseSubscriber<FZResponse<List<HotRankCourseEntity>>>() {
            @Override
            public void showMiniToastDialog(FZResponse<List<HotRankCourseEntity>> response) {
                super.showMiniToastDialog(response);
                // When isEmpty holds for the data, only EMPTY is set and courseList keeps its old
                // value.
                if (FZUtils.isEmpty(response.data)) {
                    loadingState.setValue(LoadingState.EMPTY);
                } else {
                    // Rank is the 1-based index in the response.
                    List<HotRankCourse> courses = new ArrayList<>();
                    for (int i = 0; i < response.data.size(); i++) {
                        // For example, three entries become ranks 1, 2 and 3, in response order.
                        courses.add(HotRankCourse.fromEntity(response.data.get(i), i + 1));
                    }
                    courseList.setValue(courses);
                    // The whole rank comes in one page.
                    loadingState.setValue(LoadingState.NO_MORE);
                }
            }

            @Override
            public void showToast(String apiMsg) {
                super.showToast(apiMsg);
                // An error changes only the state; courseList keeps what it last had.
                loadingState.setValue(LoadingState.ERROR);
            }
        }));
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Cancels any request still running, so its callbacks do not touch a cleared view model.
        mSubscriptions.unsubscribe();
    }
}
