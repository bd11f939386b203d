/*
 * Resolves and manages files under the app's cache and files directories: a book cache folder
 * "abcBookCache" in the cache dir and a log folder. Other helpers read text files and delete files
 * or directory trees. Each book path helper goes through getBookCacheDir, creating that folder as
 * a side effect. The delete and existence helpers work on plain paths.
 */
package com.sylanix.lib_common.utils;

import android.content.Context;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

public final class FileUtils2 {
    private static final String TAG = "h";

    /**
     * Throws, so the class cannot be instantiated, even through reflection.
     */
    private FileUtils2() {
        throw new AssertionError();
    }

    public static File getBookCacheDir(Context context) {
        File dir = new File(context.getCacheDir(), "abcBookCache");
        if (!dir.exists()) {
            // mkdir creates one level only, inside the app's cache dir; each book path helper may
            // trigger it.
            dir.mkdir();
        }
        return dir;
    }


    public static String getLogDir(Context context) {
        String logDirPath;
        try {
            // Prefers files/log and falls back to cache/localLog only if this block throws; a
            // mkdir returning false does not switch paths.
            logDirPath = context.getFilesDir().getAbsolutePath() + File.separator + "log";
            File logDir = new File(logDirPath);
            if (!logDir.exists()) {
                logDir.mkdir();
            }
        } catch (Exception e) {
            e.printStackTrace();
            logDirPath = context.getCacheDir().getAbsolutePath() + File.separator + "localLog";
            File logDir = new File(logDirPath);
            if (!logDir.exists()) {
                logDir.mkdir();
            }
        }
        return logDirPath;
    }


    public static String getBookCachePath(Context context, String bookUrl) {
        // Splits on literal dots and keeps the text before the first one: "lesson.v2.zip" gives
        // "lesson", a name without dots stays whole, and ".zip" gives an empty name.
        String[] items = bookUrl.split("\\.");
        String fileName = bookUrl;
        if (items != null && items.length > 1) {
            fileName = items[0];
        }
        return getBookCacheDir(context).getAbsolutePath() + File.separator + fileName;
    }

    public static String getBookFilePath(Context context, String fileName) {
        return getBookCacheDir(context).getAbsolutePath() + File.separator + fileName;
    }


    public static void deleteCachedFile(Context context, String fileName) {
        // Resolves the name inside the book cache dir; File.delete removes a directory only if it
        // is empty.
        String filePath = getCachedFilePath(context, fileName);
        File file = new File(filePath);
        if (file.exists()) {
            file.delete();
        }
    }

    private static boolean isDirEmpty(File dir) {
        boolean empty = true;
        // A null argument, a plain file or an unlistable directory gives null or no entries, so
        // each counts as empty.
        if (dir != null) {
            File[] files = dir.listFiles();
            if (files != null && files.length != 0) {
                empty = false;
            }
        }
        return empty;
    }


    public static String getCachedFilePath(Context context, String fileName) {
        return getBookCacheDir(context).getAbsolutePath() + File.separator + fileName;
    }

    public static String readFileText(File file, String charset) {
        String result = null;
        InputStreamReader reader = null;
        BufferedReader bufferedReader = null;
        try {
            reader = new InputStreamReader(new FileInputStream(file), charset);
            bufferedReader = new BufferedReader(reader);
            String line = null;
            int count = 0;
            while ((line = bufferedReader.readLine()) != null) {
                // Lines join with "\n" and the last terminator is dropped: "a\nb\n" reads as
                // "a\nb".
                if (count == 0) {
                    result = line;
                } else {
                    result += "\n" + line;
                }
                count++;
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }


        // Null for an empty file, or when the file or charset cannot be opened; a read error
        // midway returns the lines read so far.
        return result;
    }


    public static void deleteRecursively(File source){
        // Does nothing unless source is an existing directory; a plain file passed directly is
        // left in place.
        if (source != null && source.exists() && source.isDirectory()){
            for (File file : source.listFiles()){
                if (file.isFile()){
                    file.delete();
                    continue;
                }
                if (file.isDirectory()){
                    deleteRecursively(file);
                }
            }
            // Children are removed first so that the now-empty directory can be deleted.
            source.delete();
        }
    }

    public static boolean hasCachedFile(Context context, String fileName) {
        String filePath = FileUtils2.getBookFilePath(context, fileName);
        File file = new File(filePath);
        // True only for an existing directory with at least one entry, since isDirEmpty treats a
        // plain file as empty.
        return file.exists() && !isDirEmpty(file);
    }

    public static boolean fileExists(String filePath){
        File file = new File(filePath);
        return file.exists();
    }

    public static boolean deletePath(String path) {
        return deleteFileSafely(new File(path));
    }

    /**
     * Each entry is renamed with a millisecond suffix before deletion so the original name is
     * freed at once. The result tells whether the renamed entry was deleted.
     */
    public static boolean deleteFileSafely(File file) {
        if (file != null && file.exists()) {
            if (file.isFile()) {
                File to = new File(file.getAbsolutePath() + System.currentTimeMillis());
                file.renameTo(to);
                return to.delete();
            }
            File[] files = file.listFiles();
            // Children are deleted depth-first before this directory is renamed and removed; their
            // results are ignored, so the return value covers only this directory.
            if (files != null && files.length > 0) {
                for (File f : files) {
                    deleteFileSafely(f);
                }
            }
            File to = new File(file.getAbsolutePath() + System.currentTimeMillis());
            file.renameTo(to);
            return to.delete();
        }
        return false;
    }


    public static String readFileText(File file) {
        return readFileText(file, "UTF-8");
    }

    public static String getFileName(String filePath) {
        // Text after the last '/': "a/b/c.txt" gives "c.txt"; with no slash, lastIndexOf is -1, so
        // the whole string is returned.
        return filePath.substring(filePath.lastIndexOf("/")+1);
    }

}
