/*
 * Thin wrappers over android.util.Log for the transfer library. Every method first offers the call
 * to the Robust PatchProxy, which may run a patched body in its place. Otherwise it writes to
 * logcat only while FZTransSDK's singleton reports getEnabled() as true. The plain debug variant
 * uses the fixed tag "LibTrans", and the others take the caller's tag. Because each call reads
 * FZTransSDK.getInstance(), logging depends on that singleton being reachable.
 */
package com.fz.lib.trans.utils;

import android.util.Log;

import com.fz.lib.trans.FZTransSDK;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 日志工具
 */
public class FZTransLog {

    /**
     * PatchProxy checks this field on every call in this class; when it redirects a method, that
     * method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Logs at debug level under "LibTrans", so callers that pass no tag still appear together in
     * logcat.
     */
    public static void debug(String msg) {
        if (PatchProxy.isSupport(new Object[]{msg}, null, changeQuickRedirect, true, 1324, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{msg}, null, changeQuickRedirect, true, 1324, new Class[]{String.class}, Void.TYPE);
        } else if (FZTransSDK.getInstance().getEnabled()) {
            Log.d("LibTrans", msg);
        }
    }

    public static void debugTagged(String tag, String msg) {
        if (PatchProxy.isSupport(new Object[]{tag, msg}, null, changeQuickRedirect, true, 1325, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{tag, msg}, null, changeQuickRedirect, true, 1325, new Class[]{String.class, String.class}, Void.TYPE);
        } else if (FZTransSDK.getInstance().getEnabled()) {
            Log.d(tag, msg);
        }
    }

    public static void warnTagged(String tag, String msg) {
        if (PatchProxy.isSupport(new Object[]{tag, msg}, null, changeQuickRedirect, true, 1326, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{tag, msg}, null, changeQuickRedirect, true, 1326, new Class[]{String.class, String.class}, Void.TYPE);
        } else if (FZTransSDK.getInstance().getEnabled()) {
            Log.w(tag, msg);
        }
    }

    /**
     * Error messages are dropped too when the SDK is disabled; no method here logs
     * unconditionally.
     */
    public static void errorTagged(String tag, String msg) {
        if (PatchProxy.isSupport(new Object[]{tag, msg}, null, changeQuickRedirect, true, 1327, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{tag, msg}, null, changeQuickRedirect, true, 1327, new Class[]{String.class, String.class}, Void.TYPE);
        } else if (FZTransSDK.getInstance().getEnabled()) {
            Log.e(tag, msg);
        }
    }

    public static void infoTagged(String tag, String msg) {
        if (PatchProxy.isSupport(new Object[]{tag, msg}, null, changeQuickRedirect, true, 1323, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{tag, msg}, null, changeQuickRedirect, true, 1323, new Class[]{String.class, String.class}, Void.TYPE);
        } else if (FZTransSDK.getInstance().getEnabled()) {
            Log.i(tag, msg);
        }
    }

}
