/*
 * Contract of the account find-back screen: after the shared phone-code steps, the view lists the
 * accounts found together with the phone number.
 */
package refactor.business.login.findBack;

import java.util.List;

import refactor.business.login.phoneAuthCode.PhoneAuthCodeContract;

/**
 * 找回账号页面
 */
public interface AccountFindBackContract {

    interface View extends PhoneAuthCodeContract.View {

        void showFindBackAccounts(List<FindBackAccount> accountList, String phoneNumber);
    }

    interface Presenter extends PhoneAuthCodeContract.Presenter {
    }
}
