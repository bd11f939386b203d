/*
 * Builds the app's storage paths as plain strings under rootDir, a folder on external storage,
 * computed once when the class loads. The alias block gives several names to the same folders, so
 * changing a base path moves every alias with it; nothing here creates folders.
 */
package com.prilavex.peiyin;

import android.os.Environment;

import java.io.File;

public class Constants {

    /**
     * Read from Environment during class initialization, so the root stays fixed for the rest of
     * the process.
     */
    public static final String rootDir = Environment
            .getExternalStorageDirectory().getAbsolutePath()
            + "/iShowdubbing";

    /**
     * 缓存目录
     */
    public static final String cacheDir = rootDir + "/cache/";

    /**
     * 图片存放目录
     */
    public static final String imageDir = rootDir
            + "/iShowdubbingImage";

    public static final String coursesDir = rootDir + "/courses";

    public static final String downloadDir = rootDir + "/download"; // 下载目录

    public static final String videoDir = rootDir + "/video";

    public static final String cacheFilesDir = rootDir + "/cachefiles";

    /**
     * 配音临时文件
     */
    public static final String dubTempDir = rootDir + "/dubtemp";

    /**
     * 合成视频的保存目录
     */
    public static final String mixVideoCachesDir = rootDir + "/mixVideoCaches";

    /**
     * 我的配音下载目录
     */
    public static final String dubArtDir = rootDir + "/dubart";

    public static final String draftBoxDir = rootDir + "/draftBox";

    // Names used by the older screens for the directories above.
    public static final String APP_CACHE_BASE_DIR = rootDir;
    public static final String APP_IMAGE_CACHE_DIR = imageDir;
    public static final String IMAGE_DIR = imageDir;
    public static final String IMAGE_CACHE_DIR = imageDir;
    /**
     * Keeps the trailing slash of cacheDir, so a file name can be appended directly, while the
     * other paths need a separator first.
     */
    public static final String CACHE_DIR = cacheDir;
    public static final String APP_COURSE_CACHE_DIR = coursesDir;
    public static final String COURSE_DIR = coursesDir;
    public static final String APP_COURSE_DOWNLOAD_DIR = downloadDir;
    public static final String DOWNLOAD_DIR = downloadDir;
    public static final String DOWNLOAD_CACHE_DIR = downloadDir;
    public static final String VIDEO_CACHE_DIR = videoDir;
    public static final String APP_DUB_ART_DIR = dubArtDir;
    public static final String TEMP_DIR = dubTempDir;

    /**
     * RECORD_CACHE_DIR below is the same path as this one.
     */
    public static final String RECORD_DIR = rootDir + "/record";
    public static final String RECORD_CACHE_DIR = RECORD_DIR;
    public static final String AUDIO_CACHE_DIR = rootDir + "/audio";
    /**
     * Lies inside cacheFilesDir, not cacheDir, giving rootDir/cachefiles/cache.
     */
    public static final String CACHE_FILE = cacheFilesDir + "/cache";

    static {
        String courseCoverPath = imageDir + File.separator + "tmpCourseCover.jpg";
    }

}
