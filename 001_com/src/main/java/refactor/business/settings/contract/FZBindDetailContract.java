package refactor.business.settings.contract;

import com.prilavex.peiyin.model.VerifyCode;

import refactor.business.login.model.FZUser;
import refactor.common.base.FZIBasePresenter;
import refactor.common.base.FZIBaseView;

/**
 * 绑定详情: bind the account to the current phone with a code, or reload the user after unbinding.
 */
public interface FZBindDetailContract {

    interface View extends FZIBaseView<Presenter> {

        void onBindSuccess(FZUser user);

        void onVerifyCodeSent(VerifyCode verifyCode);

        void onUnbindSuccess(FZUser user);
    }

    interface Presenter extends FZIBasePresenter {

        void sendVerifyCode(String phone, int area_code, int type, int bind_type);

        void loadUser(int uid);

        void bindAccount(String phone, String code);
    }
}
