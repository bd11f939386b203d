/*
 * A hold-to-record voice feedback panel. Pressing the view writes audio chunks from DubService
 * into a cache file and starts a 200 ms timer that reports elapsed time and a random level of 2 to
 * 7 to the listener; releasing stops both and reports the file path. A release inside the view
 * after more than about one second switches to a panel with play and stop buttons and disables the
 * press area; stop returns to the hold state. setup must run before any touch, since listener,
 * dubService, disposables and mTrackService are only set there.
 */
package refactor.common.baseUi.widget;

import com.prilavex.peiyin.R;
import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.fz.lib.dub.AudioData;
import com.fz.lib.dub.DubService;
import com.fz.module.maincourse.DataInjection;
import com.fz.module.maincourse.common.schedulers.BaseSchedulerProvider;
import com.fz.module.maincourse.utils.MainCourseUtils;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.TrackService;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.reactivex.Flowable;
import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import refactor.common.utils.FZAppUtils;

public class FeedbackRecordView extends FrameLayout implements View.OnClickListener {
    /**
     * Filled by the route injector when setup calls Router.inject; it is used to report file I/O
     * failures.
     */
    @Autowired(name = "/serviceTrack/track")
    TrackService mTrackService;
    private TextView hintText;
    private ImageView recordButton;
    private ImageView stopButton;
    private View toolsView;
    private ProgressBar progressBar;
    private TextView timeText;
    private String filePath;
    /**
     * Set on every move; it is passed inverted as the first argument of onVolumeChanged, so true
     * there means the finger has left the view.
     */
    private boolean touchInside;
    private DubService dubService;
    private CompositeDisposable disposables;
    private FeedbackRecordListener listener;
    /**
     * Set while the saved file is being played back, not while capturing; it decides whether a tap
     * on recordButton starts or stops playback.
     */
    private boolean recording;
    private FileOutputStream outputStream;

    /**
     * Formats an elapsed-milliseconds Date as a duration; initView sets the zone to UTC so 65000
     * prints as 01:05, where a local offset such as +5:30 would add 30 minutes.
     */
    private SimpleDateFormat timeFormat = new SimpleDateFormat("mm:ss", Locale.CHINESE);

    public interface FeedbackRecordListener {
        void onRecordStart();

        void onRecordFinished(String filePath);

        void onVolumeChanged(boolean inside, int level, int elapsed);

        void onRecordCancelled();
    }

    public FeedbackRecordView(Context context) {
        super(context);
        initView(context);
    }

    public FeedbackRecordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public FeedbackRecordView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public void initView(Context context) {
        timeFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        // In the layout editor preview filePath stays null, because the cache directory is only
        // resolved on a device.
        if (!isInEditMode()) filePath = FZAppUtils.getCacheDirPath(context) + "/feedback.pcm";
        View view = LayoutInflater.from(context).inflate(R.layout.layout_record_feedback, this, false);
        // Inflated with attachToRoot false and then added explicitly, so the child always gets
        // match_parent on both axes.
        addView(view, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        hintText = view.findViewById(R.id.tv_hint);
        recordButton = view.findViewById(R.id.iv_record);
        stopButton = view.findViewById(R.id.iv_stop);
        toolsView = view.findViewById(R.id.ll_tools);
        progressBar = view.findViewById(R.id.progress);
        timeText = view.findViewById(R.id.tv_time);
        recordButton.setOnClickListener(this);
        stopButton.setOnClickListener(this);
    }

    public void setup(FeedbackRecordListener listener, DubService dubService, CompositeDisposable disposables) {
        this.listener = listener;
        this.dubService = dubService;
        this.disposables = disposables;
        Router.getInstance().inject(this);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled view still returns true, so presses are swallowed rather than passed to views
        // behind it while the playback panel is shown.
        if (!isEnabled()) return true;
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                setPressed(true);
                touchInside = true;
                // Reset before startRecording, because startRecording can return early and would
                // otherwise leave the previous recording's length in place.
                elapsedMillis = 0;
                listener.onRecordStart();
                // nextInt(6) gives 0 to 5, so the reported level is 2 to 7.
                listener.onVolumeChanged(false, new Random().nextInt(6) + 2, 0);
                startRecording();
                hintText.setText(R.string.record_release);
                break;
            case MotionEvent.ACTION_MOVE:
                boolean inside = isPointInView(this, (int) event.getRawX(), (int) event.getRawY());
                touchInside = inside;
                break;
            case MotionEvent.ACTION_UP:
                setPressed(false);
                stopRecording();
                // The final position is tested here rather than the last move's touchInside, so a
                // finger that slides back in before release still counts as inside.
                inside = isPointInView(this, (int) event.getRawX(), (int) event.getRawY());
                // Reported on every release, including short ones and releases outside the view,
                // before the length check below.
                listener.onRecordFinished(filePath);
                hintText.setText(R.string.record_hold);
                // The timer ticks immediately and then every 200 ms, so a hold of 0.85 s gives
                // ticks at 0 to 800 and 1000 ms, which fails; a hold reaching the 1000 ms tick
                // gives 1200 and passes.
                if (inside && elapsedMillis > 1000) {
                    hintText.setVisibility(GONE);
                    recordButton.setVisibility(VISIBLE);
                    stopButton.setVisibility(VISIBLE);
                    toolsView.setVisibility(VISIBLE);
                    timeText.setVisibility(VISIBLE);
                    timeText.setText(timeFormat.format(new Date(elapsedMillis)));
                    progressBar.setVisibility(VISIBLE);
                    // Disabling makes onTouchEvent return early, so a new press cannot overwrite
                    // the file until the stop button re-enables the view.
                    setEnabled(false);
                }
                break;
        }
        return true;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (recordButton == v) {
            if (recording) {
                // A second tap stops playback; the button image and progress are reset in the
                // observer's onComplete or onError.
                dubService.stopPlay();
            } else {
                recording = true;
                recordButton.setImageResource(R.drawable.svg_dub_finish);
                BaseSchedulerProvider schedulerProvider = DataInjection.provideSchedulerProvider();
                long startTime = System.currentTimeMillis();
                dubService.play(filePath, 16000, 4, 2).subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.mainThread()).subscribe(new Observer<AudioData>() {
                    @Override
                    public void onNext(AudioData audioData) {
                        // Playback progress as a percentage of the recorded length. Example:
                        // elapsedMillis 4000 and 1000 ms since playback began gives 25. The panel
                        // only appears when elapsedMillis is above 1000, so the divisor is never
                        // zero here.
                        int progress = (int) ((System.currentTimeMillis() - startTime) * 100 / elapsedMillis);
                        progressBar.setProgress(progress);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error is handled like completion, so the button and progress bar are
                        // always restored.
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        recording = false;
                        recordButton.setImageResource(R.drawable.svg_dub_start);
                        progressBar.setProgress(0);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Added to the caller's CompositeDisposable, so clearing that container
                        // also stops the progress updates.
                        disposables.add(d);
                    }
                });
            }
        } else if (stopButton == v) {
            dubService.stopPlay();
            stopButton.setVisibility(GONE);
            recordButton.setVisibility(GONE);
            timeText.setVisibility(GONE);
            progressBar.setVisibility(GONE);
            toolsView.setVisibility(GONE);
            hintText.setVisibility(VISIBLE);
            setEnabled(true);
            // The file stays on disk and is truncated when the next press opens it again.
            listener.onRecordCancelled();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Milliseconds counted in 200 ms steps by the timer; it drives the one-second threshold, the
     * mm:ss display and playback progress.
     */
    private int elapsedMillis;
    private Disposable timerDisposable;

    private void startRecording() {
        // Returns before the timer starts, so elapsedMillis stays 0 from the press.
        if (MainCourseUtils.isRecordBlocked(getContext())) return;
        elapsedMillis = 0;
        BaseSchedulerProvider schedulerProvider = DataInjection.provideSchedulerProvider();
        try {
            // Opening the file truncates any previous recording. On failure the error is reported
            // and neither capture nor the timer starts.
            outputStream = new FileOutputStream(filePath);
        } catch (FileNotFoundException e) {
            mTrackService.trackException(e);
            return;
        }
        // Captured in a local so the callbacks write to and close the stream they were given, even
        // if a later press replaces outputStream.
        final FileOutputStream stream = outputStream;
        dubService.startRecord(16000, 16, 2).subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.mainThread()).subscribe(new Observer<AudioData>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(AudioData audioData) {
                try {
                    // Chunks arrive on the main thread because of observeOn, and each one is
                    // appended in order.
                    stream.write(audioData.getData());
                } catch (IOException e) {
                    mTrackService.trackException(e);
                }
            }

            @Override
            public void onError(Throwable t) {
                try {
                    stream.close();
                } catch (IOException e) {
                    mTrackService.trackException(e);
                }
            }

            @Override
            public void onComplete() {
                try {
                    stream.close();
                } catch (IOException e) {
                    mTrackService.trackException(e);
                }
            }
        });
        // 每200毫秒计时一次，最长录制60秒
        timerDisposable = Flowable.interval(0L, 200L, TimeUnit.MILLISECONDS).onBackpressureDrop()
                .subscribeOn(schedulerProvider.computation()).observeOn(schedulerProvider.mainThread())
                .doOnNext(aLong -> {
                    elapsedMillis += 200;
                    listener.onVolumeChanged(!touchInside, new Random().nextInt(6) + 2, elapsedMillis);
                    // At 60000 ms (300 ticks) capture ends and the file is reported without
                    // waiting for release; the playback panel is not shown from here.
                    if (elapsedMillis >= 60000) {
                        stopRecording();
                        setPressed(false);
                        listener.onRecordFinished(filePath);
                    }
                }).subscribe();
    }

    private void stopRecording() {
        // timerDisposable is null until a recording has actually started, for example when the
        // first press was blocked or the file failed to open.
        if (timerDisposable != null) timerDisposable.dispose();
        dubService.stopRecord();
    }

    /**
     * Hit test in screen coordinates, to match the raw event coordinates; the edges count as
     * inside, and the measured size is used rather than the laid-out size.
     */
    private boolean isPointInView(View view, int pointX, int pointY) {
        if (view == null) {
            return false;
        }
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int left = location[0];
        int top = location[1];
        int right = left + view.getMeasuredWidth();
        int bottom = top + view.getMeasuredHeight();
        if (pointY < top || pointY > bottom || pointX < left || pointX > right) {
            return false;
        }
        return true;
    }

    /**
     * Stops both capture and playback.
     */
    public void cancel() {
        stopRecording();
        dubService.stopPlay();
    }
}
