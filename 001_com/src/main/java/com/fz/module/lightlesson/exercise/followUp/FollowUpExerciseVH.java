/*
 * Adds record-and-grade to an exercise holder. Tapping the record view starts a timed recording
 * into one fixed PCM file, and the record view's listener callbacks report start, stop and a
 * grading result. A successful grade goes to onAnswered and is shown as a score or as an
 * encouragement line. The my-voice button plays the same file back through DubService with a frame
 * animation, and the next button stops recording and calls scheduleNext(0).
 */
package com.fz.module.lightlesson.exercise.followUp;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.Group;

import com.fz.lib.dub.AudioData;
import com.fz.lib.dub.DubService;
import com.fz.lib.lib_grade.GradeResult;
import com.fz.module.lightlesson.R;
import com.fz.module.lightlesson.common.schedulers.BaseSchedulerProvider;
import com.fz.module.lightlesson.common.ui.RecordView;
import com.fz.module.lightlesson.exercise.BaseExerciseVH;
import com.fz.module.lightlesson.exercise.ExerciseHost;
import com.fz.module.lightlesson.utils.LightLessonUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class FollowUpExerciseVH<D extends FollowUpExercise> extends BaseExerciseVH<D>
        implements View.OnClickListener, RecordView.RecordListener {
    private RecordView recordView;
    private TextView scoreText;
    private TextView keepItUpText;
    private ImageView myVoiceButton;
    private ImageView nextButton;
    private Group dubGroup;

    /**
     * Same object as the base class's exercise, kept here because the base field is private.
     */
    private D exercise;
    /**
     * Separate from the base class's disposable; it holds only the my-voice playback subscription.
     */
    private Disposable disposable;

    private DubService dubService;
    private BaseSchedulerProvider schedulerProvider;

    /**
     * One fixed file under the storage directory, shared by recording and my-voice playback.
     */
    private String recordPath;

    /**
     * Despite its name, this is true while my-voice playback runs; a second tap, completion or
     * error clears it.
     */
    private boolean recording;

    FollowUpExerciseVH(ExerciseHost host, DubService dubService, BaseSchedulerProvider schedulerProvider) {
        super(host);
        this.dubService = dubService;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public void findView(View view) {
        // Runs the base initView first, so the explain panel views are bound before this class
        // wires its own.
        super.initView(view);

        recordPath = LightLessonUtils.getStorageDir(mContext) + "/main_course_record.pcm";

        recordView = view.findViewById(R.id.record_view);
        nextButton = view.findViewById(R.id.img_next);
        myVoiceButton = view.findViewById(R.id.img_my_voice);
        scoreText = view.findViewById(R.id.tv_score);
        dubGroup = view.findViewById(R.id.group_dub);
        keepItUpText = view.findViewById(R.id.tv_keep_it_up);

        myVoiceButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        recordView.setOnClickListener(this);
    }

    @Override
    public void onDestroy() {
        // Base cleanup runs first, then the playback subscription is disposed and any recording in
        // progress is stopped.
        super.onDestroy();
        if (disposable != null) {
            disposable.dispose();
        }
        recordView.stopRecord();
    }

    @Override
    public void updateView(D d, int position) {
        // Binds through the base class so its clicks and audio callbacks use this exercise, then
        // gives the record view its services and listener on every bind.
        super.bindData(d, position);

        this.exercise = d;

        recordView.setDubService(dubService);
        recordView.setSchedulerProvider(schedulerProvider);
        recordView.setRecordListener(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        super.onClick(v);

        if (myVoiceButton == v) {
            // A second tap only stops playback and clears the flag. A first tap stops any earlier
            // playback before playing the recorded file.
            if (recording) {
                recording = false;
                dubService.stopPlay();
            } else {
                recording = true;
                startFrameAnimation(myVoiceButton);
                dubService.stopPlay();
                // Playback runs on the IO scheduler and is observed on the main scheduler, where
                // completion or error stops the animation; per-chunk audio data is ignored.
                dubService.playPcm(recordPath, 16000, 4, 2)
                        .subscribeOn(schedulerProvider.getIoScheduler())
                        .observeOn(schedulerProvider.getMainScheduler())
                        .subscribe(new Observer<AudioData>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                disposable = d;
                            }

                            @Override
                            public void onNext(AudioData audioData) {

                            }

                            @Override
                            public void onError(Throwable e) {
                                stopFrameAnimation(myVoiceButton);
                                recording = false;
                            }

                            @Override
                            public void onComplete() {
                                stopFrameAnimation(myVoiceButton);
                                recording = false;
                            }
                        });
            }

        } else if (nextButton == v) {
            // Stopping first ends any recording before moving on. scheduleNext(0) then advances at
            // once on a correct answer, or shows the explanation otherwise.
            recordView.stopRecord();
            scheduleNext(0);

        } else if (recordView == v) {
            // Any playback is stopped before recording starts. The limit is recordSeconds in
            // milliseconds; for example, 5 becomes 5000.
            dubService.stopPlay();
            recordView.setRecordPath(recordPath);
            recordView.startRecord(new RecordView.RecordInfo(exercise.getRecordSeconds() * 1000,
                    exercise.getRecordText(), exercise.getCoreType()));
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onRecordStart() {
        // Hides the result controls and pauses explain audio while recording.
        dubGroup.setVisibility(View.GONE);
        keepItUpText.setVisibility(View.GONE);

        pauseAudio();
    }

    @Override
    public void onRecordStop() {
        dubGroup.setVisibility(View.VISIBLE);
        scoreText.setText("");
    }

    @Override
    public void onGradeSuccess(GradeResult gradeResult) {
        // Every successful grade counts as an answer, whatever the score. Only scores above 60 are
        // shown: 61 shows 61, while 60 or less hides the score and shows the keep-it-up line.
        int score = gradeResult.getTotalScore();
        onAnswered(score);

        if (score > 60) {
            scoreText.setText(String.valueOf(score));
            scoreText.setVisibility(View.VISIBLE);
            keepItUpText.setVisibility(View.GONE);

        } else {
            keepItUpText.setVisibility(View.VISIBLE);
            scoreText.setVisibility(View.GONE);
        }

        dubGroup.setVisibility(View.VISIBLE);
    }

    @Override
    public void onGradeError(String msg) {
        // Nothing reaches onAnswered on error, so no score is stored on this path.
        Toast.makeText(mContext, R.string.module_lightlesson_grade_error, Toast.LENGTH_SHORT).show();
        scoreText.setText("");
        dubGroup.setVisibility(View.VISIBLE);
    }

    @Override
    protected void showExplain() {
        // Once the explanation shows, the recording and result controls are hidden for this
        // exercise.
        super.showExplain();
        recordView.setVisibility(View.GONE);
        dubGroup.setVisibility(View.GONE);
        keepItUpText.setVisibility(View.GONE);
    }
}
