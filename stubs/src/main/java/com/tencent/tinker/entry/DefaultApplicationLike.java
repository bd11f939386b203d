// Stand-in for Tinker's com.tencent.tinker.entry.DefaultApplicationLike (see ApplicationLike): the base of Bugly's
// TinkerApplicationLike; it only keeps what it is given.
package com.tencent.tinker.entry;

import android.app.Application;
import android.content.Intent;

public class DefaultApplicationLike extends ApplicationLike {

    public DefaultApplicationLike(Application application, int tinkerFlags, boolean tinkerLoadVerifyFlag,
                                  long applicationStartElapsedTime, long applicationStartMillisTime, Intent tinkerResultIntent) {
        super(application, applicationStartElapsedTime);
    }
}
