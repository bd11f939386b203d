/*
 * Presenter that binds a phone number to the account. It sends the phone, the code and an isTask
 * flag through FZLoginModel.registerAccount. On success it stores the returned user in
 * FZLoginManager and then tells the view the bind succeeded. On failure it hides progress and
 * tells the view the bind failed. The request's subscription is kept in the inherited
 * subscriptions collection.
 */
package refactor.business.login.bindPhone;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import refactor.business.login.model.FZLoginModel;
import refactor.business.login.model.FZUser;
import refactor.business.login.phoneAuthCode.PhoneAuthCodePresenter;
import refactor.common.login.FZLoginManager;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;

/**
 * 绑定手机Presenter
 */

public class BindPhonePresenter extends PhoneAuthCodePresenter implements BindPhoneContract.Presenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Comes from the activity. BindPhoneActivity passes the intent's is_task extra, and
     * BindPhoneNoPassActivity always passes false.
     */
    private boolean isTask;

    /**
     * Narrower copy of the view that hides the inherited field. It lets the presenter call
     * onBindSuccess and onBindFailure without a cast.
     */
    private BindPhoneContract.View view;
    /**
     * Package-private, so only the activities in this package create it. The same view object goes
     * to both the base class and the local field.
     */
    BindPhonePresenter(BindPhoneContract.View view, FZLoginModel model,boolean isTask) {
        super(view, model);
        this.isTask = isTask;
        this.view = view;
    }

    @Override
    public void operate(final String phone, final String veriCode) {
        if (PatchProxy.proxy(new Object[]{phone, veriCode}, this, changeQuickRedirect, false, 35239,
                new Class[]{String.class, String.class}, void.class).isSupported) {
            return;
        }
        // Progress is shown before the request is sent. Both callbacks below hide it again.
        view.showProgress();
        // phone and veriCode are final because the anonymous subscriber captures them and passes
        // them on to onBindSuccess.
        subscriptions.add(FZNetBaseSubscription.subscribe(loginModel.registerAccount("", "",phone,veriCode, isTask), new FZNetBaseSubscriber<FZResponse<FZUser>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void showMiniToastDialog(FZResponse<FZUser> result) {
                if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 35240,
                        new Class[]{FZResponse.class}, void.class).isSupported) {
                    return;
                }
                // The base handling runs first, then this presenter's own steps.
                super.showMiniToastDialog(result);
                view.hideProgress();
                // The user is saved before the view is told. Code that runs in onBindSuccess, such
                // as the password screen, then sees the new login state.
                FZLoginManager.getInstance().setUser(result.data);
                view.onBindSuccess(phone, veriCode);
            }

            // On an error message the progress indicator is hidden and the failure callback is
            // called. No user state is changed.
            @Override
            public void showToast(String msg) {
                if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 35241,
                        new Class[]{String.class}, void.class).isSupported) {
                    return;
                }
                super.showToast(msg);
                view.hideProgress();
                view.onBindFailure();
            }
        }));
    }

    /**
     * The auth type this presenter reports to the base presenter. ChangePhonePresenter reports 4
     * instead.
     */
    @Override
    public int getAuthType() {
        return 2;
    }
}
