/*
 * Base contract that the phone-code screens extend: the presenter requests a text or voice code,
 * then runs that screen's own operation with the phone and the code, and the view gets each code
 * result.
 */
package refactor.business.login.phoneAuthCode;

import refactor.business.talent.model.bean.FZAuthCodeInfo;
import refactor.common.base.FZIBasePresenter;
import refactor.common.base.FZIBaseView;

/**
 * 手机验证码页面: 获取验证码, 再用手机号和验证码完成各页面自己的操作
 */
public interface PhoneAuthCodeContract {

    interface View extends FZIBaseView<Presenter> {

        void onAuthCodeResult(boolean isVoiceCode, FZAuthCodeInfo authCodeInfo);

        void onAuthCodeCleared();
    }

    interface Presenter extends FZIBasePresenter {

        void requestAuthCode(String phone, boolean isVoice);

        void operate(String phone, String code);
    }
}
