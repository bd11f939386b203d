package refactor.business.settings.presenter;

import refactor.business.settings.contract.FZSetLoginPwdContract;
import refactor.business.settings.model.FZSettingsModel;
import refactor.common.base.FZBasePresenter;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;

/**
 * Presenter that sets a login password and then signs the user out.
 */
public class FZSetLoginPwdPresenter extends FZBasePresenter implements FZSetLoginPwdContract.Presenter {
    private FZSetLoginPwdContract.View view;
    private FZSettingsModel model;

    public FZSetLoginPwdPresenter(FZSetLoginPwdContract.View view, FZSettingsModel model) {
        this.view = view;
        this.model = model;
        // Registration happens after the fields are assigned, so callbacks made from setPresenter
        // see a complete presenter.
        view.setPresenter(this);
    }

    @Override
    public void setPassword(String uid, String authToken, String password) {
        // A raw FZResponse is used because only success or failure matters here; the response body
        // is never read.
        subscriptions.add(FZNetBaseSubscription.subscribe(model.checkAuthPassword(uid, authToken, password), new FZNetBaseSubscriber<FZResponse>(){
            @Override
            public void showMiniToastDialog(FZResponse responseBody) {
                super.showMiniToastDialog(responseBody);
                view.onPasswordSetSuccess();
            }

            @Override
            public void showToast(String msg) {
                super.showToast(msg);
                view.hideWaitDialog();
            }
        }));
    }

    @Override
    public void logout() {
        // Failures fall back to the base subscriber, so the view gets no callback when the logout
        // fails.
        subscriptions.add(FZNetBaseSubscription.subscribe(model.logout(), new FZNetBaseSubscriber<FZResponse>(){
            @Override
            public void showMiniToastDialog(FZResponse responseBody) {
                super.showMiniToastDialog(responseBody);
                // onLogout carries no result, so the view only learns that the request
                // succeeded.
                view.onLogout();
            }
        }));
    }
}
