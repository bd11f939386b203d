/*
 * Requests auth codes for the phone-auth screen and passes the results back to its view, leaving
 * the auth type to subclasses. The constructor registers the presenter with the view, which is how
 * the view's presenter reference gets set. A request shows progress, subscribes to the login
 * model's send call and stores the subscription in the inherited list. Either callback hides
 * progress, and only the dialog path forwards the data and the voice flag to the view.
 */
package refactor.business.login.phoneAuthCode;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import refactor.business.login.model.FZLoginModel;
import refactor.business.talent.model.bean.FZAuthCodeInfo;
import refactor.common.base.FZBasePresenter;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;

public abstract class PhoneAuthCodePresenter extends FZBasePresenter implements PhoneAuthCodeContract.Presenter {

    public static ChangeQuickRedirect changeQuickRedirect;
    protected FZLoginModel loginModel;
    protected PhoneAuthCodeContract.View view;

    public PhoneAuthCodePresenter(PhoneAuthCodeContract.View view, FZLoginModel loginModel) {
        this.view = view;
        this.loginModel = loginModel;
        view.setPresenter(this);
    }

    public abstract int getAuthType();

    @Override
    public void requestAuthCode(final String phone, final boolean isVoice) {
        if (!PatchProxy.proxy(new Object[]{phone, new Byte(isVoice ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 35461, new Class[]{String.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            view.showProgress();
            // The subscription goes into the inherited list so it is managed with the presenter's
            // others. isVoice is final so the callback can capture it.
            subscriptions.add(FZNetBaseSubscription.subscribe(loginModel.sendAuthCode(phone, false, getAuthType(), isVoice), new FZNetBaseSubscriber<FZResponse<FZAuthCodeInfo>>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void showToast(String errorMessage) {
                    if (!PatchProxy.proxy(new Object[]{errorMessage}, this, changeQuickRedirect, false, 35463, new Class[]{String.class}, Void.TYPE).isSupported) {
                        super.showToast(errorMessage);
                        view.hideProgress();
                    }
                }

                @Override
                public void showMiniToastDialog(FZResponse<FZAuthCodeInfo> response) {
                    if (!PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 35462, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                        super.showMiniToastDialog(response);
                        view.hideProgress();
                        view.onAuthCodeResult(isVoice, response.data);
                    }
                }
            }));
        }
    }
}
