// Stand-in for Tinker's com.tencent.tinker.entry.ApplicationLike (hot-patch runtime the Bugly upgrade SDK builds on;
// tinker-android-lib is not served): the delegate of a patched application; no patch is ever loaded here.
package com.tencent.tinker.entry;

import android.app.Application;

public abstract class ApplicationLike {
    private final Application application;
    private final long applicationStartElapsedTime;

    protected ApplicationLike(Application application, long applicationStartElapsedTime) {
        this.application = application;
        this.applicationStartElapsedTime = applicationStartElapsedTime;
    }

    public Application getApplication() {
        return application;
    }

    public long getApplicationStartElapsedTime() {
        return applicationStartElapsedTime;
    }
}
