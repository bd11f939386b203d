/*
 * Round record button that draws a microphone bitmap under a progress arc and runs one timed
 * recording at a time. Captured audio is streamed both to a file and to a grading engine. Callers
 * must set the dub service, scheduler provider and record path, and must call setGradeEngine
 * before setRecordListener, because the listener setter registers callbacks on the engine.
 * toggleRecord starts a recording once permissions are granted. The progress animator runs for the
 * recording's duration, and its end or cancel calls stopRecord, which arms a 10-second grading
 * timeout. Grade results and errors are posted to the view's thread and reach the listener unless
 * release has been called. Every patched method first asks the patch proxy whether a redirect
 * handles the call, and returns early if so.
 */
package com.fz.module.lightlesson.common.ui;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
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
import com.fz.module.lightlesson.DataInjection;
import com.fz.module.lightlesson.R;
import com.fz.module.lightlesson.common.LightLessonException;
import com.fz.module.lightlesson.common.schedulers.BaseSchedulerProvider;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.TrackService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class RecordView extends View {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String TAG = RecordView.class.getSimpleName();

    private Bitmap bitmap;   //麦克图片
    private Paint bitmapPaint;  //画笔
    private Paint strokePaint; // 进度条画笔
    /**
     * Reused on every onDraw; it is inset by half the stroke width so the whole stroke stays
     * inside the view.
     */
    private RectF arcRect;
    private int strokeWidth; // 进度条宽度
    /**
     * Fraction of a full circle, from 0 to 1, swept by the arc; onDraw turns it into progress *
     * 360 degrees.
     */
    private float progress; // 进度
    private DubService dubService;
    private BaseSchedulerProvider schedulerProvider;
    private RecordListener listener;
    /**
     * Holds the audio capture subscription and every runDelayed timer, so that release can cancel
     * them together.
     */
    private CompositeDisposable disposables;
    /**
     * Opened on recordPath for each recording that is granted; it is closed when capture completes
     * or fails, or on release.
     */
    private FileOutputStream outputStream;
    private String recordPath;
    private GradeEngine gradeEngine;
    /**
     * Holds the start timestamp while recording; stopRecord overwrites it with the elapsed
     * milliseconds.
     */
    private long startTime;
    private ValueAnimator progressAnimator;
    /**
     * Set only by release and never cleared; callbacks check it before touching the listener or
     * starting grading.
     */
    private boolean released;
    /**
     * Guards stopRecord so that a second call, such as the animator's end after its cancel, does
     * nothing.
     */
    private boolean recording;
    private Context context;

    @Autowired(name = "/serviceTrack/track")
    TrackService mTrackService;
    /**
     * Pending grading timeout armed by stopRecord. It is disposed when the engine returns a result
     * or error, on release, and after startRecord requests permissions.
     */
    private Disposable timeoutDisposable;

    /**
     * Animates progress from 0 to 1 over time milliseconds. Both cancel and end call stopRecord,
     * so cancelling this animator is also how a recording is ended early. ValueAnimator reports
     * end after cancel as well, and the recording flag absorbs the second stopRecord.
     */
    private void setProgressWithAnimation(int time) {
        if (PatchProxy.proxy(new Object[]{new Integer(time)}, this, changeQuickRedirect, false, 7549, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        progressAnimator = ValueAnimator.ofFloat(0, 1).setDuration(time);
        progressAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 7566, new Class[]{ValueAnimator.class}, Void.TYPE).isSupported) {
                    return;
                }
                float value = (float) animation.getAnimatedValue();
                setProgress(value);
            }
        });
        progressAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 7567, new Class[]{Animator.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.onAnimationCancel(animation);
                stopRecord();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 7568, new Class[]{Animator.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.onAnimationEnd(animation);
                stopRecord();
            }
        });
        progressAnimator.start();
    }

    public RecordView(Context context) {
        super(context);
        init(context);
    }

    /**
     * Centers the bitmap, then draws the arc clockwise from the top (270 degrees). The arc bounds
     * use the width for both extents. Example: width 200 and stroke 24 give a rect from (12,12) to
     * (188,188).
     */
    @Override
    public void onDraw(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 7539, new Class[]{Canvas.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onDraw(canvas);
        int cx = getWidth() / 2;
        int cy = getHeight() / 2;
        canvas.drawBitmap(bitmap, cx - bitmap.getWidth() * 1f / 2, cy - bitmap.getHeight() * 1f / 2, bitmapPaint);
        arcRect.left = 1f * strokeWidth / 2;
        arcRect.top = 1f * strokeWidth / 2;
        arcRect.right = getWidth() - 1f * strokeWidth / 2;
        arcRect.bottom = getWidth() - 1f * strokeWidth / 2;
        canvas.drawArc(arcRect, 270, progress * 360, false, strokePaint);
    }

    /**
     * Ignores the parent's constraints and sizes the view exactly to the bitmap plus one stroke
     * width on each side. Example: a 120 px bitmap with a 24 px stroke measures 168 x 168. The
     * bitmap decoded in init must exist before this runs.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (PatchProxy.proxy(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, changeQuickRedirect, false, 7540, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onMeasure(MeasureSpec.makeMeasureSpec(bitmap.getWidth() + strokeWidth * 2, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(bitmap.getHeight() + strokeWidth * 2, MeasureSpec.EXACTLY));
    }

    public void setDubService(DubService dubService) {
        this.dubService = dubService;
    }

    public void setGradeEngine(GradeEngine gradeEngine) {
        this.gradeEngine = gradeEngine;
    }

    /**
     * Called on each animator frame; invalidate schedules onDraw with the new sweep.
     */
    public void setProgress(float progress) {
        if (PatchProxy.proxy(new Object[]{new Float(progress)}, this, changeQuickRedirect, false, 7548, new Class[]{Float.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.progress = progress;
        invalidate();
    }

    public void setRecordListener(RecordListener listener) {
        if (PatchProxy.proxy(new Object[]{listener}, this, changeQuickRedirect, false, 7537, new Class[]{RecordListener.class}, Void.TYPE).isSupported) {
            return;
        }
        this.listener = listener;
        // gradeEngine must already be set here, or this call throws NullPointerException.
        gradeEngine.setResultListener(new GradeEngine.ResultListener() {
            @Override
            public void onResult(GradeResult result, int type) {
                if (PatchProxy.proxy(new Object[]{result, new Integer(type)}, this, changeQuickRedirect, false, 7555, new Class[]{GradeResult.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                if (timeoutDisposable != null) {
                    timeoutDisposable.dispose();
                }
                if (result == null) {
                    return;
                }
                if (released) {
                    return;
                }
                post(() -> {
                    if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 7558, new Class[]{GradeResult.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    if (released) {
                        return;
                    }
                    RecordView.this.listener.onGradeResult(result);
                });
            }

            @Override
            public void onError(int error, String message, int type) {
                if (PatchProxy.proxy(new Object[]{new Integer(error), message, new Integer(type)}, this, changeQuickRedirect, false, 7556, new Class[]{Integer.TYPE, String.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                if (timeoutDisposable != null) {
                    timeoutDisposable.dispose();
                }
                mTrackService.reportException(new LightLessonException(message));
                post(() -> {
                    if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 7557, new Class[]{String.class}, Void.TYPE).isSupported) {
                        SensorsDataAutoTrackHelper.trackTabHost(message);
                        return;
                    }
                    if (!released) {
                        RecordView.this.listener.onError(message);
                    }
                    SensorsDataAutoTrackHelper.trackTabHost(message);
                });
            }
        });
    }

    public void setRecordPath(String recordPath) {
        this.recordPath = recordPath;
    }

    public void setSchedulerProvider(BaseSchedulerProvider schedulerProvider) {
        this.schedulerProvider = schedulerProvider;
    }

    /**
     * Requests microphone and storage permission. All recording setup happens in onGranted, and a
     * denial does nothing.
     */
    public void startRecord(RecordInfo info) {
        if (PatchProxy.proxy(new Object[]{info}, this, changeQuickRedirect, false, 7544, new Class[]{RecordInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        FZLogger.log(TAG, "onStartRecord");
        List<FZPermissionItem> permissionItems = new ArrayList<>();
        permissionItems.add(new FZPermissionItem(Manifest.permission.RECORD_AUDIO));
        permissionItems.add(new FZPermissionItem(Manifest.permission.WRITE_EXTERNAL_STORAGE));
        FZPermissionUtils.getInstance().requestPermissions(context, permissionItems, new FZSimplePermissionListener() {
            @Override
            public void onGranted() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7559, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                // Recorded here so that stopRecord can compute the duration that was actually
                // recorded.
                startTime = System.currentTimeMillis();
                int duration = info.getDuration();
                // Non-positive durations fall back to 5000 ms, so RecordInfo(0, ...) records for 5
                // seconds.
                if (duration <= 0) {
                    duration = 5000;
                }
                setProgressWithAnimation(duration);
                listener.onRecordStart();
                recording = true;
                // Stops any playback and any earlier grading session before the new session
                // starts.
                dubService.stopPlay();
                gradeEngine.stop();
                // type 0: word, type 1: sentence
                if (info.getType() == 0) {
                    gradeEngine.startWord(info.getText(), new GradeStartConfig());
                } else if (info.getType() == 1) {
                    gradeEngine.startSentence(info.getText(), new GradeStartConfig());
                } else if (info.getType() == RecordInfo.keyMatchType || !FZUtils.isEmpty(info.getKeywords())) {
                    gradeEngine.startKeyMatch(info.getKeywords(), new GradeStartConfig());
                }

                // If the file cannot be opened, the error is reported and no audio is captured,
                // though the animation and onRecordStart have already run.
                try {
                    outputStream = new FileOutputStream(recordPath);
                } catch (FileNotFoundException e) {
                    mTrackService.reportException(e);
                    return;
                }
                // Each audio chunk goes to the engine and to the file. On completion the file is
                // closed, then the engine receives the file path and is stopped to produce a
                // score.
                Observer<AudioData> observer = new Observer<AudioData>() {
                    public void writeAudioData(AudioData audioData) {
                        if (PatchProxy.proxy(new Object[]{audioData}, this, changeQuickRedirect, false, 7562, new Class[]{AudioData.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // The grader gets the chunk before the file write, so a failed write is
                        // only reported and the chunk is not lost to grading.
                        gradeEngine.writeAudio(audioData.getBytes(), audioData.getSize());
                        try {
                            outputStream.write(audioData.getBytes(), 0, audioData.getSize());
                        } catch (IOException e) {
                            mTrackService.reportException(e);
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        if (PatchProxy.proxy(new Object[]{d}, this, changeQuickRedirect, false, 7561, new Class[]{Disposable.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // Adding the subscription to disposables lets release cancel audio
                        // capture.
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(AudioData audioData) {
                        if (PatchProxy.proxy(new Object[]{audioData}, this, changeQuickRedirect, false, 7565, new Class[]{Object.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        writeAudioData(audioData);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 7563, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // Only logs the failure and closes the file; the grading engine is left as
                        // it is.
                        FZLogger.logError(e.getMessage());
                        try {
                            outputStream.close();
                        } catch (IOException e1) {
                            mTrackService.reportException(e1);
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7564, new Class[0], Void.TYPE).isSupported) {
                            return;
                        }
                        try {
                            outputStream.close();
                        } catch (IOException e) {
                            mTrackService.reportException(e);
                        }
                        // After release the file is still closed, but grading from it is skipped.
                        if (released) {
                            return;
                        }
                        gradeEngine.writeAudio(recordPath);
                        gradeEngine.stop();
                    }

                };

                // Capture starts after delayMillis on the IO scheduler. Chunks are observed on the
                // main scheduler, so the file writes and engine writes run there.
                Observable.timer(info.delayMillis, TimeUnit.MILLISECONDS)
                        .flatMap(aLong -> {
                            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{aLong}, this, changeQuickRedirect, false, 7560, new Class[]{Long.class}, ObservableSource.class);
                            if (proxyResult.isSupported) {
                                return (ObservableSource<AudioData>) proxyResult.result;
                            }
                            return dubService.startRecord(16000, 16, 2);
                        })
                        .subscribeOn(schedulerProvider.getIoScheduler())
                        .observeOn(schedulerProvider.getMainScheduler())
                        .subscribe(observer);
            }

            @Override
            public void onDenied() {

            }
        });

        if (timeoutDisposable != null) {
            timeoutDisposable.dispose();
        }
    }

    /**
     * Runs 10 s after stopRecord unless a result or engine error disposed the timer first. This is
     * the only listener call that checks the listener for null.
     */
    private void onGradeTimeout() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7546, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (listener != null) {
            listener.onError("打分超时");
        }
    }

    /**
     * Ends capture once per recording. Capture completion then triggers grading through the
     * observer. Elapsed time example: a start at 1000 ms and a stop at 4200 ms report a duration
     * of 3200. The timeout is armed even when the view is released.
     */
    public void stopRecord() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7545, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZLogger.log(TAG, "stopRecord");
        if (!recording) {
            return;
        }
        recording = false;
        dubService.stopRecord();
        if (!released) {
            listener.onRecordStop();
            startTime = System.currentTimeMillis() - startTime;
            listener.onRecordDuration((int) startTime);
        }
        timeoutDisposable = runDelayed(10000, this::onGradeTimeout);
    }

    /**
     * Cancelling the main animator calls stopRecord through its cancel listener. The extra
     * animator then only fills the arc from the current progress to 1 over 300 ms; for example,
     * 0.4 grows to a full ring. It has no listener of its own.
     */
    public void finishProgressAnimation() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7543, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (progressAnimator == null) {
            return;
        }
        progressAnimator.cancel();
        ValueAnimator finishAnimator = ValueAnimator.ofFloat(progress, 1).setDuration(300);
        finishAnimator.setInterpolator(new DecelerateInterpolator());
        finishAnimator.addUpdateListener((animation) -> {
            if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 7552, new Class[]{ValueAnimator.class}, Void.TYPE).isSupported) {
                return;
            }
            float value = (float) animation.getAnimatedValue();
            setProgress(value);
        });
        finishAnimator.start();
    }

    public RecordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RecordView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Shared by all three constructors. The 8 dp stroke width feeds both the paint and onMeasure.
     * In layout-editor preview, injection is skipped, so mTrackService stays null there.
     */
    private void init(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 7538, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        this.context = context;
        disposables = new CompositeDisposable();
        strokeWidth = FZUtils.dpToPx(context, 8);
        strokePaint = new Paint();
        strokePaint.setAntiAlias(true);
        strokePaint.setColor(Color.parseColor("#FF04DEFF"));
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(strokeWidth);
        arcRect = new RectF();

        bitmapPaint = new Paint();
        bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_light_lesson_record);

        if (isInEditMode()) {
            return;
        }
        Router.getInstance().inject(this);
    }

    public boolean isRecording() {
        return recording;
    }

    /**
     * Sets released first so that callbacks already posted drop their work, then stops capture,
     * the file, playback, grading and the timeout. The view cannot record again: a disposed
     * CompositeDisposable immediately disposes anything added to it later.
     */
    public void release() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7541, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        released = true;
        disposables.dispose();
        if (outputStream != null) {
            try {
                outputStream.close();
            } catch (IOException e) {
                mTrackService.reportException(e);
            }
        }
        dubService.stopPlay();
        dubService.stopRecord();
        gradeEngine.stop();
        if (timeoutDisposable != null) {
            timeoutDisposable.dispose();
        }
    }

    /**
     * While recording, a tap ends the recording early by finishing the animation. With no animator
     * the tap is ignored. When not recording, the tap starts a new recording with info.
     */
    public void toggleRecord(RecordInfo info) {
        if (PatchProxy.proxy(new Object[]{info}, this, changeQuickRedirect, false, 7542, new Class[]{RecordInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        FZLogger.log(TAG, "onClickRecord");
        if (recording) {
            if (progressAnimator == null) {
                return;
            }
            finishProgressAnimation();
        } else {
            startRecord(info);
        }
    }

    /**
     * A non-positive delay runs the task at once and returns null. Otherwise a
     * computation-scheduler timer runs it on the main scheduler, and it also runs if the timer
     * fails. The returned disposable is also kept in disposables, so release cancels it.
     */
    public Disposable runDelayed(int delayMillis, Runnable runnable) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(delayMillis), runnable}, this, changeQuickRedirect, false, 7547, new Class[]{Integer.TYPE, Runnable.class}, Disposable.class);
        if (proxyResult.isSupported) {
            return (Disposable) proxyResult.result;
        }
        if (delayMillis <= 0) {
            runnable.run();
        } else {
            Disposable disposable = Single.timer(delayMillis, TimeUnit.MILLISECONDS)
                    .subscribeOn(DataInjection.provideSchedulerProvider().getComputationScheduler())
                    .observeOn(DataInjection.provideSchedulerProvider().getMainScheduler())
                    .subscribe(new Consumer<Long>() {
                        public void accept(Long aLong) throws Exception {
                            if (PatchProxy.proxy(new Object[]{runnable, aLong}, null, changeQuickRedirect, true, 7551, new Class[]{Runnable.class, Long.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            runnable.run();
                        }
                    }, new Consumer<Throwable>() {
                        public void accept(Throwable throwable) throws Exception {
                            if (PatchProxy.proxy(new Object[]{runnable, throwable}, null, changeQuickRedirect, true, 7550, new Class[]{Runnable.class, Throwable.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            runnable.run();
                        }
                    });
            disposables.add(disposable);
            return disposable;
        }
        return null;
    }

    /**
     * Parameters of one recording: duration in ms (values of 0 or less mean 5000), type (0 word, 1
     * sentence, keyMatchType), text to grade, and a delay before capture. The constructor leaves
     * keywords null.
     */
    public static class RecordInfo {
        public static ChangeQuickRedirect changeQuickRedirect;
        public static int keyMatchType = 100;
        private int duration;
        private int type;
        private String text;
        private int delayMillis;
        private List<String> keywords;

        public RecordInfo(int duration, int type, String text, int delayMillis) {
            this.duration = duration;
            this.type = type;
            this.text = text;
            this.delayMillis = delayMillis;
        }

        List<String> getKeywords() {
            return keywords;
        }

        public int getDuration() {
            return duration;
        }

        int getType() {
            return type;
        }

        String getText() {
            return text;
        }
    }


    /**
     * onRecordStart comes from the permission grant, onRecordStop and onRecordDuration from
     * stopRecord, and onGradeResult and onError are posted to the view's thread. onError also
     * receives the grading-timeout message.
     */
    public interface RecordListener {
        void onRecordStart();

        void onRecordDuration(int duration);

        void onGradeResult(GradeResult result);

        void onError(String error);

        void onRecordStop();
    }


}
