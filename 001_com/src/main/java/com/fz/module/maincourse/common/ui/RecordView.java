/*
 * A round record button that draws an icon inside an arc, which fills clockwise from the top while
 * recording time runs. record() starts a recording when idle; when already recording, it cancels
 * the timer animation and sweeps the arc to full. Both the end and the cancel of the timer
 * animation lead to stopRecord. Each captured audio chunk goes to the GradeEngine and to the file
 * at recordPath. When capture completes, that file is also handed to the engine, and grade results
 * and errors reach the RecordListener on the UI thread unless release() has run. The dub service,
 * grade engine, listener, path and scheduler provider must all be set before record(), and
 * release() needs the dub service and grade engine.
 */
package com.fz.module.maincourse.common.ui;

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
import com.fz.module.maincourse.MainCourseDependence;
import com.fz.module.maincourse.R;
import com.fz.module.maincourse.common.MainCourseException;
import com.fz.module.maincourse.common.schedulers.BaseSchedulerProvider;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.TrackService;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class RecordView extends View {
    private Context mContext;
    private Bitmap icon;
    private Paint progressPaint;
    private int strokeWidth;
    /**
     * Fraction of the arc to draw, from 0 to 1.
     */
    private float progress;
    private RectF arcRect;
    private Paint bitmapPaint;
    private ValueAnimator progressAnimator;
    /**
     * True from startRecord until the first stopRecord call, so record() knows whether to start or
     * finish.
     */
    private boolean recording;
    private DubService dubService;
    private CompositeDisposable disposables;
    private BaseSchedulerProvider schedulerProvider;
    private String recordPath;
    private FileOutputStream outputStream;
    private GradeEngine gradeEngine;
    private RecordListener recordListener;
    /**
     * Set by release(); posted callbacks and the completion handler check it so that nothing
     * reaches the listener or grader afterwards.
     */
    private boolean destroyed;

    @Autowired(name = "/serviceTrack/track")
    TrackService mTrackService;

    @Autowired(name = "/dependenceMainCourse/mainCourse")
    MainCourseDependence mDependence;

    private void setProgressWithAnimation(int duration) {
        // Animates from 0 to 1 over duration milliseconds, so the arc is full exactly when the
        // time limit is reached.
        progressAnimator = ValueAnimator.ofFloat(0, 1).setDuration(duration);
        progressAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setProgress((float) animation.getAnimatedValue());
            }
        });
        progressAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                // A cancel from record() stops the recording early. The animator then also reports
                // its end, and the recording guard in stopRecord makes that second call do
                // nothing.
                stopRecord();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                stopRecord();
            }
        });
        progressAnimator.start();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Centre of the view, used to centre the icon.
        int x = getWidth() / 2;
        int y = getHeight() / 2;
        //绘制中间的图标
        canvas.drawBitmap(icon, x - icon.getWidth() * 1.0f / 2, y - icon.getHeight() * 1.0f / 2, bitmapPaint);
        //绘制外圈进度条
        arcRect.left = strokeWidth * 1.0f / 2;
        arcRect.top = strokeWidth * 1.0f / 2;
        arcRect.right = getWidth() - strokeWidth * 1.0f / 2;
        // The bottom uses the width, so the arc's box is a square with the view's width as its
        // side, inset by half the stroke on each side so that the whole stroke stays in view.
        arcRect.bottom = getWidth() - strokeWidth * 1.0f / 2;
        // Starts at 270 degrees, the top, and sweeps 360 times progress; for example, progress
        // 0.25 gives a 90 degree arc from the top to the right.
        canvas.drawArc(arcRect, 270, 360 * progress, false, progressPaint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Ignores the parent's specs and sizes the view exactly to the icon bitmap.
        super.onMeasure(MeasureSpec.makeMeasureSpec(icon.getWidth(), MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(icon.getHeight(), MeasureSpec.EXACTLY));
    }

    public void setDubService(DubService dubService) {
        this.dubService = dubService;
    }

    public void setGradeEngine(GradeEngine gradeEngine) {
        this.gradeEngine = gradeEngine;
        // Engine callbacks are moved to the UI thread with post before the listener is called.
        gradeEngine.setResultListener(new GradeEngine.ResultListener() {

            @Override
            public void onError(int code, final String msg, int state) {
                // The error is reported even after release; only the listener call is skipped.
                mTrackService.reportError(new MainCourseException(msg));
                post(new Runnable() {
                    @Override
                    public void run() {
                        // Checked inside the runnable because release() may run between post and
                        // run.
                        if (!destroyed) {
                            recordListener.onError(msg);
                        }
                    }
                });
            }

            @Override
            public void onResult(final GradeResult result, int state) {
                // Null results are dropped, and results arriving after release are not posted.
                if (result == null) return;
                if (destroyed) return;

                FZLogger.d(result.toString());
                post(new Runnable() {
                    @Override
                    public void run() {
                        if (!destroyed) {
                            recordListener.onGradeResult(result);
                        }
                    }
                });
            }
        });
    }

    /**
     * Callers pass a value between 0 and 1; the arc is redrawn on each call.
     */
    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    public void setRecordListener(RecordListener recordListener) {
        this.recordListener = recordListener;
    }

    public void setRecordPath(String recordPath) {
        this.recordPath = recordPath;
    }

    public void setSchedulerProvider(BaseSchedulerProvider schedulerProvider) {
        this.schedulerProvider = schedulerProvider;
    }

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
        mContext = context;

        disposables = new CompositeDisposable();
        // An 8 dp stroke, which also sets how far the arc is inset from the edges.
        strokeWidth = FZUtils.dpToPx(context, 8);
        progressPaint = new Paint();
        progressPaint.setAntiAlias(true);
        progressPaint.setColor(Color.parseColor("#FF04DEFF"));
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(strokeWidth);
        arcRect = new RectF();
        bitmapPaint = new Paint();
        //解码
        icon = BitmapFactory.decodeResource(getResources(), R.drawable.ic_main_course_record);

        // In the layout editor preview nothing is injected, so the track service and dependence
        // stay null there.
        if (!isInEditMode()) {
            Router.getInstance().inject(this);
        }
    }

    public void release() {
        // Set first so that runnables already posted and a later stream completion skip their
        // work.
        destroyed = true;

        // Disposes the audio subscription so that no more chunks are written to the file or the
        // engine.
        disposables.dispose();
        if (outputStream != null) {
            try {
                outputStream.close();
            } catch (IOException e) {
                mTrackService.reportError(e);
            }
        }
        dubService.stopPlay();
        dubService.stopRecord();
        gradeEngine.stop();
    }

    /**
     * Asks for microphone and storage access. startRecord returns without recording when this
     * returns true.
     */
    private boolean requestPermissions() {
        List<FZPermissionItem> permissionItems = new ArrayList<>();
        permissionItems.add(new FZPermissionItem(Manifest.permission.RECORD_AUDIO));
        permissionItems.add(new FZPermissionItem(Manifest.permission.WRITE_EXTERNAL_STORAGE));
        return FZPermissionUtils.getInstance().requestPermissions(mContext, permissionItems, new FZSimplePermissionListener() {
            @Override
            public void onGranted() {

            }

            @Override
            public void onDenied() {

            }
        });
    }

    /**
     * Toggles: the first call starts a recording and a call while recording finishes it.
     */
    public void record(RecordInfo recordInfo) {
        if (recording) {
            if (progressAnimator != null) {
                // Cancelling triggers stopRecord through the animator listener; the animation
                // below is only visual.
                progressAnimator.cancel();
                // Fills the rest of the arc in 300 ms with deceleration; from progress 0.4, the
                // remaining 0.6 is swept in that time.
                ValueAnimator valueAnimator = ValueAnimator.ofFloat(progress, 1).setDuration(300);
                valueAnimator.setInterpolator(new DecelerateInterpolator());
                valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        setProgress((float) animation.getAnimatedValue());
                    }
                });
                valueAnimator.start();
            }
        } else {
            startRecord(recordInfo);
        }
    }

    private void startRecord(final RecordInfo recordInfo) {
        FZLogger.info("onStartRecord");
        if (requestPermissions()) return;

        int duration = recordInfo.getDuration();
        // A duration of zero or less falls back to 5000 ms.
        setProgressWithAnimation(duration > 0 ? duration : 5000);
        recordListener.onRecordStart();
        recording = true;

        // Stops playback and any earlier grading before a new grading session is started.
        dubService.stopPlay();
        gradeEngine.stop();
        // A non-empty text list starts question mode. Otherwise mode 0 grades a single word and
        // any other mode grades a sentence, both using getText().
        if (!FZUtils.isEmpty(recordInfo.getTextList())) {
            // The same list is passed as both arguments.
            gradeEngine.startQuestion(recordInfo.getTextList(), recordInfo.getTextList(), new GradeStartConfig());
        } else if (recordInfo.getMode() == 0) {
            gradeEngine.startWord(recordInfo.getText(), new GradeStartConfig());
        } else {
            gradeEngine.startSentence(recordInfo.getText(), new GradeStartConfig());
        }

        try {
            // Opened after grading starts. If it fails, the error is reported and no audio is
            // captured, but the timer animation still ends the recording through stopRecord.
            outputStream = new FileOutputStream(recordPath);
        } catch (FileNotFoundException e) {
            mTrackService.reportError(e);
            return;
        }
        // 16 kHz, 16 bit audio: each chunk goes to the grader and to the record file
        dubService.startRecord(16000, 16, 2).subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.mainThread()).subscribe(new Observer<AudioData>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Kept so that release() can dispose the subscription.
                disposables.add(d);
            }

            @Override
            public void onNext(AudioData audioData) {
                // The grade engine and the file both receive only getLength() bytes.
                gradeEngine.writeAudio(audioData.getData(), audioData.getLength());
                try {
                    outputStream.write(audioData.getData(), 0, audioData.getLength());
                } catch (IOException e) {
                    mTrackService.reportError(e);
                }
            }

            @Override
            public void onError(Throwable e) {
                // On a capture error the file is closed but not handed to the grade engine.
                FZLogger.error(e.getMessage());
                try {
                    outputStream.close();
                } catch (IOException err) {
                    mTrackService.reportError(err);
                }
            }

            @Override
            public void onComplete() {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    mTrackService.reportError(e);
                }
                // After release the closed file is not graded.
                if (destroyed) return;
                // The complete file at recordPath is given to the engine before it is stopped.
                gradeEngine.writeAudio(recordPath);
                gradeEngine.stop();
            }
        });
    }

    private void stopRecord() {
        FZLogger.info("stopRecord");
        // Makes repeat calls do nothing, since both cancel and end of the timer animation arrive
        // here.
        if (!recording) return;
        recording = false;
        recordListener.onRecordStop();
        dubService.stopRecord();
    }

    /**
     * Settings for one recording: duration is in milliseconds, and mode 0 selects word grading.
     * Each constructor sets only text or only textList, leaving the other null.
     */
    public static class RecordInfo {
        private String text;
        private List<String> textList;
        private int duration;
        private int mode;

        public RecordInfo(int duration, int mode, String text) {
            this.duration = duration;
            this.mode = mode;
            this.text = text;
        }

        public RecordInfo(int duration, int mode, List<String> textList) {
            this.duration = duration;
            this.mode = mode;
            this.textList = textList;
        }

        String getText() {
            return text;
        }

        List<String> getTextList() {
            return textList;
        }

        public int getDuration() {
            return duration;
        }

        int getMode() {
            return mode;
        }
    }

    /**
     * Called on the UI thread: start and stop directly from this view, and errors and grade
     * results by post, skipped after release.
     */
    public interface RecordListener {
        public void onRecordStart();

        public void onError(String msg);

        public void onRecordStop();

        public void onGradeResult(GradeResult result);
    }
}
