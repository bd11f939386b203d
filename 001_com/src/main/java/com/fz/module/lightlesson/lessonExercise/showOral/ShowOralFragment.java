/*
 * Drives an oral-practice screen. It loads a ShowOralEntity, plays its intro audio and optional
 * video, then walks the entry's dialog list step by step, alternating teacher audio rows with user
 * recordings in one RecyclerView. The items list is the shared state: its size is the index of the
 * next dialog step, so adding rows advances the script and updateDialogState decides what comes
 * next. Control moves through callbacks: the intro audio's state listener or the video's first end
 * starts the dialog, each teacher row's finish calls updateDialogState, and a stop tap or the
 * recording timeout turns a recording into a user row. The complete state offers retry, which
 * clears the list and replays the intro, and publish, which hands every user recording to the
 * presenter. Nearly every method first asks PatchProxy whether a replacement is registered on
 * changeQuickRedirect and, if so, returns that result instead of running its body.
 */
package com.fz.module.lightlesson.lessonExercise.showOral;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.fz.lib.base.fragment.MvpFragment;
import com.fz.lib.dub.AudioData;
import com.fz.lib.dub.DubService;
import com.fz.lib.imageloader.ImageLoader;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.ui.refreshview.IPlaceHolderView;
import com.fz.lib.utils.FZUtils;
import com.fz.module.lightlesson.DataInjection;
import com.fz.module.lightlesson.Injection;
import com.fz.module.lightlesson.R;
import com.fz.module.lightlesson.common.schedulers.BaseSchedulerProvider;
import com.fz.module.lightlesson.common.ui.ErrorViewHolder;
import com.fz.module.lightlesson.common.ui.WaveformView;
import com.fz.module.lightlesson.common.ui.dialog.CandyStarResultDialog;
import com.fz.module.lightlesson.detail.CourseDetailPresenter;
import com.fz.module.lightlesson.lessonExercise.showOral.data.ShowOralEntity;
import com.fz.module.lightlesson.lessonExercise.showOral.data.TeachAudioEntity;
import com.fz.module.lightlesson.lessonExercise.showOral.data.UserAudioEntity;
import com.fz.module.lightlesson.lessonExercise.showOral.viewHolder.TeachAudioViewHolder;
import com.fz.module.lightlesson.lessonExercise.showOral.viewHolder.UserAudioViewHolder;
import com.fz.module.lightlesson.lessonExercise.showOral.viewHolder.UserTipContent;
import com.fz.module.lightlesson.lessonExercise.showOral.viewHolder.UserTipContentVH;
import com.fz.module.lightlesson.utils.AudioPlayerHelper;
import com.fz.module.lightlesson.utils.LightLessonUtils;
import com.fz.module.lightlesson.utils.SoundHelper;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.UserService;
import com.fz.module.service.service.VideoCacheService;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import io.reactivex.Flowable;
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

public class ShowOralFragment extends MvpFragment<ShowOralContract.Presenter> implements ShowOralContract.View,
        AudioPlayerHelper.AudioPlayListener, View.OnClickListener {

    /**
     * Read by the PatchProxy.proxy checks in this class; when a check reports isSupported, the
     * method returns the proxied result and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String TAG = ShowOralFragment.class.getSimpleName();
    private DubService dubService;
    private IPlaceHolderView placeHolderView;
    private ViewGroup rootLayout;
    private ImageView startRecordingView;

    /**
     * Set by ShowOralFragment$$ARouter$$Autowired.inject through an ARouter path lookup;
     * showOralData needs it to map the video URL before building the media source.
     */
    @Autowired(name = "/serviceHttpCache/httpCache")
    VideoCacheService mVideoCacheService;

    /**
     * Repeating timer from startRecordTimer; disposed by stopRecording and also when the video
     * reaches its end.
     */
    private Disposable progressDisposable;
    /**
     * Length of the current recording, reset to 0 by startRecording and set to tick * 500 on each
     * timer tick; addUserAudio copies it into the new row.
     */
    private int recordDuration;
    private WaveformView waveformView;
    private AudioPlayerHelper audioPlayerHelper;
    /**
     * Folder for .pcm recordings under the app storage dir, created in onCreate; startRecording
     * appends a timestamp file name to it.
     */
    private String recordDir;
    /**
     * Stream for the recording in progress, opened in startRecording and closed by the record
     * observer when the audio stream completes or fails.
     */
    private FileOutputStream recordStream;
    /**
     * Holds the record and playback subscriptions and the tasks from runDelayed; onDestroy
     * disposes all of them at once.
     */
    private CompositeDisposable disposables;
    /**
     * Auto-stop task for the current recording; stopRecording disposes it, so a manual stop keeps
     * it from adding a second row later.
     */
    private Disposable timeoutDisposable;
    /**
     * Row for the recording in progress; each startRecording creates a fresh one and addUserAudio
     * appends it.
     */
    private UserAudioEntity userAudio;
    private PlayerView playerView;
    private SimpleExoPlayer exoPlayer;
    private BaseSchedulerProvider schedulerProvider;
    /**
     * Backing list shared with the adapter; apart from a temporary tip row, its size equals the
     * number of dialog steps already shown, so it doubles as the step index.
     */
    private List<Object> items = new ArrayList<>();
    private ConstraintLayout bottomRecordingLayout;
    private ImageView videoCover;
    /**
     * Set once the intro has finished and the dialog started; onStateChanged checks it so a later
     * end of the intro audio does not restart the dialog. Retry resets it.
     */
    private boolean isDialogComplete = false;
    private UserService userService;
    private TextView englishText;
    private TextView chineseText;
    private RecyclerView recyclerView;
    private CommonRecyclerAdapter<Object> adapter;
    private ShowOralEntity showOralEntity;
    /**
     * Lets only the first STATE_ENDED after load or retry call onDialogFinished; later endings of
     * the video just rewind.
     */
    private boolean hasVideoEnded = false;
    /**
     * Number of taps on the start-recording button since onCreate reset it to 0; reported by
     * getRecordDuration.
     */
    private int recordingCount;
    private ImageView playVoiceIcon;
    private TextView clickStopRecordText;
    private Group bottomCompleteGroup;
    private TextView retryText;
    private TextView publishText;
    private ImageView playVideoIcon;
    private FrameLayout bottomCompleteBg;
    private PopupWindow hintPopupWindow;
    /**
     * True when the entity has a video URL; decides whether the end of the intro audio starts the
     * video or the dialog.
     */
    private boolean hasVideo;
    /**
     * Captured in onCreate and used by initView, showHintPopup and showOralData for inflation,
     * sizing and creating the player.
     */
    private Context context;

    /**
     * 更新对话状态
     */
    private void updateDialogState() {
        // Advances the script one step: the dialog entry at index items.size() decides whether a
        // teacher row is added or the user is prompted to record.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10011, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // 对话已结束，终点页
        if (isDialogFinished()) {
            showCompleteState();
        } else {
            ShowOralEntity.DialogEntity entity = getDialogForStep();
            if (entity == null) {
                return;
            }
            // 当前对话为老师的语音，收回底部录音组件，播放老师的语音
            if (String.valueOf(1).equals(entity.getType())) {
                // The chain continues only when this row's TeachAudioViewHolder reports
                // onFinished, which calls back into this method.
                addTeacherAudio();
                startRecordingView.setVisibility(View.GONE);
                bottomRecordingLayout.setVisibility(View.GONE);
            } else if (String.valueOf(2).equals(entity.getType())) {
                // An optional tip row is added before the prompt; until addUserAudio swaps it for
                // the recording, items is one longer than the steps done.
                if (!FZUtils.isEmpty(entity.getTip_content())) {
                    UserTipContent tipContent = new UserTipContent(entity.getTip_content());
                    items.add(tipContent);
                    adapter.notifyItemInserted(getItemsCount() - 1);
                }
                // 当前对话为用户说话板块，隐藏底部录音组件，显示底部开始录音按钮
                startRecordingView.setVisibility(View.VISIBLE);
                showHintPopup();
                bottomRecordingLayout.setVisibility(View.GONE);
                // Clears any recording state left from an earlier step and cancels its timers; the
                // video cover is re-enabled so it can be tapped while the user is still to speak.
                stopRecording();
                videoCover.setEnabled(true);
            }
        }
    }

    private void addTeacherAudio() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10010, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // 没有老师对话或老师对话已播放完毕
        if (showOralEntity.getDialog() == null || getItemsCount() > showOralEntity.getDialog().size()) {
            return;
        }
        // 获取老师的对话，加入列表
        ShowOralEntity.DialogEntity dialogEntity = getTeacherDialog();
        if (dialogEntity == null) {
            return;
        }
        // Copies the teacher fields into a row entity; the duration is formatted once here for
        // display.
        TeachAudioEntity teachAudioEntity = new TeachAudioEntity();
        teachAudioEntity.setAudio(dialogEntity.getTeacherAudio());
        teachAudioEntity.setHeadImage(dialogEntity.getTeacherAvatar());
        teachAudioEntity.setText(dialogEntity.getAudioText());
        teachAudioEntity.setTeachName(dialogEntity.getTeacherNickname());
        teachAudioEntity.setPlayEncourage(dialogEntity.isIsUseEncouragedAudio());
        teachAudioEntity.setAudioDuration(LightLessonUtils.formatDuration(dialogEntity.getAudioTime()));
        items.add(teachAudioEntity);

        // The new row sits at the last position; the scroll to the end is posted to the
        // RecyclerView 200 ms later and targets adapter.getItemCount().
        adapter.notifyItemInserted(getItemsCount() - 1);
        recyclerView.postDelayed(() -> {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10025, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            recyclerView.smoothScrollToPosition(adapter.getItemCount());
        }, 200);
    }

    /**
     * 加入用户录音
     */
    private void addUserAudio() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10015, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Stamps the finished recording with the length counted by startRecordTimer; a stop right
        // after tick 7 gives 3500.
        userAudio.setAudioDuration(recordDuration);
        userAudio.setAudioDurationText(LightLessonUtils.formatDuration(recordDuration));
        boolean replacedTip = false;
        // If the prompt left a tip row at the end, its text moves into the recording row and the
        // row is replaced in place, so the list grows by one step, not two. Example: [teacher,
        // tip] becomes [teacher, user] and position 1 is reported changed.
        if ((items.size() - 1 >= 0) && (items.get(items.size() - 1) instanceof UserTipContent)) {
            userAudio.setTip(((UserTipContent) items.get(items.size() - 1)).tip);
            items.remove(items.size() - 1);
            replacedTip = true;
        }
        items.add(userAudio);
        if (replacedTip) {
            adapter.notifyItemChanged(getItemsCount() - 1);
        } else {
            adapter.notifyItemInserted(getItemsCount() - 1);
        }
    }

    /**
     * 显示完成界面
     */
    private void showCompleteState() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10000, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Hides both recording controls and shows the complete bar that holds retry and publish.
        startRecordingView.setVisibility(View.GONE);
        bottomRecordingLayout.setVisibility(View.GONE);
        bottomCompleteBg.setVisibility(View.VISIBLE);
        bottomCompleteGroup.setVisibility(View.VISIBLE);
    }

    private void initAdapter() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9996, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The adapter reads the shared items list directly, so each change to items is followed by
        // a notify call.
        adapter = new CommonRecyclerAdapter<Object>(items) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public int getItemViewType(int position) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 10038, new Class[]{Integer.TYPE}, Integer.TYPE);
                if (proxyResult.isSupported) {
                    return (int) proxyResult.result;
                }

                // Row kind comes from the item class: teacher 1, user recording 2, tip 3; anything
                // else uses the base adapter's type.
                Object item = getItem(position);
                if (item instanceof TeachAudioEntity) {
                    return 1;
                } else if (item instanceof UserAudioEntity) {
                    return 2;
                } else if (item instanceof UserTipContent) {
                    return 3;
                }
                return super.getItemViewType(position);
            }

            @Override
            public BaseViewHolder<Object> createItemViewHolder(int viewType) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{viewType}, this, changeQuickRedirect, false, 10039, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                if (proxyResult.isSupported) {
                    return (BaseViewHolder<Object>) proxyResult.result;
                }

                switch (viewType) {
                    case 1:
                        // Both audio holders share audioPlayerHelper; a teacher holder's
                        // onFinished advances the dialog, while a user holder's onFinished plays
                        // that recording through DubService.
                        return new TeachAudioViewHolder(audioPlayerHelper, new TeachAudioViewHolder.Callback() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public void onFinished(TeachAudioEntity teachAudioEntity) {
                                if (PatchProxy.proxy(new Object[]{teachAudioEntity}, this, changeQuickRedirect, false, 10040, new Class[]{TeachAudioEntity.class}, Void
                                        .TYPE).isSupported) {
                                    return;
                                }
                                updateDialogState();
                            }
                        });
                    case 2:
                        return new UserAudioViewHolder(audioPlayerHelper, new UserAudioViewHolder.Callback() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public void onFinished(UserAudioEntity userAudioEntity) {
                                if (PatchProxy.proxy(new Object[]{userAudioEntity}, this, changeQuickRedirect, false, 10041, new Class[]{UserAudioEntity.class}, Void
                                        .TYPE).isSupported) {
                                    return;
                                }
                                playUserAudio(userAudioEntity);
                            }
                        });
                    case 3:
                        return new UserTipContentVH();
                    default:
                        return new ErrorViewHolder<>();
                }

            }
        };
        // Also called on retry, which replaces the adapter but keeps the same items list.
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);
    }

    private ShowOralEntity.DialogEntity getTeacherDialog() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10013, new Class[0], ShowOralEntity.DialogEntity.class);
        if (proxyResult.isSupported) {
            return (ShowOralEntity.DialogEntity) proxyResult.result;
        }

        // Same lookup as getDialogForStep: the entry at index items.size(), or null once the count
        // is above the dialog size.
        if (getItemsCount() > showOralEntity.getDialog().size()) {
            return null;
        }
        return showOralEntity.getDialog().get(getItemsCount());
    }

    private int getItemsCount() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10014, new Class[0], Integer.TYPE);
        if (proxyResult.isSupported) {
            return (int) proxyResult.result;
        }

        return items.size();
    }

    private ShowOralEntity.DialogEntity getDialogForStep() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10012, new Class[0], ShowOralEntity.DialogEntity.class);
        if (proxyResult.isSupported) {
            return (ShowOralEntity.DialogEntity) proxyResult.result;
        }

        if (getItemsCount() > showOralEntity.getDialog().size()) {
            return null;
        }

        return showOralEntity.getDialog().get(getItemsCount());
    }

    private boolean isDialogFinished() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9999, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }

        // Finished once items holds as many rows as the dialog has entries; with 3 entries, items
        // [teacher, user, teacher] gives true. Returns false before showOralData sets the entity.
        if (showOralEntity != null && items.size() >= showOralEntity.getDialog().size()) {
            return true;
        }
        return false;
    }

    private void onDialogFinished() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9995, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Reached on the first video end: marks the intro done, starts the dialog and redraws the
        // whole list.
        videoCover.setEnabled(true);
        isDialogComplete = true;
        updateDialogState();
        adapter.notifyDataSetChanged();
    }

    private void startVoiceAnimation() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10019, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The ripple drawable is set first because startAnimation casts the current drawable to
        // AnimationDrawable.
        playVoiceIcon.setImageResource(R.drawable.module_lightlesson_ripple_my_video_voice);
        startAnimation(playVoiceIcon);
    }

    private void showHintPopup() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10007, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Inflates a new popup on each call and replaces the reference held in hintPopupWindow.
        View ContentView = LayoutInflater.from(context)
                .inflate(R.layout.module_lightlesson_popup_oral_show_hint, null);
        hintPopupWindow = new PopupWindow(ContentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        hintPopupWindow.setBackgroundDrawable(new ColorDrawable(0));
        // 计算popup window 弹出框的宽高
        ContentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int popHeight = ContentView.getMeasuredHeight();
        int popWidth = ContentView.getMeasuredWidth();

        int[] location = new int[2];
        hintPopupWindow.setTouchable(true);
        // Not focusable, so the window beneath keeps focus while the hint is up; startRecording
        // dismisses it.
        hintPopupWindow.setFocusable(false);

        startRecordingView.getLocationOnScreen(location);
        // Gravity 0 takes the coordinates as absolute screen positions: centred over
        // startRecordingView and 5 dp above it. Example: view at x 400, width 200, popup width 300
        // gives x = 400 + 100 - 150 = 350.
        hintPopupWindow.showAtLocation(startRecordingView, 0,
                location[0] + startRecordingView.getWidth() / 2 - popWidth / 2,
                location[1] - popHeight - FZUtils.dp2px(context, 5));
    }

    private void stopVoiceAnimation() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10020, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Restores the still icon; stopAnimation acts only if that drawable is an
        // AnimationDrawable.
        playVoiceIcon.setImageResource(R.mipmap.ic_light_lesson_my_voice_video_1);
        stopAnimation(playVoiceIcon);
    }

    private void startRecordTimer() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10003, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // interval(0, 500) emits tick 0 at once and then one every 500 ms, so recordDuration steps
        // 0, 500, 1000 and so on; updates land on the main scheduler.
        progressDisposable = Flowable.interval(0L, 500L, TimeUnit.MILLISECONDS)
                .subscribeOn(schedulerProvider.getComputationScheduler())
                .observeOn(schedulerProvider.getMainScheduler())
                .doOnNext((tick) -> {
                    if (PatchProxy.proxy(new Object[]{tick}, this, changeQuickRedirect, false, 10026, new Class[]{Long.class}, Void.TYPE)
                            .isSupported) {
                        return;
                    }

                    recordDuration = (int) (tick * 500);
                })
                .subscribe();
    }

    private void startRecording() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10001, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Reached 300 ms after the start tap through runDelayed; the hint is closed before the
        // recording layout expands.
        if (hintPopupWindow != null && hintPopupWindow.isShowing()) {
            hintPopupWindow.dismiss();
        }
        // 展开录音布局
        bottomRecordingLayout.setVisibility(View.VISIBLE);
        startRecordingView.setVisibility(View.GONE);

        // A new row per attempt; the file name is the current millisecond time plus .pcm, so each
        // recording gets its own file.
        userAudio = new UserAudioEntity();
        userAudio.setHeadImage(userService.getHead());
        userAudio.setRecordPath(recordDir + System.currentTimeMillis() + ".pcm");

        recordDuration = 0;

        // 停止音频播放
        audioPlayerHelper.stop();
        // 停止当前语音播放
        dubService.stopPlay();
        // 录音
        try {
            // If the file cannot be opened, the method returns with the recording layout shown but
            // no recording, timer or timeout started.
            recordStream = new FileOutputStream(userAudio.getRecordPath());
        } catch (FileNotFoundException e) {
            FZLogger.error(FZLogger.createTag(TAG), e.getMessage());
            return;
        }

        dubService.startRecord(16000, 16, 2)
                .map(data -> {
                    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 10029, new Class[]{AudioData.class}, AudioData.class);
                    if (proxyResult.isSupported) {
                        return (AudioData) proxyResult.result;
                    }

                    // Maps volume to amplitude: 80 gives rms 30, db 120, amplitude 1.2; 60 gives
                    // rms 10, db 20, amplitude 0.2; 40 gives -10, -20, -0.2.
                    final double rms = data.getVolume() - 50;
                    final double db = rms >= 20 ? rms * 4 : rms * 2;
                    // The waveform update is posted to the view because this map runs on the io
                    // scheduler.
                    waveformView.post(() -> {
                        if (PatchProxy.proxy(new Object[]{db}, this, changeQuickRedirect, false, 10030, new Class[]{double.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        waveformView.setAmplitude((float) (db * 1.0 / 100));
                    });
                    return data;
                })
                .subscribeOn(DataInjection.provideSchedulerProvider().getIoScheduler())
                .observeOn(DataInjection.provideSchedulerProvider().getMainScheduler())
                .subscribe(new Observer<AudioData>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onSubscribe(Disposable d) {
                        if (PatchProxy.proxy(new Object[]{d}, this, changeQuickRedirect, false, 10042, new Class[]{Disposable.class}, Void.TYPE).isSupported) {
                            return;
                        }

                        // Registered so onDestroy can end the record stream.
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(AudioData data) {
                        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 10043, new Class[]{AudioData.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // 写录音文件
                        try {
                            // Each chunk's raw bytes are appended to the .pcm file; a failed write
                            // is logged and recording goes on.
                            recordStream.write(data.getData());
                        } catch (IOException e) {
                            FZLogger.error(FZLogger.createTag(TAG), Log.getStackTraceString(e));
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10045, new Class[0], Void.TYPE).isSupported) {
                            return;
                        }
                        try {
                            recordStream.close();
                        } catch (IOException e) {
                            FZLogger.error(FZLogger.createTag(TAG), Log.getStackTraceString(e));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 10044, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        FZLogger.error(e.getMessage());
                        try {
                            // The file is closed on failure as well as on completion.
                            recordStream.close();
                        } catch (IOException e1) {
                            FZLogger.error(FZLogger.createTag(TAG), Log.getStackTraceString(e1));
                        }
                    }
                });

        // 最长录音三分钟，到时自动停止
        timeoutDisposable = runDelayed(3 * 60 * 1000, () -> {
            stopRecording();
            addUserAudio();
            updateDialogState();
        });

        // The timer starts last, after the record stream and timeout are in place.
        startRecordTimer();
    }

    private void releaseAudio() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10024, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Stops both players, releases the shared SoundHelper and ends any recording; onDestroy
        // calls it.
        if (audioPlayerHelper != null) {
            audioPlayerHelper.stop();
        }
        if (dubService != null) {
            dubService.stopPlay();
        }
        SoundHelper.getInstance().release();
        stopRecording();
    }

    private void stopRecording() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10008, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Shows the start button again only while dialog steps remain.
        if (!isDialogFinished()) {
            startRecordingView.setVisibility(View.VISIBLE);
        }
        bottomRecordingLayout.setVisibility(View.GONE);
        // 关闭录音
        dubService.stopRecord();

        // Both are null-checked because they exist only after a recording has started, and this
        // method also runs from updateDialogState and playUserAudio when nothing is recording.
        if (timeoutDisposable != null) {
            timeoutDisposable.dispose();
        }
        if (progressDisposable != null) {
            progressDisposable.dispose();
        }
    }

    @Override
    public void showLoading() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9998, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Marks the activity result OK, then, if still attached, awards up to 3 candies from the
        // shared CourseDetailPresenter.remainCandy pool. Example: remainCandy 2 awards 2 and
        // leaves 0; remainCandy 5 awards 3 and leaves 2.
        activity.setResult(Activity.RESULT_OK);
        if (getActivity() == null) {
            return;
        }
        int addCandy = 3;
        if (CourseDetailPresenter.remainCandy < 3) {
            addCandy = CourseDetailPresenter.remainCandy;
            CourseDetailPresenter.remainCandy = 0;
        } else {
            CourseDetailPresenter.remainCandy -= 3;
        }
        SoundHelper.getInstance().playExcellent();
        new CandyStarResultDialog(activity, 3, addCandy, activity, true).show();
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_lightlesson_show_oral;
    }

    @Override
    public void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9993, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Binds views, adds the placeholder from Injection to the root, hooks up click targets and
        // creates the player; the video cover gets its listener later, in showOralData, only when
        // a video exists.
        titleView.setText("口语秀场");
        rootLayout = rootView.findViewById(R.id.root_layout);
        englishText = rootView.findViewById(R.id.english_text);
        chineseText = rootView.findViewById(R.id.chinese_text);
        videoCover = rootView.findViewById(R.id.img_video_cover);
        playerView = rootView.findViewById(R.id.player_view);
        recyclerView = rootView.findViewById(R.id.recycle_view);
        playVoiceIcon = rootView.findViewById(R.id.play_voice);
        playVideoIcon = rootView.findViewById(R.id.img_video_play);
        bottomRecordingLayout = rootLayout.findViewById(R.id.bottom_recording_layout);
        startRecordingView = rootLayout.findViewById(R.id.start_recording);
        waveformView = rootLayout.findViewById(R.id.view_wave);
        clickStopRecordText = rootView.findViewById(R.id.tv_click_stop_record);
        bottomCompleteGroup = rootView.findViewById(R.id.bottom_complete_group);
        retryText = rootView.findViewById(R.id.retry);
        publishText = rootView.findViewById(R.id.publish);
        bottomCompleteBg = rootView.findViewById(R.id.bg_bottom_complete);

        placeHolderView = Injection.createEmptyView(activity, presenter);
        rootLayout.addView(placeHolderView.getView());

        startRecordingView.setOnClickListener(this);
        clickStopRecordText.setOnClickListener(this);
        waveformView.setOnClickListener(this);

        retryText.setOnClickListener(this);
        publishText.setOnClickListener(this);

        // initAdapter needs recyclerView bound above and audioPlayerHelper from onCreate.
        initAdapter();

        // 创建ExoPlayer实例
        exoPlayer = ExoPlayerFactory.newSimpleInstance(context);
        ViewGroup.LayoutParams layoutParams = videoCover.getLayoutParams();
        // Keeps a 346:195 ratio on the width left after 31 dp margins on each side; a 1080 px
        // screen at density 3 gives (1080 - 186) * 195 / 346 = 503.
        layoutParams.height = (FZUtils.getScreenWidth(context) - FZUtils.dp2px(context, 31 * 2)) * 195 / 346;
        videoCover.setLayoutParams(layoutParams);
    }

    @Override
    public int getRecordDuration() {
        // Returns the count of start taps, not a time length.
        return recordingCount;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 9997, new Class[]{View.class}, Void.TYPE).isSupported) {
            // When a replacement handles the click, it is still reported to SensorsData before
            // returning.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        if (v == startRecordingView) {
            // The begin sound gets 300 ms before startRecording starts DubService recording;
            // meanwhile the video is paused and its cover disabled.
            recordingCount++;
            // 播放录音开始音
            SoundHelper.getInstance().playBegin();
            startRecordingView.setVisibility(View.GONE);
            runDelayed(300, this::startRecording);
            videoCover.setEnabled(false);
            exoPlayer.setPlayWhenReady(false);
        } else if (v == clickStopRecordText || v == waveformView) {
            // Stop by tap: end the recording, add its row, then move to the next step.
            stopRecording();
            addUserAudio();
            updateDialogState();
        } else if (v == retryText) {
            // The new adapter wraps the same list, which is then cleared; replaying the intro
            // audio lets onStateChanged start the dialog or video again, since both flags are
            // reset.
            initAdapter();
            isDialogComplete = false;
            hasVideoEnded = false;
            items.clear();
            audioPlayerHelper.playAudio(showOralEntity.getAudio());
            bottomCompleteGroup.setVisibility(View.GONE);
            startRecordingView.setVisibility(View.GONE);
        } else if (v == publishText) {
            if (getActivity() != null) {
                // Collects the user recordings in list order and passes them to the presenter
                // before signalling that recording is done.
                List<UserAudioEntity> audioEntities = new ArrayList<>();
                for (Object item : items) {
                    if (item instanceof UserAudioEntity) {
                        audioEntities.add((UserAudioEntity) item);
                    }
                }
                presenter.submitAudios(audioEntities);
                presenter.onRecordFinished();
            }
        } else if (videoCover == v) {
            // playVideoIcon is visible when the player is ready but paused (see the listener in
            // showOralData), so the tap toggles playback; intro audio is stopped when the video
            // starts.
            if (playVideoIcon.getVisibility() == View.VISIBLE) {
                exoPlayer.setPlayWhenReady(true);
                audioPlayerHelper.stop();
            } else {
                exoPlayer.setPlayWhenReady(false);
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 9992, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // SoundHelper is set up before any view can play the begin or excellent sounds.
        SoundHelper.getInstance().init(getContext());
        // mVideoCacheService is an @Autowired field that showOralData relies on, so injection
        // happens here in onCreate.
        Router.getInstance().inject(this);
        context = getContext();
        audioPlayerHelper = new AudioPlayerHelper();
        // Registers this fragment so intro audio state changes reach onStateChanged.
        audioPlayerHelper.addListener(this);
        dubService = DubService.Factory.getInstance().create();
        dubService.init();
        userService = (UserService) Router.getInstance().navigateByPath("/serviceUser/user");

        schedulerProvider = DataInjection.provideSchedulerProvider();
        // Recordings go under lightLesson/makeSentence in the storage dir; the folder is created
        // here before any recording is made.
        recordDir = LightLessonUtils.getStorageDir(context) + "/lightLesson/makeSentence/";
        disposables = new CompositeDisposable();
        FZUtils.makeDirs(recordDir);
        recordingCount = 0;
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10023, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // releaseAudio runs before disposables are disposed, then the popup, player and audio
        // helper are released.
        releaseAudio();
        disposables.dispose();

        if (hintPopupWindow != null && hintPopupWindow.isShowing()) {
            hintPopupWindow.dismiss();
        }
        if (exoPlayer != null) {
            exoPlayer.release();
        }
        if (audioPlayerHelper != null) {
            audioPlayerHelper.release();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10004, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onPause();
        // Pauses the video when the fragment leaves the foreground; it is not resumed
        // automatically.
        if (exoPlayer != null) {
            exoPlayer.setPlayWhenReady(false);
        }
    }

    @Override
    public DubService getDubService() {
        return dubService;
    }

    private int findUserAudioIndex(UserAudioEntity entity) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 10006, new Class[]{UserAudioEntity.class}, Integer.TYPE);
        if (proxyResult.isSupported) {
            return (int) proxyResult.result;
        }

        // Matches rows by tempId rather than by reference; if none matches it returns 0, so the
        // notify then refreshes the first row.
        for (int i = 0; i < items.size(); i++) {
            Object object = items.get(i);
            if (object instanceof UserAudioEntity) {
                UserAudioEntity audio = (UserAudioEntity) object;
                if (entity.getTempId() == audio.getTempId()) {
                    return i;
                }
            }
        }
        return 0;
    }

    @Override
    public void onStateChanged(String audioPath, int state) {
        if (PatchProxy.proxy(new Object[]{audioPath, state}, this, changeQuickRedirect, false, 10009, new Class[]{String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Only the intro audio drives these changes; state events for any other path are ignored.
        if (audioPath.equals(showOralEntity.getAudio())) {
            // States 0 and 1 start the voice animation and lock the video cover, 4 stops the
            // animation, and 5 starts the video or the dialog.
            switch (state) {
                case 0:
                case 1:
                    startVoiceAnimation();
                    videoCover.setEnabled(false);
                    break;
                case 4:
                    stopVoiceAnimation();
                    break;
                case 5:
                    // Ignores a finished intro once the dialog has already started.
                    if (isDialogComplete) {
                        return;
                    }

                    // 如果口语秀场有视频，等待视频播放完毕才去执行回调
                    // 没有视频则直接进入对话，并刷新列表
                    if (hasVideo) {
                        // With a video the dialog waits for its first end, handled in the player
                        // listener; without one it starts right away.
                        exoPlayer.setPlayWhenReady(true);
                    } else {
                        isDialogComplete = true;
                        updateDialogState();
                        adapter.notifyDataSetChanged();
                    }
                    break;
            }
        }
    }

    @Override
    public void showError(String message) {
        if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 10018, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Replaces the content with the placeholder's error view.
        placeHolderView.showError();
    }

    @Override
    public void onProgress(String audioPath, int currentPosition, int totalDuration) {

    }

    private void playUserAudio(UserAudioEntity entity) {
        if (PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 10005, new Class[]{UserAudioEntity.class}, Void.TYPE).isSupported) {
            return;
        }
        // Disables the video cover, stops other audio and any recording, then plays the .pcm
        // through DubService.
        videoCover.setEnabled(false);
        audioPlayerHelper.stop();
        stopRecording();
        dubService.play(entity.getRecordPath(), 16000, 4, 2)
                .subscribeOn(schedulerProvider.getIoScheduler())
                .observeOn(schedulerProvider.getMainScheduler())
                .subscribe(new Observer<AudioData>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onSubscribe(Disposable d) {
                        if (PatchProxy.proxy(new Object[]{d}, this, changeQuickRedirect, false, 10047, new Class[]{Disposable.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(AudioData data) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 10048, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // On failure or completion the row's playing flag is cleared, that row is
                        // refreshed and the video cover is re-enabled.
                        entity.setPlaying(false);
                        adapter.notifyItemChanged(findUserAudioIndex(entity));
                        videoCover.setEnabled(true);
                    }

                    @Override
                    public void onComplete() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10049, new Class[0], Void.TYPE).isSupported) {
                            return;
                        }
                        entity.setPlaying(false);
                        adapter.notifyItemChanged(findUserAudioIndex(entity));
                        videoCover.setEnabled(true);
                    }
                });
    }

    @Override
    public void showOralData(ShowOralEntity entity) {
        if (PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 9994, new Class[]{ShowOralEntity.class}, Void.TYPE).isSupported) {
            return;
        }
        // Entry point once the presenter has loaded the data; stores the entity that every dialog
        // method reads.
        placeHolderView.hide();
        rootLayout.setVisibility(View.VISIBLE);
        showOralEntity = entity;
        englishText.setText(entity.getTitle());
        // The Chinese line is shown only when the entity has content.
        if (!FZUtils.isEmpty(showOralEntity.getContent())) {
            chineseText.setVisibility(View.VISIBLE);
            chineseText.setText(showOralEntity.getContent());
        }

        // Video branch: the cover becomes clickable and the player gets a listener that tracks
        // pause state and the first end.
        if (!FZUtils.isEmpty(showOralEntity.getVideoUrl())) {
            hasVideo = true;
            videoCover.setVisibility(View.VISIBLE);
            videoCover.setOnClickListener(this);
            exoPlayer.addListener(new Player.EventListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onLoadingChanged(boolean isLoading) {
                    if (PatchProxy.proxy(new Object[]{isLoading}, this, changeQuickRedirect, false, 10036, new Class[]{boolean.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // Shows the buffering indicator while the player loads.
                    playerView.setShowBuffering(isLoading ? 1 : 0);
                }

                @Override
                public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                    if (PatchProxy.proxy(new Object[]{playWhenReady, playbackState}, this, changeQuickRedirect, false, 10037, new Class[]{Boolean.TYPE, Integer.TYPE}, Void
                            .TYPE).isSupported) {
                        return;
                    }
                    if (playbackState == Player.STATE_READY) {
                        // While ready, the play icon shows only when paused; videoCover clicks
                        // read it to decide the toggle.
                        playVideoIcon.setVisibility(playWhenReady ? View.GONE : View.VISIBLE);
                    } else if (playbackState == Player.STATE_ENDED) {
                        // On end the player is paused and rewound so the cover can replay it; only
                        // the first end starts the dialog, and a running record timer is disposed.
                        exoPlayer.setPlayWhenReady(false);
                        exoPlayer.seekTo(0);
                        if (!hasVideoEnded) {
                            hasVideoEnded = true;
                            onDialogFinished();
                        }
                        if (progressDisposable != null) {
                            progressDisposable.dispose();
                        }
                    }
                }
            });

            playerView.setUseController(false);
            playerView.setPlayer(exoPlayer);

            // The source URL comes from the cache service, which maps the remote video URL;
            // prepare resets position and state because both flags are true.
            DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(context, "" + context
                    .getPackageName());
            ExtractorMediaSource mediaSource = new ExtractorMediaSource.Factory(dataSourceFactory).createMediaSource
                    (Uri.parse(mVideoCacheService.getCachedUrl(showOralEntity.getVideoUrl())));
            exoPlayer.prepare(mediaSource, true, true);
        } else {
            // Without a video, a still picture fills the cover if the entity has one.
            if (!FZUtils.isEmpty(showOralEntity.getPic())) {
                videoCover.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().load(videoCover,
                        new LoaderOptions().setUrl(showOralEntity.getPic()));
            }
        }
        // The intro audio plays in both branches; its state changes in onStateChanged start the
        // video or the dialog.
        audioPlayerHelper.playAudio(showOralEntity.getAudio());
    }

    /**
     * 启动动画
     */
    private void startAnimation(ImageView imgView) {
        if (PatchProxy.proxy(new Object[]{imgView}, this, changeQuickRedirect, false, 10022, new Class[]{ImageView.class}, Void.TYPE).isSupported) {
            return;
        }
        // Casts without checking, so the view must already hold an AnimationDrawable;
        // startVoiceAnimation sets one first.
        AnimationDrawable anim = (AnimationDrawable) imgView.getDrawable();
        anim.start();
    }

    /**
     * 停止动画
     */
    private void stopAnimation(ImageView imgView) {
        if (PatchProxy.proxy(new Object[]{imgView}, this, changeQuickRedirect, false, 10021, new Class[]{ImageView.class}, Void.TYPE).isSupported) {
            return;
        }
        if (imgView.getDrawable() instanceof AnimationDrawable) {
            AnimationDrawable anim = (AnimationDrawable) imgView.getDrawable();
            anim.stop();
            // selectDrawable(0) returns the animation to its first frame.
            anim.selectDrawable(0);
        }
    }

    /**
     * 延迟执行方法
     *
     * @param delay    延迟时间
     * @param runnable 执行的动作
     * @return 控制器
     */
    public Disposable runDelayed(int delay, Runnable runnable) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{delay, runnable}, this, changeQuickRedirect, false, 10002, new Class[]{Integer.TYPE, Runnable.class}, Disposable.class);
        if (proxyResult.isSupported) {
            return (Disposable) proxyResult.result;
        }

        // A positive delay runs the task on the main scheduler after a computation timer, even if
        // the timer errors, and is tracked in disposables so onDestroy cancels it; zero or a
        // negative delay runs at once and returns null.
        if (delay > 0) {
            Disposable disposable = Single.timer(delay, TimeUnit.MILLISECONDS)
                    .subscribeOn(DataInjection.provideSchedulerProvider().getComputationScheduler())
                    .observeOn(DataInjection.provideSchedulerProvider().getMainScheduler())
                    .subscribe((tick) -> {
                        if (PatchProxy.proxy(new Object[]{runnable, tick}, null, changeQuickRedirect, true, 10028, new Class[]{Runnable.class, Long.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        runnable.run();
                    }, (throwable) -> {
                        if (PatchProxy.proxy(new Object[]{runnable, throwable}, null, changeQuickRedirect, true, 10027, new Class[]{Runnable.class, Throwable.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        runnable.run();
                    });
            disposables.add(disposable);
            return disposable;
        }
        else {
            runnable.run();
            return null;
        }
    }
}
