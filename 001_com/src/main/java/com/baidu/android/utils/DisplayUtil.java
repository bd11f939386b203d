package com.baidu.android.utils;

import android.util.DisplayMetrics;

import com.baidu.android.CommonSdk;

/**
 * 用于和dip, pixel, sp进行转换
 */
public class DisplayUtil {

	/**
	 * Read once when the class loads, so the CommonSdk context must already exist by then. Later
	 * density or font-scale changes are not picked up.
	 */
	private static DisplayMetrics displayMetrics = CommonSdk.getAppContext().getResources().getDisplayMetrics();


	public static int dip2px(float dipValue) {
		float scale = displayMetrics.density;
		// Adding 0.5f before truncating rounds non-negative results to nearest. Example: 10dp at
		// density 1.5 gives 15px.
		return (int) (dipValue * scale + 0.5f);
	}


	public static int px2dip(float pxValue) {
		float scale = displayMetrics.density;
		return (int) (pxValue / scale + 0.5f);
	}

	/**
	 * Get pixel according to sp
	 */
	public static int sp2px(float spValue) {
		final float fontScale = displayMetrics.scaledDensity;
		return (int) (spValue * fontScale + 0.5f);
	}

	/**
	 * Get pixel according to system density(by dp to px), the value will uniform on different densities (implicitly)
	 */
	public static int sp2pxStable(float spValue) {
		// Uses density rather than scaledDensity, so the user's font-size setting does not affect
		// the result.
		final float fontScale = displayMetrics.density;
		return (int) ((spValue * fontScale) + 0.5f);
	}


	public static int px2sp(float pxValue) {
		final float fontScale = displayMetrics.scaledDensity;
		return (int) (pxValue / fontScale + 0.5f);
	}

	/**
	 * Get sp according to system density(by px to dp)
	 */
	public static int px2spStable(float pxValue) {
		final float fontScale = displayMetrics.density;
		return (int) ((pxValue / fontScale) + 0.5f);
	}
}
