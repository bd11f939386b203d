/*
 * Backs the home hot tab: fetchData loads a first screen and loadMore appends further pages, and
 * both publish results through the two LiveData fields that the UI observes. fetchData zips the
 * hot-list request with the first course page into one mixed list. When the hot list is non-empty,
 * that list starts with a HotListItem, followed by HomeHotCourse entries. loadMore pages through
 * the guess-love list using mStart and mRows, adding to the list already held in mDataList. Every
 * request goes into one CompositeSubscription, which onCleared unsubscribes.
 */
package refactor.business.main.home.hot;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import refactor.business.FZPreferenceHelper;
import refactor.business.main.model.bean.FZGuessLove;
import refactor.common.LoadingState;
import refactor.common.login.FZLoginManager;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZNetManager;
import refactor.service.net.FZRequestApi;
import refactor.service.net.FZResponse;

import rx.Observable;
import rx.subscriptions.CompositeSubscription;

public class HotViewModel extends ViewModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Carries the UI state: LOADING when fetchData starts, then ERROR, EMPTY, HAVE_MORE or NO_MORE
     * from the request callbacks.
     */
    private MutableLiveData<LoadingState> mLoadingState = new MutableLiveData<>();
    /**
     * Mixed list of HotListItem and HomeHotCourse objects; loadMore appends to this same list
     * instance rather than replacing it.
     */
    private MutableLiveData<List<Object>> mDataList = new MutableLiveData<>();
    private CompositeSubscription mSubscriptions = new CompositeSubscription();
    private FZRequestApi mApi;
    /**
     * Page size, set to 20 in the constructor and used as both request row count and offset step.
     */
    private int mRows;
    /**
     * Offset of the last requested page; it starts at the int default 0 and is moved by mRows only
     * in loadMore.
     */
    private int mStart;

    public HotViewModel() {
        this.mRows = 20;
        this.mApi = FZNetManager.getInstance().getRequestApi();
    }

    public void fetchData() {
        // When PatchProxy reports the call as supported, the redirected implementation has already
        // run and the body is skipped; the same guard opens every method below.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36856, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // LOADING is published synchronously, before the request is made, so observers switch to
        // loading first.
        this.mLoadingState.setValue(LoadingState.LOADING);
        // Exactly one of grade and diff is sent as a real value and the other as -1. Type 1 sends
        // the saved grade; any other type sends the saved evaluation level. Example: type 2, saved
        // evaluation -1 and a user dif_level of 3 send diff 3 and grade -1.
        int selectType = FZPreferenceHelper.getInstance().getUserSelectType();
        int diff = -1;
        int grade;
        if (selectType == 1) {
            grade = FZPreferenceHelper.getInstance().getUserSelectGrade();
        } else {
            diff = FZPreferenceHelper.getInstance().getUserSelectEvaluation();
            if (diff == -1) {
                // An unset evaluation (-1) falls back to the logged-in user's level, so getUser()
                // has to return a user on this path.
                diff = FZLoginManager.getInstance().getUser().dif_level;
            }
            grade = -1;
        }
        // The hot list header and the first page of courses are merged into one response
        this.mSubscriptions.add(FZNetBaseSubscription.subscribe(Observable.zip(this.mApi.getHotCourseList(this.mStart, this.mRows, diff, grade), this.mApi.getHotList(), (response, response1) -> {
            // zip calls this once, only after both requests have emitted; response is the course
            // page and response1 is the hot list.
            PatchProxyResult result = PatchProxy.proxy(new Object[]{response, response1}, null, changeQuickRedirect, true, 36858, new Class[]{FZResponse.class, FZResponse.class}, FZResponse.class);
            if (result.isSupported) {
                return (FZResponse) result.result;
            }
            FZResponse<List<Object>> fZResponse = new FZResponse<>(1);
            ArrayList arrayList = new ArrayList();
            // An empty or missing hot list adds no header, so the list then starts directly with
            // courses. Example: 3 hot entries and 20 courses give 21 items, with the header first.
            if (FZUtils.isNotEmpty((List<?>) response1.data)) {
                ArrayList arrayList2 = new ArrayList();
                Iterator<HotListItemEntity> it = ((List) response1.data).iterator();
                while (it.hasNext()) {
                    arrayList2.add(HotListItem.Item.fromEntity(it.next()));
                }
                arrayList.add(new HotListItem(arrayList2));
            }
            if (FZUtils.isNotEmpty((List<?>) response.data)) {
                Iterator it2 = ((List) response.data).iterator();
                while (it2.hasNext()) {
                    arrayList.add(HomeHotCourse.fromGuessLove((FZGuessLove) it2.next()));
                }
            }
            fZResponse.data = arrayList;
            return fZResponse;
        }), new FZNetBaseSubscriber<FZResponse<List<Object>>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void showToast(String str) {
                if (PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 36860, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Treated as the failure path: after the base toast handling the state becomes
                // ERROR, and mDataList keeps its previous value.
                super.showToast(str);
                HotViewModel.this.mLoadingState.setValue(LoadingState.ERROR);
            }

            @Override
            public void showMiniToastDialog(FZResponse<List<Object>> fZResponse) {
                if (PatchProxy.proxy(new Object[]{fZResponse}, this, changeQuickRedirect, false, 36859, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.showMiniToastDialog(fZResponse);
                // A non-empty merged list replaces mDataList outright and signals HAVE_MORE. An
                // empty one, where both requests returned nothing, gives EMPTY.
                if (FZUtils.isNotEmpty((List<?>) fZResponse.data)) {
                    HotViewModel.this.mDataList.setValue(fZResponse.data);
                    HotViewModel.this.mLoadingState.setValue(LoadingState.HAVE_MORE);
                    return;
                }
                HotViewModel.this.mLoadingState.setValue(LoadingState.EMPTY);
            }
        }));
    }

    public MutableLiveData<List<Object>> getDataList() {
        return this.mDataList;
    }

    public MutableLiveData<LoadingState> getLoadingState() {
        return this.mLoadingState;
    }

    public void loadMore() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36857, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // mStart advances before the request and is rolled back on failure, so a failed page is
        // asked for again; with 20 rows, starts go 0, 20, 40.
        int i = this.mStart + this.mRows;
        this.mStart = i;
        // Further pages come from getGuessLoveList with the user's study_stage, using the
        // already-advanced offset i and the same row count.
        this.mSubscriptions.add(FZNetBaseSubscription.subscribe(this.mApi.getGuessLoveList(i, this.mRows, FZLoginManager.getInstance().getUser().study_stage), new FZNetBaseSubscriber<FZResponse<ArrayList<FZGuessLove>>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void showToast(String str) {
                if (PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 36862, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.showToast(str);
                HotViewModel.this.mStart -= HotViewModel.this.mRows;
                // Failure reports NO_MORE rather than ERROR and leaves the current list in place.
                HotViewModel.this.mLoadingState.setValue(LoadingState.NO_MORE);
            }

            @Override
            public void showMiniToastDialog(FZResponse<ArrayList<FZGuessLove>> fZResponse) {
                if (PatchProxy.proxy(new Object[]{fZResponse}, this, changeQuickRedirect, false, 36861, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.showMiniToastDialog(fZResponse);
                if (FZUtils.isNotEmpty(fZResponse.data)) {
                    // Appends in place to the list already published. If fetchData has not
                    // delivered yet, a new list holds just this page.
                    List<Object> value = HotViewModel.this.mDataList.getValue();
                    if (value == null) {
                        value = new ArrayList<>();
                    }
                    Iterator<FZGuessLove> it = fZResponse.data.iterator();
                    while (it.hasNext()) {
                        value.add(HomeHotCourse.fromGuessLove(it.next()));
                    }
                    // Setting the same list instance again is what notifies observers of the
                    // appended items.
                    HotViewModel.this.mDataList.setValue(value);
                    HotViewModel.this.mLoadingState.setValue(LoadingState.HAVE_MORE);
                    return;
                }
                // An empty page ends paging with NO_MORE; unlike failure, mStart stays advanced.
                HotViewModel.this.mLoadingState.setValue(LoadingState.NO_MORE);
            }
        }));
    }

    @Override
    public void onCleared() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36855, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onCleared();
        // Unsubscribes every pending request, so no callback writes to the LiveData after the
        // ViewModel is cleared.
        this.mSubscriptions.unsubscribe();
    }
}
