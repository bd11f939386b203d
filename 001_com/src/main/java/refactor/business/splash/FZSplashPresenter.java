/*
 * Drives the splash screen. The constructor runs startup housekeeping: default notification
 * settings, app directories, version-upgrade bookkeeping and city data. It also starts a
 * background thread that refreshes course-search titles. The view-facing methods
 * requestAdvertOnOff, requestAbTest and loadAdvert fetch server switches and pick a splash advert.
 * loadAdvert's listener stores the chosen advert in advertBean, which getAdvertBean and
 * reportAdvert read, so reportAdvert must follow a load that picked one. canShowThirdAd keeps
 * per-day load counters in the "splash_advert_sp" preferences to decide whether a "third_advert"
 * entry may win over the others.
 */
package refactor.business.splash;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.welvonor.publicutils.CacheUtils;
import com.welvonor.publicutils.SystemUtils;
import com.fz.lib.logger.FZLogger;
import com.prilavex.peiyin.Constants;
import com.prilavex.peiyin.IShowDubbingApplication;
import com.prilavex.peiyin.net.NetInterface;
import com.prilavex.peiyin.services.DownloadCourseService;
import com.prilavex.peiyin.util.AppUtils;
import com.prilavex.peiyin.util.LocationUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.io.File;
import java.util.Calendar;
import java.util.List;

import refactor.FZApplicationCompat;
import refactor.business.FZAppConstants;
import refactor.business.FZPreferenceHelper;
import refactor.business.advert.model.FZAdvertBean;
import refactor.business.advert.model.FZAdvertManager;
import refactor.business.advert.model.FZAdvertModel;
import refactor.business.advert.model.FZAdvertOnOff;
import refactor.business.advert.model.FZAdvertRequest;
import refactor.business.dub.model.bean.EvaluateUserInfoEntity;
import refactor.business.login.model.FZLoginModel;
import refactor.business.main.model.bean.FZCourseSearch;
import refactor.business.main.model.bean.FZCourseTitle;
import refactor.common.base.AbTestEntity;
import refactor.common.base.FZBasePresenter;
import refactor.common.login.FZLoginManager;
import refactor.service.db.dao.FZCourseTitleDao;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;
import refactor.thirdParty.FZLog;

/**
 * Function: Splash
 */

public class FZSplashPresenter extends FZBasePresenter implements FZSplashContract.IPresenter {

    /**
     * The splash view. It receives this presenter in the constructor and gets the result of
     * loadAdvert through showAd or showThirdAdvert.
     */
    private FZSplashContract.IView      view;
    private NetInterface  netInterface;
    private Context context;
    /**
     * The advert picked by a loadAdvert response. It is null until one is picked, and
     * getAdvertBean and reportAdvert read it.
     */
    private FZAdvertBean advertBean;
    /**
     * Private "splash_advert_sp" preferences holding the load counters and last load time; only
     * canShowThirdAd uses them.
     */
    private SharedPreferences sharedPreferences;
    /**
     * Static hook passed to every PatchProxy.proxy call in this class. When PatchProxy reports a
     * call as supported, the method returns before its own body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * view, netInterface and context are assigned before initData because initData and the thread
     * it starts read context and netInterface. The startup work therefore runs once per presenter,
     * inside the constructor.
     */
    public FZSplashPresenter(FZSplashContract.IView splashView) {
        view = splashView;
        view.setPresenter(this);
        netInterface = NetInterface.getInstance();
        context = FZApplicationCompat.getAppContext();
        sharedPreferences = context.getSharedPreferences("splash_advert_sp", Context.MODE_PRIVATE);
        initData();
    }

    /**
     * Fetches the user's evaluation info and stores its level and evaluated flag in
     * FZPreferenceHelper. requestAbTest starts it only for non-guest users with an "evaluate"
     * entry, and errors are only logged.
     */
    private void loadEvaluateInfo() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45805, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        subscriptions.add(FZNetBaseSubscription.subscribe(new FZLoginModel().getEvaluateUserInfo(),
                new FZNetBaseSubscriber<FZResponse<EvaluateUserInfoEntity>>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void showMiniToastDialog(FZResponse<EvaluateUserInfoEntity> fzResponse) {
                        if (PatchProxy.proxy(new Object[]{fzResponse}, this, changeQuickRedirect, false, 45815, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        super.showMiniToastDialog(fzResponse);
                        EvaluateUserInfoEntity userInfoEntity = fzResponse.data;
                        FZPreferenceHelper.getInstance().setEvaluateLevel(userInfoEntity.getLevel());
                        FZPreferenceHelper.getInstance().setIsEvaluate(userInfoEntity.getIsEvaluate());
                    }

                    @Override
                    public void showToast(String msg) {
                        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 45816, new Class[]{String.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        FZLogger.log(logTag, "abTest : " + msg);
                    }
                }));
    }

    /**
     * Records upgrade state. When the stored version code differs from the running one, it sets
     * both update flags, restarts using_app_begin_time and logs out users coming from older codes,
     * then saves the current code. Example: stored 1125 and running 1140 is a change; 1125 is not
     * below 1121 but is below 1128 and 1135, so logout runs twice.
     */
    private void checkAppVersion() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45809, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The stored version code is 0 on a fresh install, so a "date != 0" check inside the version
        // change below means "upgrading from an earlier install".
        int versionCode = SystemUtils.getVersionCode(context);
        int date = CacheUtils.getInt(context, "file_version",
                "versionCode", 0);
        if (date != versionCode) {
            CacheUtils.putInt(context, "file_setting", "is_app_update", 1);
            CacheUtils.putInt(context, "file_setting",
                    "key_is_app_update", 1);
            // 启动时间戳
            CacheUtils.putLong(context, "file_temp",
                    "using_app_begin_time", System.currentTimeMillis());

            // These thresholds build on each other. An upgrade from below 1121 matches all three
            // checks and is logged out three times, so logout must tolerate repeated calls.
            if (date < 1121 && date != 0) {
                FZLoginManager.getInstance().logout(context);
            }

            if (date < 1128 && date != 0) {
                FZLoginManager.getInstance().logout(context);
            }

            if (date < 1135 && date != 0) {
                FZLoginManager.getInstance().logout(context);
            }
        }

        // Any stored code, changed or not, means the app ran before, so the first-install flag is
        // cleared; on a fresh install it is left as FZPreferenceHelper holds it.
        if (date != 0) {
            FZPreferenceHelper.getInstance().setFirstInstall(false);
        }

        // Written after the comparison above, so the next launch compares against this run's
        // version and sees no change.
        CacheUtils.putInt(context, "file_version",
                "versionCode", versionCode);

        // Fills the begin time only if it was never written, for example when the version is
        // unchanged but the key is missing; a version change has already set it above.
        if(CacheUtils.getLong(context, "file_temp", "using_app_begin_time", 0L) == 0L){
            CacheUtils.putLong(context, "file_temp", "using_app_begin_time", System.currentTimeMillis());
        }


    }

    /**
     * Runs the startup steps in this order on the constructing thread. It then starts a separate
     * thread for the course-search refresh, which may still be running after the constructor
     * returns.
     */
    private void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45806, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        initNotifySettings();
        createAppDirectories();
        checkAppVersion();
        LocationUtil.loadCityData(IShowDubbingApplication.getInstance().getAppContext());
        new Thread() {
            // One day in seconds. last_time is compared with currentTimeMillis / 1000, so the
            // stored course-search time is in seconds.
            private static final long ONE_DAY = 86400L;
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45817, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                super.run();
                try {
                    long last_time = CacheUtils.getLong(context, "file_setting",
                            "key_course_search_time", 0L);
                    // A zero time means no course search was ever stored. The full list is
                    // requested with 0, and its url and last_time go to DownloadCourseService;
                    // this branch does not write key_course_search_time itself.
                    if (0 == last_time) {
                        FZCourseSearch courseSearch = netInterface.getCourseSearch(0L);
                        if (courseSearch != null) {
                            FZApplicationCompat.getAppContext().startService(DownloadCourseService.createIntent(
                                    FZApplicationCompat.getAppContext(), courseSearch.url, courseSearch.last_time));
                        }
                    } else if ((System.currentTimeMillis() / 1000 - last_time) >= ONE_DAY) {
                        // Incremental refresh at most once a day. Example: last_time 1000 and now
                        // 90000 seconds gives 89000 ≥ 86400, so titles since last_time are
                        // fetched, saved, and the server's last_time becomes the next baseline.
                        // Under a day, nothing is requested.
                        FZCourseSearch courseSearch = netInterface.getCourseSearch(last_time);
                        if (courseSearch != null) {
                            // 写入数据库
                            if (courseSearch.course != null) {
                                for (FZCourseTitle bean : courseSearch.course) {
                                    FZCourseTitleDao.getInstance().saveTitle(bean);
                                }
                            }
                            if (courseSearch.album != null) {
                                for (FZCourseTitle bean : courseSearch.album) {
                                    FZCourseTitleDao.getInstance().saveTitle(bean);
                                }
                            }
                            // Stored only after all titles are saved, so an exception while saving
                            // keeps the old time and the request is repeated on a later launch.
                            CacheUtils.putLong(FZApplicationCompat.getAppContext(), "file_setting",
                                    "key_course_search_time", courseSearch.last_time);
                        }
                    }
                } catch (Exception e) {
                    // Any failure, network or database, is logged and dropped; the thread ends and
                    // the rest of startup is not affected.
                    FZLog.logError(FZSplashPresenter.this.getClass().getSimpleName(), "getCourseSearch-error: " + e.getMessage());
                }
            }
        }.start();

    }

    /**
     * -1 marks a setting never written. Both notification switches default to 1 on first run,
     * while a value already stored, including 0, is kept.
     */
    private void initNotifySettings() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45808, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (CacheUtils.getInt(context, "file_setting",
                "key_comment_notify", -1) == -1) {
            CacheUtils.putInt(context, "file_setting",
                    "key_comment_notify", 1);
        }
        if (CacheUtils.getInt(context, "file_setting",
                "key_private_talk_notify", -1) == -1) {
            CacheUtils.putInt(context, "file_setting",
                    "key_private_talk_notify", 1);
        }
    }

    /**
     * Runs only when the SD card is mounted. File.mkdir creates just the last path element and its
     * result is ignored, so a directory whose parent does not exist is silently left uncreated.
     */
    private void createAppDirectories() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45807, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (AppUtils.isSdCardMounted()) {
            File rootF = new File(Constants.rootDir);
            if (!rootF.exists()) {
                rootF.mkdir();
            }
            File imageF = new File(Constants.imageDir);
            if (!imageF.exists()) {
                imageF.mkdir();
            }
            File courseF = new File(Constants.coursesDir);
            if (!courseF.exists()) {
                courseF.mkdir();
            }
            File downloadF = new File(Constants.downloadDir);
            if (!downloadF.exists()) {
                downloadF.mkdir();
            }
            File dubArtF = new File(Constants.dubArtDir);
            if (!dubArtF.exists()) {
                dubArtF.mkdir();
            }

            File cacheF = new File(Constants.cacheDir);
            if (!cacheF.exists()) {
                cacheF.mkdir();
            }

            File cacheFileDir = new File(Constants.cacheFilesDir);
            if (!cacheFileDir.exists()) {
                cacheFileDir.mkdir();
            }
        }
    }

    /**
     * Fetches the A/B test list and stores the "homeShow" type for every user. For an "evaluate"
     * entry and a non-guest user, it stores the type, bumps the evaluate counter and starts
     * loadEvaluateInfo, so each such entry triggers one more request. Other indexes are ignored,
     * and errors are only logged.
     */
    @Override
    public void requestAbTest() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45804, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        subscriptions.add(FZNetBaseSubscription.subscribe(new FZAdvertModel().getAbTestList(), new FZNetBaseSubscriber<FZResponse<List<AbTestEntity>>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void showMiniToastDialog(FZResponse<List<AbTestEntity>> response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 45813, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.showMiniToastDialog(response);
                for (AbTestEntity entity : response.data) {
                    if ("homeShow".equals(entity.getIndex())) {
                        FZPreferenceHelper.getInstance().setAbTestShowHome(entity.getType());
                    } else if ("evaluate".equals(entity.getIndex())
                            && !FZLoginManager.getInstance().isGuest()) {
                        FZPreferenceHelper.getInstance().setAbTestShowEvaluate(entity.getType());
                        FZPreferenceHelper.getInstance().incrementAbTestEvaluateCount();
                        loadEvaluateInfo();
                    }
                }
            }

            @Override
            public void showToast(String msg) {
                if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 45814, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                FZLogger.log(logTag, "abTest : " + msg);
            }
        }));
    }

    /**
     * Returns null until loadAdvert's listener has picked an advert.
     */
    @Override
    public FZAdvertBean getAdvertBean() {
        return advertBean;
    }

    /**
     * Turns the server's advert switches into stored flags. Each field counts as on only when it
     * equals 1, so 0 or any other value stores false. dubbingExplain goes to a static field in
     * FZAppConstants rather than to preferences. Failures are ignored through the empty showToast.
     */
    @Override
    public void requestAdvertOnOff() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45803, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        subscriptions.add(FZNetBaseSubscription.subscribe(new FZAdvertModel().getAdOnOff(), new FZNetBaseSubscriber<FZResponse<FZAdvertOnOff>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void showToast(String msg) {
            }

            @Override
            public void showMiniToastDialog(FZResponse<FZAdvertOnOff> fzResponse) {
                if (PatchProxy.proxy(new Object[]{fzResponse}, this, changeQuickRedirect, false, 45812, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.showMiniToastDialog(fzResponse);
                FZPreferenceHelper.getInstance().setThirdAdvertSdkInit("mobileSdk", fzResponse.data.mobileSdk == 1);
                if (fzResponse.data.yokmob == 1) {
                    FZPreferenceHelper.getInstance().setThirdAdvertSdkInit("yokmob", true);
                } else {
                    FZPreferenceHelper.getInstance().setThirdAdvertSdkInit("yokmob", false);
                }

                if (fzResponse.data.admoblie == 1) {
                    FZPreferenceHelper.getInstance().setThirdAdvertSdkInit("admob", true);
                } else {
                    FZPreferenceHelper.getInstance().setThirdAdvertSdkInit("admob", false);
                }

                if (fzResponse.data.vipOvertimeCard == 1) {
                    FZPreferenceHelper.getInstance().setVipOvertimeCard(true);
                } else {
                    FZPreferenceHelper.getInstance().setVipOvertimeCard(false);
                }

                FZPreferenceHelper.getInstance().setInitZenbeDex(fzResponse.data.zenbedex == 1);

                FZPreferenceHelper.getInstance().setAlbumVideoAdDialogShown(fzResponse.data.activityPop == 1);

                FZAppConstants.dubbingExplain = fzResponse.data.dubbing_explain == 1;

                FZPreferenceHelper.getInstance().setCheckedMonthPay(fzResponse.data.isCheckedMonthPay());
            }

        }));
    }

    /**
     * 根据已加载次数和日期判断是否展示第三方广告，并记录加载次数
     */
    public boolean canShowThirdAd(boolean hasFreeAdvert) {
        ChangeQuickRedirect changeQuickRedirect = FZSplashPresenter.changeQuickRedirect;
        Class[] paramsClass = new Class[]{Boolean.TYPE};
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Byte(hasFreeAdvert ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 45800, paramsClass, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // Starts as true, so the third-party advert is allowed unless a branch below clears it. An
        // exception also leaves the current value and skips the commit.
        boolean canShow = true;
        try {
            int loadNum = sharedPreferences.getInt("splash_advert_load_num", 0);
            int nfLoadNum = sharedPreferences.getInt("splash_official_advert_load_num", 0);
            long lastTime = sharedPreferences.getLong("splash_advert_load_lash_time", 0L);
            long now = System.currentTimeMillis();
            Calendar calendar = Calendar.getInstance();
            int nawDay = calendar.get(Calendar.DAY_OF_YEAR);
            calendar.setTimeInMillis(lastTime);
            int lastDay = calendar.get(Calendar.DAY_OF_YEAR);

            FZLog.logError(getClass().getSimpleName(), "canShowThirdAd: " + nawDay + ":" + lastDay + ":" + loadNum);

            // The first two loads never allow it: loadNum 0 and 1 are bumped to 1 and 2. After
            // that, the first load on a later day of the year resets loadNum to 1 and nfLoadNum to
            // 0 and returns false, so each new day again starts with two blocked loads.
            if (loadNum < 2) {
                loadNum++;
                canShow = false;
            } else if (nawDay > lastDay) {
                loadNum = 1;
                nfLoadNum = 0;
                canShow = false;
            }

            // When non-third adverts are present, the first two such loads are also blocked
            // through nfLoadNum; a load without them clears nfLoadNum. Trace with such adverts
            // every time on one fresh day: load 1 gives 1, 1, false; load 2 gives 2, 2, false;
            // load 3 finds both at 2 and returns true.
            if (hasFreeAdvert && nfLoadNum < 2) {
                nfLoadNum++;
                canShow = false;
            } else if (!hasFreeAdvert) {
                nfLoadNum = 0;
            }
            FZLog.logError(getClass().getSimpleName(), "canShowThirdAd-canShow: " + canShow);

            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putInt("splash_advert_load_num", loadNum);
            // The time is rewritten on every call, so the day check compares against the previous
            // load, not the first load of that day.
            editor.putLong("splash_advert_load_lash_time", now);
            editor.putInt("splash_official_advert_load_num", nfLoadNum);
            editor.commit();
        } catch (Exception ignored) {
        }
        return canShow;
    }

    /**
     * Reports an event of the given type for advertBean.id. It reads advertBean directly, so it
     * must be called after loadAdvert has picked an advert. The response is not handled.
     */
    @Override
    public void reportAdvert(String type) {
        if (PatchProxy.proxy(new Object[]{type}, this, changeQuickRedirect, false, 45802, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        subscriptions.add(FZNetBaseSubscription.subscribe(new FZAdvertModel().reportAdEvent(advertBean.id + "", type), new FZNetBaseSubscriber<FZResponse>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void showToast(String msg) {
            }
        }));
    }

    @Override
    public void loadAdvert() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45801, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Requests cacheable adverts for page tag "home" and position 1000 with enabled false. The
        // result arrives only through the listener below.
        FZAdvertRequest.Builder builder = new FZAdvertRequest.Builder();
        builder.setPageTag("home");
        builder.setCacheable(true);
        builder.setPosition(1000);
        builder.setEnabled(false);
        builder.setListener(new FZAdvertManager.AdvertListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onLoadStart() {
            }

            @Override
            public void  onAdvertsLoaded(List<FZAdvertBean> fzAdvertBeen, String pageTag) {
                if (PatchProxy.proxy(new Object[]{fzAdvertBeen, pageTag}, this, changeQuickRedirect, false, 45811, new Class[]{List.class, String.class}, Void.TYPE).isSupported) {
                    return;
                }
                // A null or empty list falls back to the third-party advert.
                if (fzAdvertBeen == null || fzAdvertBeen.size() <= 0) {
                    view.showThirdAdvert();
                } else {

                    FZLog.logError("showThridAdvert", "onAdertResponse" + fzAdvertBeen.size());
                    // With several adverts, hasFreeAdvert is true if any type is not
                    // "third_advert", a null type included. If canShowThirdAd allows it, the first
                    // "third_advert" is taken, otherwise the first of any other type. Example:
                    // [third_advert, official] gives the first when allowed and the second when
                    // not.
                    if (fzAdvertBeen.size() > 1) {
                        boolean hasFreeAdvert = false;
                        for (FZAdvertBean fzAdvertBean : fzAdvertBeen) {
                            if (!"third_advert".equals(fzAdvertBean.type)) {
                                hasFreeAdvert = true;
                                break;
                            }
                        }
                        boolean canShowThirdAd = canShowThirdAd(hasFreeAdvert);
                        for (FZAdvertBean fzAdvertBean : fzAdvertBeen) {
                            if (canShowThirdAd) {
                                FZLog.logError("showThridAdvert", "canShowThirdAd");
                                if (fzAdvertBean.type != null && fzAdvertBean.type.equals("third_advert")) {
                                    advertBean = fzAdvertBean;
                                    break;
                                }
                            } else {
                                if (fzAdvertBean.type != null && fzAdvertBean.type.equals("third_advert")) {
                                    continue;
                                }
                                advertBean = fzAdvertBean;
                                break;
                            }
                        }
                        // When advertBean is still null after the loop, for example when every
                        // entry is "third_advert" and canShowThirdAd returned false, the first
                        // advert is used.
                        if (advertBean == null) {
                            advertBean = fzAdvertBeen.get(0);
                        }
                    } else {
                        // A single advert is used as is, without calling canShowThirdAd, so the
                        // counters only change when more than one advert arrives.
                        advertBean = fzAdvertBeen.get(0);
                    }

                    if (advertBean != null) {
                        if (advertBean.type != null && advertBean.type.equals("third_advert")) {
                            // son_type is lowercased, with null or empty becoming "", before the
                            // view is told to show the third-party advert.
                            advertBean.son_type = TextUtils.isEmpty(advertBean.son_type) ? "" : advertBean.son_type.toLowerCase();
                            view.showThirdAdvert();
                        } else {
                            view.showAd(advertBean);
                        }

                    } else {
                        view.showThirdAdvert();
                    }
                }
            }
        });
        FZAdvertRequest request = builder.build();
        // The current activity is cast to RxAppCompatActivity, so this must run while
        // getCurrentActivity returns one; otherwise the cast throws ClassCastException.
        FZAdvertManager.getInstance().loadAdvert(request, (RxAppCompatActivity) IShowDubbingApplication.
                getInstance().getCurrentActivity());
    }
}
