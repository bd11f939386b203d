/*
 * Process-wide cache of display bitmaps keyed by file path. The single instance keeps the Context
 * it was first created with, and later Context arguments are ignored.
 */
package com.prilavex.peiyin.localaImageManager.tool;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.HashMap;

public class DisplayBitmapCache {

	private static DisplayBitmapCache instance = null;
	
	private HashMap<String, Bitmap> map = null;
	
	private Context context = null;
	
	private DisplayBitmapCache(Context c) {
		super();
		map = new HashMap<String, Bitmap>();
		context = c;
	}
	
	public static synchronized DisplayBitmapCache getInstance(Context c) {
		if (instance == null) {
			instance = new DisplayBitmapCache(c);
		}
		
		return instance;
	}
	
	public void set(String path, Bitmap bmp) {
		map.put(path, bmp);
	}
	
	public Bitmap get(String path) {
		Bitmap bmp = null;
		
		// A null result is not stored, so a path that fails to load is tried again on the next
		// call. A null put in by set is returned without loading.
		if (map.containsKey(path))
			bmp = map.get(path);
		else {
			bmp = ImageTool.getBigBitmapForDisplay(path, context);
			if (bmp != null)
				map.put(path, bmp);
		}
		
		return bmp;
	}
}
