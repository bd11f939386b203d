/*
 * Base for download tasks: it tracks a state code, reports progress, failures and completion to
 * registered listeners, and can show a progress notification. Worker code calls sendProgress, fail
 * and finish, which set the state where relevant and post a Message to handler. handleMessage runs
 * on the thread that built the task and dispatches by msg.what to the listeners. A finish (what 7)
 * can first check the file's MD5 against the server; then finishTask removes the task from
 * FZTransManager and its saved info and reports onSuccess.
 */
package com.fz.lib.trans.download;

import android.Manifest;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.os.Build;
import android.os.Handler;
import android.os.Message;

import androidx.core.app.NotificationCompat;

import com.fz.lib.trans.FZTransManager;
import com.fz.lib.trans.FZTransSDK;
import com.fz.lib.trans.R;
import com.fz.lib.trans.data.DownloadErrorInfo;
import com.fz.lib.trans.data.DownloadErrorReason;
import com.fz.lib.trans.utils.FZTransLog;
import com.fz.lib.trans.utils.FZTransPreferUtils;
import com.fz.lib.trans.utils.FZTransUtils;
import com.fz.lib.trans.utils.Md5Check;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public abstract class AbsDownloadTask implements IDownloadTask, Handler.Callback, IPollingCooperate {
    public static ChangeQuickRedirect changeQuickRedirect;
    protected long totalSize;//用来记录文件的大小

    protected String tag = null;
    /**
     * All listener callbacks run on this handler's thread.
     */
    protected Handler handler;

    /**
     * Running total, grown only through the synchronized addDownloadedSize.
     */
    protected long downloadedSize;
    protected int[] fileStates;
    protected File[] files;
    protected long[] fileSizes;

    protected Timer timer;
    protected TimerTask timerTask;
    protected long pollingInterval = 200;

    /**
     * Set through setRestarting, and also set before the single MD5 retry calls start() again.
     */
    protected boolean restarting = false;
    /**
     * When true, the what 7 message checks the downloaded file against the remote MD5 before
     * success is reported.
     */
    protected boolean md5Check = false;
    /**
     * Allows one restart after a failed MD5 check; it is reset to false right after that restart.
     */
    protected boolean retryOnMd5Fail = false;

    /**
     * Listeners in the order added. Null entries are skipped at each callback, and the list is
     * cleared once success has been posted.
     */
    protected List<IDownloadListener> listeners = new ArrayList<>();

    @SuppressWarnings("WeakerAccess")
    protected DownloadInfo info;

    protected File file;
    /**
     * Numeric state: 2 makes canStart report RepeatStart, 5 makes it report TaskCancelled, fail
     * sets 6 and finish sets 7.
     */
    protected int state;
    protected NotificationCompat.Builder notificationBuilder;
    int notificationId = -1;

    public AbsDownloadTask(DownloadInfo info) {
        tag = this.getClass().getSimpleName();
        this.info = info;
        // new Handler(this) binds to the Looper of the constructing thread and routes every
        // message into handleMessage; building a task on a thread without a Looper throws.
        handler = new Handler(this);
    }

    @Override
    public DownloadInfo getDownloadInfo() {
        return info;
    }

    /**
     * Success path, reached from what 7 either directly or after a passed MD5 check.
     */
    private void finishTask() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1203, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZTransManager.getInstance().removeTask(this);
        // Also removes the record kept for info by FZTransPreferUtils.
        FZTransPreferUtils.removeInfo(info);
        for (final IDownloadListener listener : listeners) {
            if (listener != null) {
                // Each onSuccess is posted rather than called, so it runs after the current
                // message. Each Runnable holds its own listener, so clearing the list below does
                // not cancel it.
                handler.post(new Runnable() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void run() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1209, new Class[0], Void.TYPE).isSupported) {
                            return;
                        }
                        listener.onSuccess(AbsDownloadTask.this.info.path);
                    }
                });
            }
        }
        // After this, later messages from this task reach no listener.
        this.listeners.clear();
    }

    @SuppressWarnings("WeakerAccess")
    public int getTaskId() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1194, new Class[0], Integer.TYPE);
        if (proxy.isSupported) {
            return (Integer) proxy.result;
        }
        // Each call registers this task again. While the task is still listed, a second call
        // returns -1, because its url and path match the listed entry.
        return FZTransManager.getInstance().addTask(this);
    }

    @SuppressWarnings("BooleanMethodIsAlwaysInverted")
    public boolean canStart() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1197, new Class[0], Boolean.TYPE);
        if (proxy.isSupported) {
            return (Boolean) proxy.result;
        }
        // fail is called before returning false, so listeners get the reason through onError. Any
        // other state, including the initial 0, allows a start.
        if (this.state == 2) {
            fail(DownloadErrorReason.RepeatStart);
            return false;
        } else if (this.state == 5) {
            fail(DownloadErrorReason.TaskCancelled);
            return false;
        } else {
            return true;
        }
    }

    @SuppressWarnings("BooleanMethodIsAlwaysInverted")
    public boolean checkStorage() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1196, new Class[0], Boolean.TYPE);
        if (proxy.isSupported) {
            return (Boolean) proxy.result;
        }
        // The checks run only when an Application is set and on API 23+, where runtime permissions
        // exist; otherwise the method returns true without checking.
        if (FZTransSDK.getInstance().getApplication() != null && Build.VERSION.SDK_INT >= 23) {
            // -1 is PERMISSION_DENIED.
            if (FZTransSDK.getInstance().getApplication().checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == -1) {
                fail(DownloadErrorReason.MissPermission);
                return false;
            } else if (FZTransSDK.getInstance().getApplication().checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == 0 && FZTransUtils.getExternalUsableSpace() <= 1048576) {
                fail(DownloadErrorReason.StorageTooLow);
                return false;
            } else {
                return true;
            }
        }
        return true;
    }

    public void finish() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1201, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The state is set at once, before the completion work runs on the handler thread.
        this.state = 7;
        Message msg = new Message();
        msg.what = 7;
        handler.sendMessage(msg);
    }

    public void removeFromManager() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1195, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZTransManager.getInstance().removeTask(this);
    }

    @Override
    public boolean handleMessage(Message msg) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 1202, new Class[]{Message.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // Every branch returns true, so the Handler treats all messages as handled, including null
        // ones and what values with no case, such as 4.
        if (msg == null) {
            return true;
        }
        switch (msg.what) {
            case 1:
                for (final IDownloadListener listener : listeners) {
                    if (listener != null) {
                        listener.onStart();
                    }
                }
                break;
            case 2:
                for (final IDownloadListener listener2 : listeners) {
                    if (listener2 != null) {
                        // obj carries totalSize and arg1 carries the progress value, as
                        // sendProgress puts them in.
                        listener2.onProgress(((Long) msg.obj).longValue(), msg.arg1);
                    }
                }
                break;
            case 3:
                for (final IDownloadListener listener3 : listeners) {
                    if (listener3 != null) {
                        listener3.onPause();
                    }
                }
                break;
            case 5:
                for (final IDownloadListener listener4 : listeners) {
                    if (listener4 != null) {
                        // An arg1 of 0 is passed as true, and obj is cast to the String argument.
                        listener4.onFinish(msg.arg1 == 0, (String) msg.obj);
                    }
                }
                break;
            case 6:
                // Removing again changes nothing if fail has already removed the task.
                FZTransManager.getInstance().removeTask(this);
                for (final IDownloadListener listener5 : listeners) {
                    if (listener5 != null) {
                        listener5.onError((DownloadErrorInfo) msg.obj);
                    }
                }
                // Logs under the tag LibTrans, in the form given by DownloadErrorInfo.toString.
                FZTransLog.debugTagged("LibTrans", ((DownloadErrorInfo) msg.obj).toString());
                break;
            case 7:
                FZTransLog.debugTagged(this.tag, "DownloadState.DONE");
                if (this.md5Check) {
                    // Compares the remote MD5 for info.url with the file at info.path and reports
                    // the result through the callback below.
                    new Md5Check().checkRemote(this.info.url, new File(this.info.path), new Md5Check.Md5CheckCallback() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onSuccess() {
                            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1207, new Class[0], Void.TYPE).isSupported) {
                                return;
                            }
                            FZTransLog.debugTagged(AbsDownloadTask.this.tag, "md5校验成功");
                            AbsDownloadTask.this.finishTask();
                        }

                        @Override
                        public void onFailure() {
                            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1208, new Class[0], Void.TYPE).isSupported) {
                                return;
                            }
                            FZTransLog.debugTagged(AbsDownloadTask.this.tag, "md5校验失败");
                            // restarting is set before start() so the restart is marked. The flag
                            // is cleared after it, so a second failed check ends in md5CheckFail.
                            if (AbsDownloadTask.this.retryOnMd5Fail) {
                                AbsDownloadTask.this.restarting = true;
                                AbsDownloadTask.this.start();
                                AbsDownloadTask.this.retryOnMd5Fail = false;
                                return;
                            }
                            AbsDownloadTask.this.fail(DownloadErrorReason.md5CheckFail);
                        }
                    });
                } else {
                    finishTask();
                }
                break;
        }
        return true;
    }

    public void fail(DownloadErrorReason reason) {
        if (PatchProxy.proxy(new Object[]{reason}, this, changeQuickRedirect, false, 1193, new Class[]{DownloadErrorReason.class}, Void.TYPE).isSupported) {
            return;
        }
        // Order: poll(), then leave the manager, then set state 6 and post the what 6 message,
        // whose handler informs the listeners.
        poll();

        removeFromManager();

        this.state = 6;
        Message msg = new Message();
        msg.what = 6;
        // The error carries the url the task was built with.
        msg.obj = new DownloadErrorInfo(this.info.url, reason);
        handler.sendMessage(msg);
    }

    /**
     * 增加下载数量数值
     *
     * @param addDownloadedSize addSize
     */
    public synchronized void addDownloadedSize(long addDownloadedSize) {
        // Synchronized on the task so concurrent additions are not lost; e.g. two threads adding
        // 100 and 50 to 0 always leave 150.
        downloadedSize += addDownloadedSize;
    }

    @SuppressWarnings("WeakerAccess")
    public IDownloadTask setRestarting(boolean restarting) {
        this.restarting = restarting;
        return this;
    }

    /**
     * 设置监听类，可以设置多个
     *
     * @param listener DownloadListener
     */
    @Override
    public IDownloadTask setListener(IDownloadListener listener) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{listener}, this, changeQuickRedirect, false, 1198, new Class[]{IDownloadListener.class}, IDownloadTask.class);
        if (proxy.isSupported) {
            return (IDownloadTask) proxy.result;
        }
        // Duplicates and null are accepted; a listener added twice is called twice.
        this.listeners.add(listener);
        return this;
    }

    public void sendProgress(int progress) {
        if (PatchProxy.proxy(new Object[]{new Integer(progress)}, this, changeQuickRedirect, false, 1200, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        Message msg = new Message();
        msg.what = 2;
        msg.arg1 = progress;
        // Listeners receive onProgress(totalSize, progress); e.g. totalSize 5000 and progress 40
        // arrive as onProgress(5000, 40).
        msg.obj = Long.valueOf(this.totalSize);
        handler.sendMessage(msg);
    }

    @Override
    public IDownloadTask setPendingIntent(PendingIntent pendingIntent) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{pendingIntent}, this, changeQuickRedirect, false, 1204, new Class[]{PendingIntent.class}, IDownloadTask.class);
        if (proxy.isSupported) {
            return (IDownloadTask) proxy.result;
        }
        // Uses the FZTransSDK Application, so setApplication must have run. The channel id
        // "default" matches the channel created in updateNotification.
        this.notificationBuilder = new NotificationCompat.Builder(FZTransSDK.getInstance().getApplication(), "default");
        this.notificationBuilder.setContentTitle("开始下载");
        this.notificationBuilder.setContentText("资源链接中");
        this.notificationBuilder.setSmallIcon(R.mipmap.ic_launcher);
        if (pendingIntent != null) {
            this.notificationBuilder.setContentIntent(pendingIntent);
        }
        return this;
    }

    @SuppressWarnings({"SameParameterValue", "WeakerAccess"})
    public void updateNotification(int notificationId, int progress) {
        // Does nothing until setPendingIntent has created notificationBuilder.
        if (PatchProxy.proxy(new Object[]{new Integer(notificationId), new Integer(progress)}, this, changeQuickRedirect, false, 1205, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported || this.notificationBuilder == null) {
            return;
        }
        // Keeps repeated updates from alerting the user again.
        this.notificationBuilder.setOnlyAlertOnce(true);
        // Below API 16 no notification is shown.
        if (Build.VERSION.SDK_INT >= 16) {
            this.notificationBuilder.setProgress(100, progress, false);
            // Example: progress 42 shows "已下载42%" with the bar at 42 of 100; progress 100 shows
            // "下载完成".
            if (progress == 100) {
                this.notificationBuilder.setContentText("下载完成");
            } else {
                this.notificationBuilder.setContentText("已下载" + progress + "%");
            }
            NotificationManager notificationManager = (NotificationManager) FZTransSDK.getInstance().getApplication().getSystemService("notification");
            if (notificationManager != null) {
                // From API 26 a notification needs a channel. Importance 2 is IMPORTANCE_LOW, and
                // creating a channel with an existing id does not add a second one.
                if (Build.VERSION.SDK_INT >= 26) {
                    notificationManager.createNotificationChannel(new NotificationChannel("default", "默认通知", 2));
                }
                // Posting again with the same notificationId replaces the earlier notification.
                notificationManager.notify(notificationId, this.notificationBuilder.build());
            }
        }
    }
}
