/*
 * Holds the state of the ranking screen and loads it over the network. fetchCreationDate flattens
 * the server's year groups into one period list, selects the first period and publishes it; the
 * fragment reacts by calling refresh, which sets LOADING, and fetchCreationRank then loads that
 * period's entries into mCreationRankList. Each request's subscription goes into mSubscriptions,
 * which onCleared unsubscribes, and both request paths report through mLoadingState.
 */
package com.fz.ugc.creation;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.fz.lib.ui.refreshview.LoadingState;
import com.fz.lib.utils.FZUtils;
import com.fz.ugc.model.bean.UGCCreationDateBean;
import com.fz.ugc.model.bean.UGCCreationRankBean;
import com.fz.ugc.net.FZNetBaseSubscriber;
import com.fz.ugc.net.FZNetBaseSubscription;
import com.fz.ugc.net.FZNetManager;
import com.fz.ugc.net.FZRequestApi;
import com.fz.ugc.net.FZResponse;

import java.util.ArrayList;
import java.util.List;

import rx.subscriptions.CompositeSubscription;

public class CreationViewModel extends ViewModel {
    private CompositeSubscription mSubscriptions;

    public CreationViewModel() {
        mSubscriptions = new CompositeSubscription();
    }

    public MutableLiveData<LoadingState> mLoadingState = new MutableLiveData<>();
    public MutableLiveData<List<CreationRankDate>> mCreationDateList = new MutableLiveData<>();
    public MutableLiveData<List<CreationRank>> mCreationRankList = new MutableLiveData<>();
    public MutableLiveData<CreationRankDate> mCurrentRankDate = new MutableLiveData<>();
    /**
     * Title of the current period, updated on load and on each selection and exposed through
     * getDate.
     */
    private final MutableLiveData<String> mDate = new MutableLiveData<>();
    private FZRequestApi mApi;

    {
        // Initialisers run before the constructor body, so mApi is ready before any fetch.
        mApi = FZNetManager.getInstance().getRequestApi();
    }

    public void fetchCreationDate() {
        mSubscriptions.add(FZNetBaseSubscription.subscribe(mApi.getCreationDateList(), new FZNetBaseSubscriber<FZResponse<List<UGCCreationDateBean>>>() {
            @Override
            public void showMessage(String message) {
                super.showMessage(message);
                // Failures surfaced as a message end the load in the ERROR state.
                mLoadingState.setValue(LoadingState.ERROR);
            }

            @Override
            public void onSuccess(FZResponse<List<UGCCreationDateBean>> listFZResponse) {
                super.onSuccess(listFZResponse);
                List<CreationRankDate> tmp = new ArrayList<>();
                if (FZUtils.isNotEmpty(listFZResponse.data)) {
                    for (UGCCreationDateBean dateBean : listFZResponse.data) {
                        if (FZUtils.isNotEmpty(dateBean.getList())) {
                            // Reset for each year group, so the first period of every group gets
                            // the year heading.
                            String lastYear = "";
                            for (int index = 0; index < dateBean.getList().size(); index++) {
                                // Each period is stamped with its group's currentYear; for
                                // example, a group for year A with three periods and one for year
                                // B with two yield five items, with showYear set on items 0 and 3.
                                dateBean.getList().get(index).setYear(String.valueOf(dateBean.getCurrentYear()));
                                tmp.add(CreationRankDate.fromBean(dateBean.getList().get(index)));
                                // 每个年份的第一期显示年份标题
                                if (!lastYear.equals(dateBean.getList().get(index).getYear())) {
                                    tmp.get(tmp.size() - 1).setShowYear(true);
                                    lastYear = tmp.get(tmp.size() - 1).getYear();
                                }
                            }
                        }
                    }
                    if (FZUtils.isNotEmpty(tmp)) {
                        CreationRankDate first = tmp.get(0);
                        first.setSelected(true);
                        mDate.setValue(first.getTitle());
                        // The list is published before the current date, so it is in place when
                        // the selection observer starts the rank request.
                        mCreationDateList.setValue(tmp);
                        mCurrentRankDate.setValue(first);
                        mLoadingState.setValue(LoadingState.SHOW_CONTENT);
                    } else {
                        mLoadingState.setValue(LoadingState.EMPTY);
                    }
                } else {
                    mLoadingState.setValue(LoadingState.EMPTY);
                }
            }
        }));
    }

    public void fetchCreationRank(int id) {
        // A positive id asks for that period's ranking; 0 or below, as in a retry before any
        // period is known, requests the list without an id.
        mSubscriptions.add(FZNetBaseSubscription.subscribe((id > 0 ? mApi.getRankListById(id) : mApi.getRankList()), new FZNetBaseSubscriber<FZResponse<List<UGCCreationRankBean>>>() {
            @Override
            public void showMessage(String message) {
                super.showMessage(message);
                mLoadingState.setValue(LoadingState.ERROR);
            }

            @Override
            public void onSuccess(FZResponse<List<UGCCreationRankBean>> listFZResponse) {
                super.onSuccess(listFZResponse);
                List<CreationRank> tmp = new ArrayList<>();
                if (FZUtils.isNotEmpty(listFZResponse.data)) {
                    for (UGCCreationRankBean rankBean : listFZResponse.data) {
                        tmp.add(CreationRank.fromBean(rankBean));
                    }
                    mCreationRankList.setValue(tmp);
                    mLoadingState.setValue(LoadingState.SHOW_CONTENT);
                } else {
                    // An empty or null result leaves mCreationRankList unchanged and only reports
                    // EMPTY.
                    mLoadingState.setValue(LoadingState.EMPTY);
                }
            }
        }));
    }

    public MutableLiveData<List<CreationRankDate>> getCreationDateList() {
        return mCreationDateList;
    }

    public MutableLiveData<String> getDate() {
        return mDate;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Stops pending requests so their callbacks no longer write into this model after it is
        // cleared.
        mSubscriptions.unsubscribe();
    }

    public void refresh(int id) {
        // LOADING is set before the request starts so the list shows its loading view at once.
        mLoadingState.setValue(LoadingState.LOADING);
        fetchCreationRank(id);
    }

    public void setSelectedRankDate(CreationRankDate creationRankDate) {
        mCurrentRankDate.setValue(creationRankDate);
        // Keeps mDate in step with the chosen period.
        mDate.setValue(creationRankDate.getTitle());
    }
}
