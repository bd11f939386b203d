/*
 * Loads the notification list for a learn-square screen and exposes it as LiveData.
 * getNotifyMessage requests the first page of system notifications. The subscriber reverses the
 * returned list, tracks each item and publishes the list through mNotifyMessage. Every request
 * subscription goes into one CompositeSubscription, and onCleared unsubscribes it, so callbacks
 * stop once the ViewModel is cleared.
 */
package refactor.business.main.learn;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.fz.lib.utils.FZUtils;
import com.fz.module.dub.notify.NotifyMessageBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import refactor.business.dub.presenter.TrackHelper;
import refactor.business.me.myCenter.LoadingState;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZNetManager;
import refactor.service.net.FZRequestApi;
import refactor.service.net.FZResponse;

import rx.subscriptions.CompositeSubscription;

public class LearnSquareViewModel extends ViewModel {

    /**
     * Robust hot-patch hook shared by the patched methods below; when a patch is loaded,
     * PatchProxy.proxy reports isSupported and the patch runs instead of the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Collects each network subscription started here so that onCleared can cancel them all in one
     * call.
     */
    private CompositeSubscription mSubscriptions = new CompositeSubscription();

    private MutableLiveData<LoadingState> mLoadingState = new MutableLiveData<>();
    /**
     * Observed by the UI; it changes only when a response carries at least one item, so an empty
     * or null result keeps the previous value.
     */
    public MutableLiveData<List<NotifyMessageBean>> mNotifyMessage = new MutableLiveData<>();

    private FZRequestApi mApi = FZNetManager.getInstance().getRequestApi();

    public MutableLiveData<LoadingState> getLoadingState() {
        return mLoadingState;
    }

    /**
     * 获取通知消息
     */
    public void getNotifyMessage() {
        // If a hot patch handles this method, the request below is never sent.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37843, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Asks for rows 0 to 19 (start 0, rows 20) with show_type 2; this method always requests
        // that same first page.
        Map<String, String> params = new HashMap<>();
        params.put("start", String.valueOf(0));
        params.put("rows", String.valueOf(20));
        params.put("show_type", String.valueOf(2));
        // The subscription returned by subscribe is kept so that a request still in flight can be
        // cancelled in onCleared.
        mSubscriptions.add(FZNetBaseSubscription.subscribe(mApi.messagesMsgSystemNotify(params),
                new FZNetBaseSubscriber<FZResponse<List<NotifyMessageBean>>>() {

                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void showToast(String msg) {
                        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 37845, new Class[]{String.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        super.showToast(msg);
                    }

                    @Override
                    public void showMiniToastDialog(FZResponse<List<NotifyMessageBean>> listFZResponse) {
                        if (PatchProxy.proxy(new Object[]{listFZResponse}, this, changeQuickRedirect, false, 37844, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        super.showMiniToastDialog(listFZResponse);
                        List<NotifyMessageBean> noticeBeanList = listFZResponse.data;
                        if (FZUtils.isNotEmpty(noticeBeanList)) {
                            // Reverses the server list in place, so items A, B, C reach observers
                            // as C, B, A, and tracking below sees the same reversed order.
                            Collections.reverse(noticeBeanList);

                            for (NotifyMessageBean refNoticeBean : noticeBeanList) {
                                TrackHelper.trackNotifyClick(refNoticeBean);
                            }
                            // LiveData.setValue must run on the main thread, so this callback has
                            // to be delivered there.
                            mNotifyMessage.setValue(noticeBeanList);

                        }
                    }


                }));
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Cancels pending requests so that no late response can set mNotifyMessage after the
        // ViewModel is gone.
        mSubscriptions.unsubscribe();
    }

}
