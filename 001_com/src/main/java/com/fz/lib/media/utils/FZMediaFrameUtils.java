/*
 * Holds one MediaMetadataRetriever slot inside a lazily created shared instance, and release frees
 * it.
 */
package com.fz.lib.media.utils;

import android.media.MediaMetadataRetriever;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 单例类
 **/
public class FZMediaFrameUtils {

	private static FZMediaFrameUtils instance;
	/**
	 * Null until assigned; release sets it back to null, so a second release call does nothing.
	 */
	private MediaMetadataRetriever retriever;
	public static ChangeQuickRedirect changeQuickRedirect;

	private FZMediaFrameUtils() {
	}

	public static FZMediaFrameUtils getInstance() {
		PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 710, new Class[0], FZMediaFrameUtils.class);
		if (result.isSupported) {
			return (FZMediaFrameUtils) result.result;
		}
		synchronized (FZMediaFrameUtils.class) {
			if (instance == null) {
				instance = new FZMediaFrameUtils();
			}
		}
		return instance;
	}

	public void release() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 713, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		if (this.retriever != null) {
			try {
				// Any exception from releasing is swallowed, and the field is still cleared
				// afterwards.
				this.retriever.release();
			} catch (Exception e) {
			}
			this.retriever = null;
		}
	}
}
