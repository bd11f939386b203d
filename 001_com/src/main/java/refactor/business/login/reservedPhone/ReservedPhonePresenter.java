/*
 * Sends the phone number and auth code either to verifyReservedPhone or to bindReservedPhone,
 * choosing by the unbind type given at construction. Both requests yield an UnBindInfo, which is
 * passed to the view's showUnBindSuccess. Progress is shown before the request and hidden on
 * either outcome. The view and the login model are also handed to the inherited auth-code
 * presenter.
 */
package refactor.business.login.reservedPhone;

import refactor.business.login.model.FZLoginModel;
import refactor.business.login.phoneAuthCode.PhoneAuthCodePresenter;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;

import rx.Observable;

public class ReservedPhonePresenter extends PhoneAuthCodePresenter implements ReservedPhoneContract.Presenter {

    private ReservedPhoneContract.View view;
    private String unBindType;

    public ReservedPhonePresenter(ReservedPhoneContract.View view, FZLoginModel loginModel, String unBindType) {
        super(view, loginModel);
        this.view = view;
        this.unBindType = unBindType;
    }

    @Override
    public int getAuthType() {
        return 7;
    }

    @Override
    public void operate(String phoneNumber, String authCode) {
        view.showProgress();
        Observable<FZResponse<UnBindInfo>> obs;
        // Type "1" takes the verify path and sends no type; comparing with "1".equals keeps a null
        // type from throwing at this check.
        if ("1".equals(unBindType)) {
            obs = loginModel.verifyReservedPhone(phoneNumber, authCode);
        } else {
            // map the unbind type to the type sent with the request
            String type = "";
            // Types "2", "3" and "4" map to "1", "2" and "3", so "3" is sent as "2". Any other
            // non-null value sends an empty type, and a null type throws NullPointerException at
            // this switch.
            switch (unBindType) {
                case "2":
                    type = "1";
                    break;
                case "3":
                    type = "2";
                    break;
                case "4":
                    type = "3";
                    break;
            }
            obs = loginModel.bindReservedPhone(type, phoneNumber, authCode);
        }
        subscriptions.add(FZNetBaseSubscription.subscribe(
                obs,
                new FZNetBaseSubscriber<FZResponse<UnBindInfo>>() {
                    @Override
                    public void showMiniToastDialog(FZResponse<UnBindInfo> response) {
                        super.showMiniToastDialog(response);
                        view.hideProgress();
                        // response.data is passed on unchecked, so the view receives whatever the
                        // response holds.
                        view.showUnBindSuccess(response.data);
                    }

                    @Override
                    public void showToast(String errorMsg) {
                        super.showToast(errorMsg);
                        view.hideProgress();
                    }
                }
        ));
    }
}
