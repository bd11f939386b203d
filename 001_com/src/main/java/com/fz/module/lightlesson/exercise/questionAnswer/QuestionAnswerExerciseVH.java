/*
 * Runs a timed question-and-answer speaking exercise: a spoken tip is played, a three-second
 * countdown follows, and then the exercise's items are revealed one by one in a chat-like list.
 * Question items advance after their explanation audio or a one-second delay. Answer items record
 * the microphone into a PCM file while streaming the same audio to the grade engine. Each grade
 * result, or error, scores the current answer and either reveals the next item or, after the last
 * one, awards stars and moves on. The items, the current index, the disposables and the destroyed
 * flag are shared across these callbacks, which all return to the main thread.
 */
package com.fz.module.lightlesson.exercise.questionAnswer;

import android.Manifest;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.lib.dub.AudioData;
import com.fz.lib.dub.DubService;
import com.fz.lib.lib_grade.GradeEngine;
import com.fz.lib.lib_grade.GradeResult;
import com.fz.lib.lib_grade.GradeStartConfig;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.permission.FZPermissionItem;
import com.fz.lib.permission.FZPermissionUtils;
import com.fz.lib.permission.FZSimplePermissionListener;
import com.fz.lib.utils.FZUtils;
import com.fz.module.lightlesson.DataInjection;
import com.fz.module.lightlesson.LightLessonConfig;
import com.fz.module.lightlesson.R;
import com.fz.module.lightlesson.common.LightLessonException;
import com.fz.module.lightlesson.common.schedulers.BaseSchedulerProvider;
import com.fz.module.lightlesson.common.ui.ErrorViewHolder;
import com.fz.module.lightlesson.common.ui.WaveformView;
import com.fz.module.lightlesson.common.ui.dialog.util.FZCandyReportUtil;
import com.fz.module.lightlesson.exercise.BaseExercise;
import com.fz.module.lightlesson.exercise.base.ExerciseVH;
import com.fz.module.lightlesson.exercise.base.NextBaseExerciseVH;
import com.fz.module.lightlesson.utils.LightLessonUtils;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.TrackService;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import io.reactivex.Flowable;
import io.reactivex.Observer;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class QuestionAnswerExerciseVH<D extends QuestionAnswerExercise> extends NextBaseExerciseVH {

    /**
     * Holds the countdown, the delayed advances and the recording stream, so that destroy cancels
     * them together; the answer timer is kept apart in recordDisposable.
     */
    private CompositeDisposable disposables2 = new CompositeDisposable();
    private SimpleExoPlayer player;
    private WaveformView waveformView;
    private TextView stopRecordView;
    private TextView countDownView;
    private Guideline bottomGuideline;
    private RecyclerView recyclerView;
    private Group recordGroup;
    private CommonRecyclerAdapter<QuestionAnswerExercise.QuestionAnswer> adapter;
    /**
     * Backs the adapter and only grows: first the tip, then each item as showNextItem reveals it,
     * so it always ends with the item at currentIndex.
     */
    private List<QuestionAnswerExercise.QuestionAnswer> displayedItems = new ArrayList<>();
    /**
     * Timer that ends the current answer's recording; kept separately so that stopRecord and
     * destroy can cancel it early.
     */
    private Disposable recordDisposable;
    private FileOutputStream pcmStream;
    private DubService dubService;
    private String recordFilePath;
    private BaseSchedulerProvider schedulerProvider3;
    private TrackService trackService;
    /**
     * Set by destroy and checked by the grade callbacks both before and after posting to the view,
     * because a result can arrive after teardown.
     */
    private boolean destroyed;

    /**
     * Starts at -1 so that the first showNextItem moves to item 0; handleScore reads the same
     * index to find the answer being scored.
     */
    private int currentIndex = -1;
    private QuestionAnswerExercise exercise;
    private GradeEngine gradeEngine;

    public QuestionAnswerExerciseVH(DubService dubService, GradeEngine gradeEngine) {
        this.dubService = dubService;
        this.gradeEngine = gradeEngine;
        this.schedulerProvider3 = DataInjection.provideSchedulerProvider();
        // The tracking service is looked up by router path and used only to report exceptions.
        this.trackService = (TrackService) Router.getInstance().navigateByPath("/serviceTrack/track");
    }

    @Override
    public void initView(final View itemView) {
        super.initView(itemView);
        recyclerView = itemView.findViewById(R.id.rv_question_answer);
        waveformView = itemView.findViewById(R.id.view_wave);
        countDownView = itemView.findViewById(R.id.tv_count_down);
        bottomGuideline = itemView.findViewById(R.id.guide_line_bottom);
        recordGroup = itemView.findViewById(R.id.group_record);
        stopRecordView = itemView.findViewById(R.id.tv_click_stop_record);
        // The player is used only for the tip sound; whether it ends normally or fails, the
        // countdown still starts, so an audio problem never stalls the exercise.
        player = ExoPlayerFactory.newSimpleInstance(context);
        player.addListener(new Player.EventListener() {
            @Override
            public void onPlayerError(ExoPlaybackException error) {
                FZLogger.logWithTag(FZLogger.buildTag(ExerciseVH.logTag), decorateLog(error.getMessage()));
                startCountdown();
            }

            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                if (playbackState == Player.STATE_ENDED) {
                    // 题目提示播放结束
                    startCountdown();
                }
            }
        });
        // The same file path is reused for every answer, and each new recording overwrites the
        // last one.
        recordFilePath = LightLessonUtils.getStorageDir(context) + "/main_course_record.pcm";
        stopRecordView.setOnClickListener(this);
        waveformView.setOnClickListener(this);
        // 评测引擎
        gradeEngine.setResultListener(new GradeEngine.ResultListener() {
            @Override
            public void onResult(GradeResult data, int type) {
                // 评测回调
                if (!destroyed) {
                    itemView.post(() -> {
                        if (!destroyed) {
                            if (data != null) {
                                handleScore(data.getTotalScore());
                            } else {
                                handleScore(0);
                            }
                        }
                    });
                }
            }

            @Override
            public void onError(int code, String reason, int type) {
                // 评测异常
                trackService.reportException(new LightLessonException(reason));
                if (!destroyed) {
                    itemView.post(() -> {
                        if (!destroyed) {
                            handleScore(0);
                        }
                    });
                }
            }
        });
    }

    @Override
    public void onStateChanged(String eventType, int state) {
        // 状态改变回调
        if (state == 5) {
            advanceAfterDelay();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_lightlesson_exercise_question_answer;
    }

    @Override
    public void startExercise(BaseExercise exercise, int position) {
        // Both entry points cast to D and go through the typed startExercise, so a wrongly typed
        // exercise fails here with a ClassCastException.
        startExercise((D) exercise, position);
    }

    @Override
    public void bindData(Object exercise, int position) {
        startExercise((D) exercise, position);
    }

    public void startExercise(final D exercise, int position) {
        super.startExercise(exercise, position);
        this.exercise = exercise;
        // The view type comes from the runtime class of each displayed item: 1 for Question, 2 for
        // Answer; any other type, including the parent's default, gets an ErrorViewHolder.
        adapter = new CommonRecyclerAdapter<QuestionAnswerExercise.QuestionAnswer>(displayedItems) {

            @Override
            public BaseViewHolder<QuestionAnswerExercise.QuestionAnswer> createItemViewHolder(int viewType) {
                switch (viewType) {
                    case 1:
                        return new QuestionVH<>();
                    case 2:
                        return new AnswerVH<>();
                    default:
                        return new ErrorViewHolder<>();
                }
            }

            @Override
            public int getItemViewType(int position) {
                if (displayedItems.get(position) instanceof QuestionAnswerExercise.Question) {
                    return 1;
                } else if (displayedItems.get(position) instanceof QuestionAnswerExercise.Answer) {
                    return 2;
                } else {
                    return super.getItemViewType(position);
                }
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        // 申请录音写入权限
        List<FZPermissionItem> permissionItems = new ArrayList<>();
        permissionItems.add(new FZPermissionItem(Manifest.permission.RECORD_AUDIO));
        permissionItems.add(new FZPermissionItem(Manifest.permission.WRITE_EXTERNAL_STORAGE));
        // When requestPermissions returns true the tip is shown at once; otherwise showTip waits
        // for onGranted, and a denial leaves the exercise stopped at this point.
        if (FZPermissionUtils.getInstance().requestPermissions(context, permissionItems, new FZSimplePermissionListener() {
            @Override
            public void onGranted() {
                showTip();
            }

            @Override
            public void onDenied() {
            }
        })) {
            showTip();
        }
    }

    /**
     * 是否是本次练习的最后一小题
     */
    private boolean isLastItem(int position) {
        // Compares against the full item list, so with three items only index 2 counts as last.
        return position == exercise.getAnswers().size() - 1;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (stopRecordView == v
                || waveformView == v) {
            // Tapping the stop label or the waveform ends the recording before its timer runs out.
            stopRecord();
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        // Set first, so that grade callbacks that are already queued see the flag before the
        // resources below are released.
        destroyed = true;
        if (recordDisposable != null) {
            recordDisposable.dispose();
        }
        disposables2.dispose();
        // Closing here covers teardown during a recording, when neither onComplete nor onError has
        // closed the stream yet.
        if (pcmStream != null) {
            try {
                pcmStream.close();
            } catch (IOException e) {
                trackService.reportException(e);
            }
        }
        dubService.stopPlay();
        dubService.stopRecord();
        gradeEngine.stop();
        if (player != null) {
            player.release();
        }
    }

    private void showTip() {
        // The tip text is added to the list in the same step as its audio is started; the end of
        // that audio starts the countdown.
        QuestionAnswerExercise.Tip tip = new QuestionAnswerExercise.Tip(context.getString(R.string.module_lightlesson_question_answer_tip), "");
        displayedItems.add(tip);
        playTipAudio();
        adapter.notifyDataSetChanged();
    }

    private void playTipAudio() {
        DefaultDataSourceFactory dataSourceFactory =
                new DefaultDataSourceFactory(context, "" + context.getPackageName());
        ExtractorMediaSource mediaSource = new ExtractorMediaSource.Factory(dataSourceFactory)
                .createMediaSource(Uri.parse("rawresource:///" + R.raw.lightlesson_question_tip));
        // Resetting position and state rebuilds playback from the start, so a later call plays the
        // tip from its beginning.
        player.prepare(mediaSource, true, true);
        player.setPlayWhenReady(true);
    }

    private void startCountdown() {
        // intervalRange(0, 4, 0, 1s) emits 0, 1, 2, 3 with no initial delay, so the label shows 3,
        // 2, 1, 0 over three seconds before completion reveals the first item.
        disposables2.add(Flowable.intervalRange(0, 4, 0, 1, TimeUnit.SECONDS)
                .observeOn(schedulerProvider3.getMainScheduler())
                .subscribeOn(schedulerProvider3.getComputationScheduler())
                .doOnNext(tick -> {
                    countDownView.setVisibility(View.VISIBLE);
                    countDownView.setText(String.valueOf(3 - tick));
                })
                .doOnError(e -> {
                })
                .doOnComplete(() -> {
                    countDownView.setVisibility(View.GONE);
                    showNextItem();
                })
                .subscribe());
    }

    private void showNextItem() {
        // Incremented before the bounds check, so after the last item currentIndex rests at the
        // item count.
        currentIndex++;
        List<QuestionAnswerExercise.QuestionAnswer> questions = exercise.getAnswers();
        if (questions.size() > currentIndex) {
            QuestionAnswerExercise.QuestionAnswer questionAnswer = questions.get(currentIndex);
            displayedItems.add(questionAnswer);
            if (questionAnswer instanceof QuestionAnswerExercise.Question) {
                showQuestion(((QuestionAnswerExercise.Question) questionAnswer));
            } else if (questionAnswer instanceof QuestionAnswerExercise.Answer) {
                showAnswer(((QuestionAnswerExercise.Answer) questionAnswer));
            }
            adapter.notifyDataSetChanged();
        } else {
            // Past the end, nothing is added; the next exercise is scheduled in 1.6 seconds and
            // the bottom guideline is raised to 60dp.
            runAfterDelay(1600, this::nextExercise);
            bottomGuideline.setGuidelineEnd(FZUtils.dpToPx(context, 60));
        }
        // Scrolls toward the end of the list so that the item just added comes into view.
        recyclerView.smoothScrollToPosition(adapter.getItemCount());
    }

    private void showQuestion(QuestionAnswerExercise.Question question) {
        // An empty explanation gives no audio, so the item advances on a one-second timer instead
        // of waiting for the player.
        if (FZUtils.isNullOrEmpty(question.getExplanation())) {
            advanceAfterDelay();
        } else {
            audioHelper.play(question.getExplanation());
        }
    }

    private void advanceAfterDelay() {
        // Success and error both reveal the next item, so the flow never stops here; the
        // subscription sits in disposables2, so destroy cancels a pending advance.
        Single.just(1).delay(1000, TimeUnit.MILLISECONDS)
                .subscribeOn(schedulerProvider3.getComputationScheduler())
                .observeOn(schedulerProvider3.getMainScheduler())
                .subscribe(new SingleObserver<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables2.add(d);
                    }

                    @Override
                    public void onSuccess(Integer integer) {
                        showNextItem();
                    }

                    @Override
                    public void onError(Throwable e) {
                        showNextItem();
                    }
                });
    }

    private void showAnswer(final QuestionAnswerExercise.Answer answer) {
        FZLogger.debug("onStartRecord");
        recordGroup.setVisibility(View.VISIBLE);
        // The answer's order doubles as its recording limit in seconds; zero or negative falls
        // back to 8, so an order of 5 gives a 5-second window.
        int delaySecond = answer.getOrder() > 0 ? answer.getOrder() : 8;
        Single.just(1).delay(delaySecond, TimeUnit.SECONDS)
                .subscribeOn(schedulerProvider3.getComputationScheduler())
                .observeOn(schedulerProvider3.getMainScheduler())
                .subscribe(new SingleObserver<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept so that stopRecord, a tap or destroy can cancel this timer before
                        // it fires.
                        recordDisposable = d;
                    }

                    @Override
                    public void onSuccess(Integer integer) {
                        stopRecord();
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });

        // Any playback, and any previous grading session, is stopped before a new grade is
        // started.
        dubService.stopPlay();
        gradeEngine.stop();
        // Duration 0 grades the text as a word and 1 as a sentence; any other value cancels the
        // timer and scores 0 at once, without recording.
        if (answer.getDuration() == 0) {
            gradeEngine.startWord(answer.getText(), new GradeStartConfig());
        } else if (answer.getDuration() == 1) {
            gradeEngine.startSentence(answer.getText(), new GradeStartConfig());
        } else {
            recordDisposable.dispose();
            handleScore(0);
            return;
        }

        try {
            // Opening the file truncates it; if that fails, the exception is reported and no
            // recording starts, though the timer stays armed.
            pcmStream = new FileOutputStream(recordFilePath);
        } catch (FileNotFoundException e) {
            trackService.reportException(e);
            return;
        }

        dubService.startRecord(16000, 16, 2)
                .map(audioData -> {
                    // 换算一下得到波形图可以接受的范围
                    double level = audioData.getVolume() - 50;
                    level = (level < 20) ? (level * 2) : (level * 4);
                    final double finalLevel = level;
                    // The map step runs before observeOn moves to the main scheduler, so the
                    // waveform update is posted to the view.
                    waveformView.post(() -> {
                        if (waveformView != null) {
                            waveformView.setAmplitude((float) (finalLevel * 1.0 / 100));
                        }
                    });
                    return audioData;
                })
                .subscribeOn(schedulerProvider3.getIoScheduler())
                .observeOn(schedulerProvider3.getMainScheduler())
                .subscribe(new Observer<AudioData>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables2.add(d);
                    }

                    @Override
                    public void onNext(AudioData s) {
                        // Each chunk goes both to the live grade session and to the PCM file.
                        writeChunk(s);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A recording failure closes the file, hides the recorder and stops the
                        // engine; the score then depends on what the engine reports back.
                        FZLogger.error(e.getMessage());
                        try {
                            pcmStream.close();
                        } catch (IOException e1) {
                            trackService.reportException(e);
                        }
                        stopRecord();
                        gradeEngine.stop();
                    }

                    @Override
                    public void onComplete() {
                        try {
                            pcmStream.close();
                        } catch (IOException e) {
                            trackService.reportException(e);
                        }
                        // After teardown, grading is skipped, so no result is posted to views that
                        // are already gone.
                        if (!destroyed) {
                            // 评测
                            gradeEngine.writeAudio(recordFilePath);
                            gradeEngine.stop();
                        }
                    }

                    private void writeChunk(AudioData audioData) {
                        gradeEngine.writeAudio(audioData.getData(), audioData.getSize());
                        try {
                            pcmStream.write(audioData.getData());
                        } catch (IOException e) {
                            trackService.reportException(e);
                        }
                    }
                });
    }

    private void stopRecord() {
        FZLogger.debug("stopRecord");
        recordGroup.setVisibility(View.GONE);
        // Stopping the recorder is what lets the audio stream complete, which in turn closes the
        // file and hands the audio to grading.
        dubService.stopRecord();
        if (recordDisposable != null) {
            recordDisposable.dispose();
        }
    }

    private void handleScore(int score) {
        if (LightLessonConfig.enabled) {
            // A debug toast shows the raw engine score before conversion when the config flag is
            // on.
            Toast.makeText(context, "原始分数=" + score, Toast.LENGTH_LONG).show();
        }
        score = LightLessonUtils.convertScore(score);
        // Scores the item at currentIndex; if that item is not an Answer, nothing changes and the
        // flow does not advance from here.
        QuestionAnswerExercise.QuestionAnswer questionAnswer = exercise.getAnswers().get(currentIndex);
        if (questionAnswer instanceof QuestionAnswerExercise.Answer) {
            ((QuestionAnswerExercise.Answer) questionAnswer).setScore(score);
            ((QuestionAnswerExercise.Answer) questionAnswer).setAnswered(true);
            adapter.notifyDataSetChanged();
            if (isLastItem(currentIndex)) {
                // Stars come from the exercise's overall score with strict bounds: 76 or more
                // gives three, 46 to 75 gives two, and 45 or less gives one.
                if (exercise.getScore() > 75) {
                    exercise.setStarCount(3);
                    FZCandyReportUtil.showThreeStarResult(context);
                } else if (exercise.getScore() > 45) {
                    exercise.setStarCount(2);
                    FZCandyReportUtil.showTwoStarResult(context);
                } else {
                    exercise.setStarCount(1);
                    FZCandyReportUtil.showOneStarResult(context);
                }
                runAfterDelay(1600, this::nextExercise);
                bottomGuideline.setGuidelineEnd(FZUtils.dpToPx(context, 60));
            } else {
                // Not the last item, so the next one is revealed at once, without the countdown.
                showNextItem();
            }
        }
    }
}
