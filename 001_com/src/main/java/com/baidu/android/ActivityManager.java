/*
 * Keeps a static list of activities in the order callers register them, so the last one added
 * counts as the foreground activity. exit moves that activity's task to the back, finishes each
 * listed activity that is not already finishing, then kills the current process. Callers must pair
 * addActivity with removeActivity, since the list holds every activity it is given.
 */
package com.baidu.android;

import android.app.Activity;

import java.util.ArrayList;

public class ActivityManager {
	private static ArrayList<Activity> activities = new ArrayList<Activity>();

	private ActivityManager() {
	}

	private static void finishAllActivities() {
		if (!activities.isEmpty()) {
			Activity currentActivity = activities.get(activities.size() - 1);
			currentActivity.moveTaskToBack(true);

			for (Activity activity : activities) {
				if (activity.isFinishing() == false) {
					activity.finish();
				}
			}
		}
	}

	public final static boolean addActivity(Activity activity) {
		return activities.add(activity);
	}

	public static void exit() {
		finishAllActivities();
		android.os.Process.killProcess(android.os.Process.myPid());
	}

	public static Activity getForegroundActivity() {
		int topIndex = activities.size() - 1;
		if (topIndex >= 0) {
			return activities.get(topIndex);
		} else {
			return null;
		}
	}

	public final static boolean removeActivity(Activity activity) {
		return activities.remove(activity);
	}
}
