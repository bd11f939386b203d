/*
 * Global configuration built once through its Builder. The constructor opens the denial-time store
 * with the application and publishes itself as FZPermission.sdk, which FZPermissionActivity reads
 * for the denied listener, so it must be built before any request can be denied. requestCode and
 * debug are only stored and exposed.
 */
package com.fz.lib.permission;

import android.app.Application;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class FZPermissionSDK {
    // Robust hot-fix hook
    public static ChangeQuickRedirect changeQuickRedirect;
    private boolean debug;
    private Application application;
    private DeniedRequestListener deniedListener;
    private long deniedInterval;
    private int requestCode;

    public int getRequestCode() {
        return requestCode;
    }

    public boolean isDebug() {
        return debug;
    }

    private FZPermissionSDK(Builder builder) {
        this.debug = builder.debug;
        this.application = builder.application;
        this.deniedListener = builder.deniedListener;
        this.requestCode = builder.requestCode;
        // Only the first build opens the store; later ones leave it as is.
        FZPermissionPrefreHelper.getInstance().init(application);
        // Each build replaces the published instance, so the newest settings win.
        FZPermission.sdk = this;
    }

    /**
     * Seconds after a denial during which the same permission is not asked again; 0 (the default)
     * asks every time.
     */
    public long getDeniedInterval() {
        return deniedInterval;
    }

    public DeniedRequestListener getDeniedListener() {
        return deniedListener;
    }

    private static void checkApplication(Object application) {
        if (PatchProxy.proxy(new Object[]{application}, null, changeQuickRedirect, true, 1142, new Class[]{Object.class},
                void.class).isSupported) {
            return;
        }
        // build calls this first, so a missing application fails with NullPointerException before
        // anything is published.
        if (application == null) {
            throw new NullPointerException("application is null");
        }
    }

    private FZPermissionSDK() {
    }

    /**
     * Called by FZPermissionActivity for each denied item, with forever false and duration 0.
     */
    public interface DeniedRequestListener {
        void onRequestDenied(String permissionName, boolean forever, long duration);
    }

    public static class Builder {
        // Robust hot-fix hook
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Defaults: debug off and request code 0 when the setters are not called.
         */
        private boolean debug = false;
        private Application application;
        private int requestCode = 0;
        private FZPermissionSDK.DeniedRequestListener deniedListener;

        public Builder setApplication(Application application) {
            this.application = application;
            return this;
        }

        public Builder setDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public Builder setRequestCode(int requestCode) {
            this.requestCode = requestCode;
            return this;
        }

        public Builder setDeniedListener(FZPermissionSDK.DeniedRequestListener deniedListener) {
            this.deniedListener = deniedListener;
            return this;
        }

        public FZPermissionSDK build() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1144,
                    new Class[0], FZPermissionSDK.class);
            if (result.isSupported) {
                return (FZPermissionSDK) result.result;
            }
            // Validates before construction, so a failing build leaves FZPermission.sdk unchanged.
            FZPermissionSDK.checkApplication(application);
            return new FZPermissionSDK(this);
        }

    }
}
