/*
 * Shows a text pick-option exercise with its content, an optional title, a voice title and an
 * audio play button, and reacts to player state callbacks. startExercise stores the exercise that
 * onStateChanged and onClick later read, so it must run before any click or callback. Clicking the
 * button plays or stops the audio through audioHelper. State 1 for this exercise's audio starts
 * the ripple animation and state 4 stops it. State 5, when autoPlayPending is set, shows a
 * three-star result and schedules the answer handling.
 */
package com.fz.module.lightlesson.exercise.pickOption.text;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fz.lib.utils.FZUtils;
import com.fz.module.lightlesson.R;
import com.fz.module.lightlesson.common.ui.dialog.util.FZCandyReportUtil;
import com.fz.module.lightlesson.exercise.pickOption.PickOptionExerciseVH;

public class TextPickOptionExerciseVH extends PickOptionExerciseVH<TextPickOptionExercise> {

    private TextView contentView, titleView;
    private ImageView playButton;
    private TextPickOptionExercise currentExercise;
    /**
     * Set only by the state callbacks, so a click while the audio is active stops it instead of
     * restarting it.
     */
    private boolean playing;
    private boolean hasAutoPlayed = false;
    private boolean autoPlayPending = false;
    private TextView voiceTitleView;

    @Override
    public void initView(View itemView) {
        super.initView(itemView);
        contentView = itemView.findViewById(R.id.tv_exercise_content);
        titleView = itemView.findViewById(R.id.tv_exercise_title);
        playButton = itemView.findViewById(R.id.img_play_audio);
        voiceTitleView = itemView.findViewById(R.id.show_tv_voice_title);
        playButton.setOnClickListener(this);
    }


    @Override
    public void showPlayButton() {
        playButton.setVisibility(View.INVISIBLE);
        contentView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onStateChanged(String url, int playState) {
        super.onStateChanged(url, playState);

        switch (playState) {
            case 1:
                //播放当前模块的音频
                if (url.equals(currentExercise.getAudio())) {
                    startVoicePlay();
                }
                break;
            // The button is reset only when the stopped URL is this exercise's audio, so other
            // playback leaves it untouched.
            case 4:
                if (url.equals(currentExercise.getAudio())) {
                    stopVoicePlay();
                }
                break;
            case 5:
                if (autoPlayPending) {
                    FZCandyReportUtil.showThreeStarResult(context);
                    // The answer is handled 1000 ms after the result is shown, passing 1600 and
                    // the current hasAutoPlayed value.
                    runAfterDelay(1000, () -> handleAnswerResult(1600, hasAutoPlayed));
                }
                break;
        }

    }


    private void stopVoicePlay() {
        playing = false;
        playButton.setImageResource(R.mipmap.ic_light_lesson_my_voice_video_1);
        stopAnimation(playButton);
    }

    private void startVoicePlay() {
        playing = true;
        playButton.setImageResource(R.drawable.module_lightlesson_ripple_my_video_voice);
        startAnimation(playButton);
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The parent's click handling runs first. Clicks on the button do nothing when the
        // exercise has no audio.
        if (v == playButton && !FZUtils.isNullOrEmpty(currentExercise.getAudio())) {
            if (playing) {
                audioHelper.stop();
            } else {
                audioHelper.play(currentExercise.getAudio());

            }
        }
    }

    private void stopAnimation(ImageView view) {
        if (view.getDrawable() instanceof AnimationDrawable) {
            AnimationDrawable anim = (AnimationDrawable) view.getDrawable();
            anim.stop();
            // Going back to frame 0 leaves the first frame showing after the animation stops.
            anim.selectDrawable(0);
        }
    }

    private void startAnimation(ImageView view) {
        // Unlike stopAnimation, this casts without an instanceof check; its only caller sets the
        // ripple drawable just before.
        AnimationDrawable anim = (AnimationDrawable) view.getDrawable();
        anim.start();
    }


    @Override
    public int getLayoutId() {
        return R.layout.module_lightlesson_exercise_pick_option_text;
    }

    @Override
    public void startExercise(TextPickOptionExercise exercise, int order) {
        super.startExercise(exercise, order);
        this.currentExercise = exercise;
        // Without audio, the play button is removed with GONE, and clicks would be ignored anyway.
        if (FZUtils.isNullOrEmpty(exercise.getAudio())) {
            playButton.setVisibility(View.GONE);
        }

        contentView.setText(exercise.getContent());
        // The voice title shows the same content text.
        voiceTitleView.setText(exercise.getContent());
        if(FZUtils.isNullOrEmpty(exercise.getTitle())){
            // INVISIBLE keeps the title's space, so the layout does not shift when there is no
            // title.
            titleView.setVisibility(View.INVISIBLE);
        } else {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(exercise.getTitle());
        }
    }



}
