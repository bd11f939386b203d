/*
 * Picks between one-key mobile login and the normal login screen at launch, and runs the one-key
 * flow. onCreate registers for EventBus events, shows a loading view and calls chooseLoginMode.
 * That either opens NormalLoginActivity at once, or starts a three-second fallback timer alongside
 * SDK init; loginSubscription and loginTimedOut let the timer and the SDK callback avoid acting
 * twice. A successful SDK result goes to the server through loginWithToken, which stores the user
 * through FZLoginManager. FZEventLoginSuccess triggers loadUserData, which saves AB-test and
 * evaluation data and then finishes, and FZEventFinish for this class finishes it too.
 */
package refactor.business.login.noPasswordLogin;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bugtags.library.Bugtags;
import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.utils.FZUtils;
import com.fz.module.common.eventbus.FZEventLoginSuccess;
import com.hjq.toast.ToastUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import refactor.AppException;
import refactor.business.FZPreferenceHelper;
import refactor.business.advert.model.FZAdvertModel;
import refactor.business.dub.model.bean.EvaluateUserInfoEntity;
import refactor.business.event.FZEventFinish;
import refactor.business.login.activity.FZAttributeChooseActivity;
import refactor.business.login.model.FZLoginModel;
import refactor.business.login.model.FZUser;
import refactor.business.login.normalLogin.NormalLoginActivity;
import refactor.business.main.activity.FZMainActivity;
import refactor.common.base.AbTestEntity;
import refactor.common.base.FZBaseActivity;
import refactor.common.baseUi.FZEmptyView;
import refactor.common.baseUi.FZIEmptyView;
import refactor.common.login.FZLoginManager;
import refactor.common.utils.FZAppUtils;
import refactor.common.utils.FZScreenUtils;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;
import refactor.thirdParty.sensors.FZSensorsTrack;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Reached through the router path "/user/login" as well as through the createIntent factories
 * below.
 */
@Route(path = "/user/login")
public class NoPasswordLoginActivity extends FZBaseActivity {
    @BindView(2131298647) FrameLayout mLayoutRoot;

    /**
     * Holds the token-login and post-login data requests so onDestroy can cancel them together;
     * the fallback timer is kept apart in loginSubscription.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();
    private FZIEmptyView emptyView;
    /**
     * Read from the "is_manual_logout" extra; chooseLoginMode uses it to decide whether one stored
     * login way still allows one-key login.
     */
    private boolean isManualLogout;
    /**
     * The three-second fallback timer; null until startOneKeyLogin runs, and cancelled by
     * gotoNormalLogin and onPause.
     */
    private Subscription loginSubscription;
    /**
     * Set only when the timer completes, so a late SDK init callback returns without opening the
     * one-key page over the normal login screen.
     */
    private boolean loginTimedOut;

    /**
     * Without the extra, onCreate reads isManualLogout as false.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, NoPasswordLoginActivity.class);
    }

    public static Intent createIntent(Context context, boolean isManualLogout) {
        return new Intent(context, NoPasswordLoginActivity.class).putExtra("is_manual_logout", isManualLogout);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(2131493268);
        ButterKnife.bind(this);
        // Registered before chooseLoginMode so that login-success and finish events raised during
        // the flow reach the handlers below.
        EventBus.getDefault().register(this);
        isManualLogout = getIntent().getBooleanExtra("is_manual_logout", false);

        // Tapping back always leads to normal login rather than closing the page, since
        // onBackPressed is overridden to do nothing.
        backImageView.setOnClickListener(v -> gotoNormalLogin());

        emptyView = new FZEmptyView(activity);
        emptyView.attachToContainer(mLayoutRoot);
        // The loading view covers the screen while the choice and SDK init are pending; its retry
        // action also leads to normal login.
        emptyView.showLoading();
        emptyView.setOnRetryListener(v -> gotoNormalLogin());
        chooseLoginMode();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels pending token-login and user-data requests so their callbacks cannot touch a
        // destroyed activity.
        subscriptions.unsubscribe();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Three of the stored login ways always send the user to normal login, and a fourth does so
     * only when this is not a manual logout. For any other way, one-key login is tried only if the
     * "mobileSdk" third-party SDK was marked initialized; otherwise normal login is used.
     */
    private void chooseLoginMode() {
        String lastLoginWay = FZPreferenceHelper.getInstance().getLastLoginWay();
        if (getString(2131821524).equals(lastLoginWay)
                || getString(2131821521).equals(lastLoginWay)
                || getString(2131821523).equals(lastLoginWay)
                || (getString(2131821522).equals(lastLoginWay) && !isManualLogout)) {
            gotoNormalLogin();
        } else {
            if (FZPreferenceHelper.getInstance().isThirdAdvertSdkInit("mobileSdk")) {
                startOneKeyLogin();
            } else {
                gotoNormalLogin();
            }
        }
    }

    /**
     * This only starts NormalLoginActivity, prefilled with the saved mobile number, and leaves
     * this activity running.
     */
    private void gotoNormalLogin() {
        // Stops the fallback timer first, so that it cannot open NormalLoginActivity a second time
        // after another path has already done so.
        if (loginSubscription != null) {
            loginSubscription.unsubscribe();
        }
        startActivity(NormalLoginActivity.newIntent(activity, FZLoginManager.getInstance().getMobile()));
    }

    /**
     * Races SDK init against a three-second timer. If the timer completes first it sets
     * loginTimedOut and opens normal login, and the init callback then does nothing. If init
     * answers first with code 1022, the one-key auth page is configured and opened; any other code
     * goes to normal login. The timer is cancelled by gotoNormalLogin or when this activity
     * pauses.
     */
    private void startOneKeyLogin() {
        // 3 秒后仍未完成一键登录则转到普通登录
        loginSubscription = Observable.just(1).delay(3000, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                        // The flag is set before the switch, so the SDK callback sees it even if
                        // it arrives while normal login is opening.
                        loginTimedOut = true;
                        gotoNormalLogin();
                    }

                    @Override
                    public void onError(Throwable e) {
                        gotoNormalLogin();
                    }

                    @Override
                    public void onNext(Object obj) {
                        handleTick((Integer) obj);
                    }

                    void handleTick(Integer count) {
                    }
                });
        OneKeyLoginManager.getInstance().init(activity.getApplicationContext(), "YOUR_SHANYAN_APP_ID", (code, message) -> {
            // Covers an init callback that arrives after the three-second fallback has already
            // opened normal login.
            if (loginTimedOut) {
                return;
            }
            if (code == 1022) {
                // Builds a 13sp text link with a right-hand drawable and 5dp padding; it becomes
                // the custom "other login" entry on the auth page.
                TextView mSwitchOtherLoginTv = new TextView(activity);
                mSwitchOtherLoginTv.setText(2131823093);
                mSwitchOtherLoginTv.setTextColor(ContextCompat.getColor(activity, 2131099735));
                mSwitchOtherLoginTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                mSwitchOtherLoginTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 2131230935, 0);
                mSwitchOtherLoginTv.setCompoundDrawablePadding(FZScreenUtils.dp2px(activity, 5));
                mSwitchOtherLoginTv.setPadding(FZScreenUtils.dp2px(activity, 5), FZScreenUtils.dp2px(activity, 5), FZScreenUtils.dp2px(activity, 5), FZScreenUtils.dp2px(activity, 5));
                // Places the link at the bottom centre of the auth page, 40dp above the bottom
                // edge.
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(0, 0, 0, FZUtils.dpToPx(activity, 40));
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                mSwitchOtherLoginTv.setLayoutParams(layoutParams);
                ShanYanUIConfig.Builder builder = new ShanYanUIConfig.Builder();
                builder.setLogBtnImgPath(getResources().getDrawable(2131233840));
                builder.setLogoImgPath(getResources().getDrawable(2131624143));
                builder.setAppPrivacyOne(getString(2131824264), "https://wap.dubbing.example/activity/Feedback/agreement/from/1");
                builder.setAppPrivacyTwo(getString(2131823197), "https://wap.dubbing.example/activity/yqPrivacy");
                builder.d(300);
                // A tap on the custom link is tracked as "其他方式登录" and then leads to normal login.
                builder.addCustomView(mSwitchOtherLoginTv, true, false, (context, view) -> {
                    Map<String, Object> map = new HashMap<>();
                    map.put("click_location", "其他方式登录");
                    FZSensorsTrack.trackEventMap("login_no_password_click", map);
                    gotoNormalLogin();
                });
                ShanYanUIConfig uiConfig = builder.build();
                OneKeyLoginManager.getInstance().setAuthThemeConfig(uiConfig);
                // The first callback reports whether the auth page opened: code 1000 hides the SDK
                // loading view, and any other code falls back to normal login. The second callback
                // reports the user's one-key action, and only code 1000 passes the result on to
                // loginWithToken.
                OneKeyLoginManager.getInstance().openLoginAuth(true, (resultCode, result) -> {
                    if (resultCode != 1000) {
                        gotoNormalLogin();
                    } else {
                        OneKeyLoginManager.getInstance().setLoadingVisibility(false);
                    }
                }, (resultCode, result) -> {
                    if (resultCode == 1000) {
                        loginWithToken(result);
                    } else {
                        // Code 1011 is tracked as a "返回" click before falling back; every other
                        // non-1000 code falls back without tracking.
                        if (resultCode == 1011) {
                            Map<String, Object> map = new HashMap<>();
                            map.put("click_location", "返回");
                            FZSensorsTrack.trackEventMap("login_no_password_click", map);
                        }
                        gotoNormalLogin();
                    }
                });
                FZSensorsTrack.trackEvent("login_no_password_browse");
            } else {
                gotoNormalLogin();
            }
        });
    }

    /**
     * The SDK result is a JSON string whose "token" field is sent, with the analytics anonymous id
     * and the app id, to loginByMobileToken. The wait dialog shown here is dismissed in both
     * subscriber callbacks. A JSON parse error is only logged.
     */
    private void loginWithToken(String token) {
        //闪验token登录
        showWaitDialog();
        FZLoginModel mModel = new FZLoginModel();
        try {
            JSONObject jsonObject = new JSONObject(token);
            String tokenString = jsonObject.optString("token");
            subscriptions.add(FZNetBaseSubscription.subscribe(mModel.loginByMobileToken(tokenString, FZSensorsTrack.getAnonymousId(), "YOUR_SHANYAN_APP_ID"), new FZNetBaseSubscriber<FZResponse<FZUser>>() {
                @Override
                public void showMiniToastDialog(FZResponse<FZUser> response) {
                    // Success callback: stores the user and mobile number, records the login way,
                    // shows a toast, and may open the attribute chooser. Finishing happens later,
                    // through the login-success event and loadUserData.
                    super.showMiniToastDialog(response);
                    dismissWaitDialog();
                    // A response without data is handled as a failure by sending it through
                    // showToast below.
                    if (response.data != null) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("click_location", "一键登录");
                        map.put("is_login_success", true);
                        FZSensorsTrack.trackEventMap("login_no_password_click", map);
                        FZLoginManager.getInstance().setUser(response.data);
                        FZLoginManager.getInstance().onLogin(activity);
                        //保存手机号
                        FZLoginManager.getInstance().setMobile(response.data.mobile_total);
                        //保存登陆方式
                        FZPreferenceHelper.getInstance().setLastLoginWay(getString(2131821520));
                        ToastUtils.show(2131821519);
                        if (!FZPreferenceHelper.getInstance().isAbTestShowEvaluateReady()) {
                            FZUser user = FZLoginManager.getInstance().getUser();
                            // 未设置学段和难度、且已绑定手机号时显示属性选择页
                            if (!FZLoginManager.getInstance().isGuest()
                                    && !FZUser.isSetStudyStage(user)
                                    && !FZUser.isSetDiffLevel(user)
                                    && !FZUtils.isNullOrEmpty(user.auth_mobile)) {
                                startActivity(new Intent(NoPasswordLoginActivity.this, FZAttributeChooseActivity.class));
                            }
                        }

                    } else {
                        showToast("user is null");
                    }
                }

                // Failure path, shared by network errors and the null-data case: dismisses the
                // dialog, reports the message to Bugtags, shows an error toast, and tracks the
                // one-key click as unsuccessful.
                @Override
                public void showToast(String msg) {
                    super.showToast(msg);
                    dismissWaitDialog();
                    Bugtags.sendException(new AppException(msg));
                    emptyView.showToast(getString(2131823400));
                    Map<String, Object> map = new HashMap<>();
                    map.put("click_location", "一键登录");
                    map.put("is_login_success", false);
                    FZSensorsTrack.trackEventMap("login_no_password_click", map);
                }
            }));
        } catch (JSONException e) {
            FZLogger.error(FZLogger.createTag(""), "闪验" + e.getMessage());
        }


    }

    /**
     * Reacts to any FZEventLoginSuccess while registered, including the one that
     * FZLoginManager.onLogin may raise, by loading post-login data.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FZEventLoginSuccess event) {
        loadUserData();
    }

    /**
     * Other screens can close this one by posting FZEventFinish with this class as the target.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final FZEventFinish event) {
        if (event.targetClass == NoPasswordLoginActivity.class) {
            // If the main screen's task is not running, it is started in a fresh task first, so
            // finishing here does not leave the app with no screen.
            if (!FZAppUtils.isTaskRunning(FZMainActivity.class.getName(), activity)) {
                Intent intent = FZMainActivity.createIntent(activity, 0);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
            finish();
        }
    }

    /**
     * Zips the AB-test list with the user's evaluation info, so the combiner runs only after both
     * requests succeed. Whether it succeeds or fails, the activity then finishes; errors are
     * logged.
     */
    private void loadUserData() {
        showWaitDialog();
        subscriptions.add(Observable.zip(
                new FZAdvertModel().getAbTestList(),
                new FZLoginModel().getEvaluateUserInfo(),
                (abTestResponse, evaluateUserInfoResponse) -> {
                    dismissWaitDialog();
                    EvaluateUserInfoEntity mData = evaluateUserInfoResponse.data;
                    // Each "evaluate" entry overwrites the stored show-evaluate type and
                    // increments the stored counter, so two such entries count twice.
                    for (AbTestEntity entity : abTestResponse.data) {
                        if ("evaluate".equals(entity.getIndex())) {
                            FZPreferenceHelper.getInstance().setAbTestShowEvaluate(entity.getType());
                            FZPreferenceHelper.getInstance().incrementAbTestEvaluateCount();
                        }
                    }
                    // Throws if the evaluation response has no data; the zip error then reaches
                    // onError, which still closes the activity.
                    FZPreferenceHelper.getInstance().setEvaluateLevel(mData.getLevel());
                    return "success";
                }
        ).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Subscriber<String>() {
            @Override
            public void onError(Throwable e) {
                dismissWaitDialog();
                closeActivity();
                FZLogger.error(TAG, "登录之后调用 gotoChooseFragment 出错, message :" + e.getMessage());
            }

            @Override
            public void onNext(String result) {
                finishLogin(result);
            }

            @Override
            public void onCompleted() {
            }

            // The "success" string from the zip is not inspected; any emitted value closes the
            // activity.
            public void finishLogin(String result) {
                closeActivity();
            }
        }));
    }

    private void closeActivity() {
        finish();
    }

    /**
     * Back presses are swallowed, so the page can only be left through normal login or by
     * finishing.
     */
    @Override
    public void onBackPressed() {
    }

    /**
     * Pausing, for example when the auth page or normal login covers this screen, cancels the
     * fallback timer so it cannot redirect afterwards.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (loginSubscription != null) {
            loginSubscription.unsubscribe();
        }
    }
}
