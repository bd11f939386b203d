/*
 * Handles the change-phone flow: two ways to request a verification code, and the final change
 * request. Each is sent through FZSettingsModel and tracked in the inherited subscriptions. Both
 * code requests share the same result routing, where the bind flag picks the voice-code or the
 * plain code callback. Every request, changePhone included, reports its showToast path through
 * onCodeRequestFailed. No fields beyond view and model are kept, so the caller must carry the
 * phone numbers and the code between steps.
 */
package refactor.business.settings.presenter;

import com.prilavex.peiyin.model.Result;
import com.prilavex.peiyin.model.VerifyCode;

import refactor.business.settings.contract.FZChangePhoneContract;
import refactor.business.settings.model.FZSettingsModel;
import refactor.common.base.FZBasePresenter;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;

public class FZChangePhonePresenter extends FZBasePresenter implements FZChangePhoneContract.Presenter {
    private FZChangePhoneContract.View view;
    private FZSettingsModel model;

    /**
     * View and model are stored unchecked. A null view throws NullPointerException at
     * setPresenter, while a null model fails only when a request is made.
     */
    public FZChangePhonePresenter(FZChangePhoneContract.View view, FZSettingsModel model) {
        this.view = view;
        this.model = model;
        view.setPresenter(this);
    }
    @Override
    public void resendCode(final String phone, final int country_id, final int type, final int bind_type) {
        subscriptions.add(FZNetBaseSubscription.subscribe(model.fetchVerifyCode(phone, country_id, type, bind_type), new FZNetBaseSubscriber<FZResponse<VerifyCode>>() {
            @Override
            public void showMiniToastDialog(FZResponse<VerifyCode> responseBody) {
                super.showMiniToastDialog(responseBody);
                // Only 1 and 0 are routed: 1 calls onVoiceCodeRequested and 0 calls
                // onCodeRequested. Any other bind_type, such as 2, ends with no view callback at
                // all.
                if (bind_type == 1) {
                    view.onVoiceCodeRequested(responseBody.data);
                } else if (bind_type == 0) {
                    view.onCodeRequested(responseBody.data);
                }
            }

            @Override
            public void showToast(String msg) {
                super.showToast(msg);
                view.onCodeRequestFailed();
            }
        }));
    }

    @Override
    public void requestCode(String phone, int country_id, int type, int bindFlag, String validate, String cnfToken) {
        subscriptions.add(FZNetBaseSubscription.subscribe(model.fetchVerifyCodeFull(phone, country_id, type, bindFlag, validate, cnfToken), new FZNetBaseSubscriber<FZResponse<VerifyCode>>() {
            @Override
            public void showMiniToastDialog(FZResponse<VerifyCode> responseBody) {
                super.showMiniToastDialog(responseBody);
                if (bindFlag == 1) {
                    view.onVoiceCodeRequested(responseBody.data);
                } else if (bindFlag == 0) {
                    view.onCodeRequested(responseBody.data);
                }
            }

            @Override
            public void showToast(String msg) {
                super.showToast(msg);
                view.onCodeRequestFailed();
            }
        }));
    }


    @Override
    public void changePhone(String phone, String newPhone, String newCode) {
        subscriptions.add(FZNetBaseSubscription.subscribe(model.changeMobile(phone, newPhone, newCode), new FZNetBaseSubscriber<FZResponse<Result>>() {
            @Override
            public void showMiniToastDialog(FZResponse<Result> responseBody) {
                super.showMiniToastDialog(responseBody);
                view.onPhoneChanged(responseBody.data);
            }

            @Override
            public void showToast(String msg) {
                // The showToast path of the change request also ends in onCodeRequestFailed, so
                // the view cannot tell it apart from a code request that went that way.
                super.showToast(msg);
                view.onCodeRequestFailed();
            }
        }));
    }
}
