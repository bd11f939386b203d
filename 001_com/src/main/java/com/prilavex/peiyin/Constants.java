package com.prilavex.peiyin;

import android.os.Environment;

import java.io.File;

public class Constants {

    /**
     * Every path below is built from this root at class load time.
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

    static {
        // The path is built here as a local and never stored.
        String courseCoverPath = imageDir + File.separator + "tmpCourseCover.jpg";
    }

}
