/*
 * Hold-to-record button. A press starts recording raw audio from the DubService into a fixed
 * feedback.pcm file, and the listener hears about the start, a random level every 200 ms, and the
 * finish with the file path, the elapsed time and whether the finger ended inside the view. setup
 * must be called before any touch, because onTouchEvent calls the listener and startRecording uses
 * dubService and the injected mTrackService. Audio chunks are observed on the main thread and
 * written straight to the stream. A timer on the computation scheduler advances elapsedMillis and
 * ends the recording at 60 s. Release, cancel, the 60 s limit and stop all go through
 * stopRecording.
 */
package com.fz.module.maincourse.common.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.fz.lib.dub.AudioData;
import com.fz.lib.dub.DubService;
import com.fz.module.maincourse.DataInjection;
import com.fz.module.maincourse.common.schedulers.BaseSchedulerProvider;
import com.fz.module.maincourse.utils.MainCourseUtils;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.TrackService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import io.reactivex.Flowable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Random;
import java.util.concurrent.TimeUnit;

public class FeedbackRecordView extends View {
    /**
     * PatchProxy checks this hook at the start of each method; if a registered replacement
     * answers, its result is returned instead.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Milliseconds recorded so far, counted in 200 ms steps by the timer. It is reset on each
     * press and compared with 60000 to tell whether the limit has already finished the recording.
     */
    private int elapsedMillis;
    private DubService dubService;
    /**
     * Whether the last move stayed within the view's screen bounds. Each tick sends it to the
     * listener inverted, as the outside flag.
     */
    private boolean inside;
    private FeedbackRecordListener listener;
    /**
     * Filled by the generated injector when setup calls the router's inject. startRecording's
     * error paths call it to report exceptions.
     */
    @Autowired(name = "/serviceTrack/track")
    TrackService mTrackService;
    /**
     * Stream of the current recording, replaced on each successful start. The audio observer
     * closes the same stream when the source completes or fails.
     */
    private FileOutputStream outputStream;
    /**
     * Path of the single pcm file in the record directory, so each recording overwrites the last
     * one. It stays null in the layout editor.
     */
    private String recordPath;
    /**
     * Timer subscription of the current recording; it is null until the first successful start.
     */
    private Disposable timer;

    /**
     * These callbacks run on the main thread, either from touch handling or from the timer, which
     * is observed on mainThread.
     */
    public interface FeedbackRecordListener {
        /**
         * level is a random value from 2 to 7 and is not measured from the audio.
         */
        void onAmplitudeChanged(boolean outside, int level, int elapsedMillis);

        void onRecordFinished(String path, int elapsedMillis, boolean inside);

        void onRecordStart();
    }

    /**
     * Must run before the first touch: it stores the listener and the DubService, then fills
     * mTrackService through the router.
     */
    public void setup(FeedbackRecordListener listener2, DubService dubService2) {
        if (!PatchProxy.proxy(new Object[]{listener2, dubService2}, this, changeQuickRedirect, false, 11085, new Class[]{FeedbackRecordListener.class, DubService.class}, Void.TYPE).isSupported) {
            this.listener = listener2;
            this.dubService = dubService2;
            Router.getInstance().inject(this);
        }
    }

    public FeedbackRecordView(Context context) {
        super(context);
        init(context);
    }

    public FeedbackRecordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FeedbackRecordView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Called by every constructor. It is skipped in the layout editor, where no record directory
     * is looked up.
     */
    public void init(Context context) {
        if (!PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 11086, new Class[]{Context.class}, Void.TYPE).isSupported && !isInEditMode()) {
            this.recordPath = MainCourseUtils.getRecordDir(context) + "/feedback.pcm";
        }
    }

    @SuppressLint({"ClickableViewAccessibility"})
    public boolean onTouchEvent(MotionEvent event) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 11087, new Class[]{MotionEvent.class}, Boolean.TYPE);
        if (patchProxyResult.isSupported) {
            return ((Boolean) patchProxyResult.result).booleanValue();
        }
        // A disabled view still consumes every event, so nothing behind it receives the touch.
        if (!isEnabled()) {
            return true;
        }
        // Action codes 0, 1, 2 and 3 are MotionEvent down, up, move and cancel; a cancelled
        // gesture ends the recording and reports it as not inside.
        switch (event.getAction()) {
            case 0:
                setPressed(true);
                this.inside = true;
                this.elapsedMillis = 0;
                this.listener.onRecordStart();
                // The first level goes out at 0 ms, before recording begins, and is always marked
                // as not outside.
                this.listener.onAmplitudeChanged(false, new Random().nextInt(6) + 2, 0);
                startRecording();
                break;
            case 1:
                setPressed(false);
                // After the 60 s stop has reported the recording, the release reports nothing.
                if (this.elapsedMillis < 60000) {
                    stopRecording();
                    // Whether the finger ended inside is decided from the release point in screen
                    // coordinates, not from the last move.
                    this.listener.onRecordFinished(this.recordPath, this.elapsedMillis, isInsideView(this, (int) event.getRawX(), (int) event.getRawY()));
                }
                break;
            case 2:
                // Updated on each move, so the next tick reports whether the finger has slid off
                // the view.
                this.inside = isInsideView(this, (int) event.getRawX(), (int) event.getRawY());
                break;
            case 3:
                setPressed(false);
                if (this.elapsedMillis < 60000) {
                    stopRecording();
                    this.listener.onRecordFinished(this.recordPath, this.elapsedMillis, false);
                }
                break;
        }
        // Returning true keeps the gesture coming to this view, so move and up events keep
        // arriving after the down.
        return true;
    }

    private void startRecording() {
        // When recording is blocked nothing starts, yet the press still fires onRecordStart; a
        // later release reports a duration of 0.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11090, new Class[0], Void.TYPE).isSupported && !MainCourseUtils.isRecordBlocked(getContext())) {
            this.elapsedMillis = 0;
            BaseSchedulerProvider schedulerProvider = DataInjection.provideSchedulerProvider();
            try {
                // Opening the file truncates any earlier recording. If it cannot be opened, the
                // exception is reported and neither the audio nor the timer starts, although
                // onRecordStart has already fired.
                final FileOutputStream stream = new FileOutputStream(this.recordPath);
                this.outputStream = stream;
                // 16 kHz, 16-bit audio written to the pcm file as it arrives
                this.dubService.startRecord(16000, 16, 2).subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.mainThread()).subscribe(new Observer<AudioData>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    // The Disposable is not kept, so this subscription ends only when the source
                    // itself completes or fails.
                    public void onSubscribe(Disposable d) {
                    }

                    public void onNext(AudioData o) {
                        if (!PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 11097, new Class[]{Object.class}, Void.TYPE).isSupported) {
                            writeAudio(o);
                        }
                    }

                    // A failed write is reported, and the next chunk is still attempted on the
                    // same stream.
                    public void writeAudio(AudioData data) {
                        if (!PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 11094, new Class[]{AudioData.class}, Void.TYPE).isSupported) {
                            try {
                                stream.write(data.getBytes());
                            } catch (IOException e) {
                                FeedbackRecordView.this.mTrackService.reportException(e);
                            }
                        }
                    }

                    // Closing the stream on error, as onComplete does on completion, releases the
                    // file whichever way the audio source ends.
                    public void onError(Throwable e) {
                        if (!PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 11095, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                            try {
                                stream.close();
                            } catch (IOException e1) {
                                FeedbackRecordView.this.mTrackService.reportException(e1);
                            }
                        }
                    }

                    public void onComplete() {
                        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11096, new Class[0], Void.TYPE).isSupported) {
                            try {
                                stream.close();
                            } catch (IOException e) {
                                FeedbackRecordView.this.mTrackService.reportException(e);
                            }
                        }
                    }
                });
                // Ticks every 200 ms; recording stops on its own after 60 s
                this.timer = Flowable.interval(0, 200, TimeUnit.MILLISECONDS).subscribeOn(schedulerProvider.computation()).observeOn(schedulerProvider.mainThread()).doOnNext(new Consumer<Long>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    // Each tick of the interval is handled by onTick on the main thread.
                    public void accept(Long aLong) throws Exception {
                        if (!PatchProxy.proxy(new Object[]{aLong}, this, changeQuickRedirect, false, 11099, new Class[]{Object.class}, Void.TYPE).isSupported) {
                            onTick(aLong);
                        }
                    }

                    public void onTick(Long seq) {
                        if (!PatchProxy.proxy(new Object[]{seq}, this, changeQuickRedirect, false, 11098, new Class[]{Long.class}, Void.TYPE).isSupported) {
                            // This counts ticks, not wall time. The interval first fires at 0 ms,
                            // so the first tick already reports 200.
                            FeedbackRecordView.this.elapsedMillis = FeedbackRecordView.this.elapsedMillis + 200;
                            FeedbackRecordView.this.listener.onAmplitudeChanged(!FeedbackRecordView.this.inside, new Random().nextInt(6) + 2, FeedbackRecordView.this.elapsedMillis);
                            // Reached after 300 ticks; finishing here sets pressed to false, and
                            // the later finger lift reports nothing.
                            if (FeedbackRecordView.this.elapsedMillis >= 60000) {
                                FeedbackRecordView.this.stopRecording();
                                FeedbackRecordView.this.setPressed(false);
                                // The limit reports the inside flag from the last move, because no
                                // release point exists yet.
                                FeedbackRecordView.this.listener.onRecordFinished(FeedbackRecordView.this.recordPath, FeedbackRecordView.this.elapsedMillis, FeedbackRecordView.this.inside);
                            }
                        }
                    }
                }).subscribe();
            } catch (FileNotFoundException e) {
                this.mTrackService.reportException(e);
            }
        }
    }

    /**
     * For callers outside the touch flow: it stops the audio and the timer without calling
     * onRecordFinished.
     */
    public void stop() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11088, new Class[0], Void.TYPE).isSupported) {
            stopRecording();
        }
    }

    private void stopRecording() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11089, new Class[0], Void.TYPE).isSupported) {
            // timer is null before any recording has started; dubService.stopRecord is still
            // called in that case.
            if (this.timer != null) {
                this.timer.dispose();
            }
            this.dubService.stopRecord();
        }
    }

    /**
     * Compares raw screen coordinates with the view's on-screen rectangle, edges included. For a
     * view at (100, 200) measuring 50 by 40, a touch at (150, 240) counts as inside and a touch at
     * (151, 240) does not.
     */
    private boolean isInsideView(View view, int rawX, int rawY) {
        boolean z = false;
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{view, new Integer(rawX), new Integer(rawY)}, this, changeQuickRedirect, false, 11091, new Class[]{View.class, Integer.TYPE, Integer.TYPE}, Boolean.TYPE);
        if (patchProxyResult.isSupported) {
            return ((Boolean) patchProxyResult.result).booleanValue();
        } else if (view == null) {
            return false;
        } else {
            int[] location = new int[2];
            // getLocationOnScreen writes x then y into the two-element array, giving the same
            // coordinate space as getRawX and getRawY.
            view.getLocationOnScreen(location);
            int location1 = location[0];
            int location2 = location[1];
            int right = view.getMeasuredWidth() + location1;
            int bottom = view.getMeasuredHeight() + location2;
            if (rawX >= location1 && rawX <= right && rawY >= location2 && rawY <= bottom) {
                z = true;
            }
            return z;
        }
    }
}
