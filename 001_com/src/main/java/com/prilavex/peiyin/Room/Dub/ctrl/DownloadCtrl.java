/*
 * Fetches a course's cover picture, video, audio and English subtitle into a per-course directory,
 * and tells a listener as each piece arrives. The constructor creates that directory and a
 * DraftBoxCtrl for it. startDownload first checks whether the video, audio and subtitle files
 * already exist locally; if they do, it reports all three at once. Otherwise it creates empty
 * target files and starts four independent HttpUtils downloads. The video, audio and subtitle
 * success callbacks each set a path field and a ready flag, and whichever of them finds all three
 * flags true fires onAllReady.
 */
package com.prilavex.peiyin.Room.Dub.ctrl;

import android.app.Activity;
import android.text.TextUtils;

import com.welvonor.publicutils.ToastUtils;
import com.prilavex.peiyin.Constants;
import com.prilavex.peiyin.IShowDubbingApplication;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.database.course.Course;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;
import java.io.IOException;

import refactor.common.utils.FZStringUtils;
import refactor.service.file.FZFileManager;

public class DownloadCtrl {
    /**
     * Created by the constructor under Constants.COURSE_DIR, with the course id as the last path
     * segment. Every local path in this class is built from it.
     */
    private File draftDir;// 草稿目录
    private Course course;
    private HttpUtils httpUtils = null;
    private String videoPath;
    private String audioPath;
    private String subtitlePath;
    private String picPath;
    private DraftBoxCtrl draftBoxCtrl;
    /**
     * All three start false and are only ever set true. They are set together on the cached path,
     * or one at a time in the download success callbacks, and onAllReady needs all three.
     */
    private boolean videoReady, srtReady, audioReady;
    private Activity activity;

    public interface DownloadFinishListener {
        /**
         * 视频缓存完成
         */
        public void onVideoReady();

        /**
         * 音频缓存完成
         */
        public void onAudioReady();

        /**
         * 字幕缓存完成
         * @param srt_path
         */
        public void onSrtReady(String srt_path);

        /**
         * 视频、音频、字幕全部就绪完成
         * @param video_path 视频
         * @param audio_path 音频
         * @param srt_path 字幕
         */
        public void onAllReady(String video_path, String audio_path, String srt_path);

        public void onVideoProgress(long progress);

        public void onAudioProgress(long progress);

        public void onVideoStart();

        public void onAudioStart();
    }

    /**
     * Can be cleared by clearListener while downloads are still running. Every callback checks it
     * for null, so events that arrive after clearing are dropped.
     */
    private DownloadFinishListener listener;

    public DownloadCtrl(Activity mainactivity, Course new_course, DownloadFinishListener finish_listener) {
        activity = mainactivity;
        course = new_course;
        listener = finish_listener;
        // Same path that getCourseDir builds for this id; for example, id 42 gives COURSE_DIR,
        // then the separator, then "42".
        draftDir = new File(Constants.COURSE_DIR + File.separator + course.id);
        // The result of mkdirs is ignored. If the directory is still missing, createNewFile in
        // ensureLocalFile throws, that method returns null, and the matching download is skipped.
        if (!draftDir.exists() || !draftDir.isDirectory()) {
            draftDir.mkdirs();
        }
        //关联草稿箱数据
        draftBoxCtrl = new DraftBoxCtrl(course, draftDir);

        httpUtils = new HttpUtils();
    }

    /**
     * Downloads already started keep running; only the calls to the listener stop.
     */
    public void clearListener(){
        listener = null;
    }
    
    /**
     * 获取对应课程缓存目录
     * @param id
     */
    public static final String getCourseDir(long id) {
        return Constants.COURSE_DIR + File.separator + id;
    }

    public String getAudioPath() {
        return audioPath;
    }

    public String getVideoPath(){
        return videoPath;
    }

    public String getDraftDirPath(){
        return draftDir.getAbsolutePath();
    }

    public DraftBoxCtrl getDraftBoxCtrl() {
        return draftBoxCtrl;
    }

    /**
     * 构建本地文件路径
     */
    public String buildLocalPath(String url, String ext) {
        // A null or empty URL gives an empty path, and every download method returns early on an
        // empty local path.
        if(TextUtils.isEmpty(url)){
            return "";
        }
        // ext plays no part in the path: the file name comes from the lowercased URL, so
        // ".../A.mp4" and ".../a.mp4" map to the same local file.
        String path = draftDir.getAbsolutePath() + FZStringUtils.getUrlFileName(url.toLowerCase());
        return path;
    }

    /**
     * The course counts as cached only when the video and audio files exist and are each at least
     * 10*1024 = 10240 bytes (10239 fails), and the subtitle file exists at any size. Any exception
     * counts as not cached.
     */
    private boolean isCached() {
        try {
            boolean is_cached = true;
            File videoFile = new File(buildLocalPath(course.video, ".mp4"));
            if(!videoFile.exists() || videoFile.length() < 10*1024){
                is_cached = false;
            }
            File audioFile = new File(buildLocalPath(course.audio, ".mp3"));
            if(!audioFile.exists() || audioFile.length() < 10*1024){
                is_cached = false;
            }

            File srtFile = new File(buildLocalPath(course.subtitle_en, ".srt"));
            if(!srtFile.exists()){
                is_cached = false;
            }

            return is_cached;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Creates an empty placeholder so the download has a target, and leaves an existing file
     * untouched. On IOException it returns null, which makes the matching download method return
     * without downloading.
     */
    private String ensureLocalFile(String url, String ext){
        File localFile = new File(buildLocalPath(url, ext));
        if(!localFile.exists()){
            try {
                localFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        }
        return localFile.getAbsolutePath();
    }

    public void startDownload() {
        // listFiles returns null when the directory is missing or unreadable, and the cache check
        // is then skipped.
        if(draftDir != null && draftDir.listFiles() != null && isCached()){
            videoPath = buildLocalPath(course.video, ".mp4");
            audioPath = buildLocalPath(course.audio, ".mp3");
            subtitlePath = buildLocalPath(course.subtitle_en, ".srt");

            videoReady = true;
            srtReady = true;
            audioReady = true;

            // With no listener the method does not return here. It goes on to create the files and
            // download everything again over the cached ones.
            if (listener != null) {
                listener.onAllReady(videoPath, audioPath, subtitlePath);
                return;
            }
        }
        //pic
        picPath = ensureLocalFile(course.pic, ".jpg");
        downloadPic(course.pic, picPath);

        //video
        videoPath = ensureLocalFile(course.video, ".mp4");
        // Video and audio URLs go through the application proxy's getProxyUrl, while the picture
        // and subtitle use the raw course URLs. The four downloads run independently and may
        // finish in any order.
        downloadVideoIfNeeded(IShowDubbingApplication.getProxy(null).getProxyUrl(course.video, false), videoPath);

        //audio
        audioPath = ensureLocalFile(course.audio, ".mp3");
        downloadAudio(IShowDubbingApplication.getProxy(null).getProxyUrl(course.audio, false), audioPath);

        //srt
        subtitlePath = ensureLocalFile(course.subtitle_en, ".srt");
        downloadSrt(course.subtitle_en, subtitlePath);
    }

    private void downloadPic(final String url, final String localPath){
        if(url == null || url.isEmpty()){
            return;
        }

        if (localPath == null || localPath.isEmpty()) {
            return;
        }

        // On failure the partial picture file is deleted. On success DraftBoxCtrl gets the path
        // and holds it until a draft record exists.
        httpUtils.download(url, localPath, new RequestCallBack<File>() {
            @Override
            public void onFailure(HttpException error, String msg) {
                File f = new File(buildLocalPath(course.pic, ".jpg"));
                f.delete();
            }

            @Override
            public void onSuccess(ResponseInfo<File> responseInfo) {
                picPath = buildLocalPath(course.pic, ".jpg");
                draftBoxCtrl.setPic(picPath);
            }
        });
    }
    private void downloadSrt(final String url, final String localPath) {
        if(url == null || url.isEmpty()){
            return;
        }

        if (localPath == null || localPath.isEmpty()) {
            return;
        }
        httpUtils.download(url, localPath, false, false, new RequestCallBack<File>() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {
                super.onLoading(total, current, isUploading);
            }

            @Override
            public void onSuccess(ResponseInfo<File> responseInfo) {
                // The path HttpUtils reports replaces the one chosen earlier. isCacheSrt is marked
                // on the Course object, which is shared with other holders.
                subtitlePath = responseInfo.result.getPath();
                course.isCacheSrt = true;
                srtReady = true;
                // Exceptions thrown by the listener are caught and dropped here, so they stay
                // inside the callback.
                try {
                    if (listener != null) {
                        listener.onSrtReady(subtitlePath);
                    }
                    // Fires only if the video and audio have already succeeded. Otherwise the
                    // later of those two success callbacks fires it.
                    if (srtReady && audioReady && videoReady && listener != null) {
                        listener.onAllReady(videoPath, audioPath, subtitlePath);
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                // Removes the partial file so a later isCached, which only checks that the
                // subtitle exists, does not treat it as cached. srtReady stays false, so
                // onAllReady does not fire in this run.
                try {
                    FZFileManager.deleteFile(localPath);
                } catch (Exception ex) {
                }

                ToastUtils.show(activity, R.string.toast_caption_failed);
            }
        });
    }

    private void downloadAudio(final String url, final String localPath) {
        if(url == null || url.isEmpty()){
            return;
        }
        if (localPath == null || localPath.isEmpty()) {
            return;
        }
        // 从服务器下载音频文件
        httpUtils.download(url, localPath, false, false,
                new RequestCallBack<File>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        try {
                            if (listener != null) {
                                listener.onAudioStart();
                            }
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onLoading(long total, long current, boolean isUploading) {
                        super.onLoading(total, current, isUploading);
                        // Integer percent of bytes received; for example, 512 of 2048 bytes gives
                        // 51200 / 2048 = 25.
                        long percent = current * 100 / total;
                        try {
                            if (listener != null) {
                                listener.onAudioProgress(percent);
                            }
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onSuccess(ResponseInfo<File> responseInfo) {
                        // Set before the listener calls, so the combined check below already
                        // counts the audio as done.
                        audioReady = true;
                        audioPath = responseInfo.result.getPath();
                        try {
                            if (listener != null){
                                listener.onAudioReady();
                            }
                            if (srtReady && audioReady && videoReady && listener != null) {
                                listener.onAllReady(videoPath, audioPath, subtitlePath);
                            }
                        } catch(Exception e) {

                        }
                    }

                    @Override
                    public void onFailure(HttpException error, String msg) {
                        try {
                            // A failed audio leaves audioReady false, and the deleted file also
                            // fails the size check on the next startDownload.
                            FZFileManager.deleteFile(localPath);
                        } catch (Exception ex) {
                        }
                        ToastUtils.show(activity, R.string.toast_backgroud_failed);
                    }
                });
    }


    /**
     * Applies the same URL and path guards as the other download methods, then hands over to
     * downloadVideo.
     */
    private void downloadVideoIfNeeded(final String url, final String localPath) {
        if(url == null || url.isEmpty()){
            return;
        }
        if (localPath == null || localPath.isEmpty()) {
            return;
        }
        downloadVideo(url, localPath);
    }

    private void downloadVideo(final String url, final String localPath) {
        // 从服务器或本地获取视频
        httpUtils.download(url, localPath, false, false,
                new RequestCallBack<File>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        try {
                            if (listener != null) {
                                listener.onVideoStart();
                            }
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onLoading(long total, long current, boolean isUploading) {
                        super.onLoading(total, current, isUploading);
                        // Same percent arithmetic as for audio, reported through onVideoProgress.
                        long percent = current * 100 / total;
                        try {
                            if (listener != null){
                                listener.onVideoProgress(percent);
                            }
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onSuccess(ResponseInfo<File> responseInfo) {
                        videoReady = true;
                        // The path from HttpUtils replaces the placeholder path, and it is the one
                        // later passed to onAllReady.
                        videoPath = responseInfo.result.getPath();
                        try {
                            if (listener != null){
                                listener.onVideoReady();
                            }
                            if (srtReady && audioReady && videoReady && listener != null) {
                                listener.onAllReady(videoPath, audioPath, subtitlePath);
                            }
                        } catch(Exception e){

                        }
                    }

                    @Override
                    public void onFailure(HttpException error, String msg) {
                        // videoReady stays false, so onAllReady cannot fire, and the toast is
                        // shown whether or not a listener is set.
                        try {
                            FZFileManager.deleteFile(localPath);
                        } catch (Exception ex) {
                        }
                        ToastUtils.show(activity, R.string.toast_video_failed);
                    }
                });
    }
}
