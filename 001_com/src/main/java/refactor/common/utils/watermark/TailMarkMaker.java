package refactor.common.utils.watermark;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.arthenica.mobileffmpeg.FFmpeg;
import com.fz.lib.imageloader.DrawableRequestListener;
import com.fz.lib.imageloader.ImageLoader;
import com.fz.lib.imageloader.loaderOptions.CircleLoaderOptions;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.trans.download3.DownloadListener;
import com.fz.lib.trans.download3.FZFileDownloader;
import com.fz.lib.trans.download3.FileDownloadTask;
import com.fz.lib.utils.FZUtils;
import com.fz.module.common.utils.fileprovider.FileFactory;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.databinding.ViewVideoTrailerBinding;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleObserver;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

import java.io.BufferedWriter;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;

import refactor.service.file.FZFileManager;

/**
 * Builds a trailing watermark clip (avatar, nickname, ID over an asset video), scales source
 * videos and concatenates them with FFmpeg; all intermediates live under tailMarkDir.
 */
public class TailMarkMaker {
    private final String tailMarkDir = FileFactory.appStorage.getDirPath("video", "tailMark");
    private String videoPath;
    private static TailMarkMaker instance;

    private TailMarkMaker() {}

    /**
     * Strips the extension from the file name; if anything throws, the whole input path is
     * returned unchanged.
     */
    private String getFileBaseName(String path) {
        try {
            String dest = FileFactory.getFileName(path);
            // The end index comes from the full path, not from the extracted name, so it only
            // lines up when the path has no directory part.
            return dest.substring(0, path.indexOf("."));
        } catch (Exception e) {
            e.printStackTrace();
            return path;
        }
    }

    /**
     * Lazily creates the shared instance; the null check sits outside the lock and is not repeated
     * inside it.
     */
    public static TailMarkMaker getInstance() {
        if (instance == null) {
            synchronized (TailMarkMaker.class) {
                instance = new TailMarkMaker();
            }
        }
        return instance;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    /**
     * 生成自身的尾巴水印
     */
    public Single<String> buildTailMarkVideo(Context context, ViewGroup parent, String nickName, String id, String imgUrl) {
        // The avatar is stored under its remote file name, so two URLs ending in the same name
        // share one local file.
        final String localImgUrl = tailMarkDir + "/avatar/" + FileFactory.getFileName(imgUrl);
        return Single.create(new SingleOnSubscribe<String>() {
            @Override
            public void subscribe(SingleEmitter<String> emitter) throws Exception {
                FileDownloadTask.Builder builder = FZFileDownloader.getInstance().createTaskBuilder();
                builder.setUrl(imgUrl);
                builder.setSavePath(localImgUrl);
                builder.setListener(new DownloadListener() {
                    @Override
                    public void onTotalSize(long totalSize) {

                    }

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onComplete(String url) {
                        // Emits the downloader's reported path, which is then hashed to key the
                        // cached output.
                        emitter.onSuccess(url);
                    }

                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onPause() {

                    }

                    @Override
                    public void onError(String cause) {
                        emitter.onError(new Throwable("头像下载错误：" + cause));
                    }

                    @Override
                    public void onProgress(float speedPerSecond, int percent) {

                    }
                });
                // The Single completes only through onComplete or onError; cancel and pause never
                // signal the subscriber.
                builder.build().start();
            }
        }).flatMap(new Function<String, SingleSource<String>>() {
            @Override
            public SingleSource<String> apply(String avatarPath) throws Exception {
                return new SingleSource<String>() {
                    @Override
                    public void subscribe(SingleObserver<? super String> observer) {
                        // Hashing the avatar content means a changed avatar yields a new output
                        // file, while an unchanged one reuses the cache.
                        observer.onSuccess(FZUtils.md5(new File(avatarPath)));
                    }
                };
            }
        }).flatMap(new Function<String, SingleSource<String>>() {
            @Override
            public SingleSource<String> apply(String avatarHash) throws Exception {
                return new SingleSource<String>() {
                    @Override
                    public void subscribe(SingleObserver<? super String> observer) {
                        // The cache key is the avatar hash plus a fixed 1920*1080 tag and a digest
                        // of nickname and ID.
                        final String textKey = FZUtils.md5(nickName + "\u0000" + id);
                        final String outPutPath = tailMarkDir + "/" + String.format("no_audio_1920*1080_%s_%s.mp4", getFileBaseName(avatarHash), textKey);
                        // A previously rendered clip for the same avatar, nickname and ID is
                        // returned without any rendering.
                        if (FZUtils.isFileExists(outPutPath)) {
                            observer.onSuccess(outPutPath);
                            return;
                        }
                        // The background clip is copied out of assets because FFmpeg needs a real
                        // file path.
                        final File file = FZFileManager.copyAssetToStorage(context, "tail.mp4");
                        if (file == null || !file.exists()) {
                            observer.onError(new Throwable("片尾水印视频tail.mp4不存在"));
                            return;
                        }
                        final ViewVideoTrailerBinding binding = ViewVideoTrailerBinding.inflate(LayoutInflater.from(context));
                        binding.tvNickName.setText(nickName);
                        binding.tvId.setText("ID:" + id);
                        // The trailer view is attached invisibly so it gets laid out and can be
                        // drawn into a cache without showing on screen.
                        binding.getRoot().setVisibility(View.INVISIBLE);
                        parent.addView(binding.getRoot());
                        ImageLoader.getInstance().load(binding.imgAvatar, new CircleLoaderOptions().setUrl(localImgUrl).setListener(new DrawableRequestListener() {
                            @Override
                            public boolean onFail(Exception e) {
                                // On a failed avatar load a default picture is used, so rendering
                                // still goes ahead.
                                binding.imgAvatar.setImageResource(R.mipmap.default_pic);
                                exportTailMark();
                                return true;
                            }

                            @Override
                            public boolean onSuccess(Drawable resource) {
                                binding.imgAvatar.setImageDrawable(resource);
                                exportTailMark();
                                return true;
                            }

                            private void exportTailMark() {
                                // The 500 ms delay gives the newly added view time to lay out and
                                // draw the avatar before it is captured.
                                parent.postDelayed(() -> {
                                    View tailView = binding.getRoot();
                                    tailView.setDrawingCacheEnabled(true);
                                    tailView.buildDrawingCache(true);
                                    Bitmap drawingCache = tailView.getDrawingCache();
                                    // The drawing cache is copied before caching is turned off,
                                    // since disabling it can release that bitmap.
                                    Bitmap bitmap = Bitmap.createBitmap(drawingCache);
                                    tailView.setDrawingCacheEnabled(false);
                                    parent.removeView(tailView);
                                    String dir = tailMarkDir + "/";
                                    new Thread(() -> {
                                        // 25 frames, 0.png to 24.png, with alpha rising 0, 4, 8
                                        // ... 96 percent; frame 24 is therefore at 96%, not fully
                                        // opaque.
                                        for (int i = 0; i < 25; i++) {
                                            saveBitmap(fadeBitmap(bitmap, i * 4), dir + i + ".png");
                                        }
                                        // This path has no "/" after tailMarkDir, so the file sits
                                        // beside the directory rather than inside it.
                                        String gifPath = tailMarkDir + "avatar.avi";
                                        // huffyuv is lossless and keeps the alpha channel, which
                                        // the overlay needs to fade in.
                                        int gifSuc = FFmpeg.execute("-i " + dir + "%d.png -vcodec huffyuv -y " + gifPath);
                                        // The faded avatar starts 0.6 s into the background clip,
                                        // centred horizontally and 300 px from the top.
                                        int tailSuc = FFmpeg.execute("-i " + file.getAbsolutePath() + " -itsoffset 0.6 -i " + gifPath + " -filter_complex overlay=W/2-w/2:300 -y " + outPutPath);
                                        // Both commands always run; only the first non-zero exit
                                        // code picks which error is reported.
                                        if (gifSuc == 0 && tailSuc == 0) {
                                            observer.onSuccess(outPutPath);
                                        } else if (gifSuc != 0) {
                                            observer.onError(new Throwable("图片转视频失败"));
                                        } else {
                                            observer.onError(new Throwable("生成的水印视频与背景视频合成失败"));
                                        }
                                    }).start();
                                }, 500);
                            }
                        }));
                    }
                };
            }
        });
    }

    /**
     * 压缩视频，返回为null说明压缩失败或视频不存在
     */
    public String scaleNoAudioVideo(int width, int height, long bitrate) {
        if (videoPath == null) {
            return null;
        }
        if (!FZUtils.isFileExists(videoPath)) {
            return null;
        }
        // The output name encodes size, bitrate and source MD5, so any change to these gives a new
        // file while repeated calls reuse it.
        final String noAudioVideo = tailMarkDir + "/" + String.format("no_audio_%s*%s_%s_%s.mp4", width, height, bitrate, FZUtils.md5(new File(videoPath)));
        if (FZUtils.isFileExists(noAudioVideo)) {
            return noAudioVideo;
        }
        // Forcing 25 fps and a fixed bitrate keeps the scaled video compatible with the tail clip
        // for stream-copy concatenation.
        int suc = FFmpeg.execute(String.format("-i %s -vf scale=%s:%s -r 25 -b %s -threads 5 -preset ultrafast -y %s",
                videoPath, width, height, bitrate, noAudioVideo));
        if (suc == 0) {
            return noAudioVideo;
        }
        return null;
    }

    /**
     * 合并视频
     * @param isPublicSave 是否公用可访问，如果是，则存到公共的DCIM目录中
     */
    public String concatVideos(String beforeHeadPath, String tailVideoPath, boolean isPublicSave) {
        StringBuilder saveList = new StringBuilder();
        // One concat-demuxer line per input, in playback order: the main video, then the tail.
        saveList.append(String.format("file '%s' \n", beforeHeadPath));
        saveList.append(String.format("file '%s' \n", tailVideoPath));
        String localTailMarkVideo;
        if (isPublicSave) {
            //存到公共的DCIM目录
            localTailMarkVideo = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath() + "/" + FileFactory.getFileName(beforeHeadPath);
        } else {
            localTailMarkVideo = FileFactory.privateStorage.getFilePath(beforeHeadPath, true);
        }
        final String concatListPath = tailMarkDir + "/concat_list.txt";
        // Old output and list are deleted first; createNewFile then fails only if deletion did not
        // work.
        FZUtils.deleteFile(localTailMarkVideo);
        FZUtils.deleteFile(concatListPath);
        Closeable write = null;
        try {
            File file = new File(concatListPath);
            if (!file.createNewFile()) {
                return null;
            }
            write = new BufferedWriter(new FileWriter(file));
            ((BufferedWriter) write).write(saveList.toString());
            // The list must be flushed and closed before FFmpeg reads it.
            FZUtils.closeQuietly(write);
            FZLogger.log(FZLogger.createTag("TailMarkMaker"), "appendWaterMark, 开始为视频添加结尾水印");
            // "-safe 0" allows absolute paths in the list; "-c copy" needs matching codec
            // parameters in both inputs.
            if (FFmpeg.execute(String.format("-f concat -safe 0 -i %s -c copy -y %s", concatListPath, localTailMarkVideo)) == 0) {
                return localTailMarkVideo;
            } else {
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private void saveBitmap(Bitmap bitmap, String path) {
        try {
            FileOutputStream output = new FileOutputStream(path);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Scales each pixel's existing alpha by alpha/100 and keeps RGB, e.g. alpha 255 at 40 gives
     * 102.
     */
    private Bitmap fadeBitmap(Bitmap bitmap, int alpha) {
        int[] oldPixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(oldPixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());

        for (int i = 0; i < oldPixels.length; i++) {
            int oldColor = oldPixels[i];
            int newAlpha = Color.alpha(oldColor) * alpha / 100;
            // Masking to 24 bits drops the old alpha before the new one is put in the top byte.
            oldPixels[i] = oldColor & 0xFFFFFF | newAlpha << 24;
        }
        return Bitmap.createBitmap(oldPixels, bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
    }
}
