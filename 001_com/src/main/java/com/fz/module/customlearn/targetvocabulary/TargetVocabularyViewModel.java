/*
 * Backs the target vocabulary screen: it loads a summary of the current learning target, three
 * paged word lists (unlearned, learning, mastered) and single word packages from
 * CustomLearnRepository, and publishes each result through LiveData for the UI. Every request runs
 * on the io scheduler and delivers on the main thread, so the callbacks can call setValue
 * directly. Each list keeps its own start offset: refreshVocabulary resets it to 0,
 * fetchMoreVocabulary advances it by mRows, and fetchVocabularyList merges the pages and rolls an
 * offset back when a request fails. setRouteId must come before any fetch, because every request
 * except fetchWordCapsule sends mRouteId.
 */
package com.fz.module.customlearn.targetvocabulary;

import androidx.lifecycle.MutableLiveData;

import com.fz.lib.ui.refreshview.LoadingState;
import com.fz.lib.utils.FZUtils;
import com.fz.module.common.data.Response;
import com.fz.module.common.data.ResponseObserver;
import com.fz.module.common.schedulers.BaseSchedulerProvider;
import com.fz.module.customlearn.common.BaseViewModel;
import com.fz.module.customlearn.data.entity.LearnTargetEntity;
import com.fz.module.customlearn.data.entity.TargetVocabularyEntity;
import com.fz.module.customlearn.data.entity.WordCapsuleEntity;
import com.fz.module.customlearn.data.source.CustomLearnRepository;
import com.fz.module.customlearn.video.Vocabulary;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class TargetVocabularyViewModel extends BaseViewModel {
    /**
     * Hook consulted by each PatchProxy.proxy call below; when a call reports isSupported, the
     * method returns without running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Page-wide state shared by two flows: fetchData sets LOADING, SHOW_CONTENT or ERROR here, and
     * masterWord sets MODAL_LOADING and MODAL_DISMISS on this same LiveData.
     */
    public final MutableLiveData<LoadingState> loadingState = new MutableLiveData<>();//整体loading刷新
    /**
     * Each list holds every page loaded so far for one status; fetchVocabularyList replaces it on
     * page 0 and appends to it on later pages.
     */
    public final MutableLiveData<List<VocabularyItem>> unlearnList = new MutableLiveData<>();//未学词汇列表
    public final MutableLiveData<List<VocabularyItem>> learningList = new MutableLiveData<>();//学习中词汇列表
    public final MutableLiveData<List<VocabularyItem>> masterList = new MutableLiveData<>();//已掌握词汇列表

    /**
     * Per-list paging state: LOADING on refresh, then HAVE_MORE, NO_MORE, EMPTY or ERROR from
     * fetchVocabularyList.
     */
    public final MutableLiveData<LoadingState> unlearnLoadingState = new MutableLiveData<>();//未学习列表分页loading刷新
    public final MutableLiveData<LoadingState> learningLoadingState = new MutableLiveData<>();//学习中列表分页loading刷新
    public final MutableLiveData<LoadingState> masterLoadingState = new MutableLiveData<>();//已掌握列表分页loading刷新

    /**
     * Filled from the LearnTargetEntity by fetchData; while it is still null, fetchData shows the
     * full-page LOADING state.
     */
    public final MutableLiveData<TargetVocabularyData> targetData = new MutableLiveData<>();//目标背单词情况数据
    public final MutableLiveData<Vocabulary> wordCapsule = new MutableLiveData<>();//词汇包

    /**
     * Route sent with the target, list and mastery requests; it stays null until setRouteId is
     * called.
     */
    private String mRouteId;
    /**
     * Each offset holds the start of the last page requested for its list, not the next one,
     * because fetchMoreVocabulary adds mRows before it sends the request.
     */
    private int mUnLearnStart = 0;//未学词汇列表开始加载位置
    private int mLearningStart = 0;//学习中列表开始加载位置
    private int mMasterStart = 0;//已掌握词汇列表开始加载位置
    /**
     * Page size sent with every list request and the step between offsets, so successive pages
     * start at 0, 20, 40 and so on.
     */
    private int mRows = 20;//每页加载数量


    public TargetVocabularyViewModel(CustomLearnRepository repository, BaseSchedulerProvider schedulerProvider) {
        super(repository, schedulerProvider);
    }

    /**
     * Only stores the id; nothing is fetched until fetchData, refreshAllData or refreshVocabulary
     * is called.
     */
    public void setRouteId(String routeId) {
        mRouteId = routeId;
    }

    /**
     * 获取当前目标词汇概况数据
     */
    public void fetchData() {
        // When PatchProxy.proxy reports isSupported, the call was handled there and the body below
        // is skipped; the same guard opens each method in these files that has one.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3749, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        //loading
        if (targetData.getValue() == null) {
            loadingState.setValue(LoadingState.LOADING);
        }
        //获取目标
        mRepository.getLearnTarget(mRouteId)
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.mainThread())
                .subscribe(new ResponseObserver<Response<LearnTargetEntity>>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onSuccessResponse(Response<LearnTargetEntity> response) {
                        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 3756, new Class[]{Response.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        //loading success
                        loadingState.setValue(LoadingState.SHOW_CONTENT);
                        LearnTargetEntity data = response.data;
                        // Builds a new TargetVocabularyData from the response counts and mRouteId
                        // rather than changing the old one, so observers receive a new value.
                        TargetVocabularyData vocabularyData = new TargetVocabularyData(data.title, mRouteId, data.numHasLearn, data.purposePlanTotal, data.numNolearn, data.numLearning, data.numHand);
                        targetData.setValue(vocabularyData);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 3757, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        super.onError(e);
                        //loading error
                        loadingState.setValue(LoadingState.ERROR);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        if (PatchProxy.proxy(new Object[]{d}, this, changeQuickRedirect, false, 3755, new Class[]{Disposable.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // Registers the request in mCompositeDisposable, inherited from
                        // BaseViewModel, together with every other request of this view model.
                        mCompositeDisposable.add(d);
                    }
                });
    }

    /**
     * 加载更多词汇数据
     */
    public void fetchMoreVocabulary(VocabularyStatus status) {
        if (PatchProxy.proxy(new Object[]{status}, this, changeQuickRedirect, false, 3751, new Class[]{VocabularyStatus.class}, Void.TYPE).isSupported) {
            return;
        }
        // Picks the paging state, offset and list for the status. The offset advances before the
        // request: for example, mMasterStart 20 becomes 40 and 40 is requested, and
        // fetchVocabularyList rolls it back if that request fails.
        MutableLiveData<LoadingState> loadingState;
        MutableLiveData<List<VocabularyItem>> targetVocabularyListLiveData;
        int rowsStart;
        switch (status) {
            case MASTER:
                loadingState = masterLoadingState;
                rowsStart = mMasterStart + mRows;
                mMasterStart = rowsStart;
                targetVocabularyListLiveData = masterList;
                break;
            case LEARNING:
                loadingState = learningLoadingState;
                rowsStart = mLearningStart + mRows;
                mLearningStart = rowsStart;
                targetVocabularyListLiveData = learningList;
                break;
            case UNLEARN:
                loadingState = unlearnLoadingState;
                rowsStart = mUnLearnStart + mRows;
                mUnLearnStart = rowsStart;
                targetVocabularyListLiveData = unlearnList;
                break;
            // ALL has no list of its own, so it lands here and throws, as would any constant not
            // listed above.
            default:
                throw new IllegalStateException("Unexpected value: " + status);
        }
        //loading
        fetchVocabularyList(rowsStart, status, loadingState, targetVocabularyListLiveData);
    }

    /**
     * 获取词汇数据
     */
    private void fetchVocabularyList(int rowstart, VocabularyStatus status, MutableLiveData<LoadingState> pageLoadingStateLiveData, MutableLiveData<List<VocabularyItem>> targetVocabularyListLiveData) {
        if (PatchProxy.proxy(new Object[]{new Integer(rowstart), status, pageLoadingStateLiveData, targetVocabularyListLiveData}, this, changeQuickRedirect, false, 3752, new Class[]{Integer.TYPE, VocabularyStatus.class, MutableLiveData.class, MutableLiveData.class}, Void.TYPE).isSupported) {
            return;
        }
        // Sends status.ordinal() as the status code, so the order of the VocabularyStatus
        // constants is part of the request; for example, the third MASTER page sends 3, 40 and 20.
        mRepository.getTargetVocabulary(mRouteId, status.ordinal(), rowstart, mRows)
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.mainThread())
                .subscribe(new ResponseObserver<Response<List<TargetVocabularyEntity>>>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onSuccessResponse(Response<List<TargetVocabularyEntity>> response) {
                        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 3759, new Class[]{Response.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        //呈现数据
                        if (FZUtils.isEmpty(response.data)) {//为空
                            //当请求数据 > 0 =>已无更多数据
                            if (rowstart > 0 && FZUtils.isNotEmpty(targetVocabularyListLiveData.getValue())) {
                                // An empty page after a non-empty list means the list is complete,
                                // and the list itself is left as it was.
                                pageLoadingStateLiveData.setValue(LoadingState.NO_MORE);
                            } else {//为空列表
                                // Either the first page is empty or a later page came back with
                                // nothing shown; the list LiveData is not cleared here.
                                pageLoadingStateLiveData.setValue(LoadingState.EMPTY);
                            }
                        } else {//不为空
                            // A new ArrayList is built each time, so setValue hands observers a
                            // different list object from the one they already hold.
                            List<VocabularyItem> data = new ArrayList<>();
                            // Only later pages keep what is already loaded, while page 0 from a
                            // refresh replaces the list; for example, 20 shown rows plus a 20-row
                            // second page gives 40.
                            if (rowstart > 0 && FZUtils.isNotEmpty(targetVocabularyListLiveData.getValue())) {
                                data.addAll(targetVocabularyListLiveData.getValue());
                            }
                            for (TargetVocabularyEntity vocabularyEntity : response.data) {
                                // Each item takes the requested status, not one read from the
                                // entity.
                                data.add(VocabularyItem.fromEntity(vocabularyEntity, status));
                            }
                            // HAVE_MORE follows any non-empty page, even a short one; only the
                            // next empty page turns it into NO_MORE.
                            targetVocabularyListLiveData.setValue(data);
                            //loading success
                            pageLoadingStateLiveData.setValue(LoadingState.HAVE_MORE);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 3760, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        super.onError(e);
                        // Page 0 needs no rollback, because a refresh has already set the offset
                        // to 0.
                        if (rowstart > 0) {
                            // Undoes the advance made by fetchMoreVocabulary, so a retry asks for
                            // the same page again.
                            rollbackStart(status, rowstart);
                        }
                        //loading error
                        pageLoadingStateLiveData.setValue(LoadingState.ERROR);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        if (PatchProxy.proxy(new Object[]{d}, this, changeQuickRedirect, false, 3758, new Class[]{Disposable.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        mCompositeDisposable.add(d);
                    }
                });
    }


    /**
     * Steps the offset back by mRows only while it still equals rowstart. If a refresh reset it or
     * another load moved it on, as with mMasterStart 0 while rowstart is 40, the current value is
     * kept.
     */
    private void rollbackStart(VocabularyStatus status, int rowstart) {
        if (status == VocabularyStatus.MASTER && mMasterStart == rowstart) {
            mMasterStart = rowstart - mRows;
        } else if (status == VocabularyStatus.LEARNING && mLearningStart == rowstart) {
            mLearningStart = rowstart - mRows;
        } else if (status == VocabularyStatus.UNLEARN && mUnLearnStart == rowstart) {
            mUnLearnStart = rowstart - mRows;
        }
    }

    /**
     * 获取单词包
     */
    public void fetchWordCapsule(String mixtureId) {
        if (PatchProxy.proxy(new Object[]{mixtureId}, this, changeQuickRedirect, false, 3754, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Requests the package by mixtureId alone; mRouteId and the paging offsets play no part.
        mRepository.getWordCapsule(mixtureId)
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.mainThread())
                .subscribe(new ResponseObserver<Response<WordCapsuleEntity>>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onSuccessResponse(Response<WordCapsuleEntity> response) {
                        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 3765, new Class[]{Response.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // Converts the capsule into a Vocabulary and publishes it on wordCapsule
                        // for observers.
                        Vocabulary vocabulary = Vocabulary.fromWordCapsule(response.data);
                        wordCapsule.setValue(vocabulary);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 3766, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // A failure goes only through the base error handling: wordCapsule keeps
                        // its last value and no loading state changes.
                        super.onError(e);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        if (PatchProxy.proxy(new Object[]{d}, this, changeQuickRedirect, false, 3764, new Class[]{Disposable.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        mCompositeDisposable.add(d);
                    }
                });
    }

    /**
     * 刷新当前词汇全部数据
     */
    public void refreshAllData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3748, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Starts four independent requests, which may finish in any order; each writes only to its
        // own LiveData.
        fetchData();
        // Each refresh resets its list to page 0, so paging restarts from the top on all three
        // lists.
        refreshVocabulary(VocabularyStatus.UNLEARN);
        refreshVocabulary(VocabularyStatus.LEARNING);
        refreshVocabulary(VocabularyStatus.MASTER);
    }

    /**
     * 刷新目标下词汇列表
     */
    public void refreshVocabulary(VocabularyStatus status) {
        if (PatchProxy.proxy(new Object[]{status}, this, changeQuickRedirect, false, 3750, new Class[]{VocabularyStatus.class}, Void.TYPE).isSupported) {
            return;
        }
        // Resets the chosen list's offset to 0 before loading, so a later fetchMoreVocabulary asks
        // for offset mRows, which is 20.
        MutableLiveData<LoadingState> loadingState;
        MutableLiveData<List<VocabularyItem>> targetVocabularyListLiveData;
        switch (status) {
            case MASTER:
                loadingState = masterLoadingState;
                mMasterStart = 0;//重置初始位置
                targetVocabularyListLiveData = masterList;
                break;
            case LEARNING:
                loadingState = learningLoadingState;
                mLearningStart = 0;//重置初始位置
                targetVocabularyListLiveData = learningList;
                break;
            case UNLEARN:
                loadingState = unlearnLoadingState;
                mUnLearnStart = 0;//重置初始位置
                targetVocabularyListLiveData = unlearnList;
                break;
            // ALL is rejected here just as in fetchMoreVocabulary.
            default:
                throw new IllegalStateException("Unexpected value: " + status);
        }
        //loading
        loadingState.setValue(LoadingState.LOADING);
        // Page 0 makes fetchVocabularyList replace the list rather than append to it.
        fetchVocabularyList(0, status, loadingState, targetVocabularyListLiveData);
    }

    /**
     * 标记/取消掌握单词
     *
     * @param mastered 是否标记掌握
     */
    public void masterWord(VocabularyItem vocabularyItem, boolean mastered) {
        if (PatchProxy.proxy(new Object[]{vocabularyItem, new Byte(mastered ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 3753, new Class[]{VocabularyItem.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        //loading
        loadingState.setValue(LoadingState.MODAL_LOADING);
        // Sends the item id with mRouteId, where mastered true marks the word and false unmarks
        // it. delay holds the response back 500 ms before the callbacks run, so the modal stays up
        // at least that long after the server answers.
        mRepository.setWordGrasp(mRouteId, vocabularyItem.getId(), mastered)
                .delay(500, TimeUnit.MILLISECONDS)
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.mainThread())
                .subscribe(new ResponseObserver<Response>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onSuccessResponse(Response response) {
                        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 3762, new Class[]{Response.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // After success the modal closes and all data reloads, since the word's
                        // status and the summary counts may have changed.
                        loadingState.setValue(LoadingState.MODAL_DISMISS);
                        refreshAllData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 3763, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        super.onError(e);
                        // On failure only the modal closes; the lists and the summary are not
                        // reloaded.
                        loadingState.setValue(LoadingState.MODAL_DISMISS);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        if (PatchProxy.proxy(new Object[]{d}, this, changeQuickRedirect, false, 3761, new Class[]{Disposable.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        mCompositeDisposable.add(d);
                    }
                });
    }
}
