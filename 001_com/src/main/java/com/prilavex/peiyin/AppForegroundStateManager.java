/*
 * Keeps one process-wide record of whether an activity of the app is on screen, fed by activity
 * resume and pause calls. A resume marks the app as in the foreground at once and cancels any
 * pending leave. A pause of the activity resumed last schedules the leave on the main looper after
 * a delay. setState drops repeated states, so listeners hear only real changes.
 */
package com.prilavex.peiyin;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Tells listeners when the app comes to the foreground or leaves it. Activities report their
 * onResume/onPause; a pause counts as leaving only if no activity resumes shortly after, so moving
 * between the app's own screens is not reported.
 */
public class AppForegroundStateManager {
    /**
     * If another resume arrives within this window, the pending leave is cancelled. For example, a
     * pause followed by a resume 300 ms later produces no callback at all.
     */
    private static final long BACKGROUND_DELAY_MS = 1000;
    private static AppForegroundStateManager instance;

    public enum AppForegroundState {
        IN_FOREGROUND,
        NOT_IN_FOREGROUND
    }

    public interface OnAppForegroundStateChangeListener {
        void onStateChanged(AppForegroundState appForegroundState);
    }

    private final List<OnAppForegroundStateChangeListener> listeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * The state starts as not in the foreground, so the first resume notifies listeners.
     */
    private AppForegroundState state = AppForegroundState.NOT_IN_FOREGROUND;
    private WeakReference<Activity> foregroundActivity;

    private final Runnable leaveForeground = new Runnable() {
        @Override
        public void run() {
            setState(AppForegroundState.NOT_IN_FOREGROUND);
        }
    };

    public static synchronized AppForegroundStateManager getInstance() {
        if (instance == null) {
            instance = new AppForegroundStateManager();
        }
        return instance;
    }

    public void addListener(OnAppForegroundStateChangeListener listener) {
        listeners.add(listener);
    }

    public void onActivityResumed(Activity activity) {
        foregroundActivity = new WeakReference<>(activity);
        handler.removeCallbacks(leaveForeground);
        setState(AppForegroundState.IN_FOREGROUND);
    }

    public void onActivityPaused(Activity activity) {
        // A pause from an activity other than the one resumed last is ignored. For example, when B
        // resumes before A's pause arrives, A's pause schedules nothing.
        if (foregroundActivity != null && foregroundActivity.get() == activity) {
            foregroundActivity = null;
            handler.postDelayed(leaveForeground, BACKGROUND_DELAY_MS);
        }
    }

    private void setState(AppForegroundState newState) {
        if (state == newState) {
            return;
        }
        state = newState;
        // It loops over a copy of the list, so a listener can add listeners during its callback
        // without breaking the loop.
        for (OnAppForegroundStateChangeListener listener : new ArrayList<>(listeners)) {
            listener.onStateChanged(newState);
        }
    }
}
