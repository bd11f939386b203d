/*
 * Reads and sets screen brightness on a 0–255 scale through one shared instance. Setting changes
 * only an Activity window's own brightness, not the system setting. Reading prefers that window
 * value and falls back to the system setting when the window has no override. getBrightnessPercent
 * builds on getWindowBrightness, which may call getSystemBrightness. Every method first lets
 * PatchProxy return a result from changeQuickRedirect, and skips its own body when that result is
 * supported.
 */
package com.fz.lib.media.utils;

import android.app.Activity;
import android.content.Context;
import android.provider.Settings;
import android.view.Window;
import android.view.WindowManager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 亮度调节工具类，单例
 */
public class FZBrightnessHelper {

	private static FZBrightnessHelper instance;
	public static ChangeQuickRedirect changeQuickRedirect;

	private FZBrightnessHelper() {
	}

	public static FZBrightnessHelper getInstance() {
		PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 702, new Class[0], FZBrightnessHelper.class);
		if (result.isSupported) {
			return (FZBrightnessHelper) result.result;
		}
		// Locking on the class means concurrent first calls create just one instance.
		synchronized (FZBrightnessHelper.class) {
			if (instance == null) {
				instance = new FZBrightnessHelper();
			}
		}

		return instance;
	}

	public int getWindowBrightness(Context context) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 704, new Class[]{Context.class}, Integer.TYPE);
		if (result.isSupported) {
			return (Integer) result.result;
		} else if (context == null) {
			return 0;
		} else {
			if (context instanceof Activity) {
				float brightness = ((Activity) context).getWindow().getAttributes().screenBrightness;
				// A window value of -1 means the window has no override, so the system value is
				// reported instead. Otherwise the 0.0–1.0 fraction is scaled, e.g. 0.5 gives 127.
				// A non-Activity context gives 0.
				return brightness == -1.0F ? this.getSystemBrightness(context) : (int) (brightness * 255.0F);
			} else {
				return 0;
			}
		}
	}

	public void setWindowBrightness(Context context, int value) {
		if (PatchProxy.proxy(new Object[]{context, value}, this, changeQuickRedirect, false, 703, new Class[]{Context.class, Integer.TYPE}, Void.TYPE).isSupported) {
			return;
		}
		if (context == null) {
			return;
		}

		// Clamping keeps input in 0–255, e.g. 300 becomes 255 and so a window brightness of 1.0,
		// and -5 becomes 0. A non-Activity context changes nothing.
		value = Math.max(0, Math.min(255, value));
		if (context instanceof Activity) {
			Window window = ((Activity) context).getWindow();
			WindowManager.LayoutParams params = window.getAttributes();
			params.screenBrightness = (float) value / 255.0F;
			window.setAttributes(params);
		}
	}

	public int getSystemBrightness(Context context) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 706, new Class[]{Context.class}, Integer.TYPE);
		if (result.isSupported) {
			return (Integer) result.result;
		}
		try {
			// Returns 30 when the setting is absent, and 0 if reading throws, e.g. for a null
			// context.
			return Settings.System.getInt(context.getContentResolver(), "screen_brightness", 30);
		} catch (Exception e) {
			return 0;
		}
	}

	public int getBrightnessPercent(Context context) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 705, new Class[]{Context.class}, Integer.TYPE);
		// Truncates: a window brightness of 127 gives 127/255*100 = 49.8, reported as 49.
		return result.isSupported ? (Integer) result.result : (int) ((float) this.getWindowBrightness(context) / 255.0F * 100.0F);
	}
}
