/*
 * Base holder for word follow-up exercises shown with a picture: it binds a cover image, the word,
 * an optional phonetic line and a translation, plus a button that replays the reference audio with
 * an animated icon. initView looks up the views and sizes the cover to the screen. startExercise
 * binds the data, then calls showRecordView and showPlaybackReady in that order. Subclasses
 * override showPlaybackReady and showScore to change when audio plays and what follows grading.
 */
package com.fz.module.lightlesson.exercise.followUp.practice;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fz.lib.dub.DubService;
import com.fz.lib.imageloader.ImageLoader;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.lib_grade.GradeEngine;
import com.fz.lib.utils.FZUtils;
import com.fz.module.lightlesson.R;
import com.fz.module.lightlesson.exercise.BaseExercise;
import com.fz.module.lightlesson.exercise.followUp.FollowUpExercise;
import com.fz.module.lightlesson.exercise.followUp.WordFollowUpExercise;
import com.fz.module.lightlesson.exercise.followUp.explain.ExplainFollowUpExerciseVH;

/**
 * 单词带音标跟读基类 VH
 *
 */
public class PictureWordMainFollowUpExerciseVH<D extends WordFollowUpExercise> extends ExplainFollowUpExerciseVH<D> {
    protected ImageView videoCoverView;
    protected TextView wordText;
    protected TextView phoneticText;
    protected ImageView playAudioView;
    protected TextView translationText;

    /**
     * Null until startExercise stores it. onStateChanged, onClick and showPlaybackReady all read
     * it, and because it is private, subclasses keep their own reference.
     */
    private WordFollowUpExercise exercise;

    public PictureWordMainFollowUpExerciseVH(DubService dubService, GradeEngine gradeEngine) {
        super(dubService, gradeEngine);
    }


    @Override
    public int getLayoutId() {
        return R.layout.module_lightlesson_exercise_follow_up_main_picture_say_word;
    }

    @Override
    public void initView(View itemView) {
        super.initView(itemView);
        videoCoverView = itemView.findViewById(R.id.img_video_cover);

        wordText = itemView.findViewById(R.id.tv_low_speed);
        phoneticText = itemView.findViewById(R.id.tv_phonetic_symbol);
        translationText = itemView.findViewById(R.id.tv_word_transform);

        ViewGroup.LayoutParams layoutParams = videoCoverView.getLayoutParams();
        // The width is taken from screen width minus 32dp, and height keeps a 346:195 ratio. For
        // example, 1000px minus 64px at 2x density gives width 936 and height 527 after integer
        // division.
        layoutParams.width = FZUtils.getScreenWidth(context) - FZUtils.dpToPx(context, 32);
        layoutParams.height = layoutParams.width * 195 / 346;
        videoCoverView.setLayoutParams(layoutParams);

        playAudioView = itemView.findViewById(R.id.img_play_audio);
        // Taps reach this holder's onClick, which replays the audio.
        playAudioView.setOnClickListener(this);
    }

    @Override
    public void onStateChanged(String audioUrl, int currentState) {
        super.onStateChanged(audioUrl, currentState);
        // Events for other URLs are ignored. State 1 starts the icon animation, state 4 stops it,
        // and any other state leaves the icon unchanged.
        if (audioUrl.equals(exercise.getAudioUrl())) {
            switch (currentState) {
                case 1:
                    startPlayAnimation();
                    break;
                case 4:
                    stopPlayAnimation();
                    break;
            }
        }
    }


    //开始播放动画
    private void startPlayAnimation() {
        // The cast in startAnimation has no type check, so it relies on this resource inflating to
        // an AnimationDrawable.
        playAudioView.setImageResource(R.drawable.module_lightlesson_ripple_my_video_voice);
        startAnimation(playAudioView);
    }

    private void startAnimation(ImageView audioView) {
        ((AnimationDrawable) audioView.getDrawable()).start();
    }

    //结束播放动画
    private void stopPlayAnimation() {
        playAudioView.setImageResource(R.mipmap.ic_light_lesson_my_voice_video_1);
        stopAnimation(playAudioView);
    }

    private void stopAnimation(ImageView mVVoice) {
        // The instanceof check makes this a no-op when the current drawable is not animated.
        if (mVVoice.getDrawable() instanceof AnimationDrawable) {
            AnimationDrawable animation = (AnimationDrawable) mVVoice.getDrawable();
            animation.stop();
            //显示第一帧
            animation.selectDrawable(0);
        }
    }

    @Override
    public void showRecordView() {
        super.showRecordView();

    }




    public void startExercise(D exercise, int position) {
        super.startExercise(exercise, position);
        // Stored only after the parent's startExercise returns. The views are bound next, and
        // playback is requested last, so a subclass override of showPlaybackReady runs on a fully
        // bound screen.
        this.exercise = exercise;
        ImageLoader loader = ImageLoader.getInstance();
        LoaderOptions options = new LoaderOptions();
        // The same rounded background serves while loading and on failure. The picture is
        // center-cropped, then rounded at 5dp.
        options.setPlaceholderResId(R.drawable.module_lightlesson_bg_corner_5_c7);
        options.setErrorResId(R.drawable.module_lightlesson_bg_corner_5_c7);
        options.setTransformations(new LoaderOptions.Transformation[]{LoaderOptions.Transformation.CENTER_CROP,
                LoaderOptions.Transformation.ROUND});
        options.setRoundRadius(FZUtils.dpToPx(context, 5));
        options.setUrl(exercise.getImageUrl());
        loader.load(videoCoverView, options);
        wordText.setText(exercise.getWord());
        // A null or empty phonetic hides its line entirely.
        if (FZUtils.isNullOrEmpty(exercise.getPhonetic())) {
            phoneticText.setVisibility(View.GONE);
        } else {
            phoneticText.setText(exercise.getPhonetic());
            phoneticText.setVisibility(View.VISIBLE);
        }
        translationText.setText(exercise.getTranslation());
        showRecordView();
        showPlaybackReady();
    }


    public void showPlaybackReady() {
        // By default the reference audio starts as soon as the exercise opens.
        audioHelper.playAudio(exercise.getAudioUrl());
    }


    @Override
    public void showScore(int score) {
        super.showScore(score);
        itemView.getVisibility();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // super.onClick handles the shared views first. The play button replays the audio only
        // while no recording is running.
        if (playAudioView == view && !recordView.isRecording()) {
            audioHelper.playAudio(exercise.getAudioUrl());
        }
    }
}
