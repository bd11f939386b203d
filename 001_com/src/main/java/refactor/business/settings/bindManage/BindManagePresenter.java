/*
 * Drives a settings screen that binds and unbinds login methods for the current user, and also
 * logs out. Third-party sign-in results arrive in onSuccess, which maps the platform to an auth
 * type and a one-character account code kept in bindType. bindAccount then sends the token, and on
 * success it appends that code to the stored user's type string. unbindPlatform goes through
 * unbindType, which picks a model call by code and, on success, deletes the code from the same
 * string. In every subscriber, the showToast callback serves as the failure path and
 * showMiniToastDialog as the success path, each updating the view.
 */
package refactor.business.settings.bindManage;

import android.app.Activity;

import com.fz.lib.loginshare.login.LoginResult;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import refactor.business.login.model.FZLoginModel;
import refactor.business.login.model.FZUser;
import refactor.business.login.reservedPhone.UnBindInfo;
import refactor.business.settings.model.FZSettingsModel;
import refactor.common.base.FZBasePresenter;
import refactor.common.login.FZLoginManager;
import refactor.service.FZUpdateUserInfoService;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;

import rx.Observable;

public class BindManagePresenter extends FZBasePresenter implements BindManageContract.Presenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FZLoginModel loginModel;
    private BindManageContract.View view;
    private Activity activity;
    /**
     * Account code for the platform last reported to onSuccess. The bind success callback reads it
     * when the response arrives rather than capturing it at call time, so onSuccess must set it
     * before calling bindAccount.
     */
    private String bindType;

    /**
     * Registers itself with the view immediately, so the view can call back into this presenter as
     * soon as it exists.
     */
    BindManagePresenter(BindManageContract.View v, FZLoginModel loginModel, Activity activity) {
        this.view = v;
        this.loginModel = loginModel;
        this.activity = activity;
        this.view.setPresenter(this);
    }


    /**
     * type is an account code from the user's type string. "1" uses the model's own unbind, while
     * "2", "3" and "4" map to third-party auth types "1", "2" and "3", the same pairs onSuccess
     * uses when binding. Any other code leaves the observable null, so nothing is requested and no
     * progress is shown.
     */
    private void unbindType(final String type, final boolean refresh) {
        // The boolean is boxed as a Byte for the patch hook's argument array.
        if (PatchProxy.proxy(new Object[]{type, new Byte(refresh ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 45131, new Class[]{String.class, Boolean.TYPE}, Void.TYPE).isSupported)
            return;
        Observable<FZResponse<UnBindInfo>> observable = null;
        switch (type) {
            case "1":
                observable = loginModel.unbind();
                break;
            case "2":
                observable = loginModel.unbindThirdParty("1");
                break;
            case "3":
                observable = loginModel.unbindThirdParty("2");
                break;
            case "4":
                observable = loginModel.unbindThirdParty("3");
                break;
        }

        if (observable != null) {
            view.showProgress();
            subscriptions.add(FZNetBaseSubscription.subscribe(observable, new FZNetBaseSubscriber<FZResponse<UnBindInfo>>() {

                // 解绑失败

                public static ChangeQuickRedirect changeQuickRedirect;

                // Failure path: after the base toast, the progress shown before subscribing is
                // hidden and the view is told the unbind failed.
                @Override
                public void showToast(String message) {
                    if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 45135, new Class[]{String.class}, Void.TYPE).isSupported)
                        return;
                    super.showToast(message);
                    view.hideProgress();
                    view.onUnbindFail();
                }

                @Override
                public void showMiniToastDialog(FZResponse<UnBindInfo> data) {
                    if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 45134, new Class[]{FZResponse.class}, Void.TYPE).isSupported)
                        return;
                    super.showMiniToastDialog(data);
                    // 解绑成功
                    view.hideProgress();
                    FZUser user = FZLoginManager.getInstance().getUser();
                    // String.replace removes every occurrence of the code: for example, a type of
                    // "124" unbinding "2" becomes "14". The change is saved before the view
                    // reacts.
                    user.type = user.type.replace(type, "");
                    FZLoginManager.getInstance().saveCurrentUser();
                    // With refresh set, the view is asked to bind the same code again instead of
                    // reporting success. unbindPlatform passes false.
                    if (refresh) {
                        view.bindAccount(type);
                    } else {
                        view.onUnbindSuccess();
                    }
                    FZUpdateUserInfoService.startService(activity);
                }
            }));
        }

    }

    /**
     * Sends the token, auth type and extId, and reports the outcome to the view. It does not set
     * bindType itself, so the code appended on success is whatever onSuccess stored.
     */
    private void bindAccount(String accessToken, String authType, String extId ) {
        if (PatchProxy.proxy(new Object[]{accessToken, authType, extId}, this, changeQuickRedirect, false, 45132, new Class[]{String.class, String.class, String.class}, Void.TYPE).isSupported)
            return;
        view.showProgress();
        subscriptions.add(FZNetBaseSubscription.subscribe(loginModel.bindThirdParty(accessToken, authType, extId), new FZNetBaseSubscriber<FZResponse>() {

            // 绑定失败

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void showToast(String message) {
                if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 45137, new Class[]{String.class}, Void.TYPE).isSupported)
                    return;
                super.showToast(message);
                view.hideProgress();
                view.onBindFail();
            }

            @Override
            public void showMiniToastDialog(FZResponse data) {
                if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 45136, new Class[]{FZResponse.class}, Void.TYPE).isSupported)
                    return;
                super.showMiniToastDialog(data);
                // 绑定成功
                view.hideProgress();
                FZUser user = FZLoginManager.getInstance().getUser();
                // Appends the code chosen in onSuccess. For example, type "1" bound through
                // platform 1 becomes "12", which a later unbind of "2" reverses.
                user.type = user.type + bindType;
                FZLoginManager.getInstance().saveCurrentUser();
                view.onBindSuccess();
            }
        }));
    }

    /**
     * Only the success callback is overridden, so a failed logout gets the base subscriber's
     * handling and no view callback from here. No progress indicator is shown for this request.
     */
    @Override
    public void logout() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 45127, new Class[]{}, Void.TYPE).isSupported)
            return;
        FZSettingsModel model = new FZSettingsModel();
        subscriptions.add(FZNetBaseSubscription.subscribe(model.logout(), new FZNetBaseSubscriber<FZResponse>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void showMiniToastDialog(FZResponse fzResponse) {
                if (PatchProxy.proxy(new Object[]{fzResponse}, this, changeQuickRedirect, false, 45133, new Class[]{FZResponse.class}, Void.TYPE).isSupported)
                    return;
                super.showMiniToastDialog(fzResponse);
                view.onLogoutSuccess();
            }
        }));
    }

    @Override
    public void onCancel() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 45128, new Class[]{}, Void.TYPE).isSupported)
            return;
        // A cancelled platform login is shown to the user as a load error.
        view.showLoadError();
    }

    @Override
    public void onError(String code, String message) {
        if (PatchProxy.proxy(new Object[]{code, message}, this, changeQuickRedirect, false, 45129, new Class[]{String.class, String.class}, Void.TYPE).isSupported)
            return;
        // Code and message are joined with no separator, so "40" and "bad" display as "40bad".
        view.showToast(code + message);
    }

    @Override
    public void unbindPlatform(String type) {
        if (PatchProxy.proxy(new Object[]{type}, this, changeQuickRedirect, false, 45125, new Class[]{String.class}, Void.TYPE).isSupported)
            return;
        unbindType(type, false);
    }

    /**
     * Platforms 1 and 2 send the access token unchanged, while platform 3 sends an MD5 of a fixed
     * prefix plus the token. Each case sets both the auth type for the server and the account code
     * that bindAccount appends on success.
     */
    @Override
    public void onSuccess(LoginResult result) {
        if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 45130, new Class[]{LoginResult.class}, Void.TYPE).isSupported)
            return;
        if (result != null) {
            // 登陆平台拿到accessToken 绑定当前账号
            String unionId = "";
            String authType = null;
            String extId = result.extId;
            switch (result.platform) {
                case 1:
                    unionId = result.accessToken;
                    authType = "1";
                    bindType = "2";
                    break;
                case 3:
                    authType = "2";
                    unionId = FZUtils.md5("exampleapp" + result.accessToken);
                    bindType = "3";
                    break;
                case 2:
                    unionId = result.accessToken;
                    authType = "3";
                    bindType = "4";
                    break;
            }
            bindAccount(unionId, authType,extId);
        } else {
            // A null result sends no request and only shows a toast.
            view.showToast("result is null");
        }
    }
}
