/*
 * Tunes Glide through a GlideModule. When an ActivityManager is available, applyOptions logs the
 * device's low-memory flag and sets RGB_565 as the preferred decode format. registerComponents
 * adds nothing.
 */
package com.fz.module.dub;

import android.app.ActivityManager;
import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.module.GlideModule;
import com.fz.lib.logger.FZLogger;

public class GlideModuleImpl implements GlideModule {

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // If getSystemService returns null, the builder is left unchanged and Glide keeps its
        // default decode format.
        if (activityManager != null) {
            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            activityManager.getMemoryInfo(memoryInfo);
            FZLogger.error("MyApp", memoryInfo.lowMemory + "  memoryInfo.lowMemory ");
            // PREFER_RGB_565 is set whether or not lowMemory is true; the flag is only logged.
            builder.setDecodeFormat(DecodeFormat.PREFER_RGB_565);
        }
    }

    @Override
    public void registerComponents(Context context, Glide glide) {

    }
}
