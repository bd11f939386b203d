package com.dorsaria.mediasdk.util;

import android.util.Log;

import java.io.File;

public class FileUtils {
	private static final String TAG = "FileUtils";

	/**
	 * Cuts the name at its last dot and appends i_modify, dropping the extension: "a/b.jpg" with
	 * "_x" gives "a/b_x". Returns null when the name has no dot.
	 */
	public static String createFileModiysuffix(String igeFile, String i_modify) {
		String ret = null;
		int index = igeFile.lastIndexOf(".");
		if (index == -1)
			return ret;
		ret = igeFile.substring(0, index);
		ret += i_modify;
		return ret;
	}

	/**
	 * Creates the directory that would hold filePath, taken as everything before the last '/'.
	 * Returns false for null input, a path with no '/', a directory that cannot be created, or an
	 * exception.
	 */
	public static boolean makeFilePath(String filePath) {

		String dirPath = null;

		if (null == filePath) {
			Log.d(TAG, "makeFilePath filePath == null");
			return false;
		}
		int lastIndexOfC = filePath.lastIndexOf("/");
		if (lastIndexOfC == -1) {
			Log.d(TAG, "makeFilePath lastIndexOf == -1");
			return false;
		}
		dirPath = filePath.substring(0, lastIndexOfC);
		Log.d(TAG, "makeFilePath dirPath:" + dirPath);
		try {
			File file = new File(dirPath);
			if (null != dirPath && !file.exists()) {
				// mkdirs also creates any missing parent directories of dirPath.
				if (!file.mkdirs() && !file.isDirectory()) {
					Log.d(TAG, "makeFilePath mkdirs failed:" + dirPath);
					return false;
				}
			}
		} catch (Exception e) {
			Log.d(TAG, "makeFilePath Exception:" + e);
			return false;
		}
		return true;
	}
}
