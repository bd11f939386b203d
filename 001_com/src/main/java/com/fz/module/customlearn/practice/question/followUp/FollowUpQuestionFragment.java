/*
 * Runs a repeat-after-me question: the user plays a reference clip, records their own voice, gets
 * a pronunciation score and can replay the recording. Reference playback goes through the shared
 * player from viewModel, starting at the question's start time; for a video URL a 100 ms poll
 * pauses it at the end time. Recording needs RECORD_AUDIO and WRITE_EXTERNAL_STORAGE to be
 * granted. Each audio chunk goes both to the grade engine and to the PCM file at recordPath, and
 * that file is replayed later by toggleMyVoice. Timers and subscriptions are collected in one
 * CompositeDisposable, which onDestroyView clears along with the player listener, dub service and
 * grade listener.
 */
package com.fz.module.customlearn.practice.question.followUp;

import android.Manifest;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.fz.lib.dub.AudioData;
import com.fz.lib.lib_grade.GradeEngine;
import com.fz.lib.lib_grade.GradeResult;
import com.fz.lib.lib_grade.GradeStartConfig;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.permission.FZPermissionItem;
import com.fz.lib.permission.FZPermissionUtils;
import com.fz.lib.permission.FZSimplePermissionListener;
import com.fz.lib.utils.FZUtils;
import com.fz.module.customlearn.CustomLearnDependence;
import com.fz.module.customlearn.DataInjection;
import com.fz.module.customlearn.R;
import com.fz.module.customlearn.databinding.ModuleCustomlearnViewQuestionFollowUpBinding;
import com.fz.module.customlearn.practice.question.BaseQuestionFragment;
import com.fz.module.customlearn.practice.subject.sentence.SentenceSubjectView;
import com.fz.module.customlearn.utils.CustomLearnUtils;
import com.fz.module.service.router.Router;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class FollowUpQuestionFragment extends BaseQuestionFragment<FollowUpQuestion> implements View.OnClickListener, Player.EventListener {
    private static final String logTag    = FollowUpQuestionFragment.class.getSimpleName();
    /**
     * True while the user's own recording is being replayed; it picks which branch toggleMyVoice
     * takes.
     */
    private              boolean            playingVoice;
    /**
     * Open only between a successful start of recording and the close on completion, error or view
     * destruction.
     */
    private              FileOutputStream   pcmStream;
    private              String             recordPath;
    /**
     * Poll that pauses video playback at the clip end; disposed before a new one starts so two
     * polls never run at once.
     */
    private              Disposable         progressDisposable;
    /**
     * Auto-stop timer for recording; stays null when the question has no positive record time.
     */
    private              Disposable         countdownDisposable;
    /**
     * Fallback timer set by stopRecording; onResult and onError dispose it so a late fallback
     * cannot overwrite a real score.
     */
    private              Disposable         resultDisposable;
    /**
     * Every timer and subscription is added here so a single clear in onDestroyView stops them all
     * before the binding goes away.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    private ModuleCustomlearnViewQuestionFollowUpBinding binding;
    CustomLearnDependence dependence;

    @Override
    public View createContentView() {
        // Inflated against the base layout's root for layout params but not attached; the base
        // fragment places the returned view.
        binding = ModuleCustomlearnViewQuestionFollowUpBinding.inflate(LayoutInflater.from(activity), super.binding.layoutRoot, false);
        // Looked up from the router; showScore reads isReviewEnabled from it.
        dependence = (CustomLearnDependence) Router.getInstance().getService("/dependenceCustomLearn/customLearn");
        binding.setClickListener(this);
        // The next button stays hidden until stopRecording shows it, so the user must record at
        // least once.
        super.binding.tvNext.setVisibility(View.GONE);
        return binding.getRoot();
    }

    @Override
    public void onClick(View v) {
        // The audio URL wins when both are set; only the video path is treated as master, which
        // adds the end-of-clip poll. The same button pauses when the player is already playing.
        if (v == binding.imgPlay) {
            //播放
            if (!FZUtils.isEmpty(question.getAudioUrl())) {
                if (viewModel.getPlayer().isPlaying()) {
                    viewModel.getPlayer().setPlayWhenReady(false);
                } else {
                    playAudio(question.getAudioUrl(), false);
                }
            } else if (!FZUtils.isEmpty(question.getVideoUrl())) {
                if (viewModel.getPlayer().isPlaying()) {
                    viewModel.getPlayer().setPlayWhenReady(false);
                } else {
                    playAudio(question.getVideoUrl(), true);
                }
            }
            // Stops any replay of the user's recording in both the play and the pause case, so the
            // two sources never sound together.
            viewModel.getDubService().stopPlay();
        } else if (v == binding.imgMyVoice) {
            //播放或暂停我的配音
            toggleMyVoice();
        } else if (v == binding.imgRecord) {
            //申请权限
            List<FZPermissionItem> permissionItems = new ArrayList<>();
            // startRecording runs only after both permissions are granted; a denial leaves the
            // screen unchanged.
            permissionItems.add(new FZPermissionItem(Manifest.permission.RECORD_AUDIO));
            permissionItems.add(new FZPermissionItem(Manifest.permission.WRITE_EXTERNAL_STORAGE));
            FZPermissionUtils.getInstance()
                             .requestPermissions(activity, permissionItems, new FZSimplePermissionListener() {
                                 @Override
                                 public void onDenied() {

                                 }

                                 @Override
                                 public void onGranted() {
                                     startRecording();
                                 }
                             });
        } else if (v == binding.waveformView) {
            //点击可手动结束录音
            stopRecording();
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Router.getInstance().inject(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewModel.getPlayer().removeListener(this);
        viewModel.getDubService().stopPlay();
        viewModel.getDubService().stopRecord();
        // Cancels the video poll and the countdown and fallback timers, which would otherwise
        // touch the destroyed binding.
        disposables.clear();
        if (pcmStream != null) {
            try {
                pcmStream.close();
            } catch (IOException e) {
                FZLogger.error(FZLogger.tag(logTag), Log.getStackTraceString(e));
            }
        }
        // Drops the listener so a late grade result cannot reach this fragment.
        viewModel.getGradeEngine().setResultListener(null);
    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
        // Keeps the play button's frame animation in step with the shared player's state.
        if (isPlaying) {
            CustomLearnUtils.startFrameAnimation(binding.imgPlay);
        } else {
            CustomLearnUtils.stopFrameAnimation(binding.imgPlay);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel.getPlayer().addListener(this);
        // One fixed file per question; each new recording overwrites the previous attempt.
        recordPath = CustomLearnUtils.getCustomLearnDir(activity) + "record.pcm";
        // The question counts as wrong until a score of at least 60 arrives.
        question.setCorrect(false);
    }

    private void showScore(GradeResult result) {
        // With review disabled no score is shown and the question stays unanswered and incorrect.
        if (dependence.isReviewEnabled()) {
            binding.viewScoreTip.setVisibility(View.GONE);
            binding.layoutScore.setVisibility(View.VISIBLE);
            binding.tvScore.setVisibility(View.VISIBLE);
            // A null result means grading failed or timed out: blank text on the lowest-band
            // background, and the question is not marked answered.
            if (result == null) {
                binding.tvScore.setText("");
                binding.tvScore.setBackgroundResource(R.drawable.module_customlearn_img_score_fighting);
            } else {
                int score = result.getTotalScore();
                question.setCorrect(score >= 60);
                binding.tvScore.setText(String.valueOf(score));
                question.setAnswered(true);
                // Bands: below 60 is the lowest, 60 to 70 good, 71 to 84 great, 85 and up
                // excellent. For example 70 fails the greater-than-70 test and lands in good,
                // while 72 goes to great.
                if (score < 60) {
                    binding.tvScore.setTextColor(ContextCompat.getColor(activity, R.color.module_customlearn_dub_score_fighting));
                    binding.tvScore.setBackgroundResource(R.drawable.module_customlearn_img_score_fighting);
                } else if (score > 70) {
                    if (score <= 84) {
                        binding.tvScore.setTextColor(ContextCompat.getColor(activity, R.color.module_customlearn_dub_score_great));
                        binding.tvScore.setBackgroundResource(R.drawable.module_customlearn_img_score_great);
                    } else {
                        binding.tvScore.setTextColor(ContextCompat.getColor(activity, R.color.module_customlearn_dub_score_excellent));
                        binding.tvScore.setBackgroundResource(R.drawable.module_customlearn_img_score_excellent);
                    }
                } else {
                    binding.tvScore.setTextColor(ContextCompat.getColor(activity, R.color.module_customlearn_dub_score_good));
                    binding.tvScore.setBackgroundResource(R.drawable.module_customlearn_img_score_good);
                }
            }
        }
    }

    private void playAudio(String path, boolean isMaster) {
        MediaSource mediaSource;
        // A source is prepared only while the player reports no duration; after that the loaded
        // source is reused and only seeked, so the path is read on the first play.
        if (viewModel.getPlayer().getDuration() <= 0) {
            DataSource.Factory dataSourceFactory = new DefaultDataSourceFactory(activity, activity.getPackageName());
            DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
            extractorsFactory.setConstantBitrateSeekingEnabled(true);
            mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory, extractorsFactory).createMediaSource(Uri.parse(path));
            viewModel.getPlayer().prepare(mediaSource);
        }
        // Each play restarts from the question's start time instead of resuming where it paused.
        viewModel.getPlayer().seekTo(question.getStartTime());
        viewModel.getPlayer().setPlayWhenReady(true);
        if (isMaster) {
            // 定时检查进度，播到片段结尾时暂停
            if (progressDisposable != null) {
                progressDisposable.dispose();
            }
            // The poll runs only for video; audio plays on past the end time until paused.
            progressDisposable = Flowable.interval(100, TimeUnit.MILLISECONDS)
                                         .subscribeOn(DataInjection.provideSchedulerProvider().computation())
                                         .observeOn(DataInjection.provideSchedulerProvider().mainThread())
                                         .doOnNext(aLong -> {
                                             // Checked on the main thread because the player is
                                             // read there; the poll disposes itself once the clip
                                             // end is reached.
                                             if (viewModel.getPlayer().getCurrentPosition() >= question.getEndTime()) {
                                                 viewModel.getPlayer().setPlayWhenReady(false);
                                                 progressDisposable.dispose();
                                             }
                                         })
                                         .subscribe();
            disposables.add(progressDisposable);
        }
    }

    /**
     * 播放或暂停我的配音
     */
    private void toggleMyVoice() {
        // Pauses the reference clip first so it never overlaps the user's recording.
        viewModel.getPlayer().setPlayWhenReady(false);
        if (playingVoice) {
            playingVoice = false;
            viewModel.getDubService().stopPlay();
        } else {
            binding.imgMyVoice.setImageResource(R.drawable.module_customlearn_ic_pause_my_voice);
            playingVoice = true;
            // Plays back the same file that startRecording writes.
            Observable<AudioData> dubFile = viewModel.getDubService().play(recordPath, 16000, 4, 2);
            dubFile.subscribeOn(DataInjection.provideSchedulerProvider().io())
                   .observeOn(DataInjection.provideSchedulerProvider().mainThread())
                   .subscribe(new Observer<AudioData>() {
                       @Override
                       public void onSubscribe(Disposable d) {
                           disposables.add(d);
                       }

                       @Override
                       public void onNext(AudioData audioData) {

                       }

                       @Override
                       public void onError(Throwable e) {
                           // Error and completion both reset the flag and icon so the next tap
                           // starts playback again.
                           playingVoice = false;
                           binding.imgMyVoice.setImageResource(R.drawable.module_customlearn_ic_play_my_voice);
                       }

                       @Override
                       public void onComplete() {
                           playingVoice = false;
                           binding.imgMyVoice.setImageResource(R.drawable.module_customlearn_ic_play_my_voice);
                       }
                   });
        }
    }

    /**
     * 开始录音
     */
    private void startRecording() {
        // Sentence subjects show extra views while recording; stopRecording hides them again.
        if (subjectView instanceof SentenceSubjectView) {
            ((SentenceSubjectView) subjectView).showSecondaryViews();
        }
        //关闭初始提示
        viewModel.isInitTip.setValue(false);
        // The listener is set before the engine starts so no result can arrive unheard; each new
        // recording replaces the previous listener.
        viewModel.getGradeEngine().setResultListener(new GradeEngine.ResultListener() {
            @Override
            public void onError(int code, String error, int type) {
                FZLogger.error(FZLogger.tag(logTag), "打分失败" + error + code);
                if (resultDisposable != null) {
                    resultDisposable.dispose();
                }
                // Callbacks are posted to the root view's thread, and isAdded is checked again
                // inside the post because the fragment may detach before the post runs.
                if (FollowUpQuestionFragment.this.isAdded()) {
                    binding.getRoot().post(() -> {
                        if (FollowUpQuestionFragment.this.isAdded()) {
                            stopRecording();
                            showScore(null);
                            viewModel.mGradeResult.setValue(null);
                        }
                    });
                }
            }

            @Override
            public void onResult(GradeResult result, int type) {
                FZLogger.info(FZLogger.tag(logTag), "打分成功");
                if (resultDisposable != null) {
                    resultDisposable.dispose();
                }
                if (FollowUpQuestionFragment.this.isAdded()) {
                    binding.getRoot().post(() -> {
                        if (FollowUpQuestionFragment.this.isAdded()) {
                            showScore(result);
                            viewModel.mGradeResult.setValue(result);
                        }
                    });
                }
            }
        });
        viewModel.getPlayer().setPlayWhenReady(false);
        try {
            // If the file cannot be opened the method returns with the listener already set and
            // the player paused, but no recording, timer or UI change.
            pcmStream = new FileOutputStream(recordPath);
        } catch (FileNotFoundException e) {
            FZLogger.error(FZLogger.tag(logTag), e.getMessage());
            return;
        }
        // The record time is in seconds. A value of 10 gives 10000 ms before recording stops on
        // its own. A value of 0 or less sets no countdown, so the user stops recording manually.
        if (question.getRecordTime() > 0) {
            countdownDisposable = runAfterDelay(question.getRecordTime() * 1000, () -> {
                stopRecording();
            });
        }
        binding.layoutRecording.setVisibility(View.VISIBLE);
        binding.layoutPlay.setVisibility(View.GONE);
        binding.layoutMyVoice.setVisibility(View.GONE);
        viewModel.getDubService().stopPlay();
        // Type 1 is graded as a sentence, any other type as a word.
        if (question.getType() == 1) {
            viewModel.getGradeEngine().startSentence(question.getText(), new GradeStartConfig());
        } else {
            viewModel.getGradeEngine().startWord(question.getText(), new GradeStartConfig());
        }
        viewModel.getDubService()
                    .record(16000, 16, 2)
                    .map(audioData -> {
                        double originValue = 50;
                        // Amplitude is the decibel level above 50, doubled, or quadrupled once it
                        // is at least 20 above. For example 80 dB gives 30 times 4 equals 120, so
                        // amplitude 1.2; 60 dB gives 10 times 2, so 0.2; 40 dB gives -0.2.
                        double dbValue = (audioData.getDecibel() - originValue) * (audioData.getDecibel() - originValue >= 20 ? 4 : 2);
                        binding.waveformView.post(() -> binding.waveformView.setAmplitude((float) (1.0 * dbValue / 100)));
                        return audioData;
                    })
                   .subscribeOn(DataInjection.provideSchedulerProvider().io())
                   .observeOn(DataInjection.provideSchedulerProvider().mainThread())
                   .subscribe(new Observer<AudioData>() {
                       @Override
                       public void onSubscribe(Disposable d) {
                           disposables.add(d);
                       }

                       @Override
                       public void onNext(AudioData audioData) {
                           // Each chunk feeds the grade engine and the PCM file in the same order,
                           // so the file replays exactly what was graded.
                           viewModel.getGradeEngine().writeAudio(audioData.getData(), audioData.getSize());
                           try {
                               pcmStream.write(audioData.getData());
                           } catch (IOException e) {
                               FZLogger.error(FZLogger.tag(logTag), Log.getStackTraceString(e));
                           }
                       }

                       @Override
                       public void onError(Throwable e) {
                           FZLogger.printError(e.getMessage());
                           try {
                               pcmStream.close();
                           } catch (IOException ex) {
                               FZLogger.error(FZLogger.tag(logTag), Log.getStackTraceString(ex));
                           }
                       }

                       @Override
                       public void onComplete() {
                           try {
                               pcmStream.close();
                           } catch (IOException e) {
                               FZLogger.error(FZLogger.tag(logTag), Log.getStackTraceString(e));
                           }
                           // The file is closed before its path goes to the engine so all data is
                           // flushed; stop then ends grading and should trigger onResult or
                           // onError.
                           viewModel.getGradeEngine().writeAudio(recordPath);
                           viewModel.getGradeEngine().stop();
                           // Starts replay of the new recording when nothing is replaying; if a
                           // replay were running this call would stop it instead.
                           toggleMyVoice();
                       }
                   });
    }

    private void stopRecording() {
        // Callable from the waveform tap, the countdown or a grade error; each path resets the
        // layouts and starts a new fallback timer.
        if (subjectView instanceof SentenceSubjectView) {
            ((SentenceSubjectView) subjectView).hideSecondaryViews();
        }
        FZLogger.info(FZLogger.tag(logTag), "stopRecord");
        binding.layoutRecording.setVisibility(View.GONE);
        binding.layoutPlay.setVisibility(View.VISIBLE);
        binding.layoutMyVoice.setVisibility(View.VISIBLE);
        binding.tvRecord.setText(R.string.module_customlearn_click_record_again);
        viewModel.getDubService().stopRecord();
        // First point at which the user may move on.
        super.binding.tvNext.setVisibility(View.VISIBLE);
        if (countdownDisposable != null) {
            countdownDisposable.dispose();
        }
        // 5 秒内没有打分结果则按无分数处理
        resultDisposable = runAfterDelay(5000, () -> {
            showScore(null);
            viewModel.mGradeResult.setValue(null);
        });
    }

    /**
     * 延迟执行代码，delay 不大于 0 时立即执行
     */
    private Disposable runAfterDelay(int delay, final Runnable r) {
        // For example a delay of 5000 schedules r about five seconds later on the main thread and
        // returns a handle the caller can dispose.
        if (delay > 0) {
            Disposable disposable = Single.timer(delay, TimeUnit.MILLISECONDS)
                                          .subscribeOn(DataInjection.provideSchedulerProvider().computation())
                                          .observeOn(DataInjection.provideSchedulerProvider().mainThread())
                                          .subscribe(aLong -> r.run(), throwable -> r.run());
            disposables.add(disposable);
            return disposable;
        } else {
            // No handle exists in this branch, so callers must check for null before disposing.
            r.run();
            return null;
        }
    }

    /**
     * Left empty; the next button shown after recording is this question's only way forward.
     */
    @Override
    public void onConfirm() {

    }
}
