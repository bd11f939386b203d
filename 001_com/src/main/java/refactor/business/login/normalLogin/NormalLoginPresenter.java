/*
 * Runs the login screen's work: the constructor registers this presenter on the view,
 * requestAuthCode asks for an SMS code, and the onSuccess/onError/onCancel callbacks turn a
 * third-party LoginResult into a server login. Each request goes through FZNetBaseSubscription,
 * and its subscriber is added to the base class's subscriptions. In each subscriber, the showToast
 * callback hides the progress indicator and reports the message to Bugtags, while
 * showMiniToastDialog handles success. After a successful login the user is saved in
 * FZLoginManager before the view is told which tag was used.
 */
package refactor.business.login.normalLogin;

import com.bugtags.library.Bugtags;
import com.fz.lib.loginshare.login.LoginResult;
import com.fz.lib.utils.FZUtils;

import refactor.AppException;
import refactor.business.login.model.FZLoginModel;
import refactor.business.login.model.FZUser;
import refactor.business.talent.model.bean.FZAuthCodeInfo;
import refactor.common.base.FZBasePresenter;
import refactor.common.login.FZLoginManager;
import refactor.common.utils.FZStringUtils;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;
import refactor.thirdParty.sensors.FZSensorsTrack;

/**
 * 普通登录
 */

public class NormalLoginPresenter extends FZBasePresenter implements NormalLoginContract.Presenter {
    private NormalLoginContract.View view;
    private FZLoginModel model;
    private String phoneNumber;

    /**
     * Package-private, so only code in this package, such as the activity, creates it;
     * setPresenter completes the two-way link with the view.
     */
    NormalLoginPresenter(NormalLoginContract.View view, FZLoginModel model, String phoneNumber) {
        this.view = view;
        this.model = model;
        this.phoneNumber = phoneNumber;

        view.setPresenter(this);
    }

    @Override
    public String getPhoneNumber() {
        // Resolved lazily and cached. An empty value falls back to the stored mobile, and later
        // calls return that cached value even if the stored mobile changes.
        if (FZStringUtils.isEmpty(phoneNumber)) {
            phoneNumber = FZLoginManager.getInstance().getMobile();
        }
        return phoneNumber;
    }

    @Override
    public void requestAuthCode(String mobile) {
        // Every request path shows progress, and the subscriber callbacks are what hide it again.
        view.showProgress();
        subscriptions.add(FZNetBaseSubscription.subscribe(model.sendAuthCode(mobile, false,
                5, false),
                new FZNetBaseSubscriber<FZResponse<FZAuthCodeInfo>>() {
                    @Override
                    public void showToast(String msg) {
                        super.showToast(msg);
                        view.hideProgress();

                        Bugtags.sendException(new AppException(msg));
                    }

                    @Override
                    public void showMiniToastDialog(FZResponse<FZAuthCodeInfo> fzAuthCodeInfoFZResponse) {
                        super.showMiniToastDialog(fzAuthCodeInfoFZResponse);
                        view.hideProgress();
                        // The view learns that a code was sent only on this callback, not on the
                        // showToast path.
                        view.onAuthCodeSent();
                    }
                }));

        // Tracked as soon as the request starts, whatever its outcome.
        FZSensorsTrack.trackEventWithPairs("get_code", "get_code_from", "登录");
    }

    @Override
    public void onCancel() {
        view.onLoginCancel();
    }

    @Override
    public void onError(String suffix, String err) {
        // The two parts are joined with no separator; for example, "X:" plus "denied" gives
        // "X:denied".
        view.showLoginError(suffix + err);
    }

    @Override
    public void onSuccess(LoginResult result) {
        if (result != null) {
            view.showProgress();

            String openId = result.openId;
            String accessToken = result.accessToken;
            String nickName = result.nickname;
            String expireTime;
            // Only an expiresIn of exactly 1 gives "1"; every other value gives "2", unless
            // platform 2 replaces it below.
            if (result.expiresIn == 1) {
                expireTime = "1";
            } else {
                expireTime = "2";
            }

            // Platform mapping: 1 sends the raw credential with tag 1; 3 sends an md5 of a fixed
            // prefix plus the credential and keeps tag 2; 2 sends the raw credential with tag 3
            // and the real expiresIn (7200 becomes "7200"); anything else sends an empty body with
            // tag 0.
            String body;
            int tag = 2;
            if (result.platform == 1) {
                body = result.credential;
                tag = 1;
            } else if (result.platform == 3) {
                body = FZUtils.md5("SALT_PLACEHOLDER" + result.credential);
            } else if (result.platform == 2) {
                expireTime = "" + result.expiresIn;
                body = result.credential;
                tag = 3;
            } else {
                body = "";
                tag = 0;
            }

            // The token argument is always sent empty on this path.
            submitLogin(body, tag, openId, accessToken, expireTime, "", nickName);
        } else {
            view.showLoginError("result is null");
        }
    }

    /**
     * The tag is sent to the server as a string, and the success callback reuses it for
     * onLoginSuccess.
     */
    private void submitLogin(String body, int tag, String oid,
                             String accessToken, String exp_in,
                             String token, String name) {
        view.showProgress();
        subscriptions.add(FZNetBaseSubscription.subscribe(model.login(
                body, String.valueOf(tag), oid, accessToken, exp_in, token, name
                , view.getLoginExtra()),
                new FZNetBaseSubscriber<FZResponse<FZUser>>() {
                    @Override
                    public void showToast(String msg) {
                        super.showToast(msg);
                        view.hideProgress();

                        Bugtags.sendException(new AppException(msg));
                    }

                    @Override
                    public void showMiniToastDialog(FZResponse<FZUser> fzUserFZResponse) {
                        super.showMiniToastDialog(fzUserFZResponse);
                        // A response with no data goes through showToast, so it gets the same
                        // handling as any other failure: progress hidden and a Bugtags report.
                        if (fzUserFZResponse.data != null) {
                            // The user is stored before the view is notified, so the view's
                            // success handling can already read the logged-in user.
                            FZLoginManager.getInstance().setUser(fzUserFZResponse.data);
                            view.hideProgress();
                            view.onLoginSuccess(tag);
                        } else {
                            showToast("data is null");
                        }
                    }
                }));
    }
}
