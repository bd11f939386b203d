/*
 * Loads the completion report for one book and exposes it to the fragment as three LiveData
 * values. fetchData marks LOADING, calls the repository on the io scheduler and handles the reply
 * on the main thread. Success publishes SHOW_CONTENT, the summary and the word rows, and failure
 * publishes ERROR. setBookId must run before fetchData, because the request reads mBookId.
 */
package com.fz.module.wordbook.complete.learn;

import androidx.lifecycle.MutableLiveData;

import com.fz.lib.ui.refreshview.LoadingState;
import com.fz.module.common.data.Response;
import com.fz.module.common.data.ResponseObserver;
import com.fz.module.common.schedulers.BaseSchedulerProvider;
import com.fz.module.wordbook.common.BaseViewModel;
import com.fz.module.wordbook.complete.CompleteVocabulary;
import com.fz.module.wordbook.data.entity.CompleteReportEntity;
import com.fz.module.wordbook.data.source.WordBookRepository;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class LearnCompleteViewModel extends BaseViewModel {
    public final MutableLiveData<LoadingState> loadingState = new MutableLiveData<>();
    public final MutableLiveData<List<CompleteVocabulary>> dataList = new MutableLiveData<>();
    public final MutableLiveData<LearnCompleteData> learnCompleteData = new MutableLiveData<>();
    private String mBookId;
    private String mBookTitle;

    public LearnCompleteViewModel(WordBookRepository repository,
                                  BaseSchedulerProvider schedulerProvider) {
        super(repository, schedulerProvider);
    }

    public void fetchData() {
        loadingState.setValue(LoadingState.LOADING);
        // The request is sent with whatever mBookId holds at this moment.
        mRepository.getReport(mBookId, 1)
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.mainThread())
                .subscribe(new ResponseObserver<Response<CompleteReportEntity>>(true) {
                    @Override
                    public void onSuccessResponse(Response<CompleteReportEntity> value) {
                        // SHOW_CONTENT is set before the data, so the placeholder is already
                        // hidden and the content shown when the texts and the list are filled.
                        loadingState.setValue(LoadingState.SHOW_CONTENT);
                        learnCompleteData.setValue(LearnCompleteData.fromReport(value.data));
                        List<CompleteVocabulary> completeVocabularies = new ArrayList<>();
                        for (CompleteReportEntity.WordEntity entity : value.data.word_list) {
                            // Rows are built in learn mode, one for each entry of word_list, in
                            // the report's order.
                            completeVocabularies.add(CompleteVocabulary.fromEntity(entity, true));
                        }
                        dataList.setValue(completeVocabularies);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Only the loading state changes on error; any earlier summary and list
                        // values stay as they were.
                        loadingState.setValue(LoadingState.ERROR);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Collected into the base class's composite, so this request can be
                        // disposed together with the view model's other subscriptions.
                        mCompositeDisposable.add(d);
                    }
                });
    }

    public String getBookTitle() {
        return mBookTitle;
    }

    public void setBookId(String bookId) {
        mBookId = bookId;
    }

    public void setBookTitle(String bookTitle) {
        mBookTitle = bookTitle;
    }
}
