/*
 * Loads the summary for the completion page and exposes it as LiveData. fetchData marks loading
 * and subscribes to the request for the given type. On a response that carries data it publishes
 * the word list, then the summary bean, then the content state. Subscriptions are collected so
 * onCleared can cancel any request still running when the owner goes away.
 */
package refactor.business.nwords;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

import refactor.business.nwords.model.bean.FZNewWordsCompleteBean;
import refactor.common.LoadingState;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZNetManager;
import refactor.service.net.FZRequestApi;
import refactor.service.net.FZResponse;

import rx.subscriptions.CompositeSubscription;

/**
 * 生词完成页的vm
 */

public class NewWordsCompleteViewModel extends ViewModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set after wordListBeans in the same callback, so observers of both see the list first.
     */
    public MutableLiveData<FZNewWordsCompleteBean> newWordsComplete = new MutableLiveData<>();
    private FZRequestApi mApi;
    /**
     * Holds every request started by fetchData; repeated calls add more rather than replacing
     * earlier ones.
     */
    private CompositeSubscription mSubscriptions = new CompositeSubscription();
    private MutableLiveData<LoadingState> mLoadingState = new MutableLiveData<>();
    public MutableLiveData<List<FZNewWordsCompleteBean.WordListBean>> wordListBeans = new MutableLiveData<>();

    public NewWordsCompleteViewModel() {
        FZNetManager manager = FZNetManager.getInstance();
        this.mApi = manager.getRequestApi();
    }

    public void fetchData(int type) {
        if (PatchProxy.proxy(new Object[]{new Integer(type)}, this, changeQuickRedirect, false, 42515, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.mLoadingState.setValue(LoadingState.LOADING);
        this.mSubscriptions.add(FZNetBaseSubscription.subscribe(this.mApi.getNewWordsComplete(type), new FZNetBaseSubscriber<FZResponse<FZNewWordsCompleteBean>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void showToast(String msg) {
                if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 42517, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Besides the base behaviour, moves the loading state to ERROR; neither page
                // LiveData changes.
                super.showToast(msg);
                NewWordsCompleteViewModel.this.mLoadingState.setValue(LoadingState.ERROR);
            }

            @Override
            public void showMiniToastDialog(FZResponse<FZNewWordsCompleteBean> data) {
                if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 42516, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.showMiniToastDialog(data);
                // When the response carries no bean nothing is published and the state stays at
                // LOADING.
                FZNewWordsCompleteBean bean = data.data;
                if (bean != null) {
                    // Whenever there is a bean a fresh list is posted, empty when the response has
                    // no words, so the observer receives a non-null value.
                    List<FZNewWordsCompleteBean.WordListBean> wordListBeanList = new ArrayList<>();
                    if (FZUtils.isNotEmpty(bean.getWord_list())) {
                        wordListBeanList.addAll(bean.getWord_list());
                    }
                    // setValue is only legal on the main thread, so this callback has to be
                    // delivered there.
                    NewWordsCompleteViewModel.this.wordListBeans.setValue(wordListBeanList);
                    NewWordsCompleteViewModel.this.newWordsComplete.setValue(bean);
                    NewWordsCompleteViewModel.this.mLoadingState.setValue(LoadingState.SHOW_CONTENT);
                }
            }
        }));
    }

    @Override
    public void onCleared() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 42514, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onCleared();
        this.mSubscriptions.unsubscribe();
    }
}
