/*
 * Fetches a media URL on a new background thread and only reports whether the fetch finished,
 * through MediaDownloadListener; the bytes are read and discarded, not saved. download returns at
 * once, and the callback later runs on that worker thread. getInstance hands out one shared
 * instance, created on the first call.
 */
package com.fz.lib.media.utils;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 音频文件下载工具类，单例类
 */
public class FZMediaDownloadUtils {

	private static FZMediaDownloadUtils instance;
	public static ChangeQuickRedirect changeQuickRedirect;

	private FZMediaDownloadUtils() {
	}

	public static FZMediaDownloadUtils getInstance() {
		PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 707, new Class[0], FZMediaDownloadUtils.class);
		if (result.isSupported) {
			return (FZMediaDownloadUtils) result.result;
		} else {
			if (instance == null) {
				instance = new FZMediaDownloadUtils();
			}

			return instance;
		}
	}

	public void download(final String url, final FZMediaDownloadUtils.MediaDownloadListener listener) {
		if (PatchProxy.proxy(new Object[]{url, listener},
							 this,
							 changeQuickRedirect,
							 false,
							 708,
							 new Class[]{String.class, FZMediaDownloadUtils.MediaDownloadListener.class},
							 Void.TYPE).isSupported) {
			return;
		}
		(new Thread() {
			public static ChangeQuickRedirect changeQuickRedirect;

			@Override
			public void run() {
				if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 709, new Class[0], Void.TYPE).isSupported) {
					return;
				}
				super.run();
				// A null or empty URL fails at once, and a URL starting with "file" counts as
				// success without any I/O.
				if (TextUtils.isEmpty(url)) {
					if (listener != null) {
						listener.onFailure();
					}

				} else if (url.startsWith("file")) {
					if (listener != null) {
						listener.onSuccess();
					}

				} else {
					InputStream is = null;

					try {
						// A malformed URL, connection error or read error all end in onFailure;
						// onSuccess follows only after the stream reaches its end.
						HttpURLConnection conn = (HttpURLConnection) (new URL(url)).openConnection();
						conn.connect();
						is = conn.getInputStream();
						byte[] buffer = new byte[1024];

						// read the whole stream without keeping it
						while (is.read(buffer) != -1) {
						}

						if (listener != null) {
							listener.onSuccess();
						}
					} catch (Exception e) {
						if (listener != null) {
							listener.onFailure();
						}
					} finally {
						// The stream is closed whenever it was opened; an IOException on close is
						// ignored.
						if (is != null) {
							try {
								is.close();
							} catch (IOException e) {
							}
						}

					}

				}
			}
		}).start();
	}

	/**
	 * Both callbacks run on the download thread, not the caller's, so UI work inside them must
	 * switch threads.
	 */
	public interface MediaDownloadListener {

		void onSuccess();

		void onFailure();
	}
}
