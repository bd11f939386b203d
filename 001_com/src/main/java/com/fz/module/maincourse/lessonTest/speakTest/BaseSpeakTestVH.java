/*
 * Base view holder for speaking tests, built on a RecordView that is given the dub service, grade
 * engine and schedulers. Recording start and stop are reported to the TestListener and to subclass
 * hooks. A grade result goes to showResult, which decides pass or fail, reveals the my-voice and
 * next buttons and reports the score. Tapping my-voice plays back the recorded PCM file through
 * the dub service, or cancels it if playback is running. Tapping next reports the pass flag and
 * destroys the holder. Subclasses supply the view ids, the record type, the image view and the
 * handling of any other clicks.
 */
package com.fz.module.maincourse.lessonTest.speakTest;

import android.graphics.drawable.AnimationDrawable;
import android.media.AudioFormat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fz.lib.dub.AudioData;
import com.fz.lib.dub.DubService;
import com.fz.lib.imageloader.ImageLoader;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.lib_grade.GradeEngine;
import com.fz.lib.lib_grade.GradeResult;
import com.fz.lib.utils.FZUtils;
import com.fz.module.maincourse.R;
import com.fz.module.maincourse.common.schedulers.BaseSchedulerProvider;
import com.fz.module.maincourse.common.ui.RecordView;
import com.fz.module.maincourse.lessonTest.BaseTestVH;
import com.fz.module.maincourse.lessonTest.TestListener;
import com.fz.module.maincourse.utils.MainCourseUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * description : 跟读测试ViewHolder
 */
public abstract class BaseSpeakTestVH<D extends BaseSpeakTest> extends BaseTestVH<D> implements View.OnClickListener {
    ImageView image;
    TextView answerView, myVoiceView, nextButton;
    RecordView recordView;
    /**
     * Fixed file under the record directory, shared by the RecordView for recording and by
     * gradeAudio for playback.
     */
    private String recordPath;
    /**
     * recording is true only while playback started by gradeAudio runs. passed holds the latest
     * showResult verdict, which is reported when next is tapped.
     */
    private boolean recording, passed;

    protected D test;
    protected CompositeDisposable disposables = new CompositeDisposable();
    protected DubService dubService;
    protected BaseSchedulerProvider schedulerProvider;
    protected LoaderOptions loaderOptions;
    protected GradeEngine gradeEngine;

    BaseSpeakTestVH(TestListener listener, DubService dubService,
                    BaseSchedulerProvider schedulerProvider, GradeEngine gradeEngine) {
        super(listener);
        this.dubService = dubService;
        this.schedulerProvider = schedulerProvider;
        this.gradeEngine = gradeEngine;
    }

    /**
     * Index 1 of getCompoundDrawables is the top drawable. The my-voice view must carry an
     * AnimationDrawable there, or this cast fails.
     */
    private void startAnimation() {
        ((AnimationDrawable) myVoiceView.getCompoundDrawables()[1]).start();
    }

    /**
     * Stopping alone would freeze on whatever frame was showing. Selecting frame 0 returns the
     * icon to its idle look.
     */
    private void stopAnimation() {
        AnimationDrawable drawable = ((AnimationDrawable) myVoiceView.getCompoundDrawables()[1]);
        drawable.stop();
        drawable.selectDrawable(0);
    }

    private void cancelDub() {
        recording = false;
        dubService.cancel();
    }

    @Override
    public void destroy() {
        super.destroy();
        recordView.release();
        // Disposing the composite ends any playback subscription that gradeAudio added.
        disposables.dispose();
    }

    @Override
    public void onClick(View v) {
        if (v == recordView) {
            recordView.setRecordPath(recordPath);
            // The test duration is multiplied by 1000 before it reaches RecordInfo; a duration of
            // 5 gives 5000. The path is set again before every recording.
            recordView.record(new RecordView.RecordInfo(test.getDuration() * 1000
                    , getRecordType(), test.getText()));
        } else if (v == myVoiceView) {
            // The my-voice button works as a toggle: a tap during playback cancels it, otherwise
            // the recording is played from the start.
            if (recording) {
                cancelDub();
            } else {
                gradeAudio(recordPath);
            }
        } else if (v == nextButton) {
            listener.onResultDetail(true, passed);
            destroy();
        } else {
            // Clicks on views other than the three known ones, such as a subclass's help label, go
            // to handleClick.
            handleClick(v);
        }
    }

    private void gradeAudio(String recordPath) {
        // The flag is set before the previous dub is cancelled, so a second tap sees playback as
        // active.
        recording = true;
        listener.onRetry();
        dubService.cancel();
        // A raw .pcm file has no header, so the sample rate (16000 Hz), mono channel and 16-bit
        // encoding are given explicitly. The work is subscribed on the io scheduler and observed
        // on the main-thread scheduler, so the callbacks below can touch views.
        dubService.startDub(recordPath, 16000, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.mainThread())
                .subscribe(new Observer<AudioData>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Adding the subscription to the composite lets destroy stop playback.
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(AudioData data) {
                    }

                    // Errors and normal completion end the same way: the flag is cleared, the
                    // listener is told playback finished and the icon returns to frame 0.
                    @Override
                    public void onError(Throwable e) {
                        recording = false;
                        listener.onFinish();
                        stopAnimation();
                    }

                    @Override
                    public void onComplete() {
                        recording = false;
                        listener.onFinish();
                        stopAnimation();
                    }
                });
        // The animation starts after subscribing. When the main-thread scheduler posts to the
        // looper, this line runs before any stop callback can reset the icon.
        startAnimation();
    }

    @Override
    public void initView(View itemView) {
        // The ids come from abstract methods, so a subclass's getters must already return valid
        // ids when the base initView runs.
        myVoiceView = itemView.findViewById(getMyVoiceViewId());
        nextButton = itemView.findViewById(getNextViewId());
        recordView = itemView.findViewById(getRecordViewId());
        answerView = itemView.findViewById(getAnswerViewId());
        myVoiceView.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        recordView.setOnClickListener(this);
        recordPath = MainCourseUtils.getRecordDir(context) + "/main_course_record.pcm";

        // The rounding radius of 15dp is given through setRoundRadius.
        loaderOptions = new LoaderOptions()
                .setTransformations(new LoaderOptions.Transformation[]{LoaderOptions.Transformation.CENTER_CROP,
                        LoaderOptions.Transformation.ROUND})
                .setRoundRadius(FZUtils.dpToPx(context, 15))
                .setErrorResId(R.color.c7)
                .setPlaceholderResId(R.color.c7);
        // The RecordView gets the same path, dub service, grade engine and schedulers that this
        // holder uses for playback.
        recordView.setRecordPath(recordPath);
        recordView.setDubService(dubService);
        recordView.setGradeEngine(gradeEngine);
        recordView.setSchedulerProvider(schedulerProvider);
        recordView.setRecordListener(new RecordView.RecordListener() {
            @Override
            public void onRecordStart() {
                listener.onRetry();
                BaseSpeakTestVH.this.onRecordStart();
                // While recording, the my-voice and next buttons are hidden; showResult makes them
                // visible again.
                myVoiceView.setVisibility(View.INVISIBLE);
                nextButton.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onRecordStop() {
                listener.onFinish();
                BaseSpeakTestVH.this.onRecordFinished();
            }

            @Override
            public void onGradeResult(GradeResult result) {
                showResult(result);
            }

            @Override
            public void onError(String errorMsg) {
                // A recording or grading error is reported as a failed result right away, without
                // going through showResult.
                listener.onResultDetail(true, false);
            }
        });
    }

    public abstract void onRecordStart();

    public abstract void onRecordFinished();

    public abstract void handleClick(View v);

    public abstract int getMyVoiceViewId();

    public abstract int getNextViewId();

    public abstract int getRecordViewId();

    public abstract int getAnswerViewId();

    public abstract int getRecordType();

    @Override
    public void bindData(D data, int position) {
        test = data;
        listener.onWordChecked(false);
        listener.onResult(false);
        answerView.setText(data.getText());

        ImageLoader instance = ImageLoader.getInstance();
        // The image field is not assigned in this class. Subclasses must set it in initView before
        // the first bind.
        instance.load(image, loaderOptions.setUrl(data.getImageUrl()));

        // lastTest comes from the base holder and switches the label between complete and next.
        nextButton.setText(lastTest ? R.string.module_maincourse_complete_test : R.string.module_maincourse_next_question);
    }

    public void showResult(GradeResult data) {
        // The pass flag is recomputed from every grade result, so a retry overwrites an earlier
        // verdict.
        passed = isPassScore(data.getTotalScore());
        myVoiceView.setVisibility(View.VISIBLE);
        nextButton.setVisibility(View.VISIBLE);
        listener.onPageChanged(data.getTotalScore());
    }

    private boolean isPassScore(int score) {
        // The comparison is strict: a score of 60 fails and 61 passes.
        return score > 60;
    }
}
