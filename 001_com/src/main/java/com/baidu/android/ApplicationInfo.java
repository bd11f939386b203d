/*
 * Caches the app's version name, which init reads from the package manager, for later static
 * lookup. It is null until init runs and empty if the package lookup fails. Nothing in this class
 * sets the debug flag, so isDebug returns false.
 */
package com.baidu.android;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;

public class ApplicationInfo {

	private static boolean debug;

	private static String versionName;

	public static String getVersionName() {
		return versionName;
	}

	public static void init(Application application) {
		PackageManager packageManager = application.getPackageManager();
		try {
			PackageInfo packageInfo = packageManager.getPackageInfo(
					application.getApplicationInfo().packageName, 0);
			versionName = packageInfo.versionName;
		} catch (NameNotFoundException e) {
			versionName = "";
			e.printStackTrace();
		}
	}

	public static boolean isDebug() {
		return debug;
	}
}
