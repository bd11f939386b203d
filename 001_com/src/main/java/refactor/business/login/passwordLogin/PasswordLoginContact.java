/*
 * Contract of the account-and-password login: the presenter logs in with a user name, a password
 * and a device id, and answers through the view's success or error callback.
 */
package refactor.business.login.passwordLogin;

import refactor.common.base.FZIBasePresenter;
import refactor.common.base.FZIBaseView;

/**
 * 账号密码登录
 */
public interface PasswordLoginContact {

    interface View extends FZIBaseView<Presenter> {

        void onPasswordLoginSuccess();

        void onLoginError();
    }

    interface Presenter extends FZIBasePresenter {

        /**
         * The account the screen was opened with, shown pre-filled.
         */
        String getAccount();

        void login(String username, String password, String deviceId);
    }
}
