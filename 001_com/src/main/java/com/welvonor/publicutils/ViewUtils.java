/*
 * Small view helpers: a shared click timer and a visibility toggle.
 */
package com.welvonor.publicutils;

import android.view.View;

import com.welvonor.publicutils.log.AppLog;

public class ViewUtils {
	private static final String logTag = ViewUtils.class.getSimpleName();
	private static long lastClickTime;

	/**
	 * True only if the previous call came 1 to 499 ms earlier; every call resets the timer, so
	 * taps 300 ms apart all return true.
	 */
	public static boolean isFastClick() {
		long currentTimeMillis = System.currentTimeMillis();
		long d = currentTimeMillis - lastClickTime;
		lastClickTime = currentTimeMillis;
		AppLog.debug(logTag, "timeD == "+d);
		if ((0 < d) && (d < 500)) {
			return true;
		} else {
			return false;	
		}
	}

	public static void setGone(View view, boolean gone) {
		view.setVisibility(gone ? View.GONE : View.VISIBLE);
	}
}
