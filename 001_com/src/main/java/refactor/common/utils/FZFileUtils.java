package refactor.common.utils;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * File checks, copying and clearing, and telling the gallery about saved pictures.
 */
public class FZFileUtils {

    public static boolean isExists(String path) {
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }

    /**
     * The part of the path after the last separator.
     */
    public static String getFileName(String path) {
        if (TextUtils.isEmpty(path)) {
            return path;
        }
        return path.substring(path.lastIndexOf(File.separator) + 1);
    }

    /**
     * The file name of the path, with ".jpg" added when it has no extension; "" for an empty path.
     */
    public static String getFileNameOrEmpty(String path) {
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        String name = getFileName(path);
        return name.contains(".") ? name : name + ".jpg";
    }

    public static boolean copyFile(String srcPath, String dstPath) {
        File src = new File(srcPath);
        if (!src.isFile()) {
            return false;
        }
        File dst = new File(dstPath);
        if (dst.getParentFile() != null) {
            dst.getParentFile().mkdirs();
        }
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dst)) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Copies the directory with everything below it into dstDir.
     */
    public static void copyDir(String srcDir, String dstDir) throws IOException {
        File src = new File(srcDir);
        File[] files = src.listFiles();
        if (files == null) {
            throw new IOException("not a directory: " + srcDir);
        }
        new File(dstDir).mkdirs();
        for (File file : files) {
            String target = dstDir + File.separator + file.getName();
            if (file.isDirectory()) {
                copyDir(file.getPath(), target);
            } else if (!copyFile(file.getPath(), target)) {
                throw new IOException("copy failed: " + file.getPath());
            }
        }
    }

    /**
     * Deletes the files and folders inside the directory and keeps the directory itself.
     */
    public static void clearFilesInDirectory(String dir) {
        File[] files = new File(dir).listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                clearFilesInDirectory(file.getPath());
            }
            file.delete();
        }
    }

    /**
     * Asks the media scanner to pick up the saved file, so it shows up in the gallery.
     */
    public static void notifyMediaScan(Context context, String fileName, String path) {
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(path))));
    }

    /**
     * Adds the saved picture to the gallery under the given title.
     */
    public static void addImageToGallery(Context context, String title, String path) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.TITLE, title);
        values.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis());
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        values.put(MediaStore.MediaColumns.DATA, path);
        context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }
}
