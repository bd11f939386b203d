/*
 * Binds an audio pick-option exercise to its layout and keeps the play/pause control in step with
 * the shared audio helper. A click on the play/pause image pauses or plays according to the
 * playing flag. That flag is set only from onStateChanged, which also swaps the two ripple icons
 * for callbacks about this exercise's clip. bindAudioExercise must run before the first click or
 * state callback, because both read audioExercise. The answer choice recorded in onPictureAnswer
 * is handed to handleAnswerResult when a pending replay ends.
 */
package com.fz.module.lightlesson.exercise.pickOption.audio;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;

import com.fz.lib.utils.FZUtils;
import com.fz.module.lightlesson.R;
import com.fz.module.lightlesson.exercise.BaseExercise;
import com.fz.module.lightlesson.exercise.pickOption.PickOptionExercise;
import com.fz.module.lightlesson.exercise.pickOption.PickOptionExerciseVH;
import com.fz.module.lightlesson.exercise.pickOption.option.PicturePickOption;

public class AudioPickOptionExerciseVH extends PickOptionExerciseVH {

    /**
     * Assigned in bindAudioExercise. Its audio URL is compared with each player callback, so only
     * this exercise's clip changes the icons.
     */
    private AudioPickOptionExercise audioExercise;

    private ImageView playPauseImage;
    private ImageView videoPlayImage;

    /**
     * The last canReceiver value from onPictureAnswer, passed on to handleAnswerResult when a
     * pending replay's clip stops.
     */
    private boolean optionSelected;
    /**
     * Reflects the player's last reported state rather than the click history, so a click that
     * fails to start playback leaves the next click still trying to play.
     */
    private boolean playing;
    /**
     * When true, the next stop of this clip calls handleAnswerResult with 1600 and then clears
     * itself, so it fires at most once each time it is set.
     */
    private boolean pendingReplay;

    @Override
    public void initView(View view) {
        super.initView(view);

        playPauseImage = view.findViewById(R.id.img_play_pause);
        videoPlayImage = view.findViewById(R.id.show_img_video_play);
        playPauseImage.setOnClickListener(this);
    }

    @Override
    public void showPlayButton() {
        // INVISIBLE rather than GONE keeps the space of both views, so the rest of the layout does
        // not shift.
        descriptionView.setVisibility(View.INVISIBLE);
        playPauseImage.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onClick(View v) {
        // The parent handles its own clicks first; this only adds the play/pause toggle.
        super.onClick(v);

        if (playPauseImage == v) {
            if (playing) {
                audioHelper.pause();
            } else {
                audioHelper.play(audioExercise.getAudio());
            }
        }
    }

    @Override
    public void onPictureAnswer(PicturePickOption pickOption, boolean canReceiver) {
        // Recorded before delegating, so a later stop callback can hand it to handleAnswerResult.
        this.optionSelected = canReceiver;

        super.onPictureAnswer(pickOption, canReceiver);
    }

    @Override
    public void onStateChanged(String url, int state) {
        super.onStateChanged(url, state);

        switch (state) {
            case 1: // playback started
                // Only callbacks whose URL equals this exercise's audio affect the flag and icons.
                // url is dereferenced, so it must be non-null.
                if (url.equals(audioExercise.getAudio())) {
                    playing = true;
                    showPlayingAnimation();
                }
                break;

            case 4: // playback stopped
                if (url.equals(audioExercise.getAudio())) {
                    playing = false;
                    showPausedAnimation();

                    if (pendingReplay) {
                        pendingReplay = false;
                        handleAnswerResult(1600, optionSelected);
                    }
                }
                break;
        }

    }

    private void showPlayingAnimation() {
        // The ripple drawable is set before it is started, because startAnimation casts the
        // current drawable and so needs an animation-list resource.
        playPauseImage.setImageResource(R.drawable.module_lightlesson_ripple_my_video_voice);
        startAnimation(playPauseImage);

        videoPlayImage.setImageResource(R.drawable.module_lightlesson_ripple_my_video_voice);
        startAnimation(videoPlayImage);
    }

    private void showPausedAnimation() {
        playPauseImage.setImageResource(R.mipmap.ic_light_lesson_my_voice_video_1);
        stopAnimation(playPauseImage);

        videoPlayImage.setImageResource(R.mipmap.ic_light_lesson_my_voice_video_1);
        stopAnimation(videoPlayImage);
    }

    private void startAnimation(ImageView imageView) {
        // This is an unchecked cast: a drawable that is not an AnimationDrawable throws
        // ClassCastException here.
        AnimationDrawable animationDrawable = (AnimationDrawable) imageView.getDrawable();
        animationDrawable.start();
    }

    private void stopAnimation(ImageView imageView) {
        // The guard leaves a plain bitmap drawable alone. selectDrawable(0) rewinds to the first
        // frame, so a later start begins from the beginning.
        if (imageView.getDrawable() instanceof AnimationDrawable) {
            AnimationDrawable animationDrawable = (AnimationDrawable) imageView.getDrawable();
            animationDrawable.stop();
            animationDrawable.selectDrawable(0);
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.module_lightlesson_exercise_pick_option_audio;
    }

    public void bindAudioExercise(AudioPickOptionExercise exercise, int position) {
        // The parent binding runs first, and audioExercise is assigned only after it returns.
        super.startExercise(exercise, position);

        audioExercise = exercise;

        // A non-empty answer becomes the description. Otherwise a fixed prompt is chosen from
        // exerciseType2: for example 3 gives the text prompt, and 1 or any other value gives the
        // picture prompt.
        if (FZUtils.isEmpty(exercise.getAnswer())) {
            // type 3 offers text options, otherwise picture options
            if (audioExercise.exerciseType2 == 3) {
                descriptionView.setText("请选择音频对应的文本");
            } else {
                descriptionView.setText("请选择音频对应的图片");
            }
        } else {
            descriptionView.setText(audioExercise.getAnswer());
        }
    }

    @Override
    public void startExercise(BaseExercise exercise, int position) {
        // All three binding entry points cast and funnel into bindAudioExercise, so data of any
        // other type throws ClassCastException.
        bindAudioExercise((AudioPickOptionExercise) exercise, position);
    }

    @Override
    public void startExercise(PickOptionExercise exercise, int position) {
        bindAudioExercise((AudioPickOptionExercise) exercise, position);
    }

    @Override
    public void bindData(Object data, int position) {
        bindAudioExercise((AudioPickOptionExercise) data, position);
    }
}
