/*
 * Drives the bind-details screen: each public method starts one request through FZSettingsModel,
 * adds its subscription to the inherited subscriptions, and hands the response data to one view
 * callback from the overridden showMiniToastDialog. No state is kept beyond the view and the
 * model. None of the three methods overrides showToast, so the view gets no callback of its own on
 * that path.
 */
package refactor.business.settings.presenter;

import com.prilavex.peiyin.model.VerifyCode;

import refactor.business.login.model.FZUser;
import refactor.business.settings.contract.FZBindDetailContract;
import refactor.business.settings.model.FZSettingsModel;
import refactor.common.base.FZBasePresenter;
import refactor.common.utils.FZUtils;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;

public class FZBindDetailPresenter extends FZBasePresenter implements FZBindDetailContract.Presenter {
    private FZBindDetailContract.View view;
    private FZSettingsModel model;

    /**
     * Both arguments go through FZUtils.requireNonNull before they are stored, and only then does
     * the presenter register itself with the view through setPresenter.
     */
    public FZBindDetailPresenter(FZBindDetailContract.View view, FZSettingsModel model) {
        this.view = FZUtils.requireNonNull(view);
        this.model = FZUtils.requireNonNull(model);
        this.view.setPresenter(this);
    }

    @Override
    public void sendVerifyCode(String phone, int area_code, int type, int bind_type) {
        subscriptions.add(FZNetBaseSubscription.subscribe(model.fetchVerifyCode(phone, area_code, type, bind_type), new FZNetBaseSubscriber<FZResponse<VerifyCode>>() {
            @Override
            public void showMiniToastDialog(FZResponse<VerifyCode> response) {
                super.showMiniToastDialog(response);
                // The base handling runs first, then the VerifyCode payload goes to
                // onVerifyCodeSent.
                view.onVerifyCodeSent(response.data);
            }
        }));
    }

    @Override
    public void loadUser(int uid) {
        // The user returned by getUserByType(uid) is delivered to the view through
        // onUnbindSuccess.
        subscriptions.add(FZNetBaseSubscription.subscribe(model.getUserByType(uid), new FZNetBaseSubscriber<FZResponse<FZUser>>() {
            @Override
            public void showMiniToastDialog(FZResponse<FZUser> response) {
                super.showMiniToastDialog(response);
                view.onUnbindSuccess(response.data);
            }
        }));
    }

    @Override
    public void bindAccount(String phone, String code) {
        // The phone and code go to getUserByMobileCode, and the FZUser that comes back is passed
        // to onBindSuccess.
        subscriptions.add(FZNetBaseSubscription.subscribe(model.getUserByMobileCode(phone, code), new FZNetBaseSubscriber<FZResponse<FZUser>>() {
            @Override
            public void showMiniToastDialog(FZResponse<FZUser> response) {
                super.showMiniToastDialog(response);
                view.onBindSuccess(response.data);
            }
        }));
    }
}
