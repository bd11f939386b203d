/*
 * View holder for the picture-describing speaking test. The help label first reveals the answer
 * and switches to an original-voice button; later taps replay the test's audio through
 * AudioPlayerHelper. A player listener animates the help icon only for this test's audio URL. The
 * help label is disabled while recording. bindData restores the original label, icon and
 * visibility state for each new question.
 */
package com.fz.module.maincourse.lessonTest.speakTest;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.fz.lib.dub.DubService;
import com.fz.lib.lib_grade.GradeEngine;
import com.fz.lib.lib_grade.GradeResult;
import com.fz.module.maincourse.R;
import com.fz.module.maincourse.common.schedulers.BaseSchedulerProvider;
import com.fz.module.maincourse.lessonTest.AudioPlayerHelper;
import com.fz.module.maincourse.lessonTest.TestListener;

/**
 * description : 看图说话测试ViewHolder
 */
public class LookPictureSpeakTestVH<D extends LookPictureSpeakTest> extends BaseSpeakTestVH<D> {

    private TextView helpView;
    /**
     * playing is set once the answer has been shown and is cleared in bind, together with the help
     * label and icon, so a reused holder starts in reveal mode.
     */
    private boolean playing;
    /**
     * The label text and compound drawables are captured from the inflated layout once, so
     * bindData can restore them after showAnswer has replaced them.
     */
    private CharSequence helpText;
    private Drawable[] helpDrawables;

    public LookPictureSpeakTestVH(TestListener listener, DubService dubService, BaseSchedulerProvider schedulerProvider, GradeEngine gradeEngine) {
        super(listener, dubService, schedulerProvider, gradeEngine);
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_maincourse_item_lesson_test_look_picture_speak;
    }

    @Override
    public int getRecordViewId() {
        return R.id.view_record;
    }

    @Override
    public int getAnswerViewId() {
        return R.id.tv_answer;
    }

    @Override
    public int getMyVoiceViewId() {
        return R.id.tv_my_voice;
    }

    @Override
    public int getNextViewId() {
        return R.id.tv_next;
    }

    @Override
    public int getRecordType() {
        // This value becomes the record type in the RecordInfo that the base onClick builds.
        return 0;
    }

    @Override
    public void initView(View itemView) {
        super.initView(itemView);
        // This assigns the image field that the base bindData loads into. It runs after
        // super.initView and before any bind.
        image = itemView.findViewById(R.id.img_look);
        answerView = itemView.findViewById(R.id.tv_answer);
        helpView = itemView.findViewById(R.id.tv_help);
        helpText = helpView.getText();
        helpDrawables = helpView.getCompoundDrawables();
        helpView.setOnClickListener(this);

        // The listener is registered once per holder. The helper reports start and stop for every
        // clip it plays, so the URL comparison limits the animation to this test's audio. These
        // checks read the bound test.
        AudioPlayerHelper.getInstance().addListener(new AudioPlayerHelper.AudioPlayListener() {

            @Override
            public void onStart(String audioUrl) {
                if (test.getAudioUrl() != null && test.getAudioUrl().equals(audioUrl)) {
                    startPlayAnimation();
                }
            }

            @Override
            public void onStop(String audioUrl) {
                if (test.getAudioUrl() != null && test.getAudioUrl().equals(audioUrl)) {
                    stopPlayAnimation();
                }
            }

            @Override
            public void onError(String audioUrl) {
            }
        });
    }

    @Override
    public void handleClick(View v) {
        // The first tap after a bind reveals the answer and plays the audio. Every later tap only
        // replays the audio.
        if (v.getId() == R.id.tv_help) {
            if (playing) {
                playOriginalVoice();
            } else {
                showAnswer();
            }
        }
    }

    private void playOriginalVoice() {
        AudioPlayerHelper.getInstance().play(test.getAudioUrl());
    }

    private void showAnswer() {
        playing = true;
        answerView.setVisibility(View.VISIBLE);
        helpView.setText(R.string.module_maincourse_original_voice);
        // The ripple drawable replaces the original top icon. Once playback starts, onStart tries
        // to animate whatever drawable sits in this top slot.
        helpView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.module_maincourse_ripple_original_voice, 0, 0);
        playOriginalVoice();
    }

    private void startPlayAnimation() {
        // The top drawable is either the restored original icon or the ripple, so it is animated
        // only when it is an AnimationDrawable.
        if (helpView.getCompoundDrawables()[1] instanceof AnimationDrawable) {
            ((AnimationDrawable) helpView.getCompoundDrawables()[1]).start();
        }
    }

    private void stopPlayAnimation() {
        if (helpView.getCompoundDrawables()[1] instanceof AnimationDrawable) {
            AnimationDrawable drawable = ((AnimationDrawable) helpView.getCompoundDrawables()[1]);
            drawable.stop();
            drawable.selectDrawable(0);
        }
    }

    @Override
    public void bindData(D data, int position) {
        super.bindData(data, position);
        answerView.setVisibility(View.GONE);
        playing = false;
        helpView.setText(helpText);
        // setCompoundDrawables reuses the captured drawables with the bounds they already had.
        // Unlike the intrinsic-bounds call in showAnswer, it does not recompute them.
        helpView.setCompoundDrawables(helpDrawables[0], helpDrawables[1], helpDrawables[2], helpDrawables[3]);
        helpView.setVisibility(View.VISIBLE);
        // These resets happen after the base bind. The my-voice and next buttons stay hidden until
        // showResult shows them for this question.
        myVoiceView.setVisibility(View.INVISIBLE);
        recordView.setVisibility(View.VISIBLE);
        nextButton.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showResult(GradeResult data) {
        super.showResult(data);
        // After grading, the answer is shown even if the learner never tapped help.
        answerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRecordStart() {
        // Disabling help during recording means no tap can reveal the answer or start playback
        // until onRecordFinished enables it again.
        helpView.setEnabled(false);
    }

    @Override
    public void onRecordFinished() {
        helpView.setEnabled(true);
    }
}
