/*
 * Loads bitmaps off the main thread and keeps them in a process-wide map of soft references keyed
 * by path. loadImage picks a key (path, or defaultPath when path is empty), decodes on a fixed
 * thread pool, stores the result with putCache and posts the callback through handler.
 * getCachedBitmap reads the same map with the same key rule. loadSampledBitmap shrinks images by
 * powers of two until both sides fit within 256 pixels.
 */
package com.prilavex.peiyin.localaImageManager.tool;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BitmapCache extends Activity {
	public static ChangeQuickRedirect changeQuickRedirect;

	int cpuCount=Runtime.getRuntime().availableProcessors();
	/**
	 * One thread more than the processor count, for example five threads on four cores.
	 */
	ExecutorService executor = Executors.newFixedThreadPool(cpuCount + 1);
	/**
	 * Static and shared by every caller; all reads and writes lock on the map itself because
	 * decode threads write while other threads read.
	 */
	private static HashMap<String, SoftReference<Bitmap>> cache = new HashMap<String, SoftReference<Bitmap>>();

	/**
	 * Created without a looper argument, so it posts to the looper of the thread that first calls
	 * getInstance.
	 */
	public Handler handler = new Handler();

	private BitmapCache() {
	}

	private static BitmapCache instance = null;
	/**
	 * Synchronized so that concurrent first calls still create only one instance.
	 */
	public static synchronized BitmapCache getInstance() {
		PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 25538, new Class[0], BitmapCache.class);
		if (result.isSupported) {
			return (BitmapCache) result.result;
		}
		if (instance == null) {
			instance = new BitmapCache();
		}
		return instance;
	}

	public interface ImageCallback {
		public void onImageLoaded(ImageView imageView, Bitmap bitmap, Object... params);
	}

	private void putCache(String path, Bitmap bitmap) {
		if (PatchProxy.proxy(new Object[] { path, bitmap }, this, changeQuickRedirect, false, 25539, new Class[] { String.class, Bitmap.class }, Void.TYPE).isSupported) {
			return;
		}
		// An empty path or a null bitmap is never stored, so a failed decode leaves no entry for
		// that key.
		if (!TextUtils.isEmpty(path) && bitmap != null) {
			synchronized (cache) {
				cache.put(path, new SoftReference<Bitmap>(bitmap));
			}
		}
	}
	/**
	 * 从缓存获取cache
	 */
	public Bitmap getCachedBitmap(String path, String defaultPath) {
		PatchProxyResult result = PatchProxy.proxy(new Object[] { path, defaultPath }, this, changeQuickRedirect, false, 25540, new Class[] { String.class, String.class }, Bitmap.class);
		if (result.isSupported) {
			return (Bitmap) result.result;
		}
		try {
			if (TextUtils.isEmpty(path)&&TextUtils.isEmpty(defaultPath)) {
				return null;
			}
			// Uses the same key rule as loadImage, so a bitmap loaded under defaultPath is found
			// here when path is empty.
			if (TextUtils.isEmpty(path)) {
				if (TextUtils.isEmpty(defaultPath))
					return null;
				path = defaultPath;
			}
			synchronized (cache) {
			if(cache.containsKey(path)){
				// Returns null when the soft reference has already been cleared under memory
				// pressure, even though the key is still present.
				return cache.get(path).get();
				}
			}
		} catch (final Exception e) {
			Log.e("fff", e.getMessage());
		}
		return null;
	}

	public void loadImage(final ImageView imageView, final String path, final String defaultPath, final ImageCallback callback) {
		if (PatchProxy.proxy(new Object[] { imageView, path, defaultPath, callback }, this, changeQuickRedirect, false, 25541, new Class[] { ImageView.class, String.class, String.class, ImageCallback.class }, Void.TYPE).isSupported) {
			return;
		}
		try {
			if (TextUtils.isEmpty(path)&&TextUtils.isEmpty(defaultPath)) {
				return;
			}
			final boolean useFile;
			final String key;
			// A non-empty path is decoded as a file; otherwise only defaultPath is decoded, with
			// sampling.
			if(!TextUtils.isEmpty(path)){
			 key=path;
			 useFile=true;
			}
			else{
				if(TextUtils.isEmpty(defaultPath))
				 return;
				key=defaultPath;
				useFile=false;
			}
			// Clears the view first so it does not show a previous image while the new one loads.
			imageView.setImageBitmap(null);
			// 异步加载图片
			executor.execute(new Runnable() {
				@Override
				public void run() {
					if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25544, new Class[0], Void.TYPE).isSupported) {
						return;
					}
					// Any exception or OutOfMemoryError during decoding leaves this null, and the
					// null is what reaches the callback.
					Bitmap bitmap = null;
					try {
						if(useFile){
						// Decodes the file at full size; if that yields null, the sampled
						// defaultPath is used instead.
						bitmap = BitmapFactory.decodeFile(path);
						if (bitmap == null) {
							bitmap = loadSampledBitmap(defaultPath);
						}
						}
						else{
							bitmap = loadSampledBitmap(defaultPath);
						}
					} catch (OutOfMemoryError oe) {

					} catch (final Exception e) {

					}
					// 将加载好的图片加入缓存
					putCache(key, bitmap);
					// The callback gets the bitmap, which may be null, and defaultPath as its only
					// extra argument.
					if (callback != null) {
						final Bitmap loaded = bitmap;
						handler.post(new Runnable() {

							@Override
							public void run() {
								if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25545, new Class[0], Void.TYPE).isSupported) {
									return;
								}
								callback.onImageLoaded(imageView, loaded, defaultPath);
							}
						});
					}
				}
			});

		} catch (final Exception e) {
			Log.e("fff", e.getMessage());
		}
	}
	/**讲图片加载到内存中
	 */
	public Bitmap loadSampledBitmap(String path) throws IOException {// 加载图片
		PatchProxyResult result = PatchProxy.proxy(new Object[] { path }, this, changeQuickRedirect, false, 25542, new Class[] { String.class }, Bitmap.class);
		if (result.isSupported) {
			return (Bitmap) result.result;
		}
		Bitmap bitmap = null;
		BufferedInputStream fis = null;
		BitmapFactory.Options options = null;
		try {
			fis = new BufferedInputStream(new FileInputStream(new File(path)));
			int index = 0;
			// 根据图片大小进行不同的采样率
			options = new BitmapFactory.Options();
			// The first pass reads only the dimensions into outWidth and outHeight and creates no
			// bitmap.
			options.inJustDecodeBounds = true;
			BitmapFactory.decodeStream(fis, null, options);
			// The first decode consumed the stream, so the file is reopened before the real
			// decode.
			fis.close();
			for (index = 0; ; index++) {
				// Halves both sides until both are at most 256; for 1000x600, index 0 gives 1000,
				// 1 gives 500, 2 gives 250x150, so inSampleSize becomes 4.
				if ((options.outWidth >> index) <= 256 && (options.outHeight >> index) <= 256) {
					fis = new BufferedInputStream(new FileInputStream(new File(path)));
					options.inSampleSize = (int) Math.pow(2.0d, index);
					options.inJustDecodeBounds = false;
					bitmap = BitmapFactory.decodeStream(fis, null, options);
					fis.close();
					break;
				}
			}
		} catch (final OutOfMemoryError oe) {
		} catch (final Exception e) {
			Log.e("fff", e.getMessage());
		} finally {
			if (fis != null) {
				fis.close();
				fis = null;
			}
		}
		// Returns null when the file cannot be opened or decoded, since those errors are caught
		// above.
		return bitmap;
	}
}
