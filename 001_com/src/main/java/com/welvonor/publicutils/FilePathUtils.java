/*
 * Builds a log folder and a crash folder under a fixed folder on external storage. It also offers
 * string helpers for file names, suffixes and URL prefixes, plus file existence and delete checks.
 * getLogPath and getCrashPath both go through createDirectory, which creates the root folder first
 * and then the named subfolder.
 */
package com.welvonor.publicutils;

import android.os.Environment;

import java.io.File;

public class FilePathUtils {

    /**
     * Folder on the SD card that holds the log and crash folders.
     */
    private static String getRootPath() {
        return Environment.getExternalStorageDirectory().getPath() + File.separator + "welvonor";
    }

    /**
     * Folder of the log files; null without an SD card.
     */
    public static String getLogPath() {
        return createDirectory(getRootPath(), "log");
    }

    /**
     * Folder of the crash reports; null without an SD card.
     */
    public static String getCrashPath() {
        return createDirectory(getRootPath(), "crash");
    }

    /**
     * 创建文件夹，并返回其路径字符串
     *
     * @param directoryPath 文件夹路径根目录
     * @param directoryName 文件夹名字
     * @return 新文件夹的路径
     */
    public static String createDirectory(String directoryPath,
                                         String directoryName) {
        // The card check runs first. The parent folder is then created even when directoryName
        // turns out to be null; in that case only the parent exists and null is returned.
        if (!SDCardUtils.isSDCardAvailable()) {
            return null;
        }
        if (directoryPath == null)
            return null;
        File file = new File(directoryPath); // 创建父文件夹
        if (!file.exists())
            file.mkdirs();
        if (directoryName == null)
            return null;
        // 用父文件路径名和子文件名字 首先创建父文件夹的路径名，然后根据父文件文件路径的路径对象和文件路径名创建文件路径对象
        file = new File(file.getPath() + File.separator + directoryName);
        if (!file.exists())
            file.mkdirs(); // 创建文件夹
        return file.getPath();
    }

    /**
     * 根据文件路径截取文件名
     */
    public static String getFileName(String pathandname) {

        if (pathandname == null)
            return null;
        // Only '/' separates names: "/a/b.mp3" gives "b.mp3", a trailing slash gives "", and a
        // bare "b.mp3" gives null.
        int start = pathandname.lastIndexOf("/");
        if (start == -1)
            return null;
        return pathandname.substring(start + 1); // 截取指定字符串后部
    }

    /**
     * 取文件名，不带后缀；路径中没有 "/" 时返回 null
     */
    public static String getFileNameNoSufix(String pathandname) {
        String name = getFileName(pathandname);
        if (name == null)
            return null;
        // The last dot ends the name, so "b.tar.gz" gives "b.tar", and a name without a dot is
        // returned whole.
        int end = name.lastIndexOf(".");
        return end == -1 ? name : name.substring(0, end);
    }

    /**
     * 去掉后缀的完整路径，如 "/a/b.mp3" 得 "/a/b"；null 或没有后缀时返回 null
     */
    public static String getPathWithoutSuffix(String path) {
        if (path == null)
            return null;
        int end = path.lastIndexOf(".");
        // A dot inside a folder name, as in "/a.b/c", lies before the last slash and so counts as
        // no suffix.
        if (end == -1 || end < path.lastIndexOf("/"))
            return null;
        return path.substring(0, end);
    }

    /**
     * 判断一个字符串是否http
     */
    public static boolean isHttpUrl(String httpUrl) {
        if (httpUrl == null)
            return false;
        // The check is a case-sensitive substring test, not a prefix test, so the scheme text
        // anywhere in the string counts.
        if (httpUrl.contains("http://")) {
            return true;
        } else if (httpUrl.contains("https://")) {
            return true;
        } else
            return false;
    }

    /**
     * 去掉地址开头的 head（如图片服务器地址），只留相对路径；不以 head 开头时原样返回
     */
    public static String deleteHttpHead(String url, String head) {
        if (url == null || head == null || head.isEmpty())
            return url;
        if (url.startsWith(head))
            return url.substring(head.length());
        return url;
    }

    /**
     * 判断本地文件是否存在
     */
    public static boolean fileExists(String filePath) {
        // filePath must not be null, because the File constructor throws NullPointerException on
        // it.
        File file = new File(filePath);
        return file != null && file.exists();
    }

    /**
     * 删除文件
     */
    public static synchronized boolean deleteFile(String path) {
        if (path == null || path.length() == 0) {
            return false;
        }
        File file;
        try {
            file = new File(path);
        } catch (NullPointerException e) {
            return false;
        }
        // Returns true only for an existing regular file that was deleted; directories, missing
        // paths and failed deletes give false. The method is synchronized on the class, so deletes
        // made through it run one at a time.
        return !(file == null || !file.isFile()) && file.exists()
                && file.delete();
    }
}
