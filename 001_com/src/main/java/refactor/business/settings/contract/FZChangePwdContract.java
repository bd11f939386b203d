package refactor.business.settings.contract;

import com.prilavex.peiyin.net.entity.ChanagePwd;

import refactor.common.base.FZIBasePresenter;
import refactor.common.base.FZIBaseView;

/**
 * 修改/找回密码: send a code to the phone, then reset the password with it.
 */
public interface FZChangePwdContract {

    interface View extends FZIBaseView<Presenter> {

        void onChangePwdSuccess(ChanagePwd signModel);

        void onCodeSendFailed();

        /**
         * The code could not be sent; the countdown is stopped.
         */
        void onCodeError(String msg);
    }

    interface Presenter extends FZIBasePresenter {

        void changePassword(String mobile, String password, String code);

        void sendCode(String mobile, int mobileType, int operator, int type);

        void sendCodeWithUid(String mobile, int mobileType, int operator, int type, String uid);
    }
}
