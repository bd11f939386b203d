/*
 * Holds state for the review-complete screen and loads its report. fetchData sets LOADING and
 * requests the report for the stored book id on the IO scheduler. On the main thread it then
 * publishes SHOW_CONTENT, the statistics and the word list, or ERROR on failure. The book id,
 * title and group count are plain fields that the activity sets and the fragment reads back.
 */
package com.fz.module.wordbook.complete.review;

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

public class ReviewCompleteViewModel extends BaseViewModel {

    // 词书id
    private String mBookId;

    // 完成复习的单词列表
    public final MutableLiveData<List<CompleteVocabulary>> dataList = new MutableLiveData<>();

    // 统计数据
    public final MutableLiveData<ReviewCompleteData> reviewCompleteData = new MutableLiveData<>();

    /**
     * Drives the fragment's placeholder with LOADING, SHOW_CONTENT or ERROR.
     */
    public final MutableLiveData<LoadingState> loadingState = new MutableLiveData<>();

    public ReviewCompleteViewModel(WordBookRepository repository, BaseSchedulerProvider schedulerProvider) {
        super(repository, schedulerProvider);
    }

    public void fetchData() {
        loadingState.setValue(LoadingState.LOADING);
        // Work runs on the IO scheduler and results are observed on the main thread, which the
        // setValue calls below require.
        mRepository.getReport(mBookId, 2).subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.mainThread())
                .subscribe(new ResponseObserver<Response<CompleteReportEntity>>(true) {
                    @Override
                    public void onSuccessResponse(Response<CompleteReportEntity> response) {
                        // SHOW_CONTENT is posted before the data, so the content layout becomes
                        // visible and then fills in.
                        loadingState.setValue(LoadingState.SHOW_CONTENT);
                        final CompleteReportEntity data = response.data;
                        reviewCompleteData.setValue(new ReviewCompleteData(
                                data.learn_review_num, data.today_new_num, data.learn_new_num));

                        List<CompleteVocabulary> list = new ArrayList<>();
                        for (CompleteReportEntity.WordEntity wordEntity : response.data.word_list) {
                            // Keeps the report's word order, one CompleteVocabulary per entry.
                            list.add(CompleteVocabulary.fromEntity(wordEntity, false));
                        }
                        // A fresh list is published each time, so a repeated fetch replaces the
                        // rows instead of appending.
                        dataList.setValue(list);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Runs the base error handling first, then shows the placeholder's error
                        // view, whose callback calls fetchData again.
                        super.onError(e);
                        loadingState.setValue(LoadingState.ERROR);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Adds the subscription to the base class's disposable set so the base
                        // class tracks the request.
                        mCompositeDisposable.add(d);
                    }
                });
    }

    public String getBookId() {
        return mBookId;
    }

    public void setBookId(String mBookId) {
        this.mBookId = mBookId;
    }

    public String getBookTitle() {
        return mBookTitle;
    }

    public void setBookTitle(String mBookTitle) {
        this.mBookTitle = mBookTitle;
    }

    private String mBookTitle;

    public int getLearnGroupCount() {
        return mLearnGroupCount;
    }

    public void setLearnGroupCount(int mLearnGroupCount) {
        this.mLearnGroupCount = mLearnGroupCount;
    }

    private int mLearnGroupCount;
}
