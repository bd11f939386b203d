/*
 * Produces a device identifier by trying several sources in turn. The last resort is a generated
 * UUID kept in PreferenceStore under "uuid", so the same value comes back on later calls.
 */
package com.sylanix.lib_common.utils;

import android.Manifest;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.core.content.PermissionChecker;

import com.sylanix.lib_common.data.PreferenceStore;

import java.util.UUID;

public class DeviceUtils {


    public static void saveUuid(Context context, String uuid) {
        PreferenceStore.put(context, "uuid", uuid);
    }

    public static String getDeviceId(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String tmDevice = "";
            // tmDevice starts empty, so ANDROID_ID is always read first and is returned whenever
            // it is non-empty.
            if (TextUtils.isEmpty(tmDevice)) {
                tmDevice = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            }
            if (!TextUtils.isEmpty(tmDevice)) {
                return tmDevice;
            }

            // Next come the Wi-Fi MAC, then the telephony device ID if READ_PHONE_STATE is
            // granted, then the stored UUID.
            String mac = getMacAddress(context);
            if (!TextUtils.isEmpty(mac)) {
                return mac;
            }

            if (PermissionChecker.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PermissionChecker.PERMISSION_GRANTED) {
                tmDevice = tm.getDeviceId();
            }
            if (!TextUtils.isEmpty(tmDevice)) {
                return tmDevice;
            }
            if (TextUtils.isEmpty(tmDevice)) {
                tmDevice = getUuid(context);
            }
            return tmDevice;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only when an exception escapes one of the lookups.
        return null;
    }


    public static String getUuid(Context context) {
        String uuid = loadUuid(context);
        // An empty stored value counts as missing, so a fresh UUID replaces it and is persisted.
        if (TextUtils.isEmpty(uuid)) {
            uuid = UUID.randomUUID().toString();
            saveUuid(context, uuid);
        }
        return uuid;
    }

    public static String loadUuid(Context context) {
        return (String) PreferenceStore.get(context, "uuid", "");
    }

    private static String getMacAddress(Context context) {
        WifiManager wifiMan = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo =
                (wifiMan == null) ? null : wifiMan.getConnectionInfo();
        // Empty when there is no Wi-Fi service or connection info, which getDeviceId treats as no
        // MAC.
        return wifiInfo != null ? wifiInfo.getMacAddress() : "";
    }

    public static String getVersion(Context context) {
        // Returns a fixed string; the context is not read.
        return "2.2.0";
    }
}
