/*
 * Tracks activities through lifecycle callbacks that AppContext.init registers on the application:
 * an activity is added on creation and removed on destruction. finishAll then finishes every
 * tracked activity.
 */
package com.sylanix.lib_common.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the library's open activities (those in com.sylanix), so the library can close all of
 * them at once.
 */
public class AppManager {

    private static final List<Activity> ACTIVITIES = new ArrayList<>();

    static final Application.ActivityLifecycleCallbacks CALLBACKS = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            // The trailing dot limits the match to packages under com.sylanix, so a class in
            // com.sylanixapp would not be kept.
            if (activity.getClass().getName().startsWith("com.sylanix.")) {
                ACTIVITIES.add(activity);
            }
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            // Removing an activity that was never added does nothing.
            ACTIVITIES.remove(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }
    };

    public static void finishAll() {
        // Iterating a copy keeps the loop independent of removals made when finished activities
        // are destroyed.
        for (Activity activity : new ArrayList<>(ACTIVITIES)) {
            // Activities already finishing are skipped.
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
