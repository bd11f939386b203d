/*
 * Drives one word follow-up exercise: a rounded, center-cropped cover image, the word, its
 * phonetic symbol and translation, and the word's audio played through audioHelper. The play
 * button animates while the audio sounds. startExercise chooses the first step: with no
 * explanation it goes straight to recording, otherwise it plays the word audio, or calls autoPlay
 * when there is no audio. The audio-state callback toggles the animation and calls autoPlay when
 * the word clip reports state 5. initView must run before startExercise.
 */
package com.fz.module.lightlesson.exercise.followUp.explain;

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

public class ExplainWordFollowUpExerciseVH extends ExplainFollowUpExerciseVH<WordFollowUpExercise> {
    private TextView lowSpeedView, phoneticView, transformView;
    private ImageView playAudioButton, coverView;
    /**
     * Holds the exercise from the last startExercise call; onStateChanged, onClick and
     * showRecordView read its audio URL.
     */
    private WordFollowUpExercise exercise3;

    public ExplainWordFollowUpExerciseVH(DubService dubService, GradeEngine gradeEngine) {
        super(dubService, gradeEngine);
    }

    /**
     * Stops the ripple and shows the static icon; it runs when the word clip reports state 4.
     */
    private void resetProgress() {
        playAudioButton.setImageResource(R.mipmap.ic_light_lesson_my_voice_video_1);
        stopAnimation(playAudioButton);
    }

    /**
     * Sets the ripple drawable before starting it, because startAnimation casts the current
     * drawable; it runs on state 1.
     */
    private void showPlaybackReady() {
        playAudioButton.setImageResource(R.drawable.module_lightlesson_ripple_my_video_voice);
        startAnimation(playAudioButton);
    }


    @Override
    public void initView(View view) {
        super.initView(view);

        coverView = (ImageView) view.findViewById(R.id.img_video_cover);
        lowSpeedView = (TextView) view.findViewById(R.id.tv_low_speed);
        phoneticView = (TextView) view.findViewById(R.id.tv_phonetic_symbol);
        transformView = (TextView) view.findViewById(R.id.tv_word_transform);

        // cover spans the screen width minus a 32dp margin and keeps a 346:195 ratio
        ViewGroup.LayoutParams lp = coverView.getLayoutParams();
        lp.width = FZUtils.getScreenWidth(context) - FZUtils.dp2px(context, 32);
        // Example: a 984px width gives a height of 984*195/346 = 554.
        lp.height = lp.width * 195 / 346;
        coverView.setLayoutParams(lp);

        playAudioButton = (ImageView) view.findViewById(R.id.img_play_audio);
        playAudioButton.setOnClickListener(this);
    }

    @Override
    public void onStateChanged(String id, int state) {
        super.onStateChanged(id, state);
        // Only events for this exercise's word audio act here; states other than 1, 4 and 5 are
        // ignored.
        if(id.equals(exercise3.getWordAudioUrl())) {
            switch (state) {
                case 1:
                    showPlaybackReady();
                    break;
                case 4:
                    resetProgress();
                    break;
                case 5:
                    autoPlay();
                    break;
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_lightlesson_exercise_follow_up_word;
    }

    @Override
    public void showRecordView() {
        super.showRecordView();
        // Entering the record step plays the word audio, so the path in startExercise that skips
        // the explanation still plays it.
        audioHelper.play(exercise3.getWordAudioUrl());
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if(playAudioButton == v) {
            // Tapping replay does nothing while recording.
            if(!recordView.isRecording()) {
                audioHelper.play(exercise3.getWordAudioUrl());
            }
        }
    }



    public void startExercise(final WordFollowUpExercise exercise, int index) {
        super.startExercise(exercise, index);
        exercise3 = exercise;

        refreshUi();

        ImageLoader loader = ImageLoader.getInstance();
        LoaderOptions options = new LoaderOptions();
        options.error(R.drawable.module_lightlesson_bg_corner_5_c7);
        options.placeholder(R.drawable.module_lightlesson_bg_corner_5_c7);
        options.transform(new LoaderOptions.Transformation[]{LoaderOptions.Transformation.CENTER_CROP,
                LoaderOptions.Transformation.ROUND});
        options.roundRadius(FZUtils.dp2px(context, 5));
        options.url(exercise.getImageUrl());
        loader.load(coverView, options);
        // The word itself is written into lowSpeedView.
        lowSpeedView.setText(exercise.getWord());
        phoneticView.setText(exercise.getPhoneticSymbol());
        transformView.setText(exercise.getWordTranslation());

        // No explanation opens the record view, which plays the audio itself. An audio URL plays
        // the clip, and its state 5 later calls autoPlay. With no audio, autoPlay runs at once.
        if(!exercise.isHaveExplain()) {
            showRecordView();
        } else if(!FZUtils.isEmpty(exercise.getWordAudioUrl())) {
            audioHelper.play(exercise.getWordAudioUrl());
        } else {
            autoPlay();
        }
    }

    private void startAnimation(ImageView img) {
        ((AnimationDrawable)img.getDrawable()).start();
    }

    private void stopAnimation(ImageView img) {
        if (img.getDrawable() instanceof AnimationDrawable) {
            AnimationDrawable ad1 = (AnimationDrawable)img.getDrawable();
            ad1.stop();
            // Selecting frame 0 after stopping leaves the icon on its first frame.
            ad1.selectDrawable(0);
        }
    }
}
