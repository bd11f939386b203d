/*
 * Runs a repeat-after exercise page: it shows optional explanation text and audio, plays that
 * audio through the shared audioHelper, lets the learner record with RecordView, replays the
 * recording through dubService, and turns the graded score into stars and the next step. Views are
 * bound in initView and the exercise is stored in startExercise, so both must run before autoPlay,
 * the click handlers or the grading callbacks, which all read that state. Player callbacks are
 * filtered by the explanation audio URL before they touch the seek bar and play/pause buttons.
 * isFirstAttempt gives the learner one retry on a low first score. Subclasses hook in through
 * onPlayClicked, onPlayFinished and onSeekFull.
 */
package com.fz.module.lightlesson.exercise.followUp.explain;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.fz.lib.dub.AudioData;
import com.fz.lib.dub.DubService;
import com.fz.lib.lib_grade.GradeEngine;
import com.fz.lib.lib_grade.GradeResult;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.utils.FZUtils;
import com.fz.module.lightlesson.DataInjection;
import com.fz.module.lightlesson.LightLessonConfig;
import com.fz.module.lightlesson.R;
import com.fz.module.lightlesson.common.schedulers.BaseSchedulerProvider;
import com.fz.module.lightlesson.common.ui.RecordView;
import com.fz.module.lightlesson.common.ui.dialog.util.FZCandyReportUtil;
import com.fz.module.lightlesson.databinding.ModuleLightlessonExerciseCommonExplainBinding;
import com.fz.module.lightlesson.exercise.BaseExercise;
import com.fz.module.lightlesson.exercise.base.ExerciseVH;
import com.fz.module.lightlesson.exercise.followUp.FollowUpExercise;
import com.fz.module.lightlesson.lessonHome.LessonHomePresenter;
import com.fz.module.lightlesson.utils.AudioPlayerHelper;
import com.fz.module.lightlesson.utils.LightLessonUtils;
import com.fz.module.lightlesson.utils.SoundHelper;

import io.reactivex.Observer;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

/**
 * Abstract and generic over the exercise type, so subclasses reuse the whole record-and-grade flow
 * and override only the empty hooks.
 */
public abstract class ExplainFollowUpExerciseVH<D extends FollowUpExercise> extends ExerciseVH<D> implements View
        .OnClickListener, AudioPlayerHelper.AudioPlayListener, RecordView.RecordListener {
    protected ModuleLightlessonExerciseCommonExplainBinding binding;
    /**
     * Stays true until the first scoring result. While true, a score of 45 or less leads to a
     * retry prompt instead of a one-star result.
     */
    protected boolean isFirstAttempt = true;
    protected ImageView nextImage;
    protected TextView scoreText;
    protected Group dubGroup;
    protected DubService dubService;
    protected RecordView recordView;

    /**
     * Tracks replay of the learner's own recording, not the recorder. It is set when replay starts
     * and cleared on a second tap, on completion or on error.
     */
    private boolean isRecording;
    protected ImageView myVoiceImage;

    /**
     * Assigned only in startExercise. Nearly every method dereferences it, so none of them may run
     * before that call.
     */
    private FollowUpExercise exercise;
    private Disposable audioDisposable;
    private Disposable gradeDisposable;
    /**
     * Latch for onSeekFull. Only this class's seek listener sets it, and this class never clears
     * it.
     */
    protected boolean isSeekDone = false;
    /**
     * Makes autoPlay act once per holder. startExercise does not reset it.
     */
    private boolean hasAutoPlayed;

    protected TextView tipText;
    protected ScrollView scrollView;
    protected boolean isDestroyed = false;

    /**
     * When true, state 5 from the player reveals the recording controls.
     */
    protected boolean showRecordOnFinish = true;

    protected ImageView continueImage;

    protected BaseSchedulerProvider schedulerProvider2;
    private GradeEngine gradeEngine;


    public ExplainFollowUpExerciseVH(DubService dubService, GradeEngine gradeEngine) {
        this.dubService = dubService;
        this.schedulerProvider2 = DataInjection.provideSchedulerProvider();
        this.gradeEngine = gradeEngine;
    }

    private void resetProgress() {
        if (binding.groupExplain.getVisibility() == View.VISIBLE) {
            binding.imgExplainPlay.setVisibility(View.VISIBLE);
            binding.imgExplainPause.setVisibility(View.INVISIBLE);
            binding.seekBar.setProgress(0);
            binding.seekBar.setEnabled(false);
            binding.tvAudioTime.setText(LightLessonUtils.formatTime(binding.seekBar.getMax(), 0));
        }
    }

    /**
     * Checks whether a player callback belongs to this page's explanation audio. A null url throws
     * NullPointerException, and so does a call made before startExercise.
     */
    private boolean isCurrentExercise(String url) {
        return url.equals(exercise.getExplainAudio());
    }

    private void showPlaybackReady() {
        if (binding.groupExplain.getVisibility() == View.VISIBLE) {
            binding.imgExplainPlay.setVisibility(View.INVISIBLE);
            binding.imgExplainPause.setVisibility(View.VISIBLE);
            binding.seekBar.setEnabled(true);
        }
    }

    /**
     * The audio helper may report on other URLs, so only callbacks for the explanation audio
     * change these controls.
     */
    @Override
    public void onStateChanged(String poi, int preState) {
        FZLogger.debug(FZLogger.tag(logTag), decorateLog("音频播放状态" +
                preState + poi + " 是否是讲解"
                + isCurrentExercise(poi)));
        if (isCurrentExercise(poi)) {
            // 按播放状态刷新讲解音频的控件
            switch (preState) {
                // States 0, 2 and 4 show play and reset the bar. States 1 and 3 show pause and
                // enable seeking. State 5 may first open the recorder. Any other value is ignored.
                case 0:
                case 2:
                case 4:
                    resetProgress();
                    break;
                case 1:
                case 3:
                    showPlaybackReady();
                    break;
                case 5:
                    if (showRecordOnFinish) showRecordView();
                    resetProgress();
                    break;
                default:
            }
        }
    }


    /**
     * Sets the flag, then cancels a pending replay and a pending grading-label timer so they
     * cannot update views after teardown. It also releases the recorder.
     */
    @Override
    public void destroy() {
        super.destroy();
        this.isDestroyed = true;
        if (audioDisposable != null)
            audioDisposable.dispose();
        if (gradeDisposable != null)
            gradeDisposable.dispose();
        if (recordView != null)
            recordView.release();
    }

    @Override
    public void nextExercise() {
        // 跳题前停止播放
        audioHelper.stop();
        super.nextExercise();
    }

    /**
     * With no explanation audio, the learner goes straight to recording. The flag is set on either
     * path, so later calls do nothing.
     */
    public void autoPlay() {
        if (!hasAutoPlayed) {
            if (FZUtils.isNullOrEmpty(exercise.getExplainAudio())) {
                showRecordView();
            } else {
                audioHelper.switchAudio(exercise.getExplainAudio());
            }
            hasAutoPlayed = true;
        }
    }

    /**
     * Empty hook, called from the pause branch before the audio stops.
     */
    public void onPlayClicked() {

    }

    /**
     * Stops the explanation audio and adds a 180 dp bottom margin so the content scrolls clear of
     * the record view. The cast requires the scroll view's layout params to be ConstraintLayout
     * params, or it throws ClassCastException.
     */
    public void showRecordView() {
        recordView.setVisibility(View.VISIBLE);
        audioHelper.stop();
        continueImage.setVisibility(View.GONE);
        ViewGroup.MarginLayoutParams layoutParams = (ConstraintLayout.LayoutParams) scrollView.getLayoutParams();
        layoutParams.bottomMargin = FZUtils.dpToPx(context, 180);
        scrollView.setLayoutParams(layoutParams);
    }

    /**
     * Dispatches by view identity. Views that are not matched are ignored.
     */
    @Override
    public void onClick(View v) {
        if (continueImage == v) {
            showRecordView();
        } else if (binding.imgExplainPlay == v) {
            // Play is ignored while the recorder is active. Any replay of the learner's own voice
            // is stopped first so the two sounds never overlap.
            if (!recordView.isRecording()) {
                if (isRecording) {
                    isRecording = false;
                    dubService.stopPlay();
                }
                audioHelper.switchAudio(exercise.getExplainAudio());
            }
        } else if (binding.imgExplainPause == v) {
            onPlayClicked();
            audioHelper.stop();
        } else if (recordView == v) {
            startRecording();
        } else if (myVoiceImage == v) {
            // The voice icon toggles: a tap during replay stops it, and otherwise replay starts
            // after the explanation audio is stopped.
            if (isRecording) {
                isRecording = false;
                dubService.stopPlay();
            } else {
                audioHelper.stop();
                isRecording = true;
                startAnimation(myVoiceImage);
                dubService.stopPlay();
                // 回放自己的录音
                dubService.play(exercise.getRecordPath(), 16000, 4, 2).subscribeOn
                        (schedulerProvider2.getIoScheduler())
                        .observeOn(schedulerProvider2.getMainScheduler())
                        .subscribe(new Observer<AudioData>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                // Kept so destroy can cancel the replay.
                                audioDisposable = d;
                            }

                            @Override
                            public void onNext(AudioData audioData) {
                            }

                            // Error and completion both reset the icon and flag, then call the
                            // onPlayFinished hook.
                            @Override
                            public void onError(Throwable e) {
                                stopAnimation(myVoiceImage);
                                isRecording = false;
                                onPlayFinished();
                            }

                            @Override
                            public void onComplete() {
                                stopAnimation(myVoiceImage);
                                isRecording = false;
                                onPlayFinished();
                            }
                        });
            }
        } else if (nextImage == v) {
            nextExercise();
        }
    }

    /**
     * Awards three stars, shows the result and leaves first-attempt mode. It then schedules
     * nextExercise through runAfterDelay(1600).
     */
    public void showHighScore() {
        tipText.setVisibility(View.GONE);
        exercise.setStarCount(3);
        FZCandyReportUtil.showThreeStarResult(context);
        dubGroup.setVisibility(View.VISIBLE);
        isFirstAttempt = false;
        runAfterDelay(800 * 2, this::nextExercise);
    }

    /**
     * The explanation group shows when text or audio exists. For example, empty text with an audio
     * URL gives a visible group, cleared text, and the play button, seek bar and time shown.
     * Without audio, all audio controls are gone.
     */
    public void refreshUi() {
        if (FZUtils.isNullOrEmpty(exercise.getExplain())) {
            if (FZUtils.isNullOrEmpty(exercise.getExplainAudio())) {
                binding.groupExplain.setVisibility(View.GONE);
            } else {
                binding.groupExplain.setVisibility(View.VISIBLE);
            }
            binding.tvCorrectText.setText("");
        } else {
            binding.tvCorrectText.setText(exercise.getExplain());
            binding.groupExplain.setVisibility(View.VISIBLE);
        }
        if (FZUtils.isNullOrEmpty(exercise.getExplainAudio())) {
            binding.imgExplainPause.setVisibility(View.GONE);
            binding.imgExplainPlay.setVisibility(View.GONE);
            binding.seekBar.setVisibility(View.GONE);
            binding.tvAudioTime.setVisibility(View.GONE);
        } else {
            binding.imgExplainPlay.setVisibility(View.VISIBLE);
            binding.seekBar.setVisibility(View.VISIBLE);
            binding.tvAudioTime.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same as showHighScore but with two stars.
     */
    public void showMidScore() {
        tipText.setVisibility(View.GONE);
        exercise.setStarCount(2);
        FZCandyReportUtil.showTwoStarResult(context);
        dubGroup.setVisibility(View.VISIBLE);
        isFirstAttempt = false;
        runAfterDelay(800 * 2, this::nextExercise);
    }

    /**
     * One star. If the exercise requires an answer it advances after the delay; otherwise the
     * learner stays on the page with the explanation redrawn.
     */
    public void showLowScore() {
        tipText.setVisibility(View.GONE);
        exercise.setStarCount(1);
        FZCandyReportUtil.showOneStarResult(context);
        dubGroup.setVisibility(View.VISIBLE);
        isFirstAttempt = false;

        if (currentExercise.isAnswerRequired()) {
            runAfterDelay(800 * 2, this::nextExercise);
        } else {
            dubGroup.setVisibility(View.VISIBLE);
            refreshUi();
        }
    }


    /**
     * Reached only on a low first attempt. Clearing isFirstAttempt makes the next grade final, so
     * the learner gets one retry.
     */
    public void showRetry() {
        tipText.setVisibility(View.VISIBLE);
        tipText.setText(R.string.module_lightlesson_try_again);
        SoundHelper.getInstance().playTryAgain();
        isFirstAttempt = false;
    }

    /**
     * Stops any replay before recording. The duration is multiplied by 1000, so 5 becomes 5000.
     */
    public void startRecording() {
        dubService.stopPlay();
        recordView.setRecordPath(exercise.getRecordPath());
        recordView.toggleRecord(new RecordView.RecordInfo(exercise.getRecordDuration() * 1000, exercise.getGradeType(),
                exercise.getGradeText(), 300));
    }


    /**
     * Binds through view binding for the explanation widgets and through findViewById for the
     * rest. Every click target is routed to onClick.
     */
    @Override
    public void initView(View itemView) {
        binding = ModuleLightlessonExerciseCommonExplainBinding.bind(itemView);
        // 禁止嵌套滚动
        binding.svContent.setNestedScrollingEnabled(false);
        recordView = (RecordView) itemView.findViewById(R.id.record_view);
        nextImage = (ImageView) itemView.findViewById(R.id.img_next);

        myVoiceImage = (ImageView) itemView.findViewById(R.id.img_my_voice);

        scoreText = (TextView) itemView.findViewById(R.id.tv_score);
        dubGroup = (Group) itemView.findViewById(R.id.group_dub);
        tipText = (TextView) itemView.findViewById(R.id.tv_keep_it_up);
        scrollView = (ScrollView) itemView.findViewById(R.id.scroll_view);
        binding.imgExplainPlay.setOnClickListener(this);
        binding.imgExplainPause.setOnClickListener(this);
        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Fires onSeekFull once, when progress reaches 10000 or the max. With max 8000,
                // progress 8000 fires it. With max 20000, progress 10000 fires it before the end.
                if (!isSeekDone && (progress >= 10000 || progress == seekBar.getMax())) {
                    isSeekDone = true;
                    onSeekFull();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Seeks only when the thumb is released, not on every progress change.
                audioHelper.seekTo(seekBar.getProgress());
            }
        });
        myVoiceImage.setOnClickListener(this);
        nextImage.setOnClickListener(this);
        recordView.setOnClickListener(this);
        recordView.setGradeEngine(gradeEngine);
        recordView.setDubService(dubService);
        recordView.setSchedulerProvider(schedulerProvider2);
        recordView.setRecordListener(this);
        // The next button starts hidden.
        nextImage.setVisibility(View.GONE);
        continueImage = itemView.findViewById(R.id.continue_image_view);
        continueImage.setOnClickListener(this);
    }



    /**
     * Resets the per-exercise views to hidden. It does not reset isFirstAttempt, hasAutoPlayed or
     * isSeekDone.
     */
    public void startExercise(D exercise, int count) {
        super.startExercise(exercise, count);
        this.exercise = exercise;
        continueImage.setVisibility(View.GONE);
        recordView.setVisibility(View.GONE);
        dubGroup.setVisibility(View.GONE);
    }

    /**
     * Empty hook, called when replay of the learner's own recording ends or fails.
     */
    public void onPlayFinished() {

    }

    /**
     * Shows the voice icon right away and, after 1000 ms on the main thread, shows the grading
     * label if voice marking is on. The disposable is stored so a grade result or error can cancel
     * the label if it arrives first.
     */
    @Override
    public void onRecordStop() {
        FZLogger.debug(FZLogger.tag(logTag), decorateLog("停止录音"));
        Single.just(1)
                .delay(1000L, TimeUnit
                        .MILLISECONDS)
                .subscribeOn(schedulerProvider2.getComputationScheduler())
                .observeOn(schedulerProvider2.getMainScheduler()).subscribe(new
                SingleObserver<Integer>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        gradeDisposable = d;
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onSuccess(Integer integer) {
                        if (LessonHomePresenter.voiceMarkOpen) {
                            scoreText.setText(R.string.module_lightlesson_grading);
                        }

                        scoreText.setTextSize(13);

                    }
                });
        myVoiceImage.setVisibility(View.VISIBLE);
    }

    /**
     * Sets the seek bar max to the duration so progress and the time text use the same units.
     */
    @Override
    public void onProgress(String poi, int currPosition, int duration) {
        if (isCurrentExercise(poi)) {
            binding.seekBar.setMax(duration);
            binding.seekBar.setProgress(currPosition);
            binding.tvAudioTime.setText(LightLessonUtils.formatTime(duration, currPosition));
        }
    }

    /**
     * Clears earlier results and stops the explanation audio so the recording is not mixed with
     * it.
     */
    @Override
    public void onRecordStart() {
        FZLogger.debug(FZLogger.tag(logTag), decorateLog("开始录音"));
        SoundHelper.getInstance().playBegin();
        dubGroup.setVisibility(View.GONE);
        tipText.setVisibility(View.GONE);
        myVoiceImage.setVisibility(View.GONE);
        audioHelper.stop();
    }


    /**
     * Cancels the pending grading label, shows the raw score in a toast when the config flag is
     * on, and passes the converted score to showScore.
     */
    @Override
    public void onGradeResult(GradeResult result) {
        FZLogger.debug(FZLogger.tag(logTag), decorateLog("打分成功" + result.getTotalScore()));
        if (gradeDisposable != null) {
            gradeDisposable.dispose();
        }
        int score = result.getTotalScore();
        if (LightLessonConfig.enabled) {
            Toast.makeText(this.context, "原始分数=" + score, Toast.LENGTH_LONG).show();
        }
        int resultScore = LightLessonUtils.convertScore(score);
        showScore(resultScore);

    }

    /**
     * Stores the score, then chooses the result. On a first attempt, 80 gives high, 50 gives mid
     * and 30 gives a retry. After that, 30 gives low. With voice marking on, the number shows only
     * above 60; otherwise the text keeps what it had.
     */
    public void showScore(int score) {
        exercise.setScore(score);
        if (score > 75 && isFirstAttempt) {
            showHighScore();
        } else if (score > 45 && isFirstAttempt) {
            showMidScore();
        } else if (isFirstAttempt) {
            showRetry();
        } else if (score > 75) {
            showHighScore();
        } else if (score > 45) {
            showMidScore();
        } else {
            showLowScore();
        }

        if (LessonHomePresenter.voiceMarkOpen) {
            if (score > 60) {
                scoreText.setVisibility(View.VISIBLE);
                scoreText.setText(String.valueOf(score));
                scoreText.setTextSize(30);
            }
        } else {
            scoreText.setVisibility(View.GONE);
        }

    }

    /**
     * A grading failure counts as score 0: a retry on the first attempt and a low score later. The
     * score text is then cleared.
     */
    @Override
    public void onError(String msg) {
        FZLogger.error(FZLogger.tag(logTag), decorateLog("打分失败" + msg));
        Toast.makeText(context, R.string.module_lightlesson_grade_error, Toast.LENGTH_SHORT).show();
        if (gradeDisposable != null) {
            gradeDisposable.dispose();
        }
        showScore(0);
        scoreText.setText("");
    }

    @Override
    public void onRecordDuration(int ms) {
        exercise.setProgress(ms);
    }

    /**
     * Empty hook, called once by the seek listener.
     */
    public void onSeekFull() {

    }

    private void startAnimation(ImageView imageView) {
        // Requires the image's drawable to be an AnimationDrawable, or the cast throws
        // ClassCastException.
        AnimationDrawable drawable = (AnimationDrawable) imageView.getDrawable();
        drawable.start();
    }

    private void stopAnimation(ImageView imageView) {
        AnimationDrawable drawable = (AnimationDrawable) imageView.getDrawable();
        drawable.stop();
        // Resets to frame 0 so the icon returns to its first frame after stopping.
        drawable.selectDrawable(0);
    }

}
