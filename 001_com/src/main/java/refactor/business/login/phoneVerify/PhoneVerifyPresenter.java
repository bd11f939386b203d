/*
 * Runs the reset-code check for the phone step. It reuses PhoneAuthCodePresenter's loginModel and
 * subscriptions and adds operate, which shows progress and sends loginModel.verifyResetCode. Both
 * subscriber callbacks hide the progress, and only showMiniToastDialog tells the view to continue
 * with the verified phone number and code.
 */
package refactor.business.login.phoneVerify;

import com.prilavex.peiyin.net.entity.ChanagePwd;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import refactor.business.login.model.FZLoginModel;
import refactor.business.login.phoneAuthCode.PhoneAuthCodePresenter;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;

public class PhoneVerifyPresenter extends PhoneAuthCodePresenter implements PhoneVerifyContract.Presenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Typed as PhoneVerifyContract.View so the anonymous subscriber can call the view's progress
     * and verification methods.
     */
    private PhoneVerifyContract.View view;
    PhoneVerifyPresenter(PhoneVerifyContract.View view, FZLoginModel model) {
        super(view, model);
        this.view = view;
    }

    @Override
    public int getAuthType() {
        return 8;
    }

    @Override
    public void operate(final String phoneNumber, final String authCode) {
        if (PatchProxy.proxy(new Object[]{phoneNumber, authCode}, this, changeQuickRedirect, false, 35473,
                new Class[]{String.class, String.class}, void.class).isSupported) {
            return;
        }
        view.showProgress();
        // Adding the request to the inherited subscriptions lets it be cancelled along with the
        // presenter's other requests. phoneNumber and authCode are final so the callback can pass
        // them on.
        subscriptions.add(FZNetBaseSubscription.subscribe(loginModel.verifyResetCode(phoneNumber,authCode),new FZNetBaseSubscriber<FZResponse<ChanagePwd>>(){
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void showToast(String message) {
                if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 35475,
                        new Class[]{String.class}, void.class).isSupported) {
                    return;
                }
                super.showToast(message);
                // Progress is hidden after the base subscriber shows the message, so the spinner
                // does not linger on this path.
                view.hideProgress();
            }

            @Override
            public void showMiniToastDialog(FZResponse<ChanagePwd> response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 35474,
                        new Class[]{FZResponse.class}, void.class).isSupported) {
                    return;
                }
                super.showMiniToastDialog(response);
                view.hideProgress();
                // Runs after hideProgress, so the next screen opens with no progress still shown.
                view.onAuthCodeVerified(phoneNumber,authCode);
            }
        }));

    }
}
