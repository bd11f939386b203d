/*
 * Shows which sign-in channels (mobile, QQ, Weibo, WeChat) are linked to the logged-in account,
 * and starts linking for the unlinked ones. Tapping a linked row opens a detail screen; tapping an
 * unlinked third-party row starts that provider's SDK authorization, and authIdle lets only one
 * authorization be pending at a time. Each provider path ends by filling openId, nickname,
 * authData and loginType, then runs BindTask, which sends them to the server, saves the returned
 * user and repaints the labels. QQ and Weibo report back through SDK listeners fed by
 * onActivityResult, and WeChat reports back through broadcasts handled in onReceive.
 */
package com.prilavex.peiyin.setting;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.welvonor.publicutils.BroadcastUtils;
import com.welvonor.publicutils.ViewUtils;
import com.welvonor.publicutils.TaskUtils;
import com.welvonor.publicutils.ToastUtils;
import com.welvonor.publicutils.crypto.Md5Utils;
import com.prilavex.peiyin.Analytics;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.baseclass.BaseActivity;
import com.prilavex.peiyin.login.BindStatus;
import com.prilavex.peiyin.login.SignActivity;
import com.prilavex.peiyin.model.WeChatUserInfo;
import com.prilavex.peiyin.model.WeiboUserInfo;
import com.prilavex.peiyin.net.NetClient;
import com.prilavex.peiyin.task.LoadingTask;
import com.prilavex.peiyin.view.DebugLog;
import com.prilavex.peiyin.wxapi.WXEntryActivity;
import com.sina.weibo.sdk.auth.WeiboAuth;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.exception.WeiboException;
import com.tencent.connect.UserInfo;
import com.tencent.connect.auth.QQToken;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

import refactor.business.login.model.FZUser;
import refactor.common.login.LoginManager;

/**
 * 账号管理页
 */
public class AccountManagementActivity extends BaseActivity implements View.OnClickListener, BroadcastUtils.OnBroadcastListener {

    /**
     * Assigned by AccountManagementActivity$$ViewBinder during ButterKnife.bind, and left
     * non-private so that binder can set them.
     */
    @Bind(R.id.tv_mobile_bind) TextView tvMobile;
    @Bind(R.id.tv_qq_bind)     TextView tvQQ;
    @Bind(R.id.tv_weibo_bind)  TextView tvWeibo;
    @Bind(R.id.tv_wechat_bind) TextView tvweichat;
    @Bind(R.id.tv_change_pwd) TextView tv_change_pwd;
    @Bind(R.id.rl_change_pwd) RelativeLayout rl_change_pwd;

    private Context         context;
    private Tencent         tencent;
    public WeiboAuth        weiboAuth;
    private BroadcastReceiver wechatReceiver;
    private WeiboAuthListener weiboAuthListener;
    private SsoHandler        weiboSsoHandler;
    private AsyncTask<?,?,?> loginTask;

    private IWXAPI wxApi;


    /**
     * Queried for each channel's linked state, both on clicks and in refreshBindStatus.
     */
    private BindStatus bindStatus;
    private String[] bindTexts; //未绑定/已绑定
    /**
     * Parallel to bindTexts: index 0 colours an unlinked label and index 1 a linked one.
     */
    private int[] bindColors;
    /**
     * authData, openId, nickname and loginType are the four values BindTask sends. Each provider
     * path sets them before starting the task, and they stay in these fields between attempts.
     */
    private String authData;
    private String openId;
    private String nickname;
    private int    loginType;
    /**
     * True when no third-party authorization is pending. Each QQ, Weibo or WeChat click that
     * starts one clears it, and that provider's completion, error or cancel callbacks set it
     * again.
     */
    private boolean authIdle = true;

    private static final String QQ_APP_ID = "YOUR_QQ_APP_ID";
    private static final String WEIBO_APP_KEY = "YOUR_WEIBO_APP_KEY";
    private static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";
    /**
     * Prefixed to the Weibo uid before MD5 hashing, so the bind id sent for Weibo is the hash and
     * not the raw uid.
     */
    private static final String WEIBO_UID_SALT = "YOUR_WEIBO_UID_SALT";
    private static final String REDIRECT_URL = "https://api.weibo.com/oauth2/default.html";
    private static final String SCOPE = "all";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_management);
        ButterKnife.bind(this);

        //游客身份关闭此页面
        if(LoginManager.getInstance().isGuest()){
            // Returning right after finish() stops the rest of onCreate from running for a guest,
            // including the SDK setup and the receiver registration.
            finish();
            return;
        }

        context = this;
        bindStatus = new BindStatus();

        // The QQ client created here is reused by loginWithQq, by the QQ listeners and by
        // BindTask's logout.
        tencent = Tencent.createInstance(QQ_APP_ID, getApplicationContext());

        //设置新浪微博登录认证
        weiboAuth = new WeiboAuth(getApplicationContext(), WEIBO_APP_KEY, REDIRECT_URL, SCOPE);
        weiboAuthListener = new WeiboAuthListenerImp();
        // Takes the activity itself; the results of its authorize call are handed back in
        // onActivityResult through authorizeCallBack.
        weiboSsoHandler = new SsoHandler(this, weiboAuth);

        // Index 0 of both arrays is the unlinked state and index 1 the linked one, matching the
        // ternaries in refreshBindStatus. For example, a linked QQ gives index 1, which shows
        // text_binded in colour c1.
        bindColors = new int[]{getResources().getColor(R.color.c11), getResources().getColor(R.color.c1)};
        bindTexts = new String[]{getResources().getString(R.string.text_not_bind), getResources().getString(R.string.text_binded)};

        initWeChatApi();
        // This activity is the listener, so both actions arrive in onReceive. The returned
        // receiver is kept so onDestroy can unregister it.
        wechatReceiver = BroadcastUtils.register(context,
                new String[]{"com.prilavex.peiyin.intent.action.GET_WECHAT_USER_INFO",
                        "com.prilavex.peiyin.intent.action.CANCEL_WECHAT_AUTHOR"}, this);

        tvTitle.setText(R.string.text_account_management);

       // Accounts that cannot change their password lose both the label and its row, so
       // rl_change_pwd cannot be tapped for them.
       if(!LoginManager.getInstance().canChangePassword()){
           tv_change_pwd.setVisibility(View.GONE);
           rl_change_pwd.setVisibility(View.GONE);
       }
    }

    /**
     * Registers the WeChat app id with the SDK once, at creation; sendWeChatAuth depends on wxApi
     * already being set.
     */
    private void initWeChatApi() {
        wxApi = WXAPIFactory.createWXAPI(getApplicationContext(), WECHAT_APP_ID, true);
        wxApi.registerApp(WECHAT_APP_ID);
    }

    @Override
    public void onClick(View v) {
        // Rapid repeat taps are dropped before any row is handled, so a double tap cannot launch
        // two activities or two authorizations.
        if (ViewUtils.isFastClick()) {
            return;
        }
        // Linked rows open BindDetailActivity for a result. Unlinked QQ, Weibo and WeChat rows set
        // loginType to 1, 2 or 3 and claim authIdle before starting their SDK, so BindTask later
        // sends which provider the values came from.
        switch(v.getId()) {
            case R.id.rl_mobile: //手机
                Analytics.track("me_setting_accountmanagement", "click", "cellphone");
                if (bindStatus.isMobileBound()) {
                    startActivityForResult(BindDetailActivity.createIntent(context, 1), 34);
                } else {
                    // An unlinked mobile goes to SignActivity with type 1 instead of a third-party
                    // SDK, so it never touches authIdle.
                    startActivityForResult(new Intent(context, SignActivity.class).putExtra("type", 1), 68);
                }
                break;
            case R.id.rl_qq: //QQ
                if (bindStatus.isQqBound()) {
                    startActivityForResult(BindDetailActivity.createIntent(context, 2), 34);
                } else {
                    if (authIdle) {
                        loginType = 1;
                        authIdle = false;
                        loginWithQq();
                    } else {
                        // Another authorization is still pending, so the tap only shows a toast.
                        ToastUtils.show(context,R.string.toast_jump_thirdparty);
                    }
                }
                break;
            case R.id.rl_weibo: //微博
                if (bindStatus.isWeiboBound()) {
                    startActivityForResult(BindDetailActivity.createIntent(context, 3), 34);
                } else {
                    if (authIdle) {
                        loginType = 2;
                        authIdle = false;

                        //使用新浪微博登录接口
                        weiboSsoHandler.authorize(weiboAuthListener);

                    } else {
                        ToastUtils.show(context,R.string.toast_jump_thirdparty);
                    }
                }
                break;
            case R.id.rl_wechat: //微信
                if (bindStatus.isWechatBound()) {
                    startActivityForResult(
                            BindDetailActivity.createIntent(context, 4),
                            34
                    );
                } else {
                    if (authIdle) {
                        loginType = 3;
                        authIdle = false;
                        sendWeChatAuth();
                    } else {
                        ToastUtils.show(context,R.string.toast_jump_thirdparty);
                    }
                }
                break;
            case R.id.rl_change_pwd:
                Analytics.track("me_setting_accountmanagement", "click", "modifypassword");
                startActivity(new Intent(context, ChangePwdActivity.class));
                break;
            case R.id.rl_black_name:
                startActivity(new Intent(context, BlackNameListActivity.class));
                break;
        }
    }

    /**
     * Sends an authorization request for the user-info scope. Nothing comes back here; this screen
     * continues the WeChat path only when onReceive gets one of the two broadcasts registered in
     * onCreate.
     */
    private void sendWeChatAuth() {
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "third_login";
        wxApi.sendReq(req);
    }

    private void loginWithQq() {

                // Uses the shared SCOPE string. The outcome arrives in a QqLoginListener, both
                // directly and through the Tencent.onActivityResultData call in onActivityResult.
                tencent.login(this, SCOPE, new QqLoginListener());
    }


    /**
     * Handles the QQ login result: on success it reads openid, requests the QQ profile, and starts
     * BindTask once the nickname arrives.
     */
    private class QqLoginListener implements IUiListener {

        @Override
        public void onComplete(Object o) {
            ToastUtils.show(getApplicationContext(), getResources().getString(R.string.toast_empower_succeed));
            try {
                //获取授权信息，绑定
                JSONObject object = (JSONObject) o;
                // A response without openid throws JSONException and skips the profile request,
                // which leaves openId null.
                openId = object.getString("openid");

                QQToken token = tencent.getQQToken();

                //设置授权信息
                UserInfo userInfo = new UserInfo(getApplicationContext(), token);
                // Second-stage listener. The nickname it reads is the last value BindTask needs,
                // so the bind starts only from here; if the nickname is missing, it prints the
                // exception and starts no bind.
                com.tencent.tauth.IUiListener infoListener = new com.tencent.tauth.IUiListener() {
                    @Override
                    public void onComplete(Object o) {
                        JSONObject userObject = (JSONObject) o;
                        try {
                            nickname = userObject.getString("nickname");

                            // Starts a bind only when no earlier BindTask is still running, so
                            // overlapping callbacks do not send two bind requests.
                            if (TaskUtils.isIdle(loginTask)) {
                                loginTask = new BindTask(context).execute();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(UiError uiError) {
                        authIdle = true;
                    }

                    @Override
                    public void onCancel() {
                        authIdle = true;
                    }
                };
                // authData is filled before the profile request is sent, so it is already set when
                // the inner onComplete starts BindTask. It carries the token's app id, access
                // token and openid.
                authData = "https://graph.qq.com/user/get_user_info"
                        + "?oauth_consumer_key=" + token.getAppId()
                        + "&access_token=" + token.getAccessToken()
                        + "&openid=" + token.getOpenId()
                        + "&format=json";
                userInfo.getUserInfo(infoListener);

            } catch (JSONException e) {
                openId = null;
                authIdle = true;
            }
            // authIdle is reset as soon as the profile request is sent, not when it finishes; the
            // isIdle check on loginTask is what keeps a second bind from overlapping.
            authIdle = true;
        }

        @Override
        public void onError(UiError uiError) {
            authIdle = true;
        }

        @Override
        public void onCancel() {
            authIdle = true;
        }
    }

    /**
     * Maps each channel's state to index 0 or 1 of bindTexts and bindColors. Called on each resume
     * and after a successful bind.
     */
    private void refreshBindStatus() {
        tvMobile.setText(bindTexts[(bindStatus.isMobileBound() ? 1 : 0)]);
        tvMobile.setTextColor(bindColors[(bindStatus.isMobileBound() ? 1 : 0)]);

        tvQQ.setText(bindTexts[(bindStatus.isQqBound() ? 1 : 0)]);
        tvQQ.setTextColor(bindColors[(bindStatus.isQqBound() ? 1 : 0)]);

        tvWeibo.setText(bindTexts[(bindStatus.isWeiboBound() ? 1 : 0)]);
        tvWeibo.setTextColor(bindColors[(bindStatus.isWeiboBound() ? 1 : 0)]);

        tvweichat.setText(bindTexts[(bindStatus.isWechatBound() ? 1 : 0)]);
        tvweichat.setTextColor(bindColors[(bindStatus.isWechatBound() ? 1 : 0)]);
    }

    /**
     * 绑定第三方账号
     *
     */
    private class BindTask extends LoadingTask {

        protected BindTask(Context context) {
            super(context);
            // Sets the binding-in-progress message on the LoadingTask before execute is called.
            setLoadingMessage(getResources().getString(R.string.text_dlg_binding_ing));
        }

        @Override
        protected Object loadInBackground() throws Exception {
            // Returns the server's user, or null, which onLoadFinished casts back to FZUser.
            return loadUser();
        }

        @Override
        protected void onLoadFinished(Object result) {
            handleResult((FZUser) result);
        }

        protected FZUser loadUser() throws Exception {
            // With no openId there is nothing to bind, so no request is made and handleResult
            // receives null.
            if (openId == null) {
                return null;
            }
            // Sends the values captured by the provider callback; loginType (1 QQ, 2 Weibo, 3
            // WeChat, as set in onClick) accompanies openId.
            return NetClient.getInstance().bindThirdParty(this.context, openId, loginType, nickname, authData);
        }

        /**
         * For a non-null user, it announces the bind with a toast and the TIE_UP_SUCCESS
         * broadcast, stores the user through LoginManager and repaints the labels. A null user
         * changes nothing on screen.
         */
        protected void handleResult(FZUser user) {
            if (user != null) {
                ToastUtils.show(context, R.string.toast_binding_succeed);
                BroadcastUtils.send(context, "com.prilavex.peiyin.intent.action.TIE_UP_SUCCESS");
                //绑定成功，本地持久保存用户信息
                LoginManager.getInstance().saveUser(user);
                refreshBindStatus();
            }
            // The QQ session is logged out after every bind attempt, whichever provider started it
            // and whether or not it succeeded.
            tencent.logout(this.context);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The context parameter here shadows the field, so the BindTask below is built with the
        // broadcast's context.
        if (context == null || intent == null || intent.getAction() == null) {
            return;
        }
        if (intent.getAction().equals("com.prilavex.peiyin.intent.action.GET_WECHAT_USER_INFO")) {
            WeChatUserInfo weChatUserInfo = (WeChatUserInfo) intent.getSerializableExtra(
                    "wechat_user_info"
            );
            DebugLog.debug("WeChatUserInfo", (weChatUserInfo == null) + "");
            // Any WeChat user-info broadcast ends the pending authorization, even one that carries
            // no user info.
            authIdle = true;
            if (weChatUserInfo != null) {
                // If a BindTask is already running, the WeChat values are dropped rather than
                // queued.
                if (TaskUtils.isIdle(loginTask)) {
                    openId = weChatUserInfo.openid;
                    nickname = weChatUserInfo.nickname;
                    // Reading the static field and then nulling it means a later broadcast cannot
                    // reuse this value as authData.
                    authData = WXEntryActivity.a;
                    WXEntryActivity.a = null;
                    DebugLog.debug("WeChatUserInfo", weChatUserInfo.openid + "");
                    DebugLog.debug("WeChatUserInfo", weChatUserInfo.nickname + "");
                    loginTask = new BindTask(context).execute();
                }
            }
        } else if (intent.getAction().equals("com.prilavex.peiyin.intent.action.CANCEL_WECHAT_AUTHOR")) {
            authIdle = true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Repaints each time the screen returns to the front, since bindStatus may have changed in
        // the screens started from onClick.
        refreshBindStatus();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (weiboSsoHandler != null) {
            // Every result is offered to both SDKs: the Weibo handler finishes its SSO flow here,
            // and the QQ side gets a new QqLoginListener that writes the same activity fields.
            weiboSsoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
        Tencent.onActivityResultData(requestCode, resultCode, data, new QqLoginListener());
    }

    @Override
    public void onDestroy() {
        // Unregisters the receiver from onCreate, using the same stored context.
        BroadcastUtils.unregister(context, wechatReceiver);
        super.onDestroy();
    }


    /**
     * Handles the Weibo SSO result; on success, a profile fetch on a background thread leads to
     * BindTask on the UI thread.
     */
    private class WeiboAuthListenerImp implements WeiboAuthListener{

        //解释：成功时才调用onComplete
        @Override
        public void onComplete(Bundle bundle) {

            // The Weibo authorization counts as finished as soon as any bundle arrives, before the
            // profile fetch below.
            authIdle = true;

            if(bundle == null){
                ToastUtils.show(context,R.string.toast_empower_failed);

            } else {
                openId = bundle.getString("uid");
                final String accessToken = bundle.getString("access_token");
                // Built from the raw uid before openId is replaced by its salted hash below, so
                // the URL keeps the uid while the bind id becomes the hash.
                authData = "https://api.weibo.com/2/users/show.json" + "?uid=" + openId + "&access_token=" + accessToken;
                //获取用户数据必须 开启新的线程
                new Thread(new Runnable() {

                    @Override
                    public void run() {
                        WeiboUserInfo userInfo = null;
                        try {
                            // A network failure is printed and treated like a null profile, which
                            // leads to the failure toast.
                            userInfo = NetClient.getInstance().getWeiboUserInfo(openId, accessToken);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (userInfo == null) {
                            // Toasts and the BindTask start are posted with runOnUiThread because
                            // this code runs on the background thread started above.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtils.show(context, R.string.toast_getmessage_failed);
                                }
                            });
                        } else {
                            //微博uid加盐后取MD5作为绑定id
                            openId = Md5Utils.md5(WEIBO_UID_SALT+openId);
                            // By this point openId holds the MD5 of WEIBO_UID_SALT followed by the
                            // uid; for example, salt S and uid 123 hash the string S123.
                            nickname = userInfo.screen_name;
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // The idle check runs on the UI thread, the same thread as the
                                    // other paths' checks.
                                    if (TaskUtils.isIdle(loginTask)) {
                                        loginTask = new BindTask(context).execute();
                                    }
                                }
                            });
                        }
                    }
                }).start();
            }
        }

        //解释：取消授权时
        @Override
        public void onCancel() {
            // Cancel and exception both restore authIdle, so the Weibo row can be tapped again.
            ToastUtils.show(context, R.string.toast_empower_cancel);
            authIdle = true;
        }

        //解释：授权失败时
        @Override
        public void onWeiboException(WeiboException e) {
            ToastUtils.show(context, R.string.toast_empower_failed);
            authIdle = true;
        }
    }
}
