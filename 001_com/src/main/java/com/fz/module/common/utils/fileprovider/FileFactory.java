package com.fz.module.common.utils.fileprovider;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;

/**
 * The app's file tree: one root directory (set by init) with named sub directories, and the local
 * paths of downloaded files, named after their urls.
 */
public class FileFactory {
    public static final FileFactory INSTANCE = new FileFactory(false);
    public static final FileFactory instance = INSTANCE;
    public static final FileFactory appStorage = INSTANCE;
    /**
     * Files under the app's internal files directory.
     */
    public static final FileFactory privateStorage = new FileFactory(true);
    /**
     * Root directory, null until init.
     */
    public static String sRootDir;
    private static String sPrivateDir;
    private final boolean isPrivate;

    private FileFactory(boolean isPrivate) {
        this.isPrivate = isPrivate;
    }

    private String getRoot() {
        return isPrivate ? sPrivateDir : sRootDir;
    }

    public static void init(Context context, String rootName) {
        File base = context.getExternalFilesDir(null);
        if (base == null) {
            base = context.getFilesDir();
        }
        File root = new File(base, rootName);
        root.mkdirs();
        sRootDir = root.getAbsolutePath();
        sPrivateDir = new File(context.getFilesDir(), rootName).getAbsolutePath();
    }

    /**
     * The directory root/dirs[0]/dirs[1]/..., created if missing.
     */
    public String getDirPath(String... dirs) {
        File dir = new File(getRoot());
        for (String name : dirs) {
            dir = new File(dir, name);
        }
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    public String getDownloadPath(String url, boolean createDir) {
        File dir = new File(getRoot(), "download");
        if (createDir) {
            dir.mkdirs();
        }
        return new File(dir, getFileName(url)).getAbsolutePath();
    }

    public String getFilePath(String url, boolean createDir) {
        return getDownloadPath(url, createDir);
    }

    public String getFilePath(String url) {
        return getDownloadPath(url, false);
    }

    /**
     * The last path segment of a path or url, without its query, e.g. "a.png" for
     * "https://host/img/a.png?x=1".
     */
    public static String getFileName(String path) {
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        int query = path.indexOf('?');
        if (query >= 0) {
            path = path.substring(0, query);
        }
        return path.substring(path.lastIndexOf('/') + 1);
    }
}
