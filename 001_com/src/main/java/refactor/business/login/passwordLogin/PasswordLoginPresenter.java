package refactor.business.login.passwordLogin;

import refactor.business.FZPreferenceHelper;
import refactor.business.login.model.FZLoginModel;
import refactor.business.login.model.FZUser;
import refactor.common.base.FZBasePresenter;
import refactor.common.login.FZLoginManager;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;

/**
 * Sends the login request and reports the result to the view; it also keeps the account used to
 * pre-fill the field.
 */
public class PasswordLoginPresenter extends FZBasePresenter implements PasswordLoginContact.Presenter {

    private FZLoginModel loginModel;
    private PasswordLoginContact.View view;
    private String account;

    public PasswordLoginPresenter(FZLoginModel loginModel, PasswordLoginContact.View view,String account) {
        this.loginModel = loginModel;
        this.view = view;
        this.account=account;
        // The presenter hands itself to the view here, which the activity relies on.
        this.view.setPresenter(this);
    }

    @Override
    public String getAccount() {
        return account;
    }

    @Override
    public void login(String username, String password,String deviceId) {
        view.showProgress();
        // The subscription is added to mSubscriptions so it is tied to the presenter's lifecycle.
        subscriptions.add(FZNetBaseSubscription
                .subscribe(loginModel.loginByPassword(username, password,deviceId), new FZNetBaseSubscriber<FZResponse<FZUser>>() {
                    @Override
                    public void showMiniToastDialog(FZResponse<FZUser> fzUserFZResponse) {
                        super.showMiniToastDialog(fzUserFZResponse);
                        FZUser info = fzUserFZResponse.data;
                        if (info != null) {
                            // The user and login type are stored before the view is told, so
                            // onPasswordLoginSuccess sees the new login state.
                            FZLoginManager.getInstance().setUser(info);
                            FZPreferenceHelper.getInstance().setLoginType(info.type);
                            view.hideProgress();
                            view.onPasswordLoginSuccess();
                        } else {
                            showToast("info is empty");
                        }
                    }

                    @Override
                    public void showToast(String msg) {
                        super.showToast(msg);
                        view.hideProgress();
                        view.onLoginError();
                    }
                }));
    }
}
