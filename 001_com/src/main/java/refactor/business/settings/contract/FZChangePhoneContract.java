package refactor.business.settings.contract;

import com.prilavex.peiyin.model.Result;
import com.prilavex.peiyin.model.VerifyCode;

import refactor.common.base.FZIBasePresenter;
import refactor.common.base.FZIBaseView;

/**
 * 修改手机号: send a code to the new phone (by text or by voice), then change the number with it.
 */
public interface FZChangePhoneContract {

    interface View extends FZIBaseView<Presenter> {

        void onCodeRequested(VerifyCode verifyCode);

        void onVoiceCodeRequested(VerifyCode verifyCode);

        void onPhoneChanged(Result result);

        void onCodeRequestFailed();
    }

    interface Presenter extends FZIBasePresenter {

        void requestCode(String phone, int countryId, int type, int bindType, String sign, String certificateCo);

        void resendCode(String phone, int countryId, int type, int bindType);

        void changePhone(String phone, String newPhone, String newCode);
    }
}
