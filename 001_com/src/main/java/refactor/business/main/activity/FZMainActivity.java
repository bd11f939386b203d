/*
 * Hosts the app's main tab screen. It creates the main fragment and its presenter, routes launch
 * intents to tabs and sub-tabs through activity-scoped view models, and runs start-up work: update
 * checks, storage-permission-gated deferred initialisation, screenshot observation and event bus
 * registration. On resume it prompts for phone binding, shows a pending medal dialog and refreshes
 * data for logged-in users. Guests may be offered a one-key login sheet at most once per calendar
 * day, and its token is exchanged for a user through the login model and tracked. Static factories
 * build the intents that handleIntent reads, sharing the keys in IntentArgs.
 */
package refactor.business.main.activity;

import android.Manifest;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;
import com.welvonor.publicutils.SystemUtils;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.permission.FZPermissionConstant;
import com.fz.lib.permission.FZPermissionItem;
import com.fz.lib.permission.FZPermissionUtils;
import com.fz.lib.permission.FZSimplePermissionListener;
import com.fz.lib.utils.FZUtils;
import com.fz.module.common.data.EventScreenShot;
import com.fz.module.dub.originalVideo.base.BaseOriginalVideoActivity;
import com.fz.module.dub.service.DubService;
import com.fz.module.dub.works.data.StopFullEvent;
import com.fz.module.dub.works.detail.WorkDetailFragment;
import com.fz.module.minivideo.MiniVideoGlobalData;
import com.fz.module.minivideo.detail.MiniVideoDetailActivity;
import com.fz.module.secondstudy.service.ModuleSecondStudyService;
import com.fz.module.service.router.Router;
import com.hjq.toast.ToastUtils;
import com.prilavex.peiyin.AppManager;
import com.prilavex.peiyin.IShowDubbingApplication;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.database.DataBaseHelper;
import com.prilavex.peiyin.util.AdJumpHelper;
import com.prilavex.peiyin.util.AppUtils;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import refactor.FZApplicationGlobalData;
import refactor.business.FZPreferenceHelper;
import refactor.business.FZRedPointManager;
import refactor.business.advert.model.FZAdvertBean;
import refactor.business.circle.main.SquareViewModel;
import refactor.business.circle.main.bean.SquareTab;
import refactor.business.event.FZEventShowMiniDialog;
import refactor.business.event.FZUpdateSecondStudy;
import refactor.business.group.model.FZGroupModel;
import refactor.business.login.activity.FZAttributeChooseActivity;
import refactor.business.login.authPhone.AuthPhoneActivity;
import refactor.business.login.model.FZLoginModel;
import refactor.business.login.model.FZUser;
import refactor.business.login.normalLogin.NormalLoginActivity;
import refactor.business.main.contract.FZMainContract;
import refactor.business.main.dialog.vipbirthgift.VipBirthGifDialogActivity;
import refactor.business.main.home.HomeViewModel;
import refactor.business.main.home.model.FZGuideManager;
import refactor.business.main.model.FZMainModel;
import refactor.business.main.presenter.FZMainPresenter;
import refactor.business.main.view.FZMainFragment;
import refactor.business.me.subscribe.model.FZSubscribeNewsManager;
import refactor.business.me.view.FZMedalGetDialog;
import refactor.common.abTest.FZABTestRequest;
import refactor.common.base.FZBaseFragmentActivity;
import refactor.common.dialog.WebViewDialog;
import refactor.common.login.FZLoginManager;
import refactor.common.utils.FZInstallAppUtils;
import refactor.common.utils.FZScreenShotUtils;
import refactor.common.utils.FZScreenUtils;
import refactor.common.utils.FZSystemBarHelper;
import refactor.common.utils.FZUpdateUtils;
import refactor.service.FZUpdateUserInfoService;
import refactor.service.SensitiveWordService;
import refactor.service.db.FZSqliteOpenHelper;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;
import refactor.thirdParty.getui.GeTuiSDK;
import refactor.thirdParty.robust.RobustSDK;
import refactor.thirdParty.sensors.FZSensorsTrack;

/**
 * 首页
 */
@Route(path = "/main/main")
public class FZMainActivity extends FZBaseFragmentActivity {
    /**
     * Injected by Router.inject in onCreate. onActivityResult dereferences it, so injection must
     * have happened before any result arrives.
     */
    @Autowired(name = "/serviceSecondStudy/secondStudy")
    ModuleSecondStudyService mSecondStudyService;

    /**
     * Lets onResume open the phone-binding screen at most once per activity instance, however
     * often the activity resumes.
     */
    public boolean hasShownAuthPhone;

    /**
     * Supplies the content fragment. The fragment field is later cast to both FZMainFragment and
     * FZMainContract.View, so whatever createMainFragment returns must satisfy both types.
     */
    @Override public Fragment createFragment() {
        return createMainFragment();
    }

    /**
     * Label for the last one-key login action. It is set in the sheet callbacks and reported by
     * trackLoginClick as the click location.
     */
    private String loginType;

    /**
     * Tracks a screenshot taken on a page that does not handle screenshots itself. The uid is
     * turned into text by string concatenation, and page_stack is the local class name of the
     * foreground activity.
     */
    public void trackPageScreenshot() {
        Map<String, Object> param = new HashMap<>();
        param.put("uid", "" + FZLoginManager.getInstance().getUser().uid);
        param.put("deviceId", SystemUtils.getDeviceId(IShowDubbingApplication.appContext));
        param.put("page_stack", IShowDubbingApplication.getInstance().getCurrentActivity().getLocalClassName());
        FZSensorsTrack.trackEventMap("app_page_screenshot", param);
    }

    /**
     * Extra keys shared by the static intent factories and handleIntent, so both sides read and
     * write the same names.
     */
    interface IntentArgs {
        String TAB = "tab";
        String ADVERT = "advert";
        String CLICK_ADVERT = "click_advert";
        String CHILD_TAB = "child_tab";
        String SHOW_ID = "key_show_id";
        String IS_CLASS_TAB = "is_class_tab";
    }

    /**
     * 一键登陆处理
     */
    private boolean pendingOneKeyLogin;
    /**
     * Set in onPause. onResume retries tryOneKeyLogin only when both this flag and
     * pendingOneKeyLogin are true, and then clears both.
     */
    private boolean paused;
    /**
     * Reads share title, content, url and type from any returned result through the second-study
     * service and posts them as an FZUpdateSecondStudy event, whatever the request or result code.
     */
    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        String shareTitle = mSecondStudyService.getShareTitle(data);
        String shareContext = mSecondStudyService.getShareContent(data);
        String shareUrl = mSecondStudyService.getShareUrl(data);
        int shareType = mSecondStudyService.getShareType(data);
        EventBus.getDefault().post(new FZUpdateSecondStudy(shareTitle, shareContext, shareUrl, shareType));
    }

    /**
     * While the work detail view is in landscape, back only posts StopFullEvent to leave full
     * screen. Otherwise the guide overlay is cleared and the home screen is launched, so this
     * activity moves to the background instead of finishing.
     */
    @Override public void onBackPressed() {
        if (WorkDetailFragment.isLandscape) {
            EventBus.getDefault().post(new StopFullEvent());
            return;
        }
        try {
            FZGuideManager.getInstance().clearGuide();
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addCategory(Intent.CATEGORY_HOME);
            startActivity(intent);
        } catch (Exception e) {
        }
    }

    @Override public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * When the agreement screen is shown, the activity finishes and returns before any of the
     * setup below runs.
     */
    @Override  public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (AppUtils.showAgreementIfNeeded(this)) {
            finish();
            return;
        }
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        hideTitleBar();
        // Injection must come before anything that uses mSecondStudyService.
        Router.getInstance().inject(this);
        FZSystemBarHelper.applyStatusBarAlpha(this, 0f);

        if (FZSystemBarHelper.isStatusBarLightModeSupported()) {
            FZSystemBarHelper.applyStatusBarColor(this, Color.TRANSPARENT, 0f);
        }

        // The presenter is created with the fragment as its view; this activity keeps no reference
        // to it.
        new FZMainPresenter((FZMainContract.View) fragment, new FZMainModel(), new FZGroupModel());
        handleIntent(getIntent());
        EventBus.getDefault().register(this);
        resetAnimatorDurationScale();
        // The saved current id is copied into both global holders and then handed to the dub
        // service, so all three agree on the selected tab.
        MiniVideoGlobalData.currentPosition = FZApplicationGlobalData.currentId = FZPreferenceHelper.getInstance().getCurrentId();
        DubService dubService = (DubService) Router.getInstance().getService("/serviceDub/dub");
        if (dubService != null) {
            dubService.setDubTab(FZApplicationGlobalData.currentId);
        }
        //检测更新
        FZUpdateUtils.getInstance().checkUpdate(this, false);

        // On API 23 and above, storage permission must be granted at runtime. Deferred
        // initialisation runs only once it is granted, and a denial skips it. Below API 23,
        // initialisation runs directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int permission = checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (permission != PackageManager.PERMISSION_GRANTED) {
                FZPermissionUtils.getInstance().requestPermission(this, new FZPermissionItem(Manifest.permission.WRITE_EXTERNAL_STORAGE, FZPermissionConstant.getPermissionName(Manifest.permission.WRITE_EXTERNAL_STORAGE), "文件访问权限，拒绝后将会导致APP无法正常使用"), new FZSimplePermissionListener() {
                    @Override public void onGranted() {
                        initAppDelayed();
                    }

                    @Override public void onDenied() {

                    }
                });
            } else {
                initAppDelayed();
            }
        } else {
            initAppDelayed();
        }
        // Ties analytics to the signed-in uid; guests are not profiled.
        if(!FZLoginManager.getInstance().isGuest()) {
            MobclickAgent.onProfileSignIn(FZLoginManager.getInstance().getUser().getStringUid());
        }

        FZInstallAppUtils.reportCompetitors(getPackageManager());
        showVipBirthGiftIfNeeded();
        // First one-key login attempt; onResume may retry it after a pause.
        tryOneKeyLogin();
        if (FZLoginManager.getInstance().isGuest()) {
            FZABTestRequest.getInstance().requestAbTests(this);
        }
        //截屏监听
        FZScreenShotUtils.getInstance().startObserving();
        // Album, original-video and mini-video detail pages receive an EventScreenShot so they can
        // handle the screenshot themselves. Any other foreground page produces a tracking event
        // instead.
        FZScreenShotUtils.getInstance().setListener(() -> {
                if (IShowDubbingApplication.getInstance().getCurrentActivity() instanceof FZCourseAlbumActivity || IShowDubbingApplication.getInstance().getCurrentActivity() instanceof BaseOriginalVideoActivity || IShowDubbingApplication.getInstance().getCurrentActivity() instanceof MiniVideoDetailActivity) {
                    EventBus.getDefault().post(new EventScreenShot());
                } else {
                    trackPageScreenshot();
                }
            });

        RobustSDK.checkHotPatch();
    }

    /**
     * Balances onCreate by unregistering from the event bus and stopping screenshot observation.
     */
    @Override  public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        //解除截屏监听
        FZScreenShotUtils.getInstance().stopObserving();
    }

    /**
     * Because delivery is sticky, a dialog event posted before registration in onCreate is still
     * delivered and shown once this activity registers.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(FZEventShowMiniDialog event) {
        new WebViewDialog(activity, event.miniData.html_url).show();
    }

    /**
     * A relaunch re-applies the intent extras as a fresh start would, then asks the fragment to
     * restore its current page.
     */
    @Override public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
        ((FZMainFragment) fragment).restoreCurrentPage();
    }

    @Override public void onPause() {
        super.onPause();
        paused = true;
    }

    /**
     * The phone-binding check runs before super.onResume. It opens AuthPhoneActivity only when the
     * user's type is non-null and lacks "1", the user is not a guest, auth_mobile is empty, and no
     * prompt has yet been shown in this instance.
     */
    @Override public void onResume() {
        GeTuiSDK.init(getApplicationContext());
        FZUser user = getCurrentUser();
        if (user.type != null && !user.type.contains("1")) {
            if (!FZLoginManager.getInstance().isGuest() && !hasShownAuthPhone && FZUtils.isNullOrEmpty(user.auth_mobile)) {
                hasShownAuthPhone = true;
                startActivity(AuthPhoneActivity.newIntent(activity));
            }
        }
        if (!FZLoginManager.getInstance().isGuest()) {
            FZSubscribeNewsManager.getInstance().fetchNews();
        }
        // Sets one invite_friends red point until the invite preference is set, and zero after
        // that.
        FZRedPointManager.getInstance().setCount("invite_friends", !FZPreferenceHelper.getInstance().isInviteFriends() ? 1 : 0);
        super.onResume();
        FZSensorsTrack.setTrackSource("首页");
        if (!FZLoginManager.getInstance().isGuest()) {
            // The medal dialog appears only when the stored id, picture and title are all
            // non-empty.
            String idStr = FZPreferenceHelper.getInstance().getMedalId();
            String url = FZPreferenceHelper.getInstance().getMedalPic();
            String title = FZPreferenceHelper.getInstance().getMedalTitle();
            if(!TextUtils.isEmpty(idStr) && !TextUtils.isEmpty(url) && !TextUtils.isEmpty(title)){
                new FZMedalGetDialog(this, title, url,idStr).show();
            }
            FZUpdateUserInfoService.startService(activity);
        }

        // Retry path for one-key login, entered only after a pause. Both flags are cleared first
        // so that a later resume does not repeat it.
        if (pendingOneKeyLogin && paused) {
            pendingOneKeyLogin = false;
            paused = false;
            tryOneKeyLogin();
        }
    }

    /**
     * 延迟 4 秒初始化目录、数据库和敏感词库
     */
    private void initAppDelayed() {
        // Single.timer emits once after 4000 ms, on RxJava's computation scheduler by default, so
        // this work runs off the main thread. The Disposable is not kept, so leaving the activity
        // does not cancel it, and errors are ignored.
        Single.timer(4000L, TimeUnit.MILLISECONDS).subscribe(new SingleObserver<Long>() {
            @Override public void onSubscribe(Disposable d) {

            }

            @Override public void onSuccess(Long time) {
                AppManager.createAppDirectories();
                //创建数据库
                FZSqliteOpenHelper.getInstance();
                DataBaseHelper.getInstance();
                //初始化login状态
                FZLoginManager.getInstance();
                //初始化敏感词库
                startService(new Intent(FZMainActivity.this, SensitiveWordService.class));
            }

            @Override public void onError(Throwable e) {

            }
        });
    }

    /**
     * The tab defaults to 0. For tab 2, CHILD_TAB indexes SquareTab.values() with SHOW's ordinal
     * as the default, and IS_CLASS_TAB defaults to false. For tab 0, CHILD_TAB becomes the home
     * category index, or -1 when absent. Example: createClassTabIntent(ctx, 2, 1, true) selects
     * SquareTab.values()[1] and sets isClassTab to true.
     */
    private void handleIntent(Intent intent) {
       ((FZMainFragment) fragment).mCurrentTab = intent.getIntExtra(IntentArgs.TAB, 0);
        // Both view models are scoped to this activity, so fragments that obtain them from the
        // activity see the values set here.
        final HomeViewModel viewModel = new ViewModelProvider(this).get(HomeViewModel.class);
        SquareViewModel squareViewModel = new ViewModelProvider(this).get(SquareViewModel.class);

        final String showId = intent.getStringExtra(IntentArgs.SHOW_ID);
        if (!FZUtils.isNullOrEmpty(showId)) {
            squareViewModel.getFollowShowId().setValue(showId);
        }
       if (  ((FZMainFragment) fragment).mCurrentTab == 2){
           squareViewModel.getCurrentTab().setValue(
                   SquareTab.values()[intent.getIntExtra(IntentArgs.CHILD_TAB, SquareTab.SHOW.ordinal())]);
           squareViewModel.isClassTab.setValue(intent.getBooleanExtra(IntentArgs.IS_CLASS_TAB,false));
        }else if (((FZMainFragment) fragment).mCurrentTab == 0) {
            viewModel.categoryIndex.setValue(intent.getIntExtra(IntentArgs.CHILD_TAB, -1));
        }

        // The advert jump happens only when an advert is attached and the click flag is true; an
        // advert without the flag is ignored.
        boolean isClickAdvert = intent.getBooleanExtra(IntentArgs.CLICK_ADVERT, false);
        FZAdvertBean advert = (FZAdvertBean) intent.getSerializableExtra(IntentArgs.ADVERT);
        if (advert != null && isClickAdvert) {
            AdJumpHelper.jumpByFzAd(this, advert);
        }
    }

    /**
     * Override point for the main fragment; createFragment delegates here.
     */
    public FZMainFragment createMainFragment() {
        return new FZMainFragment();
    }

    /**
     * handleIntent reads the tab: 0 routes CHILD_TAB to the home category, 2 routes it to the
     * square tabs, and other values only select the tab.
     */
    public static Intent createIntent(Context context, int tab) {
        Intent intent = new Intent(context, FZMainActivity.class);
        intent.putExtra(IntentArgs.TAB, tab);
        return intent;
    }

    /**
     * The Serializable advert goes in a Bundle merged with putExtras, and handleIntent reads it
     * back with getSerializableExtra alongside the click flag.
     */
    public static Intent createAdvertIntent(Context context, int tab, FZAdvertBean advert, boolean isClickAdvert) {
        Intent intent = createIntent(context, tab);
        Bundle bundle = new Bundle();
        bundle.putSerializable(IntentArgs.ADVERT, advert);
        intent.putExtra(IntentArgs.CLICK_ADVERT, isClickAdvert);
        intent.putExtras(bundle);
        return intent;
    }

    /**
     * The meaning of childTab depends on the tab: a home category index for tab 0, a SquareTab
     * ordinal for tab 2, and ignored for any other tab.
     */
    public static Intent createChildTabIntent(Context context, int tab, int childTab) {
        Intent intent = createIntent(context, tab);
        intent.putExtra(IntentArgs.CHILD_TAB, childTab);
        return intent;
    }
    public static Intent createClassTabIntent(Context context, int tab, int childTab,boolean isClassTab) {
        Intent intent = createIntent(context, tab);
        intent.putExtra(IntentArgs.CHILD_TAB, childTab);
        intent.putExtra(IntentArgs.IS_CLASS_TAB,isClassTab);
        return intent;
    }

    /**
     * Targets tab 2 with the show id, which handleIntent places in the square view model's
     * followShowId when it is non-empty.
     */
    public static Intent createShowIntent(Context context,String showId) {
        Intent intent = createIntent(context, 2);
        intent.putExtra(IntentArgs.SHOW_ID, showId);
        return intent;
    }

    /**
     * Only non-guest users whose profile flags the birthday gift get the dialog activity.
     */
    private void showVipBirthGiftIfNeeded() {
        if (!FZLoginManager.getInstance().isGuest() && FZLoginManager.getInstance().getUser().isShowVipBirthdayGift()) {
            startActivity(new Intent(this, VipBirthGifDialogActivity.class));
        }
    }

    /**
     * Three guards must pass: the mobile SDK is marked initialised, no attempt was made earlier on
     * the same day, and the user is a guest with no recorded last login way. The attempt time is
     * saved before init, so an init that goes no further still uses up that day.
     */
    private void tryOneKeyLogin() {
        if (!FZPreferenceHelper.getInstance().isThirdAdvertSdkInit("mobileSdk")) {
            return;
        }
        if (FZUtils.isSameDay(FZPreferenceHelper.getInstance().getAutoLoginTime(), System.currentTimeMillis())) {
            return;
        }
        if (!FZLoginManager.getInstance().isGuest() || !FZUtils.isNullOrEmpty(FZPreferenceHelper.getInstance().getLastLoginWay())) {
            return;
        }
        FZPreferenceHelper.getInstance().setAutoLoginTime(System.currentTimeMillis());
        OneKeyLoginManager.getInstance().init(this.activity.getApplicationContext(), "YOUR_SHANYAN_APP_ID", (code, message) -> {
            // Only init result code 1022 goes on to build and open the login sheet; any other code
            // stops here.
            if (code != 1022) return;
            // The link to other login ways is built in code and pinned at the bottom centre of the
            // sheet, 10dp above the bottom edge.
            TextView textView = new TextView(this.activity);
            textView.setText(R.string.login_way_other);
            textView.setTextColor(ContextCompat.getColor(this.activity, R.color.sea_color));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.login_icon_arrow, 0);
            textView.setCompoundDrawablePadding(FZScreenUtils.dp2px(activity, 5));
            textView.setPadding(FZScreenUtils.dp2px(activity, 5), FZScreenUtils.dp2px(activity, 5), FZScreenUtils.dp2px(activity, 5), FZScreenUtils
                    .dp2px(activity, 5));
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup
                    .LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, 0, 0, FZUtils.dpToPx(activity, 10));
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            textView.setLayoutParams(layoutParams);
            ShanYanUIConfig.Builder builder = new ShanYanUIConfig.Builder();
            builder.a(true);
            builder.b(0);
            builder.e(30);
            builder.a(50);
            builder.c(40);
            builder.a(0.5f);

            builder.setLogBtnImgPath(getResources().getDrawable(R.drawable.login_shape_button));
            builder.setUncheckedImgPath(getResources().getDrawable(R.drawable.shanyan_uncheck_shape));
            builder.setCheckedImgPath(getResources().getDrawable(R.drawable.checked_icon));
            builder.setAppPrivacyOne(getString(R.string.user_protocol), "https://wap.dubbing.example/activity/Feedback/agreement/from/1");
            builder.setAppPrivacyTwo(getString(R.string.privacy_protocol), "https://wap.dubbing.example/activity/yqPrivacy");
            // Tapping the custom link opens the normal login screen and records its label for
            // tracking.
            builder.addCustomView(textView, true, false, (context, view) -> {
                startNormalLogin();
                loginType = "其他登录方式";
            });
            // The dialog height is derived from the screen height passed through
            // getDimensionPixel.
            builder.setDialogTheme(true, FZUtils.getDimensionPixel(activity, FZUtils.getScreenHeight(activity)), 300, 0, 0, true);
            ShanYanUIConfig config = builder.build();
            OneKeyLoginManager.getInstance().setAuthThemeConfig(config);
            // The first callback hides the loading indicator. In the second, code 1000 hands its
            // result to loginWithToken, and 1011 only records the back label.
            OneKeyLoginManager.getInstance().openLoginAuth(true, (code1, message1) -> {
                OneKeyLoginManager.getInstance().setLoadingVisibility(false);
            }, (code1, result) -> {

                if (code1 == 1000) {
                    loginType = "一键登录";
                    loginWithToken(result);
                } else if (code1 == 1011) {
                    loginType = "返回";
                }
            });
            FZSensorsTrack.trackEvent("login_no_password_browse");
        });
    }

    private void startNormalLogin() {
        startActivity(NormalLoginActivity.newIntent(activity, FZLoginManager.getInstance().getMobile()));
    }

    /**
     * Parses the result as JSON and exchanges its token field for a user; a missing field yields
     * an empty token through optString. A JSONException is only logged.
     */
    private void loginWithToken(String result) {
        showWaitDialog();
        FZLoginModel model = new FZLoginModel();
        try {
            JSONObject json = new JSONObject(result);
            String token = json.optString("token");
            FZNetBaseSubscription.subscribe(model.loginByMobileToken(token, FZSensorsTrack.getAnonymousId(), "YOUR_SHANYAN_APP_ID"), new FZNetBaseSubscriber<FZResponse<FZUser>>() {
                // Success path: user data is stored, the login way is recorded as one-key, and
                // success is tracked. A null user is routed through showToast, so that branch is
                // tracked as a failure.
                @Override public void showMiniToastDialog(FZResponse<FZUser> data) {
                    super.showMiniToastDialog(data);
                    FZMainActivity.this.dismissWaitDialog();
                    if (data.data != null) {
                        FZLoginManager.getInstance().setUser(data.data);
                        FZLoginManager.getInstance().onLogin(activity);
                        FZLoginManager.getInstance().setMobileTotal(data.data.mobile_total);
                        FZPreferenceHelper.getInstance().setLastLoginWay(FZMainActivity.this.getString(R.string.has_login_way_onekey));
                        ToastUtils.show(R.string.onekey_toast);
                        //去修改阶段
                        if (!FZPreferenceHelper.getInstance().isAbTestShowEvaluateReady()) {
                            FZUser user = FZLoginManager.getInstance().getUser();
                            if (!FZLoginManager.getInstance().isGuest() && !FZUser.isSetStudyStage(user) && !FZUser.isSetDiffLevel(user) && !FZUtils.isNullOrEmpty(user.auth_mobile)) {
                                startActivity(new Intent(activity, FZAttributeChooseActivity.class));
                            }
                        }
                        trackLoginClick(loginType, true);
                    } else {
                        showToast("user is null");
                    }
                }

                @Override
                public void showToast(String msg) {
                    super.showToast(msg);
                    FZMainActivity.this.dismissWaitDialog();
                    trackLoginClick(loginType, false);
                }
            });
        } catch (JSONException e) {
            FZLogger.error( FZLogger.tag(""),"闪验" + e.getMessage());
        }
    }

    /**
     * Uses reflection to read ValueAnimator's private static sDurationScale and forces it to 1.0
     * when it differs, so animations run at normal speed. Any reflection failure is only printed.
     */
    private void resetAnimatorDurationScale() {
        try {
            Field sDurationScale = ValueAnimator.class.getDeclaredField("sDurationScale");
            sDurationScale.setAccessible(true);
            if (sDurationScale.getFloat(null) != 1.0f) {
                sDurationScale.setFloat(null, 1.0f);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Always reports the half-screen sheet type, with the given label as the click location.
     */
    private void trackLoginClick(String clickLocation, boolean isLoginSuccess) {
        Map<String, Object> param = new HashMap<>();
        param.put("click_location", clickLocation);
        param.put("is_login_success", isLoginSuccess);
        param.put("type", "半屏");
        FZSensorsTrack.trackEventMap("login_no_password_click", param);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // 不调用 super，不保存页面状态
    }
}
