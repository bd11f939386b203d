/*
 * Runs a sentence-making speaking exercise inside the lesson pager. Starting the exercise plays a
 * bundled sample clip and then the teacher's audio, and only then shows the record button with a
 * hint popup. A tap on the button requests permissions, starts key matching on the exercise words,
 * and streams recorded PCM both into the grade engine and into a per-attempt file. Stopping the
 * recording arms a 5-second fallback that scores 0; the engine's result or error callback cancels
 * that fallback and posts onScoreResult, which appends the attempt to the list, awards stars, and
 * then either offers one retry or moves on. The destroyed flag stops engine and recording
 * callbacks from touching views after destroy.
 */
package com.fz.module.lightlesson.exercise.makeSentence;

import android.Manifest;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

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
import com.fz.module.lightlesson.common.schedulers.BaseSchedulerProvider;
import com.fz.module.lightlesson.common.ui.ErrorViewHolder;
import com.fz.module.lightlesson.common.ui.dialog.util.FZCandyReportUtil;
import com.fz.module.lightlesson.databinding.ModuleLightlessonExerciseMakeSentenceBinding;
import com.fz.module.lightlesson.exercise.base.ExerciseVH;
import com.fz.module.lightlesson.exercise.makeSentence.MakeSentenceExercise.Sentence;
import com.fz.module.lightlesson.exercise.makeSentence.MakeSentenceExercise.TeacherSentence;
import com.fz.module.lightlesson.exercise.makeSentence.MakeSentenceExercise.UserSentence;
import com.fz.module.lightlesson.utils.LightLessonUtils;
import com.fz.module.lightlesson.utils.SoundHelper;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import io.reactivex.Flowable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Also acts as the HostListener for the teacher and user item view holders, which call back into
 * onPlayAudio, onSentenceSelected and onSentenceDeselected.
 */
public class MakeSentenceExerciseVH extends ExerciseVH<MakeSentenceExercise> implements View.OnClickListener, HostListener {
    private ModuleLightlessonExerciseMakeSentenceBinding binding;

    /**
     * Backs the adapter: the teacher sentence is appended once the sample clip ends, and each
     * scored attempt is appended in onScoreResult.
     */
    private List<Sentence> sentences = new ArrayList<>();
    /**
     * onStateChanged compares the string form of this URI with the audio id it receives to tell
     * when the sample clip has finished.
     */
    private Uri sampleUri;
    /**
     * Ends with a slash, so appending the attempt count gives file names such as 0.pcm and 1.pcm.
     */
    private String audioDir;

    /**
     * Read to build the answer file name and then incremented, so the first attempt writes 0.pcm
     * and the second writes 1.pcm.
     */
    private int attemptCount;
    private UserSentence userSentence;
    /**
     * Decides the star outcome in onScoreResult and is cleared after the first score, whatever
     * that score was.
     */
    private boolean firstAttempt = true;

    private PopupWindow hintPopup;

    private DubService dubService;
    /**
     * Counted by the progress timer in 500 ms steps and stored as the user sentence's position
     * when a score arrives.
     */
    private long elapsedMillis;

    private BaseSchedulerProvider schedulers;
    private Disposable progressTimerTask, recordTimeoutTask, stopTask;
    /**
     * A new stream is opened for each attempt in startRecord and closed when the record stream
     * completes or fails.
     */
    private FileOutputStream pcmStream;
    private CommonRecyclerAdapter<Sentence> adapter;
    private boolean destroyed;
    private GradeEngine gradeEngine;

    /**
     * The result listener is registered once here, so every attempt of this holder reports its
     * result through the same callbacks.
     */
    public MakeSentenceExerciseVH(DubService dubService,GradeEngine gradeEngine) {
        this.dubService = dubService;
        this.schedulers = DataInjection.provideSchedulerProvider();
        this.gradeEngine = gradeEngine;
        gradeEngine.setResultListener(new GradeEngine.ResultListener() {
            @Override
            public void onResult(GradeResult result, int totalScore) {
                FZLogger.info(FZLogger.tag(ExerciseVH.logTag), decorateLog("打分成功"));
                // Cancels the 0-score fallback that stopRecord armed, so a real score is not
                // followed by a second result.
                if (stopTask != null) {
                    stopTask.dispose();
                }
                if (!destroyed) {
                    // The result may arrive off the main thread, so UI work is posted to the root
                    // view; destroyed is checked again inside because destroy can run between the
                    // post and its execution.
                    binding.getRoot().post(() -> {
                        if (!destroyed) {
                            // A null result is treated as a score of 0.
                            if (result != null) {
                                onScoreResult(result.getTotalScore());
                            } else {
                                onScoreResult(0);
                            }
                        }
                    });
                }
            }

            @Override
            public void onError(int errorCode, String msg, int totalScore) {
                FZLogger.error(FZLogger.tag(ExerciseVH.logTag), decorateLog("打分失败" + msg + errorCode));
                if (stopTask != null) {
                    stopTask.dispose();
                }
                if (!destroyed) {
                    binding.getRoot().post(() -> {
                        if (!destroyed) {
                            // stopRecord arms a fresh 5-second fallback, and the next line
                            // disposes that new task right away, so this error path reports only
                            // the single 0 score below.
                            stopRecord();
                            stopTask.dispose();
                            onScoreResult(0);
                        }
                    });
                }
            }
        });
    }

    /**
     * Needs both microphone and external storage access because the attempt is written to a file.
     * On grant, the start cue plays and startRecord follows 300 ms later. Denial does nothing, so
     * the record button stays visible for another tap.
     */
    private void requestPermissions() {
        List<FZPermissionItem> permissions = new ArrayList<>();
        permissions.add(new FZPermissionItem(Manifest.permission.RECORD_AUDIO));
        permissions.add(new FZPermissionItem(Manifest.permission.WRITE_EXTERNAL_STORAGE));
        FZPermissionUtils.getInstance().requestPermissions(context, permissions, new FZSimplePermissionListener() {
            @Override
            public void onGranted() {
                SoundHelper.getInstance().playBegin();
                runAfterDelay(300, () -> {
                    startRecord();
                });
            }

            @Override
            public void onDenied() {

            }
        });
    }

    /**
     * Centres the popup horizontally above the record button with a 5 dp gap. For example, a
     * button at x=100 and 80 px wide with a 120 px popup gives x = 100 + 40 - 60 = 80.
     */
    private void showHintPopup() {
        View contentView = LayoutInflater.from(context).inflate(R.layout.module_lightlesson_popup_oral_show_hint, null);
        hintPopup = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        hintPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The popup has not been laid out yet, so it is measured unconstrained here to get the
        // size the position math needs.
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int contentHeight = contentView.getMeasuredHeight();
        int contentWidth = contentView.getMeasuredWidth();
        int[] location = new int[2];
        hintPopup.setTouchable(true);
        hintPopup.setFocusable(false);
        binding.imgStartRecord.getLocationOnScreen(location);
        hintPopup.showAtLocation(binding.imgStartRecord, Gravity.NO_GRAVITY, location[0] + binding.imgStartRecord.getWidth() / 2 - contentWidth / 2, location[1] - contentHeight - FZUtils.dp2px(context, 5));
    }

    /**
     * interval emits 0, 1, 2, … starting immediately, so elapsedMillis becomes tick × 500; the
     * seventh tick (value 6) gives 3000 ms.
     */
    private void startProgressTimer() {
        progressTimerTask = Flowable.interval(0, 500, TimeUnit.MILLISECONDS)
                .subscribeOn(schedulers.getComputationScheduler())
                .observeOn(schedulers.getMainScheduler())
                .doOnNext(aLong -> {
                    elapsedMillis = aLong * 500;
                })
                .subscribe();
    }

    /**
     * Each attempt gets a fresh UserSentence, and other audio plus any earlier engine session are
     * stopped before key matching starts. If the answer file cannot be opened, it returns before
     * subscribing, so no recording, timeout or progress timer starts.
     */
    private void startRecord() {
        if (hintPopup != null && hintPopup.isShowing()) {
            hintPopup.dismiss();
        }
        binding.imgStartRecord.setVisibility(View.INVISIBLE);
        binding.groupRecord.setVisibility(View.VISIBLE);
        userSentence = new UserSentence(userService.getHead());
        userSentence.setAnswer(audioDir + attemptCount + ".pcm");
        elapsedMillis = 0;
        audioHelper.stop();
        dubService.stopPlay();
        gradeEngine.stop();
        gradeEngine.startKeyMatch(binding.getExercise().getWords(), new GradeStartConfig());
        try {
            pcmStream = new FileOutputStream(userSentence.getAnswer());
        } catch (FileNotFoundException e) {
            FZLogger.error(FZLogger.tag(ExerciseVH.logTag), decorateLog(e.getMessage()));
            return;
        }
        // The map step turns volume into wave amplitude: volume minus 50, multiplied by 4 if the
        // result is at least 20, otherwise by 2, then divided by 100. Volume 80 gives 30×4/100 =
        // 1.2, volume 60 gives 0.2, and volume 40 gives -0.2.
        dubService.record(16000, 16, 2)
                .map(audioData -> {
                    //根据音量更新波形
                    double r = audioData.getVolume() - 50;
                    if(r>=20){
                        r *= 4;
                    }else {
                        r *= 2;
                    }
                    double finalR = r;
                    // This map runs on the IO scheduler, so the amplitude update is posted to the
                    // view's thread.
                    binding.viewWave.post(() -> binding.viewWave.setAmplitude((float) (finalR * 1.0 / 100)));
                    return audioData;
                })
                .subscribeOn(DataInjection.provideSchedulerProvider().getIoScheduler())
                .observeOn(DataInjection.provideSchedulerProvider().getMainScheduler())
                .subscribe(new Observer<AudioData>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Adding the subscription to the base class's disposables lets it be
                        // cancelled together with the exercise.
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(AudioData audioData) {
                        // Each chunk goes to the engine live for matching and to the file, so the
                        // full attempt can be replayed later.
                        gradeEngine.writeAudio(audioData.getData(),audioData.getLength());
                        try {
                            pcmStream.write(audioData.getData());
                        } catch (IOException e) {
                            FZLogger.error(FZLogger.tag(ExerciseVH.logTag), Log.getStackTraceString(e));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        FZLogger.logError(e.getMessage());
                        try {
                            pcmStream.close();
                        } catch (IOException e2) {
                            FZLogger.error(FZLogger.tag(ExerciseVH.logTag), Log.getStackTraceString(e));
                        }
                    }

                    @Override
                    public void onComplete() {
                        try {
                            pcmStream.close();
                        } catch (IOException e) {
                            FZLogger.error(FZLogger.tag(ExerciseVH.logTag), Log.getStackTraceString(e));
                        }
                        if(!destroyed) {
                            gradeEngine.writeAudio(userSentence.getAnswer());
                            gradeEngine.stop();
                        }
                    }
                });
        // 180000 ms is three minutes, after which recording stops on its own and the normal
        // scoring path follows.
        recordTimeoutTask = runAfterDelay(180000, this::stopRecord);//3分钟超时
        startProgressTimer();
        attemptCount++;
        // Clears any fallback still pending from the previous attempt so it cannot score the new
        // one.
        if (stopTask != null) {
            stopTask.dispose();
        }
    }

    /**
     * stopRecording ends the record stream, whose onComplete feeds the file to the engine. The
     * timeout and progress timers are cancelled here, which freezes elapsedMillis at the recorded
     * length.
     */
    private void stopRecord() {
        FZLogger.info(FZLogger.tag(ExerciseVH.logTag), decorateLog("stopRecord"));
        binding.groupRecord.setVisibility(View.GONE);
        dubService.stopRecording();
        if (recordTimeoutTask != null) {
            recordTimeoutTask.dispose();
        }
        if (progressTimerTask != null) {
            progressTimerTask.dispose();
        }
        //5秒内没有打分结果则按0分处理
        stopTask = runAfterDelay(5000, () -> {
            onScoreResult(0);
        });
    }

    private void releaseDub() {
        dubService.stopPlay();
    }

    @Override
    public void destroy() {
        super.destroy();
        // Set before stopRecord so the record stream's onComplete skips feeding the engine.
        destroyed = true;
        stopRecord();
        releaseDub();
    }

    @Override
    public void onClick(View v) {
        if (v == binding.imgStartRecord) {
            requestPermissions();
        } else if (v == binding.tvClickStopRecord || v == binding.viewWave) {
            stopRecord();
        }
    }

    /**
     * Stops the record stream directly, without hiding the recording group or arming the 0-score
     * fallback that stopRecord adds.
     */
    @Override
    public void pause() {
        super.pause();
        releaseDub();
        dubService.stopRecording();
    }

    /**
     * When the sample clip reaches state 5 or 0, the teacher sentence is inserted and its audio
     * played. When the teacher audio reaches those states, the record button and hint appear. The
     * teacher item is marked selected only while its audio is in state 1 or 3.
     */
    @Override
    public void onStateChanged(String audio, int state) {
        if (state == 5 || state == 0) {
            if (audio.equals(sampleUri.toString())) {
                sentences.add(binding.getExercise().getTeacherSentence());
                // Position 0 matches the append only because the list is still empty when the
                // sample clip ends.
                adapter.notifyItemInserted(0);
                audioHelper.playAudio(binding.getExercise().getTeacherSentence().getAudio());
            } else if (audio.equals(binding.getExercise().getTeacherSentence().getAudio())) {
                binding.imgStartRecord.setVisibility(View.VISIBLE);
                showHintPopup();
            }
        }
        //设置老师语音选中状态
        if (audio.equals(binding.getExercise().getTeacherSentence().getAudio())) {
            if (state == 1 || state == 3) {
                binding.getExercise().getTeacherSentence().setSelected(true);
            } else {
                binding.getExercise().getTeacherSentence().setSelected(false);
            }
        }
    }

    @Override
    public void onSentenceDeselected() {
        releaseDub();
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_lightlesson_exercise_make_sentence;
    }


    /**
     * Stars depend on the converted score. Above 60 gives 3 stars on the first attempt and 2 after
     * that. A score of 60 or less on the first attempt offers a retry, and on a later attempt
     * gives 1 star. For example, 60 first and then 75 earns 2 stars, while 60 and then 40 earns 1.
     */
    private void onScoreResult(int score) {
        FZLogger.info(FZLogger.tag(ExerciseVH.logTag), decorateLog("打分成功 = " + score));
        if (LightLessonConfig.enabled) {
            // Shows the raw engine score as a toast only when LightLessonConfig.enabled is set.
            Toast.makeText(context, "原始分数=" + score, Toast.LENGTH_LONG).show();
        }
        score = LightLessonUtils.convertScore(score);
        // The recorded length at 500 ms resolution becomes the item's position, cast from long to
        // int.
        userSentence.setPosition((int) elapsedMillis);
        sentences.add(userSentence);
        // The list holds the teacher item first, then one item per attempt, so the new item is
        // the last one in the list.
        adapter.notifyItemInserted(sentences.size() - 1);

        binding.getExercise().setScore(score);
        if (score > 60) {
            if (firstAttempt) {
                currentExercise.setStarCount(3);
                FZCandyReportUtil.showThreeStarResult(context);
            } else {
                currentExercise.setStarCount(2);
                FZCandyReportUtil.showTwoStarResult(context);
            }
            firstAttempt = false;
            // Waits 1600 ms before advancing, the same delay as the one-star path.
            runAfterDelay(1600, this::nextExercise);
            binding.groupRecord.setVisibility(View.GONE);
        } else {
            if (firstAttempt) {
                firstAttempt = false;
                SoundHelper.getInstance().playTryAgain();
                binding.imgStartRecord.setVisibility(View.VISIBLE);
                showHintPopup();
            } else {
                currentExercise.setStarCount(1);
                FZCandyReportUtil.showOneStarResult(context);
                runAfterDelay(1600, this::nextExercise);
            }
        }

    }

    @Override
    public void initView(View itemView) {
        binding = ModuleLightlessonExerciseMakeSentenceBinding.bind(itemView);
        audioDir = LightLessonUtils.getStorageDir(context) + "/lightLesson/makeSentence/";
        FZUtils.isDirectory(audioDir);
        sampleUri = LightLessonUtils.getRawUri(context, R.raw.lightlesson_make_sentence);
        binding.tvClickStopRecord.setOnClickListener(this);
        binding.viewWave.setOnClickListener(this);
        binding.imgStartRecord.setOnClickListener(this);
        // View type 0 is a teacher sentence and type 1 a user sentence; any other item falls back
        // to ErrorViewHolder.
        adapter = new CommonRecyclerAdapter<Sentence>(sentences) {
            @Override
            public BaseViewHolder<Sentence> createItemViewHolder(int viewType) {
                switch (viewType) {
                    case 0:
                        return new TeacherSentenceVH<>(MakeSentenceExerciseVH.this);
                    case 1:
                        return new UserSentenceVH<>(MakeSentenceExerciseVH.this);
                }

                return new ErrorViewHolder<>();
            }

            @Override
            public int getItemViewType(int position) {
                if (getItem(position) instanceof TeacherSentence) {
                    return 0;
                } else if (getItem(position) instanceof UserSentence) {
                    return 1;
                }
                return super.getItemViewType(position);
            }
        };
        binding.rvSentence.setLayoutManager(new LinearLayoutManager(context));
        binding.rvSentence.setAdapter(adapter);

        // startRecord creates a new UserSentence for each attempt, so every try keeps its own
        // answer path and position in the list.
        userSentence = new UserSentence(userService.getHead());
    }

    /**
     * The exercise is bound before the sample plays because onStateChanged and onProgress read it
     * through binding.getExercise().
     */
    @Override
    public void startExercise(MakeSentenceExercise currentExercise, int position) {
        super.startExercise(currentExercise, position);
        binding.setExercise(currentExercise);
        audioHelper.playUri(context, sampleUri);
    }

    @Override
    public void onProgress(String audio, int duration, int position) {
        // Only the teacher audio's progress is tracked; progress from other audio is ignored.
        if (audio.equals(binding.getExercise().getTeacherSentence().getAudio())) {
            binding.getExercise().getTeacherSentence().setPosition(position);
        }
    }

    @Override
    public void onSentenceSelected(UserSentence userSentence) {
        // Stops teacher or sample audio so it does not overlap the replayed attempt.
        audioHelper.stop();
        gradeUserSentence(userSentence);
    }

    /**
     * Despite its name, this replays the attempt's PCM file rather than scoring it, after stopping
     * any active recording. The selected flag is cleared when playback completes or fails.
     */
    private void gradeUserSentence(UserSentence sentence) {
        if (binding.groupRecord.getVisibility() == View.VISIBLE) {
            stopRecord();
        }
        dubService.playPcm(sentence.getAnswer(), 16000, 4, 2)
                .subscribeOn(schedulers.getIoScheduler())
                .observeOn(schedulers.getMainScheduler())
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(Object audioData) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        sentence.setSelected(false);
                    }

                    @Override
                    public void onComplete() {
                        sentence.setSelected(false);
                    }
                });
    }

    @Override
    public void onPlayAudio(String audio) {
        // Stops the teacher audio whichever audio is passed in, then stops dub playback and any
        // active recording before the caller's audio plays.
        audioHelper.stopAudio(binding.getExercise().getTeacherSentence().getAudio());
        releaseDub();
        if (binding.groupRecord.getVisibility() == View.VISIBLE) {
            stopRecord();
        }
    }
}
