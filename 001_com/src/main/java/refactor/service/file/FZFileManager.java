/*
 * Static file helpers for an Android app that choose a storage directory, check free space, create
 * and delete paths, and copy streams, files, assets and directory trees. Copying funnels into
 * copyStreamToFile or copyStream, and both close the input stream they are given. Cleanup mostly
 * goes through the closeQuietly pair. Most helpers report failure as false, null or -1.
 * copyStream, readFileToString and getDirectorySize can throw instead, and writeBytes throws
 * FZNotEnoughSpace when a write fails for lack of space.
 */
package refactor.service.file;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.apache.commons.io.FileUtils;

import refactor.thirdParty.FZLog;

public class FZFileManager {

    // 获取存储路径
    public static String getStoragePath(Context context) {

        String cachePath;
        // External storage counts as usable when it is mounted or built in (not removable). The
        // external files path is used only if the external cache dir also resolves; otherwise the
        // internal files path is used.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                || !Environment.isExternalStorageRemovable()) {
            if (context.getExternalCacheDir() != null) {
                cachePath = context.getExternalFilesDir(null)
                        .getPath();
            } else {
                cachePath = context.getFilesDir().getPath();
            }
        } else {
            cachePath = context.getFilesDir().getPath();
        }

        return cachePath;
    }

    // 获取存储目录
    public static File getStorageDir(Context context) {
        File appCacheDir = null;
        // This builds <external root>/Android/data/<package>/files by hand and creates it. If
        // storage is not mounted, or the folder still does not exist after mkdirs, the internal
        // files dir is returned instead.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            //外部存储可用
            appCacheDir = new File(Environment.getExternalStorageDirectory(),
                    "Android/data/" + context.getApplicationInfo().packageName
                            + "/files");
            if (!appCacheDir.exists()) {
                appCacheDir.mkdirs();
            }
        }

        return appCacheDir == null || !appCacheDir.exists() ? context.getFilesDir() : appCacheDir;
    }

    // 获取该路径的可用空间，失败时返回-1
    @SuppressLint("NewApi")
    public static long getAvailableSpace(String availDir) {
        try {
            StatFs stat = new StatFs(availDir);
            long blockSize;
            long blocks;
            // API 18 added the long-returning StatFs calls, and older releases have only the int
            // versions. Both results are stored in long locals, so the product is computed in
            // long. For example, 1,000,000 free blocks of 4096 bytes give 4,096,000,000 bytes
            // without int overflow.
            if (Build.VERSION.SDK_INT < 18) {
                blockSize = stat.getBlockSize();
                blocks = stat.getAvailableBlocks();
            } else {
                blockSize = stat.getBlockSizeLong();
                blocks = stat.getAvailableBlocksLong();
            }
            return blocks * blockSize;
        } catch (Exception e) {

        }
        // This is reached when StatFs rejects the path or any call throws, so -1 means unknown
        // rather than zero free space.
        return -1;
    }

    // 文件已经存在
    public static boolean fileExists(String path) {
        boolean exist = false;
        if (null != path && !path.isEmpty()) {
            File file = new File(path);
            if (file.exists()) {
                exist = true;
            }
        }

        return exist;
    }

    public static boolean isExists(String path) {
        return fileExists(path);
    }

    // 保证文件夹存在
    public static boolean ensureDirectory(String dirPath) {
        if (null == dirPath || dirPath.isEmpty()) {
            return false;
        }
        File dir = new File(dirPath);
        // An existing path counts only if it is a directory, so an ordinary file at dirPath gives
        // false. A missing path is created along with all its missing parents.
        return dir.exists() ? dir.isDirectory() : dir.mkdirs();
    }

    public static boolean createDir(String dirPath) {
        return ensureDirectory(dirPath);
    }

    public static boolean createDirectory(String dirPath) {
        return ensureDirectory(dirPath);
    }

    // 拷贝asset文件，失败时返回null
    public static File copyAssetToStorage(Context context, String name) {
        File target = null;
        try {
            // The copy lands directly under getStorageDir with the asset's own name. Any failure,
            // including an asset that cannot be opened, makes the method return null.
            target = new File(getStorageDir(context), name);
            copyStream(context.getAssets().open(name), target);
        } catch (Exception e) {
            e.printStackTrace();
            target = null;
        }
        return target;
    }


    /**
     * 复制文件
     *
     * @param src:源文件路径
     * @param dest:目标
     */
    public static boolean copyFile(String src, String dest) {
        if (src == null || "".equals(src)) {
            return false;
        }
        if (dest == null || "".equals(dest)) {
            return false;
        }
        File srcFile = new File(src);
        if (!srcFile.exists()) {
            return false;
        }
        boolean value = false;
        FileInputStream fs = null;
        try {
            fs = new FileInputStream(srcFile);
            value = copyStreamToFile(fs, dest);

        } catch (FileNotFoundException e) {
            FZLog.logError(FZFileManager.class.getSimpleName(),
                    "copyFile_path error: " + e.getMessage());
        } finally {
            closeQuietly(fs);
        }
        return value;
    }

    /**
     * Streams are closed even if read or write throws. The caller owns the exception.
     */
    public static void copyStream(InputStream in, File target) throws Exception {
        int len;
        byte[] buffer = new byte[4096];
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(target);
            // With a positive length, read blocks until it gets at least one byte or reaches end
            // of stream, so the > 0 test ends the loop only at end of stream.
            while ((len = in.read(buffer, 0, buffer.length)) > 0) {
                out.write(buffer, 0, len);
            }

            // Closing here lets a failure during close reach the caller on the success path. The
            // quiet closes in finally then matter only when reading or writing threw.
            in.close();
            out.close();
        } finally {
            closeQuietly(in);
            closeQuietly(out);
        }
    }

    /**
     * 保存bitmap到本地
     *
     * @param filePath 文件路径
     * @return 如果保存失败则返回错误信息，如果保存成功则返回null
     */
    public static String saveBitmap(Bitmap mBitmap, String filePath) {

        String savePath = filePath;
        FileOutputStream mFileOutputStream = null;
        try {
            mFileOutputStream = new FileOutputStream(savePath);
            mBitmap.compress(Bitmap.CompressFormat.JPEG, 90, mFileOutputStream);
            mFileOutputStream.close();
            return null;
        } catch (Exception e) {
            closeQuietly(mFileOutputStream);
            FZLog.logError(FZFileManager.class.getSimpleName(), e.getMessage());
            return e.getMessage();
        }

    }

    /**
     * 删除文件或目录(如果指定文件不存在则返回false)
     */
    public static boolean deleteFile(String path) {
        if (path == null || "".equals(path)) {
            return false;
        }
        File file = new File(path);
        if (!file.exists()) {
            return false;
        }
        // isFile is false for directories and other non-regular entries, so all of them go to the
        // commons-io branch, where an IOException becomes false.
        if (file.isFile()) {
            return file.delete();
        }
        // 递归删除目录
        try {
            FileUtils.deleteDirectory(file);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean deleteDir(String path) {
        return deleteFile(path);
    }

    public static boolean delete(String path) {
        return deleteFile(path);
    }

    /**
     * 拷贝文件
     */
    public static boolean copyStreamToFile(InputStream inputStream, String toPath) {
        if (inputStream == null || toPath == null || "".equals(toPath)) {
            return false;
        }
        File outputFile = new File(toPath);
        OutputStream output = null;
        BufferedOutputStream bufOut = null;
        boolean value = false;
        try {
            // Missing parent folders and the file are created first. An existing file is truncated
            // when FileOutputStream opens it.
            if (!outputFile.exists()) {
                outputFile.getParentFile().mkdirs();
                outputFile.createNewFile();
            }
            output = new FileOutputStream(outputFile);
            bufOut = new BufferedOutputStream(output);
            byte[] buffer = new byte[1024];
            int length;
            while ((length = inputStream.read(buffer)) != -1) {
                bufOut.write(buffer, 0, length);
            }
            // Flushing before value is set means success requires the buffered bytes to reach the
            // file stream; a failing flush leaves value false.
            bufOut.flush();
            value = true;
        } catch (Exception e) {
            FZLog.logError(FZFileManager.class.getSimpleName(),
                    "copyFile_inputStream error: " + e.getMessage());
            value = false;
        } finally {
            // Streams close outermost first, and the input stream is closed too, so a caller must
            // not read from it after this call.
            closeQuietly(bufOut);
            closeQuietly(output);
            closeQuietly(inputStream);
        }
        return value;
    }

    /**
     * 读取文件成为String
     */
    public static String readFileToString(File file) throws IOException {
        FileInputStream fs = new FileInputStream(file);
        ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
        byte[] buffer = new byte[2048];
        int length;
        try {
            while ((length = fs.read(buffer)) != -1) {
                byteStream.write(buffer, 0, length);
            }
        } finally {
            closeQuietly(fs);
        }
        // Decoded with the platform default charset. The input stream is closed after reading.
        return byteStream.toString();
    }

    public static boolean writeBytes(String path, byte[] data, boolean append)
            throws FZNotEnoughSpace {
        File f = null;
        FileOutputStream fs = null;
        boolean success = false;
        try {
            // A null path makes new File throw before f is assigned, so nothing is deleted and the
            // method logs and returns false.
            f = new File(path);
            if (!f.exists()) {
                f.getParentFile().mkdirs();
                f.createNewFile();
            }
            fs = new FileOutputStream(f, append);
            fs.write(data);
            fs.flush();
            success = true;
        } catch (Exception e) {
            // Any failure deletes the target, including a file that already existed when append
            // was true, so a failed append also removes the earlier contents.
            if (f != null) {
                f.delete();
            }
            String msg = e.getMessage();
            // Lack of space is recognised only by the ENOSPC text in the exception message. The
            // finally block still closes fs before this exception leaves. Callers never see the
            // text passed here, because FZNotEnoughSpace.getMessage returns a fixed text.
            if (null != msg && msg.contains("ENOSPC")) {
                throw new FZNotEnoughSpace("not enouth space in flash");
            }
            FZLog.logError(FZFileManager.class.getSimpleName(),
                    "write_error: " + e.getMessage());
        } finally {
            closeQuietly(fs);
        }
        return success;
    }

    /**
     * 删除目录下的文件
     */
    public static boolean deleteFilesInDirectory(String path) {
        if (null == path || "".equals(path)) {
            return false;
        }
        try {
            File sdcardDir = new File(path);
            // Only files directly inside are removed; subfolders and their contents stay, and the
            // result is true even if a single delete failed. A path that is not a directory makes
            // listFiles return null, and the resulting exception in the loop turns into false.
            File[] files = sdcardDir.listFiles();
            for (File f : files) {
                if (f.isFile()) {
                    f.delete();
                }
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 关闭流
     */
    public static void closeQuietly(InputStream in) {
        if (in != null) {
            try {
                // Close errors are swallowed, so cleanup in finally blocks does not replace an
                // exception already in flight.
                in.close();
            } catch (Exception e) {
            }
        }
    }

    /**
     * 关闭流
     */
    public static void closeQuietly(OutputStream in) {
        if (in != null) {
            try {
                in.close();
            } catch (Exception e) {
            }
        }
    }

    /**
     * 计算文件夹大小（不递归，只计算文件大小）
     *
     * @return 总大小
     */
    public static long getDirectorySize(File dir) throws Exception {
        long size = 0;
        if (dir != null && dir.exists()) {
            // If dir exists but is a file, listFiles returns null and files.length throws a
            // NullPointerException to the caller. A null or missing dir gives 0.
            File[] files = dir.listFiles();
            for (int i = 0; i < files.length; i++) {
                if (files[i].isFile()) {
                    size += files[i].length();// 不递归，只计算文件的大小
                }
            }
        }

        return size;

    }

    public static long getFolderSize(File dir) throws Exception {
        return getDirectorySize(dir);
    }

    /**
     * 目录拷贝，递归拷贝子目录
     *
     * @param srcDir：源目录
     * @param dest：目标目录
     */
    public static void copyDirectory(String srcDir, String dest) {
        String files[] = null;
        // 获取待复制文件的所有目录
        File iscFileDir = new File(srcDir);
        files = iscFileDir.list();
        // 目标目录
        File decFile = new File(dest);
        if (!decFile.exists()) {
            // mkdir creates only the last folder, so dest's parent must exist. Each recursive call
            // creates its own level before copying into it. For example, copying /a/x/y.txt from
            // /a to /b creates /b, then /b/x, then writes /b/x/y.txt.
            decFile.mkdir();
        }
        if (files == null) {
            return;
        }
        File srcFile = null;
        // 遍历需要复制的文件目录
        for (String fileStr : files) {
            srcFile = new File(srcDir + File.separator + fileStr);
            if (srcFile.isDirectory()) {
                // 递归调用
                copyDirectory(srcDir + File.separator + fileStr, dest + File.separator + fileStr);
            }
            // copyFile's result is ignored, so one failed file does not stop the rest of the tree.
            if (srcFile.isFile()) {
                // 复制文件到指定文件夹
                copyFile(srcDir + File.separator + fileStr, dest + File.separator + fileStr);
            }
        }
    }


}
