/*
 * Sends an edit request for a user through FZEditUserModel and hands the result to
 * FZEditUserSubscriber, which also receives this presenter and the same user.
 */
package refactor.business.me.presenter;

import refactor.business.login.model.FZUser;
import refactor.business.me.model.FZEditUserModel;
import refactor.common.base.FZBasePresenter;
import refactor.service.net.NetCallHelper;
import refactor.service.net.NetClientFactory;

public class FZEditUserPresenter extends FZBasePresenter {

    FZEditUserView userView;
    private FZEditUserModel fzEditUserModel;
    private FZUser user;

    public FZEditUserPresenter(FZEditUserView userView) {
        this.userView = userView;
        fzEditUserModel = new FZEditUserModel(NetClientFactory.getInstance().getApi());
    }

    public void getData(FZUser user) {
        // The subscription goes into the inherited subscriptions collection, so each call adds
        // another entry.
        subscriptions.add(NetCallHelper.subscribe(fzEditUserModel.editUser(user), new FZEditUserSubscriber(this, user)));
    }
}
