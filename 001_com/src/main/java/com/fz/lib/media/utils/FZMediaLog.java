/*
 * Static wrappers around android.util.Log at debug, info and error level that write only while
 * FZMediaSDK.isDebugEnabled() returns true. Each wrapper swallows any exception from the flag
 * check or the log call, so logging never throws to its caller.
 */
package com.fz.lib.media.utils;

import android.util.Log;

import com.fz.lib.media.FZMediaSDK;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 日志工具类，方便调试使用
 */
public class FZMediaLog {

	public static ChangeQuickRedirect changeQuickRedirect;

	public static void logDebug(String tag, String msg) {
		if (!PatchProxy.proxy(new Object[]{tag, msg}, null, changeQuickRedirect, true, 719, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
			try {
				// The flag is read on every call, so changing it affects the very next message.
				if (FZMediaSDK.isDebugEnabled()) {
					Log.d(tag, msg);
				}
			} catch (Exception e) {
			}

		}
	}

	public static void logInfo(String tag, String msg) {
		if (!PatchProxy.proxy(new Object[]{tag, msg}, null, changeQuickRedirect, true, 720, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
			try {
				if (FZMediaSDK.isDebugEnabled()) {
					Log.i(tag, msg);
				}
			} catch (Exception e) {
			}

		}
	}

	public static void logError(String tag, String msg) {
		if (!PatchProxy.proxy(new Object[]{tag, msg}, null, changeQuickRedirect, true, 718, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
			try {
				if (FZMediaSDK.isDebugEnabled()) {
					Log.e(tag, msg);
				}
			} catch (Exception e) {
			}

		}
	}
}
