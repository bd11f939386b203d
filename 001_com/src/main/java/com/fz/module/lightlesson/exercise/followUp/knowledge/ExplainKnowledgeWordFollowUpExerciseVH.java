/*
 * Runs one word follow-up exercise screen with a cover image, slow-speed text, phonetic symbol and
 * word-form text, an optional explain audio, and then a recording step. startExercise fills the
 * views and either shows the record view at once or plays the explain audio and starts a 3 second
 * timer. Playback state callbacks animate the audio button and cancel that timer, and
 * showRecordView reveals the recorder and the replay button. A high or mid score sets the stars
 * and marks the exercise answered. After a delay it clicks myVoiceImage, and the next playback
 * finish calls nextExercise. The explainShown and answered flags are cleared for each new
 * exercise.
 */
package com.fz.module.lightlesson.exercise.followUp.knowledge;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fz.lib.dub.DubService;
import com.fz.lib.imageloader.ImageLoader;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.lib_grade.GradeEngine;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.utils.FZUtils;
import com.fz.module.lightlesson.R;
import com.fz.module.lightlesson.common.ui.dialog.util.FZCandyReportUtil;
import com.fz.module.lightlesson.data.DefaultSingleObserver;
import com.fz.module.lightlesson.exercise.BaseExercise;
import com.fz.module.lightlesson.exercise.followUp.FollowUpExercise;
import com.fz.module.lightlesson.exercise.followUp.WordFollowUpExercise;
import com.fz.module.lightlesson.exercise.followUp.explain.ExplainFollowUpExerciseVH;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

/**
 * 知识词学习
 */

public class ExplainKnowledgeWordFollowUpExerciseVH extends ExplainFollowUpExerciseVH<WordFollowUpExercise> {

    private ImageView coverImage;
    private TextView lowSpeedText;
    private TextView phoneticText;
    private TextView transformText;
    private ImageView audioButton;

    /**
     * Holds the pending 3 second timer from resetProgress. It is disposed when a new timer starts,
     * when playback reports state 1, or on destroy.
     */
    private Disposable timeoutDisposable;

    /**
     * Set in startExercise. onStateChanged, onClick and showAudioButtonIfNeeded dereference it, so
     * they rely on startExercise having run first.
     */
    private WordFollowUpExercise exercise5;

    /**
     * Becomes true once showRecordView runs, and onPlayClicked acts only while it is still false.
     */
    private boolean explainShown = false;
    /**
     * Set by the score methods, and onPlayFinished only advances to the next exercise when it is
     * true.
     */
    private boolean answered = false;

    public ExplainKnowledgeWordFollowUpExerciseVH(DubService dubService, GradeEngine gradeEngine) {
        super(dubService, gradeEngine);
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_lightlesson_exercise_follow_up_knowledge_word;
    }

    @Override
    public void initView(View itemView) {
        super.initView(itemView);

        coverImage = itemView.findViewById(R.id.img_video_cover);
        lowSpeedText = itemView.findViewById(R.id.tv_low_speed);
        phoneticText = itemView.findViewById(R.id.tv_phonetic_symbol);
        transformText = itemView.findViewById(R.id.tv_word_transform);
        // The cover is sized from the screen width minus a 32dp margin, keeping a 346:195 ratio;
        // for example a 1080px width at 3x density gives 984px wide and 554px
        // high.
        ViewGroup.LayoutParams params = coverImage.getLayoutParams();
        int height = FZUtils.getScreenWidth(context);
        height -= FZUtils.dpToPx(context, 32);
        params.width = height;
        params.height = height * 195 / 346;
        coverImage.setLayoutParams(params);

        // The replay button stays hidden until showRecordView finds a non-empty audio URL.
        audioButton = itemView.findViewById(R.id.img_play_audio);
        audioButton.setOnClickListener(this);
        audioButton.setVisibility(View.GONE);
    }

    @Override
    public void onStateChanged(String id, int state) {
        super.onStateChanged(id, state);
        // Events for other ids reach only the superclass handling.
        if (id.equals(exercise5.getAudioUrl())) {
            switch (state) {
                // State 5 ends the explain audio and moves on through the same path the timeout
                // uses, so showRecordView can be reached twice if both fire.
                case 5:
                    showRecordView();
                    break;
                case 1:
                    startVoiceAnimation();
                    // Cancelling the timer here stops the timeout from opening the record view
                    // while the explain audio is already playing.
                    if (timeoutDisposable != null) {
                        timeoutDisposable.dispose();
                    }
                    break;
                case 4:
                    stopVoiceAnimation();
                    break;
            }
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        // Checked by onPlayFinished, so a playback finish that arrives after destroy does not call
        // nextExercise.
        isDestroyed = true;
        if (timeoutDisposable != null) {
            timeoutDisposable.dispose();
        }
    }

    /**
     * The drawable is cast without a type check, so this relies on the ripple resource being an
     * AnimationDrawable.
     */
    private void startVoiceAnimation() {
        audioButton.setImageResource(R.drawable.module_lightlesson_ripple_my_video_voice);
        startAnimation(audioButton);
    }

    private void stopVoiceAnimation() {
        audioButton.setImageResource(R.mipmap.ic_light_lesson_my_voice_video_1);
        stopAnimation(audioButton);
    }

    @Override
    public void onPlayClicked() {
        if (!explainShown) {
            showRecordView();
        }
    }

    @Override
    public void onSeekFull() {
        // Unlike onPlayClicked, this shows the record view whether or not it is already shown.
        showRecordView();
    }

    @Override
    public void showRetry() {
        super.showRetry();
        // The retry hint is hidden again 2000 ms later.
        runAfterDelay(2000, this::hideHint);
    }

    @Override
    public void showRecordView() {
        showAudioButtonIfNeeded();
        explainShown = true;
        recordView.setVisibility(View.VISIBLE);
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) scrollView.getLayoutParams();
        // Adds a 101dp bottom margin to the scroll view once the record view is shown.
        params.bottomMargin = FZUtils.dpToPx(context, 101);
        scrollView.setLayoutParams(params);
    }

    @Override
    public void startRecording() {
        // Stops any explain or replay audio before recording starts.
        audioHelper.stop();
        super.startRecording();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Replays the explain audio only when the tapped view is the audio button and no recording
        // is in progress.
        if (audioButton == v && !recordView.isRecording()) {
            audioHelper.play(exercise5.getAudioUrl());
        }
    }

    @Override
    public void onPlayFinished() {
        super.onPlayFinished();
        // Playback that finishes before a score has been shown does not advance the exercise.
        if (answered && !isDestroyed) {
            nextExercise();
        }
    }

    @Override
    public void showHighScore() {
        // Marks the exercise answered with 3 stars and disables the recorder. After 1000 + 600 =
        // 1600 ms it clicks myVoiceImage and disables it, and the next playback finish then moves
        // on.
        answered = true;
        tipText.setVisibility(View.GONE);
        exercise5.setStars(3);
        FZCandyReportUtil.showThreeStarResult(context);
        dubGroup.setVisibility(View.VISIBLE);
        isFirstAttempt = false;
        recordView.setEnabled(false);
        runAfterDelay(1000 + 600, this::performClickAndDisable);
    }

    @Override
    public void showMidScore() {
        // Same flow as showHighScore, but it records 2 stars and shows the two-star result.
        answered = true;
        tipText.setVisibility(View.GONE);
        exercise5.setStars(2);
        FZCandyReportUtil.showTwoStarResult(context);
        dubGroup.setVisibility(View.VISIBLE);
        isFirstAttempt = false;
        recordView.setEnabled(false);
        runAfterDelay(1000 + 600, this::performClickAndDisable);
    }




    /**
     * The exercise is stored and the flags are reset before any showRecordView call, because
     * showAudioButtonIfNeeded reads exercise5. With no explain, or with an explain whose audio URL
     * is empty, the record view opens at once. Otherwise the audio plays and the timeout starts.
     */
    public void startExercise(WordFollowUpExercise exercise, int position) {
        super.startExercise(exercise, position);
        this.exercise5 = exercise;
        resetState();
        ImageLoader loader = ImageLoader.getInstance();
        LoaderOptions options = new LoaderOptions();
        options.setPlaceholderResId(R.drawable.module_lightlesson_bg_corner_5_c7);
        options.setErrorResId(R.drawable.module_lightlesson_bg_corner_5_c7);
        options.setTransformations(new LoaderOptions.Transformation[]{LoaderOptions.Transformation.CENTER_CROP,
                LoaderOptions.Transformation.ROUND});
        options.setRoundRadius(FZUtils.dpToPx(context, 5));
        options.setUrl(exercise.getCoverUrl());
        loader.load(coverImage, options);
        lowSpeedText.setText(exercise.getLowSpeedText());
        phoneticText.setText(exercise.getPhoneticSymbol());
        transformText.setText(exercise.getWordTransform());
        if (!exercise.isHaveExplain()) {
            showRecordView();
        } else {
            if (!FZUtils.isEmpty(exercise.getAudioUrl())) {
                //检查资源是否异常，正常时播放
                audioHelper.play(exercise.getAudioUrl());
                resetProgress();
            } else {
                showRecordView();
            }
        }
    }

    // Falls through to the explain-finished flow if playback has not started within 3 seconds.
    private void resetProgress() {
        FZLogger.log(FZLogger.makeTag(logTag), "checkAudioPlayTimeOut");
        // Disposing the earlier timer keeps at most one timeout pending.
        if (timeoutDisposable != null) {
            timeoutDisposable.dispose();
        }
        // The timer result is delivered on the main scheduler because showRecordView touches
        // views.
        Single.timer(3, TimeUnit.SECONDS)
                .subscribeOn(schedulerProvider2.getIoScheduler())
                .observeOn(schedulerProvider2.getMainScheduler())
                .subscribe(new DefaultSingleObserver<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // The disposable is kept at subscribe time so a state 1 event or destroy
                        // can cancel the timer before it fires.
                        timeoutDisposable = d;
                    }

                    @Override
                    public void onSuccess(Long aLong) {
                        // Runs when 3 seconds pass without the timer being disposed.
                        super.onSuccess(aLong);
                        FZLogger.log(FZLogger.makeTag(logTag), "AudioPlayTimeOut");
                        showRecordView();
                    }
                });
    }

    private void startAnimation(ImageView imageView) {
        AnimationDrawable drawable = (AnimationDrawable) imageView.getDrawable();
        drawable.start();
    }

    private void stopAnimation(ImageView imageView) {
        // The instanceof check lets it run whatever drawable the button holds. It also rewinds the
        // animation to frame 0.
        if (imageView.getDrawable() instanceof AnimationDrawable) {
            AnimationDrawable drawable = (AnimationDrawable) imageView.getDrawable();
            drawable.stop();
            drawable.selectDrawable(0);
        }
    }

    private void showAudioButtonIfNeeded() {
        // With an empty audio URL the replay button stays GONE.
        if (FZUtils.isEmpty(exercise5.getAudioUrl())) {
            return;
        }
        audioButton.setVisibility(View.VISIBLE);
    }

    private void resetState() {
        explainShown = false;
        answered = false;
    }

    private void hideHint() {
        // Null-checked because this runs after a delay.
        if (tipText != null) {
            tipText.setVisibility(View.GONE);
        }
    }

    private void performClickAndDisable() {
        // The click runs myVoiceImage's own listener, and disabling it afterwards blocks further
        // taps.
        myVoiceImage.performClick();
        myVoiceImage.setEnabled(false);
    }

}
