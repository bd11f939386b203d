/*
 * Shows a bottom sheet listing answer titles and answer rows, and plays one answer's audio at a
 * time through a single shared MediaPlayer. A click on an answer row stops whatever is playing,
 * resets the player and prepares the new source asynchronously. The prepared listener then starts
 * playback, records the duration and starts a 500 ms timer that writes the play percentage into
 * the current answer. Switching answers, completion and dismissal each dispose of the timer, and
 * every state change is shown by refreshing only the affected row.
 */
package com.fz.module.maincourse.videoQuestion;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.fz.module.maincourse.DataInjection;
import com.fz.module.maincourse.R;
import com.fz.module.maincourse.common.schedulers.BaseSchedulerProvider;
import com.fz.module.maincourse.common.ui.ErrorViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class AnswerListDialog extends Dialog {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Built in onCreate; the click, player and timer callbacks all refresh rows through it.
     */
    private CommonRecyclerAdapter<Object> adapter;
    /**
     * Handle of the running progress timer. It is replaced on each start and disposed on stop,
     * completion and dismissal.
     */
    Disposable progressDisposable;
    /**
     * Mixed list of VideoQuestionAnswerTitle and VideoQuestionAnswer items; indexOf on it gives
     * the adapter position used for row refreshes.
     */
    List<Object> answers;
    /**
     * The one player shared by every answer row. It is created at the end of onCreate and released
     * when the dialog is dismissed.
     */
    MediaPlayer mediaPlayer;
    /**
     * The answer whose audio was last started, or null before the first click. Its playing flag
     * and progress drive how its row is drawn.
     */
    VideoQuestionAnswer currentAnswer;

    AnswerListDialog(Context context, List<Object> answers) {
        super(context, R.style.module_maincourse_BottomDialog);
        this.answers = answers;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // When a Robust patch handles this method, the body and the super call are skipped.
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 12428, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_maincourse_dialog_answer_list);
        Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.BOTTOM);
            dialogWindow.setWindowAnimations(R.style.module_maincourse_BottomDlgAnim);
            // Full width and the height of the content, pinned to the bottom of the screen.
            dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        RecyclerView recyclerView = findViewById(R.id.rv_answer_list);
        findViewById(R.id.img_close).setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 12431, new Class[]{View.class}, Void.TYPE).isSupported) {
                    // The click is still reported to the analytics helper when a patch handles it.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // Dismissing triggers the dismiss listener below, which stops the timer and the
                // player.
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Maps items to holders by view type: 1 for titles, 2 for answers, and any other type to
        // an error holder.
        adapter = new CommonRecyclerAdapter<Object>(answers) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public BaseViewHolder<Object> createItemViewHolder(int viewType) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 12433, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                if (result.isSupported) {
                    return (BaseViewHolder<Object>) result.result;
                }
                switch (viewType) {
                    case 1:
                        return new VideoQuestionAnswerTitleVH<>();
                    case 2:
                        // Answer rows report clicks here. The branches handle a different answer,
                        // the same answer clicked again, and the first click since the dialog
                        // opened.
                        return new VideoQuestionAnswerVH<>(new VideoQuestionAnswerVH.AnswerListener() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public void onAnswerClick(VideoQuestionAnswer answer) {
                                if (PatchProxy.proxy(new Object[]{answer}, this, changeQuickRedirect, false, 12434, new Class[]{VideoQuestionAnswer.class}, Void.TYPE).isSupported) {
                                    return;
                                }
                                if (currentAnswer != null) {
                                    // Another answer was playing, so it is stopped, its progress
                                    // cleared, its timer ended and its row refreshed before
                                    // switching.
                                    if (currentAnswer != answer) {
                                        // 暂停之前的
                                        mediaPlayer.stop();
                                        currentAnswer.setPlaying(false);
                                        currentAnswer.setProgress(0);
                                        if (progressDisposable != null) {
                                            progressDisposable.dispose();
                                        }
                                        adapter.notifyItemChanged(answers.indexOf(currentAnswer));

                                        // 更换至当前的
                                        currentAnswer = answer;
                                        try {
                                            // reset returns the player to the idle state so a new
                                            // data source can be set. prepareAsync returns at
                                            // once, and playback begins in the prepared listener.
                                            mediaPlayer.reset();
                                            mediaPlayer.setDataSource(answer.getAudioUrl());
                                            mediaPlayer.prepareAsync();

                                            // The row shows the playing state straight away, while
                                            // the audio is still loading.
                                            currentAnswer.setPlaying(true);
                                            adapter.notifyItemChanged(answers.indexOf(currentAnswer));
                                        } catch (IOException e) {
                                            // If the source can't be set, the answer is still
                                            // current but is not marked playing and its row is not
                                            // refreshed.
                                            e.printStackTrace();
                                        }
                                    } else {
                                        // Same answer clicked again: the click toggles between
                                        // stopping it and restarting it.
                                        if (currentAnswer.isPlaying()) {
                                            // 暂停播放
                                            mediaPlayer.stop();
                                            currentAnswer.setPlaying(false);
                                            currentAnswer.setProgress(0);
                                            if (progressDisposable != null) {
                                                progressDisposable.dispose();
                                            }
                                            adapter.notifyItemChanged(answers.indexOf(currentAnswer));
                                        } else {
                                            // 开始播放
                                            try {
                                                // A restart always begins from the start of the
                                                // track, since stop discarded the prepared state.
                                                mediaPlayer.reset();
                                                mediaPlayer.setDataSource(answer.getAudioUrl());
                                                mediaPlayer.prepareAsync();

                                                currentAnswer.setPlaying(true);
                                                adapter.notifyItemChanged(answers.indexOf(currentAnswer));
                                            } catch (IOException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }
                                } else {
                                    // Nothing to stop yet, so the clicked answer simply becomes
                                    // current and starts loading.
                                    currentAnswer = answer;
                                    try {
                                        mediaPlayer.reset();
                                        mediaPlayer.setDataSource(answer.getAudioUrl());
                                        mediaPlayer.prepareAsync();

                                        currentAnswer.setPlaying(true);
                                        adapter.notifyItemChanged(answers.indexOf(currentAnswer));
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        });
                    default:
                        return new ErrorViewHolder<>();
                }
            }

            @Override
            public int getItemViewType(int position) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 12432, new Class[]{Integer.TYPE}, Integer.TYPE);
                if (result.isSupported) {
                    return (Integer) result.result;
                }
                Object item = getItem(position);
                // Answers and titles get fixed types that createItemViewHolder turns into their
                // holders.
                if (item instanceof VideoQuestionAnswer) {
                    return 2;
                } else if (item instanceof VideoQuestionAnswerTitle) {
                    return 1;
                }
                return super.getItemViewType(position);
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        // Change animations are turned off so that row refreshes, which come every 500 ms during
        // playback, redraw in place without a crossfade.
        if (recyclerView.getItemAnimator() != null) {
            ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        }

        // Dismissal stops the timer and the player and frees the player's resources, so the player
        // can't be used afterwards.
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onDismiss(DialogInterface dialog) {
                if (PatchProxy.proxy(new Object[]{dialog}, this, changeQuickRedirect, false, 12435, new Class[]{DialogInterface.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (progressDisposable != null) {
                    progressDisposable.dispose();
                }
                if (mediaPlayer != null) {
                    mediaPlayer.stop();
                    mediaPlayer.release();
                }
            }
        });

        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onPrepared(MediaPlayer mp) {
                if (PatchProxy.proxy(new Object[]{mp}, this, changeQuickRedirect, false, 12436, new Class[]{MediaPlayer.class}, Void.TYPE).isSupported) {
                    return;
                }
                mediaPlayer.start();
                // The duration is only known once the player is prepared, so it is set here before
                // the row refresh and the timer start.
                currentAnswer.setDuration(mediaPlayer.getDuration());
                adapter.notifyItemChanged(answers.indexOf(currentAnswer));
                // The timer captures the current row's position now. A later switch disposes of
                // this timer before another one is started.
                startProgressTimer(answers.indexOf(currentAnswer));
            }
        });
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onCompletion(MediaPlayer mp) {
                if (PatchProxy.proxy(new Object[]{mp}, this, changeQuickRedirect, false, 12437, new Class[]{MediaPlayer.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (progressDisposable != null) {
                    progressDisposable.dispose();
                }
                // Clearing the progress and playing flag returns the row to its idle look.
                currentAnswer.setProgress(0);
                currentAnswer.setPlaying(false);
                adapter.notifyItemChanged(answers.indexOf(currentAnswer));
            }
        });
    }

    /**
     * Polls the player every 500 ms, starting at once, with ticks emitted on the computation
     * scheduler and handled on the main thread. Each tick computes the progress and refreshes the
     * row at the given position. The handle goes into progressDisposable so the stop paths can end
     * the timer.
     */
    private void startProgressTimer(final int position) {
        if (PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 12429, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        BaseSchedulerProvider provider = DataInjection.provideSchedulerProvider();
        progressDisposable = Flowable.interval(0, 500, TimeUnit.MILLISECONDS)
                .subscribeOn(provider.computation())
                .observeOn(provider.mainThread())
                .doOnNext(new Consumer<Long>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void accept(Long aLong) throws Exception {
                        if (PatchProxy.proxy(new Object[]{aLong}, this, changeQuickRedirect, false, 12438, new Class[]{Long.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // Percentage of the track played: 15000 ms into a 60000 ms track gives 25.
                        currentAnswer.setProgress((int) (mediaPlayer.getCurrentPosition() * 100f / mediaPlayer.getDuration()));
                        adapter.notifyItemChanged(position);
                    }
                })
                .subscribe();
    }
}
