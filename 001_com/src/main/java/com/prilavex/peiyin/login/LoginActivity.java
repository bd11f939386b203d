/*
 * Signs a user in, either with a phone number and password or through QQ, Weibo or WeChat
 * authorization. The BaseInitActivity hooks set up the SDK clients and the broadcast receiver, the
 * views and the other-login bottom sheet, and the prefilled account. Each third-party flow fills
 * the shared openId, nickname, avatarUrl, gender and userInfoUrl fields and then runs a LoginTask.
 * The password path runs a PasswordLoginTask instead. Both hand a non-null FZUser to finishLogin,
 * which records the login type, routes onward and finishes. The thirdPartyReady flag keeps a
 * second authorization from starting while one is still pending.
 */
package com.prilavex.peiyin.login;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.welvonor.publicutils.BroadcastUtils;
import com.welvonor.publicutils.FastClickGuard;
import com.welvonor.publicutils.InputValidator;
import com.welvonor.publicutils.TaskUtils;
import com.welvonor.publicutils.ThirdPartyAppChecker;
import com.welvonor.publicutils.ToastUtils;
import com.welvonor.publicutils.encode.StringEncoder;
import com.prilavex.peiyin.Analytics;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.Room.Dub.LoadingDialog;
import com.prilavex.peiyin.baseclass.BaseInitActivity;
import com.prilavex.peiyin.dubHome.MainActivity;
import com.prilavex.peiyin.model.WeChatUserInfo;
import com.prilavex.peiyin.model.WeiboUserInfo;
import com.prilavex.peiyin.task.LoadingTask;
import com.prilavex.peiyin.util.ViewClickUtils;
import com.prilavex.peiyin.util.WeChatThirdAuthHelper;
import com.prilavex.peiyin.view.ClearEditText;
import com.prilavex.peiyin.view.DebugLog;
import com.prilavex.peiyin.wxapi.WXEntryActivity;
import com.kennyc.bottomsheet.BottomSheet;
import com.sina.weibo.sdk.exception.WeiboException;
import com.tencent.connect.UserInfo;
import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

import refactor.business.login.model.FZUser;
import refactor.common.login.LoginManager;
import refactor.common.utils.ViewUtils;
import refactor.service.FZUpdateRemarkService;

public class LoginActivity extends BaseInitActivity implements BroadcastUtils.Receiver {
    private static final String           TAG                     = "LoginActivity";

    private ClearEditText                 phoneEdit;
    private ClearEditText                 passwordEdit;
    private Button                        loginButton;

    private Tencent                       tencent;                                         // qq

    private QqLoginListener               qqLoginListener;
    /**
     * Static, so it outlives any one instance of this screen. finishLogin calls it at most once
     * and then clears it, and onDestroy also clears it so it is not kept after this screen is
     * gone.
     */
    private static LoginCallback          pendingLoginCallback;
    private TextView lastLoginTypeView;
    private TextView lastLoginTypeTitleView;
    private BroadcastReceiver             broadcastReceiver;
    private                 WeChatThirdAuthHelper weChatAuthHelper;

    /**
     * True when the launching extras set isNeedBack. It keeps the back arrow visible and makes
     * finishLogin send the login-status broadcast instead of calling the pending callback.
     */
    private boolean                       needBack;
    /**
     * Read from the isForceLoginOut extra. When set, both a finished login and a back press open
     * MainActivity before this screen finishes.
     */
    private boolean                       isForceLoginOut;

    /**
     * Package-private so LoginActivity_Binder can assign it from the phone extra. When it is
     * non-null, initData shows it in place of the remembered account.
     */
    String                                phone;

    /**
     * Created in initViews and shown by PasswordLoginTask. finishLogin dismisses it.
     */
    protected LoadingDialog               loadingDialog;

    public com.sina.weibo.sdk.a.a_2 weiboSsoHandler;
    private com.sina.weibo.sdk.a.a.a_2    weiboAuthApi;

    /**
     * Holds the WeChat, Weibo, QQ and cancel entries. It is opened from tv_other_login, and each
     * of its choices dismisses it first.
     */
    private BottomSheet otherLoginSheet;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // inject intent extras
        b.a.a_2.a(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected boolean initSdks() {
        // Each SDK client is built in its own try block, so one failure does not stop the others.
        // A failed client is left null, and its click branch shows an error toast instead of using
        // it.
        try {
            tencent = Tencent.createInstance("YOUR_QQ_APP_ID", getApplicationContext());
        } catch (Exception e) {
            tencent = null;
        }
        try {
            weiboSsoHandler = new com.sina.weibo.sdk.a.a_2(getApplicationContext(), 
                    "YOUR_WEIBO_APP_KEY", //  app key
                    "https://api.weibo.com/oauth2/default.html", // redirect URL
                    "all"); //  scope 
            weiboAuthApi =new com.sina.weibo.sdk.a.a.a_2(activity, weiboSsoHandler); 
        } catch (Exception e) {
            weiboAuthApi = null;
        }
        try {
            weChatAuthHelper = new WeChatThirdAuthHelper(activity); // 创建
        } catch (Exception e) {
            weChatAuthHelper = null;
        }

        // isForceLoginOut defaults to false. needBack is read only when the intent carries extras
        // and otherwise keeps its default false.
        isForceLoginOut = getIntent().getBooleanExtra("isForceLoginOut", false);
        if (getIntent().getExtras() != null) {
            needBack = getIntent().getExtras().getBoolean("isNeedBack", false);
        }

        // Receives the WeChat user-info and WeChat-cancel actions in onReceive, and onDestroy
        // unregisters this returned receiver. The method returns true even if every SDK client
        // failed.
        broadcastReceiver = BroadcastUtils.register(activity, new String[] { "com.prilavex.peiyin.intent.action.GET_WECHAT_USER_INFO",
                "com.prilavex.peiyin.intent.action.CANCEL_WECHAT_AUTHOR" }, this);
        return true;
    }

    @Override
    protected void initLayout() {
        refactor.thirdParty.analytics.Analytics.trackPage("login_page", "login_page_type","登录页");
        setContentView(R.layout.login);

        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back tap runs onBackPressed 300 ms later through postDelayed, not inside the
                // click itself.
                backView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        onBackPressed();
                    }
                }, 300);

            }
        });

    }

    @Override
    protected void initViews() {
        // The back arrow is shown only when needBack is set.
        if (!needBack) {
            backView.setVisibility(View.GONE);
        }
        titleView.setText(R.string.btn_text_login_text);
        // The login button's id is use_agreement, and initData routes that id to the
        // password-login branch of onClick.
        loginButton = (Button) findViewById(R.id.use_agreement);
        phoneEdit = (ClearEditText) findViewById(R.id.phone_num);
        passwordEdit = (ClearEditText) findViewById(R.id.password);
        loadingDialog = new LoadingDialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
        lastLoginTypeView = (TextView) findViewById(R.id.tv_last_login_type);
        lastLoginTypeTitleView = (TextView) findViewById(R.id.tv_last_login_type_title);

        // Both fields share one watcher, so the button state is checked again after either one
        // changes.
        phoneEdit.addTextChangedListener(inputWatcher);
        passwordEdit.addTextChangedListener(inputWatcher);

        rightButton.setText(R.string.btn_text_sign);
        rightButton.setVisibility(View.VISIBLE);
        rightButton.setOnClickListener(this);

        BottomSheet.Builder builder = new BottomSheet.Builder(this);
        View sheetView = LayoutInflater.from(this).inflate(R.layout.fz_view_ohter_login, null);
        otherLoginSheet =   builder.b(sheetView).b();
        // All four sheet entries send their taps to this activity's onClick.
        ViewUtils.setClick(sheetView.findViewById(R.id.layout_wechat), this);
        ViewUtils.setClick(sheetView.findViewById(R.id.layout_weibo), this);
        ViewUtils.setClick(sheetView.findViewById(R.id.layout_qq), this);
        ViewUtils.setClick(sheetView.findViewById(R.id.tv_cancel), this);

        //1、5.手机号 2.qq 3.微博 4.微信
        String loginType = refactor.business.HomeConfig.getInstance().getLastLoginType();
        // Only the second character of a longer stored value is used. For example, "13" becomes
        // "3" and shows the Weibo label, while a one-character value such as "4" is matched as it
        // is.
        if(loginType.length() > 1){
            loginType = loginType.substring(1,2);
        }
        // Stays null for any value the switch does not list, and in that case both last-login
        // views are hidden.
        String loginTypeName = null;
        switch (loginType) {
            case "1":
                loginTypeName = getString(R.string.login_type_phone);
                break;
            case "5":
                loginTypeName = getString(R.string.login_type_phone);
                break;
            case "2":
                loginTypeName = getString(R.string.login_type_qq);
                break;
            case "3":
                loginTypeName = getString(R.string.login_type_weibo);
                break;
            case "4":
                loginTypeName = getString(R.string.login_type_wechat);
                break;
        }

        if (TextUtils.isEmpty(loginTypeName)){
            lastLoginTypeTitleView.setVisibility(View.GONE);
            lastLoginTypeView.setVisibility(View.GONE);
        }else {
            lastLoginTypeView.setVisibility(View.VISIBLE);
            lastLoginTypeTitleView.setVisibility(View.VISIBLE);
            lastLoginTypeView.setText(loginTypeName);
        }


    }

    @Override
    protected void initData() {
        // Shows the remembered account first, then replaces it with the phone extra when one was
        // passed in.
        phoneEdit.setText(LoginManager.getInstance().getAccount());
        if (null != phone) {
            phoneEdit.setText(phone);
        }
        ViewClickUtils.setClickListeners(new int[] { R.id.find_pwd, R.id.use_agreement, R.id.tv_other_login }, this);
    }

    @Override
    public void onClick(View view) {
        // Taps that FastClickGuard judges too quick are dropped entirely, so a double tap cannot
        // start two flows.
        if (!FastClickGuard.isFastClick()){
            switch (view.getId()) {
            case R.id.tv_cancel:
                otherLoginSheet.dismiss();
                break;
            case R.id.tv_other_login:
                otherLoginSheet.show();
                break;
            case R.id.tv_title_right: // 注册
            	// Uses request code 100. onActivityResult finishes this screen whenever a result
            	// arrives with result code 100.
            	startActivityForResult(new Intent(activity, SignActivity.class), 100);
                break;
            case R.id.find_pwd:                                                             //找回密码
                startActivity(new Intent(activity, ResetPwdActivity.class));
                Analytics.trackEvent("Forget_password");
                break;
            case R.id.use_agreement://登录
                // checkInput shows a toast and rejects the tap if either field is empty.
                // isTaskIdle(loginTask) keeps a second password request from starting while one is
                // still tracked.
                if (checkInput()) {
                    if (TaskUtils.isTaskIdle(loginTask)) {
                        // Runs on the thread-pool executor rather than AsyncTask's serial default,
                        // so it does not wait behind other queued tasks.
                        loginTask = new PasswordLoginTask(activity, phoneEdit.getText().toString(),
                                passwordEdit.getText().toString()).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                        LoginManager.getInstance().login(phoneEdit.getText().toString(),
                                passwordEdit.getText().toString());
                    }
                }
                break;

            case R.id.layout_weibo://微博
                otherLoginSheet.dismiss();
                // The guard is cleared before the SDK is called, and weiboAuthListener sets it
                // back. If the client is missing, the branch returns early with a toast, skips the
                // analytics event, and leaves the flag for onResume to restore.
                if (thirdPartyReady) {
                    // loginType 2 marks Weibo, and LoginTask sends it to userService.login as
                    // text.
                    loginType = 2;
                    thirdPartyReady = false;
                    if (weiboAuthApi == null) {
                        ToastUtils.show(activity, "微博登录出错,请退出app重新尝试!");
                        return;
                    }
                    weiboAuthApi.a(weiboAuthListener);
                } else {
                    ToastUtils.show(activity, R.string.toast_jump_thirdparty);
                }
                Analytics.trackEvent("weibo_Sign_in");
                break;
            case R.id.layout_wechat://微信
                otherLoginSheet.dismiss();
                if (thirdPartyReady) {
                    // loginType 3 marks WeChat. This branch only checks the helper and whether
                    // WeChat is installed, and the login itself is started from onReceive when
                    // GET_WECHAT_USER_INFO arrives.
                    loginType = 3;
                    thirdPartyReady = false;
                    if (weChatAuthHelper == null) {
                        ToastUtils.show(activity, "微信登录出错,请退出app重新尝试!");
                        return;
                    }
                    // Without WeChat installed, the flag is restored at once, because no
                    // authorization callback will come back.
                    if (!weChatAuthHelper.isWeChatInstalled()) {
                        thirdPartyReady = true;
                        ToastUtils.show(activity, R.string.toast_no_weixin);
                    }
                } else {
                    ToastUtils.show(activity, R.string.toast_jump_thirdparty);
                }
                Analytics.trackEvent("WeChat_sign_in");
                break;
            case R.id.layout_qq://qq
                otherLoginSheet.dismiss();
                // If ThirdPartyAppChecker reports QQ as not available, nothing runs here except
                // the analytics event.
                if (ThirdPartyAppChecker.checkInstalled(this, true)) {
                    if (thirdPartyReady) {
                        // loginType 1 marks QQ.
                        loginType = 1;
                        thirdPartyReady = false;
                        if (tencent == null) {
                            ToastUtils.show(activity, "QQ登录出错,请退出app重新尝试!");
                            return;
                        }
                        loginWithQq();
                    } else {
                        ToastUtils.show(activity, R.string.toast_jump_thirdparty);
                    }
                }
                Analytics.trackEvent("QQ_sign_in");
                break;
            }
        }
    }


    private TextWatcher inputWatcher    = new TextWatcher() {
                                            @Override
                                            public void onTextChanged(CharSequence s, int start, int before, int count) {
                                            }

                                            @Override
                                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                                            }

                                            @Override
                                            public void afterTextChanged(Editable s) {
                                                // Enables the login button only while both fields
                                                // hold at least one character. checkInput repeats
                                                // this check on click.
                                                if (phoneEdit.getText().length() > 0 && passwordEdit.getText().length() > 0)
                                                    loginButton.setEnabled(true);
                                                else
                                                    loginButton.setEnabled(false);
                                            }
                                        };

    private void loginWithQq() {
        // A new listener is made for each attempt, and tencent.login is called with the "all"
        // scope.
        qqLoginListener = new QqLoginListener();
        tencent.login(this, "all", qqLoginListener);
    }

    /**
     * Handles the QQ authorization result. On success it reads the token and openid and asks for
     * the profile. Every path through onComplete, onCancel and onError sets thirdPartyReady back
     * to true.
     */
    private class QqLoginListener implements IUiListener {
        @Override
        public void onComplete(Object arg0) {
            ToastUtils.show(activity, R.string.toast_empower_succeed);
            String access_token;
            try {
                // If the response lacks access_token or openid, a JSONException restores the flag
                // and no login is tried.
                JSONObject retObj = (JSONObject) arg0;
                access_token = retObj.getString("access_token");
                openId = retObj.getString("openid");
            } catch (JSONException e) {
                thirdPartyReady = true;
                return;
            }

            QQToken mQQToken = tencent.getQQToken();
            UserInfo mInfo = new UserInfo(LoginActivity.this, mQQToken);
            // Saved for LoginTask, which sends this URL along with the profile fields.
            userInfoUrl = "https://graph.qq.com/user/get_user_info?"
                    + "oauth_consumer_key="
                    + mQQToken.getAppId()
                    + "&access_token=" + access_token + "&openid=" + openId + "&format=json";
            mInfo.getUserInfo(new IUiListener() {
                @Override
                public void onComplete(Object arg0) {
                    JSONObject obj = (JSONObject) arg0;

                    try {
                        DebugLog.debug(TAG, obj.toString());
                        avatarUrl = obj.getString("figureurl_qq_2");
                        nickname = obj.getString("nickname");
                        // Gender becomes "1" when QQ's value equals the text_man string, and "2"
                        // for anything else.
                        gender = obj.getString("gender").equals(getString(R.string.text_man)) ? "1" : "2";
                        // Runs LoginTask only while loginTask is idle. LoginTask reads the openId,
                        // nickname, avatarUrl, gender and userInfoUrl fields just set.
                        if (TaskUtils.isTaskIdle(loginTask)) {
                            new LoginTask(activity).execute();
                        }
                    } catch (JSONException e) {
                        // If the profile lacks any of these keys, the error is printed and no
                        // login starts.
                        e.printStackTrace();
                    }

                }

                @Override
                public void onCancel() {
                    thirdPartyReady = true;
                }

                @Override
                public void onError(UiError e) {
                    thirdPartyReady = true;
                    DebugLog.error(TAG, e.toString());
                }
            });
            // Restores the flag as soon as the profile request is made, not when its result
            // arrives.
            thirdPartyReady = true;
        }

        @Override
        public void onCancel() {
            thirdPartyReady = true;
        }

        @Override
        public void onError(UiError arg0) {
            thirdPartyReady = true;
        }

    }

    /**
     * 用户名/密码登录任务
     */
    private class PasswordLoginTask extends LoadingTask {

        private String account, password;

        public PasswordLoginTask(Context context, String account, String password) {
            super(context);
            this.account = account;
            this.password = password;
            setCancelable(false);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Shows the activity's loadingDialog with the logging-in text. finishLogin dismisses
            // it after a successful login.
            loadingDialog.setMessage(getResources().getString(R.string.text_logining));
            loadingDialog.show();
        }

        @Override
        protected Object doInBackground() throws Exception {
            return requestPasswordLogin();
        }

        @Override
        protected void handleResult(Object result) {
            onLoginResult((FZUser) result);
        }

        protected FZUser requestPasswordLogin() throws Exception {
            return getLoginService().loginByPassword(activity, account, password);
        }

        protected void onLoginResult(FZUser user) {
            // Only a non-null user reaches finishLogin.
            if (user != null) {
                finishLogin(user);
            }
        }

    }

    /**
     * 第三方登录任务
     */
    private class LoginTask extends LoadingTask {
        @Override
        protected Object doInBackground() throws Exception {
            return requestWeiboLogin();
        }

        @Override
        protected void handleResult(Object result) {
            onLoginResult((FZUser) result);
        }

        protected LoginTask(Context context) {
            super(context);
            // Uses LoadingTask's own message rather than the activity's loadingDialog.
            setMessage(R.string.text_dlg_logining_too);
        }

        protected FZUser requestWeiboLogin() throws Exception {
            // Sends the fields filled by whichever third-party flow ran last. loginType goes out
            // as its decimal text, so 2 becomes "2".
            return userService.login(activity, openId, "" + loginType, nickname, avatarUrl, gender, "", userInfoUrl);
        }

        protected void onLoginResult(FZUser user) {
            // A null user shows the login-failed toast and leaves this screen open.
            if (user == null) {
                ToastUtils.show(activity, R.string.toast_longining_failed);
            } else {
                finishLogin(user);
            }
        }
    }

    /**
     * Runs after any successful login. It saves user.type as the last login type, which initViews
     * reads back next time. Then at most one route runs, checked in order: forced logout,
     * needBack, then the pending callback. Finally the dialog is dismissed and the screen
     * finishes.
     */
    private void finishLogin(FZUser user) {
        startService(new Intent(appContext,FZUpdateRemarkService.class));
        refactor.thirdParty.analytics.Analytics.onLogin();
        //保存最后登录类型
        refactor.business.HomeConfig.getInstance().setLastLoginType(user.type);
        LoginManager.getInstance().onLoginSucceeded(this);
        refactor.common.abTest.AbTestManager.getInstance().init(activity);
        if (isForceLoginOut) {
            startActivity(new Intent(activity, MainActivity.class));
        } else if (needBack) {
            Bundle bundle = new Bundle();
            bundle.putInt("LOGIN_STATUS_KEY", 1);
            // The broadcast carries LOGIN_STATUS_KEY = 1 in its extras.
            Intent intent = new Intent("com.prilavex.peiyin.intent.action.BROADCAST_LOGIN_STATUS_CHANGED");
            intent.putExtras(bundle);
            sendBroadcast(intent);
        } else if (pendingLoginCallback != null) {
            pendingLoginCallback.onLoginComplete(this);
            // Cleared after use, so the callback runs once per login.
            pendingLoginCallback = null;
        }

        loadingDialog.dismiss();
        finish();
    }

    private boolean checkInput() {
        if (InputValidator.isEmpty(phoneEdit.getText().toString())
                || InputValidator.isEmpty(passwordEdit.getText().toString())) {
            ToastUtils.show(this, R.string.toast_login_input_error);
            return false;
        }
        return true;
    }
 
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 100 finishes this screen whatever the request code was. Every result is also
        // passed to weiboAuthApi when that client exists.
        if (resultCode == 100) {
            this.finish();
        }
        if (weiboAuthApi != null) {
            weiboAuthApi.a(requestCode, resultCode, data);
        }
    }

    /**
     * Third-party profile data, written by the QQ listener, the Weibo listener or onReceive, and
     * read by LoginTask.requestWeiboLogin.
     */
    private String           openId, nickname, avatarUrl, gender, userInfoUrl;

    /**
     * Only the password branch assigns this field, but every isTaskIdle check in the class reads
     * it.
     */
    private AsyncTask<?, ?, ?> loginTask;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Ignores a null context, intent or action.
        if (context == null || intent == null || intent.getAction() == null)
            return;
        if (intent.getAction().equals("com.prilavex.peiyin.intent.action.GET_WECHAT_USER_INFO")) {
            WeChatUserInfo userInfo = (WeChatUserInfo) intent.getSerializableExtra("wechat_user_info");
            // Ignored when the broadcast carries no user info or loginTask is still busy.
            if (userInfo != null && TaskUtils.isTaskIdle(loginTask)) {
                openId = userInfo.openid;
                nickname = userInfo.nickname;
                gender = userInfo.sex;
                userInfoUrl = WXEntryActivity.userInfoUrl;
                avatarUrl = userInfo.headimgurl;
                // Clears the static WXEntryActivity.userInfoUrl after copying it, so a later login
                // does not pick up this URL.
                WXEntryActivity.userInfoUrl = null;
                new LoginTask(this).execute();
            }
        } else if (intent.getAction().equals("com.prilavex.peiyin.intent.action.CANCEL_WECHAT_AUTHOR")) {
            // A cancelled WeChat authorization lets the third-party entries be used again.
            thirdPartyReady = true;
        }
    }

    /**
     * Guard shared by all third-party flows, where true means no authorization is pending. It
     * starts true and is set true again on every onResume.
     */
    private boolean thirdPartyReady      = true;

    private int     loginType;

    /**
     * Weibo authorization callbacks. The WeiboException overload reports failure, the Bundle
     * overload carries the result, and the no-argument overload reports cancellation. Each one
     * sets thirdPartyReady back to true.
     */
    private com.sina.weibo.sdk.a.c weiboAuthListener = new com.sina.weibo.sdk.a.c() {

        @Override
        public void a(WeiboException arg0) {
            ToastUtils.show(activity, R.string.toast_empower_failed);
            thirdPartyReady = true;
        }

        @Override
        public void a(Bundle arg0) {
            // Restores the flag before the profile fetch, so the entries are usable again while it
            // runs.
            thirdPartyReady = true;

            if (arg0 == null) {
                ToastUtils.show(activity, R.string.toast_empower_failed);
            } else {
                ToastUtils.show(activity, R.string.toast_empower_succeed);
                openId = arg0.getString("uid");
                final String accessToken = arg0.getString("access_token");
                // Built from the raw uid. openId is swapped for an encoded value only after the
                // profile has been fetched.
                userInfoUrl = "https://api.weibo.com/2/users/show.json?uid=" + openId + "&access_token=" + accessToken;

                // Fetches the profile on a plain background thread. The toast and
                // LoginTask.execute go back to the main thread through phoneEdit.post.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        WeiboUserInfo info = null;
                        try {
                            info = userService.fetchWeiboUser(openId, accessToken);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (null == info) {
                            phoneEdit.post(new Runnable() {

                                @Override
                                public void run() {
                                    ToastUtils.show(activity, R.string.toast_getmessage_failed);
                                }
                            });
                        } else {
                            // The uid sent on is StringEncoder.encode of the uid with the fixed
                            // prefix in front, not the raw uid.
                            openId = StringEncoder.encode("funpeiyin" + openId);
                            nickname = info.screen_name;
                            avatarUrl = info.profile_image_url;
                            // A Weibo gender of "m" or "M" maps to "1", and any other value maps
                            // to "2".
                            gender = info.gender.equalsIgnoreCase("m") ? "1" : "2";

                            phoneEdit.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (TaskUtils.isTaskIdle(loginTask)) {
                                        new LoginTask(activity).execute();
                                    }
                                }

                            });
                        }
                    }
                }).start();
            }
        }

        @Override
        public void a() {
            ToastUtils.show(activity, R.string.toast_empower_cancel);
            thirdPartyReady = true;
        }

    };

    @Override
    public void onDestroy() {
        // Unregisters the receiver registered in initSdks.
        BroadcastUtils.unregister(activity, broadcastReceiver);
        super.onDestroy();
        pendingLoginCallback = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restores the third-party guard whenever the screen returns to the foreground, for
        // example after an SDK screen closes.
        thirdPartyReady = true;
    }

    @Override
    public void onBackPressed() {
        // On a forced-logout entry, back opens MainActivity before this screen finishes.
        if (isForceLoginOut) {
            startActivity(new Intent(activity, MainActivity.class));
        }
        finish();
    }

    /**
     * Called once by finishLogin after a login that is neither forced-logout nor needBack, with
     * this activity as the context.
     */
    public interface LoginCallback {
        void onLoginComplete(Context context);
    }

}
