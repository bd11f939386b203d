/*
 * Drives a word follow-up practice screen: it shows a word's cover image, phonetic text and
 * related text, plays the word audio, and then lets the learner record. startExercise stores the
 * exercise and starts playback, and a 3-second timer shows the record view if playback has not
 * reached state 1 by then. The score callbacks set the star count, mark the exercise answered and
 * tap the learner's own voice after a delay. When that playback ends, onPlayFinished either shows
 * the explanation for a one-star result or moves on.
 */
package com.fz.module.lightlesson.exercise.followUp.practice;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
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
import com.fz.module.lightlesson.exercise.base.ExerciseVH;
import com.fz.module.lightlesson.exercise.followUp.FollowUpExercise;
import com.fz.module.lightlesson.exercise.followUp.WordFollowUpExercise;
import com.fz.module.lightlesson.exercise.followUp.explain.ExplainFollowUpExerciseVH;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

/**
 * Extends the explain view holder with the word layout, the record-view timeout and an animated
 * replay button that appears only when the word has audio.
 */
public class PracticeWordFollowUpExerciseVH extends ExplainFollowUpExerciseVH<WordFollowUpExercise> {

    public PracticeWordFollowUpExerciseVH(DubService dubService, GradeEngine gradeEngine) {
        super(dubService, gradeEngine);
    }

    private ImageView coverImage;
    private TextView lowSpeedText;
    private TextView phoneticText;
    private TextView transformText;
    private WordFollowUpExercise exercise;
    private ImageView playAudioButton;
    private TextView descriptionText;

    /**
     * Holds the current 3-second timeout, so that state 1 or destroy can cancel it before it
     * fires.
     */
    private Disposable timeoutDisposable;
    /**
     * Becomes true in any of the three score callbacks, and gates onPlayFinished so that playback
     * before scoring does not advance the exercise.
     */
    private boolean answered = false;

    @Override
    public void initView(View itemView) {
        super.initView(itemView);
        coverImage = itemView.findViewById(R.id.img_video_cover);
        lowSpeedText = itemView.findViewById(R.id.tv_low_speed);
        itemView.findViewById(R.id.view_line);
        phoneticText = itemView.findViewById(R.id.tv_phonetic_symbol);
        transformText = itemView.findViewById(R.id.tv_word_transform);
        ViewGroup.LayoutParams params = coverImage.getLayoutParams();
        // The cover spans the screen width less 32 dp. For example, a 1080 px screen at density 3
        // gives 1080 - 96 = 984 px wide and 984 * 195 / 346 = 554 px high, since the division
        // truncates.
        int maxWidth = FZUtils.getScreenWidth(context) - FZUtils.dpToPx(context, 32);
        params.width = maxWidth;
        // Keep the cover at a 346:195 aspect ratio
        params.height = maxWidth * 195 / 346;
        coverImage.setLayoutParams(params);
        playAudioButton = itemView.findViewById(R.id.img_play_audio);
        descriptionText = itemView.findViewById(R.id.tv_description);
        playAudioButton.setOnClickListener(this);
        playAudioButton.setVisibility(View.GONE);
        showRecordOnFinish = false;
    }

    @Override
    public void destroy() {
        super.destroy();
        // With this flag set, a playback end that arrives after destroy no longer refreshes or
        // advances.
        isDestroyed = true;
        // Cancels a pending timeout, so showRecordView cannot run on a destroyed holder.
        if (timeoutDisposable != null) {
            timeoutDisposable.dispose();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_lightlesson_exercise_follow_up_word;
    }

    @Override
    public void onPlayFinished() {
        super.onPlayFinished();
        // A one-star result goes through refreshUi to show the explanation, while two or three
        // stars go straight to the next exercise.
        if (answered && !isDestroyed) {
            if (exercise.getStarCount() == 1) {
                refreshUi();
            } else {
                nextExercise();
            }
        }
    }

    private void hideNoticeView() {
        if (tipText != null) {
            tipText.setVisibility(View.GONE);
        }
    }

    /**
     * Simulates a tap on myVoiceImage and then disables it, so it cannot be tapped again for this
     * attempt.
     */
    private void clickAndDisable() {
        myVoiceImage.performClick();
        myVoiceImage.setEnabled(false);
    }

    @Override
    public void showHighScore() {
        answered = true;
        tipText.setVisibility(View.GONE);
        exercise.setStarCount(3);
        FZCandyReportUtil.showThreeStarResult(context);
        dubGroup.setVisibility(View.VISIBLE);
        isFirstAttempt = false;
        // High and mid scores disable the record view, while the low-score path leaves it enabled.
        recordView.setEnabled(false);
        // The 1600 ms wait comes before the tap on the learner's voice, and the end of that
        // playback then reaches onPlayFinished.
        runAfterDelay(1600, this::clickAndDisable);
    }

    @Override
    public void showMidScore() {
        answered = true;
        tipText.setVisibility(View.GONE);
        exercise.setStarCount(2);
        FZCandyReportUtil.showTwoStarResult(context);
        dubGroup.setVisibility(View.VISIBLE);
        isFirstAttempt = false;
        recordView.setEnabled(false);
        runAfterDelay(1600, this::clickAndDisable);
    }

    @Override
    public void showLowScore() {
        answered = true;
        tipText.setVisibility(View.GONE);
        exercise.setStarCount(1);
        FZCandyReportUtil.showOneStarResult(context);
        dubGroup.setVisibility(View.VISIBLE);
        isFirstAttempt = false;
        runAfterDelay(1600, this::clickAndDisable);
    }

    @Override
    public void refreshUi() {
        // With neither explanation text nor explanation audio there is nothing to show, so it
        // advances instead of calling the parent.
        if (FZUtils.isNullOrEmpty(exercise.getExplain()) && FZUtils.isNullOrEmpty(exercise.getExplainAudio())) {
            nextExercise();
            return;
        }
        super.refreshUi();
        if (!FZUtils.isNullOrEmpty(exercise.getExplainAudio())) {
            audioHelper.play(exercise.getExplainAudio());
        }
        // Hides the record and voice controls and shows the next button, so the explanation screen
        // only moves forward.
        recordView.setVisibility(View.INVISIBLE);
        nextImage.setVisibility(View.VISIBLE);
        myVoiceImage.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showRetry() {
        super.showRetry();
        // The tip shown for a retry is hidden again 2 seconds later.
        runAfterDelay(2000, this::hideNoticeView);
    }

    // Shows the record view if the word audio has not started playing within 3 seconds
    private void resetProgress() {
        FZLogger.log(FZLogger.createTag(ExerciseVH.logTag), "checkAudioPlayTimeOut");
        // The timer runs on the I/O scheduler and is observed on the main scheduler, because
        // onSuccess touches views.
        Single.timer(3, TimeUnit.SECONDS)
                .subscribeOn(schedulerProvider2.getIoScheduler())
                .observeOn(schedulerProvider2.getMainScheduler())
                .subscribe(new DefaultSingleObserver<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // Each call replaces the stored disposable with the newest timer.
                        timeoutDisposable = d;
                    }

                    @Override
                    public void onSuccess(Long value) {
                        super.onSuccess(value);
                        FZLogger.log(FZLogger.createTag(ExerciseVH.logTag), "AudioPlayTimeOut");
                        showRecordView();
                    }
                });
    }

    @Override
    public void startRecording() {
        // Stops any word or explanation audio before recording, so playback does not overlap the
        // recording.
        audioHelper.stop();
        super.startRecording();
    }

    @Override
    public void onStateChanged(String path, int newState) {
        super.onStateChanged(path, newState);
        // Only state changes for this exercise's word audio are handled, so explanation audio
        // played through the same helper is ignored here.
        if (path.equals(exercise.getAudioUrl())) {
            switch (newState) {
                case 1:
                    startVoiceAnimation();
                    // Once the word audio reaches state 1, the pending timeout is cancelled, so
                    // the record view is not shown by the timer.
                    if (timeoutDisposable != null) {
                        timeoutDisposable.dispose();
                    }
                    break;
                case 4:
                    stopVoiceAnimation();
                    break;
                case 5:
                    // State 5 also shows the record view, so the learner can still record without
                    // waiting for the timer.
                    showRecordView();
                    break;
            }
        }
    }

    private void showPlayAudioButton() {
        // With no word audio, the replay button stays gone, because a tap would have nothing to
        // play.
        if (!FZUtils.isNullOrEmpty(exercise.getAudioUrl())) {
            playAudioButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showRecordView() {
        showPlayAudioButton();
        recordView.setVisibility(View.VISIBLE);
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) scrollView.getLayoutParams();
        // The scroll view's bottom margin is set to 101 dp whenever the record view is shown.
        params.bottomMargin = FZUtils.dpToPx(context, 101);
        scrollView.setLayoutParams(params);
    }

    private void startVoiceAnimation() {
        // The ripple drawable is set before starting, because startAnimation casts the current
        // drawable to AnimationDrawable.
        playAudioButton.setImageResource(R.drawable.module_lightlesson_ripple_my_video_voice);
        startAnimation(playAudioButton);
    }

    private void stopVoiceAnimation() {
        playAudioButton.setImageResource(R.mipmap.ic_light_lesson_my_voice_video_1);
        stopAnimation(playAudioButton);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Replay is ignored while recording is in progress, so the word audio never plays over a
        // recording.
        if (playAudioButton == v && !recordView.isRecording()) {
            audioHelper.play(exercise.getAudioUrl());
        }
    }

    /**
     * Expects the view's current drawable to be an AnimationDrawable, which startVoiceAnimation
     * sets just before calling this.
     */
    private void startAnimation(ImageView imageView) {
        ((AnimationDrawable) imageView.getDrawable()).start();
    }

    private void stopAnimation(ImageView imageView) {
        Drawable drawable = imageView.getDrawable();
        // Checks the type before stopping, then selects frame 0 so the image rests on its first
        // frame.
        if (drawable instanceof AnimationDrawable) {
            AnimationDrawable animationDrawable = (AnimationDrawable) drawable;
            animationDrawable.stop();
            animationDrawable.selectDrawable(0);
        }
    }

    public void startExercise(WordFollowUpExercise exercise, int position) {
        super.startExercise(exercise, position);
        // The exercise is stored before any audio starts, because onStateChanged and
        // onPlayFinished read it.
        this.exercise = exercise;
        if (!FZUtils.isNullOrEmpty(exercise.getAnswer())) {
            descriptionText.setText(exercise.getAnswer());
        } else {
            // With an empty answer, a fixed prompt is shown instead.
            descriptionText.setText("请跟读下面的单词");
        }
        ImageLoader loader = ImageLoader.getInstance();
        LoaderOptions options = new LoaderOptions();
        options.setPlaceholderResId(R.drawable.module_lightlesson_bg_corner_5_c7);
        options.setErrorResId(R.drawable.module_lightlesson_bg_corner_5_c7);
        options.setTransformations(new LoaderOptions.Transformation[]{LoaderOptions.Transformation.CENTER_CROP,
                LoaderOptions.Transformation.ROUND});
        options.setRoundRadius(FZUtils.dpToPx(context, 5));
        options.setUrl(exercise.getCoverUrl());
        loader.display(coverImage, options);
        lowSpeedText.setText(exercise.getLowSpeedText());
        phoneticText.setText(exercise.getPhoneticSymbol());
        transformText.setText(exercise.getWordTransform());
        // With word audio, playback starts along with the 3-second timeout, and without it the
        // record view appears at once.
        if (!FZUtils.isNullOrEmpty(exercise.getAudioUrl())) {
            audioHelper.play(exercise.getAudioUrl());
            resetProgress();
        } else {
            showRecordView();
        }
    }



}
