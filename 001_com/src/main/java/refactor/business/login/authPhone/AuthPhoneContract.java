/*
 * Contract of the bind-phone screen: its view adds bind, change, cancel and logout outcomes to the
 * shared phone-code view, and its presenter adds logout and sending a code for a phone change.
 */
package refactor.business.login.authPhone;

import refactor.business.login.phoneAuthCode.PhoneAuthCodeContract;

/**
 * 绑定手机号页面
 */
public interface AuthPhoneContract {

    interface View extends PhoneAuthCodeContract.View {

        void onBindSuccess(String phoneNum, String code);

        void onBindFailed();

        void showConfirmDialog();

        void onChangeSuccess();

        void onAuthCancelled();

        void onLogoutSuccess();
    }

    interface Presenter extends PhoneAuthCodeContract.Presenter {

        void requestLogout();

        void sendAuthCodeForChange(String phone);
    }
}
