/*
 * Drives password reset and the sending of verification codes. Each method shows the view's
 * progress indicator before its request and hides it in both overridden callbacks, so either path
 * closes the indicator it opened. changePassword also records a sensors event with the outcome.
 * sendCodeWithUid is the variant that signs the code request with a token and forwards the
 * showToast message to the view. The code responses themselves are never passed on to the view.
 */
package refactor.business.settings.presenter;

import com.prilavex.peiyin.model.VerifyCode;
import com.prilavex.peiyin.net.entity.ChanagePwd;

import java.util.HashMap;
import java.util.Map;

import refactor.business.settings.contract.FZChangePwdContract;
import refactor.business.settings.model.FZSettingsModel;
import refactor.common.base.FZBasePresenter;
import refactor.common.utils.FZUtils;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;
import refactor.thirdParty.sensors.FZSensorsTrack;

public class FZChangePwdPresenter extends FZBasePresenter implements FZChangePwdContract.Presenter {
    private FZChangePwdContract.View view;
    private FZSettingsModel model;

    /**
     * View and model go through FZUtils.requireNonNull before the presenter registers itself with
     * the view.
     */
    public FZChangePwdPresenter(FZChangePwdContract.View view, FZSettingsModel model) {
        this.view = FZUtils.requireNonNull(view);
        this.model = FZUtils.requireNonNull(model);
        this.view.setPresenter(this);
    }

    @Override
    public void start() {
        super.start();
    }

    @Override
    public void changePassword(String password, String confirmPasswrod, String code) {
        // Progress is shown before subscribing, so both callbacks below must hide it.
        view.showProgress();
        subscriptions.add(FZNetBaseSubscription.subscribe(model.resetPassword(password, confirmPasswrod, code), new FZNetBaseSubscriber<FZResponse<ChanagePwd>>() {
                    @Override
                    public void showMiniToastDialog(FZResponse<ChanagePwd> changePwdBody) {
                        super.showMiniToastDialog(changePwdBody);
                        // Progress is hidden before onChangePwdSuccess, so the view's success
                        // handling starts with the indicator already closed.
                        view.hideProgress();
                        view.onChangePwdSuccess(changePwdBody.data);
                        // The success and failure events share the event name and the
                        // click_location value and differ only in is_success, which is true here.
                        // A new map is built on each callback.
                        Map<String, Object> map_true = new HashMap<>();
                        map_true.put("click_location", "重置");
                        map_true.put("is_success", true);
                        FZSensorsTrack.trackEventMap("login_reset_password_click", map_true);
                    }

                    @Override
                    public void showToast(String msg) {
                        super.showToast(msg);
                        view.hideProgress();
                        Map<String, Object> map_false = new HashMap<>();
                        map_false.put("click_location", "重置");
                        map_false.put("is_success", false);
                        FZSensorsTrack.trackEventMap("login_reset_password_click", map_false);
                    }
                }
        ));
    }


    @Override
    public void sendCode(String account, int area_id, int type, int syn_type) {
        view.showProgress();
        // The returned VerifyCode is not delivered to the view; both callbacks only close the
        // progress indicator.
        subscriptions.add(FZNetBaseSubscription.subscribe(model.fetchVerifyCode(account, area_id, type, syn_type), new FZNetBaseSubscriber<FZResponse<VerifyCode>>() {
                    @Override
                    public void showMiniToastDialog(FZResponse<VerifyCode> verifyCodeBody) {
                        super.showMiniToastDialog(verifyCodeBody);
                        view.hideProgress();
                    }

                    @Override
                    public void showToast(String msg) {
                        super.showToast(msg);
                        view.hideProgress();
                    }
                }
        ));
    }

    @Override
    public void sendCodeWithUid(String account, int area_id, int type, int syn_type, String token) {
        view.showProgress();
        // This differs from sendCode in two ways: the token goes to fetchVerifyCodeWithSign, and
        // on the showToast path the message is passed to onCodeError after progress is hidden.
        subscriptions.add(FZNetBaseSubscription.subscribe(model.fetchVerifyCodeWithSign(account, area_id, type, syn_type, token), new FZNetBaseSubscriber<FZResponse<VerifyCode>>() {
                    @Override
                    public void showMiniToastDialog(FZResponse<VerifyCode> verifyCodeBody) {
                        super.showMiniToastDialog(verifyCodeBody);
                        view.hideProgress();
                    }

                    @Override
                    public void showToast(String msg) {
                        super.showToast(msg);
                        view.hideProgress();
                        view.onCodeError(msg);
                    }
                }
        ));
    }

}
