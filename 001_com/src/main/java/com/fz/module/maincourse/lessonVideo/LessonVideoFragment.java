/*
 * Plays a lesson video in a fragment with custom controls, quality switching and a confirmation
 * before leaving early, acting as the view for a LessonVideoContract.Presenter. onCreate injects
 * the services, and initView binds views and wires the player, seek bar and dialogs.
 * showLessonDetail, called by the presenter, then picks a URL and starts preparation. The first
 * onPrepared waits two seconds, restores the saved position and starts a handler tick about once a
 * second that reports position, counts watch time and advances the watched mark on the seek bar.
 * The tick, lifecycle callbacks and dialogs share flags such as released, resumePending and
 * isSeeking to decide when playback may resume or the UI may change. onDestroyView sets released,
 * cancels the timers and reports try-watching time.
 */
package com.fz.module.maincourse.lessonVideo;

import android.animation.Animator;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.widget.AppCompatSeekBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.fz.lib.base.fragment.MvpFragment;
import com.fz.lib.imageloader.DownloadListener;
import com.fz.lib.imageloader.ImageLoader;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.imageloader.With;
import com.fz.lib.ui.widget.WaitDialog;
import com.fz.lib.utils.FZUtils;
import com.fz.module.maincourse.DataInjection;
import com.fz.module.maincourse.MainCourseConfig;
import com.fz.module.maincourse.MainCourseRouter;
import com.fz.module.maincourse.R;
import com.fz.module.maincourse.common.WeakHandler;
import com.fz.module.maincourse.lessonTest.MainCourseOverDialog;
import com.fz.module.maincourse.utils.DoubleClickListener;
import com.fz.module.service.event.EventNetwork;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.CompatService;
import com.fz.module.service.service.TrackService;
import com.fz.module.service.service.VideoCacheService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.Formatter;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * View side of the lesson-video contract: the presenter supplies the lesson detail, cover, last
 * and watched positions and purchase state, while this class owns the VideoView, its controls and
 * the rule for leaving.
 */
@Deprecated
public class LessonVideoFragment extends MvpFragment<LessonVideoContract.Presenter> implements LessonVideoContract.View {
    /**
     * Every method body below starts with a PatchProxy check: when a patch held here supports the
     * call, the patch runs and the rest of the body is skipped, so edits to that body have no
     * effect while such a patch is active.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The four service fields stay null until the injection in onCreate fills them by path;
     * mCompatService is already read at the end of that same onCreate.
     */
    @Autowired(name = "/serviceJson/json")
    SerializationService mSerializationService;
    @Autowired(name = "/serviceCompat/compat")
    CompatService mCompatService;
    @Autowired(name = "/serviceTrack/track")
    TrackService mTrackService;
    @Autowired(name = "/serviceHttpCache/httpCache")
    VideoCacheService mVideoCacheService;
    /**
     * Set in initView and unbound in onDestroyView; the bound views must not be touched after
     * that.
     */
    Unbinder unbinder;
    @BindView(R.id.video_view)
    VideoView mVideoView;
    @BindView(R.id.progress_cover)
    RoundCornerImageView mProgressCover;
    @BindView(R.id.progress_bg)
    ImageView mProgressBg;
    @BindView(R.id.tv_percent)
    TextView mTvPercent;
    @BindView(R.id.progress_layout)
    RelativeLayout mProgressLayout;
    @BindView(R.id.img_back_loading)
    ImageView mImageBackLoading;
    @BindView(R.id.img_cover)
    ImageView mImgCover;
    @BindView(R.id.img_play_pause)//暂停大按钮
            ImageView mImgPlayPause;
    @BindView(R.id.tv_lesson_title)
    TextView mTvLessonTitle;
    @BindView(R.id.layout_top)
    RelativeLayout mLayoutTop;
    @BindView(R.id.tv_end_time)
    TextView mTvEndTime;
    @BindView(R.id.sb_player)
    AppCompatSeekBar mSbPlayer;
    @BindView(R.id.img_play_pause_small)//暂停小按钮
            ImageView mImgPlayPauseSmall;
    @BindView(R.id.layout_bottom)
            LinearLayout mLayoutBottom;
    @BindView(R.id.tv_video_preview_time)
            TextView mTvVideoPreviewTime;
    @BindView(R.id.view_video_preview_mask)
            View mViewVideoPreviewMask;
    @BindView(R.id.pb_video_waiting)
            ProgressBar mPbVideoWaiting;
    @BindView(R.id.layout_video_sharpness)
            View mLayoutVideoSharpness;
    @BindView(R.id.tv_video_sharpness)
            TextView mTvVideoSharpness;
    /**
     * Holds the normal, high and super quality labels at indexes 0, 1 and 2, the same order as
     * selectedQuality and videoUrls; filled by findViewById in initView.
     */
    TextView[] qualityViews = new TextView[3];
    /**
     * Shared buffer behind timeFormatter; formatTime empties it before each use because Formatter
     * appends to it.
     */
    private StringBuilder timeBuilder;
    private Formatter timeFormatter;
    /**
     * Set once in onDestroyView; it stops the tick loop, blocks the dialogs from resuming playback
     * and blocks openExercises.
     */
    private boolean released;
    /**
     * isPrepared separates the first onPrepared, which does the delayed setup and position
     * restore, from later ones caused by quality switches, which only seek to switchPosition.
     */
    private boolean isPrepared, hasPreparedOnce;
    /**
     * isSeeking is true while the user drags the seek bar, controlsVisible mirrors the top and
     * bottom bars, and resumePending means onPause or the leave dialog paused playback and it
     * should restart at pausedPosition.
     */
    private boolean isSeeking, controlsVisible, resumePending;
    /**
     * hideDisposable is the 3 s auto-hide timer from showControls and startDisposable the 2 s
     * post-prepare delay; onDestroyView disposes both.
     */
    private Disposable hideDisposable, startDisposable;
    private int pausedPosition;
    //用于判断是否加载过的标记
    private boolean errorShown;
    private MainCourseOverDialog overDialog;
    /**
     * Set by onCompletion; from then on canLeaveLesson returns true at any position.
     */
    private boolean isCompleted;
    /**
     * When true, onResume leaves the video paused even though resumePending is set.
     */
    private boolean keepPaused;

    // 0 -> 标清, 1 -> 高清, 2 -> 超清
    private int selectedQuality = 1;
    private List<String> videoUrls;
    /**
     * Position that switchQuality captures before loading a new URL; every onPrepared after the
     * first seeks here.
     */
    private int switchPosition;
    // 每秒刷新一次播放进度
    private WeakHandler weakHandler = new WeakHandler(new Handler.Callback() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public boolean handleMessage(Message msg) {
            if (PatchProxy.isSupport(new Object[]{msg}, this, changeQuickRedirect, false, 11926, new Class[]{Message.class}, Boolean.TYPE)) {
                return (boolean) PatchProxy.accessDispatch(new Object[]{msg}, this, changeQuickRedirect, false, 11926, new Class[]{Message.class}, Boolean.TYPE);
            }
            // Only message 2 is handled. Each run updates the time text, the watch counter and the
            // presenter's position, then reposts itself 1000 ms later, so one message keeps the
            // loop going until released becomes true.
            if (msg.what == 2) {
                try {
                    if (!released) {
                        // While resumePending is set the video is paused for the lifecycle or the
                        // leave dialog, so the updates are skipped but the loop keeps
                        // rescheduling.
                        if (!resumePending) {
                            countWatchTime();
                            presenter.updatePosition(mVideoView.getCurrentPosition());
                            mTvEndTime.setText(formatProgress(mVideoView.getDuration(), mVideoView.getCurrentPosition()));
                            // Skipped during a drag so the tick does not move the thumb away from
                            // the finger; this setProgress is also the non-user change that
                            // onProgressChanged uses to advance the watched mark.
                            if (!isSeeking) {
                                mSbPlayer.setProgress(mVideoView.getCurrentPosition());
                            }
                        }
                        Message message = Message.obtain();
                        message.what = 2;
                        weakHandler.sendDelayed(message, 1000);
                    }
                } catch (IllegalStateException illegalStateException) {
                    illegalStateException.printStackTrace();
                }
            }
            return false;
        }
    });
    private WaitDialog waitDialog;
    private int watchCounter;
    private int lastPosition;
    private SoundPool soundPool;
    private Map<String, Integer> soundIds;
    private boolean soundLoaded;

    /**
     * 能否离开视屏播放界面退出该课
     *
     * @param currentPosition 当前播放进度
     * @return true 完成最后视频的90%以上, false 未完成
     */
    private boolean canLeaveLesson(int currentPosition) {
        if (PatchProxy.isSupport(new Object[]{currentPosition}, this, changeQuickRedirect, false, 11916, new Class[]{int.class}, Boolean.TYPE)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{currentPosition}, this, changeQuickRedirect, false, 11916, new Class[]{int.class}, Boolean.TYPE);
        }
        // 该视频已播放90%以上
        if (isCompleted || currentPosition >= mVideoView.getDuration() * 0.9f) {
            return true;
        }
        return false;
    }


    //统计看课的时间
    private void countWatchTime() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 11915, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 11915, new Class[0], Void.TYPE);
            return;
        }
        // Counts a tick only when the position moved since the last tick, so paused or stalled
        // time is not counted; at one tick per second, watchCounter approximates seconds of
        // playback.
        if (lastPosition != mVideoView.getCurrentPosition()) {
            watchCounter++;
        }
        lastPosition = mVideoView.getCurrentPosition();
    }

    private void hideSharpnessPanel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 11906, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 11906, new Class[0], Void.TYPE);
            return;
        }
        // Slides the panel out to x = 300 dp and makes it GONE only when the animation ends, so it
        // stays visible while moving.
        mLayoutVideoSharpness.animate().x(FZUtils.dpToPx(activity, 300))
                             .setInterpolator(new DecelerateInterpolator())
                             .setDuration(300)
                             .setListener(new Animator.AnimatorListener() {
                                 public static ChangeQuickRedirect changeQuickRedirect;

                                 @Override
                                 public void onAnimationCancel(Animator animation) {

                                 }

                                 @Override
                                 public void onAnimationEnd(Animator animation) {
                                     if (PatchProxy.isSupport(new Object[]{animation}, this, changeQuickRedirect, false, 11932, new Class[]{Animator.class}, Void.TYPE)) {
                                         PatchProxy.accessDispatch(new Object[]{animation}, this, changeQuickRedirect, false, 11932, new Class[]{Animator.class}, Void.TYPE);
                                         return;
                                     }
                                     // The animator keeps this listener after the hide finishes,
                                     // which is why showSharpnessPanel replaces it before its own
                                     // animation.
                                     mLayoutVideoSharpness.setVisibility(View.GONE);
                                 }

                                 @Override
                                 public void onAnimationRepeat(Animator animation) {

                                 }

                                 @Override
                                 public void onAnimationStart(Animator animation) {

                                 }
                             })
                             .start();
    }

    private void hideControls() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 11913, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 11913, new Class[0], Void.TYPE);
            return;
        }
        // A drag in progress keeps the bars shown; onStopTrackingTouch clears isSeeking before it
        // calls this.
        if (isSeeking) {
            return;
        }
        controlsVisible = false;
        mLayoutBottom.setVisibility(View.GONE);
        mLayoutTop.setVisibility(View.GONE);
        // Cancels a pending auto-hide so that an old timer cannot fire after a manual hide or a
        // later show.
        if (hideDisposable != null) {
            hideDisposable.dispose();
        }
    }

    private void initDialogs() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 11894, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 11894, new Class[0], Void.TYPE);
            return;
        }
        // overDialog is built once and reused by onBackPressed, which resets its text and listener
        // on each call.
        overDialog = new MainCourseOverDialog(activity);
        overDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onDismiss(DialogInterface dialog) {
                if (PatchProxy.isSupport(new Object[]{dialog}, this, changeQuickRedirect, false, 11927, new Class[]{DialogInterface.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{dialog}, this, changeQuickRedirect, false, 11927, new Class[]{DialogInterface.class}, Void.TYPE);
                    return;
                }
                // Any dismissal resumes from pausedPosition. resumePending is checked and cleared
                // here and in onRightClick, so only one of the two restarts playback.
                if (!released && resumePending) {
                    resumePending = false;
                    mVideoView.seekTo(pausedPosition);
                    mVideoView.start();
                    hideControls();
                }
            }
        });
        // Shown when the user taps retry, and dismissed by showLessonDetail or showLoadError.
        waitDialog = new WaitDialog(activity, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        waitDialog.setMessage("正在加载");
    }

    private void initSeekBar() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 11893, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 11893, new Class[0], Void.TYPE);
            return;
        }
        mSbPlayer.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (PatchProxy.isSupport(new Object[]{seekBar, new Integer(progress), new Byte(fromUser ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 11947, new Class[]{SeekBar.class, int.class, boolean.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{seekBar, new Integer(progress), new Byte(fromUser ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 11947, new Class[]{SeekBar.class, int.class, boolean.class}, Void.TYPE);
                    return;
                }
                //是否拖动
                if (!fromUser && progress > presenter.getWatchedProgress()) {
                    //未拖动
                    presenter.updateWatchedProgress(progress);
                    // Secondary progress marks the furthest point playback has reached. With a
                    // watched value of 50000, a tick that sets 51000 raises both the presenter
                    // value and the bar, while a user drag to 90000 changes neither.
                    seekBar.setSecondaryProgress(progress);
                }
                if (fromUser) {
                    // The preview time follows the thumb only during user drags.
                    mTvVideoPreviewTime.setText(formatTime(seekBar.getProgress()));
                }
                // Any progress change hides the buffering mask and spinner; onStopTrackingTouch
                // shows them again right after its seek.
                mViewVideoPreviewMask.setVisibility(View.GONE);
                mPbVideoWaiting.setVisibility(View.GONE);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (PatchProxy.isSupport(new Object[]{seekBar}, this, changeQuickRedirect, false, 11948, new Class[]{SeekBar.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{seekBar}, this, changeQuickRedirect, false, 11948, new Class[]{SeekBar.class}, Void.TYPE);
                    return;
                }
                // Pausing on touch keeps playback from moving the thumb during the drag, and
                // isSeeking also makes hideControls return early.
                isSeeking = true;
                mVideoView.pause();
                mTvVideoPreviewTime.setVisibility(View.VISIBLE);
                mViewVideoPreviewMask.setVisibility(View.VISIBLE);
            }

            @Override
            @SensorsDataInstrumented
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (PatchProxy.isSupport(new Object[]{seekBar}, this, changeQuickRedirect, false, 11949, new Class[]{SeekBar.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{seekBar}, this, changeQuickRedirect, false, 11949, new Class[]{SeekBar.class}, Void.TYPE);
                    // The patched path still reports the event to analytics.
                    SensorsDataAutoTrackHelper.trackViewOnClick(seekBar);
                    return;
                }
                // Order matters: isSeeking is cleared before hideControls, which would otherwise
                // return without hiding.
                isSeeking = false;
                // Seeks to the position where the thumb was released, and restarts playback
                // because the touch paused it.
                mVideoView.seekTo(seekBar.getProgress());
                if (!mVideoView.isPlaying()) {
                    mVideoView.start();
                }
                hideControls();
                mTvVideoPreviewTime.setVisibility(View.GONE);
                // Mask and spinner stay up until the next progress change or info event after the
                // seek.
                mViewVideoPreviewMask.setVisibility(View.VISIBLE);
                mPbVideoWaiting.setVisibility(View.VISIBLE);
                SensorsDataAutoTrackHelper.trackViewOnClick(seekBar);

            }
        });
    }

    private void initVideoPlayer() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 11892, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 11892, new Class[0], Void.TYPE);
            return;
        }
        mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onPrepared(final MediaPlayer mp) {
                if (PatchProxy.isSupport(new Object[]{mp}, this, changeQuickRedirect, false, 11940, new Class[]{MediaPlayer.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{mp}, this, changeQuickRedirect, false, 11940, new Class[]{MediaPlayer.class}, Void.TYPE);
                    return;
                }
                // Only the first preparation takes this branch; a quality switch re-prepares
                // through setVideoPath and reaches the else branch.
                if (!isPrepared) {
                    hasPreparedOnce = false;
                    isPrepared = true;
                    // A 2 s delay comes before hiding the cover, restoring the position and
                    // starting the tick; the subscription goes to startDisposable so onDestroyView
                    // can cancel it.
                    Single.just(1)
                          .delay(2, TimeUnit.SECONDS)
                          .b(DataInjection.provideSchedulerProvider()
                                          .io())
                          .a(DataInjection.provideSchedulerProvider()
                                          .ui())
                          .subscribe(new SingleObserver() {
                              public static ChangeQuickRedirect changeQuickRedirect;

                              @Override
                              public void onError(Throwable e) {

                              }

                              public void onPrepareComplete(Integer integer) {
                                  if (PatchProxy.isSupport(new Object[]{integer}, this, changeQuickRedirect, false, 11942, new Class[]{Integer.class}, Void.TYPE)) {
                                      PatchProxy.accessDispatch(new Object[]{integer}, this, changeQuickRedirect, false, 11942, new Class[]{Integer.class}, Void.TYPE);
                                      return;
                                  }
                                  // Fades the cover to alpha 0 over 300 ms; the view keeps its
                                  // place in the layout.
                                  mImgCover.animate()
                                           .alpha(0)
                                           .setDuration(300)
                                           .start();
                                  mPbVideoWaiting.setVisibility(View.GONE);
                                  mProgressLayout.setVisibility(View.GONE);
                                  mImageBackLoading.setVisibility(View.GONE);
                                  mTvEndTime.setText(formatProgress(mVideoView.getDuration(), 0));
                                  // The seek bar max equals the duration in ms, so all progress
                                  // values on the bar are positions in ms.
                                  mSbPlayer.setMax(mVideoView.getDuration());
                                  mp.setLooping(false);
                                  // 上次进度接近结尾时从头播放
                                  final int lastPosition = presenter.getLastPosition();
                                  // Within 3000 ms of the end counts as finished and playback
                                  // restarts at 0: with a duration of 120000, lastPosition 118000
                                  // gives a gap of 2000, so seekTo is 0, while 60000 resumes at
                                  // 60000. These locals shadow the fields of the same names and
                                  // leave them unchanged.
                                  final boolean isCompleted = Math.abs(lastPosition - mVideoView.getDuration()) <= 3000;
                                  int seekTo;
                                  seekTo = isCompleted ? 0 : lastPosition;
                                  mVideoView.seekTo(seekTo);
                                  mSbPlayer.setSecondaryProgress(presenter.getWatchedProgress());
                                  // Playback and the resume toast start here only when
                                  // FZUtils.isEmulator returns true; otherwise the video waits at
                                  // seekTo until the user starts it.
                                  if (FZUtils.isEmulator(activity)) {
                                      mVideoView.start();
                                      if (seekTo > 0) {
                                          Toast.makeText(activity, getString(R.string.module_maincourse_last_video_position, formatTime(seekTo)), Toast.LENGTH_SHORT)
                                               .show();
                                      }
                                  }
                                  showControls();
                                  //更新视频进度
                                  if (!weakHandler.hasMessage(2)) {
                                      weakHandler.sendDelayed(Message.obtain(weakHandler.getHandler(), 2), 1000);
                                  }
                              }

                              @Override
                              public void onSubscribe(Disposable d) {
                                  if (PatchProxy.isSupport(new Object[]{d}, this, changeQuickRedirect, false, 11941, new Class[]{Disposable.class}, Void.TYPE)) {
                                      PatchProxy.accessDispatch(new Object[]{d}, this, changeQuickRedirect, false, 11941, new Class[]{Disposable.class}, Void.TYPE);
                                      return;
                                  }
                                  startDisposable = d;
                              }

                              @Override
                              public void onSuccess(Object o) {
                                  if (PatchProxy.isSupport(new Object[]{o}, this, changeQuickRedirect, false, 11943, new Class[]{Object.class}, Void.TYPE)) {
                                      PatchProxy.accessDispatch(new Object[]{o}, this, changeQuickRedirect, false, 11943, new Class[]{Object.class}, Void.TYPE);
                                  } else {
                                      // Forwards the delayed value to onPrepareComplete, which
                                      // does the setup.
                                      onPrepareComplete((Integer) o);
                                  }
                              }
                          });
                } else {
                    //切换画质后seekTo
                    mVideoView.seekTo(switchPosition);
                    // After a quality change, playback resumes from switchPosition; the delay,
                    // cover fade and position restore are not repeated.
                    mVideoView.start();
                }
            }
        });
        mVideoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                if (PatchProxy.isSupport(new Object[]{mp, new Integer(what), new Integer(extra)}, this, changeQuickRedirect, false, 11944, new Class[]{MediaPlayer.class, int.class, int.class}, Boolean.TYPE)) {
                    return (Boolean) PatchProxy.accessDispatch(new Object[]{mp, new Integer(what), new Integer(extra)}, this, changeQuickRedirect, false, 11944, new Class[]{MediaPlayer.class, int.class, int.class}, Boolean.TYPE);
                }
                // Every player error goes to showLoadError, where errorShown collapses repeats
                // into one dialog.
                showLoadError();
                return false;
            }
        });
        mVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onCompletion(MediaPlayer mp) {
                if (PatchProxy.isSupport(new Object[]{mp}, this, changeQuickRedirect, false, 11945, new Class[]{MediaPlayer.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{mp}, this, changeQuickRedirect, false, 11945, new Class[]{MediaPlayer.class}, Void.TYPE);
                    return;
                }
                // Marks the lesson as leavable for canLeaveLesson and resets the time text to
                // 00:00/00:00.
                isCompleted = true;
                mTvEndTime.setText(formatProgress(0, 0));
            }
        });
        // The info listener is registered only on API 17 and above, so the buffering indicator
        // depends on this check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            mVideoView.setOnInfoListener(new MediaPlayer.OnInfoListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public boolean onInfo(MediaPlayer mp, int what, int extra) {
                    if (PatchProxy.isSupport(new Object[]{mp, new Integer(what), new Integer(extra)}, this, changeQuickRedirect, false, 11946, new Class[]{MediaPlayer.class, int.class, int.class}, Boolean.TYPE)) {
                        return (Boolean) PatchProxy.accessDispatch(new Object[]{mp, new Integer(what), new Integer(extra)}, this, changeQuickRedirect, false, 11946, new Class[]{MediaPlayer.class, int.class, int.class}, Boolean.TYPE);
                    }
                    // Buffering start shows the mask and spinner; any other info code, such as
                    // buffering end, hides them.
                    if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                        mViewVideoPreviewMask.setVisibility(View.VISIBLE);
                        mPbVideoWaiting.setVisibility(View.VISIBLE);
                    } else {
                        mViewVideoPreviewMask.setVisibility(View.GONE);
                        mPbVideoWaiting.setVisibility(View.GONE);
                    }
                    return false;
                }
            });
        }
    }

    private void togglePlayPause() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 11911, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 11911, new Class[0], Void.TYPE);
            return;
        }
        // Pausing shows the controls, whose refresh also switches the small button to the play
        // icon; starting hides the big centre button and sets the small one to the pause icon.
        if (mVideoView != null) {
            if (mVideoView.isPlaying()) {
                mVideoView.pause();
                showControls();
            } else {
                mVideoView.start();
                mImgPlayPause.setVisibility(View.GONE);
                mImgPlayPauseSmall.setImageResource(R.drawable.icon_suspend);
            }
        }
    }

    private void switchQuality() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 11907, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 11907, new Class[0], Void.TYPE);
            return;
        }
        // Needs videoUrls from showLessonDetail with an entry at selectedQuality. Exactly the
        // chosen label is marked selected, and its text is copied to the sharpness button.
        for (int i = 0; i < qualityViews.length; i++) {
            qualityViews[i].setSelected(selectedQuality == i);
        }
        mTvVideoSharpness.setText(qualityViews[selectedQuality].getText());
        // Captured before setVideoPath reloads the player, so the next onPrepared can return here;
        // the first call from showLessonDetail stores it too, but the first preparation restores
        // the presenter's position instead.
        switchPosition = mVideoView.getCurrentPosition();
        //切换画质seekTo
        mVideoView.setVideoPath(mVideoCacheService.getCachedUrl(videoUrls.get(selectedQuality)));
    }

    private void showControls() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 11914, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 11914, new Class[0], Void.TYPE);
            return;
        }
        // Showing the bars always restarts a 3 s auto-hide timer.
        controlsVisible = true;
        mLayoutTop.setVisibility(View.VISIBLE);
        mLayoutBottom.setVisibility(View.VISIBLE);

        // The small button shows the play icon while paused and the pause icon while playing.
        if (!mVideoView.isPlaying()) {
            mImgPlayPauseSmall.setImageResource(R.drawable.icon_lesson_play);
        } else {
            mImgPlayPauseSmall.setImageResource(R.drawable.icon_suspend);
        }

        // Disposing the earlier timer makes only the latest show count, so each tap gives a full 3
        // s before hiding.
        if (hideDisposable != null) {
            hideDisposable.dispose();
        }
        Single.just(1)
              .delay(3000, TimeUnit.MILLISECONDS)
              .a(DataInjection.provideSchedulerProvider()
                              .ui())
              .subscribe(new SingleObserver() {
                  public static ChangeQuickRedirect changeQuickRedirect;

                  @Override
                  public void onError(Throwable e) {
                      if (PatchProxy.isSupport(new Object[]{e}, this, changeQuickRedirect, false, 11935, new Class[]{Throwable.class}, Void.TYPE)) {
                          PatchProxy.accessDispatch(new Object[]{e}, this, changeQuickRedirect, false, 11935, new Class[]{Throwable.class}, Void.TYPE);
                          return;
                      }
                      // An error from the timer also hides the bars, so they are hidden either
                      // way.
                      hideControls();
                  }

                  public void onHideTimeout(Integer integer) {
                      if (PatchProxy.isSupport(new Object[]{integer}, this, changeQuickRedirect, false, 11934, new Class[]{Integer.class}, Void.TYPE)) {
                          PatchProxy.accessDispatch(new Object[]{integer}, this, changeQuickRedirect, false, 11934, new Class[]{Integer.class}, Void.TYPE);
                          return;
                      }
                      hideControls();
                  }

                  @Override
                  public void onSubscribe(Disposable d) {
                      if (PatchProxy.isSupport(new Object[]{d}, this, changeQuickRedirect, false, 11933, new Class[]{Disposable.class}, Void.TYPE)) {
                          PatchProxy.accessDispatch(new Object[]{d}, this, changeQuickRedirect, false, 11933, new Class[]{Disposable.class}, Void.TYPE);
                          return;
                      }
                      hideDisposable = d;
                  }

                  @Override
                  public void onSuccess(Object o) {
                      if (PatchProxy.isSupport(new Object[]{o}, this, changeQuickRedirect, false, 11936, new Class[]{Object.class}, Void.TYPE)) {
                          PatchProxy.accessDispatch(new Object[]{o}, this, changeQuickRedirect, false, 11936, new Class[]{Object.class}, Void.TYPE);
                      } else {
                          onHideTimeout((Integer) o);
                      }
                  }
              });
    }

    private void toggleControls() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 11912, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 11912, new Class[0], Void.TYPE);
            return;
        }
        // A single tap flips the bars based on controlsVisible.
        if (controlsVisible) {
            hideControls();
        } else {
            showControls();
        }
    }

    private void showSharpnessPanel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 11905, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 11905, new Class[0], Void.TYPE);
            return;
        }
        // Places the panel at 300 dp, the same spot hideSharpnessPanel slides it to, before
        // sliding it in to x = 0.
        mLayoutVideoSharpness.setX(FZUtils.dpToPx(activity, 300));
        mLayoutVideoSharpness.setVisibility(View.VISIBLE);
        // setListener(null) drops the listener left by hideSharpnessPanel; without it, that
        // listener would set the panel GONE as soon as this slide-in ended.
        mLayoutVideoSharpness.animate().x(0)
                             .setInterpolator(new DecelerateInterpolator())
                             .setDuration(300)
                             .setListener(null)
                             .start();
        // The bars are hidden while the panel is on screen.
        hideControls();
    }

    /**
     * The ids that bind the clicks are compared inside; both must refer to the same views.
     */
    @OnClick({R.id.img_back, R.id.img_play_pause_small, R.id.img_play_pause, R.id.img_back_loading, R.id.tv_video_normal, R.id.tv_video_high, R.id.tv_video_super, R.id.tv_video_sharpness, R.id.layout_video_sharpness})
    public void onViewClicked(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 11898, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 11898, new Class[]{View.class}, Void.TYPE);
            return;
        }
        int id = view.getId();
        // The top-bar back button goes through the same leave check as onBackPressed, while
        // img_back_loading finishes the activity with no check.
        if (id == R.id.img_back) {
            onBackPressed();

        } else if (id == R.id.img_play_pause_small || id == R.id.img_play_pause) {
            togglePlayPause();

        } else if (id == R.id.img_back_loading) {
            //返回按钮
            activity.finish();

        } else if (id == R.id.tv_video_normal) {
            //标清
            selectedQuality = 0;
            // Each quality button sets its index, slides the panel away and reloads at the current
            // position.
            hideSharpnessPanel();
            switchQuality();

        } else if (id == R.id.tv_video_high) {
            //高清
            selectedQuality = 1;
            hideSharpnessPanel();
            switchQuality();

        } else if (id == R.id.tv_video_super) {
            //超清
            selectedQuality = 2;
            hideSharpnessPanel();
            switchQuality();

        } else if (id == R.id.tv_video_sharpness) {
            showSharpnessPanel();

        } else if (id == R.id.layout_video_sharpness) {
            // Tapping the panel background closes it without changing quality.
            hideSharpnessPanel();

        }
    }

    @Override
    public void onWarning(String message) {
    }

    @Override
    public void showMessage(final String message) {
        if (PatchProxy.isSupport(new Object[]{message}, this, changeQuickRedirect, false, 11903, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{message}, this, changeQuickRedirect, false, 11903, new Class[]{String.class}, Void.TYPE);
            return;
        }
        // Messages are shown only when MainCourseConfig.enabled is true.
        if (MainCourseConfig.enabled) {
            Toast.makeText(activity, message, Toast.LENGTH_LONG)
                 .show();
        }
    }

    @Override
    public void onNoData() {
    }

    private String formatProgress(int duration, int position) {
        if (PatchProxy.isSupport(new Object[]{duration, position}, this, changeQuickRedirect, false, 11910, new Class[]{int.class, int.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{duration, position}, this, changeQuickRedirect, false, 11910, new Class[]{int.class, int.class}, String.class);
        }
        // Produces position/duration; for example, 65000 and 3725000 ms give 01:05/1:02:05.
        return formatTime(position) + "/" + formatTime(duration);
    }

    private String formatTime(long timeMs) {
        if (PatchProxy.isSupport(new Object[]{timeMs}, this, changeQuickRedirect, false, 11909, new Class[]{long.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{timeMs}, this, changeQuickRedirect, false, 11909, new Class[]{long.class}, String.class);
        }
        // Example: 3725000 ms gives 3725 s, seconds 5, minutes 62 % 60 = 2 and hours 1, so
        // 1:02:05; under an hour the hours field is dropped, so 65000 gives 01:05.
        int totalSeconds = (int) (timeMs / 1000);
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;
        // The shared builder must be emptied first because Formatter appends, and toString returns
        // a new String, so later calls don't change earlier results. initView must have created
        // both objects before this runs.
        timeBuilder.setLength(0);
        return hours > 0 ? timeFormatter.format("%d:%02d:%02d", hours, minutes, seconds)
                                        .toString() : timeFormatter.format("%02d:%02d", minutes, seconds)
                                                                   .toString();
    }

    @Override
    public void preloadImages(List<String> urls) {
        if (PatchProxy.isSupport(new Object[]{urls}, this, changeQuickRedirect, false, 11904, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{urls}, this, changeQuickRedirect, false, 11904, new Class[]{List.class}, Void.TYPE);
            return;
        }
        // Each URL is passed to the loader's download with a listener that does nothing; only the
        // download is requested, and the file is ignored.
        final ImageLoader loader = ImageLoader.getInstance();
        final With with = new With(activity);
        for (String url : urls) {
            loader.download(with, url, new DownloadListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onDownloaded(File file) {
                }
            });
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_maincourse_fragment_main_course_lesson;
    }

    @Override
    public void showLessonDetail(LessonDetail lessonDetail) {
        if (PatchProxy.isSupport(new Object[]{lessonDetail}, this, changeQuickRedirect, false, 11899, new Class[]{LessonDetail.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{lessonDetail}, this, changeQuickRedirect, false, 11899, new Class[]{LessonDetail.class}, Void.TYPE);
            return;
        }
        // Dismisses the loading dialog that a retry shows.
        if (waitDialog.isShowing()) {
            waitDialog.dismiss();
        }
        lessonDetail.getId();
        // switchQuality later indexes this list by quality 0 to 2.
        videoUrls = lessonDetail.getVideoUrlList();
        mTvLessonTitle.setText(lessonDetail.getTitle());
        // Only the normal and super buttons depend on the lesson; the high button at index 1 stays
        // visible, matching the default selectedQuality of 1.
        qualityViews[0].setVisibility(lessonDetail.haveNormalVideo() ? View.VISIBLE : View.GONE);
        qualityViews[2].setVisibility(lessonDetail.haveSuperVideo() ? View.VISIBLE : View.GONE);
        // Loads the selected URL; its preparation then triggers onPrepared.
        switchQuality();
    }

    @Override
    public void openExercises(List<LessonDetail.Exercises> exercises, String video_id, String unit_id, String lesson_id, int unitIndex, int lessonPosition) {
        if (PatchProxy.isSupport(new Object[]{exercises, video_id, unit_id, lesson_id, new Integer(unitIndex), new Integer(lessonPosition)}, this, changeQuickRedirect, false, 11900, new Class[]{List.class, String.class, String.class, String.class, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{exercises, video_id, unit_id, lesson_id, new Integer(unitIndex), new Integer(lessonPosition)}, this, changeQuickRedirect, false, 11900, new Class[]{List.class, String.class, String.class, String.class, Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        // No navigation after the view has been destroyed.
        if (released) {
            return;
        }

        MainCourseRouter.openLessonTestRange(video_id, unit_id, lesson_id, unitIndex, lessonPosition, exercises);
    }

    @Override
    public void showLoadError() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 11902, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 11902, new Class[0], Void.TYPE);
            return;
        }
        // A dialog is already showing; further errors are ignored until retry clears the flag.
        if (errorShown) {
            return;
        }
        if (waitDialog.isShowing()) {
            waitDialog.dismiss();
        }
        errorShown = true;
        // Cover, progress layout and loading back button are hidden so that only the dialog
        // remains.
        mImgCover.setVisibility(View.GONE);
        mProgressLayout.setVisibility(View.GONE);
        mImageBackLoading.setVisibility(View.GONE);
        // 提示文字
        new AlertDialog.Builder(activity).setMessage("加载失败")
                                         .setPositiveButton("重新加载", new DialogInterface.OnClickListener() {
                                             public static ChangeQuickRedirect changeQuickRedirect;

                                             @Override
                                             @SensorsDataInstrumented
                                             public void onClick(DialogInterface dialog, int which) {
                                                 if (PatchProxy.isSupport(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, 11931, new Class[]{DialogInterface.class, int.class}, Void.TYPE)) {
                                                     PatchProxy.accessDispatch(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, 11931, new Class[]{DialogInterface.class, int.class}, Void.TYPE);
                                                     SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                                                     return;
                                                 }
                                                 // Clearing errorShown first lets a failed retry show
                                                 // the dialog again; waitDialog stays up until
                                                 // showLessonDetail or showLoadError dismisses it.
                                                 errorShown = false;
                                                 presenter.retryLoad();
                                                 waitDialog.show();
                                                 SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                                             }
                                         })
                                         .setNegativeButton("退出", new DialogInterface.OnClickListener() {
                                             public static ChangeQuickRedirect changeQuickRedirect;

                                             @Override
                                             @SensorsDataInstrumented
                                             public void onClick(DialogInterface dialog, int which) {
                                                 if (PatchProxy.isSupport(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, 11930, new Class[]{DialogInterface.class, int.class}, Void.TYPE)) {
                                                     PatchProxy.accessDispatch(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, 11930, new Class[]{DialogInterface.class, int.class}, Void.TYPE);
                                                     SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                                                     return;
                                                 }
                                                 activity.finish();
                                                 SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                                             }
                                         })
                                         .setCancelable(false)
                                         .show();
    }

    public void onBackPressed() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 11901, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 11901, new Class[0], Void.TYPE);
            return;
        }
        // Below the leave threshold, the video is paused and the confirm dialog shown; at or above
        // it, this method does nothing.
        int currentPosition = mVideoView.getCurrentPosition();
        if (!canLeaveLesson(currentPosition)) {
            // resumePending makes the tick skip its updates and lets the dialog's dismiss or
            // continue path resume from pausedPosition.
            resumePending = true;
            mVideoView.pause();
            // Read after pause, so the stored position is where playback actually stopped.
            pausedPosition = mVideoView.getCurrentPosition();
            hideControls();
            //提示完成弹窗样式
            overDialog.setContent(getResources().getString(R.string.module_maincourse_test_back));
            overDialog.setRightButtonText(getResources().getString(R.string.module_maincourse_continue));
            overDialog.setShowStars(false);
            //监听
            overDialog.setListener(new MainCourseOverDialog.mainCourseOverListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onLeftClick() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 11928, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 11928, new Class[0], Void.TYPE);
                        return;
                    }
                    // Cleared before dismiss so the dismiss listener does not restart the video
                    // while the activity finishes.
                    resumePending = false;
                    overDialog.dismiss();
                    activity.finish();
                }

                @Override
                public void onRightClick() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 11929, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 11929, new Class[0], Void.TYPE);
                        return;
                    }
                    overDialog.dismiss();
                    // Whichever of this and the dismiss listener sees resumePending first resumes
                    // playback; the other finds it cleared.
                    if (!released && resumePending) {
                        resumePending = false;
                        mVideoView.seekTo(pausedPosition);
                        mVideoView.start();
                        hideControls();
                    }
                }

            });
            overDialog.show();
        }
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 11897, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 11897, new Class[0], Void.TYPE);
            return;
        }
        super.onDestroyView();
        EventBus.getDefault()
                .e(this);
        // Both timers are cancelled so that no delayed callback touches views after the unbind
        // below.
        if (hideDisposable != null) {
            hideDisposable.dispose();
        }
        if (startDisposable != null) {
            startDisposable.dispose();
        }
        // Set before unbinding; the tick loop checks it and stops reposting.
        released = true;
        unbinder.unbind();
        try {
            // Only for try-watching, unpurchased lessons. try_in is true when watchCounter / 60 is
            // at least 5, which means 300 or more counted ticks (299 gives 4, so false). Any
            // exception here is swallowed so teardown completes.
            if (presenter.isTryWatching() && !presenter.isPurchased()) {
                Map<String, Object> map = new HashMap<>();
                map.put("try_in", watchCounter / 60 >= 5);
                mTrackService.track("try_watching_main_course_click", map);
            }
        } catch (Exception ex) {
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventNetwork eventNetwork) {
        if (PatchProxy.isSupport(new Object[]{eventNetwork}, this, changeQuickRedirect, false, 11918, new Class[]{EventNetwork.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{eventNetwork}, this, changeQuickRedirect, false, 11918, new Class[]{EventNetwork.class}, Void.TYPE);
            return;
        }
        // Network-change toasts appear only when mCompatService.isNightMode() returns true; a lost
        // network shows the not-wifi string and an available one shows the wifi string.
        if (mCompatService.isNightMode()) {
            if (!eventNetwork.isAvailable) {
                Toast toast = Toast.makeText(activity, R.string.module_maincourse_change_to_not_wifi, Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            } else {
                Toast toast = Toast.makeText(activity, R.string.module_maincourse_change_to_wifi, Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
        }
    }

    @Override
    public void initView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 11891, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 11891, new Class[0], Void.TYPE);
            return;
        }
        // Binding comes first because everything below uses bound views.
        unbinder = ButterKnife.bind(this, rootView);
        // The order matches the quality indexes 0, 1 and 2 used by selectedQuality.
        qualityViews[0] = rootView.findViewById(R.id.tv_video_normal);
        qualityViews[1] = rootView.findViewById(R.id.tv_video_high);
        qualityViews[2] = rootView.findViewById(R.id.tv_video_super);
        hideToolbar();

        // Must exist before the formatProgress call below and before any tick runs.
        timeBuilder = new StringBuilder();
        timeFormatter = new Formatter(timeBuilder, Locale.getDefault());

        // 单击切换控制栏, 双击播放/暂停
        rootView.setOnTouchListener(new DoubleClickListener(new DoubleClickListener.DoubleClickCallBack() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onDoubleClick() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 11939, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 11939, new Class[0], Void.TYPE);
                    return;
                }
                // A double tap toggles playback directly and shows the big button only while
                // paused; unlike togglePlayPause, it leaves the bars and the small icon unchanged.
                if (mVideoView.isPlaying()) {
                    mVideoView.pause();
                    mImgPlayPause.setVisibility(View.VISIBLE);
                } else {
                    mVideoView.start();
                    mImgPlayPause.setVisibility(View.GONE);
                }
            }

            @Override
            public void onSingleClick() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 11938, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 11938, new Class[0], Void.TYPE);
                    return;
                }
                toggleControls();
            }
        }));
        // A click listener makes the bottom bar consume its taps, so they don't reach the root's
        // single and double tap handling; the click is only reported to analytics.
        mLayoutBottom.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Shows 00:00/00:00 until the duration is known.
        mTvEndTime.setText(formatProgress(0, 0));
        // Player listeners are set here, before showLessonDetail loads a URL, so the first
        // preparation is caught.
        initVideoPlayer();
        initDialogs();
        initSeekBar();
        ImageLoader loader = ImageLoader.getInstance();
        LoaderOptions options = new LoaderOptions();
        // The cover URL comes from the presenter; the cover stays until the first preparation
        // fades it out.
        options.setUrl(presenter.getCover());
        loader.load(mImgCover, options);
    }

    /**
     * 生命周期方法
     */
    @Override
    public void onPause() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 11895, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 11895, new Class[0], Void.TYPE);
            return;
        }
        super.onPause();
        // The position is saved after the pause so onResume and the dialogs can restore it, and
        // resumePending also stops the tick's updates.
        resumePending = true;
        mVideoView.pause();
        pausedPosition = mVideoView.getCurrentPosition();
        hideControls();
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 11896, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 11896, new Class[0], Void.TYPE);
            return;
        }
        super.onResume();
        // Resumes only when something paused playback and keepPaused is false; clearing
        // resumePending lets the tick update again.
        if (resumePending && !keepPaused) {
            resumePending = false;
            mVideoView.seekTo(pausedPosition);
            mVideoView.start();
            hideControls();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The SoundPool created in onCreate is released and set to null, so the null check
        // prevents a second release.
        if (soundPool != null) {
            soundPool.release();
            soundPool = null;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 11890, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 11890, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        // Injection must come before the mCompatService calls at the end of this method.
        Router.getInstance()
              .inject(this);
        soundIds = new HashMap<>();
        // Allows one stream of music type; the id of the finish sound is stored under the key
        // finish.
        soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
        soundIds.put("finish", soundPool.load(activity, R.raw.maincourse_finish, 1));
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onLoadComplete(SoundPool soundPool1, int i, int i1) {
                if (PatchProxy.isSupport(new Object[]{soundPool1, new Integer(i), new Integer(i1)}, this, changeQuickRedirect, false, 11937, new Class[]{SoundPool.class, int.class, int.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{soundPool1, new Integer(i), new Integer(i1)}, this, changeQuickRedirect, false, 11937, new Class[]{SoundPool.class, int.class, int.class}, Void.TYPE);
                    return;
                }
                // soundLoaded is set when the reported sample id equals the number of registered
                // sounds.
                if (i == soundIds.size()) {
                    soundLoaded = true;
                }
            }
        });
        EventBus.getDefault()
                .d(this);
        // On a device other than an emulator, a not-wifi toast is shown at start when the compat
        // service reports both isNightMode and isPlaying.
        if (!FZUtils.isEmulator(activity)) {
            if (mCompatService.isNightMode() && mCompatService.isPlaying()) {
                Toast toast = Toast.makeText(activity, R.string.module_maincourse_change_to_not_wifi, Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
        }
    }
}
