/*
 * Shows a bottom dialog whose list plays example audio clips, each a slice of an audio file,
 * through one shared MediaPlayer. The constructor sizes the window, builds the list and gives the
 * adapter a play listener whose play() takes a URL, a start offset, a duration and a callback to
 * tell when the clip stops. A clip from the already prepared URL is replayed in place. A new URL
 * resets the player and prepares it asynchronously before playAudio() seeks to the offset and
 * starts. playAudio() ends a clip after its duration with a delayed Rx timer, and dismiss()
 * cancels that timer and releases the player.
 */
package refactor.business.schoolClass.view.widget;

import android.app.Activity;
import android.app.Dialog;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import refactor.business.learn.report.AudioPlayListener;
import refactor.business.learn.report.AudioStopListener;
import refactor.business.login.model.FZUser;
import refactor.business.main.soundRectifying.model.bean.FZPhoneticExplains;
import refactor.business.schoolClass.model.bean.FZStudentTaskDetailBean;
import refactor.business.schoolClass.view.adapter.CorrectSoundAdapter;
import refactor.common.utils.FZScreenUtils;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 矫正发音时 发音不准的单词对应的例句试听弹窗<br>
 */
public class CorrectSoundDialog extends Dialog {
    public static ChangeQuickRedirect changeQuickRedirect;

    private RecyclerView recyclerView;
    private CorrectSoundAdapter adapter;
    private LinearLayoutManager layoutManager;

    /**
     * Null before the first play() and again after dismiss().
     */
    private MediaPlayer mediaPlayer;
    /**
     * Stop callback of the latest play() call; it is told when its clip is replaced by the next
     * one or plays to its end.
     */
    private AudioStopListener stopListener;
    private AudioPlayListener playListener;
    /**
     * URL the player has finished preparing. It is null while nothing is loaded or while a new URL
     * is still preparing, which is how play() tells a ready source from a loading one.
     */
    private String currentPath;
    /**
     * Pending stop timer from playAudio(); the next play() and dismiss() both cancel it.
     */
    private Subscription playSubscription;
    /**
     * Activity passed to the adapter.
     */
    private Activity activity;

    /**
     * Full width and one third of the screen height, anchored at the bottom; for example, a 1920
     * px tall screen gives a 640 px window. initRecyclerView() must run before
     * setupPlayListener(), which hands its listener to the adapter created there.
     */
    public CorrectSoundDialog(Activity context) {
        super(context, R.style.BottomDialog);
        setContentView(R.layout.dialog_correct_sound);
        activity = context;
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = FrameLayout.LayoutParams.MATCH_PARENT; // 宽度
        lp.height = FZScreenUtils.getScreenHeight(getContext()) / 3; // 高度
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.BOTTOM);
        // Informs the dialog of the layout params just applied to its window.
        onWindowAttributesChanged(lp);
        // Tapping outside cancels the dialog, which goes through dismiss() and frees the player.
        setCanceledOnTouchOutside(true);
        initRecyclerView();
        setupPlayListener();
    }

    /**
     * Builds the one listener shared by the whole list; its methods read and write the dialog's
     * player fields, so they always act on the clip that is currently loaded.
     */
    private void setupPlayListener() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44932, new Class[0], Void.TYPE)
                .isSupported) {
            return;
        }
        playListener = new AudioPlayListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void play(String url, final int soundStart, final int soundTime, final AudioStopListener listener) {
                if (PatchProxy.proxy(new Object[]{url, soundStart, soundTime, listener}, this, changeQuickRedirect, false, 44936, new Class[]{String.class, Integer.TYPE, Integer.TYPE, AudioStopListener.class}, Void.TYPE)
                        .isSupported) {
                    return;
                }
                // One MediaPlayer is created lazily and reused for every clip until the dialog is
                // dismissed, which releases it.
                if (mediaPlayer == null) {
                    mediaPlayer = new MediaPlayer();
                }
                // Before the next clip starts, the running clip is paused and its listener, or that
                // of a clip still loading, is told it stopped, and any pending stop subscription is
                // dropped.
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                    if (stopListener != null) {
                        stopListener.onAudioStopped();
                    }
                } else if (currentPath == null && stopListener != null) {
                    stopListener.onAudioStopped();
                }
                if (playSubscription != null) {
                    playSubscription.unsubscribe();
                }
                stopListener = listener;
                // Same URL as the prepared source: no reload, just a seek to the new start and
                // play.
                if (currentPath != null && currentPath.equals(url)) {
                    playAudio(soundStart, soundTime, stopListener);
                } else {
                    // Cleared before loading so that the player counts as loading until onPrepared
                    // runs; if preparation never completes it stays null, and the next call loads
                    // afresh.
                    currentPath = null;
                    // reset() returns the player to the idle state that setDataSource() requires,
                    // whatever clip it held before.
                    mediaPlayer.reset();
                    mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    try {
                        mediaPlayer.setDataSource(url);
                        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                if (PatchProxy.proxy(new Object[]{mp}, this, changeQuickRedirect, false, 44938, new Class[]{MediaPlayer.class}, Void.TYPE)
                                        .isSupported) {
                                    return;
                                }
                                // The latest play call's listener is told, also for a replay of
                                // the same URL.
                                stopListener.onAudioStopped();
                            }
                        });
                        // Prepared off the calling thread; the URL is recorded and playback starts
                        // once the source is ready.
                        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                            @Override
                            public void onPrepared(MediaPlayer mp) {
                                // Recorded only once the source is ready, so a later play() with
                                // this URL can skip loading.
                                currentPath = url;
                                // Passes the stopListener field as it stands when preparation
                                // ends.
                                playAudio(soundStart, soundTime, stopListener);
                            }
                        });
                        mediaPlayer.prepareAsync();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            // Pauses without telling the stop callback and without cancelling a running stop
            // timer, which may still fire later and report the clip as stopped.
            @Override
            public void pause() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44937, new Class[0], Void.TYPE)
                        .isSupported) {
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
     * Builds a vertical list whose adapter is given the activity and this dialog.
     */
    private void initRecyclerView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44931, new Class[0], Void.TYPE)
                .isSupported) {
            return;
        }
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        adapter = new CorrectSoundAdapter(activity, CorrectSoundDialog.this);
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }


    /**
     * Passes the task's evaluation type and its list of not-mastered words to the adapter.
     */
    public void setTaskDetail(FZStudentTaskDetailBean taskDetail,FZUser user) {
        if (PatchProxy.proxy(new Object[]{taskDetail,user}, this, changeQuickRedirect, false, 44930, new Class[]{FZStudentTaskDetailBean.class,FZUser.class}, Void.TYPE)
                .isSupported) {
            return;
        }
        adapter.setGradeEngineType(taskDetail.evalue_type);
        adapter.setWords(taskDetail.not_mastered_words_list);
    }

    /**
     * Forwards the phonetic explanations to the adapter.
     */
    public void setPhoneticExplains(List<FZPhoneticExplains.ExplainsBean> explains) {
        if (PatchProxy.proxy(new Object[]{explains}, this, changeQuickRedirect, false, 44933, new Class[]{List.class}, Void.TYPE)
                .isSupported) {
            return;
        }
        adapter.setExplains(explains);
    }

    /**
     * Exposes the adapter created in initRecyclerView().
     */
    public CorrectSoundAdapter getAdapter(){
        return adapter;
    }

    /**
     * Cleanup follows super.dismiss(). The stop timer is cancelled, and the player is released and
     * nulled so the next play() creates a new one. currentPath is cleared so the same URL is
     * loaded again.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        if (playSubscription != null) {
            playSubscription.unsubscribe();
        }
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        currentPath = null;
    }

    /**
     * Seeks to soundStart ms and starts. A positive soundTime ends the clip after that many ms;
     * for example, start 1500 and time 2000 plays from 1.5 s to about 3.5 s. With soundTime 0 or
     * less no timer is set, and the clip plays to the end of the file, where the completion
     * listener reports it.
     */
    private void playAudio(int soundStart, int soundTime, final AudioStopListener listener) {
        if (PatchProxy.proxy(new Object[]{soundStart, soundTime, listener}, this, changeQuickRedirect, false, 44934, new Class[]{Integer.TYPE, Integer.TYPE, AudioStopListener.class}, Void.TYPE)
                .isSupported) {
            return;
        }
        mediaPlayer.seekTo(soundStart);
        mediaPlayer.start();
        if (soundTime > 0) {
            // Emits one item after soundTime ms and delivers the result on the main thread.
            playSubscription = Observable.just(1).delay(soundTime, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Integer>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onCompleted() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44939, new Class[0], Void.TYPE)
                            .isSupported) {
                        return;
                    }
                    // After dismiss() the player is null and nothing is reported. pause() is
                    // called only while the player is playing, and an IllegalStateException from
                    // it is printed rather than thrown.
                    if (mediaPlayer != null) {
                        if (mediaPlayer.isPlaying()) {
                            try {
                                mediaPlayer.pause();
                            } catch (IllegalStateException e) {
                                e.printStackTrace();
                            }
                        }
                        // Reports to the callback captured for this clip, even if the clip had
                        // already been paused.
                        listener.onAudioStopped();
                    }
                }

                // Errors from the timer are ignored.
                @Override
                public void onError(Throwable e) {
                }

                // The single item needs no handling; the stop happens in onCompleted(), which
                // follows it.
                @Override
                public void onNext(Integer integer) {
                    if (PatchProxy.proxy(new Object[]{integer}, this, changeQuickRedirect, false, 44940, new Class[]{Object.class}, Void.TYPE)
                            .isSupported) {
                        return;
                    }
                }
            });
        }
    }

}
