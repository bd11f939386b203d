/*
 * Binds a third-party account to the signed-in user when a web page asks for it. execute parses
 * the page's callback content into weChatBind and starts a login through LoginProxy, with this
 * handler as the LoginCallback. The login outcome comes back to onCancel, onError or onSuccess.
 * onSuccess maps the platform to a bind type and a third-party type, then calls requestBind, which
 * posts the bind through FZLoginModel and tracks the request in subscriptions. Every outcome
 * answers the page by serialising an FZResponse to JSON and passing it with weChatBind to
 * invokeCallback, so execute must run before any callback fires.
 */
package refactor.business.webview.js.action;

import android.app.Activity;
import android.webkit.WebView;

import com.fz.lib.loginshare.login.LoginCallback;
import com.fz.lib.loginshare.login.LoginProxy;
import com.fz.lib.loginshare.login.LoginResult;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import refactor.business.login.model.FZLoginModel;
import refactor.business.login.model.FZUser;
import refactor.common.baseUi.webView.FZJsAction;
import refactor.common.login.FZLoginManager;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;

import rx.subscriptions.CompositeSubscription;

public class WechatBindActionHandler extends ActionHandler implements LoginCallback {
    /**
     * Robust patch hook: most methods first ask PatchProxy whether a replacement is registered
     * under their own number, and if isSupported is true they return without running their own
     * body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private FZLoginModel loginModel;
    private SingleWeChatBind weChatBind;
    /**
     * Holds the running bind request; after each finished bind it is replaced with a fresh
     * instance, because an unsubscribed CompositeSubscription cancels anything added to it later.
     */
    protected CompositeSubscription subscriptions;
    /**
     * Set in onSuccess and read later by the success callback, so it carries the bind type of the
     * most recent login result.
     */
    private String bindType;

    public WechatBindActionHandler(FZJsAction action, WebView webView, Activity activity) {
        super(action, webView, activity);
        subscriptions = new CompositeSubscription();
        loginModel = new FZLoginModel();
    }

    @Override
    public void onCancel() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 46124, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZResponse fzResponse = new FZResponse();
        // Status 0 tells the page the bind did not happen; onError and the request failure path
        // use the same value, while a successful bind sends 1.
        fzResponse.status = 0;
        fzResponse.msg = "绑定取消";
        invokeCallback(weChatBind, serializationService.object2Json(fzResponse));
    }

    @Override
    public void onError(String errMsg, String errCode) {
        if (PatchProxy.proxy(new Object[]{errMsg, errCode}, this, changeQuickRedirect, false, 46125, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        FZResponse fzResponse = new FZResponse();
        fzResponse.status = 0;
        fzResponse.msg = errMsg;
        invokeCallback(weChatBind, serializationService.object2Json(fzResponse));
    }

    @Override
    public void onSuccess(LoginResult data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 46126, new Class[]{LoginResult.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null result sends nothing back to the page.
        if (data != null) {
            String accessToken = data.accessToken;
            // For a platform other than 1, 2 or 3, the request goes out with an empty openId and a
            // null thirdType, and bindType keeps whatever value it had before.
            String openId = "";
            String thirdType = null;
            if (data.platform == 1) {
                openId = data.openId;
                bindType = "2";
                thirdType = "1";
            } else if (data.platform == 3) {
                // For platform 3 the raw openId is not sent; it is prefixed with a fixed string
                // and hashed with MD5 first.
                openId = FZUtils.md5("SALT_PLACEHOLDER" + data.openId);
                bindType = "3";
                thirdType = "2";
            } else if (data.platform == 2) {
                openId = data.openId;
                bindType = "4";
                thirdType = "3";
            }
            requestBind(openId, thirdType, accessToken);
        }
    }

    @Override
    public void execute() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 46123, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The callback target must be parsed before the login starts, since every login outcome
        // passes weChatBind to invokeCallback.
        weChatBind = serializationService.parseObject(action.content, SingleWeChatBind.class);
        LoginProxy.getInstance().loginByType(activity, 2, this);
    }

    private void requestBind(String openId, String thirdType, String accessToken) {
        if (PatchProxy.proxy(new Object[]{openId, thirdType, accessToken}, this, changeQuickRedirect, false, 46127, new Class[]{String.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Adding the subscription here lets release cancel the request if the page goes away
        // before the server answers.
        subscriptions.add(FZNetBaseSubscription.subscribe(
                loginModel.bindThirdParty(accessToken, thirdType, openId)
                , new FZNetBaseSubscriber<FZResponse>() {
                    @Override
                    public void showMiniToastDialog(FZResponse responseData) {
                        if (PatchProxy.proxy(new Object[]{responseData}, this, changeQuickRedirect, false, 46128, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        super.showMiniToastDialog(responseData);
                        // The cached user's type string gets the bind type appended, so a type of
                        // "1" after a platform 1 bind becomes "12"; saveCurrentUser then writes
                        // the user back.
                        FZUser fzUser = FZLoginManager.getInstance().getUser();
                        fzUser.type = fzUser.type + bindType;
                        FZLoginManager.getInstance().saveCurrentUser();

                        FZResponse fzResponse = new FZResponse();
                        fzResponse.status = 1;
                        fzResponse.msg = "绑定成功";
                        invokeCallback(weChatBind, serializationService.object2Json(fzResponse));
                        // Unsubscribing ends the finished request, and a new CompositeSubscription
                        // is needed because the old one would cancel any later bind at once.
                        subscriptions.unsubscribe();
                        subscriptions = new CompositeSubscription();
                    }

                    @Override
                    public void showToast(String msg) {
                        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 46129, new Class[]{String.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        super.showToast(msg);
                        FZResponse fzResponse = new FZResponse();
                        fzResponse.status = 0;
                        // The page always gets this fixed failure message; the msg argument only
                        // goes to the base toast handling.
                        fzResponse.msg = "绑定失败";
                        invokeCallback(weChatBind, serializationService.object2Json(fzResponse));
                        subscriptions.unsubscribe();
                        subscriptions = new CompositeSubscription();
                    }
                }));
    }

    /**
     * Unsubscribes pending bind requests; a bind that starts after this is cancelled at once.
     */
    @Override
    public void release() {
        subscriptions.unsubscribe();
    }

    /**
     * Carries the page's callback description and adds no fields to ActionContent; in this class
     * it is built only by serializationService.parseObject in execute.
     */
    public static class SingleWeChatBind extends ActionContent {
        private SingleWeChatBind() {
        }
    }
}
