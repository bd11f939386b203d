/*
 * Loads and pages the data for a completed learning route, feeding a row list and a loading state
 * that the screen observes. fetchData runs two repository requests at once, the completion summary
 * and the first page of target vocabulary, and merges them into one list of header, optional title
 * and word rows. fetchMore then pages further vocabulary with the shared mStart/mRows offset and
 * appends the words to that same list. setRouteId must be called before either fetch, since both
 * pass mRouteId to the repository.
 */
package com.fz.module.customlearn.learncomplete;

import androidx.lifecycle.MutableLiveData;

import com.fz.lib.ui.refreshview.LoadingState;
import com.fz.lib.utils.FZUtils;
import com.fz.module.common.data.Response;
import com.fz.module.common.data.ResponseObserver;
import com.fz.module.common.schedulers.BaseSchedulerProvider;
import com.fz.module.customlearn.common.BaseViewModel;
import com.fz.module.customlearn.data.entity.TargetVocabularyEntity;
import com.fz.module.customlearn.data.source.CustomLearnRepository;
import com.fz.module.customlearn.targetvocabulary.VocabularyStatus;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class LearnCompleteViewModel extends BaseViewModel{

    /**
     * Row list for the adapter, with mixed types in order: one LearnCompleteData header, then a
     * master title row and word rows only if words exist; fetchMore appends to this same list
     * instance.
     */
    public final MutableLiveData<List<Object>> dataList = new MutableLiveData<>();
    public final MutableLiveData<LoadingState> loadingState = new MutableLiveData<>();

    private String mRouteId;
    /**
     * Paging offset shared by both fetches; with mRows at 20 the pages start at 0, 20, 40 and so
     * on.
     */
    private int mStart = 0;
    private int mRows = 20;
    /**
     * Rebuilt from the completion response's nextCourseList each time fetchData merges, so it is
     * null until the first merge has run.
     */
    private ArrayList<String> mNextList;

    public LearnCompleteViewModel(CustomLearnRepository repository, BaseSchedulerProvider provider) {
        super(repository, provider);
    }

    public void fetchData() {
        loadingState.setValue(LoadingState.LOADING);
        // zip subscribes to both requests and calls the combiner only after both emit; if either
        // fails, the combiner is skipped and onError runs instead.
        Single.zip(mRepository.getLearnComplete(mRouteId), mRepository.getTargetVocabulary(mRouteId, VocabularyStatus.ALL.ordinal(), mStart, mRows),
                (response, response2) -> {
                    // The merged response takes status and msg from the completion response only;
                    // the vocabulary response contributes just its data.
                    Response<List<Object>> mergeResponse = new Response<>(response.status);
                    List<Object> list = new ArrayList<>();
                    mergeResponse.data = list;
                    mergeResponse.msg = response.msg;
                    list.add(LearnCompleteData.fromEntity(response.data));
                    mNextList = new ArrayList<>();
                    mNextList.addAll(response.data.nextCourseList);
                    // With an empty vocabulary page the list holds only the header, because the
                    // title row is added only together with at least one word.
                    if (FZUtils.isNotEmpty(response2.data)) {
                        list.add(new LearnCompleteMasterTitleVH.LearnCompleteMasterTitle());
                        for (TargetVocabularyEntity resp : response2.data) {
                            list.add(LearnCompleteWord.fromEntity(resp));
                        }
                    }
                    return mergeResponse;
                })
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.mainThread())
                .subscribe(new ResponseObserver<Response<List<Object>>>() {
                    @Override
                    public void onSuccessResponse(Response<List<Object>> response) {
                        // observeOn puts this on the main thread, which setValue on LiveData
                        // requires.
                        dataList.setValue(response.data);
                        loadingState.setValue(LoadingState.SHOW_CONTENT);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        loadingState.setValue(LoadingState.ERROR);
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // Added to the shared composite so this request is held with the view
                        // model's other subscriptions.
                        mCompositeDisposable.add(disposable);
                    }
                });
    }

    public void fetchMore() {
        // Offset advances before the request, e.g. 0 becomes 20 with 20 rows; it is rolled
        // back on failure, so a retry requests that page again.
        mStart += mRows;
        mRepository.getTargetVocabulary(mRouteId, VocabularyStatus.ALL.ordinal(), mStart, mRows)
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.mainThread())
                .subscribe(new ResponseObserver<Response<List<TargetVocabularyEntity>>>() {
                    @Override
                    public void onSuccessResponse(Response<List<TargetVocabularyEntity>> response) {
                        // Any non-empty page sets HAVE_MORE and an empty page sets NO_MORE; for
                        // example, if a request at offset 40 returns no words, paging stops there.
                        if (FZUtils.isNotEmpty(response.data)) {
                            // New words are added to the list object dataList already holds, after
                            // the rows from fetchData.
                            List<Object> list = dataList.getValue();
                            for (TargetVocabularyEntity resp : response.data) {
                                list.add(LearnCompleteWord.fromEntity(resp));
                            }
                            loadingState.setValue(LoadingState.HAVE_MORE);
                        } else {
                            loadingState.setValue(LoadingState.NO_MORE);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mStart -= mRows;
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        mCompositeDisposable.add(disposable);
                    }
                });
    }

    public void setRouteId(String routeId) {
        mRouteId = routeId;
    }

    public String getRouteId() {
        return mRouteId;
    }

    /**
     * Returns the list itself, not a copy.
     */
    public ArrayList<String> getNextList() {
        return mNextList;
    }
}
