package com.prilavex.peiyin.justalk.mtc;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Countdown of a call's available time, ticking on the main thread. Each tick tells the second
 * listeners the remaining time; when the remaining time falls to the limit the alert listeners
 * are told once, and when it runs out the timeout listeners are told and the timer stops.
 */
public class TimerManager {

    public interface ITimeSecondListener {
        void onTimeSecond(long remainingSeconds);
    }

    public interface ITimeoutListener {
        void onTimeout();
    }

    public interface ITimeAlertListener {
        /**
         * @param isFinish true when the time has run out, false when it has reached the limit
         */
        void onTimeAlert(boolean isFinish);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<ITimeSecondListener> secondListeners = new ArrayList<ITimeSecondListener>();
    private final List<ITimeoutListener> timeoutListeners = new ArrayList<ITimeoutListener>();
    private final List<ITimeAlertListener> alertListeners = new ArrayList<ITimeAlertListener>();

    private long durationMillis;
    private long availableMillis;
    private long limitMillis;
    private long elapsedMillis;
    private long periodMillis;
    private boolean alerted;
    private boolean running;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!running) {
                return;
            }
            elapsedMillis += periodMillis;
            long remaining = getRemainingMillis();
            for (ITimeSecondListener listener : new ArrayList<ITimeSecondListener>(secondListeners)) {
                listener.onTimeSecond(remaining / 1000);
            }
            if (remaining <= 0) {
                running = false;
                for (ITimeAlertListener listener : new ArrayList<ITimeAlertListener>(alertListeners)) {
                    listener.onTimeAlert(true);
                }
                for (ITimeoutListener listener : new ArrayList<ITimeoutListener>(timeoutListeners)) {
                    listener.onTimeout();
                }
                return;
            }
            if (!alerted && limitMillis > 0 && remaining <= limitMillis) {
                alerted = true;
                for (ITimeAlertListener listener : new ArrayList<ITimeAlertListener>(alertListeners)) {
                    listener.onTimeAlert(false);
                }
            }
            handler.postDelayed(this, periodMillis);
        }
    };

    public TimerManager(long durationMillis) {
        this.durationMillis = durationMillis;
        this.availableMillis = durationMillis;
    }

    public void addListener(ITimeSecondListener listener) {
        if (listener != null && !secondListeners.contains(listener)) {
            secondListeners.add(listener);
        }
    }

    public void addListener(ITimeoutListener listener) {
        if (listener != null && !timeoutListeners.contains(listener)) {
            timeoutListeners.add(listener);
        }
    }

    public void addListener(ITimeAlertListener listener) {
        if (listener != null && !alertListeners.contains(listener)) {
            alertListeners.add(listener);
        }
    }

    /**
     * Adds an alert listener and sets the remaining time at which the alert is given.
     */
    public void addAlertListener(long limitMillis, ITimeAlertListener listener) {
        this.limitMillis = limitMillis;
        addListener(listener);
    }

    public void removeListener(ITimeSecondListener listener) {
        secondListeners.remove(listener);
    }

    public void removeListener(ITimeoutListener listener) {
        timeoutListeners.remove(listener);
    }

    public void removeListener(ITimeAlertListener listener) {
        alertListeners.remove(listener);
    }

    /**
     * Starts counting after delayMillis, one tick every periodMillis.
     */
    public void start(long delayMillis, long periodMillis) {
        this.periodMillis = periodMillis;
        running = true;
        handler.removeCallbacks(tick);
        handler.postDelayed(tick, delayMillis);
    }

    public void stop() {
        running = false;
        handler.removeCallbacks(tick);
    }

    /**
     * Stops the timer and forgets every listener.
     */
    public void release() {
        stop();
        secondListeners.clear();
        timeoutListeners.clear();
        alertListeners.clear();
    }

    public long getRemainingMillis() {
        return Math.max(0, availableMillis - elapsedMillis);
    }

    public long getElapsedMillis() {
        return elapsedMillis;
    }

    public long getDurationMillis() {
        return durationMillis;
    }

    /**
     * Sets the time still available from now on; the duration becomes the time already spent plus
     * this, and the limit alert may be given again.
     */
    public void setAvailableMillis(long availableMillis) {
        this.availableMillis = elapsedMillis + availableMillis;
        this.durationMillis = this.availableMillis;
        alerted = false;
    }

    public void setLimitMillis(long limitMillis) {
        this.limitMillis = limitMillis;
        alerted = false;
    }
}
