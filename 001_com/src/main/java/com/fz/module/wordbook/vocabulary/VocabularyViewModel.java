/*
 * Holds the state of a word book's vocabulary screen: a plan summary in vocabularyData and three
 * paged word lists (unlearned, learning, mastered), each with its own LiveData list, loading state
 * and row offset. Requests go to WordBookRepository on the io scheduler, results arrive on the
 * main thread, and every subscription is added to mCompositeDisposable. refreshVocabulary resets a
 * list's offset to 0 and reloads it, fetchMoreVocabulary advances the offset by mRows and appends,
 * and masterWord sends the grasp flag and then reloads everything. setBookId has to be called
 * before any fetch, since every request passes mBookId.
 */
package com.fz.module.wordbook.vocabulary;

import androidx.lifecycle.MutableLiveData;

import com.fz.lib.ui.refreshview.LoadingState;
import com.fz.lib.utils.FZUtils;
import com.fz.module.common.data.Response;
import com.fz.module.common.data.ResponseObserver;
import com.fz.module.common.schedulers.BaseSchedulerProvider;
import com.fz.module.wordbook.common.BaseViewModel;
import com.fz.module.wordbook.data.entity.PlanInfoEntity;
import com.fz.module.wordbook.data.entity.VocabularyEntity;
import com.fz.module.wordbook.data.source.WordBookRepository;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class VocabularyViewModel extends BaseViewModel {

    /**
     * Screen-wide state, driven by fetchData and by the modal states that masterWord sets.
     */
    public final MutableLiveData<LoadingState> loadingState = new MutableLiveData<>();
    //未学习列表
    public final MutableLiveData<List<VocabularyItem>> unlearnList = new MutableLiveData<>();
    // 学习中列表
    public final MutableLiveData<List<VocabularyItem>> learningList = new MutableLiveData<>();
    // 已掌握列表
    public final MutableLiveData<List<VocabularyItem>> masterList = new MutableLiveData<>();
    // 未学习列表 loading
    public final MutableLiveData<LoadingState> unlearnLoadingState = new MutableLiveData<>();
    // 学习中列表 loading
    public final MutableLiveData<LoadingState> learningLoadingState = new MutableLiveData<>();
    // 已掌握列表 loading
    public final MutableLiveData<LoadingState> masterLoadingState = new MutableLiveData<>();
    /**
     * Summary built from the plan info; fetchData and its error path treat a null value as nothing
     * loaded yet.
     */
    public final MutableLiveData<VocabularyData> vocabularyData = new MutableLiveData<>();
    /**
     * Page size sent with each list request and the step each offset moves by, so offsets go 0,
     * 20, 40 and so on.
     */
    private final int mRows = 20;
    private String mBookId;
    private String mBookTitle;
    /**
     * Offset of the next page for each list: set to 0 by refreshVocabulary, raised by mRows in
     * fetchMoreVocabulary, and lowered by rollbackStart when that page fails.
     */
    private int mUnLearnStart = 0;
    private int mLearningStart = 0;
    private int mMasterStart = 0;

    public VocabularyViewModel(WordBookRepository repository, BaseSchedulerProvider schedulerProvider) {
        super(repository, schedulerProvider);
    }

    /**
     * Requests one page of words at offset start, passing status.ordinal() as the filter, and
     * writes the result into the given list and loading-state LiveData.
     */
    private void fetchVocabularyList(int start, VocabularyStatus status, final MutableLiveData<LoadingState> loadingStateLiveData, final MutableLiveData<List<VocabularyItem>> listLiveData) {
        mRepository.getWordsList(mBookId, mRows, start, status.ordinal())
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.mainThread())
                .subscribe(new ResponseObserver<Response<List<VocabularyEntity>>>() {

                    @Override
                    public void onSuccessResponse(Response<List<VocabularyEntity>> response) {
                        // An empty page after existing rows means paging has ended, so NO_MORE is
                        // set. An empty first page, or an empty page while the list holds nothing,
                        // shows the empty view.
                        if (FZUtils.isEmpty(response.data)) {
                            if (start > 0 && FZUtils.isNotEmpty(listLiveData.getValue())) {
                                // 分页 空数据
                                loadingStateLiveData.setValue(LoadingState.NO_MORE);
                            } else {
                                // 显示默认缺省图
                                loadingStateLiveData.setValue(LoadingState.EMPTY);
                            }
                        } else {
                            // 正常情况
                            List<VocabularyItem> temp = new ArrayList<>();
                            // For a later page the old rows are copied first, so the new list
                            // holds old rows plus new ones. For start 0 the old rows are dropped,
                            // which is how a refresh replaces the list. A new list object is set
                            // rather than the held one being changed.
                            if (start > 0 && FZUtils.isNotEmpty(listLiveData.getValue())) {
                                temp.addAll(listLiveData.getValue());
                            }
                            for (VocabularyEntity datum : response.data) {
                                temp.add(VocabularyItem.mapper(datum, status));
                            }
                            listLiveData.setValue(temp);
                            // Set for any non-empty page, whatever its size; only a later empty
                            // page gives NO_MORE.
                            loadingStateLiveData.setValue(LoadingState.HAVE_MORE);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A failed later page steps its offset back, so the next load-more asks
                        // for the same page again. A failed first page needs no step because its
                        // offset is already 0.
                        if (start > 0) {
                            rollbackStart(status, start);
                        }
                        loadingStateLiveData.setValue(LoadingState.ERROR);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }
                });
    }

    /**
     * Steps back only while the offset still equals start; if a refresh or another load-more has
     * moved it since this request began, it is left alone. Example: the page at 40 fails while
     * mMasterStart is still 40, so it becomes 20.
     */
    private void rollbackStart(VocabularyStatus status, int start) {
        switch (status) {
            case MASTER:
                if (mMasterStart == start) mMasterStart -= mRows;
                break;
            case LEARNING:
                if (mLearningStart == start) mLearningStart -= mRows;
                break;
            case UNLEARN:
                if (mUnLearnStart == start) mUnLearnStart -= mRows;
                break;
            default:
                break;
        }
    }

    /**
     * Loads the plan info for mBookId into vocabularyData. The full-screen LOADING and ERROR
     * states are shown only while no summary exists, so when a reload fails after an earlier
     * success, the old content stays on screen.
     */
    public void fetchData() {
        if (vocabularyData.getValue() == null) {
            loadingState.setValue(LoadingState.LOADING);
        }
        mRepository.getPlanInfo(mBookId)
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.mainThread())
                .subscribe(new ResponseObserver<Response<PlanInfoEntity>>() {
                    @Override
                    public void onSuccessResponse(Response<PlanInfoEntity> response) {
                        loadingState.setValue(LoadingState.SHOW_CONTENT);
                        vocabularyData.setValue(VocabularyData.fromPlanInfo(response.data));
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (vocabularyData.getValue() == null) {
                            loadingState.setValue(LoadingState.ERROR);
                        }
                    }


                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                });
    }

    /**
     * 加载当前 tab 页更多数据
     */
    public void fetchMoreVocabulary(VocabularyStatus status) {
        // The offset is advanced before the request is made and is stepped back on error.
        switch (status) {
            // Example: after a refresh mMasterStart is 0, so the first load-more asks for rows
            // from 20 and the next one from 40.
            case MASTER:
                mMasterStart += mRows;
                fetchVocabularyList(mMasterStart, status, masterLoadingState, masterList);
                break;
            case LEARNING:
                mLearningStart += mRows;
                fetchVocabularyList(mLearningStart, status, learningLoadingState, learningList);
                break;
            case UNLEARN:
                mUnLearnStart += mRows;
                fetchVocabularyList(mUnLearnStart, status, unlearnLoadingState, unlearnList);
                break;
            default:
                throw new IllegalStateException("Unexpected value: " + status);
        }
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

    public void setBookTitle(String title) {
        this.mBookTitle = title;
    }

    /**
     * 标记已掌握
     */
    public void masterWord(VocabularyItem item, boolean isKnown) {
        // MODAL_LOADING covers the screen until the call ends; both success and error dismiss it.
        loadingState.setValue(LoadingState.MODAL_LOADING);
        // The last argument is always false here, and delay holds a successful reply back 500 ms
        // before it reaches the observer.
        mRepository.setGrasp(mBookId, item.getWordId(), isKnown, false)
                .delay(500L, TimeUnit.MILLISECONDS)
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.mainThread())
                .subscribe(new ResponseObserver<Response<?>>() {
                    @Override
                    public void onSuccessResponse(Response<?> response) {
                        loadingState.setValue(LoadingState.MODAL_DISMISS);
                        // Marking a word can move it between statuses, so the summary and all
                        // three lists are reloaded from their first pages.
                        refreshAllData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        loadingState.setValue(LoadingState.MODAL_DISMISS);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                });

    }

    /**
     * Starts four requests that are not chained to one another; each one updates only its own
     * LiveData, so nothing relies on the order they finish in.
     */
    public void refreshAllData() {
        fetchData();
        refreshVocabulary(VocabularyStatus.UNLEARN);
        refreshVocabulary(VocabularyStatus.LEARNING);
        refreshVocabulary(VocabularyStatus.MASTER);
    }

    /**
     * 刷新当前tab
     */
    public void refreshVocabulary(VocabularyStatus status) {
        MutableLiveData<LoadingState> loadingStateLiveData;
        MutableLiveData<List<VocabularyItem>> listLiveData;
        switch (status) {
            case MASTER:
                loadingStateLiveData = masterLoadingState;
                listLiveData = masterList;
                mMasterStart = 0;
                break;
            case LEARNING:
                loadingStateLiveData = learningLoadingState;
                listLiveData = learningList;
                mLearningStart = 0;
                break;
            case UNLEARN:
                loadingStateLiveData = unlearnLoadingState;
                listLiveData = unlearnList;
                mUnLearnStart = 0;
                break;
            default:
                throw new IllegalStateException("Unexpected value: " + status);
        }
        // LOADING is set before the request even when the list already holds rows, and offset 0
        // makes the result replace the list.
        loadingStateLiveData.setValue(LoadingState.LOADING);
        fetchVocabularyList(0, status, loadingStateLiveData, listLiveData);
    }
}
