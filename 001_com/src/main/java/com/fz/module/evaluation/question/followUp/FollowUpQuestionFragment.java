/*
 * Runs a listen-and-repeat answer. Tapping the point icon starts a countdown and a recording, and
 * tapping the waveform or reaching the limit stops it. Microphone PCM chunks go both to the grade
 * engine and to a local file. When the stream completes, recordingState turns true, which hands
 * the file to the engine and stops it. The engine's result, or a zero score from a 3-second
 * fallback, arrives through the gradeResult LiveData. handleResult turns it into a grade image and
 * stores it as the question's index. Paragraph questions repeat this once per sentence and grade
 * the average.
 */
package com.fz.module.evaluation.question.followUp;

import android.content.Context;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;

import com.fz.lib.dub.AudioData;
import com.fz.lib.dub.DubService;
import com.fz.lib.lib_grade.GradeEngine;
import com.fz.lib.lib_grade.GradeResult;
import com.fz.lib.lib_grade.GradeResultImpl;
import com.fz.lib.lib_grade.GradeStartConfig;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.utils.FZUtils;
import com.fz.module.evaluation.DataInjection;
import com.fz.module.evaluation.EvaluationConfig;
import com.fz.module.evaluation.EvaluationDependence;
import com.fz.module.evaluation.R;
import com.fz.module.evaluation.common.EvaluationException;
import com.fz.module.evaluation.databinding.ModuleEvaluationViewQuestionFollowUpBinding;
import com.fz.module.evaluation.question.QuestionFragment;
import com.fz.module.evaluation.question.subject.ParagraphSubject;
import com.fz.module.evaluation.question.subject.view.ParagraphSubjectView;
import com.fz.module.evaluation.utils.EvaluationUtils;
import com.fz.module.service.router.Router;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

/**
 * 听后跟读
 */
public class FollowUpQuestionFragment extends QuestionFragment<FollowUpQuestion> implements View.OnClickListener {
    private static final String TAG = FollowUpQuestionFragment.class.getSimpleName();

    /**
     * Carries results from the engine callback (posted), the timeout and stopRecording (set) onto
     * the main thread. Its observer runs handleResult for every value.
     */
    private final MutableLiveData<GradeResult> gradeResult = new MutableLiveData<>();
    /**
     * Becomes true once the recording stream completes. False is set when a new attempt starts,
     * and the observer ignores it.
     */
    private final MutableLiveData<Boolean> recordingState = new MutableLiveData<>();

    private ParagraphSubjectView paragraphView;
    private String recordPath;
    /**
     * Running sum of scores, used for the paragraph average after the last sentence. Other types
     * also add to it but store only the current score.
     */
    private int totalScore;
    private ModuleEvaluationViewQuestionFollowUpBinding followUpBinding;
    /**
     * Subscription of the current recording stream. It is nulled at each start so stopRecording
     * can tell whether the stream has subscribed yet.
     */
    private Disposable audioDisposable;
    private Disposable timerDisposable;
    /**
     * Pending 3-second fallback that yields a zero score. handleResult disposes it once a result
     * arrives.
     */
    private Disposable timeoutDisposable;
    private CompositeDisposable disposables;

    private DubService dubService;
    private GradeEngine gradeEngine;
    private FileOutputStream outputStream;
    /**
     * Set by the first audio chunk and reset at the end of every stopRecording. It decides whether
     * stopping must produce a zero result itself.
     */
    private boolean hasRecorded;

    /**
     * Sentence of a paragraph question currently being read. It advances after each non-final
     * sentence.
     */
    private int paragraphIndex;

    /**
     * Paragraph subjects get a view that reveals sentences one at a time and follows the fragment
     * lifecycle. Other subjects use the base view.
     */
    @Override
    public View createSubjectView() {
        if (question.getSubject() instanceof ParagraphSubject) {
            paragraphView = new ParagraphSubjectView(viewModel);
            paragraphView.createView(context, binding.rootLayout);
            paragraphView.bindParagraphSubject((ParagraphSubject) question.getSubject());
            getLifecycle().addObserver(paragraphView);
            return paragraphView.getView();
        }
        return super.createSubjectView();
    }

    @Override
    public View createAnswerView() {
        followUpBinding = ModuleEvaluationViewQuestionFollowUpBinding.inflate(LayoutInflater.from(context), binding.questionContainer, false);
        followUpBinding.setClickListener(this);
        // When enabled, the score field is shown; a non-empty value there replaces the engine
        // score in handleResult.
        if (EvaluationConfig.enabled) {
            followUpBinding.etScore.setVisibility(View.VISIBLE);
        }
        return followUpBinding.getRoot();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (followUpBinding.imgPoint == v) {
            startAnswer();
        } else if (followUpBinding.waveformView == v) {
            stopRecording();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Router.getInstance().inject(this);

        dubService = DubService.Factory.getInstance().create();
        dubService.init();

        // The engine comes from the router dependence. Its listener uses postValue because the
        // callback thread is not guaranteed to be the main thread.
        gradeEngine = ((EvaluationDependence) Router.getInstance().navigateByPath("/dependenceEvaluation/evaluation")).getGradeEngine();
        gradeEngine.setResultListener(new GradeEngine.ResultListener() {
            @Override
            public void onResult(GradeResult gradeResult, int index) {
                FollowUpQuestionFragment.this.gradeResult.postValue(gradeResult);
                FZLogger.info(TAG, "onResult");
            }

            @Override
            public void onError(int index, String errorMsg, int errorCode) {
                trackService.reportError(new EvaluationException(errorMsg));
            }
        });
        disposables = new CompositeDisposable();
    }

    @Override
    public void onDestroyView() {
        // Releases the recorder, the grade engine and every subscription tied to this view.
        super.onDestroyView();
        dubService.release();
        disposables.dispose();
        gradeEngine.destroy();
        if (timeoutDisposable != null) {
            timeoutDisposable.dispose();
        }
        if (timerDisposable != null) {
            timerDisposable.dispose();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Pausing the evaluation ends any recording in progress.
        viewModel.getIsPauseEvaluation().observe(this, isPause -> {
            if (isPause) {
                stopRecording();
            }
        });

        // Every attempt overwrites the same PCM file, so it holds only the latest recording.
        recordPath = EvaluationUtils.getEvaluationDir(context) + "follow_up_record.pcm";

        gradeResult.observe(this, result -> handleResult(result));
        // Only the completed state acts: the whole recorded file is written to the engine before
        // stop, which leads to its result.
        recordingState.observe(this, isFinish -> {
            if (isFinish) {
                gradeEngine.writeAudio(recordPath);
                gradeEngine.stop();
            }
        });
    }

    /**
     * Resumes the paused global time limit and cancels the fallback timeout. For type 2, scores
     * accumulate until the last sentence. For example, three sentences scoring 80, 70 and 90 give
     * totalScore 240, and at paragraphIndex 2 the index becomes 240 / 3 = 80. Other types store
     * the current score directly.
     */
    private void handleResult(GradeResult result) {
        viewModel.resumeTimeLimit();
        if (timeoutDisposable != null) {
            timeoutDisposable.dispose();
        }
        if (EvaluationConfig.enabled) {
            Toast.makeText(context, String.valueOf(result.getTotalScore()), Toast.LENGTH_SHORT).show();
        }
        int currentScore = result.getTotalScore();
        if (!FZUtils.isNullOrEmpty(followUpBinding.etScore.getText().toString())) {
            currentScore = Integer.parseInt(followUpBinding.etScore.getText().toString());
        }
        totalScore += currentScore;
        if (question.getType() == 2) {
            ParagraphSubject subject = (ParagraphSubject) question.getSubject();
            if (paragraphIndex == subject.getSentences().size() - 1) {
                // 整段跟读结束,总分除以 index,因为 index 是 总值减一
                question.setIndex(totalScore / (paragraphIndex + 1));
                showGrade(question.getIndex());
            } else {
                // For a non-final sentence, the code moves on without showing a grade or finishing
                // the evaluation.
                checkVolume();
            }
        } else {
            question.setIndex(currentScore);
            showGrade(currentScore);
        }
    }

    private void showGrade(int score) {
        FZLogger.debug(FZLogger.tag(TAG), "score = " + score);
        followUpBinding.imgGrade.setVisibility(View.VISIBLE);
        // For example, a score of 74 falls in the 60 to 74 band and shows the normal image; 85 and
        // above show the great image.
        if (score >= 0 && score < 60) {
            followUpBinding.imgGrade.setImageResource(R.drawable.module_evaluation_img_grade_bad);
        } else if (score >= 60 && score < 75) {
            followUpBinding.imgGrade.setImageResource(R.drawable.module_evaluation_img_grade_normal);
        } else if (score >= 75 && score < 85) {
            followUpBinding.imgGrade.setImageResource(R.drawable.module_evaluation_img_grade_good);
        } else if (score >= 85) {
            followUpBinding.imgGrade.setImageResource(R.drawable.module_evaluation_img_grade_great);
        }
        // Showing a grade ends this evaluation on the view model.
        viewModel.finishThisEvaluation();
    }

    /**
     * Starts a new attempt. It vibrates, stops playback and any earlier recording or grading, and
     * starts the engine in the mode chosen by question type: 0 word, 1 sentence, 2 current
     * paragraph sentence, 4 key-word match. It then opens the record file and subscribes to the
     * microphone stream.
     */
    private void checkMicPermission() {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(150);

        player.setPlayWhenReady(false);
        // Marks the new attempt as unfinished; the observer acts only on true.
        recordingState.setValue(false);
        dubService.stop();

        gradeEngine.stop();
        // 重新开始评测
        if (question.getType() == 0) {
            gradeEngine.startWord(question.getText(), new GradeStartConfig());
        } else if (question.getType() == 1) {
            gradeEngine.startSentence(question.getText(), new GradeStartConfig());
        } else if (question.getType() == 2) {
            ParagraphSubject subject = (ParagraphSubject) question.getSubject();
            gradeEngine.startParagraph(subject.getSentences().get(paragraphIndex), new GradeStartConfig());
        } else if (question.getType() == 4) {
            gradeEngine.startKeyMatch(question.getWords(), new GradeStartConfig());
        }

        try {
            outputStream = new FileOutputStream(recordPath);
        } catch (FileNotFoundException e) {
            trackService.reportError(e);
            return;
        }

        // Recording starts after a 200 ms delay following the engine start.
        Observable.timer(200, TimeUnit.MILLISECONDS)
                .flatMap((o) -> dubService.startRecord(16000, 16, 2))
                .map(audioData -> {
                    // For example, a volume of 65 gives 15, which is below 20, so db = 30 and the
                    // amplitude is 0.3. A volume of 80 gives 30, db = 120 and amplitude 1.2.
                    // Volumes under 50 give negative amplitudes.
                    double volume = audioData.getVolume() - 50;
                    double db = volume * (volume < 20 ? 2 : 4);
                    // The map step runs on the io scheduler, so the waveform update is posted to
                    // the view's thread.
                    followUpBinding.waveformView.post(() -> followUpBinding.waveformView.setAmplitude((float) (db * 1.0d / 100)));
                    return audioData;
                })
                .subscribeOn(DataInjection.provideSchedulerProvider().io())
                .observeOn(DataInjection.provideSchedulerProvider().mainThread())
                .subscribe(new Observer<AudioData>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Stored so stopRecording can cancel a stream that has not delivered audio
                        // yet. It is also added to the composite, so view destruction disposes it.
                        audioDisposable = d;
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(AudioData audioData) {
                        // Each chunk goes to the engine for live scoring and to the file that is
                        // later handed to the engine again.
                        hasRecorded = true;
                        gradeEngine.writeAudio(audioData.getData(), audioData.getLength());
                        try {
                            outputStream.write(audioData.getData());
                        } catch (IOException e) {
                            trackService.reportError(e);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        FZLogger.error(e.getMessage());
                        try {
                            outputStream.close();
                        } catch (IOException e1) {
                            trackService.reportError(e);
                        }
                    }

                    @Override
                    public void onComplete() {
                        try {
                            outputStream.close();
                        } catch (IOException e1) {
                            trackService.reportError(e1);
                        }
                        // Completion triggers the final file write and engine stop through the
                        // recordingState observer.
                        recordingState.setValue(true);
                        FZLogger.info(TAG, "onComplete");
                    }
                });
    }

    /**
     * Moves to the next paragraph sentence. It shows the start icon again, hides the waveform and
     * grade, and reveals the next sentence, so the next tap records that sentence.
     */
    private void checkVolume() {
        paragraphIndex += 1;
        followUpBinding.imgPoint.setVisibility(View.VISIBLE);
        followUpBinding.groupWave.setVisibility(View.GONE);
        followUpBinding.imgGrade.setVisibility(View.GONE);
        paragraphView.revealNextSentence();
    }

    /**
     * Fallback after stopping: if no result cancels it within 3 seconds, a zero-score result goes
     * through the same LiveData as an engine answer. A timer error does the same.
     */
    private void startTimeout() {
        Single.timer(3, TimeUnit.SECONDS)
                .subscribeOn(DataInjection.provideSchedulerProvider().computation())
                .observeOn(DataInjection.provideSchedulerProvider().mainThread())
                .subscribe(new SingleObserver<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        timeoutDisposable = d;
                    }

                    @Override
                    public void onSuccess(Long aLong) {
                        GradeResultImpl gradeResult = new GradeResultImpl();
                        gradeResult.setTotalScore(0);
                        FollowUpQuestionFragment.this.gradeResult.setValue(gradeResult);
                        FZLogger.info(TAG, "time out");
                    }

                    @Override
                    public void onError(Throwable e) {
                        GradeResultImpl gradeResult = new GradeResultImpl();
                        gradeResult.setTotalScore(0);
                        FollowUpQuestionFragment.this.gradeResult.setValue(gradeResult);
                    }
                });
    }

    /**
     * Counts down once per second starting at once. intervalRange emits timeLimit + 1 values, so
     * the label reaches 0: a limit of 10 shows 10 down to 0, then completion stops recording. The
     * global time limit stays paused until handleResult resumes it.
     */
    private void startAnswer() {
        followUpBinding.imgPoint.setVisibility(View.GONE);
        followUpBinding.groupWave.setVisibility(View.VISIBLE);
        timerDisposable = Flowable.intervalRange(0, question.getTimeLimit() + 1, 0, 1, TimeUnit.SECONDS)
                .onBackpressureDrop()
                .observeOn(DataInjection.provideSchedulerProvider().mainThread())
                .subscribeOn(DataInjection.provideSchedulerProvider().computation())
                .doOnNext((currentSecond) -> {
                    int leftSecond = (int) (question.getTimeLimit() - currentSecond);
                    followUpBinding.tvTimeLimit.setText(getString(R.string.module_evaluation_second, leftSecond));
                })
                .doOnError((Consumer<Throwable>) throwable -> {
                    handleResult(new GradeResultImpl());
                })
                .doOnComplete(() -> stopRecording())
                .subscribe();
        viewModel.pauseTimeLimit();
        // Nulled so stopRecording can tell whether the new stream has subscribed.
        audioDisposable = null;
        checkMicPermission();
    }

    /**
     * Ends the attempt by hiding the waveform, cancelling the countdown and stopping the recorder.
     * If no chunk arrived, any pending stream is disposed and its file closed. A zero-score result
     * is then handled at once when an answer was in progress.
     */
    private void stopRecording() {
        followUpBinding.groupWave.setVisibility(View.GONE);
        if (timerDisposable != null) {
            timerDisposable.dispose();
        }
        dubService.stopRecording();
        // A visible point icon means no answer has been started for the current sentence, so no
        // timeout or result is produced.
        if (followUpBinding.imgPoint.getVisibility() != View.VISIBLE) {
            startTimeout();
        }
        if (!hasRecorded) {
            FZLogger.debug(FZLogger.tag(TAG), "未开始录音，停止录音");
            if (audioDisposable != null) {
                audioDisposable.dispose();
                try {
                    outputStream.close();
                } catch (IOException e) {
                    trackService.reportError(e);
                }
            }
            if (followUpBinding.imgPoint.getVisibility() != View.VISIBLE) {
                handleResult(new GradeResultImpl());
            }
        }
        // Reset so the next attempt starts with no audio counted.
        hasRecorded = false;
    }
}
