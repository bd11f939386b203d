/*
 * Base view holder for a follow-up test page: it shows the sentence, records and grades the
 * learner's reading through RecordView, and plays the recording back. initView must run before
 * bindTest, because it looks up the three views whose ids subclasses supply and wires the record
 * callbacks that send score, pass state and retry or finish events to the TestListener. Recording
 * and playback share one PCM file in the cache directory. Clicks on views other than the play and
 * record views go to the subclass's handleClick.
 */
package com.fz.module.maincourse.lessonTest.followUpTest;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.TextView;

import com.fz.lib.dub.AudioData;
import com.fz.lib.dub.DubService;
import com.fz.lib.lib_grade.GradeEngine;
import com.fz.lib.lib_grade.GradeResult;
import com.fz.module.maincourse.common.schedulers.BaseSchedulerProvider;
import com.fz.module.maincourse.common.ui.RecordView;
import com.fz.module.maincourse.lessonTest.BaseTestVH;
import com.fz.module.maincourse.lessonTest.TestListener;
import com.fz.module.maincourse.utils.MainCourseUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class BaseFollowUpTestVH<D extends BaseFollowUpTest> extends BaseTestVH implements View.OnClickListener {

    /**
     * Subscription of the current playback, kept so destroy can cancel it.
     */
    private Disposable disposable;
    protected TextView wordView, playView;
    protected RecordView recordView;
    protected int score;
    protected DubService dubService;
    protected D test;
    /**
     * recording is true while the saved recording is playing back, not while the microphone
     * records; onClick uses it to toggle playback.
     */
    protected boolean autoPlay, recording;
    protected BaseSchedulerProvider schedulerProvider;
    protected String recordPath;
    protected GradeEngine gradeEngine;

    BaseFollowUpTestVH(TestListener listener, DubService dubService, BaseSchedulerProvider schedulerProvider, GradeEngine gradeEngine, boolean autoPlay) {
        super(listener);
        this.dubService = dubService;
        this.schedulerProvider = schedulerProvider;
        this.autoPlay = autoPlay;
        this.gradeEngine = gradeEngine;
    }

    @Override
    public void destroy() {
        // Releases the recorder, cancels any playback subscription and stops the dub service;
        // disposable is still null if nothing was ever played.
        super.destroy();
        recordView.release();
        if (disposable != null) {
            disposable.dispose();
        }
        dubService.stop();
    }

    public abstract int getRecordViewId();

    public abstract int getMyVoiceViewId();

    public abstract int getWordViewId();

    @Override
    public void initView(View view) {
        wordView = view.findViewById(getWordViewId());
        playView = view.findViewById(getMyVoiceViewId());
        recordView = view.findViewById(getRecordViewId());
        // The file name is fixed, so each new recording overwrites the previous one and playback
        // always plays the latest.
        recordPath = MainCourseUtils.getCacheDir(context) + "/main_course_record.pcm";
        recordView.setSchedulerProvider(schedulerProvider);
        recordView.setDubService(dubService);
        recordView.setGradeEngine(gradeEngine);
        recordView.setRecordListener(new RecordView.RecordListener() {

            @Override
            public void onRecordStart() {
                // The old recording is about to be replaced, so the play-back button stays hidden
                // until the record stops.
                playView.setVisibility(View.INVISIBLE);
                listener.onRetry();
            }

            @Override
            public void onRecordStop() {
                playView.setVisibility(View.VISIBLE);
                listener.onFinish();
            }

            @Override
            public void onGradeResult(GradeResult gradeResult) {
                score = gradeResult.getTotalScore();
                // Only tests flagged for reporting send the answer score; the page and
                // result-detail updates go out for every graded attempt.
                if (test.isNeedReport()) {
                    listener.onAnswerSelected(test.getId(), score);
                }
                listener.onPageChanged(score);
                listener.onResultDetail(false, isPassScore(score));
            }

            @Override
            public void onError(String message) {

            }
        });
        playView.setOnClickListener(this);
        recordView.setOnClickListener(this);
    }

    public boolean isPassScore(int score){
        // Strictly greater than 60: a score of 60 fails and 61 passes.
        return score > 60;
    }

    @Override
    public void bindData(Object o, int position) {
        // The cast is checked only against BaseFollowUpTest, the erasure of D.
        bindTest((D) o, position);
    }

    public void bindTest(D test, int position) {
        this.test = test;
        // Nothing has been recorded for the new test yet, so playback stays hidden until
        // onRecordStop.
        playView.setVisibility(View.INVISIBLE);
        wordView.setText(test.getText());
        listener.onWordChecked(autoPlay);
    }

    /**
     * Index 1 of the compound drawables is the top drawable; it must be an AnimationDrawable or
     * the cast throws.
     */
    private void startPlayAnimation() {
        ((AnimationDrawable) playView.getCompoundDrawables()[1]).start();
    }

    private void stopPlayAnimation() {
        AnimationDrawable animationDrawable = (AnimationDrawable) playView.getCompoundDrawables()[1];
        animationDrawable.stop();
        // Rewinds to the first frame so the icon rests in its idle state.
        animationDrawable.selectDrawable(0);
    }

    @Override
    public void onClick(View view) {
        if (view == playView) {
            listener.onRetry();
            // A tap during playback stops it and clears the flag at once.
            if (recording) {
                dubService.stop();
                recording = false;
            } else {
                recording = true;
                startPlayAnimation();
                // Stops any other audio before the recording plays.
                dubService.stop();
                // Plays back the recorded PCM: 16 kHz, mono (4), 16-bit (2)
                dubService.play(recordPath, 16000, 4, 2)
                        .subscribeOn(schedulerProvider.io())
                        .observeOn(schedulerProvider.mainThread())
                        .subscribe(new Observer() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                disposable = d;
                            }

                            @Override
                            public void onNext(Object o) {
                                handleAudio((AudioData) o);
                            }

                            public void handleAudio(AudioData o) {
                            }

                            @Override
                            public void onError(Throwable e) {
                                stopPlayAnimation();
                                listener.onFinish();
                                recording = false;
                            }

                            @Override
                            public void onComplete() {
                                stopPlayAnimation();
                                listener.onFinish();
                                recording = false;
                            }
                        });
            }
        } else if (view == recordView) {
            dubService.stop();
            recordView.setRecordPath(recordPath);
            // getRecordTime is in seconds and RecordInfo takes milliseconds, e.g. 15 s becomes
            // 15000.
            recordView.record(new RecordView.RecordInfo(test.getRecordTime() * 1000, test.getMode(), test.getDisplayText()));
        } else {
            // Views the base class does not handle, such as a subclass's extra buttons.
            handleClick(view);
        }
    }

    public abstract void handleClick(View view);
}
