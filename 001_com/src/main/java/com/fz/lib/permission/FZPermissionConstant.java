/*
 * Maps Android permission strings to user-facing labels and tip texts, and joins the tips of a
 * list of items into one message. FZPermissionItem's one-argument constructor fills its name and
 * tip from the two lookup methods.
 */
package com.fz.lib.permission;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public final class FZPermissionConstant {
	// Robust hot-fix hook
	public static ChangeQuickRedirect changeQuickRedirect;

	/**
	 * 获取权限提示文本
	 */
	public static String joinPermissionTips(List<FZPermissionItem> permissionItems){
		// If the Robust hook reports isSupported, its result replaces the body below; the same
		// guard precedes the bodies of the other hooked methods.
		PatchProxyResult result = PatchProxy.proxy(new Object[]{permissionItems}, null, changeQuickRedirect, true, 1131,
				new Class[]{List.class}, String.class);
		if (result.isSupported) {
			return (String) result.result;
		}
		StringBuilder stringBuilder = new StringBuilder("");
		// A newline goes before every tip but the first, e.g. tips A, B, C give A, newline, B,
		// newline, C; an empty list gives an empty string, and a null tip is appended as the text
		// null.
		for (int i=0;i<permissionItems.size();i++){
			stringBuilder.append((i==0?"":"\n")+
					permissionItems.get(i).getPermissionTip());
		}
		return stringBuilder.toString();
	}

	/**
	 * 对应权限的权限提示
	 */
	public static String getPermissionTip(String permissionName) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{permissionName}, null, changeQuickRedirect, true, 1133,
				new Class[]{String.class}, String.class);
		if (result.isSupported) {
			return (String) result.result;
		}
		String permissionNames = "";
		// Null or empty input returns an empty string, as does any permission string not listed
		// below; matching is exact and case-sensitive.
		if (TextUtils.isEmpty(permissionName)) {
			return permissionNames;
		} else if (permissionName.equals("android.permission.WRITE_EXTERNAL_STORAGE")) {
			permissionNames = "文件访问权限，允许后用于缓存音视频、选择图片等";
		} else if (permissionName.equals("android.permission.READ_EXTERNAL_STORAGE")) {
			permissionNames = "文件读写权限，允许后用于缓存音视频、选择图片等";
		} else if (permissionName.equals("android.permission.READ_CONTACTS")) {
			permissionNames = "读取通讯录，为您找出通讯录中的星语好友";
		} else if (permissionName.equals("android.permission.READ_PHONE_STATE")) {
			permissionNames = "获取手机号码、IMEI、IMSI";
		} else if (permissionName.equals("android.permission.RECORD_AUDIO")) {
			permissionNames = "录音权限，允许后方可配音";
		} else if (permissionName.equals("android.permission.ACCESS_FINE_LOCATION")) {
			// Fine and coarse location share the same text.
			permissionNames = "定位权限，允许后用于群组推荐、区域排名";
		} else if (permissionName.equals("android.permission.ACCESS_COARSE_LOCATION")) {
			permissionNames = "定位权限，允许后用于群组推荐、区域排名";
		} else if (permissionName.equals("android.permission.CAMERA")) {
			permissionNames = "相机权限，允许后用于拍照/录像";
		}
		return permissionNames;
	}

	/**
	 * 获取对应权限名
	 */
	public static String getPermissionName(String permissionName) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{permissionName}, null, changeQuickRedirect, true, 1132,
				new Class[]{String.class}, String.class);
		if (result.isSupported) {
			return (String) result.result;
		}
		String permissionNames = "";
		// Same rules as getPermissionTip: null, empty or unlisted strings give an empty string.
		if (TextUtils.isEmpty(permissionName)) {
			return permissionNames;
		} else if (permissionName.equals("android.permission.WRITE_EXTERNAL_STORAGE")) {
			// Both storage permissions map to one label, and so do both location permissions, so
			// labels are not unique per permission.
			permissionNames = "文件访问权限";
		} else if (permissionName.equals("android.permission.READ_EXTERNAL_STORAGE")) {
			permissionNames = "文件访问权限";
		} else if (permissionName.equals("android.permission.READ_CONTACTS")) {
			permissionNames = "读取通讯录";
		} else if (permissionName.equals("android.permission.READ_PHONE_STATE")) {
			permissionNames = "获取手机号码、IMEI、IMSI";
		} else if (permissionName.equals("android.permission.RECORD_AUDIO")) {
			permissionNames = "录音权限";
		} else if (permissionName.equals("android.permission.ACCESS_FINE_LOCATION")) {
			permissionNames = "定位权限";
		} else if (permissionName.equals("android.permission.ACCESS_COARSE_LOCATION")) {
			permissionNames = "定位权限";
		} else if (permissionName.equals("android.permission.CAMERA")) {
			permissionNames = "相机权限";
		}
		return permissionNames;
	}
}
