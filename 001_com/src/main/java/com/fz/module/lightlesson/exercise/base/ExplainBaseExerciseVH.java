/*
 * Adds an explanation panel to the next-button holder. After an answer, handleAnswerResult either
 * advances or calls showExplain. showExplain fills the explanation text and correct answer, and
 * can play the explanation audio. The audio callbacks update the play/pause images, seek bar and
 * time label, but only for the exercise's explanation URL. applyRating maps a rating code to a
 * score, a star count and a result dialog. Clicks go first to the parent, which handles continue,
 * and then to the play and pause images here.
 */
package com.fz.module.lightlesson.exercise.base;

import android.view.View;
import android.widget.SeekBar;

import com.fz.lib.utils.FZUtils;
import com.fz.module.lightlesson.common.ui.dialog.util.FZCandyReportUtil;
import com.fz.module.lightlesson.databinding.ModuleLightlessonExerciseCommonExplainBinding;
import com.fz.module.lightlesson.exercise.BaseExercise;
import com.fz.module.lightlesson.utils.LightLessonUtils;
import com.fz.module.lightlesson.utils.SoundHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 题目继承类 带解析
 */
public abstract class ExplainBaseExerciseVH<D extends BaseExercise> extends NextBaseExerciseVH<D> {

    /**
     * Optional; called only when showExplain is asked to play audio.
     */
    private OnShowExplain explainListener;
    /**
     * Bound to the same itemView as the parent's binding, so both sets of views live in one
     * layout.
     */
    private ModuleLightlessonExerciseCommonExplainBinding binding1;

    @Override
    public void initView(View itemView) {
        // Binds the parent's continue views first, since onClick below calls super.onClick with
        // them.
        super.initView(itemView);
        binding1 = ModuleLightlessonExerciseCommonExplainBinding.bind(itemView);
        binding1.imgExplainPause.setOnClickListener(this);
        binding1.imgExplainPlay.setOnClickListener(this);
        binding1.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Seeks only when the finger is lifted. The bar's max is the duration reported in
                // onProgress, so its progress uses the same units.
                audioHelper.seekTo(seekBar.getProgress());
            }
        });
    }

    /**
     * @param audio
     * @return true: 答题是不是解析播放
     */
    private boolean isExplainAudio(String audio) {
        // The URL from the player must be non-null. A null explanation audio on the exercise just
        // gives false.
        return audio.equals(currentExercise.getExplainAudio());
    }

    private void resetPlayback() {
        // Controls change only while the explanation group is visible, which needs non-empty
        // explanation text.
        if (binding1.groupExplain.getVisibility() == View.VISIBLE) {
            binding1.imgExplainPlay.setVisibility(View.VISIBLE);
            binding1.imgExplainPause.setVisibility(View.INVISIBLE);
            binding1.seekBar.setProgress(0);
            binding1.seekBar.setEnabled(false);
            binding1.tvAudioTime.setText(LightLessonUtils.formatTime(binding1.seekBar.getMax(), 0));
        }
    }

    private void showPlayButton() {
        if (binding1.groupExplain.getVisibility() == View.VISIBLE) {
            // Shows the pause image and hides play, the playing state, and enables seeking.
            binding1.imgExplainPlay.setVisibility(View.INVISIBLE);
            binding1.imgExplainPause.setVisibility(View.VISIBLE);
            binding1.seekBar.setEnabled(true);
        }
    }

    @Override
    public void onProgress(String url, int currentProgress, int duration) {
        // Progress for any other audio, such as the question audio, is ignored. Max is reset on
        // every tick so progress stays in range; for example, 12000 of 30000 puts the bar at 40%.
        if (isExplainAudio(url)) {
            binding1.seekBar.setMax(duration);
            binding1.seekBar.setProgress(currentProgress);
            binding1.tvAudioTime.setText(LightLessonUtils.formatTime(duration, currentProgress));
        }
    }

    @Override
    public void onStateChanged(String url, int state) {
        if (!isExplainAudio(url)) {
            return;
        }
        // States 1 and 3 show the playing controls, while 0, 2, 4 and 5 reset them. Any other
        // state leaves the controls as they are.
        switch (state) {
            case 0:
                resetPlayback();
                break;
            case 1:
                showPlayButton();
                break;
            case 2:
                resetPlayback();
                break;
            case 3:
                showPlayButton();
                break;
            case 4:
                resetPlayback();
                break;
            case 5:
                resetPlayback();
                break;
            default:
                break;
        }
    }

    /**
     * 根据结果播放提示音效
     *
     * @param paused true: excellent 音效; false: try again 音效
     */
    private void setBackgroundSoundPaused(boolean paused) {
        // This class only ever calls it with false.
        if (paused) {
            SoundHelper.getInstance().playExcellent();
        } else {
            SoundHelper.getInstance().playTryAgain();
        }
    }

    /**
     * Ratings 1, 2 and 3 give 100/3 stars, 75/2 stars and 45/1 star, each with its dialog; rating
     * 2, for example, sets score 75 and 2 stars. Any other value keeps the score and stars and
     * plays the try-again sound.
     */
    public void applyRating(int rating) {
        if (rating == 1) {
            currentExercise.setScore(100);
            currentExercise.setStarCount(3);
            FZCandyReportUtil.showThreeStarResult(context);
        } else if (rating == 2) {
            currentExercise.setScore(75);
            currentExercise.setStarCount(2);
            FZCandyReportUtil.showTwoStarResult(context);
        } else if (rating == 3) {
            currentExercise.setScore(45);
            currentExercise.setStarCount(1);
            FZCandyReportUtil.showOneStarResult(context);
        } else {
            setBackgroundSoundPaused(false);
        }

    }

    /**
     * positive becomes showExplain's play-audio flag. For example, with explanation text,
     * explainPlayed false, isAnswerRequired false and positive false, the panel shows without
     * audio and advances after 1600 ms.
     */
    public void handleAnswerResult(int wait, boolean positive) {
        if (!currentExercise.isHaveExplain()) {
            //无解析,直接下一题
            runAfterDelay(wait, this::nextExercise);
        } else if (currentExercise.getExplainPlayed()) {
            //已播放过解析,回答正确/错误都弹出解析
            showExplain(positive);
        } else {
            //没播放过解析,题目允许时直接进入下一题
            if (currentExercise.isAnswerRequired()) {
                runAfterDelay(wait, this::nextExercise);
            } else {
                //回答正确/错误都弹出解析
                showExplain(positive);
            }
        }
    }

    /**
     * With the flag true, the listener is told, the audio plays and the user advances through the
     * next controls. With false, the panel shows briefly and advances on its own.
     */
    public void showExplain(boolean palyExplainAudio) {

        if (!FZUtils.isNullOrEmpty(currentExercise.getExplain())) {
            binding1.tvCorrectText.setText(currentExercise.getExplain());
            binding1.groupExplain.setVisibility(View.VISIBLE);
        } else {
            binding1.groupExplain.setVisibility(View.GONE);
        }
        if (palyExplainAudio && explainListener != null) {
            explainListener.onExplainVisibilityChanged(true);
        }
        // A finished exercise gets the next-lesson group in place of the continue image.
        setNextVisible(currentExercise.isFinished());

        if (FZUtils.isNullOrEmpty(currentExercise.getHint())) {
            binding1.groupCorrectAnswer.setVisibility(View.GONE);
        } else {
            binding1.groupCorrectAnswer.setVisibility(View.VISIBLE);
            binding1.tvCorrectAnswer.setText(currentExercise.getHint());
        }

        //解析音频
        if (!FZUtils.isNullOrEmpty(currentExercise.getExplainAudio()) && palyExplainAudio) {
            // Only the play image is made visible here; the state callbacks then switch between
            // play and pause while the audio runs.
            binding1.imgExplainPlay.setVisibility(View.VISIBLE);
            binding1.seekBar.setVisibility(View.VISIBLE);
            binding1.tvAudioTime.setVisibility(View.VISIBLE);
            audioHelper.playAudio(currentExercise.getExplainAudio());
        } else {
            binding1.imgExplainPause.setVisibility(View.GONE);
            binding1.imgExplainPlay.setVisibility(View.GONE);
            binding1.seekBar.setVisibility(View.GONE);
            binding1.tvAudioTime.setVisibility(View.GONE);
        }
        if (!palyExplainAudio) {
            // Gives 1600 ms to read the panel before moving on.
            runAfterDelay(1600, this::nextExercise);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Lets the parent handle the continue and background clicks first.
        super.onClick(v);
        // Only null is checked, so an empty URL still reaches the audio helper.
        if (currentExercise.getExplainAudio() != null) {
            if (binding1.imgExplainPlay == v) {
                audioHelper.switchAudio(currentExercise.getExplainAudio());
            } else if (binding1.imgExplainPause == v) {
                audioHelper.stop();
            }

        }

    }

    public void setExplainListener(OnShowExplain explainListener) {
        this.explainListener = explainListener;
    }

    public interface OnShowExplain {
        void onExplainVisibilityChanged(boolean visible);
    }
}
