/*
 * A bottom dialog for one subtitle line (Srt) that records the user saying it, sends the audio to
 * a GradeEngine and to a PCM file, plays the take back and shows a score. onCreate installs the
 * grade listener and starts the reference sentence through RecordListener. startRecording opens
 * the file, starts a countdown and the DubService recording. stopRecording stops the recorder and
 * arms a five-second fallback, and showResult paints the score badge and colors the graded words.
 * Subscriptions go into one CompositeDisposable, which is released on dismiss together with the
 * file, recorder, player and listener.
 */
package com.fz.module.customlearn.video;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.fz.lib.dub.AudioData;
import com.fz.lib.dub.DubService;
import com.fz.lib.lib_grade.GradeEngine;
import com.fz.lib.lib_grade.GradeResult;
import com.fz.lib.lib_grade.GradeStartConfig;
import com.fz.lib.logger.FZLogger;
import com.fz.module.customlearn.DataInjection;
import com.fz.module.customlearn.R;
import com.fz.module.customlearn.databinding.ModuleCustomlearnDialogRecordBinding;
import com.fz.module.customlearn.utils.CustomLearnUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.reactivex.Flowable;
import io.reactivex.Observer;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

public class RecordDialog extends AlertDialog implements View.OnClickListener {
    /**
     * Shared by every PatchProxy.proxy call in this class, including the ones inside lambdas and
     * anonymous observers; each method runs its own body only when that call reports the redirect
     * as unsupported.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String TAG = RecordDialog.class.getSimpleName();
    /**
     * Used for both recording and playback; stopPlay is called before each new audio start so the
     * two do not overlap.
     */
    private final DubService dubService;
    /**
     * Bound into the layout for display, and its id opens the grading session in startRecording.
     */
    private final Srt srt;
    /**
     * Raw PCM file that each new recording truncates; it is the source for own-voice playback and
     * for gradeEngine.writeAudio(path) once recording completes.
     */
    private final String recordPath;
    private final RecordListener listener;
    /**
     * This dialog installs its result listener in onCreate and clears it on dismiss.
     */
    private final GradeEngine gradeEngine;
    /**
     * Collects the playback and recording subscriptions and runDelayed timers; once disposed on
     * dismiss, RxJava disposes anything added later straight away.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Open from startRecording until the recording's onComplete, onError or dismiss; each
     * startRecording assigns a new stream.
     */
    private FileOutputStream outputStream;
    /**
     * Countdown subscription; it is kept outside disposables and disposed explicitly by
     * stopRecording and on dismiss.
     */
    private Disposable recordingTimer;
    /**
     * Fallback timer from stopRecording; disposed when grading answers so a late showResult(null)
     * does not replace a real score.
     */
    private Disposable gradeTimeout;
    private ModuleCustomlearnDialogRecordBinding binding;
    /**
     * True while the own recording plays; togglePlayback sets it and the observer's onComplete or
     * onError resets it.
     */
    private boolean playing;
    /**
     * Set from outside through setListening; decides whether an imgPlay tap stops or starts the
     * reference sentence.
     */
    private boolean listening;

    /**
     * recordPath is formed by appending the file name straight to the directory string, so that
     * string needs its own trailing separator.
     */
    public RecordDialog(Context context, Srt srt, DubService dubService, RecordListener listener, GradeEngine gradeEngine) {
        super(context, R.style.lib_ui_BottomDialog);
        this.srt = srt;
        recordPath = CustomLearnUtils.getCustomLearnDir(context) + "record.pcm";
        this.dubService = dubService;
        this.listener = listener;
        this.gradeEngine = gradeEngine;
    }

    /**
     * Routes taps by view identity: the point starts recording, imgPlay toggles the reference
     * sentence, imgRecord toggles own-voice playback, and the waveform ends recording early.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // When a redirect handles the click the body is skipped, but the tap is still tracked.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 3800, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        if (v == binding.imgPoint) {
            startRecording();
        } else if (v == binding.imgPlay) {
            if (listening) {
                listener.stopSentence();
            } else {
                listener.playSentence();
            }
            // Own-voice playback stops whichever way the sentence was toggled, so the sentence and
            // the take are not heard together.
            dubService.stopPlay();
        } else if (v == binding.imgRecord) {
            // The sentence is stopped first for the same reason before the take plays or stops.
            listener.stopSentence();
            togglePlayback();
        } else if (v == binding.waveformView) {
            stopRecording();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Every other method reads binding, so clicks, setListening and the grade callbacks all depend
     * on this having run first.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 3798, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        binding = ModuleCustomlearnDialogRecordBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(binding.getRoot());
        Window win = getWindow();
        if (win != null) {
            win.setGravity(Gravity.BOTTOM);
            win.setWindowAnimations(R.style.lib_ui_BottomDlgAnim);
            // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height, giving a full-width sheet
            // at the bottom.
            win.setLayout(-1, -2);
        }
        // Data binding shows srt and sends the layout's clicks to onClick.
        binding.setSrt(srt);
        binding.setClickListener(this);
        // On dismiss everything the recording flow can leave running is released, including the
        // engine's listener, so no grade callback is delivered to this dialog afterwards.
        setOnDismissListener(
                dialog -> {
                    if (PatchProxy.proxy(new Object[]{dialog}, this, changeQuickRedirect, false, 3812, new Class[]{DialogInterface.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // A disposed CompositeDisposable stays disposed, so if this instance were
                    // shown again its new subscriptions would be cancelled as soon as they are
                    // added.
                    disposables.dispose();
                    // Null when no recording was ever started.
                    if (outputStream != null) {
                        try {
                            outputStream.close();
                        } catch (IOException e) {
                            FZLogger.error(FZLogger.tag(TAG), Log.getStackTraceString(e));
                        }
                    }
                    dubService.stopPlay();
                    dubService.stopRecord();
                    if (gradeTimeout != null) {
                        gradeTimeout.dispose();
                    }
                    if (recordingTimer != null) {
                        recordingTimer.dispose();
                    }
                    gradeEngine.setResultListener(null);
                }
        );
        // Both callbacks post to the root view before touching any view, so they may be called on
        // any thread.
        gradeEngine.setResultListener(new GradeEngine.ResultListener() {
            @Override
            public void onResult(GradeResult gradeResult, int audioDuration) {
                if (PatchProxy.proxy(new Object[]{gradeResult, Integer.valueOf(audioDuration)}, this, changeQuickRedirect, false, 3816, new Class[]{GradeResult.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                FZLogger.info(FZLogger.tag(TAG), "打分成功");
                // The timeout is cancelled before the showing check, so even after dismiss a late
                // answer stops the empty fallback.
                if (gradeTimeout != null) {
                    gradeTimeout.dispose();
                }
                if (!isShowing()) {
                    return;
                }
                binding.getRoot().post(() -> {
                    if (PatchProxy.proxy(new Object[]{gradeResult}, this, changeQuickRedirect, false, 3819, new Class[]{GradeResult.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // Checked again inside the posted block because the dialog can be dismissed
                    // between the callback and the run.
                    if (!isShowing()) {
                        return;
                    }
                    showResult(gradeResult);
                });
            }

            @Override
            public void onError(int reqId, String error, int audioDuration) {
                if (PatchProxy.proxy(new Object[]{Integer.valueOf(reqId), error, Integer.valueOf(audioDuration)}, this, changeQuickRedirect, false, 3817, new Class[]{Integer.TYPE, String.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                FZLogger.error(FZLogger.tag(TAG), "打分失败" + error + reqId);
                if (gradeTimeout != null) {
                    gradeTimeout.dispose();
                }
                if (!isShowing()) {
                    return;
                }
                binding.getRoot().post(() -> {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3818, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    if (!isShowing()) {
                        return;
                    }
                    // stopRecording also arms a new five-second fallback, which later shows the
                    // same empty badge again.
                    RecordDialog.this.stopRecording();
                    showResult(null);
                });
            }
        });
        // The reference sentence starts as soon as the dialog is built.
        listener.playSentence();
    }

    /**
     * A call while playing only stops the player, and the pause icon is swapped back only by the
     * observer's onComplete or onError. Otherwise the pause icon is shown and recordPath is played
     * with the same 16000 value that record uses.
     */
    private void togglePlayback() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3803, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (playing) {
            playing = false;
            dubService.stopPlay();
        } else {
            binding.imgRecord.setImageResource(R.drawable.module_customlearn_ic_pause_my_voice);
            playing = true;
            // Subscribed on the provider's io scheduler and observed on its mainThread scheduler,
            // so the icon changes in the callbacks run where views may be touched.
            dubService.play(recordPath, 16000, 4, 2)
                    .subscribeOn(DataInjection.provideSchedulerProvider().io())
                    .observeOn(DataInjection.provideSchedulerProvider().mainThread())
                    .subscribe(new Observer<AudioData>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            if (PatchProxy.proxy(new Object[]{d}, this, changeQuickRedirect, false, 3825, new Class[]{Disposable.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            // Added so dismiss stops playback.
                            disposables.add(d);
                        }

                        @Override
                        public void onNext(AudioData audioData) {
                            if (PatchProxy.proxy(new Object[]{audioData}, this, changeQuickRedirect, false, 3828, new Class[]{Object.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            onAudioData(audioData);
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 3826, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            // Both end paths reset the flag and icon, so the next imgRecord tap
                            // starts playback again.
                            playing = false;
                            binding.imgRecord.setImageResource(R.drawable.module_customlearn_ic_play_my_voice);
                        }

                        @Override
                        public void onComplete() {
                            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3827, new Class[0], Void.TYPE).isSupported) {
                                return;
                            }
                            playing = false;
                            binding.imgRecord.setImageResource(R.drawable.module_customlearn_ic_play_my_voice);
                        }

                        public void onAudioData(AudioData audioData) {
                        }
                    });
        }
    }

    /**
     * If the file cannot be opened nothing else starts: no countdown, no UI change, no grading.
     * Otherwise the UI switches to the recording group, both players go silent, a grading session
     * opens for srt.id and recorder frames pass through a waveform mapper into the engine and the
     * file.
     */
    private void startRecording() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3802, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        try {
            // Opening truncates the earlier take, so only the latest recording is kept.
            outputStream = new FileOutputStream(recordPath);
        } catch (FileNotFoundException e) {
            FZLogger.error(FZLogger.tag(TAG), e.getMessage());
            return;
        }
        // Counts down 10 seconds, then stops the recording
        recordingTimer = Flowable.intervalRange(0, 11, 0, 1, TimeUnit.SECONDS)
                .subscribeOn(DataInjection.provideSchedulerProvider().computation())
                .observeOn(DataInjection.provideSchedulerProvider().mainThread())
                .doOnNext(aLong -> {
                    if (PatchProxy.proxy(new Object[]{aLong}, this, changeQuickRedirect, false, 3810, new Class[]{Long.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // The text shows 10 - aLong as aLong runs 0 to 10; two seconds in, aLong is 2
                    // and the text shows 8, ending at 0.
                    binding.tvCountdown.setText(getContext().getString(R.string.module_customlearn_recording_d, 10L - aLong));
                })
                .doOnComplete(() -> stopRecording())
                .subscribe();
        binding.groupRecording.setVisibility(View.VISIBLE);
        binding.groupMyVoice.setVisibility(View.GONE);
        binding.groupRecord.setVisibility(View.GONE);
        dubService.stopPlay();
        listener.stopSentence();
        // The session opens before the recorder starts, so it exists for the first writeAudio
        // call.
        gradeEngine.startSentence(srt.id, new GradeStartConfig());
        // The mapper runs on the io scheduler, which is why it posts the amplitude to the waveform
        // view instead of setting it directly.
        dubService.record(16000, 16, 2)
                .map(audioData -> {
                    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{audioData}, this, changeQuickRedirect, false, 3808, new Class[]{AudioData.class}, AudioData.class);
                    if (proxyResult.isSupported) {
                        return (AudioData) proxyResult.result;
                    }
                    // Scale the volume for the waveform, louder input is amplified more
                    double db = audioData.getVolume() - 50;
                    // Example: volume 80 gives db 30 and amp 120, so setAmplitude gets 1.2; volume
                    // 60 gives db 10 and amp 20, so 0.2; a volume below 50 gives a negative
                    // amplitude.
                    double amp = db * (db >= 20 ? 4 : 2);
                    binding.waveformView.post(() -> {
                        if (PatchProxy.proxy(new Object[]{amp}, this, changeQuickRedirect, false, 3809, new Class[]{Double.TYPE}, Void.TYPE).isSupported) {
                            return;
                        }
                        binding.waveformView.setAmplitude((float) (amp * 1.0 / 100));
                    });
                    return audioData;
                })
                .subscribeOn(DataInjection.provideSchedulerProvider().io())
                .observeOn(DataInjection.provideSchedulerProvider().mainThread())
                .subscribe(new Observer<AudioData>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (PatchProxy.proxy(new Object[]{d}, this, changeQuickRedirect, false, 3820, new Class[]{Disposable.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // Added so dismiss stops frames from being delivered.
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(AudioData audioData) {
                        if (PatchProxy.proxy(new Object[]{audioData}, this, changeQuickRedirect, false, 3824, new Class[]{Object.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        onAudioData(audioData);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 3822, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        FZLogger.error(e.getMessage());
                        // On error the file is closed, but the engine is neither given the path
                        // nor stopped, and no playback starts.
                        try {
                            outputStream.close();
                        } catch (IOException e1) {
                            FZLogger.error(FZLogger.tag(TAG), Log.getStackTraceString(e));
                        }

                    }

                    @Override
                    public void onComplete() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3823, new Class[0], Void.TYPE).isSupported) {
                            return;
                        }
                        try {
                            outputStream.close();
                        } catch (IOException e) {
                            FZLogger.error(FZLogger.tag(TAG), Log.getStackTraceString(e));
                        }
                        // The finished file path goes to the engine after the streamed frames,
                        // then stop ends the session; the answer is handled by the listener set in
                        // onCreate.
                        gradeEngine.writeAudio(recordPath);
                        gradeEngine.stop();
                        // Play back the finished recording
                        togglePlayback();
                    }

                    // Each frame goes to the engine before the file, so a failed file write is
                    // logged and grading still receives the audio.
                    public void onAudioData(AudioData audioData) {
                        if (PatchProxy.proxy(new Object[]{audioData}, this, changeQuickRedirect, false, 3821, new Class[]{AudioData.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        gradeEngine.writeAudio(audioData.getBuffer(), audioData.getSize());
                        try {
                            // Only the first getSize() bytes that the engine receives are written,
                            // so the file holds no trailing data from a partly filled buffer.
                            outputStream.write(audioData.getBuffer(), 0, audioData.getSize());
                        } catch (IOException e) {
                            FZLogger.error(FZLogger.tag(TAG), Log.getStackTraceString(e));
                        }
                    }
                });
    }

    /**
     * Called by a waveform tap, by the countdown's completion and by grade errors; each call
     * restores the idle UI and arms a fresh timeout. It only asks the recorder to stop; closing
     * the file, finishing grading and playback follow in the record observer's onComplete.
     */
    private void stopRecording() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3799, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZLogger.info(FZLogger.tag(TAG), "stopRecord");
        binding.groupRecording.setVisibility(View.GONE);
        binding.groupMyVoice.setVisibility(View.VISIBLE);
        binding.groupRecord.setVisibility(View.VISIBLE);
        // After a take the hint invites recording again.
        binding.tvRecordHint.setText(R.string.module_customlearn_click_record_again);
        dubService.stopRecord();
        if (recordingTimer != null) {
            // Stops the countdown when recording ends early, so its completion cannot call
            // stopRecording a second time.
            recordingTimer.dispose();
        }
        // Show an empty result if grading does not answer within 5 seconds
        gradeTimeout = runDelayed(5000, () -> {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3811, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            showResult(null);
        });
    }

    /**
     * null means no score: the fighting image shows with empty text. Otherwise the total picks a
     * badge and each graded word found in the sentence is colored by its own score.
     */
    private void showResult(GradeResult gradeResult) {
        if (PatchProxy.proxy(new Object[]{gradeResult}, this, changeQuickRedirect, false, 3801, new Class[]{GradeResult.class}, Void.TYPE).isSupported) {
            return;
        }
        binding.scoreView.setVisibility(View.VISIBLE);
        if (gradeResult == null) {
            binding.scoreView.setText("");
            binding.scoreView.setBackgroundResource(R.drawable.dubbing_img_fighting);
            return;
        }
        int totalScore = gradeResult.getTotalScore();
        // The number is set first and cleared again only in the lowest band.
        binding.scoreView.setText(String.valueOf(totalScore));
        // Bands: 59 shows the fighting image with no number, 60 to 70 good, 71 to 84 great, 85 and
        // up excellent; a score of 72 therefore shows great.
        if (totalScore < 60) {
            binding.scoreView.setText("");
            binding.scoreView.setTextColor(ContextCompat.getColor(getContext(), R.color.module_customlearn_dub_score_fighting));
            binding.scoreView.setBackgroundResource(R.drawable.dubbing_img_fighting);
        } else if (totalScore <= 70) {
            binding.scoreView.setTextColor(ContextCompat.getColor(getContext(), R.color.module_customlearn_dub_score_good));
            binding.scoreView.setBackgroundResource(R.drawable.dubbing_img_good);
        } else if (totalScore <= 84) {
            binding.scoreView.setTextColor(ContextCompat.getColor(getContext(), R.color.module_customlearn_dub_score_great));
            binding.scoreView.setBackgroundResource(R.drawable.dubbing_img_great);
        } else {
            binding.scoreView.setTextColor(ContextCompat.getColor(getContext(), R.color.module_customlearn_dub_score_excellent));
            binding.scoreView.setBackgroundResource(R.drawable.dubbing_img_excellent);
        }
        // Color each graded word in the sentence by its score
        String input = binding.sentenceText.getText().toString();
        SpannableString spannableString = new SpannableString(input);
        int searchIndex = 0;
        for (GradeResult.WordResult wordResult : gradeResult.getWordResultList()) {
            if (TextUtils.isEmpty(wordResult.getWord())) continue;
            // Matching ignores case and starts after the previous match, so repeated words are
            // colored in order; in "the cat and the dog" the second "the" matches at index 12. It
            // matches substrings, so a short word can land inside a longer one.
            int startIndex = input.toLowerCase().indexOf(wordResult.getWord().toLowerCase(), searchIndex);
            // A word that is not found is skipped and the search position is kept.
            if (startIndex < 0) continue;
            searchIndex = startIndex + wordResult.getWord().length();
            // Under 60 uses c10, 80 and up uses c1, and scores from 60 to 79 use dark grey
            // #333333.
            int color = wordResult.getScore() < 60 ? ContextCompat.getColor(getContext(), R.color.c10) :
                    wordResult.getScore() >= 80 ? ContextCompat.getColor(getContext(), R.color.c1) : Color.parseColor("#333333");
            if (startIndex < 0 || searchIndex > spannableString.length()) continue;
            // EXCLUSIVE_EXCLUSIVE keeps the color from spreading to text inserted at either edge.
            spannableString.setSpan(new ForegroundColorSpan(color), startIndex, searchIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        binding.sentenceText.setText(spannableString);
    }

    /**
     * Lets the host report whether the reference sentence is playing; onClick reads the flag and
     * imgPlay's frame animation follows it, so binding from onCreate must already exist.
     */
    public void setListening(boolean listening) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(listening ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 3804, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.listening = listening;
        if (listening) {
            CustomLearnUtils.startFrameAnimation(binding.imgPlay);
        } else {
            CustomLearnUtils.stopFrameAnimation(binding.imgPlay);
        }
    }

    // Runs the runnable after the delay, or right away when the delay is not positive
    private Disposable runDelayed(int delay, Runnable runnable) {
        Disposable disposable;
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{Integer.valueOf(delay), runnable}, this, changeQuickRedirect, false, 3805, new Class[]{Integer.TYPE, Runnable.class}, Disposable.class);
        if (proxyResult.isSupported) {
            return (Disposable) proxyResult.result;
        }
        if (delay > 0) {
            // The timer is added to disposables so dismiss cancels it, and a timer error still
            // runs the runnable so the action is not lost.
            disposable = Single.timer(delay, TimeUnit.MILLISECONDS)
                    .subscribeOn(DataInjection.provideSchedulerProvider().computation())
                    .observeOn(DataInjection.provideSchedulerProvider().mainThread())
                    .subscribe(aLong -> {
                        if (PatchProxy.proxy(new Object[]{runnable, aLong}, null, changeQuickRedirect, true, 3807, new Class[]{Runnable.class, Long.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        runnable.run();
                    }, throwable -> {
                        if (PatchProxy.proxy(new Object[]{runnable, throwable}, null, changeQuickRedirect, true, 3806, new Class[]{Runnable.class, Throwable.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        runnable.run();
                    });
            disposables.add(disposable);
        } else {
            runnable.run();
            // An immediate run leaves nothing to cancel, so callers get null and must check before
            // disposing.
            disposable = null;
        }
        return disposable;
    }

    /**
     * Supplied by the host to start and stop the reference sentence: playSentence runs on create
     * and from imgPlay, stopSentence before recording and before own-voice playback.
     */
    public interface RecordListener {
        void playSentence();

        void stopSentence();
    }
}
