package refactor.business.login.bindPhone;

import refactor.business.login.phoneAuthCode.PhoneAuthCodeContract;

/**
 * 绑定手机: the phone-code screen whose operation binds (or changes) the account's phone.
 */
public interface BindPhoneContract {

    interface View extends PhoneAuthCodeContract.View {

        void onBindSuccess(String phone, String veriCode);

        void onBindFailure();

        /**
         * Called once the bound phone has been changed; the change screen overrides it.
         */
        default void onChangeSuccess() {
        }
    }

    interface Presenter extends PhoneAuthCodeContract.Presenter {
    }
}
