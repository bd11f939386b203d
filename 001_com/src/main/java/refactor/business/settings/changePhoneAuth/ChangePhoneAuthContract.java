package refactor.business.settings.changePhoneAuth;

import refactor.business.login.phoneAuthCode.PhoneAuthCodeContract;

/**
 * 更换认证手机号: the phone-code screen whose operation moves the account's auth phone.
 */
public interface ChangePhoneAuthContract {

    interface View extends PhoneAuthCodeContract.View {

        void onChangeSuccess();
    }

    interface Presenter extends PhoneAuthCodeContract.Presenter {
    }
}
