/*
 * Presenter that changes the account's bound phone number. It sends the old number, the new number
 * and the code through FZLoginModel.changeMobile. On success it updates the stored user. The
 * masked form of the new number goes in mobile, and the full form goes in auth_mobile and
 * mobile_total. It then hides progress and calls onChangeSuccess on the view, cast to
 * BindPhoneContract.View. On an error message it only hides progress.
 */
package refactor.business.login.bindPhone;

import com.prilavex.peiyin.model.Result;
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

/**
 * 更改绑定手机号Presenter
 */

public class ChangePhonePresenter extends PhoneAuthCodePresenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set once from the activity's old_phone extra. It is sent unchanged with every change
     * request.
     */
    private String oldPhone;
    /**
     * The view is stored by the base presenter. It must also implement BindPhoneContract.View, or
     * the success callback's cast throws ClassCastException.
     */
    ChangePhonePresenter(PhoneAuthCodeContract.View view, FZLoginModel model, String oldPhone) {
        super(view, model);
        this.oldPhone = oldPhone;
    }

    /**
     * 更换绑定手机号
     */
    @Override
    public void operate(final String phone, String veriCode) {
        if (PatchProxy.proxy(new Object[]{phone, veriCode}, this, changeQuickRedirect, false, 35250,
                new Class[]{String.class, String.class}, void.class).isSupported) {
            return;
        }
        // Progress is shown before the request is sent. Both callbacks below hide it.
        view.showProgress();
        // The change request sends oldPhone, the new phone and the code; success is given through
        // view.onChangeSuccess rather than a bind callback.
        subscriptions.add(FZNetBaseSubscription.subscribe(loginModel.changeMobile(oldPhone, phone, veriCode), new FZNetBaseSubscriber<FZResponse<Result>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void showMiniToastDialog(FZResponse<Result> result) {
                if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 35251,
                        new Class[]{FZResponse.class}, void.class).isSupported) {
                    return;
                }
                super.showMiniToastDialog(result);
                // Example: the number 12345678901 becomes 123****8901. The phone must have at
                // least 7 characters, or substring throws StringIndexOutOfBoundsException.
                String hiddenStr = "****";
                // mask the four digits after the three-digit prefix
                String hiddenPhone = phone.substring(0, 3) + hiddenStr + phone.substring(7);
                // The stored user is changed in place and saved again, so other fields of the user
                // are kept as they were.
                FZUser fzUser = FZLoginManager.getInstance().getUser();
                fzUser.mobile = hiddenPhone;
                // A chained assignment that gives auth_mobile and mobile_total the same full
                // number.
                fzUser.auth_mobile = fzUser.mobile_total = phone;
                FZLoginManager.getInstance().setUser(fzUser);
                view.hideProgress();
                ((BindPhoneContract.View) view).onChangeSuccess();
            }

            @Override
            public void showToast(String msg) {
                if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 35252,
                        new Class[]{String.class}, void.class).isSupported) {
                    return;
                }
                super.showToast(msg);
                // Unlike BindPhonePresenter, no failure callback is sent to the view. Only the
                // progress indicator is hidden.
                view.hideProgress();
            }
        }));
    }

    /**
     * The auth type this presenter reports to the base presenter. BindPhonePresenter reports 2.
     */
    @Override
    public int getAuthType() {
        return 4;
    }

}
