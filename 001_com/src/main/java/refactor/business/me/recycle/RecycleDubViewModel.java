/*
 * Loads the user's recycled dubs from the server page by page, converts them to RecycleDub items
 * and publishes the list, a loading state and a flag for showing the VIP offer through LiveData
 * for the screen to observe. refresh resets the offset and loadMore advances it, so refresh must
 * run before loadMore for paging to start at zero. Restoring one item or all selected items sends
 * their ids to the server and then calls refresh to reload the list. Every request is added to one
 * CompositeSubscription, which onCleared unsubscribes.
 */
package refactor.business.me.recycle;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.fz.lib.utils.FZUtils;

import java.util.ArrayList;
import java.util.List;

import refactor.business.advert.VipAdHelper;
import refactor.business.advert.model.FZAdvertBean;
import refactor.common.LoadingState;
import refactor.common.login.FZLoginManager;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZNetManager;
import refactor.service.net.FZRequestApi;
import refactor.service.net.FZResponse;

import rx.subscriptions.CompositeSubscription;

//回收的配音
public class RecycleDubViewModel extends ViewModel {

    private MutableLiveData<List<RecycleDub>> mRecycleDubList = new MutableLiveData<>();
    private MutableLiveData<LoadingState> mLoadingState = new MutableLiveData<>();
    private MutableLiveData<Boolean> mIsSelectMode = new MutableLiveData<>(false);
    /**
     * Starts at 0; this class only exposes it and never writes it.
     */
    private MutableLiveData<Integer> mSelectedCount = new MutableLiveData<>(0);//选择模式下勾选的信息条数
    private MutableLiveData<Boolean> mIsRestoreSuccess = new MutableLiveData<>();
    private MutableLiveData<Boolean> mIsNeedRefresh = new MutableLiveData<>();
    private MutableLiveData<Boolean> mIsShowOpenVip = new MutableLiveData<>();

    public MutableLiveData<Boolean> getIsShowOpenVip() {
        return mIsShowOpenVip;
    }

    public MutableLiveData<Boolean> getIsRestoreSuccess() {
        return mIsRestoreSuccess;
    }

    public MutableLiveData<Integer> getSelectedCount() {
        return mSelectedCount;
    }

    public MutableLiveData<Boolean> getIsSelectMode() {
        return mIsSelectMode;
    }

    /**
     * Offset of the next page; refresh sets it to 0 and each loadMore adds mRow, so it goes 0, 20,
     * 40.
     */
    private int mStart;
    private int mRow = 20;
    private FZRequestApi mApi;
    private CompositeSubscription mSubscriptions = new CompositeSubscription();

    public MutableLiveData<Boolean> getIsNeedRefresh() {
        return mIsNeedRefresh;
    }

    public MutableLiveData<LoadingState> getLoadingState() {
        return mLoadingState;
    }

    public MutableLiveData<List<RecycleDub>> getRecycleDubList() {
        return mRecycleDubList;
    }

    public RecycleDubViewModel() {
        mApi = FZNetManager.getInstance().getRequestApi();
    }

    @Override
    public void onCleared() {
        super.onCleared();
        mSubscriptions.unsubscribe();
    }

    public void refresh() {
        mLoadingState.setValue(LoadingState.LOADING);
        mStart = 0;
        fetchDataList();
    }

    public void loadMore() {
        mStart += mRow;
        fetchDataList();
    }

    private void fetchDataList() {
        // The callback that receives the response fills the list; the callback that receives a
        // message string marks the load as ERROR.
        mSubscriptions.add(FZNetBaseSubscription.subscribe(mApi.getRecycleDubs(mStart, mRow), new FZNetBaseSubscriber<FZResponse<List<RecycleDubEntity>>>() {
            @Override
            public void showMiniToastDialog(FZResponse<List<RecycleDubEntity>> response) {
                super.showMiniToastDialog(response);
                // The list held by the LiveData is changed in place and set again, so each page is
                // appended to what earlier pages loaded.
                List<RecycleDub> list = mRecycleDubList.getValue();
                if (list == null) {
                    list = new ArrayList<>();
                }
                // An offset of 0 means a refresh, so older items are dropped before the first page
                // is added.
                if (mStart == 0) {
                    list.clear();
                }
                if (FZUtils.isNotEmpty(response.data)) {
                    for (RecycleDubEntity dubEntity : response.data) {
                        list.add(RecycleDub.fromEntity(dubEntity));
                    }
                    mRecycleDubList.setValue(list);
                    mLoadingState.setValue(LoadingState.HAVE_MORE);
                    mIsShowOpenVip.setValue(false);
                } else {
                    // An empty page after earlier pages means paging is done; the list is left as
                    // it was and only NO_MORE is posted.
                    if (FZUtils.isNotEmpty(list)) {
                        mLoadingState.setValue(LoadingState.NO_MORE);
                    } else {
                        mRecycleDubList.setValue(list);
                        mLoadingState.setValue(LoadingState.EMPTY);
                        // Nothing loaded at all gives EMPTY, and the VIP offer is shown only if
                        // the logged-in user is not a VIP.
                        mIsShowOpenVip.setValue(!FZLoginManager.getInstance().getUser().isVip());
                    }
                }
            }

            @Override
            public void showToast(String msg) {
                super.showToast(msg);
                mLoadingState.setValue(LoadingState.ERROR);
            }
        }));
    }

    public void restore(RecycleDub recycleDub) {
        doRestore(recycleDub.getId());
    }

    public void restoreSelected() {
        // Selected ids are joined with a comma after each one, so ids a and b give "a,b,"; nothing
        // is sent when no item is selected.
        StringBuilder builder = new StringBuilder();
        List<RecycleDub> list = mRecycleDubList.getValue();
        if (FZUtils.isNotEmpty(list))
            for (RecycleDub recycleDub : list) {
                if (recycleDub.isSelected())
                    builder.append(recycleDub.getId()).append(",");
            }
        if (builder.length() > 0)
            doRestore(builder.toString());
    }

    private void doRestore(String dids) {
        mLoadingState.setValue(LoadingState.MODAL_LOADING);
        mSubscriptions.add(FZNetBaseSubscription.subscribe(mApi.showRecycleRecover(dids), new FZNetBaseSubscriber<FZResponse>() {
            @Override
            public void showMiniToastDialog(FZResponse response) {
                super.showMiniToastDialog(response);
                // refresh sets LOADING and reloads from offset 0, so restored items leave the list
                // before the success flag is posted.
                refresh();
                mIsRestoreSuccess.setValue(true);
            }

            @Override
            public void showToast(String msg) {
                super.showToast(msg);
                // The modal loading shown in doRestore is dismissed on failure; on success the
                // refresh replaces it with LOADING.
                mLoadingState.setValue(LoadingState.MODAL_DISMISS);
            }
        }));
    }

    /**
     * 用于广告投放
     */
    public void getAdvert(){
        // Requests the advert only when none is cached under key 14, and stores the first returned
        // item under that same key.
        if (VipAdHelper.getInstance().getAdvert(14)==null){
            FZRequestApi requestApi = FZNetManager.getInstance().getRequestApi();
            mSubscriptions.add(FZNetBaseSubscription.subscribe(requestApi.advertListsFrom("vip_marketing", 14), new FZNetBaseSubscriber<FZResponse<List<FZAdvertBean>>>() {
                @Override
                public void showMiniToastDialog(FZResponse<List<FZAdvertBean>> response) {
                    super.showMiniToastDialog(response);
                    if (FZUtils.isNotEmpty(response.data)){
                        VipAdHelper.getInstance().putAdvert(14,response.data.get(0));
                    }
                }
            }));
        }
    }
}
