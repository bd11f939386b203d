package refactor.business.settings.contract;

import refactor.common.base.FZIBasePresenter;
import refactor.common.base.FZIBaseView;

/**
 * 设置登录密码: set the password, then sign out so the user logs in with it.
 */
public interface FZSetLoginPwdContract {

    interface View extends FZIBaseView<Presenter> {

        void onPasswordSetSuccess();

        void onLogout();

        void hideWaitDialog();
    }

    interface Presenter extends FZIBasePresenter {

        void setPassword(String uid, String authToken, String password);

        void logout();
    }
}
