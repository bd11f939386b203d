/*
 * Runs a repeat-aloud exercise. When the intro paragraph clip finishes, a three-second countdown
 * leads into recording the learner reading the sentence at the head of a queue, and each audio
 * chunk goes both to a grading engine and to a PCM file. A tap, a three-minute timeout or destroy
 * stops recording; the grader's result, its error, or a five-second fallback then sets that
 * sentence's score. After a one-second pause the head sentence is removed, and the item animator's
 * callback highlights the next sentence and records again. Once the last sentence is scored, the
 * average picks a one-to-three star band and the lesson moves on.
 */
package com.fz.module.lightlesson.exercise.repeat;

import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.fz.lib.dub.AudioData;
import com.fz.lib.dub.DubService;
import com.fz.lib.lib_grade.GradeEngine;
import com.fz.lib.lib_grade.GradeResult;
import com.fz.lib.lib_grade.GradeStartConfig;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.permission.FZPermissionItem;
import com.fz.lib.permission.FZPermissionUtils;
import com.fz.lib.permission.FZSimplePermissionListener;
import com.fz.module.lightlesson.DataInjection;
import com.fz.module.lightlesson.LightLessonConfig;
import com.fz.module.lightlesson.R;
import com.fz.module.lightlesson.common.ui.dialog.util.FZCandyReportUtil;
import com.fz.module.lightlesson.databinding.ModuleLightlessonExerciseRepeatBinding;
import com.fz.module.lightlesson.exercise.BaseExercise;
import com.fz.module.lightlesson.exercise.base.ExerciseVH;
import com.fz.module.lightlesson.exercise.repeat.anim.AlphaAnimator;
import com.fz.module.lightlesson.utils.LightLessonUtils;
import com.fz.module.lightlesson.utils.SoundHelper;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class RepeatExerciseVH extends ExerciseVH implements View.OnClickListener, AlphaAnimator.AnimationListener {

    private ModuleLightlessonExerciseRepeatBinding binding;
    private DubService dubService;
    private String audioPath;
    private GradeEngine gradeEngine;
    /**
     * Queue of sentences still to repeat: the head (index 0) is the one recorded and scored, and
     * it is removed after scoring.
     */
    private List<RepeatSentence> sentences = new ArrayList<>();
    private CommonRecyclerAdapter<RepeatSentence> sentenceAdapter;
    private Uri paragraphUri;
    private FileOutputStream outputStream;
    private RepeatExercise exercise;
    private Disposable recordTimeout;
    /**
     * Pending fallback that scores 0 five seconds after recording stops; a grader result or error
     * disposes it so the sentence is not scored twice.
     */
    private Disposable stopDelay;
    /**
     * Set by destroy so that late grader callbacks and recording completion no longer score or
     * grade.
     */
    private boolean finished;
    /**
     * Zero-based count of sentences already passed; shown one-based in the progress label and
     * compared with the last index in advance.
     */
    private int sentenceIndex;

    public RepeatExerciseVH(DubService dubService, GradeEngine gradeEngine) {
        this.dubService = dubService;
        this.gradeEngine = gradeEngine;
        // Scoring is posted to the root view, and finished is checked again inside the post
        // because destroy may run between the callback and the posted block.
        this.gradeEngine.setResultListener(new GradeEngine.ResultListener() {
            @Override
            public void onError(int errorId, String errorInfo, int code) {
                FZLogger.error(FZLogger.tag(logTag), errorInfo);
                if (stopDelay != null) {
                    stopDelay.dispose();
                }
                if (!finished) {
                    binding.getRoot().post(() -> {
                        if (!finished) {
                            showResult(0);
                        }
                    });
                }
            }

            @Override
            public void onResult(GradeResult result, int source) {
                if (stopDelay != null) {
                    stopDelay.dispose();
                }
                if (!finished) {
                    binding.getRoot().post(() -> {
                        if (!finished) {
                            if (result != null) {
                                showResult(result.getTotalScore());
                            } else {
                                showResult(0);
                            }
                        }
                    });
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_lightlesson_exercise_repeat;
    }

    @Override
    public void initView(View view) {
        // A single raw PCM file, truncated and rewritten for each sentence when recording opens
        // it.
        audioPath = LightLessonUtils.getStorageDir(context) + "/repeat_exercise.pcm";
        binding = ModuleLightlessonExerciseRepeatBinding.bind(view);
        binding.viewWave.setOnClickListener(this);
        binding.tvClickStopRecord.setOnClickListener(this);
        sentenceAdapter = new CommonRecyclerAdapter<RepeatSentence>(sentences) {
            @Override
            public BaseViewHolder<RepeatSentence> createItemViewHolder(int viewType) {
                return new RepeatSentenceVH();
            }
        };
        binding.rvSentence.setAdapter(sentenceAdapter);
        // The animator reports back through onAnimationDone, which is what moves on to the next
        // sentence after advance removes the head.
        binding.rvSentence.setItemAnimator(new AlphaAnimator(this));
        paragraphUri = LightLessonUtils.getRawUri(context, R.raw.lightlesson_paragraph_repeat);
    }

    @Override
    public void onStateChanged(String path, int state) {
        // Only the intro paragraph clip starts the countdown, and only on state 5 or 0; other
        // clips and states are ignored.
        if (path.equals(paragraphUri.toString())) {
            if (state == 5 || state == 0) {
                startCountdown();
            }
        }
    }

    private void startCountdown() {
        // Emits 0 to 3, the first at once and then one per second, shown as 3, 2, 1, 0; completion
        // after the fourth value hides the label and asks for permissions.
        disposables.add(Flowable.intervalRange(0L, 4L, 0L, 1L, TimeUnit.SECONDS)
                .observeOn(DataInjection.provideSchedulerProvider().getMainScheduler())
                .subscribeOn(DataInjection.provideSchedulerProvider().getComputationScheduler())
                .doOnNext(time -> {
                    binding.tvCountDown.setVisibility(View.VISIBLE);
                    binding.tvCountDown.setText(String.valueOf(3L - time));
                })
                .doOnError(error -> {
                    FZLogger.error(FZLogger.tag(RepeatExerciseVH.logTag), Log.getStackTraceString(error));
                }).doOnComplete(() -> {
                    binding.tvCountDown.setVisibility(View.GONE);
                    requestPermissions();
                })
                .subscribe());
    }

    private void requestPermissions() {
        final List<FZPermissionItem> permissionList = new ArrayList<>();
        // Both are needed: the microphone for capture and storage for the PCM file.
        permissionList.add(new FZPermissionItem(android.Manifest.permission.RECORD_AUDIO));
        permissionList.add(new FZPermissionItem(android.Manifest.permission.WRITE_EXTERNAL_STORAGE));

        FZPermissionUtils.getInstance().requestPermissions(context, permissionList, new FZSimplePermissionListener() {
            @Override
            public void onGranted() {
                SoundHelper.getInstance().playBegin();
                runAfterDelay(300, () -> {
                    startRecording();
                });
            }

            // On denial nothing more happens, so no recording starts for this sentence.
            @Override
            public void onDenied() {

            }
        });
    }

    private void startRecording() {
        FZLogger.info(FZLogger.tag(logTag), decorateLog("开始复述"));
        binding.groupRecord.setVisibility(View.VISIBLE);
        // The grading session is started for the head sentence before any audio is written to it.
        RepeatSentence sentence = sentences.get(0);
        gradeEngine.startSentence(sentence.getText(), new GradeStartConfig());
        try {
            // If the file can't be opened the method returns before recording starts or the
            // timeout is set.
            outputStream = new FileOutputStream(audioPath);
        } catch (FileNotFoundException e) {
            FZLogger.error(FZLogger.tag(logTag), decorateLog(e.getMessage()));
            return;
        }
        dubService.startRecord(16000, 16, 2)
                .map(audioData -> {
                    // 音量减去50后放大，大于等于70时放大4倍，否则放大2倍
                    double value = (audioData.getVolume() - 50) * (audioData.getVolume() < 70 ? 2 : 4);
                    // The map runs on the IO scheduler, so the wave update is posted to the view.
                    // Example: volume 60 gives (60-50)*2 = 20, amplitude 0.2; volume 80 gives 30*4
                    // = 120, amplitude 1.2; below 50 the amplitude is negative.
                    binding.viewWave.post(() -> {
                        double volume = value * 1f / 100;
                        binding.viewWave.setAmplitude((float) volume);
                    });
                    return audioData;
                })
                .subscribeOn(DataInjection.provideSchedulerProvider().getIoScheduler())
                .observeOn(DataInjection.provideSchedulerProvider().getMainScheduler())
                .subscribe(new io.reactivex.Observer<AudioData>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registered with the shared disposables alongside the timers and
                        // countdown.
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(AudioData audioData) {
                        // Each chunk feeds the grader live and is also appended to the PCM file.
                        gradeEngine.writeAudio(audioData.getData(), audioData.getLength());
                        try {
                            outputStream.write(audioData.getData());
                        } catch (IOException ex) {
                            FZLogger.error(FZLogger.tag(logTag), Log.getStackTraceString(ex));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        FZLogger.error(e.getMessage());
                        try {
                            outputStream.close();
                        } catch (IOException ex) {
                            FZLogger.error(FZLogger.tag(logTag), Log.getStackTraceString(e));
                        }
                    }

                    @Override
                    public void onComplete() {
                        try {
                            outputStream.close();
                        } catch (IOException ex) {
                            FZLogger.error(FZLogger.tag(logTag), Log.getStackTraceString(ex));
                        }
                        // After a normal stop the whole file is also handed to the grader and
                        // grading is stopped, which should lead to onResult or onError; after
                        // destroy this step is skipped.
                        if (!finished) {
                            gradeEngine.writeAudio(audioPath);
                            gradeEngine.stop();
                        }
                    }
                });
        // Caps a recording at three minutes by calling the same stop path as a tap.
        recordTimeout = runAfterDelay(180 * 1000, this::stopRecording);
        // Clears any 0-score fallback still pending from an earlier sentence.
        if (stopDelay != null) {
            stopDelay.dispose();
        }
    }

    private void stopRecording() {
        FZLogger.info(FZLogger.tag(logTag), decorateLog("stopRecord"));
        binding.groupRecord.setVisibility(View.GONE);
        dubService.stopRecord();
        if (recordTimeout != null) {
            recordTimeout.dispose();
        }
        // If the grader answers within five seconds its callback disposes this; otherwise the
        // sentence gets 0 and the flow still advances.
        stopDelay = runAfterDelay(5 * 1000, () -> {
            showResult(0);
        });
    }

    private void showResult(int score) {
        FZLogger.info(FZLogger.tag(logTag), decorateLog("showResult = " + score));
        // Debug-only toast of the raw score before conversion.
        if (LightLessonConfig.enabled) {
            Toast.makeText(context, "原始分数=" + score, Toast.LENGTH_LONG).show();
        }
        score = LightLessonUtils.convertScore(score);
        RepeatSentence sentence = sentences.get(0);
        sentence.setScore(score);
        sentence.setScoreVisible(true);
        sentenceAdapter.notifyDataSetChanged();
        // Leaves the score on screen for one second before moving on.
        runAfterDelay(1000, this::advance);
    }

    @Override
    public void onClick(View v) {
        if (v == binding.viewWave || v == binding.tvClickStopRecord) {
            stopRecording();
        }
    }

    @Override
    public void onAnimationDone() {
        // Runs after the head was removed, so the new head is the next sentence; it goes straight
        // to permissions and recording without a second countdown.
        sentenceIndex++;
        sentences.get(0).setHighlighted(true);
        updateIndexText();
        sentenceAdapter.notifyDataSetChanged();
        requestPermissions();
    }

    @Override
    public void startExercise(BaseExercise exercise, int index) {
        bindExercise((RepeatExercise) exercise, index);
    }

    public void bindExercise(RepeatExercise exercise, int index) {
        super.startExercise(exercise, index);
        this.exercise = exercise;
        // Its state changes arrive in onStateChanged, which starts the countdown once it ends.
        audioHelper.playUri(context, paragraphUri);
        // 更新进度文案
        binding.tvProgressTotal.setText(context.getString(R.string.module_lightlesson_progress_total, this.exercise.getSentences().size()));
        updateIndexText();
        // Copies references, so scores set on these objects are the ones advance later reads back
        // through exercise.getSentences().
        sentences.addAll(this.exercise.getSentences());
        sentences.get(0).setHighlighted(true);
        sentenceAdapter.notifyDataSetChanged();
    }

    private void updateIndexText() {
        binding.tvProgress.setText(String.valueOf(this.sentenceIndex + 1));
    }

    private void advance() {
        // True only for the last sentence, e.g. index 2 of three.
        if (sentenceIndex == exercise.getSentences().size() - 1) {
            int score = 0;
            for (RepeatSentence sentence : exercise.getSentences()) {
                score += sentence.getScore();
            }
            // Integer division: scores 80, 60 and 71 give 211 / 3 = 70, which falls in the middle
            // band and is stored as 75 with two stars.
            score = score / exercise.getSentences().size();
            // The raw average is replaced just below by the band value: 100, 75 or 45.
            currentExercise.setScore(score);
            if (score >= 75) {
                currentExercise.setScore(100);
                currentExercise.setStarCount(3);
                FZCandyReportUtil.showThreeStarResult(context);
            } else if (score >= 45) {
                currentExercise.setScore(75);
                currentExercise.setStarCount(2);
                FZCandyReportUtil.showTwoStarResult(context);
            } else {
                currentExercise.setScore(45);
                currentExercise.setStarCount(1);
                FZCandyReportUtil.showOneStarResult(context);
            }
            runAfterDelay(1600, this::nextExercise);
        } else {
            // The removal animation ends in onAnimationDone, which starts the next sentence.
            sentences.remove(0);
            sentenceAdapter.notifyItemRemoved(0);
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        finished = true;
        // finished is set first so the stop's completion skips grading and any posted result is
        // dropped.
        stopRecording();
    }

}
