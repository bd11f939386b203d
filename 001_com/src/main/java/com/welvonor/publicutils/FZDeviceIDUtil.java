/*
 * Produces one device identifier and caches it in a private preferences file, so every later call
 * returns the same string. On a cache miss it tries, in order, the telephony device ID, the secure
 * Android ID, the Wi-Fi MAC address and finally a random UUID. It moves on to the next source
 * whenever one throws or yields null or blank text. The singleton keeps the preferences of the
 * first context passed.
 */
package com.welvonor.publicutils;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.util.UUID;

public class FZDeviceIDUtil {

    private SharedPreferences preferences;

    private static FZDeviceIDUtil instance;

    private FZDeviceIDUtil() {

    }

    public static FZDeviceIDUtil getInstance() {
        if (instance == null) {
            synchronized (FZDeviceIDUtil.class) {
                if (instance == null) {
                    instance = new FZDeviceIDUtil();
                }
            }
        }
        return instance;
    }

    //设备序列号
    public String getDeviceId(Context context) {
        if (preferences == null) {
            preferences = context.getSharedPreferences("FZDeviceIDUtil", Context.MODE_PRIVATE);
        }        // restore cached from local
        // A cached value skips every source lookup, so the ID stays the same even if a
        // higher-priority source becomes readable later.
        String  deviceID = preferences.getString("deviceID", null);
        if (deviceID == null) {

            // get DeviceId from TelephonyManager
            try {
                TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                deviceID = manager.getDeviceId();
            } catch (Exception e) {
            }
            if (deviceID == null || deviceID.trim().length() <= 0) {
                // get DeviceId from ANDROID_ID
                try {
                    deviceID = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
                } catch (Exception e) {
                }
            }
            if (deviceID == null || deviceID.trim().length() <= 0) {
                // get DeviceId from Mac
                try {
                    WifiManager manager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
                    if (manager != null) {
                        deviceID = manager.getConnectionInfo().getMacAddress();
                    }
                } catch (Exception e) {
                }
            }
            // This is the last fallback. A random UUID is new each time it is generated, so it
            // stays stable only because the result is committed to the cache before returning, and
            // commit writes synchronously.
            if (deviceID == null || deviceID.trim().length() <= 0) {
                // get DeviceId from Random String
                try {
                    deviceID = UUID.randomUUID().toString();
                } catch (Exception e) {
                }
            }

            // cache to local
            preferences.edit().putString("deviceID", deviceID).commit();
        }

        return deviceID;
    }
}
