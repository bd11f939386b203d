/*
 * Sets up the app when the process starts and acts as a static hub for app-wide services. onCreate
 * marks the hidden-API warning as shown, then runs initApp, which publishes the static context and
 * instance, builds the AppManager and starts the web, router, log, toast and permission libraries.
 * The SDKs in initAgreedSdks start here only when the stored privacy agreement flag is set.
 * Activity tracking, screen metrics, toasts and dialogs go to the AppManager, user data comes from
 * FZLoginManager, and analytics go to Umeng. Many methods first call PatchProxy.proxy and, when it
 * reports isSupported, return the patch's result instead of running their body.
 */
package com.prilavex.peiyin;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import androidx.multidex.MultiDexApplication;

import com.danikula.videocache.HttpProxyCacheServer;
import com.danikula.videocache.file.FileNameGenerator;
import com.welvonor.publicutils.CacheUtils;
import com.welvonor.publicutils.FileUtils;
import com.fz.lib.base.BaseDelegate;
import com.fz.lib.imageloader.ImageLoader;
import com.fz.lib.web.FZWebSDK;
import com.fz.lib.web.imp.IWebViewListener;
import com.fz.lib.web.widget.FZWebView;
import com.fz.module.common.utils.fileprovider.FileFactory;
import com.fz.lib.permission.FZPermissionSDK;
import com.fz.module.service.router.Router;
import com.hjq.toast.ToastUtils;
import com.google.gson.Gson;
import com.prilavex.peiyin.database.DataBaseHelper;
import com.prilavex.peiyin.justalk.mtc.CallControl;
import com.prilavex.peiyin.model.User;
import com.prilavex.peiyin.services.message.MessageService;
import com.prilavex.peiyin.util.OtherUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.qiyukf.unicorn.api.OnBotEventListener;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.YSFOptions;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.tencent.bugly.beta.Beta;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;

import refactor.BaseActivityDelegateImpl;
import refactor.business.login.model.FZUser;
import refactor.business.FZPreferenceHelper;
import refactor.business.webview.ui.FZWebViewActivity;
import refactor.common.login.FZLoginManager;
import refactor.common.utils.FZAppUtils;
import refactor.common.utils.FZStringUtils;
import refactor.sdkinit.CommonNormalSdk;
import refactor.sdkinit.SdkInitManager;
import refactor.service.file.FZFileManager;
import refactor.thirdParty.FZLog;
import refactor.thirdParty.qiyukf.QiyuCache;
import refactor.thirdParty.qiyukf.QiyuGlideImageLoader;
import refactor.thirdParty.qiyukf.QiyuUtils;

public class IShowDubbingApplication extends MultiDexApplication implements CrashHandler.OnUncaughtExceptionHappenListener {
    /**
     * Robust's patch hook for this class, passed to the PatchProxy.proxy calls in its methods and
     * in the lambda in buildQiyuOptions.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * appContext and context are both set to this application by initApp and are null until it
     * runs.
     */
    public static Context appContext;
    public static Context context;
    /**
     * Set by initApp; getProxyCacheServer falls back to it for a null context, and YouMengEvent
     * reaches the app context through it.
     */
    private static IShowDubbingApplication instance;
    /**
     * Built on the first getProxyCacheServer call and reused by every later one.
     */
    private HttpProxyCacheServer proxyServer;
    /**
     * Created and initialised in initApp; activity tracking, screen metrics, the main handler,
     * toasts and dialogs are delegated to it.
     */
    private AppManager appManager;
    /**
     * Cached copy for getLoginUser, rebuilt when the logged-in uid changes, or replaced directly
     * through setUser.
     */
    private User user;
    /**
     * Changed only through setInitialized; nothing else in this class writes it.
     */
    private boolean initialized = false;
    public boolean ready = false;
    public boolean enabled = true;

    /**
     * On API 28 and later, fetches the process's ActivityThread by reflection and sets its private
     * mHiddenApiWarningShown field to true; on older versions it returns at once.
     */
    private void hideHiddenApiWarning() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18417, new Class[0], Void.TYPE).isSupported || Build.VERSION.SDK_INT < 28) {
            return;
        }
        try {
            Class<?> cls = Class.forName("android.app.ActivityThread");
            Method declaredMethod = cls.getDeclaredMethod("currentActivityThread", new Class[0]);
            declaredMethod.setAccessible(true);
            Object invoke = declaredMethod.invoke(null, new Object[0]);
            Field declaredField = cls.getDeclaredField("mHiddenApiWarningShown");
            declaredField.setAccessible(true);
            declaredField.setBoolean(invoke, true);
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    public static IShowDubbingApplication getInstance() {
        return instance;
    }

    /**
     * Starts the Qiyu SDK with the options from buildQiyuOptions and a Glide-backed image loader,
     * then runs QiyuUtils.init; an exception from either is printed and swallowed, so it never
     * reaches initAgreedSdks.
     */
    private void initQiyu() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18419, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        try {
            Unicorn.init(this, "YOUR_QIYU_APP_KEY", buildQiyuOptions(), new QiyuGlideImageLoader(this));
            initQiyuSdk();
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    private void initRouter() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18396, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Router.init must run before getInstance().inject, which is given this application.
        Router.init(this);
        Router.getInstance().inject((Object) this);
    }

    private void initWebSdk() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18397, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZWebSDK sdk = FZWebSDK.getInstance();
        sdk.setApplication(this);
        // Debug is off; each web view the SDK reports as created is handed to Sensors Data's
        // showUpWebView with the flags false and true.
        sdk.setDebug(false).setWebViewListener(new IWebViewListener() { // from class: com.prilavex.peiyin.IShowDubbingApplication.1
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // com.fz.lib.web.imp.IWebViewListener
            public void onDownloadStart(String str, String str2, String str3, String str4, long j) {
            }

            @Override // com.fz.lib.web.imp.IWebViewListener
            public void onWebViewCreated(FZWebView fZWebView) {
                if (PatchProxy.proxy(new Object[]{fZWebView}, this, changeQuickRedirect, false, 18425, new Class[]{FZWebView.class}, Void.TYPE).isSupported) {
                    return;
                }
                SensorsDataAPI.sharedInstance().showUpWebView(fZWebView, false, true);
            }
        });
    }

    /**
     * Private and called only from getProxyCacheServer, which keeps the result; FileFactory must
     * already be set up, as initApp does, to supply the "video" directory, which is created when
     * missing.
     */
    private HttpProxyCacheServer createVideoCacheServer() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18416, new Class[0], HttpProxyCacheServer.class);
        if (proxy.isSupported) {
            return (HttpProxyCacheServer) proxy.result;
        }
        File file = new File(FileFactory.instance.getDirPath("video"));
        if (!file.exists()) {
            file.mkdirs();
        }
        // a tenth of the external storage, but at least 100 MB
        long availableSpace = FZFileManager.getAvailableSpace(Environment.getExternalStorageDirectory().getAbsolutePath()) / 10;
        // With 500 MB free the tenth is 50 MB, below 104857600 bytes, so the limit becomes 100 MB;
        // with 5 GB free the tenth, 512 MB, is kept.
        if (availableSpace < 104857600) {
            availableSpace = 104857600;
        }
        // Logged in megabytes: 104857600 / 1024 / 1024 gives "100.0M".
        FZLog.logInfo(IShowDubbingApplication.class.getSimpleName(), "videoCacheSize: " + ((((float) availableSpace) / 1024.0f) / 1024.0f) + "M");
        HttpProxyCacheServer.Builder builder = new HttpProxyCacheServer.Builder(this);
        builder.cacheDirectory(file);
        builder.maxCacheSize(availableSpace);
        builder.fileNameGenerator(new FileNameGenerator() { // from class: com.prilavex.peiyin.IShowDubbingApplication.2
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // com.danikula.videocache.file.FileNameGenerator
            public String generate(String str) {
                PatchProxyResult proxy2 = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 18426, new Class[]{String.class}, String.class);
                if (proxy2.isSupported) {
                    return (String) proxy2.result;
                }
                // Uses the name FZStringUtils derives from the URL; only when that is null or
                // empty does it take the text after the last '/' (the whole string if there is
                // none) and cut it at the first '.', so "a/b/clip.v2.mp4" gives "clip".
                String c2 = FZStringUtils.getUrlFileName(str);
                if (TextUtils.isEmpty(c2)) {
                    c2 = str.substring(str.lastIndexOf("/") + 1);
                    if (c2.indexOf(".") != -1) {
                        c2 = c2.substring(0, c2.indexOf("."));
                    }
                }
                return c2;
            }
        });
        return builder.build();
    }

    private void initQiyuSdk() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18420, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        QiyuUtils.init(this);
    }

    /**
     * Uses the launcher icon as the notification small icon, and routes both bot link clicks and
     * message item clicks to FZWebViewActivity for the URL.
     */
    private YSFOptions buildQiyuOptions() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18421, new Class[0], YSFOptions.class);
        if (proxy.isSupported) {
            return (YSFOptions) proxy.result;
        }
        YSFOptions ySFOptions = new YSFOptions();
        ySFOptions.statusBarNotificationConfig = new StatusBarNotificationConfig();
        ySFOptions.statusBarNotificationConfig.notificationSmallIconId = R.mipmap.ic_launcher;
        ySFOptions.onBotEventListener = new OnBotEventListener() { // from class: com.prilavex.peiyin.IShowDubbingApplication.3
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public boolean onUrlClick(Context context, String str) {
                PatchProxyResult proxy2 = PatchProxy.proxy(new Object[]{context, str}, this, changeQuickRedirect, false, 18427, new Class[]{Context.class, String.class}, Boolean.TYPE);
                if (proxy2.isSupported) {
                    return ((Boolean) proxy2.result).booleanValue();
                }
                FZWebViewActivity.intentForUrl(context, str).start();
                // Returns true once the web page has been started.
                return true;
            }
        };
        // The lambda has no patch field of its own, so it passes the application's static
        // changeQuickRedirect with a null target and the static flag set.
        ySFOptions.onMessageItemClickListener = (context, str) -> {
            if (PatchProxy.proxy(new Object[]{context, str}, null, changeQuickRedirect, true, 18424, new Class[]{Context.class, String.class}, Void.TYPE).isSupported) {
                return;
            }
            FZWebViewActivity.intentForUrl(context, str).start();
        };
        // The same options object is also kept in QiyuCache.options before being returned to
        // Unicorn.init.
        QiyuCache.options = ySFOptions;
        return ySFOptions;
    }

    public void setInitialized(boolean z) {
        this.initialized = z;
    }

    @Override // android.content.ContextWrapper
    public void attachBaseContext(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 18391, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        // super.attachBaseContext runs first so the base context exists before Bugly's Tinker
        // install.
        super.attachBaseContext(context);
        Beta.installTinker();
    }

    public void addActivity(Activity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 18412, new Class[]{Activity.class}, Void.TYPE).isSupported) {
            return;
        }
        this.appManager.removeActivity(activity);
    }

    public final Context getAppContext() {
        return appContext;
    }

    public Activity getCurrentActivity() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18410, new Class[0], Activity.class);
        return proxy.isSupported ? (Activity) proxy.result : this.appManager.getCurrentActivity();
    }

    public Handler getMainHandler() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18399, new Class[0], Handler.class);
        return proxy.isSupported ? (Handler) proxy.result : this.appManager.getHandler();
    }

    public boolean isCommonSdkEnabled() {
        return CommonNormalSdk.isEnabled;
    }

    public final float getDensity() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18401, new Class[0], Float.TYPE);
        return proxy.isSupported ? ((Float) proxy.result).floatValue() : this.appManager.getScaledDensity();
    }

    public final int getScreenWidth() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18403, new Class[0], Integer.TYPE);
        return proxy.isSupported ? ((Integer) proxy.result).intValue() : this.appManager.getScreenWidth();
    }

    /**
     * Takes the clock in milliseconds, passes it through FZAppUtils.scaleToThirteenDigits, divides
     * by 1000 to get whole seconds (12345 ms gives 12), then adds the time marker offset stored in
     * FZPreferenceHelper.
     */
    public long getServerTime() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18398, new Class[0], Long.TYPE);
        return proxy.isSupported ? ((Long) proxy.result).longValue() : (FZAppUtils.scaleToThirteenDigits(System.currentTimeMillis()) / 1000) + FZPreferenceHelper.getInstance().getTimeMarker();
    }

    /**
     * Reads the uid straight from FZLoginManager's current user; getUid, trackEvent and
     * loginMessageService all come through here.
     */
    public final int getUserId() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18400, new Class[0], Integer.TYPE);
        return proxy.isSupported ? ((Integer) proxy.result).intValue() : FZLoginManager.getInstance().getUser().uid;
    }

    /**
     * The statics are set before any library starts, and this must run before any method that uses
     * appManager.
     */
    public void initApp() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18395, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Log.d("IShowDubbingApplication", "init..");
        appContext = this;
        context = this;
        instance = this;
        // FileFactory has to be ready before createVideoCacheServer asks it for the "video"
        // directory.
        FileFactory.init(this, "iShowdubbing");
        this.appManager = new AppManager(appContext, this);
        this.appManager.init();
        initWebSdk();
        initRouter();
        FZLog.initLogger(this, false);
        ToastUtils.init(this);
        new FZPermissionSDK.Builder().setApplication(this).build();
        BaseDelegate.getInstance().setActivityDelegate(new BaseActivityDelegateImpl());
    }

    public boolean isCommonSdkDebug() {
        return CommonNormalSdk.isDebug;
    }

    public boolean isInitialized() {
        return this.initialized;
    }

    /**
     * Order matters: initApp runs before preferences are read, and preferences are initialised
     * before the privacy flag is checked; without a stored agreement, initAgreedSdks is not called
     * here.
     */
    @Override // androidx.multidex.MultiDexApplication, android.app.Application
    public void onCreate() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18390, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onCreate();
        Log.d("IShowDubbingApplication", "onCreate");
        hideHiddenApiWarning();
        initApp();
        // Preferences are initialised only when not already ready, so a second init is skipped.
        if (!FZPreferenceHelper.getInstance().isCommonPrefsReady()) {
            FZPreferenceHelper.getInstance().init(this);
        }
        if (FZPreferenceHelper.getInstance().isAgreePrivacy()) {
            initAgreedSdks();
        }
    }

    /** Starts the SDKs that wait for the user's agreement to the privacy terms. */
    public void initAgreedSdks() {
        initQiyu();
        SdkInitManager.getInstance().init(this);
    }

    @Override // android.app.Application, android.content.ComponentCallbacks
    public void onLowMemory() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18392, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Image and SDK memory are released before the framework's own handling runs.
        ImageLoader.getInstance().onLowMemory(this);
        SdkInitManager.getInstance().onLowMemory();
        super.onLowMemory();
    }

    @Override // android.app.Application
    public void onTerminate() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18393, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        SdkInitManager.getInstance().onTerminate();
        super.onTerminate();
    }

    @Override // android.app.Application, android.content.ComponentCallbacks2
    public void onTrimMemory(int i2) {
        if (PatchProxy.proxy(new Object[]{new Integer(i2)}, this, changeQuickRedirect, false, 18394, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onTrimMemory(i2);
        // The trim level goes unchanged to ImageLoader after the framework's handling.
        ImageLoader.getInstance().onTrimMemory(this, i2);
    }

    /**
     * Removes the temp, cache, download and record directories through deleteDirectory, but clears
     * course and image through FZFileManager.deleteFilesInDirectory. It then drops the course
     * table, nulls the cached group types, resets three setting ints to 0 and deletes the cache
     * file.
     */
    public void clearAppData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18404, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FileUtils.deleteDirectory(Constants.TEMP_DIR);
        FileUtils.deleteDirectory(Constants.CACHE_DIR);
        FileUtils.deleteDirectory(Constants.DOWNLOAD_DIR);
        FileUtils.deleteDirectory(Constants.RECORD_DIR);
        FZFileManager.deleteFilesInDirectory(Constants.COURSE_DIR);
        FZFileManager.deleteFilesInDirectory(Constants.IMAGE_DIR);
        DataBaseHelper.getInstance().dropTableCourse();
        OtherUtils.saveObjectToCache(appContext, "file_json_cache", "key_grouptypes", (Object) null);
        CacheUtils.putInt(appContext, "file_setting", "key_is_enter_dub_activity", 0);
        CacheUtils.putInt(appContext, "file_setting", "key_last_user_id", 0);
        CacheUtils.putInt(appContext, "file_setting", "key_is_local", 0);
        FileUtils.deleteFile(Constants.CACHE_FILE);
    }

    public void exitApp() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18414, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Any exception from finishAllActivities is swallowed, so callers never see a failure.
        try {
            this.appManager.finishAllActivities();
        } catch (Exception unused) {
        }
    }

    public void removeActivity(Activity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 18409, new Class[]{Activity.class}, Void.TYPE).isSupported) {
            return;
        }
        this.appManager.setCurrentActivity(activity);
    }

    public void setCommonSdkEnabled(boolean z) {
        CommonNormalSdk.isEnabled = z;
    }

    public void trackEvent(String str) {
        if (PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 18405, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Every event carries the uid as a string attribute: uid 42 gives {"uid": "42"}.
        HashMap hashMap = new HashMap();
        hashMap.put("uid", "" + getUserId());
        MobclickAgent.onEvent(appContext, str, hashMap);
    }

    @Override
    public void onUncaughtExceptionHappen(Thread thread, Throwable th) {
    }

    public void setAppState(int i2) {
        if (PatchProxy.proxy(new Object[]{new Integer(i2)}, this, changeQuickRedirect, false, 18406, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.appManager.showToast(i2);
    }

    public void recordEvent(String str, String str2, String str3) {
        if (PatchProxy.proxy(new Object[]{str, str2, str3}, this, changeQuickRedirect, false, 18408, new Class[]{String.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        this.appManager.showDialog(str, str2, str3);
    }

    public void setCurrentActivity(Activity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 18411, new Class[]{Activity.class}, Void.TYPE).isSupported) {
            return;
        }
        this.appManager.addActivity(activity);
    }

    public synchronized void registerActivityClass(Class<?> cls) {
        if (PatchProxy.proxy(new Object[]{cls}, this, changeQuickRedirect, false, 18413, new Class[]{Class.class}, Void.TYPE).isSupported) {
            return;
        }
        this.appManager.finishActivities(cls);
    }

    public Context getContext() {
        return appContext;
    }

    public Activity getCurActivity() {
        return getCurrentActivity();
    }

    public int getUid() {
        return getUserId();
    }

    /**
     * The logged-in user in the older User form, copied field by field (same JSON names) from
     * FZLoginManager's user; a copy changed through setUser is kept while that user stays logged in.
     */
    public User getLoginUser() {
        FZUser fzUser = FZLoginManager.getInstance().getUser();
        // With no logged-in user this returns null and leaves the cached copy untouched.
        if (fzUser == null) {
            return null;
        }
        // A cached uid of 5 with login now at uid 7 forces a fresh copy; with the same uid the
        // cached copy is returned even if the FZUser has changed since.
        if (user == null || user.uid != fzUser.uid) {
            Gson gson = new Gson();
            // The Gson round trip copies only the fields whose JSON names match; fields of User
            // with no match keep their defaults.
            user = gson.fromJson(gson.toJson(fzUser), User.class);
        }
        return user;
    }

    /**
     * Setting null makes the next getLoginUser rebuild the copy from FZLoginManager; a user whose
     * uid differs from the logged-in one is replaced on the next get.
     */
    public void setUser(User user) {
        this.user = user;
    }

    public boolean isTalking() {
        // Reads the callStarted flag of CallControl's shared instance.
        return CallControl.getInstance().callStarted;
    }

    /**
     * Same Umeng call as onEvent, with no attributes, unlike trackEvent, which adds the uid.
     */
    public void youmengEvent(String eventId) {
        MobclickAgent.onEvent(appContext, eventId);
    }

    public void onEvent(String eventId) {
        MobclickAgent.onEvent(appContext, eventId);
    }

    // The guest prompt: its confirm button opens the sign-in screen.
    public void showBindMobileDialog(String message, String confirmText, String cancelText) {
        this.appManager.showDialog(message, confirmText, cancelText);
    }

    // The session dialog that logs out and opens the login screen.
    public void showLoginDialog(int resId) {
        this.appManager.showToast(resId);
    }

    public void loginMessageService() {
        // The uid is passed to MessageService as a decimal string, so uid 42 gives "42".
        startService(MessageService.createIntent(this, getUid() + ""));
    }

    public void finishActivity(Class<?> cls) {
        this.appManager.finishActivities(cls);
    }

    /**
     * Alias for getProxyCacheServer.
     */
    public static HttpProxyCacheServer getProxy(Context context) {
        return getProxyCacheServer(context);
    }

    public static HttpProxyCacheServer getProxyCacheServer(Context context) {
        IShowDubbingApplication iShowDubbingApplication;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 18415, new Class[]{Context.class}, HttpProxyCacheServer.class);
        if (proxy.isSupported) {
            return (HttpProxyCacheServer) proxy.result;
        }
        // A null context falls back to the static instance, so initApp must have run; otherwise
        // the context's application context is cast to this class.
        if (context == null) {
            iShowDubbingApplication = getInstance();
        } else {
            iShowDubbingApplication = (IShowDubbingApplication) context.getApplicationContext();
        }
        HttpProxyCacheServer httpProxyCacheServer = iShowDubbingApplication.proxyServer;
        // The first call builds and stores the server on the application; later calls return the
        // stored one.
        if (httpProxyCacheServer == null) {
            HttpProxyCacheServer createVideoCacheServer = iShowDubbingApplication.createVideoCacheServer();
            iShowDubbingApplication.proxyServer = createVideoCacheServer;
            return createVideoCacheServer;
        }
        return httpProxyCacheServer;
    }
}
