/*
 * Reads and sets the music stream volume through AudioManager, as raw steps or as a 0–100 percent,
 * from one shared instance. The instance keeps the AudioManager from the Context passed on the
 * first getInstance call, and later Context arguments are ignored. setVolumePercent turns a
 * percent into steps using getMaxVolume and reports back through getVolumePercent.
 */
package com.fz.lib.media.utils;

import android.content.Context;
import android.media.AudioManager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 音量调节工具类，单例
 */
public class FZVolumeHelper {

	private static FZVolumeHelper instance;
	public static ChangeQuickRedirect changeQuickRedirect;
	private AudioManager audioManager;
	private int streamType;

	private FZVolumeHelper(Context context) {
		this.streamType = AudioManager.STREAM_MUSIC;
		// "audio" is the value of Context.AUDIO_SERVICE.
		this.audioManager = (AudioManager) context.getSystemService("audio");
	}

	public static FZVolumeHelper getInstance(Context context) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{context},
												   null,
												   changeQuickRedirect,
												   true,
												   736,
												   new Class[]{Context.class},
												   FZVolumeHelper.class);
		if (result.isSupported) {
			return (FZVolumeHelper) result.result;
		} else {
			synchronized (FZVolumeHelper.class) {
				if (instance == null) {
					instance = new FZVolumeHelper(context);
				}
			}

			return instance;
		}
	}

	public int getCurrentVolume() {
		PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 738, new Class[0], Integer.TYPE);
		return result.isSupported ? (Integer) result.result : this.audioManager.getStreamVolume(this.streamType);
	}

	public int getMaxVolume() {
		PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 737, new Class[0], Integer.TYPE);
		return result.isSupported ? (Integer) result.result : this.audioManager.getStreamMaxVolume(this.streamType);
	}

	public int getVolumePercent() {
		PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 739, new Class[0], Integer.TYPE);
		// Truncates: 7 of 15 steps gives 46.67, returned as 46. A maximum of 0 gives NaN, which
		// casts to 0.
		return result.isSupported ? (Integer) result.result : (int) (1.0F * (float) this.getCurrentVolume() / (1.0F * (float) this.getMaxVolume()) * 100.0F);
	}

	public int setVolumePercent(int percent) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{percent}, this, changeQuickRedirect, false, 742, new Class[]{Integer.TYPE}, Integer.TYPE);
		if (result.isSupported) {
			return (Integer) result.result;
		} else {
			// Input is clamped to 0–100, and integer division rounds down, e.g. 50% of 15 steps
			// sets 7. The returned percent is read back afterwards, so it can differ from the
			// request (here 46).
			percent = Math.min(100, Math.max(0, percent));
			// Flags 0 sets the volume without showing the system volume UI.
			this.audioManager.setStreamVolume(this.streamType, this.getMaxVolume() * percent / 100, 0);
			return this.getVolumePercent();
		}
	}
}
