/*
 * init stores the application context for global access and then initializes ApplicationInfo with
 * the same application. getAppContext returns null until init has run.
 */
package com.baidu.android;

import android.app.Application;
import android.content.Context;

public class CommonSdk {
	
	private static Context appContext;

	public static Context getAppContext() {
		return appContext;
	}

	public static void init(Application application) {
		CommonSdk.appContext = application.getApplicationContext();
		ApplicationInfo.init(application);
	}
}
