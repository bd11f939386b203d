/*
 * Downloads a file from the url in the start intent into the app download directory, shows its
 * progress in a notification and opens the result with the package installer. onStartCommand
 * builds one Notification.Builder. The download callbacks keep changing that builder and reposting
 * it under the id the download manager returns. Completion launches the install screen and stops
 * the service, and failure marks the notification and also stops it. createIntent fills the two
 * extras that onStartCommand reads.
 */
package refactor.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.hjq.toast.ToastUtils;
import com.prilavex.peiyin.R;

import java.io.File;

import refactor.business.FZAppConstants;
import refactor.service.net.FZDownloadManager;

public class FZDownloadService extends Service {
    /**
     * Id returned by the latest startDownload call, also used as the notification id. Callbacks
     * read this field when they fire, not when they were created.
     */
    private int downloadId;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            String url = intent.getStringExtra("url");
            String title = intent.getStringExtra("title"); //下载title
            if (TextUtils.isEmpty(url)) {
                // An empty or missing url ends the service without posting any notification.
                stopSelf();
            } else {
                    /*
                    设置通知栏
                     */
                ToastUtils.show("正在下载，在通知栏查看");
                NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                Notification.Builder builder;
                // From API 26 a notification must name a channel, so the channel is created first;
                // creating it again with the same id does not fail. Older versions set the
                // priority on the builder instead.
                if (Build.VERSION.SDK_INT >= 26) {
                    manager.createNotificationChannel(new NotificationChannel("download", "下载", NotificationManager.IMPORTANCE_LOW));
                    builder = new Notification.Builder(this, "download");
                } else {
                    builder = new Notification.Builder(this);
                    builder
                            .setPriority(Notification.PRIORITY_DEFAULT);
                }
                builder
                        .setContentTitle(title)
                        .setContentText("正在下载...")
                        .setSmallIcon(R.drawable.icon_logo);

                // A max of 100 with progress 0 shows an empty determinate bar until the first
                // onProcess call.
                builder.setProgress(100, 0, false);
                downloadId = FZDownloadManager.startDownload(url, FZAppConstants.DOWNLOAD_DIR, true, new FZDownloadManager.DownloadCallback() {
                    @Override
                    public void onComplete(String filePath) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                            intent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
                        }
                        // The authority must match a FileProvider declared in the manifest,
                        // otherwise getUriForFile throws. The installer gets a content URI, not a
                        // file path.
                        Uri contentUri = FileProvider.getUriForFile(getApplicationContext(), "com.prilavex.peiyin.fileProvider", new File(filePath));
                        intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
                        startActivity(intent);

                        builder.setProgress(100, 100, false);
                        builder.setContentText("下载完成，点击安装");
                        builder.setAutoCancel(true);
                        // The same view intent becomes the notification's tap action, so tapping
                        // the finished notification opens the installer again.
                        builder.setContentIntent(PendingIntent.getActivity(FZDownloadService.this, 0, intent, Intent.FLAG_ACTIVITY_NEW_TASK));
                        if (manager != null) {
                            manager.notify(downloadId, builder.build());
                        }
                        stopSelf();
                    }

                    @Override
                    public void onProcess(long soFarBytes, long totalBytes) {
                        // Integer percent of bytes received; for example, 512 of 2048 bytes gives
                        // 51200 / 2048 = 25. A total of zero or less shows 0 instead of dividing
                        // by zero.
                        int percent = totalBytes > 0 ? (int) (soFarBytes * 100 / totalBytes) : 0;
                        builder.setProgress(100, percent, false);
                        if (manager != null) {
                            manager.notify(downloadId, builder.build());
                        }
                    }


                    @Override
                    public void onPause() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        builder.setContentText("下载失败");
                        // Max 0 with indeterminate true swaps the percentage bar for an
                        // indeterminate one next to the failure text.
                        builder.setProgress(0, 0, true);
                        if (manager != null) {
                            manager.notify(downloadId, builder.build());
                        }
                        stopSelf();
                    }
                });


                // First post of the notification, keyed by the id just returned from
                // startDownload.
                if (manager != null) {
                    manager.notify(downloadId, builder.build());
                }
            }
        } else {
            // The default return lets the system restart the service with a null intent, and that
            // case lands here and stops.
            stopSelf();

        }
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Builds the start intent; the extra keys must stay the same as the ones read in
     * onStartCommand.
     */
    public static Intent createIntent(Context context, String url, String title) {
        Intent intent = new Intent(context, FZDownloadService.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        return intent;
    }
}
