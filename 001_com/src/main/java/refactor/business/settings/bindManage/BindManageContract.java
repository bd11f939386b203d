/*
 * Splits account binding management between a view that reports bind, unbind, logout and load
 * results and a presenter that also implements LoginCallback, so login results come back to it.
 */
package refactor.business.settings.bindManage;

import com.fz.lib.loginshare.login.LoginCallback;

import refactor.common.base.FZIBasePresenter;
import refactor.common.base.FZIBaseView;

/**
 * 账号绑定管理
 */
public interface BindManageContract {

    interface View extends FZIBaseView<Presenter> {

        void showLoadError();

        void onBindSuccess();

        void onBindFail();

        void onUnbindSuccess();

        void onUnbindFail();

        void onLogoutSuccess();

        void bindAccount(String type);
    }

    interface Presenter extends FZIBasePresenter, LoginCallback {

        void logout();

        void unbindPlatform(String type);
    }
}
