/*
 * Downloads a dubbing result and turns it into one MP4 in the video directory, reporting each
 * stage to a FZDubbingDownloadListener. The constructor picks the mode. With an audio URL, the
 * video track and the audio are fetched into scratch files in downloadDir and joined by
 * Mp4Manager. Without one, the source video is saved straight into videoDir. startDownload builds
 * the RxJava chain, and both modes may append a tail mark through TailMarkMaker, which moves
 * outputPath to the marked copy. Success and error both clear the scratch directory, and success
 * also asks the media scanner to index outputPath.
 */
package refactor.business.dub.model;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.dorsaria.mediasdk.mp4parse.Mp4Manager;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.utils.FZUtils;
import com.prilavex.peiyin.Constants;
import com.prilavex.peiyin.IShowDubbingApplication;
import com.prilavex.peiyin.util.AppUtils;
import com.prilavex.peiyin.util.VideoParams;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.File;

import refactor.common.utils.FZFileUtils;
import refactor.common.utils.watermark.TailMarkMaker;
import refactor.service.net.FZDefaultSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZNetManager;
import refactor.thirdParty.FZLog;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * 配音结果下载管理
 */
public class FZDubbingDownloadManager {
    /**
     * Read by each PatchProxy.proxy call at the top of the guarded methods; when that call reports
     * isSupported, its result is used and the method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private String audioUrl;
    private String videoUrl;
    private String sourceUrl;

    /**
     * Scratch target inside downloadDir with a fixed name, so each run overwrites it, and
     * deleteCacheFiles empties that directory afterwards.
     */
    private String audioPath = Constants.downloadDir + "/audio.aac";
    /**
     * Starts as a scratch path; in video-only mode startDownload points it into videoDir, so the
     * download itself becomes the kept file and survives the cache clearing.
     */
    private String videoPath = Constants.downloadDir + "/video.mp4";
    /**
     * Final file passed to onSuccess and to the media scan; set to a millisecond-timestamp name in
     * videoDir, then replaced by the tail-marked file when concatenation succeeds.
     */
    private String outputPath;
    private String outputFileName;

    private CompositeSubscription subscriptions = new CompositeSubscription();

    private FZDubbingDownloadListener listener;
    private Mp4Manager mp4Manager;

    /**
     * Set once by the constructor; it decides which URL is downloaded, the progress value after
     * the video and whether the merge stage exists.
     */
    private boolean hasAudio;

    /**
     * Call order is onPrepare, several onProgress calls, then either onSuccess with the output
     * path or onError with a message; only the final progress call carries a message, the others
     * pass null.
     */
    public interface FZDubbingDownloadListener {
        void onPrepare();
        void onSuccess(String path);
        void onProgress(String msg, int percent);
        void onError(String msg);
    }

    public FZDubbingDownloadManager(String sourceUrl, String videoUrl, String audioUrl, FZDubbingDownloadListener listener) {
        this.audioUrl = audioUrl;
        this.videoUrl = videoUrl;
        this.sourceUrl = sourceUrl;
        this.listener = listener;
        // A null or empty audioUrl selects video-only mode; Mp4Manager is fetched only when a
        // merge will run, so mp4Manager stays null in that mode.
        if (audioUrl == null || "".equals(audioUrl)) {
            hasAudio = false;
        }else {
            mp4Manager = Mp4Manager.getInstance();
            hasAudio = true;
        }
    }

    /**
     * Starts the download, optional merge and tail-mark steps. Progress goes 10, 30, then 40 or 90
     * after the video, 99 during the audio and 100 on success. Without mounted storage, only
     * onError is reported after onPrepare.
     */
    public void startDownload() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31275, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (listener != null) {
            listener.onPrepare();
            listener.onProgress(null, 10);
            listener.onProgress(null, 30);
        }
        if (!AppUtils.isSdCardMounted()) {
            if (listener != null) {
                listener.onError(IShowDubbingApplication.getInstance().getAppContext().getResources().getString(2131824088));
            }
            return;
        }
        // Both folders are created if absent before anything is written: downloadDir with mkdir,
        // which needs its parent to exist, and videoDir with mkdirs, which also creates parents.
        File downloadDir = new File(Constants.downloadDir);
        if (!downloadDir.exists()) {
            downloadDir.mkdir();
        }
        File videoDir = new File(Constants.videoDir);
        if (!videoDir.exists()) {
            videoDir.mkdirs();
        }

        // The chosen URL goes through the app's proxy cache server and the download uses the
        // proxied URL; audio mode fetches videoUrl, video-only mode fetches sourceUrl.
        String videoUrlTmp = IShowDubbingApplication.getProxyCacheServer((Context) null).getProxyUrl(hasAudio ? videoUrl : sourceUrl, false);
        if(!hasAudio){
            // Video-only mode writes the download straight to a timestamp-named MP4 in videoDir,
            // so outputPath and videoPath name the same file and no merge runs.
            outputFileName = System.currentTimeMillis() + ".mp4";
            outputPath = videoPath = Constants.videoDir + File.separator + outputFileName;
        }

        /**
         * 下载视频
         */
        Observable<Integer> videoObservable = FZNetManager.getInstance().downloadFile(videoUrlTmp, videoPath)
                .last()
                .flatMap(new Func1<Float, Observable<Integer>>() {
                    // Because of last(), this runs once with the final progress value after the
                    // file is written; the value is ignored and a new stream is returned.
                    @Override
                    public Observable<Integer> call(Float aFloat) {
                        PatchProxyResult result = PatchProxy.proxy(new Object[]{aFloat}, this, changeQuickRedirect, false, 31285, new Class[]{Float.class}, Observable.class);
                        if (result.isSupported) {
                            return (Observable<Integer>) result.result;
                        }
                        return Observable.create(new Observable.OnSubscribe<Integer>() {

                            @Override
                            public void call(Subscriber<? super Integer> subscriber) {
                                if (PatchProxy.proxy(new Object[]{subscriber}, this, changeQuickRedirect, false, 31288, new Class[]{Object.class}, Void.TYPE).isSupported) {
                                    return;
                                }
                                produce(subscriber);
                            }

                            public void produce(Subscriber<? super Integer> subscriber) {
                                if (PatchProxy.proxy(new Object[]{subscriber}, this, changeQuickRedirect, false, 31287, new Class[]{Subscriber.class}, Void.TYPE).isSupported) {
                                    return;
                                }
                                // With audio, 40 leaves room for the audio stage; without it, 90
                                // is reported because only tail marking remains.
                                if (listener != null) {
                                    listener.onProgress(null, hasAudio ? 40 : 90);
                                }
                                FZLog.logError(FZDubbingDownloadManager.class.getSimpleName(), "dowloaded....");

                                // Only video-only mode adds the tail mark here; in audio mode it
                                // is added after the merge, so the final file is marked once.
                                if(!hasAudio) {

                                    VideoParams params = VideoParams.fromPath(outputPath);
                                    // A silent tail clip is scaled to the width, height and bit
                                    // rate read from the output so the two can be joined; a null
                                    // clip skips marking and keeps the plain file, while a
                                    // successful join deletes the unmarked file and repoints
                                    // outputPath.
                                    String scaledVideoNoAuido = TailMarkMaker.getInstance().scaleNoAudioVideo(params.width, params.height, params.bitRate);
                                    if (scaledVideoNoAuido != null) {
                                        String withTail = TailMarkMaker.getInstance().concatVideos(outputPath, scaledVideoNoAuido, true);
                                        if (withTail != null) {
                                            FZLogger.info(FZLogger.tag("FZDubbingDownloadManager"), "带片尾水印的视频生成成功:" + withTail);
                                            FZUtils.deleteFile(outputPath);
                                            outputPath = withTail;
                                        } else {
                                            FZLogger.error(FZLogger.tag("FZDubbingDownloadManager"), "带片尾水印的视频生成失败");
                                        }
                                    }
                                }

                                // The single 0 only signals that this stage finished; no
                                // subscriber reads its value.
                                subscriber.onNext(0);
                                subscriber.onCompleted();
                            }
                        });
                    }
                });

        if(hasAudio){

            String audioUrlTmp = IShowDubbingApplication.getProxyCacheServer((Context) null).getProxyUrl(audioUrl, false);
            // Only the last progress value is used; the first observeOn sends the 99 update to the
            // main thread, and the second moves the merge and tail marking onto a new thread.
            Observable<Integer> audioObservable = FZNetManager.getInstance().downloadFile(audioUrlTmp, audioPath).last()
                    .observeOn(AndroidSchedulers.mainThread())
                    .map(new Func1<Float, Float>() {
                        @Override
                        public Float call(Float percent) {
                            PatchProxyResult result = PatchProxy.proxy(new Object[]{percent}, FZDubbingDownloadManager.this, changeQuickRedirect, false, 31282, new Class[]{Float.class}, Float.class);
                            if (result.isSupported) {
                                return (Float) result.result;
                            }
                            if (listener != null) {
                                listener.onProgress(null, 99);
                            }
                            return percent;
                        }
                    })
                    .observeOn(Schedulers.newThread())
                    .flatMap(new Func1<Float, Observable<Integer>>() {

                        @Override
                        public Observable<Integer> call(Float percent) {
                            PatchProxyResult result = PatchProxy.proxy(new Object[]{percent}, FZDubbingDownloadManager.this, changeQuickRedirect, false, 31280, new Class[]{Float.class}, Observable.class);
                            if (result.isSupported) {
                                return (Observable<Integer>) result.result;
                            }

                            return Observable.create(new Observable.OnSubscribe<Integer>() {
                                @Override
                                public void call(Subscriber<? super Integer> subscriber) {
                                    if (PatchProxy.proxy(new Object[]{subscriber}, FZDubbingDownloadManager.this, changeQuickRedirect, false, 31281, new Class[]{Subscriber.class}, Void.TYPE).isSupported) {
                                        return;
                                    }
                                        // Exceptions from the merge, parameter reading or tail
                                        // marking are routed to onError, which also leads to the
                                        // scratch files being cleared.
                                        try {
                                            FZLog.logError(FZDubbingDownloadManager.class.getSimpleName(), "audio-download-succ");
                                            // The merged file gets its timestamp name when the
                                            // audio finishes, not when the run starts.
                                            outputFileName = System.currentTimeMillis() + ".mp4";
                                            outputPath = Constants.videoDir + File.separator + outputFileName;
                                            // A false result is turned into an error, so onError
                                            // is reported and the scratch files are cleared.
                                            boolean meger = mp4Manager.MergeMp4Audio(videoPath, audioPath, outputPath);
                                            FZLog.logError(FZDubbingDownloadManager.class.getSimpleName(), "meger: " + meger);
                                            if (!meger) {
                                                subscriber.onError(new Throwable("合成失败"));
                                                return;
                                            }
                                            // Same tail-mark step as in video-only mode, applied
                                            // here to the merged file.
                                            VideoParams params = VideoParams.fromPath(outputPath);
                                            String scaledVideoNoAuido = TailMarkMaker.getInstance().scaleNoAudioVideo(params.width, params.height, params.bitRate);
                                            if (scaledVideoNoAuido != null) {
                                                String withTail = TailMarkMaker.getInstance().concatVideos(outputPath, scaledVideoNoAuido, true);
                                                if (withTail != null) {
                                                    FZLogger.info(FZLogger.tag("FZDubbingDownloadManager"), "带片尾水印的视频生成成功:" + withTail);
                                                    FZUtils.deleteFile(outputPath);
                                                    outputPath = withTail;
                                                } else {
                                                    FZLogger.error(FZLogger.tag("FZDubbingDownloadManager"), "带片尾水印的视频生成失败");
                                                }
                                            }
                                            subscriber.onNext(0);
                                            subscriber.onCompleted();

                                        } catch (Throwable throwable) {
                                            subscriber.onError(throwable);
                                        }
                                }
                            });
                        }
                    });
            // The video stream runs to completion before the audio stream starts, so the merge
            // above starts only once both downloads have completed.
            subscriptions.add(FZNetBaseSubscription.subscribe(Observable.concat(videoObservable, audioObservable), new FZDefaultSubscriber<Integer>() {

                // Scratch files are cleared before success is reported; the output sits in
                // videoDir, so clearing downloadDir leaves it alone. The media scan runs only when
                // a listener is set.
                @Override
                public void onCompleted() {
                    if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31289, new Class[0], Void.TYPE).isSupported) {
                        super.onCompleted();
                        deleteCacheFiles();
                        if (listener != null) {
                            listener.onProgress("视频已保存到手机相册", 100);
                            listener.onSuccess(outputPath);
                            scanMediaFile();
                        }
                    }
                }

                @Override
                public void onError(Throwable e) {
                    if (!PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 31290, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                        super.onError(e);
                        deleteCacheFiles();
                        if (listener != null) {
                            listener.onError("下载失败，请重新尝试!");
                        }
                    }
                }
            }));

        }else {

            // Video-only mode subscribes to the video stream alone, with completion and error
            // handling matching the audio branch.
            subscriptions.add(FZNetBaseSubscription.subscribe(videoObservable, new FZDefaultSubscriber<Integer>() {

                @Override
                public void onCompleted() {
                    if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31291, new Class[0], Void.TYPE).isSupported) {
                        super.onCompleted();
                        deleteCacheFiles();
                        if (listener != null) {
                            listener.onProgress("视频已保存到手机相册", 100);
                            // This branch passes the full outputPath, as the audio branch does.
                            listener.onSuccess(outputPath);
                            scanMediaFile();
                        }
                    }
                }

                @Override
                public void onError(Throwable e) {
                    if (!PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 31292, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                        super.onError(e);
                        deleteCacheFiles();
                        if (listener != null) {
                            listener.onError("下载失败，请重新尝试!");
                        }
                    }
                }
            }));

        }

    }

    /**
     * 删除原始下载的文件
     */
    private void deleteCacheFiles() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31277, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Clears files in downloadDir through FZFileUtils; any exception is swallowed, so a
        // cleanup problem never changes which listener callback follows.
        try {
            FZFileUtils.clearFilesInDirectory(Constants.downloadDir);
        } catch (Exception unused) {
        }
    }

    /**
     * 通知相册刷新视频库
     */
    private void scanMediaFile() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31278, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        try {
            // Builds a file URI from outputPath and broadcasts ACTION_MEDIA_SCANNER_SCAN_FILE so
            // the media store indexes the new video; exceptions are dropped because the file is
            // already written.
            Uri localUri = Uri.parse("file://" + outputPath);
            Intent localIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            localIntent.setData(localUri);
            IShowDubbingApplication.getInstance().getAppContext().sendBroadcast(localIntent);
        } catch (Exception unused) {
        }
    }
}
