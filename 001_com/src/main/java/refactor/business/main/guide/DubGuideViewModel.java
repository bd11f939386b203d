/*
 * Loads the guide video list for DubGuideActivity and exposes it together with a loading state as
 * LiveData. fetchData sets LOADING and subscribes to getDubGuideList. The subscriber's showToast
 * path sets ERROR, while its showMiniToastDialog path maps the entities, publishes the list and
 * sets SHOW_CONTENT. After the first success, mIsChange makes every later request pass 1 instead
 * of 0. All subscriptions are collected and cancelled together in onCleared.
 */
package refactor.business.main.guide;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.fz.lib.ui.refreshview.LoadingState;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZNetManager;
import refactor.service.net.FZRequestApi;
import refactor.service.net.FZResponse;

import rx.subscriptions.CompositeSubscription;

public class DubGuideViewModel extends ViewModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final MutableLiveData<LoadingState> loadingState = new MutableLiveData<>();
    public final MutableLiveData<List<DubGuideVideo>> dataList = new MutableLiveData<>();
    /**
     * False until the first successful response; it is never reset, so from then on each fetch
     * asks with 1.
     */
    private boolean mIsChange;
    private CompositeSubscription mSubscriptions = new CompositeSubscription();
    private FZRequestApi mApi = FZNetManager.getInstance().getRequestApi();

    public void fetchData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36460, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // setValue must run on the main thread, which holds here because the activity calls
        // fetchData from onCreate and click handlers.
        loadingState.setValue(LoadingState.LOADING);
        mSubscriptions.add(FZNetBaseSubscription.subscribe(mApi.getDubGuideList(mIsChange ? 1 : 0), new FZNetBaseSubscriber<FZResponse<List<DubGuideVideoEntity>>>() {
            @Override
            public void showToast(String text) {
                if (PatchProxy.proxy(new Object[]{text}, this, changeQuickRedirect, false, 36462, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.showToast(text);
                // After the base toast, this sets ERROR so the placeholder shows its error view
                // with retry.
                loadingState.setValue(LoadingState.ERROR);
            }

            @Override
            public void showMiniToastDialog(FZResponse<List<DubGuideVideoEntity>> fzResponse) {
                if (PatchProxy.proxy(new Object[]{fzResponse}, this, changeQuickRedirect, false, 36461, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                // This callback is where the list is accepted. It flips mIsChange, maps every
                // entity through fromEntity, then publishes the list before SHOW_CONTENT, so the
                // adapter has items when the placeholder hides. A null fzResponse.data throws in
                // the loop. An empty list still ends in SHOW_CONTENT, which leaves an empty list
                // with the placeholder hidden.
                super.showMiniToastDialog(fzResponse);
                mIsChange = true;
                List<DubGuideVideo> videoList = new ArrayList<>();
                for (DubGuideVideoEntity entity : fzResponse.data) {
                    videoList.add(DubGuideVideo.fromEntity(entity));
                }
                dataList.setValue(videoList);
                loadingState.setValue(LoadingState.SHOW_CONTENT);
            }
        }));
    }

    @Override
    public void onCleared() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36459, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onCleared();
        // Cancels any request still in flight, so no callback sets LiveData after the ViewModel is
        // cleared.
        mSubscriptions.unsubscribe();
    }
}
