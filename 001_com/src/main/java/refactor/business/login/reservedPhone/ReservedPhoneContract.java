/*
 * Contract of the reserved-phone unbind screen: after the shared phone-code steps, the view shows
 * the UnBindInfo of a successful unbind.
 */
package refactor.business.login.reservedPhone;

import refactor.business.login.phoneAuthCode.PhoneAuthCodeContract;

/**
 * 预留手机号解绑页面
 */
public interface ReservedPhoneContract {

    interface View extends PhoneAuthCodeContract.View {

        void showUnBindSuccess(UnBindInfo unBindInfo);
    }

    interface Presenter extends PhoneAuthCodeContract.Presenter {
    }
}
