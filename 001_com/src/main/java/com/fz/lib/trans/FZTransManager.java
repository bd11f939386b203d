/*
 * Keeps one process-wide list of download tasks, hands out integer ids for them, and builds
 * download and upload task objects. A download task joins the list through addTask
 * (AbsDownloadTask.getTaskId calls it) and leaves it through removeTask. A task whose url and path
 * both match a listed task is refused. The create methods only construct tasks and never add them
 * to the list. Each public method that calls PatchProxy first asks Robust whether a patch replaces
 * it, and returns the patch result when isSupported is true.
 */
package com.fz.lib.trans;

import com.fz.lib.trans.download.DownloadInfo;
import com.fz.lib.trans.download.IDownloadTask;
import com.fz.lib.trans.download.MultiDownloadTask;
import com.fz.lib.trans.upload.QiNiuUploadInfo;
import com.fz.lib.trans.upload.QiNiuUploadTask;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public class FZTransManager {
    /**
     * Shared id counter. The first accepted task gets 0xffff (65535), the next 65536, and so on;
     * refused duplicates don't advance it.
     */
    private static int nextTaskId = 0xffff;
    private static volatile FZTransManager ins;
    public static ChangeQuickRedirect changeQuickRedirect;

    private FZTransManager() {
    }

    @SuppressWarnings({"unused", "WeakerAccess"})
    public static FZTransManager getInstance() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 1173, new Class[0],
                FZTransManager.class);
        if (result.isSupported) {
            return (FZTransManager) result.result;
        }
        // The null check is repeated inside the lock so that only one instance is created.
        if (ins == null) {
            synchronized (FZTransManager.class) {
                if (ins == null) {
                    ins = new FZTransManager();
                }
            }
        }
        return ins;
    }

    /**
     * Registered tasks in insertion order.
     */
    private List<IDownloadTask> tasks = new ArrayList<>();

    @SuppressWarnings("WeakerAccess")
    public int addTask(IDownloadTask task) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{task}, this, changeQuickRedirect, false, 1177,
                new Class[]{IDownloadTask.class}, int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // The duplicate rule is the same as DownloadInfo.compareSource: same url and same path.
        // Example: a task for url U saved to /a/x conflicts with another U to /a/x, but not with U
        // to /a/y.
        for (IDownloadTask iDownloadTask : tasks) {
            if (iDownloadTask.getDownloadInfo().url.equals(task.getDownloadInfo().url)
                    && iDownloadTask.getDownloadInfo().path.equals(task.getDownloadInfo().path)) {

                // -1 marks the refusal: the task is not added and no id is used up.
                return -1;
            }
        }

        tasks.add(task);
        int taskId = nextTaskId++;
        return taskId;
    }

    public void removeTask(IDownloadTask task) {
        if (PatchProxy.proxy(new Object[]{task}, this, changeQuickRedirect, false, 1178,
                new Class[]{IDownloadTask.class}, void.class).isSupported) {
            return;
        }
        // Null is ignored, so callers can remove without checking first.
        if (task == null) {
            return;
        }
        tasks.remove(task);
    }

    /**
     * @param url 文件url
     * @param path 需指定文件夹名
     */
    @Deprecated
    public MultiDownloadTask createDownloadTask(String url, String path) {
        // autoFill is false, so path is used verbatim as the file path.
        return createDownloadTask(url, path, false);
    }

    /**
     * 创建下载任务
     */
    @Deprecated
    public MultiDownloadTask createDownloadTask(String url, String path, boolean autoFill) {
        // With autoFill true, DownloadInfo appends a file name taken from url to path.
        DownloadInfo info = new DownloadInfo(url, path, autoFill);
        MultiDownloadTask task = new MultiDownloadTask(info);
        return task;
    }

    /**
     * 创建上传任务
     */
    public QiNiuUploadTask<String> createUploadTask(final String path, String key, String uploadToken) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{path, key, uploadToken}, this, changeQuickRedirect,
                false, 1174, new Class[]{String.class, String.class, String.class}, QiNiuUploadTask.class);
        if (result.isSupported) {
            return (QiNiuUploadTask) result.result;
        }
        // A new info and task are built on each call, and neither is registered here.
        QiNiuUploadInfo<String> info = new QiNiuUploadInfo<>(path, key, uploadToken);
        QiNiuUploadTask<String> task = new QiNiuUploadTask<>(info);
        return task;
    }
}
