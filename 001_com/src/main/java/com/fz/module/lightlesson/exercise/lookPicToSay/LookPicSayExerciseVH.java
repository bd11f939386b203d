/*
 * Runs one "look at the picture and speak" exercise: it shows a video or a cover image, can play a
 * prompt audio and a hint, records the learner, and grades the recording. startExercise loads the
 * media. The video ending, 10 seconds of video, the prompt audio reaching state 5, or the seek bar
 * reaching 5000 each call showRecordView, which reveals the record button. Recording streams audio
 * to the grade engine and to a file, and stopRecord starts a 5 s timer that shows a zero score if
 * no result comes. The engine listener posts showScore to the UI thread, and showScore picks
 * stars, a retry or an explanation. The destroyed flag stops later callbacks from touching views
 * after destroy.
 */
package com.fz.module.lightlesson.exercise.lookPicToSay;

import android.Manifest;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.fz.lib.dub.AudioData;
import com.fz.lib.dub.DubService;
import com.fz.lib.imageloader.ImageLoader;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.lib_grade.GradeEngine;
import com.fz.lib.lib_grade.GradeResult;
import com.fz.lib.lib_grade.GradeStartConfig;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.permission.FZPermissionItem;
import com.fz.lib.permission.FZPermissionUtils;
import com.fz.lib.permission.FZSimplePermissionListener;
import com.fz.lib.utils.FZUtils;
import com.fz.module.lightlesson.DataInjection;
import com.fz.module.lightlesson.R;
import com.fz.module.lightlesson.common.ui.WaveformView;
import com.fz.module.lightlesson.common.ui.dialog.util.FZCandyReportUtil;
import com.fz.module.lightlesson.databinding.ModuleLightlessonExerciseCommonExplainBinding;
import com.fz.module.lightlesson.exercise.BaseExercise;
import com.fz.module.lightlesson.exercise.base.ExerciseVH;
import com.fz.module.lightlesson.exercise.followUp.FollowUpExercise;
import com.fz.module.lightlesson.exercise.followUp.explain.ExplainFollowUpExerciseVH;
import com.fz.module.lightlesson.utils.LightLessonUtils;
import com.fz.module.lightlesson.utils.SoundHelper;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.VideoCacheService;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import io.reactivex.Flowable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Every method here starts with a Robust PatchProxy check. When the proxy reports the call as
 * supported, the method returns without running its body.
 */
public class LookPicSayExerciseVH extends ExplainFollowUpExerciseVH<LookPicSayExercise> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set by showHighScore, showMidScore and showLowScore, and cleared by startExercise.
     * onPlayFinished moves on only after it is set.
     */
    private boolean answered = false;
    /**
     * Set only by showLowScore. It makes onPlayFinished call refreshUi, which shows the
     * explanation, instead of going straight to nextExercise.
     */
    private boolean retryAfterScore = false;

    /**
     * Filled by the ARouter injector that the constructor runs. startExercise uses it to turn the
     * video URL into a cached URL, so a video exercise needs it to be set.
     */
    @Autowired(name = "/serviceHttpCache/httpCache")
    VideoCacheService mVideoCacheService;

    private boolean pausedByUser;
    /**
     * Saved by pause() from the player's play-when-ready flag, so that resume() restarts only a
     * video that was playing.
     */
    private boolean playingBeforePause;
    private ConstraintLayout rootLayout;
    private SimpleExoPlayer player;
    private PlayerView playerView;
    private ImageView coverImage;
    private ImageView playImage;
    /**
     * 偷看关键词
     */
    private TextView seeKeyWordView;
    private boolean keyWordShown;
    /**
     * 慢速开关
     */
    private ImageView lowSpeedImage;
    /**
     * Toggled by lowSpeedImage. When true the ExoPlayer runs at 0.5x speed, and when false at 1x.
     */
    private boolean lowSpeedEnabled;
    private TextView sentenceView;
    private ImageView playVoiceImage;
    private ConstraintLayout videoRootLayout;
    private ImageView hintPlayImage;

    /**
     * The exercise passed to startExercise. Most methods read it without a null check, so
     * startExercise must run before any click, score or audio callback.
     */
    private LookPicSayExercise currentExercise2;

    private TextView lookHintView;
    /**
     * Built again on each showHintPopup call. Clicking lookHintView a second time dismisses it,
     * and so does showScore.
     */
    private PopupWindow hintPopup;

    private ImageView startRecordImage;
    private Group recordGroup;
    private WaveformView waveformView;
    private TextView stopRecordView;


    /**
     * The same engine handed to the superclass. The constructor attaches the result listener to it
     * here.
     */
    private GradeEngine gradeEngine2;
    /**
     * Holds whichever timer started last: the 1 s video timer or the 500 ms recording timer.
     * STATE_ENDED, the 10 s check and stopRecord dispose it.
     */
    private Disposable progressDisposable;
    /**
     * The 180 s limit on one recording. stopRecord cancels it.
     */
    private Disposable recordTimeoutDisposable;
    /**
     * The 5 s fallback armed by stopRecord, which shows a zero score. A grading result, a grading
     * error or a new recording cancels it.
     */
    private Disposable stopTimeoutDisposable;
    /**
     * Opened by startRecording on the exercise's record path. It gets each audio chunk, and it is
     * closed on stream completion, on stream error and in destroy.
     */
    private FileOutputStream recordOutputStream;
    private String recordDir;
    /**
     * Counts recordings started by this view holder. startRecording increments it after each
     * start.
     */
    private int recordRound;
    /**
     * Set by destroy. Posted runnables, onPlayFinished and onComplete check it before they touch
     * views or the engine.
     */
    private boolean destroyed;
    private boolean videoStarted;
    private boolean playbackStalled;

    /**
     * The injection must run before startExercise reads mVideoCacheService. The listener is set
     * here once and serves every exercise this view holder shows.
     */
    public LookPicSayExerciseVH(DubService dubService, GradeEngine gradeEngine) {
        super(dubService,gradeEngine);
        Router.getInstance().inject(this);
        this.gradeEngine2 = gradeEngine;
        gradeEngine2.setResultListener(new GradeEngine.ResultListener() {
            @Override
            public void onResult(final GradeResult result, int progress) {
                if (PatchProxy.proxy(new Object[]{result, new Integer(progress)}, this, changeQuickRedirect, false, 9220, new Class[]{GradeResult.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                FZLogger.info(FZLogger.tag(ExerciseVH.logTag), decorateLog("打分成功"));
                // A real result has arrived, so the 5 s zero-score fallback from stopRecord is
                // cancelled. Without this, a second showScore(0) would overwrite the score.
                if (stopTimeoutDisposable != null) {
                    stopTimeoutDisposable.dispose();
                }
                // destroyed is checked before posting and again inside the runnable, because
                // destroy can run between the two.
                if (!destroyed) {
                    rootLayout.post(() -> {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9223, new Class[0],
                                Void.TYPE).isSupported) {
                            return;
                        }
                        if (!destroyed) {
                            // A null result counts as a score of 0, which goes into showScore's
                            // low branch.
                            if (result != null) {
                                showScore(result.getTotalScore());
                            } else {
                                showScore(0);
                            }
                        }
                    });
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg, int progress) {
                if (PatchProxy.proxy(new Object[]{new Integer(errorCode), errorMsg, new Integer(progress)}, this, changeQuickRedirect, false, 9221, new Class[]{Integer.TYPE, String.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                FZLogger.error(FZLogger.tag(ExerciseVH.logTag), decorateLog("打分失败" + errorMsg + errorCode));
                if (stopTimeoutDisposable != null) {
                    stopTimeoutDisposable.dispose();
                }
                if (!destroyed) {
                    rootLayout.post(() -> {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9222, new Class[0],
                                Void.TYPE).isSupported) {
                            return;
                        }
                        if (!destroyed) {
                            // stopRecord arms a new 5 s fallback, so that fallback is disposed
                            // right away. The immediate showScore(0) is then the only zero score
                            // shown.
                            stopRecord();
                            if (stopTimeoutDisposable != null) {
                                stopTimeoutDisposable.dispose();
                            }
                            showScore(0);
                        }
                    });
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_lightlesson_exercise_look_pic_say_sentence;
    }

    /**
     * Asks for the microphone and storage permissions together. If they are denied nothing happens
     * and the record button stays visible. If they are granted, the begin sound plays and
     * recording starts 300 ms later.
     */
    private void requestRecordPermission() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9194, new Class[0], Void.TYPE)
                .isSupported) {
            return;
        }
        List<FZPermissionItem> permissionItemList = new ArrayList<>();
        permissionItemList.add(new FZPermissionItem(Manifest.permission.RECORD_AUDIO));
        permissionItemList.add(new FZPermissionItem(Manifest.permission.WRITE_EXTERNAL_STORAGE));
        FZPermissionUtils.getInstance().requestPermissions(context, permissionItemList, new FZSimplePermissionListener() {
            @Override
            public void onDenied() {
            }

            @Override
            public void onGranted() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9228, new Class[0],
                        Void.TYPE).isSupported) {
                    return;
                }
                SoundHelper.getInstance().playBegin();
                runAfterDelay(300, () -> {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9229, new Class[0],
                            Void.TYPE).isSupported) {
                        return;
                    }
                    startRecording();
                });
            }
        });
    }

    /**
     * Fires myVoiceImage's click listener, which is this view holder (set in initViews). The
     * button is then disabled so the learner cannot start it a second time.
     */
    private void clickRecordButton() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9179, new Class[0], Void.TYPE)
                .isSupported) {
            return;
        }
        myVoiceImage.performClick();
        myVoiceImage.setEnabled(false);
    }

    /**
     * hintPlayImage exists only after showHintPopup has inflated the popup, so before that this
     * does nothing.
     */
    private void startVoiceAnimation() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9202, new Class[0], Void.TYPE)
                .isSupported) {
            return;
        }
        if (hintPlayImage != null) {
            hintPlayImage.setImageResource(R.drawable.module_lightlesson_ripple_tip_video_voice);
            startAnimation(hintPlayImage);
        }
    }

    private void stopVoiceAnimation() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9203, new Class[0], Void.TYPE)
                .isSupported) {
            return;
        }
        if (hintPlayImage != null) {
            hintPlayImage.setImageResource(R.drawable.ic_lightlesson_looksay_audio_green3);
            stopAnimation(hintPlayImage);
        }
    }

    /**
     * The cast needs an AnimationDrawable. Callers set an animated drawable resource on the view
     * right before calling this.
     */
    private void startAnimation(ImageView imageView) {
        if (PatchProxy.proxy(new Object[]{imageView}, this, changeQuickRedirect, false, 9204, new Class[]{ImageView.class}, Void.TYPE).isSupported) {
            return;
        }
        AnimationDrawable animationDrawable = (AnimationDrawable) imageView.getDrawable();
        animationDrawable.start();
    }

    /**
     * The instanceof check guards against a drawable that is not animated. selectDrawable(0) puts
     * the animation back on its first frame.
     */
    private void stopAnimation(ImageView imageView) {
        if (PatchProxy.proxy(new Object[]{imageView}, this, changeQuickRedirect, false, 9205, new Class[]{ImageView.class}, Void.TYPE).isSupported) {
            return;
        }
        if (imageView.getDrawable() instanceof AnimationDrawable) {
            AnimationDrawable animationDrawable = (AnimationDrawable) imageView.getDrawable();
            animationDrawable.stop();
            animationDrawable.selectDrawable(0);
        }
    }

    /**
     * Changes only the ExoPlayer speed. Audio played through audioHelper is not affected.
     */
    private void setPlaybackSpeed(float speed) {
        if (PatchProxy.proxy(new Object[]{new Float(speed)}, this, changeQuickRedirect, false, 9206, new Class[]{Float.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        PlaybackParameters playbackParameters = new PlaybackParameters(speed);
        player.setPlaybackParameters(playbackParameters);
    }

    private void startMyVoiceAnimation() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9200, new Class[0], Void.TYPE)
                .isSupported) {
            return;
        }
        playVoiceImage.setImageResource(R.drawable.module_lightlesson_ripple_my_video_voice);
        startAnimation(playVoiceImage);
    }

    /**
     * Inflates a new hint popup each time it opens. With no hint text, the text view is hidden and
     * the play icon is centred at 32 dp.
     */
    private void showHintPopup() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9195, new Class[0], Void.TYPE)
                .isSupported) {
            return;
        }
        lookHintView.setText("隐藏提示");

        View contentView = LayoutInflater.from(context).inflate(R.layout.module_lightlesson_popup_look_say_hint, null);
        hintPlayImage = contentView.findViewById(R.id.iv_img_play);
        TextView hintView = contentView.findViewById(R.id.tv_hint);
        FrameLayout rootLayout = contentView.findViewById(R.id.fl_root);

        if (FZUtils.isNullOrEmpty(currentExercise2.getHint())) {
            hintView.setVisibility(View.GONE);
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) hintPlayImage.getLayoutParams();
            layoutParams.gravity = Gravity.CENTER;
            layoutParams.width = FZUtils.dpToPx(context, 32);
            layoutParams.height = FZUtils.dpToPx(context, 32);
            hintPlayImage.setLayoutParams(layoutParams);
        } else {
            hintView.setText("           " + currentExercise2.getHint());
        }

        // When an answer audio exists, it plays at once and plays again on each tap of the popup.
        // With no answer, the play icon is hidden.
        if (!FZUtils.isNullOrEmpty(currentExercise2.getAnswer())) {
            contentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 9230, new Class[]{View.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    audioHelper.play(currentExercise2.getAnswer());
                }
            });
            audioHelper.play(currentExercise2.getAnswer());
        } else {
            hintPlayImage.setVisibility(View.GONE);
        }

        int popupWidth, popupHeight;
        int[] location = new int[2];
        // The popup is created focusable and then made non-focusable and non-outside-touchable, so
        // it stays open while the learner touches other controls.
        hintPopup = new PopupWindow(contentView,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        hintPopup.setBackgroundDrawable(new ColorDrawable(0));
        hintPopup.setOutsideTouchable(false);

        hintPopup.setTouchable(true);
        hintPopup.setFocusable(false);

        // A measure with spec 0 (UNSPECIFIED) gives the wrap-content size before the popup is
        // shown, and that size is needed to place it.
        contentView.measure(0, 0);

        popupHeight = contentView.getMeasuredHeight();
        popupWidth = contentView.getMeasuredWidth();
        lookHintView.getLocationOnScreen(location);
        // The popup is centred over lookHintView and sits above it. For example, a view at x=100
        // with width 200 and a popup 300 wide gives x = 100+100-150 = 50. A view at y=1500 with
        // height 80 and a popup 200 high gives y = 1500-200-40 = 1260.
        hintPopup.showAtLocation(lookHintView, Gravity.NO_GRAVITY,
                location[0] + lookHintView.getWidth() / 2 - popupWidth / 2,
                location[1] - popupHeight - lookHintView.getHeight() / 2);

    }

    private void stopMyVoiceAnimation() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9201, new Class[0], Void.TYPE)
                .isSupported) {
            return;
        }
        playVoiceImage.setImageResource(R.mipmap.ic_light_lesson_my_voice_video_1);
        stopAnimation(playVoiceImage);
    }

    /**
     * Three stars. The record controls are hidden, and the start button shows disabled. After 1600
     * ms clickRecordButton runs, and when that playback finishes onPlayFinished goes to the next
     * exercise.
     */
    @Override
    public void showHighScore() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9181, new Class[0], Void.TYPE)
                .isSupported) {
            return;
        }
        answered = true;
        currentExercise2.setStarCount(3);
        FZCandyReportUtil.showThreeStarResult(context);
        scoreText.setVisibility(View.VISIBLE);
        isFirstAttempt = false;
        recordGroup.setVisibility(View.GONE);
        startRecordImage.setVisibility(View.VISIBLE);
        startRecordImage.setEnabled(false);
        runAfterDelay(1600, () -> clickRecordButton());
    }

    /**
     * Two stars. It follows the same steps as showHighScore and also ends with nextExercise.
     */
    @Override
    public void showMidScore() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9183, new Class[0], Void.TYPE)
                .isSupported) {
            return;
        }
        answered = true;
        currentExercise2.setStarCount(2);
        FZCandyReportUtil.showTwoStarResult(context);
        scoreText.setVisibility(View.VISIBLE);
        isFirstAttempt = false;
        recordGroup.setVisibility(View.GONE);
        startRecordImage.setVisibility(View.VISIBLE);
        startRecordImage.setEnabled(false);
        runAfterDelay(1600, () -> clickRecordButton());
    }

    /**
     * One star. retryAfterScore makes onPlayFinished open the explanation through refreshUi
     * instead of going straight to the next exercise.
     */
    @Override
    public void showLowScore() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9182, new Class[0], Void.TYPE)
                .isSupported) {
            return;
        }
        answered = true;
        currentExercise2.setStarCount(1);
        FZCandyReportUtil.showOneStarResult(context);
        scoreText.setVisibility(View.VISIBLE);
        isFirstAttempt = false;
        recordGroup.setVisibility(View.GONE);
        startRecordImage.setVisibility(View.VISIBLE);
        startRecordImage.setEnabled(false);
        retryAfterScore = true;
        runAfterDelay(1600, () -> clickRecordButton());
    }

    /**
     * Called before startExercise. It finds the views, routes every click to this.onClick, and
     * creates the single ExoPlayer that all of this view holder's exercises reuse.
     */
    @Override
    public void initView(View parent) {
        if (PatchProxy.proxy(new Object[]{parent}, this, changeQuickRedirect, false, 9176, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        initViews(parent);

        recordDir = LightLessonUtils.getStorageDir(context) + "/lightLesson/lookPicSay/";
        FZUtils.isDirectory(recordDir);
        rootLayout = parent.findViewById(R.id.layout_root);
        playerView = parent.findViewById(R.id.player_view);
        coverImage = parent.findViewById(R.id.img_video_cover);
        seeKeyWordView = parent.findViewById(R.id.tv_see_key_word);
        lowSpeedImage = parent.findViewById(R.id.tv_low_speed);
        sentenceView = parent.findViewById(R.id.tv_sentence);
        playImage = parent.findViewById(R.id.img_video_play);
        playVoiceImage = parent.findViewById(R.id.play_voice);
        videoRootLayout = parent.findViewById(R.id.layout_video_root);
        lookHintView = parent.findViewById(R.id.tv_look_hint);
        startRecordImage = parent.findViewById(R.id.img_start_record);
        recordGroup = parent.findViewById(R.id.group_record);
        waveformView = parent.findViewById(R.id.view_wave);
        stopRecordView = parent.findViewById(R.id.tv_click_stop_record);


        seeKeyWordView.setOnClickListener(this);
        lowSpeedImage.setOnClickListener(this);
        lookHintView.setOnClickListener(this);
        playVoiceImage.setOnClickListener(this);
        waveformView.setOnClickListener(this);
        startRecordImage.setOnClickListener(this);
        stopRecordView.setOnClickListener(this);

        // The replay-prompt button stays hidden until showRecordView finds a prompt audio.
        playVoiceImage.setVisibility(View.GONE);

        player = ExoPlayerFactory.newSimpleInstance(context);

        ViewGroup.LayoutParams coverLayoutParams = coverImage.getLayoutParams();
        // Width uses screen width minus 32 dp. Height keeps a 346:195 ratio. For example, 1080 px
        // wide gives 1080 * 195 / 346 = 608 px.
        coverLayoutParams.width = FZUtils.getScreenWidth(context) - FZUtils.dpToPx(context, 32);
        coverLayoutParams.height = coverLayoutParams.width * 195 / 346;
        coverImage.setLayoutParams(coverLayoutParams);
    }

    /**
     * Binds the shared explanation layout and fills the superclass's view fields. The seek bar and
     * playback methods use those fields.
     */
    private void initViews(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 9177, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        binding = ModuleLightlessonExerciseCommonExplainBinding.bind(view);
        binding.svContent.setNestedScrollingEnabled(false);
        recordView = view.findViewById(R.id.record_view);
        nextImage = view.findViewById(R.id.img_next);
        myVoiceImage = view.findViewById(R.id.img_my_voice);
        scoreText = view.findViewById(R.id.tv_score);
        dubGroup = view.findViewById(R.id.group_dub);
        tipText = view.findViewById(R.id.tv_keep_it_up);
        scrollView = view.findViewById(R.id.scroll_view);

        binding.imgExplainPlay.setOnClickListener(this);
        binding.imgExplainPause.setOnClickListener(this);

        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (PatchProxy.proxy(new Object[]{seekBar, new Integer(progress), new Byte(fromUser ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 9224, new Class[]{SeekBar.class, Integer.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // isSeekDone makes onSeekFull fire only once, the first time progress reaches
                // 5000.
                if (!isSeekDone && progress >= 5000) {
                    isSeekDone = true;
                    onSeekFull();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (PatchProxy.proxy(new Object[]{seekBar}, this, changeQuickRedirect, false, 9225, new Class[]{SeekBar.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Only the final position after a drag is sent to audioHelper, not each step
                // during the drag.
                audioHelper.seekTo(seekBar.getProgress());
            }
        });

        myVoiceImage.setOnClickListener(this);
        nextImage.setOnClickListener(this);
        nextImage.setVisibility(View.GONE);

        continueImage = view.findViewById(R.id.continue_image_view);
        continueImage.setOnClickListener(this);
    }

    /**
     * Acts only after a score has set answered. When an earlier playback finishes, nothing
     * happens.
     */
    @Override
    public void onPlayFinished() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9180, new Class[0], Void.TYPE)
                .isSupported) {
            return;
        }
        super.onPlayFinished();
        if (answered && !destroyed) {
            if (retryAfterScore) {
                refreshUi();
            } else {
                nextExercise();
            }
        }
    }




    /**
     * Resets the per-exercise flags. It then chooses the media: a video if there is a video URL,
     * else a cover image, else no media area at all.
     */
    public void startExercise(LookPicSayExercise exercise, int index) {
        if (PatchProxy.proxy(new Object[]{exercise, new Integer(index)}, this, changeQuickRedirect, false, 9185, new Class[]{LookPicSayExercise.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        super.startExercise(exercise, index);
        currentExercise2 = exercise;
        answered = false;
        retryAfterScore = false;
        if (!FZUtils.isNullOrEmpty(exercise.getVideoUrl())) {
            // The cover stays disabled until showRecordView or showScore enables it. Once enabled,
            // tapping it plays or pauses the video.
            coverImage.setOnClickListener(this);
            coverImage.setEnabled(false);

            player.addListener(new Player.EventListener() {
                @Override
                public void onLoadingChanged(boolean isLoading) {
                    if (PatchProxy.proxy(new Object[]{new Byte(isLoading ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 9226, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
                        return;
                    }
                    // The buffering spinner shows only while the player reports loading.
                    playerView.setShowBuffering(isLoading ? PlayerView.SHOW_BUFFERING_WHEN_PLAYING : PlayerView.SHOW_BUFFERING_NEVER);
                }

                @Override
                public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                    if (PatchProxy.proxy(new Object[]{new Byte(playWhenReady ? (byte) 1 : (byte) 0), new Integer(playbackState)}, this, changeQuickRedirect, false, 9227, new Class[]{Boolean.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                        return;
                    }
                    // When ready, the play icon shows only while the video is paused. That is why
                    // onClick reads the icon's visibility to decide between play and pause.
                    if (playbackState == Player.STATE_READY) {
                        if (!playWhenReady) {
                            playbackStalled = true;
                        }
                        playImage.setVisibility(playWhenReady ? View.GONE : View.VISIBLE);
                    } else if (playbackState == Player.STATE_ENDED) {
                        // At the end the video rewinds and stops, the record controls appear, and
                        // the 10 s timer stops.
                        player.setPlayWhenReady(false);
                        player.seekTo(0);
                        showRecordView();
                        if (progressDisposable != null) {
                            progressDisposable.dispose();
                        }
                    }
                }
            });
            player.setPlayWhenReady(true);
            playerView.setUseController(false);
            playerView.setPlayer(player);
            DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(context, "" + context.getPackageName());
            ExtractorMediaSource mediaSource = new ExtractorMediaSource.Factory(dataSourceFactory).createMediaSource(Uri.parse(mVideoCacheService.getCachedUrl(exercise.getVideoUrl())));
            // Prepares from the cached URL, with both position and state reset. Playback starts at
            // once because play-when-ready was set to true.
            player.prepare(mediaSource, true, true);
            videoRootLayout.setVisibility(View.VISIBLE);
        } else if (!FZUtils.isNullOrEmpty(exercise.getCover())) {
            coverImage.setVisibility(View.VISIBLE);
            ImageLoader imageLoader = ImageLoader.getInstance();
            LoaderOptions loaderOptions = new LoaderOptions();
            loaderOptions.setPlaceholderResId(R.drawable.module_lightlesson_bg_corner_5_c7);
            loaderOptions.setErrorResId(R.drawable.module_lightlesson_bg_corner_5_c7);
            loaderOptions.setUrl(exercise.getCover());
            // The cover is centre-cropped with 5 dp rounded corners. The same placeholder is used
            // while loading and on error.
            loaderOptions.setTransformations(new LoaderOptions.Transformation[]{
                    LoaderOptions.Transformation.CENTER_CROP,
                    LoaderOptions.Transformation.ROUND
            });
            loaderOptions.setRoundRadius(FZUtils.dpToPx(context, 5));
            imageLoader.load(coverImage, loaderOptions);
        } else {
            videoRootLayout.setVisibility(View.GONE);
            playImage.setVisibility(View.GONE);
        }

        sentenceView.setText(exercise.getTitle());

        // The peek-keyword button is hidden for every exercise.
        seeKeyWordView.setVisibility(View.INVISIBLE);

        // videoStarted is set only while the current exercise has a video, so an audio-only
        // exercise autoplays its prompt.
        videoStarted = false;
        // A video starts the 10 s timer, and an audio-only exercise plays its prompt and waits for
        // state 5. With neither, the record button shows at once.
        if (!FZUtils.isNullOrEmpty(exercise.getVideoUrl())) {
            videoStarted = true;
            startVideoProgressTimer();
        } else if (!FZUtils.isNullOrEmpty(exercise.getAudioUrl()) && !videoStarted) {
            audioHelper.play(exercise.getAudioUrl());
        } else {
            startRecordImage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Checks the video position every second, starting at once. Integer division means 10999 ms
     * gives 10 and does not trigger, while 11000 ms gives 11, which shows the record view and
     * stops the timer. Errors are ignored.
     */
    private void startVideoProgressTimer() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9186, new Class[0], Void.TYPE)
                .isSupported) {
            return;
        }
        progressDisposable = Flowable.interval(0L, 1, TimeUnit.SECONDS)
                .subscribeOn(DataInjection.provideSchedulerProvider().getComputationScheduler())
                .observeOn(DataInjection.provideSchedulerProvider().getMainScheduler())
                .doOnNext((Consumer<Long>) aLong -> {
                    if (PatchProxy.proxy(new Object[]{aLong}, this, changeQuickRedirect, false, 9214, new Class[]{Long.class}, Void.TYPE).isSupported) {
                        return;
                    }

                    if (player.getCurrentPosition() / 1000 > 10) {
                        showRecordView();
                        if (progressDisposable != null) {
                            progressDisposable.dispose();
                        }
                    }
                }).doOnError((Consumer<Throwable>) new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                }).subscribe();
    }

    /**
     * Ticks every 500 ms on the main scheduler. Its handle replaces progressDisposable, which
     * stopRecord later disposes.
     */
    private void startProgressTimer() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9197, new Class[0], Void.TYPE)
                .isSupported) {
            return;
        }
        progressDisposable = Flowable.interval(0L, 500, TimeUnit.MILLISECONDS)
                .subscribeOn(schedulerProvider2.getComputationScheduler())
                .observeOn(schedulerProvider2.getMainScheduler())
                .doOnNext((Consumer<Long>) aLong -> {
                    if (PatchProxy.proxy(new Object[]{aLong}, this, changeQuickRedirect, false, 9211, new Class[]{Long.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    aLong.longValue();
                }).subscribe();

    }

    @Override
    public void resume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9188, new Class[0], Void.TYPE)
                .isSupported) {
            return;
        }
        super.resume();
        // Playback resumes only if the video was playing when the screen paused. pause() always stops it.
        if (playingBeforePause) {
            player.setPlayWhenReady(true);
        }
    }

    /**
     * Saves whether the video was set to play, then pauses it.
     */
    @Override
    public void pause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9189, new Class[0], Void.TYPE)
                .isSupported) {
            return;
        }
        super.pause();
        playingBeforePause = player.getPlayWhenReady();
        player.setPlayWhenReady(false);
    }

    /**
     * Disposing disposables ends the recording subscription before the stream is closed and the
     * player released. destroyed is set before stopRecord, so posted engine callbacks and
     * onComplete skip their work from then on.
     */
    @Override
    public void destroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9190, new Class[0], Void.TYPE)
                .isSupported) {
            return;
        }
        FZLogger.info(FZLogger.tag(ExerciseVH.logTag), decorateLog("结束做题"));
        audioHelper.removeListener(this);
        disposables.dispose();
        if (recordOutputStream != null) {
            try {
                recordOutputStream.close();
            } catch (IOException e) {
                FZLogger.error(FZLogger.tag(ExerciseVH.logTag), Log.getStackTraceString(e));
            }
        }
        player.release();
        destroyed = true;

        stopRecord();
        dubService.stopPlay();
    }

    /**
     * With neither explanation text nor explanation audio, it goes straight to the next exercise.
     * Otherwise it shows the explanation, plays its audio if there is one, and swaps the record
     * controls for the next button.
     */
    @Override
    public void refreshUi() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9187, new Class[0], Void.TYPE)
                .isSupported) {
            return;
        }
        if (FZUtils.isNullOrEmpty(currentExercise2.getExplain())
                && FZUtils.isNullOrEmpty(currentExercise2.getExplainAudio())) {
            nextExercise();
        } else {
            super.refreshUi();
            if (!FZUtils.isNullOrEmpty(currentExercise2.getExplainAudio())) {
                audioHelper.play(currentExercise2.getExplainAudio());
            }
            lookHintView.setVisibility(View.GONE);
            startRecordImage.setVisibility(View.INVISIBLE);
            nextImage.setVisibility(View.VISIBLE);
            myVoiceImage.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * The cover and replay buttons are enabled again, any hint popup is closed, and the score is
     * stored on the exercise before the branch is chosen.
     */
    @Override
    public void showScore(int score) {
        if (PatchProxy.proxy(new Object[]{score}, this, changeQuickRedirect, false, 9178, new Class[]{int.class}, Void.TYPE).isSupported) {
            return;
        }
        playVoiceImage.setEnabled(true);
        coverImage.setEnabled(true);

        if (hintPopup != null && hintPopup.isShowing()) {
            hintPopup.dismiss();
        }

        currentExercise2.setScore(score);
        myVoiceImage.setVisibility(View.VISIBLE);

        // Above 60 on the first attempt shows high, and above 60 later shows mid. 60 or less on
        // the first attempt shows retry, and 60 or less later shows low. For example, a first
        // score of 60 gives a retry, then 61 gives two stars.
        if (score > 60) {
            if (isFirstAttempt) {
                showHighScore();
            } else {
                showMidScore();
            }
            isFirstAttempt = false;
        } else {
            if (isFirstAttempt) {
                isFirstAttempt = false;
                showRetry();
            } else {
                showLowScore();
            }
        }
    }

    /**
     * 点击播放，开始视频做题
     * 如果没有视频，则选择播放跟读音频
     * 播放结束之后，进入录音环节
     * 录音进入环节之后，显示录音的按钮跟波形
     * 点击可直接出评分
     */
    @Override
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 9193, new Class[]{View.class}, Void.TYPE)
                .isSupported) {
            return;
        }
        super.onClick(v);
        // Only restores the plain title when the keyword was shown.
        if (seeKeyWordView == v) {
            if (keyWordShown) {
                keyWordShown = false;
                sentenceView.setText(currentExercise2.getTitle());
            }
        } else if (lowSpeedImage == v) {
            if (lowSpeedEnabled) {
                lowSpeedEnabled = false;
                lowSpeedImage.setBackgroundResource(R.drawable.ic_light_lesson_shaokou_know_normal);
                setPlaybackSpeed(1);
            } else {
                lowSpeedEnabled = true;
                lowSpeedImage.setBackgroundResource(R.drawable.ic_light_lesson_shaokou_know_low);
                setPlaybackSpeed(0.5f);
            }
        } else if (coverImage == v) {
            if (playImage.getVisibility() == View.VISIBLE) {
                player.setPlayWhenReady(true);
                audioHelper.stop();
                pausedByUser = false;
            } else {
                player.setPlayWhenReady(false);
                pausedByUser = true;
            }
        } else if (playVoiceImage == v) {
            // The prompt audio replays only when no recording is running.
            if (!recordView.isRecording()) {
                audioHelper.play(currentExercise2.getAudioUrl());
            }
        } else if (lookHintView == v) {
            if (hintPopup != null && hintPopup.isShowing()) {
                hintPopup.dismiss();
                lookHintView.setText("查看提示");
            } else {
                showHintPopup();
            }
        } else if (v == startRecordImage) {
            requestRecordPermission();
        } else if (v == stopRecordView || v == waveformView) {
            stopRecord();
        }
    }

    /**
     * Any url reaching state 1 pauses the video. The rest reacts only to the exercise's prompt
     * audio or answer audio, and url must not be null.
     */
    @Override
    public void onStateChanged(String url, int state) {
        if (PatchProxy.proxy(new Object[]{url, new Integer(state)}, this, changeQuickRedirect, false, 9199, new Class[]{String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onStateChanged(url, state);
        if (state == 1) {
            player.setPlayWhenReady(false);
        }
        if (url.equals(currentExercise2.getAudioUrl())) {
            switch (state) {
                case 1:
                    startMyVoiceAnimation();
                    player.setPlayWhenReady(false);
                    break;

                case 4:
                    stopMyVoiceAnimation();
                    break;

                // State 5 of the prompt audio reveals the record controls. This is how an
                // audio-only exercise reaches recording.
                case 5:
                    showRecordView();
                default:
                    break;
            }
        }
        if (url.equals(currentExercise2.getAnswer())) {
            switch (state) {
                case 1:
                    startVoiceAnimation();
                    player.setPlayWhenReady(false);
                    break;

                case 4:
                    stopVoiceAnimation();
                    break;

                default:
                    break;

            }
        }
    }

    @Override
    public void onSeekFull() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9191, new Class[0], Void.TYPE)
                .isSupported) {
            return;
        }
        showRecordView();
    }

    /**
     * After a low first attempt, the hint link appears only when there is an answer audio or hint
     * text. The record button is shown so the learner can try again.
     */
    @Override
    public void showRetry() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9184, new Class[0], Void.TYPE)
                .isSupported) {
            return;
        }
        super.showRetry();
        if (!FZUtils.isNullOrEmpty(currentExercise2.getAnswer())
                || !FZUtils.isNullOrEmpty(currentExercise2.getHint())) {
            lookHintView.setVisibility(View.VISIBLE);
        }
        startRecordImage.setVisibility(View.VISIBLE);
    }

    /**
     * Runs its body only once per stage. If the next button or the record button is already
     * visible, it returns, so the video end, the 10 s timer, audio state 5 and the seek bar can
     * all call it safely.
     */
    @Override
    public void showRecordView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9192, new Class[0], Void.TYPE)
                .isSupported) {
            return;
        }
        if (nextImage.getVisibility() != View.VISIBLE && startRecordImage.getVisibility() != View.VISIBLE) {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) scrollView.getLayoutParams();
            // The bottom margin of 101 dp leaves room for the record controls under the scroll
            // view.
            layoutParams.bottomMargin = FZUtils.dpToPx(context, 101);
            scrollView.setLayoutParams(layoutParams);
            if (!FZUtils.isNullOrEmpty(currentExercise2.getAudioUrl())) {
                playVoiceImage.setVisibility(View.VISIBLE);
            }
            coverImage.setEnabled(true);
            startRecordImage.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void startRecording() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9196, new Class[0], Void.TYPE)
                .isSupported) {
            return;
        }
        // The prompt audio, the video and any dub playback are stopped, and the controls are
        // hidden, so that only the record group and waveform show.
        audioHelper.stop();
        player.setPlayWhenReady(false);

        coverImage.setEnabled(false);
        playVoiceImage.setEnabled(false);
        startRecordImage.setVisibility(View.GONE);
        myVoiceImage.setVisibility(View.GONE);
        recordView.setVisibility(View.GONE);
        lookHintView.setVisibility(View.GONE);
        lookHintView.setText("查看提示");
        tipText.setVisibility(View.GONE);
        scoreText.setVisibility(View.GONE);


        recordGroup.setVisibility(View.VISIBLE);

        final String recordWavFilePath = recordDir + recordRound + ".pcm";

        audioHelper.stop();
        dubService.stopPlay();
        // The engine is stopped before a new key-match session starts on the exercise's words, so
        // that audio from earlier is not mixed in.
        gradeEngine2.stop();
        gradeEngine2.startKeyMatch(currentExercise2.getWords(), new GradeStartConfig());
        try {
            // The file is the exercise's record path. If opening it fails, this returns with the
            // record group still showing, and no audio is captured.
            recordOutputStream = new FileOutputStream(currentExercise2.getRecordPath());
        } catch (FileNotFoundException e) {
            FZLogger.error(FZLogger.tag(ExerciseVH.logTag), decorateLog(e.getMessage()));
            return;
        }

        dubService.startRecord(16000, 16, 2).map(new Function<AudioData, AudioData>() {
            @Override
            public AudioData apply(final AudioData data) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 9212, new Class[]{AudioData.class}, AudioData.class);
                if (proxyResult.isSupported) {
                    return (AudioData) proxyResult.result;
                }
                // Maps the volume to the waveform amplitude. 80 gives (80-50)*4 = 120, shown as
                // 1.2. 60 gives 10*2 = 20, shown as 0.2. Values below 50 give a negative
                // amplitude.
                double volume = data.getVolume() - 50;
                final double realVolume = volume * (volume >= 20 ? 4 : 2);
                // map runs on the IO scheduler, so the waveform update is posted to the view's
                // thread.
                waveformView.post(() -> {
                    if (PatchProxy.proxy(new Object[]{new Double(realVolume)}, this, changeQuickRedirect, false, 9213, new Class[]{Double.TYPE}, Void.TYPE).isSupported) {
                        return;
                    }
                    waveformView.setAmplitude((float) (realVolume * 1.0 / 100.0));
                });
                return data;
            }
        }).subscribeOn(DataInjection.provideSchedulerProvider().getIoScheduler()).observeOn(DataInjection.provideSchedulerProvider().getMainScheduler())
                .subscribe(new Observer<AudioData>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (PatchProxy.proxy(new Object[]{d}, this, changeQuickRedirect, false, 9231, new Class[]{Disposable.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // Adding the subscription to disposables lets destroy cancel the
                        // recording.
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(AudioData audioData) {
                        if (PatchProxy.proxy(new Object[]{audioData}, this, changeQuickRedirect, false, 9232, new Class[]{AudioData.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // Each chunk goes both to the engine and to the file, so the file holds
                        // the full recording for writeAudio in onComplete.
                        gradeEngine2.writeAudio(audioData.getData(), audioData.getLength());
                        try {
                            recordOutputStream.write(audioData.getData(), 0, audioData.getLength());
                        } catch (IOException e) {
                            FZLogger.error(FZLogger.tag(ExerciseVH.logTag), Log.getStackTraceString(e));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 9233, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        FZLogger.error(e.getMessage());
                        try {
                            recordOutputStream.close();
                        } catch (IOException e1) {
                            FZLogger.error(FZLogger.tag(ExerciseVH.logTag), Log.getStackTraceString(e1));
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9234, new Class[0], Void.TYPE).isSupported) {
                            return;
                        }
                        try {
                            recordOutputStream.close();
                        } catch (IOException e) {
                            FZLogger.error(FZLogger.tag(ExerciseVH.logTag), Log.getStackTraceString(e));
                        }
                        // After destroy the engine is not fed. Otherwise the finished file is
                        // passed in, and stop asks the engine for the result that the listener
                        // delivers.
                        if (!destroyed) {
                            gradeEngine2.writeAudio(currentExercise2.getRecordPath());
                            gradeEngine2.stop();
                        }
                    }
                });

        // 180000 ms is a 3-minute limit, after which the recording stops on its own.
        recordTimeoutDisposable = runAfterDelay(180000, () -> stopRecord());
        startProgressTimer();
        recordRound++;
        // Cancels a fallback left by an earlier stopRecord, so it cannot score this new recording
        // as zero.
        if (stopTimeoutDisposable != null) {
            stopTimeoutDisposable.dispose();
        }
    }

    /**
     * Ends the recording and its timers. The score then arrives through the engine listener, and
     * if none comes within 5000 ms, showScore(0) runs.
     */
    private void stopRecord() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9198, new Class[0], Void.TYPE)
                .isSupported) {
            return;
        }
        FZLogger.info(FZLogger.tag(ExerciseVH.logTag), decorateLog("stopRecord"));
        recordGroup.setVisibility(View.GONE);
        dubService.stopRecord();
        if (recordTimeoutDisposable != null) {
            recordTimeoutDisposable.dispose();
        }
        if (progressDisposable != null) {
            progressDisposable.dispose();
        }
        stopTimeoutDisposable = runAfterDelay(5000, () -> showScore(0));
    }

}
