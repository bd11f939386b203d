package cn.fenvoro.commons.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;

/**
 * 安装检测类型
 * 用法:
 * 
 * 通过action检测是否有Activity响应:
 * Intent intent = new Intent("com.google.zxing.client.android.SCAN");
 * intent.setPackage("com.google.zxing.client.android");  // optional
 * boolean b2 = AppInstallChecker.isIntentHandled( getContext(), intent);
 */
public final class AppInstallChecker {
	
	/**
	 * 通过包名检测是否有该app安装
	 * @param context the context
	 * @param packageName the package name
	 * @return true if installed, false otherwise
	 */
	private static boolean isPackageInstalled(Context context, String packageName) {
		if(null==packageName || "".equals(packageName))
			return false;
		
		try {
			ApplicationInfo info = context.getPackageManager().getApplicationInfo(packageName, 0);
			return null != info;
		} catch (Exception e) {
		}
		
		return false;
	}

	/**
	 * 检测是否有响应的activity
	 * @param context the context
	 * @param intent the activity intent
	 * @return true if has activity for the intent, false otherwise
	 */
	public static boolean isIntentHandled(Context context, Intent intent)
	{
		boolean installed = false;
		try {
			ResolveInfo rs = context.getPackageManager().resolveActivity(intent, 0);
			installed = isPackageInstalled(context, rs.activityInfo.packageName);
		} catch (Exception e) {
		}
		return installed;
	}

}
