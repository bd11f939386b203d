/*
 * Contract of the phone verification screen: on top of the phone-code steps, the view is told the
 * phone number and code that were verified.
 */
package refactor.business.login.phoneVerify;

import refactor.business.login.phoneAuthCode.PhoneAuthCodeContract;

/**
 * 验证手机号页面
 */
public interface PhoneVerifyContract {

    interface View extends PhoneAuthCodeContract.View {

        void onAuthCodeVerified(String phoneNumber, String authCode);
    }

    interface Presenter extends PhoneAuthCodeContract.Presenter {
    }
}
