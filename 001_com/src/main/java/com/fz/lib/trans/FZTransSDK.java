/*
 * Holds the Application and an enabled flag for the library in one lazily created instance.
 * Download tasks read the Application from it for permission checks and notifications, so
 * setApplication must run before those are used. Setters write to the shared instance and return
 * it so calls can be chained, e.g. getInstance().setApplication(app).setEnabled(true).
 */
package com.fz.lib.trans;

import android.app.Application;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;

public final class FZTransSDK {
    private static volatile FZTransSDK ins;
    public static ChangeQuickRedirect changeQuickRedirect;

    private FZTransSDK() {
        new ArrayList<>();
    }

    public static FZTransSDK getInstance() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 1180, new Class[0],
                FZTransSDK.class);
        if (result.isSupported) {
            return (FZTransSDK) result.result;
        }
        // Same double-checked lazy creation as FZTransManager; ins is volatile so other threads
        // see the finished object.
        if (null == ins) {
            synchronized (FZTransSDK.class) {
                if (null == ins) {
                    ins = new FZTransSDK();
                }
            }
        }
        return ins;
    }

    /**
     * Stays false until setEnabled(true) is called.
     */
    private boolean enabled = false;
    private Application application;

    public FZTransSDK setApplication(Application application) {
        ins.application = application;
        return ins;
    }

    public boolean getEnabled() {
        return enabled;
    }

    public Application getApplication() {
        return application;
    }

    public FZTransSDK setEnabled(boolean enabled) {
        ins.enabled = enabled;
        return ins;
    }
}
