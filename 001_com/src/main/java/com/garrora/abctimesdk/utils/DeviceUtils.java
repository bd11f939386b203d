/*
 * Reports the device's model name and Android release version from Build, as text.
 */
package com.garrora.abctimesdk.utils;

import android.os.Build;

public class DeviceUtils {
    public static String getSystemModel() {
        return Build.MODEL;
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }
}
