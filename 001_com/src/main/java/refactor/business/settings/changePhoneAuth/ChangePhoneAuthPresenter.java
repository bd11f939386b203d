/*
 * Reuses the auth-code presenter flow for the phone change: getAuthType returns 9 and operate
 * submits mobile and code through loginByMobileCode. In the showMiniToastDialog callback it hides
 * progress, stores the submitted mobile as the logged-in user's auth_mobile, saves that user and
 * calls onChangeSuccess. The constructor keeps a second, cast reference to the same view, so that
 * view must implement both contracts.
 */
package refactor.business.settings.changePhoneAuth;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import refactor.business.login.model.FZLoginModel;
import refactor.business.login.model.FZUser;
import refactor.business.login.phoneAuthCode.PhoneAuthCodeContract;
import refactor.business.login.phoneAuthCode.PhoneAuthCodePresenter;
import refactor.common.login.FZLoginManager;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;

public class ChangePhoneAuthPresenter extends PhoneAuthCodePresenter implements ChangePhoneAuthContract.Presenter {

    public static ChangeQuickRedirect changeQuickRedirect;
    //view
    private ChangePhoneAuthContract.View changeView;

    ChangePhoneAuthPresenter(PhoneAuthCodeContract.View view, FZLoginModel loginModel) {
        super(view, loginModel);
        // Throws ClassCastException unless the view also implements ChangePhoneAuthContract.View.
        changeView = (ChangePhoneAuthContract.View) view;
    }

    @Override
    public int getAuthType() {
        // Plain constant without the Robust check that wraps operate.
        return 9;
    }

    @Override
    public void operate(final String mobile, String code) {
        if (PatchProxy.proxy(new Object[]{mobile, code}, this, changeQuickRedirect, false, 45151, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Progress is shown before the request; each of the two callbacks below hides it again.
        view.showProgress();
        subscriptions.add(FZNetBaseSubscription.subscribe(loginModel.loginByMobileCode(mobile, code), new FZNetBaseSubscriber<FZResponse<FZUser>>() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void showToast(String msg) {
                if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 45153, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Toast path: the base subscriber shows the message and progress is hidden, but
                // user data is untouched and the screen stays open.
                super.showToast(msg);
                ChangePhoneAuthPresenter.this.view.hideProgress();
            }

            @Override
            public void showMiniToastDialog(FZResponse<FZUser> fzUserFZResponse) {
                if (PatchProxy.proxy(new Object[]{fzUserFZResponse}, this, changeQuickRedirect, false, 45152, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.showMiniToastDialog(fzUserFZResponse);
                ChangePhoneAuthPresenter.this.view.hideProgress();
                // mobile is final so this callback writes the number that was submitted;
                // saveCurrentUser persists it after the in-memory update.
                FZLoginManager.getInstance().getUser().auth_mobile = mobile;
                FZLoginManager.getInstance().saveCurrentUser();

                // Called last, because onChangeSuccess finishes the activity.
                ChangePhoneAuthPresenter.this.changeView.onChangeSuccess();

            }
        }));


    }
}
