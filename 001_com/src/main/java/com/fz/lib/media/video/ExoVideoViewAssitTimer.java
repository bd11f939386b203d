/*
 * Polls the ExoPlayer through a WeakHandler message loop every 50 ms. Each tick reports duration
 * and position to the listener and writes the formatted position into the bound text views.
 * start() restarts the loop and stop() removes pending ticks. release() tears the handler down,
 * after which start and stop can no longer be called. The loop also ends by itself near the end of
 * playback.
 */
package com.fz.lib.media.video;

import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import com.fz.lib.media.WeakHandler;
import com.fz.lib.media.utils.FZMediaLog;
import com.google.android.exoplayer2.SimpleExoPlayer;

import java.util.ArrayList;
import java.util.Formatter;
import java.util.List;
import java.util.Locale;

/**
 * 定时读取播放器进度，回调给监听并更新绑定的时间文本。
 */
public class ExoVideoViewAssitTimer implements AssitTimer{
    private static final String TAG = ExoVideoViewAssitTimer.class.getSimpleName();
    private SimpleExoPlayer player;
    private List<TextView> textViews = new ArrayList<>();
    private StringBuilder formatBuilder = new StringBuilder();
    private Formatter formatter;
    private VideoDurationChangedListener durationListener;

    /**
     * Cached total duration, re-read from the player while it is 0, negative or at least
     * Integer.MAX_VALUE; values are cast to int when reported.
     */
    private long duration;
    private WeakHandler handler = null;

    public ExoVideoViewAssitTimer(SimpleExoPlayer player) {
        this.player = player;
        initHandler();
    }

    @Override
    public void release() {
        FZMediaLog.logDebug(TAG, "release .. ");
        handler.removeCallbacksAndMessages(null);
        handler.callback = null;
        handler = null;
    }

    @Override
    public void start() {
        // Clearing pending ticks first keeps a single loop. Without it, a second start would run
        // two chains and double the update rate.
        stop();
        handler.sendEmptyMessage(1);
        FZMediaLog.logDebug(TAG, "start .. ");
    }

    @Override
    public void stop() {
        handler.removeMessages(1);
        FZMediaLog.logDebug(TAG, "stop .. ");
    }

    private void initHandler() {
        Handler.Callback callback = new Handler.Callback() {
            // Counts ticks that fall within 1000 of the end. It is reset only when the loop halts,
            // so partial counts carry over into a later start().
            int count = 0;

            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == 1) {
                    // Without a listener or player a tick updates nothing but still reschedules,
                    // so the labels change only while a listener is set.
                    if (durationListener != null && player != null) {
                        if (duration == 0 || duration <= -1 || duration >= Integer.MAX_VALUE) {
                            duration = player.getDuration();
                        }
                        // 当前进度
                        long currentPosition = player.getCurrentPosition();
                        // 进度改变
                        durationListener.onDurationChanged((int) duration, (int) currentPosition);
                        // 距结束不足1秒时，连续3次后停止轮询
                        if (duration - currentPosition <= 1000 && duration != 0) {
                            // Example: duration 10000 and position 9100 leave 900, so count rises.
                            // The third such tick returns before rescheduling, which ends the loop
                            // and skips that tick's label update.
                            count++;
                            if (count >= 3) {
                                FZMediaLog.logDebug(TAG, "触发保护机制 .. ");
                                count = 0;
                                return true;
                            }
                        }
                        // Created lazily on the first tick that reaches here, before formatTime is
                        // called, because formatTime needs it non-null.
                        if (formatter == null) {
                            formatter = new Formatter(formatBuilder, Locale.getDefault());
                        }
                        for (TextView textView : textViews) {
                            if (textView != null) {
                                textView.setText(formatTime(currentPosition));
                            }
                        }
                    }
                    handler.sendEmptyMessageDelayed(1, 50);
                }
                return true;
            }
        };
        handler = new WeakHandler(callback);
    }

    @Override
    public void setTextViews(TextView... textViews) {
        // Replaces earlier bindings. A null array leaves none, and null elements are stored but
        // skipped when labels are updated.
        this.textViews.clear();
        if (textViews != null) {
            for (TextView ele : textViews) {
                this.textViews.add(ele);
            }
        }
    }

    @Override
    public void setDurationListener(VideoDurationChangedListener durationListener) {
        this.durationListener = durationListener;
    }

    /**
     * Example: 3725000 ms gives 3725 s, which is 1 h, 2 min and 5 s, so "1:02:05"; 65000 ms gives
     * "01:05". The builder is cleared first because the formatter appends to it.
     */
    private String formatTime(long timeMs) {
        int totalSeconds = (int) (timeMs / 1000);
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;
        formatBuilder.setLength(0);
        return hours > 0 ? formatter.format("%d:%02d:%02d", hours, minutes, seconds).toString()
                : formatter.format("%02d:%02d", minutes, seconds).toString();
    }

}
