/*
 * Backs a message-settings screen by sending three network requests through netModel and
 * publishing their outcomes on three LiveData fields for observers. fetchData loads the current
 * notification settings, changeSetting toggles one setting type, and userChangePush sends a status
 * for the fixed type "sender". Every subscription goes into one CompositeSubscription, which
 * onCleared unsubscribes so that no callback runs after the ViewModel is gone. Each subscriber
 * handles a response in showMiniToastDialog and a message in showToast, and both paths post to
 * LiveData.
 */
package refactor.business.main.activity;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.fz.module.common.data.IKeep;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.concurrent.TimeUnit;

import refactor.business.data.FZResponseFactory;
import refactor.business.me.model.FZMeModel;
import refactor.business.me.model.bean.FZNotifySetting;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;

import rx.Observable;
import rx.subscriptions.CompositeSubscription;

public class FZMsgManageViewModel extends ViewModel {
    /**
     * Passed into each PatchProxy.proxy call below; when that call reports isSupported, the method
     * returns at once without running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shared by all three requests; once onCleared has unsubscribed it, RxJava unsubscribes any
     * subscription added later at once, so requests started after clearing deliver nothing.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();
    private FZMeModel netModel = new FZMeModel();
    /**
     * Holds the latest settings load, either the server response or a fail response built from the
     * message by FZResponseFactory.
     */
    protected MutableLiveData<FZResponse<FZNotifySetting>> settingLiveData = new MutableLiveData<>();
    /**
     * Carries a SettingChangeResult whose type and isOpen echo the request and whose code a
     * callback sets to CODE_SUC or CODE_FAIL.
     */
    protected MutableLiveData<SettingChangeResult> settingChangeLiveData = new MutableLiveData<>();
    /**
     * Carries the response of userChangePush, or a fail response built from the message.
     */
    protected MutableLiveData<FZResponse> pushChangeLiveData = new MutableLiveData<>();

    public void fetchData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35715, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The 500 ms delay holds back the result before either callback runs; the callbacks use
        // setValue, which LiveData only allows on the main thread.
        subscriptions.add(FZNetBaseSubscription.subscribe(netModel.getNotifySetting().delay(500L, TimeUnit.MILLISECONDS), new FZNetBaseSubscriber<FZResponse<FZNotifySetting>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // refactor.service.net.FZNetBaseSubscriber
            public void showMiniToastDialog(FZResponse<FZNotifySetting> response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 35718, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.showMiniToastDialog(response);
                // super runs first, then the response is published as it is, with no check of its
                // contents here.
                FZMsgManageViewModel.this.settingLiveData.setValue(response);
            }

            @Override // refactor.service.net.FZNetBaseSubscriber
            public void showToast(String message) {
                if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 35719, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.showToast(message);
                // Wrapping the message in a fail response lets settingLiveData observers read one
                // FZResponse type for both outcomes.
                FZMsgManageViewModel.this.settingLiveData.setValue(FZResponseFactory.createFailResponse(message));
            }
        }));
    }

    public void changeSetting(String type, boolean isOpen) {
        if (PatchProxy.proxy(new Object[]{type, new Byte(isOpen ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 35716, new Class[]{String.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Built before the request so that both callbacks fill in the same object; until one does,
        // code holds the int default 0, the same value as CODE_SUC.
        final SettingChangeResult settingChangeResult = new SettingChangeResult(type, isOpen);
        // isOpen is sent as 1 or 0; for example, changeSetting(t, true) calls getWalletOrders(t,
        // 1).
        Observable<FZResponse> walletOrders = this.netModel.getWalletOrders(type, isOpen ? 1 : 0);
        this.subscriptions.add(FZNetBaseSubscription.subscribe(walletOrders.delay(500L, TimeUnit.MILLISECONDS), new FZNetBaseSubscriber<FZResponse>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // refactor.service.net.FZNetBaseSubscriber
            public void showMiniToastDialog(FZResponse response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 35720, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.showMiniToastDialog(response);
                // Treated here as success: code is set on the shared result before it is posted,
                // so observers see type, isOpen and code together.
                settingChangeResult.code = SettingChangeResult.CODE_SUC;
                FZMsgManageViewModel.this.settingChangeLiveData.setValue(settingChangeResult);
            }

            @Override // refactor.service.net.FZNetBaseSubscriber
            public void showToast(String message) {
                if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 35721, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Treated as failure; unlike the other handlers, this one calls no super method
                // and does not forward the message, so only the result with CODE_FAIL reaches
                // observers.
                settingChangeResult.code = SettingChangeResult.CODE_FAIL;
                FZMsgManageViewModel.this.settingChangeLiveData.setValue(settingChangeResult);
            }
        }));
    }

    /**
     * Changes the push setting by sending the fixed type "sender" with the given status. Unlike
     * the other two requests, this one is not delayed by 500 ms.
     */
    public void userChangePush(int status) {
        if (PatchProxy.proxy(new Object[]{new Integer(status)}, this, changeQuickRedirect, false, 35717, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // status goes through unchanged as the second argument, with none of the boolean-to-1/0
        // mapping that changeSetting does.
        this.subscriptions.add(FZNetBaseSubscription.subscribe(this.netModel.getWalletOrders("sender", status), new FZNetBaseSubscriber<FZResponse>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // refactor.service.net.FZNetBaseSubscriber
            public void showToast(String message) {
                if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 35723, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.showToast(message);
                FZMsgManageViewModel.this.pushChangeLiveData.setValue(FZResponseFactory.createFailResponse(message));
            }

            @Override // refactor.service.net.FZNetBaseSubscriber
            public void showMiniToastDialog(FZResponse response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 35722, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.showMiniToastDialog(response);
                FZMsgManageViewModel.this.pushChangeLiveData.setValue(response);
            }
        }));
    }

    @Override // androidx.lifecycle.ViewModel
    public void onCleared() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35714, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onCleared();
        // Cancels any request still in flight, including one that is still waiting out its 500 ms
        // delay.
        this.subscriptions.unsubscribe();
    }

    /**
     * Result posted by changeSetting; the callbacks write its public fields directly, and
     * CODE_FAIL and CODE_SUC are static but not final, so any code can reassign them.
     */
    public static class SettingChangeResult implements IKeep {
        public static int CODE_FAIL = -1;
        public static int CODE_SUC = 0;
        public int code;
        public boolean isOpen;
        public String type;

        public SettingChangeResult(String type, boolean isOpen) {
            this.type = type;
            this.isOpen = isOpen;
        }
    }
}
