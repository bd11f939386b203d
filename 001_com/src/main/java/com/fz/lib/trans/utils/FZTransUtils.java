/*
 * File and URL helpers for downloads: deriving a file name from a URL, the "_tmp" companion path,
 * existence checks, deletion, overwriting renames, a stream copy and free space on external
 * storage. copyFile opens the source and hands it to writeStreamToFile, which streams it into the
 * target and closes every stream; both rely on closeQuietly. getTempPath and deleteFileWithTemp
 * both append "_tmp", so a temporary file is found by the same rule that named it. Each method
 * first offers the call to the Robust PatchProxy and returns the patch's result when it takes
 * over.
 */
package com.fz.lib.trans.utils;

import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class FZTransUtils {

    public static ChangeQuickRedirect changeQuickRedirect;

    public static String getTempPath(String path) {
        if (PatchProxy.isSupport(new Object[]{path}, null, changeQuickRedirect, true, 1334, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{path}, null, changeQuickRedirect, true, 1334, new Class[]{String.class}, String.class);
        }

        // Example: "/sdcard/a.apk" becomes "/sdcard/a.apk_tmp"; deleteFileWithTemp repeats this
        // suffix, so both must change together.
        return path + "_tmp";
    }

    /**
     * Null is ignored and a failing close is only printed, so cleanup in finally blocks never
     * throws an IOException.
     */
    public static void closeQuietly(Closeable closeable) {

        if (PatchProxy.isSupport(new Object[]{closeable}, null, changeQuickRedirect, true, 1336, new Class[]{Closeable.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{closeable}, null, changeQuickRedirect, true, 1336, new Class[]{Closeable.class}, Void.TYPE);
            return;
        }

        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public static String getFileName(String url) {

        if (PatchProxy.isSupport(new Object[]{url}, null, changeQuickRedirect, true, 1337, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{url}, null, changeQuickRedirect, true, 1337, new Class[]{String.class}, String.class);
        }

        if (TextUtils.isEmpty(url)) {
            return null;
        }

        // 如果是http请求，链接可能和文件名混杂了一起，去掉杂乱的
        try {
            Uri uri = Uri.parse(url);
            String path = uri.getEncodedPath();
            if (path != null) {
                int index = url.indexOf(path);
                if (index + path.length() < url.length()) {
                    String extra = url.substring(index + path.length());
                    if (extra.contains("/")) {
                        extra = extra.replaceAll("/", "&");
                    }
                    url = path + extra;
                } else {
                    url = path;
                }
            }
        } catch (Exception e) {
            // On a parse failure the URL is left unchanged and is cut at its last slash below.
            e.printStackTrace();
        }

        // Keeps everything after the last "/"; with no slash, lastIndexOf gives -1 and the whole
        // string is returned.
        return url.substring(url.lastIndexOf("/") + 1);
    }

    public static boolean fileExists(String name) {
        if (PatchProxy.isSupport(new Object[]{name}, null, changeQuickRedirect, true, 1345, new Class[]{String.class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{name}, null, changeQuickRedirect, true, 1345, new Class[]{String.class}, Boolean.TYPE);
        }

        // Null or empty names are reported as absent without touching the file system.
        return !(name == null || name.isEmpty()) && new File(name).exists();
    }

    public static boolean deleteFile(String path) {

        if (PatchProxy.isSupport(new Object[]{path}, null, changeQuickRedirect, true, 1338, new Class[]{String.class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{path}, null, changeQuickRedirect, true, 1338, new Class[]{String.class}, Boolean.TYPE);
        }

        return deleteFileWithTemp(path, false);
    }

    /**
     * Returns true when there is nothing to delete (empty path or no file), so true means the
     * target is absent unless delete() fails; with temp set it removes path + "_tmp" instead of
     * path.
     */
    public static boolean deleteFileWithTemp(String path, boolean temp) {

        if (PatchProxy.isSupport(new Object[]{path, new Byte(temp ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 1339, new Class[]{String.class, Boolean.TYPE}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{path, new Byte(temp ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 1339, new Class[]{String.class, Boolean.TYPE}, Boolean.TYPE);
        }

        if (TextUtils.isEmpty(path)) {
            return true;
        }

        String deletedPath = temp ? path + "_tmp" : path;
        File file = new File(deletedPath);
        if (!file.exists()) {
            return true;
        }

        return file.delete();
    }

    public static boolean renameFileOverwrite(String oldFilePath, String newFilePath) {
        if (PatchProxy.isSupport(new Object[]{oldFilePath, newFilePath}, null, changeQuickRedirect, true, 1340, new Class[]{String.class, String.class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{oldFilePath, newFilePath}, null, changeQuickRedirect, true, 1340, new Class[]{String.class, String.class}, Boolean.TYPE);
        }

        return renameFile(oldFilePath, newFilePath, true);
    }

    public static boolean renameFile(String oldFilePath, String newFilePath, boolean overWrite) {

        if (PatchProxy.isSupport(new Object[]{oldFilePath, newFilePath, new Byte(overWrite ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 1341, new Class[]{String.class, String.class, Boolean.TYPE}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{oldFilePath, newFilePath, new Byte(overWrite ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 1341, new Class[]{String.class, String.class, Boolean.TYPE}, Boolean.TYPE);
        }

        if (TextUtils.isEmpty(oldFilePath) || TextUtils.isEmpty(newFilePath)) {
            FZTransLog.debugTagged("LibTrans", "oldPath 或 newPath 为空");
            return false;
        }

        File oldFile = new File(oldFilePath);
        File newFile = new File(newFilePath);

        // A missing source counts as success only if the target already exists, which covers a
        // rename that has already happened.
        if (!oldFile.exists()) {
            return newFile.exists();
        }

        if (newFile.exists()) {
            if (overWrite) {
                // overWrite true deletes an existing target first, and false refuses. If that
                // delete fails, the source stays in place and false is returned.
                if (!newFile.delete()) {
                    return false;
                }
            } else {
                return false;
            }
        }

        // File.renameTo is platform dependent and can fail, for example across file systems; the
        // result is logged as a warning on failure and returned as is.
        boolean ok = oldFile.renameTo(newFile);
        if (!ok) {
            FZTransLog.warnTagged("LibTrans", "重命名文件失败");
        }

        return ok;
    }

    public static long getExternalUsableSpace() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 1342, new Class[0], Long.TYPE)) {
            return (Long) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 1342, new Class[0], Long.TYPE);
        }

        // Bytes usable by this app on the primary external storage volume, as reported by
        // File.getUsableSpace.
        return Environment.getExternalStorageDirectory().getUsableSpace();
    }

    // 将oldPath的文件复制到newPath
    public static boolean copyFile(String oldPath, String newPath) {

        if (PatchProxy.isSupport(new Object[]{oldPath, newPath}, null, changeQuickRedirect, true, 1343, new Class[]{String.class, String.class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{oldPath, newPath}, null, changeQuickRedirect, true, 1343, new Class[]{String.class, String.class}, Boolean.TYPE);
        }

        // Null or empty paths and a missing source return false before any stream is opened.
        if (oldPath == null || "".equals(oldPath) || newPath == null || "".equals(newPath))
            return false;

        File oldFile = new File(oldPath);
        if (!oldFile.exists()) {
            return false;
        }

        FileInputStream is = null;
        boolean result = false;
        try {
            is = new FileInputStream(oldFile);
            result = writeStreamToFile(is, newPath);
        } catch (FileNotFoundException e) {
            Log.e("LibTrans", "copyFile_path error: " + e.getMessage());
        } finally {
            // writeStreamToFile already closes this stream; closing a FileInputStream again has no
            // further effect.
            closeQuietly(is);
        }
        return result;
    }

    // 将输入流写入指定路径文件里面
    static private boolean writeStreamToFile(InputStream inputStream, String path) {

        if (PatchProxy.isSupport(new Object[]{inputStream, path}, null, changeQuickRedirect, true, 1344, new Class[]{InputStream.class, String.class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{inputStream, path}, null, changeQuickRedirect, true, 1344, new Class[]{InputStream.class, String.class}, Boolean.TYPE);
        }

        boolean result = false;
        File file;
        if (inputStream == null || path == null || "".equals(path)) {
            return false;
        } else {
            file = new File(path);
        }

        FileOutputStream fos = null;
        BufferedOutputStream bos = null;

        try {
            // Missing parent directories and the file are created first; an existing file is
            // truncated by FileOutputStream, so its old content is replaced.
            if (!file.exists()) {
                file.getParentFile().mkdirs();
                file.createNewFile();
            }
            fos = new FileOutputStream(file);
            bos = new BufferedOutputStream(fos);
            // Copies in 1024-byte chunks until read returns -1 at the end of the stream.
            byte[] buffer = new byte[1024];
            int length;
            while ((length = inputStream.read(buffer)) != -1) {
                bos.write(buffer, 0, length);
            }
            bos.flush();
            // result becomes true only after every chunk is written and flushed; any exception on
            // the way, including from mkdirs or createNewFile, leaves it false.
            result = true;
        } catch (Exception e) {
            Log.e("LibTrans", "copyFile_inputStream error: " + e.getMessage());
            result = false;
        } finally {
            // All three streams are closed on every path, including the caller's input stream, so
            // the caller must not read it afterwards.
            closeQuietly(bos);
            closeQuietly(fos);
            closeQuietly(inputStream);
        }
        return result;
    }
}
