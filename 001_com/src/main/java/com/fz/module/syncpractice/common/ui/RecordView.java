/*
 * Draws a scaled icon ringed by a progress arc, and drives one recording session at a time.
 * toggleRecord asks for audio and storage permissions, then starts a timed progress animation and
 * the grade engine. After a delay it starts a DubService audio stream, and each chunk of that
 * stream goes both to the grade engine and to the file at recordPath. The session ends when the
 * animation ends or is cancelled, since both call stopRecord; a second toggle cancels it early and
 * sweeps the arc to full. Grade results and errors come back through a GradeEngine listener and
 * are posted to the UI thread for the RecordListener. DubService, GradeEngine, scheduler provider,
 * record path and listener must be set before toggleRecord, with setGradeEngine before
 * setRecordListener, and release ends the view's use.
 */
package com.fz.module.syncpractice.common.ui;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.media.AudioManager;
import android.media.SoundPool;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.alibaba.android.arouter.facade.annotation.Autowired;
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
import com.fz.module.service.router.Router;
import com.fz.module.service.service.TrackService;
import com.fz.module.syncpractice.R;
import com.fz.module.syncpractice.common.SyncPracticeException;
import com.fz.module.syncpractice.common.schedulers.BaseSchedulerProvider;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 录音按钮
 *
 */
public class RecordView extends View {
    /**
     * Robust hot-patch entry: each PatchProxy.proxy call below checks it, and when isSupported is
     * true the patch has already run and the original body returns early.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String TAG = RecordView.class.getSimpleName();

    /**
     * None of these callbacks is null-checked, so a listener must be set before recording starts;
     * after release only onRecordStart can still be called.
     */
    public interface RecordListener {
        void onRecordStart();

        /**
         * Elapsed wall-clock milliseconds from permission grant to stopRecord.
         */
        void onRecordDuration(int duration);

        void onResult(GradeResult result);

        void onError(String error);

        void onRecordStop();
    }

    /**
     * Kept for the permission request and sound loading, which need a context.
     */
    private Context context;
    private Paint strokePaint, bitmapPaint;
    private Bitmap iconBitmap;
    private int strokeWidth;
    private RectF arcBounds;
    /**
     * Arc fill fraction from 0 to 1; onDraw sweeps progress * 360 degrees.
     */
    private float progress;
    /**
     * Opened fresh for each session and closed on completion, stream error or release.
     */
    private FileOutputStream outputStream;
    private DubService dubService;
    private GradeEngine gradeEngine;
    private BaseSchedulerProvider schedulerProvider;
    private SoundPool soundPool;
    private int startSoundId;
    private RecordListener recordListener;
    /**
     * Package-private so the ARouter injector in this package can assign it; it stays null in edit
     * mode, where injection is skipped.
     */
    @Autowired(name = "/serviceTrack/track")
    TrackService mTrackService;
    private String recordPath;
    /**
     * True from permission grant until stopRecord or abortRecord; it keeps stopRecord from acting
     * twice and lets the delayed start skip a session already stopped.
     */
    private boolean recording;
    private CompositeDisposable disposables;
    /**
     * Set once by release and never cleared; callbacks check it so nothing more reaches the
     * listener.
     */
    private boolean released;
    /**
     * Holds the start time while recording; stopRecord overwrites it with the measured duration.
     */
    private long startTime;
    /**
     * The current session's timer: its end or cancel is what calls stopRecord.
     */
    private ValueAnimator progressAnimator;

    public RecordView(Context context) {
        super(context);
        init(context);
    }

    public RecordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RecordView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 14508, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        this.context = context;
        disposables = new CompositeDisposable();
        // At a density of 2, 6 dp is 12 px, so the ring is 12 px thick.
        strokeWidth = FZUtils.dpToPx(context, 6);
        strokePaint = new Paint();
        strokePaint.setAntiAlias(true);
        strokePaint.setColor(Color.parseColor("#FF04DEFF"));
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(strokeWidth);
        arcBounds = new RectF();
        bitmapPaint = new Paint();
        // Decoded once and scaled to 60%, e.g. a 100x100 source becomes 60x60; onMeasure and
        // onDraw size everything from this bitmap.
        Bitmap src = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_sync_practice_lesson_record);
        Matrix matrix = new Matrix();
        matrix.postScale(0.6f, 0.6f);
        iconBitmap = Bitmap.createBitmap(
                src, 0, 0, src.getWidth(), src.getHeight(), matrix, true
        );
        // 初始化音频池
        soundPool = new SoundPool(3, AudioManager.STREAM_MUSIC, 0);
        startSoundId = soundPool.load(context, R.raw.begin, 1);
        // Layout previews run in edit mode, where injection is skipped and mTrackService stays
        // null.
        if (!isInEditMode()) {
            //ARouter注入
            Router.getInstance().inject(this);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 14509, new Class[]{Canvas.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onDraw(canvas);
        // The icon is centred in the view and the arc is drawn over it.
        int centerX = getWidth() / 2;
        int centerY = getHeight() / 2;
        canvas.drawBitmap(iconBitmap,
                centerX - iconBitmap.getWidth() * 1f / 2f,
                centerY - iconBitmap.getHeight() * 1f / 2f,
                bitmapPaint
        );
        // Bounds are inset by half the stroke so the stroke, centred on the path, stays inside the
        // view; the bottom is taken from getWidth.
        arcBounds.left = strokeWidth * 1f / 2f;
        arcBounds.top = strokeWidth * 1f / 2f;
        arcBounds.right = getWidth() - strokeWidth * 1f / 2f;
        arcBounds.bottom = getWidth() - strokeWidth * 1f / 2f;
        // Starting at 270 degrees puts the arc's start at the top and it sweeps clockwise, e.g.
        // progress 0.25 covers 12 to 3 o'clock.
        canvas.drawArc(arcBounds, 270f, progress * 360, false, strokePaint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (PatchProxy.proxy(new Object[]{widthMeasureSpec, heightMeasureSpec}, this, changeQuickRedirect, false, 14510, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The size is fixed and ignores the parent's specs: icon plus twice the stroke in each
        // direction, e.g. a 60 px icon with a 12 px stroke gives 84 px.
        super.onMeasure(
                MeasureSpec.makeMeasureSpec(iconBitmap.getWidth() + strokeWidth * 2, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(iconBitmap.getHeight() + strokeWidth * 2, MeasureSpec.EXACTLY)
        );
    }

    public void setDubService(DubService dubService) {
        this.dubService = dubService;
    }

    public void setGradeEngine(GradeEngine gradeEngine) {
        this.gradeEngine = gradeEngine;
    }

    /**
     * Called by the animators on every frame; invalidate schedules onDraw with the new sweep.
     */
    public void setProgress(float progress) {
        if (PatchProxy.proxy(new Object[]{progress}, this, changeQuickRedirect, false, 14519, new Class[]{Float.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.progress = progress;
        invalidate();
    }

    public void resetProgress() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14511, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.progress = 0;
        invalidate();
    }

    public void setRecordPath(String recordPath) {
        this.recordPath = recordPath;
    }

    /**
     * The grade engine's result listener is registered only when an engine is already set, so
     * without setGradeEngine first, engine results never reach the listener.
     */
    public void setRecordListener(RecordListener recordListener) {
        if (PatchProxy.proxy(new Object[]{recordListener}, this, changeQuickRedirect, false, 14507, new Class[]{RecordListener.class}, Void.TYPE).isSupported) {
            return;
        }
        this.recordListener = recordListener;
        if (gradeEngine != null) {
            gradeEngine.setResultListener(new GradeEngine.ResultListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onError(int type, String msg, int errorId) {
                    if (PatchProxy.proxy(new Object[]{Integer.valueOf(type), msg, Integer.valueOf(errorId)}, this, changeQuickRedirect, false, 14528, new Class[]{Integer.TYPE, String.class, Integer.TYPE}, Void.TYPE).isSupported) {
                        return;
                    }
                    mTrackService.trackException(new SyncPracticeException(msg));
                    // post runs the delivery on the UI thread, and released is checked inside
                    // because release can run between posting and running.
                    post(() -> {
                        if (PatchProxy.proxy(new Object[]{Integer.valueOf(type)}, this, changeQuickRedirect, false, 14529, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                            return;
                        }
                        if (!released) {
                            // Only the numeric error type reaches the listener, as a string; msg
                            // goes to the exception tracker.
                            RecordView.this.recordListener.onError(String.valueOf(type));
                        }
                    });
                }

                @Override
                public void onResult(GradeResult result, int i) {
                    // A null result is dropped without notifying the listener.
                    if (PatchProxy.proxy(new Object[]{result, Integer.valueOf(i)}, this, changeQuickRedirect, false, 14527, new Class[]{GradeResult.class, Integer.TYPE}, Void.TYPE).isSupported || result == null) {
                        return;
                    }
                    // Checked before posting to skip the work, and again inside the task because
                    // release may run in between.
                    if (released) {
                        return;
                    }
                    post(() -> {
                        if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 14530, new Class[]{GradeResult.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        if (!released) {
                            FZLogger.info(FZLogger.formatTag(TAG), result.toString());
                            RecordView.this.recordListener.onResult(result);
                        }
                    });
                }
            });
        }
    }

    public void setSchedulerProvider(BaseSchedulerProvider schedulerProvider) {
        this.schedulerProvider = schedulerProvider;
    }

    private void playStartSound() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14515, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Full volume on both channels, default priority, no loop, normal rate.
        soundPool.play(startSoundId, 1, 1, 0, 0, 1);
    }


    /**
     * released is set first so callbacks arriving during teardown are ignored; a disposed
     * CompositeDisposable also disposes anything added later, and the sound pool is freed, so the
     * view cannot run a working session afterwards.
     */
    public void release() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14512, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        released = true;
        disposables.dispose();
        if (outputStream != null) {
            try {
                outputStream.close();
            } catch (IOException e) {
                mTrackService.trackException(e);
            }
        }
        soundPool.stop(startSoundId);
        soundPool.release();
    }

    /**
     * Parameters for one session: maxDuration in ms (0 or less means 5000), type 0 for a word or 1
     * for a sentence, the reference text, and delay in ms before audio capture starts.
     */
    public static class RecordInfo {
        public static ChangeQuickRedirect changeQuickRedirect;
        private int maxDuration, type;
        /**
         * When non-empty, startRecord grades in question mode and ignores type and text; the
         * constructor does not set it.
         */
        private List<String> answers;
        private String text;
        private int delay;

        public RecordInfo(int maxDuration, int type, String text, int delay) {
            this.maxDuration = maxDuration;
            this.type = type;
            this.text = text;
            this.delay = delay;
        }

        List<String> getAnswers() {
            return answers;
        }

        int getMaxDuration() {
            return maxDuration;
        }

        int getType() {
            return type;
        }

        String getText() {
            return text;
        }
    }

    /**
     * Animates progress from 0 to 1 over duration ms, e.g. 5000 ms fills the ring in five seconds;
     * both end and cancel call stopRecord, so this animator is the session clock.
     */
    private void setProgressWithAnimation(int duration) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(duration)}, this, changeQuickRedirect, false, 14520, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        progressAnimator = ValueAnimator
                .ofFloat(0, 1f)
                .setDuration(duration);
        progressAnimator.addUpdateListener(animation -> {
            if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 14521, new Class[]{ValueAnimator.class}, Void.TYPE).isSupported) {
                return;
            }
            setProgress((Float) animation.getAnimatedValue());
        });
        progressAnimator.addListener(new AnimatorListenerAdapter() {
            public static ChangeQuickRedirect changeQuickRedirect;

            // ValueAnimator.cancel also fires onAnimationEnd, so stopRecord runs twice on a
            // cancel; its recording check makes the second call do nothing.
            @Override
            public void onAnimationCancel(Animator animation) {
                if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 14538, new Class[]{Animator.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.onAnimationCancel(animation);
                stopRecord();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 14539, new Class[]{Animator.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.onAnimationEnd(animation);
                stopRecord();
            }
        });
        progressAnimator.start();
    }

    private void startRecord(RecordInfo recordInfo) {
        if (PatchProxy.proxy(new Object[]{recordInfo}, this, changeQuickRedirect, false, 14516, new Class[]{RecordInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        FZLogger.debug(TAG, "onStartRecord");
        // Both permissions are requested together, and the session starts only inside onGranted.
        List<FZPermissionItem> list = new ArrayList<>();
        list.add(new FZPermissionItem(Manifest.permission.RECORD_AUDIO));
        list.add(new FZPermissionItem(Manifest.permission.WRITE_EXTERNAL_STORAGE));
        FZPermissionUtils.getInstance().requestPermissions(context, list, new FZSimplePermissionListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onGranted() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14531, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                // Taken before the delay, so the reported duration includes it.
                startTime = System.currentTimeMillis();

                int maxDuration = recordInfo.getMaxDuration();
                // Example: a maxDuration of 0 or -1 gives a 5000 ms session.
                if (maxDuration <= 0) {
                    maxDuration = 5000;
                }
                setProgressWithAnimation(maxDuration);
                recordListener.onRecordStart();
                playStartSound();
                // Set before the delayed start so the flatMap check can see a stop that happens
                // during the delay.
                recording = true;
                if (gradeEngine != null) {
                    // Ends any earlier grading session before a new one starts.
                    gradeEngine.stop();
                    if (!FZUtils.isEmpty(recordInfo.getAnswers())) {
                        gradeEngine.startQuestion(recordInfo.getAnswers(), recordInfo.getAnswers());
                    } else {
                        // Types other than 0 and 1 start no grading, though audio is still
                        // recorded and its chunks are still written to the engine.
                        if (recordInfo.getType() == 0) {
                            gradeEngine.startWord(recordInfo.getText(), new GradeStartConfig());
                        } else if (recordInfo.getType() == 1) {
                            gradeEngine.startSentence(recordInfo.getText(), new GradeStartConfig());
                        }

                    }
                }

                // 删除文件
                FZUtils.deleteFile(recordPath);
                try {
                    outputStream = new FileOutputStream(recordPath);
                } catch (FileNotFoundException e) {
                    mTrackService.trackException(e);
                    // The session is aborted: recording is cleared, the animator cancelled and the
                    // listener told; no audio stream is started.
                    abortRecord(e.getMessage());
                    return;
                }

                // Waits delay ms, then switches to the DubService audio stream unless recording
                // was stopped meanwhile; the empty case completes at once and goes straight to
                // onComplete.
                Observable.timer(recordInfo.delay, TimeUnit.MILLISECONDS)
                        .flatMap(aLong -> {
                            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{aLong}, this, changeQuickRedirect, false, 14532, new Class[]{Long.class}, ObservableSource.class);
                            if (proxyResult.isSupported) {
                                return (ObservableSource) proxyResult.result;
                            }
                            if (!recording) {
                                return Observable.empty();
                            }
                            return dubService.startRecord(16000, 16, 2);
                        })
                        .subscribeOn(schedulerProvider.getIoScheduler())
                        .observeOn(schedulerProvider.getMainThreadScheduler())
                        .subscribe(new Observer() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public void onSubscribe(Disposable d) {
                                if (PatchProxy.proxy(new Object[]{d}, this, changeQuickRedirect, false, 14533, new Class[]{Disposable.class}, Void.TYPE).isSupported) {
                                    return;
                                }
                                // Kept so release can dispose the stream.
                                disposables.add(d);
                            }

                            public void onAudioData(AudioData data) {
                                if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 14534, new Class[]{AudioData.class}, Void.TYPE).isSupported) {
                                    return;
                                }
                                if (gradeEngine != null) {
                                    // Each chunk is passed to the engine and to the file, and is
                                    // recycled only after both have used it.
                                    gradeEngine.writeAudio(data.getData(), data.getLength());
                                }
                                try {
                                    outputStream.write(data.getData());
                                } catch (IOException e) {
                                    mTrackService.trackException(e);
                                }
                                data.recycle();
                            }

                            @Override
                            public void onError(Throwable e) {
                                if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 14535, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                                    return;
                                }
                                // On a stream error the file is closed and the session aborted,
                                // which also stops the engine and notifies the listener.
                                FZLogger.error(e.getMessage());
                                try {
                                    outputStream.close();
                                } catch (IOException e1) {
                                    mTrackService.trackException(e1);
                                }
                                abortRecord(e.getMessage());
                            }

                            @Override
                            public void onComplete() {
                                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14536, new Class[0], Void.TYPE).isSupported) {
                                    return;
                                }
                                try {
                                    outputStream.close();
                                } catch (IOException e) {
                                    mTrackService.trackException(e);
                                }
                                // After release, or without an engine, only the file is closed;
                                // otherwise the saved file's path is handed to the engine before
                                // it stops.
                                if (released || gradeEngine == null) {
                                    return;
                                }
                                gradeEngine.writeAudio(recordPath);
                                gradeEngine.stop();
                            }

                            @Override
                            public void onNext(Object obj) {
                                if (PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 14537, new Class[]{Object.class}, Void.TYPE).isSupported) {
                                    return;
                                }
                                // Items arrive untyped from the raw Observer and are treated as
                                // AudioData.
                                onAudioData((AudioData) obj);
                            }
                        });
            }

            @Override
            public void onDenied() {

            }
        });
    }

    private void stopRecord() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14517, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Guarded by recording so only the first of repeated calls acts; it then stops the
        // DubService capture and, unless released, reports stop and duration.
        if (recording) {
            FZLogger.debug(TAG, "stopRecord");
            recording = false;
            dubService.stopRecord();

            if (!released) {
                recordListener.onRecordStop();
                // Example: started at 10000 ms and stopped at 13500 ms reports 3500.
                long duration = System.currentTimeMillis() - startTime;
                startTime = duration;
                recordListener.onRecordDuration((int) duration);
            }
        }
    }

    /**
     * recording is cleared before cancelling the animator, so the stopRecord that the cancel
     * triggers does nothing and the listener gets onError without onRecordStop.
     */
    private void abortRecord(String error) {
        recording = false;
        if (progressAnimator != null) {
            progressAnimator.cancel();
        }
        if (gradeEngine != null) {
            gradeEngine.stop();
        }
        if (!released) {
            recordListener.onError(error);
        }
    }

    /**
     * Ends a session early: cancelling the session animator triggers stopRecord, then a 300 ms
     * decelerating animation fills the ring from the current progress, e.g. 0.4 to 1; this second
     * animator has no listener, so it stops nothing.
     */
    public void finishProgressAnimation() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14514, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        if (progressAnimator != null) {
            progressAnimator.cancel();
            ValueAnimator autoProgressAnimator = ValueAnimator.ofFloat(progress, 1f).setDuration(300);
            autoProgressAnimator.setInterpolator(new DecelerateInterpolator());
            autoProgressAnimator.addUpdateListener(animation -> {
                if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 14522, new Class[]{ValueAnimator.class}, Void.TYPE).isSupported) {
                    return;
                }
                setProgress((Float) animation.getAnimatedValue());
            });
            autoProgressAnimator.start();
        }
    }

    /**
     * A tap while recording ends the session early; otherwise it starts a new one through the
     * permission request.
     */
    public void toggleRecord(RecordInfo recordInfo) {
        if (PatchProxy.proxy(new Object[]{recordInfo}, this, changeQuickRedirect, false, 14513, new Class[]{RecordInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        FZLogger.debug(TAG, "onClickRecord");
        if (recording) {
            if (progressAnimator != null) {
                finishProgressAnimation();
            }
        } else {
            startRecord(recordInfo);
        }
    }
}
