package refactor.business.login.normalLogin;

import com.fz.lib.loginshare.login.LoginCallback;

import refactor.common.base.FZIBasePresenter;
import refactor.common.base.FZIBaseView;

/**
 * 登录页: a phone number gets a code (entered on the next screen), or a WeChat/QQ/Weibo sign-in,
 * whose result the presenter receives as the LoginCallback.
 */
public interface NormalLoginContract {

    interface View extends FZIBaseView<Presenter> {

        void onAuthCodeSent();

        void onLoginCancel();

        void showLoginError(String message);

        /**
         * Extra login info of the screen, sent with the third-party login.
         */
        String getLoginExtra();

        /**
         * tag is the login kind that succeeded (1, 2 or 3 for the third-party platforms).
         */
        void onLoginSuccess(int tag);
    }

    interface Presenter extends FZIBasePresenter, LoginCallback {

        /**
         * The number to prefill: the one the screen was opened with, else the last one used.
         */
        String getPhoneNumber();

        void requestAuthCode(String mobile);
    }
}
