package com.garrora.abctimesdk.utils;

import android.Manifest;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.garrora.abctimesdk.application.BaseApplication;

public class PermissionUtils {
    /** Whether the app may record audio and write storage, which the live room needs. */
    public static boolean isHasPermission() {
        return ContextCompat.checkSelfPermission(BaseApplication.getApplication(), Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(BaseApplication.getApplication(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }
}
