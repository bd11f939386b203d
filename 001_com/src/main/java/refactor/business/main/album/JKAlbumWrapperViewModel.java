/*
 * Loads the album difficulty levels and hands the outcome to observers through mTypesLiveData. A
 * failure message is wrapped into a fail response, so observers deal with a single response type.
 * Requests are held in mSubscriptions until the view model is cleared.
 */
package refactor.business.main.album;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import refactor.business.data.FZResponseFactory;
import refactor.business.data.javabean.NewDifficultyLevel;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZNetManager;
import refactor.service.net.FZResponse;

import rx.subscriptions.CompositeSubscription;

public class JKAlbumWrapperViewModel extends ViewModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Both callbacks use postValue, so results can come from any thread; the latest value is kept
     * and delivered to each new observer.
     */
    protected MutableLiveData<FZResponse<List<NewDifficultyLevel>>> mTypesLiveData = new MutableLiveData<>();
    protected CompositeSubscription mSubscriptions = new CompositeSubscription();


    public void fetchData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35906, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Each call adds another request; requests already running are not cancelled.
        mSubscriptions.add(FZNetBaseSubscription.subscribe(FZNetManager.getInstance().getRequestApi().getAlbumTypes(), new FZNetBaseSubscriber<FZResponse<List<NewDifficultyLevel>>>() {
            @Override
            public void showMiniToastDialog(FZResponse<List<NewDifficultyLevel>> listFZResponse) {
                if (PatchProxy.proxy(new Object[]{listFZResponse}, this, changeQuickRedirect, false, 35907, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.showMiniToastDialog(listFZResponse);
                // The response is posted whatever its status; the fragment's observer picks error,
                // empty or content from its status and data.
                mTypesLiveData.postValue(listFZResponse);
            }

            @Override
            public void showToast(String s) {
                if (PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 35908, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Turns the message into a response object so the same observer handles failures.
                mTypesLiveData.postValue(FZResponseFactory.createFailResponse(s));
            }
        }));
    }

    @Override
    public void onCleared() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35905, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Cancels every pending request. A CompositeSubscription that has been unsubscribed
        // cancels anything added to it afterwards, so a fresh one replaces it to keep fetchData
        // usable.
        mSubscriptions.unsubscribe();
        mSubscriptions = new CompositeSubscription();
        super.onCleared();
    }
}
