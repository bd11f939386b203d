/*
 * Drives binding a phone number to the account, or taking a number over from another account, for
 * AuthPhoneFragment. requestAuthCode first asks the server about the number. A free number clears
 * changingPhone and sends the code through the base PhoneAuthCodePresenter. A bound number either
 * shows the confirm dialog or, once sendAuthCodeForChange has set changingPhone, sends the code
 * anyway. operate then uses the same flag to choose between changeAuthMobile and registerAccount,
 * and getAuthType reports 9 or 2 from it. In this class, showMiniToastDialog callbacks carry the
 * success path, showToast callbacks the failure path, and every network call is added to the
 * inherited subscriptions.
 */
package refactor.business.login.authPhone;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import refactor.business.login.model.FZLoginModel;
import refactor.business.login.model.FZUser;
import refactor.business.login.phoneAuthCode.PhoneAuthCodePresenter;
import refactor.business.settings.model.FZSettingsModel;
import refactor.common.login.FZLoginManager;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;

/**
 * Each public method first consults PatchProxy with the static changeQuickRedirect and returns
 * early when a redirect handles the call.
 */
public class AuthPhonePresenter extends PhoneAuthCodePresenter implements AuthPhoneContract.Presenter {
    public static ChangeQuickRedirect changeQuickRedirect;

    // true while the user replaces a number that is already bound to another account
    private boolean changingPhone;
    /**
     * Held with the AuthPhoneContract type so the callbacks below can reach the confirm, bind,
     * change and logout methods.
     */
    private AuthPhoneContract.View view;

    /**
     * Package-private; AuthPhoneActivity.onCreate builds it with the activity's fragment.
     */
    AuthPhonePresenter(AuthPhoneContract.View view, FZLoginModel model) {
        super(view, model);
        this.view = view;
    }

    @Override
    public void requestLogout() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 35211, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 35211, new Class[0], Void.TYPE);
            return;
        }

        // A new settings model is made per call. Only the success callback is overridden, so a
        // failed logout keeps the user on this screen under the base subscriber's default
        // handling.
        FZSettingsModel model = new FZSettingsModel();
        subscriptions.add(FZNetBaseSubscription.subscribe(model.logout(), new FZNetBaseSubscriber<FZResponse>() {
            @Override
            public void showMiniToastDialog(FZResponse data) {
                if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 35220, new Class[]{FZResponse.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, 35220, new Class[]{FZResponse.class}, Void.TYPE);
                    return;
                }

                super.showMiniToastDialog(data);
                view.onLogoutSuccess();
            }
        }));
    }

    /**
     * Sets the flag before sending, so the failed bound-check in requestAuthCode sends the code
     * instead of showing the dialog again.
     */
    @Override
    public void sendAuthCodeForChange(String phone) {
        if (PatchProxy.isSupport(new Object[]{phone}, this, changeQuickRedirect, false, 35210, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{phone}, this, changeQuickRedirect, false, 35210, new Class[]{String.class}, Void.TYPE);
            return;
        }

        changingPhone = true;
        requestAuthCode(phone, false);
    }

    @Override
    public void requestAuthCode(final String phone, final boolean isVoiceCall) {
        if (PatchProxy.isSupport(new Object[]{phone, isVoiceCall}, this, changeQuickRedirect, false, 35208, new Class[]{String.class, boolean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{phone, isVoiceCall}, this, changeQuickRedirect, false, 35208, new Class[]{String.class, boolean.class}, Void.TYPE);
            return;
        }

        // Both callbacks below hide this progress before doing anything else of their own.
        view.showProgress();
        // the number is checked first; a failed check means it is already bound
        subscriptions.add(FZNetBaseSubscription
                .subscribe(loginModel.checkMobile(phone), new FZNetBaseSubscriber<FZResponse>() {
                    @Override
                    public void showToast(String msg) {
                        if (PatchProxy.isSupport(new Object[]{msg}, this, changeQuickRedirect, false, 35215, new Class[]{String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{msg}, this, changeQuickRedirect, false, 35215, new Class[]{String.class}, Void.TYPE);
                            return;
                        }

                        // super.showToast is not called, so the server's message is not shown; the
                        // dialog or the code request takes its place.
                        view.hideProgress();
                        if (changingPhone) {
                            // The qualified super reaches the base implementation. A plain
                            // requestAuthCode call would run this override again and repeat the
                            // check.
                            AuthPhonePresenter.super.requestAuthCode(phone, isVoiceCall);
                        } else {
                            // Example: a first request for a number bound elsewhere, with
                            // changingPhone false, lands here. After the user picks change, the
                            // flag is set, the second check fails again, and the branch above
                            // sends the code.
                            view.showConfirmDialog();
                        }
                    }

                    @Override
                    public void showMiniToastDialog(FZResponse data) {
                        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 35214, new Class[]{FZResponse.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, 35214, new Class[]{FZResponse.class}, Void.TYPE);
                            return;
                        }

                        super.showMiniToastDialog(data);
                        view.hideProgress();
                        // A free number means ordinary binding, so any flag left from an earlier
                        // change attempt is cleared. operate and getAuthType then follow the bind
                        // path and return 2.
                        changingPhone = false;
                        AuthPhonePresenter.super.requestAuthCode(phone, isVoiceCall);
                    }
                })
        );
    }

    @Override
    public void operate(final String phoneNum, final String code) {
        if (PatchProxy.isSupport(new Object[]{phoneNum, code}, this, changeQuickRedirect, false, 35209, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{phoneNum, code}, this, changeQuickRedirect, false, 35209, new Class[]{String.class, String.class}, Void.TYPE);
            return;
        }

        view.showProgress();
        // The flag is read when the code is submitted, so it reflects the last bound check or
        // sendAuthCodeForChange call.
        if (changingPhone) {
            subscriptions.add(FZNetBaseSubscription.subscribe(loginModel.changeAuthMobile(phoneNum, code),
                    new FZNetBaseSubscriber<FZResponse<FZUser>>() {
                        @Override
                        public void showToast(String msg) {
                            if (PatchProxy.isSupport(new Object[]{msg}, this, changeQuickRedirect, false, 35217, new Class[]{String.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{msg}, this, changeQuickRedirect, false, 35217, new Class[]{String.class}, Void.TYPE);
                                return;
                            }

                            super.showToast(msg);
                            view.hideProgress();
                            // On failure the flag stays set, so a retried submit again goes to
                            // changeAuthMobile.
                            view.onAuthCancelled();
                        }

                        @Override
                        public void showMiniToastDialog(FZResponse<FZUser> data) {
                            if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 35216, new Class[]{FZResponse.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, 35216, new Class[]{FZResponse.class}, Void.TYPE);
                                return;
                            }

                            super.showMiniToastDialog(data);
                            view.hideProgress();

                            // The cached user object is edited in place and saved, rather than
                            // replaced with the user in the response.
                            FZLoginManager.getInstance().getUser().auth_mobile = phoneNum;
                            FZLoginManager.getInstance().saveCurrentUser();
                            view.onChangeSuccess();
                        }
                    }));
        } else {
            // Two empty strings and false are passed around the number and code. On success, the
            // user in the reply replaces the current one.
            subscriptions.add(FZNetBaseSubscription.subscribe(loginModel.registerAccount("", "", phoneNum, code, false),
                    new FZNetBaseSubscriber<FZResponse<FZUser>>() {
                        @Override
                        public void showToast(String msg) {
                            if (PatchProxy.isSupport(new Object[]{msg}, this, changeQuickRedirect, false, 35219, new Class[]{String.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{msg}, this, changeQuickRedirect, false, 35219, new Class[]{String.class}, Void.TYPE);
                                return;
                            }

                            super.showToast(msg);
                            view.hideProgress();
                            // The failure path leaves the screen open and only lets the view
                            // record the failed bind.
                            view.onBindFailed();
                        }

                        @Override
                        public void showMiniToastDialog(FZResponse<FZUser> data) {
                            if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 35218, new Class[]{FZResponse.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, 35218, new Class[]{FZResponse.class}, Void.TYPE);
                                return;
                            }

                            super.showMiniToastDialog(data);
                            view.hideProgress();

                            // data.data is stored as it arrives, with no check here, and the view
                            // is told the number and code that were used.
                            FZLoginManager.getInstance().setUser(data.data);
                            view.onBindSuccess(phoneNum, code);
                        }
                    }));
        }
    }

    @Override
    public int getAuthType() {
        // Example: right after sendAuthCodeForChange this returns 9. Once checkMobile succeeds for
        // any number, the flag resets and it returns 2.
        if (changingPhone) {
            return 9;
        }
        return 2;
    }
}
