/*
 * Checks the server for a newer Android build, saves the app settings that come back in the same
 * version response, and guides the user through downloading and installing the update. checkUpdate
 * is the entry point. It fetches the request API on first use, deletes the cached APK named after
 * the running version and subscribes to the version request. When the response arrives it opens
 * the install dialog if version.isApkExists() is true, the update dialog if a download is needed,
 * or, when asked, a toast saying the app is current. From the update dialog, a forced update
 * downloads in the foreground behind a blocking progress dialog; other choices download in the
 * background and report through the notification builder held in a field.
 */
package refactor.common.utils;

import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.method.ScrollingMovementMethod;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;

import com.prilavex.peiyin.R;
import com.welvonor.publicutils.CacheUtils;
import com.welvonor.publicutils.NetworkUtils;
import com.welvonor.publicutils.SystemUtils;
import com.welvonor.publicutils.ToastUtils;
import com.fz.lib.trans.FZTransSDK;
import com.fz.lib.trans.download3.DownloadListener;
import com.fz.lib.trans.download3.FZFileDownloader;
import com.fz.lib.trans.download3.FileDownloadTask;
import com.prilavex.peiyin.Constants;
import com.prilavex.peiyin.IShowDubbingApplication;
import com.prilavex.peiyin.model.Version;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.File;

import refactor.FZApplicationGlobalData;
import refactor.business.FZPreferenceHelper;
import refactor.business.dub.dub.FreeGradeConfig;
import refactor.business.login.model.FZUser;
import refactor.common.login.FZLoginManager;
import refactor.service.net.FZDownloadManager;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZNetManager;
import refactor.service.net.FZRequestApi;
import refactor.service.net.FZResponse;

import rx.Observable;

/**
 * 版本更新管理类
 */

public class FZUpdateUtils {

    /**
     * Set on the first checkUpdate call, because the private constructor leaves it null;
     * getVersionObservable depends on that having happened first.
     */
    protected FZRequestApi requestApi;
    /**
     * Shared by createNotification, the download listener and updateNotificationProgress; it is
     * replaced at the start of each background download, and the progress and error paths do
     * nothing while it is null.
     */
    private NotificationCompat.Builder notificationBuilder;

    private static FZUpdateUtils instance;

    private FZUpdateUtils() {
    }

    /**
     * Asks for version data for the "android" platform. requestApi must already be set, which
     * checkUpdate does before it subscribes.
     */
    private Observable<FZResponse<Version>> getVersionObservable() {
        return requestApi.getVersion("android");
    }


    /**
     * Foreground download, used only when the right button is pressed on a forced update. The
     * dialog cannot be cancelled, so the user waits. On failure the update dialog reopens so the
     * user can retry. On success installation starts.
     */
    private void downloadApk(final Version version, final Activity activity) {
        final ProgressDialog progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage(activity.getString(2131821104));
        // The maximum stays 0 until the first onProcess callback reports the total size.
        progressDialog.setMax(0);
        progressDialog.setProgressNumberFormat("%1d kb/%2d kb");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setCancelable(false);
        progressDialog.show();
        FZDownloadManager.startDownload(version.download, Constants.cacheDir, true, new FZDownloadManager.DownloadCallback() {
            @Override
            public void onError(Throwable throwable) {
                progressDialog.dismiss();
                // The toast and the reopened dialog need a live activity, so both are skipped once
                // it is finishing.
                if (null != activity && !activity.isFinishing()) {
                    ToastUtils.show(activity, "下载失败，请重试");
                    showUpdateDialog(version, activity);
                }
            }

            @Override
            public void onComplete(String filePath) {
                if (null != activity && !activity.isFinishing()) {
                    progressDialog.dismiss();
                }
                // This runs even if the activity has finished, because installApk starts the
                // installer from the application context.
                installApk(filePath);
            }

            @Override
            public void onProcess(long sum, long size) {
                // Each long is cast to int first and then divided by 1024 to fit the "kb" number
                // format. For example, 5,242,880 bytes shows as a maximum of 5120.
                progressDialog.setMax((int) size / 1024);
                progressDialog.setProgress((int) sum / 1024);
            }

            @Override
            public void onPause() {

            }
        });
    }

    /**
     * Update prompt for a version that still has to be downloaded; the release notes in
     * version.info form its body. The dialog cannot be cancelled, so the user has to press one of
     * its two buttons.
     */
    private void showUpdateDialog(final Version version, final Activity activity) {

        // Uses the same layout and dialog theme as showInstallDialog, so both prompts look alike.
        View view = LayoutInflater.from(activity).inflate(2131493142, null);

        final Dialog dialog = new Dialog(activity, 2131886386);
        dialog.setContentView(view);
        dialog.setCancelable(false);

        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        Display d = activity.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams lp = window.getAttributes();
        // Makes the dialog 70% of the display width; a 1080 px display gives a 756 px dialog.
        lp.width = (int) (d.getWidth() * 0.7); // 宽度设置为屏幕的0.7
        window.setAttributes(lp);

        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        TextView title = (TextView) view.findViewById(R.id.title);

        TextView content = (TextView) view.findViewById(R.id.content);
        // Caps the notes at half the screen height, for example 960 px on a 1920 px display;
        // ScrollingMovementMethod lets longer notes scroll inside that box.
        content.setMaxHeight((int) (d.getHeight() * 0.5));
        content.setMovementMethod(ScrollingMovementMethod.getInstance());
        TextView leftButton = (TextView) view.findViewById(R.id.button_one);
        TextView rightButton = (TextView) view.findViewById(R.id.button_two);

        content.setText(version.info);
        // The label depends on keyupdate: 0 picks one string resource and any other value picks
        // another.
        leftButton.setText(version.keyupdate == 0 ? activity.getResources().getString(2131820722) : activity.getResources().getString(2131820726));
        leftButton.setOnClickListener(new View.OnClickListener() {

            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                // With keyupdate 1, the left button quits the whole app instead of only closing
                // the prompt.
                if (version.keyupdate == 1) {
                    dialog.dismiss();
                    IShowDubbingApplication.getInstance().exitApp();
                } else {
                    // Only when NetworkUtils reports type 1 is the APK fetched quietly, with no
                    // progress notification and no auto-install; it is saved to the same path that
                    // showInstallDialog later installs from.
                    if (NetworkUtils.getNetworkType(activity) == 1) {
                        downloadWithNotification(activity, version, false, false);
                    }
                    dialog.dismiss();

                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        rightButton.setOnClickListener(new View.OnClickListener() {

            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                // A forced update blocks the app with downloadApk; any other update goes to the
                // notification path with progress shown and installs itself when done.
                if (version.needUpdate() && version.isForce()) {
                    downloadApk(version, activity);
                } else {
                    downloadWithNotification(activity, version, true, true);
                    ToastUtils.show(activity, "开始更新，可在通知栏中查看...");
                }
                dialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    /**
     * Returns the shared instance and creates it on the first call; the constructor sets up
     * nothing, so requestApi is filled later by checkUpdate.
     */
    public static FZUpdateUtils getInstance() {
        if (instance == null) {
            synchronized (FZUpdateUtils.class) {
                instance = new FZUpdateUtils();
            }
        }
        return instance;
    }

    /**
     * isHint only decides whether a "latest version" toast appears and whether a stale downloaded
     * APK is deleted when no update is needed.
     */
    public void checkUpdate(final Activity activity, final boolean isHint) {
        if (requestApi == null) {
            requestApi = FZNetManager.getInstance().getRequestApi();
        }
        // Removes a cached APK whose name carries the version name that is running now, since that
        // version is already installed.
        File apkFile = new File(Constants.cacheDir + "qupeiyin_" + SystemUtils.getVersionName(activity) + ".apk");
        if (apkFile.exists()) {
            apkFile.delete();
        }
        FZNetBaseSubscription.subscribe(getVersionObservable(), new FZNetBaseSubscriber<FZResponse<Version>>() {
            @Override
            public void showToast(String toastStr) {
                ToastUtils.show(activity, toastStr);
            }

            @Override
            public void showMiniToastDialog(FZResponse<Version> response) {
                super.showMiniToastDialog(response);
                // When the activity is finishing or destroyed, the whole response is dropped,
                // including the settings saved below, because the dialogs need a live window.
                if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                    return;
                }
                Version version = response.data;
                // Besides update data, the version response carries app-wide settings, which are
                // saved here before the update decision.
                FZApplicationGlobalData.setCurrentId(version.show_views);
                FZPreferenceHelper.getInstance().setSplashAdvertShowTime(version.advert_second);
                FZPreferenceHelper.getInstance().setRetryDomain(version.getRetryDomain());
                // The daily home-ad pop-up count is stored per user, keyed by the user's uid.
                FZPreferenceHelper.getInstance().setHomeAdShowCount(FZLoginManager.getInstance().getUser().uid + "", version.day_pop_ups_number);

                long currentTime = System.currentTimeMillis() / 1000;
                // Offset in seconds between the server clock and the local clock. For example, a
                // server timestamp of 1,000,100 against a local 1,000,000 stores 100.
                final long timestamp = version.timestamp - currentTime;
                CacheUtils.putLong(IShowDubbingApplication.getInstance(), "file_setting", "timecccc", timestamp);
                IShowDubbingApplication.getInstance().enabled = version.isOpenVip();
                if (version.needUpdate() && activity != null) {
                    // An APK that is already downloaded skips straight to the install prompt;
                    // otherwise the user is offered a download.
                    if (version.isApkExists()) {
                        showInstallDialog(version, activity);
                    } else {
                        showUpdateDialog(version, activity);
                    }
                } else if (isHint) {
                    if (activity != null) {
                        ToastUtils.show(activity, "已经是最新版本");
                        // An APK left at the save path is out of date when no update is needed,
                        // but it is removed only on this hinted path.
                        File file = new File(version.getSavePath() + version.getSaveName());
                        if (file.exists()) {
                            file.delete();
                        }
                    }
                }

                // Reads the user's stored free-scoring config, replaces its daily maximum with
                // jpfree_score_times, and writes it back under the same uid.
                FZUser user = FZLoginManager.getInstance().getUser();
                FreeGradeConfig freeGradeConfig = FZPreferenceHelper.getInstance().getFreeGradeConfig(user.getStringUid());
                freeGradeConfig.setFreeMax(version.jpfree_score_times);
                //保存每天免费评测的发次数
                FZPreferenceHelper.getInstance().setFreeGradeConfig(user.getStringUid(), freeGradeConfig);
                //是否显示小程序分享提示
                FZPreferenceHelper.getInstance().setNoShareMiniProgram(user.getStringUid(), version.show_share_plan == 2);
                //是否显示教材
                FZPreferenceHelper.getInstance().setShowTeachingMaterialViews(version.showClassicViews());
            }


        });
    }

    /**
     * Install prompt for an APK already on disk; it has the same layout and size rules as
     * showUpdateDialog. The right button installs from savePath; the left button exits the app on
     * a forced update and otherwise just closes.
     */
    private void showInstallDialog(final Version version, final Activity activity) {
        final String savePath = version.getSavePath() + version.getSaveName();
        View view = LayoutInflater.from(activity).inflate(2131493142, null);

        final Dialog dialog = new Dialog(activity, 2131886386);
        dialog.setContentView(view);
        dialog.setCancelable(false);

        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        Display d = activity.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = (int) (d.getWidth() * 0.7); // 宽度设置为屏幕的0.7
        window.setAttributes(lp);

        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        TextView title = (TextView) view.findViewById(R.id.title);

        TextView content = (TextView) view.findViewById(R.id.content);
        content.setMaxHeight((int) (d.getHeight() * 0.5));
        content.setMovementMethod(ScrollingMovementMethod.getInstance());
        TextView leftButton = (TextView) view.findViewById(R.id.button_one);
        TextView rightButton = (TextView) view.findViewById(R.id.button_two);

        content.setText(version.info);
        leftButton.setText(version.keyupdate == 0 ? activity.getResources().getString(2131820722) : activity.getResources().getString(2131820726));
        leftButton.setOnClickListener(new View.OnClickListener() {

            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                // Leaving a forced update is not allowed, so declining ends the app.
                if (version.needUpdate() && version.isForce()) {
                    IShowDubbingApplication.getInstance().exitApp();
                }
                dialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        rightButton.setOnClickListener(new View.OnClickListener() {

            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                installApk(savePath);

                dialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        // Cancelability is set again here, so only a non-forced update can be dismissed with Back.
        dialog.setCancelable(!version.isForce());
        dialog.show();
    }

    /**
     * Starts a fresh builder on the "default" channel before each background download. Nothing is
     * posted until the first progress or error callback.
     */
    private void createNotification(Version version) {//notification id://19920120
        notificationBuilder = new NotificationCompat.Builder(FZTransSDK.getInstance().getApplication(), "default");
        notificationBuilder.setTicker("开始下载");
        notificationBuilder.setContentText("资源链接中");
        notificationBuilder.setSmallIcon(2131624143);
    }

    /**
     * 使用notification支持后台更新
     *
     * @param context
     * @param version
     * @param isShowProgress
     * @param isInstallApkAuto
     */
    private void downloadWithNotification(final Context context, final Version version, final boolean isShowProgress, final boolean isInstallApkAuto) {
        // isShowProgress controls whether progress and error notifications are posted;
        // isInstallApkAuto controls whether the installer opens when the file is complete.
        createNotification(version);
        // This is the same path that showInstallDialog and createInstallIntent build, so a quiet
        // download can be installed later.
        String savePath = version.getSavePath() + version.getSaveName();
        FileDownloadTask.Builder builder = FZFileDownloader.getInstance().createTaskBuilder();
        builder.setUrl(version.getDownloadUrl());
        builder.setSavePath(savePath);
        builder.setListener(new DownloadListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onTotalSize(long totalSize) {

            }

            @Override
            public void onProgress(float currentProgress, int totalProgress) {
                if (isShowProgress) {
                    // totalProgress is used as a percentage against a maximum of 100, and the same
                    // notification id is reused so each update replaces the last.
                    updateNotificationProgress(context, version, 19920120, totalProgress);
                }
            }

            @Override
            public void onComplete(String savePath) {
                if (isInstallApkAuto) {
                    installApk(savePath);
                }
            }

            @Override
            public void onError(String error) {
                // Posting under the progress notification's id replaces it. setProgress(0, 0,
                // false) removes the bar.
                if (isShowProgress && notificationBuilder != null) {
                    notificationBuilder.setContentTitle("更新失败");
                    notificationBuilder.setContentText("下载失败");
                    notificationBuilder.setProgress(0, 0, false);
                    NotificationManager notificationManager = (NotificationManager) FZTransSDK.getInstance().getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
                    if (notificationManager != null) {
                        // Notification channels are required from Android O onward; creating a
                        // channel whose id already exists does not add a second one.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            notificationManager.createNotificationChannel(new NotificationChannel("default",
                                    "默认通知", NotificationManager.IMPORTANCE_LOW));
                        }
                        notificationManager.notify(19920120, notificationBuilder.build());
                    }
                }
            }

            @Override
            public void onPause() {

            }

            @Override
            public void onCancel() {

            }
        });
        FileDownloadTask task = builder.build();
        // The download runs asynchronously; the listener callbacks above drive the notification
        // and installation.
        task.start();
    }

    /**
     * 安装APK
     *
     * @param savePath
     */
    private void installApk(String savePath) {
        // FLAG_ACTIVITY_NEW_TASK is needed because the intent is started from the application
        // context, not from an activity.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // These grants let the package installer read the content URI built below.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
        }
        Uri data = FileProvider.getUriForFile(IShowDubbingApplication.getInstance(), "com.prilavex.peiyin.fileProvider", new File(savePath));
        intent.setDataAndType(data, "application/vnd.android.package-archive");
        IShowDubbingApplication.getInstance().startActivity(intent);

    }

    /**
     * Builds the same install intent as installApk but returns it without starting it, so a
     * notification tap can launch it later.
     */
    private Intent createInstallIntent(Version version) {
        String savePath = version.getSavePath() + version.getSaveName();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
        }
        Uri data = FileProvider.getUriForFile(IShowDubbingApplication.getInstance(), "com.prilavex.peiyin.fileProvider", new File(savePath));
        intent.setDataAndType(data, "application/vnd.android.package-archive");

        return intent;
    }

    /**
     * Posts a percentage progress bar on the shared builder and does nothing while the builder is
     * null. setOnlyAlertOnce keeps repeated updates silent. At 100 the text reads as complete and
     * a tap opens the installer; at 42 it shows "已下载42%". Below Jelly Bean nothing is posted.
     */
    protected void updateNotificationProgress(final Context context, final Version version, int id, int progress) {
        NotificationCompat.Builder builder = notificationBuilder;
        if (builder == null) {
            return;
        }

        builder.setOnlyAlertOnce(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            builder.setContentTitle("正在更新");
            builder.setProgress(100, progress, false);
            if (progress == 100) {
                builder.setContentText("下载完成");
                // Request code 100 with FLAG_UPDATE_CURRENT replaces the extras of any earlier
                // pending intent with the same request.
                builder.setContentIntent(PendingIntent.getActivity(context, 100, createInstallIntent(version), PendingIntent.FLAG_UPDATE_CURRENT));
            } else {
                builder.setContentText("已下载" + progress + "%");
            }
            NotificationManager notificationManager = (NotificationManager) FZTransSDK.getInstance().getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    NotificationChannel channel = new NotificationChannel("default",
                            "默认通知", NotificationManager.IMPORTANCE_LOW);
                    notificationManager.createNotificationChannel(channel);
                }
                notificationManager.notify(id, builder.build());
            }
        }
    }

}
