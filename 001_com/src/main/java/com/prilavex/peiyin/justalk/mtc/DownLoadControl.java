/*
 * Coordinates downloading and unzipping course zip packages for one process-wide instance, and
 * fans every callback out to all registered listeners. download first looks for the zip under
 * localDir. If it is there, success is reported at once and it is unzipped into
 * courseDir/lesson_id. Otherwise the url is recorded in localPathMap as in flight and the download
 * starts. On success the entry is removed, listeners are notified and the unzip follows. On
 * failure the partial file is deleted. An unzip failure deletes both the extracted directory and
 * the zip, so the next download call fetches it again.
 */
package com.prilavex.peiyin.justalk.mtc;

import android.text.TextUtils;

import com.welvonor.publicutils.FileUtils;
import com.prilavex.peiyin.justalk.utils.FilePathHelper;
import com.prilavex.peiyin.me.course.CourseInfo;
import com.prilavex.peiyin.util.DownloadUtils;
import com.prilavex.peiyin.util.DownloadUtils.CourseDownloadCallback;
import com.prilavex.peiyin.util.ZipUtils;
import com.prilavex.peiyin.view.CLog;
import com.lidroid.xutils.exception.HttpException;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DownLoadControl implements CourseDownloadCallback, ZipUtils.UpZipListener {

    public static final String TAG = "DownLoadControl";

    /**
     * 由于可能会有多个关注者，所以可能会下载中和下载成功的时候有不同的需求
     * 所以采取多个监听的模式
     */
    private List<IDownLoadListener> listeners = new ArrayList<IDownLoadListener>();
    /**
     * 下载路径缓存
     */
    private HashMap<String, String> localPathMap = new HashMap<String, String>();
    /**
     * 本地存储路径
     */
    private String localDir;
    /**
     * zip解压存储路径
     */
    private String courseDir;

    private static DownLoadControl instance;

    public static synchronized DownLoadControl getInstance() {
        if (instance == null) {
            instance = new DownLoadControl();
        }
        return instance;
    }

    /**
     * Both directories are fixed when the singleton is created and are not read again.
     */
    private DownLoadControl() {
        localDir = FilePathHelper.getZipDir();
        courseDir = FilePathHelper.getCourseDir();
    }

    public void addListener(IDownLoadListener listener) {
        // Null is ignored; the list allows the same listener to be added twice, and it would then
        // be notified twice.
        if (listener != null) {
            listeners.add(listener);
        }
    }

    public void removeListener(IDownLoadListener listener) {
        if (listener != null) {
            listeners.remove(listener);
        }
    }

    /**
     * 获取课程zip包本地存储的资源路径
     *
     * @param zipUrl 课程zip包的url地址
     * @return
     */
    public String getLocalPath(String zipUrl) {
        // An empty url gives "", a url without '/' is used whole as the name, and any other url is
        // reduced through FilePathHelper.getFileName before being joined to localDir.
        if (TextUtils.isEmpty(zipUrl)) {
            return "";
        }
        String courseName = zipUrl;
        if (zipUrl.lastIndexOf("/") != -1) {
            courseName = FilePathHelper.getFileName(zipUrl);
        }
        return localDir + "/" + courseName;
    }

    /**
     * 传入课程信息，开始下载，如果zip没有下载过，则下载，如果zip已存在，则重新进行解压
     *
     * @param courseInfo 课程信息
     */
    public void download(CourseInfo courseInfo, String info) {
        if (courseInfo == null || TextUtils.isEmpty(courseInfo.file_path)) {
            return;
        }
        /**
         * 如果正在下载，则直接返回
         */
        if (localPathMap.containsKey(courseInfo.file_path)) {
            return;
        }
        String localPath = getLocalPath(courseInfo.file_path);
        int lesson_id = courseInfo.lesson_id;
        /**
         * 判断zip包是否存在
         */
        if (FilePathHelper.isFileExists(localPath)) {
            CLog.log(TAG, "zip已存在：localPath：" + localPath);
            for (IDownLoadListener listener : listeners) {
                // Listeners receive onSuccess before the unzip starts, both here and after a real
                // download.
                listener.onSuccess(courseInfo.file_path, lesson_id, new File(localPath));
            }
            String courseLocalPath = courseDir + "/" + lesson_id;
            CLog.log(TAG, "zip包已存在，开始解压：courseLocalPath：" + courseLocalPath);
            //开始解压
            File tmpPackage = new File(localPath);
            // Passes false for the flag where onDownloadSuccess passes true; both unzip into
            // courseDir/lesson_id.
            ZipUtils.unZip(courseInfo.file_path, lesson_id, tmpPackage, courseDir + "/" + lesson_id, false, this, info);
        } else {
            // The entry is added before the download starts, so a second download call for the
            // same url returns early until success or failure removes it.
            localPathMap.put(courseInfo.file_path, localPath);
            //开始下载
            CLog.log(TAG, "课程ID == " + lesson_id);
            CLog.log(TAG, "课程地址 == " + courseInfo.file_path);
            CLog.log(TAG, "本地存储路径 == " + localPath);
            DownloadUtils.downloadCourse(lesson_id, courseInfo.file_path, localPath, this, info);
        }
    }

    /**
     * 下载过程中回调
     *
     * @param url          课程地址url
     * @param total        下载需要大小
     * @param current      当前下载的大小
     * @param isUploading  是否继续下载
     */
    @Override
    public void onProgress(String url, long total, long current, boolean isUploading) {
        // The ratio is computed in double, so a total of 0 logs Infinity or NaN instead of
        // throwing.
        CLog.log(TAG, "下载百分比 ..  url == " + url.toString() + ":" + (double) current * 1.0 / total + ",isUploading:" + isUploading);
        for (IDownLoadListener listener : listeners) {
            listener.onLoading(url, total, current, isUploading);
        }
    }

    /**
     * 下载成功回调
     *
     * @param file        zip包的存储路径
     * @param info 一些信息
     */
    @Override
    public void onDownloadSuccess(String url, int course_id, File file, String info) {
        CLog.log(TAG, "课程下载成功 .. file == " + file.toString());
        // The entry is removed before listeners run, so a listener may call download again for the
        // same url.
        localPathMap.remove(url);
        for (IDownLoadListener listener : listeners) {
            listener.onSuccess(url, course_id, file);
        }
        //开始解压
        ZipUtils.unZip(url, course_id, file, courseDir + "/" + course_id, true, this, info);
    }

    /**
     * 下载失败回调
     *
     * @param error_msg 失败信息
     */
    @Override
    public void onDownloadFailure(String url, int course_id, HttpException error, String error_msg) {
        CLog.log(TAG, " zip 下载失败 errorDec == " + error_msg);
        // The path comes only from the in-flight map, so nothing is deleted for a url that was
        // never recorded.
        String localPath = localPathMap.get(url);
        if (!TextUtils.isEmpty(localPath)) {
            if (FilePathHelper.deleteFile(localPath)) {
                CLog.log(TAG, "删除" + localPath + "成功");
            }
        }
        localPathMap.remove(url);
        for (IDownLoadListener listener : listeners) {
            listener.onFailure(url, course_id, error, error_msg);
        }
    }

    @Override
    public void onUnzipSuccess(String url, int course_id, String filePath, String info) {
        for (IDownLoadListener listener : listeners) {
            listener.upZipSuccess(url, course_id, filePath, info);
        }
    }

    @Override
    public void onUnzipFailure(String url, int course_id, File tmpZip, String error_msg) {
        String courseLocalPath = courseDir + "/" + course_id;
        // Deleting the zip as well means FilePathHelper.isFileExists fails next time, so download
        // fetches the package again instead of re-unzipping a broken one.
        FileUtils.deleteFile(new File(courseLocalPath));
        FileUtils.deleteFile(tmpZip);
        for (IDownLoadListener listener : listeners) {
            listener.upZipFialed(url, course_id, tmpZip, error_msg);
        }
    }
}
