/*
 * Drives the screen shown after a vocabulary test. fetchData looks up the exam result for the
 * record id held in a WordTestCompleteData and copies the share cover, beat rate and word list
 * into that object. addNewWordBook sends that word list back to the repository as JSON. Both
 * methods report progress through loadingState and add their subscriptions to mCompositeDisposable
 * from BaseViewModel. setWordTestCompleteData must be called before either method, and
 * setSerializationService before addNewWordBook, because both fields are used directly.
 */
package com.fz.module.wordbook.complete.test;

import androidx.lifecycle.MutableLiveData;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.fz.lib.ui.refreshview.LoadingState;
import com.fz.lib.utils.FZUtils;
import com.fz.module.common.data.Response;
import com.fz.module.common.data.ResponseObserver;
import com.fz.module.common.schedulers.BaseSchedulerProvider;
import com.fz.module.wordbook.common.BaseViewModel;
import com.fz.module.wordbook.common.bean.Vocabulary;
import com.fz.module.wordbook.data.entity.AddWordEntity;
import com.fz.module.wordbook.data.entity.TestCompleteEntity;
import com.fz.module.wordbook.data.entity.VocabularyEntity;
import com.fz.module.wordbook.data.source.WordBookRepository;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class WordTestCompleteViewModel extends BaseViewModel {
    /**
     * Static hook passed to every PatchProxy.proxy call in this class, including those inside the
     * anonymous observers and the flatMap lambda.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * State shared with the caller: the record id and word list are read from it, and the exam
     * result is written into it.
     */
    private WordTestCompleteData mWordTestCompleteData;
    private SerializationService mSerializationService;
    /**
     * fetchData posts EMPTY, or LOADING followed by SHOW_CONTENT or ERROR; addNewWordBook posts
     * MODAL_LOADING followed by MODAL_DISMISS.
     */
    public final MutableLiveData<LoadingState> loadingState = new MutableLiveData<>();
    /**
     * Set to true on a success response and false on error, always before the modal is dismissed,
     * so observers see the result before MODAL_DISMISS.
     */
    public final MutableLiveData<Boolean> isAddNewWordBookSuccess = new MutableLiveData<>();

    public WordTestCompleteViewModel(WordBookRepository repository,
                                     BaseSchedulerProvider schedulerProvider) {
        super(repository, schedulerProvider);
    }

    /**
     * Wraps each Vocabulary's word in an AddWordEntity, so words apple and book become a
     * two-element list passed to object2Json and then to addWord.
     */
    public void addNewWordBook() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17302, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // With no words to send, it returns before MODAL_LOADING, so no modal is left open.
        if (!FZUtils.isNotEmpty(mWordTestCompleteData.getVocabularyList())) {
            return;
        }
        loadingState.setValue(LoadingState.MODAL_LOADING);
        List<AddWordEntity> list = new ArrayList<>();
        for (Vocabulary vocabulary : mWordTestCompleteData.getVocabularyList()) {
            list.add(new AddWordEntity(vocabulary.getWord()));
        }
        // The request runs on the io scheduler and results arrive on the main thread, which
        // MutableLiveData.setValue requires.
        mRepository.addWord(mSerializationService.object2Json(list))
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.mainThread())
                .subscribe(new ResponseObserver<Response<Object>>(true) {
                    @Override
                    public void onSuccessResponse(Response<Object> objectResponse) {
                        if (PatchProxy.proxy(new Object[]{objectResponse}, this, changeQuickRedirect, false, 17308, new Class[]{Response.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        isAddNewWordBookSuccess.setValue(true);
                        loadingState.setValue(LoadingState.MODAL_DISMISS);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 17309, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        super.onError(e);
                        isAddNewWordBookSuccess.setValue(false);
                        loadingState.setValue(LoadingState.MODAL_DISMISS);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        if (PatchProxy.proxy(new Object[]{d}, this, changeQuickRedirect, false, 17307, new Class[]{Disposable.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // Registering the Disposable lets the request be cancelled along with the
                        // other subscriptions of this ViewModel.
                        mCompositeDisposable.add(d);
                    }
                });
    }

    public void fetchData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17301, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A null or empty record id is treated as an unfinished test: the screen goes to EMPTY and
        // no request is made.
        boolean isEvaluationFinished = !FZUtils.isNullOrEmpty(mWordTestCompleteData.getRecordId());
        if (!isEvaluationFinished) {
            loadingState.setValue(LoadingState.EMPTY);
            return;
        }
        loadingState.setValue(LoadingState.LOADING);

        // Short delay before requesting the exam result
        Single.timer(500L, TimeUnit.MILLISECONDS)
                .flatMap((Function<Long, SingleSource<Response<TestCompleteEntity>>>) aLong -> {
                    // Inside a lambda, this is the enclosing ViewModel, so the patch hook sees the
                    // ViewModel rather than an observer.
                    PatchProxyResult result = PatchProxy.proxy(new Object[]{aLong}, this, changeQuickRedirect, false, 17303, new Class[]{Long.class}, SingleSource.class);
                    if (result.isSupported) {
                        return (SingleSource) result.result;
                    }
                    // The record id is read when the 500 ms timer fires, not when fetchData is
                    // called, so it comes from whichever data object is set at that moment.
                    return mRepository.getExamDetail(mWordTestCompleteData.getRecordId(), true);
                })
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.mainThread())
                .subscribe(new ResponseObserver<Response<TestCompleteEntity>>(true) {
                    @Override
                    public void onSuccessResponse(Response<TestCompleteEntity> response) {
                        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 17305, new Class[]{Response.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // A null or empty words_list still produces an empty list, so a previous
                        // word list is replaced, not kept; three entities map to three Vocabulary
                        // items in the same order.
                        TestCompleteEntity data = response.data;
                        List<Vocabulary> list = new ArrayList<>();
                        if (FZUtils.isNotEmpty(data.words_list)) {
                            for (VocabularyEntity entity : data.words_list) {
                                list.add(Vocabulary.mapper(entity));
                            }
                        }
                        // The fields are written before SHOW_CONTENT is posted, so observers that
                        // react to that state read the new values.
                        mWordTestCompleteData.setShareCover(data.share_pic);
                        mWordTestCompleteData.setBeatRate(data.beat_percent);
                        mWordTestCompleteData.setVocabularyList(list);
                        loadingState.setValue(LoadingState.SHOW_CONTENT);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 17306, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        super.onError(e);
                        // On error the data object keeps whatever it already held, and only the
                        // state changes.
                        loadingState.setValue(LoadingState.ERROR);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        if (PatchProxy.proxy(new Object[]{d}, this, changeQuickRedirect, false, 17304, new Class[]{Disposable.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        mCompositeDisposable.add(d);
                    }
                });
    }

    public WordTestCompleteData getWordTestCompleteData() {
        return mWordTestCompleteData;
    }

    public void setWordTestCompleteData(WordTestCompleteData wordTestCompleteData) {
        mWordTestCompleteData = wordTestCompleteData;
    }

    /**
     * Needed before addNewWordBook, which uses this service to turn the word list into JSON.
     */
    public void setSerializationService(SerializationService serializationService) {
        mSerializationService = serializationService;
    }
}
