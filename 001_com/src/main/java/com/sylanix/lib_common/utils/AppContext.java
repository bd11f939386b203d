/*
 * Stores the application, a version string and a campus name given once at init, and registers
 * AppManager's lifecycle callbacks. Before init, every getter returns null.
 */
package com.sylanix.lib_common.utils;

import android.app.Application;
import android.content.Context;

public class AppContext {

    private static Application application;
    private static String libraryVersion;
    private static String campus;

    public static void init(Application app, String version, String campusName) {
        application = app;
        // Only activities created after this registration are tracked by AppManager.
        app.registerActivityLifecycleCallbacks(AppManager.CALLBACKS);
        libraryVersion = version;
        campus = campusName;
    }

    public static Context get() {
        return application;
    }

    public static Context getContext() {
        return application;
    }

    /**
     * Returns the campus name passed to init.
     */
    public static String getChannel() {
        return campus;
    }
}
