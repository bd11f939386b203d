/*
 * Runs a password login screen that also offers third-party sign-in, passing input to a presenter
 * and reacting to its result callbacks. onCreateView, onClick and onResume each build a join point
 * for analytics aspects; the view itself is created through a closure that calls the static
 * inflateAndBind. Click handling, the provider callbacks, a broadcast receiver and onResume share
 * the clickEnabled flag, which blocks a second third-party attempt while one is in progress.
 * WeChat user data arrives as a broadcast registered in inflateAndBind, while Weibo and QQ report
 * through LoginProxy callbacks. Each provider path ends in thirdLogin and the password path in
 * login, and a successful login comes back through onLoginSuccess.
 */
package refactor.business.login.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.welvonor.publicutils.BroadCastReceiverUtil;
import com.welvonor.publicutils.NetworkUtils;
import com.welvonor.publicutils.StringUtils;
import com.welvonor.publicutils.ToastUtils;
import com.welvonor.publicutils.security.Md5EncodeUtil;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.loginshare.login.LoginCallback;
import com.fz.lib.loginshare.login.LoginProxy;
import com.fz.lib.loginshare.login.LoginResult;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.Room.Dub.WaitDialog;
import com.prilavex.peiyin.model.WeChatUserInfo;
import com.prilavex.peiyin.util.WeChatThirdAuthHelper;
import com.prilavex.peiyin.view.ClearEditText;
import com.prilavex.peiyin.wxapi.WXEntryActivity;
import com.sensorsdata.analytics.android.runtime.FragmentAspectj;
import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import refactor.business.FZPreferenceHelper;
import refactor.business.login.activity.FZPwdLoginActivity;
import refactor.business.login.contract.FZPwdLoginContract;
import refactor.business.login.model.FZLoginModel;
import refactor.business.login.model.FZUser;
import refactor.business.login.presenter.FZPwdLoginPresenter;
import refactor.business.main.activity.FZMainActivity;
import refactor.business.settings.activity.FZChangePwdActivity;
import refactor.common.abTest.FZABTestRequest;
import refactor.common.base.FZBaseFragment;
import refactor.common.login.FZLoginManager;
import refactor.service.FZUpdateRemarkService;
import refactor.thirdParty.sensors.FZSensorsTrack;

public class FZPwdLoginFragment extends FZBaseFragment<FZPwdLoginContract.Presenter> implements BroadCastReceiverUtil.OnReceiveBroadcast, FZPwdLoginContract.View {
    // Join points handed to the Sensors Analytics aspects
    private static JoinPoint.StaticPart onCreateViewPart;
    private static JoinPoint.StaticPart onClickPart;
    private static JoinPoint.StaticPart onResumePart;

    Unbinder unbinder;
    protected WaitDialog waitDialog;
    @BindView(R.id.phone_num)
    ClearEditText phoneNum;
    @BindView(R.id.password)
    ClearEditText password;
    @BindView(R.id.use_agreement)
    Button useAgreement;
    @BindView(R.id.tv_last_login_type_title)
    TextView tvLastLoginTypeTitle;
    @BindView(R.id.tv_last_login_type)
    TextView tvLastLoginType;
    @BindView(R.id.ll_user)
    LinearLayout llUser;
    @BindView(R.id.find_pwd)
    TextView findPwd;
    @BindView(R.id.layout_weibo)
    LinearLayout layoutWeibo;
    @BindView(R.id.layout_wechat)
    LinearLayout layoutWechat;
    @BindView(R.id.layout_qq)
    LinearLayout layoutQq;
    @BindView(R.id.layout_pwd)
    LinearLayout layoutPwd;
    public String mobileNumber;
    private String openid;
    private String nickname;//用户名
    private String sex;
    private String headImgUrl;//用户头像
    private String unionId;//unionid
    /**
     * Provider code sent to thirdLogin as a string: 3 for the WeChat view, 2 for Weibo and 1 for
     * QQ, set just before each attempt and read later by the callbacks and onReceive.
     */
    private int loginType;//登录类型
    /**
     * Cleared when a third-party attempt starts and set again by the Weibo callbacks, the WeChat
     * cancel broadcast, a failed WeChat request and every onResume.
     */
    private boolean clickEnabled = true;//是否能点击
    public boolean forceLoginOut;
    private WeChatThirdAuthHelper wechatAuthHelper;//设置微信第三方帮助类
    private boolean thirdLoginPending = false;
    /**
     * Registered in inflateAndBind and unregistered in onDestroy or unregisterAndFinish.
     */
    private BroadcastReceiver receiver;
    public boolean needBack;

    static {
        initJoinPoints();
    }

    /**
     * Builds the static join-point descriptors once, when the class loads; each describes the
     * method signature the aspects receive.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("FZPwdLoginFragment.java", FZPwdLoginFragment.class);
        onCreateViewPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onCreateView", "refactor.business.login.view.FZPwdLoginFragment",
                "android.view.LayoutInflater:android.view.ViewGroup:android.os.Bundle",
                "inflater:container:savedInstanceState", "", "android.view.View"), 109);
        onClickPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "refactor.business.login.view.FZPwdLoginFragment",
                "android.view.View", "view", "", "void"), 142);
        onResumePart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onResume", "refactor.business.login.view.FZPwdLoginFragment", "", "", "",
                "void"), 405);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new FZPwdLoginPresenter(this, new FZLoginModel());
    }

    /**
     * Does the real onCreateView work and is called from FZPwdLoginFragment$AjcClosure1. Binding
     * comes first because every later step uses bound fields. The text watcher is attached before
     * the phone is prefilled, so setText runs afterTextChanged and the login button's enabled
     * state matches the prefilled text.
     */
    static final View inflateAndBind(FZPwdLoginFragment fragment, LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState, JoinPoint joinPoint) {
        View view = inflater.inflate(R.layout.fzpwdlogin, container, false);
        fragment.unbinder = ButterKnife.bind(fragment, view);
        // Analytics errors are swallowed so a tracking failure cannot block the login screen.
        try {
            FZSensorsTrack.trackEventWithPairs("login_page", "login_page_type", "登录页");
        } catch (Exception e) {
        }
        fragment.phoneNum.addTextChangedListener(fragment.textWatcher);
        fragment.password.addTextChangedListener(fragment.textWatcher);
        // The last saved mobile is shown first; a non-empty mobile_number from the intent then
        // replaces it.
        fragment.phoneNum.setText(FZLoginManager.getInstance().getLastMobile());
        fragment.waitDialog = new WaitDialog(fragment.mActivity, android.R.style.Theme_Translucent_NoTitleBar);
        fragment.needBack = fragment.mActivity.getIntent().getBooleanExtra("isNeedBack", false);
        fragment.forceLoginOut = fragment.mActivity.getIntent().getBooleanExtra("isForceLoginOut", false);
        fragment.mobileNumber = fragment.mActivity.getIntent().getStringExtra("mobile_number");
        if (!TextUtils.isEmpty(fragment.mobileNumber)) {
            fragment.phoneNum.setText(fragment.mobileNumber);
        }
        // If the helper cannot be built it stays null, and a WeChat click then shows an error
        // toast instead of crashing.
        try {
            fragment.wechatAuthHelper = new WeChatThirdAuthHelper(fragment.mActivity);
        } catch (Exception e) {
            fragment.wechatAuthHelper = null;
        }
        String[] filters = new String[]{"com.prilavex.peiyin.intent.action.GET_WECHAT_USER_INFO",
                "com.prilavex.peiyin.intent.action.CANCEL_WECHAT_AUTHOR"};//需要注册的广播
        // The fragment itself receives the broadcasts; the returned receiver is kept so it can be
        // unregistered.
        fragment.receiver = BroadCastReceiverUtil.registerReceiver(fragment.mActivity, filters, fragment);
        // Runs last because it writes to the bound last-login views.
        fragment.showLastLoginType();
        return view;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Whatever view the around advice returns is the result; the closure carries the five
        // state values in the order its run method reads them.
        try {
            JoinPoint joinPoint = Factory.makeJP(onCreateViewPart, this, this,
                    new Object[]{inflater, container, savedInstanceState});
            FragmentAspectj aspect = FragmentAspectj.aspectOf();
            Object[] state = {this, inflater, container, savedInstanceState, joinPoint};
            return (View) aspect.fragmentOnCreateViewMethod(new FZPwdLoginFragment$AjcClosure1(state)
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // sneakyThrow never returns normally; the throw only satisfies Java's definite-return
            // rule, and the original throwable propagates unchanged.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * One handler for six view ids; the finally block reports each click to the analytics aspect
     * even when a branch returns early, as the null-helper WeChat branch does.
     */
    @OnClick({R.id.layout_wechat, R.id.layout_weibo, R.id.layout_qq, R.id.find_pwd, R.id.use_agreement, R.id.layout_pwd})
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickPart, this, this, view);
            try {
                switch (view.getId()) {
                    case R.id.layout_wechat: //微信登录
                        // The flag is cleared before the request; if sendAuthRequest returns false
                        // it is restored so the user can retry, otherwise it stays cleared until
                        // the cancel broadcast or the next onResume.
                        if (clickEnabled) {
                            loginType = 3;
                            clickEnabled = false;
                            if (wechatAuthHelper == null) {
                                ToastUtils.show(mActivity, "微信登录出错,请退出app重新尝试!");
                                return;
                            } else if (!wechatAuthHelper.sendAuthRequest()) {
                                clickEnabled = true;
                                ToastUtils.show(mActivity, R.string.toast_no_weixin);
                            }
                        } else {
                            ToastUtils.show(mActivity, R.string.toast_jump_thirdparty);
                        }
                        break;

                    case R.id.layout_weibo: //新浪微博登录
                        if (clickEnabled) {
                            loginType = 2;
                            clickEnabled = false;
                            // Each of the three callbacks restores clickEnabled, so a finished
                            // Weibo attempt re-enables the buttons whatever its outcome.
                            LoginProxy.getInstance().login(mActivity, 3, new LoginCallback() {
                                @Override
                                public void onCancel() {
                                    ToastUtils.show(mActivity, R.string.toast_empower_cancel);
                                    clickEnabled = true;
                                }

                                @Override
                                public void onError(String errorCode, String errorMessage) {
                                    ToastUtils.show(mActivity, R.string.toast_empower_failed);
                                    clickEnabled = true;
                                }

                                @Override
                                public void onSuccess(LoginResult result) {
                                    ToastUtils.show(mActivity, R.string.toast_empower_succeed);
                                    waitDialog.setMessage(getResources().getString(R.string.text_logining));
                                    waitDialog.show();
                                    clickEnabled = true;

                                    // This openid is prefixed with a fixed string and MD5-hashed,
                                    // while the QQ path sends result.openId as is; sex 1 becomes
                                    // "1" and any other value "2".
                                    mPresenter.thirdLogin(mActivity, Md5EncodeUtil.md5("funpeiyin" + result.openId), loginType + "", result.nickname, result.avatarUrl, result.sex == 1 ? "1" : "2", "", result.unionId);
                                }
                            });

                        } else {
                            ToastUtils.show(mActivity, R.string.toast_jump_thirdparty);
                        }
                        break;

                    case R.id.layout_qq: //QQ登录
                        // The network check comes before the flag test, so with no network neither
                        // clickEnabled nor loginType changes.
                        if (NetworkUtils.isNetworkAvailable(mActivity, true)) {
                            if (clickEnabled) {
                                loginType = 1;
                                clickEnabled = false;
                                loginWithQq();
                            } else {
                                ToastUtils.show(mActivity, R.string.toast_jump_thirdparty);
                            }
                        }
                        break;

                    // This id acts as the password login button, enabled by textWatcher;
                    // checkLoginInput still guards empty fields, and the dialog is shown before
                    // the request so hideLoadingDialog or onLoginSuccess can dismiss it.
                    case R.id.use_agreement:
                        if (checkLoginInput()) {
                            waitDialog.setMessage(getResources().getString(R.string.text_logining));
                            waitDialog.show();
                            FZLoginFragment.isCodeLogin = false;
                            mPresenter.login(phoneNum.getText().toString(), password.getText().toString(), mActivity);
                        }
                        break;
                    case R.id.find_pwd:
                        // Passes the intent-supplied mobileNumber, which is null when none was
                        // given, not the number currently typed.
                        startActivity(new Intent(mActivity, FZChangePwdActivity.class)
                                .putExtra("type", 1).putExtra("phone", mobileNumber));
                        break;
                    case R.id.layout_pwd:
                        unregisterAndFinish();
                        break;
                }
            } finally {
                ViewOnClickListenerAspectj.aspectOf().onButterknifeClickAOP(joinPoint);
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Keeps only the second character of a stored value longer than one character, so "15" becomes
     * "5", while a one-character value is used whole. "1" to "4" map to the same int, "5" maps to
     * 0, and anything else, including an empty string, leaves -1.
     */
    private void showLastLoginType() {
        String lastLoginTypeString = FZPreferenceHelper.getInstance().getLoginType();
        int lastLoginType = -1;
        if (lastLoginTypeString.length() > 1) {
            lastLoginTypeString = lastLoginTypeString.substring(1, 2);
        }
        switch (lastLoginTypeString) {
            case "1":
                lastLoginType = 1;
                break;
            case "2":
                lastLoginType = 2;
                break;
            case "3":
                lastLoginType = 3;
                break;
            case "4":
                lastLoginType = 4;
                break;
            case "5":
                lastLoginType = 0;
                break;
        }
        String lastLoginTypeText = null;
        // 0 and 1 both show the phone label; -1 leaves the text null, which hides both last-login
        // views.
        switch (lastLoginType) {
            case 0://手机号登录
            case 1:
                lastLoginTypeText = getString(R.string.login_type_phone);
                break;
            case 2:
                lastLoginTypeText = getString(R.string.login_type_qq);
                break;
            case 3:
                lastLoginTypeText = getString(R.string.login_type_weibo);
                break;
            case 4://微信登录
                lastLoginTypeText = getString(R.string.login_type_wechat);
                break;
        }
        if (TextUtils.isEmpty(lastLoginTypeText)) {
            tvLastLoginType.setVisibility(View.GONE);
            tvLastLoginTypeTitle.setVisibility(View.GONE);
        } else {
            tvLastLoginType.setVisibility(View.VISIBLE);
            tvLastLoginTypeTitle.setVisibility(View.VISIBLE);
            tvLastLoginType.setText(lastLoginTypeText);
        }
    }

    //qq登录接口
    private void loginWithQq() {
        // Error is only logged and cancel does nothing, so on these outcomes clickEnabled stays
        // false until the next onResume.
        LoginProxy.getInstance().login(mActivity, 1, new LoginCallback() {
            @Override
            public void onError(String errorCode, String errorMessage) {
                FZLogger.log(errorCode + errorMessage);
            }

            @Override
            public void onSuccess(LoginResult result) {
                ToastUtils.show(mActivity, R.string.toast_empower_succeed);
                // The message is looked up only while the fragment is attached; otherwise the
                // dialog shows an empty message.
                String tip = "";
                if (isAdded()) {
                    tip = mActivity.getResources().getString(R.string.text_logining);
                }
                waitDialog.setMessage(tip);
                waitDialog.show();
                String sex = result.sex == 1 ? "1" : "2";
                mPresenter.thirdLogin(mActivity, result.openId, loginType + "", result.nickname, result.avatarUrl, sex, "", result.unionId);
            }

            @Override
            public void onCancel() {
            }
        });
    }

    /**
     * Only emptiness is checked: any non-empty phone and password pass to the presenter, which
     * receives them as typed.
     */
    private boolean checkLoginInput() {
        if (StringUtils.isEmpty(phoneNum.getText().toString())
                || StringUtils.isEmpty(password.getText().toString())) {
            ToastUtils.show(mActivity, R.string.toast_login_input_error);
            return false;
        }
        return true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super so the bound fields are cleared once the view is gone.
        unbinder.unbind();
    }

    @Override
    public void onLoginSuccess(FZUser user, boolean isAutoLogin) {
        FZLoginManager.getInstance().setUser(user);
        ToastUtils.show(mActivity, "登录成功");
        mActivity.startService(new Intent(mActivity, FZUpdateRemarkService.class));
        if (!isAutoLogin) {
            FZLoginManager.getInstance().saveAccount(phoneNum.getText().toString(), password.getText().toString());
        }
        FZSensorsTrack.onLogin();
        FZPreferenceHelper.getInstance().setLoginType(user.type);
        FZLoginManager.getInstance().afterLogin(mActivity);
        FZABTestRequest.getInstance().request(mActivity);//登录成功时更新ABTest值

        // goMainAfterLogin wins; the status broadcast with LOGIN_STATUS_KEY 1 is sent only when it
        // is false and sendLoginBroadcast is true.
        if ((((FZPwdLoginActivity) mActivity).goMainAfterLogin)) {
            startActivity(new Intent(mActivity, FZMainActivity.class));
        } else if (((FZPwdLoginActivity) mActivity).sendLoginBroadcast) {
            Bundle b = new Bundle();
            b.putInt("LOGIN_STATUS_KEY", 1);
            Intent i = new Intent("com.prilavex.peiyin.intent.action.BROADCAST_LOGIN_STATUS_CHANGED");
            i.putExtras(b);
            mActivity.sendBroadcast(i);
        }
        waitDialog.dismiss();
        mActivity.setResult(66);
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to LoginProxy so the callbacks passed to it in onClick and
        // loginWithQq can fire; result code 100 also closes this screen.
        LoginProxy.getInstance().onActivityResult(requestCode, resultCode, data);
        if (resultCode == 100) {
            finish();
        }
    }

    @Override
    public void hideLoadingDialog() {
        waitDialog.dismiss();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Returns early on a null context, intent or action, and ignores any action other than the
        // two registered.
        if (context == null || intent == null) {
            return;
        }
        if (intent.getAction() == null) {
            return;
        }
        if (intent.getAction().equals("com.prilavex.peiyin.intent.action.GET_WECHAT_USER_INFO")) {
            // unionId comes from a static on WXEntryActivity, not from the broadcast, and is
            // cleared right after reading so a later login cannot reuse it. With no user info in
            // the intent nothing happens and clickEnabled stays false.
            WeChatUserInfo data = (WeChatUserInfo) intent.getSerializableExtra("wechat_user_info");
            if (data != null) {
                openid = data.openid;
                nickname = data.nickname;
                sex = data.sex;
                unionId = WXEntryActivity.unionId;
                headImgUrl = data.headimgurl;
                WXEntryActivity.unionId = null;
                mPresenter.thirdLogin(mActivity, openid, loginType + "", nickname, headImgUrl, sex, "", unionId);
                waitDialog.setMessage(getResources().getString(R.string.text_logining));
                waitDialog.show();
            }
        } else if (intent.getAction().equals("com.prilavex.peiyin.intent.action.CANCEL_WECHAT_AUTHOR")) {
            // Cancel only re-enables the buttons; no dialog was shown on this path.
            clickEnabled = true;
        }
    }

    @Override
    public void onResume() {
        // super.onResume and the flag reset run inside try so the aspect's onResumeMethod still
        // runs if they throw.
        try {
            JoinPoint joinPoint = Factory.makeJP(onResumePart, this, this);
            try {
                super.onResume();
                clickEnabled = true;
            } finally {
                FragmentAspectj.aspectOf().onResumeMethod(joinPoint);
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void onDestroy() {
        // The null check skips unregistering when inflateAndBind left no receiver.
        super.onDestroy();
        if (receiver != null) {
            BroadCastReceiverUtil.unregisterReceiver(mActivity, receiver);
        }
    }

    /**
     * Called from the layout_pwd click; it unregisters at once instead of waiting for onDestroy.
     */
    public void unregisterAndFinish() {
        BroadCastReceiverUtil.unregisterReceiver(mActivity, receiver);
        finish();
    }

    // Rethrows any throwable unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast is erased at run time, so the original throwable propagates with its
        // real type; the declared RuntimeException is never returned.
        throw (T) thrown;
    }

    /**
     * Attached to both input fields; after any edit, use_agreement is enabled only when both phone
     * and password are non-empty. The watcher is created with the fragment instance, before
     * inflateAndBind attaches it.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (phoneNum.getText().length() > 0 && password.getText().length() > 0) {
                useAgreement.setEnabled(true);
            } else {
                useAgreement.setEnabled(false);
            }
        }

    };
}
