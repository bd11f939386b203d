/*
 * Describes one download as a source url and a target path, with fileSize and flags fields, and
 * gives the match test used to tell two downloads apart. The constructor can build the path from a
 * folder plus a name derived from the url. compareTo and compareSource report only whether url and
 * path both match.
 */
package com.fz.lib.trans.download;

import com.fz.lib.trans.utils.FZTransUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.File;

public class DownloadInfo implements Comparable {
    public static ChangeQuickRedirect changeQuickRedirect;
    @SuppressWarnings("WeakerAccess")
    public String url;
    @SuppressWarnings("WeakerAccess")
    public String path;
    @SuppressWarnings("WeakerAccess")
    public int flags;

    /**
     * 下载任务的信息
     *
     * @param autoFullPath 是否根据filePath自动补全到文件
     */
    public DownloadInfo(String url, String filePath, boolean autoFullPath) {
        this.url = url;
        if (autoFullPath) {
            // Example: filePath "/sdcard/dl" gets a "/" added before FZTransUtils.getFileName(url)
            // is appended, while "/sdcard/dl/" is used as is. filePath must not be null here.
            if (!filePath.endsWith("/")) {
                filePath += "/";
            }
            path = filePath + FZTransUtils.getFileName(url);
        } else {
            // Used unchanged as the full file path.
            path = filePath;
        }
    }

    public String getFileName() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1210, new Class[0],
                String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Returns FZTransUtils.getTempPath applied to path, not a name taken from url.
        return FZTransUtils.getTempPath(this.path);
    }

    @SuppressWarnings("WeakerAccess")
    public long fileSize;

    public boolean exists() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1212, new Class[0],
                boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Checks the file system on every call; the result is not cached.
        return new File(path).exists();
    }

    @Override
    public int compareTo(Object o) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 1214,
                new Class[]{Object.class}, int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // An argument that is not a DownloadInfo throws ClassCastException, and null throws
        // NullPointerException in compareSource.
        return compareSource((DownloadInfo) o);
    }

    @SuppressWarnings("WeakerAccess")
    public int compareSource(DownloadInfo info) {//均相同时，返回0
        PatchProxyResult result = PatchProxy.proxy(new Object[]{info}, this, changeQuickRedirect, false, 1213,
                new Class[]{DownloadInfo.class}, int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        int r = 1;//默认不同
        // The result is only 0 (same url and same path, by case-sensitive equals) or 1, never
        // negative, so it tells equal from different but gives no order.
        if (url.equals(info.url) && path.equals(info.path)) {
            r = 0;
        }
        return r;
    }
}
