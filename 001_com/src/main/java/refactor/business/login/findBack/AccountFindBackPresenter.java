/*
 * Presenter for account recovery that reuses the phone-code flow and replaces its final step. The
 * step queries accounts for the phone and code, maps each returned entity into a list item with
 * the first one preselected, and copies the status and messages into a new response. Success with
 * a non-empty list hands the accounts and phone to the view. Both the success and failure
 * callbacks hide the progress shown at the start.
 */
package refactor.business.login.findBack;

import com.bugtags.library.Bugtags;

import java.util.ArrayList;
import java.util.List;

import refactor.AppException;
import refactor.business.login.model.FZLoginModel;
import refactor.business.login.model.bean.FindAccountEntity;
import refactor.business.login.phoneAuthCode.PhoneAuthCodePresenter;
import refactor.common.utils.FZUtils;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;

import rx.Observable;
import rx.functions.Func1;

/**
 * 找回账号Presenter
 */

public class AccountFindBackPresenter extends PhoneAuthCodePresenter implements AccountFindBackContract.Presenter {
    /**
     * Kept as the recovery-specific view type so showFindBackAccounts can be called without
     * casting the base view.
     */
    private AccountFindBackContract.View view;

    AccountFindBackPresenter(AccountFindBackContract.View view, FZLoginModel loginModel) {
        super(view, loginModel);
        this.view = view;
    }

    @Override
    public int getAuthType() {
        // Sent as the authorization kind for this flow; the value is taken as given.
        return 0;
    }

    @Override
    public void operate(final String phone, String authCode) {
        // Matched by hideProgress in both subscriber callbacks below.
        view.showProgress();

        Observable<FZResponse<List<FindAccountEntity>>> originObservable = loginModel.searchFindBackAccounts(phone, authCode);
        // 转换为列表展示用的账号，第一个账号默认选中
        Observable<FZResponse<List<FindBackAccount>>> afterConvert = originObservable.map(new Func1<FZResponse<List<FindAccountEntity>>, FZResponse<List<FindBackAccount>>>() {
            @Override
            public FZResponse<List<FindBackAccount>> call(FZResponse<List<FindAccountEntity>> response) {
                // A null data field gives an empty list, so the success callback below still gets
                // a list and takes its empty branch.
                List<FindBackAccount> findBackAccountList = new ArrayList<>();
                if (response.data != null) {
                    for (FindAccountEntity accountEntity : response.data) {
                        FindBackAccount findBackAccount = new FindBackAccount(accountEntity.uid, accountEntity.avatar
                                , accountEntity.nickname, accountEntity.user_number, accountEntity.shows
                                , accountEntity.fans, accountEntity.follows, response.data.indexOf(accountEntity) == 0);
                        findBackAccountList.add(findBackAccount);
                    }
                }
                // The mapped response keeps msg, status and mini_toast from the server so the base
                // subscriber handling sees the same values as the original.
                FZResponse<List<FindBackAccount>> newResponse = new FZResponse<>();
                newResponse.msg = response.msg;
                newResponse.data = findBackAccountList;
                newResponse.status = response.status;
                newResponse.mini_toast = response.mini_toast;
                return newResponse;
            }
        });

        // The subscription joins the presenter's subscriptions so it can be released along with
        // the others.
        subscriptions.add(FZNetBaseSubscription.subscribe(afterConvert, new FZNetBaseSubscriber<FZResponse<List<FindBackAccount>>>() {
            @Override
            public void showMiniToastDialog(FZResponse<List<FindBackAccount>> response) {
                super.showMiniToastDialog(response);
                List<FindBackAccount> findBackAccountList = response.data;
                // An empty result counts as a failure: a toast is shown and an exception is
                // reported to Bugtags.
                if (FZUtils.isNotEmpty(findBackAccountList)) {
                    view.showFindBackAccounts(findBackAccountList, phone);
                } else {
                    // Passing null goes through the override below, which also hides progress.
                    showToast(null);
                    Bugtags.sendException(new AppException("data is empty"));
                }
                view.hideProgress();
            }

            @Override
            public void showToast(String message) {
                // Error path: after the base toast, the spinner started by operate is hidden.
                super.showToast(message);
                view.hideProgress();
            }
        }));
    }

}
