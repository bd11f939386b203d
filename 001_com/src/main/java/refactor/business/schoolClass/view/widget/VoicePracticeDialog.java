/*
 * Runs a word-by-word pronunciation practice dialog. setWords fills the adapter and asks for a
 * translation of each word. The adapter's record callbacks start a FZRecorder and the grade engine
 * together, and stopping, either by hand or after ten seconds, passes the finished file to the
 * engine. The engine's score is written to the current page on the UI thread, and the list then
 * moves one page forward. One MediaPlayer, used through the play listener, plays reference audio
 * segments and remembers which file it has prepared; dismissing the dialog cancels timers, stops
 * recording and playback and destroys the engine.
 */
package refactor.business.schoolClass.view.widget;

import com.prilavex.peiyin.R;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.lib.lib_grade.GradeEngine;
import com.fz.lib.lib_grade.GradeResult;
import com.fz.lib.lib_grade.GradeStartConfig;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import refactor.business.FZPreferenceHelper;
import refactor.business.learn.report.AudioPlayListener;
import refactor.business.learn.report.AudioStopListener;
import refactor.business.login.model.FZUser;
import refactor.business.schoolClass.model.bean.FZStudentTaskDetailBean;
import refactor.business.schoolClass.model.bean.FZVoicePracticeBean;
import refactor.business.schoolClass.utils.FZFilePathHelper;
import refactor.business.schoolClass.view.adapter.FZVoicePractceAdapter;
import refactor.common.translate.FZMyTranslateBean;
import refactor.common.translate.FZMyTranslateRequest;
import refactor.common.utils.FZScreenUtils;
import refactor.common.utils.GradeEngineHelper;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Bottom-anchored full-height dialog that lets the user record each practice word, grades the
 * recording, shows the score, and then moves to the next page. It also registers itself as the
 * translation callback, so each word in setWords triggers one onResult.
 */
public class VoicePracticeDialog extends Dialog implements FZMyTranslateRequest.FZTranslateRequestCallBack {
    private RecyclerView recyclerView;
    private FZVoicePractceAdapter adapter;
    /**
     * Hook read by every PatchProxy.proxy guard in this class; when the guard reports the call as
     * supported, the method returns without running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Bean list built by setWords and handed to the adapter; its size bounds the page advance
     * after a grade result.
     */
    private List<FZVoicePracticeBean> words = new ArrayList<>();
    /**
     * Every translation that arrives, in the order onResult is called; nothing here clears it, so
     * later setWords calls add to the same list.
     */
    private List<FZMyTranslateBean> translations = new ArrayList<>();
    private Activity activity;
    private LinearLayoutManager layoutManager;
    private PagerSnapHelper snapHelper;
    private RelativeLayout dismissLayout;
    private FZRecorder recorder;
    /**
     * Page index of the word being recorded; the volume, auto-stop and grade callbacks all read
     * it, so starting a new recording redirects them to the new page.
     */
    private int currentPosition;
    /**
     * WAV file of the current recording; the same path is passed to the engine once recording
     * stops.
     */
    private String recordPath;
    private GradeEngine gradeEngine;
    private AudioPlayListener playListener;
    /**
     * Path whose data source the player has finished preparing; null while nothing is prepared or
     * a new source is still loading.
     */
    private String currentAudioPath;
    private MediaPlayer mediaPlayer;
    /**
     * Listener of the latest play call; it is told when its segment is replaced, its timer ends or
     * the file completes.
     */
    private AudioStopListener stopListener;
    /**
     * Pending timer that pauses a timed segment; it is unsubscribed when a new segment is
     * requested or the dialog is dismissed.
     */
    private Subscription progressSubscription;
    /**
     * Bound to the looper of the thread that builds the dialog, and used only for the ten-second
     * auto-stop task, so clearing all its callbacks cancels just that task.
     */
    private final Handler autoStopHandler = new Handler();

    /**
     * Sizes the window, registers the dialog as translation callback and builds views and
     * listeners. initViews must run before setListeners, because setListeners attaches to the
     * adapter, recorder and engine that initViews creates.
     */
    public VoicePracticeDialog(Activity activity) {
        super(activity, R.style.smallDialog);
        setContentView(R.layout.dialog_voice_practice);
        this.activity = activity;

        Window window = this.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Height is set to the full screen height, so with bottom gravity the window covers the
        // screen.
        int screenHeight = FZScreenUtils.getScreenHeight(getContext());
        params.height = screenHeight;
        window.setAttributes(params);
        // The full-width window sits at the bottom of the screen.
        window.setGravity(Gravity.BOTTOM);
        this.onWindowAttributesChanged(params);
        this.setCanceledOnTouchOutside(true);
        FZMyTranslateRequest.getInstance().setCallBack(this);
        initViews();
        setListeners();
        // Dismissal releases everything in turn: the auto-stop task, an active recording, the
        // segment timer, the player and the engine. currentAudioPath is cleared with the player,
        // so a later play prepares its file again.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (PatchProxy.proxy(new Object[]{dialog}, VoicePracticeDialog.this, changeQuickRedirect, false, 44994, new Class[]{DialogInterface.class}, Void.TYPE).isSupported) {
                    return;
                }
                autoStopHandler.removeCallbacksAndMessages(null);
                if (recorder != null && recorder.isRecording()) {
                    recorder.stop();
                }
                if (progressSubscription != null) {
                    progressSubscription.unsubscribe();
                }
                if (mediaPlayer != null) {
                    mediaPlayer.release();
                    mediaPlayer = null;
                    currentAudioPath = null;
                }
                if (gradeEngine != null) {
                    gradeEngine.destroy();
                }
            }
        });
    }

    /**
     * Creates the adapter, a horizontal layout manager, a PagerSnapHelper so each word fills one
     * page, the recorder, and a grade engine of the type stored in preferences.
     */
    private void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44989, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        recyclerView = findViewById(R.id.recycler_view);
        dismissLayout = findViewById(R.id.rl_dismiss);
        adapter = new FZVoicePractceAdapter();
        // canScrollHorizontally returning false blocks user swipes; pages change only through the
        // code's scrollToPosition calls.
        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        recyclerView.setLayoutManager(layoutManager);
        snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(recyclerView);
        recyclerView.setAdapter(adapter);
        recorder = new FZRecorder();
        gradeEngine = GradeEngineHelper.createEngineOfType(activity, FZPreferenceHelper.getInstance().getDubGradeType());
    }

    /**
     * Seeks to start (milliseconds) and plays from there; the player must already be prepared.
     * When duration is positive, a timer pauses the player after that many milliseconds and then
     * tells stopListener; example: start 2000 and duration 1500 pause at about 3500 ms into the
     * file. With zero or a negative duration no timer runs, and the file plays to its end, where
     * the completion listener reports the stop.
     */
    private void playSegment(final int start, final int duration, final AudioStopListener stopListener) {
        if (PatchProxy.proxy(new Object[]{new Integer(start), new Integer(duration), stopListener}, this, changeQuickRedirect, false, 44992, new Class[]{Integer.TYPE, Integer.TYPE, AudioStopListener.class}, Void.TYPE).isSupported) {
            return;
        }
        mediaPlayer.seekTo(start);
        mediaPlayer.start();

        if (duration > 0) {
            // The delayed value is observed on the Android main thread, so the pause and the
            // listener call run there.
            progressSubscription = Observable.just(1).delay(duration, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Integer>() {
                @Override
                public void onCompleted() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45009, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    // A null player means it has been released; then neither pause nor the
                    // listener runs.
                    if (mediaPlayer != null) {
                        if (mediaPlayer.isPlaying()) {
                            // MediaPlayer throws IllegalStateException when pause is called in a
                            // state that does not allow it; the exception is caught and printed.
                            try {
                                mediaPlayer.pause();
                            } catch (IllegalStateException e) {
                                e.printStackTrace();
                            }
                        }
                        stopListener.onAudioStopped();
                    }
                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onNext(Integer value) {
                    if (PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 45010, new Class[]{Object.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    onValue(value);
                }

                public void onValue(Integer value) {

                }
            });

        }
    }

    /**
     * Passes the task and user to the adapter, creating an adapter first if none exists yet.
     */
    public void updateData(FZStudentTaskDetailBean task, FZUser user) {
        if (PatchProxy.proxy(new Object[]{task, user}, this, changeQuickRedirect, false, 44988, new Class[]{FZStudentTaskDetailBean.class, FZUser.class}, Void.TYPE).isSupported) {
            return;
        }
        if (adapter == null) {
            adapter = new FZVoicePractceAdapter();
        }
        adapter.setTaskAndUser(task, user);
    }

    private void setListeners() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44990, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        dismissLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 44996, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // The adapter drives recording through three signals: start on a page, stop on a page, and
        // practice completed, which closes the dialog.
        adapter.setRecordListener(new FZVoicePractceAdapter.OnRecordListener() {
            @Override
            public void onRecordStart(String text, int position) {
                if (PatchProxy.proxy(new Object[]{text, new Integer(position)}, this, changeQuickRedirect, false, 44997, new Class[]{String.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // currentPosition and recordPath are overwritten on each start, so every later
                // callback acts on this latest recording; the file is named after the current time
                // in milliseconds, e.g. "<audio dir>/<millis>.wav".
                currentPosition = position;
                recordPath = FZFilePathHelper.getAudioPath() + "/" + System.currentTimeMillis() + ".wav";
                // The engine gets the expected text before recording begins; it receives the audio
                // only later, as the finished file, through writeAudio.
                gradeEngine.startWord(text, new GradeStartConfig());
                // The per-buffer callback is empty, so no audio chunks reach the engine while
                // recording.
                recorder.start(recordPath, new FZRecorder.Callback() {
                    @Override
                    public void run(byte[] data, int len) {

                    }
                });
                // 10秒后自动停止录音并评分
                autoStopHandler.removeCallbacksAndMessages(null);
                autoStopHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45000, new Class[0], Void.TYPE).isSupported) {
                            return;
                        }
                        // The isRecording check does nothing if the user has already stopped, so
                        // the same file is not written to the engine twice.
                        if (recorder.isRecording()) {
                            recorder.stop();
                            gradeEngine.writeAudio(recordPath);
                        }
                    }
                }, 10000);
            }

            @Override
            public void onRecordStop(int position) {
                if (PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 44998, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // The same guard as the auto-stop: a stop that comes after the ten-second timer
                // has fired does nothing.
                if (recorder.isRecording()) {
                    recorder.stop();
                    gradeEngine.writeAudio(recordPath);
                }
            }

            @Override
            public void onPracticeCompleted() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44999, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                dismiss();
            }
        });

        // Each volume sample is divided by 100 and shown on the waveform of the page being
        // recorded. Example: volume 40 gives amplitude 0.4, while anything below 5.75 is raised to
        // the waveform's floor of 0.0575. The view update is posted to the waveform so it runs on
        // the UI thread.
        recorder.setOnVolumeChangeListener(new FZRecorder.OnVolumeChangeListener() {
            @Override
            public void onVolumeChange(final double volume) {
                if (PatchProxy.proxy(new Object[]{new Double(volume)}, this, changeQuickRedirect, false, 45001, new Class[]{Double.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // The page is found by adapter position currentPosition, so it must be laid out
                // for its view holder to exist.
                final WaveformViewGreen waveformView = recyclerView.findViewHolderForAdapterPosition(currentPosition).itemView.findViewById(R.id.wf_wave_result);
                waveformView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45002, new Class[0], Void.TYPE).isSupported) {
                            return;
                        }
                        waveformView.setVisibility(View.VISIBLE);
                        waveformView.setAmplitude((float) ((volume * 1.0) / 100.0));
                    }
                });
            }
        });

        // Scores are applied through runOnUiThread, so adapter changes run on the UI thread
        // whatever thread the engine reports from.
        gradeEngine.setResultListener(new GradeEngine.ResultListener() {
            @Override
            public void onResult(final GradeResult result, int index) {
                if (PatchProxy.proxy(new Object[]{result, new Integer(index)}, this, changeQuickRedirect, false, 45003, new Class[]{GradeResult.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45004, new Class[0], Void.TYPE).isSupported) {
                            return;
                        }
                        // The total score is stored as a string on the adapter bean at
                        // currentPosition, and a full redraw shows it.
                        adapter.voicePracticeBeans.get(currentPosition).score = String.valueOf(result.getTotalScore());
                        adapter.notifyDataSetChanged();
                        // After 500 ms the list scrolls to the page after the first visible one;
                        // example: with page 1 visible, next is 2.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45005, new Class[0], Void.TYPE).isSupported) {
                                    return;
                                }
                                int next = layoutManager.findFirstVisibleItemPosition() + 1;
                                if (next <= words.size()) {
                                    recyclerView.scrollToPosition(next);
                                }
                            }
                        }, 500);

                    }
                });
            }

            @Override
            public void onError(int code, String message, int index) {

            }
        });

        // Serves the adapter's play and pause requests with one MediaPlayer, which is created on
        // first use.
        playListener = new AudioPlayListener() {

            @Override
            public void play(String path, int startTime, int endTime, AudioStopListener stopListener) {
                if (PatchProxy.proxy(new Object[]{path, new Integer(startTime), new Integer(endTime), stopListener}, this, changeQuickRedirect, false, 45006, new Class[]{String.class, Integer.TYPE, Integer.TYPE, AudioStopListener.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (mediaPlayer == null) {
                    mediaPlayer = new MediaPlayer();
                }

                // Any segment that is already playing is stopped first and its listener is told,
                // as is the listener of a segment still loading, and any pending pause timer is
                // cancelled so that it cannot pause the new segment.
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                    if (VoicePracticeDialog.this.stopListener != null) {
                        VoicePracticeDialog.this.stopListener.onAudioStopped();
                    }
                } else if (currentAudioPath == null && VoicePracticeDialog.this.stopListener != null) {
                    VoicePracticeDialog.this.stopListener.onAudioStopped();
                }
                if (progressSubscription != null) {
                    progressSubscription.unsubscribe();
                }
                // The new listener is stored before playback starts, so the next replacement or
                // the completion event reports to this caller.
                VoicePracticeDialog.this.stopListener = stopListener;
                // When the file is the same, the prepared player is reused and only a seek is
                // done. A new path resets the player and prepares it again in the background.
                if (currentAudioPath != null && currentAudioPath.equals(path)) {
                    playSegment(startTime, endTime, stopListener);
                } else {
                    currentAudioPath = null;
                    mediaPlayer.reset();
                    // Playback goes to the music stream, so the media volume controls it.
                    mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    try {
                        // currentAudioPath is set only once the source is prepared, so a load that
                        // fails or is still running never takes the seek branch.
                        mediaPlayer.setDataSource(path);
                        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                if (PatchProxy.proxy(new Object[]{mp}, this, changeQuickRedirect, false, 45008, new Class[]{MediaPlayer.class}, Void.TYPE).isSupported) {
                                    return;
                                }
                                // This fires when the whole file reaches its end, which is the
                                // stop signal for segments played without a duration. The latest
                                // play call's listener is told.
                                VoicePracticeDialog.this.stopListener.onAudioStopped();
                            }
                        });
                        // The segment starts from onPrepared with this call's startTime, endTime
                        // and listener.
                        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                            @Override
                            public void onPrepared(MediaPlayer mp) {
                                currentAudioPath = path;
                                playSegment(startTime, endTime, stopListener);
                            }
                        });
                        mediaPlayer.prepareAsync();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void pause() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45007, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                if (mediaPlayer != null) {
                    mediaPlayer.pause();
                }
            }
        };
        adapter.setAudioPlayListener(playListener);
    }

    /**
     * Replaces the word list and sends one translation request per word. Translations come back
     * later through onResult.
     */
    public void setWords(List<String> words) {

        if (PatchProxy.proxy(new Object[]{words}, this, changeQuickRedirect, false, 44991, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // The old beans are cleared and the adapter notified before refilling, so only the new
        // words remain.
        this.words.clear();
        adapter.notifyDataSetChanged();
        for (int i = 0; i < words.size(); i++) {
            FZVoicePracticeBean bean = new FZVoicePracticeBean();
            bean.word = words.get(i);
            this.words.add(bean);
            // Each word, duplicates included, sends its own request, and each request answers
            // through onResult.
            FZMyTranslateRequest.getInstance().translate(words.get(i));
        }

        // An empty list skips the scroll to the first page.
        if (this.words.size() > 0) {
            recyclerView.scrollToPosition(0);
        }
        adapter.setVoicePracticeBeans(this.words);
    }

    @Override
    public void onResult(FZMyTranslateBean bean, String word) {
        if (PatchProxy.proxy(new Object[]{bean, word}, this, changeQuickRedirect, false, 44993, new Class[]{FZMyTranslateBean.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        Log.e("\u67e5\u5355\u8bcd", bean.toString());
        translations.add(bean);
        adapter.setTranslateBeans(translations);
        adapter.notifyDataSetChanged();
    }
}
