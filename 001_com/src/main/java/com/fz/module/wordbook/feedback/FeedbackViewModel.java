/*
 * Holds the feedback screen's state in three LiveData fields and runs its two repository calls.
 * fetchData loads the error categories and turns each entity into an unselected WrongPart.
 * feedback joins the types of the selected parts and reports them with the note and the book and
 * word ids the activity set earlier. Both calls subscribe on the io scheduler, deliver on the main
 * thread and add their subscription to the base class's composite disposable.
 */
package com.fz.module.wordbook.feedback;

import androidx.lifecycle.MutableLiveData;

import com.fz.lib.ui.refreshview.LoadingState;
import com.fz.module.common.data.Response;
import com.fz.module.common.data.ResponseObserver;
import com.fz.module.common.schedulers.BaseSchedulerProvider;
import com.fz.module.wordbook.common.BaseViewModel;
import com.fz.module.wordbook.data.entity.FeedbackEntity;
import com.fz.module.wordbook.data.source.WordBookRepository;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class FeedbackViewModel extends BaseViewModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Drives the fragment's wait dialog through MODAL_LOADING and MODAL_DISMISS, and its
     * placeholder through LOADING, ERROR and SHOW_CONTENT.
     */
    public final MutableLiveData<LoadingState> loadingState = new MutableLiveData<>();
    /**
     * The shown code sets this only to true, after a successful report.
     */
    public final MutableLiveData<Boolean> feedbackSuccess = new MutableLiveData<>();
    public final MutableLiveData<List<WrongPart>> dataList = new MutableLiveData<>();

    /**
     * Set by the host activity and passed unchanged to reportWordError, even when null.
     */
    private String mBookId;
    private String mWordId;

    public FeedbackViewModel(WordBookRepository repository, BaseSchedulerProvider schedulerProvider) {
        super(repository, schedulerProvider);
    }

    public void feedback(String note) {
        if(PatchProxy.proxy(new Object[]{note},this,changeQuickRedirect,false,17776,new Class[]{String.class},Void.TYPE).isSupported){
            return;
        }
        // For example, parts with types A, B and C where A and C are selected give A,C, with a
        // trailing comma. If nothing is selected the method does nothing: no request is made and
        // no state changes.
        boolean empty = true;
        StringBuilder builder = new StringBuilder();
        // requireNonNull throws NullPointerException if this is called before any list has been
        // loaded.
        for (WrongPart part : Objects.requireNonNull(dataList.getValue())) {
            if (part.isSelected()) {
                empty = false;
                builder.append(part.getType()).append(",");
            }
        }
        if (!empty) {
            loadingState.setValue( LoadingState.MODAL_LOADING);
            mRepository.reportWordError(mBookId, mWordId, builder.toString(), note)
                    .subscribeOn(mSchedulerProvider.io())
                    .observeOn(mSchedulerProvider.mainThread())
                    .subscribe(new ResponseObserver<Response<Object>>(true) {
                        @Override
                        public void onSuccessResponse(Response<Object> objectResponse) {
                            if(PatchProxy.proxy(new Object[]{objectResponse},this,changeQuickRedirect,false,17781,new Class[]{Response.class},Void.TYPE).isSupported){
                                return;
                            }
                            // The dialog is dismissed before the success flag is posted, so it
                            // closes before the fragment finishes the activity.
                            loadingState.setValue(LoadingState.MODAL_DISMISS);
                            feedbackSuccess.setValue(true);
                        }

                        @Override
                        public void onError(Throwable e) {
                            if(PatchProxy.proxy(new Object[]{e},this,changeQuickRedirect,false,17782,new Class[]{Throwable.class},Void.TYPE).isSupported){
                                return;
                            }
                            // On failure only the dialog is dismissed, and feedbackSuccess is left
                            // untouched.
                            super.onError(e);
                            loadingState.setValue(LoadingState.MODAL_DISMISS);
                        }

                        @Override
                        public void onSubscribe(Disposable d) {
                            if(PatchProxy.proxy(new Object[]{d},this,changeQuickRedirect,false,17780,new Class[]{Disposable.class},Void.TYPE).isSupported){
                                return;
                            }
                            // Adding the subscription to the base class's composite lets it be
                            // disposed together with the others.
                            mCompositeDisposable.add(d);
                        }
                    });
        }

    }

    public void fetchData() {
        if(PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,17775,new Class[0],Void.TYPE).isSupported){
            return;
        }
        loadingState.setValue(LoadingState.LOADING);
        mRepository.getWordsErrorConfig()
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.mainThread())
                .subscribe(new ResponseObserver<Response<List<FeedbackEntity>>>(true) {
                    @Override
                    public void onSuccessResponse(Response<List<FeedbackEntity>> listResponse) {
                        if(PatchProxy.proxy(new Object[]{listResponse},this,changeQuickRedirect,false,17778,new Class[]{Response.class},Void.TYPE).isSupported){
                            return;
                        }
                        // SHOW_CONTENT is posted before the list. Each success builds new
                        // WrongPart objects, so a reload drops any earlier selections.
                        loadingState.setValue(LoadingState.SHOW_CONTENT);
                        List<WrongPart> list = new ArrayList<>();
                        for (FeedbackEntity entity : listResponse.data) {
                            list.add(WrongPart.fromEntity(entity));
                        }
                        dataList.setValue(list);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if(PatchProxy.proxy(new Object[]{e},this,changeQuickRedirect,false,17779,new Class[]{Throwable.class},Void.TYPE).isSupported){
                            return;
                        }
                        super.onError(e);
                        // ERROR makes the placeholder show its error view, whose click calls
                        // fetchData again.
                        loadingState.setValue(LoadingState.ERROR);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        if(PatchProxy.proxy(new Object[]{d},this,changeQuickRedirect,false,17777,new Class[]{Disposable.class},Void.TYPE).isSupported){
                            return;
                        }
                        mCompositeDisposable.add(d);
                    }
                });
    }

    public void setBookId(String bookId) {
        this.mBookId = bookId;
    }

    public void setWordId(String wordId) {
        this.mWordId = wordId;
    }
}
