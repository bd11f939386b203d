/*
 * Keeps app-wide state and helpers around the Context passed to the constructor. init has to run
 * first: it builds the Handler and both dialog listeners, starts the media SDK and downloader, and
 * prepares storage folders and the database when writing is allowed. Activities register through
 * addActivity so they can later be finished by class or all together. setCurrentActivity decides
 * where dialogs appear and which screen launches the login flows. Most methods first hand the call
 * to PatchProxy.proxy and return at once when its result reports isSupported.
 */
package com.prilavex.peiyin;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.UserManager;

import com.dorsaria.mediasdk.MediaSDK;
import com.welvonor.publicutils.SystemUtils;
import com.prilavex.peiyin.database.DataBaseHelper;
import com.prilavex.peiyin.login.SignActivity;
import com.prilavex.peiyin.util.AppUtils;
import com.prilavex.peiyin.view.CLog;
import com.prilavex.peiyin.view.OnButtonClick;
import com.prilavex.peiyin.view.SimpleAlertDialog;
import com.liulishuo.filedownloader.FileDownloader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.LinkedList;
import java.util.List;

import refactor.business.FZAppConstants;
import refactor.business.login.noPasswordLogin.NoPasswordLoginActivity;
import refactor.business.splash.FZSplashActivity;
import refactor.common.login.FZLoginManager;

public class AppManager {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created in init with the no-argument constructor, so it is bound to the Looper of the thread
     * calling init; getHandler returns null before that.
     */
    private Handler handler;
    /**
     * Built in initListeners for the dialogs of showToastText; either button logs the user out and
     * opens the no-password login screen.
     */
    private OnButtonClick noPasswordListener;
    /**
     * Created only by addActivity, so removeActivity, finishActivities and finishAllActivities
     * need at least one earlier addActivity call.
     */
    private List<Activity> activities;
    /**
     * Set only through setCurrentActivity; while it is null, showDialog and showToastText do
     * nothing.
     */
    private Activity currentActivity;
    private OnButtonClick signInListener;
    /**
     * Last dialog built by showToastText, kept together with alertDialogActivity so that a dialog
     * still showing on the same activity is reused instead of stacked.
     */
    private SimpleAlertDialog alertDialog;
    private Activity alertDialogActivity;

    private Context context;

    public AppManager(Context context, Application application) {
        this.context = context;
    }

    public void init() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18346, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.handler = new Handler();
        // showDialog and showToastText pass these listeners into their dialogs, so init has to run
        // before either of them.
        initListeners();
        initMediaSdk();
        // Before API 23 the storage permission is granted at install time, so the check is
        // skipped; when it is denied, folder creation and the database instance are skipped here.
        if (Build.VERSION.SDK_INT < 23 || context.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            createAppDirectories();
            DataBaseHelper.getInstance();
        }
        // initUserManager targets KitKat (API 19), so it only runs from that level up.
        if (Build.VERSION.SDK_INT >= 19) {
            initUserManager();
        }

        AppForegroundStateManager.getInstance().addListener(new AppForegroundStateManager.OnAppForegroundStateChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onStateChanged(AppForegroundStateManager.AppForegroundState appForegroundState) {
                if (PatchProxy.proxy(new Object[]{appForegroundState}, this, changeQuickRedirect, false, 18362, new Class[]{AppForegroundStateManager.AppForegroundState.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Entering the foreground is logged only while FZLoginManager reports a user;
                // going to the background is always logged.
                if (AppForegroundStateManager.AppForegroundState.IN_FOREGROUND == appForegroundState) {
                    if (FZLoginManager.getInstance().getUser() != null) {
                        CLog.logVerbose("AppManager", "foreground");
                    }
                } else {
                    CLog.logVerbose("AppManager", "background");
                }
            }
        });
    }

    private void initListeners() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18349, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.signInListener = new OnButtonClick() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onPositiveClick() {
            }

            @Override
            public void onNegativeClick() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18363, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                // SignActivity gets a type extra of 1 and request code 1; with no current activity
                // the click does nothing.
                if (currentActivity != null) {
                    currentActivity.startActivityForResult(new Intent(currentActivity, SignActivity.class).putExtra("type", 1), 1);
                }
            }
        };
        this.noPasswordListener = new OnButtonClick() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onPositiveClick() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18365, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                // Both buttons run the same steps: the session is cleared first, then the
                // no-password login screen is started from currentActivity.
                FZLoginManager.getInstance().logout(context);
                Intent intent = NoPasswordLoginActivity.createIntent(context);
                currentActivity.startActivity(intent);
            }

            @Override
            public void onNegativeClick() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18364, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                FZLoginManager.getInstance().logout(context);
                Intent intent = NoPasswordLoginActivity.createIntent(context);
                currentActivity.startActivity(intent);
            }
        };
    }

    private void initMediaSdk() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18347, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Runs before the permission check in init, so the SDK and FileDownloader are set up even
        // when no storage folders can be created.
        MediaSDK.init();
        MediaSDK.setPrint(0, null);
        FileDownloader.setup(context);
    }

    public static void createAppDirectories() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 18361, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Nothing is created when AppUtils reports no SD card; each mkdir makes only the last path
        // segment and its false result is ignored, so a folder whose parent is missing stays
        // absent.
        if (AppUtils.isSdCardAvailable()) {
            File file = new File(FZAppConstants.FILE_DIR);
            if (!file.exists()) {
                file.mkdir();
            }
            File file2 = new File(FZAppConstants.DOWNLOAD_DIR);
            if (!file2.exists()) {
                file2.mkdir();
            }
            File file3 = new File(FZAppConstants.PICTURE_SAVE_DIR);
            if (!file3.exists()) {
                file3.mkdir();
            }
            // File drops the trailing slash of Constants.cacheDir, so mkdir creates the cache
            // folder itself.
            File file4 = new File(Constants.cacheDir);
            if (!file4.exists()) {
                file4.mkdir();
            }
            File file5 = new File(FZAppConstants.ROOT_DIR + ".nomedia");
            if (!file5.exists()) {
                file5.mkdir();
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void initUserManager() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18348, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        try {
            // Calls the hidden UserManager.get(Context) by reflection
            Method method = Class.forName("android.os.UserManager").getMethod("get", Context.class);
            // The receiver passed to invoke is ignored when the looked-up method is static; any
            // failure to find or call it is printed and logged, not rethrown, so init carries on.
            method.invoke(UserManager.class, context);
        } catch (ClassNotFoundException | NoSuchMethodException | InvocationTargetException | IllegalAccessException e) {
            e.printStackTrace();
            CLog.logDebug("UserManager", e.toString());
        }
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    public Handler getHandler() {
        return handler;
    }

    private float scaledDensity;

    public final float getScaledDensity() {
        // A value of 0 or less means not yet read; the first call reads DisplayMetrics, e.g. 0
        // becomes 3.0 on a screen reporting 3.0, and later font-scale changes are not picked up.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18350, new Class[0], Float.TYPE);
        if (result.isSupported) {
            return ((Float) result.result).floatValue();
        }
        if (scaledDensity <= 0.0f) {
            scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
        }
        return scaledDensity;
    }

    private int screenWidth;

    public final int getScreenWidth() {
        // Same lazy cache as getScaledDensity: the pixel width, e.g. 1080, is read once and kept
        // even if the screen later rotates.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18352, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        if (screenWidth <= 0) {
            screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        }
        return screenWidth;
    }

    public void showDialog(final String title, final String message, final String buttonText) {
        if (PatchProxy.proxy(new Object[]{title, message, buttonText}, this, changeQuickRedirect, false, 18353, new Class[]{String.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // No dialog appears while SystemUtils reports the no-password login screen or the splash
        // screen on top.
        boolean activityStatus = SystemUtils.isTopActivity(NoPasswordLoginActivity.class.getName(), context);
        boolean activityStatus2 = SystemUtils.isTopActivity(FZSplashActivity.class.getName(), context);

        if (activityStatus || activityStatus2) {
            return;
        }
        // The field is copied only for this null check; run() reads currentActivity again on the
        // UI thread, so the dialog attaches to whichever activity is current then.
        Activity activity = currentActivity;
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18366, new Class[0], Void.TYPE).isSupported) {
                    return;
                }

                // A fresh non-cancelable dialog is built on each call and never stored in
                // alertDialog, so the reuse check in showToastText does not see it; only its
                // buttons close it.
                SimpleAlertDialog alertDialog = new SimpleAlertDialog(currentActivity, signInListener, title, message, buttonText);
                alertDialog.setCancelable(false);
                alertDialog.setCanceledOnTouchOutside(false);
                alertDialog.show();
            }
        });
    }


    public void removeActivity(Activity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 18358, new Class[]{Activity.class}, Void.TYPE).isSupported) {
            return;
        }
        if (activity != null) {
            // List.remove(Object) drops only the first equal entry, so an activity added twice
            // stays listed once; a null argument is ignored.
            activities.remove(activity);
        }
    }

    public void setCurrentActivity(Activity activity) {
        this.currentActivity = activity;
    }

    public void showToast(int resId) {
        if (PatchProxy.proxy(new Object[]{new Integer(resId)}, this, changeQuickRedirect, false, 18354, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The resolved string is shown in a single-button dialog through showToastText, not as a
        // toast.
        showToastText(context.getString(resId));
    }

    public void showToastText(final String text) {
        if (PatchProxy.proxy(new Object[]{text}, this, changeQuickRedirect, false, 18355, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        boolean activityStatus = SystemUtils.isTopActivity(NoPasswordLoginActivity.class.getName(), context);
        boolean activityStatus2 = SystemUtils.isTopActivity(FZSplashActivity.class.getName(), context);

        if (activityStatus || activityStatus2) {
            return;
        }
        Activity activity = currentActivity;
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18367, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                if (alertDialog == null || !alertDialog.isShowing() || alertDialogActivity != currentActivity) {
                    // The dialog is reused only while it is showing on the current activity;
                    // otherwise a new one is built with the latest text and activity.
                    alertDialogActivity = currentActivity;
                    alertDialog = new SimpleAlertDialog(currentActivity, noPasswordListener, text);
                    alertDialog.showSingleButton();
                    alertDialog.setCancelable(false);
                    alertDialog.setCanceledOnTouchOutside(false);
                }
                // A reused dialog keeps its old text: a call with text B while a dialog with text
                // A shows on the same activity leaves A on screen.
                if (!alertDialog.isShowing()) {
                    alertDialog.show();
                }
            }
        });
    }

    public void addActivity(Activity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 18356, new Class[]{Activity.class}, Void.TYPE).isSupported) {
            return;
        }
        if (activities == null) {
            activities = new LinkedList<Activity>();
        }
        // No duplicate or null check is made, so the same activity can be listed more than once.
        activities.add(activity);
    }

    public synchronized void finishActivities(Class<?> cls) {
        if (PatchProxy.proxy(new Object[]{cls}, this, changeQuickRedirect, false, 18359, new Class[]{Class.class}, Void.TYPE).isSupported) {
            return;
        }
        // Walking from the end keeps the indices of unvisited entries stable after each removal;
        // for [A, B, A] and cls A, index 2 and then index 0 are removed, leaving [B]. Matching
        // uses exact class equality, so subclasses are not finished.
        for (int i = activities.size() - 1; i >= 0; i--) {
            if (activities.get(i).getClass().equals(cls)) {
                activities.remove(i).finish();
            }
        }
    }

    public void finishAllActivities() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18360, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        for (int i = activities.size() - 1; i >= 0; i--) {
            // Entries are removed and finished from the last added to the first.
            activities.remove(i).finish();
        }
        activities.clear();
    }
}
