/*
 * A view holder for a follow-along speaking exercise: it shows the exercise picture and text,
 * plays the prompt audio, records the learner once that audio finishes, and turns the grade into
 * one to three stars. Data moves from bindData to the audio player, whose finish callback starts
 * the RecordView. The RecordView then reports start, stop, grade and error back to this class.
 * After a stop, two timers race the grade: one shows the grading label after 1 s, the other forces
 * a zero score after 5 s. A low first score replays the prompt for a retry; any star result calls
 * notifyComplete after 1.5 s.
 */
package com.fz.module.lightlesson.videoStudy.videoExercise;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.fz.lib.dub.DubService;
import com.fz.lib.imageloader.ImageLoader;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.lib_grade.GradeEngine;
import com.fz.lib.lib_grade.GradeResult;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.utils.FZUtils;
import com.fz.module.lightlesson.LightLessonConfig;
import com.fz.module.lightlesson.R;
import com.fz.module.lightlesson.common.schedulers.BaseSchedulerProvider;
import com.fz.module.lightlesson.common.ui.RecordView;
import com.fz.module.lightlesson.common.ui.dialog.util.FZCandyReportUtil;
import com.fz.module.lightlesson.utils.AudioPlayerHelper;
import com.fz.module.lightlesson.utils.LightLessonUtils;
import com.fz.module.lightlesson.utils.SoundHelper;
import com.fz.module.lightlesson.videoStudy.VideoStudyContract;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * Listens to its own RecordView for clicks and recording events, and to its AudioPlayerHelper for
 * playback state, so every step of the exercise flow arrives here as a callback.
 */
public class VideoFollowExerciseVH<D extends VideoFollowExercise> extends BaseVideoExerciseVH implements View.OnClickListener, RecordView.RecordListener, AudioPlayerHelper.AudioPlayListener {

    private static final String TAG = VideoFollowExerciseVH.class.getSimpleName();

    private DubService dubService;
    private BaseSchedulerProvider schedulerProvider;
    private GradeEngine gradeEngine;
    private CompositeDisposable disposables;

    /**
     * Timer from onRecordStop that shows the grading label; it is held apart from disposables so
     * handleScore can cancel it alone.
     */
    private Disposable showDisposable;
    /**
     * Timeout timer from onRecordStop; handleScore cancels it once a score is handled, so only one
     * of grade, error or timeout reaches the star logic for each recording.
     */
    private Disposable gradeDisposable;
    private AudioPlayerHelper audioPlayer;
    private VideoStudyContract.Presenter presenter;

    private ImageView pictureView;
    private TextView gradingView;
    private RecordView recordView;
    private TextView scoreView;
    private Group recordGroup;
    private TextView titleView;
    private VideoFollowExercise exercise;

    /**
     * Set by the first retry prompt and never cleared here, so a low score gets only one retry per
     * bound exercise.
     */
    private boolean promptPlayed;
    /**
     * True once the 5 s timeout has scored the attempt, so a grade that arrives later is saved but
     * not shown; onRecordStop resets it for the next attempt.
     */
    private boolean timedOut;
    /**
     * Stays false until the prompt audio has finished, so clicking the record view does nothing
     * before that.
     */
    private boolean audioFinished;

    /**
     * Kept so promptTryAgain can replay the same prompt audio.
     */
    private String audioSource;


    public VideoFollowExerciseVH(VideoExerciseHost host, DubService dubService,
                                 BaseSchedulerProvider schedulerProvider,
                                 GradeEngine gradeEngine, VideoStudyContract.Presenter presenter) {
        super(host);
        this.dubService = dubService;
        this.schedulerProvider = schedulerProvider;
        this.gradeEngine = gradeEngine;
        disposables = new CompositeDisposable();
        audioPlayer = new AudioPlayerHelper();
        audioPlayer.addListener(this);
        this.presenter = presenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_lightlesson_video_exercise_follow;
    }

    @Override
    public void initView(View contentView) {
        pictureView = contentView.findViewById(R.id.img_picture_word);
        gradingView = contentView.findViewById(R.id.tv_grading);
        recordView = contentView.findViewById(R.id.record_view);
        recordGroup = contentView.findViewById(R.id.group_record);
        scoreView = contentView.findViewById(R.id.tv_score);
        ImageView scoreIconView = contentView.findViewById(R.id.img_score);
        ImageView scoreBgView = contentView.findViewById(R.id.img_score_bg);
        titleView = contentView.findViewById(R.id.tv_title_hint);

        recordView.setOnClickListener(this);

        // Every attempt writes to this one file in the storage directory, so each recording
        // replaces the last one.
        String path = LightLessonUtils.getStorageDir(context) + "/video_exercise_record.pcm";
        recordView.setRecordPath(path);
    }

    @Override
    public void bindData(Object data, int position) {
        // Unchecked cast; the caller must pass data of type D, or the call fails with a
        // ClassCastException.
        bindData((D) data, position);
    }

    public void bindData(D entity, int position) {
        this.exercise = entity;
        ImageLoader imageLoader = ImageLoader.getInstance();
        LoaderOptions options = new LoaderOptions();
        options.setUrl(entity.getPic());
        options.setRoundRadius(FZUtils.dp2px(context, 6));
        options.setTransformations(new LoaderOptions.Transformation[]{LoaderOptions.Transformation.CENTER_CROP,
                LoaderOptions.Transformation.ROUND});
        options.setPlaceholder(R.drawable.module_lightlesson_bg_corner_10_white);
        options.setError(R.drawable.module_lightlesson_bg_corner_10_white);
        imageLoader.loadImage(pictureView, options);

        recordView.setGradeEngine(gradeEngine);
        recordView.setDubService(dubService);
        recordView.setSchedulerProvider(schedulerProvider);
        recordView.setRecordListener(this);

        // Starting the prompt here leads to onStateChanged, which starts recording when playback
        // ends.
        audioPlayer.switchAudio(entity.getAudio());
        audioSource = entity.getAudio();

        titleView.setText(exercise.getText());
    }

    @Override
    public void destroy() {
        super.destroy();
        recordView.release();
        disposables.dispose();
        audioPlayer.release();

        if (showDisposable != null) {
            showDisposable.dispose();
        }
        if (gradeDisposable != null) {
            gradeDisposable.dispose();
        }
    }

    @Override
    public void onClick(View view) {
        if (recordView == view) {
            // Manual recording is only possible after the prompt audio has finished.
            if (audioFinished) {
                startRecording();
            }
        }
    }

    @Override
    public void onRecordStart() {
        gradingView.setVisibility(View.INVISIBLE);

        SoundHelper.getInstance().playBegin();

        // Counts each recording attempt, retries included, on the exercise object itself.
        exercise.dubCount++;
    }

    @Override
    public void onRecordDuration(int duration) {

    }


    @Override
    public void onGradeResult(GradeResult result) {
        FZLogger.debug(TAG, result.getTotalScore() + "---------");
        int score = result.getTotalScore();
        if (LightLessonConfig.enabled) {
            FZLogger.debug(TAG, "原始分数=" + score);
        }
        // The engine's raw score is converted before it is saved and compared to the star
        // thresholds.
        score = LightLessonUtils.convertScore(score);
        // The score is saved before the timeout check, so a late grade still updates the exercise.
        exercise.setScore(score);

        //已超时
        if (timedOut) {
            return;
        }

        handleScore(score);
    }

    @Override
    public void onError(String s) {
        FZLogger.error(FZLogger.createTag("VideoFollowExerciseVH"), "打分失败" + s);
        // A grading error counts as zero, so it leads to the retry prompt first, then one star.
        handleScore(0);
    }

    /**
     * Cancels both onRecordStop timers first, so the "grading" label and the timeout cannot fire
     * after a result is shown. Scores above 75 give three stars, 46 to 75 give two, and 45 or
     * below give a retry once, then one star.
     */
    private void handleScore(int score) {

        if (gradeDisposable != null) {
            gradeDisposable.dispose();
        }
        if (showDisposable != null) {
            showDisposable.dispose();
        }

        gradingView.setVisibility(View.INVISIBLE);
        titleView.setVisibility(View.INVISIBLE);


        if (score > 75) {
            showThreeStars(score);
        } else if (score > 45) {
            showTwoStars();
        } else {
            // Example: a first attempt scoring 30 plays the retry prompt; the next low score, such
            // as 40, gives one star.
            if (promptPlayed) {
                showOneStars();
            } else {
                titleView.setVisibility(View.VISIBLE);
                promptTryAgain();
            }
        }
    }


    private void scheduleComplete() {

        // Waits 1.5 s so the star result stays on screen before the host moves on; an error takes
        // the same path as success.
        Single.just(1)
                .delay(1500, TimeUnit.MILLISECONDS)
                .subscribeOn(schedulerProvider.getIoScheduler())
                .observeOn(schedulerProvider.getMainScheduler())
                .subscribe(new SingleObserver<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(Integer aLong) {
                        notifyComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        onSuccess(1);
                    }
                });
    }

    private void promptTryAgain() {

        SoundHelper.getInstance().playTryAgain();
        promptPlayed = true;

        // After 1 s the prompt audio plays again; when it finishes, onStateChanged starts a new
        // recording, so the retry needs no tap.
        Single.just(1)
                .delay(1, TimeUnit.SECONDS)
                .subscribeOn(schedulerProvider.getIoScheduler())
                .observeOn(schedulerProvider.getMainScheduler())
                .subscribe(new SingleObserver<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(Integer aLong) {
                        audioPlayer.switchAudio(audioSource);
                    }

                    @Override
                    public void onError(Throwable e) {
                        onSuccess(1);
                    }
                });
    }

    /**
     * Only the three-star result writes the converted score into scoreView.
     */
    private void showThreeStars(int score) {
        FZCandyReportUtil.showThreeStarResult(context);
        presenter.addStars(3);
        recordGroup.setVisibility(View.GONE);
        gradingView.setVisibility(View.INVISIBLE);
        scoreView.setText(String.valueOf(score));
        scheduleComplete();
    }

    private void showTwoStars() {
        FZCandyReportUtil.showTwoStarResult(context);
        presenter.addStars(2);
        recordGroup.setVisibility(View.GONE);
        gradingView.setVisibility(View.INVISIBLE);
        scheduleComplete();
    }

    private void showOneStars() {
        FZCandyReportUtil.showOneStarResult(context);
        presenter.addStars(1);
        recordGroup.setVisibility(View.GONE);
        gradingView.setVisibility(View.INVISIBLE);
        scheduleComplete();
    }


    @Override
    public void onStateChanged(String source, int state) {
        // prompt audio is done: start recording
        if (state == 0 || state == 5) {
            audioFinished = true;
            startRecording();
        }
    }

    @Override
    public void onProgress(String source, int currDuration, int duration) {

    }

    @Override
    public void onRecordStop() {
        // Cleared at the start of each attempt so a timeout from an earlier attempt cannot hide
        // this grade.
        timedOut = false;

        // If no result has come within 1 s, the grading label shows; handleScore cancels this
        // timer when a result arrives first.
        Single.just(1)
                .delay(1, TimeUnit.SECONDS)
                .subscribeOn(schedulerProvider.getIoScheduler())
                .observeOn(schedulerProvider.getMainScheduler())
                .subscribe(new SingleObserver<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        showDisposable = d;
                    }

                    @Override
                    public void onSuccess(Integer aLong) {
                        gradingView.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        onSuccess(1);
                    }
                });

        // If no grade or error has come within 5 s, the attempt is scored as zero and timedOut
        // makes any later grade go unshown.
        Single.just(1)
                .delay(5, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        gradeDisposable = d;
                    }

                    @Override
                    public void onSuccess(Integer aLong) {
                        timedOut = true;
                        handleScore(0);
                    }

                    @Override
                    public void onError(Throwable e) {
                        onSuccess(1);
                    }
                });
    }

    private void startRecording() {
        // Passes the exercise text to the recorder, along with fixed numeric settings.
        recordView.startRecord(new RecordView.RecordInfo(5000,0,exercise.getText(),300));
    }
}
