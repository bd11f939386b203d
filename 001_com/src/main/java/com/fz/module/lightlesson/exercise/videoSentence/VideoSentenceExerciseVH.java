/*
 * Plays an exercise video in an ExoPlayer handed in by the caller and highlights the subtitle line
 * that matches the playback position. startExercise prepares the cached video and calls
 * downloadSrt, which copies or downloads the subtitle file to a fixed path. parseSrt then parses
 * that file on the IO scheduler, and applySrts stores the lines and joined text on the exercise
 * before startSentenceTracking runs a 500 ms timer that advances srtIndex. highlightSentence
 * colours the line in tvSrt, and displaySentenceText scrolls svSrt to it. initView must run before
 * startExercise because it sets binding, and destroy stops the timer and detaches the player.
 */
package com.fz.module.lightlesson.exercise.videoSentence;

import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.utils.FZUtils;
import com.fz.module.lightlesson.DataInjection;
import com.fz.module.lightlesson.R;
import com.fz.module.lightlesson.common.ui.dialog.util.FZCandyReportUtil;
import com.fz.module.lightlesson.data.DefaultSingleObserver;
import com.fz.module.lightlesson.databinding.ModuleLightlessonExerciseVideoSentenceBinding;
import com.fz.module.lightlesson.exercise.base.ExerciseVH;
import com.fz.module.lightlesson.utils.LightLessonUtils;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.VideoCacheService;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadLargeFileListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class VideoSentenceExerciseVH extends ExerciseVH<VideoSentenceExercise> implements Player.EventListener, View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    private ModuleLightlessonExerciseVideoSentenceBinding binding;
    private SimpleExoPlayer player;
    /**
     * Subscription of the tracking timer; it stays null until subtitles have been applied.
     */
    private Disposable progressDisposable;

    /**
     * Position in the exercise's subtitle list of the highlighted line; the timer only moves it
     * forward, and playback end resets it to 0.
     */
    private int srtIndex;

    /**
     * Filled by the Router inject call in the constructor; it turns a video URL into the URL that
     * playback uses.
     */
    @Autowired(name = "/serviceHttpCache/httpCache")
    VideoCacheService mVideoCacheService;

    /**
     * The player comes from the caller, so destroy pauses it and removes this listener but does
     * not release it.
     */
    public VideoSentenceExerciseVH(SimpleExoPlayer player) {
        this.player = player;
        Router.getInstance().inject(this);
    }

    @Override
    public void destroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9579, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.destroy();

        // Null when subtitles never finished parsing, because the timer is started only from
        // applySrts.
        if (progressDisposable != null) {
            progressDisposable.dispose();
        }
        player.setPlayWhenReady(false);
        player.removeListener(this);
        binding.playerView.setPlayer(null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_lightlesson_exercise_video_sentence;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 9580, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // The mask toggles play and pause; onPlayerStateChanged then shows or hides the play icon.
        if (binding.viewVideoMask == v) {
            player.setPlayWhenReady(!player.getPlayWhenReady());
        } else if (binding.imageNext == v) {
            // Shows the three-star result, then moves on after 1600 ms so the result stays visible
            // first.
            FZCandyReportUtil.showThreeStarResult(context);
            runAfterDelay(1600, this::nextExercise);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void initView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 9577, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        binding = ModuleLightlessonExerciseVideoSentenceBinding.bind(view);
        binding.imageNext.setOnClickListener(this);
        binding.viewVideoMask.setOnClickListener(this);

        // Sizes the mask to the width minus 32dp, at a 346:195 ratio; e.g. 1080 px minus 96 px
        // gives 984 wide and 984*195/346 = 554 high after integer division.
        int maxWidth = FZUtils.getScreenWidth(context) - FZUtils.dpToPx(context, 32);
        int height = maxWidth * 195 / 346;
        ViewGroup.LayoutParams videoMaskParams = binding.viewVideoMask.getLayoutParams();
        videoMaskParams.width = maxWidth;
        videoMaskParams.height = height;
        binding.viewVideoMask.setLayoutParams(videoMaskParams);
    }

    @Override
    public void startExercise(VideoSentenceExercise exercise, int position) {
        if (PatchProxy.proxy(new Object[]{exercise, new Integer(position)}, this, changeQuickRedirect, false, 9578, new Class[]{VideoSentenceExercise.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.startExercise(exercise, position);
        binding.setExercise(exercise);
        // The package name is passed as the user-agent string for the HTTP data source.
        DefaultDataSourceFactory dataFactory = new DefaultDataSourceFactory(context, context.getPackageName());
        ExtractorMediaSource mediaSource = new ExtractorMediaSource.Factory(dataFactory)
                .createMediaSource(Uri.parse(mVideoCacheService.getCachedUrl(exercise.getVideo())));
        binding.playerView.setPlayer(player);
        binding.playerView.setUseController(false);
        player.addListener(this);
        // Both flags reset position and state, so nothing carries over from an earlier exercise
        // that used the same player.
        player.prepare(mediaSource, true, true);
        player.setPlayWhenReady(true);

        // Subtitles load while the video already plays; tracking begins only once they are parsed.
        downloadSrt(exercise.getSrtUrl());
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        if (PatchProxy.proxy(new Object[]{new Byte(playWhenReady ? (byte) 1 : (byte) 0), new Integer(playbackState)}, this, changeQuickRedirect, false, 9581, new Class[]{Boolean.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The play icon is visible whenever playback is not requested, including after the
        // end-of-video pause below.
        binding.imgVideoPlay.setVisibility(playWhenReady ? View.GONE : View.VISIBLE);

        // At the end, the player rewinds and pauses, and srtIndex returns to 0 so that the timer
        // shows plain text until the first line's start time.
        if (playbackState == Player.STATE_ENDED) {
            player.seekTo(0L);
            player.setPlayWhenReady(false);
            srtIndex = 0;
        }
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {
        if (PatchProxy.proxy(new Object[]{new Byte(isLoading ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 9582, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Shows the buffering spinner (1) while loading and hides it (0) otherwise.
        binding.playerView.setShowBuffering(isLoading ? 1 : 0);
    }

    private void downloadSrt(String srtUrl) {
        if (PatchProxy.proxy(new Object[]{srtUrl}, this, changeQuickRedirect, false, 9583, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        FZLogger.debug(FZLogger.formatTag(logTag), decorateLog("开始下载字幕" + srtUrl));
        // One fixed file name is reused, so the old file is deleted first and the copy or download
        // writes a fresh one.
        final String targetPath = LightLessonUtils.getStorageDir(context) + "/sentence.srt";
        FZUtils.deleteFile(targetPath);

        if (srtUrl.startsWith("file://")) {
            FZUtils.copyFile(srtUrl.replace("file://", ""), targetPath);
            parseSrt(targetPath);
        } else {
            // False makes targetPath a file path and not a directory.
            FileDownloader.getImpl().create(srtUrl).setPath(targetPath, false).setListener(new FileDownloadLargeFileListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void pending(BaseDownloadTask task, long soFarBytes, long totalBytes) {

                }

                @Override
                public void progress(BaseDownloadTask task, long soFarBytes, long totalBytes) {

                }

                // On failure it only logs, so no subtitle tracking starts and the video still
                // plays.
                @Override
                public void error(BaseDownloadTask task, Throwable e) {
                    if (PatchProxy.proxy(new Object[]{task, e}, this, changeQuickRedirect, false, 9601, new Class[]{BaseDownloadTask.class, Throwable.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    FZLogger.error(FZLogger.formatTag(logTag), decorateLog("字幕下载失败" + e.getMessage()));
                }

                @Override
                public void paused(BaseDownloadTask task, long soFarBytes, long totalBytes) {

                }

                @Override
                public void completed(BaseDownloadTask task) {
                    if (PatchProxy.proxy(new Object[]{task}, this, changeQuickRedirect, false, 9600, new Class[]{BaseDownloadTask.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    parseSrt(targetPath);
                }

                @Override
                public void warn(BaseDownloadTask task) {

                }
            }).start();
        }
    }

    private void startSentenceTracking() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9586, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // With no lines there is nothing to highlight, so no timer is started.
        if (binding.getExercise().getSrtList().isEmpty()) {
            return;
        }
        highlightSentence(srtIndex);
        startProgressTimer();
    }

    private void startProgressTimer() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9587, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        progressDisposable = Flowable.interval(0L, 500L, TimeUnit.MILLISECONDS)
                .subscribeOn(DataInjection.provideSchedulerProvider().getComputationScheduler())
                .observeOn(DataInjection.provideSchedulerProvider().getMainScheduler())
                .doOnNext(integer -> {
                    if (PatchProxy.proxy(new Object[]{integer}, this, changeQuickRedirect, false, 9592, new Class[]{Long.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    List<VideoSentenceExercise.Srt> srtList = binding.getExercise().getSrtList();
                    VideoSentenceExercise.Srt currentSrt = srtList.get(srtIndex);
                    // While on the first line, the text stays unhighlighted and scrolled to the
                    // top until playback reaches the line's start time.
                    if (srtIndex == 0) {
                        if (player.getCurrentPosition() >= currentSrt.getStartTime()) {
                            highlightSentence(srtIndex);
                        } else {
                            binding.tvSrt.setText(binding.getExercise().getSrt());
                            binding.svSrt.smoothScrollTo(0, 0);
                        }
                    }
                    if (player.getCurrentPosition() > currentSrt.getEndTime()) {
                        // The bound keeps srtIndex inside the list once the last line's end time
                        // has passed.
                        if (srtIndex < srtList.size() - 1) {
                            highlightSentence(++srtIndex);
                        }
                    }
                }).doOnError((Consumer<Throwable>) throwable -> {

        }).subscribe();
    }

    private void highlightSentence(int idx) {
        if (PatchProxy.proxy(new Object[]{new Integer(idx)}, this, changeQuickRedirect, false, 9588, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        VideoSentenceExercise.Srt currentSrt = binding.getExercise().getSrtList().get(idx);
        String fullText = binding.getExercise().getSrt();
        // Walks the lines in order so that an earlier line with the same text is skipped.
        List<VideoSentenceExercise.Srt> srtList = binding.getExercise().getSrtList();
        // Each search starts at the end of the previous match. For "Hi there Hi" with lines "Hi",
        // "there", "Hi" and idx 2, the matches are 0, then 3 searching from 2, then 9 searching
        // from 8.
        int index = -1;
        int from = 0;
        for (int i = 0; i <= idx; i++) {
            index = fullText.indexOf(srtList.get(i).getText(), from);
            if (index < 0) {
                break;
            }
            from = index + srtList.get(i).getText().length();
        }
        // Colours exactly the current line's characters, starting at the offset the loop found.
        if (index >= 0) {
            SpannableString spannableString = new SpannableString(fullText);
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.c1)), index, index + currentSrt.getText().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            binding.tvSrt.setText(spannableString);
        }
        // Text from the start up to the end of the current line, measured in a hidden view to find
        // how far down that line ends.
        String currentSentence = fullText.substring(0, index + currentSrt.getText().length());
        displaySentenceText(currentSentence);
    }

    private void displaySentenceText(String currentSentence) {
        if (PatchProxy.proxy(new Object[]{currentSentence}, this, changeQuickRedirect, false, 9589, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Once the hidden view is laid out, its height gives the vertical offset of the current
        // line's end inside the scroll content.
        binding.tvHideSrt.setText(currentSentence);
        binding.tvHideSrt.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onGlobalLayout() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9606, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                // Removed first so that the scroll runs once per text change; otherwise every
                // later layout would scroll again and listeners would pile up.
                binding.tvHideSrt.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // The offset of the line's end below the visible top. When it is above the view or
                // past the middle, the view scrolls so that the end sits at mid-height. For
                // example, with height 400, text height 900 and scrollY 200, 700 exceeds 200, so
                // it scrolls by 500.
                int limitOffset = binding.tvHideSrt.getHeight() - binding.svSrt.getScrollY();
                if (limitOffset < 0) {
                    binding.svSrt.smoothScrollBy(0, limitOffset - binding.svSrt.getHeight() / 2);
                } else {
                    if (limitOffset > binding.svSrt.getHeight() / 2) {
                        binding.svSrt.smoothScrollBy(0, limitOffset - binding.svSrt.getHeight() / 2);
                    }
                }
            }
        });
    }

    private void applySrts(List<LightLessonUtils.CommonSrt> srts) {
        if (PatchProxy.proxy(new Object[]{srts}, this, changeQuickRedirect, false, 9585, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // Copies the parsed lines, passing end time before start time as the Srt constructor
        // expects, and joins their texts with one space between lines but none after the last.
        List<VideoSentenceExercise.Srt> tmpList = new ArrayList<>();
        StringBuilder builder = new StringBuilder();
        for (LightLessonUtils.CommonSrt srt :
                srts) {
            tmpList.add(new VideoSentenceExercise.Srt(srt.endTime, srt.beginTime, srt.srtBody));
            builder.append(srt.srtBody);
            if (srts.indexOf(srt) != srts.size() - 1) {
                builder.append(" ");
            }
        }
        // Both are stored before tracking starts, because the timer and highlightSentence read
        // them from the exercise.
        binding.getExercise().setSrtList(tmpList);
        binding.getExercise().setSrt(builder.toString());

        startSentenceTracking();
    }

    private void parseSrt(String filePath) {
        if (PatchProxy.proxy(new Object[]{filePath}, this, changeQuickRedirect, false, 9584, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        FZLogger.info(FZLogger.formatTag(logTag), decorateLog("开始解析字幕"));
        // Parsing runs on the IO scheduler and the result is delivered on the main thread, because
        // applySrts touches views.
        Single.create((SingleOnSubscribe<List<LightLessonUtils.CommonSrt>>) emitter -> {
            if (PatchProxy.proxy(new Object[]{filePath, emitter}, null, changeQuickRedirect, true, 9593, new Class[]{String.class, SingleEmitter.class}, Void.TYPE).isSupported) {
                return;
            }
            emitter.onSuccess(LightLessonUtils.parseSrtFile(filePath));
        }).subscribeOn(DataInjection.provideSchedulerProvider().getIoScheduler())
                .observeOn(DataInjection.provideSchedulerProvider().getMainScheduler())
                .subscribe(new DefaultSingleObserver<List<LightLessonUtils.CommonSrt>>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onSubscribe(Disposable d) {
                        if (PatchProxy.proxy(new Object[]{d}, this, changeQuickRedirect, false, 9602, new Class[]{Disposable.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        super.onSubscribe(d);
                        // Keeps the subscription in the inherited disposables collection.
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(List<LightLessonUtils.CommonSrt> commonSrts) {
                        if (PatchProxy.proxy(new Object[]{commonSrts}, this, changeQuickRedirect, false, 9603, new Class[]{List.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        super.onSuccess(commonSrts);
                        FZLogger.info(FZLogger.formatTag(logTag), decorateLog("字幕解析成功"));
                        applySrts(commonSrts);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 9604, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        super.onError(e);
                        // A parse failure is only logged, and no tracking timer starts.
                        FZLogger.error(FZLogger.formatTag(logTag), decorateLog("解析字幕失败"));
                    }
                });
    }
}
