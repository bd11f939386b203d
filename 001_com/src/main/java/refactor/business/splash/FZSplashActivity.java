/*
 * Launch screen that asks for storage and phone-state permissions, then, granted or denied, starts
 * SDKs, binds a FZSplashPresenter and either jumps on at once for guests or asks the presenter for
 * an ad. The paths into jumpToNext are allowJump, which sets canJump and calls it, and onResume
 * and the back key, which call it once canJump is set; the ad countdown, the skip button and an ad
 * click reach it through allowJump. jumpToNext acts once, guarded by jumped, opening the main
 * screen or the ad target, or nothing, then finishing. The overridden finish also opens the
 * message center when the start intent carries a non-empty "rc" extra.
 */
package refactor.business.splash;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import aptintent.lib.AptIntent;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fz.lib.permission.FZPermissionConstant;
import com.fz.lib.permission.FZPermissionItem;
import com.fz.lib.permission.FZPermissionUtils;
import com.fz.lib.permission.FZSimplePermissionListener;
import com.fz.lib.utils.FZUtils;
import com.prilavex.peiyin.IShowDubbingApplication;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.YouMengEvent;
import com.prilavex.peiyin.util.AppUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import refactor.AppRouter;
import refactor.business.FZIntentCreator;
import refactor.business.FZPreferenceHelper;
import refactor.business.advert.AdTrack;
import refactor.business.advert.model.FZAdvertBean;
import refactor.business.main.activity.FZMainActivity;
import refactor.common.base.FZBaseActivity;
import refactor.common.login.FZLoginManager;
import refactor.sdkinit.SdkInitManager;
import refactor.thirdParty.getui.GeTuiSDK;
import refactor.thirdParty.image.FZImageLoadHelper;
import refactor.thirdParty.sensors.FZSensorsTrack;

public class FZSplashActivity extends FZBaseActivity implements FZSplashContract.IView, View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R.id.splash_ad)
    public ImageView splash_ad_img;
    @BindView(R.id.splash_ad_relative)
    public RelativeLayout splash_ad_relative;
    @BindView(R.id.splash_pass)
    public Button splash_pass;
    @BindView(R.id.mark_text)
    TextView mark_text;

    /**
     * Null until init binds it after the permission request; the ad-click path and jumpToNext's ad
     * branch read it.
     */
    public FZSplashContract.IPresenter presenter;
    /**
     * Title of the shown ad, sent with click tracking events; stays null when showAd never ran.
     */
    private String adTitle;
    /**
     * Read from the intentDoNotJump extra; when true, jumpToNext only finishes without opening
     * another screen.
     */
    private boolean doNotJump;
    private Timer countdownTimer;
    /**
     * Decremented on the Timer thread by the countdown task.
     */
    private int remainingSeconds;
    /**
     * Set by an ad click before allowJump, so jumpToNext opens the ad target instead of the main
     * screen.
     */
    private boolean adClicked;

    private boolean canJump;//是否允许跳转到下一页
    /**
     * Becomes true on the first real jump so later calls from onResume, the timer or clicks do
     * nothing.
     */
    private boolean jumped;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 45772, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // When the agreement is shown the splash closes at once; the overridden finish still runs
        // startMessageCenter.
        if (AppUtils.showAgreementIfNeeded(this)) {
            finish();
            return;
        }
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
        hideTitleBar();
        doNotJump = getIntent().getBooleanExtra("intentDoNotJump", false);
        // A splash that is not the task root closes right away unless it was started with
        // intentByAppForeGrouded, so an extra launch on top of a running task shows nothing.
        if (!isTaskRoot() && !getIntent().getBooleanExtra("intentByAppForeGrouded", false)) {
            finish();
            return;
        }
        // The rest of the startup is deferred to init, which both permission callbacks call.
        checkPermissions();
    }

    private void init() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45773, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        //权限请求结束后再初始化SDK
        SdkInitManager.getInstance().initDangerSdks(IShowDubbingApplication.getInstance());
        // The presenter must be bound before the requests below, since they go through it.
        bindPresenter(new FZSplashPresenter(this));
        presenter.requestAdvertOnOff(); // 1. 请求开关
        presenter.requestAbTest(); // 2. 请求AB Test

        GeTuiSDK.init(getApplicationContext());

        //3. 上传用户属性
        FZSensorsTrack.reportUserProfile();

        //4. 请求广告
        checkLoginThenEnter();
    }

    private void checkPermissions() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45774, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Both outcomes call init, so a denial does not stop the app from starting.
        FZPermissionUtils.getInstance().requestPermissions(getApplicationContext(), getPermissionItems(), new FZSimplePermissionListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onGranted() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45795, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                init();
            }

            @Override
            public void onDenied() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45794, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                init();
            }
        });
    }

    private void checkLoginThenEnter() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45779, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Guests skip the ad and jump at once; for others the jump waits until something calls
        // allowJump, such as the countdown ending, a skip or showThirdAdvert.
        if (FZLoginManager.getInstance().isGuest(false)) {
            allowJump();
        } else {
            presenter.loadAdvert();
        }
    }


    @Override
    public void allowJump() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45776, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // canJump must be set first, since jumpToNext returns at once without it.
        canJump = true;
        jumpToNext();
    }

    public List<FZPermissionItem> getPermissionItems() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45775, new Class[0], List.class);
        if (result.isSupported) {
            return (List) result.result;
        }
        List<FZPermissionItem> items = new ArrayList<>();
        // Storage gets a display name from FZPermissionConstant and a custom reason text; phone
        // state uses the single-argument constructor.
        items.add(new FZPermissionItem(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                FZPermissionConstant.getPermissionName(Manifest.permission.WRITE_EXTERNAL_STORAGE), "文件访问权" + "限，拒绝后" +
                "将会导致" +
                "APP无法" +
                "正常使用"));
        items.add(new FZPermissionItem(Manifest.permission.READ_PHONE_STATE));
        return items;
    }


    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45783, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onResume();
        // Retries a pending jump on return to the screen; after the first jump the jumped flag
        // makes this a no-op.
        if (canJump) {
            jumpToNext();
        }
    }


    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45784, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onPause();
    }

    public void jumpToNext() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45785, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (!canJump) return;
        if (jumped) return;

        // Parsed as (intent flag set) || doNotJump: a splash shown when the app came to the
        // foreground, or one told not to jump, just closes and reveals whatever was beneath it.
        if (getIntent() != null && getIntent().getBooleanExtra("intentByAppForeGrouded", false) || doNotJump) {
            jumped = true;
            finish();
            return;
        }

        try {
            // Set before any activity starts, so a second caller during the launch cannot open the
            // target twice.
            jumped = true;
            if (FZLoginManager.getInstance().isGuest(true)) {
                startActivity(FZMainActivity.createAdvertIntent(this, 0, null, false));
            } else {
                // Anything but "0" as the login type's first character, with an incomplete
                // profile, opens the profile screen; the main or ad screen is still started right
                // after it.
                if (!"0".equals(FZPreferenceHelper.getInstance().getLoginType().substring(0, 1))
                        && !FZLoginManager.getInstance().isProfileCompleted()) {
                    FZLoginManager.getInstance().startCompleteProfile(this);
                }
                if (adClicked) {
                    AppRouter.openAdvert(presenter.getAdvertBean());
                } else {
                    //     起始页面
                    startActivity(FZMainActivity.createIntent(this, 0));
                }
            }
            // Finishing one second later, posted on the skip button, lets the next screen come up
            // before the splash closes.
            splash_pass.postDelayed(this::finish, 1000L);
        } catch (Exception e2) {
            //如果发生异常，进入主页面
            startActivity(FZMainActivity.createAdvertIntent(this, 0, null, false));
            // Any exception in the block above, such as from the login-type lookup, still lands on
            // the main screen with the guest arguments, and here the splash finishes without the
            // one-second delay.
            finish();
        }
    }


    /**
     * 显示跳过，并开始倒计时
     *
     * @param second n秒
     */
    public void startCountdown(int second) {
        if (PatchProxy.proxy(new Object[]{new Integer(second)}, this, changeQuickRedirect, false, 45781, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Example with second = 3: the button shows 3 now, the first tick comes after 2000 ms and
        // shows 2, the next shows 1, and at 4 s remainingSeconds reaches 0, so 0 is shown, the
        // timer stops and allowJump runs on the UI thread.
        splash_pass.setVisibility(View.VISIBLE);
        remainingSeconds = second;
        countdownTimer = new Timer();
        updateSkipCountdown(remainingSeconds);
        // Ticks run on the Timer's own thread, so view updates and allowJump are posted to the UI
        // thread; a starting value of 0 or less ends on the first tick.
        countdownTimer.schedule(new TimerTask() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45796, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                remainingSeconds--;
                if (remainingSeconds > 0) {
                    updateSkipCountdown(remainingSeconds);
                } else {
                    updateSkipCountdown(0);
                    cancelTimer();
                    runOnUiThread(FZSplashActivity.this::allowJump);
                }
            }
        }, 2000, 1000);
    }

    /**
     * Posts the label change to the UI thread so the timer thread can call it; the null check
     * skips the update once splash_pass has been cleared.
     */
    private void updateSkipCountdown(final int seconds) {
        if (PatchProxy.proxy(new Object[]{new Integer(seconds)}, this, changeQuickRedirect, false, 45786, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        runOnUiThread(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45797, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                if (splash_pass != null) {
                    splash_pass.setText(String.format("跳过(%d)", seconds));
                }
            }
        });
    }

    private void cancelTimer() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45787, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // cancel stops future ticks; nulling the field makes repeated calls, such as from onClick
        // and then onDestroy, do nothing.
        try {
            if (countdownTimer != null) {
                countdownTimer.cancel();
                countdownTimer = null;
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45788, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        // Stops the countdown so no later tick calls allowJump on a destroyed activity.
        cancelTimer();
        // Marks the application's ready flag whenever the splash is destroyed, whichever path
        // closed it.
        IShowDubbingApplication.getInstance().ready = true;
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45789, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Before a jump is allowed, Back acts like the skip button: performClick routes through
        // onClick's splash_pass case, which cancels the timer and allows the jump.
        if (canJump) {
            jumpToNext();
        } else {
            splash_pass.performClick();
        }
    }

    @OnClick(R.id.splash_pass)
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Even when the Robust redirect takes over, the click is still reported to the Sensors
        // auto-track helper.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 45782, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        switch (v.getId()) {
            // Ad image clicks arrive here because showAd sets this activity as the image's
            // listener; the @OnClick binding covers only splash_pass.
            case R.id.splash_ad:
                YouMengEvent.trackSimpleEvent("Start_page");

                // An ad with an empty url is not clickable: the click is only tracked and the
                // countdown keeps running.
                if (presenter.getAdvertBean() != null && TextUtils.isEmpty(presenter.getAdvertBean().url)) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                cancelTimer();
                // adClicked must be set before allowJump, which makes jumpToNext open the ad
                // through AppRouter for logged-in users.
                adClicked = true;
                allowJump();
                presenter.reportAdvert("views");

                FZSensorsTrack.trackEventWithPairs("Openscreen_click", "Openscreen_click_name", adTitle,
                        "Openscreen_click_type", "进入");
                //广告
                FZAdvertBean advertBean = presenter.getAdvertBean();
                AdTrack.trackAdClick("开屏广告", advertBean.title, advertBean.id, -1);

                break;
            case R.id.splash_pass:
                // Cancelling first keeps a later tick from calling allowJump again, though jumped
                // would ignore it anyway.
                cancelTimer();
                allowJump();
                try {
                    FZSensorsTrack.trackEventWithPairs("Openscreen_click", "Openscreen_click_name", adTitle,
                            "Openscreen_click_type", "跳过");
                } catch (Exception e1) {
                }
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public boolean isProgressShowing() {
        return false;
    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void showToast(int resId) {

    }

    @Override
    public void showAd(FZAdvertBean advertBean) {
        if (PatchProxy.proxy(new Object[]{advertBean}, this, changeQuickRedirect, false, 45778, new Class[]{FZAdvertBean.class}, Void.TYPE).isSupported) {
            return;
        }
        // Runs for an ad the presenter delivers: reports a show, wires the image click, loads the
        // picture, then starts a countdown whose length comes from preferences.
        presenter.reportAdvert("shows");
        adTitle = advertBean.title;
        splash_ad_img.setVisibility(View.VISIBLE);
        splash_ad_img.setOnClickListener(this);

        FZImageLoadHelper.create().loadImage(this, splash_ad_img, advertBean.getPicUrl(activity), R.drawable.drawable_default_background_white, R
                .drawable.drawable_default_background_white);

        //开始显示倒计时
        startCountdown(FZPreferenceHelper.getInstance().getSplashAdvertShowTime());
        //开屏广告 曝光
        AdTrack.trackAdImpression("开屏广告", advertBean.title, advertBean.id, -1);
    }

    @Override
    public void showThirdAdvert() {
        // No third-party splash ad SDK is linked; go on as when its load fails.
        allowJump();
    }

    @Override
    public void finish() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45777, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Every finish, including the early ones in onCreate and the delayed one after a jump,
        // passes through startMessageCenter before closing.
        startMessageCenter();
        super.finish();
    }

    private void startMessageCenter() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45780, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Intent mIntent = getIntent();
        // Nothing happens unless the start intent has extras with a non-empty rc string; the
        // message center then opens with its push-source label.
        if (mIntent.getExtras() == null || FZUtils.isEmpty(mIntent.getExtras().getString("rc"))) {
            return;
        }
        startActivity(AptIntent.create(FZIntentCreator.class).msgCenterActivity(activity, "消息推送"));
    }

    public static Intent createIntent(Context context, boolean isByAppForegrounded) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, new Byte(isByAppForegrounded ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 45770, new Class[]{Context.class, Boolean.TYPE}, Intent.class);
        if (result.isSupported) {
            return (Intent) result.result;
        }
        // Shortcut that passes doNotJump as false.
        return createIntent(context, isByAppForegrounded, false);
    }

    public static Intent createIntent(Context context, boolean isByAppForegrounded, boolean doNotJump) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, new Byte(isByAppForegrounded ? (byte) 1 : (byte) 0), new Byte(doNotJump ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 45771, new Class[]{Context.class, Boolean.TYPE, Boolean.TYPE}, Intent.class);
        if (result.isSupported) {
            return (Intent) result.result;
        }
        // Both extras are read back in onCreate and jumpToNext.
        Intent it = new Intent(context, FZSplashActivity.class);
        it.putExtra("intentByAppForeGrouded", isByAppForegrounded);
        it.putExtra("intentDoNotJump", doNotJump);
        return it;
    }

    public void bindPresenter(FZSplashContract.IPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void setPresenter(Object presenter) {
        if (PatchProxy.proxy(new Object[]{presenter}, this, changeQuickRedirect, false, 45790, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        // The argument must be an FZSplashContract.IPresenter, or the cast throws
        // ClassCastException.
        bindPresenter((FZSplashContract.IPresenter) presenter);
    }
}
